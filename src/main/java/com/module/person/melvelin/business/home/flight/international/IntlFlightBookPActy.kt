/*
 * Runs the screen for booking an international flight, or rescheduling one when the stored query's
 * isChange flag is set, using a presenter that fetches data and calls back into the View methods
 * here. initData shows the query segments and requests init info; getFlightBookInitSuccess then
 * fills in insurance, contacts, notices and, in change mode, the original trip. Fee results are
 * kept in chargeResult, and refreshPriceDetails redraws the bottom price bar from them. Submission
 * runs through local validation, a certificate-expiry prompt, a confirmation, a presenter check,
 * handleCheckResult and submitBooking, then navigates on and closes the screen.
 */
package com.module.person.melvelin.business.home.flight.international

import android.text.SpannableStringBuilder
import android.text.Spanned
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
import com.base.app.core.model.entity.flight.QueryIntlBean
import com.base.app.core.model.entity.flight.domestic.FlightBookChangeInit
import com.base.app.core.model.entity.flight.domestic.FlightBookNewInit
import com.base.app.core.model.entity.flight.domestic.FlightCabinRuleResult
import com.base.app.core.model.entity.flight.domestic.FlightPassengerEntity
import com.base.app.core.model.entity.flight.domestic.FlightStaticPageInfoResult
import com.base.app.core.model.entity.flight.domestic.IntlFlightSaveResult
import com.base.app.core.model.entity.flight.price.FlightChargeResult
import com.base.app.core.model.entity.flight.refundChange.FlightOriginOrderTripEntity
import com.base.app.core.model.entity.menu.BookCellInfoEntity
import com.base.app.core.model.entity.rank.CheckBookingResult
import com.base.app.core.model.entity.traveler.TravelerEntity
import com.base.app.core.model.entity.traveler.TravelerLimitEntity
import com.base.app.core.model.params.flight.intlflight.IntlFlightCheckBookParams
import com.base.app.core.model.params.flight.intlflight.IntlFlightOrderParams
import com.base.app.core.util.HsPriceViewFactory
import com.base.app.core.util.TravelUtils
import com.base.app.core.widget.dialog.RemindBottomNewDialog
import com.base.app.core.widget.web.HWebViweDialog
import com.base.hs.configlayer.options.BusinessOptions
import com.custom.extensions.setComposeContent
import com.custom.util.ClickDebouncer
import com.custom.util.XUtils
import com.custom.util.ToastUtils
import com.lib.app.core.base.app.ActivityStack
import com.lib.app.core.tool.AppPreferences
import com.lib.app.core.tool.EventTracker
import com.lib.app.core.tool.SettingsStore
import com.module.person.melvelin.business.base.BaseBookHsPActy
import com.module.person.melvelin.components.insurance.InsuranceSelectPView
import com.module.person.melvelin.components.otherInfo.BookOtherInfoPView
import com.module.person.melvelin.databinding.PActyIntlFlightBookBinding
import com.module.person.melvelin.dialog.home.book.ReasonAlertDialog
import com.module.person.melvelin.dialog.home.flight.FlightFirstBookPDialog
import com.module.person.melvelin.dialog.home.flight.FlightQuerySegmentDialog
import com.module.person.melvelin.dialog.home.flight.book.FlightCabinRuleDialog
import com.module.person.melvelin.mvp.presenter.flight.intlFlight.IntlFlightBookPresenter
import com.module.person.melvelin.mvp.contract.flight.intlFlight.IntlFlightBookContract
import app.dialog.AlertDialog2
import app.flight.FlightViewFactory
import app.flight.FlightViews
import app.navigation.AppNavigator
import app.richtext.ClickableLinkSpan
import app.navigation.OrderRouter
import app.util.ResourceHelper
import app.util.StringUtils
import com.custom.widget.R as WidgetR
import com.module.person.melvelin.R as PersonR

@Route(path = "/person/intlflight/order/book")
class IntlFlightBookPActy : BaseBookHsPActy<PActyIntlFlightBookBinding, IntlFlightBookPresenter>(PersonR.layout.p_acty_intl_flight_book), IntlFlightBookContract.View {

    private var bookInit: FlightBookNewInit? = null
    private var chargeResult: FlightChargeResult? = null
    /**
     * Read lazily from SettingsStore on first use, with a fresh QueryIntlBean as the fallback, and
     * never reloaded. Every mode check, date, segment list and order parameter on this screen
     * comes from this one instance.
     */
    private val queryInfo: QueryIntlBean by lazy { SettingsStore.get("IntlFlightQueryInfoKey1", QueryIntlBean()) }
    private val insuranceContainer: LinearLayout by lazyView(PersonR.id.ll_insurance_select)
    private val insuranceSelectView: InsuranceSelectPView by lazyView(PersonR.id.custom_insurancer_select)
    private val changeInfoContainer: LinearLayout by lazyView(PersonR.id.ll_change_info_container)
    private val otherInfoView: BookOtherInfoPView by lazyView(PersonR.id.custom_change_info)
    /**
     * Compose-observed state: assigning a new value in reCalculateFeeSuccess recomposes the
     * BookingRewardsUI set up in initEvent.
     */
    private var rewardsState: BookingRewardsUiState by mutableStateOf(BookingRewardsUiState())
    /**
     * Last total computed by refreshPriceDetails and copied into the order parameters at submit.
     * It changes only when a charge result exists and at least one passenger is selected, so
     * otherwise it keeps its previous value, which starts at 0.0.
     */
    private var totalPrice = 0.0

    override fun createBinding(): PActyIntlFlightBookBinding = PActyIntlFlightBookBinding.inflate(layoutInflater)

    override fun getLimitType() = 9

    /**
     * Other methods rely on this value: reGetPriceAndSetting returns early unless it equals
     * BusinessOptions.IntlFlight, and it is passed to the insurance and other-info views, to
     * passenger entities and to order navigation.
     */
    override fun getBusinessType() = when {
        queryInfo.isChange -> 19
        else -> 6
    }

    fun isTravelerEditable(): Boolean = !queryInfo.isChange

    /**
     * Both dates read the flight returned by getSelectedFlight for getSegmentCount() and fall back
     * to an empty string when none is found. getDepartDate feeds traveler limits and the
     * certificate-expiry check.
     */
    override fun getArriveDate() = queryInfo.getSelectedFlight(queryInfo.getSegmentCount())?.arrivalDateTime ?: ""

    override fun getDepartDate() = queryInfo.getSelectedFlight(queryInfo.getSegmentCount())?.departDateTime ?: ""

    /**
     * The Boolean is computed before the also block runs, so it reports whether the details
     * background was showing before toggleDetails(true) is called.
     */
    fun onBackIntercept() = (!binding.bottomPriceDetails.isBackgroundHidden()).also { binding.bottomPriceDetails.toggleDetails(true) }

    override fun createPresenter() = IntlFlightBookPresenter()

    /**
     * In change mode only the title is set. In booking mode the presenter also receives the
     * travelers from the earlier query. The segments are drawn before the init request, whose
     * result is handled by getFlightBookInitSuccess.
     */
    override fun initData() {
        if (queryInfo.isChange) binding.topBarContainer.setTitle(ResourceHelper.getAppString(R.string.Reschedule)) else {
            binding.topBarContainer.setTitle(ResourceHelper.getAppString(R.string.BookInternationalFlights))
            presenter.quickFrequentTraveler(getBusinessType(), queryInfo.beforeTravelers?.toMutableList())
        }
        initSegments()
        presenter.getFlightBookInitInfo(queryInfo)
    }

    /**
     * Hides the data-driven sections until the init info arrives, and wires the insurance view so
     * that any change in its selection re-runs refreshPriceDetails.
     */
    override fun initEvent() {
        binding.customTravelerSelect.setScrollView(binding.nsvContainer)
        binding.llFlightOriginContainer.setVisibility(View.GONE)
        binding.llFlightOriginView.removeAllViews()
        binding.tvChangeTag.setVisibility(View.GONE)
        binding.llFlightContainer.setVisibility(View.GONE)
        binding.llIntlFlightDetailsView.removeAllViews()
        binding.llTipContainer.setVisibility(View.GONE)
        insuranceContainer.setVisibility(View.GONE)
        insuranceSelectView.setup(context2, getBusinessType(), queryInfo.getSegmentCount()) { refreshPriceDetails() }
        changeInfoContainer.setVisibility(View.GONE)
        otherInfoView.setupActivity(context2, getBusinessType())
        binding.composeBookingRewards.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        // The rewards UI reads rewardsState, and its action requests the same rule as the reward
        // price rows added in refreshPriceDetails.
        binding.composeBookingRewards.setComposeContent { BookingRewardsUI(state = rewardsState, onAction = { presenter.getLxdRule() }) }
        // Tapping anywhere in the notice row flips the checkbox. submitOrder blocks submission
        // while it is unchecked.
        binding.llBookNoticeContainer.setOnClickListener { binding.cbBookNotice.setChecked(!binding.cbBookNotice.isChecked) }
        binding.bottomPriceDetails.setVisibility(View.VISIBLE)
        binding.bottomPriceDetails.setTtile(ResourceHelper.getAppString(if (queryInfo.isChange) R.string.ChangeDetails else R.string.PriceDetails))
        binding.bottomPriceDetails.setBottomDetailsView(binding.bottomPriceNextStep)
        binding.bottomPriceNextStep.setVisibility(View.VISIBLE)
        binding.bottomPriceNextStep.setCurrencySymbol(AppPreferences.currencySymbol)
        binding.bottomPriceNextStep.setButton(ResourceHelper.getAppString(if (queryInfo.isChange) R.string.SubmitOrderForChange else R.string.SubmitOrder))
        binding.bottomPriceNextStep.setNextStepListener {
            binding.bottomPriceDetails.toggleDetails(true)
            // Until getFlightBookInitSuccess has stored bookInit, pressing the button only
            // collapses the price details.
            if (bookInit != null) {
                hideKeyboard()
                submitOrder()
            }
        }
    }

    /**
     * Lets the base class trigger a price-bar rebuild through its title update hook.
     */
    override fun updateTitle() = refreshPriceDetails()

    /**
     * Rebuilds the price details from scratch on every call. With no charge result, the container
     * stays empty and the price title is blank. With no passengers, the price shows "--" and the
     * currency symbol is hidden. The insurance view is told the passenger count first, so its
     * selection matches the count used for pricing.
     */
    fun refreshPriceDetails() {
        val passengers = buildPassengerList()
        insuranceSelectView.setPasCount(passengers.size)
        val container = binding.bottomPriceDetails.detailsShowContainer()
        container.removeAllViews()
        if (chargeResult != null && passengers.size > 0) {
            // The price group is computed from the current passengers and the selected insurances,
            // so a change to either gives a new total.
            val priceGroup = chargeResult?.getPriceGroup(true, getBusinessType(), queryInfo.getSegmentCount(), passengers, getSelectedInsuranceList())
            if (priceGroup != null) {
                container.addView(HsPriceViewFactory.createPriceGroupView(context2, priceGroup))
                if (priceGroup.itemList != null && priceGroup.itemList.size > 0) {
                    priceGroup.itemList.forEach { container.addView(HsPriceViewFactory.createPriceItemView(context2, it)) }
                }
            }
            // Reward line items, if any, are appended after the price group rows, and each row
            // opens the same rule as the rewards UI.
            chargeResult?.buildLxd()?.takeIf { it.size > 0 }?.forEach { container.addView(HsPriceViewFactory.createPriceItemView(context2, it) { presenter.getLxdRule() }) }
            totalPrice = priceGroup?.price ?: 0.0
        }
        // In booking mode this replaces the SubmitOrder label set in initEvent with GoToPay once
        // prices are refreshed.
        if (queryInfo.isChange) binding.bottomPriceNextStep.setButton(ResourceHelper.getAppString(R.string.SubmitOrderForChange)) else binding.bottomPriceNextStep.setButton(ResourceHelper.getAppString(R.string.GoToPay))
        if (passengers.size > 0) binding.bottomPriceNextStep.setTotalPrice(totalPrice) else binding.bottomPriceNextStep.setPriceWithPrefix("--")
        // In booking mode the amount is always shown. In change mode it is shown only when the
        // charge result allows it, and a missing result hides it.
        val isDisplayAmount = if (queryInfo.isChange) chargeResult?.isDisplayAmount() == true else true
        binding.bottomPriceNextStep.setShowCurrencySymbol(passengers.size > 0)
        binding.bottomPriceNextStep.setShowPrice(isDisplayAmount)
        // The order of the branches matters: no charge result gives an empty title before the
        // display flag is checked. Otherwise the title reads either the total or the
        // pending-approval total.
        when {
            chargeResult == null -> binding.bottomPriceNextStep.setPriceTitle("")
            isDisplayAmount -> binding.bottomPriceNextStep.setPriceTitle(ResourceHelper.getAppString(R.string.TotalAmount))
            else -> binding.bottomPriceNextStep.setPriceTitle(ResourceHelper.getAppString(R.string.TotalAmountPendingApproval))
        }
        binding.bottomPriceDetails.resetDetails()
    }

    /**
     * Stores the fee result, rebuilds the rewards state from its bookingRewards and redraws the
     * price bar. getFlightBookInitSuccess also calls this to seed prices from the init data.
     */
    override fun reCalculateFeeSuccess(chargeInfoResult: FlightChargeResult?) {
        chargeResult = chargeInfoResult
        rewardsState = BookingRewardsUiState().fromSession(chargeResult?.bookingRewards)
        refreshPriceDetails()
    }

    /**
     * Skipped for any business type other than BusinessOptions.IntlFlight. The presenter is told
     * whether the init info has already arrived, along with the raw traveler lists and the
     * converted passengers.
     */
    override fun reGetPriceAndSetting(isLoading: Boolean, passengers: List<TravelerEntity>?, frequent: List<TravelerEntity>?) {
        if (getBusinessType() != BusinessOptions.IntlFlight) return
        val checkParams = IntlFlightCheckBookParams(queryInfo)
        checkParams.passengers = buildPassengerList(passengers)
        presenter.reCalculateFee(bookInit != null, checkParams, passengers, frequent)
    }

    /**
     * In change mode, shows the original trip and the change travelers and builds the change-info
     * cell first. Only then does it seed pricing and set up insurance, contacts and notices, so
     * the later refresh sees all of them.
     */
    override fun getFlightBookInitSuccess(bookInit: FlightBookChangeInit?) {
        this.bookInit = bookInit
        if (queryInfo.isChange) {
            showOriginOrderSegments(bookInit?.originOrderInfo)
            super.setTravelers(bookInit?.getChangeTravelers(getBusinessType()))
            val changeInfo = mutableListOf<BookCellInfoEntity>()
            // The list always holds this one cell, so in change mode the change-info container is
            // always made visible.
            val changeTypeCell = BookCellInfoEntity(12)
            changeTypeCell.title = ResourceHelper.getAppString(R.string.TheRescheduleType)
            changeTypeCell.value = queryInfo.queryChangeInfo?.changeTypeName
            changeTypeCell.fieldType = -1
            changeInfo.add(0, changeTypeCell)
            changeInfoContainer.setVisibility(if (changeInfo.size > 0) View.VISIBLE else View.GONE)
            otherInfoView.setOtherInfo(changeInfo)
        }
        // The init charge info is used only when no reCalculateFee result has arrived yet, so a
        // newer fee result is not overwritten.
        if (chargeResult == null) reCalculateFeeSuccess(bookInit?.chargeInfo)
        if (bookInit != null) {
            val expresses = bookInit.insuranceInfo?.insuranceList ?: ArrayList()
            insuranceContainer.setVisibility(if (expresses.size > 0) View.VISIBLE else View.GONE)
            // The insurance view gets the currently selected traveler count along with the
            // insurance info.
            insuranceSelectView.setInsuranceInfo(getSelectedTravelers().size, bookInit.insuranceInfo)
            applyDefaultContact(bookInit.defaultContact)
            val remindList = bookInit.bookRemind?.remindList ?: ArrayList()
            // Opens the reminder sheet automatically only when the remind block asks for a prompt
            // and has at least one entry. The tip row below stays available to reopen it.
            if (bookInit.bookRemind != null && bookInit.bookRemind.isPrompt && remindList.size > 0) RemindBottomNewDialog(context2).withTitle(ResourceHelper.getAppString(if (queryInfo.isChange) R.string.RequiredReadingForChange else R.string.RequiredReadingForBook)).showReminders(StringUtils.copyList(remindList))
            binding.llTipContainer.setVisibility(if (remindList.size > 0) View.VISIBLE else View.GONE)
            binding.tvTip.setText(bookInit.bookRemind?.remindItemStr ?: "")
            binding.llTipContainer.setOnClickListener {
                // Reopens the same reminders on tap, guarded against rapid repeat clicks. The row
                // does nothing when the list is empty.
                if (remindList.size > 0) ClickDebouncer.checkRapidClick {
                    RemindBottomNewDialog(context2).withTitle(ResourceHelper.getAppString(if (queryInfo.isChange) R.string.RequiredReadingForChange else R.string.RequiredReadingForBook)).showReminders(StringUtils.copyList(remindList))
                }
            }
            // Redraws the price bar now that insurance and travelers are in place.
            refreshPriceDetails()
        }
    }

    /**
     * Forwards the check flag to the other-info view as well, so its fields follow the same check
     * state as the base form.
     */
    override fun setCheck(isCheck: Boolean) {
        super.setCheck(isCheck)
        otherInfoView.setCheck(isCheck)
    }

    /**
     * Needing payment takes priority and opens the pay center. Otherwise, more than one order id
     * shows a toast with the count and opens the order list; for example, two ids give a toast
     * containing 2. A single id or none opens the details for orderID. In every case the screen
     * then closes.
     */
    override fun submitOrderSuccess(saveResult: IntlFlightSaveResult?) {
        val orderIds = saveResult?.orderIdList ?: java.util.ArrayList()
        when {
            saveResult?.isNeedPay == true -> AppNavigator.openPayCenterWithOrders(getBusinessType(), saveResult.orderIdList, 0)
            orderIds.size > 1 -> {
                ToastUtils.showDeduplicated(ResourceHelper.formatResWithNumber(R.string.CurrentOrderGeneratedOrder_x, orderIds.size))
                OrderRouter.INSTANCE.navigateOrderList(getBusinessType())
            }
            else -> OrderRouter.INSTANCE.navigateOrderDetails(getBusinessType(), saveResult?.orderID, 0)
        }
        finishAfterBooking()
    }

    override fun showFlightCabinRule(ruleResult: FlightCabinRuleResult?) {
        FlightCabinRuleDialog(context2, ruleResult).build()
    }

    /**
     * Makes each static page whose title appears in the notice text clickable. Only the first
     * occurrence of a title is linked, because indexOf finds it; for example, title "A" in "Read
     * A" covers indexes 5 to 6. LinkMovementMethod is needed for the span clicks to register.
     */
    override fun showBookNotice(pageInfo: FlightStaticPageInfoResult?) {
        pageInfo?.let {
            binding.cbBookNotice.setChecked(it.isChecked)
            val spannableStringBuilder = SpannableStringBuilder(it.flightBookNotice)
            // A tap opens the page URL in a web dialog unless ClickDebouncer reports a rapid
            // click.
            it.staticPageList.forEach { item -> if (it.flightBookNotice.contains(item.title)) { spannableStringBuilder.setSpan(ClickableLinkSpan({ if (!ClickDebouncer.isRapidClick()) HWebViweDialog(context2, item.url).build() }, ContextCompat.getColor(context2, WidgetR.color.color_theme_300), ContextCompat.getColor(context2, WidgetR.color.transparent)), it.flightBookNotice.indexOf(item.title), it.flightBookNotice.indexOf(item.title) + item.title.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE) } }
            binding.tvWarn.setText(spannableStringBuilder)
            binding.tvWarn.setVisibility(View.VISIBLE)
            binding.tvWarn.setMovementMethod(LinkMovementMethod.getInstance())
        }
    }

    /**
     * Null entries are dropped first. If any first-booking passengers remain, the dialog lets the
     * user jump to the first one (option 0) or go on to handleCheckResult. With no such passengers
     * it goes on directly.
     */
    override fun checkBookingSuccess(params: IntlFlightOrderParams, result: CheckBookingResult?) {
        val messages = (result?.FirstBookPassengers ?: java.util.ArrayList()).filterNotNull()
        if (messages.size > 0) FlightFirstBookPDialog(context2) { clickIndex -> if (clickIndex == 0) binding.customTravelerSelect.scrollToTravelerById(messages[0]) else handleCheckResult(params, result) }.showPassengers(params?.buildFirstBookPsgs(messages))
        else handleCheckResult(params, result)
    }

    /**
     * Sets the check state and then scrolls so the target's top edge sits topMargin below the
     * viewport top. For example, a view at 1500 with a margin of 400 scrolls to 1100. A margin of
     * 0 puts it flush with the top.
     */
    private fun scrollToView(scrollToView: View, topMargin: Int = XUtils.getScreenHeight(0.2)) {
        setCheck(true)
        binding.nsvContainer.smoothScrollTo(0, scrollToView.top - topMargin)
    }

    private fun getSelectedInsuranceList() = insuranceSelectView.getSelectInsuranceList()

    /**
     * Closes every other activity except the main one, records the order event and then finishes
     * this one.
     */
    private fun finishAfterBooking() {
        ActivityStack.instance.finishAllExceptMain(context2)
        EventTracker.trackEvent(context2, "IntlFlightOrder")
        finish()
    }

    /**
     * Expired names are computed against the departure date. If there are any, the callback runs
     * only from the dialog's left button, with the joined names shown. With none it runs at once.
     * A null orderParams counts as no expired certificates.
     */
    fun checkCertificateExpiry(orderParams: IntlFlightOrderParams?, callback: (() -> Unit)?) {
        val expiredPeople = orderParams?.judgeCertificateExpired(getDepartDate()) ?: java.util.ArrayList()
        if (expiredPeople.isNotEmpty()) {
            AlertDialog2(context2, ResourceHelper.formatResWithString(R.string.JudgeCertificateExpired_x, StringUtils.joinNonEmpty(",", expiredPeople))).setLeftCallback { callback?.invoke() }.setRightText(R.string.Continue).build()
        } else callback?.invoke()
    }

    /**
     * Checks run in a fixed order, and only the first failure is handled: travelers, then other
     * info, then contacts, then the notice checkbox. The traveler and contact checks return true
     * on failure. Only when all pass are the parameters built and the confirmation flow started.
     */
    private fun submitOrder() {
        if (binding.customTravelerSelect.validateTravelers(context2) { scrollToView(binding.llTravelerSelect) }) {
            setCheck(true)
        } else if (otherInfoView.isIncompleteOtherInfo()) {
            scrollToView(changeInfoContainer, 0)
        } else if (binding.customContactSelect.check()) {
            scrollToView(binding.llContactSelect)
        } else if (!binding.cbBookNotice.isChecked) {
            scrollToView(binding.llBookNoticeContainer)
            ToastUtils.showResource(R.string.PleaseCheckTheBoxToAgreeAfterReadingTheRelevantTermsAndConditions)
        } else {
            // Field 9 of the other-info view is sent as the change reason.
            val changeRuleId = otherInfoView.getOtherInfoValue(9)
            val contacts = binding.customContactSelect.selectContactList
            val orderParams = IntlFlightOrderParams(queryInfo, ArrayList()).also {
                it.passengers = buildPassengerList()
                it.contacts = contacts
                it.changeReason = changeRuleId
                it.setTotalPrice(totalPrice)
            }
            // The check parameters copy the custom item, the vetting person and the passenger list
            // from the order parameters, so both requests describe the same booking.
            val checkParams = IntlFlightCheckBookParams(queryInfo).also {
                it.customItem = orderParams.getCustomItem()
                it.setAppointVettingPersonID(orderParams.getAppointVettingPersonID())
                it.setAppointVettingPersonName(orderParams.getAppointVettingPersonName())
                it.passengers = orderParams.passengers
            }
            // The presenter check runs only after the expiry prompt has been passed and the user
            // confirms the submission dialog.
            checkCertificateExpiry(orderParams) { AlertDialog2(context2, R.string.AreYouSureToSubmitYourOrder).setLeftCallback { presenter.checkIsExistsNoUseTicket(queryInfo.isChange, orderParams, checkParams) }.build() }
        }
    }

    /**
     * Type 1 shows the joined messages and submits only if the user confirms, left-aligned when
     * there is more than one line. Type 2 shows the reasons and does not submit. Any other value,
     * including a null result (read as 0), submits directly.
     */
    fun handleCheckResult(orderParams: IntlFlightOrderParams, checkResult: CheckBookingResult?) {
        val checkType = checkResult?.CommonCheckResult ?: 0
        val commentList = checkResult?.buildCommonCheckContentList() ?: ArrayList()
        when (checkType) {
            1 -> AlertDialog2(context2, StringUtils.joinLinesNonEmpty(commentList)).setLeftCallback { submitBooking(orderParams, checkResult) }.setContentGravity(if (commentList.size > 1) Gravity.LEFT else Gravity.CENTER).build()
            2 -> ReasonAlertDialog(context2).setItems(commentList.toMutableList()).showMessage()
            else -> submitBooking(orderParams, checkResult)
        }
    }

    /**
     * Applies the check result's default pay type before asking the presenter to submit.
     */
    fun submitBooking(orderParams: IntlFlightOrderParams, checkResult: CheckBookingResult?) {
        orderParams?.setPayTypeInfo(checkResult?.getDefaultPayType())
        presenter.submitOrder(orderParams)
    }

    /**
     * Adds one header view for each query segment. The cabin-rule request is made only when there
     * is at least one segment, and both taps are debounced.
     */
    private fun initSegments() {
        binding.llFlightContainer.setVisibility(View.VISIBLE)
        binding.tvChangeTag.setVisibility(if (queryInfo.isChange) View.VISIBLE else View.GONE)
        binding.llIntlFlightDetailsView.removeAllViews()
        val routeType = queryInfo.routeType
        val segmentList = queryInfo.querySegmentList ?: java.util.ArrayList()
        segmentList.forEach { binding.llIntlFlightDetailsView.addView(FlightViews.createHeadView(context2, routeType, it)) }
        binding.llFlightDetailsSkip.setOnClickListener { ClickDebouncer.checkRapidClick { FlightQuerySegmentDialog(context2, queryInfo).build() } }
        binding.llTicketRestrictionsRule.setOnClickListener { ClickDebouncer.checkRapidClick { if (segmentList.size > 0) presenter.getFlightCabinRule(queryInfo) } }
    }

    private fun showOriginOrderSegments(originOrderInfo: FlightOriginOrderTripEntity?) {
        val segmentList = originOrderInfo?.segments ?: java.util.ArrayList()
        val routeType = originOrderInfo?.routeType ?: 0
        binding.llFlightOriginContainer.setVisibility(if (segmentList.size > 0) View.VISIBLE else View.GONE)
        binding.llFlightOriginView.removeAllViews()
        var index = 1
        // The index is post-incremented, so the first original segment is labeled with index 1,
        // the second with 2, and so on.
        segmentList.forEach { binding.llFlightOriginView.addView(FlightViewFactory.createOriginSegmentView(context2, TravelUtils.getSegmentTypeText(routeType, index++, false), it)) }
    }

    /**
     * Uses the given travelers when provided, otherwise the current selection. Every passenger
     * shares the same insurance list and a limit carrying the departure date. An empty selection
     * yields an empty list, which refreshPriceDetails treats as having no passengers.
     */
    private fun buildPassengerList(passengers: List<TravelerEntity>? = null): MutableList<FlightPassengerEntity> {
        val selectTravelers = passengers ?: getSelectedTravelers()
        val insuranceList = insuranceSelectView.getPassengerInsurances()
        val passengerList = mutableListOf<FlightPassengerEntity>()
        val travelerLimit = TravelerLimitEntity()
        travelerLimit.departDate = getDepartDate()
        selectTravelers.forEach { passengerList.add(FlightPassengerEntity(getBusinessType(), it, insuranceList, travelerLimit)) }
        return passengerList
    }
}
