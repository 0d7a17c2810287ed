/*
 * Shows a read-only confirmation of a flight refund request and submits it. initData reads three
 * intent extras: the display bean, the save-request parameters and the attachment list. It then
 * builds the original-order segment views, the price panel, the passenger and contact lists, the
 * refund type and reason, the authorization code, approval information, attachments and extension
 * fields. The bottom next-step button asks for confirmation, and only a confirmed dialog calls
 * submitRefundOrder. That method adds the attachments to the parameters, posts them as JSON and,
 * on success, leaves for the order list.
 */
package com.module.unit.melvelin.business.flight

import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.base.app.core.api.NetHelper
import com.base.app.core.model.entity.flight.FlightCabinRuleEntity
import com.base.app.core.model.entity.flight.FlightOrderSegmentsEntity
import com.base.app.core.model.entity.flight.FlightOriginOrderSegmentEntity
import com.base.app.core.model.entity.flight.FlightRefundPassengerEntity
import com.base.app.core.model.entity.flight.FlightRefundSubmitBean
import com.base.app.core.model.entity.order.PriceDetailsEntity
import com.base.app.core.model.entity.other.FileEntity
import com.base.app.core.model.entity.user.OrderPassengerDetailsBean
import com.base.app.core.model.params.flight.FlightSaveRefundParams
import com.base.app.core.util.HsUtil
import com.base.app.core.util.HsViewBuild
import com.base.hs.configlayer.arouter.OrderCenter
import com.base.hs.net.HSThrowable
import com.base.hs.net.base.BaseObserver
import com.base.hs.net.base.BaseResp
import com.base.hs.net.util.RxUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.custom.util.ClickDelayUtils
import com.custom.util.ResUtils
import com.custom.util.StrUtil
import com.custom.widget.cel.CellSmallText
import com.lib.app.core.base.activity.BaseActy
import com.lib.app.core.base.app.ActyCollector
import com.lib.app.core.tool.CodeUtil
import com.lib.app.core.tool.EventUtils
import com.lib.app.core.tool.IntentHelper
import com.lib.app.core.tool.JSONTools
import com.lib.app.core.tool.SPUtil
import com.lib.app.core.tool.ToastUtils
import com.lib.app.core.widget.AlertDialog
import com.module.unit.common.widget.approval.ApprovalProcessDialog
import com.module.unit.melvelin.R
import com.module.unit.melvelin.arouter.RouterCenter
import com.module.unit.melvelin.business.adapter.ContactAdapter
import com.module.unit.melvelin.databinding.ActyFlightRefundSubmitBinding
import com.module.unit.melvelin.dialog.flight.FlightCabinRuleDialog
import com.module.unit.melvelin.util.view.FlightViewBuild
import com.base.app.core.R as CoreR

/**
 * 机票退票提交页面
 */
class FlightRefundSubmitActivity : BaseActy<ActyFlightRefundSubmitBinding>(R.layout.acty_flight_refund_submit), View.OnClickListener {

    /**
     * Bound by id rather than through binding; it is only touched when contactAdapter is first
     * created.
     */
    private val rvContact by bindView<RecyclerView>(R.id.rv_contact)

    /**
     * Display data for the whole page; when it is missing initData finishes at once, and the later
     * non-null assertions rely on that early return.
     */
    private var refundSubmitInfo: FlightRefundSubmitBean? = null
    /**
     * Request payload sent by submitRefundOrder; attachments are added to it just before
     * serialization.
     */
    private var saveRefundParams: FlightSaveRefundParams? = null
    /**
     * Attachments handed in from the previous page; initData defaults them to an empty list and
     * they go to both the attachment widget and the request.
     */
    private var uploadImgList: MutableList<FileEntity>? = null
    /**
     * Created lazily on the first setNewData in initData, and that first access also attaches it
     * to rvPassenger, so the RecyclerView is set up once, when data arrives.
     */
    private val passengerAdapter by lazy {
        PassengerRefundAdapter(ArrayList()).apply passengerScope@{
            // Opens passenger details with request code 12; taps are ignored when they are fast
            // double clicks, when the position has no item or before refundSubmitInfo is loaded.
            setOnItemClickListener { _, _, position ->
                if (ClickDelayUtils.isFastDoubleClick()) return@setOnItemClickListener
                val item = getItem(position)
                if (item == null || refundSubmitInfo == null) return@setOnItemClickListener
                OrderPassengerDetailsBean(item, refundSubmitInfo?.displayConfig).run {
                    RouterCenter.toOrderPassengerDetails(this@FlightRefundSubmitActivity, 12, this)
                }
            }
            binding.rvPassenger.apply {
                layoutManager = LinearLayoutManager(context)
                isNestedScrollingEnabled = false
                // The labelled this is needed because inside the inner apply the plain this is the
                // RecyclerView, not the adapter.
                adapter = this@passengerScope
            }
        }
    }
    /**
     * Same lazy pattern as passengerAdapter: the first setNewData attaches the adapter to
     * rvContact.
     */
    private val contactAdapter by lazy {
        ContactAdapter(ArrayList()).apply contactScope@{
            rvContact.apply {
                val manager = LinearLayoutManager(context)
                layoutManager = manager
                isNestedScrollingEnabled = false
                adapter = this@contactScope
            }
        }
    }

    override fun createBinding() = ActyFlightRefundSubmitBinding.inflate(layoutInflater)

    override fun initEvent() {
        super.initEvent()
        binding.cellSmallVetting.setOnClickListener(this)
        // The details panel is given the next-step bar and arrow icon so it can expand and
        // collapse relative to them.
        binding.bottomPriceDetails.setBottomDetailsView(binding.bottomPriceNextStep)
        binding.bottomPriceDetails.setIvBottomDetails(binding.ivExtendLeft)
        binding.bottomPriceNextStep.setCurrencySymbol(SPUtil.getCurrencySymbol())
        binding.bottomPriceNextStep.setNextStepListener {
            // The panel is collapsed before the dialog so the dialog is not shown over an open
            // price list.
            binding.bottomPriceDetails.hideDetails(true)
            //确认退票弹窗
            AlertDialog(context, CoreR.string.WhetherToConfirmTheRefund).apply {
                setListener { submitRefundOrder() }
                build()
            }
        }
    }

    override fun initData() {
        // Extra keys must match what the launching page puts in; missing extras give null, or an
        // empty list for attachments.
        refundSubmitInfo = IntentHelper.getJsonExtra(intent, "flightRefundSubmitInfo", FlightRefundSubmitBean::class.java, null)
        saveRefundParams = IntentHelper.getJsonExtra(intent, "orderRefundParams", FlightSaveRefundParams::class.java, null)
        uploadImgList = IntentHelper.getSerializableExtra(intent, "uploadAttachFile", ArrayList())
        if (refundSubmitInfo == null) {
            finish()
            return
        }
        binding.topBarContainer.title = HsUtil.getTravelTitle(refundSubmitInfo!!.travelType, ResUtils.getStr(CoreR.string.FlightRefundOrderConfirm))
        binding.llFlightContainer.removeAllViews()
        // One container view per original order, each listing that order's segments.
        if (refundSubmitInfo?.originOrders != null && refundSubmitInfo!!.originOrders.size > 0) {
            for (segment in refundSubmitInfo!!.originOrders) {
                binding.llFlightContainer.addView(buildSegmentView(segment))
            }
        }
        displayPriceDetails()

        passengerAdapter.setNewData(refundSubmitInfo!!.passengers)
        contactAdapter.setNewData(refundSubmitInfo!!.contacts)
        binding.llBaseInfoContainer.visibility = View.VISIBLE
        binding.cellSmallRefundType.visibility = View.VISIBLE
        // A refundType of 0 selects the voluntary texts; any other value selects the involuntary
        // title and description.
        binding.cellSmallRefundType.title = ResUtils.getStr(if (refundSubmitInfo?.refundType == 0) CoreR.string.VoluntaryRefund else CoreR.string.InvoluntaryRefund)
        binding.cellSmallRefundType.value = ResUtils.getStr(if (refundSubmitInfo?.refundType == 0) CoreR.string.ChargeByAirlineRefundRules else CoreR.string.FlightCancellationDelayForMoreThan)
        binding.cellSmallRefundReason.visibility = if (refundSubmitInfo?.isDisplayRefundReason == true) View.VISIBLE else View.GONE
        binding.cellSmallRefundReason.value = refundSubmitInfo!!.refundReason
        if (refundSubmitInfo?.isDisplayAuthorizationCode == true) {
            binding.customApplyCode.visibility = View.VISIBLE
            binding.customApplyCode.textNoEditing()
            binding.customApplyCode.setApplyCode(refundSubmitInfo?.authorizationCode)
            binding.customApplyCode.addAuthBrief(refundSubmitInfo?.authBrief)
        } else {
            binding.customApplyCode.visibility = View.GONE
        }

        //审批信息
        val vetting = refundSubmitInfo?.isNeedVetting == true
        binding.cellSmallVetting.value = ResUtils.getStr(if (vetting) CoreR.string.ApprovalInformation else CoreR.string.NoApprovalRequired)
        // In Chinese with approval needed, the value text is hidden but keeps its space, leaving
        // the arrow; otherwise the text shows.
        binding.cellSmallVetting.setValueVisibility(if (SPUtil.isLanguageCH() && vetting) View.INVISIBLE else View.VISIBLE)
        // The arrow doubles as the switch for onClick: the approval dialog opens only while it is
        // displayed.
        binding.cellSmallVetting.setShowRightImg(vetting)
        // The approval row appears only for travelType 0, whatever vetting says.
        binding.cellSmallVetting.visibility = if (refundSubmitInfo?.travelType == 0) View.VISIBLE else View.GONE
        //附件
        binding.customAttachFileSelect.init(context, 12, uploadImgList)
        binding.customAttachFileSelect.setUploadAttachFileTitle(refundSubmitInfo?.uploadAttachFileTitle)
        // The attachment section is hidden when no files were passed in.
        binding.customAttachFileSelect.visibility = if (uploadImgList == null || uploadImgList!!.size <= 0) View.GONE else View.VISIBLE

        //扩展字段
        binding.llExtendFieldContainer.removeAllViews()
        if (refundSubmitInfo != null) {
            // Each extension field setting adds one display cell; its value is looked up by the
            // setting's type, and a null result becomes an empty string.
            if (refundSubmitInfo!!.extendFieldSettingsList.size > 0) {
                for (settingsEntity in refundSubmitInfo!!.extendFieldSettingsList) {
                    val cellSmallText = CellSmallText(context)
                    cellSmallText.setLineTop(true)
                    cellSmallText.setTitle(settingsEntity.extendFieldName)
                    val filed: String? = refundSubmitInfo?.getExtendField(settingsEntity.type) ?: ""
                    cellSmallText.value = filed
                    binding.llExtendFieldContainer.addView(cellSmallText)
                }
            }
        }

        // The same button text choice as the vetting row: approval needed means submit for
        // approval, otherwise submit the refund.
        if (vetting)
            binding.bottomPriceNextStep.setButton(ResUtils.getStr(CoreR.string.SubmitVetting))
        else
            binding.bottomPriceNextStep.setButton(ResUtils.getStr(CoreR.string.SubmittedRefund))
    }

    private fun buildSegmentView(orderSegment: FlightOriginOrderSegmentEntity): View {
        val view = LayoutInflater.from(context)
            .inflate(R.layout.layout_flight_info_refund_container, null)
        val tvTitle = view.findViewById<TextView>(R.id.tv_title)
        val tvToOrder = view.findViewById<TextView>(R.id.tv_to_order)
        val llSegmentContainer = view.findViewById<LinearLayout>(R.id.ll_segment_container)
        tvTitle.text = StrUtil.splicing(CoreR.string.OrderNumber, orderSegment.orderNo)
        llSegmentContainer.removeAllViews()

        val formBackTrip = orderSegment.isBackTrip
        // True only for a non-return order with more than one segment; it and the running index
        // decide each segment's route title.
        val trans = !formBackTrip && orderSegment.segments != null && orderSegment.segments.size > 1
        llSegmentContainer.removeAllViews()
        if (orderSegment.segments != null && orderSegment.segments.size > 0) {
            var index = 0
            for (segment in orderSegment.segments) {
                // Pre-increment numbers segments from 1; with two segments the indices are 1 and
                // 2, and only the second shows the top divider in buildFlightView.
                llSegmentContainer.addView(buildFlightView(++index, segment, HsUtil.getRouteName(formBackTrip, trans, index)))
            }
        }

        // Debounced jump to the order details of this original order, using type 1 and its order
        // number.
        tvToOrder.setOnClickListener {
            ClickDelayUtils.isFastDoubleClick {
                OrderCenter.HSU.toOrderDetails(1, orderSegment.orderNo)
            }
        }
        return view
    }

    private fun buildFlightView(index: Int, item: FlightOrderSegmentsEntity, tripTitle: String): View {
        val view = LayoutInflater.from(context)
            .inflate(R.layout.layout_flight_info_refund, null)
        // The divider separates consecutive segments, so the first segment (index 1) has none.
        view.findViewById<View>(R.id.v_top_line).visibility = if (index > 1) View.VISIBLE else View.GONE
        val tripTv = view.findViewById<TextView>(R.id.tv_trip)
        val dateInfoTv = view.findViewById<TextView>(R.id.tv_date_info)
        tripTv.text = tripTitle
        dateInfoTv.text = item.routeTitle
        val baseContainer = view.findViewById<LinearLayout>(R.id.ll_flight_base_contianer)
        FlightViewBuild.initFlightInfoBase(this, baseContainer, false, item)
        val bottomContainer = view.findViewById<LinearLayout>(R.id.ll_flight_bottom_contianer)
        // The bottom row's callback opens the cabin rule dialog, built from the segment's
        // cabinRule with its rule set as the unusual-cabin rule.
        FlightViewBuild.initflightBottom(bottomContainer, item, item.isChildren, item.isBaby) {
            val cabinRuleEntity = FlightCabinRuleEntity(item.cabinRule)
            cabinRuleEntity.setUnNormalCabinRule(item.rule)
            FlightCabinRuleDialog(context, true, cabinRuleEntity).build()
        }

        return view
    }

    override fun onClick(view: View) {
        if (view.id == R.id.cell_small_vetting) {
            // The arrow is shown only when approval is needed, so this opens the approval process
            // list only in that case.
            if (binding.cellSmallVetting.isDisplayRightArrow)
                ApprovalProcessDialog(context, refundSubmitInfo!!.vettingProcessList).build(ResUtils.getStr(CoreR.string.Passenger))
        }
    }


    /**
     * 显示价格明细
     */
    private fun displayPriceDetails() {
        val containerView: LinearLayout = binding.bottomPriceDetails.getShowContainer()
        containerView.removeAllViews()
        // The title view comes first; then each charge gets a row, and rows after the first pass
        // true, e.g. for three charges the flags are false, true, true.
        containerView.addView(HsViewBuild.buildPriceTitleView(context, ""))
        for (i in 0 until refundSubmitInfo!!.chargeList.size) {
            val detailsEntity: PriceDetailsEntity = refundSubmitInfo!!.chargeList.get(i)
            containerView.addView(HsViewBuild.buildPriceShowView(context, detailsEntity, i > 0))
        }
        // The height is recalculated after the children change so the expandable panel fits the
        // new row count.
        binding.bottomPriceDetails.reSetHeight()
    }

    /**
     * Returning false keeps the back press from closing the page directly; it finishes only if the
     * user confirms leaving.
     */
    override fun isFinishOnBackPressed(): Boolean {
        //退出申请
        AlertDialog(context, CoreR.string.YourOrderHasNotBeenCompletedOut).apply {
            setListener { finish() }
            build()
        }
        return false
    }

    private fun submitRefundOrder() {
        showLoading()
        // The current uploadImgList is written into the parameters on every attempt, so a retry
        // after failure sends the same list again.
        saveRefundParams?.setRefundAttachFiles(uploadImgList)
        val requestBody = HsUtil.getRequestBody(JSONTools.objectToJson(saveRefundParams))
        addSubscribe(NetHelper.getInstance().api().saveFlightRefundOrder(requestBody)
            .compose(RxUtils.rxSchedulerHelper())
            .subscribeWith(object : BaseObserver<Any?>() {
                // Success hides loading, opens the order list, clears the activity stack back to
                // home, records the event and finishes this page.
                override fun onSuccess(data: BaseResp<Any?>) {
                    hideLoading()
                    ToastUtils.showShort(CoreR.string.SubmitSucceed)

                    OrderCenter.HSU.toOrderList(12)
                    ActyCollector.getInstance().removeActivityToHome(context)
                    EventUtils.clickEvent(context, "FlightRefundOrder")
                    finish()

                }

                // Failure only hides loading and shows the error text; the page stays open so the
                // user can press submit again.
                override fun onFailure(e: HSThrowable, isNetWorkError: Boolean) {
                    hideLoading()
                    ToastUtils.showShort(e.message)
                }
            }))
    }

    private class PassengerRefundAdapter(data: MutableList<FlightRefundPassengerEntity>
    ) : BaseQuickAdapter<FlightRefundPassengerEntity, BaseViewHolder>(R.layout.adapter_passenger_item, data) {
        /**
         * Each passenger row shows name, credential and a masked phone number, while fixed flags
         * handle the rows unrelated to refunds. The credential and phone rows depend on whether
         * credentialName or mobile is non-empty, and the divider depends on the row position being
         * greater than 0.
         */
        override fun convert(helper: BaseViewHolder, item: FlightRefundPassengerEntity) {
            helper.setText(R.id.tv_name, item.name)
                .setGone(R.id.fl_children, false)
                .setGone(R.id.fl_baby, false)
                .setGone(R.id.tv_seat_info, false)
                .setGone(R.id.ll_ticket_status, false)
                .setText(R.id.tv_credential_name, item.credentialName)
                .setText(R.id.tv_credential_no, item.credentialNo)
                .setGone(R.id.flex_credential_info, StrUtil.isNotEmpty(item.credentialName))
                .setText(R.id.tv_phone, CodeUtil.phoneMaskCode(item.mobileCountryCode, item.mobile))
                .setGone(R.id.ll_phone, StrUtil.isNotEmpty(item.mobile))
                .setGone(R.id.ll_ticket_no, false)
                .setGone(R.id.tv_driver_contact, false)
                .setGone(R.id.ll_electronic_policy, false)
                .setGone(R.id.flex_insurances, false)
                .setGone(R.id.v_line, helper.layoutPosition > 0)
        }
    }

    override fun isStatusBarEnabled(): Boolean  = true

    override fun onPauseHideLoading(): Boolean  = false
}
