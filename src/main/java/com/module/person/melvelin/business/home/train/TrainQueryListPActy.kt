/*
 * Shows the train search results for one segment of a multi-segment trip query, which is held in
 * SPUtil under "TrainQueryNew" and read into `queryTrain`. `initData` reads the segment index and
 * builds the list header. It then starts a full query through the presenter. `queryTrainSuccess`
 * loads the routes, the filter options, the sort and the quick filters back into the views. Sort
 * taps, quick-filter taps and filter-dialog results all go through `filterWebDataTrains`, which
 * calls the presenter's `filterTrains` instead. Picking a new date writes `queryTrain` back to
 * SPUtil before querying again. Header heights are measured after layout and are used for two
 * things: padding the loading and empty views, and deciding when the sticky filter bar appears.
 */
package com.module.person.melvelin.business.home.train

import android.app.Activity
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

import com.base.app.core.model.entity.flight.domestic.QuickFilterEntity
import com.base.app.core.model.entity.remind.RemindResult
import com.base.app.core.model.entity.train.QueryTrainBean
import com.base.app.core.model.entity.train.TrainFilterBean
import com.base.app.core.model.entity.train.book.TrainLinkRouteEntity
import com.base.app.core.model.entity.train.book.TrainQueryResult
import com.base.app.core.model.entity.train.filter.TrainFilterEntity
import com.base.app.core.model.entity.train.query.QueryTrainSegmentBean
import com.base.app.core.model.params.train.TrainQueryFilterParams
import com.base.app.core.model.params.train.TrainQueryParams
import com.base.app.core.util.HsUtil
import com.base.app.core.util.HsViewTools
import com.base.app.core.util.adapter.QuickFilterAdapter
import com.base.app.core.widget.calendar.CalendarPicker
import com.base.app.core.widget.calendar.util.DateTools
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnLoadMoreListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.custom.constants.Colors
import com.custom.util.ClickDelayUtils
import com.custom.util.ResUtils
import com.custom.util.StrUtil
import com.custom.util.ToastUtils
import com.custom.widget.containr.SharedScrollListener
import com.custom.widget.empty.NullView
import com.lib.app.core.base.activity.BaseMvpActy
import com.lib.app.core.tool.IntentHelper
import com.lib.app.core.tool.JSONTools
import com.lib.app.core.tool.SPUtil
import com.lib.app.core.tool.text.TextSpanTools
import com.lib.app.core.tool.view.CenterLayoutManager
import com.lib.app.core.widget.HsAlertDialog
import com.module.person.melvelin.R
import com.module.person.melvelin.business.home.train.adapter.TrainItemPAdapter
import com.module.person.melvelin.databinding.PActyTrainQueryListBinding
import com.module.person.melvelin.dialog.home.train.TrainFilterDialog
import com.module.person.melvelin.mvp.contract.train.TrainQueryListContract
import com.module.person.melvelin.mvp.presenter.train.TrainQueryListNewPresenter
import com.module.person.melvelin.util.JudgeUtil

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * MVP view for the train list. It is the load-more listener for the list adapter and the click
 * listener for the three sort buttons.
 */
class TrainQueryListPActy : BaseMvpActy<PActyTrainQueryListBinding, TrainQueryListNewPresenter>(R.layout.p_acty_train_query_list), OnLoadMoreListener,
    View.OnClickListener,TrainQueryListContract.View {

    /** 搜索关键字 */
    private var searchKey: String? = null
    /** 页码 */
    private var pageIndex = 0
    /**
     * Current sort code. Codes 0 to 5 each highlight one sort button in `initSort`, and the code
     * is sent with filter requests. `queryTrainList` passes 6, which matches no branch, so no
     * button is highlighted.
     */
    private var filterSort = 0

    /** 是否中转 */
    private var isLinkRoute = false
    /**
     * Set to true only when a direct/transfer tab switch triggers a query. It is passed to
     * `queryTrains` and cleared in `queryTrainSuccess`.
     */
    private var isTab = false

    /** 当前元素索引 */
    private var curSegmentIndex = 0

    /** 头布局高度 */
    private var headHeight = 0
    /**
     * Measured height of the header quick-filter container. Together with `headHeight`, it sets
     * the scroll threshold at which the sticky bar is shown.
     */
    private var filterHeight = 0
    /**
     * Running sum of the list's vertical scroll deltas. It is reset to 0 whenever the list data is
     * replaced, so the threshold compare starts again from the top. Example: if headHeight is 600
     * and filterHeight is 120, the sticky bar shows once totalDy is above 480.
     */
    private var totalDy = 0

    /** OA 可选日期范围 */
    private var oaStartDate: Long = 0
    /**
     * A value of 0 means no end limit. Note that both date checks test oaEndDate > 0 but then
     * compare against `queryTrain.getLimitDate`, not against this value.
     */
    private var oaEndDate: Long = 0

    /**
     * Header views. They are assigned only in `buildHeadView`, so they stay null until `initData`
     * adds the header, and every use is null-safe.
     */
    private var llHeadView: LinearLayout? = null
    private var llheadRemindContainer: LinearLayout? = null
    private var llHeadTripContainer: LinearLayout? = null
    private var llHeadQuickFilterContainer: LinearLayout? = null

    /**
     * Filter button in the header. It is assigned in `buildHeadFilterView`; calls to
     * `refreshFilterData` before that point only update the sticky copy.
     */
    private var llFilter: LinearLayout? = null
    private var tvFilter: TextView? = null
    private var ivFilter: ImageView? = null
    private var tvFilterCount: TextView? = null

    /**
     * Empty-state container. Its top padding is set to `headHeight` so the empty message sits
     * below the list header.
     */
    private val llEmptyView: LinearLayout by bindView(R.id.ll_empty_view)
    private val vNullView: View by bindView(R.id.v_null_view)
    private val nullView: NullView by bindView(R.id.null_view)

    /**
     * Sticky copies of the header's filter button and quick-filter row. They are nullable
     * bindings, and each use goes through `?.`.
     */
    private val llQuickFilterSticky: LinearLayout? by bindView(R.id.ll_quick_filter_sticky)
    private val llFilterSticky: LinearLayout? by bindView(R.id.ll_filter_sticky)
    private val tvFilterSticky: TextView? by bindView(R.id.tv_filter_sticky)
    private val ivFilterSticky: ImageView? by bindView(R.id.iv_filter_sticky)
    private val tvFilterCountSticky: TextView? by bindView(R.id.tv_filter_count_sticky)
    private val rvQuickFilterSticky: RecyclerView? by bindView(R.id.rv_quick_filter_sticky)

    /**
     * One listener attached to both quick-filter rows, header and sticky. `bind` links the two
     * rows, and `restorePosition` is called when the sticky row appears.
     */
    private val sharedListener: SharedScrollListener by lazy { SharedScrollListener() }

    /**
     * Horizontal layout manager for the date strip; `setDataPickAdapter` uses it to scroll to the
     * current date.
     */
    internal val centerLayoutManager: CenterLayoutManager by lazy { CenterLayoutManager(this@TrainQueryListPActy, LinearLayoutManager.HORIZONTAL, false) }
    /**
     * Creating this adapter also attaches it to `rvDate`, so the first access (in
     * `setDataPickAdapter`) sets up the strip. The taps use the same three limits that `convert`
     * uses to grey out dates.
     */
    private val datePickAdapter: DateItemAdapter by lazy {
        val adapter = DateItemAdapter(ArrayList())
        adapter.setOnItemClickListener { _, _, position ->
            if (ClickDelayUtils.isFastDoubleClick()) return@setOnItemClickListener
            val date = adapter.getItem(position)
            if (date != null) {
                // A date is ignored if any of these holds: it is before the OA start date; an OA
                // end date exists and the date is after the segment's limit date; or it is before
                // the previous segment's date.
                var isLimit = oaStartDate > 0 && DateTools.isGreaterThanDay(oaStartDate, date)
                if (!isLimit){
                    isLimit = oaEndDate > 0 && DateTools.isGreaterThanDay(date, queryTrain.getLimitDate(curSegmentIndex))
                }
                if (!isLimit){
                    isLimit = DateTools.isGreaterThanDay(lastDateDay, date)
                }
                if (isLimit) return@setOnItemClickListener
                    // A date after the next segment's date is not stored. For a round trip, the
                    // calendar opens so both dates can be chosen as a range; otherwise a toast
                    // asks the user to change the date from the home page.
                    if (nextDateDay != -1L && DateTools.isGreaterThanDay(date, nextDateDay)) {
                        if (isRoundTrip) selectDate()
                        else ToastUtils.showShort(com.base.app.core.R.string.TheCurDatCanExcTheNexTriDatPleGoBacToTheHomPagToModify)
                        return@setOnItemClickListener
                    }

                // Stores the picked date on the current segment. `reQueryTrain` then saves it,
                // rebuilds the date strip and queries again.
                queryTrain.setQuerySegmentDateIndex(curSegmentIndex, date)
                reQueryTrain()
            }
        }
        binding.rvDate.adapter = adapter
        binding.rvDate.layoutManager = centerLayoutManager
        adapter
    }
    /** 是否往返：第一程且行程类型为往返 */
    private val isRoundTrip: Boolean get() = curSegmentIndex == 1 && queryTrain.routeType == 1
    /**
     * Departure day of the current segment, or -1 when `getQuerySegment` returns null.
     */
    private val curDateDay: Long get() = if (curQuerySegment != null) curQuerySegment!!.departDay else -1
    /**
     * Earliest day allowed for this segment. It is the previous segment's departure day, or
     * `oaStartDate` when there is no previous segment. For segment 2, it is raised to
     * `oaStartDate` when that is later. Example: previous segment departs on day 10 and the OA
     * start is day 12, so the result is day 12.
     */
    private val lastDateDay: Long get() {
        val lastSegment = queryTrain.getQuerySegment(curSegmentIndex - 1)
        var lastDate = lastSegment?.departDay ?: oaStartDate
        if (curSegmentIndex == 2 && lastSegment != null){
            if (oaStartDate > 0 && DateTools.isGreaterThanDay(oaStartDate, lastDate)) {
                lastDate = oaStartDate
            }
        }
        return lastDate
    }
    /**
     * Departure day of the following segment, or -1 when there is none. The -1 turns off the
     * "after next segment" checks.
     */
    private val nextDateDay: Long get() = if (queryTrain.getQuerySegment(curSegmentIndex + 1) != null) queryTrain.getQuerySegment(curSegmentIndex + 1)!!.departDay else -1

    /**
     * This single adapter instance is set on both the header row and the sticky row, so a toggle
     * shows in both. A toggle flips the item, calls `resetFilter` on the filter bean, and runs a
     * filter request from page 1.
     */
    private val quickFilterAdapter: QuickFilterAdapter by lazy {
        val adapter = QuickFilterAdapter(ArrayList())
        adapter.setOnItemClickListener { _: BaseQuickAdapter<*, *>?, _: View?, position: Int ->
            if (filter.quickFilterList != null && filter.quickFilterList!!.size > position) {
                ClickDelayUtils.isFastDoubleClick{
                    (filter.quickFilterList!!.get(position) as QuickFilterEntity).toggleChecked()
                    adapter.setNewData(filter.quickFilterList)
                    filter.resetFilter()
                    filterWebDataTrains()
                }
            }
        }
        val layoutManager = LinearLayoutManager(this)
        layoutManager.orientation = LinearLayoutManager.HORIZONTAL
        adapter
    }

    /** 列表 */
    private val trainItemAdapter: TrainItemPAdapter by lazy {
        // Creating this adapter attaches it to `rvTrains`; the first access is `addHeaderView` in
        // `initData`. Load-more does not fire on a page that does not fill the screen.
        val adapter = TrainItemPAdapter(ArrayList<TrainLinkRouteEntity>())
        adapter.isSnatchTicket = queryTrain.isSupportSnatchTicket
        adapter.loadMoreModule.isEnableLoadMoreIfNotFullPage = false
        adapter.loadMoreModule.setOnLoadMoreListener(this@TrainQueryListPActy)
        adapter.setOnItemClickListener { _: BaseQuickAdapter<*, *>?, _: View?, position: Int ->
            if (ClickDelayUtils.isFastDoubleClick()) return@setOnItemClickListener
            val item = adapter.getItem(position)
            // When snatch-ticket is supported and the direct list is shown, every tap goes on to
            // the station check. Otherwise, an item that cannot be bought now and has a note only
            // shows that note.
            if (!(queryTrain.isSupportSnatchTicket && !isLinkRoute) && item != null && !item.isCanBuyNow && StrUtil.isNotEmpty(item.getNote()))
                ToastUtils.showShort(item.getNote())
            else {
                judgeChangeStation(item)
            }
        }
        binding.rvTrains.setLayoutManager(LinearLayoutManager(this))
        binding.rvTrains.setNestedScrollingEnabled(false)
        binding.rvTrains.setAdapter(adapter)
        adapter
    }


    /** 筛选参数 */
    internal val filter: TrainFilterBean by lazy { TrainFilterBean() }
    /**
     * Shared trip query, loaded once from SPUtil with a new empty bean as the default.
     * `reQueryTrain` writes it back after date changes.
     */
    private val queryTrain: QueryTrainBean by lazy { SPUtil.get("TrainQueryNew", QueryTrainBean()) }

    override fun createBinding(): PActyTrainQueryListBinding {
        return PActyTrainQueryListBinding.inflate(layoutInflater)
    }

    override fun createPresenter(): TrainQueryListNewPresenter {
        return TrainQueryListNewPresenter()
    }

    /**
     * Shows or hides the loading view. After layout, it pads the loading view by the header height
     * so the header stays visible.
     */
    override fun customloading(isShow: Boolean) {
        binding.llLoading.visibility = if (isShow) View.VISIBLE else View.GONE
        llHeadView?.post {
            headHeight = llHeadView?.height ?: 0
            binding.llLoading.setPadding(0, headHeight, 0, 0)
        }
    }

    /**
     * Hides the empty view and the bottom bar until results arrive. It also wires up the sort
     * buttons, the sticky filter row, scroll tracking, the more-dates button and the
     * direct/transfer tabs.
     */
    override fun initEvent() {
        super.initEvent()
        nullView.setVisibility(View.GONE)
        binding.llBottomContainer.setVisibility(View.GONE)

        binding.llSortDepart.setOnClickListener(this)
        binding.llSortArrive.setOnClickListener(this)
        binding.llSortTime.setOnClickListener(this)

        binding.llBottomContainer.setVisibility(View.GONE)

        // 吸顶快筛
        llQuickFilterSticky?.setVisibility(View.GONE)
        // The sticky quick-filter row is horizontal. It shares `quickFilterAdapter` with the
        // header row.
        rvQuickFilterSticky?.apply {
            val layoutManager = LinearLayoutManager(this@TrainQueryListPActy)
            layoutManager.orientation = LinearLayoutManager.HORIZONTAL
            setLayoutManager(layoutManager)
        }
        rvQuickFilterSticky?.setHasFixedSize(true)
        rvQuickFilterSticky?.setNestedScrollingEnabled(false)
        rvQuickFilterSticky?.setAdapter(quickFilterAdapter)
        // The header filter views do not exist yet at this point, so this call only styles the
        // sticky button and loads the quick-filter items.
        refreshFilterData()

        llFilterSticky?.setOnClickListener {
            ClickDelayUtils.isFastDoubleClick { selectFilter() }
        }


        // Shows the sticky filter bar once the accumulated scroll passes the header height minus
        // the quick-filter height, and hides it again when scrolled back.
        binding.rvTrains.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                totalDy += dy
                // Records whether the bar was hidden before this update, so the row position is
                // restored only when the bar goes from GONE to VISIBLE, not on every scroll event.
                val invisable = llQuickFilterSticky != null && llQuickFilterSticky!!.visibility == View.GONE
                //tab滚动处理
                llQuickFilterSticky?.visibility = if (totalDy > headHeight - filterHeight) View.VISIBLE else View.GONE
                if (invisable && llQuickFilterSticky != null && llQuickFilterSticky!!.visibility == View.VISIBLE) sharedListener.restorePosition(rvQuickFilterSticky)
            }
        })

        // 更多日期
        binding.llMoreDate.setOnClickListener { ClickDelayUtils.isFastDoubleClick{ selectDate() } }

        // 直达/中转切换
        binding.tlTabType.setVisibility(View.GONE)
        // Tab 1 is transfer and any other tab is direct. A full query runs only when the selection
        // actually changes, so re-selecting the same tab does nothing.
        binding.tlTabType.setTabSelected { tab ->
            val linkRoute = tab.getPosition() == 1
            if (isLinkRoute != linkRoute) {
                isTab = true
                isLinkRoute = linkRoute
                queryTrainList()
            }
        }
    }

    /**
     * The segment index comes from the intent and defaults to 1. The OA date bounds are read per
     * segment and default to 0, meaning no bound.
     */
    override fun initData() {
        curSegmentIndex = IntentHelper.getInt(intent, "segmentIndex", 1)
        oaStartDate = queryTrain?.getOAStartDate(curSegmentIndex) ?: 0L
        oaEndDate = queryTrain?.getOAEndDate(curSegmentIndex) ?: 0L

        val routeType = queryTrain?.routeType ?: 0

        queryTrain.removeSelectTrainIndex(curSegmentIndex)

        // 往返程行程文字
        binding.tvTagTitle.text = "$curSegmentIndex. "
        // The numbered tag is shown only when routeType is 2. The arrow icon is chosen by whether
        // routeType is 1.
        binding.tvTagTitle.visibility = if (routeType == 2) View.VISIBLE else View.GONE
        binding.ivTagTitle.setImageResource(if (routeType == 1) com.lib.app.core.R.mipmap.arrow_trip_type_5
        else com.lib.app.core.R.mipmap.arrow_trip_type_3)

        binding.tvDepartCity.text = curQuerySegment?.getName(1) // 出发站
        // Arrival name with `changeTitleKey` appended through `StrUtil.appendTo`.
        binding.tvArriveCity.text = StrUtil.appendTo(curQuerySegment?.getName(2),queryTrain.changeTitleKey) // 到达站

        // Must run before the header containers are used below. `buildHeadView` is what assigns
        // `llHeadView` and the containers, and without it those calls are skipped silently.
        trainItemAdapter.addHeaderView(buildHeadView())
        // The direct/transfer tabs exist only when transfer is supported. The default selection
        // follows `isLinkRoute`, which is false on first entry, so direct is selected.
        binding.tlTabType.visibility = if (!queryTrain.isSupportTransfer) View.GONE else View.VISIBLE
        if (queryTrain.isSupportTransfer) {
            binding.tlTabType.removeAllTabs()
            binding.tlTabType.addTabWithText(ResUtils.getStr(com.base.app.core.R.string.Direct))
            binding.tlTabType.addTabWithText(ResUtils.getStr(com.base.app.core.R.string.Transfer_2))
            binding.tlTabType.setDefaultSelect(if (isLinkRoute) 1 else 0)
        }
        // Adds one summary row for each segment that already has a selected train, for example the
        // outbound leg when this screen shows the return leg.
        val list = queryTrain.querySegmentList ?: ArrayList()
        llHeadTripContainer?.removeAllViews()
        if (list.size > 0) {
            list.forEach { item ->
                if (item?.selectedTrain != null){
                    llHeadTripContainer?.addView(buildHeadTripView(item, routeType))
                }
            }
        }

        llHeadQuickFilterContainer?.visibility = View.GONE
        llHeadQuickFilterContainer?.removeAllViews()
        // Builds the filter button and the header quick-filter row, links that row's scrolling to
        // the sticky row, and attaches it to the header. It stays hidden until results show filter
        // options.
        llHeadQuickFilterContainer?.addView(buildHeadFilterView()) //筛选按钮\快筛条件

        // Runs after layout so the header height is measured, then pads the empty view by that
        // height.
        llHeadView?.post {
            headHeight = llHeadView?.height ?: 0
            llEmptyView.setPadding(0, headHeight, 0, 0)
        }

        // Starts the train query and asks the presenter for the date strip around the current day;
        // the strip comes back in `setDatePickSuccess`.
        queryTrainList()
        mPresenter.setDatePickList(curDateDay, queryTrain)
    }

    /**
     * Applies the active-filter count to both filter buttons, header and sticky. Any count above 0
     * switches to the highlighted text, icon and background and shows the count badge. It also
     * reloads the quick-filter items.
     */
    private fun refreshFilterData() {
        val filterCount = filter.filterCount
        val isHasFilter = filterCount > 0

        // 头筛选
        tvFilter?.setTextColor(ContextCompat.getColor(this, if (isHasFilter) com.custom.widget.R.color.color_theme_300 else com.custom.widget.R.color.color_hs_600))
        ivFilter?.setImageResource(if (isHasFilter) com.base.app.core.R.mipmap.filter_small_red else com.base.app.core.R.mipmap.filter_small)
        llFilter?.setBackgroundResource(if (isHasFilter) com.base.app.core.R.drawable.bg_red_304_r_4_2 else com.base.app.core.R.drawable.bg_white_r_4)
        tvFilterCount?.text = filterCount.toString()
        tvFilterCount?.visibility = if (filterCount > 0) View.VISIBLE else View.GONE

        // 吸顶筛选
        tvFilterSticky?.setTextColor(ContextCompat.getColor(this, if (isHasFilter) com.custom.widget.R.color.color_theme_300 else com.custom.widget.R.color.color_hs_600))
        ivFilterSticky?.setImageResource(if (isHasFilter) com.base.app.core.R.mipmap.filter_small_red else com.base.app.core.R.mipmap.filter_small)
        llFilterSticky?.setBackgroundResource(if (isHasFilter) com.base.app.core.R.drawable.bg_red_304_r_4_2 else com.base.app.core.R.drawable.bg_white_r_4)
        tvFilterCountSticky?.text = filterCount.toString()
        tvFilterCountSticky?.visibility = if (filterCount > 0) View.VISIBLE else View.GONE

        quickFilterAdapter.setNewData(filter.quickFilterList)
    }

    /**
     * Filter or sort request from page 1. It clears the list and scroll offset first. The request
     * carries the search key from the last result, the current sort code and the filter bean, and
     * goes through `filterTrains` rather than `queryTrains`.
     */
    internal fun filterWebDataTrains() {
        totalDy = 0
        trainItemAdapter.setNewData(ArrayList())
        nullView.visibility = View.GONE
        pageIndex = 1
        refreshFilterData()
        val param = TrainQueryFilterParams(curSegmentIndex, queryTrain, filter)
        param.setSearchKey(searchKey)
        param.setSort(filterSort)
        mPresenter.filterTrains(isLinkRoute, param)
    }

    /**
     * Save first, so the stored query holds the new date before the date strip and the list are
     * rebuilt from it.
     */
    private fun reQueryTrain() {
        SPUtil.put("TrainQueryNew", queryTrain)
        mPresenter.setDatePickList(curDateDay, queryTrain)
        queryTrainList()
    }

    /**
     * Full fresh query for the current date and tab. It hides the quick filters, clears the list,
     * turns off only-has-seats, and un-highlights sorting with code 6; `isfilter` is false, so no
     * filter request is sent. No search key is set here, unlike in `onLoadMore`.
     */
    private fun queryTrainList() {
        totalDy = 0

        llHeadQuickFilterContainer?.visibility = View.GONE
        llQuickFilterSticky?.visibility = View.GONE
        trainItemAdapter.setNewData(ArrayList())
        nullView.visibility = View.GONE
        pageIndex = 1
        filter.isOnlyHasSeats = false
        initSort(false, 6)

        val param = TrainQueryParams(curSegmentIndex, queryTrain)
        param.setPageIndex(1)
        mPresenter.queryTrains(isLinkRoute, param, pageIndex, isTab)
    }

    /**
     * Requests the page after `pageIndex` with the last search key. `pageIndex` moves forward only
     * when `queryTrainSuccess` reads it from the response, so a failed load retries the same page.
     */
    override fun onLoadMore() {
        val param = TrainQueryParams(curSegmentIndex, queryTrain)
        param.setSearchKey(searchKey)
        param.setPageIndex(pageIndex + 1)
        mPresenter.queryTrains(isLinkRoute, param, pageIndex + 1, true)
    }

    /**
     * Each sort button switches between its two codes: departure uses 0 and 1, arrival 2 and 3,
     * duration 4 and 5. A first tap on departure gives 0 unless 0 is already set.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.ll_sort_depart -> initSort(true, if (filterSort == 0) 1 else 0)
            R.id.ll_sort_arrive -> initSort(true, if (filterSort == 2) 3 else 2)
            R.id.ll_sort_time -> initSort(true, if (filterSort == 4) 5 else 4)
        }
    }

    /**
     * Resets all three sort buttons to their default label and color, then highlights the one for
     * `sort`. Codes outside 0 to 5 leave all three at the default. When `isfilter` is true, a
     * filter request is sent as well.
     */
    private fun initSort(isfilter: Boolean, sort: Int) {
        filterSort = sort
        binding.ivSortDepart.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(this, com.custom.widget.R.color.color_text_0)))
        binding.tvSortDepart.text = ResUtils.getStr(com.base.app.core.R.string.Departure)
        binding.tvSortDepart.setTextColor(ContextCompat.getColor(this, com.custom.widget.R.color.gray_0))

        binding.ivSortArrive.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(this, com.custom.widget.R.color.color_text_0)))
        binding.tvSortArrive.text = ResUtils.getStr(com.base.app.core.R.string.Arrival)
        binding.tvSortArrive.setTextColor(ContextCompat.getColor(this, com.custom.widget.R.color.gray_0))

        binding.ivSortTime.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(this, com.custom.widget.R.color.color_text_0)))
        binding.tvSortTime.text = ResUtils.getStr(com.base.app.core.R.string.TimeConsuming)
        binding.tvSortTime.setTextColor(ContextCompat.getColor(this, com.custom.widget.R.color.gray_0))

        when (sort) {
            0 -> {
                binding.ivSortDepart.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(this, com.custom.widget.R.color.color_theme_300)))
                binding.tvSortDepart.text = resources.getString(com.base.app.core.R.string.DepartureEarliest_1)
                binding.tvSortDepart.setTextColor(ContextCompat.getColor(this, com.custom.widget.R.color.color_theme_300))
            }

            1 -> {
                binding.ivSortDepart.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(this, com.custom.widget.R.color.color_theme_300)))
                binding.tvSortDepart.text = resources.getString(com.base.app.core.R.string.DepartureLatest_1)
                binding.tvSortDepart.setTextColor(ContextCompat.getColor(this, com.custom.widget.R.color.color_theme_300))
            }

            2 -> {
                binding.ivSortArrive.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(this, com.custom.widget.R.color.color_theme_300)))
                binding.tvSortArrive.text = resources.getString(com.base.app.core.R.string.ArrivalEarliest)
                binding.tvSortArrive.setTextColor(ContextCompat.getColor(this, com.custom.widget.R.color.color_theme_300))
            }

            3 -> {
                binding.ivSortArrive.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(this, com.custom.widget.R.color.color_theme_300)))
                binding.tvSortArrive.text = resources.getString(com.base.app.core.R.string.ArrivalLatest)
                binding.tvSortArrive.setTextColor(ContextCompat.getColor(this, com.custom.widget.R.color.color_theme_300))
            }

            4 -> {
                binding.ivSortTime.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(this, com.custom.widget.R.color.color_theme_300)))
                binding.tvSortTime.text = resources.getString(com.base.app.core.R.string.TimeConsumingLeast)
                binding.tvSortTime.setTextColor(ContextCompat.getColor(this, com.custom.widget.R.color.color_theme_300))
            }

            5 -> {
                binding.ivSortTime.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(this, com.custom.widget.R.color.color_theme_300)))
                binding.tvSortTime.text = resources.getString(com.base.app.core.R.string.TimeConsumingMost)
                binding.tvSortTime.setTextColor(ContextCompat.getColor(this, com.custom.widget.R.color.color_theme_300))
            }

            else -> {}
        }
        if (isfilter) filterWebDataTrains()
    }

    // MVP
    override fun queryTrainSuccess(isLoadMore: Boolean, trains: TrainQueryResult) {
        // Clears the tab flag. The page index and search key from the response are what the next
        // load-more request sends.
        isTab = false
        pageIndex = trains.getPageIndex()
        searchKey = trains.getSearchKey()
        // Rebuilds the filter options from the response, keeping the current only-has-seats
        // choice.
        filter.setTrainFilter(trains, filter.isOnlyHasSeats)

        trainItemAdapter.setNewData(trains.getRoutes())
        // Marks load-more complete only for pages after the first, and ends load-more when the
        // response reports no next page.
        if (pageIndex > 1) trainItemAdapter.loadMoreModule.loadMoreComplete()
        if (!trains.isHasNextPage) trainItemAdapter.loadMoreModule.loadMoreEnd()

        val list = trains.getFilters() ?: ArrayList()
        // The bottom sort bar appears only when the response lists at least one filter; the sort
        // shown follows the response's sort code.
        binding.llBottomContainer.visibility = HsUtil.getVisibility(list.size > 0)
        initSort(false, trains.sort)
        refreshFilterData()

        val quickList = filter.filterList ?: ArrayList()
        // The header quick-filter container is shown only when the filter bean has entries in
        // `filterList`. Its height is measured after layout for the sticky threshold.
        llHeadQuickFilterContainer?.visibility = if (quickList.size > 0) View.VISIBLE else View.GONE
        quickFilterAdapter.setNewData(filter.quickFilterList)
        llHeadQuickFilterContainer?.post { filterHeight = llHeadQuickFilterContainer?.height ?: 0 }
        refreshNull()
    }

    /** 刷新NullView */
    private fun refreshNull() {
        // With active filters, the empty view also offers an action labeled with the clear-filters
        // text, which calls `queryTrainList`. Without filters it shows only the message.
        if (filter.filterCount > 0) nullView.showWithRetry(
            2,
            ResUtils.getStr(com.base.app.core.R.string.NoAvailableTrain),
            ResUtils.getStr(com.base.app.core.R.string.NoAvailableTrainTip),
            { queryTrainList() },
            ResUtils.getStr(com.base.app.core.R.string.ClearFilters),
        )
        else nullView.showWithRetry(2, ResUtils.getStr(com.base.app.core.R.string.NoAvailableTrain), ResUtils.getStr(com.base.app.core.R.string.NoAvailableTrainTip))

        // The divider is shown when there are quick-filter items. The empty view is shown only
        // when the list holds no trains. The empty view is padded below the header.
        vNullView.visibility = if (quickFilterAdapter.data.size > 0) View.VISIBLE else View.GONE
        nullView.visibility = if (trainItemAdapter.data.size.toLong() == 0L) View.VISIBLE else View.GONE
        llHeadView?.post {
            headHeight = llHeadView?.height ?: 0
            llEmptyView.setPadding(0, headHeight, 0, 0)
        }
    }

    /**
     * A failed load-more marks the adapter's load-more as failed. Any other failure shows the
     * empty state. The listener argument is not used.
     */
    override fun getTrainsFailed(isLoadMore: Boolean, listener: (() -> Unit)?) {
        if (isLoadMore)  trainItemAdapter.loadMoreModule.loadMoreFail()
        else refreshNull()
    }

    /**
     * Rebuilds the travel-tip area in the header only when there is at least one tip, then
     * re-measures the header, because the tips change its height.
     */
    override fun showRemind(remindResult: RemindResult?) {
        llheadRemindContainer?.removeAllViews()

        val list = remindResult?.travelTips ?: ArrayList()
        if (list.size > 0) llheadRemindContainer?.addView(HsViewTools.buildHeadRemindViewNew(context as Activity, remindResult))
        llHeadView?.post {
            headHeight = llHeadView?.height ?: 0
            llEmptyView.setPadding(0, headHeight, 0, 0)
        }
    }

    /**
     * Callback from `setDatePickList`: it fills the date strip and scrolls to the given position.
     */
    override fun setDatePickSuccess(dateList: List<Long>, curDatePostion: Int) {
        setDataPickAdapter(dateList, curDatePostion)
    }

    /**
     * One header row summarizing a segment's already-selected train: a route tag from routeType
     * and the segment index, plus the train's head info.
     */
    private fun buildHeadTripView(querySegment: QueryTrainSegmentBean, routeType: Int): View {
        val view = LayoutInflater.from(this).inflate(R.layout.p_view_train_query_head, null)
        val tvTag = view.findViewById<TextView>(R.id.tv_tag)
        val tvTrainInfo = view.findViewById<TextView>(R.id.tv_train_info)

        tvTag.text = HsUtil.getRouteName(routeType, querySegment.segmentIndex) // 标签文字
        tvTrainInfo.text = querySegment.selectedTrain?.segmentHeadInfo // 行程文字

        return view
    }

    /**
     * Inflates the list header and keeps references to its containers, which the later header
     * methods fill.
     */
    private fun buildHeadView(): View {
        val view = LayoutInflater.from(this).inflate(R.layout.p_view_train_head, null)
        llHeadView = view.findViewById(R.id.ll_head_view)
        llheadRemindContainer = view.findViewById(R.id.ll_head_remind_container)
        llHeadTripContainer = view.findViewById(R.id.ll_head_trip_container)
        llHeadQuickFilterContainer = view.findViewById(R.id.ll_head_quick_filter_container)
        return view
    }

    /**
     * Inflates the filter button and the header quick-filter row. It gives that row the same
     * adapter as the sticky row and joins both rows in `sharedListener` so their scroll positions
     * stay in step.
     */
    private fun buildHeadFilterView(): View {
        val view = LayoutInflater.from(this).inflate(R.layout.p_view_filter_head, null)
        llFilter = view.findViewById<LinearLayout>(R.id.ll_filter)
        tvFilter = view.findViewById<TextView>(R.id.tv_filter)
        ivFilter = view.findViewById<ImageView>(R.id.iv_filter)
        tvFilterCount = view.findViewById<TextView>(R.id.tv_filter_count)

        val rvQuickFilter = view.findViewById<RecyclerView>(R.id.rv_quick_filter)
        val layoutManager = LinearLayoutManager(this)
        layoutManager.orientation = LinearLayoutManager.HORIZONTAL
        rvQuickFilter.setLayoutManager(layoutManager)
        rvQuickFilter.setHasFixedSize(true)
        rvQuickFilter.setNestedScrollingEnabled(false)
        rvQuickFilter.setAdapter(quickFilterAdapter)
        sharedListener.bind(rvQuickFilterSticky, rvQuickFilter)
        rvQuickFilterSticky?.addOnScrollListener(sharedListener)
        rvQuickFilter.addOnScrollListener(sharedListener)
        refreshFilterData()

        llFilter?.setOnClickListener {
            ClickDelayUtils.isFastDoubleClick { selectFilter() }
        }

        return view
    }

    // 筛选
    internal open fun selectFilter() {
        // Opens the filter dialog only when there are filter options. On confirm it stores the
        // chosen filters and the only-has-seats flag, calls `resetQuickFilter`, and sends a filter
        // request. A quick-filter tap instead calls `resetFilter` before filtering.
        val list = filter.filterList ?: ArrayList()
        if (list.size > 0) TrainFilterDialog(
            this@TrainQueryListPActy, list,
            filter.isOnlyHasSeats, isLinkRoute
        ) { filters: List<TrainFilterEntity>, isOnlyHasSeats: Boolean ->
            filter.filterList = StrUtil.buildList(filters)
            filter.isOnlyHasSeats = isOnlyHasSeats
            filter.resetQuickFilter()
            filterWebDataTrains()
        }.build()
    }

    // 日期
    internal open fun selectDate() {
        // The calendar range runs from `lastDateDay` to the segment's limit date. A single pick
        // after the next segment's date is rejected with a toast. For a round trip, a range pick
        // sets this segment and the next segment together.
        CalendarPicker.getInstance().initCalendar()
            .setStartDate(lastDateDay)
            .setEndDate(queryTrain.getLimitDate(curSegmentIndex))
            .setCurDate(curDateDay)
            .setStartBackDate(queryTrain.oaStartBackDate)
            .setEndBackDate(queryTrain.oaEndBackDate)
            .setOnCalendarItemSelectListener {
                if (nextDateDay != -1L && DateTools.isGreaterThanDay(it.getTimeInMillis(), nextDateDay)) {
                    ToastUtils.showShort(com.base.app.core.R.string.TheCurDatCanExcTheNexTriDatPleGoBacToTheHomPagToModify)
                    return@setOnCalendarItemSelectListener
                }
                queryTrain.setQuerySegmentDateIndex(curSegmentIndex, it.getTimeInMillis())
                reQueryTrain()
            }
            .setLeaveDate(if (isRoundTrip) nextDateDay else 0)
            .setRoundTrip(isRoundTrip)
            .setOnCalendarRangeChooseListener { startDay, endDay ->
                queryTrain.setQuerySegmentDateIndex(curSegmentIndex, startDay.timeInMillis)
                queryTrain.setQuerySegmentDateIndex(curSegmentIndex + 1, endDay.timeInMillis)
                reQueryTrain()
            }
            .show(this, 3)
    }

    /**
     * Query segment for `curSegmentIndex`; it is null when the query has no such segment.
     */
    private val curQuerySegment: QueryTrainSegmentBean? get() = queryTrain.getQuerySegment(curSegmentIndex)

    /**
     * Fills the date strip, waits 200 ms off the main thread, then scrolls to the current date on
     * the main thread. The wait gives the new items time to be laid out before the smooth scroll.
     */
    private fun setDataPickAdapter(dateList: List<Long>, curDatePostion: Int) {
        datePickAdapter.setNewData(dateList.toMutableList())
        launch(Dispatchers.IO) {
            delay(200)
            withContext(Dispatchers.Main) {
                centerLayoutManager.smoothScrollToPosition(
                    binding.rvDate,
                    RecyclerView.State(), curDatePostion
                )
            }
        }
    }

    //跳转之前的拦截和处理
    private fun judgeChangeStation(selectedTrain: TrainLinkRouteEntity?) {
        // Checks separately whether the chosen train's departure station and arrival station
        // trigger a station-change warning; each check needs `queryChangeInfo` to be present.
        val isDepartWarn = queryTrain.queryChangeInfo != null && queryTrain.queryChangeInfo!!.isChangeStationWarn(1, selectedTrain)
        val isArrivalWarn = queryTrain.queryChangeInfo != null && queryTrain.queryChangeInfo!!.isChangeStationWarn(2, selectedTrain)

        // Goes straight to details unless this is a train change and at least one of the two
        // warnings applies.
        if (!queryTrain.isTrainChange || !isDepartWarn && !isArrivalWarn) skipRoutDetail(selectedTrain)
        else {
            val departName = queryTrain.queryChangeInfo?.departStationName
            val arrivalName = queryTrain.queryChangeInfo?.arrivalStationName

            // Builds the message for the warnings that apply: both stations, departure only, or
            // arrival only. The old and new station names are colored in the theme color.
            val span = if (isDepartWarn && isArrivalWarn) {
                TextSpanTools.create(
                    ResUtils.getStrXXXX(
                        com.base.app.core.R.string.ChangeStationWarn_x_x_x_x,
                        departName, selectedTrain?.departStationName,
                        arrivalName, selectedTrain?.arrivalStationName
                    )
                ).setTextColorAll(selectedTrain?.departStationName, Colors.color_theme_300)
                    .setTextColorAll(selectedTrain?.arrivalStationName, Colors.color_theme_300)
                    .setTextColorAll(departName, Colors.color_theme_300)
                    .setTextColorAll(arrivalName, Colors.color_theme_300).getSpanBuilder()
            } else if (isDepartWarn) {
                TextSpanTools.create(ResUtils.getStrXX(com.base.app.core.R.string.ChangeStationWarn_1_x_x, departName, selectedTrain?.departStationName))
                    .setTextColorAll(selectedTrain?.departStationName, Colors.color_theme_300)
                    .setTextColorAll(departName, Colors.color_theme_300).getSpanBuilder()
            } else {
                TextSpanTools.create(ResUtils.getStrXX(com.base.app.core.R.string.ChangeStationWarn_2_x_x, arrivalName, selectedTrain?.arrivalStationName))
                    .setTextColorAll(selectedTrain?.arrivalStationName, Colors.color_theme_300)
                    .setTextColorAll(arrivalName, Colors.color_theme_300).getSpanBuilder()
            }

            // "Continue to change" in this dialog goes on to the details page with the same train.
            HsAlertDialog(context as Activity, span)
                .setTitle(ResUtils.getStr(com.base.app.core.R.string.ChangeStationTitle))
                .setRightId(com.base.app.core.R.string.ContinueToChange)
                .setListener { skipRoutDetail(selectedTrain) }.build()
        }
    }

    //跳转到详情页
    override fun skipRoutDetail(selectedTrain: TrainLinkRouteEntity?) {
        // Opens details only when both a train and a current segment exist.
        // `JudgeUtil.judgeNearTime` receives the departure time and a value that depends on
        // `isTrainChange`, and runs the intent block to pass the segment index, the train as JSON
        // and the search key.
        if (selectedTrain != null && curQuerySegment != null) {
            JudgeUtil.judgeNearTime(
                context as Activity,
                selectedTrain.departureDateTime,
                {
                    val intent = Intent(context, TrainQueryDetailsPActy::class.java)
                    intent.putExtra("segmentIndex", curSegmentIndex)
                    intent.putExtra("trainRouteInfo", JSONTools.objectToJson(selectedTrain))
                    intent.putExtra("searchKey", searchKey)
                    startActivity(intent)
                },
                if ((queryTrain.isTrainChange)) -16 else 10
            )
        }
    }

    /**
     * Date strip cell. Dates outside the same three limits as the tap handler are greyed out. The
     * current day gets a red background and white text, and the title comes from
     * `queryTrain.getDateMdTitle` built on the "MM-dd" text.
     */
    private inner class DateItemAdapter internal constructor(data: MutableList<Long>) : BaseQuickAdapter<Long, BaseViewHolder>(R.layout.p_adapter_date_item_new, data) {
        override fun convert(holder: BaseViewHolder, item: Long) {
            var isLimit = oaStartDate > 0 && DateTools.isGreaterThanDay(oaStartDate, item)
            if (!isLimit) isLimit = oaEndDate > 0 && DateTools.isGreaterThanDay(item, queryTrain.getLimitDate(curSegmentIndex))
            if (!isLimit) isLimit = DateTools.isGreaterThanDay(lastDateDay, item)

            val date = DateTools.convertToStr(item, "MM-dd")
            val day = DateTools.getWeekStr(item)
            val title = if (queryTrain != null) queryTrain.getDateMdTitle(curSegmentIndex, item, curDateDay, date) else date
            holder.setText(R.id.tv_date, title)
                .setText(R.id.tv_week, day) // 星期

            if (DateTools.isSameDay(curDateDay, item)) holder.setBackgroundResource(R.id.ll_date_container, com.base.app.core.R.drawable.bg_red_300_r_4)
                .setTextColor(R.id.tv_date, ContextCompat.getColor(context, com.custom.widget.R.color.white))
                .setTextColor(R.id.tv_week, ContextCompat.getColor(context, com.custom.widget.R.color.white))
            else holder.setBackgroundResource(R.id.ll_date_container, com.custom.widget.R.color.transparent)
                .setTextColor(R.id.tv_date, ContextCompat.getColor(context, if (isLimit) com.custom.widget.R.color.gray_5 else com.custom.widget.R.color.color_hs_600))
                .setTextColor(R.id.tv_week, ContextCompat.getColor(context, if (isLimit) com.custom.widget.R.color.gray_5 else com.custom.widget.R.color.color_hs_600))
        }
    }
}
