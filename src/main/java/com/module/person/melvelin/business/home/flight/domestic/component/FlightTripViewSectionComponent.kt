/*
 * Shows one leg of a round-trip flight search (outbound when tripType is 1, return when it is 2)
 * as a date strip, two sort toggles, a filter badge and a paged flight list, plus a bottom bar for
 * the chosen flight. The host calls initTrip first to hand over the activity, the leg and the
 * shared QueryFlightBean. User actions change filterData or the query's segment dates and then
 * hand the reload to the host through one of two callbacks. The host feeds results back through
 * showLoading, showDateList and onQueryResult. Picking an outbound flight stores it in the query
 * and at once asks for return flights.
 */
package com.module.person.melvelin.business.home.flight.domestic.component

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import calendar.CalendarController
import app.callback.VoidAction
import com.base.app.core.R as CoreR
import com.base.app.core.model.entity.flight.FlightFilterBean
import com.base.app.core.model.entity.flight.QueryFlightBean
import com.base.app.core.model.entity.flight.domestic.FilterEntity
import com.base.app.core.model.entity.flight.domestic.FlightInfoEntity
import com.base.app.core.model.entity.flight.domestic.FlightRoundTripFilterInfoEntity
import com.base.app.core.model.entity.flight.domestic.FlightRoundTripQueryResult
import com.base.app.core.model.entity.flight.domestic.SelectedFlightBean
import com.base.app.core.util.TravelUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.custom.util.ClickDebouncer
import com.custom.widget.R as WidgetR
import com.lib.app.core.tool.view.CenterLayoutManager
import com.module.person.melvelin.R
import com.module.person.melvelin.business.home.flight.adapter.FlightRoundTripItemAdapter
import com.module.person.melvelin.databinding.PViewFlightRoundTripListBinding
import com.module.person.melvelin.dialog.home.flight.FlightFilterDialog
import app.checkin.DateHelper
import app.checkin.DateUtils
import app.image.GlideImageLoader as ImageLoader
import app.util.ResourceHelper
import app.util.StringUtils

/**
 * 往返程机票列表组件
 * 包含顶部日期选择、排序、筛选和航班列表; 选择去程后, 自动查询回程
 */
class FlightTripViewSectionComponent @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Assigned in init before any other use; both lazy adapters attach themselves to views of this
     * binding when first accessed.
     */
    private val binding: PViewFlightRoundTripListBinding
    // 行程索引; 和QueryFlightBean查询里的数据索引保持一致. 1-去程 2-回程
    private var tripType: Int = 1

    /**
     * Needed by the filter dialog, which is skipped while this is null, and passed to the
     * calendar.
     */
    private var activity: FragmentActivity? = null

    /**
     * Holds the page index of the last load: 1 after showLoading or resetState, pageIndex after
     * onQueryResult. Load-more passes it on unchanged, so the receiver picks the next page.
     */
    private var page = 0
    /**
     * Holds sort and filter state for this leg. updateSort uses sort codes 0 and 1 for departure
     * time and 4 and 5 for price, and -1 for none. A non-empty searchKey makes requestFlights take
     * the web-data route. getfilterData hands out this same instance.
     */
    private val filterData = FlightFilterBean()

    // 当前的查询条件
    private var queryFlight: QueryFlightBean? = null

    // 当前选中的机票
    private var selectedFlight: FlightInfoEntity? = null

    // 加载更多回调
    var onLoadMore: ((tripType: Int, page: Int) -> Unit)? = null

    /**
     * Called by requestFlights instead of apiFilterRequest whenever filterData.searchKey is not
     * empty.
     */
    var onFilterWebDataFlights: ((tripType: Int) -> Unit)? = null

    /**
     * Invoked at the end of every updateSelectedFlight call, including the clears done by
     * showLoading and resetState.
     */
    var onRefreshSelectFlightInfo: VoidAction? = null

    /**
     * Shared by the date strip and by showDateList's smooth scroll, so both work on the same
     * horizontal layout.
     */
    private val centerLayoutManager: CenterLayoutManager by lazy {
        CenterLayoutManager(
            context,
            RecyclerView.HORIZONTAL,
            false
        )
    }

    /**
     * Built on first access, normally from showDateList; from then on rvDate uses this adapter and
     * centerLayoutManager.
     */
    private val datePickAdapter: DateItemAdapter by lazy {
        val adapter = DateItemAdapter(mutableListOf())
        adapter.setOnItemClickListener { adapter, view, i ->
            if (!ClickDebouncer.isRapidClick()){
                // The date strip holds epoch-millisecond Longs; a null item is ignored.
                val item = adapter.getItem(i) as Long?
                item?.let {
                    adapter.notifyDataSetChanged()
                    // onDateSelected may still reject the date or open the calendar instead, so
                    // the query does not always change.
                    onDateSelected(it)
                }
            }
        }
        binding.rvDate.adapter = adapter
        binding.rvDate.layoutManager = centerLayoutManager
        adapter
    }

    // 机票列表适配器
    private val flightItemAdapter: FlightRoundTripItemAdapter by lazy {
        // The adapter receives tripType when it is first created, so initTrip has to run before
        // anything touches flightItemAdapter; a later change of tripType does not reach it.
        val adapter = FlightRoundTripItemAdapter(tripType, mutableListOf())
        adapter.loadMoreModule.isEnableLoadMoreIfNotFullPage = false
        // Reports the current leg and the last loaded page; the host loads the data and returns it
        // through onQueryResult with a page index above 1, which appends it.
        adapter.loadMoreModule.setOnLoadMoreListener {
            onLoadMore?.invoke(tripType,page)
        }

        // Every debounced tap selects the flight on this leg. Only on the outbound leg is it also
        // stored as segment 1 of the query, with its cabin, and the return leg requested. That
        // request goes through this component's requestFlights, so this leg's searchKey picks the
        // callback.
        adapter.setOnItemClickListener { _, _, i ->
            if (!ClickDebouncer.isRapidClick()){
                val item = adapter.getItem(i)
                updateSelectedFlight(item)
                if (item != null && tripType == 1) {
                    val select =
                        SelectedFlightBean(item, item.cabin)
                    queryFlight?.setSelectFlightIndex(select, 1)
                    // 选择去程后, 自动查询回程
                    requestFlights(2)
                }
            }
        }
        binding.rvFlights.layoutManager = LinearLayoutManager(context)
        // setHasFixedSize(true) lets RecyclerView skip re-measuring itself when the adapter
        // contents change.
        binding.rvFlights.setHasFixedSize(true)
        binding.rvFlights.adapter = adapter
        adapter
    }

    init {
        binding =
            PViewFlightRoundTripListBinding.inflate(LayoutInflater.from(context), this, true)

        binding.llFilter.setOnClickListener { showFilterDialog() }
        binding.llMoreDate.setOnClickListener { showDatePicker() }
        // Sort 0 goes to 1, and any other value, including the price codes and -1, goes to 0. So
        // the first tap after a price sort gives early-to-late.
        binding.tvSortTime.setOnClickListener {
            updateSort(
                true,
                if (filterData.sort == 0) 1 else 0
            )
        }
        // Same toggle for price: 4 goes to 5, and anything else starts at 4.
        binding.tvSortPrice.setOnClickListener {
            updateSort(
                true,
                if (filterData.sort == 4) 5 else 4
            )
        }

        // Shows the selected-flight bar only while the selected row is not on screen, so the
        // choice stays visible as the list scrolls.
        binding.rvFlights.addOnScrollListener(object :RecyclerView.OnScrollListener(){
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                val layoutManager = recyclerView.layoutManager as LinearLayoutManager?
                if (selectedFlight == null || layoutManager == null || flightItemAdapter.data.size <= 0){
                    binding.llSelectInfo.visibility =  View.GONE
                    return
                }

                val firstVisibleItem = layoutManager.findFirstVisibleItemPosition()
                val lastVisibleItem = layoutManager.findLastCompletelyVisibleItemPosition()
                val selectedFlightPostion = flightItemAdapter.findSelectedFlightPostion()
                // The bar shows when the row lies outside the range from the first partly visible
                // row to the last fully visible row. For example, with rows 3 to 8 visible, a
                // selection at 10 or at 2 shows the bar, and one at 5 hides it.
                val showBottomflight = (firstVisibleItem > selectedFlightPostion || selectedFlightPostion > lastVisibleItem)
                binding.llSelectInfo.visibility = if (showBottomflight) View.VISIBLE else View.GONE
            }
        })
    }

    /**
     * Call this before using the lists or dates. Until then tripType is 1 and queryFlight is null,
     * so the depart-day getters return -1.
     */
    fun initTrip(activity:FragmentActivity?,tripType:Int,queryFlight:QueryFlightBean?){
        this.activity = activity
        this.tripType = tripType
        this.queryFlight = queryFlight
        // 显示标题
        showTripTitle()
    }

    /**
     * Both labels are first reset to their plain text and colour, then only the one matching
     * sortType is highlighted. -1 and any code other than 0, 1, 4 or 5 leave both plain, yet
     * sortType is still stored. needfilter decides whether a reload follows.
     */
    fun updateSort(needfilter: Boolean, sortType: Int) {
        filterData.sort = sortType
        //点击后恢复初始状态
        binding.tvSortTime.text = ResourceHelper.getAppString(CoreR.string.SortTime)
        binding.tvSortTime.setTextColor(ContextCompat.getColor(context, WidgetR.color.color_text_2))
        binding.tvSortPrice.text = ResourceHelper.getAppString(CoreR.string.SortPrice)
        binding.tvSortPrice.setTextColor(ContextCompat.getColor(context, WidgetR.color.color_text_2))
        //更换筛选条件
        when (sortType) {
            0 -> {
                binding.tvSortTime.text =
                    ResourceHelper.getAppString(CoreR.string.SortDepartureEarlyToLate)
                binding.tvSortTime.setTextColor(
                    ContextCompat.getColor(
                        context,
                        WidgetR.color.color_theme_300
                    )
                )
            }
            1 -> {
                binding.tvSortTime.text =
                    ResourceHelper.getAppString(CoreR.string.SortDepartureLateToEarly)
                binding.tvSortTime.setTextColor(
                    ContextCompat.getColor(
                        context,
                        WidgetR.color.color_theme_300
                    )
                )
            }
            4 -> {
                binding.tvSortPrice.text = ResourceHelper.getAppString(CoreR.string.SortPriceLowToHigh)
                binding.tvSortPrice.setTextColor(
                    ContextCompat.getColor(
                        context,
                        WidgetR.color.color_theme_300
                    )
                )
            }
            5 -> {
                binding.tvSortPrice.text =
                    ResourceHelper.getAppString(CoreR.string.SortPriceHighToLow)
                binding.tvSortPrice.setTextColor(
                    ContextCompat.getColor(
                        context,
                        WidgetR.color.color_theme_300
                    )
                )
            }
            else -> {

            }
        }

        if (needfilter) {
            requestFlights(tripType)
        }
    }

    /**
     * 第一程 显示为-- 去程; -- 第二程显示为回程--
     */
    fun showTripTitle(){
        // Any value other than 1 shows the return title.
        binding.tvTripType.text =
                if (tripType == 1) ResourceHelper.getAppString(CoreR.string.Going) else ResourceHelper.getAppString(CoreR.string.Return)
    }

    /**
     * 显示空页面
     */
    fun showEmptyView() {
        // Does nothing beyond updateEmptyState, so the empty view stays hidden while the list has
        // items.
        updateEmptyState()
    }

    /**
     * 根据列表数据显示或隐藏空页面
     */
    fun updateEmptyState() {
        binding.nullData.title.text = ResourceHelper.getAppString(CoreR.string.NoAvailableFlight)
        binding.nullData.value.text = ResourceHelper.getAppString(CoreR.string.NoAvailableFlightDesc)
        // Depends only on the adapter's list size, so call this after data is set.
        binding.nullData.layout.visibility =
            if (flightItemAdapter.data.size == 0) View.VISIBLE else View.GONE
    }

    /**
     * Opens only when the activity is set and filterData has filter options; otherwise a tap does
     * nothing. On confirm the chosen filters go into filterData, the badge updates and the current
     * leg reloads.
     */
    fun showFilterDialog() {
        val filterList: List<FilterEntity> = filterData.filterList ?: mutableListOf()
        activity?.run {
            if (filterList.isNotEmpty()) {
                FlightFilterDialog(this) { bean ->
                    filterData.refreshData(bean)
                    updateFilterCount()
                    requestFlights(tripType)
                }
                        .setDialogTitle(
                                ResourceHelper.getAppString(
                                        if (tripType == 1)
                                            CoreR.string.GoingFilter
                                        else
                                            CoreR.string.ReturnFilter
                                )
                        )
                        .showWithFilter(filterData)
            }
        }
    }


    /**
     * 清空列表, 准备重新加载
     *
     */
    fun showLoading() {
        // Clears the list before a first-page load and resets page to 1. The selection is cleared
        // too, so the bottom price shows "--" until results arrive.
        page = 1
        flightItemAdapter.setNewData(mutableListOf())
        binding.nullData.layout.visibility = View.GONE
        // 清空选中的航班, 底部机票价格显示为"--"
        updateSelectedFlight(null)
    }

    /**
     * 回复至默认状态
     */
    fun resetState() {
        // Unlike showLoading, this also refreshes the badge and clears the sort labels with -1,
        // without a reload. It does not itself clear filterData's filters; the badge shows
        // whatever filterData still holds.
        page = 1
        flightItemAdapter.setNewData(mutableListOf())
        binding.nullData.layout.visibility = View.GONE
        updateFilterCount()
        updateSelectedFlight(null)
        updateSort(false, -1)
    }

    /**
     * 刷新筛选数量的展示
     */
    fun updateFilterCount(){
        // 获取筛选条件数量
        val count = filterData.getFilterCount()
        // 筛选数量
        binding.tvFilterCount.text = count.toString()
        // The badge is hidden at zero filters rather than showing 0.
        binding.tvFilterCount.visibility = if (count > 0) View.VISIBLE else View.GONE
    }

    /**
     * 更新选中的机票信息
     */
    fun updateSelectedFlight(flightInfo: FlightInfoEntity?) {
        // The bar is hidden here and shown again only by the scroll listener's next check.
        selectedFlight = flightInfo
        binding.llSelectInfo.visibility = View.GONE
        ImageLoader.getInstance().withContext(context).loadUrl(
                binding.ivSelectAir,
                flightInfo?.airLineLogoUrl
        )
        binding.tvSelectFlightInfo.text = flightInfo?.buildRoundTripInfoShow() ?: ""

        // 第一程不显示+ -; 第二程显示差价 +xxx 或 -xxx
        val price = flightInfo?.roundTripPrice ?: 0.0
        // A price of exactly 0 counts as "+".
        val add = if (price >= 0) "+" else "-"
        // A null flight shows "--". The outbound leg shows the plain price, and the return leg
        // shows a signed difference built from the absolute value. For example, -30.0 gives "-"
        // plus formatPrice(30.0), and 50.0 gives "+" plus formatPrice(50.0).
        binding.tvSelectPrice.text =
                if (flightInfo == null)
                    "--"
                else
                    if (tripType == 1) TravelUtils.formatPrice(price) else add + TravelUtils.formatPrice(
                            if (price >= 0) price else -price
                    )

        // Hands the chosen flight number, or null, to the adapter.
        flightItemAdapter.setFlightNo(flightInfo?.flightNo)
        // Fires after the views are updated, so the listener sees the new selectedFlight through
        // getSelectedFlightInfo.
        onRefreshSelectFlightInfo?.invoke()
    }

    /**
     * 显示日期选择
     */
    fun showDatePicker() {
        // Both legs are edited in one pick whatever this component's tripType is. The base time is
        // leg 1's depart day and the preselected time is leg 2's. The handler writes the start
        // date to segment 1 and the end date to segment 2.
        CalendarController.getInstance()
            .reset()
            .setStartTime(-1)
            .setBaseTime(getDepartDay(1))
            .setSelectedTime(getDepartDay(2))
            .setSingleChoice(true)
            .setHandler { startDate, endDate ->
                queryFlight?.setQuerySegmentDateIndex(1,startDate.timeInMillis)
                queryFlight?.setQuerySegmentDateIndex(2,endDate.timeInMillis)
                // Always uses the API callback, even when a searchKey is set.
                apiFilterRequest?.invoke()
            }
            .show(activity, 1)
    }

    /**
     * 通过接口重新查询的回调
     */
    var apiFilterRequest: VoidAction? = null

    fun getSelectedFlightInfo() = selectedFlight

    /**
     * 显示顶部日期列表
     */
    fun showDateList(
            dateList: MutableList<Long>,
            curDatePosition: Int
    ) {
        // Replaces the strip's dates; the highlighted item is the one matching getDepartDay, not
        // curDatePosition.
        datePickAdapter.setNewData(dateList)
        // The scroll is posted with a 200 ms delay instead of being run at once after the new data
        // is set.
        postDelayed({
            centerLayoutManager.smoothScrollToPosition(
                binding. rvDate,
                    RecyclerView.State(),
                    curDatePosition
            )
        }, 200)
    }

    /**
     * 适配器的列表
     */
    fun getAdapterData(): MutableList<FlightInfoEntity> {
        return flightItemAdapter.data
    }

    /**
     * 当前的筛选条件
     */
    fun getfilterData(): FlightFilterBean {
        // Returns the live instance, so changes by the caller affect later requests and badge
        // counts.
        return filterData
    }

    /**
     * 设置往返程的筛选条件
     */
    fun applyFilter(flightAddInfo: FlightRoundTripFilterInfoEntity?) {
        // Loads filter and sort state from a round-trip result and refreshes the badge and sort
        // labels without a reload.
        filterData.setFlightFilter(flightAddInfo)
        updateFilterCount()

        // 修改排序条件
        updateSort(false, filterData.sort)
    }

    // 根据返回结果在判断是选择首位机票还是地址传入机票自动选择
    fun onQueryResult(
            flightNo: String?,
            flightResult: FlightRoundTripQueryResult,
            pageIndex: Int
    ) {
        // Page 1 replaces the list; higher pages are appended to the adapter's current data.
        page = pageIndex
        val flights = flightResult.Flights ?: mutableListOf()
        val totalList = mutableListOf<FlightInfoEntity>()
        if (pageIndex > 1) {
            totalList.addAll(flightItemAdapter.data)
            flightItemAdapter.loadMoreModule.loadMoreComplete()
        }
        totalList.addAll(flights)
        // 设置数据, 返回选中航班的位置
        val selectedFlightPostion = flightItemAdapter.setDatas(totalList,flightNo)
        // A page of 20 flights may have more after it; a shorter one is the last.
        if (flights.size < 20) flightItemAdapter.loadMoreModule.loadMoreEnd(false)
        // The returned position is used both as an index into the combined list and against its
        // size. A match at position 0 is skipped here and falls through to the first-page branch,
        // which picks flights[0] anyway.
        if (StringUtils.isNotEmpty(flightNo) && selectedFlightPostion > 0 && totalList.size > selectedFlightPostion) {
            updateSelectedFlight(totalList[selectedFlightPostion])
            //置顶后向后再显示2条数据
            val scrollTop = if (selectedFlightPostion > 2) (selectedFlightPostion - 2) else 0
            binding.rvFlights.scrollToPosition(if (totalList.size > scrollTop ) scrollTop else selectedFlightPostion)
        } else if (pageIndex == 1 && flights.size > 0) {
            updateSelectedFlight(flights[0])
        }
        updateEmptyState()
    }

    /**
     * 显示/隐藏加载中
     */
    fun setLoading(show:Boolean){
        // Only toggles the loading overlay; it does not touch the list or page.
        binding.llLoading.visibility = if (show) View.VISIBLE else View.GONE
    }

    /**
     * 机票查询条件发生切换, 或者筛选条件变更回调
     */
    fun requestFlights(tripType:Int) {
        // This routing is shared by the sort toggles, the filter dialog and outbound selection.
        if (StringUtils.isNotEmpty(filterData.searchKey)) {
            onFilterWebDataFlights?.invoke(tripType)
        } else {
            apiFilterRequest?.invoke()
        }
    }

    /**
     * 根据当前机票的类型, 查找当前的出发时间
     */
    fun getDepartDay(tripType:Int = this.tripType):Long{
        // Returns -1 when there is no query or no segment for the leg; callers compare against
        // -1L.
        return queryFlight?.getQuerySegment(tripType)?.departDay ?: -1
    }

    /**
     * 根据当前机票的类型, 查找前一程的出发时间
     */
    fun getDepartDayBefore(tripType:Int = this.tripType):Long{
        // For leg 1 this looks up segment 0, and -1 comes back when the lookup gives null.
        return queryFlight?.getQuerySegment(tripType - 1)?.departDay ?: -1
    }

    /**
     * 根据当前机票的类型, 查找后一程的出发时间
     */
    fun getDepartDayAfter(tripType:Int = this.tripType):Long{
        // A -1 result makes onDateSelected skip the later-leg check.
        return queryFlight?.getQuerySegment(tripType + 1)?.departDay ?: -1
    }

    //顶部日期适配器
    inner class DateItemAdapter(data: MutableList<Long>) :BaseQuickAdapter<Long, BaseViewHolder>(R.layout.p_adapter_date_item_type_2, data) {
        override fun convert(holder: BaseViewHolder, item: Long) {
            // 日期早于前一程的日期时置灰
            val earlier = DateHelper.isDayAfter(getDepartDayBefore(), item)
            holder.setText(R.id.tv_date, DateHelper.formatLocalized(item, "MM-dd"))
                    .setText(R.id.tv_week, DateUtils.weekdayOfMillis(item))
            //选中状态
            if (DateHelper.isSameDay(getDepartDay(), item)) {
                // The current leg's depart day gets the underline and theme colour, whatever the
                // greying test says.
                holder.setVisible(R.id.v_line_bottom, true)
                        .setTextColor(R.id.tv_date, ContextCompat.getColor(context, WidgetR.color.color_theme_300))
                        .setTextColor(R.id.tv_week, ContextCompat.getColor(context, WidgetR.color.color_theme_300))
            } else {
                holder.setVisible(R.id.v_line_bottom, false)
                        .setTextColor(R.id.tv_date, ContextCompat.getColor(
                                context,
                                if (earlier)
                                    WidgetR.color.gray_5
                                else
                                    WidgetR.color.color_hs_600
                        ))
                        .setTextColor(R.id.tv_week, ContextCompat.getColor(
                                context,
                                if (earlier)
                                    WidgetR.color.gray_5
                                else
                                    WidgetR.color.color_hs_600
                        ))
            }
        }
    }

    /**
     * 当前日期切换回调, 需要判断日期是否可以选择
     */
    fun onDateSelected(curDate:Long){
        // Both bounds come from the neighbouring legs of the shared query. For leg 1 the later
        // bound is leg 2's date, and for leg 2 the earlier bound is leg 1's.
        val departBefore = getDepartDayBefore()
        val departAfter = getDepartDayAfter()
        // 选择的日期早于前一程的日期时不处理
        val dayAfter = DateHelper.isDayAfter(departBefore,curDate)
        if (dayAfter) return
        // 再一次判断后一程的日期问题
        if(departAfter != -1L){
            // When the date falls after the later leg's date, the calendar opens so both dates can
            // be chosen together, and nothing is stored.
            if (DateHelper.isDayAfter(curDate,departAfter)){
                // 当前日期晚于后一程的日期, 打开日历重新选择
                showDatePicker()
                return
            }
        }
        queryFlight?.setQuerySegmentDateIndex(tripType,curDate)
        // Reloads through the API callback even when filterData has a searchKey.
        apiFilterRequest?.invoke()
    }
}
