/*
 * Runs the flight query results area: a vertical list of flights whose header holds trip segments,
 * reminders and a quick filter row, plus a sort bar, a sticky copy of the filter row, and loading
 * and empty panels. The host calls initViews once, then passes each page of results to showResult.
 * Sort taps, the filter dialog and quick filter taps all change the one shared filterBean and call
 * apiFilterRequest, while load-more calls apiLoadMoreRequest with the stored searchKey and
 * pageIndex. The header height is read after layout through post and is shared state: it pads the
 * empty and loading panels, and together with quickFilterHeight and the summed scrollY it decides
 * when the sticky row shows.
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
import app.flight.ui.FlightViewFactory
import app.util.ResourceHelper
import app.util.StringUtils
import com.base.app.core.R.drawable
import com.base.app.core.R.mipmap
import com.base.app.core.R.string
import com.base.app.core.model.entity.flight.FlightFilterBean
import com.base.app.core.model.entity.flight.QueryFlightSegmentBean
import com.base.app.core.model.entity.flight.domestic.FlightInfoEntity
import com.base.app.core.model.entity.flight.domestic.FlightQueryResult
import com.base.app.core.model.entity.flight.domestic.QuickFilterEntity
import com.base.app.core.model.entity.remind.RemindEntity
import com.base.app.core.model.entity.remind.RemindResult
import com.base.app.core.util.HsPriceViewFactory
import com.base.app.core.util.TravelUtils
import com.base.app.core.util.adapter.QuickFilterAdapter
import com.custom.util.ClickDebouncer
import com.custom.util.ToastUtils
import com.custom.widget.R.color
import com.custom.widget.containr.SharedScrollListener
import com.custom.widget.empty.NullView
import com.module.unit.melvelin.R
import com.module.unit.melvelin.business.home.flight.adapter.FlightItemNewAdapter
import com.module.unit.melvelin.dialog.home.flight.FlightFilterDialog
import java.util.ArrayList

/**
 * description: 机票查询列表区域封装
 * 集中管理机票查询结果头部、筛选、排序、粘性栏、列表和空状态
 */
class FlightQueryListSectionComponent(
    private val activity: Activity,
    private val rootView: View,
    private val apiQueryRequest: () -> Unit,
    private val apiFilterRequest: (searchKey: String?, filterBean: FlightFilterBean) -> Unit,
    private val apiLoadMoreRequest: (searchKey: String?, pageIndex: Int, filterBean: FlightFilterBean) -> Unit,
    private val onFlightItemClick: (FlightInfoEntity?) -> Unit
) {
    private val flightList: RecyclerView = rootView.findViewById(R.id.rv_flights)
    private val bottomContainer: LinearLayout = rootView.findViewById(R.id.ll_bottom_container)
    private val loadingContainer: LinearLayout = rootView.findViewById(R.id.ll_loading)
    private val emptyContainer: LinearLayout = rootView.findViewById(R.id.ll_empty_view)
    private val nullPlaceholder: View = rootView.findViewById(R.id.v_null_view)
    private val nullView: NullView = rootView.findViewById(R.id.null_view)
    private val sortRecommendLayout: LinearLayout = rootView.findViewById(R.id.ll_sort_recommend)
    private val sortTimeLayout: LinearLayout = rootView.findViewById(R.id.ll_sort_time)
    private val sortPriceLayout: LinearLayout = rootView.findViewById(R.id.ll_sort_price)
    private val sortRecommendIcon: ImageView = rootView.findViewById(R.id.iv_sort_recommend)
    private val sortRecommendText: TextView = rootView.findViewById(R.id.tv_sort_recommend)
    private val sortTimeIcon: ImageView = rootView.findViewById(R.id.iv_sort_time)
    private val sortTimeText: TextView = rootView.findViewById(R.id.tv_sort_time)
    private val sortPriceIcon: ImageView = rootView.findViewById(R.id.iv_sort_price)
    private val sortPriceText: TextView = rootView.findViewById(R.id.tv_sort_price)
    private val stickyQuickFilterLayout: LinearLayout = rootView.findViewById(R.id.ll_quick_filter_sticky)
    private val stickyFilterLayout: LinearLayout = rootView.findViewById(R.id.ll_filter_sticky)
    private val stickyFilterText: TextView = rootView.findViewById(R.id.tv_filter_sticky)
    private val stickyFilterIcon: ImageView = rootView.findViewById(R.id.iv_filter_sticky)
    private val stickyFilterCountText: TextView = rootView.findViewById(R.id.tv_filter_count_sticky)
    private val stickyQuickFilterList: RecyclerView = rootView.findViewById(R.id.rv_quick_filter_sticky)
    /**
     * One instance for the whole component, changed in place by refreshData, setFlightFilter and
     * updateSort, so the object returned by getFilterBean stays current.
     */
    private val filterBean: FlightFilterBean = FlightFilterBean()
    /**
     * Page last given to showResult; the load-more listener sends it unchanged, and clearResults
     * and resetAll set it back to 1.
     */
    private var pageIndex = 0
    /**
     * Taken from the latest result and sent with every filter and load-more request.
     */
    private var searchKey: String? = null
    private var arrivalDateTip: String? = null
    private var quickFilterHeight = 0
    /**
     * Running total of the list's vertical scroll deltas; it is reset to 0 whenever the list is
     * cleared, because the listener only adds dy.
     */
    private var scrollY = 0
    /**
     * Measured height of the list header after layout, 0 until the first updateHeadPadding runs.
     */
    private var headHeight = 0
    /**
     * This field and the header views below stay null until createHeadView and
     * createFilterHeadView run, so each use goes through ?. and does nothing before the header is
     * built.
     */
    private var headView: LinearLayout? = null
    private var tripContainer: LinearLayout? = null
    private var remindContainer: LinearLayout? = null
    private var quickFilterContainer: LinearLayout? = null
    private var filterLayout: LinearLayout? = null
    private var filterText: TextView? = null
    private var filterIcon: ImageView? = null
    private var filterCountText: TextView? = null
    private val scrollListener = SharedScrollListener()
    /**
     * The getter is renamed because the default JVM getter name for this property would clash with
     * the explicit getQuickFilterAdapter() function; the same holds for the flight adapter below.
     */
    @get:JvmName("lazyQuickFilterAdapter")
    private val quickFilterAdapter by lazy { createQuickFilterAdapter() }
    @get:JvmName("lazyFlightAdapter")
    private val flightAdapter by lazy { createFlightAdapter() }

    /**
     * 获取机票航班列表适配器
     */
    fun getFlightAdapter() = flightAdapter

    /**
     * 获取快捷筛选适配器
     */
    fun getQuickFilterAdapter() = quickFilterAdapter

    /**
     * 获取筛选配置
     */
    fun getFilterBean() = filterBean

    /**
     * 创建航班列表适配器并绑定加载更多和点击事件
     */
    private fun createFlightAdapter() = FlightItemNewAdapter(ArrayList()).apply {
        // The listener reads the fields when it fires, so it sends the searchKey, pageIndex and
        // filter state of the last shown page, not an incremented page.
        loadMoreModule.setOnLoadMoreListener {
            apiLoadMoreRequest(searchKey, pageIndex, filterBean)
        }
        setOnItemClickListener { _, _, position ->
            if (!ClickDebouncer.isRapidClick()) {
                // Taps are dropped while ClickDebouncer reports a rapid click; accepted taps go
                // through the date check in handleFlightClick.
                handleFlightClick(getItem(position))
            }
        }
        // Building the adapter also attaches it to flightList, so the first access of
        // flightAdapter (the addHeaderView call in initViews) is what wires up the list.
        flightList.layoutManager = LinearLayoutManager(activity)
        flightList.isNestedScrollingEnabled = false
        flightList.adapter = this
    }

    /**
     * 初始化机票查询列表区域
     */
    fun initViews() {
        // At this point the header is not built yet, so updateFilterState below styles only the
        // sticky filter button; createFilterHeadView runs it again once the header views exist.
        emptyContainer.visibility = View.GONE
        bottomContainer.visibility = View.GONE
        bindSortClicks()
        setupStickyFilter()
        updateFilterState()
        addScrollListener()
        // createHeadView runs first as the argument, then flightAdapter is created lazily to
        // receive it.
        flightAdapter.addHeaderView(createHeadView())
    }

    /**
     * 添加列表滚动监听并控制吸顶快捷筛选显示
     */
    fun addScrollListener() {
        flightList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                scrollY += dy
                // beforeVisible is true when the sticky row was hidden before this scroll step.
                val beforeVisible = stickyQuickFilterLayout.visibility == View.GONE
                stickyQuickFilterLayout.visibility =
                    if (scrollY > headHeight - quickFilterHeight) View.VISIBLE else View.GONE
                if (beforeVisible && stickyQuickFilterLayout.visibility == View.VISIBLE) {
                    // Position is restored only on the change from hidden to visible, so the
                    // sticky row is not reset on every scroll step while it is showing.
                    scrollListener.restorePosition(stickyQuickFilterList)
                }
            }
        })
    }

    /**
     * 更新头部行程段视图
     */
    fun addTripSegments(tripCount: Int, querySegments: List<QueryFlightSegmentBean?>) {
        // The whole segment area is rebuilt on each call; segments with no selectedFlight add no
        // view.
        tripContainer?.removeAllViews()
        querySegments.forEach { segmentBean ->
            if (segmentBean?.selectedFlight != null) {
                tripContainer?.addView(
                    FlightViewFactory.createQueryHeadView(
                        activity,
                        segmentBean,
                        tripCount
                    ) {
                        // The factory calls this back when a segment view changes, so the header
                        // height, and the padding that depends on it, is measured again.
                        updateHeadPaddingLater()
                    }
                )
            }
        }
    }

    /**
     * 更新排序状态
     */
    fun updateSort(from: Boolean, sort: Int) {
        // All three sort buttons are first reset to the neutral color and label, then the branch
        // below highlights at most one of them.
        filterBean.sort = sort
        sortRecommendIcon.imageTintList = ColorStateList.valueOf(
            ContextCompat.getColor(
                activity,
                color.color_text_0
            )
        )
        sortRecommendText.text = ResourceHelper.getAppString(string.SortRecommend)
        sortRecommendText.setTextColor(ContextCompat.getColor(activity, color.color_text_0))
        sortTimeIcon.imageTintList = ColorStateList.valueOf(
            ContextCompat.getColor(
                activity,
                color.color_text_0
            )
        )
        sortTimeText.text = ResourceHelper.getAppString(string.Departure)
        sortTimeText.setTextColor(ContextCompat.getColor(activity, color.color_text_0))
        sortPriceIcon.imageTintList = ColorStateList.valueOf(
            ContextCompat.getColor(
                activity,
                color.color_text_0
            )
        )
        sortPriceText.text = ResourceHelper.getAppString(string.Price)
        sortPriceText.setTextColor(ContextCompat.getColor(activity, color.color_text_0))
        // 0 and 1 highlight departure time as earliest or latest, 4 and 5 highlight price as
        // lowest or highest, and 6 highlights recommend; any other value, such as the -1 from
        // resetAll, leaves all three neutral.
        when (sort) {
            0 -> {
                sortTimeIcon.imageTintList = ColorStateList.valueOf(
                    ContextCompat.getColor(
                        activity,
                        color.color_theme_300
                    )
                )
                sortTimeText.text = ResourceHelper.getAppString(string.DepartureEarliest)
                sortTimeText.setTextColor(ContextCompat.getColor(activity, color.color_theme_300))
            }

            1 -> {
                sortTimeIcon.imageTintList = ColorStateList.valueOf(
                    ContextCompat.getColor(
                        activity,
                        color.color_theme_300
                    )
                )
                sortTimeText.text = ResourceHelper.getAppString(string.DepartureLatest)
                sortTimeText.setTextColor(ContextCompat.getColor(activity, color.color_theme_300))
            }

            4 -> {
                sortPriceIcon.imageTintList = ColorStateList.valueOf(
                    ContextCompat.getColor(
                        activity,
                        color.color_theme_300
                    )
                )
                sortPriceText.text = ResourceHelper.getAppString(string.PriceLowest)
                sortPriceText.setTextColor(ContextCompat.getColor(activity, color.color_theme_300))
            }

            5 -> {
                sortPriceIcon.imageTintList = ColorStateList.valueOf(
                    ContextCompat.getColor(
                        activity,
                        color.color_theme_300
                    )
                )
                sortPriceText.text = ResourceHelper.getAppString(string.PriceHighest)
                sortPriceText.setTextColor(ContextCompat.getColor(activity, color.color_theme_300))
            }

            6 -> {
                sortRecommendIcon.imageTintList = ColorStateList.valueOf(
                    ContextCompat.getColor(
                        activity,
                        color.color_theme_300
                    )
                )
                sortRecommendText.text = ResourceHelper.getAppString(string.SortRecommend)
                sortRecommendText.setTextColor(ContextCompat.getColor(activity, color.color_theme_300))
            }
        }
        // Only user taps pass true; showResult and resetAll pass false, so showing a server sort
        // does not send another request.
        if (from) {
            apiFilterRequest(searchKey, filterBean)
        }
    }

    /**
     * 绑定排序点击事件
     */
    fun bindSortClicks() {
        sortRecommendLayout.setOnClickListener { updateSort(true, 6) }
        sortTimeLayout.setOnClickListener {
            // Departure time toggles between earliest and latest: from any sort other than 0 the
            // first tap gives 0, and a second tap gives 1.
            val sort = if (filterBean.sort != 0) {
                0
            } else {
                1
            }
            updateSort(true, sort)
        }
        sortPriceLayout.setOnClickListener {
            // Price toggles in the same way: 4 becomes 5, and any other sort, including 5, gives
            // 4.
            val sort =
                if (filterBean.sort == 4) 5 else 4
            updateSort(true, sort)
        }
    }

    /**
     * 配置吸顶快捷筛选和筛选按钮
     */
    fun setupStickyFilter() {
        // The sticky row starts hidden; only the list's scroll listener shows it.
        stickyQuickFilterLayout.visibility = View.GONE
        stickyQuickFilterList.layoutManager = LinearLayoutManager(activity).apply {
            orientation = LinearLayoutManager.HORIZONTAL
        }
        stickyQuickFilterList.setHasFixedSize(true)
        stickyQuickFilterList.isNestedScrollingEnabled = false
        // This is the same adapter instance as the header's quick filter row, so both rows show
        // the same items and checked states.
        stickyQuickFilterList.adapter = quickFilterAdapter
        stickyFilterLayout.setOnClickListener(::onFilterClick)
    }

    /**
     * 显示或隐藏空状态
     */
    fun updateEmptyState() {
        // With active filters the empty view gets an extra action, labelled with the clear filters
        // text, that calls apiQueryRequest; with no filters it gets no action.
        if (filterBean.getFilterCount() > 0) {
            nullView.showWithRetry(
                2, ResourceHelper.getAppString(string.NoAvailableFlight),
                ResourceHelper.getAppString(string.NoAvailableFlightDesc),
                { apiQueryRequest() },
                ResourceHelper.getAppString(string.ClearFilters)
            )
        } else {
            nullView.showWithRetry(
                2, ResourceHelper.getAppString(string.NoAvailableFlight),
                ResourceHelper.getAppString(string.NoAvailableFlightDesc)
            )
        }
        // The placeholder is shown whenever quick filter items exist, whether or not the flight
        // list is empty.
        nullPlaceholder.visibility = if (quickFilterAdapter.data.size > 0) View.VISIBLE else View.GONE
        // The empty panel depends only on whether the flight adapter holds no rows, whatever text
        // nullView was given above.
        emptyContainer.visibility = if (flightAdapter.data.size == 0) View.VISIBLE else View.GONE
    }

    /**
     * 更新加载状态
     */
    fun setLoading(loading: Boolean) {
        loadingContainer.visibility = if (loading) View.VISIBLE else View.GONE
        // Uses the last measured headHeight so the loading panel sits below the header;
        // updateHeadPadding refreshes it if the height changes while the panel is visible.
        loadingContainer.setPadding(0, headHeight, 0, 0)
    }

    /**
     * 加载更多失败
     */
    fun onLoadMoreFail() {
        flightAdapter.loadMoreModule.loadMoreFail()
    }

    /**
     * 显示筛选弹窗
     */
    fun showFilterDialog() {
        // A null filterList counts as empty, and in that case the dialog is not opened at all.
        val filterList = filterBean.filterList ?: ArrayList()
        if (filterList.isNotEmpty()) {
            FlightFilterDialog(activity) {
                onFilterConfirmed(it)
            }.showWithFilter(filterBean)
        }
    }

    /**
     * 筛选确认
     */
    private fun onFilterConfirmed(bean: FlightFilterBean) {
        // The dialog's result is merged into the shared bean rather than replacing it, so other
        // holders of filterBean see the change.
        filterBean.refreshData(bean)
        apiFilterRequest(searchKey, filterBean)
    }

    /**
     * 创建快捷筛选适配器并绑定点击事件
     */
    private fun createQuickFilterAdapter() = QuickFilterAdapter(ArrayList()).apply {
        setOnItemClickListener { _, _, position ->
            val list: MutableList<QuickFilterEntity> = filterBean.quickFilterList?.toMutableList() ?: ArrayList()
            // Guards against a position from a list that has since become shorter.
            if (list.size > position) {
                ClickDebouncer.checkRapidClick { onQuickFilterClickTask(list, position, this@apply) }
            }
        }
    }

    /**
     * 点击筛选按钮
     */
    private fun onFilterClick(view: View) {
        ClickDebouncer.checkRapidClick { onFilterClickTask() }

    }

    /**
     * 处理筛选按钮点击任务
     */
    private fun onFilterClickTask() {
        showFilterDialog()
    }

    /**
     * 处理快捷筛选点击任务
     */
    private fun onQuickFilterClickTask(list: MutableList<QuickFilterEntity>, position: Int, adapter: QuickFilterAdapter) {
        // toMutableList copies only the list, so toggling changes the same entry objects that
        // filterBean.quickFilterList holds.
        list[position].toggleChecked()
        // The new data shows in both the header and the sticky rows, since they share this
        // adapter.
        adapter.setNewData(list)
        filterBean.resetFilter()
        apiFilterRequest(searchKey, filterBean)
    }

    /**
     * 处理航班点击进行起飞日期校验
     */
    fun handleFlightClick(item: FlightInfoEntity?) {
        // An item whose flightNo StringUtils reports as empty is ignored.
        if (StringUtils.isEmpty(item?.flightNo)) return
        // The tap is blocked with a toast only when the item is flagged and a tip text exists; a
        // flagged item with no tip still goes to onFlightItemClick.
        if (item != null && item.isEarlyThanLastFlightArrivalDate && StringUtils.isNotEmpty(arrivalDateTip)) {
            ToastUtils.showText(arrivalDateTip)
            return
        }
        onFlightItemClick(item)
    }

    /**
     * 清空航班列表和结果
     */
    fun clearResults() {
        // Unlike resetAll, this keeps the sort highlight, the bottom bar and the quick filter
        // container as they are, and only restyles the filter buttons.
        pageIndex = 1
        scrollY = 0
        flightAdapter.setNewData(ArrayList())
        emptyContainer.visibility = View.GONE
        updateFilterState()
    }

    /**
     * 重置机票结果展示
     */
    fun resetAll() {
        pageIndex = 1
        scrollY = 0
        quickFilterContainer?.visibility = View.GONE
        bottomContainer.visibility = View.GONE
        stickyQuickFilterLayout.visibility = View.GONE
        flightAdapter.setNewData(ArrayList())
        emptyContainer.visibility = View.GONE
        // -1 matches no sort branch, so all buttons turn neutral, and false means no request is
        // sent.
        updateSort(false, -1)
    }

    /**
     * 绑定机票提醒信息
     */
    fun bindRemind(remindResult: RemindResult?) {
        remindContainer?.removeAllViews()
        // A null result or a null tip list is treated as empty, and no reminder view is added.
        val tips: List<RemindEntity?> = remindResult?.travelTips ?: ArrayList()
        if (tips.isNotEmpty()) {
            remindContainer?.addView(
                HsPriceViewFactory.createRemindHeadView(
                    activity,
                    remindResult
                )
            )
        }
        // The header is measured again even with no tips, because removing the old reminder can
        // change its height.
        updateHeadPaddingLater()
    }

    /**
     * 更新快捷筛选和筛选按钮状态
     */
    fun updateFilterState() {
        // The header and sticky filter buttons are styled from the same count; for example, count
        // 2 gives both the highlighted color, icon and background and shows the text "2".
        val count = filterBean.getFilterCount()
        val isFilter = count > 0
        filterText?.setTextColor(ContextCompat.getColor(activity, if (isFilter) color.color_theme_300 else color.color_hs_600))
        filterIcon?.setImageResource(if (isFilter) mipmap.filter_small_red else mipmap.filter_small)
        filterLayout?.setBackgroundResource(if (isFilter) drawable.bg_red_304_r_4_2 else drawable.bg_white_r_4)
        filterCountText?.text = count.toString()
        filterCountText?.visibility = if (count > 0) View.VISIBLE else View.GONE
        stickyFilterText.setTextColor(ContextCompat.getColor(activity, if (isFilter) color.color_theme_300 else color.color_hs_600))
        stickyFilterIcon.setImageResource(if (isFilter) mipmap.filter_small_red else mipmap.filter_small)
        stickyFilterLayout.setBackgroundResource(if (isFilter) drawable.bg_red_304_r_4_2 else drawable.bg_white_r_4)
        stickyFilterCountText.text = count.toString()
        stickyFilterCountText.visibility = if (count > 0) View.VISIBLE else View.GONE
        // Also refreshes the quick filter rows from a copy of the bean's list; a null list is
        // passed on as null.
        quickFilterAdapter.setNewData(filterBean.quickFilterList?.toMutableList())
    }

    /**
     * 更新机票查询结果
     */
    fun showResult(flightResult: FlightQueryResult, pageIndex: Int) {
        // State from the result is stored first, so the list adapter and later requests use the
        // new searchKey, tip and page.
        searchKey = flightResult.searchKey
        arrivalDateTip = flightResult.earlyThanLastTripArrivalDateTip
        this@FlightQueryListSectionComponent.pageIndex = pageIndex
        filterBean.setFlightFilter(flightResult)
        val flightList: MutableList<FlightInfoEntity> = ArrayList()
        // Pages after the first are appended to the rows already shown and finish the running
        // load-more; page 1 or lower replaces the list.
        if (pageIndex > 1) {
            flightList.addAll(flightAdapter.data)
            flightAdapter.loadMoreModule.loadMoreComplete()
        }
        flightList.addAll(flightResult.flights)
        // Each page's connecting flights are added after its direct flights.
        flightList.addAll(flightResult.connectingFlightList)
        // The tip is set before setNewData so the rows bound by that call can use it.
        flightAdapter.earlyThanLastTripArrivalDateTip = arrivalDateTip
        flightAdapter.setNewData(flightList)
        val count = flightResult.flights.size
        // Only direct flights are counted: a page with 20 keeps load-more open, while 13 ends it,
        // and an empty adapter never ends it.
        if (count != 20 && flightAdapter.data.size > 0) {
            flightAdapter.loadMoreModule.loadMoreEnd()
        }
        val flightFilters = flightResult.flightFilters ?: ArrayList()
        // The bottom bar depends on the result's own flightFilters, while the quick filter
        // container below depends on filterBean after setFlightFilter.
        bottomContainer.visibility = TravelUtils.getVisibility(flightFilters.size > 0)
        updateSort(false, flightResult.sort)
        updateFilterState()
        val filters = filterBean.filterList ?: ArrayList()
        quickFilterContainer?.visibility = if (filters.size > 0) View.VISIBLE else View.GONE
        quickFilterAdapter.setNewData(filterBean.quickFilterList?.toMutableList())
        // Height is read in a posted task because the container has no measured height until the
        // next layout pass.
        quickFilterContainer?.post { updateQuickFilterHeight() }
        updateEmptyState()
    }

    /**
     * 更新快捷筛选高度用于吸顶控制
     */
    private fun updateQuickFilterHeight() {
        // Falls back to 0 when there is no header yet, which makes the sticky threshold equal to
        // headHeight.
        quickFilterHeight = quickFilterContainer?.height ?: 0
    }

    /**
     * 创建机票列表头部视图
     */
    fun createHeadView(): View {
        // Inflated with no parent; each call replaces the stored header references, so only the
        // latest header is updated later.
        val view = LayoutInflater.from(activity).inflate(R.layout.u_view_filght_head, null)
        headView = view.findViewById(R.id.ll_head_view)
        remindContainer = view.findViewById(R.id.ll_head_remind_container)
        tripContainer = view.findViewById(R.id.ll_head_trip_container)
        quickFilterContainer = view.findViewById(R.id.ll_head_quick_filter_container)
        tripContainer?.removeAllViews()
        quickFilterContainer?.visibility = View.GONE
        quickFilterContainer?.removeAllViews()
        quickFilterContainer?.addView(createFilterHeadView())
        // A height is queued for measurement after layout so the empty and loading panels get the
        // right top padding.
        updateHeadPaddingLater()
        return view
    }

    /**
     * 延迟更新列表头部占位高度
     */
    fun updateHeadPaddingLater() {
        // Posting to headView delays the read until after layout; reading it at once would give 0
        // for a view that was just added.
        headView?.post { updateHeadPadding() }
    }

    /**
     * 应用头部占位高度
     */
    private fun updateHeadPadding() {
        headHeight = headView?.height ?: 0
        emptyContainer.setPadding(0, headHeight, 0, 0)
        // A hidden loading panel is left alone here; setLoading applies the padding when it is
        // shown.
        if (loadingContainer.visibility == View.VISIBLE) {
            loadingContainer.setPadding(0, headHeight, 0, 0)
        }
    }

    /**
     * 创建机票列表头部筛选视图
     */
    fun createFilterHeadView(): View {
        val view = LayoutInflater.from(activity).inflate(R.layout.u_view_filter_head, null)
        filterLayout = view.findViewById(R.id.ll_filter)
        filterText = view.findViewById(R.id.tv_filter)
        filterIcon = view.findViewById(R.id.iv_filter)
        filterCountText = view.findViewById(R.id.tv_filter_count)
        val rvQuickFilter = view.findViewById<RecyclerView>(R.id.rv_quick_filter)
        rvQuickFilter.layoutManager = LinearLayoutManager(activity).apply {
            orientation = LinearLayoutManager.HORIZONTAL
        }
        rvQuickFilter.setHasFixedSize(true)
        rvQuickFilter.isNestedScrollingEnabled = false
        rvQuickFilter.adapter = quickFilterAdapter
        // Pairs the sticky and header quick filter rows, and registers the listener on both so
        // that scrolling either one is reported to it.
        scrollListener.bind(stickyQuickFilterList, rvQuickFilter)
        stickyQuickFilterList.addOnScrollListener(scrollListener)
        rvQuickFilter.addOnScrollListener(scrollListener)
        // The header filter button and the sticky one share the same debounced handler, which
        // opens the filter dialog.
        filterLayout?.setOnClickListener(::onFilterClick)
        updateFilterState()
        return view
    }
}
