/*
 * Shows the flight list for one trip segment and keeps it in step with a presenter and the hosting
 * activity. On start it restores the cached list, search key, filters, sort and page from SPUtil,
 * so results appear without a request. A swipe refresh calls queryFlights; sort, filter and paging
 * call filterFlights. Both report back through getFlightsSuccess, which merges the pages and
 * refreshes the filter and sort controls. It then picks a selected flight and, on a first page,
 * passes it with cabin query parameters to the activity through FlightQueryListListener.
 */
package com.module.unit.melvelin.business.flight.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.base.app.core.model.entity.flight.FilterEntity
import com.base.app.core.model.entity.flight.FlightInfoEntity
import com.base.app.core.model.entity.flight.FlightQueryListEntity
import com.base.app.core.model.entity.flight.FlightQueryResult
import com.base.app.core.model.entity.flight.QueryFlightBean
import com.base.app.core.model.entity.rank.TravelRankResult
import com.base.app.core.model.entity.remind.RemindResult
import com.base.app.core.model.params.flight.CabinQueryFilterParams
import com.base.app.core.model.params.flight.FlightQueryFilterParams
import com.base.app.core.model.params.flight.SelectedBaseFlightParams
import com.base.app.core.util.HsUtil
import com.base.app.core.widget.calendar.CalendarPicker
import com.base.app.core.widget.calendar.util.DateUtils
import com.chad.library.adapter.base.listener.OnLoadMoreListener
import com.custom.util.ClickDelayUtils
import com.custom.util.StrUtil
import com.lib.app.core.tool.SPUtil
import com.lib.app.core.tool.ToastUtils
import com.lib.app.core.tool.glide.XGlide
import com.module.unit.melvelin.R
import com.module.unit.melvelin.business.flight.adapter.FlightItemLeftAdapter
import com.module.unit.melvelin.business.flight.listener.FlightQueryListListener
import com.module.unit.melvelin.databinding.FragmentFlightQuerylistBinding
import com.module.unit.melvelin.dialog.flight.FlightFilterConditionDialog
import com.module.unit.melvelin.dialog.flight.FlightSortDialog
import com.module.unit.melvelin.mvp.contract.flight.FlightQueryListContract
import com.module.unit.melvelin.mvp.presenter.flight.FlightQueryListPresenter
import com.lib.app.core.base.fragment.BaseMvpFragment

/**
 * The fragment is its own click, refresh and load-more listener, and the presenter's view.
 */
class FragmentQueryListActivity : BaseMvpFragment<FragmentFlightQuerylistBinding, FlightQueryListPresenter>(R.layout.fragment_flight_querylist), View.OnClickListener, SwipeRefreshLayout.OnRefreshListener, OnLoadMoreListener, FlightQueryListContract.View {

    /**
     * Set from the "segmentIndex" argument. Neighbouring segments are read at curSegmentIndex - 1
     * and + 1.
     */
    private var curSegmentIndex: Int = 0
    private var filterList: List<FilterEntity>? = null
    private var filterOnly: FilterEntity? = null
    /**
     * Sort type sent with filter requests; onRefresh sets it to -1 until a result supplies the
     * server's sort.
     */
    private var filterSort: Int = 0
    private var flightQuery: QueryFlightBean? = null
    private var oaEndDate: Long = 0L
    private var oaStartDate: Long = 0L
    /**
     * Last page loaded. It resets to 1 on refresh or refilter and only moves forward when a
     * success reports a page.
     */
    private var pageIndex: Int = 0
    private var searchKey: String? = null
    /**
     * Flight number to highlight; it is an empty string rather than null once any selection logic
     * has run.
     */
    private var selectFlightNo: String? = null

    private val tvEmptyResult by bindView<TextView>(R.id.tv_empty_message)

    /**
     * Lazy, so the RecyclerView is wired on first use, which is in initData after the binding
     * exists. Item taps are debounced and then open cabin details.
     */
    private val flightItemAdapter by lazy {
        FlightItemLeftAdapter(ArrayList()).apply {
            loadMoreModule.setOnLoadMoreListener(this@FragmentQueryListActivity)
            binding.rvFlights.layoutManager = LinearLayoutManager(requireContext())
            binding.rvFlights.isNestedScrollingEnabled = false
            binding.rvFlights.adapter = this
            setOnItemClickListener { adapter, view, position ->
                if (ClickDelayUtils.isFastDoubleClick()) return@setOnItemClickListener
                skipCabinDetail(getItem(position))
            }
        }
    }

    private var oaAuthCode: String = ""

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?) = FragmentFlightQuerylistBinding.inflate(inflater, container, false)

    override fun createPresenter() = FlightQueryListPresenter()

    /**
     * Shows the overlay's animated image and hides the base loading view, so only one indicator is
     * visible; the state also goes to the host activity.
     */
    override fun customloading(isShow: Boolean) {
        XGlide.getDefault().with(requireContext()).show(binding.ivLoading, com.base.app.core.R.drawable.loading)
        binding.llLoading.visibility = if (isShow) View.VISIBLE else View.GONE
        hideLoading()
        listener?.reQueryLoading(isShow)
    }

    override fun initListener() {
        super.initListener()
        tvEmptyResult.visibility = View.GONE
        binding.llLoading.visibility = View.GONE
        // The click listener makes the overlay clickable, so it takes taps meant for the list
        // beneath it while loading.
        binding.llLoading.setOnClickListener { }
        binding.llSort.setOnClickListener(this)
        binding.llScreen.setOnClickListener(this)
        binding.refreshLayout.setOnRefreshListener(this)
        binding.refreshLayout.setColorSchemeResources(com.custom.widget.R.color.red_0)
        binding.refreshLayout.setProgressBackgroundColorSchemeResource(com.custom.widget.R.color.white)
        binding.refreshLayout.setSize(SwipeRefreshLayout.DEFAULT)
    }

    /**
     * True only when this is segment 1 and the query's segment type is 1.
     */
    private val isRoundTrip get() = curSegmentIndex == 1 && flightQuery?.getSegmentType() == 1
    /**
     * -1 when there is no query or segment, and the date labels are left blank.
     */
    private val curDateDay get() = curQuerySegment?.departDay ?: -1L
    /**
     * Earliest calendar date is the previous segment's departure day. For segment 2, oaStartDate
     * replaces it when isGreaterThanDay(oaStartDate, day) holds, and oaStartDate is also used when
     * there is no previous segment.
     */
    private val lastDateDay get() = flightQuery?.getQuerySegment(curSegmentIndex - 1)?.run {
        val day = this.departDay
        if (curSegmentIndex == 2 && oaStartDate > 0) {
            if (DateUtils.isGreaterThanDay(oaStartDate, day)) oaStartDate else day
        } else day
    } ?: oaStartDate
    /**
     * -1 when there is no later segment; skipCabinDetail sends a back date only when it is
     * positive.
     */
    private val nextDateDay get() = flightQuery?.getQuerySegment(curSegmentIndex + 1)?.departDay ?: -1L
    private val curQuerySegment get() = flightQuery?.getQuerySegment(curSegmentIndex)
    /**
     * Flight chosen on the previous segment, sent with full queries and cabin requests.
     */
    private val lastSelectedFlight get() = flightQuery?.getSelectedFlight(curSegmentIndex - 1)

    override fun initData() {
        val arguments = arguments
        // Defaults to 1 both when the key is absent and when there are no arguments.
        curSegmentIndex = arguments?.getInt("segmentIndex", 1) ?: 1
        selectFlightNo = arguments?.getString("selectFlightNo") ?: ""
        // Cached snapshot of the last list, so its filters, sort and page continue from where they
        // were.
        val entity = SPUtil.get("FlightQueryList ", FlightQueryListEntity())
        searchKey = entity.searchKey
        filterList = entity.filterList
        filterOnly = entity.filterOnly
        filterSort = entity.filterSort
        pageIndex = entity.pageIndex
        flightQuery = SPUtil.get("FlightQuery", QueryFlightBean())
        oaAuthCode = flightQuery?.oaAuthCode ?: ""
        oaStartDate = flightQuery?.getOAStartDate(curSegmentIndex) ?: 0L
        oaEndDate = flightQuery?.getOAEndDate(curSegmentIndex) ?: 0L
        flightQuery?.removeSelectFlightIndex(curSegmentIndex)

        val date = curDateDay
        binding.tvDate.text = if (date > 0) DateUtils.convertToStr(date, "MM月dd日") else ""
        binding.tvWeek.text = if (date > 0) DateUtils.getWeekStr(date) else ""
        // Only updates the sort label; passing false avoids a request during setup.
        initSort(false, filterSort)
        // The filter icon and text turn red when the restored snapshot had active filters.
        binding.ivScreen.setImageResource(if (entity.filterCount > 0) com.base.app.core.R.mipmap.filter_red else com.base.app.core.R.mipmap.filter)
        binding.tvScreen.setTextColor(ContextCompat.getColor(requireContext(), if (entity.filterCount > 0) com.custom.widget.R.color.red_0 else com.custom.widget.R.color.text_default))

        flightItemAdapter.setNewData(entity.flightInfoList)
        flightItemAdapter.flightNo = selectFlightNo
        //定位选中航班
        scrollToSelectedFlight(isSkip = false, isMore = false)
    }

    //筛选网络航班数据
    private fun filterWebDataFlights() {
        flightItemAdapter.setNewData(ArrayList())
        tvEmptyResult.visibility = View.GONE
        pageIndex = 1
        // Reuses the search key from the last result, so the server narrows that search instead of
        // starting a new one.
        mPresenter.filterFlights(curQuerySegment, FlightQueryFilterParams(searchKey, filterSort, filterList, filterOnly), pageIndex)
    }

    private fun reQueryFlight() {
        SPUtil.put("FlightQuery", flightQuery)
        val date = curDateDay
        binding.tvDate.text = if (date > 0) DateUtils.convertToStr(date, "MM-dd") else ""
        binding.tvWeek.text = if (date > 0) DateUtils.getWeekStr(date) else ""
        onRefresh()
    }

    override fun onRefresh() {
        flightItemAdapter.setNewData(ArrayList())
        tvEmptyResult.visibility = View.GONE
        // The swipe spinner stops at once; results arriving later do not touch it.
        binding.refreshLayout.isRefreshing = false
        pageIndex = 1
        // Resets the sort to -1 with no request, because queryFlights below fetches a fresh list.
        initSort(false, -1)
        mPresenter.queryFlights(flightQuery, curSegmentIndex, lastSelectedFlight)
    }

    override fun onLoadMore() {
        // Asks for pageIndex + 1 without changing pageIndex, so after a failure the next load asks
        // for the same page again.
        mPresenter.filterFlights(curQuerySegment, FlightQueryFilterParams(searchKey, filterSort, filterList, filterOnly), pageIndex + 1)
    }

    override fun onClick(v: View) {
        if (ClickDelayUtils.isFastDoubleClick()) return
        when (v.id) {
            // Picking a sort calls initSort(true, ...), which clears the list and refilters from
            // page 1.
            R.id.ll_sort -> FlightSortDialog(requireActivity()) { _, item -> initSort(true, item.type) }.setDefault(filterSort).build(HsUtil.getFlightSortList())
            R.id.ll_price -> {
            }
            R.id.ll_screen -> {
                // Filtering stays disabled until a result has supplied filter options.
                if (filterList == null || filterList!!.isEmpty()) return
                // The callback parameters shadow the fields, hence the explicit this.
                FlightFilterConditionDialog(requireActivity(), filterList, filterOnly) { filterList, filterOnly, isFilter ->
                    this.filterList = filterList
                    this.filterOnly = filterOnly
                    binding.ivScreen.setImageResource(if (isFilter) com.base.app.core.R.mipmap.filter_red else com.base.app.core.R.mipmap.filter)
                    binding.tvScreen.setTextColor(ContextCompat.getColor(requireContext(), if (isFilter) com.custom.widget.R.color.red_0 else com.custom.widget.R.color.text_default))
                    filterWebDataFlights()
                }.build()
            }
        }
    }

    /**
     * Stores the sort and shows its label; the request is sent only when filter is true.
     */
    private fun initSort(filter: Boolean, type: Int) {
        filterSort = type
        binding.tvSort.text = HsUtil.getFlightSort(filterSort)
        if (filter) {
            filterWebDataFlights()
        }
    }

    override fun getFlightsSuccess(isSearch: Boolean, flightResult: FlightQueryResult, pageIndex: Int) {
        // Takes the page number from the presenter. Pages above 1 are added after the rows already
        // shown, and page 1 replaces them.
        this.pageIndex = pageIndex
        searchKey = flightResult.searchKey
        filterList = flightResult.flightFilters
        filterOnly = flightResult.directFlyFilter
        val entity = ArrayList<FlightInfoEntity>()
        if (pageIndex > 1) {
            entity.addAll(flightItemAdapter.data)
            flightItemAdapter.loadMoreModule.loadMoreComplete()
        }
        entity.addAll(flightResult.flights)
        // On each page, connecting flights follow the direct flights.
        entity.addAll(flightResult.connectingFlightList)
        flightItemAdapter.setNewData(entity)

        // Paging ends when a page's direct flights number anything other than 20. For example, 13
        // flights call loadMoreEnd, while exactly 20 leave loading open; connecting flights are
        // not counted.
        if (flightResult.flights.size != 20 && flightItemAdapter.data.size > 0) flightItemAdapter.loadMoreModule.loadMoreEnd()
        // The server's no-match tip is shown only when the whole merged list is empty.
        tvEmptyResult.visibility = HsUtil.getVisibility(flightItemAdapter.data.size == 0)
        tvEmptyResult.text = flightResult.noMatchFlightsTip

        binding.ivScreen.setImageResource(if (flightResult.filterCount > 0) com.base.app.core.R.mipmap.filter_red else com.base.app.core.R.mipmap.filter)
        binding.tvScreen.setTextColor(ContextCompat.getColor(requireContext(), if (flightResult.filterCount > 0) com.custom.widget.R.color.red_0 else com.custom.widget.R.color.text_default))
        // The server's sort replaces the local one without sending another request.
        initSort(false, flightResult.sort)
        //定位选中航班
        scrollToSelectedFlight(isSkip = true, isMore = pageIndex > 1)
    }

    override fun getFlightsFailed(isLoadMore: Boolean) {
        // A failed first-page query leaves the list as onRefresh or the filter cleared it.
        if (isLoadMore) flightItemAdapter.loadMoreModule.loadMoreFail()
    }

    override fun getFlightTravelStandardSuccess(travelRank: TravelRankResult?, isShow: Boolean) {
    }

    override fun setDateSuccess(dateList: List<Long>?, curDatePostion: Int) {
    }

    override fun showRemind(remindResult: RemindResult?) {
    }

    private fun selectDate() {
        CalendarPicker.getInstance().initCalendar()
                .setStartDate(lastDateDay)
                .setEndDate(oaEndDate)
                .setCurDate(curDateDay)
                .setStartBackDate(flightQuery?.oaStartBackDate ?: -1)
                .setEndBackDate(flightQuery?.oaEndBackDate ?: -1)
                .setOnCalendarItemSelectListener { date ->
                    if (nextDateDay != -1L && DateUtils.isGreaterThanDay(date.timeInMillis, nextDateDay)) {
                        ToastUtils.showShort(com.base.app.core.R.string.TheCurDatCanExcTheNexTriDatPleGoBacToTheHomPagToModify)
                        return@setOnCalendarItemSelectListener
                    }
                    flightQuery?.setQuerySegmentDateIndex(curSegmentIndex, date.timeInMillis)
                    reQueryFlight()
                }
                .setLeaveDate(if (isRoundTrip) nextDateDay else 0)
                .setRoundTrip(isRoundTrip)
                .setOnCalendarRangeChooseListener { departDate, backDate ->
                    flightQuery?.setQuerySegmentDateIndex(curSegmentIndex, departDate.timeInMillis)
                    flightQuery?.setQuerySegmentDateIndex(curSegmentIndex + 1, backDate.timeInMillis)
                    reQueryFlight()
                }.show(activity, 1)
    }

    //定位选中航班
    private fun scrollToSelectedFlight(isSkip: Boolean, isMore: Boolean) {
        // The first flight whose number matches selectFlightNo is chosen, and the list scrolls to
        // it unless this was a later page.
        var selectedFlight: FlightInfoEntity? = null
        for ((index, flt) in flightItemAdapter.data.withIndex()) {
            if (StrUtil.equals(flt.flightNo, selectFlightNo)) {
                selectedFlight = flt
                if (!isMore) binding.rvFlights.scrollToPosition(index)
                break
            }
        }
        // With no match the first row is chosen. With an empty list the selection becomes "", and
        // skipCabinDetail then returns early.
        if (selectedFlight == null && flightItemAdapter.data.size > 0) selectedFlight = flightItemAdapter.getItem(0)
        //选中条目
        selectFlightNo = selectedFlight?.flightNo ?: ""
        flightItemAdapter.flightNo = selectFlightNo
        //跳转详情
        if (isSkip && !isMore) skipCabinDetail(selectedFlight)
    }

    //跳转详情
    override fun skipCabinDetail(selectedFlight: FlightInfoEntity?) {
        if (selectedFlight == null) return

        // The OA authorization code goes on both the flight and the cabin query parameters.
        selectedFlight.authorizationCode = oaAuthCode
        val filterParams = CabinQueryFilterParams(curQuerySegment, filterSort, filterList)
        filterParams.authorizationCode = oaAuthCode
        filterParams.searchKey = selectedFlight.searchKey
        filterParams.flightNo = selectedFlight.flightNo
        filterParams.isCarryChild = selectedFlight.isChildren
        filterParams.isCarryInfant = selectedFlight.isBaby
        lastSelectedFlight?.let { filterParams.lastSelectedFlight = SelectedBaseFlightParams(it) }
        // A back departure date is sent only when a later segment has a positive day, formatted by
        // forYMD.
        nextDateDay.let { if (it > 0) filterParams.backDepartDate = DateUtils.forYMD(it) }

        selectFlightNo = selectedFlight.flightNo ?: ""
        flightItemAdapter.flightNo = selectFlightNo
        // Records the selection before handing it to the host, so the highlight matches the
        // details shown.
        listener?.refreshQueryDetails(curSegmentIndex, selectedFlight, filterParams)
    }

    /**
     * Null when the fragment is detached or the host does not implement the interface; every use
     * goes through ?., so those calls are skipped.
     */
    private val listener: FlightQueryListListener?
        get() = if (activity != null && activity is FlightQueryListListener) activity as FlightQueryListListener else null

    companion object {

        /**
         * A null flight number is stored as "", so initData always reads a non-null value.
         */
        fun newInstance(curSegmentIndex: Int, selectFlightNo: String?): FragmentQueryListActivity {
            val rankFragment = FragmentQueryListActivity()
            val data = Bundle()
            data.putInt("segmentIndex", curSegmentIndex)
            data.putString("selectFlightNo", selectFlightNo ?: "")
            rankFragment.arguments = data
            return rankFragment
        }
    }
}
