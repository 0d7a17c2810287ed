/*
 * Shows the list of international flights for one leg of a multi-leg query and lets the user pick
 * one. The query is read from SettingsStore, and the leg number comes from the "segmentIndex"
 * extra. The list header holds rows for legs already chosen, travel tips and a quick-filter strip.
 * Sticky copies of the strip and of the filter button appear once the list scrolls past the leg
 * rows and tips. Sort buttons, quick-filter taps and the filter dialog all restart paging at page
 * 1 through the presenter, and getFlightsSuccess merges pages into the adapter. Picking a flight
 * saves the choice and opens this screen for the next leg, or the details screen after the last
 * leg.
 */
package com.module.unit.melvelin.business.home.flight.international

import android.content.Intent
import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.router.business.BusinessRouter

import app.callback.VoidAction

import com.alibaba.android.arouter.facade.annotation.Route
import com.base.app.core.R as CoreR
import com.base.app.core.model.entity.flight.FlightFilterBean
import com.base.app.core.model.entity.flight.QueryIntlBean
import com.base.app.core.model.entity.flight.QueryIntlSegmentBean
import com.base.app.core.model.entity.flight.intlFlight.IntlFlightQueryResult
import com.base.app.core.model.entity.flight.intlFlight.IntlFlightSegmentEntity
import com.base.app.core.model.entity.remind.RemindResult
import com.base.app.core.model.entity.standard.TravelStandardResult
import com.base.app.core.model.params.flight.intlflight.IntlQueryParams
import com.base.app.core.util.HsPriceViewFactory
import com.base.app.core.util.TravelUtils
import com.base.app.core.util.adapter.QuickFilterAdapter
import com.chad.library.adapter.base.listener.OnLoadMoreListener
import com.custom.util.ClickDebouncer
import com.custom.widget.R as WidgetR
import com.custom.widget.containr.SharedScrollListener
import com.custom.widget.empty.NullView
import com.lib.app.core.base.activity.BaseMvpActy
import com.lib.app.core.tool.IntentExtras
import com.lib.app.core.tool.LogUtils
import com.lib.app.core.tool.SettingsStore
import com.module.unit.melvelin.R
import com.module.unit.melvelin.business.home.flight.adapter.IntlFlightItemNewAdapter
import com.module.unit.melvelin.databinding.ActyIntlFlightQuerylistBinding
import com.module.unit.melvelin.dialog.common.TravelRankNewDialog
import com.module.unit.melvelin.dialog.home.flight.FlightFilterDialog
import com.module.unit.melvelin.dialog.home.flight.FlightQueryDialog
import com.module.unit.melvelin.mvp.presenter.flight.intlFlight.IntlFlightQueryListPresenter

import me.jessyan.autosize.internal.CancelAdapt

import app.util.ResourceHelper
import app.util.StringUtils

import app.flight.ui.IntlFlightViews

import com.module.unit.melvelin.mvp.contract.flight.intlFlight.IntlFlightQueryListContract

@Route(path = "/intlflight/query/list")
class IntlFlightQueryListNewActivity :
    BaseMvpActy<ActyIntlFlightQuerylistBinding, IntlFlightQueryListPresenter>(R.layout.acty_intl_flight_querylist), View.OnClickListener,
    OnLoadMoreListener, IntlFlightQueryListContract.View, CancelAdapt {

    /**
     * Last measured height of the list header, used as top padding so the empty view and the
     * loading overlay sit below the header. Stays 0 until a posted measure runs after layout.
     */
    private var headViewHeight = 0

    /**
     * 1-based number of the leg being chosen. The header shows the legs before it, the chosen
     * flight is stored under it, and the screen for the next leg gets this value plus one.
     */
    private var segmentIndex: Int = 0

    /**
     * 头布局
     */
    private var headView: LinearLayout? = null
    /**
     * These header views are found in createHeadView or createFilterHeadView and stay null until
     * those run. Every use goes through a safe call, so updates made before then do nothing.
     */
    private var remindContainer: LinearLayout? = null
    private var flightContainer: LinearLayout? = null
    private var quickFilterContainer: LinearLayout? = null
    private var departTimeView: TextView? = null
    private var headTitleContainer: LinearLayout? = null
    private var taxView: TextView? = null
    private var filterContainer: LinearLayout? = null
    private var filterTextView: TextView? = null
    private var filterIconView: ImageView? = null
    private var filterCountView: TextView? = null
    private val emptyViewContainer by lazyView<LinearLayout>(R.id.ll_empty_view)
    private val nullView by lazyView<NullView>(R.id.null_view)
    /**
     * Last page loaded successfully. It is set from pageNo in getFlightsSuccess and reset to 1 by
     * both reload paths, and load-more asks for pageIndex + 1.
     */
    private var pageIndex = 0
    /**
     * Sort code sent with every query: 0 recommended, 1 earliest departure, 2 latest departure, 7
     * lowest price, 8 highest price.
     */
    private var sortType = 0
    /**
     * Together with remindContainerHeight, this forms the scroll threshold for the sticky bar. For
     * example, 300 px of leg rows plus 120 px of tips means the sticky bar appears after more than
     * 420 px of scroll.
     */
    private var flightContainerHeight = 0
    private var remindContainerHeight = 0
    /**
     * Running sum of vertical scroll deltas. Both reloads reset it to 0 because they empty the
     * list, which puts it back at the top.
     */
    private var scrollOffset = 0
    private val quickFilterStickyContainer by lazyView<LinearLayout>(R.id.ll_quick_filter_sticky)
    private val filterStickyContainer by lazyView<LinearLayout>(R.id.ll_filter_sticky)
    private val filterStickyText by lazyView<TextView>(R.id.tv_filter_sticky)
    private val filterStickyIcon by lazyView<ImageView>(R.id.iv_filter_sticky)
    private val filterStickyCount by lazyView<TextView>(R.id.tv_filter_count_sticky)
    private val quickFilterStickyRecycler by lazyView<RecyclerView>(R.id.rv_quick_filter_sticky)
    /**
     * A single listener attached to both the inline and sticky quick-filter strips, so their
     * horizontal positions can be kept together.
     */
    private val scrollListener: SharedScrollListener by lazy { SharedScrollListener() }
    /**
     * One adapter instance backs both quick-filter strips, so they show the same items and a tap
     * in either one changes the same filterBean entry.
     */
    private val quickFilterAdapter: QuickFilterAdapter by lazy {
        QuickFilterAdapter(ArrayList()).apply {
            setOnItemClickListener { _, _, position ->
                val filterList = this@IntlFlightQueryListNewActivity.filterBean.quickFilterList ?: arrayListOf()
                // The tap position comes from the adapter, which can lag behind
                // filterBean.quickFilterList, so an out-of-range position is ignored.
                if (filterList.size > position) {
                    ClickDebouncer.checkRapidClick {
                        // Toggles the chip, pushes a fresh copy of the list to the adapter, calls
                        // filterBean.resetFilter, then reloads from page 1 with the new filters.
                        filterList[position].toggleChecked()
                        setNewData(this@IntlFlightQueryListNewActivity.filterBean.quickFilterList?.toMutableList())
                        this@IntlFlightQueryListNewActivity.filterBean.resetFilter()
                        reloadFlightList()
                    }
                }
            }
            LinearLayoutManager(this@IntlFlightQueryListNewActivity.context2).apply {
                this.orientation = LinearLayoutManager.HORIZONTAL
            }
        }
    }

    /**
     * The first read of this property also attaches it to binding.rvFlights as its adapter, so the list
     * has no adapter until something touches flightAdapter.
     */
    val flightAdapter: IntlFlightItemNewAdapter by lazy {
        // headerWithEmptyEnable keeps the header (earlier legs, tips, quick filters) visible when
        // the list is empty. Item taps are debounced and checked against data.size before getItem.
        IntlFlightItemNewAdapter(ArrayList()).apply {
            loadMoreModule.setOnLoadMoreListener(this@IntlFlightQueryListNewActivity)
            headerWithEmptyEnable = true

            setOnItemClickListener { _, _, position ->
                if (!ClickDebouncer.isRapidClick() && data.size > position) {
                    getItem(position)?.let { startSegmentDetail(it) }
                }
            }
            binding.rvFlights.run {
                layoutManager = LinearLayoutManager(this@IntlFlightQueryListNewActivity.context2)
                isNestedScrollingEnabled = false
                adapter = this@apply
            }
        }
    }
    /**
     * Holds the tax mode, the full filter list and the quick-filter list. setIntlFilter rebuilds
     * it from each search result, and the dialog and chips change it.
     */
    private val filterBean by lazy { FlightFilterBean() }
    /**
     * The whole multi-leg query, read once under "IntlFlightQueryInfoKey1". startSegmentDetail
     * writes it back under the same key, which is how the next screen sees the leg chosen here.
     */
    private val queryBean: QueryIntlBean by lazy {
        SettingsStore.get("IntlFlightQueryInfoKey1", QueryIntlBean())
    }

    override fun createBinding(): ActyIntlFlightQuerylistBinding {
        return ActyIntlFlightQuerylistBinding.inflate(layoutInflater)
    }

    override fun createPresenter(): IntlFlightQueryListPresenter {
        return IntlFlightQueryListPresenter()
    }

    /**
     * On back, drops the choice stored for this leg, finishes the activity itself and returns
     * false.
     */
    override fun isFinishOnBackPressed(): Boolean {
        queryBean.removeSelectIntlFlightIndex(segmentIndex)
        finish()
        return false
    }

    override fun initData() {
        // The price mode starts from the caller's extra. It is replaced later by the server's flag
        // in getFlightsSuccess.
        filterBean.isIncludedTax = IntentExtras.getBoolean(intent, "includedTax", false)
        segmentIndex = IntentExtras.getInt(intent, "segmentIndex", 1)
        val travelType = queryBean.routeType
        // Only routeType 2 shows the numbered tag, for example "2. " on the second leg.
        binding.tvTagTitle.run {
            text = "$segmentIndex. "
            visibility = if (travelType == 2) View.VISIBLE else View.GONE
        }
        binding.ivTagTitle.setImageResource(
            if (travelType == 1) com.lib.app.core.R.mipmap.arrow_trip_type_5
            else com.lib.app.core.R.mipmap.arrow_trip_type_3
        )
        // The current leg's segment may be null, in which case the city and date texts fall back
        // to null or "".
        val currentQueryBean = getCurrentQueryBean()
        binding.tvDepartCity.text = currentQueryBean?.getCityName(1)
        binding.tvArriveCity.text = StringUtils.concat(currentQueryBean?.getCityName(2), queryBean.getChangeTitleKey())
        binding.ibvTravelStandard.visibility = TravelUtils.getVisibilityFromType(queryBean.travelType)
        taxView?.text = queryBean.getPriceTitle(filterBean.isIncludedTax) ?: ""
        binding.tvTopTax.text = queryBean.getPriceTitle(filterBean.isIncludedTax) ?: ""
        LogUtils.logInfo("当前下标请求segmentIndex=${segmentIndex}")
        val segments = queryBean.querySegmentList ?: arrayListOf()
        val travelType2 = queryBean.routeType
        // Adds one summary row for each leg already chosen. With segmentIndex 3, indexes 0 and 1
        // become rows and the rest are skipped.
        if (segments.size > 0) {
            flightContainer?.visibility = View.VISIBLE
            flightContainer?.removeAllViews()
            segments.forEachIndexed { index, queryBean ->
                if (index < segmentIndex - 1) {
                    flightContainer?.addView(
                        IntlFlightViews.createQueryHeadView(
                            this@IntlFlightQueryListNewActivity.context2,
                            queryBean,
                            travelType2
                        ) {
                            // The row's callback measures the leg rows and the header again after
                            // the row's content changes, because those heights feed the sticky
                            // threshold and the empty-view padding.
                            flightContainer?.post {
                                flightContainerHeight = flightContainer?.height ?: 0
                            }
                            headView?.post {
                                headViewHeight = headView?.height ?: 0
                                emptyViewContainer.setPadding(0, headViewHeight, 0, 0)
                            }
                        })
                }
            }
        }
        // Measured after layout through post. The height stays 0 when no rows were added.
        flightContainer?.post {
            flightContainerHeight = flightContainer?.height ?: 0
        }

        // The same "Select …: date" title is set both on the sticky top bar and on the header
        // copy.
        val title = ResourceHelper.formatResWithString(
            CoreR.string.Select_x,
            TravelUtils.getSegmentTypeText(travelType, segmentIndex)
        )
        binding.tvDepartTime.text = ResourceHelper.joinWithColon(title, currentQueryBean?.YMDWeek ?: "")
        departTimeView?.text = ResourceHelper.joinWithColon(title, currentQueryBean?.YMDWeek ?: "")
        // The quick-filter header starts hidden and is shown by getFlightsSuccess once a result
        // brings filters.
        quickFilterContainer?.visibility = View.GONE
        quickFilterContainer?.removeAllViews()
        quickFilterContainer?.addView(createFilterHeadView())

        headView?.post {
            headViewHeight = headView?.height ?: 0
            emptyViewContainer.setPadding(0, headViewHeight, 0, 0)
        }

        // Resets the sort to recommended without the reload flag, so only reloadFirstPage below
        // sends the first query.
        updateSortIndicators(0)
        reloadFirstPage()
    }

    override fun initEvent() {
        super.initEvent()
        nullView.visibility = View.GONE
        binding.llBottomContainer.visibility = View.GONE
        binding.llSortRecommend.setOnClickListener(this)
        binding.llSortTime.setOnClickListener(this)
        binding.llSortPrice.setOnClickListener(this)
        // The query can be edited from the title only when it is not a change query and routeType
        // is not 2. The expand arrow and the click handler both follow this flag.
        val canChangeQuery = !queryBean.isChange && queryBean.routeType != 2
        binding.ivTitleExpend.visibility =
            if (canChangeQuery) View.VISIBLE else View.GONE
        binding.llTitle.setOnClickListener {
            ClickDebouncer.checkRapidClick {
                if (canChangeQuery) {
                    // On confirm, the dialog opens the international flight query page. This
                    // screen is not closed here.
                    FlightQueryDialog(this@IntlFlightQueryListNewActivity.context2, onConfirm = {
                        BusinessRouter.openIntlFlightQuery(this@IntlFlightQueryListNewActivity.context2)
                    })
                        .bindIntlQuery(queryBean)
                        .showDialog()
                }
            }
        }
        binding.ibvTravelStandard.setOnClickListener {
            ClickDebouncer.checkRapidClick {
                presenter.getFlightTravelStandard(queryBean)
            }
        }
        // If flightAdapter has not been touched yet, this is its first read, which attaches it to
        // the list. createHeadView also fills in the header view fields here.
        flightAdapter.addHeaderView(createHeadView())
        quickFilterStickyContainer?.visibility = View.GONE
        quickFilterStickyRecycler?.layoutManager =
            LinearLayoutManager(this@IntlFlightQueryListNewActivity.context2).apply {
                this.orientation = LinearLayoutManager.HORIZONTAL
            }
        quickFilterStickyRecycler?.setHasFixedSize(true)
        quickFilterStickyRecycler?.isNestedScrollingEnabled = false
        quickFilterStickyRecycler?.adapter = quickFilterAdapter
        // Paints both the inline and sticky filter buttons from the current filter count before
        // any result arrives.
        refreshFilterViews()
        filterStickyContainer?.setOnClickListener {
            ClickDebouncer.checkRapidClick {
                showFilterDialog()
            }
        }
        //页面滚动监听
        binding.rvFlights.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // The offset is a sum of deltas, not a position read from the list. It is only
                // correct while it gets reset on every reload.
                scrollOffset += dy
                // Both the top bar and the sticky quick-filter strip show once the header's leg
                // rows and tips have scrolled past.
                val shouldShowSticky =
                    scrollOffset > flightContainerHeight + remindContainerHeight

                binding.sdlTopContainer.visibility =
                    if (shouldShowSticky) View.VISIBLE else View.GONE

                // Remembers the state before the change, so the sticky strip's scroll position is
                // restored only on the switch from hidden to visible, not on every scroll event.
                val wasHidden =
                    quickFilterStickyContainer?.visibility == View.GONE

                quickFilterStickyContainer?.visibility =
                    if (shouldShowSticky) View.VISIBLE else View.GONE

                if (wasHidden && quickFilterStickyContainer?.visibility == View.VISIBLE) {
                    scrollListener.restorePosition(quickFilterStickyRecycler)
                }
            }
        })
    }

    override fun onClick(v: View) {
        // A whole rapid click is dropped, so a double tap cannot skip a sort state.
        if (ClickDebouncer.isRapidClick()) return
        when (v.id) {
            R.id.ll_sort_recommend -> {
                updateSortIndicators(0, true)
            }

            R.id.ll_sort_time -> {
                // Time cycles between 1 and 2: from 0 or 7 it goes to 1, from 1 to 2, and from 2
                // back to 1.
                updateSortIndicators(if (sortType != 1) 1 else 2, true)
            }

            R.id.ll_sort_price -> {
                // Price cycles between 7 and 8: from 7 it goes to 8, and from any other code to 7.
                updateSortIndicators(if (sortType == 7) 8 else 7, true)
            }
        }
    }

    /**
     * First paints all three sort buttons in their idle colours and labels, then highlights the
     * one matching sortType. An unknown code leaves none highlighted. It reloads only when
     * ifNeedFilter is true.
     */
    private fun updateSortIndicators(sortType: Int, ifNeedFilter: Boolean = false) {
        this.sortType = sortType
        binding.ivSortRecommend.setImageTintList(
            ColorStateList.valueOf(ContextCompat.getColor(context2, WidgetR.color.color_text_0))
        )
        binding.tvSortRecommend.text = ResourceHelper.getAppString(CoreR.string.Recommended)
        binding.tvSortRecommend.setTextColor(ContextCompat.getColor(context2, WidgetR.color.color_text_0))
        binding.ivSortTime.setImageTintList(
            ColorStateList.valueOf(ContextCompat.getColor(context2, WidgetR.color.color_text_0))
        )
        binding.tvSortTime.text = ResourceHelper.getAppString(CoreR.string.Departure)
        binding.tvSortTime.setTextColor(ContextCompat.getColor(context2, WidgetR.color.gray_0))
        binding.ivSortPrice.setImageTintList(
            ColorStateList.valueOf(ContextCompat.getColor(context2, WidgetR.color.color_text_0))
        )
        binding.tvSortPrice.text = ResourceHelper.getAppString(CoreR.string.Price)
        binding.tvSortPrice.setTextColor(ContextCompat.getColor(context2, WidgetR.color.gray_0))
        when (sortType) {
            0 -> {
                binding.ivSortRecommend.setImageTintList(
                    ColorStateList.valueOf(
                        ContextCompat.getColor(
                            context2,
                            WidgetR.color.color_theme_300
                        )
                    )
                )
                binding.tvSortRecommend.text = ResourceHelper.getAppString(CoreR.string.Recommended)
                binding.tvSortRecommend.setTextColor(
                    ContextCompat.getColor(
                        context2,
                        WidgetR.color.color_theme_300
                    )
                )
            }

            1 -> {
                binding.ivSortTime.setImageTintList(
                    ColorStateList.valueOf(
                        ContextCompat.getColor(
                            context2,
                            WidgetR.color.color_theme_300
                        )
                    )
                )
                binding.tvSortTime.text = ResourceHelper.getAppString(CoreR.string.DepartureEarliest)
                binding.tvSortTime.setTextColor(
                    ContextCompat.getColor(
                        context2,
                        WidgetR.color.color_theme_300
                    )
                )
            }

            2 -> {
                binding.ivSortTime.setImageTintList(
                    ColorStateList.valueOf(
                        ContextCompat.getColor(
                            context2,
                            WidgetR.color.color_theme_300
                        )
                    )
                )
                binding.tvSortTime.text = ResourceHelper.getAppString(CoreR.string.DepartureLatest)
                binding.tvSortTime.setTextColor(
                    ContextCompat.getColor(
                        context2,
                        WidgetR.color.color_theme_300
                    )
                )
            }

            7 -> {
                binding.ivSortPrice.setImageTintList(
                    ColorStateList.valueOf(
                        ContextCompat.getColor(
                            context2,
                            WidgetR.color.color_theme_300
                        )
                    )
                )
                binding.tvSortPrice.text = ResourceHelper.getAppString(CoreR.string.PriceLowest)
                binding.tvSortPrice.setTextColor(
                    ContextCompat.getColor(
                        context2,
                        WidgetR.color.color_theme_300
                    )
                )
            }

            8 -> {
                binding.ivSortPrice.setImageTintList(
                    ColorStateList.valueOf(
                        ContextCompat.getColor(
                            context2,
                            WidgetR.color.color_theme_300
                        )
                    )
                )
                binding.tvSortPrice.text = ResourceHelper.getAppString(CoreR.string.PriceHighest)
                binding.tvSortPrice.setTextColor(
                    ContextCompat.getColor(
                        context2,
                        WidgetR.color.color_theme_300
                    )
                )
            }
        }
        // Server results call this without the flag, so matching the sort the server returned does
        // not trigger another query.
        if (ifNeedFilter) {
            reloadFlightList()
        }
    }

    /**
     * pageIndex is not advanced here. It changes only when getFlightsSuccess reports the page
     * number that actually loaded.
     */
    override fun onLoadMore() {
        presenter.filterFlights(
            IntlQueryParams(queryBean, segmentIndex, sortType, filterBean.isIncludedTax), pageIndex + 1,
            filterBean.filterList?.toMutableList() ?: mutableListOf()
        )
    }

    override fun getFlightsSuccess(intlFlightResult: IntlFlightQueryResult?, pageNo: Int) {
        // A null result is treated as an empty result object.
        val pageShow = intlFlightResult?: IntlFlightQueryResult()
        pageIndex = pageNo
        // The server's flag decides the price mode from here on: showing prices without tax means
        // isIncludedTax becomes false.
        filterBean.isIncludedTax = !pageShow.isDisplayAvgPriceWithoutTax
        filterBean.setIntlFlightFilter(pageShow)
        val segments = mutableListOf<IntlFlightSegmentEntity>()
        // Page 1 replaces the list. Later pages keep the current rows and add the new ones after
        // them.
        if (pageNo > 1) {
            segments.addAll(flightAdapter.data)
            flightAdapter.loadMoreModule.loadMoreComplete()
        }
        segments.addAll(pageShow.segments)
        flightAdapter.setIncludedTax(filterBean.isIncludedTax)
        flightAdapter.setNewData(segments)
        // A page of any size other than 20 ends paging. For example, 20 rows on page 1 and 7 on
        // page 2 give 27 rows and load-more stops. An empty list never gets loadMoreEnd.
        if (pageShow.segments.size != 20 && flightAdapter.data.size > 0) {
            flightAdapter.loadMoreModule.loadMoreEnd()
        }
        LogUtils.logInfo("${pageShow.segments.size}航班=${flightAdapter.data.size}")
        val list = pageShow.intlFlightFilters ?: arrayListOf()
        binding.llBottomContainer.visibility = TravelUtils.getVisibility(list.size > 0)
        updateSortIndicators(pageShow.sort)

        refreshFilterViews()

        // The quick-filter header is shown when filterList is non-empty, even though the strip's
        // items come from quickFilterList.
        val quickFilters = filterBean.filterList ?: arrayListOf()
        quickFilterContainer?.visibility = if (quickFilters.size > 0) View.VISIBLE else View.GONE
        quickFilterAdapter.setNewData(filterBean.quickFilterList?.toMutableList())
        // Shows the empty view only if the adapter ended up with no rows.
        updateEmptyState()
    }

    /**
     * The loading overlay is padded by the header height measured after layout, so the header
     * stays visible above it.
     */
    override fun customloading(isShow: Boolean) {
        binding.llLoading.visibility = if (isShow) View.VISIBLE else View.GONE
        headView?.post {
            headViewHeight = headView?.height ?: 0
            binding.llLoading.setPadding(0, headViewHeight, 0, 0)
        }
    }

    /**
     * The tips view is added only when there are tips. The container's height is measured again
     * either way, because it is part of the sticky threshold.
     */
    override fun showRemind(remindResult: RemindResult?) {
        remindContainer?.removeAllViews()
        val list = remindResult?.travelTips ?: arrayListOf()
        if (list.size > 0) {
            remindContainer?.addView(
                HsPriceViewFactory.createRemindHeadView(
                    this@IntlFlightQueryListNewActivity.context2,
                    remindResult
                )
            )
        }
        remindContainer?.post {
            remindContainerHeight = remindContainer?.height ?: 0
        }
        // Uses a fresh local height rather than updating headViewHeight.
        headView?.post {
            val height = headView?.height ?: 0
            emptyViewContainer.setPadding(0, height, 0, 0)
        }
    }

    /**
     * A failed load-more marks the footer as failed and keeps the rows. A failed first page shows
     * the empty state instead.
     */
    override fun getFlightsFailed(isLoadMore: Boolean, isNetWorkError: Boolean, retryAction: (() -> Unit)?) {
        if (isLoadMore) {
            flightAdapter.loadMoreModule.loadMoreFail()
        } else {
            updateEmptyState()
        }
    }

    override fun getFlightTravelStandardSuccess(travelRank: TravelStandardResult?) {
        TravelRankNewDialog(this@IntlFlightQueryListNewActivity.context2, travelRank).showForType(6)
    }

    /**
     * Confirming the dialog copies its result into filterBean and reloads from page 1.
     */
    private fun showFilterDialog() {
        FlightFilterDialog(this@IntlFlightQueryListNewActivity.context2, onConfirm = {
            filterBean.refreshData(it)
            reloadFlightList()
        })
            .showWithFilter(filterBean)
    }

    /**
     * Inflates the header and fills in the header view fields. Any rows left in the tips or leg
     * containers are cleared.
     */
    private fun createHeadView(): View {
        val view: View =
            LayoutInflater.from(this@IntlFlightQueryListNewActivity.context2)
                .inflate(R.layout.u_layout_head_intl_flight, null)
        headView = view.findViewById(R.id.ll_head_view)
        remindContainer = view.findViewById(R.id.ll_head_remind_container)
        flightContainer = view.findViewById(R.id.ll_head_flight_container)
        quickFilterContainer = view.findViewById(R.id.ll_head_quick_filter_container)
        departTimeView = view.findViewById(R.id.tv_head_depart_time)
        headTitleContainer = view.findViewById(R.id.ll_head_title)
        taxView = view.findViewById(R.id.tv_head_tax)
        remindContainer?.removeAllViews()
        flightContainer?.removeAllViews()
        return view
    }

    /**
     * Builds the inline quick-filter strip and filter button. The strip shares quickFilterAdapter
     * with the sticky strip.
     */
    private fun createFilterHeadView(): View {
        val view: View = LayoutInflater.from(this@IntlFlightQueryListNewActivity.context2)
            .inflate(R.layout.u_view_intl_flight_filter_head, null)
        filterContainer = view.findViewById(R.id.ll_filter)
        filterTextView = view.findViewById(R.id.tv_filter)
        filterIconView = view.findViewById(R.id.iv_filter)
        filterCountView = view.findViewById(R.id.tv_filter_count)
        val quickFilterRecycler = view.findViewById<RecyclerView>(R.id.rv_quick_filter)
        quickFilterRecycler.layoutManager = LinearLayoutManager(this@IntlFlightQueryListNewActivity.context2).apply {
            orientation = LinearLayoutManager.HORIZONTAL
        }
        quickFilterRecycler.setHasFixedSize(true)
        quickFilterRecycler.isNestedScrollingEnabled = false
        quickFilterRecycler.adapter = quickFilterAdapter
        // Ties the sticky and inline strips to the one scrollListener and registers it on both, so
        // scrolling either strip reaches the same listener.
        scrollListener.bind(quickFilterStickyRecycler, quickFilterRecycler)
        quickFilterStickyRecycler?.addOnScrollListener(scrollListener)
        quickFilterRecycler.addOnScrollListener(scrollListener)
        refreshFilterViews()
        filterContainer?.setOnClickListener {
            ClickDebouncer.checkRapidClick {
                showFilterDialog()
            }
        }
        return view
    }

    /**
     * Reload after a sort or filter change: it resets scrolling and the sticky bar, refreshes the
     * tax labels, empties the list, then asks filterFlights for page 1 with the current filter
     * list.
     */
    private fun reloadFlightList() {
        scrollOffset = 0
        binding.sdlTopContainer.visibility = View.GONE
        taxView?.text = queryBean.getPriceTitle(filterBean.isIncludedTax)
        binding.tvTopTax.text = queryBean.getPriceTitle(filterBean.isIncludedTax)
        flightAdapter.setIncludedTax(filterBean.isIncludedTax)
        flightAdapter.setNewData(arrayListOf())
        nullView.visibility = View.GONE
        pageIndex = 1
        refreshFilterViews()
        presenter.filterFlights(
            IntlQueryParams(queryBean, segmentIndex, sortType, filterBean.isIncludedTax), pageIndex,
            filterBean.filterList?.toMutableList() ?: mutableListOf()
        )
    }

    /**
     * Full first query through queryFlights, without the filter list. Both quick-filter strips are
     * hidden until a result arrives. The empty view's "ClearFilters" action also runs this.
     */
    private fun reloadFirstPage() {
        scrollOffset = 0
        quickFilterContainer?.visibility = View.GONE
        quickFilterStickyContainer?.visibility = View.GONE
        binding.sdlTopContainer.visibility = View.GONE
        flightAdapter.setIncludedTax(filterBean.isIncludedTax)
        flightAdapter.setNewData(arrayListOf())
        nullView.visibility = View.GONE
        pageIndex = 1
        presenter.queryFlights(
            IntlQueryParams(queryBean, segmentIndex, sortType, filterBean.isIncludedTax),
            queryBean
        )
    }

    /**
     * Saves the chosen flight into queryBean and persists it before starting the next screen,
     * because that screen reads the query from SettingsStore.
     */
    private fun startSegmentDetail(dataBean: IntlFlightSegmentEntity) {
        val intent = Intent()
        queryBean.setSelectIntlFlightIndex(dataBean, segmentIndex)
        SettingsStore.put("IntlFlightQueryInfoKey1", queryBean)
        // If isNext reports more legs, this same screen opens for segmentIndex + 1. Otherwise the
        // details screen opens. Both get the current tax mode.
        if (queryBean.isNext(segmentIndex)) {
            intent.setClass(this@IntlFlightQueryListNewActivity.context2, IntlFlightQueryListNewActivity::class.java)
            intent.putExtra("segmentIndex", segmentIndex + 1)
        } else {
            intent.setClass(this@IntlFlightQueryListNewActivity.context2, IntlFlightQueryDetailsNewActivity::class.java)
        }
        intent.putExtra("includedTax", filterBean.isIncludedTax)
        startActivity(intent)
    }

    /**
     * Any active filter count above 0 highlights both the inline and sticky filter buttons and
     * shows the count. Zero restores the idle look and hides the count.
     */
    private fun refreshFilterViews() {
        val filterCount = filterBean.getIntlFilterCount()
        val isActive = filterCount > 0
        filterTextView?.setTextColor(
            ContextCompat.getColor(
                this@IntlFlightQueryListNewActivity.context2,
                if (isActive) WidgetR.color.color_theme_300 else WidgetR.color.color_hs_600
            )
        )
        filterIconView?.setImageResource(
            if (isActive) CoreR.mipmap.filter_small_red else CoreR.mipmap.filter_small
        )
        filterContainer?.setBackgroundResource(
            if (isActive) CoreR.drawable.bg_red_304_r_4_2 else CoreR.drawable.bg_white_r_4
        )
        filterCountView?.text = filterCount.toString()
        filterCountView?.visibility = if (filterCount > 0) View.VISIBLE else View.GONE
        filterStickyText?.setTextColor(
            ContextCompat.getColor(
                this@IntlFlightQueryListNewActivity.context2,
                if (isActive) WidgetR.color.color_theme_300 else WidgetR.color.color_hs_600
            )
        )
        filterStickyIcon?.setImageResource(
            if (isActive) CoreR.mipmap.filter_small_red else CoreR.mipmap.filter_small
        )
        filterStickyContainer?.setBackgroundResource(
            if (isActive) CoreR.drawable.bg_red_304_r_4_2 else CoreR.drawable.bg_white_r_4
        )
        filterStickyCount?.text = filterCount.toString()
        filterStickyCount?.visibility = if (filterCount > 0) View.VISIBLE else View.GONE
        // Refreshes the chips from a copy of quickFilterList so the adapter does not hold
        // filterBean's own list.
        quickFilterAdapter.setNewData(filterBean.quickFilterList?.toMutableList())
    }

    /**
     * With active filters, the empty view gets a "ClearFilters" action that runs reloadFirstPage.
     * Without filters, it shows only the message.
     */
    private fun updateEmptyState() {
        if (filterBean.getIntlFilterCount() > 0) {
            nullView.showWithRetry(
                2,
                ResourceHelper.getAppString(CoreR.string.NoAvailableFlight),
                ResourceHelper.getAppString(CoreR.string.NoAvailableFlightDesc),
                { reloadFirstPage() },
                ResourceHelper.getAppString(CoreR.string.ClearFilters)
            )
        } else {
            nullView.showWithRetry(
                2,
                ResourceHelper.getAppString(CoreR.string.NoAvailableFlight),
                ResourceHelper.getAppString(CoreR.string.NoAvailableFlightDesc)
            )
        }
        // Whichever message was set, the view is shown only when the adapter has no rows.
        nullView.visibility = if (flightAdapter.data.size == 0) View.VISIBLE else View.GONE
        headView?.post {
            headViewHeight = headView?.height ?: 0
            emptyViewContainer.setPadding(0, headViewHeight, 0, 0)
        }
    }

    /**
     * Looks up the query segment for this 1-based leg. It may be null.
     */
    private fun getCurrentQueryBean(): QueryIntlSegmentBean? {
        return queryBean.getQuerySegment(segmentIndex)
    }
}
