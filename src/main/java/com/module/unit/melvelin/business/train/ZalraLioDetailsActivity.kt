/*
 * Loads one train order and shows its details, with the actions its state allows. initData reads
 * orderID and fromType from the intent, then calls onRefresh, which asks the presenter for the
 * order. The presenter answers in getOrderDetailSuccess, which stores the answer in orderDetails
 * and details and then fills the header, buttons, route cards, snatch block, pay blocks, price
 * breakdown and info menu. Clicks on buttons and route cards read details and send requests back
 * to the presenter, whose callbacks open dialogs or other screens. fromType 0 offers pay, cancel
 * and invoice; fromType 1 offers pass and reject.
 */
package com.module.unit.melvelin.business.train

import android.app.Activity
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.base.app.core.model.entity.OrderInfoMenuEntity
import com.base.app.core.model.entity.alipayCode.EnterpriseCodePaymentResponse
import com.base.app.core.model.entity.price.PriceGroupEntity
import com.base.app.core.model.entity.train.CheckTrainChangeResult
import com.base.app.core.model.entity.train.CheckTrainRefundResult
import com.base.app.core.model.entity.train.ZalraLioDetails
import com.base.app.core.model.entity.train.ZalraLioRouteEntity
import com.base.app.core.model.entity.train.TrainQueryBean
import com.base.app.core.model.entity.train.account.IdentityVerifyInfoEntity
import com.base.app.core.model.entity.train.book.TrainRefreshStatusResult
import com.base.app.core.model.entity.train.order.TrainConfirmationDetailsEntity
import com.base.app.core.model.entity.train.order.TrainConfirmationResult
import com.base.app.core.model.params.SendVettingParams
import com.base.app.core.util.HsUtil
import com.base.app.core.util.HsViewBuild
import com.base.app.core.widget.web.HWebViweDialog
import com.base.hs.configlayer.arouter.ARouterCenter
import com.base.hs.configlayer.arouter.OrderCenter
import com.custom.util.ClickDelayUtils
import com.custom.util.ResUtils
import com.custom.util.StrUtil
import com.custom.widget.text.HsTextView
import com.lib.app.core.event.MessageEvent
import com.lib.app.core.tool.IntentHelper
import com.lib.app.core.tool.JSONTools
import com.lib.app.core.tool.SPUtil
import com.lib.app.core.tool.ToastUtils
import com.lib.app.core.tool.event.XEventBus
import com.lib.app.core.widget.HsAlertDialog
import com.lib.app.core.widget.HsAlertEditDialog
import com.lib.app.core.widget.HsAlertWarnDialog
import com.module.unit.common.widget.approval.ApprovalFlowDialog
import com.module.unit.common.widget.dialog.order.OrderTravelRankDialog
import com.module.unit.melvelin.R
import com.module.unit.melvelin.arouter.RouterCenter
import com.module.unit.melvelin.business.adapter.ContactAdapter
import com.module.unit.melvelin.business.base.BaseOrderDetailsOldActivity
import com.module.unit.melvelin.business.train.adapter.ZalraLioPassengerAdapter
import com.module.unit.melvelin.databinding.ActyZalraLioDetailsBinding
import com.module.unit.melvelin.mvp.contract.train.ZalraLioDetailsContract
import com.module.unit.melvelin.mvp.presenter.train.ZalraLioDetailsPresenter

/**
 * Serves as the refresh listener, the click listener and the presenter's view contract, so each
 * callback here is reached either from the layout or from ZalraLioDetailsPresenter.
 */
class ZalraLioDetailsActivity : BaseOrderDetailsOldActivity<ActyZalraLioDetailsBinding, ZalraLioDetailsPresenter>(R.layout.acty_train_order_details)
        , SwipeRefreshLayout.OnRefreshListener, View.OnClickListener, ZalraLioDetailsContract.View {

    override fun createBinding(): ActyZalraLioDetailsBinding = ActyZalraLioDetailsBinding.inflate(layoutInflater)

    override fun createPresenter(): ZalraLioDetailsPresenter = ZalraLioDetailsPresenter()

    /**
     * Found by id through bindView instead of through binding, like the other view fields below.
     */
    private val rvContact: androidx.recyclerview.widget.RecyclerView by bindView(R.id.rv_contact)

    /**
     * Main pay block, rebuilt from payType and payInfo on every load.
     */
    private val llPayContainer: LinearLayout by bindView(R.id.ll_pay_container)
    /**
     * Holds travelBeanPayInfo; hidden when a load has none.
     */
    private val llLxdPayContainer: LinearLayout by bindView(R.id.ll_lxd_pay_container)
    /**
     * Holds exceedStandardPayInfo; shown only when the order is exceed-standard pay and that info
     * exists.
     */
    private val llExceedStandardPayContainer: LinearLayout by bindView(R.id.ll_exceed_standard_pay_container)

    private val tvPriceTitle: TextView by bindView(R.id.tv_price_title)
    /**
     * Its id comes from the com.custom.widget resources, unlike the ids of its neighbours.
     */
    private val tvPriceDesc: TextView by bindView(com.custom.widget.R.id.tv_price_desc)
    private val tvTotalPrice: TextView by bindView(R.id.tv_total_price)
    private val tvPriceTip: TextView by bindView(R.id.tv_price_tip)
    private val ivBottomPrice: ImageView by bindView(R.id.iv_bottom_price)
    private val llBottomPrice: LinearLayout by bindView(R.id.ll_bottom_price)

    /**
     * Starts empty. Each load replaces its data only when details.contacts is non-null, so a load
     * without contacts leaves the earlier list on screen.
     */
    private val contactAdapter: ContactAdapter by lazy { ContactAdapter(ArrayList()) }

    /**
     * The older model that the screen shows. It stays null until the first load and becomes null
     * again if a load hands back null, and onClick ignores every tap while it is null.
     */
    var details: ZalraLioDetails? = null
    /** The details as the presenter answers them, which the approval hands back. */
    private var orderDetails: com.base.app.core.model.entity.train.order.ZalraLioDetails? = null
    /**
     * 0 shows the pay, cancel and invoice buttons when they are allowed. 1 can show pass and
     * reject, marks the approval flow as vetting details and is passed on to the apply-code view.
     */
    private var fromType = 0
    /**
     * Read once in initData and sent again by every onRefresh.
     */
    private var orderID: String = ""

    /**
     * Routes the six action buttons to onClick and sets up pull-to-refresh, the bottom price panel
     * and the contact list.
     */
    override fun initEvent() {
        super.initEvent()

        binding.tvUploadProve.setOnClickListener(this)
        binding.tvToPay.setOnClickListener(this)
        binding.tvCancelOrder.setOnClickListener(this)
        binding.tvInvoice.setOnClickListener(this)//发票查询
        binding.tvVettingPass.setOnClickListener(this)
        binding.tvVettingReject.setOnClickListener(this)

        binding.refreshLayout.setScrollUpChild(binding.bottomPriceDetails)
        binding.refreshLayout.setOnRefreshListener(this)
        binding.refreshLayout.    // 设置刷新动画的颜色，可以设置4个
                setColorSchemeResources(com.custom.widget.R.color.red_0)
        binding.refreshLayout.    //设置刷新动画背景颜色
                setProgressBackgroundColorSchemeResource(com.custom.widget.R.color.white)
        binding.refreshLayout.    //设置刷新动画的大小
                setSize(androidx.swiperefreshlayout.widget.SwipeRefreshLayout.DEFAULT)

        // Hidden until a load brings snatch info and the order is a snatch order.
        binding.llSnatchTrainInfoContainer.visibility = View.GONE
        // The bottom bar's arrow is handed to the price panel, and a tap on the bar calls
        // toggleDetails(false) on that panel.
        binding.bottomPriceDetails.setIvBottomDetails(ivBottomPrice)
        llBottomPrice.setOnClickListener { binding.bottomPriceDetails.toggleDetails(false) }

        // With nested scrolling off, the contact list scrolls with the page rather than by itself.
        rvContact.layoutManager = androidx.recyclerview.widget.LinearLayoutManager(context)
        rvContact.isNestedScrollingEnabled = false
        rvContact.adapter = contactAdapter
    }

    /**
     * hideContainer keeps the content hidden until getOrderDetailSuccess calls showContainer, and
     * the button bar is hidden until the same call shows it again.
     */
    override fun initData() {

        hideContainer()
        orderID = IntentHelper.getString(intent, "orderID")
        fromType = IntentHelper.getInt(intent, "fromType", 0)
        binding.llOrderBtn.visibility = View.GONE
        // Starts the first load; the result arrives later through the presenter.
        onRefresh()
    }

    /**
     * Drops fast repeat taps and any tap that comes before an order has loaded, so the branches
     * below can use details!!.
     */
    override fun onClick(view: View) {
        if (ClickDelayUtils.isFastDoubleClick()) {
            return
        } else if (details == null) {
            return
        }

        when (view.id) {
            R.id.tv_upload_prove-> { //上传审批单
                // Only a non-null attachFiles is needed here. The button itself is shown only when
                // the list is non-empty.
                if (details != null && details!!.attachFiles != null) {
                    // Opens the upload screen with request code 10, the order's title, ID and
                    // files, and false as the last argument.
                    RouterCenter.toOrderUploadAttachFile(context as Activity, 10, details!!.uploadAttachFileTitle, details!!.orderID, details!!.attachFiles, false)
                }
            }
            R.id.tv_to_pay-> skipToPay(details!!)
            R.id.tv_cancel_order-> {
                // cancelOrder runs only when the user confirms, and its answer comes back in
                // cancelOrderSuccess.
                HsAlertDialog(context as Activity, com.base.app.core.R.string.AreYouSureToCancelTheOrder)
                        .setListener {mPresenter.cancelOrder(details!!.orderID)}
                        .build()
            }
            R.id.tv_vetting_pass-> {
                // Pass and reject both send the presenter-form orderDetails, not details, with 1
                // for pass and 0 for reject, plus the text typed in the dialog.
                HsAlertEditDialog(context as Activity).setTitle(ResUtils.getStr(com.base.app.core.R.string.ApprovedPass))
                        .setRightId(com.base.app.core.R.string.Pass)
                        .setListener { mPresenter.vettingHandleOrder(orderDetails, 1, it) }.build()
            }
            R.id.tv_vetting_reject-> {
                HsAlertEditDialog(context as Activity).setTitle(ResUtils.getStr(com.base.app.core.R.string.ApprovalRejection))
                        .setRightId(com.base.app.core.R.string.Reject)
                        .setListener { mPresenter.vettingHandleOrder(orderDetails, 0, it) }.build()
            }
            R.id.tv_invoice -> {
                // Passes -15, the order number (null if details is null) and 10 to the invoice
                // order route.
                OrderCenter.HSU.toOrderDetails(-15, details?.orderNo, 10)
            }
        }
    }

    /**
     * 违反差标详情
     */
    override fun skipTravelPolicy() {
        // Shows the rank violation dialog only when violateRankResults exists, built with the
        // order's reasonCode.
        super.skipTravelPolicy()
        if (details != null && details!!.violateRankResults != null) {
            OrderTravelRankDialog(context as Activity, details!!.violateRankResults).build(details!!.reasonCode)
        }
    }

    override fun skipApprovalInfo() {
        super.skipApprovalInfo()
        // Runs only when approval records exist. The passengers' names are joined with a single
        // space and shown in the dialog under the Passenger label.
        if (details != null && details!!.vettingRecordInfos != null) {
            val nameArr = ArrayList<String>()
            if (details!!.passengers != null) {
                for (passenger in details!!.passengers) {
                    nameArr.add(passenger.name)
                }
            }
            // The vetting parameters carry the order ID with 9, and setVettingDetails is true only
            // when the screen was opened with fromType 1.
            val params = SendVettingParams(details!!.orderID, 9)
            params.setVettingDetails(fromType == 1)

            ApprovalFlowDialog(context as Activity, details!!.vettingRecordInfos, StrUtil.joinStrNotEmpty(" ", nameArr), params)
                    .build(ResUtils.getStr(com.base.app.core.R.string.Passenger))
        }
    }

    /**
     * The spinner stops at once instead of waiting for the answer. getOrderDetailSuccess then
     * updates the screen when the presenter replies.
     */
    override fun onRefresh() {
        binding.refreshLayout.isRefreshing = false
        mPresenter.getOrderDetail(orderID, fromType)
    }

    /**
     * Inflates a new card for a single route with no parent. tripType comes from
     * getOrderDetailSuccess: 3 for the route before a change, 4 for the route after it, 0 for a
     * single route, and 1 and 2 for the two legs of a two-route order. The card's change and
     * refund buttons send this route to the presenter.
     */
    private fun buildRouteInfo(item: ZalraLioRouteEntity, tripType: Int): View {
        val routeView = LayoutInflater.from(context).inflate(R.layout.layout_train_route_order, null)
        val tvTrip = routeView.findViewById<TextView>(R.id.tv_trip)
        val tvDateInfo = routeView.findViewById<TextView>(R.id.tv_date_info)
        val tvDepartAddress = routeView.findViewById<TextView>(R.id.tv_depart_address)
        val tvDepartTime = routeView.findViewById<TextView>(R.id.tv_depart_time)
        val tvTrainCode = routeView.findViewById<TextView>(R.id.tv_train_code)
        val tvRunTime = routeView.findViewById<TextView>(R.id.tv_run_time)
        val tvArriveAddress = routeView.findViewById<TextView>(R.id.tv_arrive_address)
        val tvArriveTime = routeView.findViewById<TextView>(R.id.tv_arrive_time)
        val tvDay = routeView.findViewById<TextView>(R.id.tv_day)
        val tvChange = routeView.findViewById<TextView>(R.id.tv_change)
        val tvRefund = routeView.findViewById<TextView>(R.id.tv_refund)
        val rvPassenger = routeView.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.rv_passenger)
        val tvBookInstructions = routeView.findViewById<TextView>(R.id.tv_book_instructions)
        val llTrainIssueFailureReason = routeView.findViewById<LinearLayout>(R.id.ll_train_issue_failure_reason)
        val tvTrainIssueFailureReason = routeView.findViewById<HsTextView>(R.id.tv_train_issue_failure_reason)
        val llTicketContainer = routeView.findViewById<LinearLayout>(R.id.ll_ticekt_contianer)
        val tvTicketCheck = routeView.findViewById<TextView>(R.id.tv_ticket_check)
        val tvTicketNumber = routeView.findViewById<TextView>(R.id.tv_ticket_number)

        //检票口和车票单号显示
        llTicketContainer.visibility = if (StrUtil.isNotEmpty(item.ticketEntrance) || StrUtil.isNotEmpty(item.zalraLioNo)) View.VISIBLE else View.GONE
        // The container shows when either the gate or the ticket number exists, and each line
        // inside shows only when its own value exists.
        tvTicketNumber.visibility = if (StrUtil.isNotEmpty(item.zalraLioNo)) View.VISIBLE else View.GONE
        tvTicketNumber.text = ResUtils.subColon(com.base.app.core.R.string.TheNumberOfTheTicket, item.zalraLioNo)

        tvTicketCheck.visibility = if (StrUtil.isNotEmpty(item.ticketEntrance)) View.VISIBLE else View.GONE
        tvTicketCheck.text = ResUtils.subColon(com.base.app.core.R.string.TicketBarrier, item.ticketEntrance)
        // Uses the model's isTransfer flag, not the local isTransfer that getOrderDetailSuccess
        // works out from originOrderID. When the flag is set, tripType 1 and 2 give "segment 1"
        // and "segment 2" titles. Every other case, including 3 and 4, uses HsUtil.getRouteTag.
        if (details!=null&&details!!.isTransfer&&tripType==1) {
            tvTrip.text = ResUtils.getIntX(com.base.app.core.R.string.NoXSegment_x, 1)
        } else if (details!=null&&details!!.isTransfer&&tripType==2) {
            tvTrip.text = ResUtils.getIntX(com.base.app.core.R.string.NoXSegment_x, 2)
        } else {
            tvTrip.text = HsUtil.getRouteTag(tripType)
        }
        tvDateInfo.text = item.timeDepartMDE
        tvDepartTime.text = item.departureTime
        tvArriveTime.text = item.arrivalTime
        tvDepartAddress.text = item.departStationName
        tvArriveAddress.text = item.arrivalStationName
        // For a train that arrives one day after it leaves, days is 1 and the badge reads "+1".
        // With 0 the text is still set, but the badge stays hidden.
        tvDay.visibility = if (item.days > 0) View.VISIBLE else View.GONE
        tvDay.text = StrUtil.appendTo("+" + item.days)
        tvRunTime.text = item.runTime
        tvTrainCode.text = item.trainCode
        rvPassenger.layoutManager = androidx.recyclerview.widget.LinearLayoutManager(context)
        rvPassenger.isNestedScrollingEnabled = false
        // Each card gets its own passenger adapter over the tickets of this route.
        rvPassenger.adapter = ZalraLioPassengerAdapter(item.tickets)
        // The change and refund buttons follow the flags of this route, so a two-route order can
        // offer them on one leg only.
        tvChange.visibility = if (item.isCanChange) View.VISIBLE else View.GONE
        tvRefund.visibility = if (item.isCanRefund) View.VISIBLE else View.GONE

        // The failure reason row is shown only when a reason exists.
        tvTrainIssueFailureReason.text = item.issueFailedReason
        llTrainIssueFailureReason.visibility = if (StrUtil.isNotEmpty(item.issueFailedReason)) View.VISIBLE else View.GONE
        // Opens the booking notice in a web dialog.
        tvBookInstructions.setOnClickListener { HWebViweDialog(context as Activity, "https://h5.example/static/html/train_notice.html").build() }
        // The presenter checks the change first and hands the same route item back to
        // checkChangeInitInfoSuccess. The order ID falls back to an empty string when details is
        // null.
        tvChange.setOnClickListener {
            ClickDelayUtils.isFastDoubleClick {
                mPresenter.checkChangeInitInfo(details?.orderID ?: "", item)
            }
        }
        // Unlike the change path, the order ID goes to the presenter as it is, possibly null. The
        // answer comes back in checkRefundSuccess with this route.
        tvRefund.setOnClickListener {
            ClickDelayUtils.isFastDoubleClick {
                mPresenter.checkRefund(details?.orderID, item)
            }
        }
        return routeView
    }

    override fun checkRefundSuccess(checkResult: CheckTrainRefundResult?, routeItem: ZalraLioRouteEntity?) {
        // remindType 1 asks first and goes to refund only if the user confirms. remindType 2 only
        // shows a warning and never goes to refund. Any other type, or a null result, goes
        // straight to refund.
        if (checkResult != null && checkResult.remindType == 1) {
            HsAlertDialog(context as Activity, checkResult.message)
                    .setListener { skipRefund(routeItem) }
                    .build()
        } else if (checkResult != null && checkResult.remindType == 2) {
            HsAlertWarnDialog(context as Activity, checkResult.message).build()
        } else {
            skipRefund(routeItem)
        }
    }

    /**
     * Opens the refund screen for one route, keyed by train code, departure station code and order
     * ID. The station code and order ID fall back to empty strings, while the train code may be
     * null.
     */
    private fun skipRefund(routeItem: ZalraLioRouteEntity?) {
        val intent = Intent(context, TrainRefundActivity::class.java)
        intent.putExtra("trainCode", routeItem?.trainCode)
        intent.putExtra("trainDepartStationCode", routeItem?.departStationCode ?: "")
        intent.putExtra("orderID", details?.orderID ?: "")
        startActivity(intent)
    }

    /**
     * The answer comes in the current order model; it is read into the older one this screen
     * shows.
     */
    override fun getOrderDetailSuccess(details: com.base.app.core.model.entity.train.order.ZalraLioDetails) {
        // Kept so that pass and reject can send the presenter's own model back.
        orderDetails = details
        // Converts the model through JSON into the older class, so only fields whose JSON names
        // exist in both classes carry over.
        getOrderDetailSuccess(JSONTools.jsonToBean(JSONTools.objectToJson(details), ZalraLioDetails::class.java))
    }

    // The Compose details screen's seat, issuing, enterprise pay, confirmation and identity steps;
    // this screen starts none of them.
    override fun startIdentityVerifySuccess(verifyStatus: Int, verifyInfo: IdentityVerifyInfoEntity) = Unit
    override fun getConfirmationListSuccess(confirmationResult: TrainConfirmationResult) = Unit
    override fun getConfirmationDetailsSuccess(confirmationResult: TrainConfirmationDetailsEntity) = Unit
    override fun onStatusChanged() = Unit
    override fun onOrderChanged() = Unit
    override fun onRefreshStatus(result: TrainRefreshStatusResult?) = Unit
    override fun onEnterpriseCodePay(shortPayUrl: String?, payResult: EnterpriseCodePaymentResponse?) = Unit
    override fun onRequestFinish() = Unit

    /**
     * Rebuilds the whole screen from one order. A null argument still replaces details, so later
     * taps are ignored, but it leaves the views as they were.
     */
    fun getOrderDetailSuccess(details: ZalraLioDetails?) {
        this.details = details
        if (details != null) {
            showContainer()

            binding.topBarContainer.setTitle(HsUtil.getTravelTitle(details.travelType, ResUtils.getStr(com.base.app.core.R.string.OrderDetails)))

            binding.tvOrderState.text = details.displayStatusName
            binding.tvOrderCancelReason.text = ResUtils.subColon(com.base.app.core.R.string.CancelReason, details.displayStatusDesc)
            binding.tvOrderCancelReason.visibility = if (StrUtil.isNotEmpty(details.displayStatusDesc)) View.VISIBLE else View.GONE
            binding.tvOrderNo.text = ResUtils.subColon(com.base.app.core.R.string.OrderNumber, details.orderNo)
            binding.tvOrderDate.text = ResUtils.subColon(com.base.app.core.R.string.OrderDateBookTime, details.bookTimeYMDHM)
            binding.tvOrderDate.visibility = if (StrUtil.isNotEmpty(details.bookTimeYMDHM)) View.VISIBLE else View.GONE

            val buttonInfo = details.pageBtnInfo

            binding.llOrderBtn.visibility = View.VISIBLE

            // The pay, cancel and invoice buttons all need fromType 0 and the matching flag in
            // pageBtnInfo. If pageBtnInfo is null, all three stay hidden.
            binding.tvToPay.visibility = if (fromType == 0 && buttonInfo != null && buttonInfo.isAllowPay) View.VISIBLE else View.GONE
            // Only an exceed-standard order with a positive personal amount gets the amount on its
            // pay button. Otherwise the label is left as it was.
            if (details.isExceedStandardPay && details.exceedStandardPayPrice > 0) {
                binding.tvToPay.text = ResUtils.getStrX(com.base.app.core.R.string.GoToPay_x, HsUtil.showPriceToStr(details.exceedStandardPayPrice))
            }

            binding.tvCancelOrder.visibility = if (fromType == 0 && buttonInfo != null && buttonInfo.isAllowCancel) View.VISIBLE else View.GONE

            binding.tvUploadProve.text = details.uploadAttachFileTitle
            // Shown only when attachFiles holds at least one file; its label is the order's upload
            // title.
            binding.tvUploadProve.visibility = if (details.attachFiles != null && details.attachFiles.size > 0) View.VISIBLE else View.GONE
            binding.tvInvoice.visibility = if (fromType == 0 && buttonInfo != null && buttonInfo.isAllowInvoice) View.VISIBLE else View.GONE

            // The approver's buttons need all three conditions: fromType 1, vettingStatus 1 and
            // vettingHandleInfo present.
            if (fromType == 1 && details.vettingStatus == 1 && details.vettingHandleInfo != null) {
                binding.tvVettingPass.visibility = View.VISIBLE
                binding.tvVettingReject.visibility = View.VISIBLE
            } else {
                binding.tvVettingPass.visibility = View.GONE
                binding.tvVettingReject.visibility = View.GONE
            }

            // Cleared first so that a reload does not stack a second set of route cards.
            binding.llTrainContainer.removeAllViews()
            // Here, a non-empty originOrderID marks a changed order. For example, a changed
            // one-route order with an originRoute gives cards tagged 3 then 4, and an unchanged
            // two-route order gives cards tagged 1 then 2. Only the first two routes get cards.
            val isTransfer = StrUtil.isNotEmpty(details.originOrderID)
            if (isTransfer && details.originRoute != null) { //改签前
                binding.llTrainContainer.addView(buildRouteInfo(details.originRoute!!, 3))
            }
            val detailsSize = details.routes.size
            if (detailsSize > 0) {
                binding.llTrainContainer.addView(buildRouteInfo(details.routes[0], if (isTransfer) 4 else if (details.routes.size == 1) 0 else 1))
            }
            if (details.routes.size > 1) {
                binding.llTrainContainer.addView(buildRouteInfo(details.routes[1], 2))
            }
            val snatchInfo = details.snatchInfo
            // The block's visibility needs both snatchInfo and isSnatch, but its cells are filled
            // whenever snatchInfo exists.
            binding.llSnatchTrainInfoContainer.visibility = if (snatchInfo != null && details.isSnatch) View.VISIBLE else View.GONE
            if (snatchInfo != null) {
                // Train codes, dates and seat types are each joined with a full-width comma, and
                // each cell is hidden when its list is null or empty. The deadline cell is always
                // filled.
                binding.cellSmallSnatchTrainNumber.setValue(StrUtil.join("，", snatchInfo.snatchTrainCodes))
                binding.cellSmallSnatchTrainNumber.visibility = if (snatchInfo.snatchTrainCodes != null && snatchInfo.snatchTrainCodes.size > 0) View.VISIBLE else View.GONE
                binding.cellSmallSnatchDate.setValue(StrUtil.join("，", snatchInfo.snatchTrainDates))
                binding.cellSmallSnatchDate.visibility = if (snatchInfo.snatchTrainDates != null && snatchInfo.snatchTrainDates.size > 0) View.VISIBLE else View.GONE
                binding.cellSmallSnatchSeats.setValue(StrUtil.join("，", snatchInfo.snatchSeatTypeCodes))
                binding.cellSmallSnatchSeats.visibility = if (snatchInfo.snatchSeatTypeCodes != null && snatchInfo.snatchSeatTypeCodes.size > 0) View.VISIBLE else View.GONE
                binding.cellSmallSnatchDeadline.setValue(ResUtils.getStrX(com.base.app.core.R.string.SnatchDeadline_x, snatchInfo.snatchDeadlineDesc))
            }
            if (details.contacts != null) {
                contactAdapter.setNewData(details.contacts)
            }
            // Shown only when an official user name exists.
            binding.cellSmallEvnoFen.visibility = if (StrUtil.isNotEmpty(details.selectOfficialUserName)) View.VISIBLE else View.GONE
            binding.cellSmallEvnoFen.setValue(details.selectOfficialUserName)
            if (details.isDisplayAuthorizationCode) {
                binding.customOrderApplyCode.visibility = View.VISIBLE
                // Passes the authorization code, whether it may jump to the trip application form,
                // and true only for the approver view.
                binding.customOrderApplyCode.setOrderApply(details.authorizationCode, details.isAllowJumpTripApplicationForm, this.fromType == 1)
            } else {
                binding.customOrderApplyCode.visibility = View.GONE
            }

            // The price panel is enabled and rebuilt only when fee groups exist. With none, it
            // keeps whatever it held before.
            if (details.feeDetails != null && details.feeDetails.size > 0) {
                binding.refreshLayout.isEnabled = true
                displayPriceDetails(details.feeDetails)
            }
            HsViewBuild.buildPayInfo(llPayContainer, details.payType, details.payInfo, details.travelType)
            if (details.travelBeanPayInfo != null) {
                llLxdPayContainer.visibility = View.VISIBLE
                HsViewBuild.buildPayInfo(llLxdPayContainer, details.travelBeanPayInfo)
            } else {
                llLxdPayContainer.visibility = View.GONE
            }
            if (details.isExceedStandardPay && details.exceedStandardPayInfo != null) {
                llExceedStandardPayContainer.visibility = View.VISIBLE
                HsViewBuild.buildPayInfo(llExceedStandardPayContainer, details.exceedStandardPayInfo)
            } else {
                llExceedStandardPayContainer.visibility = View.GONE
            }
            // The total comes from getTotalPrice. The split line is INVISIBLE rather than GONE for
            // non-exceed orders, so it keeps its space, and its text always shows the company and
            // personal amounts.
            tvTotalPrice.text = HsUtil.showPriceToStr(details.getTotalPrice())
            tvPriceDesc.visibility = if (details.isExceedStandardPay) View.VISIBLE else View.INVISIBLE
            tvPriceDesc.text = ResUtils.getStrXX(com.base.app.core.R.string.CompanyAndPersonalPayment_x_x, HsUtil.showPriceToStr(details.companyPayPrice), HsUtil.showPriceToStr(details.exceedStandardPayPrice))

            // Built fresh on each load. Items appear in the order checked below: custom item (5),
            // purpose (6), each extend field (-1), approval (9) and rank violation (10).
            val menuList = ArrayList<OrderInfoMenuEntity>()
            if (details.isDisplayCustomItem) {
                val customItem = OrderInfoMenuEntity(5)
                customItem.setTitle(details.customItemTitle)
                customItem.setValue(details.customItem)
                menuList.add(customItem)
            }
            if (details.isDisplayPurpose) {
                val menuReason = OrderInfoMenuEntity(6)
                menuReason.setTitle(ResUtils.getStr(com.base.app.core.R.string.TravelPurpose))
                menuReason.setValue(details.purpose)
                menuList.add(menuReason)
            }
            if (details.extendFieldSettingsList != null && details.extendFieldSettingsList.size > 0) {
                for (item in details.extendFieldSettingsList) {
                    val itemExtend = OrderInfoMenuEntity(-1)
                    itemExtend.setTitle(item.extendFieldName)
                    // A missing value for an extend field type shows as an empty string.
                    itemExtend.setValue(details.getExtendField(item.type)?: "")
                    menuList.add(itemExtend)
                }
            }
            // The approval item appears only when records exist and shows the approval status text
            // with an arrow.
            if (details.vettingRecordInfos != null && details.vettingRecordInfos.size > 0) {
                val menuApproval = OrderInfoMenuEntity(9)
                menuApproval.setTitle(ResUtils.getStr(com.base.app.core.R.string.ApprovalInformation))
                menuApproval.setValue(details.vettingStatusDesc)
                menuApproval.setDisplayArrow(true)
                menuList.add(menuApproval)
            }
            if (StrUtil.isNotEmpty(details.reasonCode)) {
                val infoTravel = OrderInfoMenuEntity(10)
                infoTravel.setTitle(ResUtils.getStr(com.base.app.core.R.string.ViolationOfRank))
                infoTravel.setValue(details.reasonCode)
                // The arrow shows only when there are violation results for the rank dialog.
                infoTravel.setDisplayArrow(details.violateRankResults != null && details.violateRankResults.size > 0)
                menuList.add(infoTravel)
            }

            // The container comes from the base class and may be null. It is hidden when no menu
            // item was added.
            llOtherInfoContainer?.visibility = if (menuList.size > 0) View.VISIBLE else View.GONE
            orderInfoMenuAdapter.setNewData(menuList)
        }
    }

    /**
     * 显示价格
     *
     * @param priceGroup 明细组
     */
    private fun displayPriceDetails(priceGroup: List<PriceGroupEntity>?) {
        // Clears the panel, then adds a title view for each group followed by one row per charge.
        // The flag j > 0 is false only for the first row, so a group of three charges gives a
        // title and then rows with false, true, true. refreshLayout runs even when no groups are
        // given.
        val showContainer = binding.bottomPriceDetails.showContainer
        showContainer.removeAllViews()
        if (!priceGroup.isNullOrEmpty()) {
            for (entity in priceGroup) {
                showContainer.addView(HsViewBuild.buildPriceTitleView(context, entity.label))
                val size = entity.chargeList.size
                for (j  in 0 until size) {
                    showContainer.addView(HsViewBuild.buildPriceShowView(context, entity.chargeList[j], j > 0))
                }
            }
        }
        binding.bottomPriceDetails.refreshLayout()
    }

    /**
     * A failed cancel only shows a toast and does not reload.
     */
    override fun cancelOrderSuccess(isSuccess: Boolean) {
        if (isSuccess) {
            // A successful cancel posts an event that this screen also receives through
            // onEventMessage, so it reloads the order.
            XEventBus.getDefault().post(MessageEvent())
        } else {
            ToastUtils.showShort(com.base.app.core.R.string.OrderCancelFailed)
        }
    }

    override fun checkChangeInitInfoSuccess(item: ZalraLioRouteEntity, changeResult: CheckTrainChangeResult?) {
        // When the change is allowed, the train code, order ID and travel type are saved to SPUtil
        // before the train search opens. The search gets a query built from this route, whether
        // the station may change, the days allowed and the tip. When the change is refused or the
        // result is null, a toast appears and the order reloads, since its state may have moved
        // on.
        if (changeResult != null && changeResult.isCanChange()) {
            SPUtil.put("TrainChangeTrainCode", item.trainCode)
            SPUtil.put("TrainChangeOrderID", details?.orderID ?: "")
            SPUtil.setTravelType(details?.travelType ?: 0)
            val queryBean = TrainQueryBean(item)
            queryBean.setCanChangeStation(changeResult.isCanChangeStation())
            queryBean.setTravelType(details?.travelType ?: 0)
            RouterCenter.toQueryTrain(context as Activity, queryBean, changeResult.canChangeDays, changeResult.tip, ArrayList(), "")
        } else {
            ToastUtils.showShort(com.base.app.core.R.string.OrderStatusHasChangedPleaseReOperate)
            onRefresh()
        }
    }

    /**
     * 前往支付
     */
    private fun skipToPay(details: ZalraLioDetails) {
        // Hands payment to the pay SDK route with business code 10 and this order's ID.
        ARouterCenter.APP.toUnitSDKPay(10, details.orderID)
    }

    /**
     * Any event this screen receives, not only the one posted after a cancel, reloads the order.
     */
    override fun onEventMessage(event: MessageEvent?) {
        super.onEventMessage(event)
        onRefresh()
    }

    /**
     * Turns on event bus delivery, which onEventMessage and the reload after cancel depend on.
     */
    override fun isEventBusEnable(): Boolean = true
}
