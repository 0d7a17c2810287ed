/*
 * Shows one hotel order's details and lets the user act on it. initData reads the order ID, the
 * international flag and fromType from the Intent, then calls onRefresh, which asks the presenter
 * for the details. getOrderDetailSuccess stores the result in details and fills every section;
 * initHotelInfo fills the hotel block. All click handlers read that shared details field, which
 * stays null until the first successful load. Cancel, refund and approval actions go back through
 * the presenter. A successful cancel posts a MessageEvent, which reaches onEventMessage and
 * reloads the page.
 */
package com.module.unit.melvelin.business.hotel

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.base.app.core.model.entity.OrderInfoMenuEntity
import com.base.app.core.model.entity.hotel.book.HotelQueryDetailsEntity
import com.base.app.core.model.entity.hotel.order.HotelOrderDetailsResult
import com.base.app.core.model.entity.hotel.order.OrderHotelInfoEntity
import com.base.app.core.model.entity.hotel.HotelRoomDetailsEntity
import com.base.app.core.model.entity.remind.RemindEntity
import com.base.app.core.model.entity.OrderConfirmInfoEntity
import com.base.app.core.model.entity.user.OrderPassengerDetailsBean
import com.base.app.core.model.entity.user.ProductTagEntity
import com.base.app.core.model.manage.SettingManage
import com.base.app.core.model.params.SendVettingParams
import com.base.app.core.util.HsUtil
import com.base.app.core.util.HsViewTools
import com.base.app.core.widget.calendar.util.DateTools
import com.base.app.core.widget.dialog.ProductExplainNewDialog
import com.base.app.core.widget.dialog.RemindBottomNewDialog
import com.base.hs.configlayer.arouter.ARouterCenter
import com.base.hs.configlayer.arouter.OrderCenter
import com.custom.constants.Colors
import com.custom.util.ClickDelayUtils
import com.custom.util.ResUtils
import com.custom.util.StrUtil
import com.lib.app.core.event.MessageEvent
import com.lib.app.core.tool.IntentHelper
import com.lib.app.core.tool.JSONTools
import com.lib.app.core.tool.SPUtil
import com.lib.app.core.tool.ToastUtils
import com.lib.app.core.tool.AppKtUtils
import com.lib.app.core.tool.event.XEventBus
import com.lib.app.core.tool.glide.XGlide
import com.lib.app.core.tool.text.TextSpanTools
import com.lib.app.core.widget.HsAlertDialog
import com.lib.app.core.widget.HsAlertEditDialog
import com.module.unit.common.arouter.CRouterCenter
import com.module.unit.common.widget.approval.ApprovalFlowDialog
import com.module.unit.common.widget.dialog.order.OrderTravelRankDialog
import com.module.unit.melvelin.R
import com.module.unit.melvelin.business.base.BaseOrderDetailsNewActivity
import com.module.unit.melvelin.business.common.OrderConfirmActivity
import com.module.unit.melvelin.business.hotel.adapter.HotelGuestOrderAdapter
import com.module.unit.melvelin.databinding.ActyHotelOrderDetailsNewBinding
import com.module.unit.melvelin.dialog.PayInfoDetailsDialog
import com.module.unit.melvelin.dialog.hotel.HotelGuarnteeInfoDetailsDialog
import com.module.unit.melvelin.dialog.hotel.HotelPriceDetailsDialog
import com.module.unit.melvelin.dialog.home.hotel.HotelRatePlanDetailsNewDialog
import com.module.unit.melvelin.mvp.contract.hotel.HotelOrderDetailsNewContract
import com.module.unit.melvelin.mvp.presenter.hotel.HotelOrderDetailsNewPresenter

import java.util.ArrayList

/**
 * @Describe 酒店订单详情
 */
class HotelOrderDetailsNewActivity : BaseOrderDetailsNewActivity<ActyHotelOrderDetailsNewBinding, HotelOrderDetailsNewPresenter>(
	R.layout.acty_hotel_order_details_new), SwipeRefreshLayout.OnRefreshListener, View.OnClickListener, HotelOrderDetailsNewContract.View {
	/**
	 * Set once from the Intent. Used for loading and for the refund screen; cancel and the other
	 * actions use details.orderID instead.
	 */
	private var orderID = ""
	/**
	 * Only 1 shows the approval buttons, and only 0 shows the order action buttons. The
	 * view-refund button ignores this value.
	 */
	private var fromType = 0//0-我的订单 1-待审批订单
	/**
	 * The Intent default in initData is true, so a missing extra is treated as international.
	 */
	var isIntl = false
	/**
	 * Null until the presenter returns. Handlers use safe calls, so taps before loading either do
	 * nothing or pass null or empty values.
	 */
	var details: HotelOrderDetailsResult? = null

	/**
	 * Created on first access, which also attaches the layout manager and adapter to rvGuest. If
	 * no result ever has guests, the RecyclerView never gets an adapter. A row tap opens passenger
	 * details only when both the tapped item and details are non-null.
	 */
	private val guestAdapter by lazy {
        val adapter = HotelGuestOrderAdapter(ArrayList(), {
            if (ClickDelayUtils.isFastDoubleClick()) return@HotelGuestOrderAdapter
            if (it != null && details != null) {
                CRouterCenter.toOrderPassengerDetails(context, businessType, OrderPassengerDetailsBean(it, SettingManage.getInstance().getDisplayConfig(details!!.travelType, businessType)))
            }
        })
        binding.rvGuest.layoutManager = LinearLayoutManager(context)
        // Turned off so the guest list does not take nested scroll events itself.
        binding.rvGuest.isNestedScrollingEnabled = false
        binding.rvGuest.adapter = adapter
        adapter
	}

	override fun createBinding(): ActyHotelOrderDetailsNewBinding = ActyHotelOrderDetailsNewBinding.inflate(layoutInflater)

	override fun createPresenter(): HotelOrderDetailsNewPresenter {
        return HotelOrderDetailsNewPresenter()
    }

	override fun getBusinessType(): Int {
		// 11 for international orders, 2 otherwise. Feeds the display-config lookups, the invoice
		// route and the passenger-details route.
		return if (isIntl) 11 else 2
	}

	override fun getTravelType(): Int {
		// Falls back to 0 until details has loaded.
		return details?.travelType ?: 0
	}

	override fun initEvent() {
		super.initEvent()
		binding.refreshLayout.setOnRefreshListener(this)
		binding.refreshLayout.setColorSchemeResources(com.custom.widget.R.color.red_0)
		binding.refreshLayout.setProgressBackgroundColorSchemeResource(com.custom.widget.R.color.white)
		binding.refreshLayout.setSize(SwipeRefreshLayout.DEFAULT)
		binding.topBarContainer.setTitle(ResUtils.getStr(com.base.app.core.R.string.OrderDetails))
		binding.tvVettingPass.setOnClickListener(this)
		binding.tvVettingReject.setOnClickListener(this)
		//订单操作
		binding.tvCancelOrder.setOnClickListener(this)
		binding.tvInvoice.setOnClickListener(this)
		binding.tvRefundOrder.setOnClickListener(this)
		binding.tvLookRefund.setOnClickListener(this)
		binding.tvReBook.setOnClickListener(this)
		// Hidden here and shown later only when the loaded buttons info sets isSendConfirmInfo.
		binding.tvConfirmNumber.setVisibility(View.GONE)
		binding.tvConfirmNumber.setOnClickListener {
			ClickDelayUtils.isFastDoubleClick {
				// The confirm info is sent to OrderConfirmActivity as a JSON string under
				// "confirmInfo".
				val entity = OrderConfirmInfoEntity(details?.orderID)
				entity.name = details?.hotelInfo?.hotelName
				entity.fileUrl = details?.checkInVoucherUrl
				val intent = Intent(context, OrderConfirmActivity::class.java)
				intent.putExtra("businessType", 2)
				intent.putExtra("confirmInfo", JSONTools.objectToJson(entity))
				startActivity(intent)
			}
		}
		binding.tvToPay.setOnClickListener {
			ClickDelayUtils.isFastDoubleClick {
				// Sends an empty order ID if details has not loaded yet.
				ARouterCenter.toUnitSDKPay(2, details?.orderID ?: "")
			}
		}
		binding.llPriceDetails.setOnClickListener {
			ClickDelayUtils.isFastDoubleClick {
				// Does nothing until details has loaded. The price groups and the lxd part are
				// both built from the current result.
				details?.let {
					HotelPriceDetailsDialog(context).build(it.totalPrice, it.buildPriceGroups(), it.buildLxd())
                }
			}
		}
		binding.llCopyOrderNo.setOnClickListener {
			ClickDelayUtils.isFastDoubleClick {
				// Copies the order number; the button is hidden when the number is empty.
				HsUtil.copy(details?.orderNumber)
			}
		}
	}

	override fun initData() {
        // Content stays hidden until getOrderDetailSuccess calls showContainer with a non-null
        // result.
        super.hideContainer()
		isIntl = intent.getBooleanExtra("isInternational", true)
		orderID = IntentHelper.getString(intent, "orderID")
		fromType = IntentHelper.getInt(intent, "fromType", 0)
		// Starts the first load through the same path that pull-to-refresh uses.
		onRefresh()
	}

	override fun onClick(v: View?) {
        // A single debounce guard covers every button routed to this listener.
        if (ClickDelayUtils.isFastDoubleClick()) {
            return
        }

		when (v?.id) {
			R.id.tv_cancel_order -> {
				HsAlertDialog(context, com.base.app.core.R.string.AreYouSureToCancelTheOrder).apply {
					// Cancelling only happens after the user confirms. The outcome comes back in
					// cancelOrderSuccess.
					setListener { mPresenter.cancelOrder(details?.orderID ?: "", isIntl) }
				}.build()
			}
			R.id.tv_refund_order -> {
                // The refund screen opens only from checkOrderCanRefundSuccess, after the
                // presenter has accepted the check.
                mPresenter.checkOrderCanRefund(details?.orderID ?: "")
			}
			R.id.tv_look_refund -> {
				// -5 for international and -4 for domestic. This opens the refund order by
				// refundOrderID, not by the number that controls this button's visibility.
				var businessType = if (isIntl) -5 else -4
				OrderCenter.HSU.toOrderDetails(businessType, details?.refundOrderID)
			}
			R.id.tv_re_book -> {
                // Same condition that decides the rebook button's visibility, repeated here in
                // case details changed.
                if (details?.hotelInfo != null && StrUtil.isNotEmpty(details?.hotelInfo?.hotelID)) {
                    val entity = HotelQueryDetailsEntity(isIntl, 3)
                    entity.apply {
                        details?.let {
                            searchKey = it.reBookingSearchKey
                            hotelID = it.hotelInfo?.hotelID
                            cityID = it.hotelInfo?.cityCode
                            cityName = it.hotelInfo?.cityName
                            checkInDate = DateTools.convertToMillis(it.checkInDate)
                            // The raw check-in millis are normalised first. Check-out is then
                            // derived from that normalised value, so these lines must stay in this
                            // order.
                            checkInDate = HsUtil.getDefaultCheckInTime(checkInDate, isIntl)
                            checkOutDate = HsUtil.getDefaultCheckOutTime(checkInDate, DateTools.convertToMillis(it.checkOutDate))
                            travelType = it.travelType
                        }
                    }
                    CRouterCenter.toQueryHotelDetails(context, null, entity, true)
                }
            }
			R.id.tv_invoice -> {
				// Opens the invoice view by order number, with -15 and the current businessType.
				OrderCenter.HSU.toOrderDetails(-15, details?.orderNumber, businessType)
			}
			R.id.tv_vetting_pass -> {
                //审批通过
                HsAlertEditDialog(context).apply {
                    setTitle(ResUtils.getStr(com.base.app.core.R.string.ApprovedPass))
                    setRightId(com.base.app.core.R.string.Pass)
                    setListener {
                        // 1 means pass. `it` is the text typed into the edit dialog, sent along
                        // with the whole details object.
                        mPresenter.vettingHandleOrder(details, 1, it, isIntl)
                    }
                }.build()
            }
			R.id.tv_vetting_reject -> {
				//审批拒绝
                HsAlertEditDialog(context).apply {
                    setTitle(ResUtils.getStr(com.base.app.core.R.string.ApprovalRejection))
                    setRightId(com.base.app.core.R.string.Reject)
                    setListener {
                        // Same call as approval but with 0, which is used for rejection.
                        mPresenter.vettingHandleOrder(details, 0, it, isIntl)
                    }
                }.build()
			}
		}
	}

	override fun skipTravelPolicy() {
		super.skipTravelPolicy()
		// Opens the rank dialog only when the rank result is present, with the reason code
		// preselected.
		if (details?.orderDetailViolateRankResult != null) {
			OrderTravelRankDialog(context, StrUtil.buildList(details?.orderDetailViolateRankResult)).apply {
				build(details!!.reasonCode)
			}
		}
	}

	override fun skipPaymentWay() {
        // Any of the three pay-info parts may be null when details is missing.
        PayInfoDetailsDialog(context).setMiexedPayInfo(details?.exceedStandardPayInfo)
                .setLxdPayInfo(details?.travelBeanPayInfo)
                .build(details?.payInfo)
	}

	override fun skipGuaranteeDetails() {
		// Uses 0.0 when no details are loaded.
		val totalPrice = details?.totalRoomPrice ?: 0.0
        HotelGuarnteeInfoDetailsDialog(context).build(totalPrice, details?.creditCard)
    }

    override fun skipApprovalInfo() {
		super.skipApprovalInfo()
		// Exits early when nothing is loaded or there are no approval records.
		val details = this.details ?: return
		if (details.vettingRecordInfos == null) return
        // Guest names are joined with a single space to label the approval flow.
        val names = ArrayList<String>()
        if (details.guests != null) {
            details.guests.forEach {
                names.add(it.name)
            }
        }
        val params = SendVettingParams(details.orderID)
        params.apply {
            // 5 for international and 4 otherwise. Approval-detail mode is on only when opened
            // from the pending-approval list.
            setBusinessType(if (isIntl) 5 else 4)
            setVettingDetails(fromType == 1)
        }
        ApprovalFlowDialog(context, details.vettingRecordInfos, StrUtil.joinStrNotEmpty(" ", names), params).build(ResUtils.getStr(com.base.app.core.R.string.Roomer))
    }

	/**
	 * 获取酒店订单详情
	 *
	 * @param item 实体
	 */
	override fun getOrderDetailSuccess(item: HotelOrderDetailsResult?) {
		// Assigned even when null. A null result clears details but leaves the previous views
		// untouched, because the block below is skipped.
		details = item
		item?.let {
			super.showContainer()
			// Supplies the purpose, custom item, extended fields, authorization code and
			// attachment title rules used further down.
			val config = SettingManage.getInstance().getDisplayConfig(item.travelType, businessType)
			//----------------订单头部--------------------
			binding.topBarContainer.setTitle(HsUtil.getTravelTitle(item.travelType, ResUtils.getStr(com.base.app.core.R.string.OrderDetails)))
			binding.tvOrderState.text = item.displayStatusName
			// The text is always built but hidden when the status description is empty.
			binding.tvOrderCancelReason.text = "/" + ResUtils.subColon(com.base.app.core.R.string.CancelReason, item?.displayStatusDesc)
			binding.tvOrderCancelReason.visibility = if (StrUtil.isNotEmpty(item?.displayStatusDesc)) View.VISIBLE else View.GONE
			binding.tvOrderNo.text = ResUtils.getStrX(com.base.app.core.R.string.OrderNumber_x, item.orderNumber)
			binding.llCopyOrderNo.visibility = if (StrUtil.isNotEmpty(item.orderNumber)) View.VISIBLE else View.GONE
			//审批按钮
			val isShowVetting = fromType == 1 && item.vettingStatus == 1 && item.vettingHandleInfo != null
			binding.llVettingBtn.visibility = if (isShowVetting) View.VISIBLE else View.GONE
			//订单按钮
			val btnEntity = item.pageBtnInfo
			binding.llOrderBtn.visibility = if (isShowVetting) View.GONE else View.VISIBLE
			//开票按钮
			val visibilityInvoice = when {
				// Each order action needs fromType 0 and a non-null pageBtnInfo plus its own flag.
				// With a null pageBtnInfo, all of these are hidden.
				fromType == 0 && btnEntity != null && btnEntity.isAllowInvoice -> View.VISIBLE
				else -> View.GONE
			}
			val visibilityCancel = when {
				fromType == 0 && btnEntity != null && btnEntity.isAllowCancel -> View.VISIBLE
				else -> View.GONE
			}
			val visibilityConfirm = when {
				fromType == 0 && btnEntity != null && btnEntity.isSendConfirmInfo -> View.VISIBLE
				else -> View.GONE
			}
			//退款按钮
			val visibilityRefundOrder = when {
				fromType == 0 && btnEntity != null && btnEntity.isAllowRefund -> View.VISIBLE
				else -> View.GONE
			}
			val visibilityRefund = when {
				// Depends only on a refund order number being present, so it can appear in
				// approval mode too.
				StrUtil.isNotEmpty(item.refundOrderNumber) -> View.VISIBLE
				else -> View.GONE
			}
			//重新预约
			val visibilityBookAgain = if (fromType == 0 && item.hotelInfo != null && StrUtil.isNotEmpty(item.hotelInfo?.hotelID)) View.VISIBLE else View.GONE

			binding.tvConfirmNumber.visibility = visibilityConfirm
			binding.tvInvoice.visibility = visibilityInvoice
			binding.tvCancelOrder.visibility = visibilityCancel
			binding.tvRefundOrder.visibility = visibilityRefundOrder
			binding.tvLookRefund.visibility = visibilityRefund
			binding.tvReBook.visibility = visibilityBookAgain
			//----------------酒店信息--------------------
			initHotelInfo(item.hotelInfo)

			//----------------支付信息--------------------
			val isShowToPay = fromType == 0 && btnEntity != null && btnEntity.isAllowPay
			// With the pay button shown, the price row stacks vertically and the total wraps its
			// content. Without it, the row is horizontal and the total takes the remaining width
			// (width 0, weight 1).
			binding.tvToPay.visibility = if (isShowToPay) View.VISIBLE else View.GONE
			binding.llPriceContainer.orientation = if (isShowToPay) LinearLayout.VERTICAL else LinearLayout.HORIZONTAL
			// A null cast result leaves width and weight unchanged.
			val layoutParams = binding.llTotalPrice.layoutParams as LinearLayout.LayoutParams?
			layoutParams?.width = if (isShowToPay) ViewGroup.LayoutParams.WRAP_CONTENT else 0
			layoutParams?.weight = if (isShowToPay) 0f else 1f
			binding.llTotalPrice.layoutParams = layoutParams

			// Shows 0 when there is no online pay info.
			val price = item.onlinePayInfo?.actualTotalPrice ?: 0.00
			binding.tvTotalPrice.text = HsUtil.showPriceToStr(price)
			// The mixed-payment line shows only for over-standard payments. Both formatted amounts
			// inside the sentence are coloured wherever they occur.
			binding.tvMixedPayment.visibility = if (item.isExceedStandardPay) View.VISIBLE else View.GONE
			val payType = ResUtils.getStrXX(com.base.app.core.R.string.CompanyAndPersonalPayment_1_x_x,
					HsUtil.showPriceToStr(item.companyPayPrice),
					HsUtil.showPriceToStr(item.exceedStandardPayPrice))
			TextSpanTools.create()
					.addSection(payType)
					.setTextColorAll(HsUtil.showPriceToStr(item.companyPayPrice), Colors.color_theme_300)
					.setTextColorAll(HsUtil.showPriceToStr(item.exceedStandardPayPrice), Colors.color_theme_300)
					.showIn(binding.tvMixedPayment)
			val cnTax = item.checkInPayInfo?.checkInPayTotalPrice ?: 0.00
			val intlTax = item.checkInPayInfo?.roomRateInfo?.totalRate ?: 0.00
			// Visibility follows cnTax, but the wording follows intlTax. If cnTax is 0, the line
			// stays hidden whichever text is set.
			binding.tvAdditionalTaxesFees.visibility = if (cnTax > 0) View.VISIBLE else View.GONE
            if (intlTax > 0) {
                // When a room rate total exists, the text shows cnTax as the pay-at-store amount.
                binding.tvAdditionalTaxesFees.text = ResUtils.getStrX(com.base.app.core.R.string.PayAtTheStoreAbout_x, HsUtil.showPriceToStr(cnTax))
            } else {
                // Otherwise the text shows the check-in tax price, with the local price added in
                // parentheses when it is non-empty.
                val tax = item.checkInPayInfo?.checkInTaxInfo?.price ?: 0.0
                val localTax = item.checkInPayInfo?.checkInTaxInfo?.localPrice ?: ""
                binding.tvAdditionalTaxesFees.text = StrUtil.appendTo(
                        ResUtils.getStrX(com.base.app.core.R.string.PayAtTheStoreTaxesFees_x, HsUtil.showPriceToStr(tax)),
                        if (StrUtil.isNotEmpty(localTax)) " ($localTax)" else ""
                )
            }
			//查看酒店取消规则
			binding.tvHotelCancelRule.text = item!!.cancelTypeDescription
			// Set again on every load, so the dialog always uses the latest result's cancel rule.
			binding.llHotelCancelRule.setOnClickListener {
				ClickDelayUtils.isFastDoubleClick {
                    val cancel = ProductTagEntity(ResUtils.getStr(com.base.app.core.R.string.CancelRules), item.cancelRuleDesc)
                    ProductExplainNewDialog(context).build(cancel)
                }
            }
			//----------------酒店住客--------------------
			if (item.guests != null) {
				// The check is on guests, but the list shows hotelGuestByRoomList. When guests is
				// null, the adapter keeps its previous data.
				guestAdapter.setNewData(item.hotelGuestByRoomList)
			}
			//----------------订单信息--------------------
            val orderInfoMenus = ArrayList<OrderInfoMenuEntity>()
			//支付方式
			var order = OrderInfoMenuEntity(1).apply {
				// Each row gets its own number in OrderInfoMenuEntity; 1 to 10 are used here and
				// -1 is shared by all extended fields.
				title = ResUtils.getStr(com.base.app.core.R.string.PaymentWay)
				value = HsUtil.getPayType(item.payType)
				// The arrow shows if any of the three pay-info parts is present.
				isDisplayArrow = item.payInfo != null || item.exceedStandardPayInfo != null || item.travelBeanPayInfo != null
			}
			orderInfoMenus.add(order)
			// 预定时间
			order = OrderInfoMenuEntity(2).apply {
				title = ResUtils.getStr(com.base.app.core.R.string.OrderDateBookTime)
				value = item.bookDate
			}
			orderInfoMenus.add(order)
			// 预计到店时间
			order = OrderInfoMenuEntity(3).apply {
				title = ResUtils.getStr(com.base.app.core.R.string.ETA)
				value = item.arrivalTime
			}
			orderInfoMenus.add(order)
			//信用卡担保
			if (StrUtil.isNotEmpty(item.creditCard?.cardNumber)) {
				order = OrderInfoMenuEntity(4).apply {
					title = ResUtils.getStr(com.base.app.core.R.string.CreditGuarantee)
					// This row is added only when a card number exists; the card value falls back
					// to an empty string.
					value = item.creditCard?.cardNumber ?: ""
					isDisplayArrow = true
				}
				orderInfoMenus.add(order)
			}
			// At least three rows are always added above, so this container is always visible at
			// this point.
			binding.llOrderInfoContainer.visibility = if (orderInfoMenus.size > 0) View.VISIBLE else View.GONE
            // The adapter comes from the base class and is nullable; if it is null, the rows are
            // simply not shown.
            orderInfoMenuAdapter?.setNewData(orderInfoMenus)
			//----------------其他信息--------------------
			val otherInfoMenus = ArrayList<OrderInfoMenuEntity>()
			// 酒店服务偏好
			order = OrderInfoMenuEntity(5).apply {
				title = ResUtils.getStr(com.base.app.core.R.string.HotelServicePreferences_1)
				value = item.servicePreferences
				isDisplayArrow = false
			}
			// Always added, so the other-info container is always visible too.
			otherInfoMenus.add(order)
			//出差目的
			if (config.isDisplayPurpose) {
				order = OrderInfoMenuEntity(6).apply {
					title = ResUtils.getStr(com.base.app.core.R.string.TravelPurpose)
					value = item.purpose
				}
				otherInfoMenus.add(order)
			}
			//审批信息
			if (item.vettingRecordInfos != null && item.vettingRecordInfos.size > 0) {
				order = OrderInfoMenuEntity(7).apply {
					title = ResUtils.getStr(com.base.app.core.R.string.ApprovalInformation)
					value = item.vettingStatusDesc
					// Always true inside this branch, because the same check gates it.
					isDisplayArrow = item.vettingRecordInfos != null && item.vettingRecordInfos.size > 0
				}
				otherInfoMenus.add(order)
			}
			//超标原因
			if (StrUtil.isNotEmpty(item.reasonCode)) {
				order = OrderInfoMenuEntity(8).apply {
					title = ResUtils.getStr(com.base.app.core.R.string.ViolationOfRank)
					value = item.reasonCode
					isDisplayArrow = item.orderDetailViolateRankResult != null
				}
				otherInfoMenus.add(order)
			}
			//自定义项
			if (config.isDisplayCustomItem) {
				order = OrderInfoMenuEntity(9).apply {
					title = config.customItemTitle
					value = item.customItem
				}
				otherInfoMenus.add(order)
			}
			//扩展字段
			val extendField = config.extendFieldSettings?.extendFieldSettingsList ?: ArrayList()
			// One row per configured extended field, each with id -1. A missing value shows as an
			// empty string.
			if (extendField.size > 0) {
				extendField.forEach {
					order = OrderInfoMenuEntity(-1).apply {
						title = it.extendFieldName
						value = item.getExtendField(it.type) ?: ""
					}
					otherInfoMenus.add(order)
				}
			}
			//授权码
			if (config.isDisplayAuthorizationCode) {
				order = OrderInfoMenuEntity(10).apply {
					title = SettingManage.getApplyCodeTitle()
					value = item.authorizationCode
					authorizationCode = item.authorizationCode
					isDisplayArrow = item.isAllowJumpTripApplicationForm
					// Read-only when the page was opened from the pending-approval list. The arrow
					// follows isAllowJumpTripApplicationForm.
					isReadOnly = fromType == 1
				}
				otherInfoMenus.add(order)
			}
			binding.llOtherInfoContainer.visibility = if (otherInfoMenus.size > 0) View.VISIBLE else View.GONE
            otherInfoMenuAdapter?.setNewData(otherInfoMenus)
			//--------------联系信息------------------
			if (item.contacts != null) {
				// A null contacts list keeps whatever the adapter showed before.
				contactAdapter?.setNewData(item.contacts)
			}
			//报销凭证
			binding.customAttachFile.visibility = if (item.attachFiles != null && item.attachFiles.size > 0) View.VISIBLE else View.GONE
			// The attachment view is shown only when files exist, but it is configured and
			// initialised on every load.
			binding.customAttachFile.setAttachFileSettings(config.uploadAttachFileTitle)
			binding.customAttachFile.init(context, item.attachFiles)
		}
	}

	/**
	 * 酒店信息
	 *
	 * @param hotelInfo 酒店信息
	 */
	private fun initHotelInfo(hotelInfo: OrderHotelInfoEntity?) {
		// Example: with a non-English app language, hotelName "A" and hotelNameEN "A" still select
		// the English name, because they are equal.
		val isNameEn = SPUtil.isLanguageEN() || StrUtil.equals(hotelInfo?.hotelName, hotelInfo?.hotelNameEN)
		val hotelName = when {
			isNameEn -> hotelInfo?.hotelNameEN ?: ""
			else -> hotelInfo?.hotelName ?: ""
		}
		binding.tvHotelName.text = hotelName
		binding.tvHotelNameEn.text = hotelInfo?.hotelNameEN ?: ""
		binding.tvHotelNameEn.visibility = when {
			// Read as (domestic and Chinese language) or the English name already on top. An
			// international order in Chinese with two different names shows both lines.
			!isIntl && SPUtil.isLanguageCH() || isNameEn -> View.GONE
			else -> View.VISIBLE
		}
		//酒店地址
		binding.tvHotelAddress.text = hotelInfo?.hotelAddress
		//房型图
		if (StrUtil.isNotEmpty(hotelInfo?.introductionImageUrl)) {
			// Loaded only when a URL exists. Otherwise ivRoom keeps whatever it showed before.
			XGlide.getDefault().with(context)
					.setRadius(3)
					.setDefaulImg(com.base.app.core.R.mipmap.hotel_error_small)
					.show(binding.ivRoom, hotelInfo?.introductionImageUrl)
		}
		//查看酒店详情
		binding.ivHotelArrow.visibility = if (StrUtil.isNotEmpty(hotelInfo?.hotelID)) View.VISIBLE else View.GONE
		// The arrow and the web-page jump both require a hotel ID. Without one, taps do nothing.
		binding.llHotelDetails.setOnClickListener {
			ClickDelayUtils.isFastDoubleClick {
                if (StrUtil.isNotEmpty(hotelInfo?.hotelID)) {
                    //酒店信息
                    ARouterCenter.toXWeb(ResUtils.getStr(com.base.app.core.R.string.HotelDetails),
                            HsUtil.getHotelDetailsUrl(isIntl, hotelInfo?.hotelID, hotelInfo?.cityCode)
                    )
                }
            }
		}

		binding.tvHotelAddressCopy.setOnClickListener {
			ClickDelayUtils.isFastDoubleClick {
				HsUtil.copy(hotelInfo?.hotelAddress)
			}
		}
		//电话
		binding.llHotelCall.visibility = if (StrUtil.isNotEmpty(hotelInfo?.telephone)) View.VISIBLE else View.GONE
		// The call button and its divider are shown or hidden together, depending on whether a
		// telephone number exists.
		binding.vHotelCenter.visibility = if (StrUtil.isNotEmpty(hotelInfo?.telephone)) View.VISIBLE else View.GONE
		binding.llHotelCall.setOnClickListener {
			ClickDelayUtils.isFastDoubleClick {
				HsUtil.callPhone(context, hotelInfo?.telephone)
			}
		}
		//导航
		binding.llHotelAddress.setOnClickListener {
			ClickDelayUtils.isFastDoubleClick {
				val address = ""
				// Map navigation is driven by the hotel's latLng.
				AppKtUtils.openMapToGuide(context, address, hotelInfo?.latLng)
			}
		}
		//入住日期
		binding.tvCheckInDate.hint = ""
		// Dates come from details, which getOrderDetailSuccess assigns before calling this method,
		// so they belong to the same result.
		binding.tvCheckInDate.text = DateTools.convertForStr(details?.checkInDate, "MM月dd日(EE)")
		binding.tvCheckInTime.text = hotelInfo?.checkInTimeDesc ?: ""
		//离店日期
		binding.tvCheckOutDate.hint = ""
		binding.tvCheckOutDate.text = DateTools.convertForStr(details?.checkOutDate, "MM月dd日(EE)")
		binding.tvCheckOutTime.text = hotelInfo?.checkOutTimeDesc ?: ""
		//间夜
		binding.tvNight.text = ResUtils.getStrX(com.base.app.core.R.string.TotalNights, details?.nightAmount?.toString() ?: "")

		// Both time descriptions must be non-empty. Otherwise the two times and the local-time
		// label are all hidden.
		val timeVisible = when {
			StrUtil.isNotEmpty(hotelInfo?.checkInTimeDesc)
					&& StrUtil.isNotEmpty(hotelInfo?.checkOutTimeDesc) -> View.VISIBLE
			else -> View.GONE
		}
		binding.tvCheckInTime.visibility = timeVisible
		binding.tvCheckOutTime.visibility = timeVisible
		binding.tvLocalTime.visibility = timeVisible
		//房型
		binding.tvHotelRoomName.text = when {
			// Shows "--" when the rate plan name is empty.
			StrUtil.isNotEmpty(hotelInfo?.ratePlanName) -> hotelInfo?.ratePlanName
			else -> "--"
		}
		//房型信息
		binding.tvHotelRoomNumber.text = ResUtils.getIntX(com.base.app.core.R.string.Room_x, details?.roomAmount ?: 1)
		// Every "|" separator in the room info is drawn in the line colour.
		TextSpanTools.create(hotelInfo?.roomInfo)
				.setTextColorAll("|", Colors.color_line)
				.showIn(binding.tvHotelRoomInfo)
		//标签
		binding.flexRoomTagContainer.removeAllViews()
		// The tag container is cleared first, so repeated loads do not pile up tags.
		val labels = hotelInfo?.tags ?: ArrayList()
		if (labels.size > 0) {
			labels.forEach {
				binding.flexRoomTagContainer.addView(HsViewTools.buildHotelTag(context as Activity?, it))
			}
		}
		//入住必读
		val tips = if (details?.tipList != null) details?.tipList else ArrayList()
		var tipsEntity: RemindEntity? = null
		// Only the first tip is shown inline. Tapping opens the full list.
		if (tips!!.size > 0) {
			tipsEntity = tips[0]
		}
		binding.llHotelTipContainer.visibility = if (tipsEntity == null) View.GONE else View.VISIBLE
		binding.tvHotelTip.text = tipsEntity?.content ?: ""
		binding.llHotelTipContainer.setOnClickListener {
			if (tips!!.size > 0) {
				RemindBottomNewDialog(context)
						.setTitle(resources.getString(com.base.app.core.R.string.RequiredReadingForHotel))
						.build(tips)
			}
		}
		//查看房型详情
		binding.llHotelRoomDetails.setOnClickListener {
			ClickDelayUtils.isFastDoubleClick {
                HotelRatePlanDetailsNewDialog(context).run {
                    // The room details are built from isIntl and details as they are at tap time.
                    setHotelRoomInfo(HotelRoomDetailsEntity(isIntl, details))
                }.build()
            }
		}
	}

	/**
	 * 取消订单
	 */
	override fun cancelOrderSuccess(isSuccess: Boolean) {
		// A success posts a bare MessageEvent, which this screen also receives and answers by
		// reloading. A failure only shows a toast.
		if (isSuccess) {
			XEventBus.getDefault().post(MessageEvent())
		} else {
			ToastUtils.showShort(com.base.app.core.R.string.OrderCancelFailed)
		}
	}

	/**
	 * 是否可退订
	 */
	override fun checkOrderCanRefundSuccess() {
		val intent = Intent(this, HotelRefundOrderActivity::class.java)
		// Uses the order ID taken from the Intent, not the one inside details.
		intent.putExtra("orderID", orderID)
		intent.putExtra("isInternational", isIntl)
		startActivity(intent)
	}

	override fun onRefresh() {
		// The spinner is stopped straight away and does not wait for the request to finish.
		binding.refreshLayout.isRefreshing = false
		mPresenter.getOrderDetail(orderID, isIntl)
	}

	override fun onEventMessage(event: MessageEvent?) {
		super.onEventMessage(event)
		// Every received event, including the one posted after a cancel, triggers a full reload.
		onRefresh()
	}

	/**
	 * Keeps event delivery on for this screen, which lets the MessageEvent from cancelOrderSuccess
	 * reach onEventMessage.
	 */
	override fun isEventBusEnable(): Boolean {
		return true
	}
}
