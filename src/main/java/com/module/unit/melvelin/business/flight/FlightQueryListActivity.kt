/*
 * Shows the flight search results for one segment of a multi-segment trip, with a date strip, sort
 * and filter controls and paged loading. initData loads the query from SPUtil under "FlightQuery",
 * adds header rows for flights already chosen on other segments plus the date header, then calls
 * onRefresh, which asks the presenter for a full search. The presenter reports back through
 * getFlightsSuccess, setDateSuccess and showRemind. Sorting, filtering and load-more go through
 * presenter.filterFlights using the searchKey, filters and sort code from the last result. Picking
 * a date writes it into flightQuery, saves it and queries again; tapping a flight opens
 * FlightQueryDetailsActivity with JSON extras.
 */
package com.module.unit.melvelin.business.flight

import android.app.Activity
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.base.app.core.model.entity.flight.FilterEntity
import com.base.app.core.model.entity.flight.FlightInfoEntity
import com.base.app.core.model.entity.flight.FlightQueryResult
import com.base.app.core.model.entity.flight.QueryFlightBean
import com.base.app.core.model.entity.flight.QueryFlightSegmentBean
import com.base.app.core.model.entity.flight.SelectedFlightBean
import com.base.app.core.model.entity.rank.TravelRankResult
import com.base.app.core.model.entity.remind.RemindResult
import com.base.app.core.model.params.flight.CabinQueryFilterParams
import com.base.app.core.model.params.flight.FlightQueryFilterParams
import com.base.app.core.model.params.flight.SelectedBaseFlightParams
import com.base.app.core.util.HsUtil
import com.base.app.core.util.HsViewBuild
import com.base.app.core.widget.calendar.CalendarPicker
import com.base.app.core.widget.calendar.util.DateUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnLoadMoreListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.custom.util.ClickDelayUtils
import com.custom.util.ResUtils
import com.lib.app.core.base.activity.BaseMvpActy
import com.lib.app.core.tool.JSONTools
import com.lib.app.core.tool.SPUtil
import com.lib.app.core.tool.ToastUtils
import com.lib.app.core.tool.view.CenterLayoutManager
import com.module.unit.common.widget.dialog.LoadingSpecialDialog
import com.module.unit.common.widget.dialog.TravelRankDialog
import com.module.unit.melvelin.R
import com.module.unit.melvelin.business.flight.adapter.FlightItemNewAdapter
import com.module.unit.melvelin.databinding.ActyFlightQuerylistBinding
import com.module.unit.melvelin.dialog.flight.FlightFilterConditionDialog
import com.module.unit.melvelin.mvp.contract.flight.FlightQueryListContract
import com.module.unit.melvelin.mvp.presenter.flight.FlightQueryListPresenter
import com.module.unit.melvelin.util.JudgeUtil

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Acts as its own click, pull-to-refresh and load-more listener, and as the contract view that the
 * presenter calls back.
 */
class FlightQueryListActivity : BaseMvpActy<ActyFlightQuerylistBinding, FlightQueryListPresenter>(R.layout.acty_flight_querylist)
    , View.OnClickListener, SwipeRefreshLayout.OnRefreshListener, OnLoadMoreListener, FlightQueryListContract.View {

    override fun createBinding(): ActyFlightQuerylistBinding = ActyFlightQuerylistBinding.inflate(layoutInflater)
    override fun createPresenter(): FlightQueryListPresenter = FlightQueryListPresenter()

    private val llEmpty: LinearLayout by bindView(R.id.ll_empty)
    private val tvEmptyResult: TextView by bindView(R.id.tv_message)
    /**
     * Set in buildDateHeadView and null before it runs; datePickAdapter and setDataPickAdapter
     * depend on it.
     */
    private var rvDate: RecyclerView? = null
    /**
     * Set in buildDateHeadView; showRemind does nothing until then.
     */
    private var llheadRemindContainer: LinearLayout? = null
    private var centerLayoutManager: CenterLayoutManager? = null
    /**
     * Working copy of the trip query; date picks change it in place, and reQueryFlight writes it
     * back to SPUtil.
     */
    private var flightQuery: QueryFlightBean? = null
    /**
     * Comes from the "segmentIndex" extra, default 1; the previous and next segments are read at
     * index -1 and +1.
     */
    private var curSegmentIndex = 0
    /**
     * A value of 0 means no lower bound, since every check first tests for a value above 0; the
     * same applies to oaEndDate.
     */
    private var oaStartDate: Long = 0
    private var oaEndDate: Long = 0
    /**
     * Set on the chosen flight and on the cabin query params in skipCabinDetail.
     */
    private var oaAuthCode: String = ""
    /**
     * Taken from the last result and sent back with every filter or load-more request.
     */
    private var searchKey: String? = ""
    /**
     * Last page received; getFlightsSuccess sets it from the presenter's value, so a failed
     * load-more leaves it unchanged.
     */
    private var pageIndex = 0
    /**
     * Toggle for time sorting; onRefresh sets it to true, so the first time tap after a refresh
     * flips it to false and sorts with code 1.
     */
    private var sortTimeBoolean = false
    /**
     * Toggle for price sorting; it is never reset and starts false, so the first price tap uses
     * code 4.
     */
    private var sortPriceBoolean = false
    /**
     * Sort code: 0 earliest departure, 1 latest, 4 lowest price, 5 highest; -1 or any other value
     * highlights neither button.
     */
    private var filterSort = 0
    /**
     * Filter options from the last result; the filter dialog replaces them until the next result
     * overwrites them.
     */
    private var filterList: List<FilterEntity>? = null
    private var filterOnly: FilterEntity? = null
    /**
     * Changed only by a result with isSearch true, and cleared before opening the cabin page.
     */
    private var isUseNewPageStyle = false

    /**
     * Cached travel standard; while null, the top-bar button fetches it with show=true.
     */
    private var travelRank: TravelRankResult? = null

    /**
     * The lazy block attaches the adapter to rvDate on first use, so buildDateHeadView must run
     * before the first date list arrives.
     */
    private val datePickAdapter: DateItemAdapter by lazy {
        val adapter: DateItemAdapter = DateItemAdapter(ArrayList())
        adapter.setOnItemClickListener { adapter1, _, i ->
            if (!ClickDelayUtils.isFastDoubleClick()) {
                //判断是否在可选范围内
                val item: Long = adapter1.getItem(i) as? Long ?: return@setOnItemClickListener
                // Uses the same bounds test as DateItemAdapter.convert: taps before oaStartDate,
                // after oaEndDate or before the previous segment's day are ignored.
                val isBeforeStartDate: Boolean = oaStartDate > 0 && DateUtils.isGreaterThanDay(oaStartDate, item)
                val isAfterEndDate: Boolean = oaEndDate > 0 && DateUtils.isGreaterThanDay(item, oaEndDate)
                if (isBeforeStartDate || isAfterEndDate || DateUtils.isGreaterThanDay(lastDateDay, item)) {
                    return@setOnItemClickListener
                }
                //判断是否在下一程后面
                if (nextDateDay != -1L && DateUtils.isGreaterThanDay(item, nextDateDay)) {
                    if (isRoundTrip) {
                        selectDate()
                    } else {
                        ToastUtils.showShort(com.base.app.core.R.string.TheCurDatCanExcTheNexTriDatPleGoBacToTheHomPagToModify)
                    }
                    return@setOnItemClickListener
                }
                // Saves the day onto the current segment, then reQueryFlight persists it and
                // reloads.
                flightQuery?.setQuerySegmentDateIndex(curSegmentIndex, item)
                reQueryFlight()
            }
        }
        rvDate?.adapter = adapter
        adapter
    }

    /**
     * First used by addHeaderView in initData; that first use also sets up rvFlights and its
     * load-more listener.
     */
    private val flightItemAdapter: FlightItemNewAdapter by lazy {
        val adapter = FlightItemNewAdapter(ArrayList())
        adapter.loadMoreModule.setOnLoadMoreListener(this)
        binding.rvFlights.layoutManager = LinearLayoutManager(context)
        binding.rvFlights.isNestedScrollingEnabled = false
        binding.rvFlights.adapter = adapter
        adapter.setOnItemClickListener { _, _, i ->
            if (ClickDelayUtils.isFastDoubleClick()) return@setOnItemClickListener
            // getItem may return null; skipCabinDetail ignores null.
            skipCabinDetail(adapter.getItem(i))
        }
        adapter
    }

    /**
     * Closing this loading dialog through its listener finishes the whole screen.
     */
    private val loadingSpecial by lazy {
        val dialog = LoadingSpecialDialog(this)
        dialog.setLoadingListener {
            finish()
        }
        dialog.setDialogLabel(1)
        dialog
    }

    /**
     * Shows or hides the custom dialog, and always hides the base loading so only one indicator is
     * visible.
     */
    override fun customloading(isShow: Boolean) {
        if (isShow) {
            loadingSpecial.show()
        } else {
            loadingSpecial.dismiss()
        }
        hideLoading()
    }

    override fun initEvent() {
        super.initEvent()
        llEmpty.visibility = View.GONE
        binding.llTime.setOnClickListener(this)
        binding.llPrice.setOnClickListener(this)
        binding.llScreen.setOnClickListener(this)
        binding.refreshLayout.setOnRefreshListener(this)
        binding.refreshLayout.setColorSchemeResources(com.custom.widget.R.color.red_0)
        binding.refreshLayout.setProgressBackgroundColorSchemeResource(com.custom.widget.R.color.white)
        binding.refreshLayout.setSize(SwipeRefreshLayout.DEFAULT)
        // Top-bar right button: with nothing cached it fetches the standard and shows it on
        // success; otherwise it opens the dialog straight away.
        binding.topBarContainer.setRightClickListener {
            if (travelRank == null) {
                mPresenter.getFlightTravelStandard(true)
            } else {
                TravelRankDialog(context, travelRank).build(1)
            }
        }
    }

    /**
     * True only on the segment at index 1 when the query's segment type is 1.
     */
    private val isRoundTrip:Boolean get() = curSegmentIndex == 1 && flightQuery?.getSegmentType() == 1

    /**
     * -1 when there is no current segment.
     */
    private val curDateDay: Long get() = curQuerySegment?.departDay ?: -1L

    /**
     * Earliest day that can be picked: the previous segment's departure day, or oaStartDate when
     * there is no previous segment. On index 2, if oaStartDate is later than the previous day,
     * oaStartDate is returned instead; for example, previous day the 3rd and oaStartDate the 5th
     * gives the 5th.
     */
    private val lastDateDay: Long get() {
        val lastSegment = flightQuery?.getQuerySegment(curSegmentIndex - 1)
        val day = lastSegment?.departDay ?: oaStartDate
        if (curSegmentIndex == 2 && lastSegment != null && oaStartDate > 0 && DateUtils.isGreaterThanDay(oaStartDate, day)){
            return oaStartDate
        }
        return day
    }
    /**
     * -1 when there is no next segment, and each caller checks for this before comparing.
     */
    private val nextDateDay: Long get() = flightQuery?.getQuerySegment(curSegmentIndex + 1)?.departDay ?: -1L
    private val curQuerySegment: QueryFlightSegmentBean? get() = flightQuery?.getQuerySegment(curSegmentIndex)
    /**
     * Passed to queryFlights and the cabin params so the search knows the flight chosen for the
     * previous segment.
     */
    private val lastSelectedFlight: SelectedFlightBean? get() = flightQuery?.getSelectedFlight(curSegmentIndex - 1)

    /**
     * Steps run in this order: load the query, drop this segment's own selection, add header rows,
     * then the date head, and only then search and build the date list.
     */
    override fun initData() {
        curSegmentIndex = intent.getIntExtra("segmentIndex", 1)
        flightQuery = SPUtil.get("FlightQuery", QueryFlightBean())
        oaAuthCode = flightQuery?.oaAuthCode?:""
        oaStartDate = flightQuery?.getOAStartDate(curSegmentIndex)?:0
        oaEndDate = flightQuery?.getOAEndDate(curSegmentIndex)?:0

        //头部已选航班信息
        val segmentType = flightQuery?.getSegmentType()?:0
        // Runs before the header loop, so the loop builds header rows only from selections that
        // remain after this call.
        flightQuery?.removeSelectFlightIndex(curSegmentIndex)

        // Header rows are added before the date head, so they appear above it in the list.
        if ((flightQuery?.segmentCount ?: 0) > 0) {
            for (i in 0 until flightQuery!!.querySegmentList.size) {
                val selectedFlightQuerySegment = flightQuery!!.querySegmentList[i]
                if (selectedFlightQuerySegment != null && selectedFlightQuerySegment.selectedFlight != null) {
                    flightItemAdapter.addHeaderView(buildHeadFlightView(i, selectedFlightQuerySegment, segmentType))
                }
            }
        }

        // Travel type 0 shows the travel-standard button and prefetches the standard without
        // showing it.
        val travelType = SPUtil.getTravelType()

        binding.topBarContainer.setTitle(curQuerySegment?.getQueryTitle(segmentType)?:"")
        binding.topBarContainer.setRightTextVisibility(if (travelType == 0) View.VISIBLE else View.GONE)

        val headView = buildDateHeadView()
        flightItemAdapter.addHeaderView(headView)

        onRefresh();
        mPresenter.setDateList(curDateDay)

        if (travelType == 0) {
            mPresenter.getFlightTravelStandard(false)
        }
    }

    /**
     * Clears the list and asks for page 1 with the current search key, sort and filters; both
     * sorting and the filter dialog use this path.
     */
    private fun filterWebDataFlights() {
        flightItemAdapter.setNewData(ArrayList())
        llEmpty.visibility = View.GONE
        pageIndex = 1
        mPresenter.filterFlights(curQuerySegment, FlightQueryFilterParams(searchKey, filterSort, filterList, filterOnly), pageIndex)
    }

    /**
     * Persists the changed dates first so the query stored in SPUtil matches, then rebuilds the
     * date strip and runs a new full search.
     */
    private fun reQueryFlight() {
        SPUtil.put("FlightQuery", flightQuery)
        mPresenter.setDateList(curDateDay)
        onRefresh()
    }

    /**
     * Stops the pull spinner at once and clears the sort highlight with -1; the presenter's result
     * then sets the real sort through getFlightsSuccess.
     */
    override fun onRefresh() {
        flightItemAdapter.setNewData(ArrayList())
        llEmpty.visibility = View.GONE
        binding.refreshLayout.isRefreshing = false
        pageIndex = 1
        sortTimeBoolean = true
        initSort(false, -1)
        mPresenter.queryFlights(flightQuery, curSegmentIndex, lastSelectedFlight)
    }

    /**
     * Asks for page pageIndex + 1; pageIndex moves forward only when getFlightsSuccess reports the
     * page.
     */
    override fun onLoadMore() {
        mPresenter.filterFlights(curQuerySegment, FlightQueryFilterParams(searchKey, filterSort, filterList, filterOnly), pageIndex + 1)
    }

    /**
     * Builds one header row for a selected segment; only the first row (index 0) shows the divider
     * line.
     */
    private fun buildHeadFlightView(index: Int, querySegment: QueryFlightSegmentBean, routeType: Int): View {
        val headView: View = LayoutInflater.from(context).inflate(R.layout.view_query_flight_head, null)
        val vLine = headView.findViewById<View>(R.id.v_line)
        val tvTag = headView.findViewById<TextView>(R.id.tv_tag)
        val tvFlightInfo = headView.findViewById<TextView>(R.id.tv_flight_info)

        tvTag.text = HsUtil.getSegmentTitle(routeType, querySegment.segmentIndex, true)
        tvFlightInfo.text = querySegment.selectedFlight.segmentHeadInfo
        vLine.visibility = if (index == 0) View.VISIBLE else View.GONE

        return headView
    }

    override fun onClick(view: View) {
        if (ClickDelayUtils.isFastDoubleClick()) return
        when (view.id) {
            R.id.ll_time -> {
                sortTimeBoolean = !sortTimeBoolean
                initSort(true, if (sortTimeBoolean) 0 else 1)
            }
            R.id.ll_price -> {
                sortPriceBoolean = !sortPriceBoolean
                initSort(true, if (sortPriceBoolean) 4 else 5)
            }
            R.id.ll_screen -> {
                // With no filter options the dialog is not opened.
                if (filterList == null || filterList!!.isEmpty()) return
                // The dialog's callback replaces the filters, turns the filter icon and text red
                // when show is true, and refetches page 1.
                FlightFilterConditionDialog(context, filterList, filterOnly) { filterList1, filterOnly1, show ->
                    filterList = filterList1
                    this@FlightQueryListActivity.filterOnly = filterOnly1
                    binding.ivScreen.setImageResource(if (show) com.base.app.core.R.mipmap.filter_red else com.base.app.core.R.mipmap.filter)
                    binding.tvScreen.setTextColor(ContextCompat.getColor(context, if (show) com.custom.widget.R.color.red_0 else com.custom.widget.R.color.text_default))
                    filterWebDataFlights()
                }.build()
            }
        }
    }

    /**
     * Resets both buttons to gray, then highlights the one that matches sortType. Pass
     * needfilter=false to update the UI only without a new request.
     */
    private fun initSort(needfilter: Boolean, sortType: Int) {
        filterSort = sortType
        binding.ivTime.setImageResource(com.base.app.core.R.mipmap.sort_time)
        binding.tvTime.text = ResUtils.getStr(com.base.app.core.R.string.Departure)
        binding.tvTime.setTextColor(ContextCompat.getColor(context, com.custom.widget.R.color.gray_0))
        binding.ivPrice.setImageResource(com.base.app.core.R.mipmap.sort_price)
        binding.tvPrice.text = ResUtils.getStr(com.base.app.core.R.string.Price)
        binding.tvPrice.setTextColor(ContextCompat.getColor(context, com.custom.widget.R.color.gray_0))
        when (sortType) {
            0 -> {
                binding.ivTime.setImageResource(com.base.app.core.R.mipmap.sort_time_red)
                binding.tvTime.text = ResUtils.getStr(com.base.app.core.R.string.DepartureEarliest)
                binding.tvTime.setTextColor(ContextCompat.getColor(context, com.custom.widget.R.color.red_0))
            }
            1 -> {
                binding.ivTime.setImageResource(com.base.app.core.R.mipmap.sort_time_red)
                binding.tvTime.text = ResUtils.getStr(com.base.app.core.R.string.DepartureLatest)
                binding.tvTime.setTextColor(ContextCompat.getColor(context, com.custom.widget.R.color.red_0))
            }
            4 -> {
                binding.ivPrice.setImageResource(com.base.app.core.R.mipmap.sort_price_red)
                binding.tvPrice.text = ResUtils.getStr(com.base.app.core.R.string.PriceLowest)
                binding.tvPrice.setTextColor(ContextCompat.getColor(context, com.custom.widget.R.color.red_0))
            }
            5 -> {
                binding.ivPrice.setImageResource(com.base.app.core.R.mipmap.sort_price_red)
                binding.tvPrice.text = ResUtils.getStr(com.base.app.core.R.string.PriceHighest)
                binding.tvPrice.setTextColor(ContextCompat.getColor(context, com.custom.widget.R.color.red_0))
            }
        }
        if (needfilter) {
            filterWebDataFlights()
        }
    }

    /**
     * isShow is true only when the user asked through the top-bar button; the initial prefetch
     * just caches the result.
     */
    override fun getFlightTravelStandardSuccess(travelRank: TravelRankResult?, isShow: Boolean) {
        this.travelRank = travelRank
        if (isShow && travelRank != null) {
            TravelRankDialog(context, this.travelRank).build(1)
        }
    }

    /**
     * Rebuilds the list as old data plus the new page. For example, page 2 with 20 rows shown and
     * 20 new direct flights gives 40 rows, with connecting flights added after the direct ones.
     */
    override fun getFlightsSuccess(isSearch: Boolean, flightResult: FlightQueryResult, pageIndex: Int) {
        if (isSearch) isUseNewPageStyle = flightResult.isUseNewPageStyle
        this.pageIndex = pageIndex
        searchKey = flightResult.searchKey
        filterList = flightResult.flightFilters
        filterOnly = flightResult.directFlyFilter

        val flightList: MutableList<FlightInfoEntity> = ArrayList()
        if (pageIndex > 1) {
            flightList.addAll(flightItemAdapter.data)
            flightItemAdapter.loadMoreModule.loadMoreComplete()
        }
        flightList.addAll(flightResult.flights)
        flightList.addAll(flightResult.connectingFlightList)

        flightItemAdapter.setNewData(flightList)
        // A page whose direct-flight count is not 20 marks the end of loading; with 13 flights no
        // further load-more is offered. The end is not marked when the list is empty.
        if (flightResult.flights.size != 20 && flightItemAdapter.data.size > 0) flightItemAdapter.loadMoreModule.loadMoreEnd(false)
        llEmpty.visibility = HsUtil.getVisibility(flightItemAdapter.data.size == 0)
        tvEmptyResult.text = flightResult.noMatchFlightsTip

        // The sort/filter bar is shown only when the result includes filter options.
        binding.llBottomContainer.visibility = HsUtil.getVisibility(flightResult.flightFilters != null && flightResult.flightFilters.size > 0)
        binding.ivScreen.setImageResource(if (flightResult.filterCount > 0) com.base.app.core.R.mipmap.filter_red else com.base.app.core.R.mipmap.filter)
        binding.tvScreen.setTextColor(ContextCompat.getColor(context, if (flightResult.filterCount > 0) com.custom.widget.R.color.red_0 else com.custom.widget.R.color.text_default))
        // Syncs the sort highlight and filterSort with the sort the server applied, without
        // sending another request.
        initSort(false, flightResult.sort)
    }

    /**
     * Replaces any previous tips view; an empty or null tip list leaves the container empty.
     */
    override fun showRemind(remindResult: RemindResult?) {
        llheadRemindContainer?.removeAllViews()
        if ((remindResult?.travelTips ?: ArrayList()).isNotEmpty()) {
            llheadRemindContainer?.addView(HsViewBuild.buildHeadRemindView(context as Activity, remindResult))
        }
    }

    /**
     * Only a load-more failure changes the list state; a failed full search leaves the list as it
     * is.
     */
    override fun getFlightsFailed(isLoadMore: Boolean) {
        if (isLoadMore) flightItemAdapter.loadMoreModule.loadMoreFail()
    }

    override fun setDateSuccess(dateList: List<Long>, curDatePostion: Int) {
        setDataPickAdapter(dateList, curDatePostion)
    }

    /**
     * Inner class so it can read the activity's date bounds and flightQuery on each bind.
     */
    private inner class DateItemAdapter(data: MutableList<Long>) : BaseQuickAdapter<Long, BaseViewHolder>(R.layout.adapter_date_item, data) {
        override fun convert(helper: BaseViewHolder, item: Long) {
            val isBeforeStartDate = oaStartDate > 0 && DateUtils.isGreaterThanDay(oaStartDate, item)
            val isAfterEndDate = oaEndDate > 0 && DateUtils.isGreaterThanDay(item, oaEndDate)
            // isEnable is true when the date is out of range, and those cells use gray_5 text.
            val isEnable = isBeforeStartDate || isAfterEndDate || DateUtils.isGreaterThanDay(lastDateDay, item)

            var month = DateUtils.convertToStr(item, "MM-dd")
            val week = DateUtils.getWeekStr(item)

            // flightQuery may replace the default MM-dd label for this date.
            if (flightQuery != null) {
                month = flightQuery?.getDateMdTitle(curSegmentIndex, item, curDateDay, month)
            }

            helper.setText(R.id.tv_date, month).setText(R.id.tv_week, week)

            // The current segment's day gets a red background and white text, whatever its range
            // state.
            if (DateUtils.isSameDay(curDateDay, item)) {
                helper.setBackgroundResource(R.id.ll_date_container, com.base.app.core.R.drawable.bg_red)
                        .setTextColor(R.id.tv_date, ContextCompat.getColor(context, com.custom.widget.R.color.white))
                        .setTextColor(R.id.tv_week, ContextCompat.getColor(context, com.custom.widget.R.color.white))
            } else {
                helper.setBackgroundResource(R.id.ll_date_container, com.base.app.core.R.drawable.bg_white_r_5)
                        .setTextColor(R.id.tv_date, ContextCompat.getColor(context, if (isEnable) com.custom.widget.R.color.gray_5 else com.custom.widget.R.color.text_default))
                        .setTextColor(R.id.tv_week, ContextCompat.getColor(context, if (isEnable) com.custom.widget.R.color.gray_5 else com.custom.widget.R.color.text_default))
            }
        }
    }

    /**
     * Creates the date strip header and stores rvDate and llheadRemindContainer, which the date
     * adapter and showRemind use later.
     */
    private fun buildDateHeadView(): View {
        val headView: View = LayoutInflater.from(context).inflate(R.layout.layout_date_head, null)
        rvDate = headView.findViewById(R.id.rv_date)
        llheadRemindContainer = headView.findViewById(R.id.ll_head_remind_container)
        val llmoreDate = headView.findViewById<LinearLayout>(R.id.ll_more_date)

        //日期列表横向显示
        centerLayoutManager = CenterLayoutManager(this, RecyclerView.HORIZONTAL, false)

        rvDate?.layoutManager = centerLayoutManager

        llmoreDate.setOnClickListener { ClickDelayUtils.isFastDoubleClick {
            selectDate()
        } }

        return headView
    }

    /**
     * Calendar limited to lastDateDay through oaEndDate. On a round trip it offers a range choice
     * starting from the next segment's day.
     */
    private fun selectDate() {
        CalendarPicker.getInstance()
            .initCalendar()
            .setStartDate(lastDateDay)
            .setEndDate(oaEndDate)
            .setCurDate(curDateDay)
            .setStartBackDate(flightQuery?.oaStartBackDate ?: -1)
            .setEndBackDate(flightQuery?.oaEndBackDate ?: -1)
            .setOnCalendarItemSelectListener {
                // A single day after the next segment's day is rejected with a toast and nothing
                // changes.
                if (nextDateDay != -1L && DateUtils.isGreaterThanDay(it.timeInMillis, nextDateDay)){
                    ToastUtils.showShort(com.base.app.core.R.string.TheCurDatCanExcTheNexTriDatPleGoBacToTheHomPagToModify)
                    return@setOnCalendarItemSelectListener
                }
                flightQuery?.setQuerySegmentDateIndex(curSegmentIndex, it.timeInMillis)
                reQueryFlight()
            }
            .setLeaveDate(if (isRoundTrip) nextDateDay else 0L)
            .setRoundTrip(isRoundTrip)
            .setOnCalendarRangeChooseListener { startDate, endDate ->
                flightQuery?.setQuerySegmentDateIndex(curSegmentIndex, startDate.timeInMillis)
                // A range choice sets both the current segment and the next one before a single
                // re-query.
                flightQuery?.setQuerySegmentDateIndex(curSegmentIndex + 1, endDate.timeInMillis)
                reQueryFlight()
            }.show(this, 1)
    }


    /**
     * Waits 100 ms on the IO dispatcher, then scrolls the strip so the current day is centered, in
     * the coroutine's own context once withContext returns.
     */
    private fun setDataPickAdapter(dateList: List<Long>, curDatePostion: Int) {
        datePickAdapter.setNewData(dateList)
        launch {
            withContext(Dispatchers.IO){
                delay(100)
            }
            centerLayoutManager?.smoothScrollToPosition(rvDate, RecyclerView.State(), curDatePostion)
        }
    }

    /**
     * 跳转舱位详情
     */
    override fun skipCabinDetail(selectedFlight: FlightInfoEntity?) {
        // A null flight does nothing. The cabin page opens only when JudgeUtil.judgeNearTime calls
        // its callback, which gets the departure time and mode 1.
        if (selectedFlight != null) {
            selectedFlight.setAuthorizationCode(oaAuthCode)
            JudgeUtil.judgeNearTime(context, selectedFlight.departDateTime, {
                val params = CabinQueryFilterParams(curQuerySegment, filterSort, filterList)
                params.setAuthorizationCode(oaAuthCode)
                params.setSearchKey(selectedFlight.searchKey)
                params.setFlightNo(selectedFlight.flightNo)
                params.setCarryChild(selectedFlight.isChildren)
                params.setCarryInfant(selectedFlight.isBaby)
                val lastSelectedFlight = lastSelectedFlight
                if (lastSelectedFlight != null) {
                    params.setLastSelectedFlight(SelectedBaseFlightParams(lastSelectedFlight))
                }
                val nextDay = nextDateDay
                // A next-segment day above 0 is sent as the return departure date, formatted by
                // DateUtils.forYMD.
                if (nextDay > 0) params.setBackDepartDate(DateUtils.forYMD(nextDay))
                isUseNewPageStyle = false
                //跳转舱位列表页
                val i = Intent(context, FlightQueryDetailsActivity::class.java)
                // The flight and the params are passed as JSON strings, along with this segment
                // index, for the details screen to rebuild.
                i.putExtra("flightInfo", JSONTools.objectToJson(selectedFlight))
                i.putExtra("queryCabinInfo", JSONTools.objectToJson(params))
                i.putExtra("segmentIndex", curSegmentIndex)
                startActivity(i)
            }, 1)
        }
    }
}
