/*
 * Shows a train order's detail page. initData reads the order ID from the launching intent and
 * asks the presenter for the order, and getOrderDetailSuccess rebuilds every section from the
 * returned ZalraLioDetails. That object is kept in `details`, which the change, refund, pay,
 * price, cancel, invoice and confirmation handlers read at click time, so a tap before the first
 * load passes a null or empty order ID. initEvent wires listeners and hides the sections first.
 * Presenter callbacks then continue each flow, and any MessageEvent delivered to onEventMessage
 * reloads the page.
 */
package com.module.person.melvelin.business.home.train

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.base.app.core.model.entity.confirm.OrderConfirmInfoEntity
import com.base.app.core.model.entity.OrderInfoMenuEntity
import com.base.app.core.model.entity.order.TrainButtonInfoEntity
import com.base.app.core.model.entity.train.order.TrainConfirmationDetailsEntity
import com.base.app.core.model.entity.train.order.TrainConfirmationResult
import com.base.app.core.model.entity.train.order.ZalraLioDetails
import com.base.app.core.model.params.train.TrainGetTableTimeParams
import com.base.app.core.third.router.SkipOrderCenter
import com.base.app.core.util.HsUtil
import com.base.app.core.widget.web.HWebViweDialog
import com.base.hs.configlayer.arouter.ARouterCenter
import com.base.hs.net.ApiHost
import com.base.app.core.widget.dialog.RemindBottomNewDialog
import com.custom.constants.Colors
import com.custom.util.ClickDelayUtils
import com.custom.util.ResUtils
import com.custom.util.StrUtil
import com.custom.util.ToastUtils
import com.lib.app.core.event.MessageEvent
import com.lib.app.core.tool.IntentHelper
import com.lib.app.core.tool.JSONTools
import com.lib.app.core.tool.event.XEventBus
import com.lib.app.core.tool.text.TextSpanTools
import com.lib.app.core.widget.HsAlertDialog
import com.lib.app.core.widget.HsAlertWarnDialog
import com.module.person.melvelin.R
import com.module.person.melvelin.business.base.BaseOrderDetailsActivity
import com.module.person.melvelin.business.base.adapter.OrderInfoMenuNewAdapter
import com.module.person.melvelin.business.common.order.OrderConfirmPActy
import com.module.person.melvelin.business.home.train.change.TrainChangeStep1PActy
import com.module.person.melvelin.business.home.train.refund.TrainRefundStep1PActy
import com.module.person.melvelin.databinding.PActyZalraLioDetailsBinding
import com.module.person.melvelin.dialog.home.order.PayInfoDetailsDialog
import com.module.person.melvelin.dialog.home.train.TrainConfirmationSelectDialog
import com.module.person.melvelin.dialog.home.train.TrainPriceDetailsDialog
import com.module.person.melvelin.dialog.home.train.TrainTableTimeDialog
import com.module.person.melvelin.mvp.contract.train.ZalraLioDetailsContract
import com.module.person.melvelin.mvp.presenter.train.ZalraLioDetailsPresenter
import com.module.person.melvelin.util.view.TrainViewTools

/**
 * 订单详情
 */
class ZalraLioDetailsPActy : BaseOrderDetailsActivity<PActyZalraLioDetailsBinding, ZalraLioDetailsPresenter>(R.layout.p_acty_train_order_details),
    SwipeRefreshLayout.OnRefreshListener,
    View.OnClickListener,
    ZalraLioDetailsContract.View {

    /**
     * Set once in initData from the "orderID" extra and reused by every reload; the action
     * handlers use details?.orderID from the loaded order instead.
     */
    private var orderId = ""
    /**
     * Null until the first response, and set back to null if the presenter delivers null; in that
     * case the views keep whatever the previous load drew, because the null branch changes
     * nothing.
     */
    var details: ZalraLioDetails? = null

    /**
     * Built on first access, which happens in getOrderDetailSuccess, and also attaches itself to
     * rvSnatchOrderInfo then, so that list has no adapter before the first load. A row tap opens a
     * warning dialog with the row's full value only when isDisplayArrow is set.
     */
    private val snatchMenuAdapter: OrderInfoMenuNewAdapter by lazy {
        val adapter = OrderInfoMenuNewAdapter(ArrayList()).apply {
            setOnItemClickListener { adapter, _, position ->
                val data = adapter.getItem(position) as? OrderInfoMenuEntity ?: return@setOnItemClickListener
                if (data.isDisplayArrow) {
                    HsAlertWarnDialog(this@ZalraLioDetailsPActy.context as Activity, data.value)
                        .setTitle(data.title)
                        .setBtnText(com.base.app.core.R.string.IGotIt)
                        .build()
                }
            }
        }
        binding.rvSnatchOrderInfo.apply {
            layoutManager = LinearLayoutManager(this@ZalraLioDetailsPActy.context)
            setHasFixedSize(true)
            isNestedScrollingEnabled = false
            this.adapter = adapter
        }
        // The lazy block returns the same adapter instance that was just attached to the recycler,
        // so later setNewData calls update the visible list.
        adapter
    }

    override fun createBinding(): PActyZalraLioDetailsBinding {
        return PActyZalraLioDetailsBinding.inflate(layoutInflater)
    }

    override fun createPresenter(): ZalraLioDetailsPresenter {
        return ZalraLioDetailsPresenter()
    }


    /**
     * Reads the loaded details, so its answer reflects the last response; before any load it
     * depends only on details being null.
     */
    fun isChange(): Boolean {
        return StrUtil.isNotEmpty(details?.originOrderID)

    }

    /**
     * Chooses -16 for a change order and 10 otherwise; the same value is passed when opening the
     * origin order from llOriginOrderSkip.
     */
    override fun getBusinessType(): Int {
        return if (isChange()) -16 else 10
    }

    override fun initEvent() {
        super.initEvent()
        binding.run {
            refreshLayout.apply {
                setOnRefreshListener(this@ZalraLioDetailsPActy)
                setColorSchemeResources(com.custom.widget.R.color.red_0)
                setProgressBackgroundColorSchemeResource(com.custom.widget.R.color.white)
                setSize(SwipeRefreshLayout.DEFAULT)
            }
            topBarContainer.setTitle(ResUtils.getStr(com.base.app.core.R.string.OrderDetails))
            // Inside binding.run the receiver is the binding, so this apply switches back to the
            // activity and setOnClickListener(this) registers the activity's onClick for these two
            // buttons.
            this@ZalraLioDetailsPActy.apply {
                tvCancelOrder.setOnClickListener(this)
                tvInvoice.setOnClickListener(this)
            }
            // These sections start hidden and only getOrderDetailSuccess makes them visible again,
            // based on the loaded order.
            llOrderBtn.visibility = View.GONE
            //账号登录信息
            customEvnoFen.visibility = View.GONE
            customEvnoFen.apply {
                init(this@ZalraLioDetailsPActy.context as Activity)
            }
            //操作容器
            llOperationContainer.visibility = View.GONE
            // The order ID is taken from details when tapped, not when the listener is set, so it
            // follows the latest reload.
            tvChange.setOnClickListener {
                ClickDelayUtils.isFastDoubleClick {
                    val intent = Intent(context, TrainChangeStep1PActy::class.java)
                    intent.putExtra("orderID", details?.orderID)
                    startActivity(intent)
                }
            }
            tvRefund.setOnClickListener {
                ClickDelayUtils.isFastDoubleClick {
                    val intent = Intent(context, TrainRefundStep1PActy::class.java)
                    intent.putExtra("orderID", details?.orderID)
                    startActivity(intent)
                }
            }

            //火车行程
            llTrainContainer.visibility = View.GONE
            llTrainTransferInfo.visibility = View.GONE
            llTrainTransferView.visibility = View.GONE
            llTrainView.removeAllViews()

            llBookInstructions.setOnClickListener {
                ClickDelayUtils.isFastDoubleClick {
                    HWebViweDialog(
                        context as Activity, ApiHost.buildTrainBookNoticeURL()
                    ).build()
                }
            }
            tvToPay.setOnClickListener {
                ClickDelayUtils.isFastDoubleClick {
                    // Opens payment with business type 10, and with an empty order ID if details
                    // has not loaded.
                    ARouterCenter.APP.toUnitSDKPay(10, details?.orderID ?: "")
                }
            }
            llPriceDetails.setOnClickListener {
                ClickDelayUtils.isFastDoubleClick {
                    // Does nothing until an order is loaded; the dialog title switches between
                    // change details and price details using isChange.
                    details?.let {
                        TrainPriceDetailsDialog(
                            context as Activity, ResUtils.getStr(if (isChange()) com.base.app.core.R.string.ChangeDetails_1 else com.base.app.core.R.string.PriceDetails)
                        ).build(it.chargeInfo)
                    }
                }
            }
            //订单号复制
            llCopyOrderNo.setOnClickListener { ClickDelayUtils.isFastDoubleClick { HsUtil.copy(details?.orderNo) } }


            llOriginOrderSkip.visibility = View.GONE
            // The handler returns early for non-change orders, and the row itself is shown only
            // for change orders by getOrderDetailSuccess.
            llOriginOrderSkip.setOnClickListener {
                ClickDelayUtils.isFastDoubleClick {
                    //非改签订单
                    if (!isChange()) return@isFastDoubleClick
                    //跳转原订单详情
                    SkipOrderCenter.HSP.toOrderDetails(getBusinessType(), details?.originOrderID)
                }
            }
            tvConfirmNumber.visibility = View.GONE
            // Starts the confirmation flow: getConfirmationList answers in
            // getConfirmationListSuccess, which fetches sheet details that arrive in
            // getConfirmationDetailsSuccess and open OrderConfirmPActy.
            tvConfirmNumber.setOnClickListener { ClickDelayUtils.isFastDoubleClick { mPresenter.getConfirmationList(details?.orderID) } }
        }
    }

    override fun initData() {
        // orderId must be set before onRefresh, since onRefresh fetches with it.
        orderId = IntentHelper.getString(intent, "orderID")
        onRefresh()
    }

    /**
     * After the base handling, the result is forwarded to customEvnoFen as well.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        //账号登录信息
        binding.customEvnoFen.onActivityResult(requestCode, resultCode, data)
    }

    override fun onClick(v: View?) {
        // Only tvCancelOrder and tvInvoice are routed here; a call for which isFastDoubleClick()
        // returns true is dropped.
        if (ClickDelayUtils.isFastDoubleClick()) return
        when (v?.id) {
            // Confirming the dialog calls cancelOrder with an empty ID when nothing is loaded; the
            // outcome arrives in cancelOrderSuccess.
            R.id.tv_cancel_order ->
                //取消订单弹窗
                HsAlertDialog(context as Activity, com.base.app.core.R.string.AreYouSureToCancelTheOrder).setListener { mPresenter.cancelOrder(details?.orderID ?: "") }.build()

            // Opens order details with type -15, the current order ID and 10.
            R.id.tv_invoice ->
                //申请发票
                SkipOrderCenter.HSP.toOrderDetails(-15, details?.orderID, 10)
        }
    }

    /**
     * 支付信息
     */
    override fun skipPaymentWay() {
        // Combines the three payment parts of the loaded order; the payment row's arrow at the
        // order-info list is set only when at least one of these three is present.
        PayInfoDetailsDialog(context as Activity)
            .setMiexedPayInfo(details?.exceedStandardPayInfo)
            .setLxdPayInfo(details?.travelBeanPayInfo)
            .build(details?.payInfo)
    }


    override fun onRefresh() {
        // The spinner is stopped before the request, so the swipe indicator does not wait for the
        // response.
        binding.refreshLayout.isRefreshing = false
        mPresenter.getOrderDetail(orderId)
    }

    /**
     * 数据刷新
     */
    override fun getOrderDetailSuccess(details: ZalraLioDetails?) {
        // Stored before isChange is called below, because isChange reads this field rather than
        // the parameter.
        this.details = details
        if (details != null) {
            //是否为改签订单
            val isChangeOrder = isChange()
            //订单状态
            binding.ivOrderStatus.setImageResource(HsUtil.getDisplayOrderStatusIcon(details.displayStatusValue))
            binding.tvOrderState.text = details.displayStatusName
            //订单状态原因
            binding.tvOrderCancelReason.text = details.displayStatusDesc ?: ""
            // The reason line is shown only when the order has a status description.
            binding.tvOrderCancelReason.visibility = if (StrUtil.isNotEmpty(details.displayStatusDesc)) View.VISIBLE else View.GONE
            //订单号
            binding.tvOrderNo.text = ResUtils.getStrX(com.base.app.core.R.string.OrderNumber_x, details.orderNo)
            binding.llCopyOrderNo.visibility = if (StrUtil.isNotEmpty(details.orderNo)) View.VISIBLE else View.GONE
            //原订单
            binding.llOriginOrderSkip.visibility = if (isChangeOrder) View.VISIBLE else View.GONE
            //按钮显示
            val pageBtnInfo = details.pageBtnInfo ?: TrainButtonInfoEntity()
            binding.llOrderBtn.visibility = View.VISIBLE
            binding.tvInvoice.visibility = if (pageBtnInfo.isAllowInvoice) View.VISIBLE else View.GONE
            binding.tvCancelOrder.visibility = if (pageBtnInfo.isAllowCancel) View.VISIBLE else View.GONE
            binding.tvConfirmNumber.visibility = if (pageBtnInfo.canLookConfirmation) View.VISIBLE else View.GONE

            //价格信息
            val isPayWayCanState = pageBtnInfo.isCanPayNew
            binding.tvToPay.visibility = if (isPayWayCanState) View.VISIBLE else View.GONE
            // When payment is allowed the price area stacks vertically and the total wraps its
            // content with weight 0; otherwise it is a row and the total gets width 0 with weight
            // 1, filling the space left beside the other views.
            binding.llPriceContainer.orientation = if (isPayWayCanState) LinearLayout.VERTICAL else LinearLayout.HORIZONTAL
            binding.llTotalPrice.layoutParams = (binding.llTotalPrice.layoutParams as LinearLayout.LayoutParams?)?.apply {
                width = if (isPayWayCanState) ViewGroup.LayoutParams.WRAP_CONTENT else 0
                weight = if (isPayWayCanState) 0F else 1F
            }
            // Shows 0.0 formatted when the order has no charge info.
            binding.tvTotalPrice.text = HsUtil.showPriceToStr(details.chargeInfo?.totalPrice ?: 0.0)
            binding.tvMixedPayment.visibility = if (details.isExceedStandardPay) View.VISIBLE else View.GONE
            val showMixedPay = ResUtils.getStrXX(
                com.base.app.core.R.string.CompanyAndPersonalPayment_1_x_x,
                HsUtil.showPriceToStr(details.companyPayPrice),
                HsUtil.showPriceToStr(details.exceedStandardPayPrice)
            )
            // Colors every occurrence of each formatted amount inside the mixed-payment sentence;
            // the text is built on every load but only shown when isExceedStandardPay is true.
            TextSpanTools.create().addSection(showMixedPay)
                .setTextColorAll(HsUtil.showPriceToStr(details.companyPayPrice), Colors.color_theme_300)
                .setTextColorAll(HsUtil.showPriceToStr(details.exceedStandardPayPrice), Colors.color_theme_300)
                .showIn(binding.tvMixedPayment)

            //预定须知
            val remindList = details.bookRemind?.remindList ?: ArrayList()
            // The reminders tip is shown only when there is at least one reminder.
            binding.llTipContainer.visibility = if (remindList.size > 0) View.VISIBLE else View.GONE
            binding.tvTip.text = details.bookRemind?.getRemindItemStr() ?: ""
            // The listener is replaced on each load, and its closure keeps this load's reminder
            // list and change-order flag for the dialog title.
            binding.llTipContainer.setOnClickListener {
                if (remindList.size > 0)
                    ClickDelayUtils.isFastDoubleClick {
                        RemindBottomNewDialog(context as Activity)
                            .withTitle(ResUtils.getStr(if (isChangeOrder) com.base.app.core.R.string.RequiredReadingForChange else com.base.app.core.R.string.RequiredReadingForBook))
                            .showReminders(StrUtil.buildList(remindList))
                    }
            }

            //行程信息
            binding.llTrainContainer.visibility = View.VISIBLE
            // Cleared on every load so a reload does not stack a second set of trip views.
            binding.llTrainView.removeAllViews()
            val routes = details.routes ?: ArrayList()
            // One route gives a single unlabeled card. Two or more routes on a transfer order put
            // segment 1 here and segment 2 in llTrainTransferView with transfer info between them.
            // Two or more otherwise put Going and Return cards both here. Only the first two
            // routes are drawn, and an empty list leaves the container empty.
            if (routes.size == 1) {
                binding.llTrainView.addView(TrainViewTools.buildTripOrderInfo(context as Activity, 0, "", routes[0]) {
                    //列车时刻表
                    TrainTableTimeDialog(context as Activity, TrainGetTableTimeParams(it)).build()
                })
            } else if (routes.size > 1 && details.isTransfer) {
                //中转
                binding.llTrainView.addView(TrainViewTools.buildTripOrderInfo(context as Activity, 0, ResUtils.getIntX(com.base.app.core.R.string.NoXSegment_x, 1), routes[0]) {
                    //列车时刻表
                    TrainTableTimeDialog(context as Activity, TrainGetTableTimeParams(it)).build()
                })
                // The station text and interval are still set when transferInfo is null, but the
                // row holding them is hidden then.
                binding.llTrainTransferInfo.visibility = if (details.transferInfo != null) View.VISIBLE else View.GONE
                binding.tvTransferInfo.text = StrUtil.appendTo(
                    details.transferInfo?.buildTransferStationStr()
                )
                binding.tvTransferTime.text = ResUtils.getStrX(com.base.app.core.R.string.Interval_x, details.transferInfo?.getTransferTime())
                binding.llTrainTransferView.visibility = View.VISIBLE
                binding.llTrainTransferView.removeAllViews()
                // Index 1 and the second segment label are passed for the second route.
                binding.llTrainTransferView.addView(TrainViewTools.buildTripOrderInfo(context as Activity, 1, ResUtils.getIntX(com.base.app.core.R.string.NoXSegment_x, 2), routes[1]) {
                    //列车时刻表
                    TrainTableTimeDialog(context as Activity, TrainGetTableTimeParams(it)).build()
                })
            } else if (routes.size > 1) {
                //往返
                binding.llTrainView.addView(TrainViewTools.buildTripOrderInfo(context as Activity, 0, ResUtils.getStr(com.base.app.core.R.string.Going), routes[0]) {
                    //列车时刻表
                    TrainTableTimeDialog(context as Activity, TrainGetTableTimeParams(it)).build()
                })
                binding.llTrainView.addView(TrainViewTools.buildTripOrderInfo(context as Activity, 1, ResUtils.getStr(com.base.app.core.R.string.Return), routes[1]) {
                    //列车时刻表
                    TrainTableTimeDialog(context as Activity, TrainGetTableTimeParams(it)).build()
                })
            }

            //操作按钮容器显示
            val isBtnCanState = pageBtnInfo.canChange || pageBtnInfo.canRefund || pageBtnInfo.canCheckInOnline
            binding.llOperationContainer.visibility = if (isBtnCanState) View.VISIBLE else View.GONE
            binding.tvRefund.visibility = if (pageBtnInfo.canRefund) View.VISIBLE else View.GONE
            binding.tvChange.visibility = if (pageBtnInfo.canChange) View.VISIBLE else View.GONE

            //抢票
            val isSnatch = details.isSnatch
            // Built fresh on every load, so a non-snatch order sets an empty list and clears rows
            // from an earlier load.
            val snatchInfoList: MutableList<OrderInfoMenuEntity> = ArrayList()
            // Adds four rows, all of type 15. The first three join their lists with "/" and get an
            // arrow only when the joined text is not empty, which is what makes a tap open the
            // full-value dialog.
            if (isSnatch && details.snatchInfo != null) {
                val trainCode = OrderInfoMenuEntity(15)
                trainCode.title = ResUtils.getStr(com.base.app.core.R.string.TrainSnatchCode)
                trainCode.value = StrUtil.joinStrNotEmpty("/", details.snatchInfo?.snatchTrainCodes)
                trainCode.isDisplayArrow = StrUtil.isNotEmpty(trainCode.value)
                trainCode.setSingleLine(true)
                trainCode.isHideDetails = true
                snatchInfoList.add(trainCode)
                val seatType = OrderInfoMenuEntity(15)
                seatType.title = ResUtils.getStr(com.base.app.core.R.string.TrainSnatchSeats)
                seatType.value = StrUtil.joinStrNotEmpty("/", details.snatchInfo?.snatchSeatTypeCodes)
                seatType.isDisplayArrow = StrUtil.isNotEmpty(seatType.value)
                seatType.setSingleLine(true)
                seatType.isHideDetails = true
                snatchInfoList.add(seatType)
                val trainDate = OrderInfoMenuEntity(15)
                trainDate.title = ResUtils.getStr(com.base.app.core.R.string.TrainSnatchDate)
                trainDate.value = StrUtil.joinStrNotEmpty("/", details.snatchInfo?.snatchTrainDates)
                trainDate.isDisplayArrow = StrUtil.isNotEmpty(trainDate.value)
                trainDate.setSingleLine(true)
                trainDate.isHideDetails = true
                snatchInfoList.add(trainDate)
                // This row sets neither the arrow nor isHideDetails, so tapping it opens no
                // dialog.
                val halfBuyTicket = OrderInfoMenuEntity(15)
                halfBuyTicket.title = ResUtils.getStr(com.base.app.core.R.string.TrainSnatchDeadline)
                halfBuyTicket.value = details.snatchInfo?.snatchDeadlineDesc
                halfBuyTicket.setSingleLine(true)
                snatchInfoList.add(halfBuyTicket)
            }

            // Visibility follows isSnatch alone, so a snatch order without snatchInfo shows an
            // empty section.
            binding.llSnatchOrderInfoContainer.visibility = if (isSnatch) View.VISIBLE else View.GONE
            // First use of snatchMenuAdapter here also attaches it to its recycler.
            snatchMenuAdapter.setNewData(snatchInfoList)

            //订单信息
            val orderInfo = OrderInfoMenuEntity(1)
            orderInfo.title = ResUtils.getStr(com.base.app.core.R.string.PaymentWay)
            orderInfo.value = HsUtil.getPayType(details.payType)
            // The arrow is shown unless all three payment parts are null.
            orderInfo.isDisplayArrow = !(details.payInfo == null && details.exceedStandardPayInfo == null && details.travelBeanPayInfo == null)
            val bookTime = OrderInfoMenuEntity(2)
            bookTime.title = ResUtils.getStr(com.base.app.core.R.string.OrderDateBookTime)
            bookTime.value = details.createDate
            val orderInfoList = ArrayList<OrderInfoMenuEntity>().apply {
                add(orderInfo)
                add(bookTime)
            }
            // The list always holds the two rows added above, so this container is shown on every
            // successful load.
            binding.llOrderInfoContainer.visibility = if (orderInfoList.size > 0) View.VISIBLE else View.GONE
            orderInfoMenuAdapter.setNewData(orderInfoList)

            //其他信息
            binding.llOtherInfoContainer.visibility = View.GONE
            // The other-info section is hidden and its adapter is emptied on every load.
            val otherInfoList = ArrayList<OrderInfoMenuEntity>()
            otherInfoMenuAdapter.setNewData(otherInfoList)

            //预定人信息
            binding.llContactContainer.visibility = if (isChangeOrder) View.GONE else View.VISIBLE
            // Contacts are still given to the adapter when the section is hidden for change
            // orders.
            contactAdapter.setNewData(details.contacts?.toMutableList())

            //账号登录信息
            binding.customEvnoFen.visibility = if (StrUtil.isNotEmpty(details.selectOfficialUserName)) View.VISIBLE else View.GONE
            // The account block is shown only when an official user name is present, but it is
            // refreshed either way.
            binding.customEvnoFen.refreshAccountData("", details.selectOfficialUserName)
            binding.customEvnoFen.setChangeLogin(details.canOperateOfficialUser, details.selectOfficialUser, 3)
        }
    }

    /**
     * 取消成功事件
     */
    override fun cancelOrderSuccess(isSuccess: Boolean) {
        // On success a MessageEvent is posted and a toast confirms; any MessageEvent received by
        // onEventMessage reloads this page.
        if (isSuccess) {
            XEventBus.getDefault().post(MessageEvent())
            ToastUtils.showShort(com.base.app.core.R.string.OrderCancelled)
        } else ToastUtils.showShort(com.base.app.core.R.string.OrderCancelFailed)
    }

    /**
     * 行程单列表返回
     */
    override fun getConfirmationListSuccess(confirmationResult: TrainConfirmationResult?) {
        // Exactly one sheet is fetched directly. Zero or several open the selection dialog, even
        // with an empty list, and the chosen sheet is then fetched.
        val confirmationSheetInfos = confirmationResult?.getConfirmationSheetInfos() ?: ArrayList()
        if (confirmationSheetInfos.size == 1) {
            mPresenter.getConfirmationDetails(details?.orderID, confirmationSheetInfos[0])
        } else {
            TrainConfirmationSelectDialog(context as Activity) { entity -> mPresenter.getConfirmationDetails(details?.orderID, entity) }
                .build(confirmationSheetInfos)
        }
    }

    /**
     * 行程单详情返回
     */
    override fun getConfirmationDetailsSuccess(confirmationResult: TrainConfirmationDetailsEntity?) {
        // The sheet ID, name and file URL from the response are packed with the order ID. The
        // entity is passed to OrderConfirmPActy as JSON under "confirmInfo", with business type
        // 10.
        val info = OrderConfirmInfoEntity(details?.orderID).apply {
            confirmId = confirmationResult?.confirmationSheetInfoId
            name = confirmationResult?.name
            fileUrl = confirmationResult?.getUrl()
        }
        val intent = Intent(context, OrderConfirmPActy::class.java).apply {
            putExtra("businessType", 10)
            putExtra("confirmInfo", JSONTools.objectToJson(info))
        }
        startActivity(intent)
    }

    /**
     * Returns true so the base activity's event bus handling applies to this page.
     */
    override fun isEventBusEnable(): Boolean {
        return true
    }

    /**
     * Reloads after the base handling, for any MessageEvent received.
     */
    override fun onEventMessage(event: MessageEvent?) {
        super.onEventMessage(event)
        onRefresh()
    }
}
