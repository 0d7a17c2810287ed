/*
 * Drives the screen for booking a new international flight or, when the stored query is marked as
 * a change, rescheduling one. The query is read once from SettingsStore. initData and initEvent
 * set up the views and ask the presenter for init data. The presenter then calls back into the
 * success methods, which fill in the travelers, insurance, reminders and price. bookInit and
 * chargeResult are the shared state: refreshAuthState rebuilds the price bar from them whenever
 * travelers, insurance or fees change. Submitting runs local field checks, then a fixed chain of
 * presenter checks and dialogs that ends in submitOrder, navigation and finishing the screen.
 */
package com.module.unit.melvelin.business.home.flight.international

import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.content.ContextCompat
import com.alibaba.android.arouter.facade.annotation.Route
import com.base.app.core.R as AppR
import com.base.app.core.compose.BookingRewardsUiState
import com.base.app.core.compose.BookingRewardsUI
import com.base.app.core.model.entity.flight.QueryIntlBean
import com.base.app.core.model.entity.flight.domestic.FlightBookChangeInit
import com.base.app.core.model.entity.flight.domestic.FlightBookNewInit
import com.base.app.core.model.entity.flight.domestic.FlightCabinRuleResult
import com.base.app.core.model.entity.flight.domestic.FlightPassengerEntity
import com.base.app.core.model.entity.flight.domestic.FlightStaticPageInfoResult
import com.base.app.core.model.entity.flight.domestic.IntlFlightSaveResult
import com.base.app.core.model.entity.flight.domestic.SegmentNoUseTicketResult
import com.base.app.core.model.entity.flight.price.FlightChargeResult
import com.base.app.core.model.entity.flight.refundChange.FlightOriginOrderTripEntity
import com.base.app.core.model.entity.menu.BookCellInfoEntity
import com.base.app.core.model.entity.other.PayTypeEntity
import com.base.app.core.model.entity.rank.CheckBookingResult
import com.base.app.core.model.entity.remind.RemindEntity
import com.base.app.core.model.entity.traveler.TravelerEntity
import com.base.app.core.model.entity.traveler.TravelerLimitEntity
import com.base.app.core.model.entity.user.ApproversEntity
import com.base.app.core.model.entity.vetting.CheckVettingResult
import com.base.app.core.model.entity.vetting.VettingTemplateBean
import com.base.app.core.model.manage.SettingManage
import com.base.app.core.model.params.CheckAuthCodeSettingsParams
import com.base.app.core.model.params.RankTravelerParams
import com.base.app.core.model.params.flight.intlflight.IntlFlightCheckBookParams
import com.base.app.core.model.params.flight.intlflight.IntlFlightOrderParams
import com.base.app.core.util.HsPriceViewFactory
import com.base.app.core.util.TravelUtils
import com.base.app.core.widget.dialog.RemindBottomNewDialog
import com.base.app.core.widget.web.HWebViweDialog
import com.custom.extensions.setComposeContent
import com.custom.util.AppGlobals
import com.custom.util.ClickDebouncer
import com.custom.util.ToastUtils
import com.custom.widget.R as WidgetR
import com.lib.app.core.base.app.ActivityStack
import com.lib.app.core.tool.AppPreferences
import com.lib.app.core.tool.EventTracker
import com.lib.app.core.tool.SettingsStore
import com.module.unit.melvelin.R
import com.module.unit.melvelin.business.base.BaseBookHsActivity
import com.module.unit.melvelin.components.insurance.InsuranceSelectView
import com.module.unit.melvelin.components.otherInfo.BookOtherInfoView
import com.module.unit.melvelin.databinding.ActyIntlFlightBookNewBinding
import com.module.unit.melvelin.dialog.home.book.PaymentItemDialog
import com.module.unit.melvelin.dialog.home.book.ReasonAlertDialog
import com.module.unit.melvelin.dialog.home.book.ScheduleConflictDialog
import com.module.unit.melvelin.dialog.home.flight.FlightInfoDetailsDialog
import com.module.unit.melvelin.dialog.home.flight.book.FlightCabinRuleDialog
import com.module.unit.melvelin.dialog.home.flight.book.FlightFirstBookDialog
import com.module.unit.melvelin.dialog.home.flight.book.FlightUnusedTicketsDialog
import com.module.unit.melvelin.dialog.vetting.VettingTemplateDialog
import com.module.unit.melvelin.mvp.presenter.flight.intlFlight.IntlFlightBookPresenter
import com.module.unit.melvelin.mvp.contract.flight.intlFlight.IntlFlightBookContract
import app.dialog.AlertDialog2
import app.callback2.CancellableResultCallback
import router.OaNavigator
import router.OrderNavigator
import app.navigation.AppNavigator
import app.richtext.ClickableLinkSpan
import app.util.ResourceHelper
import app.util.StringUtils
import app.flight.ui.FlightViewFactory
import app.flight.ui.IntlFlightViews

/**
 * Registers the screen with ARouter under this path, so other modules open it by route string
 * instead of by class.
 */
@Route(path = "/intlflight/order/book")
class IntlFlightBookNewActivity : BaseBookHsActivity<ActyIntlFlightBookNewBinding, IntlFlightBookPresenter>(R.layout.acty_intl_flight_book_new), IntlFlightBookContract.View {

    /**
     * Loaded on first access and cached for the activity's lifetime, so later writes to the store
     * under this key are not seen. A fresh QueryIntlBean is the fallback, and the as cast throws
     * ClassCastException if the stored object is of another type.
     */
    private val queryInfoLazy = lazy { SettingsStore.get("IntlFlightBookInfoKey1", QueryIntlBean()) as QueryIntlBean }
    /**
     * Each of these is a Lazy that is read through .value below, so each view lookup by id runs on
     * first use only.
     */
    private val insuranceContainerLazy = lazyView<LinearLayout>(R.id.ll_insurance_select)
    private val insuranceSelectLazy = lazyView<InsuranceSelectView>(R.id.custom_insurancer_select)
    private val changeInfoContainerLazy = lazyView<LinearLayout>(R.id.ll_change_info_container)
    private val changeInfoViewLazy = lazyView<BookOtherInfoView>(R.id.custom_change_info)

    /**
     * Compose state read by BookingRewardsUI. reCalculateFeeSuccess replaces it, which recomposes
     * the rewards block.
     */
    private val rewardsState = mutableStateOf(BookingRewardsUiState())

    /**
     * These getters unwrap the lazies so the rest of the class reads plain properties.
     */
    private val queryInfo: QueryIntlBean
        get() = queryInfoLazy.value

    private val insuranceContainer: LinearLayout
        get() = insuranceContainerLazy.value

    private val insuranceSelectView: InsuranceSelectView
        get() = insuranceSelectLazy.value

    private val changeInfoContainer: LinearLayout
        get() = changeInfoContainerLazy.value

    private val otherInfoView3: BookOtherInfoView
        get() = changeInfoViewLazy.value

    /**
     * Stays null until getFlightBookInitSuccess runs. Until then the next-step button only closes
     * the price details, and reCalculateFee is told whether init data has arrived.
     */
    private var bookInit: FlightBookNewInit? = null
    /**
     * Set only through reCalculateFeeSuccess. getFlightBookInitSuccess seeds it from init data
     * only while it is still null, so a fee result that arrived earlier is kept.
     */
    private var chargeResult: FlightChargeResult? = null
    /**
     * Reassigned only in refreshAuthState when a charge result and at least one passenger exist.
     * Otherwise it keeps its last value, and that value is what submitBooking sends.
     */
    private var totalPrice = 0.0

    override fun createPresenter(): IntlFlightBookPresenter {
        return IntlFlightBookPresenter()
    }

    /**
     * Passes the segment count as the index to getSelectedFlight and returns an empty string when
     * no flight comes back.
     */
    override fun getArriveDate(): String {
        val tripIndex = queryInfo.getSegmentCount()
        return queryInfo.getSelectedFlight(tripIndex)?.arrivalDateTime ?: ""
    }

    /**
     * A non-empty code makes initData set the stored travelers directly and marks the order as OA
     * in submitBooking.
     */
    override fun getBookApplyCode(): String {
        return queryInfo.oaAuthCode ?: ""
    }

    /**
     * Flight segments are added only when the query has a segment list. The selected travelers are
     * always added.
     */
    override fun getCheckAuthParams(): CheckAuthCodeSettingsParams {
        val params = CheckAuthCodeSettingsParams(getRescheduleType())
        if (queryInfo.querySegmentList != null) {
            params.setFlight(queryInfo.querySegmentList)
        }
        params.setTravelers(selectedTravelers)
        return params
    }

    /**
     * A value of 1 changes the flow in several places: the button reads GoToPay, submission asks
     * for confirmation, and payOrSubmit uses the default pay type without the payment dialog.
     */
    override fun getBookType(): Int {
        return queryInfo.travelType
    }

    override fun getDepartDate(): String {
        val tripIndex = queryInfo.getSegmentCount()
        return queryInfo.getSelectedFlight(tripIndex)?.departDateTime ?: ""
    }

    /**
     * Reuses the title that initData set, so the loading text follows booking or change mode.
     */
    override fun getLoadingText(): String {
        return binding.topBarContainer.getTitle()
    }

    /**
     * Returns 19 for a change and 6 otherwise. This value is the type passed to nearly every
     * param, dialog and navigator here, and reGetPriceAndSetting only acts when it is 6.
     */
    override fun getRescheduleType(): Int {
        return if (queryInfo.isChange) 19 else 6
    }

    /**
     * Fixed at 9 in both booking and change mode.
     */
    override fun getTravelerMode(): Int {
        return 9
    }

    /**
     * In booking mode the title is set and travelers are preloaded here. In change mode travelers
     * come later, from the init result in getFlightBookInitSuccess.
     */
    override fun initData() {
        if (queryInfo.isChange) {
            binding.topBarContainer.setTitle(TravelUtils.getTripTypeWithName(getBookType(), ResourceHelper.getAppString(AppR.string.Reschedule)))
        } else {
            binding.topBarContainer.setTitle(TravelUtils.getTripTypeWithName(getBookType(), ResourceHelper.getAppString(AppR.string.BookInternationalFlights)))
            // Copied into a mutable list, with an empty list when the query carries none.
            val beforeTravelers = queryInfo.beforeTravelers?.toMutableList() ?: ArrayList()
            if (StringUtils.isNotEmpty(getBookApplyCode())) {
                super.setTravelers(beforeTravelers, false)
            } else {
                // Without an apply code, the presenter decides which frequent travelers to
                // preselect, starting from the stored ones.
                presenter.quickFrequentTraveler(getBookType(), getRescheduleType(), beforeTravelers)
            }
        }
        // Segment headers are drawn from the local query first, so they show while the init
        // request is in flight.
        initSegments()
        presenter.getFlightBookInitInfo(queryInfo)
    }

    /**
     * Hides every data-driven section and clears its views. The success callbacks later reveal a
     * section only when it has content.
     */
    override fun initEvent() {
        binding.customTravelerSelect.setScrollView(binding.nsvContainer)

        // Only bindOriginOrderSegments shows this again, and it is called only in change mode.
        binding.llFlightOriginContainer.visibility = View.GONE
        binding.llFlightOriginView.removeAllViews()

        binding.tvChangeTag.visibility = View.GONE
        binding.llFlightContainer.visibility = View.GONE
        binding.llIntlFlightDetailsView.removeAllViews()
        binding.llTipContainer.visibility = View.GONE
        insuranceContainer.visibility = View.GONE
        // Every insurance change calls refreshAuthState, so the price rows and total follow the
        // selection.
        insuranceSelectView.setupInsurance(context, getRescheduleType(), queryInfo.getSegmentCount()) {
            refreshAuthState()
        }
        changeInfoContainer.visibility = View.GONE
        otherInfoView3.setupBusinessContext(context, getRescheduleType())

        // Tapping anywhere on the row flips the checkbox. submitBooking refuses to continue while
        // it is unchecked.
        binding.llBookNoticeContainer.setOnClickListener {
            binding.cbBookNotice.isChecked = binding.cbBookNotice.isChecked == false
        }

        // The composition is disposed with the view tree's lifecycle. Reading rewardsState.value
        // inside the content is what subscribes it to updates.
        with(binding.composeBookingRewards) {
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setComposeContent {
                BookingRewardsUI(state = rewardsState.value, onAction = {
                    presenter.loadLxdRule()
                })
            }
        }

        binding.bottomPriceDetails.visibility = View.VISIBLE
        // Title, currency symbol and button label are set up front. refreshAuthState later
        // overwrites the button label once prices are known.
        binding.bottomPriceDetails.setTtile(ResourceHelper.getAppString(if (queryInfo.isChange) AppR.string.ChangeDetails else AppR.string.PriceDetails))
        binding.bottomPriceDetails.setBottomDetailsView(binding.bottomPriceNextStep)
        binding.bottomPriceNextStep.visibility = View.VISIBLE
        binding.bottomPriceNextStep.setCurrencySymbol(AppPreferences.currencySymbol)
        binding.bottomPriceNextStep.setButton(ResourceHelper.getAppString(if (queryInfo.isChange) AppR.string.SubmitOrderForChange else AppR.string.SubmitOrder))
        binding.bottomPriceNextStep.setNextStepListener {
            // The price details are closed on every tap. Before bookInit arrives, a tap does
            // only that and submits nothing.
            binding.bottomPriceDetails.toggleDetails(true)
            if (bookInit != null) {
                hideKeyboard()
                submitBooking()
            }
        }
    }

    /**
     * Quick traveler selection is offered only when booking, never when rescheduling.
     */
    override fun isQuickSelectMode(): Boolean {
        return !queryInfo.isChange
    }

    override fun isUnfilledWarningEnabled(): Boolean {
        // Returns whether the details were showing, and closes them either way.
        val isShow = !binding.bottomPriceDetails.isBackgroundHidden()
        binding.bottomPriceDetails.toggleDetails(true)
        return isShow
    }

    /**
     * Rebuilds the price details and bottom bar from chargeResult, the selected travelers and the
     * chosen insurance. Price rows are added only when a charge result exists and there is at
     * least one passenger. For example, in change mode with isDisplayAmount false, the price is
     * hidden and the title reads TotalAmountPendingApproval. In booking mode with no charge
     * result, the price view stays on but the title is blank.
     */
    override fun refreshAuthState() {
        val passengers = buildPassengerEntities()
        // The insurance view is told the passenger count before any price is computed from its
        // selection.
        insuranceSelectView.setPasCount(passengers.size)
        val priceViewsContainer = binding.bottomPriceDetails.detailsShowContainer()
        // Cleared first so repeated calls replace the rows instead of stacking them.
        priceViewsContainer.removeAllViews()
        if (chargeResult != null) {
            if (passengers.isNotEmpty()) {
                val priceGroup = chargeResult?.getPriceGroup(false, getRescheduleType(), queryInfo.getSegmentCount(), passengers, insuranceSelectView.selectInsuranceList)
                priceGroup?.let {
                    priceViewsContainer.addView(HsPriceViewFactory.createPriceGroupView(context, it))
                    val itemList = it.itemList
                    if (itemList != null && itemList.isNotEmpty()) {
                        itemList.forEach { entity ->
                            priceViewsContainer.addView(HsPriceViewFactory.createPriceItemView(context, entity))
                        }
                    }
                }
                // Each extra Lxd row opens the Lxd rule on tap, the same action the rewards block
                // uses.
                val list = chargeResult?.buildLxd() ?: ArrayList()
                if (list.isNotEmpty()) {
                    list.forEach { value ->
                        priceViewsContainer.addView(HsPriceViewFactory.createPriceItemView(context, value) {
                            presenter.loadLxdRule()
                        })
                    }
                }
                // A missing price group makes the total 0.0.
                totalPrice = priceGroup?.price ?: 0.0
            }
        }
        // Change mode always shows SubmitOrderForChange. Otherwise book type 1 shows GoToPay and
        // any other type shows SubmitOrder.
        if (queryInfo.isChange) {
            binding.bottomPriceNextStep.setButton(ResourceHelper.getAppString(AppR.string.SubmitOrderForChange))
        } else if (getBookType() == 1) {
            binding.bottomPriceNextStep.setButton(ResourceHelper.getAppString(AppR.string.GoToPay))
        } else {
            binding.bottomPriceNextStep.setButton(ResourceHelper.getAppString(AppR.string.SubmitOrder))
        }
        // With no passengers the stored total is not shown. The bar shows "--" and hides the
        // currency symbol.
        if (passengers.isNotEmpty()) {
            binding.bottomPriceNextStep.setTotalPrice(totalPrice)
        } else {
            binding.bottomPriceNextStep.setPriceWithPrefix("--")
        }
        val priceVisible = if (queryInfo.isChange) {
            chargeResult?.isDisplayAmount == true
        } else {
            true
        }
        binding.bottomPriceNextStep.setShowCurrencySymbol(passengers.isNotEmpty())
        binding.bottomPriceNextStep.setShowPrice(priceVisible)
        // The null check comes first, so a missing charge result blanks the title even when
        // priceVisible is true.
        when {
            chargeResult == null -> {
                binding.bottomPriceNextStep.setPriceTitle("")
            }

            priceVisible -> {
                binding.bottomPriceNextStep.setPriceTitle(ResourceHelper.getAppString(AppR.string.TotalAmount))
            }

            else -> {
                binding.bottomPriceNextStep.setPriceTitle(ResourceHelper.getAppString(AppR.string.TotalAmountPendingApproval))
            }
        }
        binding.bottomPriceDetails.resetDetails()
    }

    override fun createBinding(): ActyIntlFlightBookNewBinding {
        return ActyIntlFlightBookNewBinding.inflate(layoutInflater)
    }

    /**
     * Also marks the change-info view, so its unfilled fields are flagged together with the base
     * class's fields.
     */
    override fun setAllChecked(isChecked: Boolean) {
        super.setAllChecked(isChecked)
        otherInfoView3.setCheck(isChecked)
    }

    /**
     * Storing bookInit here is what enables submission. In change mode this callback also supplies
     * the apply code, the original segments, the travelers and the change-info rows.
     */
    override fun getFlightBookInitSuccess(bookInitInfo: FlightBookChangeInit?) {
        bookInit = bookInitInfo
        if (queryInfo.isChange) {
            binding.customApplyCode.setDefaultApplyCode(bookInitInfo?.authorizationCode, false)
            bindOriginOrderSegments(bookInitInfo?.originOrderInfo)
            // The true flag here differs from the false one used in initData when travelers come
            // from an OA code.
            super.setTravelers(bookInitInfo?.getChangeTravelers(getBookType(), getRescheduleType()), true)

            // A null reasons list becomes an empty list before the settings lookup.
            val otherInfoList = SettingManage.getInstance().getBookOtherInfoList(getBookType(), getRescheduleType(), bookInitInfo?.reasons ?: ArrayList())
            // A row for the reschedule type is inserted at index 0, so it is listed first. Its
            // title comes from resources and its value from the query's change info.
            val changeInfo = BookCellInfoEntity(12)
            changeInfo.title = ResourceHelper.getAppString(AppR.string.TheRescheduleType)
            changeInfo.value = queryInfo.queryChangeInfo?.changeTypeName
            changeInfo.fieldType = -1
            otherInfoList.add(0, changeInfo)
            // The inserted row guarantees a size of at least 1, so this container is shown in
            // change mode.
            changeInfoContainer.visibility = if (otherInfoList.size > 0) View.VISIBLE else View.GONE
            otherInfoView3.setOtherInfo(otherInfoList)
        }

        bindBookSettings(bookInitInfo)

        binding.customTravelerSelect.applyTravelCardSetting(bookInitInfo?.getTravelCardSetting())

        // Seeds the price from the init data only when no fee result has arrived yet. The seed
        // goes through reCalculateFeeSuccess, which also updates rewards and refreshes.
        if (chargeResult == null) {
            reCalculateFeeSuccess(bookInitInfo?.buildChargeInfo(queryInfo.isChange))
        }
        bookInitInfo?.let {
            val insurances = it.insuranceInfo?.insuranceList ?: ArrayList()
            // Shown only when at least one insurance product is offered. The view receives the
            // current traveler count with the insurance info.
            insuranceContainer.visibility = if (insurances.size > 0) View.VISIBLE else View.GONE
            insuranceSelectView.setInsuranceInfo(selectedTravelers.size, it.insuranceInfo)

            initDefaultContact(it.defaultContact)
            val flightRemind = it.bookRemind
            val remindList = flightRemind?.remindList ?: ArrayList()
            // The reminder sheet opens on its own only when the remind says to prompt and the list
            // is non-empty. A copy of the list is passed each time.
            if (it.bookRemind?.isPrompt() == true && remindList.size > 0) {
                RemindBottomNewDialog(context)
                    .withTitle(ResourceHelper.getAppString(if (queryInfo.isChange) AppR.string.RequiredReadingForChange else AppR.string.RequiredReadingForBook))
                    .showReminders(StringUtils.copyList<RemindEntity>(remindList))
            }
            binding.llTipContainer.visibility = if (remindList.size > 0) View.VISIBLE else View.GONE
            binding.tvTip.text = it.bookRemind?.getRemindItemStr() ?: ""
            // The tip row reopens the same sheet. It is debounced and does nothing when the list
            // is empty.
            binding.llTipContainer.setOnClickListener {
                if (remindList.size > 0) {
                    ClickDebouncer.checkRapidClick {
                        RemindBottomNewDialog(context)
                            .withTitle(ResourceHelper.getAppString(if (queryInfo.isChange) AppR.string.RequiredReadingForChange else AppR.string.RequiredReadingForBook))
                            .showReminders(StringUtils.copyList<RemindEntity>(remindList))
                    }
                }
            }
            // Inside the let block, so a null init result skips this refresh. The seeding above
            // still refreshed if chargeResult was null.
            refreshAuthState()
        }
    }

    /**
     * A null result is stored too, which clears the price rows on the following refresh. Rewards
     * are rebuilt from the new result's bookingRewards.
     */
    override fun reCalculateFeeSuccess(chargeInfoResult: FlightChargeResult?) {
        chargeResult = chargeInfoResult
        rewardsState.value = BookingRewardsUiState().fromSession(chargeResult?.bookingRewards)
        refreshAuthState()
    }

    override fun showFlightCabinRule(ruleResult: FlightCabinRuleResult?) {
        FlightCabinRuleDialog(context, ruleResult).build()
    }

    /**
     * Runs the base handling first. Then, if the init data requires a custom item for vetting and
     * none was chosen, it shows a toast and stops. Otherwise it asks the presenter for
     * approval-flow info with the current passengers and the chosen approver.
     */
    override fun onApproverCustomized(customItem: BookCellInfoEntity?, approverCustom: ApproversEntity?) {
        super.onApproverCustomized(customItem, approverCustom)
        if (bookInit != null && bookInit?.isBookNeedCustomItemVetting == true && customItem?.businessItem == null) {
            ToastUtils.showText(ResourceHelper.formatResWithString(AppR.string.PleaseSelect_x, customItem?.title))
            return
        }
        val checkParams = IntlFlightCheckBookParams(queryInfo)
        checkParams.setPassengers(buildPassengerEntities())
        checkParams.customItem = customItem?.businessItem
        checkParams.appointVettingPersonID = approverCustom?.id ?: ""
        checkParams.appointVettingPersonName = approverCustom?.name ?: ""
        // getApplyCode2() is sent here, not getBookApplyCode(), which reads the query's OA code.
        checkParams.setAuthorizationCode(getApplyCode2())
        presenter.getApprovalInitInfo(checkParams)
    }

    /**
     * The checkbox's initial state comes from the server. For each static page whose title occurs
     * in the notice, the first occurrence becomes a link that opens that page. For example, with
     * the notice "Read Terms and Privacy" and a title "Privacy", indexOf gives 15 and the span
     * covers 15 to 22.
     */
    override fun showBookNotice(pageInfo: FlightStaticPageInfoResult?) {
        pageInfo?.let {
            binding.cbBookNotice.isChecked = it.isChecked
            val builder = SpannableStringBuilder(it.flightBookNotice)
            for (hint in it.staticPageList) {
                if (it.flightBookNotice.contains(hint.title)) {
                    val start = it.flightBookNotice.indexOf(hint.title)
                    val end = start + hint.title.length
                    builder.setSpan(ClickableLinkSpan({ _ ->
                        if (!ClickDebouncer.isRapidClick()) {
                            HWebViweDialog(context, hint.getUrl()).build()
                        }
                    }, ContextCompat.getColor(context, WidgetR.color.color_theme_300),
                        ContextCompat.getColor(context, WidgetR.color.transparent)), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
            }
            binding.tvWarn.text = builder
            binding.tvWarn.visibility = View.VISIBLE
            // LinkMovementMethod is needed for taps to reach the ClickableLinkSpan instances.
            binding.tvWarn.movementMethod = LinkMovementMethod.getInstance()
        }
    }

    /**
     * A null result gives a template with isNeedVetting false and no approval flows. Passenger
     * names come from the selected travelers.
     */
    override fun getApprovalInitInfoSuccess(vettingInfoResult: CheckVettingResult?) {
        val dialog = VettingTemplateDialog(context)
        val vettingTemplateBean = VettingTemplateBean(getRescheduleType())
        vettingTemplateBean.setPsgNames(selectedTravelers)
        vettingTemplateBean.isNeedVetting = vettingInfoResult?.isNeedVetting ?: false
        vettingTemplateBean.templateList = vettingInfoResult?.approvalFlowInfos ?: ArrayList()
        dialog.initVetting(vettingTemplateBean)
    }

    /**
     * First step of the server-side chain started by submitBooking. If unused tickets exist, the
     * dialog lets the user open one of those orders or cancel. Cancelling continues to
     * checkBooking with the same params.
     */
    override fun checkIsExistsNoUseTicketSuccess(orderParams: IntlFlightOrderParams?, checkParams: IntlFlightCheckBookParams?, segmentNoUseTicket: SegmentNoUseTicketResult?) {
        if (segmentNoUseTicket?.isExistsNoUseTicketRecords == true) {
            FlightUnusedTicketsDialog(context).setCallback(object : CancellableResultCallback {
                override fun onResult(orderId: Any) {
                    navigateWithOrder(orderId as String)
                }

                override fun onCancel() {
                    presenter.checkBooking(orderParams, checkParams)
                }

                fun navigateWithOrder(orderId: String) {
                    // Opens the order detail with type 6, whatever the current reschedule type is.
                    OrderNavigator.openOrderDetail(6, orderId)
                }
            }).showResult(segmentNoUseTicket)
        } else {
            presenter.checkBooking(orderParams, checkParams)
        }
    }

    /**
     * If any passengers are booking for the first time, a dialog lists them. Result 0 scrolls to
     * the first named traveler and ends the chain. Any other result continues to the
     * schedule-conflict check.
     */
    override fun checkBookingSuccess(orderParams: IntlFlightOrderParams?, checkResult: CheckBookingResult?) {
        val names = checkResult?.FirstBookPassengers ?: ArrayList()
        if (names.size > 0) {
            FlightFirstBookDialog(context) {
                if (it == 0) {
                    binding.customTravelerSelect.scrollToTravelerById(names[0] ?: "")
                } else {
                    checkScheduleConflict(orderParams, checkResult)
                }
            }.showWithPassengers(orderParams?.buildFirstBookPsgs(names))
        } else {
            checkScheduleConflict(orderParams, checkResult)
        }
    }

    /**
     * A conflict dialog appears only for a non-null result flagged as a conflict. Its callback
     * continues the chain; otherwise the chain continues at once.
     */
    fun checkScheduleConflict(orderParams: IntlFlightOrderParams?, checkResult: CheckBookingResult?) {
        if (checkResult != null && checkResult.CheckItineraryConflictResult?.isConflict == true) {
            ScheduleConflictDialog(context, checkResult.CheckItineraryConflictResult) {
                checkBookingResult(orderParams, checkResult)
            }.build()
        } else {
            checkBookingResult(orderParams, checkResult)
        }
    }

    /**
     * The branch order matters. A common result of 2 shows reasons and stops. A rank violation of
     * 2 shows rank info, and its confirm only fetches the travel standard, with no submit. A
     * result of 1 needs confirmation before payOrSubmit. Anything else, including a null result,
     * which counts as 0, goes straight on.
     */
    private fun checkBookingResult(orderParams: IntlFlightOrderParams?, checkResult: CheckBookingResult?) {
        val resultState = checkResult?.CommonCheckResult ?: 0
        val content = checkResult?.buildCommonCheckContentList() ?: mutableListOf()
        if (resultState == 2) {
            ReasonAlertDialog(context).setReasons(content).showReason()
        } else if (checkResult != null && checkResult.CheckReasonCodeResult?.violateRankResult == 2) {
            ReasonAlertDialog(context).setReasons(checkResult.CheckReasonCodeResult?.violateRankInfoList)
                .setOnConfirm { presenter.getTravelStandard(getRescheduleType(), RankTravelerParams(selectedTravelers)) }
                .showReason(checkResult.CheckReasonCodeResult?.violateRankTitle)
        } else if (resultState == 1) {
            AlertDialog2(context, StringUtils.joinLinesNonEmpty(content))
                .setLeftCallback {
                    payOrSubmit(orderParams, checkResult)
                }.setContentGravity(if (content.size > 1) Gravity.LEFT else Gravity.CENTER)
                .build()
        } else {
            payOrSubmit(orderParams, checkResult)
        }
    }

    /**
     * Book type 1 submits at once with the result's default pay type. Other types show the payment
     * dialog, and with a null checkResult nothing happens. The chosen pay type and its reason code
     * are written into the order params before the password check.
     */
    private fun payOrSubmit(orderParams: IntlFlightOrderParams?, checkResult: CheckBookingResult?) {
        if (getBookType() == 1) {
            orderParams?.setPayTypeInfo(checkResult?.getDefaultPayType())
            presenter.submitOrder(orderParams)
        } else {
            checkResult?.let {
                PaymentItemDialog(context, { _, payType ->
                    orderParams?.setPayTypeInfo(payType)
                    orderParams?.reasonCode = payType?.reasonCodeStr
                    checkReservationPassword(orderParams, checkResult, payType)
                }, checkResult).setExtraCallback {
                    presenter.getTravelStandard(getRescheduleType(), RankTravelerParams(selectedTravelers))
                }.showForType(getRescheduleType())
            }
        }
    }

    /**
     * Only a pay type flagged as needing a reservation password starts the password flow. The
     * confirmed encrypted password is then attached and submitted. If the flow is cleared, the
     * password on the params is reset to null.
     */
    fun checkReservationPassword(orderParams: IntlFlightOrderParams?, checkResult: CheckBookingResult?, selectedPayTypeInfo: PayTypeEntity?) {
        if (selectedPayTypeInfo != null && selectedPayTypeInfo.isNeedReservationPassword) {
            val amount = StringUtils.formatMoney(selectedPayTypeInfo.reservationPasswordDisplayAmount)
            startPasswordFlow(
                amount = amount,
                needSetPassword = checkResult?.IsNeedSetReservationPassword == true,
                onFlowCleared = {
                    orderParams?.setReservationPassword(null)
                },
                onPasswordConfirmed = {
                    submitWithReservationPassword(orderParams, it)
                }
            )
        } else {
            presenter.submitOrder(orderParams)
        }
    }

    fun submitWithReservationPassword(orderParams: IntlFlightOrderParams?, encryptedPassword: String) {
        orderParams?.setReservationPassword(encryptedPassword)
        presenter.submitOrder(orderParams)
    }

    /**
     * Clears the password state, then navigates. Application form type 1 opens the auth-code
     * details only when the order carries a code. Otherwise it goes to the pay center if payment
     * is needed, or to the orders. For example, three order ids show a toast with 3 and open the
     * order list, while one or zero opens the detail of orderID. Every path then exits.
     */
    override fun submitOrderSuccess(orderParams: IntlFlightOrderParams?, saveResult: IntlFlightSaveResult?) {
        clearPasswordState()
        val orderIds = saveResult?.orderIdList ?: ArrayList()
        if (saveResult?.applicationFormType == 1) {
            if (StringUtils.isNotEmpty(orderParams?.authorizationCode)) {
                OaNavigator.openAuthCodeDetails(orderParams?.authorizationCode)
            }
        } else if (saveResult != null && saveResult.isNeedPay) {
            AppNavigator.openPayCenterWithOrders(getRescheduleType(), saveResult.orderIdList, 0)
        } else {
            if (orderIds.size > 1) {
                ToastUtils.showDeduplicated(ResourceHelper.formatResWithNumber(AppR.string.CurrentOrderGeneratedOrder_x, orderIds.size))
                OrderNavigator.openOrderList(getRescheduleType())
            } else {
                OrderNavigator.openOrderDetail(getRescheduleType(), saveResult?.orderID)
            }
        }
        exitAfterBooking()
    }

    /**
     * Each original segment is labelled from the route type and its 1-based position.
     */
    private fun bindOriginOrderSegments(originOrderInfo: FlightOriginOrderTripEntity?) {
        val segmentList = originOrderInfo?.segments ?: ArrayList()
        val routeType = originOrderInfo?.routeType ?: 0
        binding.llFlightOriginContainer.visibility = if (segmentList.size > 0) View.VISIBLE else View.GONE
        binding.llFlightOriginView.removeAllViews()
        for ((i, t) in segmentList.withIndex()) {
            val tripType = TravelUtils.getSegmentTypeText(routeType, i + 1, false)
            binding.llFlightOriginView.addView(FlightViewFactory.createOriginSegmentView(context, tripType, t))
        }
    }

    /**
     * Finishes every activity except the main one, records the booking event, then finishes this
     * one as well.
     */
    private fun exitAfterBooking() {
        ActivityStack.getInstance().finishAllExceptMain(context)
        EventTracker.trackEvent(context, "IntlFlightOrder")
        finish()
    }

    // Falls back to the currently selected travelers when no list is given
    private fun buildPassengerEntities(travelerList: List<TravelerEntity?>? = null): List<FlightPassengerEntity> {
        // A null argument uses the current selection. The insurance list and the traveler limit,
        // whose depart date is computed once, are shared by every passenger built.
        val travelers = travelerList ?: selectedTravelers
        val insurances = insuranceSelectView.passengerInsurances
        val list: MutableList<FlightPassengerEntity> = ArrayList()
        val travelerLimit = TravelerLimitEntity().apply { departDate = this@IntlFlightBookNewActivity.getDepartDate() }
        for (traveler in travelers) {
            list.add(FlightPassengerEntity(getRescheduleType(), traveler, insurances, travelerLimit))
        }
        return list
    }

    /**
     * Builds one header view per query segment. The restrictions row requests cabin rules only
     * when there is at least one segment.
     */
    private fun initSegments() {
        binding.llFlightContainer.visibility = View.VISIBLE
        binding.tvChangeTag.visibility = if (queryInfo.isChange) View.VISIBLE else View.GONE
        binding.llIntlFlightDetailsView.removeAllViews()
        val routeType = queryInfo.routeType
        val querySegmentList = queryInfo.querySegmentList ?: ArrayList()
        for (segment in querySegmentList) {
            binding.llIntlFlightDetailsView.addView(IntlFlightViews.createSegmentHeadView(context, routeType, segment))
        }
        binding.llFlightDetailsSkip.setOnClickListener {
            ClickDebouncer.checkRapidClick {
                FlightInfoDetailsDialog(context, queryInfo).build()
            }
        }

        binding.llTicketRestrictionsRule.setOnClickListener {
            ClickDebouncer.checkRapidClick {
                if (querySegmentList.size > 0) {
                    presenter.getFlightCabinRule(queryInfo)
                }
            }
        }
    }

    /**
     * Checks each section in a fixed order. The first check that returns true scrolls to that
     * section, marking fields, and stops there. Only when all pass are the order params and
     * matching check params built. After the certificate warning, the unused-ticket check starts
     * the presenter chain.
     */
    private fun submitBooking() {
        if (binding.customTravelerSelect.validateTravelers(context) { scrollToView(binding.llTravelerSelect) }) {
            setAllChecked(true)
        } else if (otherInfoView3.isIncompleteOtherInfo()) {
            scrollToView(changeInfoContainer, 0)
        } else if (binding.customApplyCode.checkValid()) {
            scrollToView(binding.customApplyCode)
        } else if (binding.customOtherInfo.isIncompleteOtherInfo()) {
            scrollToView(binding.llOtherInfoContainer, 0)
        } else if (binding.customContactSelect.validateSelection()) {
            scrollToView(binding.llContactSelect)
        } else if (binding.customAttachFileSelect.validateFiles()) {
            scrollToView(binding.llAttachFileSelect)
        } else if (binding.customVettingInfo.isApproverMissing()) {
            scrollToView(binding.llVettingContainer)
            ToastUtils.showResource(AppR.string.PleaseSelectApprover)
        } else if (binding.cbBookNotice.isChecked == false) {
            scrollToView(binding.llBookNoticeContainer)
            ToastUtils.showResource(AppR.string.PleaseCheckTheBoxToAgreeAfterReadingTheRelevantTermsAndConditions)
        } else {
            // The change reason is read from the change-info view by type 9. When booking, that
            // view is hidden but is still read.
            val changeReason = otherInfoView3.getValueByType(9)
            val otherInfoList = binding.customOtherInfo.getDatas()
            val uploadImgList = binding.customAttachFileSelect.uploadImgList
            val contacts = binding.customContactSelect.getSelectContactList()
            val customItem = binding.customVettingInfo.approverCustomItem
            val orderParams = IntlFlightOrderParams(queryInfo, otherInfoList)
            orderParams.setPassengers(buildPassengerEntities())
            orderParams.setContacts(contacts)
            orderParams.setChangeReason(changeReason)
            orderParams.appointVettingPersonID = customItem?.id ?: ""
            orderParams.appointVettingPersonName = customItem?.name ?: ""
            orderParams.setTotalPrice(totalPrice)
            orderParams.setOA(StringUtils.isNotEmpty(getBookApplyCode()))
            orderParams.authorizationCode = getApplyCode2()
            orderParams.setUploadAttachFiles(uploadImgList)
            // The check params copy the approver fields and passengers from the order params, so
            // both requests describe the same booking.
            val checkBookParams = IntlFlightCheckBookParams(queryInfo)
            checkBookParams.customItem = orderParams.customItem
            checkBookParams.appointVettingPersonID = orderParams.appointVettingPersonID
            checkBookParams.appointVettingPersonName = orderParams.appointVettingPersonName
            checkBookParams.setPassengers(orderParams.passengers)
            checkBookParams.setAuthorizationCode(getApplyCode2())

            checkCertificateExpired(orderParams) {
                // Book type 1 asks for confirmation before the chain starts. Other types start it
                // directly.
                if (getBookType() == 1) {
                    AlertDialog2(context, AppR.string.AreYouSureToSubmitYourOrder)
                        .setLeftCallback { presenter.checkIsExistsNoUseTicket(queryInfo.isChange, orderParams, checkBookParams) }
                        .build()
                } else {
                    presenter.checkIsExistsNoUseTicket(queryInfo.isChange, orderParams, checkBookParams)
                }
            }
        }
    }

    /**
     * Lists the passengers whose documents are expired relative to the departure date, joined by
     * commas. If any exist, the callback runs only from the dialog's left button; otherwise it
     * runs at once.
     */
    private fun checkCertificateExpired(orderParams: IntlFlightOrderParams?, callback: (() -> Unit)?) {
        val passengers = orderParams?.judgeCertificateExpired(getDepartDate()) ?: ArrayList()
        if (passengers.isNotEmpty()) {
            val warningText = ResourceHelper.formatResWithString(AppR.string.JudgeCertificateExpired_x, StringUtils.joinNonEmpty(",", passengers))
            AlertDialog2(context, warningText).setLeftCallback {
                callback?.invoke()
            }.setRightText(AppR.string.Continue).build()
        } else {
            callback?.invoke()
        }
    }

    /**
     * Marks all fields before scrolling. The default offset leaves room above the section. An
     * offset of 0 aligns the section's top with the top of the scroll view, for example view.top
     * 1200 scrolls to 1200.
     */
    private fun scrollToView(view: View, offset: Int = AppGlobals.scaleHeight(0.2)) {
        setAllChecked(true)
        binding.nsvContainer.smoothScrollTo(0, view.top - offset)
    }

    /**
     * Acts only when the reschedule type is 6, so fees are never recalculated here in change mode.
     * The passengers are built from the given traveler list, which falls back to the selection
     * when null.
     */
    override fun reGetPriceAndSetting(isInit: Boolean, isLoading: Boolean, travelers: MutableList<TravelerEntity>?, quickTravelers: MutableList<TravelerEntity>?) {
        if (getRescheduleType() == 6) {
            val params = IntlFlightCheckBookParams(queryInfo)
            params.setAuthorizationCode(getApplyCode2())
            params.setPassengers(buildPassengerEntities(travelers))
            presenter.reCalculateFee(isInit, bookInit != null, params, travelers, quickTravelers)
        }
    }
}
