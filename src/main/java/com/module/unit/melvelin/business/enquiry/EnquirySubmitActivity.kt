/*
 * Shows a confirmation screen for an enquiry-based international flight order and submits it.
 * initData reads the order params, the submit info and the attachment list from the intent, and
 * finishes the screen if either of the first two is missing. It then fills the route, price,
 * passenger, contact, approval, attachment and extension views from the submit info. canVetting
 * and isNeedPay are computed once in initData and reused by the button label, the confirm alert
 * and the routing after success. The next-step button asks for confirmation before the presenter
 * submits, and submitOrderSuccess routes onward and closes the screen.
 */
package com.module.unit.melvelin.business.enquiry

import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.base.app.core.R as CoreR
import com.base.app.core.model.entity.enquiry.EnquiryPassengerOrderEntity
import com.base.app.core.model.entity.enquiry.EnquirySubmitBean
import com.base.app.core.model.entity.order.BookSuccessBean
import com.base.app.core.model.entity.order.SaveOrderResult
import com.base.app.core.model.entity.other.FileEntity
import com.base.app.core.model.entity.rank.TravelRankResult
import com.base.app.core.model.entity.user.OrderPassengerDetailsBean
import com.base.app.core.model.params.enquiry.EnquiryOrderParams
import com.base.app.core.util.HsUtil
import com.base.app.core.util.HsViewBuild
import com.base.hs.configlayer.arouter.ARouterCenter
import com.custom.util.ClickDelayUtils
import com.custom.util.ResUtils
import com.custom.util.StrUtil
import com.custom.widget.cel.CellSmallText
import com.lib.app.core.base.activity.BaseMvpActy
import com.lib.app.core.base.app.ActyCollector
import com.lib.app.core.tool.IntentHelper
import com.lib.app.core.tool.JSONTools
import com.lib.app.core.tool.SPUtil
import com.lib.app.core.widget.HsAlertDialog
import com.module.unit.common.arouter.CRouterCenter
import com.module.unit.common.widget.approval.ApprovalProcessDialog
import com.module.unit.common.widget.dialog.TravelRankDialog
import com.module.unit.melvelin.R
import com.module.unit.melvelin.business.adapter.ContactAdapter
import com.module.unit.melvelin.business.enquiry.adapter.EnquiryOrderPassengerAdapter
import com.module.unit.melvelin.databinding.ActyIntlFlightEnquirySubmitBinding
import com.module.unit.melvelin.dialog.flight.EnquiryCabinRuleDialog
import com.module.unit.melvelin.dialog.flight.EnquirySegmentLegOrderDialog
import com.module.unit.melvelin.mvp.contract.enquiry.EnquirySubmitContract
import com.module.unit.melvelin.mvp.presenter.enquiry.EnquirySubmitPresenter
import com.module.unit.melvelin.util.view.IntlFlightViewTools

/**
 * Acts as the presenter's view, with callbacks for submit and travel standard, and as the click
 * listener for the four views registered in initEvent.
 */
class EnquirySubmitActivity :
    BaseMvpActy<ActyIntlFlightEnquirySubmitBinding, EnquirySubmitPresenter>(R.layout.acty_intl_flight_enquiry_submit), EnquirySubmitContract.View,
    View.OnClickListener {

    /**
     * Holds the payload that the presenter submits; the attachment list is copied onto it only
     * when the user confirms.
     */
    var orderParams: EnquiryOrderParams? = null
    private var flightSubmitInfo: EnquirySubmitBean? = null
    /**
     * True only when the submit info carries a non-empty approval process list. It drives the
     * approval cell, the button label and the success bean.
     */
    private var canVetting: Boolean = false
    /**
     * Derived in initData; it selects the alert text, the pay button label and whether success
     * routes to payment.
     */
    private var isNeedPay: Boolean = false
    /**
     * Falls back to an empty list when the intent carries no attachments.
     */
    var uploadImgList: List<FileEntity>? = null
    private val rvContact: RecyclerView by bindView(R.id.rv_contact)
    private val tvPassengerTitle: TextView by bindView(R.id.tv_passenger_title)
    private val rvPassenger: RecyclerView by bindView(R.id.rv_passenger)
    /**
     * Lazy, so the passenger RecyclerView is wired up only on first access, which is the
     * setNewData call in initData. The title, layout manager and adapter are set once there.
     */
    private val passengerAdapter: EnquiryOrderPassengerAdapter by lazy {
        val adapter = EnquiryOrderPassengerAdapter(arrayListOf())
        // Ignores fast double taps, and does nothing while the submit info is null.
        adapter.setOnItemChildClickListener { adapter1, _, position ->
            if (ClickDelayUtils.isFastDoubleClick()) return@setOnItemChildClickListener
            (adapter1.getItem(position) as? EnquiryPassengerOrderEntity)?.let {
                // Pairs the tapped passenger with the submit info's display config, so the details
                // screen is opened for the matching order type through businessType.
                flightSubmitInfo?.let { flightSubmitInfo ->
                    val passengerDetailsBean =
                        OrderPassengerDetailsBean(it, flightSubmitInfo.displayConfig)
                    CRouterCenter.toOrderPassengerDetails(
                        context,
                        businessType,
                        passengerDetailsBean
                    )
                }
            }
        }
        tvPassengerTitle.text = ResUtils.getStr(CoreR.string.PassengerFlight)
        rvPassenger.layoutManager = LinearLayoutManager(context)
        // Turns off the list's own nested scrolling.
        rvPassenger.isNestedScrollingEnabled = false
        rvPassenger.adapter = adapter
        adapter
    }
    /**
     * Follows the same lazy pattern as the passenger list: the contact RecyclerView is configured
     * when initData first sets data.
     */
    private val contactAdapter: ContactAdapter by lazy {
        val adapter = ContactAdapter(arrayListOf())
        rvContact.layoutManager = LinearLayoutManager(context)
        rvContact.isNestedScrollingEnabled = false
        rvContact.adapter = adapter
        adapter
    }

    override fun createPresenter() = EnquirySubmitPresenter()

    override fun createBinding() = ActyIntlFlightEnquirySubmitBinding.inflate(layoutInflater)

    override fun isStatusBarEnabled(): Boolean {
        return true
    }


    // 19 for a reschedule order, 6 otherwise
    private val businessType: Int
        get() = if (flightSubmitInfo?.isChange() == true) 19
        else 6

    /**
     * Registers the four clickable views and starts the base-info and different-airport sections
     * hidden, so that initData decides whether to show them.
     */
    override fun initEvent() {
        super.initEvent()
        binding.ivRankNotice.setOnClickListener(this)
        binding.cellSmallVetting.setOnClickListener(this)
        binding.llFlightContainer.setOnClickListener(this)
        binding.tvSignLuggagePolicy.setOnClickListener(this)
        binding.llBaseInfoContainer.visibility = View.GONE
        binding.tvDifferentAirport.visibility = View.GONE
        //bottom
        binding.bottomPriceDetails.setBottomDetailsView(binding.bottomPriceNextStep)
        binding.bottomPriceNextStep.setCurrencySymbol(SPUtil.getCurrencySymbol())
        // Collapses the price details first. With no submit info the tap does nothing. The alert
        // text depends on isNeedPay.
        binding.bottomPriceNextStep.setNextStepListener {
            binding.bottomPriceDetails.hideDetails(true)
            if (null == flightSubmitInfo) return@setNextStepListener
            HsAlertDialog(context, HsUtil.submitAlert(isNeedPay))
                .setListener {
                    // Attachments are set on the params only at confirm time, just before the
                    // presenter submits them.
                    orderParams?.setUploadAttachFiles(uploadImgList)
                    mPresenter.submitOrder(orderParams)
                }
                .build()
        }
    }

    /**
     * The order params and the submit info are read before the null check, and the screen finishes
     * before any view is touched if either is absent.
     */
    override fun initData() {
        orderParams = IntentHelper.getJsonExtra(intent, "intlFlightOrderInfo", EnquiryOrderParams::class.java, null)
        flightSubmitInfo = IntentHelper.getJsonExtra(intent, "intlFlightSubmitInfo", EnquirySubmitBean::class.java, null)
        uploadImgList = IntentHelper.getSerializableExtra(intent, "uploadAttachFile", arrayListOf())
        if (null == flightSubmitInfo || null == orderParams) {
            finish()
            return
        }
        flightSubmitInfo?.run {
            // An empty list counts the same as a missing one: no approval needed.
            canVetting = null != vettingProcessList && this.vettingProcessList.size > 0
            val totalPrice = this.totalPrice
            // Example: totalPrice 1200.0, payType 2 and applicationFormType 0 give true. With
            // payType 1, or totalPrice 0, no payment is needed.
            isNeedPay = totalPrice > 0 && payType == 2 && applicationFormType != 1
            val isChange = this.isChange
            // The reschedule title is the default for change orders, and HsUtil may replace it
            // based on travelType.
            val defaultTitle = resources.getString(if (isChange) CoreR.string.FlightRescheduleOrderConfirm else CoreR.string.IntlFlightsOrderConfirmation)
            binding.topBarContainer.title = HsUtil.getTravelTitle(travelType, defaultTitle)
            //flight
            binding.llFlightRoute.removeAllViews()
            if (null != this.segementList && this.segementList.size > 0) {
                // Only the last segment is flagged: with 3 segments, index 2 gets true.
                this.segementList.forEachIndexed { index, entity ->
                    binding.llFlightRoute.addView(
                        IntlFlightViewTools.buildEnquirySegmentView(
                            context, entity, index == this.segementList.size - 1
                        )
                    )
                }
            }
            binding.tvDifferentAirport.visibility = if (this.isDifferentAirport) View.VISIBLE else View.GONE
            adultChargePrice?.let {
                binding.tvFlightPrice.text = HsUtil.showPriceToStr(it.price)
                binding.tvTaxPrice.text = HsUtil.showPriceToStr(it.tax)
            }
            //passenger
            passengerAdapter.setNewData(this.passengers)
            contactAdapter.setNewData(this.contacts)

            //price
            displayPriceDetails()
            //base
            binding.llBaseInfoContainer.visibility = if (travelType == 0 || isChange) View.VISIBLE else View.GONE
            binding.cellSmallChangeType.visibility = if (isChange) View.VISIBLE else View.GONE
            binding.cellSmallChangeType.setLineBottom(travelType == 0)
            // changeType 0 picks the voluntary title and the airline-rules value. Any other value
            // picks the involuntary pair.
            binding.cellSmallChangeType.setTitle(if (changeType == 0) resources.getString(CoreR.string.VoluntaryReschedule)
            else resources.getString(CoreR.string.InvoluntaryReschedule))
            binding.cellSmallChangeType.setValue(if (changeType == 0) resources.getString(CoreR.string.ChargeByAirlineRefundRules)
            else resources.getString(CoreR.string.FlightCancellationDelayForMoreThan))

            // The reason row needs both a reschedule order and the display flag.
            binding.cellSmallChangeReason.visibility = if (isChange && isDisplayChangeReason) View.VISIBLE else View.GONE
            binding.cellSmallChangeReason.setValue(this.changeReason)
            if (this.isDisplayCustomItem) {
                binding.cellSmallCustomItem.visibility = View.VISIBLE
                binding.cellSmallCustomItem.setTitle(customItemTitle)
                binding.cellSmallCustomItem.setValue(customItemName)
            } else {
                binding.cellSmallCustomItem.visibility = View.GONE
            }

            if (this.isDisplayPurpose) {
                binding.cellSmallPurpose.visibility = View.VISIBLE
                binding.cellSmallPurpose.setValue(this.purpose)
            } else {
                binding.cellSmallPurpose.visibility = View.GONE
            }
            if (isDisplayAuthorizationCode) {
                binding.customApplyCode.visibility = View.VISIBLE
                binding.customApplyCode.textNoEditing()
                binding.customApplyCode.setApplyCode(this.authorizationCode)
                binding.customApplyCode.addAuthBrief(this.authBrief)
            } else {
                binding.customApplyCode.visibility = View.GONE
            }
            binding.cellSmallPay.visibility = if (travelType == 0) View.VISIBLE else View.GONE
            binding.cellSmallPay.setValue(HsUtil.getPayType(payType))
            binding.cellSmallVetting.visibility = if (this.travelType == 0) View.VISIBLE else View.GONE
            binding.cellSmallVetting.setValue(resources.getString(if (canVetting) CoreR.string.ApprovalInformation else CoreR.string.NoApprovalRequired))
            // INVISIBLE keeps the cell's layout space while hiding the value text when approval
            // exists and the language is Chinese.
            binding.cellSmallVetting.setValueVisibility(if (canVetting && SPUtil.isLanguageCH()) View.INVISIBLE else View.VISIBLE)
            // The right arrow reflects canVetting, and onClick checks this arrow before opening
            // the approval dialog.
            binding.cellSmallVetting.setShowRightImg(canVetting)
            //price
            if (isNeedPay) {
                binding.bottomPriceNextStep.setButton(ResUtils.getStrX(CoreR.string.GoToPay_x, HsUtil.showPriceToStr(totalPrice)))
            } else {
                if (canVetting) {
                    binding.bottomPriceNextStep.setButton(ResUtils.getStr(CoreR.string.SubmitVetting))
                } else {
                    binding.bottomPriceNextStep.setButton(ResUtils.getStr(CoreR.string.SubmitOrder))
                }
            }
            binding.bottomPriceNextStep.setTotalPrice(StrUtil.doubleToStr(totalPrice))
            //违规原因
            val reasonCode = this.violationRankReason
            // The violation reason row appears only for a non-empty reason code.
            binding.llReasonCodeContainer.visibility = if (StrUtil.isNotEmpty(reasonCode)) View.VISIBLE else View.GONE
            binding.tvReasonCode.text = reasonCode
            //附件上传
            binding.customAttachFileSelect.init(context, 16, uploadImgList)
            binding.customAttachFileSelect.setUploadAttachFileTitle(this.uploadAttachFileTitle)
            // The selector is shown only when the intent supplied at least one attachment.
            binding.customAttachFileSelect.visibility = if (null != uploadImgList && uploadImgList!!.size > 0) View.VISIBLE else View.GONE

            //拓展字段
            binding.llExtendFieldContainer.removeAllViews()
            // Adds one text cell per extension setting. Its value is looked up by the setting's
            // type, and the container is cleared first so repeated calls do not stack rows.
            if ((this.extendFieldSettingsList?.size ?: 0) > 0) {
                for (extendField in this.extendFieldSettingsList) {
                    val fieldBuild = CellSmallText(context)
                    fieldBuild.setLineBottom(true)
                    fieldBuild.setTitle(extendField.extendFieldName)
                    fieldBuild.setValue(this.getExtendField(extendField.type))
                    binding.llExtendFieldContainer.addView(fieldBuild)
                }
            }
        }
    }

    /**
     * Rebuilds the price breakdown panel: it clears it, adds a title row with empty text, then
     * adds one row per price group. Every row after the first gets true as its third argument, and
     * the panel height is reset only when a price group list exists.
     */
    private fun displayPriceDetails() {
        val showContainer = binding.bottomPriceDetails.showContainer
        showContainer.removeAllViews()
        showContainer.addView(HsViewBuild.buildPriceTitleView(context, ""))
        flightSubmitInfo?.let {
            if (null != it.priceGroup) {
                val priceGroup = it.priceGroup
                if (null != priceGroup && priceGroup.size > 0) {
                    for (index in priceGroup.indices) {
                        showContainer.addView(HsViewBuild.buildPriceShowView(context, priceGroup[index], index > 0))
                    }
                }
                binding.bottomPriceDetails.reSetHeight()
            }
        }
    }

    /**
     * Dispatches on view id. Each branch needs the submit info, or its segment, cabin-rule or
     * approval data, before it can open anything.
     */
    override fun onClick(v: View) {
        if (v.id == R.id.iv_rank_notice) {
            // The presenter reports back through getFlightTravelStandardSuccess.
            mPresenter.getFlightTravelStandard(flightSubmitInfo)
        } else if (v.id == R.id.tv_sign_luggage_policy) {
            flightSubmitInfo?.let {
                EnquiryCabinRuleDialog(context, it.cabinRuleInfo).build()
            }
        } else if (v.id == R.id.ll_flight_container) {
            flightSubmitInfo?.segementList?.let {
                EnquirySegmentLegOrderDialog(context, it).build()
            }
        } else if (v.id == R.id.cell_small_vetting) {
            // The arrow is shown only when canVetting is true, so the approval dialog never opens
            // with an empty list.
            if (binding.cellSmallVetting.isDisplayRightArrow()) {
                ApprovalProcessDialog(context, flightSubmitInfo?.vettingProcessList).build(resources.getString(CoreR.string.Passenger))
            }
        }
    }

    /**
     * Builds the success bean with business type 6 and the returned status, order id and number.
     * It also fills in the segment, passenger names and count from the submit info.
     */
    override fun submitOrderSuccess(saveResult: SaveOrderResult?) {
        val successBean=BookSuccessBean(6)
        successBean.displayStatusName=saveResult?.displayStatusName
        successBean.setOrderIds(arrayListOf(saveResult?.orderID))
        successBean.orderNumber=saveResult?.orderNo
        successBean.segment = flightSubmitInfo?.segmentList
        successBean.passenger = StrUtil.join(",", flightSubmitInfo?.nameList)
        // Falls back to 1 passenger when the passenger list is null.
        val count = if (null != flightSubmitInfo?.passengers) flightSubmitInfo?.passengers?.size else 1
        successBean.passengerCount = count ?: 1
        successBean.isVetting = canVetting
        successBean.travelType = flightSubmitInfo?.travelType ?: 0
        // The single order id comes from a one-element list. Payment is opened only when that
        // holds and isNeedPay is true; otherwise the success screen gets the bean as JSON.
        if (successBean.orderIds.size == 1 && isNeedPay) { ARouterCenter.toUnitSDKPay(successBean.businessType,successBean.orderID,JSONTools.objectToJson(successBean)) }
        else { ARouterCenter.toUnitBookRecommendSuccess(JSONTools.objectToJson(successBean)) }
        // Clears the activity stack back to home before this screen finishes.
        ActyCollector.getInstance().removeActivityToHome(context)
        finish()
    }


    /**
     * A null result is ignored, so no dialog appears.
     */
    override fun getFlightTravelStandardSuccess(travelRank: TravelRankResult?) {
        if (null != travelRank) {
            TravelRankDialog(context, travelRank).build(1)
        }
    }

}
