/*
 * Shows a read-only confirmation screen for an international flight refund and submits it. The
 * refund summary and the prepared save parameters arrive as JSON intent extras, and the attachment
 * list arrives as a serializable extra. initData fills the layout from the summary: segment cards,
 * price breakdown, passengers, contacts, refund type and reason, approval row, attachments and
 * extension fields. The bottom button asks for confirmation before submitRefundOrder posts the
 * parameters, with the attachments added to them. A success leaves the screen, and a failure shows
 * a toast and stays.
 */
package com.module.unit.melvelin.business.intlFlight

import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.base.app.core.api.NetHelper
import com.base.app.core.model.entity.flight.FlightRefundPassengerEntity
import com.base.app.core.model.entity.flight.refundChange.refund.FlightRefundPassengerEntity as RefundPassengerEntity
import com.base.app.core.model.entity.intlFlight.IntlFlightOriginOrderSegmentEntity
import com.base.app.core.model.entity.intlFlight.IntlFlightRefundSubmitBean
import com.base.app.core.model.entity.intlFlight.OrderLegEntity
import com.base.app.core.model.entity.other.FileEntity
import com.base.app.core.model.entity.user.OrderPassengerDetailsBean
import com.base.app.core.model.params.intlflight.IntlFlightSaveRefundParams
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
import com.module.unit.melvelin.databinding.ActyIntlFlightRefundSubmitBinding
import com.module.unit.melvelin.util.view.FlightViewBuild
import com.base.app.core.R as CoreR

class IntlFlightRefundSubmitActivity : BaseActy<ActyIntlFlightRefundSubmitBinding>(), View.OnClickListener {
    override fun isStatusBarEnabled(): Boolean {
        return true
    }

    override fun isHideLoadingOnPause(): Boolean {
        return false
    }

    /**
     * Decoded in initData; it stays null only when the extra is missing or unreadable, and in that
     * case the screen finishes at once.
     */
    private var refundSubmitInfo: IntlFlightRefundSubmitBean? = null
    private var saveRefundParams: IntlFlightSaveRefundParams? = null
    /**
     * Copied into the attachment widget for display and placed into saveRefundParams just before
     * the request is serialized.
     */
    private var uploadImgList: List<FileEntity>? = null
    private val rvContact by bindView<RecyclerView>(R.id.rv_contact)
    /**
     * The lazy block also attaches the adapter to rv_passenger, so it runs the first time initData
     * calls setNewData.
     */
    private val passengerAdapter by lazy {
        PassengerRefundAdapter(ArrayList()).apply {
            // The row's entity is turned into the refund package's passenger type of the same
            // simple name by a JSON round trip, so fields are matched by name. The result is
            // paired with the summary's displayConfig for the details page.
            setOnItemClickListener { _, _, position ->
                if (ClickDelayUtils.isFastDoubleClick()) return@setOnItemClickListener
                getItem(position)?.let {
                    refundSubmitInfo?.let { submitInfo ->
                        RouterCenter.toOrderPassengerDetails(this@IntlFlightRefundSubmitActivity.context, 16, OrderPassengerDetailsBean(JSONTools.jsonToBean(JSONTools.objectToJson(it), RefundPassengerEntity::class.java), submitInfo.displayConfig))
                    }
                }
            }
            binding.rvPassenger.run {
                layoutManager = LinearLayoutManager(context)
                isNestedScrollingEnabled = false
                adapter = this@apply
            }
        }
    }
    /**
     * Lazy, like passengerAdapter, so rv_contact gets its layout manager and adapter on first use.
     */
    private val contactAdapter by lazy {
        ContactAdapter(ArrayList()).apply {
            rvContact.run {
                layoutManager = LinearLayoutManager(context)
                isNestedScrollingEnabled = false
                adapter = this@apply
            }
        }
    }

    override fun createBinding(): ActyIntlFlightRefundSubmitBinding {
        return ActyIntlFlightRefundSubmitBinding.inflate(layoutInflater)
    }

    override fun initEvent() {
        super.initEvent()
        binding.cellSmallVetting.setOnClickListener(this)

        // Links the expandable price panel to the bottom bar and its arrow icon; the currency
        // symbol comes from stored preferences.
        binding.bottomPriceDetails.setBottomDetailsView(binding.bottomPriceNextStep)
        binding.bottomPriceDetails.setIvBottomDetails(binding.ivExtendLeft)
        binding.bottomPriceNextStep.setCurrencySymbol(SPUtil.getCurrencySymbol())
        // Expands the price details first, so the breakdown is visible behind the confirmation
        // dialog. Only the dialog's confirm listener calls submitRefundOrder.
        binding.bottomPriceNextStep.setNextStepListener { _ ->
            binding.bottomPriceDetails.toggleDetails(true)
            AlertDialog(context, CoreR.string.WhetherToConfirmTheRefund).setListener {
                submitRefundOrder()
            }.build()
        }
    }

    override fun initData() {
        refundSubmitInfo = IntentHelper.getJsonExtra<IntlFlightRefundSubmitBean>(intent, "flightRefundSubmitInfo", IntlFlightRefundSubmitBean::class.java, null)
        saveRefundParams = IntentHelper.getJsonExtra<IntlFlightSaveRefundParams>(intent, "orderRefundParams", IntlFlightSaveRefundParams::class.java, null)
        uploadImgList = IntentHelper.getSerializableExtra(intent, "uploadAttachFile", ArrayList<FileEntity>())

        // This early return is what keeps the later refundSubmitInfo!! uses in this method from
        // throwing.
        if (refundSubmitInfo == null) {
            finish()
            return
        }

        binding.topBarContainer.setTitle(HsUtil.getTravelTitle(refundSubmitInfo!!.travelType, resources.getString(CoreR.string.FlightRefundOrderConfirm)))
        //退票航司信息
        binding.llFlightContainer.removeAllViews()
        // Adds one card per original order; buildSegmentView adds that order's legs inside the
        // card.
        refundSubmitInfo?.originOrders?.let {
            if (it.size > 0) {
                it.forEach { item ->
                    binding.llFlightContainer.addView(buildSegmentView(item))
                }
            }
        }
        //退票价格明细
        displayPriceDetails()

        //退票乘机人
        passengerAdapter.setNewData(refundSubmitInfo!!.passengers)
        //退票联系人
        contactAdapter.setNewData(refundSubmitInfo!!.contacts)
        //退款信息
        binding.llBaseInfoContainer.visibility = View.VISIBLE
        binding.cellSmallRefundType.visibility = View.VISIBLE
        // Only refundType 0 counts as voluntary. Any other value, or null, shows the involuntary
        // title and the cancellation or delay text.
        binding.cellSmallRefundType.setTitle(resources.getString(if (refundSubmitInfo?.refundType == 0) CoreR.string.VoluntaryRefund else CoreR.string.InvoluntaryRefund))
        binding.cellSmallRefundType.setValue(
            resources.getString(if (refundSubmitInfo?.refundType == 0) CoreR.string.ChargeByAirlineRefundRules else CoreR.string.FlightCancellationDelayForMoreThan))
        // The reason row is hidden unless the flag is exactly true, but its value is set in either
        // case.
        binding.cellSmallRefundReason.visibility = if (refundSubmitInfo?.isDisplayRefundReason == true) View.VISIBLE else View.GONE
        binding.cellSmallRefundReason.setValue(refundSubmitInfo!!.refundReason)

        // The apply code is shown in non-editable mode with its brief, or the whole widget is
        // hidden.
        if (refundSubmitInfo?.isDisplayAuthorizationCode == true) {
            binding.customApplyCode.visibility = View.VISIBLE
            binding.customApplyCode.textNoEditing()
            binding.customApplyCode.setApplyCode(refundSubmitInfo?.authorizationCode)
            binding.customApplyCode.addAuthBrief(refundSubmitInfo?.authBrief)
        } else {
            binding.customApplyCode.visibility = View.GONE
        }
        val vetting = refundSubmitInfo!!.isNeedVetting
        binding.cellSmallVetting.setValue(resources.getString(if (vetting) CoreR.string.ApprovalInformation else CoreR.string.NoApprovalRequired))
        // In Chinese with approval needed, the value text is INVISIBLE rather than GONE, so it
        // still takes its space while the arrow shows.
        binding.cellSmallVetting.setValueVisibility(if (SPUtil.isLanguageCH() && vetting) View.INVISIBLE else View.VISIBLE)
        // The right arrow set here is what onClick checks before opening the approval dialog, so
        // the row only responds when approval is needed.
        binding.cellSmallVetting.setShowRightImg(vetting)
        // The approval row is shown only for travelType 0, whatever the value of vetting.
        binding.cellSmallVetting.visibility = if (refundSubmitInfo?.travelType == 0) View.VISIBLE else View.GONE
        //附件信息
        binding.customAttachFileSelect.init(this, 12, uploadImgList?.toMutableList())
        binding.customAttachFileSelect.setUploadAttachFileTitle(refundSubmitInfo?.uploadAttachFileTitle)
        binding.customAttachFileSelect.visibility = if (uploadImgList?.isNotEmpty() == true) View.VISIBLE else View.GONE
        //扩展信息
        binding.llExtendFieldContainer.removeAllViews()
        refundSubmitInfo?.extendFieldSettingsList?.let {
            if (it.isNotEmpty()) {
                it.forEach { item ->
                    val value = refundSubmitInfo?.getExtendField(item.type) ?: ""
                    binding.llExtendFieldContainer.addView(CellSmallText(context).apply {
                        setLineTop(true)
                        setTitle(item.extendFieldName)
                        setValue(value)
                    })
                }
            }
        }
        //底部按钮
        if (vetting) {
            binding.bottomPriceNextStep.setButton(ResUtils.getStr(CoreR.string.SubmitVetting))
        } else {
            binding.bottomPriceNextStep.setButton(ResUtils.getStr(CoreR.string.SubmittedRefund))
        }
    }

    /**
     * Builds one order card: the order number title, a link to that order's details, and one view
     * per leg.
     */
    private fun buildSegmentView(item: IntlFlightOriginOrderSegmentEntity): View {
        val view = LayoutInflater.from(context).inflate(R.layout.layout_intl_flight_info_refund_container, null)
        val tvTitle = view.findViewById<TextView>(R.id.tv_title)
        val tvToOrder = view.findViewById<TextView>(R.id.tv_to_order)
        val llSegmentContainer = view.findViewById<LinearLayout>(R.id.ll_segment_container)

        tvTitle.text = ResUtils.subColon(CoreR.string.OrderNumber, item.orderNo)

        val legs: List<OrderLegEntity>? = item.legs
        llSegmentContainer.removeAllViews()
        legs?.let {
            // Pre-increment makes the labels start at 1: an order with two legs gets indexes 1 and
            // 2.
            var itemIndex = 0
            if (it.size > 0) {
                it.forEach { leg ->
                    llSegmentContainer.addView(buildFlightView(leg, ++itemIndex))
                }
            }
        }
        tvToOrder.setOnClickListener {
            // The click goes through the fast-double-click guard before the order details page
            // opens.
            ClickDelayUtils.isFastDoubleClick {
                OrderCenter.HSU.toOrderDetails(6, item.orderNo)
            }
        }
        return view
    }

    /**
     * Fills one leg view: the index label, the route title, and the shared international flight
     * info block from FlightViewBuild.
     */
    private fun buildFlightView(item: OrderLegEntity, index: Int): View {
        val view = LayoutInflater.from(context).inflate(R.layout.layout_intl_flight_info_refund, null)
        val tvTrip = view.findViewById<TextView>(R.id.tv_trip)
        val tvDateInfo = view.findViewById<TextView>(R.id.tv_date_info)

        tvTrip.text = ResUtils.getIntX(CoreR.string.FlightIndex_x, index)
        tvDateInfo.text = item.routeTitle
        val llFlightBaseContainer = view.findViewById<LinearLayout>(R.id.ll_flight_base_contianer)
        FlightViewBuild.initIntlFlightInfoBase(context, llFlightBaseContainer, item)

        return view
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.cell_small_vetting -> {
                if (binding.cellSmallVetting.isRightArrowVisible()) {
                    ApprovalProcessDialog(context, refundSubmitInfo?.vettingProcessList).build(resources.getString(CoreR.string.Passenger))
                }
            }
        }
    }

    /**
     * Rebuilds the breakdown from scratch, so calling it twice does not duplicate rows. It
     * requires a non-null chargeList, or the !! throws.
     */
    fun displayPriceDetails() {
        val container = binding.bottomPriceDetails.showContainer
        container.removeAllViews()
        container.addView(HsViewBuild.buildPriceTitleView(context, ""))
        val list = refundSubmitInfo?.chargeList!!
        // The flag passed per row is false only for the first charge; with three charges it is
        // false, true, true.
        for (i in list.indices) {
            container.addView(
                HsViewBuild.buildPriceShowView(context, list[i], i > 0))
        }
        // The panel is refreshed after the rows change.
        binding.bottomPriceDetails.refreshLayout()
    }

    /**
     * Back never closes the screen directly; the activity finishes only when the user confirms the
     * leave dialog.
     */
    override fun isFinishOnBackPressed(): Boolean {
        AlertDialog(context, CoreR.string.YourOrderHasNotBeenCompletedOut).setListener {
            finish()
        }.build()
        return false
    }

    private fun submitRefundOrder() {
        showLoading()
        // Attachments are set on the parameters here rather than in initData, so the request
        // carries the list loaded from the intent.
        saveRefundParams?.setRefundAttachFiles(uploadImgList)
        // The whole save-parameter object is sent as the JSON request body.
        val requestBody = HsUtil.getRequestBody(JSONTools.objectToJson(saveRefundParams))
        addSubscribe(NetHelper.getInstance().api().saveIntlFlightRefundOrder(requestBody)
            .compose(RxUtils.rxSchedulerHelper())
            .subscribeWith(object : BaseObserver<Any?>() {
                // On success the screen hides loading, opens the order list, removes the
                // activities down to the home screen, logs a click event, and finishes.
                override fun onSuccess(data: BaseResp<Any?>) {
                    hideLoading()
                    ToastUtils.showShort(CoreR.string.SubmitSucceed)
                    OrderCenter.HSU.toOrderList(16)

                    ActyCollector.getInstance().removeToHome(context)
                    EventUtils.clickEvent(context, "FlightRefundOrder")

                    finish()
                }

                // A failure only hides loading and shows the error text, so the user can retry
                // from the same screen.
                override fun onFailure(e: HSThrowable, isNetWorkError: Boolean) {
                    hideLoading()
                    ToastUtils.showShort(e.message)
                }
            }))
    }

    /**
     * Binds each passenger row with name, credential, and masked phone, using the shared passenger
     * item layout, whose other sections are switched off by the setGone calls.
     */
    private class PassengerRefundAdapter(data: MutableList<FlightRefundPassengerEntity>) : BaseQuickAdapter<FlightRefundPassengerEntity, BaseViewHolder>(R.layout.adapter_passenger_item,
        data) {
        override fun convert(holder: BaseViewHolder, item: FlightRefundPassengerEntity) {
            holder.setText(R.id.tv_name, item.name)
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
                .setGone(R.id.v_line, holder.layoutPosition > 0)
        }
    }
}
