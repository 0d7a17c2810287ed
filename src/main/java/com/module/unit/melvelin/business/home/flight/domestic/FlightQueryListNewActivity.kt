/*
 * Shows the flight results for one segment of a domestic trip query, with a strip of departure
 * dates and a tab that switches to train results for the same route. The query lives in a
 * QueryFlightBean read once from SettingsStore under "FlightQueryInfoKey1". Picking a date changes
 * that bean, writes it back, rebuilds the date strip and queries again through the presenter.
 * Presenter results return through the View callbacks below and are passed to the flight and train
 * section components. Those components are built lazily by companion factories, and their
 * callbacks call back into this activity for reloads, filtering, paging and detail screens.
 */
package com.module.unit.melvelin.business.home.flight.domestic

import android.content.Intent
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import calendar.CalendarController
import app.callback.VoidAction
import com.alibaba.android.arouter.facade.annotation.Route
import com.base.app.core.model.entity.flight.FlightFilterBean
import com.base.app.core.model.entity.flight.QueryFlightBean
import com.base.app.core.model.entity.flight.QueryFlightSegmentBean
import com.base.app.core.model.entity.flight.domestic.FlightInfoEntity
import com.base.app.core.model.entity.flight.domestic.FlightQueryResult
import com.base.app.core.model.entity.flight.domestic.SelectedFlightBean
import com.base.app.core.model.entity.remind.RemindResult
import com.base.app.core.model.entity.standard.TravelStandardResult
import com.base.app.core.model.entity.train.QueryTrainBean
import com.base.app.core.model.entity.train.book.TrainLinkRouteEntity
import com.base.app.core.model.entity.train.book.TrainQueryResult
import com.base.app.core.model.params.flight.SelectedBaseFlightParams
import com.base.app.core.model.params.flight.domestic.FlightQueryCabinParams
import com.base.app.core.model.params.flight.domestic.FlightQueryFilterParams
import com.base.app.core.model.params.train.McpTrainSeatsParams
import com.base.app.core.util.TravelUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.custom.util.ClickDebouncer
import com.custom.util.ToastUtils
import com.google.android.material.tabs.TabLayout
import com.lib.app.core.base.activity.BaseMvpActy
import com.lib.app.core.tool.SettingsStore
import com.lib.app.core.tool.JsonUtil
import com.lib.app.core.tool.view.CenterLayoutManager
import com.module.unit.melvelin.R
import com.module.unit.melvelin.business.home.flight.domestic.component.FlightQueryListSectionComponent
import com.module.unit.melvelin.business.home.flight.domestic.component.TrainQueryListSectionComponent
import com.module.unit.melvelin.business.home.train.TrainQueryDetailsActy
import com.module.unit.melvelin.databinding.ActyFlightQueryListBinding
import com.module.unit.melvelin.dialog.common.TravelRankNewDialog
import com.module.unit.melvelin.dialog.home.flight.FlightQueryDialog
import com.module.unit.melvelin.mvp.presenter.flight.domestic.FlightQueryListPresenter
import app.checkin.DateHelper
import app.checkin.DateUtils
import com.module.unit.melvelin.mvp.contract.flight.domestic.FlightQueryListContract
import com.module.unit.melvelin.business.flight.domestic.FlightQueryDetailsNewActivity
import com.base.app.core.widget.calendar.util.DateTools
import java.util.ArrayList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.navigation.ModuleNavigator
import com.module.unit.melvelin.util.JudgeUtil
import app.router.business.BusinessRouter
import app.util.ResourceHelper
import app.util.StringUtils
import com.base.app.core.R as CoreR
import com.custom.widget.R as IR
import com.lib.app.core.R as LibR

/**
 * 功能：国内航班查询列表（新版）
 */
@Route(path = "/flight/query/list/common")
class FlightQueryListNewActivity : BaseMvpActy<ActyFlightQueryListBinding, FlightQueryListPresenter>(R.layout.acty_flight_query_list), FlightQueryListContract.View {

    // region 工具类生成逻辑 ***************************************************************************
    private val layoutManager by lazy { createLayoutManager(this) }
    /**
     * The first access to this adapter also attaches it and layoutManager to binding.dateList,
     * because createDateAdapter does that wiring inside its apply block.
     */
    val dateAdapter by lazy { createDateAdapter(this) }
    val flightComponent by lazy { createFlightComponent(this) }
    val trainComponent by lazy { createTrainComponent(this) }
    /**
     * Being lazy, the bean is read from SettingsStore only once. After that the same instance is
     * changed in place and written back by saveAndRefresh.
     */
    private val queryFlight by lazy { buildQueryFlight() }

    /**
     * The segment this screen queries, counted from 1. getQuerySegment and getSelectedFlight are
     * called with it and with its neighbours plus or minus one.
     */
    private var segmentIndex = 0
    /**
     * The OA bookable window for this segment. A value of 0 means no bound, because every check
     * first tests for a value greater than 0.
     */
    private var oaStartDate: Long = 0L
    private var oaEndDate: Long = 0L

    private var queryType = 0                   // 0机票；1火车票
    /**
     * Caches the train remind result so that going back to the train tab does not ask for it
     * again. Null means it still has to be fetched.
     */
    private var lastRemindResult: RemindResult? = null
    // endregion 工具类生成逻辑 ***********************************************************************

    override fun createPresenter() = FlightQueryListPresenter()

    override fun createBinding() = ActyFlightQueryListBinding.inflate(layoutInflater)

    // region 工具类初始化逻辑 ***************************************************************************
    override fun initData() {
        // Falls back to segment 1 when the launching intent passes no index.
        segmentIndex = intent.getIntExtra("segmentIndex", 1)
        oaStartDate = queryFlight?.getOAStartDate(segmentIndex) ?: 0L
        oaEndDate = queryFlight?.getOAEndDate(segmentIndex) ?: 0L
        // Route type 2 shows the numbered "n. " prefix before the title. Type 1 selects the
        // arrow_trip_type_5 icon, and every other type gets arrow_trip_type_3.
        val routeType = queryFlight?.routeType ?: 0
        queryFlight.removeSelectFlightIndex(segmentIndex)
        binding.tvTagTitle.text = "${segmentIndex}. "
        binding.tvTagTitle.isVisible = routeType == 2
        binding.tagIcon.setImageResource(if (routeType == 1) LibR.mipmap.arrow_trip_type_5 else LibR.mipmap.arrow_trip_type_3)

        // curSegment is a getter that looks the segment up again on every access, so it is read
        // once into a local here.
        val curSegment = curSegment
        binding.tvDepartCity.text = curSegment?.getCityName(1)
        binding.tvArriveCity.text = StringUtils.concatNonEmpty(curSegment?.getCityName(2), queryFlight.changeTitleKey)
        binding.travelStandardBtn.visibility = TravelUtils.getVisibilityFromType(queryFlight.travelType)
        flightComponent.addTripSegments(routeType, queryFlight.querySegmentList ?: mutableListOf())
        // Starts the flight query. setDateList then builds the date strip, which returns through
        // setDateSuccess.
        reloadData()
        presenter.setDateList(getCurrentDepartDay())
    }
    // endregion 初始化逻辑 ************************************************

    // region 生成工具类逻辑******************************************************

    private fun isSecondSegmentReturn(): Boolean {
        // True only on segment 1 when getSegmentType() returns 1. In that case showCalendar picks
        // a range, and taps on the date strip past the next departure open the calendar instead of
        // showing a toast.
        return segmentIndex == 1 && queryFlight.getSegmentType() == 1
    }

    /**
     * Returns null when the bean has no segment at segmentIndex. Callers either stop there or use
     * null-safe calls.
     */
    private val curSegment: QueryFlightSegmentBean?
        get() = queryFlight.getQuerySegment(segmentIndex)
    // endregion 生成工具类逻辑 ***********************************************************

    private fun getMinDepartDate(): Long {
        // Uses the previous segment's departure day as the earliest date. When there is no
        // previous segment, it falls back to oaStartDate, which may be 0.
        val previous = queryFlight.getQuerySegment(segmentIndex - 1)
        var ms = previous?.departDay ?: oaStartDate
        // 如果是第二程，且OA最早可订日晚于上一程日期，则用OA最早日期
        if (segmentIndex == 2 && previous != null && oaStartDate > 0 && DateHelper.isDayAfter(
                oaStartDate,
                ms
            )
        ) {
            // Example: the previous segment leaves on the 10th and OA opens on the 12th, so the
            // 12th is used. This override applies only on segment 2.
            ms = oaStartDate
        }
        return ms
    }

    private fun getCurrentDepartDay(): Long {
        // -1 marks a missing segment. DateHelper comparisons then see a time before every real
        // date.
        val curSegment = curSegment ?: return -1L
        return curSegment.departDay
    }

    private fun getPreviousSelectedFlight(): SelectedFlightBean? {
        return queryFlight.getSelectedFlight(segmentIndex - 1)
    }

    private fun getNextDepartDay(): Long {
        // -1 means there is no later segment. Callers test for -1L before using the value as a
        // limit.
        val next = queryFlight.getQuerySegment(segmentIndex + 1) ?: return -1L
        return next.departDay
    }

    // region 普通逻辑*******************************************************************

    private fun reloadData() {
        // The full-screen loader shown here is hidden only in customloading(false).
        binding.queryLoading.visibility = View.VISIBLE
        flightComponent.resetAll()
        trainComponent.resetState()
        // Clearing the cache forces a new train remind request the next time the train tab is
        // selected after this reload.
        lastRemindResult = null
        presenter.queryFlights(queryFlight, segmentIndex, getPreviousSelectedFlight())
    }

    private fun saveAndRefresh() {
        // The bean is persisted before reloading so that other readers of this key see the new
        // date. The strip is rebuilt before the query so the highlight follows
        // getCurrentDepartDay().
        SettingsStore.put("FlightQueryInfoKey1", queryFlight)
        presenter.setDateList(getCurrentDepartDay())
        reloadData()
    }

    /**
     * 0 shows the flight section and 1 shows the train section. Any other value hides both.
     */
    fun switchTab(type: Int = 0) {
        queryType = type
        binding.flightInclude.rootContainer.isVisible = (type == 0)
        binding.trainInclude.rootLayout.isVisible = (type == 1)
    }

    private fun setDatePickData(dateList: MutableList<Long>?, curDatePostion: Int) {
        dateAdapter.setNewData(dateList)
        // 当前日期居中显示
        launch(Dispatchers.Default) {
            // The wait and the switch to the main thread give the adapter time to lay out the new
            // items before scrolling to curDatePostion.
            delay(200)
            withContext(Dispatchers.Main) {
                layoutManager.smoothScrollToPosition(binding.dateList, RecyclerView.State(), curDatePostion)
            }
        }
    }

    override fun skipCabinDetail(selectedFlight: FlightInfoEntity?) {
        val curSegment = curSegment
        // A missing flight or segment ends the call silently.
        if (selectedFlight == null || curSegment == null) return
        // The detail screen opens only through JudgeUtil's callback, with the flight's departure
        // time as input.
        JudgeUtil.judgeNearTime(context, selectedFlight.departDateTime, {
            openFlightDetails(selectedFlight, this, curSegment)
         }, 1)
    }

    private fun openFlightDetails(selectedFlight: FlightInfoEntity, activity: FlightQueryListNewActivity, curSegment: QueryFlightSegmentBean) {
        // The OA authorization code is copied onto the flight entity before it is serialized into
        // the intent.
        selectedFlight.authorizationCode = activity.queryFlight.oaAuthCode
        // Each call reads the live filter from the flight component, so the detail screen gets the
        // same filter and sort as the list.
        val params = FlightQueryCabinParams(activity.queryFlight, selectedFlight, activity.flightComponent.getFilterBean())
        params.sort = activity.flightComponent.getFilterBean().sort
        // Index 1 of a segment is its departure side and index 2 is its arrival side, matching
        // getCityName in initData.
        params.departCode = curSegment.getCode(1)
        params.arrivalCode = curSegment.getCode(2)
        params.departDate = DateTools.forYMD(curSegment.departDay)
        activity.getPreviousSelectedFlight()?.let {
            params.lastSelectedFlight = SelectedBaseFlightParams(it)
        }
        val nextDepartDay = activity.getNextDepartDay()
        // The greater-than-0 test leaves out the -1 sentinel for "no next segment", so
        // backDepartDate stays unset on the last segment.
        if (nextDepartDay > 0) params.backDepartDate = DateTools.forYMD(nextDepartDay)
        val intent = Intent(activity.context, FlightQueryDetailsNewActivity::class.java)
        intent.putExtra("flightInfo", JsonUtil.toJson3(selectedFlight))
        // Both payloads are passed as JSON strings made with JsonUtil.toJson3, along with the
        // segment index.
        intent.putExtra("queryCabinInfo", JsonUtil.toJson3(params))
        intent.putExtra("segmentIndex", activity.segmentIndex)
        activity.startActivity(intent)
    }

    fun filterFlights(searchKey: String?, filterBean: FlightFilterBean?) {
        // A new filter empties the current results first. The presenter is then called without a
        // page argument.
        flightComponent.clearResults()
        presenter.filterFlights(curSegment, FlightQueryFilterParams(queryFlight, searchKey, filterBean, getPreviousSelectedFlight()))
    }

    fun loadFlightPage(searchKey: String?, page: Int, filterBean: FlightFilterBean?) {
        // page is the last page the component loaded, so the next page is requested. Example:
        // after page 1 the presenter is asked for page 2.
        presenter.filterFlights(curSegment, FlightQueryFilterParams(queryFlight, searchKey, filterBean, getPreviousSelectedFlight()), page + 1)
    }

    private fun showCalendar() {
        // The start and end bound the selectable days, from the earliest allowed day to oaEndDate.
        // The min and max come from the bean's OA return dates. The calendar mode decides whether
        // the single-date callback or the range handler receives the pick.
        CalendarController.getInstance()
            .reset()
            .setStartTime(getMinDepartDate())
            .setEndTime(oaEndDate).setBaseTime(getCurrentDepartDay())
            .setMinTime(queryFlight.oaStartBackDate)
            .setMaxTime(queryFlight.oaEndBackDate)
            .setCallback { date ->
                if (getNextDepartDay() != -1L && DateHelper.isDayAfter(date.timeInMillis, getNextDepartDay())) {
                    // A single date after the next segment's departure is rejected, and no state
                    // changes.
                    ToastUtils.showResource(CoreR.string.TheCurDatCanExcTheNexTriDatPleGoBacToTheHomPagToModify)
                    return@setCallback
                }
                queryFlight.setQuerySegmentDateIndex(segmentIndex, date.timeInMillis)
                saveAndRefresh()
            }
            .setSelectedTime(if (isSecondSegmentReturn()) getNextDepartDay() else 0L)
            .setSingleChoice(isSecondSegmentReturn())
            .setHandler { startDate, endDate ->
                queryFlight.setQuerySegmentDateIndex(segmentIndex, startDate.timeInMillis)
                // In range mode the end date goes to the following segment, so both segments
                // change before one save and reload.
                queryFlight.setQuerySegmentDateIndex(segmentIndex + 1, endDate.timeInMillis)
                saveAndRefresh()
            }.show(this, 1)
    }
    // endregion 普通逻辑 *****************************************************************************

    // region 回掉逻辑******************************************************************

    override fun getFlightsSuccess(isSearch: Boolean, flightResult: FlightQueryResult, pageIndex: Int) {
        // Runs for every result, both new searches and later pages. The tab and train sync below
        // runs only for a new search.
        flightComponent.showResult(flightResult, pageIndex)
        if (isSearch) {
            // The flight/train tabs appear only when the response includes train results.
            binding.queryTypeTabs.isVisible = flightResult.trainSearchInfo?.SearchResult != null
            // 设置双tab
            binding.queryTypeTabs.setTabText(0, StringUtils.joinList("|", ArrayList<String>().apply {
                add(ResourceHelper.getStr(CoreR.string.Flight))
                if (flightResult.lowestPrice > 0) {
                    add(ResourceHelper.getStrX(CoreR.string.CNYStart_x, StringUtils.formatMoney(flightResult.lowestPrice)))
                }
            }))
            // A missing train result counts as price 0, so the train tab shows only its label.
            val lowestPrice2 = flightResult.trainSearchInfo?.SearchResult?.lowestPrice ?: 0.0
            binding.queryTypeTabs.setTabText(1, StringUtils.joinList("|", ArrayList<String>().apply {
                add(ResourceHelper.getStr(CoreR.string.Train))
                if (lowestPrice2 > 0) {
                    add(ResourceHelper.getStrX(CoreR.string.CNYStart_x, StringUtils.formatMoney(lowestPrice2)))
                }
            }))

            // 火车查询信息同步
            binding.queryTypeTabs.setDefaultSelect(0)
            // Passes null when trainSearchInfo is missing. Otherwise the train query is built from
            // this flight query and the current segment.
            trainComponent.updateQueryBean(flightResult.trainSearchInfo?.let { it.buildQueryTrainInfo(queryFlight, curSegment) })
            //补充火车详细信息数据
            flightResult.trainSearchInfo?.SearchResult?.let { trainComponent.bindTrainResult(it) }
        }
    }

    override fun showTrainRemind(result: RemindResult?) {
        // Storing the result stops the tab listener from asking for it again.
        lastRemindResult = result
        trainComponent.updateRemindHead(result)
    }

    override fun getFlightsFailed(isLoadMore: Boolean, listener: (() -> Unit)?) {
        // A failed page keeps the rows already loaded. A failed first query shows the empty state.
        if (isLoadMore) flightComponent.onLoadMoreFail()
        else flightComponent.updateEmptyState()
    }

    override fun setDateSuccess(dateList: MutableList<Long>?, currentPosition: Int) {
        setDatePickData(dateList, currentPosition)
    }

    override fun queryTrainSuccess(trainResult: TrainQueryResult) {
        trainComponent.bindTrainResult(trainResult)
    }
    // region 工具类初始化逻辑 ***************************************************************************

    override fun initEvent() {
        super.initEvent()
        flightComponent.initViews()
        trainComponent.initialize()
        // The query can be edited only when it is not a change and the segment type is not 2. This
        // value controls both the expand arrow and whether a title tap does anything.
        val canChange = !queryFlight.isChange && queryFlight.getSegmentType() != 2
        binding.titleExpand.isVisible = canChange
        binding.titleContainer.setOnClickListener {
            v: View? ->
            ClickDebouncer.instance.checkRapidClick {
                if (canChange) {
                    FlightQueryDialog(context) {
                        // This dialog callback leaves the list for the full flight query screen
                        // through BusinessRouter.
                        BusinessRouter.openFlightQuery(context)
                    }.bindFlightQuery(queryFlight).showDialog()
                }
            }
        }
        binding.travelStandardBtn.setOnClickListener {
            _: View? ->
            ClickDebouncer.instance.checkRapidClick {
                // The result comes back through getFlightTravelStandardSuccess.
                presenter.getFlightTravelStandard(queryFlight)
            }
        }
        // Starts on the flight tab with the tabs hidden. getFlightsSuccess shows them once train
        // data exists.
        switchTab()
        binding.queryTypeTabs.isVisible = false
        binding.queryTypeTabs.setTabSelected {
            tab: TabLayout.Tab ->
            if (tab.position == 1) {
                // The train remind is fetched only on the first selection of the train tab after
                // each reload.
                if (lastRemindResult == null) {
                    presenter.remindTrain(trainComponent.currentQueryBean())
                }
            }
            switchTab(tab.position)
        }

        // 查询其他日期
        binding.moreDate.setOnClickListener {
            v: View? ->
            ClickDebouncer.instance.checkRapidClick {
                showCalendar()
            }
        }
    }

    override fun customloading(isShow: Boolean) {
        // Both sections follow the loading flag, but the full-screen loader is only ever hidden
        // here and is shown again in reloadData.
        flightComponent.setLoading(isShow)
        trainComponent.setLoadingVisible(isShow)
        if (!isShow) {
            binding.queryLoading.visibility = View.GONE
        }
    }

    /**
     * Every failure, first query or later page, shows the train empty state.
     */
    override fun getTrainsFailed(isLoadMore: Boolean) {
        trainComponent.updateEmptyState()
    }

    override fun getFlightTravelStandardSuccess(travelRank: TravelStandardResult?) {
        TravelRankNewDialog(context, travelRank).showForType(1)
    }

    override fun showRemind(result: RemindResult?) {
        flightComponent.bindRemind(result)
    }

    override fun skipTrainRoutDetail(queryTrain: QueryTrainBean, searchKey: String?, selectedTrain: TrainLinkRouteEntity) {
        // A train with neither a code nor a number counts as empty and goes to the route list
        // below, the same as a link route.
        val isEmptyTrain = StringUtils.isEmpty(selectedTrain.trainCode) && StringUtils.isEmpty(selectedTrain.trainNo)
        if (!selectedTrain.isLinkRoute && !isEmptyTrain) {
            // Seat lookup uses the first segment of the train query. Without that segment nothing
            // opens.
            val querySegment = queryTrain.getQuerySegment(1) ?: return
            val departDateTime = DateTools.forYMD(querySegment.departDay)
            val params = McpTrainSeatsParams(
                queryTrain.travelType,
                selectedTrain.trainCode,
                selectedTrain.trainNo,
                departDateTime,
                "",
                selectedTrain.departStationCode,
                selectedTrain.departStationName,
                selectedTrain.arrivalStationCode,
                selectedTrain.arrivalStationName
            )
            ModuleNavigator.openTrainDetails(context, queryTrain, params)
        } else {
            // TrainQueryDetailsActy gets the query through SettingsStore under "TrainQueryKey1"
            // and the route through a JSON extra, always opened as segment 1.
            SettingsStore.put("TrainQueryKey1", queryTrain)
            Intent(context, TrainQueryDetailsActy::class.java).apply {
                putExtra("segmentIndex", 1)
                putExtra("trainRouteInfo", JsonUtil.toJson3(selectedTrain))
                putExtra("searchKey", searchKey)
                startActivity(this)
            }
        }
    }

    // Component 生成逻辑 ***************************************************************************

    inner class DateItemAdapter(data: MutableList<Long>?) : BaseQuickAdapter<Long, BaseViewHolder>(
        R.layout.u_adapter_date_item_type_1, data
    ) {
        override fun convert(holder: BaseViewHolder, item: Long) {
            // Days before oaStartDate, after oaEndDate, or before the earliest allowed departure
            // are greyed out. The click listener in createDateAdapter repeats this rule, so both
            // places must change together.
            val disableBefore = oaStartDate > 0 && DateHelper.isDayAfter(oaStartDate, item)
            val disableAfter = oaEndDate > 0 && DateHelper.isDayAfter(item, oaEndDate)
            val disable = disableBefore || disableAfter || DateHelper.isDayAfter(getMinDepartDate(), item)
            var date = DateHelper.formatLocalized(item, "MM-dd")
            val week = DateUtils.weekdayOfMillis(item)
            if (queryFlight != null) {
                // The bean may replace the plain MM-dd text with a segment-specific title, using
                // the item day and the current departure day.
                date = queryFlight.getDateMdTitle(segmentIndex, item, getCurrentDepartDay(), date!!)
            }
            holder.setText(R.id.tv_date, date).setText(R.id.tv_week, week)
            // The current departure day gets the red background and white text. Every other row
            // has its background reset as well, because views are recycled.
            if (DateHelper.isSameDay(getCurrentDepartDay(), item)) {
                holder.setBackgroundResource(R.id.ll_date_container, CoreR.drawable.bg_red_300_r_4)
                holder.setTextColor(R.id.tv_date, ContextCompat.getColor(context, IR.color.white))
                holder.setTextColor(R.id.tv_week, ContextCompat.getColor(context, IR.color.white))
            } else {
                holder.setBackgroundResource(R.id.ll_date_container, IR.color.transparent)
                holder.setTextColor(R.id.tv_date, ContextCompat.getColor(context, if (disable) IR.color.gray_5 else IR.color.color_hs_600))
                holder.setTextColor(R.id.tv_week, ContextCompat.getColor(context, if (disable) IR.color.gray_5 else IR.color.color_hs_600))
            }
        }
    }

    /**
     * The factories take the activity as a parameter because the companion has no instance. The
     * lazy fields call them on first use, once binding exists.
     */
    companion object {

        private fun createLayoutManager(acty: FlightQueryListNewActivity) = CenterLayoutManager(acty, LinearLayoutManager.HORIZONTAL, false)

        private fun createDateAdapter(acty: FlightQueryListNewActivity) = acty.DateItemAdapter(mutableListOf()).apply {
                // 日期点击方法
                setOnItemClickListener { adapter: BaseQuickAdapter<*, *>, _: View?, position: Int ->
                    if (ClickDebouncer.instance.isRapidClick()) return@setOnItemClickListener
                    // Taps are ignored if they come too quickly, land on a missing item, or hit a
                    // greyed-out day (same rule as convert).
                    val date = adapter.getItem(position) as Long? ?: return@setOnItemClickListener
                    val disableBefore = acty.oaStartDate > 0 && DateHelper.isDayAfter(acty.oaStartDate, date)
                    val disableAfter = acty.oaEndDate > 0 && DateHelper.isDayAfter(date, acty.oaEndDate)
                    if (disableBefore || disableAfter || DateHelper.isDayAfter(acty.getMinDepartDate(), date)) {
                        return@setOnItemClickListener
                    }
                    // A day after the next segment's departure cannot be applied directly. It
                    // opens the calendar in the case where isSecondSegmentReturn is true, and
                    // otherwise shows a toast.
                    if (acty.getNextDepartDay() != -1L && DateHelper.isDayAfter(date, acty.getNextDepartDay())) {
                        if (acty.isSecondSegmentReturn()) {
                            acty.showCalendar()
                        } else {
                            ToastUtils.showResource(CoreR.string.TheCurDatCanExcTheNexTriDatPleGoBacToTheHomPagToModify)
                        }
                        return@setOnItemClickListener
                    }
                    acty.queryFlight.setQuerySegmentDateIndex(acty.segmentIndex, date)
                    acty.saveAndRefresh()
                }
                acty.binding.dateList.adapter = this
                acty.binding.dateList.layoutManager = acty.layoutManager
            }

        /**
         * A new QueryFlightBean is the default value passed to SettingsStore.get.
         */
        private fun buildQueryFlight() = SettingsStore.get("FlightQueryInfoKey1", QueryFlightBean())

        private fun createFlightComponent(acty: FlightQueryListNewActivity) = FlightQueryListSectionComponent(
                acty.context,
                acty.binding.flightInclude.rootContainer,
                {
                    // This component callback clears the cabin type in the shared bean before
                    // querying again. The other callbacks pass filtering, paging and cabin-detail
                    // requests on to the activity.
                    acty.queryFlight.cabinType = ""
                    acty.reloadData()
                },
                { search, filter -> acty.filterFlights(search, filter) },
                { search, page, filter -> acty.loadFlightPage(search, page, filter)},
                { flightInfo -> acty.skipCabinDetail(flightInfo) })

        /**
         * The train section reloads through the activity's full reload, which also resets the
         * flight section. Filtering and the next-train check go straight to the presenter.
         */
        private fun createTrainComponent(acty: FlightQueryListNewActivity) = TrainQueryListSectionComponent(
                acty.context,
                acty.binding.trainInclude.rootLayout,
                { acty.reloadData() },
                { acty.presenter.filterTrains(it) },
                { train, date, route -> acty.presenter.checkNextTrain(train, date, route) })
    }
}
