/*
 * Displays one train order and the actions on it, for either the person who booked it or an
 * approver. initData reads the order id and fromType from the intent, and onRefresh asks the
 * presenter for the order. The presenter answers through getOrderDetailSuccess, which stores the
 * result in `details` and rebuilds every section from it. The click handlers set up in initEvent
 * read `details` only when tapped, so they act on the latest load and see null before the first
 * one. Other presenter callbacks lead on to further requests, dialogs or screens, and any
 * event-bus message reloads the order.
 */
package com.module.unit.melvelin.business.home.train

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.base.app.core.model.entity.confirm.OrderConfirmInfoEntity
import com.base.app.core.model.entity.menu.OrderCellInfoEntity
import com.base.app.core.model.entity.order.ButtonInfoEntity
import com.base.app.core.model.entity.rank.OrderTravelRankEntity
import com.base.app.core.model.entity.remind.RemindEntity
import com.base.app.core.model.entity.train.account.IdentityVerifyInfoEntity
import com.base.app.core.model.entity.train.account.EvnoFenCheckInfoBean
import com.base.app.core.model.entity.train.order.TrainConfirmationDetailsEntity
import com.base.app.core.model.entity.train.order.TrainConfirmationItemEntity
import com.base.app.core.model.entity.train.order.TrainConfirmationResult
import com.base.app.core.model.entity.train.order.ZalraLioDetails
import com.base.app.core.model.entity.train.order.ZalraLioRouteEntity
import com.base.app.core.model.entity.train.refundChange.TrainIdentityVerifyPsgInfoEntity
import com.base.app.core.model.entity.vetting.VettingFlowBean
import com.base.app.core.model.entity.vetting.VettingFlowNodeEntity
import com.base.app.core.model.manage.SettingManage
import com.base.app.core.model.manage.setting.ExtendFieldSettingsEntity
import com.base.app.core.model.params.SendVettingParams
import com.base.app.core.model.params.train.TrainGetTableTimeParams
import com.base.app.core.third.router.HsOrderCenter
import com.base.app.core.util.HsUtil
import com.base.app.core.widget.dialog.RemindBottomNewDialog
import com.base.app.core.widget.web.HWebViweDialog
import com.base.hs.configlayer.arouter.HsRouterCenter
import com.base.hs.net.ApiHost
import com.base.hs.net.data.MarkInvoiceBean
import com.custom.constants.Colors
import com.custom.extensions.isFastDoubleClick
import com.custom.util.ClickDelayUtils
import com.custom.util.ResUtils
import com.custom.util.ToastUtils
import com.custom.util.java.ResJavaUtils
import com.custom.util.java.StrJavaUtil
import com.lib.app.core.event.MessageEvent
import com.lib.app.core.tool.IntentHelper
import com.lib.app.core.tool.JSONTools
import com.lib.app.core.tool.event.XEventBus
import com.lib.app.core.tool.text.TextSpanTools
import com.lib.app.core.tool.text.TextTools
import com.lib.app.core.widget.HsAlertDialog
import com.lib.app.core.widget.HsAlertWarnDialog
import com.module.unit.melvelin.R
import com.module.unit.melvelin.arouter.URouterCenter
import com.module.unit.melvelin.business.base.BaseOrderDetailsActivity
import com.module.unit.melvelin.business.base.adapter.OrdeCellItemAdapter
import com.module.unit.melvelin.business.common.order.OrderConfirmActivity
import com.module.unit.melvelin.business.home.train.change.TrainChangeStep1Acty
import com.module.unit.melvelin.business.home.train.refund.TrainRefundStep1Acty
import com.module.unit.melvelin.databinding.ActyZalraLioDetailsNewBinding
import com.module.unit.melvelin.dialog.home.order.OrderTravelRankDialog
import com.module.unit.melvelin.dialog.home.order.PayInfoDetailsDialog
import com.module.unit.melvelin.dialog.home.train.TrainConfirmationSelectDialog
import com.module.unit.melvelin.dialog.home.train.TrainPriceDetailsDialog
import com.module.unit.melvelin.dialog.home.train.TrainQRCodeDialog
import com.module.unit.melvelin.dialog.home.train.TrainTableTimeDialog
import com.module.unit.melvelin.dialog.home.train.TrainVerifyPsgDialog
import com.module.unit.melvelin.dialog.vetting.VettingEditDialog
import com.module.unit.melvelin.dialog.vetting.VettingFlowDialog
import com.module.unit.melvelin.mvp.contract.train.ZalraLioDetailsContract
import com.module.unit.melvelin.mvp.presenter.train.ZalraLioDetailsPresenter
import com.module.unit.melvelin.util.view.TrainViewTools

/**
 * The screen is its own refresh listener and click listener, and it is the view side of the
 * presenter contract, so all server results come back through the overridden callbacks below.
 */
class ZalraLioDetailsNewActivity: BaseOrderDetailsActivity<ActyZalraLioDetailsNewBinding,ZalraLioDetailsPresenter>(R.layout.acty_train_order_details_new), SwipeRefreshLayout.OnRefreshListener, View.OnClickListener, ZalraLioDetailsContract.View {

    /**
     * Stays empty until initData copies it from the "orderID" extra, and every reload uses this
     * value rather than the id inside `details`.
     */
    private var orderId = ""
    private var fromType = 0//0我订的  1 审批
    /**
     * Holds the last loaded order, and is replaced on each getOrderDetailSuccess even when the
     * result is null; every click handler and callback reads it at the moment it runs.
     */
    private var details: ZalraLioDetails? = null
    /**
     * Kept so that the previous verification dialog can be dismissed before a reload may open a
     * new one, which stops dialogs from stacking up.
     */
    private var verifyPsgDialog: TrainVerifyPsgDialog? = null

    override fun createPresenter(): ZalraLioDetailsPresenter {
        return  ZalraLioDetailsPresenter()
    }

    /**
     * This is derived from `details` each time it is read, so it is false before the first load
     * and whenever originOrderID is null or empty.
     */
    private val isChange: Boolean
        get() {
        return StrJavaUtil.isNotEmpty(details?.originOrderID)
    }

    override fun getBusinessType(): Int {
        // The value follows isChange, so it also reads 10 until an order with a non-empty
        // originOrderID has loaded.
        return if (isChange) -16 else 10
    }

    override fun getTravelType(): Int {
        // Falls back to 0 while no order is loaded or the order carries no travel type.
        return details?.travelType?:0
    }

    override fun createBinding(): ActyZalraLioDetailsNewBinding {
        return ActyZalraLioDetailsNewBinding.inflate(layoutInflater)
    }

    override fun initEvent() {
        // Order-dependent sections start hidden here and are only made visible by
        // getOrderDetailSuccess once data exists.
        super.initEvent()
        // Pulling down to refresh calls onRefresh, which runs the same request as the first load.
        binding.refreshLayout.setOnRefreshListener(this)
        binding.refreshLayout.setColorSchemeResources(com.custom.widget.R.color.red_0)
        binding.refreshLayout.setProgressBackgroundColorSchemeResource(com.custom.widget.R.color.white)
        binding.refreshLayout.setSize(SwipeRefreshLayout.DEFAULT)

        binding.topBarContainer.setTitle(ResJavaUtils.getStr(com.base.app.core.R.string.OrderDetails))

        binding.tvVettingPass.setOnClickListener(this)
        binding.tvVettingReject.setOnClickListener(this)

        binding.tvCancelOrder.setOnClickListener(this)
        binding.tvInvoice.setOnClickListener(this)

        binding.llVettingBtn.visibility = View.GONE
        binding.llOrderBtn.visibility = View.GONE
        binding.customEvnoFen.visibility = View.GONE
        // The official-account view needs the Activity here, and activity results are forwarded to
        // it later in onActivityResult.
        binding.customEvnoFen.init(context as Activity)
        binding.customOrderApplyCode.visibility = View.GONE
        binding.llOperationContainer.visibility = View.GONE
        // Passes the current order id and travel type to the first change step; the id is null if
        // tapped before a load, though the button stays hidden until then.
        binding.tvChange.setOnClickListener{
            ClickDelayUtils.isFastDoubleClick {
                val intent = Intent(context, TrainChangeStep1Acty::class.java)
                intent.putExtra("travelType", travelType)
                intent.putExtra("orderID", details?.orderID)
                startActivity(intent)
            }

        }
        // Mirrors the change button: it opens the first refund step with the same two extras.
        binding.tvRefund.setOnClickListener{
            ClickDelayUtils.isFastDoubleClick {
                val intent = Intent(context, TrainRefundStep1Acty::class.java)
                intent.putExtra("travelType", travelType)
                intent.putExtra("orderID", details?.orderID)
                startActivity(intent)
            }
        }
        binding.llTrainContainer.visibility = View.GONE
        binding.llTrainTransferInfo.visibility = View.GONE
        binding.llTrainTransferView.visibility = View.GONE
        // Removing old trip views here and again on each load keeps refreshes from appending
        // duplicate trip cards.
        binding.llTrainView.removeAllViews()

        binding.llBookInstructions.setOnClickListener{
            ClickDelayUtils.isFastDoubleClick {
                // Opens the booking notice page from ApiHost in a web dialog; this does not depend
                // on the loaded order.
                HWebViweDialog(context as Activity, ApiHost.buildTrainBookNoticeURL()).build()
            }
        }
        binding.tvToPay.setOnClickListener{
            ClickDelayUtils.isFastDoubleClick {
                // Starts payment with the fixed code 10 and the current order id.
                HsRouterCenter.APP.toUnitSDKPay(10, details?.orderID)
            }
        }
        binding.clLxd.visibility = View.GONE





        // The dialog title reads the change-details string for change orders and the price-details
        // string otherwise; nothing happens before an order is loaded.
        binding.llPriceDetails.setOnClickListener {
            ClickDelayUtils.isFastDoubleClick {
                details?.let { d ->
                    TrainPriceDetailsDialog(
                        context as Activity,
                        ResJavaUtils.getStr(if (isChange) com.base.app.core.R.string.ChangeDetails_1 else com.base.app.core.R.string.PriceDetails)
                    ).build(d.chargeInfo)
                }
            }
        }
        binding.llCopyOrderNo.setOnClickListener {
            ClickDelayUtils.isFastDoubleClick {
                HsUtil.copy(details?.orderNo)
            }
        }

        binding.llOriginOrderSkip.visibility = View.GONE
        binding.llOriginOrderSkip.setOnClickListener {
            ClickDelayUtils.isFastDoubleClick {
                // The view is only shown when isChange is true, and this guard repeats the check;
                // businessType is -16 here, because isChange holds.
                if (isChange) {
                    HsOrderCenter.HSU.toOrderDetails(businessType, details?.originOrderID)
                }
            }
        }
        binding.tvConfirmNumber.visibility = View.GONE
        binding.tvConfirmNumber.setOnClickListener {
            ClickDelayUtils.isFastDoubleClick {
                // The reply comes back in getConfirmationListSuccess, which either opens the only
                // sheet or lets the user pick one.
                mPresenter.getConfirmationList(details?.orderID)
            }
        }

        // Builds a MarkInvoiceBean with code 10 and an id of "" when no order is loaded, then
        // hands it to the presenter.
        binding.tvGoInvoice.isFastDoubleClick{
            val bean = MarkInvoiceBean(10)
            bean.id = details?.orderID ?: ""
            bean.travelType = travelType
            mPresenter.checkOrderGoInvoice(bean)
        }
    }

    override fun initData() {
        // fromType defaults to 0 when the extra is missing, and the booker-only buttons depend on
        // that value.
        orderId = IntentHelper.getString(intent, "orderID")
        fromType = IntentHelper.getInt(intent, "fromType", 0)
        onRefresh()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The official-account view needs activity results, for example from a screen it started
        // itself.
        binding.customEvnoFen.onActivityResult(requestCode, resultCode, data)
    }

    override fun onClick(v: View?) {
        // One shared guard drops rapid repeat taps for all four buttons that route here.
        if(ClickDelayUtils.isFastDoubleClick()) return
        when (v?.id) {
            R.id.tv_vetting_pass -> {//通过
                VettingEditDialog(context as Activity){
                    // Pass sends 1 and reject sends 0, together with the text entered in the
                    // dialog; the whole `details` object is handed over, not only its id.
                    mPresenter.vettingHandleOrder(details, 1, it)
                }.build(1)
            }
            R.id.tv_vetting_reject -> {//驳回
                VettingEditDialog(context as Activity){
                    mPresenter.vettingHandleOrder(details, 0, it)
                }.build(0)
            }
            // A confirmation dialog comes first, and only its listener calls cancelOrder, with ""
            // when no order is loaded; the result arrives in cancelOrderSuccess.
            R.id.tv_cancel_order -> HsAlertDialog(context as Activity, com.base.app.core.R.string.AreYouSureToCancelTheOrder)
                .setListener {
                    mPresenter.cancelOrder(details?.orderID?:"")
                }.build()
            R.id.tv_invoice -> {//发票
                // This opens another detail page, with -15 as its type, the current order id and
                // 10.
                HsOrderCenter.HSU.toOrderDetails(-15,details?.orderID,10)
            }

        }
    }

    override fun skipPaymentWay() {
        // buildPayInfos is only called when `details` is not null; otherwise the dialog is built
        // with null.
        PayInfoDetailsDialog(context as Activity).build(details?.buildPayInfos())
    }

    override fun skipTravelPolicy() {
        super.skipTravelPolicy()
        val list: MutableList<OrderTravelRankEntity> = details?.violateRankResults ?: mutableListOf()
        // The dialog opens only when there is at least one violation entry, so an order without
        // results does nothing here.
        if (list.size > 0) {
            OrderTravelRankDialog(context as Activity, list).build(details?.reasonCode)
        }
    }

    override fun skipApprovalInfo() {
        super.skipApprovalInfo()
        val list = details?.orderApprovalFlowNodeInfos ?: mutableListOf()
        if (list.size > 0) {
            // The flow dialog uses business type 9 here, while the screen's own business type is
            // 10 or -16, and vettingDetails is true only in the approver view.
            val params = SendVettingParams(details?.orderID)
            params.businessType = 9
            params.vettingDetails = fromType == 1
            VettingFlowDialog(context as Activity, params).build(VettingFlowBean(fromType,details))
        }
    }

    override fun onRefresh() {
        // The spinner is cleared right away rather than on response, so a pull only shows the
        // indicator briefly while the request continues.
        binding.refreshLayout.isRefreshing = false
        mPresenter.getOrderDetail(orderId,fromType)
    }

    override fun getOrderDetailSuccess(data: ZalraLioDetails?) {
        // `details` is assigned before rendering, so businessType and isChange, which both read
        // it, already reflect the new order on the next line.
        details = data
        data?.let { d ->
            val isChange = StrJavaUtil.isNotEmpty(d.originOrderID)
            // Display settings are looked up by travel type and the business type just derived, so
            // a change order (-16) and a normal one (10) can show different optional fields.
            val displayConfig = SettingManage.instance.getDisplayConfig(d.travelType, businessType)
            binding.topBarContainer.setTitle(
                HsUtil.getTravelTitle(
                    d.travelType,
                    ResJavaUtils.getStr(com.base.app.core.R.string.OrderDetails)
                )
            )
            binding.ivOrderStatus.setImageResource(HsUtil.getDisplayOrderStatusIcon(d.displayStatusValue))
            binding.tvOrderState.text = d.displayStatusName
            binding.tvOrderCancelReason.text = d.displayStatusDesc ?: ""
            binding.tvOrderCancelReason.visibility = if (StrJavaUtil.isNotEmpty(d.displayStatusDesc)) View.VISIBLE else View.GONE
            binding.tvOrderNo.text = ResJavaUtils.getStrX(com.base.app.core.R.string.OrderNumber_x, d.orderNo)

            // Copying is offered only when there is a non-empty order number to copy.
            binding.llCopyOrderNo.visibility = if (StrJavaUtil.isNotEmpty(d.orderNo)) View.VISIBLE else View.GONE
            //原订单
            binding.llOriginOrderSkip.visibility = if (fromType == 0 && isChange) View.VISIBLE else View.GONE
            //操作

            val hasVetting = fromType == 1 && d.vettingStatus == 1 && d.vettingHandleInfo != null
            // Approval buttons and normal order buttons exclude each other. In the approver view
            // (fromType 1), with vettingStatus 1 and handle info present, only pass and reject
            // show; in every other case the order button row shows instead.
            binding.llVettingBtn.visibility = if (hasVetting) View.VISIBLE else View.GONE
            // A default ButtonInfoEntity stands in when the server sends no button info, so every
            // flag below reads its default value.
            val vo = d.pageBtnInfo ?: ButtonInfoEntity()
            binding.llOrderBtn.visibility = if (!hasVetting) View.VISIBLE else View.GONE
            binding.tvInvoice.visibility = if (fromType == 0 && vo.isAllowInvoice) View.VISIBLE else View.GONE
            binding.tvGoInvoice.visibility = if (fromType == 0 && vo.isAllowInvoiceByOrder) View.VISIBLE else View.GONE
            binding.tvCancelOrder.visibility = if (fromType == 0 && vo.isAllowCancel) View.VISIBLE else View.GONE
            // Unlike the buttons around it, confirmation sheets are not limited to fromType 0, so
            // an approver can see them as well.
            binding.tvConfirmNumber.visibility = if (vo.isCanLookConfirmation) View.VISIBLE else View.GONE
            val isPay = fromType == 0 && vo.isAllowPay
            binding.tvToPay.visibility = if (isPay) View.VISIBLE else View.GONE
            // With a pay button the price area stacks vertically and the total wraps its content
            // with weight 0. Without one it is horizontal, and width 0 with weight 1 lets the
            // total fill the space left beside the buttons.
            binding.llPriceContainer.orientation = if (isPay) LinearLayout.VERTICAL else LinearLayout.HORIZONTAL
            // The layout params are cast as nullable, so if the view had none the apply block is
            // skipped and null is assigned back.
            binding.llTotalPrice.layoutParams = (binding.llTotalPrice.layoutParams as LinearLayout.LayoutParams?)?.apply {
                width = if (isPay) ViewGroup.LayoutParams.WRAP_CONTENT else 0
                weight = if (isPay) 0f else 1f
            }

            binding.tvTotalPrice.text = HsUtil.showPriceToStr(d.chargeInfo?.totalPrice ?: 0.0)
            val unissued = d.chargeInfo?.unIssuedPriceInfo?.totalPrice ?: 0.0
            // The unissued amount is shown negated: 120.0 unissued is formatted from -120.0 inside
            // the parentheses, and nothing is shown when the amount is 0 or missing.
            binding.tvUnissuedPrice.visibility = if (unissued > 0) View.VISIBLE else View.GONE
            binding.tvUnissuedPrice.text = StrJavaUtil.appendTo(
                "(", ResJavaUtils.getStr(com.base.app.core.R.string.UnissuedTicketAmount), ":",
                HsUtil.showPriceToStr(-unissued), ")"
            )


            // The span text is built even when the section is hidden, using "" for a missing
            // description, and the click listener is set again on every load.
            binding.clLxd.visibility = if (StrJavaUtil.isNotEmpty(d.chargeInfo?.lxdRewardDesc)) View.VISIBLE else View.GONE
            TextSpanTools.create(d.chargeInfo?.lxdRewardDesc ?: "")
                .addImageCenter(context, ResUtils.viewToBitmap(TextTools.buildImageWarnOrange(context)))
                .showIn(binding.tvLxd)
            binding.tvLxd.setOnClickListener {
                // Tapping the reward text asks the presenter for its rule, and the presenter does
                // not need any order data for that.
                mPresenter.getLxdRule()
            }





            // The line is shown only for orders that exceed the standard and are paid partly by
            // the company and partly by the traveller.
            binding.tvMixedPayment.visibility = if (d.isExceedStandardPay) View.VISIBLE else View.GONE
            val text = ResJavaUtils.getStrXX(
                com.base.app.core.R.string.CompanyAndPersonalPayment_1_x_x,
                HsUtil.showPriceToStr(d.companyPayPrice), HsUtil.showPriceToStr(d.exceedStandardPayPrice)
            )
            // The two amounts are coloured by searching for their formatted strings in the
            // sentence, so if both format to the same text every match is coloured.
            TextSpanTools.create()
                .addSection(text)
                .setTextColorAll(HsUtil.showPriceToStr(d.companyPayPrice), Colors.color_theme_300)
                .setTextColorAll(HsUtil.showPriceToStr(d.exceedStandardPayPrice), Colors.color_theme_300)
                .showIn(binding.tvMixedPayment)
            // The reminder list is captured by the click listener below, so a tap uses this load's
            // list and does nothing when the list is empty.
            val list: MutableList<RemindEntity> = d.bookRemind?.remindList ?: mutableListOf()
            binding.llTipContainer.visibility = if (list.size > 0) View.VISIBLE else View.GONE
            binding.tvTip.text = d.bookRemind?.remindItemStr ?: ""
            binding.llTipContainer.setOnClickListener {
                if (list.size > 0) {
                    ClickDelayUtils.isFastDoubleClick {
                        RemindBottomNewDialog(context as Activity).setTitle(
                            ResJavaUtils.getStr(if (isChange) com.base.app.core.R.string.RequiredReadingForChange else com.base.app.core.R.string.RequiredReadingForBook)
                        ).build(StrJavaUtil.buildList(list))
                    }
                }
            }

            //行程
            binding.llTrainContainer.visibility = View.VISIBLE
            // The trip cards are rebuilt on each load: one route gives a single card with no
            // label; a transfer gives segment 1 here and segment 2 in the transfer container; any
            // other multi-route order gives outbound and return cards here. Only the first two
            // routes are used, and with no routes the container stays empty.
            binding.llTrainView.removeAllViews()
            val routes: MutableList<ZalraLioRouteEntity> = d.routes ?: mutableListOf()
            if(routes.size == 1){
                // The lambda opens the timetable dialog for the argument the trip view supplies,
                // and checkListener is the hook for identity verification.
                binding.llTrainView.addView(
                    TrainViewTools.buildTripOrderInfo(context as Activity, 0, "", routes[0],
                        { TrainTableTimeDialog(context as Activity, TrainGetTableTimeParams(it)).build() },
                        checkListener
                    )
                )
            }else if(routes.size > 1 && d.isTransfer){
                binding.llTrainView.addView(
                    TrainViewTools.buildTripOrderInfo(context as Activity, 0, ResJavaUtils.getIntX(com.base.app.core.R.string.NoXSegment_x,1), routes[0],
                        { TrainTableTimeDialog(context as Activity, TrainGetTableTimeParams(it)).build() },
                        checkListener
                    )
                )
                // The transfer station text and interval are set even when transferInfo is null;
                // only their container is hidden in that case.
                binding.llTrainTransferInfo.visibility = if (d.transferInfo != null) View.VISIBLE else View.GONE
                binding.tvTransferInfo.text = StrJavaUtil.appendTo(d.transferInfo?.buildTransferStationStr())
                binding.tvTransferTime.text = ResJavaUtils.getStrX(com.base.app.core.R.string.Interval_x, d.transferInfo?.transferTime)
                binding.llTrainTransferView.visibility = View.VISIBLE
                // The transfer container has its own child views, so it is cleared separately
                // before segment 2 is added.
                binding.llTrainTransferView.removeAllViews()
                binding.llTrainTransferView.addView(
                    TrainViewTools.buildTripOrderInfo(context as Activity, 1, ResJavaUtils.getIntX(com.base.app.core.R.string.NoXSegment_x,2), routes[1],
                        { TrainTableTimeDialog(context as Activity,TrainGetTableTimeParams(it)).build() },
                        checkListener
                    )
                )
            }else if(routes.size > 1){
                binding.llTrainView.addView(
                    TrainViewTools.buildTripOrderInfo(context as Activity, 0, ResJavaUtils.getStr(com.base.app.core.R.string.Going), routes[0],
                        { TrainTableTimeDialog(context as Activity,TrainGetTableTimeParams(it)).build() },
                        checkListener
                    )
                )
                binding.llTrainView.addView(
                    TrainViewTools.buildTripOrderInfo(context as Activity, 1, ResJavaUtils.getStr(com.base.app.core.R.string.Return), routes[1],
                        { TrainTableTimeDialog(context as Activity,TrainGetTableTimeParams(it)).build() },
                        checkListener
                    )
                )
            }


            //改签退票
            val isop = vo.isCanChange || vo.isCanRefund || vo.isCanCheckInOnline
            // The operation row appears if any of change, refund or online check-in is allowed,
            // even when neither of the two buttons switched below is visible.
            binding.llOperationContainer.visibility = if (isop) View.VISIBLE else View.GONE
            binding.tvChange.visibility = if (vo.isCanChange) View.VISIBLE else View.GONE
            binding.tvRefund.visibility = if (vo.isCanRefund) View.VISIBLE else View.GONE


            //抢票

            val isSnatch = d.isSnatch
            // This stays empty unless the order is a snatch order and has snatch info, so the
            // adapter is cleared on reloads of other orders.
            val listSnatch: MutableList<OrderCellInfoEntity> = mutableListOf()
            val snatch = d.snatchInfo
            if (isSnatch && snatch != null) {
                // Each list field is joined with "/". The row shows an arrow only when the joined
                // value is not empty, and isHideDetails keeps it to a single line; the adapter's
                // click handler then shows the full value in a dialog.
                var item = OrderCellInfoEntity(15)
                item.title = ResJavaUtils.getStr(com.base.app.core.R.string.TrainSnatchCode)
                item.value = StrJavaUtil.joinStrNotEmpty("/",snatch.snatchTrainCodes)
                item.isDisplayArrow = StrJavaUtil.isNotEmpty(item.value)
                item.isSingleLine = true
                item.isHideDetails = true
                listSnatch.add(item)

                item = OrderCellInfoEntity(15)
                item.title = ResJavaUtils.getStr(com.base.app.core.R.string.TrainSnatchSeats)
                item.value = StrJavaUtil.joinStrNotEmpty("/",snatch.snatchSeatTypeCodes)
                item.isDisplayArrow = StrJavaUtil.isNotEmpty(item.value)
                item.isSingleLine = true
                item.isHideDetails = true
                listSnatch.add(item)

                item = OrderCellInfoEntity(15)
                item.title = ResJavaUtils.getStr(com.base.app.core.R.string.TrainSnatchDate)
                item.value = StrJavaUtil.joinStrNotEmpty("/",snatch.snatchTrainDates)
                item.isDisplayArrow = StrJavaUtil.isNotEmpty(item.value)
                item.isSingleLine = true
                item.isHideDetails = true
                listSnatch.add(item)

                item = OrderCellInfoEntity(15)
                item.title = ResJavaUtils.getStr(com.base.app.core.R.string.TrainSnatchDeadline)
                // The deadline row never gets an arrow, so tapping it opens nothing.
                item.value = snatch.snatchDeadlineDesc
                item.isSingleLine = true
                listSnatch.add(item)
            }
            // Visibility follows isSnatch alone, so a snatch order without snatch info shows an
            // empty section.
            binding.llSnatchOrderInfoContainer.visibility = if (isSnatch) View.VISIBLE else View.GONE
            // This is the first access to the lazy adapter, so the recycler view is set up here on
            // the first successful load.
            snatchMenuAdapter.setNewData(listSnatch)


            // 订单信息
            val listOrderInfo: MutableList<OrderCellInfoEntity> = mutableListOf()
            // The payment row shows an arrow only when the order has pay info, and the row types
            // set by these constructor numbers are left as they are.
            var item = OrderCellInfoEntity(1)
            item.title = ResJavaUtils.getStr(com.base.app.core.R.string.PaymentWay)
            item.value = HsUtil.getPayType(d.payType)
            item.isDisplayArrow = d.isPayInfo
            listOrderInfo.add(item)

            item = OrderCellInfoEntity(2)
            item.title = ResJavaUtils.getStr(com.base.app.core.R.string.OrderDateBookTime)
            item.value = d.createDate
            listOrderInfo.add(item)
            // Both rows are always added, so the size is always 2 and this container is always
            // visible after a load.
            binding.llOrderInfoContainer.visibility = if (listOrderInfo.size > 0) View.VISIBLE else View.GONE
            orderInfoMenuAdapter.setNewData(listOrderInfo)




            binding.customOrderApplyCode.visibility = if (displayConfig.isDisplayAuthorizationCode) View.VISIBLE else View.GONE
            // The last argument is true only in the approver view.
            binding.customOrderApplyCode.refreshOrderApplyData(d.authorizationCode, d.isAllowJumpTripApplicationForm, fromType == 1)


            // 其他信息
            val listOther: MutableList<OrderCellInfoEntity> = mutableListOf()
            // Change orders skip the travel purpose and the extension fields below, but still get
            // approval, violation and custom rows when those apply.
            if (!isChange) {
                if (displayConfig.isDisplayPurpose) {
                    item = OrderCellInfoEntity(6) // 出差原因
                    item.title = ResJavaUtils.getStr(com.base.app.core.R.string.TravelPurpose)
                    item.value = d.purpose
                    listOther.add(item)
                }
            }
            val orderApprovalFlowNodeInfos: MutableList<VettingFlowNodeEntity> =
                d.orderApprovalFlowNodeInfos ?: mutableListOf()
            if (orderApprovalFlowNodeInfos.size > 0) {
                item = OrderCellInfoEntity(7) // 审批信息
                item.title = ResJavaUtils.getStr(com.base.app.core.R.string.ApprovalInformation)
                item.value = d.vettingStatusDesc
                item.isDisplayArrow = true
                listOther.add(item)
            }
            if (StrJavaUtil.isNotEmpty(d.reasonCode)) {
                item = OrderCellInfoEntity(8) // 违反差标
                item.title = ResJavaUtils.getStr(com.base.app.core.R.string.ViolationOfRank)
                item.value = d.reasonCode
                // The arrow appears only when there are violation details to open; the reason code
                // alone is not enough.
                item.isDisplayArrow = d.violateRankResults != null && d.violateRankResults!!.size > 0
                listOther.add(item)
            }
            if (displayConfig.isDisplayCustomItem) {  // 自定义字段
                item = OrderCellInfoEntity(9)
                item.title = displayConfig.customItemTitle
                // The custom row is added whenever the settings enable it, with "" when the order
                // has no custom value.
                item.value = d.customItem ?: ""
                listOther.add(item)
            }

            // 订单扩展字段
            val extendFieldSettings: MutableList<ExtendFieldSettingsEntity> =
                displayConfig.orderExtendFields?.extendFieldSettingsList ?: mutableListOf()
            // Each configured extension field adds one row that uses the setting's name as its
            // title and the order's value for that field type, or "" when the order has none.
            if (!isChange && extendFieldSettings.size > 0) {
                for (entity in extendFieldSettings) {
                    item = OrderCellInfoEntity(-1)
                    item.title = entity.extendFieldName
                    item.value = d.getExtendField(entity.type) ?: ""
                    listOther.add(item)
                }
            }
            binding.llOtherInfoContainer.visibility = if (listOther.size > 0) View.VISIBLE else View.GONE
            otherInfoMenuAdapter.setNewData(listOther)

            // 联系人信息
            binding.llContactContainer.visibility = if (!isChange) View.VISIBLE else View.GONE
            // The contacts are handed to the adapter even for change orders, where only the
            // container above is hidden.
            contactAdapter.setNewData(d.contacts)


            // Attachments show only for non-change orders that have at least one file, yet the
            // view is set up with the list either way.
            binding.customAttachFile.visibility = if (!isChange && d.attachFiles != null && d.attachFiles!!.size > 0) View.VISIBLE else View.GONE
            binding.customAttachFile.setAttachFileSettings(displayConfig.uploadAttachFileTitle)
            binding.customAttachFile.init(context, d.attachFiles)

            // The account section shows only when an official user name is present; its refresh
            // calls run even when it is hidden.
            binding.customEvnoFen.visibility = if (StrJavaUtil.isNotEmpty(d.selectOfficialUserName)) View.VISIBLE else View.GONE
            binding.customEvnoFen.refreshAccountData("", d.selectOfficialUserName)
            binding.customEvnoFen.refreshVerifyType(d.validateOrderType, d.orderID)
            binding.customEvnoFen.setChangeLogin(d.isCanOperateOfficialUser, d.selectOfficialUser, 3)
        }

        //弹窗
        verifyPsgDialog?.dismiss()
        // This code sits outside the null check, so it also runs when the load returns null.
        // `details` is then null, the list is empty and no dialog opens.
        val logList: MutableList<TrainIdentityVerifyPsgInfoEntity> = details?.buildVerifyPsgList() ?: mutableListOf()
        // The verification dialog is shown only in the booker view, and only when there are
        // passengers to list.
        if (fromType == 0 && logList.size > 0) {
            verifyPsgDialog = TrainVerifyPsgDialog(context as Activity)
            verifyPsgDialog?.build(logList)
        }

    }

    /**
     * A failed cancel only shows a toast, and the screen is not reloaded.
     */
    override fun cancelOrderSuccess(isSuccess: Boolean) {
        if (isSuccess) {
            // This activity also listens on XEventBus (isEventBusEnable returns true) and reloads in
            // onEventMessage, so a successful cancel refreshes this screen as well as any other
            // listener.
            XEventBus.getDefault().post(MessageEvent())
            ToastUtils.showShort(com.base.app.core.R.string.OrderCancelled)
        } else {
            ToastUtils.showShort(com.base.app.core.R.string.OrderCancelFailed)
        }

    }

    override fun startIdentityVerifySuccess(verifyStatus: Int, verifyInfo: IdentityVerifyInfoEntity?) {
        // Status 1 opens the verification screen with the code from the response, status 2 shows a
        // QR code dialog, and any other status is ignored.
        when (verifyStatus) {
            1 -> URouterCenter.toEvnoFenCheck(context as Activity, EvnoFenCheckInfoBean(verifyInfo?.melvelinVerifyCode))
            2 -> TrainQRCodeDialog(context as Activity).build(verifyInfo)
        }
    }

    override fun getConfirmationListSuccess(confirmationResult: TrainConfirmationResult?) {
        val list: MutableList<TrainConfirmationItemEntity> = confirmationResult?.confirmationSheetInfos ?: mutableListOf()
        // With exactly one sheet its details are requested directly. Otherwise the user picks one
        // from a dialog, and an empty list also goes to that dialog.
        if (list.size == 1) {
            mPresenter.getConfirmationDetails(details?.orderID, list[0])
        } else {
            TrainConfirmationSelectDialog(context as Activity) {
                mPresenter.getConfirmationDetails(details?.orderID, it)
            }.build(list)
        }
    }

    override fun getConfirmationDetailsSuccess(confirmationResult: TrainConfirmationDetailsEntity?) {
        // The chosen sheet's id, name and file URL travel to the confirmation screen as one JSON
        // string, together with business type 10.
        val info = OrderConfirmInfoEntity(details?.orderID)
        info.confirmId = confirmationResult?.confirmationSheetInfoId
        info.name = confirmationResult?.name
        info.fileUrl = confirmationResult?.url
        val intent = Intent(context, OrderConfirmActivity::class.java)
        intent.putExtra("businessType", 10)
        intent.putExtra("confirmInfo", JSONTools.objectToJson(info))
        startActivity(intent)
    }

    override fun onEventMessage(event: MessageEvent?) {
        super.onEventMessage(event)
        // Every bus message reloads the order, whatever the event contains, including the message
        // posted by cancelOrderSuccess.
        onRefresh()
    }

    /**
     * Returning true subscribes this screen to the bus, and onEventMessage depends on that.
     */
    override fun isEventBusEnable(): Boolean {
        return true
    }


    /**
     * The recycler view is configured on first access, which happens in getOrderDetailSuccess
     * after the binding exists, so reading this any earlier would touch views that are not ready.
     */
    private val snatchMenuAdapter: OrdeCellItemAdapter by lazy {
            binding.rvSnatchOrderInfo.layoutManager = LinearLayoutManager(context)
            binding.rvSnatchOrderInfo.setHasFixedSize(true)
            binding.rvSnatchOrderInfo.isNestedScrollingEnabled = false
            val adapter = OrdeCellItemAdapter(mutableListOf())

           // A tapped row opens a dialog with its full value only if it shows an arrow, which
           // means only the three joined snatch rows, and only when their value is not empty.
           adapter.setOnItemClickListener { ada, _, p ->
                ada.getItem(p)?.let { item ->
                    if (item.isDisplayArrow) {
                        HsAlertWarnDialog(context as Activity, item.value)
                            .setTitle(item.title).setBtnText(com.base.app.core.R.string.IGotIt)
                            .build()
                    }
                }
            }

        binding.rvSnatchOrderInfo.adapter = adapter
        return@lazy adapter
    }


    /**
     * The lambda reads `details` when it is called rather than when it is created, so it sends the
     * current order id, or null before a load. The presenter's answer arrives in
     * startIdentityVerifySuccess.
     */
    private val checkListener = { i: Int, s: String? ->
         mPresenter.startIdentityVerify(i, details?.orderID, s)
    }

}
