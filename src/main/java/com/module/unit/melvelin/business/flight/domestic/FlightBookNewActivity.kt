/*
 * Runs the domestic flight booking screen and, when bookEditingInfo.isChange is set, the
 * reschedule screen, switching titles, labels, settings and the business type returned by
 * getRescheduleType(). initData draws the stored segments and requests init data.
 * getFlightBookInitSuccess then fills the traveler, change, insurance, contact and reminder
 * sections and seeds chargeInfo. refreshAuthState rebuilds the price panel and total whenever
 * travelers, insurance or charges change. Submitting runs nextAction's checks, then a chain of
 * presenter requests whose callbacks receive the same params: unused tickets, booking check,
 * payment choice and submit, ending in routing on the save result.
 */
package com.module.unit.melvelin.business.flight.domestic

import android.app.Activity
import android.content.Context
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout

import androidx.core.content.ContextCompat

import com.base.app.core.R
import com.base.app.core.model.entity.menu.BookCellInfoEntity
import com.base.app.core.model.entity.rank.CheckBookingResult
import com.base.app.core.model.entity.flight.FlightSubmitBean
import com.base.app.core.model.entity.flight.FlightVettingResult
import com.base.app.core.model.entity.flight.QueryFlightBean
import com.base.app.core.model.entity.flight.domestic.FlightBookChangeInit
import com.base.app.core.model.entity.flight.domestic.FlightBookNewInit
import com.base.app.core.model.entity.flight.domestic.FlightCabinRuleResult
import com.base.app.core.model.entity.flight.domestic.FlightPassengerEntity
import com.base.app.core.model.entity.flight.domestic.FlightSaveResult
import com.base.app.core.model.entity.flight.domestic.FlightStaticPageInfoResult
import com.base.app.core.model.entity.flight.domestic.InsuranceInfoEntity
import com.base.app.core.model.entity.flight.domestic.SegmentNoUseTicketResult
import com.base.app.core.model.entity.flight.price.FlightChargeResult
import com.base.app.core.model.entity.flight.refundChange.FlightOriginOrderTripEntity
import com.base.app.core.model.entity.order.BookSuccessBean
import com.base.app.core.model.entity.user.ApproversEntity
import com.base.app.core.model.entity.user.InsurancesEntity
import com.base.app.core.model.entity.traveler.TravelerEntity
import com.base.app.core.model.entity.traveler.TravelerLimitEntity
import com.base.app.core.model.entity.vetting.VettingTemplateBean
import com.base.app.core.model.entity.vetting.VettingProcessToFlightEntity
import com.base.app.core.model.manage.SettingManage
import com.base.app.core.model.params.CheckAuthCodeSettingsParams
import com.base.app.core.model.params.RankTravelerParams
import com.base.app.core.model.params.flight.domestic.FlightCabinRuleParams
import com.base.app.core.model.params.flight.domestic.FlightCheckBookParams
import com.base.app.core.model.params.flight.domestic.FlightOrderParams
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
import com.lib.app.core.widget.HsAlertWarnDialog
import com.module.unit.common.arouter.CRouterCenter
import com.module.unit.common.widget.approval.MultiApprovalProcessDialog
import com.module.unit.common.widget.dialog.book.PaymentItemDialog
import com.module.unit.common.widget.dialog.book.ReasonAlertDialog
import com.module.unit.common.widget.dialog.flight.FlightCabinRuleNewDialog
import com.module.unit.common.widget.dialog.flight.FlightReSelectCabinDialog
import com.module.unit.common.widget.dialog.flight.FlightUnusedTicketsDialog
import com.module.unit.melvelin.business.base.BaseBookHsActivity
import com.module.unit.melvelin.components.insurance.InsuranceSelectView
import com.module.unit.melvelin.components.otherInfo.BookOtherInfoView
import com.module.unit.melvelin.databinding.ActyFlightBookNewBinding
import com.module.unit.melvelin.dialog.flight.FlightInfoBookDetailsDialog
import com.module.unit.melvelin.dialog.vetting.VettingTemplateDialog
import com.module.unit.melvelin.mvp.contract.flight.domestic.FlightBookNewContract
import com.module.unit.melvelin.mvp.presenter.flight.domestic.FlightBookNewPresenter
import com.module.unit.melvelin.util.view.FlightViewTools

/**
 * 航班提交订单
 * 改签也使用此页面，根据是否改签区分业务类型
 */
class FlightBookNewActivity :
    BaseBookHsActivity<ActyFlightBookNewBinding, FlightBookNewPresenter>(com.module.unit.melvelin.R.layout.acty_flight_book_new),
    FlightBookNewContract.View {
    /**
     * Read once from SPUtil under "FlightQueryInfoKey1". Cabin reselection mutates this same instance
     * and writes it back under the same key, so every isChange() branch sees the update.
     */
    val bookEditingInfo by lazy { SPUtil.get("FlightQueryInfoKey1", QueryFlightBean()) }

    /**
     * Stays null until getFlightBookInitSuccess runs. While it is null the next-step button does
     * nothing, and onApproverCustomized and reGetPriceAndSetting read it too.
     */
    private var bookInit: FlightBookNewInit? = null
    /**
     * Last total computed by refreshAuthState. It is only overwritten when a charge result and at
     * least one passenger exist, and nextAction sends it in the order params.
     */
    private var totalPrice: Double = 0.0
    /**
     * Latest fee result. It is set by reCalculateFeeSuccess or, if still null when init data
     * arrives, from the init's own charge info. Its child and infant charges decide
     * isCarryChildEnabled and isCarryBabyEnabled.
     */
    private var chargeInfo: FlightChargeResult? = null

    override fun createPresenter(): FlightBookNewPresenter {
        return FlightBookNewPresenter()
    }

    override fun createBinding(): ActyFlightBookNewBinding {
        return ActyFlightBookNewBinding.inflate(layoutInflater)
    }

    private val llInsuranceSelect by bindView<LinearLayout>(com.module.unit.melvelin.R.id.ll_insurance_select)
    private val customInsurancerSelect by bindView<InsuranceSelectView>(com.module.unit.melvelin.R.id.custom_insurancer_select)
    private val llChangeInfoContainer by bindView<LinearLayout>(com.module.unit.melvelin.R.id.ll_change_info_container)
    private val customChangeInfo by bindView<BookOtherInfoView>(com.module.unit.melvelin.R.id.custom_change_info)

    /**
     * Marks every section as checked so their warnings show, then scrolls so the view's top sits
     * the given offset below the visible top. With view.top 1500 and an offset of 300 the scroll
     * target is 1200; an offset of 0 puts the view at the very top.
     */
    private fun anchor(view: View, height: Int = XUtils.getScreenHeight(0.2)) {
        setAllChecked(true)
        binding.nsvContainer.smoothScrollTo(0, view.top - height)
    }

    /**
     * Extends the base behaviour so the reschedule info view also shows or clears its unfilled
     * marks.
     */
    override fun setAllChecked(isCheck: Boolean) {
        super.setAllChecked(isCheck)
        customChangeInfo.setCheck(isCheck)
    }

    override fun initEvent() {
        binding.customTravelerSelect.setScrollView(binding.nsvContainer)

        // Every data-driven section starts hidden and empty. showFlightDetails,
        // showOriginFlightDetails, refreshInsurancesSuccess and getFlightBookInitSuccess reveal
        // each one once its data exists.
        binding.llFlightOriginContainer.visibility = View.GONE
        binding.llFlightOriginView.removeAllViews()

        binding.tvChangeTag.visibility = View.GONE
        binding.llFlightContainer.visibility = View.GONE
        binding.llFlightDetailsView.removeAllViews()

        binding.llTipContainer.visibility = View.GONE

        llInsuranceSelect.visibility = View.GONE
        // The insurance view and the change info view both get the business type: 13 for a
        // reschedule, 1 for a new booking. Any insurance selection change reprices through
        // refreshAuthState.
        customInsurancerSelect.setupInsurance(context as Activity, getRescheduleType(), bookEditingInfo.segmentCount) {
            refreshAuthState()
        }

        llChangeInfoContainer.visibility = View.GONE
        customChangeInfo.setupBusinessContext(context as Activity, getRescheduleType())

        // Tapping anywhere on the notice row flips the agreement box, which nextAction requires to
        // be checked.
        binding.llBookNoticeContainer.setOnClickListener {
            binding.cbBookNotice.isChecked = !binding.cbBookNotice.isChecked
        }

        binding.bottomPriceDetails.visibility = View.VISIBLE
        binding.bottomPriceDetails.setTtile(
            ResUtils.getStr(
                if (bookEditingInfo.isChange) {
                    R.string.ChangeDetails
                } else {
                    R.string.PriceDetails
                }
            )
        )
        binding.bottomPriceDetails.setBottomDetailsView(binding.bottomPriceNextStep)

        binding.bottomPriceNextStep.visibility = View.VISIBLE
        binding.bottomPriceNextStep.setCurrencySymbol(SPUtil.getCurrencySymbol())
        binding.bottomPriceNextStep.setButton(
            ResUtils.getStr(
                if (bookEditingInfo.isChange) {
                    R.string.SubmitOrderForChange
                } else {
                    R.string.SubmitOrder
                }
            )
        )
        // Submission only starts after init data has loaded. The keyboard is hidden before
        // nextAction runs its checks.
        binding.bottomPriceNextStep.setNextStepListener {
            binding.bottomPriceDetails.toggleDetails(true)
            bookInit?.run {
                hideKeyboard()
                nextAction()
            }
        }
    }

    /**
     * A reschedule maps to 13 and a new booking to 1. This value picks settings, params and the
     * pay and order routes, and decides whether repricing runs at all.
     */
    override fun getRescheduleType(): Int {
        return if (bookEditingInfo.isChange) {
            13
        } else {
            1
        }
    }

    override fun getBookType(): Int {
        return bookEditingInfo.travelType
    }

    override fun getBookApplyCode(): String {
        return bookEditingInfo.oaAuthCode ?: ""
    }

    /**
     * Departure date of the flight selected for index segmentCount, or an empty string when none
     * is selected. buildPassengers puts it in each passenger's limit data.
     */
    override fun getDepartDate(): String {
        return bookEditingInfo.getSelectedFlight(bookEditingInfo.segmentCount)
            ?.getDepartDate() ?: ""
    }

    /**
     * Child and infant options are offered when settings ask to show their prices, on any
     * reschedule, or when getBookType() is 1. Any one of the three is enough.
     */
    override fun isSupportChildrenAndBaby(): Boolean {
        var isDisplay = false
        val bookBaseSettings =
            SettingManage.getInstance().getBookBaseSettings(getBookType(), getRescheduleType())
        if (bookBaseSettings.isDisplayFlightChildAndInfantPrice()) {
            isDisplay = true
        }
        if (bookEditingInfo.isChange || getBookType() == 1) {
            isDisplay = true
        }
        return isDisplay
    }

    /**
     * On a reschedule any child charge object enables children, even at price 0. On a new booking
     * the child sale price must be above 0, so a missing charge or a price of 0.0 disables them.
     */
    override fun isCarryChildEnabled(): Boolean {
        if (bookEditingInfo.isChange) {
            if (chargeInfo?.getChildCharge() != null) return true
        } else {
            if ((chargeInfo?.getChildCharge()?.getSalePrice() ?: 0.0) > 0.0) return true
        }
        return false
    }

    /**
     * Same rule as isCarryChildEnabled, applied to the infant charge.
     */
    override fun isCarryBabyEnabled(): Boolean {
        if (bookEditingInfo.isChange) {
            if (chargeInfo?.getInfantCharge() != null) return true
        } else {
            if ((chargeInfo?.getInfantCharge()?.getSalePrice() ?: 0.0) > 0.0) return true
        }
        return false
    }

    override fun isQuickSelectMode(): Boolean {
        return !bookEditingInfo.isChange
    }

    /**
     * Reads whether the price details background was hidden before calling toggleDetails(true).
     * The returned value is therefore the state the user saw when the check began.
     */
    override fun isUnfilledWarningEnabled(): Boolean {
        val isHidePrice = binding.bottomPriceDetails.isBackgroundHidden()
        binding.bottomPriceDetails.toggleDetails(true)

        return isHidePrice
    }

    /**
     * Segments are added only when querySegmentList is non-null; the travelers always come from
     * the current selection.
     */
    override fun getCheckAuthParams(): CheckAuthCodeSettingsParams {
        val params = CheckAuthCodeSettingsParams(getRescheduleType())
        bookEditingInfo.querySegmentList?.run {
            params.setFlight(this)
        }
        params.setTravelers(selectedTravelers)
        return params
    }

    override fun reGetPriceAndSetting(
        isInit: Boolean,
        isLoading: Boolean,
        travelers: MutableList<TravelerEntity>?,
        quickTravelers: MutableList<TravelerEntity>?
    ) {
        // Repricing only happens for new bookings (type 1); on a reschedule this does nothing. The
        // presenter is told whether bookInit has already loaded, and it gets passengers built from
        // the given travelers together with their insurance choices.
        if (getRescheduleType() == 1) {
            val params = FlightCheckBookParams(bookEditingInfo)
            params.setAuthorizationCode(getApplyCode2())
            params.setSelectedPassengers(buildPassengers(travelers))
            mPresenter.reCalculateFee(bookInit != null, isLoading, params, travelers, quickTravelers)
        }
    }

    override fun onApproverCustomized(
        customItem: BookCellInfoEntity?,
        approverCustom: ApproversEntity?
    ) {
        super.onApproverCustomized(customItem, approverCustom)
        // When the init data requires a custom item for vetting and none is chosen, the user is
        // asked to select it and no approval request is sent.
        if (bookInit?.isBookNeedCustomItemVetting() == true && customItem?.businessItem == null) {
            ToastUtils.showShort(
                ResUtils.getStrX(
                    R.string.PleaseSelect_x, customItem?.title
                )
            )
            return
        } else {
            // The approval request uses the currently selected travelers plus the chosen custom
            // item and appointed approver. Empty strings are sent when no approver is given.
            val params = FlightCheckBookParams(bookEditingInfo)
            params.setSelectedPassengers(buildPassengers())
            params.setCustomItem(customItem?.businessItem)
            params.setAppointVettingPersonID(approverCustom?.getID() ?: "")
            params.setAppointVettingPersonName(approverCustom?.getName() ?: "")
            params.setAuthorizationCode(getApplyCode2())
            mPresenter.getApprovalInitInfo(params)
        }
    }

    override fun initData() {
        // Clears the stored search key. It is only written again when a failed protocol price
        // booking sends the user back to re-query.
        SPUtil.put("LastSearchKeyKey1", "")

        if (bookEditingInfo.isChange) {
            binding.topBarContainer.setTitle(
                HsUtil.getTravelTitle(
                    getBookType(), ResUtils.getStr(R.string.Reschedule)
                )
            )
        } else {
            binding.topBarContainer.setTitle(
                HsUtil.getTravelTitle(
                    getBookType(), ResUtils.getStr(R.string.BookDomesticFlights)
                )
            )

            // New bookings reuse the travelers stored with the query when there are any; otherwise
            // they ask the presenter for frequent travelers. Reschedules take travelers from the
            // init result instead.
            val beforeTravelers = bookEditingInfo.beforeTravelers ?: arrayListOf()
            if (beforeTravelers.size > 0) {
                setTravelers(beforeTravelers.toMutableList(), false)
            } else {
                mPresenter.quickFrequentTraveler(getBookType(), getRescheduleType())
            }
        }

        showFlightDetails()

        // The init request goes out after the segments are drawn, so the flight summary is visible
        // while the rest of the page waits.
        mPresenter.getFlightBookInitInfo(bookEditingInfo)
    }

    private fun showFlightDetails() {
        binding.llFlightContainer.visibility = View.VISIBLE
        binding.tvChangeTag.visibility = if (bookEditingInfo.isChange) {
            View.VISIBLE
        } else {
            View.GONE
        }
        // Cleared first so a repeated call does not stack duplicate views. One head view is added
        // per queried segment.
        binding.llFlightDetailsView.removeAllViews()

        val routeType = bookEditingInfo.routeType
        for (bean in bookEditingInfo.querySegmentList ?: arrayListOf()) {
            binding.llFlightDetailsView.addView(
                FlightViewTools.buildBookHeadView(
                    context as Context, routeType, bean
                )
            )
        }

        binding.llFlightDetailsSkip.setOnClickListener {
            ClickDelayUtils.isFastDoubleClick {
                FlightInfoBookDetailsDialog(
                    context as Activity, bookEditingInfo
                ).build()
            }
        }

        binding.llTicketRestrictionsRule.setOnClickListener {
            ClickDelayUtils.isFastDoubleClick {
                mPresenter.getFlightCabinRule(FlightCabinRuleParams(bookEditingInfo))
            }
        }
    }

    private fun showOriginFlightDetails(originOrderInfo: FlightOriginOrderTripEntity?) {
        // A null trip gives no segments and hides the section. Route names are numbered from 1, so
        // two segments get route indexes 1 and 2.
        val segments = originOrderInfo?.getSegments() ?: arrayListOf()
        val routeType = originOrderInfo?.getRouteType() ?: 0
        binding.llFlightOriginContainer.visibility =
            if (segments.size > 0) View.VISIBLE else View.GONE
        binding.llFlightOriginView.removeAllViews()

        segments.forEachIndexed { index, entity ->
            val routeName = HsUtil.getRouteName(routeType, index + 1, false)
            binding.llFlightOriginView.addView(
                FlightViewTools.bulidFlightOriginView(
                    context as Activity, routeName, entity
                )
            )
        }

    }

    private val selectInsList: List<InsurancesEntity>
        get() {
            return customInsurancerSelect.selectInsuranceList
        }

    /**
     * Each traveler, taken from the given list or from the current selection when the list is
     * null, becomes a passenger. Each one carries the business type, the shared per-passenger
     * insurance map and a limit entity holding the departure date.
     */
    private fun buildPassengers(
        travelerList: List<TravelerEntity?>? = null
    ): List<FlightPassengerEntity> {
        val list = travelerList ?: selectedTravelers
        val map = customInsurancerSelect.passengerInsurances
        val mapList = arrayListOf<FlightPassengerEntity>()

        list.forEach {
            mapList.add(FlightPassengerEntity(getRescheduleType(), it, map, TravelerLimitEntity().apply { departDate = getDepartDate() }))
        }

        return mapList
    }

    /**
     * Runs after travelers, insurance or charges change. It tells the insurance view the passenger
     * count, then clears the details panel and rebuilds it so old rows never linger.
     */
    override fun refreshAuthState() {
        val passengerList = buildPassengers()
        customInsurancerSelect.setPasCount(passengerList.size)

        val bottomLayout = binding.bottomPriceDetails.detailsShowContainer()
        bottomLayout.removeAllViews()

        // Price rows are only built when a charge result and at least one passenger exist.
        // Otherwise the previous totalPrice is kept, but the display shows "--" instead.
        if (chargeInfo != null && passengerList.size > 0) {
            val priceGroupEntity =
                chargeInfo?.getPriceGroup(
                    false,
                    getRescheduleType(),
                    bookEditingInfo.segmentCount,
                    passengerList,
                    selectInsList
                )

            if (priceGroupEntity != null) {
                bottomLayout.addView(HsViewTools.buildPriceBigTitle(context as Context, priceGroupEntity))

                if (priceGroupEntity.getItemList() != null && priceGroupEntity.getItemList().size > 0) {
                    for (itemEntity in priceGroupEntity.getItemList()) {
                        bottomLayout.addView(
                            HsViewTools.buildPriceItemTitle(
                                context as Activity, itemEntity
                            )
                        )
                    }
                }
            }

            // Rows from buildLxd are appended after the price group rows, even when the price
            // group itself was null.
            val lxdPriceGroupItemList = chargeInfo?.buildLxd() ?: arrayListOf()
            if (lxdPriceGroupItemList.size > 0) {
                for (itemEntity in lxdPriceGroupItemList) {
                    bottomLayout.addView(
                        HsViewTools.buildPriceItemTitle(
                            context as Activity, itemEntity
                        )
                    )
                }
            }

            // A null price group drops the total to 0.0.
            totalPrice = priceGroupEntity?.getPrice() ?: 0.0
        }

        // Replaces the label set in initEvent. A reschedule gets the change submit label, booking
        // type 1 gets the pay label, and anything else gets the plain submit label.
        if (bookEditingInfo.isChange) {
            binding.bottomPriceNextStep.setButton(ResUtils.getStr(R.string.SubmitOrderForChange))
        } else {
            if (getBookType() == 1) {
                binding.bottomPriceNextStep.setButton(ResUtils.getStr(R.string.GoToPay))
            } else {
                binding.bottomPriceNextStep.setButton(ResUtils.getStr(R.string.SubmitOrder))
            }
        }

        if (passengerList.size > 0) {
            binding.bottomPriceNextStep.setTotalPrice(totalPrice)
        } else {
            binding.bottomPriceNextStep.setPriceWithPrefix("--")
        }

        // On a reschedule, chargeInfo decides whether the amount is shown, and a missing charge
        // result hides it; new bookings always show it. The title follows: empty with no charge
        // result, total amount when the amount is shown, and pending approval otherwise.
        val isDisplayAmount = if (bookEditingInfo.isChange) {
            chargeInfo?.isDisplayAmount() ?: false
        } else {
            true
        }
        binding.bottomPriceNextStep.setShowCurrencySymbol(passengerList.size > 0)
        binding.bottomPriceNextStep.setShowPrice(isDisplayAmount)
        if (chargeInfo == null) {
            binding.bottomPriceNextStep.setPriceTitle("")
        } else if (isDisplayAmount) {
            binding.bottomPriceNextStep.setPriceTitle(ResUtils.getStr(R.string.TotalAmount))
        } else {
            binding.bottomPriceNextStep.setPriceTitle(ResUtils.getStr(R.string.TotalAmountPendingApproval))
        }

        binding.bottomPriceDetails.resetDetails()
    }

    override fun reCalculateFeeSuccess(chargeInfo: FlightChargeResult?) {
        // Stored before the two refreshes so both of them see the new charges.
        this.chargeInfo = chargeInfo

        refreshLimitCondition()
        refreshAuthState()
    }

    override fun refreshInsurancesSuccess(
        insuranceInfo: InsuranceInfoEntity?,
        isReCalculateFee: Boolean
    ) {
        // Sets the bind type to 1 before the info reaches the insurance view.
        insuranceInfo?.setInsuranceBindType(1)

        val insList = insuranceInfo?.getInsuranceList() ?: arrayListOf()
        // The insurance section is visible only when at least one product is offered.
        llInsuranceSelect.visibility = if (insList.size > 0) View.VISIBLE else View.GONE

        customInsurancerSelect.setInsuranceInfo(selectedTravelers.size, insuranceInfo)

        // When true, this asks for new prices, shows the cabin-updated notice and scrolls back to
        // the top so the new summary is in view.
        if (isReCalculateFee) {
            reGetPriceAndSetting()

            HsAlertWarnDialog(
                context as Activity, R.string.CabinInformationHasBeenUpdated
            ).build()
            binding.nsvContainer.smoothScrollTo(0, 0)
        }
    }

    override fun getFlightBookInitSuccess(bookInit: FlightBookChangeInit?) {
        // The init result is kept as FlightBookNewInit so later calls can read booking data; a
        // null argument leaves bookInit null.
        this.bookInit = bookInit as FlightBookNewInit?

        if (bookEditingInfo.isChange) {
            // Reschedule only: the authorization code, original trip, travelers and reason fields
            // all come from the init result.
            applyCodeView.updateApplyCode(bookInit?.getAuthorizationCode() ?: "")

            showOriginFlightDetails(bookInit?.getOriginOrderInfo())

            setTravelers(bookInit?.getChangeTravelers(getBookType(), getRescheduleType()), true)

            val changeInfoList = SettingManage.getInstance().getBookOtherInfoList(
                getBookType(), getRescheduleType(), bookInit?.getReasons()
            )
            // 改签类型作为首项，仅展示
            val changeTypeItem = BookCellInfoEntity(12)
            // The row is read-only, with fieldType -1 and the queried change type name as its
            // value. Inserting it at index 0 makes the list non-empty, so the section below is
            // always visible on a reschedule.
            changeTypeItem.title = ResUtils.getStr(R.string.TheRescheduleType)
            changeTypeItem.value = bookEditingInfo.queryChangeInfo?.changeTypeName
            changeTypeItem.fieldType = -1
            changeInfoList.add(0, changeTypeItem)

            llChangeInfoContainer.visibility =
                if (changeInfoList.size > 0) View.VISIBLE else View.GONE
            customChangeInfo.setOtherInfo(changeInfoList)
        }

        // Base settings are bound for both flows before any price is shown.
        bindBookSettings(bookInit)

        // A fee result that already arrived through reGetPriceAndSetting takes precedence over the
        // init's charge info.
        if (chargeInfo == null) {
            reCalculateFeeSuccess(bookInit?.getChargeInfo())
        }

        bookInit?.run {
            // Insurance, default contact and reminders are applied only when init data exists.
            // refreshAuthState runs last so the total reflects all of them.
            refreshInsurancesSuccess(getInsuranceInfo())

            initDefaultContact(getDefaultContact())

            val reminders = getBookRemind()?.getRemindList() ?: arrayListOf()
            // The popup opens on its own only when prompting is on and there are reminders. The
            // tip bar shows whenever reminders exist and reopens the same list on tap.
            if (getBookRemind()?.isPrompt() == true && reminders.size > 0) {
                RemindBottomNewDialog(context as Activity).withTitle(
                    ResUtils.getStr(
                        if (bookEditingInfo.isChange) {
                            R.string.RequiredReadingForChange
                        } else {
                            R.string.RequiredReadingForBook
                        }
                    )
                ).showReminders(StrUtil.buildList(reminders))
            }
            binding.llTipContainer.visibility =
                if (reminders.size > 0) View.VISIBLE else View.GONE
            binding.tvTip.text = getBookRemind()?.getRemindItemStr() ?: ""
            binding.llTipContainer.setOnClickListener {
                if (reminders.size > 0) {
                    ClickDelayUtils.isFastDoubleClick {
                        RemindBottomNewDialog(context as Activity).withTitle(
                            ResUtils.getStr(
                                if (bookEditingInfo.isChange) {
                                    R.string.RequiredReadingForChange
                                } else {
                                    R.string.RequiredReadingForBook
                                }
                            )
                        ).showReminders(StrUtil.buildList(reminders))
                    }
                }
            }

            refreshAuthState()
        }
    }

    override fun showBookNotice(pageInfo: FlightStaticPageInfoResult?) {
        // A null page info leaves the notice text hidden.
        pageInfo?.run {
            binding.cbBookNotice.isChecked = isChecked()

            val builder = SpannableStringBuilder(getFlightBookNotice())
            for (item in getStaticPageList()) {
                // Each static page title found in the notice becomes a tappable span over its
                // first occurrence only. For the notice "Read A and A" and the title "A", only
                // characters 5 to 6 are linked. Titles not found in the text are skipped.
                if (getFlightBookNotice().contains(item.getTitle())) {
                    val index = getFlightBookNotice().indexOf(item.getTitle())
                    builder.setSpan(
                        Clickable(
                            {
                                // Returns early when ClickDelayUtils.isFastDoubleClick() reports a
                                // fast repeat.
                                if (ClickDelayUtils.isFastDoubleClick()) return@Clickable
                                HWebViweDialog(context as Activity, item.getUrl()).build()
                            },
                            ContextCompat.getColor(
                                context as Context, com.custom.widget.R.color.color_theme_300
                            ),
                            ContextCompat.getColor(
                                context as Context, com.custom.widget.R.color.transparent
                            )
                        ), index, index + item.getTitle().length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
            }

            binding.tvWarn.text = builder
            binding.tvWarn.visibility = View.VISIBLE
            // LinkMovementMethod lets the clickable spans receive taps.
            binding.tvWarn.movementMethod = LinkMovementMethod.getInstance()
        }
    }

    override fun showFlightCabinRule(ruleResult: FlightCabinRuleResult?) {
        FlightCabinRuleNewDialog(
            context as Activity, ruleResult
        ).build()
    }

    override fun getApprovalInitInfoSuccess(vettingInfoResult: FlightVettingResult?) {
        // When vetting is needed, a template dialog lists the returned templates for the selected
        // passengers. Otherwise a single-entry approval process is shown for the current flight
        // and travelers.
        if (vettingInfoResult != null && vettingInfoResult.isNeedVetting()) {
            VettingTemplateDialog(context as Activity).initVetting(VettingTemplateBean(getRescheduleType()).apply {
                setPsgNames(selectedTravelers)
                setNeedVetting(true)
                setTemplateList(vettingInfoResult.getVettingTemplateList())
            })
        } else {
            val vetting = arrayListOf<VettingProcessToFlightEntity>()
            vetting.add(
                VettingProcessToFlightEntity(
                    bookEditingInfo, selectedTravelers
                )
            )
            MultiApprovalProcessDialog(context as Activity, vetting).build(ResUtils.getStr(R.string.PassengerFlight))
        }
    }

    override fun checkIsExistsNoUseTicketSuccess(
        orderParams: FlightOrderParams?,
        checkBookParams: FlightCheckBookParams?,
        segmentNoUseTicket: SegmentNoUseTicketResult?

    ) {
        // A null result, or one without unused ticket records, goes straight to the booking check.
        if (segmentNoUseTicket != null && segmentNoUseTicket.isExistsNoUseTicketRecords()) {
            FlightUnusedTicketsDialog(context as Activity).setListener(object : IMyClickListener<String> {
                override fun onConfirm(orderId: String?) {
                   // The order type is fixed at 1 here, not taken from getRescheduleType().
                   // Cancelling continues with the booking check.
                   OrderCenter.HSU.toOrderDetails(1, orderId)
                }

                override fun onCancel() {
                    mPresenter.checkBooking(orderParams,checkBookParams)
                }
            }).build(segmentNoUseTicket)
        } else {
            mPresenter.checkBooking(orderParams,checkBookParams)
        }
    }

    override fun checkBookingSuccess(
        orderParams: FlightOrderParams?,
        checkResult: CheckBookingResult?
    ) {
        // A missing result counts as 0. Result 2 shows the violations and stops. Otherwise a rank
        // violation of 2 shows its own reason dialog and stops, result 1 asks for confirmation
        // before payment, and any other value goes straight to payment. For example, 0 with no
        // rank violation goes directly to payment.
        val commonCheckResult = checkResult?.CommonCheckResult ?: 0
        val contentList = checkResult?.buildCommonCheckContentList() ?: arrayListOf()

        if (commonCheckResult == 2) {
            ReasonAlertDialog(context as Activity).setViolateList(contentList).build()
        } else {
            checkResult?.CheckReasonCodeResult?.run {
                if (getViolateRankResult() == 2) {
                    ReasonAlertDialog(context as Activity).setViolateList(getViolateRankInfoList())
                        .setViolateRank {
                            mPresenter.getTravelStandard(
                                getRescheduleType(),
                                RankTravelerParams(selectedTravelers)
                            )
                        }.build(getViolateRankTitle())
                    return
                }
            }

            if (commonCheckResult == 1) {
                HsAlertDialog(context as Activity, StrUtil.joinStrIndex(contentList)).setListener {
                    selectPaymentMethod(orderParams, checkResult)
                }.setGravity(if (contentList.size > 1) Gravity.LEFT else Gravity.CENTER)
                    .build()
            } else {
                selectPaymentMethod(orderParams, checkResult)
            }
        }
    }

    private fun selectPaymentMethod(
        orderParams: FlightOrderParams?,
        checkResult: CheckBookingResult?
    ) {
        // Booking type 1 submits straight away with the default pay type. Other types pick a
        // payment method and violation reason in a dialog, which then submits. On that path a null
        // checkResult shows nothing.
        if (getBookType() == 1) {
            orderParams?.setPayTypeInfo(checkResult?.getDefaultPayType())
            mPresenter.submitOrder(orderParams)
        } else {
            checkResult?.run {
                PaymentItemDialog(context as Activity, { dialog, payTypeItem ->
                    orderParams?.setPayTypeInfo(payTypeItem)
                    orderParams?.setViolationCabinRankReason(payTypeItem?.reasonCodeStr)
                    mPresenter.submitOrder(orderParams)
                }, checkResult).setViolateRank {
                    // From either reason dialog the user can open the travel standard for the
                    // selected travelers.
                    mPresenter.getTravelStandard(getRescheduleType(), RankTravelerParams(selectedTravelers))
                }.build(getRescheduleType())
            }
        }
    }

    private fun nextAction() {
        // Checks run in page order and stop at the first failing section, scrolling to it; a true
        // result from each validator means it failed. The order is travelers, change info, other
        // info, contacts, attachments, approver, then the agreement box.
        if (binding.customTravelerSelect.validateTravelers(context as Activity) {
                anchor(binding.llTravelerSelect)
            }) {
            setAllChecked(true)
            return
        } else if (customChangeInfo.isIncompleteOtherInfo()) {
            // Info sections scroll with an offset of 0 so their first row sits at the top.
            anchor(llChangeInfoContainer, 0)
            return
        } else if (binding.customOtherInfo.isIncompleteOtherInfo()) {
            anchor(binding.llOtherInfoContainer, 0)
            return
        } else if (binding.customContactSelect.validateSelection()) {
            anchor(binding.llContactSelect)
            return
        } else if (binding.customAttachFileSelect.validateFiles()) {
            anchor(binding.llAttachFileSelect)
            return
        } else if (binding.customVettingInfo.isApproverMissing()) {
            anchor(binding.llVettingContainer)
            ToastUtils.showShort(R.string.PleaseSelectApprover)
            return
        } else if (!binding.cbBookNotice.isChecked) {
            anchor(binding.llBookNoticeContainer)
            ToastUtils.showShort(R.string.PleaseCheckTheBoxToAgreeAfterReadingTheRelevantTermsAndConditions)
            return
        }

        val changeReason = customChangeInfo.getValueByType(9)
        val otherInfoList = binding.customOtherInfo.getDatas()
        val attachFileList = binding.customAttachFileSelect.uploadImgList
        val contactList = binding.customContactSelect.getSelectContactList()
        val approverCustomItem = binding.customVettingInfo.approverCustomItem
        // Order params collect everything entered on the page plus the last computed totalPrice.
        // setOA is true when a book apply code exists.
        val orderParams = FlightOrderParams(bookEditingInfo, otherInfoList)
        orderParams.setPassengers(buildPassengers())
        orderParams.setContacts(contactList)
        orderParams.setChangeReason(changeReason)
        orderParams.setAppointVettingPersonID(approverCustomItem?.getID() ?: "")
        orderParams.setAppointVettingPersonName(approverCustomItem?.getName() ?: "")
        orderParams.setTotalPrice(totalPrice)
        orderParams.setOA(StrUtil.isNotEmpty(getBookApplyCode()))
        orderParams.setAuthorizationCode(getApplyCode2())
        orderParams.setUploadAttachFiles(attachFileList)

        // Booking check params copy the order's passengers, custom item and appointed approver, so
        // both requests describe the same booking.
        val checkBookParams = FlightCheckBookParams(bookEditingInfo)
        checkBookParams.setSelectedPassengers(orderParams.getPassengers())
        checkBookParams.setCustomItem(orderParams.getCustomItem())
        checkBookParams.setAppointVettingPersonID(orderParams.getAppointVettingPersonID())
        checkBookParams.setAppointVettingPersonName(orderParams.getAppointVettingPersonName())
        checkBookParams.setAuthorizationCode(getApplyCode2())

        // Booking type 1 asks for confirmation first; other types go straight to the unused-ticket
        // check. Both param objects are carried forward through the callbacks.
        if (getBookType() == 1) {
            HsAlertDialog(
                context as Activity, R.string.AreYouSureToSubmitYourOrder
            ).setListener {
                mPresenter.checkIsExistsNoUseTicket(bookEditingInfo.isChange,orderParams,checkBookParams)
            }.build()
        }else{
            mPresenter.checkIsExistsNoUseTicket(bookEditingInfo.isChange,orderParams,checkBookParams)
        }
    }

    override fun submitOrderSuccess(orderParams: FlightOrderParams?, saveResult: FlightSaveResult?) {
        // A null result shows the save-failed toast. On a price change the user is warned, then
        // the flight is re-queried and the screen closes. A protocol price failure offers cabins
        // to reselect when the returned segment has any, and otherwise offers a new flight search.
        if (saveResult != null && saveResult.isSubmitSuccess()) {
            saveOrderSuccess(orderParams, saveResult)
        } else if (saveResult != null && saveResult.isCabinPriceChange()) {
            HsAlertWarnDialog(
                context as Activity, saveResult.getCabinPriceChangeMessage()
            ).setListener {
                CRouterCenter.reQueryFlight(this)
                finish()
            }.build()
        } else if (saveResult != null && saveResult.isBookFailedByProtocolPrice()) {
            val protocolErrorMessageInfo = saveResult.getProtocolErrorMessageInfo()
            if ((protocolErrorMessageInfo?.getReSelectSegment()?.getCabinList()
                    ?: arrayListOf()).size > 0
            ) {
                FlightReSelectCabinDialog(
                    context as Activity, protocolErrorMessageInfo
                ) { checkKey, newArgument ->
                    // 0：重新查询航班；1：改选舱位
                    if (checkKey == 0) {
                        // The search key from the failure is stored before re-querying and
                        // finishing.
                        SPUtil.put(
                            "LastSearchKeyKey1",
                            protocolErrorMessageInfo?.getSearchKey()
                        )
                        CRouterCenter.reQueryFlight(this)
                        finish()
                    } else if (checkKey == 1) {
                        // The same bookEditingInfo instance is updated and saved back under its
                        // key. Insurance is then refreshed for the new cabin instead of restarting
                        // the page.
                        bookEditingInfo.setReSelectFlightCabin(
                            protocolErrorMessageInfo?.getReSelectSegment(), newArgument
                        )
                        SPUtil.put(
                            "FlightQueryInfoKey1", bookEditingInfo
                        )
                        mPresenter.refreshInsurances(bookEditingInfo)
                    }
                }.build()
            } else {
                HsAlertDialog(
                    context as Activity, protocolErrorMessageInfo?.getInnerMessage()
                ).setRightId(R.string.ReselectFlight).setListener {
                    SPUtil.put(
                        "LastSearchKeyKey1",
                        protocolErrorMessageInfo?.getSearchKey()
                    )
                    CRouterCenter.reQueryFlight(this)
                    finish()
                }.build()
            }
        } else {
            ToastUtils.showShort(R.string.SaveFailed)
        }
    }

    private fun saveOrderSuccess(orderParams: FlightOrderParams?, saveResult: FlightSaveResult?) {
        val orderIdList = saveResult?.getOrderIdList() ?: arrayListOf()
        // Application form type 1 opens the apply order only when an authorization code exists.
        // Orders that need payment go to the pay page with a BookSuccessBean as JSON. Otherwise,
        // several orders show their count and open the order list, while one order opens its
        // details; with 3 order IDs the toast shows 3. Every path closes the screen.
        if (saveResult?.getApplicationFormType() == 1) {
            if (StrUtil.isNotEmpty(orderParams?.getAuthorizationCode())) {
                OrderCenter.OA.toApplyOrderDetails(orderParams?.getAuthorizationCode())
            }
        } else if (saveResult?.isNeedPay() == true) {
            val entity = BookSuccessBean(getRescheduleType())
            entity.setDisplayStatusName(saveResult.getDisplayStatusName())
            entity.setOrderIds(saveResult.getOrderIdList(true))
            entity.setOrderNumber(StrUtil.join(",", saveResult.getOrderNoList()))
            entity.setSegment(FlightSubmitBean().apply { flightQuery = bookEditingInfo }.getSegmentList())
            entity.setPassenger(StrUtil.join(",", orderParams?.getNameList()))
            entity.setTravelType(getBookType())
            entity.setBookRecommend(true)
            entity.setOrderQuantity(saveResult.getOrderResults()?.size ?: 0)
            ARouterCenter.APP.toUnitSDKPay(
                getRescheduleType(), saveResult.getOrderIdList(true), JSONTools.objectToJson(entity)
            )
        } else if (orderIdList.size > 1) {
            ToastUtils.show(
                ResUtils.getIntX(
                    R.string.CurrentOrderGeneratedOrder_x, orderIdList.size
                )
            )
            OrderCenter.HSU.toOrderList(getRescheduleType())
        } else {
            OrderCenter.HSU.toOrderDetails(getRescheduleType(), saveResult?.getOrderID())
        }
        closeActivity()
    }

    private fun closeActivity() {
        // Clears the activity stack back to home and logs the order event before finishing this
        // screen.
        ActyCollector.getInstance().removeToHome(context as Context)
        EventUtils.clickEvent(context as Context, "FlightOrder")

        finish()
    }

    override fun getTravelerMode(): Int {
        return 9
    }
}
