/*
 * Drives the booking and rescheduling screen for international flights: it reads the stored query,
 * shows the chosen segments, and asks the presenter for init data, fees, approval info and booking
 * checks. Results come back through the contract callbacks, which fill the price bar, insurance
 * list, change details and notices. Submitting walks a fixed chain: nextAction validates the form,
 * checkCertificateExpired warns about documents, the presenter checks unused tickets and then the
 * booking, then payment is chosen, submitOrder runs and submitOrderSuccess routes onward and
 * closes the screen. bookInit, chargeInfo and totalPrice carry state between these steps, and the
 * query's isChange flag switches titles, buttons and which data is loaded.
 */
package com.module.unit.melvelin.business.flight.international

import android.app.Activity
import android.content.Context
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout

import androidx.core.content.ContextCompat

import com.base.app.core.R
import com.base.app.core.model.entity.BookOtherInfoItemEntity
import com.base.app.core.model.entity.CheckVettingResult
import com.base.app.core.model.entity.flight.QueryIntlBean
import com.base.app.core.model.entity.flight.domestic.FlightBookChangeInit
import com.base.app.core.model.entity.flight.domestic.FlightBookNewInit
import com.base.app.core.model.entity.flight.domestic.FlightCabinRuleResult
import com.base.app.core.model.entity.flight.domestic.FlightPassengerEntity
import com.base.app.core.model.entity.flight.domestic.FlightStaticPageInfoResult
import com.base.app.core.model.entity.flight.domestic.IntlFlightSaveResult
import com.base.app.core.model.entity.flight.domestic.SegmentNoUseTicketResult
import com.base.app.core.model.entity.flight.price.FlightChargeNewResult
import com.base.app.core.model.entity.flight.refundChange.FlightOriginOrderTripEntity
import com.base.app.core.model.entity.order.BookSuccessBean
import com.base.app.core.model.entity.price.HsPriceItemEntity
import com.base.app.core.model.entity.rank.CheckBookingResult
import com.base.app.core.model.entity.user.ApproversEntity
import com.base.app.core.model.entity.user.InsurancesEntity
import com.base.app.core.model.entity.user.TravelerEntity
import com.base.app.core.model.entity.vetting.VettingProcessToFlightEntity
import com.base.app.core.model.manage.SettingManage
import com.base.app.core.model.params.CheckAuthCodeSettingsParams
import com.base.app.core.model.params.RankTravelerParams
import com.base.app.core.model.params.flight.intlflight.IntlFlightCheckBookParams
import com.base.app.core.model.params.flight.intlflight.IntlFlightOrderParams
import com.base.app.core.util.HsUtil
import com.base.app.core.util.HsViewTools
import com.base.app.core.widget.dialog.RemindBottomNewDialog
import com.base.app.core.widget.web.HWebViweDialog
import com.base.hs.configlayer.arouter.ARouterCenter
import com.base.hs.configlayer.arouter.OrderCenter
import com.custom.util.ClickDelayUtils
import com.custom.util.ResUtils
import com.custom.util.StrUtil
import com.custom.util.XUtils
import com.lib.app.core.base.app.ActyCollector
import com.lib.app.core.listener.IMyClickListener
import com.lib.app.core.tool.EventUtils
import com.lib.app.core.tool.JSONTools
import com.lib.app.core.tool.SPUtil
import com.lib.app.core.tool.ToastUtils
import com.lib.app.core.tool.text.Clickable
import com.lib.app.core.widget.HsAlertDialog
import com.module.unit.common.widget.approval.ApprovalProcessDialog
import com.module.unit.common.widget.approval.MultiApprovalProcessDialog
import com.module.unit.common.widget.dialog.book.PaymentItemDialog
import com.module.unit.common.widget.dialog.book.ReasonAlertDialog
import com.module.unit.common.widget.dialog.flight.FlightCabinRuleNewDialog
import com.module.unit.common.widget.dialog.flight.FlightUnusedTicketsDialog
import com.module.unit.melvelin.business.base.BaseBookHsActivity
import com.module.unit.melvelin.components.insurance.InsuranceSelectView
import com.module.unit.melvelin.components.otherInfo.BookOtherInfoView
import com.module.unit.melvelin.databinding.ActyIntlFlightBookNewBinding
import com.module.unit.melvelin.dialog.flight.IntlFlightInfoBookDetailsDialog
import com.module.unit.melvelin.mvp.contract.flight.intlFlight.IntlFlightBookContract
import com.module.unit.melvelin.mvp.presenter.flight.intlFlight.IntlFlightBookPresenter
import com.module.unit.melvelin.util.view.FlightViewTools
import com.module.unit.melvelin.util.view.IntlFlightViewTools

/**
 * Screen for a new international flight order, or for a reschedule when the stored query has
 * isChange set; the presenter calls back into the View methods below.
 */
class IntlFlightBookNewActivity : BaseBookHsActivity<ActyIntlFlightBookNewBinding, IntlFlightBookPresenter>(com.module.unit.melvelin.R.layout.acty_intl_flight_book_new), IntlFlightBookContract.View {

    /**
     * Stays null until getFlightBookInitSuccess runs; until then the next-step button does
     * nothing, and reCalculateFee is told the init has not arrived.
     */
    private var bookInit: FlightBookNewInit? = null

    /**
     * Read from SPUtil once, on first access, with an empty QueryIntlBean as the default; later
     * writes to the stored value are not seen by this screen.
     */
    val bookEditingInfo by lazy { SPUtil.get("IntlFlightQueryInfo", QueryIntlBean()) }

    /**
     * The change-info view is bound separately from the base layout, so it gets the same checked
     * state here.
     */
    override fun setAllChecked(isCheck: Boolean) {
        super.setAllChecked(isCheck)
        customChangeInfo.setCheck(isCheck)
    }

    /**
     * Marks every section as checked, then scrolls so the view's top sits height pixels below the
     * top edge, e.g. top 1200 with height 300 scrolls to 900; passing 0 puts the view at the very
     * top.
     */
    private fun anchor(view: View, height: Int = XUtils.getScreenHeight(0.2)) {
        setAllChecked(true)
        binding.nsvContainer.smoothScrollTo(0, view.top - height)
    }

    /**保险人信息*/
    private val llInsuranceSelect by bindView<LinearLayout>(com.module.unit.melvelin.R.id.ll_insurance_select)
    /**
     * Insurance choices feed both buildPassengers and the price group, so changes here move the
     * total.
     */
    private val customInsurancerSelect by bindView<InsuranceSelectView>(com.module.unit.melvelin.R.id.custom_insurancer_select)

    /**改签信息*/
    private val llChangeInfoContainer by bindView<LinearLayout>(com.module.unit.melvelin.R.id.ll_change_info_container)
    /**
     * Filled only in reschedule mode; item 9 is read from it as the change reason when the order
     * is built.
     */
    private val customChangeInfo by bindView<BookOtherInfoView>(com.module.unit.melvelin.R.id.custom_change_info)

    override fun createBinding(): ActyIntlFlightBookNewBinding {
        return ActyIntlFlightBookNewBinding.inflate(layoutInflater)
    }

    override fun createPresenter(): IntlFlightBookPresenter {
        return IntlFlightBookPresenter()
    }

    /**
     * Every section is hidden or emptied first and is shown again only once the matching data
     * arrives.
     */
    override fun initEvent() {
        binding.customTravelerSelect.setScrollView(binding.nsvContainer)
        binding.llFlightOriginContainer.visibility = View.GONE
        binding.llFlightOriginView.removeAllViews()
        binding.tvChangeTag.visibility = View.GONE
        binding.llFlightContainer.visibility = View.GONE
        binding.llIntlFlightDetailsView.removeAllViews()
        binding.llTipContainer.visibility = View.GONE
        llInsuranceSelect.visibility = View.GONE
        // The segment count sizes the insurance picker, and the callback re-runs
        // displayPriceDetails so the total follows the insurance choice.
        customInsurancerSelect.init(context as Activity, businessType, bookEditingInfo.getSegmentCount()) {
            displayPriceDetails()
        }
        llChangeInfoContainer.visibility = View.GONE
        customChangeInfo.init(context as Activity, businessType, null)

        // Tapping anywhere in the notice row toggles the checkbox, not only the box itself.
        binding.llBookNoticeContainer.setOnClickListener {
            binding.cbBookNotice.isChecked = !binding.cbBookNotice.isChecked
        }

        binding.bottomPriceDetails.visibility = View.VISIBLE
        binding.bottomPriceDetails.ttile = ResUtils.getStr(if (bookEditingInfo.isChange) R.string.ChangeDetails else R.string.PriceDetails)
        binding.bottomPriceDetails.setBottomDetailsView(binding.bottomPriceNextStep)

        binding.bottomPriceNextStep.visibility = View.VISIBLE
        binding.bottomPriceNextStep.setCurrencySymbol(SPUtil.getCurrencySymbol())
        binding.bottomPriceNextStep.button = ResUtils.getStr(if (bookEditingInfo.isChange) R.string.SubmitOrderForChange else R.string.SubmitOrder)
        // Collapses the price panel first; validation and submit run only when bookInit has
        // loaded, after the keyboard is hidden.
        binding.bottomPriceNextStep.setNextStepListener {
            binding.bottomPriceDetails.hideDetails(true)

            bookInit?.apply {
                hideInput()
                nextAction()
            }
        }
    }

    /**19：国际机票改签，6：国际机票*/
    override fun getRescheduleType(): Int {
        return if (bookEditingInfo.isChange) 19 else 6
    }

    override fun getBookType(): Int {
        return bookEditingInfo.travelType
    }

    override fun getTravelerMode(): Int {
        return 9
    }

    override fun getBookApplyCode(): String {
        return bookEditingInfo.oaAuthCode ?: ""
    }

    override fun getDepartDate(): String {
        // Looks up the selected flight by passing the segment count; falls back to an empty string
        // when none is found, and this date is stamped on every passenger.
        return bookEditingInfo.getSelectedFlight(bookEditingInfo.getSegmentCount())?.departDateTime
                ?: ""
    }

    /**
     * Quick traveler selection is offered only for new bookings, because a reschedule takes its
     * travelers from the init result.
     */
    override fun isQuickSelectMode(): Boolean {
        return !bookEditingInfo.isChange
    }

    override fun isHidePrice(): Boolean {
        // Returns the panel's gray-hidden state and, as a side effect, always collapses the price
        // details.
        return binding.bottomPriceDetails.isHideGray().apply {
            binding.bottomPriceDetails.hideDetails(true)
        }
    }

    override fun getCheckAuthParams(): CheckAuthCodeSettingsParams {
        return CheckAuthCodeSettingsParams(businessType).apply {
            // The flight list is set only when the query has segments; otherwise the params keep
            // their own default.
            bookEditingInfo.querySegmentList?.apply { flight = this }
            travelers = selectTravelerList
        }
    }

    override fun reGetPriceAndSetting(travelers: List<TravelerEntity>?, quickTravelers: List<TravelerEntity>?) {
        // Only businessType 6 triggers a fee recalculation; any other value leaves the current
        // price untouched.
        if (businessType == 6) {
            mPresenter.reCalculateFee(bookInit != null, IntlFlightCheckBookParams(bookEditingInfo).apply {
                authorizationCode = applCodeItem.value
                passengers = buildPassengers(travelers)
            }, travelers, quickTravelers)
        }
    }

    override fun getApprovalInitInfo(customItem: BookOtherInfoItemEntity?, approverCustom: ApproversEntity?) {
        super.getApprovalInitInfo(customItem, approverCustom)
        // The base handling runs first; if the init demands a custom-item vetting and none is
        // chosen, a toast names the missing field and no request is sent.
        if (bookInit?.isBookNeedCustomItemVetting == true && customItem?.businessItem == null) {
            ToastUtils.showShort(ResUtils.getStrX(R.string.PleaseSelect_x, customItem?.title))
            return
        }
        mPresenter.getApprovalInitInfo(IntlFlightCheckBookParams(bookEditingInfo).apply {
            passengers = buildPassengers()
            this.customItem = customItem?.businessItem
            appointVettingPersonID = approverCustom?.id ?: ""
            appointVettingPersonName = approverCustom?.name ?: ""
            authorizationCode = applCodeItem.value
        })
    }

    override fun initData() {
        // Reschedule mode skips traveler preloading here, since getFlightBookInitSuccess loads the
        // travelers from the original order.
        if (bookEditingInfo.isChange) {
            binding.topBarContainer.setTitle(HsUtil.getTravelTitle(travelType, ResUtils.getStr(R.string.Reschedule)))
        } else {
            binding.topBarContainer.setTitle(HsUtil.getTravelTitle(travelType, ResUtils.getStr(R.string.BookInternationalFlights)))
            val travelers = bookEditingInfo.beforeTravelers ?: ArrayList<TravelerEntity>()
            // Travelers carried over from the query win; only when there are none are frequent
            // travelers fetched.
            if (travelers.size > 0) {
                super.beforeTraveler(travelers)
            } else {
                mPresenter.quickFrequentTraveler(travelType, businessType)
            }
        }

        showFlightDetails()
        // The flight header is drawn from local data before the init request returns in
        // getFlightBookInitSuccess.
        mPresenter.getFlightBookInitInfo(bookEditingInfo)
    }

    private fun showFlightDetails() {
        binding.llFlightContainer.visibility = View.VISIBLE
        binding.tvChangeTag.visibility = if (bookEditingInfo.isChange) View.VISIBLE else View.GONE

        // Cleared before rebuilding so repeated calls do not stack duplicate headers; one header
        // view is added per query segment.
        binding.llIntlFlightDetailsView.removeAllViews()
        val routeType = bookEditingInfo.routeType
        val list = bookEditingInfo.querySegmentList ?: ArrayList()
        list.forEach {
            binding.llIntlFlightDetailsView.addView(IntlFlightViewTools.buildBookHeadView(context as Context, routeType, it))
        }

        binding.llFlightDetailsSkip.setOnClickListener {
            ClickDelayUtils.isFastDoubleClick {
                IntlFlightInfoBookDetailsDialog(context as Activity, bookEditingInfo).build()
            }
        }
        // The double-click guard wraps the request, and the cabin rule is fetched only when at
        // least one segment exists; the result opens in showFlightCabinRule.
        binding.llTicketRestrictionsRule.setOnClickListener {
            ClickDelayUtils.isFastDoubleClick {
                if (list.size > 0) {
                    mPresenter.getFlightCabinRule(bookEditingInfo)
                }
            }
        }
    }

    /**显示原单信息*/
    private fun showOriginFlightDetails(originOrderInfo: FlightOriginOrderTripEntity?) {
        // A null trip or empty segment list hides the original-order block and falls back to route
        // type 0.
        val segments = originOrderInfo?.segments ?: ArrayList()
        val routeType = originOrderInfo?.routeType ?: 0
        binding.llFlightOriginContainer.visibility = if (segments.size > 0) View.VISIBLE else View.GONE
        binding.llFlightOriginView.removeAllViews()
        // Route names are 1-based, so the second segment (index 1) asks getRouteName for position
        // 2.
        segments.forEachIndexed { index, item ->
            val routeName = HsUtil.getRouteName(routeType, index + 1, false)
            binding.llFlightOriginView.addView(FlightViewTools.bulidFlightOriginView(context as Activity, routeName, item))
        }
    }

    /**已选的保险人*/
    private val selectInsList: List<InsurancesEntity>
        get() = customInsurancerSelect.selectInsuranceList

    /**构建乘机人列表信息*/
    private fun buildPassengers(travelerList: List<TravelerEntity>? = null): List<FlightPassengerEntity> {
        // Without an argument the currently selected travelers are used; each passenger gets the
        // same insurance map and departure date.
        val list = travelerList ?: selectTravelerList
        val passengerInsurances = customInsurancerSelect.passengerInsurances
        val result: MutableList<FlightPassengerEntity> = ArrayList()
        list.forEach {
            result.add(FlightPassengerEntity(businessType, it, passengerInsurances, getDepartDate()))
        }
        return result
    }

    /**显示处理过后的 价格明细*/
    private var chargeInfo: FlightChargeNewResult? = null//表单订单中查询到的价格信息
    private var totalPrice = 0.0//总价
    /**
     * Rebuilds the price panel from chargeInfo and the current passengers, then syncs the bottom
     * bar's button text, total and title.
     */
    override fun displayPriceDetails() {
        val travelerList = buildPassengers()
        // The insurance picker is told the passenger count so its per-person choices match the
        // list being priced.
        customInsurancerSelect.refreshPasCount(travelerList.size)
        binding.bottomPriceDetails.showContainer().apply {
            removeAllViews()

            // Price rows are drawn only when a fee result exists and at least one passenger is
            // selected; otherwise the panel stays empty.
            if (chargeInfo != null && travelerList.size > 0) {
                val priceGroupEntity = chargeInfo?.getPriceGroup(businessType, bookEditingInfo.getSegmentCount(), travelerList, selectInsList)
                if (priceGroupEntity != null) {
                    addView(HsViewTools.buildPriceBigTitle(context, priceGroupEntity))
                    if (priceGroupEntity.itemList != null && priceGroupEntity.itemList.size > 0) {
                        priceGroupEntity.itemList.forEach {
                            addView(HsViewTools.buildPriceItemTitle(context as Activity, it))
                        }
                    }
                }

                // A null result from buildLxd is treated as an empty list, so no extra rows are
                // added.
                var lxdList: List<HsPriceItemEntity>? = chargeInfo?.buildLxd()
                if (lxdList == null) {
                    lxdList = ArrayList()
                }
                if (lxdList.size > 0) {
                    lxdList.forEach {
                        addView(HsViewTools.buildPriceItemTitle(context as Activity, it))
                    }
                }

                // totalPrice is updated only in this branch; when the branch is skipped it keeps
                // its last value, which is later copied into the order params.
                totalPrice = priceGroupEntity?.price ?: 0.0
            }
        }
        if (bookEditingInfo.isChange) {
            binding.bottomPriceNextStep.button = ResUtils.getStr(R.string.SubmitOrderForChange)
        } else {
            // When travelType is 1 a new booking shows the pay button, because selectPaymentMethod
            // then submits straight away with the default pay type.
            if (travelType == 1) {
                binding.bottomPriceNextStep.button = ResUtils.getStr(R.string.GoToPay)
            } else {
                binding.bottomPriceNextStep.button = ResUtils.getStr(R.string.SubmitOrder)
            }
        }
        // With no passengers the bar shows "--" and hides the currency symbol instead of a stale
        // number.
        if (travelerList.size > 0) {
            binding.bottomPriceNextStep.setTotalPrice(totalPrice)
        } else {
            binding.bottomPriceNextStep.setTotalPrice("--")
        }
        // A reschedule shows the amount only when the fee result allows it, defaulting to hidden;
        // a new booking always shows it.
        val showPrice = if (bookEditingInfo.isChange) {
            chargeInfo?.isDisplayAmount ?: false
        } else {
            true
        }
        binding.bottomPriceNextStep.setShowCurrencySymbol(travelerList.size > 0)
        binding.bottomPriceNextStep.setShowPrice(showPrice)
        // No fee result yet means an empty title; otherwise the title says either total amount or
        // amount pending approval, depending on showPrice.
        if (chargeInfo == null) {
            binding.bottomPriceNextStep.setPriceTitle("")
        } else {
            if (showPrice) {
                binding.bottomPriceNextStep.setPriceTitle(ResUtils.getStr(R.string.TotalAmount))
            } else {
                binding.bottomPriceNextStep.setPriceTitle(ResUtils.getStr(R.string.TotalAmountPendingApproval))
            }
        }
        // The panel's height is recomputed after its rows change.
        binding.bottomPriceDetails.reSetHeight()
    }

    /**
     * Stores the latest fee result before redrawing, so displayPriceDetails always reads the
     * newest charge info.
     */
    override fun reCalculateFeeSuccess(chargeInfoResult: FlightChargeNewResult?) {
        this.chargeInfo = chargeInfoResult
        displayPriceDetails()
    }

    override fun getFlightBookInitSuccess(bookInitResult: FlightBookChangeInit?) {
        // The result must be a FlightBookNewInit or null for this cast to succeed.
        bookInit = bookInitResult as FlightBookNewInit?
        if (bookEditingInfo.isChange) {//改签才需要初始化数据
            // Reschedule keeps the authorization code of the original order so later check and
            // order params carry it.
            applCodeItem.value = bookInit?.authorizationCode ?: ""
            showOriginFlightDetails(bookInit?.originOrderInfo)//原单信息展示
            super.beforeTraveler(bookInit?.getChangeTravelers(travelType, businessType))
            //显示改签的差异信息
            val changeOtherInfoItemList = SettingManage.getInstance().getBookOtherInfoList(travelType, businessType, bookInit?.reasons).apply {
                BookOtherInfoItemEntity(12).apply {
                    title = ResUtils.getStr(R.string.TheRescheduleType)
                    value = bookEditingInfo.queryChangeInfo?.changeTypeName
                    fieldType = -1//不支持编辑
                    add(0, this)
                }
            }
            // Visibility and content are set together from the same list.
            llChangeInfoContainer.visibility = if (changeOtherInfoItemList.size > 0) View.VISIBLE else View.GONE
            customChangeInfo.setOtherInfo(changeOtherInfoItemList)
        }

        refreshSettings(bookInit)

        // The init's own fee info is used only if no recalculated fee has arrived yet, so a newer
        // reCalculateFee result is not overwritten.
        if (chargeInfo == null) reCalculateFeeSuccess(bookInitResult?.chargeInfo)

        // Everything in this block is skipped when the init is null, leaving insurance, contact
        // and notices hidden.
        bookInit?.apply {
            /*初始化保险人*/
            val insuranceList = bookInit?.insuranceInfo?.insuranceList ?: ArrayList()
            llInsuranceSelect.visibility = if (insuranceList.size > 0) View.VISIBLE else View.GONE
            // The insurance picker is sized by the travelers selected at this moment.
            customInsurancerSelect.setInsuranceList(selectTravelerList.size, bookInit?.insuranceInfo)

            addDefaultContact(defaultContact)

            /*必读提示信息*/
            val reminds = bookInit?.bookRemind?.remindList ?: ArrayList()
            // The must-read dialog pops up by itself only when the server asks for a prompt and
            // there is at least one remind; the tip row below reopens the same dialog.
            if (bookInit?.bookRemind?.isPrompt == true && reminds.isNotEmpty()) {
                RemindBottomNewDialog(context as Activity)
                        .setTitle(ResUtils.getStr(if (bookEditingInfo.isChange) R.string.RequiredReadingForChange else R.string.RequiredReadingForBook))
                        .build(StrUtil.buildList(reminds))
            }

            binding.llTipContainer.visibility = if (reminds.size > 0) View.VISIBLE else View.GONE
            binding.tvTip.text = bookInit?.bookRemind?.getRemindItemStr() ?: ""
            // The listener is set even with no reminds, but then it does nothing.
            binding.llTipContainer.setOnClickListener {
                if (reminds.size > 0) {
                    ClickDelayUtils.isFastDoubleClick {
                        RemindBottomNewDialog(context as Activity)
                                .setTitle(ResUtils.getStr(if (bookEditingInfo.isChange) R.string.RequiredReadingForChange else R.string.RequiredReadingForBook))
                                .build(StrUtil.buildList(reminds))
                    }
                }
            }

            // Redrawn last so the price reflects the insurance list and travelers set above.
            displayPriceDetails()
        }
    }

    override fun showBookNotice(pageInfo: FlightStaticPageInfoResult?) {
        // A null page info leaves the notice text hidden and the checkbox unchanged.
        if (pageInfo == null) return

        binding.cbBookNotice.isChecked = pageInfo.isChecked
        val builder = SpannableStringBuilder(pageInfo.flightBookNotice)//需根据 静态页 列表内返回的内容来进行标题关键字查询
        // Each static page whose title appears in the notice text becomes a clickable link;
        // indexOf means only the first occurrence of each title gets the span.
        pageInfo.staticPageList.forEach { entity ->
            if (pageInfo.flightBookNotice.contains(entity.title)) {
                val startIndex = pageInfo.flightBookNotice.indexOf(entity.title)
                val endIndex = startIndex + entity.title.length

                val color1 = ContextCompat.getColor(context as Context, com.custom.widget.R.color.color_theme_300)
                val color2 = ContextCompat.getColor(context as Context, com.custom.widget.R.color.transparent)
                // The link opens the page's url in a web dialog, and fast repeated taps are
                // ignored.
                builder.setSpan(Clickable({
                    if (!ClickDelayUtils.isFastDoubleClick()) {
                        HWebViweDialog(context as Activity, entity.url).build()
                    }
                }, color1, color2), startIndex, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        }

        binding.tvWarn.text = builder
        binding.tvWarn.visibility = View.VISIBLE
        // LinkMovementMethod is needed for the clickable spans to receive taps.
        binding.tvWarn.movementMethod = LinkMovementMethod.getInstance()
    }

    override fun showFlightCabinRule(ruleResult: FlightCabinRuleResult) {
        FlightCabinRuleNewDialog(context as Activity, ruleResult).build()
    }

    override fun getApprovalInitInfoSuccess(vettingInfoResult: CheckVettingResult?) {
        // When vetting is needed the server's process list is shown; otherwise one entry is built
        // locally from the query and selected travelers.
        if (vettingInfoResult?.isNeedVetting == true) {
            ApprovalProcessDialog(context as Activity, vettingInfoResult.vettingProcessList)
                    .build(getString(R.string.PassengerFlight))
        } else {
            val vettingProcessList: MutableList<VettingProcessToFlightEntity> = ArrayList()
            vettingProcessList.add(VettingProcessToFlightEntity(bookEditingInfo, selectTravelerList))
            MultiApprovalProcessDialog(context as Activity, vettingProcessList).build(ResUtils.getStr(R.string.PassengerFlight))
        }
    }

    override fun checkIsExistsNoUseTicketSuccess(orderParams: IntlFlightOrderParams?, checkBookParams: IntlFlightCheckBookParams, segmentNoUseTicket: SegmentNoUseTicketResult?) {
        // If unused tickets exist the user picks: confirm opens that order as an international
        // flight order and does not continue booking, cancel carries on to checkBooking.
        if (segmentNoUseTicket?.isExistsNoUseTicketRecords == true) {
            FlightUnusedTicketsDialog(context as Activity)
                    .setListener(object : IMyClickListener<String> {
                        override fun onConfirm(data: String) {
                            //未使用的机票订单按国际机票订单打开
                            OrderCenter.HSU.toOrderDetails(6, data)
                        }

                        override fun onCancel() {
                            mPresenter.checkBooking(orderParams, checkBookParams)
                        }
                    })
                    .build(segmentNoUseTicket)
        } else {
            mPresenter.checkBooking(orderParams, checkBookParams)
        }
    }

    /**
     * Checks are applied in priority order: a blocking result first, then a rank violation, then a
     * reminder, and finally payment selection. For example, code 1 together with violateRankResult
     * 2 shows only the rank dialog.
     */
    override fun checkBookingSuccess(orderParams: IntlFlightOrderParams?, checkResult: CheckBookingResult?) {
        val code = checkResult?.CommonCheckResult ?: 0
        val messages = checkResult?.commonCheckContentList ?: ArrayList()
        if (code == 2) {//不允许预定
            ReasonAlertDialog(context as Activity).setViolateList(messages).build()
        } else {
            // The rank dialog's only action here fetches the travel standard, so payment is not
            // reached from this branch.
            val isDisplayRankDialog = (checkResult?.CheckReasonCodeResult?.violateRankResult == 2)
            if (isDisplayRankDialog) {
                ReasonAlertDialog(context as Activity)
                        .setViolateList(checkResult?.CheckReasonCodeResult?.violateRankInfoList)
                        .setViolateRank {
                            mPresenter.getTravelStandard(businessType, RankTravelerParams(selectTravelerList))
                        }
                        .build(checkResult?.CheckReasonCodeResult?.violateRankTitle)
            } else {
                if (code == 1) {//需要提醒
                    // The reminder list is left-aligned when there is more than one message and
                    // centered for a single one; payment opens only after the user confirms.
                    HsAlertDialog(context as Activity, StrUtil.joinStrIndex(messages))
                            .setListener {
                                selectPaymentMethod(orderParams, checkResult)
                            }
                            .setGravity(if (messages.size > 1) Gravity.LEFT else Gravity.CENTER)
                            .build()
                } else {
                    selectPaymentMethod(orderParams, checkResult)
                }
            }
        }
    }

    /**
     * When travelType is 1 the server's default pay type is used and the order is submitted at
     * once; otherwise the user picks a payment item, whose reason code also goes into the order.
     */
    private fun selectPaymentMethod(orderParams: IntlFlightOrderParams?, checkResult: CheckBookingResult?) {
        if (travelType == 1) {//因私支付
            orderParams?.payTypeInfo = checkResult?.getDefaultPayType()
            mPresenter.submitOrder(orderParams)
        } else {
            // With a null check result no payment dialog opens and nothing is submitted.
            checkResult?.apply {
                PaymentItemDialog(context as Activity, { dialog, selectData ->
                    orderParams?.payTypeInfo = selectData
                    orderParams?.reasonCode = selectData?.reasonCodeStr
                    mPresenter.submitOrder(orderParams)
                }, checkResult)
                        .setViolateRank {
                            mPresenter.getTravelStandard(businessType, RankTravelerParams(selectTravelerList))
                        }
                        .build(businessType)
            }
        }
    }

    /**
     * Validates sections top to bottom and stops at the first incomplete one, scrolling to it;
     * only a fully valid form builds the params and moves on.
     */
    private fun nextAction() {
        // The traveler check gets its own scroll callback, and every section is still marked
        // checked when it fails.
        if (binding.customTravelerSelect.isIncompleteInformation(context as Activity) {
                    anchor(binding.llTravelerSelect)
                }
        ) {
            setAllChecked(true)
            return
        }

        if (customChangeInfo.isIncompleteOtherInfo()) {//校验改签信息
            // Change info and other info scroll with offset 0 so their first field lands at the
            // top.
            anchor(llChangeInfoContainer, 0)
            return
        }

        if (binding.customOtherInfo.isIncompleteOtherInfo()) {
            anchor(binding.llOtherInfoContainer, 0)
            return
        }

        if (binding.customContactSelect.isIncompleteInformation()) {
            anchor(binding.llContactSelect)
            return
        }

        if (binding.customAttachFileSelect.isIncompleteInformation()) {
            anchor(binding.llAttachFileSelect)
            return
        }

        // A booking that needs a named approver cannot go on until one is chosen.
        if (binding.customVettingInfo.isBookNeedDesignatorVetting) {
            anchor(binding.llVettingContainer)
            ToastUtils.showShort(R.string.PleaseSelectApprover)
            return
        }

        if (!binding.cbBookNotice.isChecked) {
            anchor(binding.llBookNoticeContainer)
            ToastUtils.showShort(R.string.PleaseCheckTheBoxToAgreeAfterReadingTheRelevantTermsAndConditions)
            return
        }

        //9：改签原因
        val reason = customChangeInfo.getItemValue(9)
        // Everything below is read from the views at submit time, so any edit made before tapping
        // is included.
        val remark = binding.customOtherInfo.getDatas()
        val attachFileList = binding.customAttachFileSelect.uploadImgList
        val contactList = binding.customContactSelect.selectContactList
        val approver = binding.customVettingInfo.approverCustomItem
        val orderParams = IntlFlightOrderParams(bookEditingInfo, remark).apply {
            passengers = buildPassengers()
            contacts = contactList
            changeReason = reason
            appointVettingPersonID = approver?.id ?: ""
            appointVettingPersonName = approver?.name ?: ""
            totalPrice = this@IntlFlightBookNewActivity.totalPrice
            // The order counts as OA whenever the stored apply code is non-empty.
            isOA = StrUtil.isNotEmpty(getBookApplyCode())
            authorizationCode = applCodeItem.value
            uploadAttachFiles = attachFileList
        }
        // The check params copy approver, custom item and passengers from the order params, so the
        // booking check and the final order describe the same request.
        val checkBookParams = IntlFlightCheckBookParams(bookEditingInfo).apply {
            customItem = orderParams.customItem
            appointVettingPersonID = orderParams.appointVettingPersonID
            appointVettingPersonName = orderParams.appointVettingPersonName
            passengers = orderParams.passengers
            authorizationCode = applCodeItem.value
        }

        // The expiry warning comes first; when travelType is 1 a confirm dialog is added before
        // the unused-ticket check.
        checkCertificateExpired(orderParams) {
            if (travelType == 1) {
                HsAlertDialog(context as Activity, R.string.AreYouSureToSubmitYourOrder)
                        .setListener {
                            mPresenter.checkIsExistsNoUseTicket(bookEditingInfo.isChange, orderParams, checkBookParams)
                        }
                        .build()
            } else {
                mPresenter.checkIsExistsNoUseTicket(bookEditingInfo.isChange, orderParams, checkBookParams)
            }
        }
    }

    /**
     * Lists every expired document and goes on only if the user taps Continue; a null order or no
     * expired documents runs the callback at once.
     */
    private fun checkCertificateExpired(orderParams: IntlFlightOrderParams?, callback: (() -> Unit)?) {
        if (orderParams != null && orderParams.judgeCertificateExpired().size > 0) {
            val info = ResUtils.getStrX(R.string.JudgeCertificateExpired_x, StrUtil.joinStrNotEmpty(",", orderParams.judgeCertificateExpired()))
            HsAlertDialog(context as Activity, info)
                    .setListener {
                        callback?.invoke()
                    }
                    .setRightId(R.string.Continue)
                    .build()
        } else {
            callback?.invoke()
        }
    }

    /**
     * The first matching case wins: an application form, then payment, then several orders, then a
     * single order. The screen closes in every case.
     */
    override fun submitOrderSuccess(orderParams: IntlFlightOrderParams?, saveResult: IntlFlightSaveResult?) {
        val list = saveResult?.orderIdList ?: ArrayList()
        when {
            //1：授权单
            saveResult?.applicationFormType == 1 -> {
                // The apply-order details open only when an authorization code exists; otherwise
                // the screen just closes.
                if (StrUtil.isNotEmpty(orderParams?.authorizationCode)) {
                    OrderCenter.OA.toApplyOrderDetails(orderParams?.authorizationCode)
                }
            }

            // The success data is serialized to JSON for the pay screen, with order numbers and
            // passenger names joined by commas.
            saveResult?.isNeedPay == true -> {
                val bean = BookSuccessBean(businessType)
                bean.orderIds = saveResult.orderIdList
                bean.orderNumber = StrUtil.join(",", saveResult.orderNoList)
                bean.segment = bookEditingInfo.segmentList
                bean.passenger = StrUtil.join(",", orderParams?.nameList)
                bean.travelType = travelType
                bean.isBookRecommend = true
                bean.displayStatusName = saveResult.displayStatusName
                bean.orderQuantity = saveResult.orderResults?.size ?: 0
                ARouterCenter.toUnitSDKPay(businessType, bean.orderIds, JSONTools.objectToJson(bean))
            }

            // For example, three order ids without payment show a toast with 3 and open the order
            // list rather than one order.
            list.size > 1 -> {
                ToastUtils.show(ResUtils.getIntX(R.string.CurrentOrderGeneratedOrder_x, list.size))
                OrderCenter.HSU.toOrderList(businessType)
            }

            else -> {
                OrderCenter.HSU.toOrderDetails(businessType, saveResult?.orderID)
            }
        }

        closeActivity()
    }

    /**预定成功，关闭页面*/
    private fun closeActivity() {
        // The activity stack is cleared back to home before this screen finishes, and an order
        // event is logged.
        ActyCollector.getInstance().removeToHome(context as Context)

        EventUtils.clickEvent(context as Context, "IntlFlightOrder")
        finish()
    }
}
