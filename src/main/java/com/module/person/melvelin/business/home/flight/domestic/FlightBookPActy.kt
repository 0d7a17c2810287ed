/*
 * Drives the page for booking or rescheduling a domestic flight: it reads the stored flight query,
 * shows the trip, collects travelers, contacts, insurance and extra info, prices the order and
 * submits it. initEvent hides every dynamic section, and initData renders the segments and
 * requests the init data. getFlightBookInitSuccess and reCalculateFeeSuccess store bookInit and
 * chargeResult, reveal the sections and call refreshPrice, which rebuilds the bottom price panel
 * and sets totalPrice. Submitting runs order(), a confirm dialog, the booking check,
 * checkBookingSuccess, handleCheckResult, saveOrder and submitOrderSuccess, which opens payment or
 * order pages. queryInfo.isChange chooses between the booking and reschedule branches throughout.
 */
package com.module.person.melvelin.business.home.flight.domestic

import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.content.ContextCompat
import com.alibaba.android.arouter.facade.annotation.Route
import com.base.app.core.R
import com.base.app.core.compose.BookingRewardsUiState
import com.base.app.core.compose.BookingRewardsUI
import com.base.app.core.model.entity.flight.QueryFlightBean
import com.base.app.core.model.entity.flight.domestic.FlightBookChangeInit
import com.base.app.core.model.entity.flight.domestic.FlightBookNewInit
import com.base.app.core.model.entity.flight.domestic.FlightCabinRuleResult
import com.base.app.core.model.entity.flight.domestic.FlightPassengerEntity
import com.base.app.core.model.entity.flight.domestic.FlightSaveResult
import com.base.app.core.model.entity.flight.domestic.FlightStaticPageInfoResult
import com.base.app.core.model.entity.flight.domestic.HintEntity
import com.base.app.core.model.entity.flight.domestic.InsuranceInfoEntity
import com.base.app.core.model.entity.flight.domestic.InsuranceProductEntity
import com.base.app.core.model.entity.flight.price.FlightChargeResult
import com.base.app.core.model.entity.flight.refundChange.FlightOriginOrderTripEntity
import com.base.app.core.model.entity.flight.refundChange.FlightOriginOrderTripItemEntity
import com.base.app.core.model.entity.menu.BookCellInfoEntity
import com.base.app.core.model.entity.price.HsPriceItemEntity
import com.base.app.core.model.entity.rank.CheckBookingResult
import com.base.app.core.model.entity.remind.RemindEntity
import com.base.app.core.model.entity.traveler.TravelerEntity
import com.base.app.core.model.entity.traveler.TravelerLimitEntity
import com.base.app.core.model.params.flight.domestic.FlightCabinRuleParams
import com.base.app.core.model.params.flight.domestic.FlightCheckBookParams
import com.base.app.core.model.params.flight.domestic.FlightOrderParams
import com.base.app.core.util.HsPriceViewFactory
import com.base.app.core.util.TravelUtils
import com.base.app.core.widget.dialog.RemindBottomNewDialog
import com.base.app.core.widget.web.HWebViweDialog
import com.base.hs.configlayer.options.BusinessOptions
import com.custom.extensions.setComposeContent
import com.custom.util.ClickDebouncer
import com.custom.util.XUtils
import com.custom.util.ToastUtils
import com.custom.widget.R as WidgetR
import com.lib.app.core.base.app.ActivityStack
import com.lib.app.core.tool.AppPreferences
import com.lib.app.core.tool.EventTracker
import com.lib.app.core.tool.SettingsStore
import com.module.person.melvelin.R as PersonR
import com.module.person.melvelin.business.base.BaseBookHsPActy
import com.module.person.melvelin.components.insurance.InsuranceSelectPView
import com.module.person.melvelin.components.otherInfo.BookOtherInfoPView
import com.module.person.melvelin.databinding.PActyFlightBookBinding
import com.module.person.melvelin.dialog.home.book.ReasonAlertDialog
import com.module.person.melvelin.dialog.home.flight.FlightFirstBookPDialog
import com.module.person.melvelin.dialog.home.flight.FlightInfoDetailsPDialog
import com.module.person.melvelin.dialog.home.flight.book.FlightCabinRuleDialog
import com.module.person.melvelin.mvp.contract.flight.domestic.FlightBookNewContract
import com.module.person.melvelin.mvp.presenter.flight.domestic.FlightBookNewPresenter
import app.dialog.AlertDialog2
import app.dialog.AlertWarnDialog
import app.flight.FlightViewFactory
import app.navigation.OrderRouter
import app.order.navigation.PersonRouter
import app.navigation.AppNavigator
import app.richtext.ClickableLinkSpan
import app.util.ResourceHelper
import app.util.StringUtils

/**
 * 航班预订/改期下单页
 *
 * 功能概述：
 * - 展示行程信息与预订/改期规则
 * - 选择乘客与联系人
 * - 配置保险与其他信息
 * - 计算票价/改期费，提交订单
 *
 * 核心流程：
 * 1. 初始化页面 -> 渲染行程 -> 查询初始化数据
 * 2. 选择乘客/联系人 -> 重新计算费用
 * 3. 配置保险/其他信息 -> 提交订单
 *
 * 注意事项：
 * - 根据查询条件区分预订与改期流程
 * - 通过FlightBookView接收presenter回调
 */
@Route(path = "/person/flight/roundtrip/order/book")
class FlightBookPActy : BaseBookHsPActy<PActyFlightBookBinding, FlightBookNewPresenter>(
    PersonR.layout.p_acty_flight_book
), FlightBookNewContract.View {
    // 查询条件
    private val queryInfo by lazy { SettingsStore.get("FlightQueryInfoKey1", QueryFlightBean()) }

    // 下单初始化数据
    var bookInit: FlightBookNewInit? = null

    // 票价计算结果
    var chargeResult: FlightChargeResult? = null

    // 订单总价
    private var totalPrice: Double = 0.0

    // 保险配置容器
    private val llInsuranceSelect = lazyView<LinearLayout>(PersonR.id.ll_insurance_select)
    /**
     * The enclosing llInsuranceSelect is shown or hidden as a whole; this inner view receives the
     * setup call, the passenger count and the insurance data, and it supplies the selected
     * insurances for pricing.
     */
    private val insuranceSelectView =
        lazyView<InsuranceSelectPView>(PersonR.id.custom_insurancer_select)

    // 其他信息配置容器
    private val llChangeInfoContainer = lazyView<LinearLayout>(PersonR.id.ll_change_info_container)
    /**
     * In the reschedule flow this view gets the reschedule-type cell. order() validates it and
     * reads the change reason from it.
     */
    private val changeInfoView = lazyView<BookOtherInfoPView>(PersonR.id.custom_change_info)

    // 预订奖励状态
    private var rewardsState by mutableStateOf(BookingRewardsUiState())

    /**
     * Unwraps the lazily bound view so callers can use it directly.
     */
    private val otherInfoView: BookOtherInfoPView
        get() = changeInfoView.value

    private val insuranceView: InsuranceSelectPView
        get() = insuranceSelectView.value

    /**
     * Queried on every read, so refreshPrice always prices the insurances currently selected.
     */
    private val insuranceList
        /**
         * 获取选择的保险列表
         */
        get() = insuranceView.getSelectInsuranceList()
    private val insuranceContainer: LinearLayout
        /**
         * 获取保险配置容器
         */
        get() = llInsuranceSelect.value
    private val changeInfoContainer: LinearLayout
        /**
         * 获取其他信息配置容器
         */
        get() = llChangeInfoContainer.value

    override fun createBinding(): PActyFlightBookBinding {
        return PActyFlightBookBinding.inflate(layoutInflater)
    }

    /**
     * Puts every data-driven section into a hidden or empty state. getFlightBookInitSuccess,
     * renderFlightDetails and showBookNotice reveal them once their data exist.
     */
    override fun initEvent() {
        // Gives the traveler selector the page's scroll container.
        binding.customTravelerSelect.setScrollView(binding.nsvContainer)

        // 原订单信息
        binding.llFlightOriginContainer.visibility = View.GONE
        binding.llFlightOriginView.removeAllViews()

        // 行程信息
        binding.tvChangeTag.visibility = View.GONE
        binding.llFlightContainer.visibility =
            View.GONE
        binding.llFlightDetailsView.removeAllViews()

        // 重要提示
        binding.llTipContainer.visibility = View.GONE

        // 保险配置
        insuranceContainer.visibility = View.GONE
        // The callback is refreshPrice, so changing the insurance selection rebuilds the bottom
        // price locally without a new fee request.
        insuranceView.setup(
            context, getBusinessType(), queryInfo.segmentCount
        ) { this.refreshPrice() }

        // 其他信息
        changeInfoContainer.visibility = View.GONE
        otherInfoView.setupActivity(context, getBusinessType())

        // 预订奖励
        binding.composeBookingRewards.apply {
            // Disposes the composition with the view tree's lifecycle. Because rewardsState is
            // Compose state, each assignment in reCalculateFeeSuccess recomposes the rewards UI.
            setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
            )
            setComposeContent {
                // The rewards action calls the same presenter request as refreshCharge.
                BookingRewardsUI(
                    state = rewardsState,
                    onAction = {
                        presenter.getLxdRule()
                    }
                )
            }
        }
        // 预定须知
        binding.llBookNoticeContainer.setOnClickListener { v: View? ->
            binding.cbBookNotice.setChecked(
                !binding.cbBookNotice.isChecked
            )
        }

        // 底部信息
        binding.bottomPriceDetails.visibility = View.VISIBLE
        // The panel title and the initial button label depend on isChange. refreshPrice later
        // replaces the booking label with GoToPay.
        binding.bottomPriceDetails.setTtile(
            if (queryInfo.isChange) ResourceHelper.getAppString(R.string.ChangeDetails) else ResourceHelper.getAppString(
                R.string.PriceDetails
            )
        )
        binding.bottomPriceDetails.setBottomDetailsView(binding.bottomPriceNextStep)
        binding.bottomPriceNextStep.visibility = View.VISIBLE
        binding.bottomPriceNextStep.setCurrencySymbol(AppPreferences.getCurrencySymbol())
        binding.bottomPriceNextStep.setButton(
            if (queryInfo.isChange) ResourceHelper.getAppString(R.string.SubmitOrderForChange) else ResourceHelper.getAppString(
                R.string.SubmitOrder
            )
        )
        // Each tap first collapses the price details. Submission starts only after init data have
        // arrived (bookInit non-null), so earlier taps only close the panel.
        binding.bottomPriceNextStep.setNextStepListener { v: View? ->
            binding.bottomPriceDetails.toggleDetails(
                true
            )
            if (bookInit != null) {
                hideKeyboard()
                order()
            }
        }
    }

    /**
     * Passes the check flag on to the other-info view so that it also shows its validation state.
     */
    override fun setCheck(isCheck: Boolean) {
        super.setCheck(isCheck)
        otherInfoView.setCheck(isCheck)
    }

    /**
     * 滚动到指定视图（默认预留屏幕高度的20%）
     */
    fun scrollToView(view: View, height: Int = XUtils.getScreenHeight(0.2)) {
        // Turns on the check state before scrolling so the invalid fields are highlighted. For
        // example, with view.top = 1500 and a reserve of 400 (20% of a 2000 px screen), the page
        // scrolls to y = 1100.
        setCheck(true)
        binding.nsvContainer.smoothScrollTo(0, view.top - height)
    }

    /**
     * 提交订单
     */
    private fun order() {
        // 乘客校验
        if (binding.customTravelerSelect.validateTravelers(context) {
                this.scrollToView(
                    binding.llTravelerSelect
                )
            }) {
            // validateTravelers returning true means the check failed. Its lambda scrolls to the
            // traveler section, and this branch turns on the check state and aborts.
            setCheck(true)
            return
        }

        // 其他信息校验
        if (otherInfoView.isIncompleteOtherInfo()) {
            // A zero reserve puts the other-info container right at the top of the scroll view.
            scrollToView(changeInfoContainer, 0)
            return
        }

        // 联系人校验
        if (binding.customContactSelect.check()) {
            scrollToView(binding.llContactSelect)
            return
        }

        // 预定须知校验
        if (!binding.cbBookNotice.isChecked) {
            // The terms checkbox is the last check. Failing it scrolls to the notice and shows a
            // toast.
            scrollToView(binding.llBookNoticeContainer)
            ToastUtils.showResource(R.string.PleaseCheckTheBoxToAgreeAfterReadingTheRelevantTermsAndConditions)
            return
        }

        // 其他信息参数
        val changeReason = otherInfoView.getOtherInfoValue(9)

        // By this point every validation has passed, so the selection lists reflect a complete
        // form.
        val contactList = binding.customContactSelect.selectContactList

        // 下单参数
        val orderParams = FlightOrderParams(queryInfo, ArrayList())
        // Passengers are rebuilt from the current selection and insurances. totalPrice is whatever
        // refreshPrice last computed, so it stays 0.0 if pricing never ran.
        orderParams.passengers = buildPassengerList()
        orderParams.contacts = contactList
        orderParams.changeReason = changeReason
        orderParams.totalPrice = totalPrice

        // 下单校验参数
        val checkParams = FlightCheckBookParams(queryInfo)
        // The check params share the same passenger list object as the order params.
        checkParams.selectedPassengers = orderParams.passengers
        // customItem is not assigned in this method; it is copied as FlightOrderParams holds it
        // after construction.
        checkParams.customItem = orderParams.customItem

        // 二次确认
        AlertDialog2(context, R.string.AreYouSureToSubmitYourOrder)
            .setLeftCallback { checkBooking(orderParams, checkParams) }
            .build()
    }

    /**
     * 校验预定
     */
    private fun checkBooking(orderParams: FlightOrderParams, checkParams: FlightCheckBookParams) {
        // Nothing is sent before the user confirms with the left button. The same order params
        // later reach checkBookingSuccess and handleCheckResult.
        presenter.checkIsExistsNoUseTicket(queryInfo.isChange, orderParams, checkParams)
    }

    /**
     * 处理校验结果
     */
    private fun handleCheckResult(orderParams: FlightOrderParams, checkResult: CheckBookingResult?) {
        // A null result or field counts as 0, which goes straight to saveOrder.
        val commonCheckResult = checkResult?.CommonCheckResult ?: 0
        val contentList = checkResult?.buildCommonCheckContentList() ?: ArrayList()
        when (commonCheckResult) {
            // Code 1 asks for confirmation with the joined messages before saving. Two or more
            // message lines are left-aligned and a single line is centered.
            1 -> AlertDialog2(
                context, StringUtils.joinLinesNonEmpty(contentList)
            ).setLeftCallback {
                saveOrder(orderParams, checkResult)
            }.setContentGravity(if (contentList.size > 1) Gravity.LEFT else Gravity.CENTER)
                .build()

            // Code 2 only shows the reasons; this branch never calls saveOrder, so the order is
            // not submitted.
            2 -> ReasonAlertDialog(context).setItems(contentList.toMutableList()).showMessage()
            else -> saveOrder(orderParams, checkResult)
        }
    }

    /**
     * 保存订单
     */
    private fun saveOrder(orderParams: FlightOrderParams, checkResult: CheckBookingResult?) {
        // Applies the check result's default pay type to the order params before they are sent.
        orderParams?.setPayTypeInfo(checkResult?.getDefaultPayType())
        presenter.submitOrder(orderParams)
    }

    /**
     * 获取业务类型（改期13，预订1）
     */
    override fun getBusinessType(): Int {
        return if (queryInfo.isChange) 13 else 1
    }

    /**
     * Routes updateTitle to refreshPrice, so that call rebuilds the bottom price bar.
     */
    override fun updateTitle() = refreshPrice()

    override fun getLimitType() = 9

    fun getBookType(): Int {
        return 9
    }

    /**
     * True only in the booking flow, false when rescheduling.
     */
    fun isNewBooking(): Boolean {
        return !queryInfo.isChange
    }

    /**
     * 获取出发日期
     */
    override fun getDepartDate(): String {
        // Takes the date from the selected flight at index segmentCount and returns an empty
        // string when there is none. buildPassengerList uses this date for each passenger's limit
        // entity.
        val endCity = queryInfo.getSelectedFlight(queryInfo.segmentCount)?.departDate
        return if (endCity != null) endCity else ""
    }

    /**
     * 获取到达日期
     */
    override fun getArriveDate(): String {
        val endCity = queryInfo.getSelectedFlight(queryInfo.segmentCount)?.arrivalDate
        return if (endCity != null) endCity else ""
    }

    /**
     * 构建乘客列表（未传入时使用已选乘客）
     */
    private fun buildPassengerList(travelerList: List<TravelerEntity>? = null): MutableList<FlightPassengerEntity> {
        // With no argument, the currently selected travelers are used.
        val traveler = travelerList ?: getSelectedTravelers()
        // Every passenger gets the same insurance selection object.
        val insurances = insuranceView.getPassengerInsurances()
        val passengerList = ArrayList<FlightPassengerEntity>()
        // A single limit entity, carrying only the depart date, is shared by all passengers.
        val travelerLimitEntity = TravelerLimitEntity()
        travelerLimitEntity.departDate = this.getDepartDate()
        // An empty traveler list yields an empty result, which refreshPrice treats as having no
        // price.
        for (entity in traveler) {
            passengerList.add(
                FlightPassengerEntity(
                    this.getBusinessType(),
                    entity,
                    insurances,
                    travelerLimitEntity
                )
            )
        }
        return passengerList
    }

    override fun reGetPriceAndSetting(
        isLoading: Boolean, travelers: List<TravelerEntity>?, quickTravelers: List<TravelerEntity>?
    ) {
        // The fee is recalculated only when the business type equals BusinessOptions.Flight. The
        // presenter is also told whether init data have already been loaded.
        if (getBusinessType() == BusinessOptions.Flight) {
            val checkParams: FlightCheckBookParams = FlightCheckBookParams(queryInfo)
            checkParams.selectedPassengers = this.buildPassengerList(travelers)
            presenter.reCalculateFee(bookInit != null, checkParams, travelers, quickTravelers)
        }
    }

    override fun isCarryBaby(): Boolean {
        if (queryInfo.isChange) {
            // In the reschedule flow an infant counts as present if the charge result has an
            // infant charge. When booking, the infant total must be above zero; a missing total is
            // read as 0.0, giving false.
            return chargeResult?.infantCharge != null
        }
        return (bookInit?.chargeInfo?.infantChargeInfo?.totalPrice ?: 0.0) > 0.0
    }

    override fun isCarryChild(): Boolean {
        if (queryInfo.isChange) {
            return chargeResult?.childCharge != null
        }
        // Uses the same rule as isCarryBaby, applied to child charges.
        return (bookInit?.chargeInfo?.childChargeInfo?.totalPrice ?: 0.0) > 0.0
    }

    /**
     * 收起价格明细，返回收起前是否展开
     */
    fun closePriceDetails(): Boolean {
        // Captures whether the details were visible before collapsing them, and returns that state
        // to the caller.
        val isShowing = !binding.bottomPriceDetails.isBackgroundHidden()
        binding.bottomPriceDetails.toggleDetails(true)
        return isShowing
    }


    /// /////////////////////////// 业务逻辑处理 /////////////////////////////
    override fun reCalculateFeeSuccess(chargeInfoResult: FlightChargeResult?) {
        // Stored first because refreshPrice reads chargeResult.
        this.chargeResult = chargeInfoResult

        // 预订奖励：解析bookingRewards并更新状态
        rewardsState = BookingRewardsUiState().fromSession(chargeResult?.bookingRewards)
        updateLimitCondition()

        refreshPrice()
    }


    /**
     * 处理付款逻辑
     */
    private fun handlePayLogic(saveResult: FlightSaveResult) {
        // A null id list counts as empty, so the single-order branch below runs.
        val orderIdList = saveResult.orderIdList ?: ArrayList<String>()
        if (saveResult.isNeedPay) {
            val localOrderIdList = saveResult.getOrderIdList(true)
            // Payable orders go to the pay center with the ids returned by getOrderIdList(true).
            AppNavigator.openPayCenterWithOrders(this.getBusinessType(), localOrderIdList, 0)
        } else {
            // If the save produced more than one order (for example 3), a toast shows the count
            // and the order list opens. Otherwise the single order's details page opens.
            if (orderIdList.size > 1) {
                ToastUtils.showDeduplicated(
                    ResourceHelper.formatResWithNumber(
                        R.string.CurrentOrderGeneratedOrder_x, orderIdList.size
                    )
                )

                OrderRouter.INSTANCE.navigateOrderList(this.getBusinessType())
            } else {
                OrderRouter.INSTANCE.navigateOrderDetails(this.getBusinessType(), saveResult.orderID, 0)
            }
        }
    }

    override fun createPresenter(): FlightBookNewPresenter {
        return FlightBookNewPresenter()
    }

    override fun initData() {
        // 清除历史搜索key
        SettingsStore.put("LastSearchKeyKey1", "")

        // When rescheduling, travelers come from the init data, so the frequent-traveler request
        // is made only when booking.
        if (queryInfo.isChange) {
            binding.topBarContainer.setTitle(ResourceHelper.getAppString(R.string.Reschedule))
        } else {
            binding.topBarContainer.setTitle(ResourceHelper.getAppString(R.string.BookDomesticFlights))

            // 常旅乘机人
            val beforeTravelers = queryInfo.beforeTravelers ?: ArrayList()
            // Seeds the request with the travelers carried in the query, or with an empty list.
            presenter.quickFrequentTraveler(this.getBusinessType(), beforeTravelers.toMutableList())
        }

        // 行程信息
        renderFlightDetails()

        // 下单页初始化
        presenter.getFlightBookInitInfo(queryInfo)
    }

    /**
     * 渲染行程信息
     */
    private fun renderFlightDetails() {
        // This section is visible in both flows; the change tag appears only when rescheduling.
        binding.llFlightContainer.visibility = View.VISIBLE
        binding.tvChangeTag.visibility =
            if (queryInfo.isChange) View.VISIBLE else View.GONE

        // Clearing first means repeated renders do not duplicate the segment views.
        binding.llFlightDetailsView.removeAllViews()

        val routeType = queryInfo.routeType
        val segments = queryInfo.querySegmentList ?: ArrayList()
        // Adds one header view per query segment, built with the query's route type.
        for (entity in segments) {
            binding.llFlightDetailsView.addView(
                FlightViewFactory.createBookHeadView(
                    context, routeType, entity
                )
            )
        }

        // 航班详情
        binding.llFlightDetailsSkip.setOnClickListener { v: View? ->
            ClickDebouncer.checkRapidClick {
                // The debouncer drops rapid repeat taps so only one dialog opens.
                FlightInfoDetailsPDialog(
                    context, queryInfo
                ).build()
            }
        }

        // 舱位规则
        binding.llTicketRestrictionsRule.setOnClickListener { v: View? ->
            ClickDebouncer.checkRapidClick {
                // The rule dialog opens later, in showFlightCabinRule.
                presenter.getFlightCabinRule(
                    FlightCabinRuleParams(queryInfo)
                )
            }
        }
    }

    /**
     * 渲染原订单信息
     */
    private fun renderOriginSegments(originOrderInfo: FlightOriginOrderTripEntity?) {
        // A null origin gives an empty list, so the origin container stays hidden.
        val segments = originOrderInfo?.segments ?: ArrayList<FlightOriginOrderTripItemEntity>()
        val routeType = if (originOrderInfo != null) originOrderInfo.routeType else 0

        binding.llFlightOriginContainer.visibility =
            if (segments.size > 0) View.VISIBLE else View.GONE

        binding.llFlightOriginView.removeAllViews()

        // segmentNo is 1-based, so the first, second and later segments are labeled 1, 2, and so
        // on through TravelUtils.
        var segmentNo = 0
        for (entity in segments) {
            segmentNo += 1
            val segmentText = TravelUtils.getSegmentTypeText(routeType, segmentNo, false)

            binding.llFlightOriginView.addView(
                FlightViewFactory.createOriginSegmentView(
                    context, segmentText, entity
                )
            )
        }
    }

    override fun checkBookingSuccess(orderParams: FlightOrderParams, checkResult: CheckBookingResult?) {
        // Null ids are dropped before deciding whether the first-booking dialog is needed.
        val bookPassengers = (checkResult?.FirstBookPassengers ?: ArrayList()).filterNotNull()
        // If any first-time passengers remain, the dialog decides: its callAct value either
        // returns the user to the traveler list or continues the check.
        if (bookPassengers.size > 0) {
            FlightFirstBookPDialog(context) { callAct ->
                onCheckBookingResult(
                    bookPassengers, orderParams, checkResult, callAct
                )
            }.showPassengers(orderParams?.buildFirstBookPsgs(bookPassengers))
        } else {
            handleCheckResult(orderParams, checkResult)
        }
    }

    private fun onCheckBookingResult(
        bookPassengers: List<String>, orderParams: FlightOrderParams, checkResult: CheckBookingResult?, callAct: Int
    ) {
        // callAct 0 scrolls to the first listed passenger id. Any other value continues with
        // handleCheckResult.
        if (callAct == 0) {
            // 首次预定的乘机人未选择，选中首次预定乘机人
            binding.customTravelerSelect.scrollToTravelerById(bookPassengers[0])
        } else {
            // 继续预定
            handleCheckResult(orderParams, checkResult)
        }
    }

    override fun submitOrderSuccess(orderParams: FlightOrderParams, saveResult: FlightSaveResult?) {
        // On success, payment or order navigation starts before the other activities and this page
        // are closed, and the order event is tracked.
        if (saveResult != null && saveResult.isSubmitSuccess) {
            // 处理付款逻辑
            handlePayLogic(saveResult)

            ActivityStack.getInstance().finishAllExceptMain(context)
            // 埋点
            EventTracker.trackEvent(context, "FlightOrder")
            finish()
        } else if (saveResult != null && saveResult.isCabinPriceChange) {
            // A cabin price change shows the server message. On confirm, the flight query reopens
            // and this page finishes.
            AlertWarnDialog(context, saveResult.cabinPriceChangeMessage).setConfirmAction {
                PersonRouter.openFlightQuery(this)
                finish()
            }.build()
        } else {
            // Any other result, including a null one, only shows a save-failed toast.
            ToastUtils.showResource(R.string.SaveFailed)
        }
    }

    // 舱位规则
    override fun showFlightCabinRule(ruleResult: FlightCabinRuleResult?) {
        FlightCabinRuleDialog(context, ruleResult).build()
    }

    // 预订须知
    override fun showBookNotice(pageInfoResult: FlightStaticPageInfoResult?) {
        // A null result leaves the notice checkbox and text unchanged.
        if (pageInfoResult != null) {
            binding.cbBookNotice.setChecked(pageInfoResult.isChecked)
            // The StringBuilder is used for searching, and the span builder holds the same text
            // for styling.
            val protocolText = java.lang.StringBuilder(pageInfoResult.flightBookNotice)
            val protocolTextSpan = SpannableStringBuilder(protocolText)
            for (entity in pageInfoResult.staticPageList) {
                // Only the first occurrence of each title becomes a link. For example, a
                // 4-character title at index 10 spans 10 to 14.
                if (protocolText.contains(entity.title)) {
                    val startIndex = protocolText.indexOf(entity.title)
                    val endIndex = startIndex + entity.title.length

                    protocolTextSpan.setSpan(
                        ClickableLinkSpan(
                            { v: View? ->  // 处理标签点击事件
                                this.openHintWebPage(entity)
                            },
                            ContextCompat.getColor(context, WidgetR.color.color_theme_300),
                            ContextCompat.getColor(context, WidgetR.color.transparent)
                        ), startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
            }
            binding.tvWarn.text = protocolTextSpan
            binding.tvWarn.visibility = View.VISIBLE
            // Without LinkMovementMethod the TextView would not pass taps to the clickable spans.
            binding.tvWarn.movementMethod = LinkMovementMethod.getInstance()
        }
    }

    private fun openHintWebPage(hintEntity: HintEntity) {
        // 防止连续点击
        if (ClickDebouncer.isRapidClick()) {
            // Rapid repeat taps on a link are ignored.
            return
        }
        HWebViweDialog(
            context, hintEntity.url
        ).build()
    }

    /**
     * Stores the init data first; order() and the next-step button need bookInit before they will
     * submit.
     */
    override fun getFlightBookInitSuccess(bookInit: FlightBookChangeInit?) {
        this.bookInit = bookInit

        val isChange = queryInfo.isChange
        if (isChange) {
            // 原订单数据
            this.renderOriginSegments(bookInit?.originOrderInfo)

            // 乘客信息
            val changeTravelerList = bookInit?.getChangeTravelers(this.getBusinessType())
            // When rescheduling, the travelers come from the original order instead of a user
            // selection.
            setTravelers(changeTravelerList)

            // 其他配置
            val otherInfoList = ArrayList<BookCellInfoEntity>()

            // Only one cell is added, so the container below is always shown in this branch.
            val changeType = BookCellInfoEntity(12)

            changeType.title = ResourceHelper.getAppString(R.string.TheRescheduleType)
            changeType.value = queryInfo.queryChangeInfo?.changeTypeName
            changeType.fieldType = -1

            otherInfoList.add(0, changeType)
            changeInfoContainer.visibility =
                if (otherInfoList.size > 0) View.VISIBLE else View.GONE
            otherInfoView.setOtherInfo(otherInfoList)
        }
        // The first time through, the init's charge info is used as the charge result. If a fee
        // recalculation already arrived, that result is kept and only the limits are refreshed.
        if (this.chargeResult == null) {
            reCalculateFeeSuccess(bookInit?.chargeInfo)
        } else {
            updateLimitCondition()
        }

        if (bookInit != null) {
            // 保险信息
            refreshInsurancesSuccess(bookInit.insuranceInfo)

            // 默认绑定联系人
            applyDefaultContact(bookInit.defaultContact)

            // 重要提示
            val bookRemind = bookInit.bookRemind
            val remindList = bookRemind?.remindList ?: ArrayList<RemindEntity>()
            // The reminder dialog opens automatically only when the server asks for a prompt and
            // there is at least one item.
            if (bookRemind != null && bookRemind.isPrompt && remindList.size > 0) {
                RemindBottomNewDialog(context).withTitle(
                    ResourceHelper.getAppString(
                        if (queryInfo.isChange) R.string.RequiredReadingForChange else R.string.RequiredReadingForBook
                    )
                ).showReminders(StringUtils.copyList(remindList))
            }

            // The tip bar stays visible whenever reminders exist, and tapping it reopens the same
            // list on a fresh copy.
            binding.llTipContainer.visibility =
                if (remindList.size > 0) View.VISIBLE else View.GONE
            binding.tvTip.text = bookInit.bookRemind?.remindItemStr ?: ""

            val finalRemindList: MutableList<RemindEntity> = remindList
            binding.llTipContainer.setOnClickListener { v: View? ->
                if (finalRemindList.size > 0) ClickDebouncer
                    .checkRapidClick {
                        RemindBottomNewDialog(
                            context
                        ).withTitle(
                            ResourceHelper.getAppString(
                                if (queryInfo.isChange) R.string.RequiredReadingForChange else R.string.RequiredReadingForBook
                            )
                        ).showReminders(StringUtils.copyList(finalRemindList))
                    }
            }

            // 重新计算费用
            refreshPrice()
        }
    }

    override fun refreshInsurancesSuccess(insuranceInfo: InsuranceInfoEntity?, isReCalculateFee: Boolean) {
        // The bind type is set on the info before it is read and handed to the view.
        insuranceInfo?.setInsuranceBindType(1)

        val insuranceList = insuranceInfo?.insuranceList ?: ArrayList<InsuranceProductEntity>()
        // 保险配置
        insuranceContainer.visibility =
            if (insuranceList.size > 0) View.VISIBLE else View.GONE
        // The selected traveler count is passed along with the insurance data.
        insuranceView.setInsuranceInfo(getSelectedTravelers().size, insuranceInfo)

        // After the insurances are refreshed, the fee is requested again, a cabin-updated warning
        // is shown and the page scrolls to the top.
        if (isReCalculateFee) {
            reGetPriceAndSetting()

            // 提示
            AlertWarnDialog(
                context, R.string.CabinInformationHasBeenUpdated
            ).build()

            // 跳顶
            binding.nsvContainer.smoothScrollTo(0, 0)
        }
    }

    /**
     * 重新计算费用
     */
    fun refreshPrice() {
        // Recomputes everything locally from chargeResult and the current selections; no request
        // is made here.
        val passengerList = buildPassengerList()

        // 保险人数
        insuranceView.setPasCount(passengerList.size)

        val priceDetailsView = binding.bottomPriceDetails.detailsShowContainer()
        // The details list is cleared so that each call builds it from scratch.
        priceDetailsView.removeAllViews()

        // Pricing needs both a charge result and at least one passenger. When either is missing,
        // totalPrice keeps its previous value, but the bar below shows "--" if there are no
        // passengers.
        if (chargeResult != null && passengerList.size > 0) {
            // 加载票价信息
            val priceGroup = chargeResult?.getPriceGroup(
                true,
                this.getBusinessType(),
                queryInfo.segmentCount,
                passengerList,
                this.insuranceList
            )
            // totalPrice is taken from this group's price and falls back to 0.0 when there is no
            // group.
            if (priceGroup != null) {
                priceDetailsView.addView(
                    HsPriceViewFactory.createPriceGroupView(
                        context, priceGroup
                    )
                )
                if (priceGroup.itemList != null && priceGroup.itemList.size > 0) {
                    for (priceItemEntity in priceGroup.itemList) {
                        priceDetailsView.addView(
                            HsPriceViewFactory.createPriceItemView(context, priceItemEntity)
                        )
                    }
                }
            }

            // These extra items are clickable; tapping one calls refreshCharge.
            val lxdList = chargeResult?.buildLxd() ?: ArrayList<HsPriceItemEntity>()
            if (lxdList.size > 0) {
                for (priceItemEntity in lxdList) {
                    priceDetailsView.addView(
                        HsPriceViewFactory.createPriceItemView(
                            context, priceItemEntity
                        ) { this.refreshCharge() })
                }
            }

            // 刷新其总价信息
            totalPrice = priceGroup?.price ?: 0.0
        }

        // 下单按钮
        if (queryInfo.isChange) {
            // The submit label is chosen again here, replacing the label set in initEvent.
            binding.bottomPriceNextStep.setButton(
                ResourceHelper.getAppString(R.string.SubmitOrderForChange)
            )
        } else {
            binding.bottomPriceNextStep.setButton(ResourceHelper.getAppString(R.string.GoToPay))
        }

        // With no passengers, a dash placeholder replaces the amount and the currency symbol is
        // hidden.
        if (passengerList.size > 0) {
            binding.bottomPriceNextStep.setTotalPrice(totalPrice)
        } else {
            binding.bottomPriceNextStep.setPriceWithPrefix("--")
        }

        // A booking always shows the amount. A reschedule shows it only if the charge result
        // allows it.
        val isDisplayAmount = if (queryInfo.isChange) {
            chargeResult != null && chargeResult!!.isDisplayAmount
        } else {
            true
        }

        binding.bottomPriceNextStep.setShowCurrencySymbol(passengerList.size > 0)
        binding.bottomPriceNextStep.setShowPrice(isDisplayAmount)
        // There are three title cases: none before any charge result, the total amount when it is
        // displayed, and a pending-approval title otherwise.
        if (chargeResult == null) {
            binding.bottomPriceNextStep.setPriceTitle("")
        } else if (isDisplayAmount) {
            binding.bottomPriceNextStep.setPriceTitle(ResourceHelper.getAppString(R.string.TotalAmount))
        } else {
            binding.bottomPriceNextStep.setPriceTitle(
                ResourceHelper.getAppString(R.string.TotalAmountPendingApproval)
            )
        }

        // 刷新价格
        binding.bottomPriceDetails.resetDetails()
    }

    /**
     * Used as the click action for the extra price items; it sends the same presenter request as
     * the rewards action.
     */
    private fun refreshCharge() {
        presenter.getLxdRule()
    }
}
