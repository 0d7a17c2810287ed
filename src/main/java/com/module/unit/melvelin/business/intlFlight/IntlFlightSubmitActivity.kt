/*
 * Shows the confirmation page for an international flight booking or reschedule and submits the
 * order. initData reads the order params, the display bean and the attachment list from intent
 * extras. It finishes at once if either JSON extra is missing; otherwise it fills every section
 * from the bean and derives canVetting and isNeedPay. Those two flags later choose the button
 * label, the confirm prompt and where submitOrderSuccess navigates. The next-step listener sends
 * orderParams with the attachments to the presenter, which answers through submitOrderSuccess,
 * getFlightTravelStandardSuccess and showFlightCabinRule to open dialogs or leave the page.
 */
package com.module.unit.melvelin.business.intlFlight

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.base.app.core.model.entity.flight.FlightPassengerEntity
import com.base.app.core.model.entity.flight.domestic.FlightPassengerEntity as DomesticPassengerEntity
import com.base.app.core.model.entity.flight.FlightSaveResult
import com.base.app.core.model.entity.intlFlight.FareInfoEntity
import com.base.app.core.model.entity.intlFlight.IntlFlightCabinRuleEntity
import com.base.app.core.model.entity.intlFlight.IntlFlightSubmitBean
import com.base.app.core.model.entity.intlFlight.QueryIntlSegmentBean
import com.base.app.core.model.entity.order.BookSuccessBean
import com.base.app.core.model.entity.other.FileEntity
import com.base.app.core.model.entity.rank.TravelRankResult
import com.base.app.core.model.entity.user.OrderPassengerDetailsBean
import com.base.app.core.model.params.intlflight.IntlFlightOrderParams
import com.base.app.core.util.HsUtil
import com.base.app.core.util.HsViewBuild
import com.base.hs.configlayer.arouter.ARouterCenter
import com.custom.util.ClickDelayUtils
import com.custom.util.ResUtils
import com.custom.util.StrUtil
import com.custom.widget.cel.CellSmallText
import com.lib.app.core.base.activity.BaseMvpActy
import com.lib.app.core.base.app.ActyCollector
import com.lib.app.core.event.MessageEvent
import com.lib.app.core.tool.EventUtils
import com.lib.app.core.tool.IntentHelper
import com.lib.app.core.tool.JSONTools
import com.lib.app.core.tool.SPUtil
import com.lib.app.core.tool.event.XEventBus
import com.lib.app.core.widget.AlertDialog
import com.module.unit.common.widget.approval.ApprovalProcessDialog
import com.module.unit.common.widget.dialog.TravelRankDialog
import com.module.unit.melvelin.R
import com.module.unit.melvelin.arouter.RouterCenter
import com.module.unit.melvelin.business.adapter.ContactAdapter
import com.module.unit.melvelin.business.home.enquiry.SuccessRecommendActy
import com.module.unit.melvelin.business.flight.adapter.PassengerAdapter
import com.module.unit.melvelin.databinding.ActyIntlFlightSubmitBinding
import com.module.unit.melvelin.dialog.flight.SegmentLegDialog
import com.module.unit.melvelin.dialog.flight.SignLaggagePriceDialog
import com.module.unit.melvelin.mvp.contract.intlFlight.IntlFlightSubmitContract
import com.module.unit.melvelin.mvp.presenter.intlFlight.IntlFlightSubmitPresenter
import com.module.unit.melvelin.util.view.IntlFlightViewBuild
import com.base.app.core.R as CoreR

/**
 * Acts as the contract's View for the presenter's results, and as the click listener for the four
 * views registered in initEvent.
 */
class IntlFlightSubmitActivity : BaseMvpActy<ActyIntlFlightSubmitBinding, IntlFlightSubmitPresenter>(R.layout.acty_intl_flight_submit), IntlFlightSubmitContract.View, View.OnClickListener {
    /**
     * Display data for the whole page; null until initData parses it, and initData finishes the
     * activity when it stays null.
     */
    private var flightSubmitInfo: IntlFlightSubmitBean? = null
    /**
     * The payload handed to submitOrder; its attachment files are filled in only when the user
     * confirms submission.
     */
    private var orderParams: IntlFlightOrderParams? = null
    /**
     * Attachments from the "uploadAttachFile" extra, defaulting to an empty list; shown in the
     * attachment widget and copied into orderParams on submit.
     */
    private var uploadImgList: List<FileEntity>? = null
    /**
     * Set once in initData; picks the pay label on the button, the submitAlert text and the
     * payment route after a successful save.
     */
    private var isNeedPay = false
    /**
     * True only when the bean carries a non-empty vettingProcessList; it drives the vetting cell,
     * the button label and the success bean.
     */
    private var canVetting = false

    /**
     * These three views are found by id rather than through binding, and are used by the lazy
     * adapter initializers below.
     */
    val rvContact: RecyclerView by bindView(R.id.rv_contact)
    val tvPassengerTitle: TextView by bindView(R.id.tv_passenger_title)
    val rvPassenger: RecyclerView by bindView(R.id.rv_passenger)

    /**
     * Registers this activity as click listener for the rank icon, vetting cell, flight block and
     * luggage-policy text, which onClick tells apart by view id. It also hides the base info block
     * and the different-airport notice, both of which initData sets again from the bean.
     */
    override fun initEvent() {
        super.initEvent()
        binding!!.ivRankNotice.setOnClickListener(this)
        binding!!.cellSmallVetting.setOnClickListener(this)
        binding!!.llFlightContainer.setOnClickListener(this)
        binding!!.tvSignLuggagePolicy.setOnClickListener(this)
        binding!!.llBaseInfoContainer.visibility = View.GONE
        binding!!.tvDifferentAirport.visibility = View.GONE

        // 提交
        binding!!.bottomPriceDetails.setBottomDetailsView(binding!!.bottomPriceNextStep)
        binding!!.bottomPriceNextStep.setCurrencySymbol(SPUtil.getCurrencySymbol())
        binding!!.bottomPriceNextStep.setNextStepListener {
            // This runs before the null check, so the details panel is toggled even when no submit
            // info is loaded.
            binding!!.bottomPriceDetails.toggleDetails(true)
            if (flightSubmitInfo == null) return@setNextStepListener
            // Nothing is sent until the user confirms the alert; the alert text depends on whether
            // payment is required.
            AlertDialog(context as Activity, HsUtil.submitAlert(isNeedPay)).setListener {
                // Attachments are attached here at confirm time, so orderParams sent to the
                // presenter always carries the current uploadImgList.
                if (orderParams != null) orderParams!!.setUploadAttachFiles(uploadImgList)
                mPresenter!!.submitOrder(orderParams)
            }.build()
        }
    }

    override fun createBinding(): ActyIntlFlightSubmitBinding {
        return ActyIntlFlightSubmitBinding.inflate(layoutInflater)
    }

    override fun createPresenter(): IntlFlightSubmitPresenter {
        return IntlFlightSubmitPresenter()
    }

    override fun initData() {
        // Both beans arrive as JSON strings and fall back to null when absent or unparsable by
        // IntentHelper.
        orderParams = IntentHelper.getJsonExtra(intent, "intlFlightOrderInfo", IntlFlightOrderParams::class.java, null)
        flightSubmitInfo = IntentHelper.getJsonExtra(intent, "intlFlightSubmitInfo", IntlFlightSubmitBean::class.java, null)
        uploadImgList = IntentHelper.getSerializableExtra(intent, "uploadAttachFile", ArrayList())
        // Without either bean nothing can be shown or submitted, so the page closes before any
        // view is filled.
        if (flightSubmitInfo == null || orderParams == null) {
            finish()
            return
        }
        // A list with two approval steps gives true; a null or empty list gives false.
        canVetting = flightSubmitInfo?.vettingProcessList != null && flightSubmitInfo?.vettingProcessList!!.size > 0
        // A missing total counts as 0.0, which makes isNeedPay false and shows 0 as the bottom
        // total.
        val totalPrice = if (flightSubmitInfo?.totalPrice != null) flightSubmitInfo?.totalPrice!! else 0.0
        // Example: total 1200.0, payType 2 and applicationFormType 0 gives true; the same with
        // applicationFormType 1, or with payType 1, gives false.
        isNeedPay = totalPrice > 0 && flightSubmitInfo?.payType == 2 && flightSubmitInfo?.applicationFormType != 1
        // 是否变更
        val isChange = flightSubmitInfo!!.isChange
        // UI
        val title = resources.getString(if (isChange) CoreR.string.FlightRescheduleOrderConfirm else CoreR.string.IntlFlightsOrderConfirmation)
        // The base title is the reschedule or the booking confirmation string, decorated by HsUtil
        // according to travelType.
        binding!!.topBarContainer.setTitle(HsUtil.getTravelTitle(flightSubmitInfo!!.travelType, title))
        // 航程
        binding!!.llFlightRoute.removeAllViews()
        // One view per queried segment; the last flag is true only for the final index, e.g. index
        // 1 of two segments.
        if(flightSubmitInfo!!.intlFlightQuery!=null){
            flightSubmitInfo!!.intlFlightQuery.querySegmentList.forEachIndexed { index: Int, segment: QueryIntlSegmentBean ->
                binding!!.llFlightRoute.addView(IntlFlightViewBuild.buildSegmentView(context, flightSubmitInfo!!.intlFlightQuery.segmentType, segment, null, index == flightSubmitInfo!!.intlFlightQuery.querySegmentList.size - 1))
            }
        }


        // 跨航站楼
        binding!!.tvDifferentAirport.visibility = if(flightSubmitInfo!!.intlFlightQuery != null && flightSubmitInfo!!.intlFlightQuery.isDifferentAirport) View.VISIBLE else View.GONE

        // 价格
        if(flightSubmitInfo!!.intlFlightQuery?.farePrce != null){
            // The fare and tax rows are set only when the query carries farePrce; otherwise they
            // keep whatever the layout shows.
            val farePrce = flightSubmitInfo!!.intlFlightQuery.farePrce
            binding!!.tvFlightPrice.text = HsUtil.showPriceToStr(farePrce.avgPrice)
            binding!!.tvTaxPrice.text = HsUtil.showPriceToStr(farePrce.avgTax)
        }
        // First access to each lazy adapter runs its initializer, which also configures its
        // RecyclerView before the data is set.
        passengerAdapter.setNewData(flightSubmitInfo!!.passengers)
        contactAdapter.setNewData(flightSubmitInfo!!.contacts)

        // 价格构成明细
        displayPriceDetails()

        // 差标信息
        binding!!.llBaseInfoContainer.visibility =
            if (flightSubmitInfo!!.travelType != 0 && !isChange) View.GONE else View.VISIBLE
        // 改签信息
        binding!!.cellSmallChangeType.visibility = if (isChange) View.VISIBLE else View.GONE
        // The bottom divider of the change-type cell is drawn only for travelType 0.
        binding!!.cellSmallChangeType.setLineBottom(flightSubmitInfo!!.travelType == 0)
        // changeType 0 is shown as voluntary with airline-rule charges; any other value is shown
        // as involuntary.
        binding!!.cellSmallChangeType.setTitle(
            if (flightSubmitInfo!!.changeType == 0)
                resources.getString(CoreR.string.VoluntaryReschedule) else resources.getString(CoreR.string.InvoluntaryReschedule)
        )
        binding!!.cellSmallChangeType.setValue(
            if (flightSubmitInfo!!.changeType == 0)
                resources.getString(CoreR.string.ChargeByAirlineRefundRules) else resources.getString(CoreR.string.FlightCancellationDelayForMoreThan)
        )
        // The reason cell is visible only for a reschedule whose bean asks for it, though its
        // value is always set.
        binding!!.cellSmallChangeReason.visibility = if (isChange && flightSubmitInfo!!.isDisplayChangeReason) View.VISIBLE else View.GONE
        binding!!.cellSmallChangeReason.setValue(flightSubmitInfo!!.changeReason)
        // 自定义字段
        if (flightSubmitInfo!!.isDisplayCustomItem) {
            binding!!.cellSmallCustomItem.visibility = View.VISIBLE
            binding!!.cellSmallCustomItem.setTitle(flightSubmitInfo!!.customItemTitle)
            binding!!.cellSmallCustomItem.setValue(flightSubmitInfo!!.customItemName)
        } else {
            binding!!.cellSmallCustomItem.visibility = View.GONE
        }
        // 目的
        if (flightSubmitInfo!!.isDisplayPurpose) {
            binding!!.cellSmallPurpose.visibility = View.VISIBLE
            binding!!.cellSmallPurpose.setValue(flightSubmitInfo!!.purpose)
        } else {
            binding!!.cellSmallPurpose.visibility = View.GONE
        }
        // 授权码
        if (flightSubmitInfo!!.isDisplayAuthorizationCode) {
            binding!!.customApplyCode.visibility = View.VISIBLE
            // The authorization code is displayed with editing turned off, together with its
            // brief.
            binding!!.customApplyCode.textNoEditing()
            binding!!.customApplyCode.setApplyCode(flightSubmitInfo!!.authorizationCode)
            binding!!.customApplyCode.addAuthBrief(flightSubmitInfo!!.authBrief)
        } else {
            binding!!.customApplyCode.visibility = View.GONE
        }
        // 支付方式
        binding!!.cellSmallPay.visibility = if (flightSubmitInfo!!.travelType == 0) View.VISIBLE else View.GONE
        // Both the pay and the vetting cells are visible only when travelType is 0.
        binding!!.cellSmallPay.setValue(HsUtil.getPayType(flightSubmitInfo!!.payType))
        binding!!.cellSmallVetting.visibility = if (flightSubmitInfo!!.travelType == 0) View.VISIBLE else View.GONE
        binding!!.cellSmallVetting.setValue(resources.getString(if (canVetting) CoreR.string.ApprovalInformation else CoreR.string.NoApprovalRequired))
        // When the language is Chinese and vetting applies, the value text becomes invisible while
        // the cell keeps its arrow.
        binding!!.cellSmallVetting.setValueVisibility(if (SPUtil.isLanguageCH() && canVetting) View.INVISIBLE else View.VISIBLE)
        // The arrow doubles as the gate in onClick: the approval dialog opens only while it is
        // visible, i.e. when canVetting is true.
        binding!!.cellSmallVetting.setShowRightImg(canVetting)
        // Label priority is payment first, then vetting, then plain submit; e.g. a payable order
        // needing approval still shows the pay label with its price.
        if (isNeedPay) {
            binding!!.bottomPriceNextStep.setButton(ResUtils.getStrX(CoreR.string.GoToPay_x, HsUtil.showPriceToStr(totalPrice)))
        } else if (canVetting) {
            binding!!.bottomPriceNextStep.setButton(ResUtils.getStr(CoreR.string.SubmitVetting))
        } else {
            binding!!.bottomPriceNextStep.setButton(ResUtils.getStr(CoreR.string.SubmitOrder))
        }
        // The bottom bar total is the same value used for isNeedPay, formatted by StrUtil.
        binding!!.bottomPriceNextStep.setTotalPrice(StrUtil.doubleToStr(totalPrice))
        // 显示风控原因
        binding!!.llReasonCodeContainer.visibility = if (StrUtil.isNotEmpty(flightSubmitInfo!!.violationRankReason)) View.VISIBLE else View.GONE
        binding!!.tvReasonCode.text = flightSubmitInfo!!.violationRankReason
        // 附件上传
        binding!!.customAttachFileSelect.init(this, 16, uploadImgList?.toMutableList())
        // 附件上传-标题
        binding!!.customAttachFileSelect.setUploadAttachFileTitle(flightSubmitInfo!!.uploadAttachFileTitle)
        // The attachment widget stays hidden when the list is null or empty, even though it is
        // initialised either way.
        binding!!.customAttachFileSelect.visibility = if (uploadImgList == null || uploadImgList?.size == 0) View.GONE else View.VISIBLE
        // 扩展字段
        binding!!.llExtendFieldContainer.removeAllViews()
        // One read-only cell per extend-field setting, titled by its name, with its value looked
        // up on the bean by the setting's type.
        if (flightSubmitInfo!!.extendFieldSettingsList != null && flightSubmitInfo!!.extendFieldSettingsList.size > 0) {
            for (extendField in flightSubmitInfo!!.extendFieldSettingsList) {
                val newExtendField = CellSmallText(context)
                newExtendField.setLineBottom(true)
                newExtendField.setTitle(extendField.extendFieldName)
                newExtendField.setValue(flightSubmitInfo!!.getExtendField(extendField.type))
                binding!!.llExtendFieldContainer.addView(newExtendField)
            }
        }
    }

    override fun isStatusBarEnabled(): Boolean {
        return true
    }

    /**
     * Built on first use in initData. A child click opens the passenger details page, with double
     * clicks and missing data ignored.
     */
    private val passengerAdapter: PassengerAdapter by lazy {
        val adapter = PassengerAdapter(ArrayList())
        adapter.setOnItemChildClickListener { itemAdapter, _, position ->
            if (ClickDelayUtils.isFastDoubleClick()) return@setOnItemChildClickListener
            val passenger = itemAdapter.getItem(position) as FlightPassengerEntity?
            if (passenger == null || flightSubmitInfo == null) return@setOnItemChildClickListener
            // The passenger is converted to the domestic entity type by a JSON round trip, since
            // the details bean takes that type.
            val passengerDetailsBean = OrderPassengerDetailsBean(JSONTools.jsonToBean(JSONTools.objectToJson(passenger), DomesticPassengerEntity::class.java), flightSubmitInfo!!.displayConfig)
            // 19：改签订单乘客，6：预订订单乘客
            RouterCenter.toOrderPassengerDetails(
                context as Activity, if (flightSubmitInfo!!.isChange) 19 else 6, passengerDetailsBean)
        }
        // The title and list setup happen inside the lazy block, so they run once, when the
        // adapter is first needed.
        tvPassengerTitle.text = ResUtils.getStr(CoreR.string.PassengerFlight)
        rvPassenger.layoutManager = LinearLayoutManager(context)
        rvPassenger.isNestedScrollingEnabled = false
        rvPassenger.adapter = adapter
        adapter
    }

    /**
     * Same lazy pattern as the passenger list, without click handling.
     */
    private val contactAdapter: ContactAdapter by lazy {
        val adapter = ContactAdapter(ArrayList())
        rvContact.layoutManager = LinearLayoutManager(context)
        rvContact.isNestedScrollingEnabled = false
        rvContact.adapter = adapter
        adapter
    }

    /**
     * Rebuilds the price breakdown in the bottom details panel: for each group, one header row
     * from its priceDetails followed by one row per charge.
     */
    private fun displayPriceDetails() {
        binding!!.bottomPriceDetails.showContainer.removeAllViews()
        // The container is cleared first, so old rows never remain. With no priceGroup the method
        // returns before refreshLayout.
        if (flightSubmitInfo?.priceGroup == null) return
        val priceGroups = flightSubmitInfo!!.priceGroup
        // Example: one group with two charges adds three rows; an empty list adds none but still
        // refreshes the layout.
        if (priceGroups != null && priceGroups.size > 0) {
            for (priceGroup in priceGroups) {
                binding!!.bottomPriceDetails.showContainer.addView(HsViewBuild.buildPriceShowView(context, priceGroup.priceDetails, true))
                for (i in priceGroup.chargeList.indices) {
                    val chargeItem = priceGroup.chargeList[i]
                    binding!!.bottomPriceDetails.showContainer.addView(HsViewBuild.buildPriceShowView(context, chargeItem, false))
                }
            }
        }
        binding!!.bottomPriceDetails.refreshLayout()
    }

    /**
     * Called by the presenter after the order is saved. With applicationFormType 1 and a
     * querySource other than 0 it only closes the page; otherwise it builds a success bean and
     * opens either payment or the success page.
     */
    override fun submitOrderSuccess(saveResult: FlightSaveResult?) {
        if(saveResult?.applicationFormType == 1 && flightSubmitInfo?.querySource != 0){
            closeActivity()
            return
        }
        val bookSuccessBean = BookSuccessBean(6)
        bookSuccessBean.displayStatusName = saveResult?.displayStatusName
        bookSuccessBean.orderIds = saveResult?.orderIdList
        bookSuccessBean.orderNumber = StrUtil.join(",", saveResult?.orderNoList)
        bookSuccessBean.segment = flightSubmitInfo?.segmentList
        bookSuccessBean.passenger = StrUtil.join(",", flightSubmitInfo?.nameList)
        // A missing passenger list is counted as one passenger.
        bookSuccessBean.passengerCount = flightSubmitInfo?.passengers?.size ?: 1
        bookSuccessBean.setVetting(canVetting)
        bookSuccessBean.travelType = flightSubmitInfo?.travelType ?: 0
        // orderQuantity falls back to 0 when the result has no orderResults.
        bookSuccessBean.orderQuantity = saveResult?.orderResults?.size ?: 0
        bookSuccessBean.isBookRecommend = true
        if (isNeedPay) {
            // The payment route gets the business type, a copy of the order ids and the whole
            // success bean as JSON.
            ARouterCenter.APP.toUnitSDKPay(bookSuccessBean.businessType, ArrayList(bookSuccessBean.orderIds), JSONTools.objectToJson(bookSuccessBean))
        } else {
            startActivity(Intent(this, SuccessRecommendActy::class.java).putExtra("bookSuccess", JSONTools.objectToJson(bookSuccessBean)))
        }
        // The next screen is started first, then this page and its stack are closed.
        closeActivity()
    }

    // 关闭提交页面的界面
    private fun closeActivity(){
        // Posts an empty MessageEvent, clears the activity stack back to home, logs the
        // "FlightOrder" click event and finishes this page.
        XEventBus.getDefault().post(MessageEvent())
        ActyCollector.getInstance().removeToHome(context)
        EventUtils.clickEvent(context, "FlightOrder")
        finish()
    }

    /**
     * A null result is ignored; otherwise the travel standard dialog is shown.
     */
    override fun getFlightTravelStandardSuccess(travelRank: TravelRankResult?) {
        if (travelRank == null) return
        // 展示机票差标
        TravelRankDialog(context as Activity, travelRank).build(1)
    }

    /**
     * Dispatches by view id: rank icon, luggage policy, flight block and vetting cell, each
     * guarded against missing data.
     */
    override fun onClick(v: View) {
        if (v.id == R.id.iv_rank_notice) {
            mPresenter!!.getFlightTravelStandard(flightSubmitInfo)
        } else if (v.id == R.id.tv_sign_luggage_policy) {
            // 查询舱位规则
            if (flightSubmitInfo == null || flightSubmitInfo!!.intlFlightQuery == null) return
            mPresenter!!.getFlightCabinRule(flightSubmitInfo?.intlFlightQuery)
        } else if (v.id == R.id.ll_flight_container) {
            if (flightSubmitInfo == null) return
            SegmentLegDialog(context as Activity?, flightSubmitInfo?.intlFlightQuery).build()
        } else if (v.id == R.id.cell_small_vetting && binding!!.cellSmallVetting.isRightArrowVisible()) {
            ApprovalProcessDialog(context as Activity, flightSubmitInfo?.vettingProcessList).build(resources.getString(CoreR.string.Passenger))
        }
    }

    override fun showFlightCabinRule(fareInfo: FareInfoEntity?, rule: IntlFlightCabinRuleEntity?) {
        if (rule == null || fareInfo == null) return
        // The free baggage value is copied from the fare onto the rule, because the dialog
        // receives only the rule.
        rule.freeBaggage = fareInfo.freeBaggage // 携带免费行李
        // 签注行李政策
        SignLaggagePriceDialog(context as Activity?, rule).build()
    }
}
