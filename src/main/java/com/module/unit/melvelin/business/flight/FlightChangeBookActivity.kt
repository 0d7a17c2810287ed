/*
 * Runs the rescheduling booking screen for a flight order. It loads the stored flight query, asks
 * the presenter for booking init data and for fee quotes, and renders routes, insurance,
 * settings-driven fields and a running price total. Data flows from initData to
 * getFlightBookInitSuccess, which fills bookInit, and from each reCalculateFee call to
 * reCalculateFeeSuccess, which fills chargeInfo; most actions do nothing until these two fields
 * are set. Submitting goes through nextAction, checkReasonCodeSuccess, checkOrderRepeatSuccess and
 * skipFlightSubmit, which opens the submit screen. Change type, pay type, insurance picks and
 * travelers are shared state that both the price panel and the order params read.
 */
package com.module.unit.melvelin.business.flight

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.base.app.core.model.entity.flight.FlightCabinRuleEntity
import com.base.app.core.model.entity.flight.FlightChangeBookInit
import com.base.app.core.model.entity.flight.FlightChargeInfoResult
import com.base.app.core.model.entity.flight.FlightStaticPageInfoResult
import com.base.app.core.model.entity.flight.FlightSubmitBean
import com.base.app.core.model.entity.flight.InsuranceProductEntity
import com.base.app.core.model.entity.flight.QueryFlightBean
import com.base.app.core.model.entity.flight.QueryFlightSegmentBean
import com.base.app.core.model.entity.order.PriceDetailsEntity
import com.base.app.core.model.entity.other.BusinessItemEntity
import com.base.app.core.model.entity.other.PayTypeEntity
import com.base.app.core.model.entity.rank.CheckBookResult
import com.base.app.core.model.entity.rank.CheckOrderRepeatResult
import com.base.app.core.model.entity.rank.CheckRankResult
import com.base.app.core.model.entity.rank.TravelRankResult
import com.base.app.core.model.entity.remind.RemindResult
import com.base.app.core.model.entity.user.ApproversEntity
import com.base.app.core.model.entity.user.ConfigureNoticeInfo
import com.base.app.core.model.entity.user.ContactEntity
import com.base.app.core.model.entity.user.DeliveryInfoEntity
import com.base.app.core.model.entity.user.TravelerEntity
import com.base.app.core.model.entity.vetting.VettingProcessToFlightEntity
import com.base.app.core.model.manage.setting.CommonSettingsEntity
import com.base.app.core.model.manage.setting.EmployeeSettingsEntity
import com.base.app.core.model.manage.setting.flight.FlightNormalSettings
import com.base.app.core.model.params.CheckAuthCodeSettingsParams
import com.base.app.core.model.params.flight.FlightCheckReasonParams
import com.base.app.core.model.params.flight.FlightOrderParams
import com.base.app.core.model.params.flight.FlightReCalculateFeeParams
import com.base.app.core.model.params.flight.SelectedBaseFlightParams
import com.base.app.core.util.HsUtil
import com.base.app.core.util.HsViewBuild
import com.base.app.core.util.view.ViewBuild
import com.base.app.core.widget.picker.BottomChooseDialog
import com.base.app.core.widget.picker.BottomSelectDialog
import com.base.app.core.widget.picker.entity.SelectEntity
import com.base.app.core.widget.web.HWebViweDialog
import com.custom.util.BigDecimalUtils
import com.custom.util.ClickDelayUtils
import com.custom.util.ResUtils
import com.custom.util.StrUtil
import com.lib.app.core.listener.IAlertClickListener
import com.lib.app.core.tool.EventUtils
import com.lib.app.core.tool.IntentHelper
import com.lib.app.core.tool.JSONTools
import com.lib.app.core.tool.SPUtil
import com.lib.app.core.tool.ToastUtils
import com.lib.app.core.tool.text.Clickable
import com.lib.app.core.widget.AlertDialog
import com.lib.app.core.widget.AlertWarnDialog
import com.module.unit.common.widget.dialog.ItemManageDialog
import com.module.unit.common.widget.dialog.ReasonItemDialog
import com.module.unit.common.widget.dialog.TravelRankDialog
import com.module.unit.common.widget.dialog.book.ReasonCodeDialog
import com.module.unit.common.widget.dialog.flight.FlightReQueryDialog
import com.module.unit.melvelin.R
import com.module.unit.melvelin.business.base.BaseBookOldActivity
import com.module.unit.melvelin.business.flight.adapter.InsuranceAdapter
import com.module.unit.melvelin.databinding.ActyFlightChangeBookBinding
import com.module.unit.melvelin.dialog.flight.FlightCabinRuleDialog
import com.module.unit.melvelin.dialog.flight.FlightSegmentDetailsDialog
import com.module.unit.melvelin.mvp.contract.flight.FlightChangeBookContract
import com.module.unit.melvelin.mvp.presenter.flight.FlightChangeBookPresenter
import com.module.unit.melvelin.util.view.FlightViewBuild
import java.io.Serializable

/**
 * Implements the presenter contract's view callbacks and handles clicks for the change type rows
 * and the pay, approver, custom item and change reason cells.
 */
class FlightChangeBookActivity : BaseBookOldActivity<ActyFlightChangeBookBinding, FlightChangeBookPresenter>(R.layout.acty_flight_change_book), View.OnClickListener,
    FlightChangeBookContract.View {
    /**
     * Read from SPUtil under the key "FlightQuery" in initData; fee results and cabin
     * re-selections coming back from the submit screen are written into it.
     */
    private var flightQuery // 查询条件
            : QueryFlightBean? = null
    /**
     * Set only through initPayTypeInfo; nextAction stops while it is null, and its payType picks
     * the mixed-payment branches in displayPriceDetails and nextAction.
     */
    private var selectedPayTypeInfo: PayTypeEntity? = null // 支付方式
    /**
     * Null until getFlightBookInitSuccess; the next-step button and the reason, custom item and
     * approver dialogs all wait for it.
     */
    private var bookInit: FlightChangeBookInit? = null
    /**
     * Null until the first fee result arrives; the payment dialog and the price rows read from it,
     * so both stay empty before then.
     */
    private var chargeInfo: FlightChargeInfoResult? = null

    /**
     * Owned by initInsuranceAdapater; the adapter toggles selection on these same objects, so the
     * fee params and price groups see the user's picks.
     */
    private var insuranceList: List<InsuranceProductEntity>? = null
    /**
     * Starts at 0 and is sent with every fee and order request; it also selects which change price
     * groups displayPriceDetails builds.
     */
    private var changeType // 变更类型，0.自愿，1非自愿
            : Int = 0
    /**
     * Cleared by the cell's delete button; nextAction blocks when the settings require a custom
     * item and this is null.
     */
    private var customItem: BusinessItemEntity<*>? = null // 自定义项
    /**
     * Set only from the approver dialog; when it is null the order params get empty strings for
     * its id and name.
     */
    private var approverCustom: ApproversEntity? = null //指定审批人
    /**
     * Taken from the init data's default and passed unchanged into the order params.
     */
    private var deliveryInfo: DeliveryInfoEntity? = null // 归属信息
    /**
     * Copied from the query once in initData and handed to the fee params, the insurance adapter
     * and the price-group calculation.
     */
    private var segmentCount = 0
    /**
     * Recomputed inside displayPriceDetails from the price groups; it keeps its last value while
     * there is no fee result.
     */
    private var totalPrice = 0.0
    override fun createBinding(): ActyFlightChangeBookBinding? {
        return ActyFlightChangeBookBinding.inflate(
            layoutInflater
        )
    }

    override fun createPresenter(): FlightChangeBookPresenter? {
        return FlightChangeBookPresenter()
    }

    /**
     * Hides the data-driven sections so nothing half-filled shows before getFlightBookInitSuccess
     * turns them on again.
     */
    override fun initEvent() {
        super.initEvent()
        binding.llBaseInfoContainer.visibility = View.GONE
        binding.llChangeVoluntary.setOnClickListener(this)
        binding.llChangeInvoluntary.setOnClickListener(this)
        binding.cellSmallPay.setOnClickListener(this)
        binding.cellSmallVetting.setOnClickListener(this)
        binding.llTipContainer.visibility = View.GONE
        binding.llInsuranceContainer.visibility = View.GONE
        binding.llOriginContaienr.visibility = View.GONE
        binding.llOriginTripContainer.removeAllViews()
        binding.llFlightInfo.removeAllViews()
        binding.tvDifferentAirport.visibility = View.GONE

        binding.customContactSelect.init(this, businessType)
        binding.customAttachFileSelect.visibility = View.GONE
        binding.customAttachFileSelect.init(context, businessType)
        binding.customAttachFileSelect.setUploadAttachFileTitle(resources.getString(com.base.app.core.R.string.UploadCertificate))
        binding.cellSmallCustomItem.setOnClickListener(this)
        // Clearing the cell also drops the stored item, otherwise the required-item check in
        // nextAction would still pass.
        binding.cellSmallCustomItem.setDeleteClickListener { customItem = null }
        binding.cellSmallChangeReason.setOnClickListener(this)
        binding.cellSmallChangeReason.setDeleteClickListener(null)
        binding.cbChangeVoluntary.isChecked = changeType == 0
        binding.cbChangeInvoluntary.isChecked = changeType == 1
        binding.llRemindContainer.visibility = View.GONE
        binding.llRemindContainer.removeAllViews()
        // Tapping anywhere on the notice row toggles the agreement box that nextAction checks
        // before submitting.
        binding.llBookNoticeContainer.setOnClickListener(View.OnClickListener { binding.cbBookNotice.isChecked = !binding.cbBookNotice.isChecked })
        binding.bottomPriceDetails.setBottomDetailsView(binding.bottomPriceNextStep)
        binding.bottomPriceNextStep.setCurrencySymbol(SPUtil.getCurrencySymbol())
        // The next step runs only once init data exists; before that a tap just collapses the
        // price details.
        binding.bottomPriceNextStep.setNextStepListener {
            binding.bottomPriceDetails.hideDetails(true)
            if (bookInit != null) {
                hideInput()
                nextAction()
            }
        }
    }

    /**
     * 重新获取支付金额
     */
    private fun reCalculateFee(isNext: Boolean = false) {
        // Builds fee params from the current change type, selected travelers, insurance list,
        // segment count, depart date and authorization code; with isNext true,
        // reCalculateFeeSuccess keeps the chosen pay type and continues into nextAction(true).
        val params = FlightReCalculateFeeParams(
            travelType,
            true,
            flightQuery,
            selectedPayTypeInfo
        ).apply {
            this.changeType = this@FlightChangeBookActivity.changeType
            this.setPassengers(selectTravelerList, insuranceList, segmentCount, departDate)
            this.authorizationCode = customApplyCode.applyCode
        }
        mPresenter.reCalculateFee(isNext, params)
    }

    /**
     * Uses the same params as reCalculateFee, but built from the travelers handed in rather than
     * the current selection, and sent through the presenter overload that also takes the quick
     * travelers and the auth-code params.
     */
    override fun reGetPriceAndSetting(travelers: List<TravelerEntity>?, quickTravelers: List<TravelerEntity>?) {
        super.reGetPriceAndSetting(travelers, quickTravelers)
        val params = FlightReCalculateFeeParams(
            travelType,
            true,
            flightQuery,
            selectedPayTypeInfo
        ).apply {
            this.changeType = this@FlightChangeBookActivity.changeType
            this.setPassengers(travelers, insuranceList, segmentCount, departDate)
            this.authorizationCode = customApplyCode.applyCode
        }
        mPresenter.reCalculateFee(params, travelers, quickTravelers, checkAuthParams)
    }

    override fun isHidePrice(): Boolean {
        // The gray state is read before the details are collapsed, so the caller gets the state as
        // it was.
        val flag = binding.bottomPriceDetails.isHideGray()
        binding.bottomPriceDetails.hideDetails(true)
        return flag
    }

    override fun getDepartDate(): String? {
        // Passes the segment count to getSelectedFlight and falls back to an empty string when the
        // query, that flight or its date is null.
        return flightQuery?.getSelectedFlight(flightQuery?.segmentCount ?: 0)?.departDate ?: ""
    }

    override fun isChildren(): Boolean {
        // True only when the query reports price type 2; false without a query.
        return flightQuery?.isPriceType(2) ?: false
    }

    override fun isBaby(): Boolean {
        // True only when the query reports price type 3; false without a query.
        return flightQuery?.isPriceType(3) ?: false
    }

    override fun initData() {
        travelType = (SPUtil.getTravelType())
        binding.topBarContainer.setTitle(HsUtil.getTravelTitle(travelType, resources.getString(com.base.app.core.R.string.Reschedule)))
        flightQuery = SPUtil.get("FlightQuery", QueryFlightBean())
        segmentCount = (flightQuery?.segmentCount ?: 0)
        // The routes are drawn once here without origin segments, and again after the init data
        // arrives.
        showFlightDetails()
        mPresenter.getFlightBookInitInfo(travelType, flightQuery)
    }

    private fun showFlightDetails() {
        // Before init data arrives this list is empty, so each route is drawn without an origin
        // segment.
        val segmentList: List<QueryFlightSegmentBean> = bookInit?.originFlight?.querySegmentList ?: ArrayList()
        binding.llFlightInfo.removeAllViews()
        if (flightQuery != null) {
            val segmentType = flightQuery!!.getSegmentType()
            val size = flightQuery?.querySegmentList ?: ArrayList()
            for (i in size.indices) {
                val queryFlightSegmentBean = size[i]
                // Pairs segments by index; with two query segments and one origin segment, the
                // second route gets null as its origin.
                val originFlight = if(segmentList.size > i) {
                    segmentList[i]
                }else{
                    null
                }
                binding.llFlightInfo.addView(FlightViewBuild.buildRouteForMultiBookView(context, segmentType, queryFlightSegmentBean, originFlight, true))
            }
            // Picking a segment in the details dialog requests its cabin rule, which comes back
            // through showFlightCabinRule.
            binding.llFlightContainer.setOnClickListener {
                FlightSegmentDetailsDialog(context as Activity?, flightQuery)
                    { segment ->
                        mPresenter.getFlightCabinRule(SelectedBaseFlightParams(segment))
                    }.setTitle(resources.getString(com.base.app.core.R.string.Rescheduling))
                    .build()
            }
        }
        binding.tvDifferentAirport.visibility = if (flightQuery?.isDifferentAirport == true) View.VISIBLE else View.GONE
    }

    private fun showOriginFlightDetails(originFlight: FlightChangeBookInit?) {
        // The origin block turns visible even when the init data is null, in which case it stays
        // empty.
        binding.llOriginContaienr.visibility = View.VISIBLE
        binding.llOriginTripContainer.removeAllViews()
        if (originFlight != null) {
            val segmentType = originFlight.originFlight.getSegmentType()
            val querySegmentList = originFlight.originFlight.querySegmentList
            querySegmentList.forEach {
                // Null segments are skipped rather than drawn.
                if(it != null){
                    binding.llOriginTripContainer.addView(FlightViewBuild.buildRouteForMultiBookView(context, segmentType, it, true))
                }
            }
            binding.llOriginContaienr.setOnClickListener {
                FlightSegmentDetailsDialog(context as Activity?,originFlight?.originFlight)
                {
                    // Builds the rule entity from the segment's cabinRule, sets unNormalCabinRule
                    // from its rule field and opens the dialog with true, where
                    // showFlightCabinRule uses false.
                    if(it != null && it.flightDetails != null){
                        val cabinRuleEntity = FlightCabinRuleEntity(it.flightDetails.cabinRule)
                        cabinRuleEntity.unNormalCabinRule = it.flightDetails.rule
                        FlightCabinRuleDialog(context as Activity?,true,cabinRuleEntity).build()
                    }
                }.setOrigin(true)
                    .setTitle(resources.getString(com.base.app.core.R.string.OriginalSchedule))
                    .build()
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The check is on the result code, not the request code; 999 is also the request code
        // skipFlightSubmit starts the submit screen with. The returned cabin choice is stored on
        // the query before a new quote is requested.
        if (resultCode == 999) {
            flightQuery?.reSelectFlightCabin = IntentHelper.getJsonExtra(data, "reSelectCabin", SelectedBaseFlightParams::class.java, null)
            //重新计算支付金额
            reCalculateFee()
        }
        // Both selectors receive every result whatever its code, so their own pickers keep
        // working.
        binding.customContactSelect.onActivityResult(requestCode, resultCode, data)
        binding.customAttachFileSelect.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * Never null: an empty list is returned when the selector has none.
     */
    private val selectContactList: List<ContactEntity>
        private get() {
            val list = binding.customContactSelect.selectContactList
            return list ?: ArrayList()
        }
    override fun getCommonSettings(): CommonSettingsEntity? {
        // Never returns null; a new default entity is returned until init data exists.
        return if (bookInit?.commonSettings != null) bookInit?.commonSettings else CommonSettingsEntity()
    }

    override fun getEmployeeSettings(): EmployeeSettingsEntity? {
        return if (bookInit?.employeeSettings != null) bookInit?.employeeSettings else EmployeeSettingsEntity()
    }

    /**
     * Without init data the notice info stays at its defaults; otherwise it is filled from the
     * flight settings, with the flag telling passenger from contact.
     */
    override fun getNoticeInfo(isPassenger: Boolean): ConfigureNoticeInfo? {
        val info = ConfigureNoticeInfo()
        if (bookInit != null) {
            info.setSendMessageSettingsFlight(bookInit?.setting, isPassenger, 1)
        }
        return info
    }

    override fun getCheckAuthParams(): CheckAuthCodeSettingsParams? {
        // The flight segments are attached only when both the query and its segment list are
        // present.
        return CheckAuthCodeSettingsParams(businessType).apply {
            if (flightQuery != null) {
                if (flightQuery!!.querySegmentList != null) {
                    flight = flightQuery?.querySegmentList
                }
            }
        }
    }


    /**
     * This value goes to the contact and attachment selectors, the auth-code params and each
     * traveler's notSupportBook check in nextAction.
     */
    override fun getBusinessType(): Int {
        return 13
    }

    override fun onClick(v: View) {
        //防止双击
        if (ClickDelayUtils.isFastDoubleClick()) return
        // Closes the keyboard before any dialog opens.
        hideInput()

        val id = v.id
        if (id == R.id.cell_small_change_reason) {
            // Does nothing until init data exists; the chosen reason is kept only as the cell's
            // value, which nextAction reads.
            bookInit?.let {
                ReasonItemDialog(context as Activity?)
                { item ->
                    binding.cellSmallChangeReason.value = (item)
                }.setTitle(resources.getString(com.base.app.core.R.string.ReschedulingReason))
                    .setReasonCodeList(it.reasons)
                    .setShowOther(it.setting.isDisplayOtherChangeReason)
                    .setDefaultValue(binding.cellSmallChangeReason.value)
                    .build(-1)
            }
        } else if (id == R.id.cell_small_custom_item) {
            // The picked item is held both in the field used for the order and as the cell's text.
            bookInit?.let {
                ItemManageDialog(context as Activity?)
                { item ->
                    customItem = item
                    binding.cellSmallCustomItem.value = (item.name)
                }.setTitle(it.setting.customItemName)
                    .setAdd(it.setting.isAllowAddCustomItem)
                    .build(4)
            }
        } else if (id == R.id.cell_small_vetting) {
            // Stays true, which leads to the toast asking for an approver setup, when init data is
            // missing or canSelectVetting refuses the approver list.
            var flag = true
            bookInit?.let {
                if (it.canSelectVetting(it.approvers)) {
                    flag = false
                    // Each approver is wrapped with its id and name so the chooser can hand back
                    // the entity itself.
                    val list: MutableList<BusinessItemEntity<*>> = ArrayList()
                    for (item in it.approvers) {
                        list.add(BusinessItemEntity(item.id, item.name, item))
                    }
                    BottomChooseDialog(context as Activity?)
                    {
                        val approverCustom = it?.data
                        // Only an ApproversEntity result is taken; anything else leaves the
                        // current approver in place.
                        if(approverCustom is ApproversEntity){
                            this.approverCustom = approverCustom
                            binding.cellSmallVetting.value = (this.approverCustom?.name)
                        }
                    }.setItemList(list)
                        .build(resources.getString(com.base.app.core.R.string.Approver))
                }
            }
            if (flag) ToastUtils.showShort(com.base.app.core.R.string.PleaseConfigureTheExaminerInTheBackground)
        } else if (id == R.id.cell_small_pay) {
            // The payment dialog opens only after a fee result, since its options come from that
            // result's paymentInfos.
            chargeInfo?.let {
                val list: MutableList<SelectEntity<*>> = ArrayList()
                for (payTypeInfo in it.paymentInfos) {
                    list.add(SelectEntity(payTypeInfo.payType, payTypeInfo.payTypeName, payTypeInfo))
                }
                BottomSelectDialog(context as Activity?) { _, selectEntity ->
                    if (selectEntity.data is PayTypeEntity) {
                        // The new pay type is shown at once against the old fee data, then a fresh
                        // quote is requested for it.
                        initPayTypeInfo(selectEntity.data as PayTypeEntity)
                        displayPriceDetails()
                        reCalculateFee()
                    }
                }
                    .setTitleId(com.base.app.core.R.string.PaymentWay)
                    .setClose(true)
                    .setDefault(binding.cellSmallPay.value)
                    .build(list)
            }
        } else if (id == R.id.ll_change_voluntary) {
            // Selecting the voluntary row unticks the other box, tells the traveler selector,
            // redraws prices locally and then asks for a new quote.
            changeType = (0)
            binding.cbChangeVoluntary.isChecked = (true)
            binding.cbChangeInvoluntary.isChecked = (false)

            customTravelerSelect.refreshChangeType(changeType)
            displayPriceDetails()
            reCalculateFee()
        } else if (id == R.id.ll_change_involuntary) {
            // Mirrors the voluntary branch with change type 1.
            changeType = (1)
            binding.cbChangeVoluntary.isChecked = (false)
            binding.cbChangeInvoluntary.isChecked = (true)

            customTravelerSelect.refreshChangeType(changeType)
            displayPriceDetails()
            reCalculateFee()
        }
    }

    override fun displayPriceDetails() {
        // Rebuilds the insurance list first, so its selected styling matches the state the prices
        // below are computed from.
        initInsuranceAdapater(insuranceList)
        val container = binding.bottomPriceDetails.showContainer
        container.removeAllViews()
        // The counts for traveler types 1, 2 and 3 feed both the change price groups and the
        // change price further down.
        val adultCount = getSelectTravelerCount(1)
        val childrenCount = getSelectTravelerCount(2)
        val babyCount = getSelectTravelerCount(3)
        chargeInfo?.let {
            // Each group adds a header row from its priceDetails, then one row per charge entry.
            val priceGroups = it.getChangePriceGroupsList(changeType, segmentCount, adultCount, childrenCount, babyCount, insuranceList)
            if (priceGroups != null && priceGroups.size > 0) {
                for (group in priceGroups) {
                    val label = group.label
                    val details = group.priceDetails
                    container.addView(HsViewBuild.buildPriceView(context, true, label, details))
                    for (j in group.chargeList.indices) {
                        val item = group.chargeList[j] as PriceDetailsEntity
                        container.addView(HsViewBuild.buildPriceView(context, false, label, item))
                    }
                }
            }
            binding.bottomPriceDetails.reSetHeight()
            // Reset and summed only while a fee result exists; with group totals of 1200.0 and
            // 50.5 the total becomes 1250.5, added through BigDecimalUtils.addDouble rather than
            // plain double addition.
            totalPrice = 0.0
            if (priceGroups != null && priceGroups.size > 0) {
                for (group in priceGroups) {
                    totalPrice = BigDecimalUtils.addDouble(totalPrice, group.groupTotalPrice)
                }
            }
        }

        //服务费
        val baseService = chargeInfo?.baseService ?: 0.0
        // Shows 0.0 as the service fee when there is no fee result.
        binding.tvBaseServicePrice.text = ResUtils.getStrX(com.base.app.core.R.string.ServiceFeePerPerson_x, HsUtil.showPriceToStr(baseService))

        //混合支付
        if (chargeInfo != null && chargeInfo!!.isSupportExceedStandardPay) {
            if (selectedPayTypeInfo != null && selectedPayTypeInfo!!.payType == 4) {
                // The company share is derived from the totalPrice summed just above.
                val companyPaymentPrice = chargeInfo!!.getCompanyPayPrice(totalPrice)
                binding.bottomPriceNextStep.setSmallTitle(
                    ResUtils.getStrXX(
                        com.base.app.core.R.string.CompanyAndPersonalPayment_x_x,
                        HsUtil.showPriceToStr(companyPaymentPrice),
                        HsUtil.showPriceToStr(chargeInfo!!.exceedStandardPayPrice)
                    )
                )
            } else {
                binding.bottomPriceNextStep.setSmallTitle(ResUtils.getStr(com.base.app.core.R.string.Estimate))
            }
        } else {
            binding.bottomPriceNextStep.setSmallTitle(ResUtils.getStr(com.base.app.core.R.string.Estimate))
        }
        //总价
        binding.bottomPriceNextStep.setTotalPrice(StrUtil.doubleToStr(totalPrice))
        // The tag appears only for a voluntary change with a zero change price; an involuntary
        // change always gets an empty description.
        val changePrice = chargeInfo?.getChangePrice(adultCount, childrenCount, babyCount) ?: 0.0
        binding.bottomPriceNextStep.setPriceDesc(if (changeType == 0 && changePrice == 0.0) ResUtils.getStr(com.base.app.core.R.string.NoIncludedChangeFeeTag) else "")
    }

    @SuppressLint("UseCompatLoadingForDrawables", "NotifyDataSetChanged", "SetTextI18n")
    private fun initInsuranceAdapater(insurances: List<InsuranceProductEntity>?) {
        // The section hides for a null or empty list.
        binding.llInsuranceContainer.visibility = if (insurances != null && insurances.size > 0) View.VISIBLE else View.GONE
        insuranceList = insurances
        // A new adapter replaces the old one on each call, and displayPriceDetails calls this
        // method, so an item click ends up rebuilding the list.
        val adapter = InsuranceAdapter(
            insuranceList
        ) { url ->
            HWebViweDialog(context as Activity?, url).build()
        }
        adapter?.segmentCount = (segmentCount)
        adapter?.pasCount = (selectTravelerList.size)
        binding.rvInsurance.layoutManager = LinearLayoutManager(context)
        binding.rvInsurance.isNestedScrollingEnabled = false
        binding.rvInsurance.adapter = adapter
        // Items with isBind set cannot be toggled; for others the selection flips on the shared
        // list and prices are redrawn from the stored fee result without a new quote.
        adapter?.setOnItemClickListener { adapter1, view, position ->
            if (ClickDelayUtils.isFastDoubleClick()) return@setOnItemClickListener
            insuranceList?.let {
                if (it.size > position) {
                    val item = it[position]
                    if (!item.isBind) {
                        item.setSelect()
                        adapter.notifyDataSetChanged()
                        displayPriceDetails()
                    }
                }
            }
        }
        // The card's background, icon, text colors and explanation switch together on whether any
        // insurance is selected.
        val isSelect = isSelectInsurance(insurances)
        binding.llInsuranceContainer.setBackgroundResource(if (isSelect) com.base.app.core.R.drawable.bg_insurance_select else com.base.app.core.R.drawable.bg_insurance)
        binding.ivInsuranceSecurity.setImageResource(if (isSelect) com.base.app.core.R.mipmap.security_blue_select else com.base.app.core.R.mipmap.security_blue)
        binding.tvInsuranceSecurity.setTextColor(ContextCompat.getColor(context, if (isSelect) com.custom.widget.R.color.blue_2 else com.custom.widget.R.color.blue_1))
        binding.tvInsuranceSecurityDesc.setTextColor(ContextCompat.getColor(context, if (isSelect) com.custom.widget.R.color.blue_2 else com.custom.widget.R.color.blue_1))
        binding.tvInsuranceSecurityDesc.text = (resources.getString(if (isSelect) com.base.app.core.R.string.AddSecurityExplain_1 else com.base.app.core.R.string.AddSecurityExplain))
    }

    /**
     * Returns true at the first selected item; false for null or empty lists.
     */
    private fun isSelectInsurance(insurances: List<InsuranceProductEntity>?): Boolean {
        if (insurances != null && insurances.isNotEmpty()) {
            for (item in insurances) {
                if (item.isSelect) {
                    return true
                }
            }
        }
        return false
    }

    /**
     * Passing null clears both the selection and the cell texts; the cell's visibility follows the
     * travel type.
     */
    private fun initPayTypeInfo(payTypeInfo: PayTypeEntity?) {
        selectedPayTypeInfo = payTypeInfo
        binding.cellSmallPay.setValue(selectedPayTypeInfo?.payTypeName)
        binding.cellSmallPay.setSubValue(selectedPayTypeInfo?.payTypeDesc)
        binding.cellSmallPay.visibility = HsUtil.getVisibility(travelType)
    }

    /**
     * Each successful recalculation, except one started with isNext, replaces the chosen payment
     * with the result's default pay type, so a user's pick from the payment dialog lasts only
     * until the next fee result. The result is also stored on the query as its selected flight
     * details before the routes are redrawn.
     */
    override fun reCalculateFeeSuccess(isNext: Boolean, info: FlightChargeInfoResult?) {
        chargeInfo = info
        if (flightQuery != null) {
            flightQuery!!.selectFlightDetails = chargeInfo
        }
        showFlightDetails()
        initPayTypeInfo(if (isNext) selectedPayTypeInfo else chargeInfo?.defaultPayType)

        //显示支付信息
        displayPriceDetails()
        // The isNext path ends by re-entering nextAction with the mixed-payment prompt skipped.
        if (isNext) nextAction(true)
    }

    /**
     * The init data is stored in the field before the routes are redrawn. The origin trip block is
     * built from the parameter.
     */
    override fun getFlightBookInitSuccess(bookInit: FlightChangeBookInit?) {
        this.bookInit = bookInit
        showFlightDetails()
        showOriginFlightDetails(bookInit)
        //其他注意事项
        showFlightNoticeHint(bookInit?.flightBookNoticeData)
        if (bookInit != null) {
            // The base class gets the settings with the extend-field container and purpose cell;
            // the auth-code settings are applied separately right after.
            super.setAuthSetting(bookInit.setting, binding.llExtendFieldContainer, binding.cellSmallPurpose)
            val setting = bookInit.getSetting()
            setAuthSetting(setting.authorizationCodeSettings)
            // The base info section is shown only for travel type 0.
            binding.llBaseInfoContainer.visibility = if (travelType == 0) View.VISIBLE else View.GONE
            deliveryInfo = bookInit.getDefaultDeliveryInfo()

            //改签原因
            if (setting.isDisplayChangeReason) {
                binding.cellSmallChangeReason.visibility = View.VISIBLE
                // The hint is built from the reason field type and whether a reason is required.
                binding.cellSmallChangeReason.hint = (
                        HsUtil.hintText(
                            bookInit.reasonFieldType,
                            setting.isRequiredChangeReason
                        ))
            } else {
                binding.cellSmallChangeReason.visibility = View.GONE
            }

            //自定义项
            if (setting.isDisplayCustomItem) {
                binding.cellSmallCustomItem.visibility = (View.VISIBLE)
                binding.cellSmallCustomItem.setTitle(setting.customItemName)
                binding.cellSmallCustomItem.setHint(HsUtil.hintSelectText(setting.isRequiredCustomItem))
            } else {
                binding.cellSmallCustomItem.visibility = (View.GONE)
            }

            //授权码
            if (StrUtil.isNotEmpty(bookInit.authorizationCode)) {
                // A code from init data replaces the apply-code field only when it is non-empty.
                customApplyCode.applyCode = bookInit.authorizationCode
            }

            //指定审批人
            binding.cellSmallVetting.setVisibility(if (bookInit.isDesignatorVetting) View.VISIBLE else View.GONE)

            //保险
            initInsuranceAdapater(bookInit.insuranceList)
            binding.llInsuranceNotice.setVisibility(if (StrUtil.isNotEmpty(bookInit.insuranceDescription)) View.VISIBLE else View.GONE)
            binding.tvInsuranceNotice.setText(bookInit.insuranceDescription)

            //自动带出信息
            setQuickTraveler(bookInit.changeTravelers)

            // The traveler selector learns the current change type after the change travelers are
            // filled in.
            customTravelerSelect.refreshChangeType(changeType)

            //上传附件
            binding.customAttachFileSelect.setUploadAttachFileTitle(bookInit.setting.uploadAttachFileName)
            binding.customAttachFileSelect.visibility = if (bookInit.setting.isDisplayUploadAttachFile) View.VISIBLE else View.GONE
            // The contact selector gets the contact-side notice settings before the default
            // contact is added.
            binding.customContactSelect.setSettings(getNoticeInfo(false))
            binding.customContactSelect.addDefaultContact(bookInit.defaultContact)

            //差标
            binding.llTipContainer.visibility = if (bookInit.cabinLimits.size > 0) View.VISIBLE else View.GONE
            // One tip view is added per cabin limit; the section hides when there are none.
            binding.llTipContainer.removeAllViews()
            for (limit in bookInit.cabinLimits) {
                binding.llTipContainer.addView(ViewBuild.buildViewTip(context, limit.name, limit.description, false))
            }
            // Prices are redrawn with the new insurance list; before a fee result exists only the
            // service fee and labels are set.
            displayPriceDetails()
        }
    }

    override fun showRemind(result: RemindResult?) {
        binding.llRemindContainer.visibility = View.VISIBLE
        // Replaces any earlier remind view with a single new one.
        binding.llRemindContainer.removeAllViews()
        binding.llRemindContainer.addView(HsViewBuild.buildHeadRemindView(context as Activity?, result, false))
    }

    override fun getFlightTravelStandardSuccess(travelRank: TravelRankResult?) {
        if (travelRank != null) {
            TravelRankDialog(context as Activity?, travelRank).build(1)
        }
    }

    override fun checkReasonCodeSuccess(orderParams: FlightOrderParams?, checkBook: CheckBookResult?) {
        // An unbookable result stops with a warning; a violating one needs a reason code before
        // the duplicate check; otherwise the duplicate check runs at once.
        if (checkBook != null && !checkBook.isBookable) {
            AlertWarnDialog(context as Activity?, checkBook.unBookableDesc).build()
        } else if (checkBook != null && checkBook.isViolate && orderParams != null) {
            ReasonCodeDialog(
                context as Activity?,
                { dialog, codeName ->
                    orderParams.setViolationCabinRankReason(checkBook as CheckRankResult, codeName)
                    // The chosen code is stored on the order params, which go on to the duplicate
                    // check with the vetting processes. The dialog's rank link asks for the travel
                    // standard, which getFlightTravelStandardSuccess shows.
                    mPresenter.checkOrderRepeat(orderParams, checkBook.getFlightVettingProcessList())
                },
                checkBook as CheckRankResult
            ).setViolateRank { mPresenter.getFlightTravelStandard(selectTravelerList) }.build(checkBook.isDisplayOtherItem)
        } else {
            mPresenter.checkOrderRepeat(orderParams, checkBook?.getFlightVettingProcessList())
        }
    }

    override fun checkOrderRepeatSuccess(orderParams: FlightOrderParams?, repeatResult: CheckOrderRepeatResult?, vettingProcessList: List<VettingProcessToFlightEntity>?) {
        // A duplicate order only asks for confirmation; continuing leads to the same submit as the
        // non-duplicate case.
        if (repeatResult != null && repeatResult.isRepeat) {
            AlertDialog(context as Activity?, repeatResult.message)
                .setListener { skipFlightSubmit(orderParams, vettingProcessList) }
                .setRightId(com.base.app.core.R.string.Continue)
                .build()
        } else {
            skipFlightSubmit(orderParams, vettingProcessList)
        }
    }

    private fun anchor() {
        // Scrolls to the top of the base info section; several failed checks in nextAction call
        // this.
        binding.slContainer.smoothScrollTo(0, binding.llBaseInfoContainer.top)
    }

    /**
     * Checks run in a fixed order and the first failure returns with a toast, a scroll or a
     * dialog: travelers, traveler info, change reason, custom item, purpose, authorization code,
     * extend fields, approver, attachments, pay type, contacts, agreement, then per-traveler fare
     * and seat rules. With isMixedPayment true the mixed-payment prompt at the end is skipped.
     */
    private fun nextAction(isMixedPayment: Boolean = false) {
        val settings = bookInit?.setting ?: FlightNormalSettings()
        val reasonCode = binding.cellSmallPurpose.value
        val authorizationCode = customApplyCode.applyCode
        val changeReason = binding.cellSmallChangeReason.value
        val attachImgList = binding.customAttachFileSelect.uploadImgList
        // Each check returns the helper's result, so the function ends at the first failing rule.
        if (selectTravelerList.size == 0) {
            return ToastUtils.showShort(ResUtils.getStrX(com.base.app.core.R.string.PleaseSelect_x, ResUtils.getStr(com.base.app.core.R.string.PassengerFlight)))
        }
        if (isIncompleteInformation()) return
        if (settings.isRequiredChangeReason && StrUtil.isEmpty(changeReason)) {
            return ToastUtils.showShort(
                ResUtils.getStrX(
                    com.base.app.core.R.string.PleaseSelect_x,
                    resources.getString(com.base.app.core.R.string.ReschedulingReason)
                )
            )
        }
        if (settings.isRequiredCustomItem && customItem == null) {
            return ToastUtils.showShort(ResUtils.getStrX(com.base.app.core.R.string.PleaseSelect_x, settings.customItemName))
        }
        // Only a scroll follows a failed purpose or extend-field check here.
        if (isRequiredPurpose(settings, reasonCode)) {
            return anchor()
        }
        if (isRequiredAuthorizationCode() && StrUtil.isEmpty(authorizationCode)) {
            return ToastUtils.showShort(
                ResUtils.getStrX(
                    com.base.app.core.R.string.PleaseFill_x,
                    bookInit?.applyCodeTitle
                )
            ).also { anchor() }
        }
        if (isRequiredExtendField(settings)) return anchor()
        if (bookInit?.isDesignatorVetting == true && approverCustom == null) {
            return ToastUtils.showShort(com.base.app.core.R.string.PleaseSelectApprover).also { anchor() }
        }
        if (settings.isRequiredUploadAttachFile && (attachImgList == null || attachImgList.size == 0)) {
            return ToastUtils.showShort(ResUtils.getStrX(com.base.app.core.R.string.PleaseSelect_x, settings.uploadAttachFileName))
        }
        if (selectedPayTypeInfo == null) {
            return ToastUtils.showShort(com.base.app.core.R.string.PleaseSelectPaymentWay)
        }
        if (settings.isRequiredUploadAttachFile && (attachImgList == null || attachImgList.size == 0)) {
            return ToastUtils.showShort(ResUtils.getStrX(com.base.app.core.R.string.PleaseSelect_x, settings.uploadAttachFileName)).also {
                anchor()
            }
        }
        val contacts = selectContactList
        if (contacts.size == 0) {
            return ToastUtils.showShort(com.base.app.core.R.string.PleaseAddContact)
        }
        if (isIncompleteContact(contacts)) return
        // The agreement check scrolls to the bottom of the base info section instead of its top.
        if (!binding.cbBookNotice.isChecked) {
            return ToastUtils.showShort(com.base.app.core.R.string.PleaseReadAndTickTheAgreementFirst).also {
                binding.slContainer.smoothScrollTo(0, binding.llBaseInfoContainer.bottom)
            }
        }
        val travelers = selectTravelerList
        if (travelers.size > 0) {
            val isChildren = isChildren()
            val isBaby = isBaby()
            // For each traveler, the child-fare and baby-fare rules open a re-query dialog for
            // that case, and a traveler flagged isUnSeleat stops the flow with their name and
            // reason.
            for (item in travelers) {
                if (item.notSupportBook(businessType, departDate, isChildren, 2)) return FlightReQueryDialog(context as Activity).build(2)
                if (item.notSupportBook(businessType, departDate, isBaby, 3)) return FlightReQueryDialog(context as Activity).build(3)
                if (item.isUnSeleat) return ToastUtils.showShort("${item.name}：${item.cannotChangeDesc}")
            }
        }
        // The order params gather the choices made on the screen; the original booking and PNR ids
        // are read from SPUtil, defaulting to empty strings.
        val params = FlightOrderParams(settings, flightQuery, travelType).apply {
            this.setPassengers(travelers, insuranceList, segmentCount, "")
            this.contacts = contacts
            this.changeType = this@FlightChangeBookActivity.changeType
            this.changeReason = changeReason
            this.customItem = this@FlightChangeBookActivity.customItem
            this.deliveryInfo = this@FlightChangeBookActivity.deliveryInfo
            this.payType = selectedPayTypeInfo?.payType ?: 0
            this.purpose = reasonCode
            this.authorizationCode = authorizationCode
            this.appointVettingPersonID = approverCustom?.id ?: ""
            this.appointVettingPersonName = approverCustom?.name ?: ""
            this.totalPrice = this@FlightChangeBookActivity.totalPrice
            this.exceedStandardPayPrice = chargeInfo?.exceedStandardPayPrice ?: 0.0
            originBookingID = SPUtil.get("ItktID", "")
            originPnrID = SPUtil.get("PnrID", "")
        }
        // The reason-check params copy the same values from the order params so both requests
        // agree.
        val checkReasonParams = FlightCheckReasonParams(flightQuery, true).apply {
            this.checkPassengers = params.passengers
            this.customItem = params.customItem
            this.appointVettingPersonID = params.appointVettingPersonID
            this.appointVettingPersonName = params.appointVettingPersonName
            this.payType = selectedPayTypeInfo?.payType ?: 0
            this.changeType = params.changeType
            this.authorizationCode = params.authorizationCode
        }
        // Only pay types 1 and 3 can be split into company and personal parts.
        val isMixable =
            selectedPayTypeInfo?.payType == 1 || selectedPayTypeInfo?.payType == 3
        // Goes straight to the reason check when already in the mixed path, without a fee result,
        // when the result has no exceed-standard payment, or for other pay types.
        if (isMixedPayment || chargeInfo == null || !chargeInfo!!.isSupportExceedStandardPay || !isMixable) {
            mPresenter.checkReasonCode(params, checkReasonParams)
        } else {
            // The prompt shows the total, the company share of it and the exceed-standard part.
            AlertDialog(
                context as Activity?,
                ResUtils.getStrXXX(
                    com.base.app.core.R.string.MixedPaymentContent_x_x_x,
                    StrUtil.showPriceToStr(totalPrice),
                    StrUtil.showPriceToStr(chargeInfo!!.getCompanyPayPrice(totalPrice)),
                    StrUtil.showPriceToStr(chargeInfo!!.getExceedStandardPayPrice())
                )
            ).setListener(object : IAlertClickListener {
                override fun onConfirm() {
                    // Switching to the exceed-standard pay type and re-quoting with isNext makes
                    // reCalculateFeeSuccess call nextAction(true), which then reaches the reason
                    // check.
                    initPayTypeInfo(chargeInfo?.exceedStandardPayType)
                    reCalculateFee(true)
                }

                override fun onCancel() {
                    // Declining keeps the current pay type and checks reason codes right away.
                    mPresenter.checkReasonCode(params, checkReasonParams)
                }
            }).setLeftId(com.base.app.core.R.string.AllCompanyPayment).setRightId(com.base.app.core.R.string.MixedPaymentSelfPayment).build()
        }
    }

    override fun showFlightCabinRule(result: FlightCabinRuleEntity?) {
        // Opened with false, where the origin-trip path in showOriginFlightDetails uses true.
        FlightCabinRuleDialog(context as Activity?, false, result).build()
    }

    override fun showFlightNoticeHint(entity: FlightStaticPageInfoResult?) {
        if (entity != null) {
            // The agreement box starts in the state the page info gives.
            binding.cbBookNotice.setChecked(entity.isChecked)
            binding.tvBookNoticeTitle.setText(entity.flightNotice)
            val spannableStringBuilder = SpannableStringBuilder(entity.flightBookNotice)
            for (item in entity.staticPageList) {
                val bookNotice = entity.flightBookNotice
                val title = item.title
                // Only the first occurrence of each title becomes a link; with the notice "Read
                // Terms now" and the title "Terms", the span covers indices 5 to 10.
                if(bookNotice.contains(title)) {
                    val startSelectionIndex = bookNotice.indexOf(title)
                    val endSelectionIndex = startSelectionIndex + item.title.length
                    // A tap opens the page's URL in a web dialog; fast double taps are ignored.
                    val clickableSpan = Clickable({
                        if (!ClickDelayUtils.isFastDoubleClick()) {
                            HWebViweDialog(context as Activity, item.url).build()
                        }
                    }, ContextCompat.getColor(context, com.custom.widget.R.color.blue_3), ContextCompat.getColor(context, com.custom.widget.R.color.transparent))
                    spannableStringBuilder.setSpan(clickableSpan, startSelectionIndex, endSelectionIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
            }
            binding.tvWarn.setText(spannableStringBuilder)
            binding.tvWarn.setVisibility(View.VISIBLE)
            // LinkMovementMethod is what lets the clickable spans receive taps.
            binding.tvWarn.setMovementMethod(LinkMovementMethod.getInstance())
        }
    }

    override fun skipFlightSubmit(orderParams: FlightOrderParams?, vettingProcessList: List<VettingProcessToFlightEntity>?) {
        // Price groups are computed again from the current counts, change type and insurance, so
        // the submit screen gets the same rows as the price panel.
        val adultCount = getSelectTravelerCount(1)
        val childrenCount = getSelectTravelerCount(2)
        val babyCount = getSelectTravelerCount(3)
        val priceGroups = chargeInfo?.getChangePriceGroupsList(changeType, segmentCount, adultCount, childrenCount, babyCount, insuranceList) ?: ArrayList()
        val params = FlightSubmitBean(bookInit, flightQuery, priceGroups)
        params.payTypeInfo = selectedPayTypeInfo
        params.authBrief = customApplyCode.authBriefInfo
        params.isDisplayChangeReason = bookInit?.setting?.isDisplayChangeReason ?: false
        params.isChange = true
        params.travelType = travelType
        params.vettingProcessList = vettingProcessList
        params.originRouteIds = bookInit?.orderRoutList
        params.changePrice = chargeInfo?.getChangePrice(adultCount, childrenCount, babyCount) ?: 0.0
        params.originBookingID = orderParams?.originBookingID
        val intent = Intent(context, FlightSubmitActivity::class.java)
        // Both objects travel as JSON strings and the upload list as a Serializable; the screen is
        // started with request code 999, the value onActivityResult checks as a result code.
        intent.putExtra("flightSubmitInfo", JSONTools.objectToJson(params))
        intent.putExtra("orderParams", JSONTools.objectToJson(orderParams))
        intent.putExtra("uploadAttachFile", binding.customAttachFileSelect.uploadImgList as Serializable)
        startActivityForResult(intent, 999)
        EventUtils.clickEvent(context, "FlightOrder")
    }

    override fun isSupportChildrenAndBaby(): Boolean {
        return true
    }

    override fun isFinishOnBackPressed(): Boolean {
        // Returns false after opening the alert; the alert's listener is what finishes the screen.
        AlertDialog(context as Activity?, com.base.app.core.R.string.YourOrderHasNotBeenFilledOut).setListener { finish() }.build()
        return false
    }

    override fun isReGetSettings(): Boolean {
        return true
    }

    override fun getLimitCount(): Int {
        return 9
    }
}
