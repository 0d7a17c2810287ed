/*
 * Shows one bus order's details and lets the user pay, cancel, upload proof, request a refund,
 * view refund rules or approve or reject the order. A load starts in initData and again on every
 * pull-to-refresh or received MessageEvent; the presenter then calls getOrderDetailSuccess, which
 * stores the result in details and rebuilds every section. Click handlers and dialog callbacks
 * read that stored details when they run, so they do nothing useful before the first successful
 * load. fromType, read once from the intent, decides whether the pay and cancel buttons or the
 * approval buttons can appear, and it is sent with each detail request.
 */
package com.module.unit.melvelin.business.bus

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.base.app.core.model.entity.OrderInfoMenuEntity
import com.base.app.core.model.entity.bus.BusOrderDetails
import com.base.app.core.model.entity.bus.BusPassengerEntity
import com.base.app.core.model.entity.bus.BusRefundRuleResult
import com.base.app.core.model.entity.bus.BusTripInfoEntity
import com.base.app.core.model.entity.order.PriceGroupEntity
import com.base.app.core.model.entity.rank.OrderTravelRankEntity
import com.base.app.core.model.entity.user.OrderPassengerDetailsBean
import com.base.app.core.model.params.SendVettingParams
import com.base.app.core.util.HsUtil
import com.base.app.core.util.HsViewBuild
import com.base.hs.configlayer.arouter.ARouterCenter
import com.custom.util.ClickDelayUtils
import com.custom.util.ResUtils
import com.custom.util.StrUtil
import com.lib.app.core.event.MessageEvent
import com.lib.app.core.tool.IntentHelper
import com.lib.app.core.tool.ToastUtils
import com.lib.app.core.tool.event.XEventBus
import com.lib.app.core.widget.AlertDialog
import com.module.unit.common.widget.approval.ApprovalFlowDialog
import com.module.unit.common.widget.dialog.AlertEditDialog
import com.module.unit.common.widget.dialog.OrderTravelRankDialog
import com.module.unit.melvelin.R
import com.module.unit.melvelin.arouter.RouterCenter
import com.module.unit.melvelin.business.adapter.ContactAdapter
import com.module.unit.melvelin.business.apply.adapter.BusPassengerAdapter
import com.module.unit.melvelin.business.base.BaseOrderDetailsOldActivity
import com.module.unit.melvelin.databinding.ActyBusOrderDetailsBinding
import com.module.unit.melvelin.dialog.bus.BusRefundRuleDialog
import com.module.unit.melvelin.mvp.contract.bus.BusOrderDetailsContract
import com.module.unit.melvelin.mvp.presenter.bus.BusOrderDetailsPresenter

class BusOrderDetailsActivity : BaseOrderDetailsOldActivity<ActyBusOrderDetailsBinding, BusOrderDetailsPresenter>(R.layout.acty_bus_order_details),
    SwipeRefreshLayout.OnRefreshListener,
    View.OnClickListener,
    BusOrderDetailsContract.View {
    /**
     * Views looked up by id through bindView rather than through the generated binding; the
     * adapters and the success callback write to them.
     */
    val rvContact by bindView<RecyclerView>(R.id.rv_contact)
    val tvPassengerTitle by bindView<TextView>(R.id.tv_passenger_title)
    val rvPassenger by bindView<RecyclerView>(R.id.rv_passenger)
    val llPayContainer by bindView<LinearLayout>(R.id.ll_pay_container)

    val tvTotalPrice by bindView<TextView>(R.id.tv_total_price)
    val ivBottomPrice by bindView<ImageView>(R.id.iv_bottom_price)
    val llBottomPrice by bindView<LinearLayout>(R.id.ll_bottom_price)

    /**
     * Lazy, so the passenger RecyclerView gets its layout manager and adapter only on first
     * access, which happens in getOrderDetailSuccess and only when passengers is non-null; until
     * then the list has no adapter.
     */
    private val passengerAdapter: BusPassengerAdapter by lazy {
        BusPassengerAdapter(mutableListOf()).apply {
            this.setOnItemClickListener { adapter, view, position ->
                if (ClickDelayUtils.isFastDoubleClick()) {
                    return@setOnItemClickListener
                }

                // A safe cast, so a non-passenger item yields null and the tap is ignored, as it
                // is when details has not loaded yet.
                val item = adapter.getItem(position) as? BusPassengerEntity
                details?.let { detail ->
                    item?.let {
                        val bean = OrderPassengerDetailsBean(item, detail.displayConfig)
                        RouterCenter.toOrderPassengerDetails(this@BusOrderDetailsActivity.context as Activity, 18, bean)
                    }
                }
            }
            rvPassenger.layoutManager = LinearLayoutManager(this@BusOrderDetailsActivity.context)
            // Nested scrolling is turned off so the list scrolls with the outer page instead of on
            // its own.
            rvPassenger.isNestedScrollingEnabled = false
            rvPassenger.adapter = this
        }
    }

    /**
     * Lazy like passengerAdapter: the contact list is wired only when the first non-null contacts
     * list arrives.
     */
    private val contactAdapter: ContactAdapter by lazy {
        ContactAdapter(mutableListOf()).apply {
            rvContact.layoutManager = LinearLayoutManager(this@BusOrderDetailsActivity.context)
            rvContact.isNestedScrollingEnabled = false
            rvContact.adapter = this
        }
    }

    /**
     * Null until the first successful load, and reset to null if a later load returns null; in
     * that case the views keep their old content but every handler that reads details finds
     * nothing.
     */
    private var details: BusOrderDetails? = null
    /**
     * 0 unless the intent says otherwise; 0 allows the pay and cancel buttons, and 1 allows the
     * approval buttons and marks the approval-flow params as vetting details.
     */
    private var fromType = 0
    private var orderID = ""
    override fun createBinding(): ActyBusOrderDetailsBinding = ActyBusOrderDetailsBinding.inflate(layoutInflater)

    override fun createPresenter(): BusOrderDetailsPresenter = BusOrderDetailsPresenter()

    override fun initEvent() {
        super.initEvent()
        binding.tvToPay.setOnClickListener(this)
        binding.tvUploadProve.setOnClickListener(this)
        binding.tvCancelOrder.setOnClickListener(this)
        binding.tvVettingPass.setOnClickListener(this)
        binding.tvVettingReject.setOnClickListener(this)

        binding.refreshLayout.setScrollUpChild(binding.bottomPriceDetails)
        binding.refreshLayout.setOnRefreshListener(this)
        binding.refreshLayout.setColorSchemeResources(com.custom.widget.R.color.red_0)
        binding.refreshLayout.setProgressBackgroundColorSchemeResource(com.custom.widget.R.color.white)
        binding.refreshLayout.setSize(SwipeRefreshLayout.DEFAULT)
        binding.topBarContainer.setRightTextVisibility(View.GONE)
        tvPassengerTitle.setText(ResUtils.getStr(com.base.app.core.R.string.PassengerVehicle))

        binding.bottomPriceDetails.setIvBottomDetails(ivBottomPrice)
        // Tapping the bottom price bar toggles the expandable price details panel that
        // displayPriceDetails fills.
        llBottomPrice.setOnClickListener { binding.bottomPriceDetails.toggleDetails(false) }
    }

    override fun initData() {
        // The content stays hidden until getOrderDetailSuccess calls showContainer with a non-null
        // order.
        super.hideContainer()
        orderID = IntentHelper.getString(intent, "orderID")
        fromType = IntentHelper.getInt(intent, "fromType", 0)

        // The action-button row stays hidden until a load succeeds, so no button can be pressed
        // before details is set.
        binding.llOrderBtn.visibility = View.GONE
        onRefresh()
    }

    override fun onRefresh() {
        // The spinner is cleared at once, before the request returns, so it never stays visible
        // for the duration of the load.
        binding.refreshLayout.isRefreshing = false
        mPresenter.getOrderDetail(orderID, fromType)
    }

    override fun onClick(view: View) {
        // A quick second tap is dropped, so one press cannot open two dialogs or start two
        // requests.
        if (ClickDelayUtils.isFastDoubleClick()) {
            return
        }

        when (view.id) {
            // Does nothing if details or its attachFiles is null; the button is shown only when
            // attachFiles is non-empty.
            R.id.tv_upload_prove -> details?.let { detail ->
                detail.attachFiles?.let { files ->
                    RouterCenter.toOrderUploadAttachFile(
                        context as Activity,
                        18,
                        detail.uploadAttachFileTitle,
                        detail.orderId,
                        files,
                        false
                    )
                }
            }
            R.id.tv_to_pay -> {
                skipToPay(details)
            }
            R.id.tv_cancel_order -> {
                AlertDialog(context as Activity, com.base.app.core.R.string.AreYouSureToCancelTheOrder)
                    .setListener {
                        mPresenter.cancelOrder(details?.orderNo ?: "")
                    }
                    .build()
            }
            R.id.tv_vetting_pass -> {
                AlertEditDialog(context as Activity, ResUtils.getStr(com.base.app.core.R.string.ApprovedPass)) { etContext ->
                    mPresenter.vettingHandleOrder(details, 1, etContext)
                }.build()
            }
            R.id.tv_vetting_reject -> {
                AlertEditDialog(context as Activity, ResUtils.getStr(com.base.app.core.R.string.ApprovalRejection)) { etContext ->
                    mPresenter.vettingHandleOrder(details, 0, etContext)
                }.build()
            }
        }
    }

    override fun skipTravelPolicy() {
        super.skipTravelPolicy()
        // The dialog opens only when checkReasons has at least one entry, the same condition that
        // gives the violation menu row its arrow; all reasons go into a single entity wrapped in a
        // one-item list.
        details?.let { detail ->
            detail.checkReasons?.let { reasons ->
                if (reasons.size > 0) {
                    val orderTravelRankEntity = OrderTravelRankEntity(reasons)
                    OrderTravelRankDialog(context as Activity, StrUtil.buildListAdd(orderTravelRankEntity)).build(detail.violationRankReason)
                }
            }
        }
    }

    override fun skipApprovalInfo() {
        super.skipApprovalInfo()
        details?.let { detail ->
            detail.vettingRecordInfos?.let { vettingRecordInfos ->
                val passengerNames = mutableListOf<String>()
                detail.passengers?.let {
                    detail.passengers.forEach { passenger ->
                        passengerNames.add(passenger.passengerName)
                    }
                }
                val params = SendVettingParams(detail.orderId)
                params.businessType = 17
                // True only when the screen was opened with fromType 1.
                params.isVettingDetails = fromType == 1
                ApprovalFlowDialog(context as Activity, vettingRecordInfos, StrUtil.joinString(" ", passengerNames), params).build(
                    ResUtils.getStr(
                        com.base.app.core.R.string.Passenger
                    )
                )
            }
        }
    }

    private fun displayPriceDetails(priceGroup: List<PriceGroupEntity>?) {
        val container = binding.bottomPriceDetails.showContainer
        // The container is cleared first, so each refresh replaces the rows instead of appending a
        // second copy.
        container.removeAllViews()
        priceGroup?.let {
            if (priceGroup.size > 0) {
                // Each group adds a title view followed by one row per charge; for a group with
                // three charges that is four views, and the flag passed to the rows is false,
                // true, true, so only the first row differs.
                priceGroup.forEach { group ->
                    val view = HsViewBuild.buildPriceTitleView(context, group.label)
                    container.addView(view)

                    group.chargeList.forEachIndexed { index, item ->
                        val itemView = HsViewBuild.buildPriceShowView(context, item, index > 0)
                        container.addView(itemView)
                    }
                }
            }
        }
        // Runs even when priceGroup is null or empty, which leaves the panel empty but still
        // refreshed.
        binding.bottomPriceDetails.refreshLayout()
    }

    override fun getOrderDetailSuccess(details: BusOrderDetails?) {
        this.details = details
        details?.let {
            super.showContainer()
            binding.topBarContainer.setTitle(HsUtil.getTravelTitle(details.travelType, ResUtils.getStr(com.base.app.core.R.string.OrderDetails)))
            binding.tvOrderState.text = details.displayStatusName
            binding.tvOrderCancelReason.text = ResUtils.subColon(com.base.app.core.R.string.CancelReason, details.displayStatusDesc)
            // The cancel-reason line is hidden when displayStatusDesc is empty, but its text is
            // set either way.
            binding.tvOrderCancelReason.visibility = if (StrUtil.isNotEmpty(details.displayStatusDesc)) View.VISIBLE else View.GONE
            binding.tvOrderNo.text = ResUtils.subColon(com.base.app.core.R.string.OrderNumber, details.orderNo)
            binding.tvOrderDate.text = ResUtils.subColon(com.base.app.core.R.string.OrderDateBookTime, details.bookTimeYMDHM)
            binding.tvOrderDate.visibility = if (StrUtil.isNotEmpty(details.bookTimeYMDHM)) View.VISIBLE else View.GONE

            val pageBtnInfo = details.pageBtnInfo
            binding.llOrderBtn.visibility = View.VISIBLE
            // Pay and cancel need fromType 0 and a non-null pageBtnInfo whose matching flag is
            // set; any other combination hides them.
            binding.tvToPay.visibility = if (fromType == 0 && pageBtnInfo != null && pageBtnInfo.isAllowPay) View.VISIBLE else View.GONE
            binding.tvCancelOrder.visibility = if (fromType == 0 && pageBtnInfo != null && pageBtnInfo.isAllowCancel) View.VISIBLE else View.GONE
            binding.tvUploadProve.text = details.uploadAttachFileTitle
            // Visible only with at least one attachment, which matches the null check in the
            // upload click branch.
            binding.tvUploadProve.visibility = if (details.attachFiles != null && details.attachFiles.size > 0) View.VISIBLE else View.GONE

            // Approval buttons only for an approver viewing an order that is pending approval
            if (fromType == 1 && details.vettingStatus == 1 && details.vettingHandleInfo != null) {
                binding.tvVettingPass.visibility = View.VISIBLE
                binding.tvVettingReject.visibility = View.VISIBLE
            } else {
                binding.tvVettingPass.visibility = View.GONE
                binding.tvVettingReject.visibility = View.GONE
            }

            // The refund button needs a non-null pageBtnInfo with isCanRefund, and it appears only
            // when tripInfo is also present.
            showBusInfo(pageBtnInfo != null && pageBtnInfo.isCanRefund, details.tripInfo)
            displayPriceDetails(details.priceDetails)

            tvTotalPrice.text = HsUtil.showPriceToStr(details.totalPrice)

            // A null passengers or contacts list leaves the adapter with whatever it held from the
            // previous load.
            details.passengers?.let {
                passengerAdapter.setNewData(details.passengers)
            }

            details.contacts?.let {
                contactAdapter.setNewData(details.contacts)
            }

            if (details.isDisplayAuthorizationCode) {
                binding.customOrderApplyCode.visibility = View.VISIBLE
                binding.customOrderApplyCode.setOrderApply(details.authorizationCode, details.isAllowJumpTripApplicationForm)
            } else {
                binding.customOrderApplyCode.visibility = View.GONE
            }
            // The menu list is rebuilt from scratch on each load in a fixed order: custom item,
            // purpose, every extend field, approval info, then rank violation.
            val list = mutableListOf<OrderInfoMenuEntity>()
            if (details.isDisplayCustomItem) {
                val entity = OrderInfoMenuEntity(5)
                entity.title = details.customItemTitle
                entity.value = details.customItemName
                list.add(entity)
            }

            if (details.isDisplayPurpose) {
                val entity = OrderInfoMenuEntity(6)
                entity.title = ResUtils.getStr(com.base.app.core.R.string.TravelPurpose)
                entity.value = details.purpose
                list.add(entity)
            }
            val extendFieldEntities = details.extendFieldSettingsList
            if (extendFieldEntities != null && extendFieldEntities.size > 0) {
                for (extendField in extendFieldEntities) {
                    val entity = OrderInfoMenuEntity(-1)
                    entity.title = extendField.extendFieldName
                    // An extend field with no value is shown with an empty value rather than being
                    // skipped.
                    entity.value = details.getExtendField(extendField.type) ?: ""
                    list.add(entity)
                }
            }
            if (details.vettingRecordInfos != null && details.vettingRecordInfos.size > 0) {
                val entity = OrderInfoMenuEntity(9)
                entity.title = ResUtils.getStr(com.base.app.core.R.string.ApprovalInformation)
                entity.value = details.vettingStatusDesc
                // The arrow marks this row as tappable, and skipApprovalInfo handles the tap using
                // vettingRecordInfos.
                entity.isDisplayArrow = true
                list.add(entity)
            }
            if (StrUtil.isNotEmpty(details.violationRankReason)) {
                val entity = OrderInfoMenuEntity(10)
                entity.title = ResUtils.getStr(com.base.app.core.R.string.ViolationOfRank)
                entity.value = details.violationRankReason
                // The arrow appears only when checkReasons is non-empty, so the row shows the
                // reason text even when there is no dialog to open.
                entity.isDisplayArrow = details.checkReasons != null && details.checkReasons.size > 0
                list.add(entity)
            }
            // The other-info section is hidden when no menu entry was added.
            llOtherInfoContainer?.visibility = if (list.size > 0) View.VISIBLE else View.GONE
            orderInfoMenuAdapter.setNewData(list)

            HsViewBuild.buildPayInfo(llPayContainer, details.payType, details.payInfo, details.travelType)
        }
    }

    private fun showBusInfo(isRefund: Boolean, busTripInfo: BusTripInfoEntity?) {
        // Both bus sections show or hide together, depending on whether tripInfo is present.
        binding.llBusContainer.visibility = if (busTripInfo != null) View.VISIBLE else View.GONE
        binding.llBusBottomContainer.visibility = if (busTripInfo != null) View.VISIBLE else View.GONE
        if (busTripInfo != null) {
            binding.tvBusTitle.text = busTripInfo.timeMDEHM
            binding.tvFromAdress.text = busTripInfo.departAddress
            binding.tvToAdress.text = busTripInfo.arriveAddress

            // The listeners are set again on every load, each replacing the previous one, and they
            // read details when tapped rather than when set, so they always use the latest order.
            binding.llBookInstructions.setOnClickListener {
                mPresenter.getRefundRules(details?.orderNo ?: "")
            }

            binding.tvRefund.visibility = if (isRefund) View.VISIBLE else View.GONE
            binding.tvRefund.setOnClickListener {
                // Opens the refund screen directly, passing the order number and travel type, with
                // fallbacks when details is null.
                val intent = Intent(context, BusRefundActivity::class.java)
                intent.putExtra("orderNo", details?.orderNo ?: "")
                intent.putExtra("travelType", details?.travelType ?: 0)
                startActivity(intent)
            }
        }
    }

    override fun getRefundRulesSuccess(refundRuleResult: BusRefundRuleResult) {
        // Called by the presenter after a successful getRefundRules request; it shows the rules in
        // a dialog.
        val busDetailsDialog = BusRefundRuleDialog(context as Activity, refundRuleResult)
        busDetailsDialog.build()
    }

    override fun cancelOrderSuccess(isSuccess: Boolean) {
        if (isSuccess) {
            // This screen also subscribes (isEventBusEnable returns true), so this post reloads the
            // order here as well as in any other open subscriber; the updated status comes from
            // that reload, not from this callback.
            XEventBus.getDefault().post(MessageEvent())
            ToastUtils.showShort(com.base.app.core.R.string.OrderCancelled)
        } else {
            ToastUtils.showShort(com.base.app.core.R.string.OrderCancelFailed)
        }
    }

    override fun vettingHandleOrderSuccess(isSuccess: Boolean) {
        // On success no toast appears here; the posted event reloads this screen, so the new
        // approval state comes from that reload.
        if (isSuccess) {
            XEventBus.getDefault().post(MessageEvent())
        } else {
            ToastUtils.showShort(com.base.app.core.R.string.ApprovalFail)
        }
    }

    private fun skipToPay(details: BusOrderDetails?) {
        // Passes orderNo as it is, so a null details sends a null order number to the pay entry.
        ARouterCenter.APP.toUnitSDKPay(18, details?.orderNo)
    }

    override fun onEventMessage(event: MessageEvent?) {
        // Any MessageEvent, whoever posted it, triggers a full reload with the current orderID and
        // fromType.
        super.onEventMessage(event)
        onRefresh()
    }

    /**
     * Without this, onEventMessage is never called and the page would not reload after cancel or
     * approval.
     */
    override fun isEventBusEnable(): Boolean {
        return true
    }
}
