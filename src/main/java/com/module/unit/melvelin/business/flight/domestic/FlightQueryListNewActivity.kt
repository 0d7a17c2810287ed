/*
 * Shows the flight list for one segment of a domestic trip and lets the user change its date,
 * sort, filter, page through results and open a flight's cabin details. The search state is the
 * QueryFlightBean stored in SPUtil under "FlightQueryInfo". Every date change writes it back there
 * and runs the query again. initData reads the segment index from the intent and builds the header
 * views, then onRefresh asks the presenter for flights. Results come back through the contract
 * callbacks: getFlightsSuccess, setDateSuccess and showRemind. buildDateHeadView must run before
 * datePickAdapter is first used, because the adapter attaches itself to rvDate only when it is
 * created.
 */
package com.module.unit.melvelin.business.flight.domestic

import android.app.Activity
import android.content.Intent
import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.base.app.core.model.entity.flight.QueryFlightBean
import com.base.app.core.model.entity.flight.QueryFlightSegmentBean
import com.base.app.core.model.entity.flight.domestic.FilterEntity
import com.base.app.core.model.entity.flight.domestic.FlightInfoEntity
import com.base.app.core.model.entity.flight.domestic.FlightQueryResult
import com.base.app.core.model.entity.flight.domestic.SelectedFlightBean
import com.base.app.core.model.entity.rank.TravelRankResult
import com.base.app.core.model.entity.remind.RemindResult
import com.base.app.core.model.params.flight.SelectedBaseFlightParams
import com.base.app.core.model.params.flight.domestic.FlightQueryCabinParams
import com.base.app.core.model.params.flight.domestic.FlightQueryFilterParams
import com.base.app.core.util.HsUtil
import com.base.app.core.util.HsViewTools
import com.base.app.core.widget.calendar.CalendarPicker
import com.base.app.core.widget.calendar.util.DateTools
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnLoadMoreListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.custom.util.ClickDelayUtils
import com.custom.util.ResUtils
import com.custom.util.StrUtil
import com.lib.app.core.base.activity.BaseMvpActy
import com.lib.app.core.tool.JSONTools
import com.lib.app.core.tool.SPUtil
import com.lib.app.core.tool.ToastUtils
import com.lib.app.core.tool.view.CenterLayoutManager
import com.module.unit.common.widget.dialog.TravelRankDialog
import com.module.unit.melvelin.R
import com.module.unit.melvelin.business.flight.adapter.FlightItemNewAdapter
import com.module.unit.melvelin.databinding.ActyFlightQueryListBinding
import com.module.unit.melvelin.dialog.flight.FlightFilterConditionDialog
import com.module.unit.melvelin.mvp.contract.flight.domestic.FlightQueryListContract
import com.module.unit.melvelin.mvp.presenter.flight.domestic.FlightQueryListPresenter
import com.module.unit.melvelin.util.JudgeUtil
import com.base.app.core.R as BaseR
import com.custom.widget.R as WidgetR
import com.lib.app.core.R as LibR

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Acts as the view side of FlightQueryListContract. It handles clicks, pull-to-refresh and
 * load-more itself, and the presenter reports back through the overridden success and failure
 * methods.
 */
class FlightQueryListNewActivity:
    BaseMvpActy<ActyFlightQueryListBinding, FlightQueryListPresenter>(R.layout.acty_flight_query_list),
    View.OnClickListener, SwipeRefreshLayout.OnRefreshListener,
    OnLoadMoreListener, FlightQueryListContract.View {

    /**
     * Index of the segment shown on this screen. The previous segment is read at curSegmentIndex -
     * 1 and the next at curSegmentIndex + 1, and the header tag shows it as "n. ".
     */
    internal var curSegmentIndex = 0
    /**
     * Page of the current result set. It is reset to 1 by refresh and filtering, set from the
     * presenter's callback, and load-more asks for pageIndex + 1.
     */
    private var pageIndex = 0
    /**
     * Key returned with each result and sent back in FlightQueryFilterParams, so filter and paging
     * requests act on the same search.
     */
    private var searchKey: String? = null
    private var rvDate: RecyclerView? = null

    /**
     * Sort code. 0 is earliest departure, 1 latest departure, 4 lowest price and 5 highest price.
     * Any other value, such as the -1 set by onRefresh, leaves both sort controls neutral.
     */
    internal var filterSort = 0
    /**
     * Filter options returned by the server, replaced by the dialog's choices and passed on to the
     * cabin query.
     */
    internal var filterList: MutableList<FilterEntity>? = null
    /**
     * Direct-flight filter taken from the server's directFlyFilter, or from the filter dialog.
     */
    private var filterOnly: FilterEntity? = null
    /**
     * Bounds on selectable dates. A value of 0 means no bound on that side.
     */
    private var oaStartDate = 0L
    private var oaEndDate = 0L

    private var centerLayoutManager: CenterLayoutManager? = null
    internal var llHeadFlightContainer: LinearLayout? = null
    private var llheadRemindContainer: LinearLayout? = null
    internal val llEmpty: LinearLayout by bindView(R.id.ll_empty)
    private val vEmpty: View by bindView(R.id.v_empty)
    private val tvEmptyTitle: TextView by bindView(BaseR.id.tv_empty_title)
    private val tvEmptyResult: TextView by bindView(BaseR.id.tv_empty_message)
    /**
     * Created on first use, which is setDataPickAdapter. If rvDate were still null at that moment,
     * the adapter would never be attached.
     */
    private val datePickAdapter: DateItemAdapter by lazy {
        DateItemAdapter(ArrayList<Long>()).apply {
            setOnItemClickListener { adapter, view, position ->
                if (ClickDelayUtils.isFastDoubleClick()) return@setOnItemClickListener
                val mDatePick = adapter.getItem(position) as Long?
                if (mDatePick != null) {
                    // A tapped date is accepted only when it is not before oaStartDate (if set),
                    // not after oaEndDate (if set) and not before lastDateDay. For example, if the
                    // previous segment departs on the 10th, tapping the 9th does nothing.
                    // DateItemAdapter greys out dates with the same test.
                    if (!(oaStartDate > 0 && DateTools.isGreaterThanDay(oaStartDate, mDatePick)) &&
                        !(oaEndDate > 0 && DateTools.isGreaterThanDay(mDatePick, oaEndDate)) &&
                        !DateTools.isGreaterThanDay(lastDateDay, mDatePick)
                    ) {
                        // A date later than the next segment's departure is refused with a toast.
                        // On the first leg of a round trip it instead opens the calendar in range
                        // mode, so both dates can move together.
                        if (nextDateDay != -1L && DateTools.isGreaterThanDay(mDatePick, nextDateDay)) {
                            if (isRoundTrip) {
                                selectDate()
                            } else ToastUtils.showShort(BaseR.string.TheCurDatCanExcTheNexTriDatPleGoBacToTheHomPagToModify)
                            return@setOnItemClickListener
                        }
                        // Stores the new date for this segment, then reQueryFlight saves the bean
                        // and reloads dates and flights.
                        queryFlight.setQuerySegmentDateIndex(curSegmentIndex, mDatePick)
                        reQueryFlight()
                    }
                }
            }
            rvDate?.setAdapter(this)
        }
    }
    /**
     * The first access, which is addHeaderView in initData, sets up the flights RecyclerView and
     * attaches load-more to this activity.
     */
    private val flightItemAdapter: FlightItemNewAdapter by lazy {
        FlightItemNewAdapter(ArrayList()).apply {
            loadMoreModule.setOnLoadMoreListener(this@FlightQueryListNewActivity)
            setOnItemClickListener { adapter, view, position ->
                if (ClickDelayUtils.isFastDoubleClick()) return@setOnItemClickListener
                skipCabinDetail(getItem(position))
            }
            binding.rvFlights.layoutManager = LinearLayoutManager(context)
            binding.rvFlights.setNestedScrollingEnabled(false)
            binding.rvFlights.setAdapter(this)
        }
    }

    /**
     * Shared search state, loaded with an empty QueryFlightBean as the default. reQueryFlight
     * saves it back under the same key.
     */
    internal val queryFlight: QueryFlightBean by lazy { SPUtil.get("FlightQueryInfo", QueryFlightBean()) }

    override fun createBinding(): ActyFlightQueryListBinding = ActyFlightQueryListBinding.inflate(layoutInflater)

    override fun createPresenter(): FlightQueryListPresenter = FlightQueryListPresenter()

    /**
     * True only on segment 1 when the segment type is 1. This switches date handling to
     * return-date range mode.
     */
    private val isRoundTrip: Boolean
        get() = curSegmentIndex == 1 && queryFlight.getSegmentType() == 1

    /**
     * Departure day of this segment, or -1 when the segment is missing.
     */
    private val curDateDay: Long
        get() {
            val querySegment = curQuerySegment
            return querySegment?.departDay ?: -1L
        }

    /**
     * Earliest day the user may pick. This is the previous segment's departure, or oaStartDate
     * when there is no previous segment.
     */
    private val lastDateDay: Long
        get() {
            val lastQuerySegment = queryFlight.getQuerySegment(curSegmentIndex - 1)
            var lastDay = if (lastQuerySegment != null) lastQuerySegment.departDay else oaStartDate
            // On segment 2, a later oaStartDate wins over the previous day. For example, if the
            // previous leg is on the 5th and oaStartDate is the 8th, the result is the 8th.
            if (curSegmentIndex == 2 && lastQuerySegment != null && oaStartDate > 0 && DateTools.isGreaterThanDay(
                    oaStartDate,
                    lastDay
                )
            ) lastDay = oaStartDate
            return lastDay
        }

    /**
     * Departure day of the next segment, or -1 when there is none. It caps date choices and
     * becomes the return date in cabin params.
     */
    internal val nextDateDay: Long
        get() {
            val nextQuerySegment = queryFlight.getQuerySegment(curSegmentIndex + 1)
            return nextQuerySegment?.departDay ?: -1L
        }

    private val curQuerySegment: QueryFlightSegmentBean?
        get() = queryFlight.getQuerySegment(curSegmentIndex)

    /**
     * Flight chosen for the previous segment. It is sent with the flight query and with the cabin
     * request.
     */
    internal val lastSelectedFlight: SelectedFlightBean?
        get() = queryFlight.getSelectedFlight(curSegmentIndex - 1)

    override fun initData() {
        // Defaults to segment 1 when the intent carries no index.
        curSegmentIndex = intent.getIntExtra("segmentIndex", 1)
        oaStartDate = queryFlight.getOAStartDate(curSegmentIndex)
        oaEndDate = queryFlight.getOAEndDate(curSegmentIndex)
        val routeType = queryFlight.routeType
        queryFlight.removeSelectFlightIndex(curSegmentIndex)
        binding.tvTagTitle.setText("$curSegmentIndex. ")
        // The numbered tag shows only for route type 2, and route type 1 gets its own arrow icon.
        binding.tvTagTitle.setVisibility(if (routeType == 2) View.VISIBLE else View.GONE)
        binding.ivTagTitle.setImageResource(if (routeType == 1) LibR.mipmap.arrow_trip_type_5 else LibR.mipmap.arrow_trip_type_3)
        val segmentBean = curQuerySegment
        binding.tvDepartCity.setText(segmentBean?.getCityName(1))
        binding.tvArriveCity.setText(
            StrUtil.appendTo(
                segmentBean?.getCityName(2),
                queryFlight.changeTitleKey
            )
        )
        binding.ibvTravelStandard.setVisibility(HsUtil.getVisibility(queryFlight.travelType))
        // Adding this header creates flightItemAdapter and assigns rvDate and the head containers,
        // which the lines below and later callbacks use.
        flightItemAdapter.addHeaderView(buildDateHeadView())
        val querySegmentList = queryFlight.querySegmentList ?: ArrayList()
        llHeadFlightContainer?.removeAllViews()
        if (querySegmentList.size > 0) {
            // Adds one summary row for each segment that already has a selected flight.
            for (segment in querySegmentList) {
                if (segment?.selectedFlight != null) llHeadFlightContainer?.addView(
                    buildHeadFlightView(
                        segment,
                        routeType
                    )
                )
            }
        }
        // After 500 ms, on the main thread, pads the empty view down by the flight header's height
        // so the empty message sits below the header. The height is read after the wait rather
        // than straight away.
        launch(Dispatchers.IO) {
            delay(500)
            withContext(Dispatchers.Main) {
                llEmpty.setPadding(
                    0, llHeadFlightContainer?.height ?: 0, 0, 0
                )
            }
        }
        // Starts the flight query. setDateList asks for the date strip, which comes back in
        // setDateSuccess.
        onRefresh()
        mPresenter.setDateList(curDateDay)
    }

    override fun initEvent() {
        super.initEvent()
        // Empty views and the bottom sort and filter bar stay hidden until the first result
        // decides their visibility.
        llEmpty.visibility = View.GONE
        vEmpty.visibility = View.GONE
        binding.llBottomContainer.visibility = View.GONE
        binding.llTime.setOnClickListener(this)
        binding.llPrice.setOnClickListener(this)
        binding.llScreen.setOnClickListener(this)
        binding.refreshLayout.setOnRefreshListener(this)
        binding.refreshLayout.setColorSchemeResources(WidgetR.color.red_0)
        binding.refreshLayout.setProgressBackgroundColorSchemeResource(WidgetR.color.white)
        binding.refreshLayout.setSize(SwipeRefreshLayout.DEFAULT)
        binding.ibvTravelStandard.setOnClickListener { v: View? ->
            ClickDelayUtils.isFastDoubleClick {
                mPresenter.getFlightTravelStandard(
                    queryFlight
                )
            }
        }
    }

    /**
     * Shows the loading layout in place of the refresh spinner, which onRefresh turns off.
     */
    override fun customloading(isShow: Boolean) {
        binding.llLoading.setVisibility(if (isShow) View.VISIBLE else View.GONE)
    }

    /**
     * Clears the list and asks the presenter to filter from page 1 with the current search key,
     * sort and filters. Unlike onRefresh, it neither runs a new query nor resets the sort.
     */
    private fun filterWebDataFlights() {
        flightItemAdapter.setNewData(ArrayList())
        llEmpty.visibility = View.GONE
        pageIndex = 1
        mPresenter.filterFlights(
            curQuerySegment,
            FlightQueryFilterParams(queryFlight, searchKey, filterSort, filterList, filterOnly),
            pageIndex
        )
    }

    private fun reQueryFlight() {
        // The bean is saved before reloading, so the stored state already holds the new date.
        SPUtil.put("FlightQueryInfo", queryFlight)
        mPresenter.setDateList(curDateDay)
        onRefresh()
    }

    //region 刷新与加载
    override fun onRefresh() {
        // A full reload: it clears the list, resets the page and shows neutral sort labels without
        // requesting anything. The server's sort is applied later in getFlightsSuccess.
        flightItemAdapter.setNewData(ArrayList())
        llEmpty.visibility = View.GONE
        binding.refreshLayout.setRefreshing(false)
        pageIndex = 1
        initSort(false, -1)
        mPresenter.queryFlights(queryFlight, curSegmentIndex, lastSelectedFlight)
    }

    override fun onLoadMore() {
        // Asks for the next page. pageIndex advances only when getFlightsSuccess reports the page
        // that was returned.
        mPresenter.filterFlights(
            curQuerySegment,
            FlightQueryFilterParams(queryFlight, searchKey, filterSort, filterList, filterOnly),
            pageIndex + 1
        )
    }

    override fun onClick(view: View) {
        if (ClickDelayUtils.isFastDoubleClick()) return
        val id = view.id
        if (id == R.id.ll_time) {
            // Time toggles between 0 and 1, and any other state starts at 0. For example, after a
            // price sort of 4, a tap on time gives 0.
            initSort(true, if (filterSort == 0) 1 else 0)
        } else if (id == R.id.ll_price) {
            // Price toggles between 4 and 5, and any other state starts at 4.
            initSort(true, if (filterSort == 4) 5 else 4)
        } else if (id == R.id.ll_screen) {
            // Opens the filter dialog only when the server returned filter options. Its callback
            // stores the choices, tints the filter button when anything is checked, and filters
            // again from page 1.
            if (filterList != null && filterList!!.isNotEmpty()) FlightFilterConditionDialog(
                context as Activity?, filterList, filterOnly
            ) { list: List<FilterEntity?>, o: FilterEntity?, checked: Boolean ->
                filterList = StrUtil.buildList(list)
                filterOnly = o
                val color = ContextCompat.getColor(
                    context, if (checked) WidgetR.color.color_theme_300 else WidgetR.color.color_text_0
                )
                binding.ivScreen.setImageTintList(ColorStateList.valueOf(color))
                binding.tvScreen.setTextColor(color)
                filterWebDataFlights()
            }.build()
        }
    }

    /**
     * Resets both sort controls to neutral, then highlights the one that matches sortType.
     * needfilter is false when only the labels should follow a result, so that no new request is
     * made.
     */
    private fun initSort(needfilter: Boolean, sortType: Int) {
        filterSort = sortType
        binding.ivTime.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(context, WidgetR.color.color_text_0)))
        binding.tvTime.setText(ResUtils.getStr(BaseR.string.Departure))
        binding.tvTime.setTextColor(ContextCompat.getColor(context, WidgetR.color.gray_0))
        binding.ivPrice.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(context, WidgetR.color.color_text_0)))
        binding.tvPrice.setText(ResUtils.getStr(BaseR.string.Price))
        binding.tvPrice.setTextColor(ContextCompat.getColor(context, WidgetR.color.gray_0))
        if (sortType == 0) {
            binding.ivTime.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(context, WidgetR.color.color_theme_300)))
            binding.tvTime.setText(ResUtils.getStr(BaseR.string.DepartureEarliest))
            binding.tvTime.setTextColor(ContextCompat.getColor(context, WidgetR.color.color_theme_300))
        } else if (sortType == 1) {
            binding.ivTime.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(context, WidgetR.color.color_theme_300)))
            binding.tvTime.setText(ResUtils.getStr(BaseR.string.DepartureLatest))
            binding.tvTime.setTextColor(ContextCompat.getColor(context, WidgetR.color.color_theme_300))
        } else if (sortType == 4) {
            binding.ivPrice.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(context, WidgetR.color.color_theme_300)))
            binding.tvPrice.setText(ResUtils.getStr(BaseR.string.PriceLowest))
            binding.tvPrice.setTextColor(ContextCompat.getColor(context, WidgetR.color.color_theme_300))
        } else if (sortType == 5) {
            binding.ivPrice.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(context, WidgetR.color.color_theme_300)))
            binding.tvPrice.setText(ResUtils.getStr(BaseR.string.PriceHighest))
            binding.tvPrice.setTextColor(ContextCompat.getColor(context, WidgetR.color.color_theme_300))
        }
        // Only a user tap passes true, so showing a sort from the server does not trigger another
        // request.
        if (needfilter) filterWebDataFlights()
    }

    override fun getFlightTravelStandardSuccess(travelRank: TravelRankResult?) {
        TravelRankDialog(context as Activity?, travelRank).build(1)
    }

    override fun getFlightsSuccess(
        isSearch: Boolean, flightResult: FlightQueryResult, pageIndex: Int
    ) {
        // Takes the page number, search key and filters from the response, so later paging and
        // filtering continue this result.
        this.pageIndex = pageIndex
        searchKey = flightResult.searchKey
        filterList = flightResult.flightFilters
        filterOnly = flightResult.directFlyFilter
        val flightList = ArrayList<FlightInfoEntity>()
        // On later pages the rows already shown are kept, and the new direct flights and then
        // connecting flights are appended after them.
        if (pageIndex > 1) {
            flightList.addAll(flightItemAdapter.data)
            flightItemAdapter.loadMoreModule.loadMoreComplete()
        }
        flightList.addAll(flightResult.flights)
        flightList.addAll(flightResult.connectingFlightList)
        flightItemAdapter.setNewData(flightList)
        // A page whose direct flights number other than 20 ends load-more. For example, 20 flights
        // may be followed by more, while 13 ends it. The check applies only when the list is not
        // empty.
        if (flightResult.flights.size != 20 && flightItemAdapter.data.size > 0) flightItemAdapter.loadMoreModule.loadMoreEnd()
        // The empty message shows only when neither direct nor connecting flights are present. The
        // server's no-match tip replaces the default text when one is given.
        llEmpty.visibility =
            if (flightItemAdapter.data.size == 0) View.VISIBLE else View.GONE
        tvEmptyTitle.text = ResUtils.getStr(BaseR.string.NoAvailableFlight)
        tvEmptyResult.text =
            if (StrUtil.isEmpty(flightResult.noMatchFlightsTip)) ResUtils.getStr(BaseR.string.NoAvailableFlightDesc) else flightResult.noMatchFlightsTip
        flightItemAdapter.setUseEmpty(true)
        // This local copy hides the field. A null filter list counts as empty, which hides the
        // bottom bar.
        val filterList = flightResult.flightFilters ?: ArrayList()
        binding.llBottomContainer.visibility = HsUtil.getVisibility(filterList.size > 0)
        val color = ContextCompat.getColor(
            context, if (flightResult.filterCount > 0) WidgetR.color.color_theme_300 else WidgetR.color.color_text_0
        )
        binding.ivScreen.setImageTintList(ColorStateList.valueOf(color))
        binding.tvScreen.setTextColor(color)
        // Shows the server's sort without asking for data again.
        initSort(false, flightResult.sort)
    }

    override fun showRemind(remindResult: RemindResult?) {
        llheadRemindContainer?.removeAllViews()
        val remindList = remindResult?.travelTips ?: ArrayList()
        // The spacer and the remind header appear only when there are travel tips. Older tips are
        // removed first.
        vEmpty.visibility = if (remindList.size > 0) View.VISIBLE else View.GONE
        if (remindList.size > 0) llheadRemindContainer?.addView(
            HsViewTools.buildHeadRemindViewNew(context as Activity?, remindResult)
        )
    }

    override fun getFlightsFailed(isLoadMore: Boolean) {
        // Only a failed load-more changes the UI. A failed first page leaves the current list and
        // views unchanged.
        if (isLoadMore) flightItemAdapter.loadMoreModule.loadMoreFail()
    }

    override fun setDateSuccess(dateList: MutableList<Long>?, curDatePostion: Int) {
        setDataPickAdapter(dateList, curDatePostion)
    }

    /**
     * 头部航班信息
     */
    private fun buildHeadFlightView(queryFlightBean: QueryFlightSegmentBean, routrType: Int): View {
        // Inflated without a parent. The caller adds it to llHeadFlightContainer.
        val rootView =
            LayoutInflater.from(context).inflate(R.layout.view_flight_query_head, null)
        val tvTag = rootView.findViewById<TextView>(R.id.tv_tag)
        val tvFlightInfo = rootView.findViewById<TextView>(R.id.tv_flight_info)
        tvTag.setText(HsUtil.getRouteName(routrType, queryFlightBean.segmentIndex))
        tvFlightInfo.setText(queryFlightBean.selectedFlight.getSegmentHeadInfo())
        return rootView
    }

    /**
     * Assigns rvDate, llheadRemindContainer and llHeadFlightContainer. These stay null until this
     * runs, so the calls on them elsewhere do nothing before then.
     */
    private fun buildDateHeadView(): View {
        val rootView =
            LayoutInflater.from(context).inflate(R.layout.layout_date_head_new, null)
        rvDate = rootView.findViewById(R.id.rv_date)
        llheadRemindContainer = rootView.findViewById(R.id.ll_head_remind_container)
        llHeadFlightContainer = rootView.findViewById(R.id.ll_head_flight_container)
        val llMoreDate = rootView.findViewById<LinearLayout>(R.id.ll_more_date)
        centerLayoutManager = CenterLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        rvDate?.setLayoutManager(centerLayoutManager)
        llMoreDate.setOnClickListener {
            ClickDelayUtils.isFastDoubleClick { selectDate() }
        }
        return rootView
    }

    /**
     * The current day gets a red background and white text. Any other day is greyed out when it
     * falls outside the same range that the click handler rejects.
     */
    private inner class DateItemAdapter(data: MutableList<Long>?) :
        BaseQuickAdapter<Long, BaseViewHolder>(R.layout.adapter_date_item_new, data) {
        override fun convert(holder: BaseViewHolder, item: Long) {
            val mDate =
                DateTools.convertToStr(item, "MM-dd")
            val mWeek = DateTools.getWeekStr(item)
            val title =
                if (this@FlightQueryListNewActivity.queryFlight != null) this@FlightQueryListNewActivity.queryFlight.getDateMdTitle(
                    curSegmentIndex, item, curDateDay, mDate
                ) else mDate
            holder.setText(R.id.tv_date, title).setText(R.id.tv_week, mWeek)
            if (DateTools.isSameDay(
                    curDateDay,
                    item
                )
            ) holder.setBackgroundResource(
                R.id.ll_date_container, BaseR.drawable.bg_red_300_r_4
            ).setTextColor(
                R.id.tv_date, ContextCompat.getColor(context, WidgetR.color.white)
            ).setTextColor(
                R.id.tv_week, ContextCompat.getColor(context, WidgetR.color.white)
            ) else {
                val checkEnable = (oaStartDate > 0 && DateTools.isGreaterThanDay(oaStartDate, item)) ||
                        (oaEndDate > 0 && DateTools.isGreaterThanDay(item, oaEndDate)) ||
                        DateTools.isGreaterThanDay(lastDateDay, item)
                holder.setBackgroundResource(R.id.ll_date_container, WidgetR.color.transparent)
                    .setTextColor(
                        R.id.tv_date,
                        ContextCompat.getColor(context, if (checkEnable) WidgetR.color.gray_5 else WidgetR.color.color_hs_600)
                    ).setTextColor(
                        R.id.tv_week, ContextCompat.getColor(
                            context, if (checkEnable) WidgetR.color.gray_5 else WidgetR.color.color_hs_600
                        )
                    )
            }
        }
    }

    private fun setDataPickAdapter(dateList: MutableList<Long>?, curDatePostion: Int) {
        // After the new dates are loaded, the strip scrolls smoothly so the current date's
        // position is centered.
        datePickAdapter.setNewData(dateList)
        centerLayoutManager?.smoothScrollToPosition(rvDate, RecyclerView.State(), curDatePostion)
    }

    internal fun selectDate() {
        // The calendar runs from lastDateDay to oaEndDate. A single pick after the next segment's
        // day is refused, and any other pick updates this segment and reloads.
        CalendarPicker.getInstance().initCalendar().setStartDate(lastDateDay).setEndDate(oaEndDate)
            .setCurDate(curDateDay).setStartBackDate(queryFlight.oaStartBackDate)
            .setEndBackDate(queryFlight.oaEndBackDate)
            .setOnCalendarItemSelectListener { calendar ->
                if (nextDateDay != -1L && DateTools.isGreaterThanDay(
                        calendar.timeInMillis,
                        nextDateDay
                    )
                ) {
                    ToastUtils.showShort(BaseR.string.TheCurDatCanExcTheNexTriDatPleGoBacToTheHomPagToModify)
                    return@setOnCalendarItemSelectListener
                }
                queryFlight.setQuerySegmentDateIndex(
                    curSegmentIndex, calendar.timeInMillis
                )
                reQueryFlight()
            }.setLeaveDate(if (isRoundTrip) nextDateDay else 0L).setRoundTrip(
                isRoundTrip
            ).setOnCalendarRangeChooseListener { calendarStart, calendarEnd ->
                queryFlight.setQuerySegmentDateIndex(
                    curSegmentIndex, calendarStart.timeInMillis
                )
                queryFlight.setQuerySegmentDateIndex(
                    curSegmentIndex + 1, calendarEnd.timeInMillis
                )
                reQueryFlight()
            }.show((this as FragmentActivity), 1)
    }

    override fun skipCabinDetail(selectedFlight: FlightInfoEntity?) {
        val curQuerySegment = curQuerySegment
        // Does nothing unless both a flight and the current segment exist.
        if (selectedFlight == null || curQuerySegment == null) return
        // Builds the request inside the callback passed to JudgeUtil.judgeNearTime, together with
        // the flight's departure time.
        JudgeUtil.judgeNearTime(context as Activity, selectedFlight.departDateTime, {
            selectedFlight.authorizationCode = queryFlight.oaAuthCode
            val cabinParams =
                FlightQueryCabinParams(queryFlight, selectedFlight, filterList)
            // Carries over the current sort, the airport codes and the date, so the detail screen
            // queries the same leg.
            cabinParams.sort = filterSort
            cabinParams.departCode = curQuerySegment.getCode(1)
            cabinParams.arrivalCode = curQuerySegment.getCode(2)
            cabinParams.departDate = DateTools.forYMD(curQuerySegment.departDay)
            val lastFlight = lastSelectedFlight
            if (lastFlight != null) {
                cabinParams.lastSelectedFlight =
                    SelectedBaseFlightParams(lastFlight)
            }
            val backDate = nextDateDay
            // nextDateDay is -1 when there is no next segment, so a return date is sent only when
            // one exists.
            if (backDate > 0) {
                cabinParams.backDepartDate = DateTools.forYMD(backDate)
            }
            val intent = Intent(
                context, FlightQueryDetailsNewActivity::class.java
            )
            // The flight and the cabin params travel as JSON, and segmentIndex tells the detail
            // screen which leg it belongs to.
            intent.putExtra("flightInfo", JSONTools.objectToJson(selectedFlight))
            intent.putExtra("queryCabinInfo", JSONTools.objectToJson(cabinParams))
            intent.putExtra("segmentIndex", curSegmentIndex)
            startActivity(intent)
        }, 1)
    }
}
