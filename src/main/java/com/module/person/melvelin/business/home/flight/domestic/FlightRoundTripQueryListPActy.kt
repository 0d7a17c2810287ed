/*
 * Shows the domestic round-trip flight search results as two lists, outbound and return, each held
 * in a trip component that reports filter changes, paging and selection back here through
 * callbacks. The query is read once from SettingsStore and saved back on every full reload. A
 * reload asks the presenter for outbound flights, and results come back through getFlightsSuccess
 * or getFlightsFailed. When the first outbound page has flights, the return list is searched in
 * turn, using the chosen outbound flight number. Choosing flights updates the bottom price bar and
 * details panel, and next step checks both choices before opening the details screen for a result.
 */
package com.module.person.melvelin.business.home.flight.domestic

import android.annotation.SuppressLint
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.activity.result.contract.ActivityResultContracts
import app.flight.check.DepartureTimeChecker
import com.alibaba.android.arouter.facade.annotation.Route
import com.base.app.core.R
import com.base.app.core.model.entity.flight.QueryFlightBean
import com.base.app.core.model.entity.flight.QueryFlightSegmentBean
import com.base.app.core.model.entity.flight.domestic.FlightInfoEntity
import com.base.app.core.model.entity.flight.domestic.FlightRoundTripQueryResult
import com.base.app.core.model.entity.flight.domestic.FlightSelectInfoBean
import com.base.app.core.model.entity.flight.domestic.SelectedFlightBean
import com.base.app.core.model.entity.remind.RemindResult
import com.base.app.core.model.params.flight.domestic.CabinRoundTripFilterParams
import com.base.app.core.model.params.flight.domestic.FlightRoundTripFilterParams
import com.base.app.core.util.HsPriceViewFactory
import com.custom.util.ClickDebouncer
import com.custom.util.ToastUtils
import com.lib.app.core.base.activity.BaseMvpActy
import com.lib.app.core.tool.AppPreferences
import com.lib.app.core.tool.JsonUtil
import com.lib.app.core.tool.SettingsStore
import com.module.person.melvelin.business.home.flight.domestic.component.FlightTripViewSectionComponent
import com.module.person.melvelin.databinding.PActyFlightRoundTripQueryListBinding
import com.module.person.melvelin.dialog.home.flight.FlightQueryPDialog
import com.module.person.melvelin.mvp.presenter.flight.domestic.FlightRoundTripQueryListPresenter
import com.module.person.melvelin.mvp.contract.flight.domestic.FlightRoundTripQueryListContract
import app.flight.FlightViewFactory
import app.order.navigation.PersonRouter
import app.callback.VoidAction
import app.util.DensityUtils
import app.util.ResourceHelper
import app.util.StringUtils

/**
 * 国内往返（首页往返查询）
 */
@SuppressLint("NotifyDataSetChanged")
@Route(path = "/person/flight/query/roundtrip/list")
class FlightRoundTripQueryListPActy : BaseMvpActy<PActyFlightRoundTripQueryListBinding, FlightRoundTripQueryListPresenter>(com.module.person.melvelin.R.layout.p_acty_flight_round_trip_query_list), FlightRoundTripQueryListContract.View {
    /**
     * Read lazily under "FlightQueryInfoKey1", falling back to a new QueryFlightBean; the cast
     * throws if another type is stored there. This one instance is handed to both components and
     * written back in reloadAll, so changes made to it persist.
     */
    private val queryInfo by lazy {
        SettingsStore.get("FlightQueryInfoKey1", QueryFlightBean()) as QueryFlightBean
    }

    // 行程类型：1 去程，2 返程
    val goComponent by lazy {
        // Trip type 1 (outbound). Touching this property first runs initTrip and wires the
        // callbacks: a filter change reloads both lists, web-data filtering calls searchFlights,
        // load-more calls requestPage, and a selection change calls refreshSelection.
        binding.tripViewGo.apply {
            initTrip(this@FlightRoundTripQueryListPActy, 1, queryInfo)
            apiFilterRequest = VoidAction { reloadAll() }
            onFilterWebDataFlights = { tripType -> searchFlights(tripType) }
            onLoadMore = { tripType, pageIndex -> requestPage(tripType, pageIndex) }
            onRefreshSelectFlightInfo = VoidAction { refreshSelection() }
        }
    }

    /**
     * Trip type 2 (return), wired the same way, so a filter change on the return list also reloads
     * both lists through reloadAll.
     */
    val backComponent by lazy {
        binding.tripViewBack.apply {
            initTrip(this@FlightRoundTripQueryListPActy, 2, queryInfo)
            apiFilterRequest = VoidAction { reloadAll() }
            onLoadMore = { tripType, pageIndex -> requestPage(tripType, pageIndex) }
            onFilterWebDataFlights = { tripType -> searchFlights(tripType) }
            onRefreshSelectFlightInfo = VoidAction { refreshSelection() }
        }
    }

    override fun createPresenter(): FlightRoundTripQueryListPresenter = FlightRoundTripQueryListPresenter()

    override fun createBinding(): PActyFlightRoundTripQueryListBinding = PActyFlightRoundTripQueryListBinding.inflate(layoutInflater)

    override fun initData() {
        queryInfo.removeSelectFlightIndex(1)

        // Segment 1 is the outbound leg; getCityName(1) fills the departure city and
        // getCityName(2) the arrival city. A missing segment leaves both texts null.
        val segment = getQuerySegment(1)
        binding.tvDepartCity.text = segment?.getCityName(1)
        binding.tvArriveCity.text = segment?.getCityName(2)

        reloadAll()

        presenter.setDateList(getDepartDay(1), getDepartDay(2))
    }

    override fun initEvent() {
        super.initEvent()

        binding.llRemindContainer.visibility = View.GONE

        // Editing is allowed only when the query is not a change and its segment type is not 2.
        // For example, isChange false with segment type 1 gives true, which shows the expand icon
        // and lets a title click open the query dialog.
        val isModify = !queryInfo.isChange && queryInfo.getSegmentType() != 2
        binding.ivTitleExpend.visibility = if (isModify) View.VISIBLE else View.GONE

        binding.llTitle.setOnClickListener { onModifyClick(isModify) }

        // The price bar starts hidden and shows "--" with no currency symbol or arrow;
        // updatePriceBar makes it visible and fills it once a selection is made.
        binding.bottomFlightDetails.setBottomDetailsView(binding.bottomPriceNextStep)
        binding.bottomPriceNextStep.visibility = View.GONE
        binding.bottomPriceNextStep.setShowExtendArrow(false)
        binding.bottomPriceNextStep.setShowCurrencySymbol(false)
        binding.bottomPriceNextStep.setPriceWithPrefix("--")
        binding.bottomPriceNextStep.setCurrencySymbol(AppPreferences.currencySymbol)
        binding.bottomPriceNextStep.setNextStepListener { onNextStepClick() }
    }

    /**
     * Outbound loading also puts the return list into loading, because return results depend on
     * the outbound search. While outbound loading is shown, the return list's state is reset; a
     * return-only load touches only the return component.
     */
    override fun customloading(tripType: Int, isShow: Boolean) {
        if (tripType == 1) {
            goComponent.setLoading(isShow)
            backComponent.setLoading(isShow)
            if (isShow) {
                backComponent.resetState()
            }
        } else {
            backComponent.setLoading(isShow)
        }
    }

    /**
     * 设置时间列表
     */
    override fun setDateSuccess(dateListGo: List<Long>?, curDatePostionGo: Int, dateListBack: List<Long>, curDatePostionBack: Int) {
        // The outbound date list may be null and becomes an empty list; the return list is
        // required to be non-null.
        goComponent.showDateList(dateListGo.orEmpty().toMutableList(), curDatePostionGo)
        backComponent.showDateList(dateListBack.toMutableList(), curDatePostionBack)
    }

    /**
     * 查询结果
     */
    override fun getFlightsSuccess(isSearch: Boolean, tripType: Int, flightNo: String?, queryResult: FlightRoundTripQueryResult?, pageIndex: Int) {
        // A null result is replaced by an empty one, so the components are still updated and can
        // show their empty state.
        val mRoundTrip = queryResult ?: FlightRoundTripQueryResult()

        // The return filter data is refreshed from every result, whichever leg was queried.
        backComponent.applyFilter(mRoundTrip.BackFlightAddInfo)

        if (tripType == 1) {
            goComponent.applyFilter(mRoundTrip.GoFlightAddInfo)
            goComponent.onQueryResult(flightNo, mRoundTrip, pageIndex)

            // 拉取返程数据
            val flights = mRoundTrip.Flights ?: ArrayList()
            // The return search is chained only on page 1 with at least one flight. For example, a
            // load-more result with pageIndex 2 leaves the return list as it is, and an empty
            // first page never queries returns.
            if (pageIndex == 1 && flights.size > 0) {
                searchFlights(2)
            }
        } else {
            backComponent.onQueryResult(flightNo, mRoundTrip, pageIndex)
        }

        // The page-level empty view depends only on the outbound list; see updateEmptyView.
        updateEmptyView()
    }

    /**
     * setOnLoadMore
     *
     * @param tripType
     * @param pageIndex
     */
    fun requestPage(tripType: Int, pageIndex: Int) {
        // Both legs' filters are always sent together, along with the selected outbound flight
        // number for the return query. pageIndex is the last page loaded, so 1 requests page 2,
        // and the flight number passed is "".
        val filterParams = FlightRoundTripFilterParams(goComponent.getfilterData(), backComponent.getfilterData())
        val selectedFlight = goComponent.getSelectedFlightInfo()
        val goSelectId = selectedFlight?.flightNo
        presenter.filterFlights(tripType, "", getQuerySegment(tripType), filterParams, goSelectId, pageIndex + 1)
    }

    override fun showRemind(remindResult: RemindResult?) {
        // A null result or null travelTips counts as an empty list.
        val list = remindResult?.travelTips ?: ArrayList()

        binding.llRemindContainer.removeAllViews()
        // The container is shown only when tips exist, but the head view is added either way and
        // stays hidden when the list is empty.
        binding.llRemindContainer.visibility = if (list.isNotEmpty()) View.VISIBLE else View.GONE
        val remindHeadView = HsPriceViewFactory.createRemindHeadView(context, remindResult)
        binding.llRemindContainer.addView(remindHeadView)
    }

    override fun getFlightsFailed(tripType: Int, isLoadMore: Boolean) {
        // Only a failed load-more marks the component's list empty; a failed first load relies on
        // updateEmptyView alone.
        if (isLoadMore) {
            if (tripType == 1) {
                goComponent.showEmptyView()
            } else {
                backComponent.showEmptyView()
            }
        }

        updateEmptyView()
    }

    /**
     * 重新查询所有航班
     */
    private fun reloadAll() {
        // The current query is saved first, so what was stored matches what is queried next.
        SettingsStore.put("FlightQueryInfoKey1", queryInfo)

        binding.nullView.visibility = View.GONE
        // Both lists are cleared and the date strips rebuilt, since the segment dates may have
        // changed before the flights are re-queried.
        goComponent.resetState()
        backComponent.resetState()

        presenter.setDateList(getDepartDay(1), getDepartDay(2))
        presenter.queryFlights(queryInfo)
    }

    /**
     * 更新选择的航班信息
     */
    private fun updateSelectedFlights() {
        // The panel is made visible and emptied each time, and the two detail views are added only
        // when both legs are chosen. With one leg chosen it stays visible but empty, and
        // resetDetails still runs.
        binding.bottomFlightDetails.visibility = View.VISIBLE
        val detailsContainer = binding.bottomFlightDetails.detailsShowContainer()
        detailsContainer.removeAllViews()

        // 获取 Go 和 Back 的航班
        val goFlightInfo = goComponent.getSelectedFlightInfo()
        val backFlightInfo = backComponent.getSelectedFlightInfo()

        if (goFlightInfo != null && backFlightInfo != null) {
            val viewFactory = FlightViewFactory

            val goDetailsData = SelectedFlightBean(goFlightInfo, null).getFlightDetails()
            val goDetailView = viewFactory.createDetailsView(context, goDetailsData, ResourceHelper.getAppString(R.string.Going))

            val goParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            // 18dp side margins for the outbound detail view, matched by the return view below.
            goParams.setMargins(DensityUtils.dpToPx(18f), 0, DensityUtils.dpToPx(18f), 0)
            goDetailView.layoutParams = goParams
            detailsContainer.addView(goDetailView)

            val backDetailsData = SelectedFlightBean(backFlightInfo, null).getFlightDetails()
            val backDetailView = viewFactory.createDetailsView(context, backDetailsData, ResourceHelper.getAppString(R.string.Return))

            val backParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            backParams.setMargins(DensityUtils.dpToPx(18f), 0, DensityUtils.dpToPx(18f), 0)
            backDetailView.layoutParams = backParams
            detailsContainer.addView(backDetailView)
        }

        binding.bottomFlightDetails.resetDetails()
    }

    /**
     * 查询航班
     *
     * @param tripType
     */
    fun searchFlights(tripType: Int, flightNo: String? = "") {
        // A return search with an outbound flight chosen shows loading on the return list only.
        // Any other case shows loading on both lists, for example tripType 2 with nothing chosen.
        // No page index is passed here.
        binding.nullView.visibility = View.GONE
        val goSelectedFlight = goComponent.getSelectedFlightInfo()
        if (tripType != 1 && goSelectedFlight != null) {
            backComponent.showLoading()
        } else {
            goComponent.showLoading()
            backComponent.showLoading()
        }

        val filterParams = FlightRoundTripFilterParams(goComponent.getfilterData(), backComponent.getfilterData())
        presenter.filterFlights(tripType, flightNo, getQuerySegment(tripType), filterParams, goSelectedFlight?.flightNo)
    }

    /**
     * 更新价格
     */
    fun updatePriceBar() {
        // The round-trip total is read from the selected return flight's roundTripPriceInfo, not
        // from the outbound flight.
        binding.bottomPriceNextStep.visibility = View.VISIBLE
        val backFlightInfo = backComponent.getSelectedFlightInfo()
        val priceBean = backFlightInfo?.roundTripPriceInfo
        val totalPrice = priceBean?.TotalPrice
        if (totalPrice != null) {
            val priceTitles = ArrayList<String>()
            // The child and infant captions are added only when the return flight carries them and
            // are joined with a space; with neither, the generic Total_3 title is used. The amount
            // shown is always the Adult figure.
            if (backFlightInfo?.isCarryChild == true) {
                priceTitles.add(totalPrice.childrenShow)
            }

            if (backFlightInfo?.isCarryInfant == true) {
                priceTitles.add(totalPrice.babyShow)
            }

            binding.bottomPriceNextStep.setShowExtendArrow(true)
            binding.bottomPriceNextStep.setShowCurrencySymbol(true)
            binding.bottomPriceNextStep.setPriceWithPrefix(StringUtils.formatMoney(totalPrice.Adult))
            if (priceTitles.size > 0) {
                binding.bottomPriceNextStep.setPriceTitle(StringUtils.joinList(" ", priceTitles))
            } else {
                binding.bottomPriceNextStep.setPriceTitle(ResourceHelper.getAppString(R.string.Total_3))
            }
        } else {
            // With no return selection or no total, the bar goes back to its "--" placeholder but
            // stays visible.
            binding.bottomPriceNextStep.setShowExtendArrow(false)
            binding.bottomPriceNextStep.setShowCurrencySymbol(false)
            binding.bottomPriceNextStep.setPriceWithPrefix("--")
            binding.bottomPriceNextStep.setPriceTitle(ResourceHelper.getAppString(R.string.Total_3))
        }
    }

    /**
     * 更新选择
     */
    fun refreshSelection() {
        // The price bar is updated before the details panel is rebuilt from the same two
        // selections.
        updatePriceBar()

        updateSelectedFlights()
    }

    /**
     * 下一步点击事件
     */
    private fun onNextStepClick() {
        // The details panel is toggled before validation, so this happens even when a leg is
        // missing.
        binding.bottomFlightDetails.toggleDetails(true)

        skipCabinDetail()
    }

    /**
     * 提交选择流程
     */
    override fun skipCabinDetail() {
        val selectedGoFlight = goComponent.getSelectedFlightInfo()
        val selectedBackFlight = backComponent.getSelectedFlightInfo()

        // Outbound is checked first, so with neither leg chosen only the outbound prompt is shown.
        if (selectedGoFlight == null) {
            val selectGo = ResourceHelper.formatResWithString(R.string.PleaseSelect_x, resources.getString(R.string.GoFlight))
            ToastUtils.showText(selectGo)
            return
        }

        if (selectedBackFlight == null) {
            val selectGo = ResourceHelper.formatResWithString(R.string.PleaseSelect_x, resources.getString(R.string.BackFlight))
            ToastUtils.showText(selectGo)
            return
        }

        // The outbound departure time is passed to the checker, and the details screen opens only
        // if the checker runs the callback.
        DepartureTimeChecker.instance.checkTicketChangeTime(
            context, selectedGoFlight.departDateTime,
            { launchRoundTripDetail(selectedGoFlight, selectedBackFlight) }, 1
        )
    }

    /**
     * Registered during construction, which meets the rule that launchers are registered before
     * the activity starts. On RESULT_OK the return list is searched again with the chosen return
     * flight number.
     */
    private val resultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        val resultCode = result.resultCode // Activity执行结果码
        if (resultCode == RESULT_OK) {
            val selectedFlight = backComponent.getSelectedFlightInfo()
            searchFlights(2, selectedFlight?.flightNo)
        }
    }

    /**
     * 跳转到机票详情
     */
    private fun launchRoundTripDetail(selectedGoFlight: FlightInfoEntity, selectedBackFlight: FlightInfoEntity) {
        // The auth code is written onto the selected entity objects themselves, before they are
        // serialized.
        selectedGoFlight.authorizationCode = queryInfo.oaAuthCode
        selectedBackFlight.authorizationCode = queryInfo.oaAuthCode

        // Outbound is added before return, so the details screen receives them in that order.
        val selectInfoBean = FlightSelectInfoBean()
        selectInfoBean.addFlightInfo(selectedGoFlight)
        selectInfoBean.addFlightInfo(selectedBackFlight)

        val goFilter = goComponent.getfilterData()
        val backFilter = backComponent.getfilterData()

        // Both legs' filters go with each leg's search key and flight number. The bean is sent as
        // JSON under "queryCabinInfo", and the selection under "flightInfoSelect".
        val cabinInfo = CabinRoundTripFilterParams(goFilter, backFilter)
        cabinInfo.GoSearchKey = selectedGoFlight.getSearchKey()
        cabinInfo.GoSelectedFlightNo = selectedGoFlight.flightNo
        cabinInfo.BackSearchKey = selectedBackFlight.getSearchKey()
        cabinInfo.BackSelectedFlightNo = selectedBackFlight.flightNo

        val intent = Intent(context, FlightRoundTripQueryDetailsPActy::class.java)
        intent.putExtra("flightInfoSelect", JsonUtil.toJson3(selectInfoBean))
        intent.putExtra("queryCabinInfo", JsonUtil.toJson3(cabinInfo))
        resultLauncher.launch(intent)
    }

    /**
     * 显示查询对话框
     */
    private fun showQueryDialog(isModify: Boolean) {
        // Does nothing when editing is not allowed; confirming the dialog opens the flight query
        // screen.
        if (!isModify) return

        FlightQueryPDialog(context) { onQueryDialogClick() }
            .setFlightQuery(queryInfo)
            .formatDialogContent()
    }

    /**
     * 获取出发日期
     *
     * @param segmentIndex 航段序号
     * @return 出发日期
     */
    fun getDepartDay(segmentIndex: Int): Long = getQuerySegment(segmentIndex)?.departDay ?: -1L

    /**
     * 获取航段数据
     *
     * @param segmentIndex 航段序号
     */
    fun getQuerySegment(segmentIndex: Int): QueryFlightSegmentBean? = queryInfo.getQuerySegment(segmentIndex)

    fun updateEmptyView() {
        // The retry view's content is set again on every call. It becomes visible only when the
        // outbound adapter is empty, so an empty return list alone never shows it.
        binding.nullView.showWithRetry(
            2,
            ResourceHelper.getAppString(R.string.NoAvailableFlight), ResourceHelper.getAppString(R.string.NoAvailableFlightDesc)
        )
        binding.nullView.visibility = if (goComponent.getAdapterData().size == 0) View.VISIBLE else View.GONE
    }

    /**
     * 处理查询对话框点击事件
     */
    private fun onQueryDialogClick() {
        PersonRouter.openFlightQuery(context)
    }

    /**
     * 触发修改点击事件
     */
    private fun onModifyClick(isModify: Boolean) = ClickDebouncer.checkRapidClick { showQueryDialog(isModify) }
}
