/*
 * Shows one flight refund order and lets the user act on it, depending on the fromType passed in
 * the intent. initData reads the order ID and fromType and calls onRefresh, which asks the
 * presenter for the detail. The presenter answers through getRefundOrderDetailSuccess, which
 * stores the result in details and rebuilds the status, buttons, segments, contacts, passenger,
 * info menu and price panel. The click handlers read that shared details field and send cancel or
 * approval requests to the presenter; a success posts a MessageEvent, and onEventMessage reloads
 * the page on any event it receives.
 */
package com.module.unit.melvelin.business.flight

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.base.app.core.model.entity.OrderInfoMenuEntity
import com.base.app.core.model.entity.flight.FlightCabinRuleEntity
import com.base.app.core.model.entity.flight.FlightOrderSegmentsEntity
import com.base.app.core.model.entity.flight.FlightOriginOrderSegmentEntity
import com.base.app.core.model.entity.flight.FlightRefundOrderDetails
import com.base.app.core.model.entity.flight.FlightRefundPassengerEntity
import com.base.app.core.model.entity.order.PriceDetailsEntity
import com.base.app.core.model.entity.user.OrderPassengerDetailsBean
import com.base.app.core.model.params.SendVettingParams
import com.base.app.core.util.HsUtil
import com.base.app.core.util.HsViewBuild
import com.base.hs.configlayer.arouter.OrderCenter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.custom.util.ClickDelayUtils
import com.custom.util.ResUtils
import com.custom.util.StrUtil
import com.lib.app.core.event.MessageEvent
import com.lib.app.core.tool.CodeUtil
import com.lib.app.core.tool.IntentHelper
import com.lib.app.core.tool.ToastUtils
import com.lib.app.core.tool.event.XEventBus
import com.lib.app.core.widget.AlertDialog
import com.module.unit.common.widget.approval.ApprovalFlowDialog
import com.module.unit.common.widget.dialog.AlertEditDialog
import com.module.unit.melvelin.R
import com.module.unit.melvelin.arouter.RouterCenter
import com.module.unit.melvelin.business.adapter.ContactAdapter
import com.module.unit.melvelin.business.base.BaseOrderDetailsOldActivity
import com.module.unit.melvelin.databinding.ActyFlightRefundOrderDetailsBinding
import com.module.unit.melvelin.dialog.flight.FlightCabinRuleDialog
import com.module.unit.melvelin.mvp.contract.flight.FlightRefundOrderDetailsContract
import com.module.unit.melvelin.mvp.presenter.flight.FlightRefundOrderDetailsPresenter
import com.module.unit.melvelin.util.view.FlightViewBuild
import com.base.app.core.R as CoreR

/**
 * @function 机票退票详情页面
 */
class FlightRefundOrderDetailsActivity : BaseOrderDetailsOldActivity<ActyFlightRefundOrderDetailsBinding, FlightRefundOrderDetailsPresenter>(R.layout.acty_flight_refund_order_details), SwipeRefreshLayout.OnRefreshListener, View.OnClickListener,
    FlightRefundOrderDetailsContract.View {

    val rvContact: RecyclerView by bindView(R.id.rv_contact)
    val tvPassengerTitle: TextView by bindView(R.id.tv_passenger_title)
    val rvPassenger: RecyclerView by bindView(R.id.rv_passenger)
    private val tvPriceTitle: TextView by bindView(R.id.tv_price_title)
    private val tvTotalPrice: TextView by bindView(R.id.tv_total_price)
    private val tvPriceTip: TextView by bindView(R.id.tv_price_tip)
    private val ivBottomPrice: ImageView by bindView(R.id.iv_bottom_price)
    private val llBottomPrice: LinearLayout by bindView(R.id.ll_bottom_price)

    /**
     * Key sent to the presenter on every refresh; stays empty if the intent has no "orderID"
     * extra.
     */
    private var orderID = ""
    /**
     * Selects the mode: 0 permits cancelling and uploading proof, 1 permits approving or rejecting
     * and is passed to the approval dialog; the default 0 applies when the extra is missing.
     */
    private var fromType = 0
    /**
     * Last loaded detail, replaced on each load and set to null if the presenter returns null, so
     * every click handler must tolerate null.
     */
    private var details: FlightRefundOrderDetails? = null

    /**
     * Lazy, so the RecyclerView gets its layout manager and adapter only when a passenger first
     * arrives in getRefundOrderDetailSuccess.
     */
    private val passengerAdapter: PassengerRefundAdapter by lazy {
        PassengerRefundAdapter(mutableListOf()).apply {
            setOnItemClickListener { adapter1, _, position ->
                if (ClickDelayUtils.isFastDoubleClick()) return@setOnItemClickListener
                val item = adapter1.getItem(position) as? FlightRefundPassengerEntity
                // Needs both the loaded order, for its display config, and a row of the expected
                // type before it navigates; otherwise the tap does nothing.
                details?.let {
                    if (item != null) {
                        val bean = OrderPassengerDetailsBean(item, it.getDisplayConfig())
                        // The request code 12 is passed through unchanged to the router.
                        RouterCenter.toOrderPassengerDetails(this@FlightRefundOrderDetailsActivity.context as Activity, 12, bean)
                    }
                }
            }
            rvPassenger.layoutManager = LinearLayoutManager(this@FlightRefundOrderDetailsActivity.context)
            // Nested scrolling is turned off so the list scrolls with the outer page instead of on
            // its own.
            rvPassenger.isNestedScrollingEnabled = false
            rvPassenger.adapter = this
        }
    }

    /**
     * Lazy in the same way; it is first touched when the loaded order has a non-null contact list.
     */
    private val contactAdapter: ContactAdapter by lazy {
        ContactAdapter(mutableListOf()).apply {
            rvContact.layoutManager = LinearLayoutManager(this@FlightRefundOrderDetailsActivity.context)
            rvContact.isNestedScrollingEnabled = false
            rvContact.adapter = this
        }
    }

    override fun createBinding() = ActyFlightRefundOrderDetailsBinding.inflate(layoutInflater)

    override fun createPresenter() = FlightRefundOrderDetailsPresenter()

    /**
     * Runs once to wire the action buttons and the pull-to-refresh gesture; the buttons start
     * hidden because initData hides their row.
     */
    override fun initEvent() {
        super.initEvent()
        binding.tvUploadProve.setOnClickListener(this)
        binding.tvCancelOrder.setOnClickListener(this)
        binding.tvVettingPass.setOnClickListener(this)
        binding.tvVettingReject.setOnClickListener(this)
        binding.refreshLayout.setScrollUpChild(binding.bottomPriceDetails)
        binding.refreshLayout.setOnRefreshListener(this)
        binding.refreshLayout.setColorSchemeResources(com.custom.widget.R.color.red_0)
        binding.refreshLayout.setProgressBackgroundColorSchemeResource(com.custom.widget.R.color.white)
        binding.refreshLayout.setSize(SwipeRefreshLayout.DEFAULT)
        tvPassengerTitle.text = ResUtils.getStr(CoreR.string.PassengerFlight)
        binding.bottomPriceDetails.setBottomDetailsView(null, ivBottomPrice)
        // Tapping the bottom price bar calls hideDetails(false) on the price panel, while
        // onRefresh calls it with true.
        llBottomPrice.setOnClickListener { binding.bottomPriceDetails.hideDetails(false) }
        tvPriceTitle.text = ResUtils.getStr(CoreR.string.RefundAmount)
    }

    /**
     * The content container stays hidden until a non-null detail arrives, so a failed or empty
     * load never shows half-filled views.
     */
    override fun initData() {
        super.hideContainer()
        orderID = IntentHelper.getString(intent, "orderID")
        fromType = IntentHelper.getInt(intent, "fromType", 0)
        binding.llOrderBtn.visibility = View.GONE
        // The first load goes through the same path as a pull-to-refresh.
        onRefresh()
    }

    override fun onClick(view: View) {
        val id = view.id
        when {
            id == R.id.tv_upload_prove -> {//上传证明
                details?.let {
                    // The last argument lets the upload screen accept new files only for fromType
                    // 0 with uploading allowed; otherwise it can only show the files already
                    // attached.
                    RouterCenter.toOrderUploadAttachFile(context as Activity, 12, it.getUploadAttachFileTitle(), it.getID(), it.getAttachFiles(), fromType == 0 && it.isCanUploadAttachFile())
                }
            }
            id == R.id.tv_cancel_order -> {//取消订单
                AlertDialog(context as Activity, CoreR.string.AreYouSureToCancelTheOrder).setListener{
                    // If details is null, the presenter gets an empty ID.
                    mPresenter.cancelOrder(details?.getID().orEmpty())
                }.build()
            }
            id == R.id.tv_vetting_pass -> {//审核通过
                AlertEditDialog(context as Activity, ResUtils.getStr(CoreR.string.ApprovedPass)) {
                    // 1 means pass and 0 means reject; the text typed in the edit dialog goes
                    // along, and details may still be null here.
                    mPresenter.vettingHandleOrder(details, 1, it)
                }.build()
            }
            id == R.id.tv_vetting_reject -> {//审核拒绝
                AlertEditDialog(context as Activity, ResUtils.getStr(CoreR.string.ApprovalRejection)) {
                    mPresenter.vettingHandleOrder(details, 0, it)
                }.build()
            }
            id == R.id.cell_small_vetting_info -> {//审核信息
                skipApprovalInfo()
            }
        }
    }

    /**
     * 跳转审核信息
     */
    override fun skipApprovalInfo() {
        // Nothing is shown unless a detail is loaded and its approval record list is non-null.
        super.skipApprovalInfo()
        details?.let {
            if (it.getVettingRecordInfos() != null) {
                val names: MutableList<String> = mutableListOf()
                // The name list holds at most one entry, the single refund passenger, so the
                // joined title is either that name or empty.
                if (it.getPassenger() != null) {
                    names.add(it.getPassenger().getName())
                }
                val refundNo = it.getRefundNo()
                // The approval parameters key on the refund number, not the order ID; 11 is passed
                // unchanged.
                val params = SendVettingParams(refundNo, 11)
                // Only the approval mode (fromType 1) marks the dialog as the approver's detail
                // view.
                params.setVettingDetails(fromType == 1)
                ApprovalFlowDialog(context as Activity, it.getVettingRecordInfos(), StrUtil.joinString(" ", names), params).build(ResUtils.getStr(CoreR.string.Passenger))
            }
        }
    }

    /**
     * 添加显示订单信息
     */
    private fun buildSegmentView(orderSegment: FlightOriginOrderSegmentEntity): View {
        // Builds one block per original order: a numbered title plus one flight card for each of
        // its segments.
        val view = LayoutInflater.from(context).inflate(R.layout.layout_flight_info_order_container, null)
        val tvTitle = view.findViewById<TextView>(R.id.tv_title)
        val tvOrderNo = view.findViewById<TextView>(R.id.tv_origin_order)
        // 初始化 ------------------------------------------------------
        val llSegmentContainer: LinearLayout = view.findViewById(R.id.ll_segment_container)
        // 数据设置------------------------------------------------------
        tvTitle.text = StrUtil.splicing(CoreR.string.OrderNumber, orderSegment.getOrderNo())
        tvOrderNo.setOnClickListener {
            if (ClickDelayUtils.isFastDoubleClick()) return@setOnClickListener
            // Tapping the original order number opens that order only when it has an ItktID.
            if (StrUtil.isNotEmpty(orderSegment.getItktID())) {
                OrderCenter.HSU.toOrderDetails(1, orderSegment.getItktID())
            }
        }
        // 内容展示  ------------------------------------------------------
        var flag = 0
        val backTrip = orderSegment.isBackTrip()
        // Only a one-way order with two or more segments counts as multi-segment; a return order
        // never does. For example, backTrip false with 2 segments gives true, and getRouteName is
        // then called with flag 1 and then 2.
        val isGt2Trip = !backTrip && (orderSegment.getSegments() != null && orderSegment.getSegments().size > 1)
        // Cleared first so the container never keeps cards from an earlier build.
        llSegmentContainer.removeAllViews()
        orderSegment.getSegments()?.let {
            for (segment in it) {
                // 往返/去程/回程 截取标题显示
                flag++
                val tripStr = HsUtil.getRouteName(backTrip, isGt2Trip, flag)
                llSegmentContainer.addView(buildFlightView(flag, segment, tripStr))
            }
        }
        // 返回显示
        return view
    }

    /**
     * 构建机票显示
     */
    private fun buildFlightView(number: Int, item: FlightOrderSegmentsEntity, tripSimpleText: String): View {
        // 引入头部view
        val view = LayoutInflater.from(context).inflate(R.layout.layout_flight_info_order, null)
        val vTop: View = view.findViewById(R.id.v_top_line)
        val tvItemTrip = view.findViewById<TextView>(R.id.tv_trip)
        val tvItemDate = view.findViewById<TextView>(R.id.tv_date_info)
        val llBase: LinearLayout = view.findViewById(R.id.ll_flight_base_contianer)
        val tvItemChange: TextView = view.findViewById(R.id.tv_change)
        val tvItemRefund: TextView = view.findViewById(R.id.tv_refund)
        val tvSelectSeat: TextView = view.findViewById(R.id.tv_select_seat)
        val tvOnlineFlight: TextView = view.findViewById(R.id.tv_online_flight)
        val tvItemPolicy: TextView = view.findViewById(R.id.tv_withdrawal_policy)
        // 初始化 ------------------------------------------------------
        // 头部显示
        vTop.visibility = if (number > 1) View.VISIBLE else View.GONE
        tvItemTrip.text = tripSimpleText
        tvItemDate.text = item.getRouteTitle()
        FlightViewBuild.initFlightInfoBase(context as Activity, llBase, false, item)
        // 按钮设置
        tvItemChange.visibility = View.GONE
        tvItemRefund.visibility = View.GONE
        tvSelectSeat.visibility = View.GONE
        tvOnlineFlight.visibility = View.GONE
        tvItemPolicy.setOnClickListener {
            // The dialog shows the segment's cabin rule together with its separate unnormal rule.
            val flightCabinRule = FlightCabinRuleEntity(item.getCabinRule())
            flightCabinRule.setUnNormalCabinRule(item.getRule())
            FlightCabinRuleDialog(context as Activity, true, flightCabinRule).build()
        }
        return view
    }

    /**
     * 填充明细
     */
    private fun displayPriceDetails(chargeList: MutableList<PriceDetailsEntity>?) {
        // Rebuilt from scratch on each load; a null or empty charge list leaves the panel empty,
        // but its height is still reset.
        val container = binding.bottomPriceDetails.getShowContainer()
        container.removeAllViews()
        if (chargeList != null && chargeList.size > 0) {
            // While the refund status is not 4, a notice row is appended to the passed list
            // itself, which is the list held by details. For example, two charges with status 1
            // give three rows under the title.
            if (details != null && details?.getRefundStatus() != 4) {
                chargeList.add(PriceDetailsEntity(ResUtils.getStr(CoreR.string.TheRefundFeeIsSubjectToTheReviewOfTheAirlineCompany)))
            }
            // A title row goes first, and each charge row gets i > 0 as its flag, so only the
            // first charge row passes false.
            container.addView(HsViewBuild.buildPriceTitleView(context, ""))
            for ((i, entity) in chargeList.withIndex()) {
                container.addView(HsViewBuild.buildPriceShowView(context, entity, i > 0))
            }
        }
        binding.bottomPriceDetails.reSetHeight()
    }

    /**
     * Collapses the price panel and stops the spinner right away, so no spinner shows while the
     * presenter loads.
     */
    override fun onRefresh() {
        binding.bottomPriceDetails.hideDetails(true)
        binding.refreshLayout.isEnabled = true
        binding.refreshLayout.isRefreshing = false
        mPresenter.getRefundOrderDetail(orderID)
    }

    override fun getRefundOrderDetailSuccess(details: FlightRefundOrderDetails?) {
        // Stored before the null check, so a null result clears the previous detail for all click
        // handlers.
        this.details = details
        if (details != null) {
            super.showContainer()
            binding.topBarContainer.setTitle(HsUtil.getTravelTitle(details.getTravelType(), ResUtils.getStr(CoreR.string.RefundOrderDetails)))
            // The right-hand bar action, which opens the original order, is shown only when an
            // ItktID exists; the listener checks again before navigating.
            binding.topBarContainer.setRightTextVisibility(if (StrUtil.isNotEmpty(details.getItktID())) View.VISIBLE else View.GONE)
            binding.topBarContainer.setRightClickListener{
                if (StrUtil.isNotEmpty(details.getItktID())) {
                    OrderCenter.HSU.toOrderDetails(1, details.getItktID())
                }
            }
            binding.tvOrderState.text = details.getDisplayStatusName()
            //退款详情-取消原因
            binding.tvOrderCancelReason.text = StrUtil.splicing(CoreR.string.CancelReason, details.getDisplayStatusDesc())
            // The cancel reason line is hidden when the status description is empty, although its
            // text is always set.
            binding.tvOrderCancelReason.visibility = if (StrUtil.isNotEmpty(details.getDisplayStatusDesc())) View.VISIBLE else View.GONE
            binding.tvOrderNo.text = ResUtils.subColon(CoreR.string.RefundOrderNumber, details.getRefundNo())
            binding.tvOrderDate.text = ResUtils.subColon(CoreR.string.RefundOrderTime, details.getBookTimeYMDHM())
            binding.tvOrderDate.visibility = if (StrUtil.isNotEmpty(details.getBookTimeYMDHM())) View.VISIBLE else View.GONE
            // 订单按钮是否显示-------------------
            binding.llOrderBtn.visibility = View.VISIBLE
            // 取消订单按钮
            binding.tvCancelOrder.visibility = if (fromType == 0 && details.getRefundStatus() == 1) View.VISIBLE else View.GONE
            // 上传证明按钮
            binding.tvUploadProve.text = details.getUploadAttachFileTitle()
            // Upload shows in mode 0 when uploading is allowed, and in any mode when files are
            // already attached, so approvers can still open them.
            binding.tvUploadProve.visibility = if ((fromType == 0 && details.isCanUploadAttachFile()) || (details.getAttachFiles() != null && details.getAttachFiles().size > 0)) View.VISIBLE else View.GONE
            // Approval buttons need mode 1, vetting status 1 and handling info; any other
            // combination hides both.
            if (fromType == 1 && details.getVettingStatus() == 1 && details.getVettingHandleInfo() != null) {
                binding.tvVettingPass.visibility = View.VISIBLE
                binding.tvVettingReject.visibility = View.VISIBLE
            } else {
                binding.tvVettingPass.visibility = View.GONE
                binding.tvVettingReject.visibility = View.GONE
            }
            // 航班信息-------------------
            binding.llFlightContainer.removeAllViews()
            // Each original order becomes a block from buildSegmentView, in list order.
            if (details.getOriginOrders() != null && details.getOriginOrders().size > 0) {
                for (segment in details.getOriginOrders()) {
                    binding.llFlightContainer.addView(buildSegmentView(segment))
                }
            }
            // 联系信息-----------------------
            if (details.getContacts() != null) {
                contactAdapter.setNewData(details.getContacts())
            }
            // 乘机人信息---------------------
            if (details.getPassenger() != null) {
                // The adapter receives a one-item list because this refund detail carries a single
                // passenger.
                val list = mutableListOf<FlightRefundPassengerEntity>().apply {
                    add(details.getPassenger())
                }
                passengerAdapter.setNewData(list)
            }
            // 企业授权码
            if (details.isDisplayAuthorizationCode()) {
                binding.customOrderApplyCode.visibility = View.VISIBLE
                // The second argument decides whether the authorization code may jump to the trip
                // application form.
                binding.customOrderApplyCode.setOrderApply(details.getAuthorizationCode(), details.isAllowJumpTripApplicationForm)
            } else {
                binding.customOrderApplyCode.visibility = View.GONE
            }
            // 加载拓展数据---------------------
            val menuList = mutableListOf<OrderInfoMenuEntity>()
            // 退票原因
            val refundTypeEntity = OrderInfoMenuEntity(3).apply {
                setTitle(ResUtils.getStr(CoreR.string.ReasonForTheRefundTicket))
                setValue(ResUtils.getStr(if (details.getRefundType() == 0) CoreR.string.VoluntaryRefundDesc else CoreR.string.InvoluntaryRefundDesc))
            }
            menuList.add(refundTypeEntity)
            // 退票说明
            if (details.isDisplayRefundReason()) {
                val entity = OrderInfoMenuEntity(4).apply {
                    setTitle(ResUtils.getStr(CoreR.string.RefundReason))
                    setValue(details.getRefundReason())
                }
                menuList.add(entity)
            }
            // 其他信息（订单拓展信息）
            if (details.getExtendFieldSettingsList() != null && details.getExtendFieldSettingsList().size > 0) {
                for (fieldEntity in details.getExtendFieldSettingsList()) {
                    // Each extension field becomes a menu row with type -1, and a missing value
                    // becomes an empty string.
                    val entity = OrderInfoMenuEntity(-1).apply {
                        setTitle(fieldEntity.extendFieldName)
                        setValue(details.getExtendField(fieldEntity.type) ?: "")
                    }
                    menuList.add(entity)
                }
            }
            // 审核信息
            if (details.getVettingRecordInfos() != null && details.getVettingRecordInfos().size > 0) {
                // Type 9 with an arrow marks the approval row; it is added only when records
                // exist.
                val entity = OrderInfoMenuEntity(9).apply {
                    setTitle(ResUtils.getStr(CoreR.string.ApprovalInformation))
                    setValue(details.getVettingStatusDesc())
                    setDisplayArrow(true)
                }
                menuList.add(entity)
            }
            llOtherInfoContainer?.visibility = if (menuList.size > 0) View.VISIBLE else View.GONE
            orderInfoMenuAdapter.setNewData(menuList)
            // 费用明细------------------
            displayPriceDetails(details.getChargeList())
            // The bottom bar shows the amount refunded to the guest, not a sum of the charge rows.
            tvTotalPrice.text = HsUtil.showPriceToStr(details.getRefundToGuestAmount())
            tvPriceTip.visibility = View.VISIBLE
            tvPriceTip.text = ResUtils.getStr(CoreR.string.TheRefundFeeIsSubjectToTheReviewOfTheAirlineCompany)
        }
    }

    override fun cancelOrderSuccess(isSuccess: Boolean) {
        if (isSuccess) {
            // On success a MessageEvent is posted, which this page's onEventMessage answers with a
            // reload; only a failure leaves the current data in place.
            XEventBus.getDefault().post(MessageEvent())
            ToastUtils.showShort(CoreR.string.OrderCancelled)
        } else {
            ToastUtils.showShort(CoreR.string.OrderCancelFailed)
        }
    }

    override fun vettingHandleOrderSuccess(isSuccess: Boolean) {
        if (isSuccess) {
            // A successful approval shows no toast of its own; the posted event leads to a reload
            // just as cancelling does.
            XEventBus.getDefault().post(MessageEvent())
        } else {
            ToastUtils.showShort(CoreR.string.ApprovalFail)
        }
    }

    /**
     * Any MessageEvent, including those this page posts after cancelling or approving, triggers a
     * full reload.
     */
    override fun onEventMessage(event: MessageEvent?) {
        super.onEventMessage(event)
        onRefresh()
    }

    override fun isEventBusEnable(): Boolean = true

    /**
     * 乘机人适配器
     */
    private class PassengerRefundAdapter(data: MutableList<FlightRefundPassengerEntity>) :
        BaseQuickAdapter<FlightRefundPassengerEntity, BaseViewHolder>(R.layout.adapter_passenger_item, data) {
        /**
         * Fills one passenger row with name, credential and phone; the phone is masked by CodeUtil
         * using the country code and number, and the remaining sections get fixed setGone values.
         */
        override fun convert(holder: BaseViewHolder, item: FlightRefundPassengerEntity) {
            holder.setText(R.id.tv_name, item.getName())
                .setGone(R.id.fl_children, false)
                .setGone(R.id.fl_baby, false)
                .setGone(R.id.tv_seat_info, false)
                .setGone(R.id.ll_ticket_status, false)
                .setText(R.id.tv_credential_name, item.getCredentialName())
                .setText(R.id.tv_credential_no, item.getCredentialNo())
                .setGone(R.id.flex_credential_info, StrUtil.isNotEmpty(item.getCredentialName()))
                .setText(R.id.tv_phone, CodeUtil.phoneMaskCode(item.getMobileCountryCode(), item.getMobile()))
                .setGone(R.id.ll_phone, StrUtil.isNotEmpty(item.getMobile()))
                .setGone(R.id.ll_ticket_no, false)
                .setGone(R.id.tv_driver_contact, false)
                .setGone(R.id.ll_electronic_policy, false)
                .setGone(R.id.flex_insurances, false)
                .setGone(R.id.v_line, holder.layoutPosition > 0)
        }
    }

}
