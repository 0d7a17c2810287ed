/*
 * Drives the train results section of a query screen: it finds its views in the given root, adds a
 * header (reminders, trip area, quick filters) to the list adapter, and handles the sort bar, the
 * filter dialog and a sticky quick-filter bar. Call initialize once before anything else, then
 * bindTrainResult for each TrainQueryResult, which refreshes the list, sort labels, filter badges
 * and empty state. Any sort, quick-filter or dialog change writes into the shared filterBean and
 * calls applyFilter, which clears the list and passes TrainQueryFilterParams to apiFilterRequest.
 * The header and sticky quick-filter lists share one adapter and one SharedScrollListener, so both
 * show the same chips at the same scroll position. A tapped train goes through note and arrival
 * checks, then JudgeUtil.judgeNearTime, before it reaches onFlightItemClick.
 */
package com.module.unit.melvelin.business.home.flight.domestic.component

import android.app.Activity
import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.base.app.core.R.drawable
import com.base.app.core.R.mipmap
import com.base.app.core.model.entity.remind.RemindResult
import com.base.app.core.model.entity.train.QueryTrainBean
import com.base.app.core.model.entity.train.TrainFilterBean
import com.base.app.core.model.entity.train.book.TrainLinkRouteEntity
import com.base.app.core.model.entity.train.book.TrainQueryResult
import com.base.app.core.model.params.train.TrainQueryFilterParams
import com.base.app.core.util.HsPriceViewFactory
import com.base.app.core.util.TravelUtils
import com.base.app.core.util.adapter.QuickFilterAdapter
import com.custom.util.ClickDebouncer
import com.custom.util.ToastUtils
import com.custom.widget.R.color
import com.custom.widget.containr.SharedScrollListener
import com.custom.widget.empty.NullView
import com.module.unit.melvelin.R
import com.module.unit.melvelin.business.home.train.adapter.TrainItemAdapter
import com.module.unit.melvelin.dialog.home.train.TrainFilterNewDialog
import callback.TrainOrderDetailsActions
import app.callback.VoidAction
import app.util.ResourceHelper
import app.util.StringUtils
import com.module.unit.melvelin.util.JudgeUtil

/**
 * rootView must contain every id looked up by the property initializers below, because all of
 * those lookups run at construction. apiQueryRequest is used only as the retry action of the empty
 * view while filters are active; apiFilterRequest receives the params on every sort or filter
 * change.
 */
class TrainQueryListSectionComponent(
    private val activity: Activity,
    private val rootView: View,
    private val apiQueryRequest: VoidAction,
    private val apiFilterRequest: Function1<TrainQueryFilterParams, Unit>,
    private val onFlightItemClick: TrainOrderDetailsActions
) {

    val trainRecycler: RecyclerView = rootView.findViewById(R.id.rv_trains)
    private val bottomContainer: LinearLayout = rootView.findViewById(R.id.ll_bottom_container)
    val loadingView: LinearLayout = rootView.findViewById(R.id.ll_loading)
    val emptyView: LinearLayout = rootView.findViewById(R.id.ll_train_empty_view)
    private val nullViewContainer: View = rootView.findViewById(R.id.v_train_null_view)
    private val nullView: NullView = rootView.findViewById(R.id.train_null_view)

    private val sortDepartLayout: LinearLayout = rootView.findViewById(R.id.ll_sort_depart)
    private val sortArriveLayout: LinearLayout = rootView.findViewById(R.id.ll_sort_arrive)
    private val sortTimeLayout: LinearLayout = rootView.findViewById(R.id.ll_sort_time)
    private val sortDepartIcon: ImageView = rootView.findViewById(R.id.iv_sort_depart)
    private val sortArriveIcon: ImageView = rootView.findViewById(R.id.iv_sort_arrive)
    private val sortTimeIcon: ImageView = rootView.findViewById(R.id.iv_sort_time)
    private val sortDepartText: TextView = rootView.findViewById(R.id.tv_sort_depart)
    private val sortArriveText: TextView = rootView.findViewById(R.id.tv_sort_arrive)
    private val sortTimeText: TextView = rootView.findViewById(R.id.tv_sort_time)

    private val quickFilterSticky: LinearLayout = rootView.findViewById(R.id.ll_quick_filter_sticky)
    private val filterSticky: LinearLayout = rootView.findViewById(R.id.ll_filter_sticky)
    private val filterStickyText: TextView = rootView.findViewById(R.id.tv_filter_sticky)
    private val filterStickyIcon: ImageView = rootView.findViewById(R.id.iv_filter_sticky)
    private val filterStickyCount: TextView = rootView.findViewById(R.id.tv_filter_count_sticky)
    private val quickFilterRecycler: RecyclerView = rootView.findViewById(R.id.rv_quick_filter_sticky)
    /**
     * Links the header quick-filter list with the sticky one, so scrolling either moves the other
     * and the sticky list can be restored to the shared position when it appears.
     */
    private val sharedScrollListener = SharedScrollListener()

    /**
     * These stay null until createTrainHeadView runs inside initialize, which is why every use of
     * them goes through a safe call.
     */
    var headView: LinearLayout? = null
    var tripContainer: LinearLayout? = null
    var remindContainer: LinearLayout? = null
    var quickFilterContainer: LinearLayout? = null
    var filterContainer: LinearLayout? = null
    var filterText: TextView? = null
    var filterIcon: ImageView? = null
    var filterCountText: TextView? = null

    /**
     * Measured after layout in bindTrainResult. With headHeight 300 and quickFilterHeight 80, the
     * sticky bar shows once scrollOffset passes 220.
     */
    var quickFilterHeight = 0

    /**
     * Set asynchronously by updateHeadHeight; until the first post runs it is 0, so empty and
     * loading padding is 0 as well.
     */
    var headHeight = 0
    /**
     * Running sum of vertical scroll deltas from trainRecycler; clearTrainList and resetState set
     * it back to 0 because the list restarts at the top.
     */
    private var scrollOffset = 0

    /**
     * Single source of filter state (sort code, filter list, quick filters, only-has-seats flag)
     * read by the dialog, the badges and every request.
     */
    private val filterBean = TrainFilterBean()
    var searchKey: String? = null
    var earlyArrivalTip: String? = null
    var isSnatchAllowed: Boolean = false

    /**
     * One adapter is shared by the header and sticky recyclers, so a toggle in either updates
     * both.
     */
    private val quickFilterAdapter: QuickFilterAdapter by lazy {
        QuickFilterAdapter(arrayListOf()).apply {
            setOnItemClickListener { _, _, position ->
                val list = filterBean.quickFilterList ?: arrayListOf()
                // Guards against a position past the end of the current quick-filter list, which
                // is rebuilt on each result.
                if (position < list.size) {
                    ClickDebouncer.checkRapidClick {
                        list[position].toggleChecked()
                        setNewData(list)
                        // The reset runs after the toggle and before applyFilter, so the request
                        // is built from the bean in its reset state.
                        filterBean.resetFilter()
                        applyFilter()
                    }
                }
            }
        }
    }

    var queryBean: QueryTrainBean? = null

    /**
     * Created on first access, which happens in initialize through addHeaderView; creation also
     * attaches the layout manager and this adapter to trainRecycler. isSnatchTicket here reflects
     * queryBean at that moment, and bindTrainResult refreshes it on each result.
     */
    private val trainItemAdapter: TrainItemAdapter by lazy {
        TrainItemAdapter(arrayListOf()).apply {
            isSnatchTicket = queryBean?.isSupportSnatchTicket ?: false
            loadMoreModule.isEnableLoadMoreIfNotFullPage = false
            // The listener is empty and bindTrainResult calls loadMoreEnd after every result, so
            // no further page is ever requested from here.
            loadMoreModule.setOnLoadMoreListener { }
            setOnItemClickListener { _, _, position ->
                if (ClickDebouncer.isRapidClick()) return@setOnItemClickListener
                val item = getItem(position)
                // An unbuyable train with a note only shows that note when snatching is
                // unsupported or isSnatchAllowed is true. When snatching is supported but not
                // allowed, such a train continues to the checks below.
                if ((queryBean?.isSupportSnatchTicket != true || isSnatchAllowed) &&
                    item != null && !item.isCanBuyNow &&
                    StringUtils.isNotEmpty(item.note)
                ) {
                    ToastUtils.showText(item.note)
                    return@setOnItemClickListener
                }
                // A train flagged as earlier than the previous trip's arrival is blocked only when
                // a tip text exists; with an empty tip it goes on to selection.
                if (item?.isEarlyThanLastFlightArrivalDate == true &&
                    StringUtils.isNotEmpty(earlyArrivalTip)
                ) {
                    ToastUtils.showText(earlyArrivalTip)
                    return@setOnItemClickListener
                }
                onTrainSelected(item)
            }

            trainRecycler.layoutManager = LinearLayoutManager(activity)
            trainRecycler.isNestedScrollingEnabled = false
            trainRecycler.adapter = this
        }
    }

    /**
     * Inflates the list header and stores its containers in the nullable fields. The quick-filter
     * area starts hidden until bindTrainResult finds filters, and the header height is then
     * measured after layout.
     */
    private fun createTrainHeadView(): View {
        val headView = LayoutInflater.from(activity).inflate(R.layout.u_view_train_head, null)
        this.headView = headView.findViewById(R.id.ll_head_view)
        remindContainer = headView.findViewById(R.id.ll_head_remind_container)
        tripContainer = headView.findViewById(R.id.ll_head_trip_container)
        quickFilterContainer = headView.findViewById(R.id.ll_head_quick_filter_container)

        tripContainer?.removeAllViews()
        quickFilterContainer?.visibility = View.GONE
        quickFilterContainer?.removeAllViews()
        quickFilterContainer?.addView(createFilterHeadView())
        updateHeadHeight()
        return headView
    }

    /**
     * Builds the header's filter button and horizontal quick-filter list. The list uses the shared
     * adapter and is registered with the shared scroll listener in both directions, paired with
     * the sticky list.
     */
    private fun createFilterHeadView(): View {
        val filterView = LayoutInflater.from(activity).inflate(R.layout.u_view_filter_head, null)
        filterContainer = filterView.findViewById(R.id.ll_filter)
        filterText = filterView.findViewById(R.id.tv_filter)
        filterIcon = filterView.findViewById(R.id.iv_filter)
        filterCountText = filterView.findViewById(R.id.tv_filter_count)
        val quickFilterRv = filterView.findViewById<RecyclerView>(R.id.rv_quick_filter)
        val lm = LinearLayoutManager(activity)
        lm.orientation = RecyclerView.HORIZONTAL
        quickFilterRv.layoutManager = lm
        quickFilterRv.setHasFixedSize(true)
        quickFilterRv.isNestedScrollingEnabled = false
        quickFilterRv.adapter = quickFilterAdapter
        // Keep the header and sticky quick-filter lists scrolled in sync
        sharedScrollListener.bind(quickFilterRecycler, quickFilterRv)
        quickFilterRecycler.addOnScrollListener(sharedScrollListener)
        quickFilterRv.addOnScrollListener(sharedScrollListener)
        filterContainer?.setOnClickListener {
            ClickDebouncer.checkRapidClick { showFilterDialog() }
        }
        updateFilterUi()
        return filterView
    }

    /**
     * Clears the list first so old routes don't show while the filtered request is pending. The
     * params carry the current queryBean, filterBean and the searchKey from the last result.
     */
    fun applyFilter() {
        clearTrainList()
        val params = TrainQueryFilterParams(1, queryBean, filterBean)
        params.setSearchKey(searchKey)
        apiFilterRequest.invoke(params)
    }

    /**
     * Must run once before results are bound, since the header and filter fields it creates are
     * what later updates touch. The header is added last because that call also creates the list
     * adapter.
     */
    fun initialize() {
        emptyView.visibility = View.GONE
        bottomContainer.visibility = View.GONE
        bindSortClicks()
        bindQuickFilterSticky()
        updateFilterUi()
        bindScrollListener()
        trainItemAdapter.addHeaderView(createTrainHeadView())
    }

    /**
     * Shows the sticky quick-filter bar only after the header's quick-filter row has scrolled out
     * of view, using the accumulated scrollOffset against the measured heights.
     */
    private fun bindScrollListener() {
        trainRecycler.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                scrollOffset += dy
                val wasGone = quickFilterSticky.visibility == View.GONE
                // Show the sticky bar once the header's quick filter has scrolled out of view
                quickFilterSticky.visibility =
                    if (scrollOffset <= headHeight - quickFilterHeight) View.GONE else View.VISIBLE
                // Position is restored only when the bar goes from hidden to visible, so it
                // matches the header list the user last scrolled.
                if (wasGone && quickFilterSticky.visibility == View.VISIBLE) {
                    sharedScrollListener.restorePosition(quickFilterRecycler)
                }
            }
        })
    }

    /**
     * Resets all three sort buttons to neutral, then highlights one by code: 0 and 1 are
     * departure, 2 and 3 arrival, 4 and 5 duration. Any other code, such as the -1 from
     * resetState, leaves all three neutral but is still stored in filterBean.sort. refresh decides
     * whether a new request is sent.
     */
    fun updateSortState(refresh: Boolean, sort: Int) {
        filterBean.sort = sort
        sortDepartIcon.imageTintList =
            ColorStateList.valueOf(ContextCompat.getColor(activity, color.color_text_0))
        sortDepartText.text = ResourceHelper.getAppString(com.base.app.core.R.string.Departure)
        sortDepartText.setTextColor(ContextCompat.getColor(activity, color.gray_0))
        sortArriveIcon.imageTintList =
            ColorStateList.valueOf(ContextCompat.getColor(activity, color.color_text_0))
        sortArriveText.text = ResourceHelper.getAppString(com.base.app.core.R.string.Arrival)
        sortArriveText.setTextColor(ContextCompat.getColor(activity, color.gray_0))
        sortTimeIcon.imageTintList =
            ColorStateList.valueOf(ContextCompat.getColor(activity, color.color_text_0))
        sortTimeText.text =
            ResourceHelper.getAppString(com.base.app.core.R.string.TimeConsuming)
        sortTimeText.setTextColor(ContextCompat.getColor(activity, color.gray_0))

        when (sort) {
            0 -> {
                sortDepartIcon.imageTintList =
                    ColorStateList.valueOf(ContextCompat.getColor(activity, color.color_theme_300))
                sortDepartText.text =
                    activity.resources.getString(com.base.app.core.R.string.DepartureEarliest_1)
                sortDepartText.setTextColor(ContextCompat.getColor(activity, color.color_theme_300))
            }

            1 -> {
                sortDepartIcon.imageTintList =
                    ColorStateList.valueOf(ContextCompat.getColor(activity, color.color_theme_300))
                sortDepartText.text =
                    activity.resources.getString(com.base.app.core.R.string.DepartureLatest_1)
                sortDepartText.setTextColor(ContextCompat.getColor(activity, color.color_theme_300))
            }

            2 -> {
                sortArriveIcon.imageTintList =
                    ColorStateList.valueOf(ContextCompat.getColor(activity, color.color_theme_300))
                sortArriveText.text =
                    activity.resources.getString(com.base.app.core.R.string.ArrivalEarliest)
                sortArriveText.setTextColor(ContextCompat.getColor(activity, color.color_theme_300))
            }

            3 -> {
                sortArriveIcon.imageTintList =
                    ColorStateList.valueOf(ContextCompat.getColor(activity, color.color_theme_300))
                sortArriveText.text =
                    activity.resources.getString(com.base.app.core.R.string.ArrivalLatest)
                sortArriveText.setTextColor(ContextCompat.getColor(activity, color.color_theme_300))
            }

            4 -> {
                sortTimeIcon.imageTintList =
                    ColorStateList.valueOf(ContextCompat.getColor(activity, color.color_theme_300))
                sortTimeText.text =
                    activity.resources.getString(com.base.app.core.R.string.TimeConsumingLeast)
                sortTimeText.setTextColor(ContextCompat.getColor(activity, color.color_theme_300))
            }

            5 -> {
                sortTimeIcon.imageTintList =
                    ColorStateList.valueOf(ContextCompat.getColor(activity, color.color_theme_300))
                sortTimeText.text =
                    activity.resources.getString(com.base.app.core.R.string.TimeConsumingMost)
                sortTimeText.setTextColor(ContextCompat.getColor(activity, color.color_theme_300))
            }
        }

        if (refresh) applyFilter()
    }

    /**
     * Each button toggles within its pair: from sort 3, a tap on departure gives 0, a second tap
     * gives 1, and a third returns to 0.
     */
    private fun bindSortClicks() {
        sortDepartLayout.setOnClickListener {
            val newSort = if (filterBean.sort == 0) 1 else 0
            updateSortState(true, newSort)
        }
        sortArriveLayout.setOnClickListener {
            val newSort = if (filterBean.sort == 2) 3 else 2
            updateSortState(true, newSort)
        }
        sortTimeLayout.setOnClickListener {
            val newSort = if (filterBean.sort == 4) 5 else 4
            updateSortState(true, newSort)
        }
    }

    /**
     * Sets up the sticky bar hidden, with the same shared adapter and the same filter-dialog
     * action as the header row.
     */
    private fun bindQuickFilterSticky() {
        quickFilterSticky.visibility = View.GONE
        val lm = LinearLayoutManager(activity)
        lm.orientation = RecyclerView.HORIZONTAL
        quickFilterRecycler.layoutManager = lm
        quickFilterRecycler.setHasFixedSize(true)
        quickFilterRecycler.isNestedScrollingEnabled = false
        quickFilterRecycler.adapter = quickFilterAdapter
        filterSticky.setOnClickListener {
            ClickDebouncer.checkRapidClick { showFilterDialog() }
        }
    }

    /**
     * Does nothing when the last result provided no filters. The dialog result is merged into
     * filterBean before the new request is sent.
     */
    private fun showFilterDialog() {
        val filterList = filterBean.filterList ?: arrayListOf()
        if (filterList.isEmpty()) return
        TrainFilterNewDialog(activity) { result ->
            filterBean.refreshData(result)
            applyFilter()
        }.setHideOnlyHasSeats(isSnatchAllowed).showWithFilter(filterBean)
    }

    /**
     * Keeps filter and sort state, unlike resetState; it only empties the list and refreshes the
     * filter badges.
     */
    fun clearTrainList() {
        scrollOffset = 0
        trainItemAdapter.setNewData(arrayListOf())
        emptyView.visibility = View.GONE
        updateFilterUi()
    }

    /**
     * Returns the section to its pre-result look: hides the bars and quick filters, drops the
     * only-has-seats flag and clears the sort highlight without sending a request.
     */
    fun resetState() {
        scrollOffset = 0
        bottomContainer.visibility = View.GONE
        quickFilterContainer?.visibility = View.GONE
        quickFilterSticky.visibility = View.GONE
        trainItemAdapter.setNewData(arrayListOf())
        emptyView.visibility = View.GONE
        filterBean.isOnlyHasSeats = false
        updateSortState(false, -1)
    }

    fun currentQueryBean(): QueryTrainBean? = queryBean

    /**
     * Mirrors the filter count on both the header and sticky buttons. With a count of 2, both show
     * theme-colored text, the red icon and background, and a visible "2"; with 0, the count is
     * hidden and the neutral styles return. The shared quick-filter adapter is also reloaded from
     * filterBean.
     */
    fun updateFilterUi() {
        val filterCount = filterBean.filterCount
        val hasFilter = filterCount > 0
        val textColor = if (hasFilter) color.color_theme_300 else color.color_hs_600
        val icon = if (hasFilter) mipmap.filter_small_red else mipmap.filter_small
        val bg = if (hasFilter) drawable.bg_red_304_r_4_2 else drawable.bg_white_r_4

        filterText?.setTextColor(ContextCompat.getColor(activity, textColor))
        filterIcon?.setImageResource(icon)
        filterContainer?.setBackgroundResource(bg)
        filterCountText?.text = filterCount.toString()
        filterCountText?.visibility = if (filterCount > 0) View.VISIBLE else View.GONE

        filterStickyText.setTextColor(ContextCompat.getColor(activity, textColor))
        filterStickyIcon.setImageResource(icon)
        filterSticky.setBackgroundResource(bg)
        filterStickyCount.text = filterCount.toString()
        filterStickyCount.visibility = if (filterCount > 0) View.VISIBLE else View.GONE

        quickFilterAdapter.setNewData(filterBean.quickFilterList)
    }

    /**
     * With active filters, the empty view gets an extra action labeled ClearFilters that calls
     * apiQueryRequest; otherwise it shows only the message.
     */
    fun updateEmptyState() {
        if (filterBean.filterCount > 0) {
            nullView.showWithRetry(
                2,
                ResourceHelper.getAppString(com.base.app.core.R.string.NoAvailableTrain),
                ResourceHelper.getAppString(com.base.app.core.R.string.NoAvailableTrainTip),
                { apiQueryRequest.invoke() },
                ResourceHelper.getAppString(com.base.app.core.R.string.ClearFilters)
            )
        } else {
            nullView.showWithRetry(
                2,
                ResourceHelper.getAppString(com.base.app.core.R.string.NoAvailableTrain),
                ResourceHelper.getAppString(com.base.app.core.R.string.NoAvailableTrainTip),
            )
        }
        // The inner empty view is shown only when quick filters exist; the outer empty layout
        // depends only on whether the list has routes.
        nullViewContainer.visibility =
            if (quickFilterAdapter.data.size > 0) View.VISIBLE else View.GONE
        emptyView.visibility =
            if (trainItemAdapter.data.size == 0) View.VISIBLE else View.GONE
    }

    fun setLoadingVisible(visible: Boolean) {
        loadingView.visibility = if (visible) View.VISIBLE else View.GONE
        // Padding by headHeight keeps the loading indicator below the header; it is 0 if the
        // header has not been measured yet.
        loadingView.setPadding(0, headHeight, 0, 0)
    }

    fun updateQueryBean(bean: QueryTrainBean?) {
        queryBean = bean
    }

    /**
     * Rebuilds the reminder area from the result's travel tips and re-measures the header, since
     * its height changes the sticky threshold and empty-view padding.
     */
    fun updateRemindHead(remindResult: RemindResult?) {
        remindContainer?.removeAllViews()
        val tips = remindResult?.travelTips ?: arrayListOf()
        if (tips.isNotEmpty()) {
            remindContainer?.addView(
                HsPriceViewFactory.createRemindHeadView(
                    activity,
                    remindResult
                )
            )
        }
        updateHeadHeight()
    }

    /**
     * Returns silently when there is no queryBean, no segment 1 or no train. The -16 or 10 passed
     * to judgeNearTime is chosen by whether the query is a train change.
     */
    private fun onTrainSelected(train: TrainLinkRouteEntity?) {
        val query = queryBean ?: return
        query.getQuerySegment(1) ?: return
        if (train == null) return
        val isChange = query.isTrainChange
        JudgeUtil.judgeNearTime(
            activity, train.departureDateTime, {
                onFlightItemClick.invoke(
                    query,
                    searchKey,
                    train
                )
            },
            if (isChange) -16 else
                10
        )
    }

    /**
     * Posted so the height is read after layout. The empty view is always re-padded, while the
     * loading view is re-padded only if visible, because setLoadingVisible pads it when it is
     * shown.
     */
    fun updateHeadHeight() {
        headView?.post {
            headHeight = headView?.height ?: 0
            emptyView.setPadding(0, headHeight, 0, 0)
            if (loadingView.visibility == View.VISIBLE) {
                loadingView.setPadding(0, headHeight, 0, 0)
            }
        }
    }

    /**
     * Order matters here: filterBean is updated from the result before the sort labels, badges and
     * quick filters read it, and updateEmptyState runs last so it sees the new adapter data. The
     * sort is applied with refresh false so binding a result does not trigger another request.
     */
    fun bindTrainResult(trainResult: TrainQueryResult) {
        searchKey = trainResult.getSearchKey()
        earlyArrivalTip = trainResult.getEarlyThanLastTripArrivalDateTip()
        // The current only-has-seats flag is passed back in so it is kept across results.
        filterBean.setTrainFilter(trainResult, filterBean.isOnlyHasSeats)
        trainItemAdapter.earlyThanLastTripArrivalDateTip = earlyArrivalTip
        trainItemAdapter.isSnatchTicket = queryBean?.isSupportSnatchTicket ?: false
        trainItemAdapter.setNewData(trainResult.getRoutes())
        trainItemAdapter.loadMoreModule.loadMoreEnd()
        val filters = trainResult.filters ?: arrayListOf()
        // The bottom bar is shown only when the result carries at least one filter.
        bottomContainer.visibility = TravelUtils.getVisibility(filters.size > 0)
        updateSortState(false, trainResult.getSort())
        updateFilterUi()
        val filterList = filterBean.filterList ?: arrayListOf()
        quickFilterContainer?.visibility = if (filterList.size > 0) View.VISIBLE else View.GONE
        quickFilterAdapter.setNewData(filterBean.quickFilterList)
        // quickFilterHeight is read after layout, because the container was just made visible and
        // has no height until it is measured.
        quickFilterContainer?.post {
            quickFilterHeight = quickFilterContainer?.height ?: 0
        }
        updateEmptyState()
    }
}
