/*
 * Shows one hotel refund order. initData reads the order id and an international flag from the
 * intent, then onRefresh asks the presenter for the details. The presenter answers through
 * getOrderDetailSuccess, which stores the result and binds status, hotel info, price, cancel rule,
 * guests, contacts and refund cells. The click handlers for copying the number, cancelling and
 * opening the original order all read the stored refundDetails as the last load left it.
 * Cancelling goes from a confirm dialog to the presenter and returns in cancelOrderSuccess; most
 * clicks pass ClickDebouncer first.
 */
package com.module.person.melvelin.business.home.hotel

import android.view.View
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.alibaba.android.arouter.facade.annotation.Route
import com.base.app.core.R as CoreR
import com.base.app.core.model.entity.hotel.order.HotelRefundOrderDetails
import com.base.app.core.model.entity.hotel.order.OrderHotelInfoEntity
import com.base.app.core.model.entity.hotel.other.HotelGuestEntity
import com.base.app.core.model.entity.menu.OrderCellInfoEntity
import com.base.app.core.model.entity.traveler.OrderPsgDetailsBean
import com.base.app.core.util.HsPriceViewFactory
import com.base.app.core.util.TravelUtils
import com.custom.util.ClickDebouncer
import com.custom.util.ToastUtils
import com.custom.widget.R as WidgetR
import com.lib.app.core.tool.IntentExtras
import com.lib.app.core.tool.SettingsStore
import com.module.person.melvelin.R
import com.module.person.melvelin.business.base.BaseOrderDetailsPActy
import com.module.person.melvelin.business.home.hotel.adapter.HotelGuestOrderPAdapter
import com.module.person.melvelin.databinding.PActyHotelOrderDetailsRefundBinding
import com.module.person.melvelin.dialog.home.hotel.HotelCancelRuleDialog
import com.module.person.melvelin.mvp.presenter.hotel.HotelRefundOrderDetailsNewPresenter
import app.hotel.RefundDetailsView
import app.theme.ColorTokens
import app.util.ResourceHelper
import app.util.StringUtils
import app.navigation.AppNavigator
import app.order.navigation.PersonRouter
import app.checkin.DateHelper
import app.dialog.AlertDialog2
import app.image.GlideImageLoader
import app.richtext.TextSpanFactory
import event.EventMessage
import com.lib.app.core.tool.event.XEventBus as EventBus2
import com.base.app.core.third.router.HsOrderCenter
import com.module.person.melvelin.mvp.contract.hotel.HotelRefundOrderDetailsContract

/**
 * 退款单详情页面
 */
@Route(path = "/person/hotel/orderrefunddetails")
class HotelRefundOrderDetailsPActy :
    BaseOrderDetailsPActy<PActyHotelOrderDetailsRefundBinding, HotelRefundOrderDetailsNewPresenter>(R.layout.p_acty_hotel_order_details_refund),
    HotelRefundOrderDetailsContract.View,
    SwipeRefreshLayout.OnRefreshListener,
    View.OnClickListener {

    /**
     * Built on first access, which also attaches it to guestList; the first access happens in
     * getOrderDetailSuccess only when guests is non-null.
     */
    private val guestAdapter by lazy { createGuestAdapter() }
    private var orderId: String = ""
    /**
     * Latest load result, null until the first answer or after a null answer; every click handler
     * reads it at click time.
     */
    private var refundDetails: HotelRefundOrderDetails? = null
    /**
     * Chooses the hotel-details URL, the type of the original order and whether the English hotel
     * name line may show.
     */
    private var international: Boolean = false

    override fun createBinding(): PActyHotelOrderDetailsRefundBinding =
        PActyHotelOrderDetailsRefundBinding.inflate(layoutInflater)

    override fun initData() {
        hideContainer()
        // A missing extra counts as international.
        international = intent.getBooleanExtra("isInternational", true)
        orderId = IntentExtras.getString(intent, "orderID")
        // Loading starts here, so orderId must be read first.
        onRefresh()
    }

    override fun initEvent() {
        super.initEvent()
        binding.run {
            refreshLayout.setOnRefreshListener(this@HotelRefundOrderDetailsPActy)
            refreshLayout.setColorSchemeResources(WidgetR.color.red_0)
            refreshLayout.setProgressBackgroundColorSchemeResource(WidgetR.color.white)
            refreshLayout.setSize(SwipeRefreshLayout.DEFAULT)
            titleBar.setTitle(ResourceHelper.getAppString(CoreR.string.ChargebackDetails))
            // 取消订单按钮
            cancelOrder.setOnClickListener(this@HotelRefundOrderDetailsPActy)
            // 查看原单 按钮
            originOrder.setOnClickListener(this@HotelRefundOrderDetailsPActy)

            // Price details stay hidden; nothing in this page shows them again.
            priceDetailsContainer.isVisible = false
            copyOrderNoContainer.setOnClickListener { onOrderNumberClick() }
        }
    }

    /**
     * Any delivered event reloads the page, whatever it carries, including the one
     * cancelOrderSuccess posts.
     */
    override fun onEventMessage(event: EventMessage?) {
        super.onEventMessage(event)
        onRefresh()
    }

    override fun onRefresh() {
        // The spinner is cleared before the request, so a pull-to-refresh never shows it while
        // loading.
        binding.refreshLayout.isRefreshing = false
        presenter.getHotelRefundOrderDetail(orderId)
    }

    /**
     * On success, nothing is rebound directly; the page only changes if the posted event comes
     * back through onEventMessage and triggers a reload.
     */
    override fun cancelOrderSuccess(isSuccess: Boolean) {
        if (isSuccess) {
            EventBus2.getDefault().post(EventMessage())
        } else {
            ToastUtils.showResource(CoreR.string.OrderCancelFailed)
        }
    }

    override fun getOrderDetailSuccess(refundDetails: HotelRefundOrderDetails?) {
        this.refundDetails = refundDetails
        // Loading is hidden before the null check, so a null answer still ends the loading state.
        super.hideLoading()
        // A null result is still stored, so the copy and cancel actions that read refundDetails
        // see nothing.
        if (refundDetails == null) return

        val displayStatusName = refundDetails.displayStatusName
        val pageBtnInfo = refundDetails.pageBtnInfo

        binding.run {
            // 页面标题
            titleBar.setTitle(ResourceHelper.getAppString(CoreR.string.ChargebackDetails))
            // 订单状态
            orderState.text = displayStatusName

            // 订单号
            orderNo.text = ResourceHelper.formatResWithString(
                CoreR.string.ChargebackNumber_x,
                refundDetails.refundOrderNumber
            )
            // The copy action is offered only when there is a refund number to copy.
            copyOrderNoContainer.isVisible = StringUtils.isNotEmpty(refundDetails.refundOrderNumber)
            // 取消订单按钮
            cancelOrder.isVisible = pageBtnInfo?.isAllowCancel == true
            // 查看原单 按钮
            originOrder.isVisible = StringUtils.isNotEmpty(refundDetails.originOrderNumber)

            // 酒店信息相关
            bindHotelInfo(refundDetails.hotelInfo)

            // 总费用
            totalPriceText.text = TravelUtils.formatPrice(refundDetails.totalPrice)
            // A total of 0.0 or below hides the whole price row, even though the text was set
            // above.
            priceContainer.isVisible = refundDetails.totalPrice > 0.0

            // 取消规则
            hotelCancelRuleText.text = refundDetails.cancelRuleV2?.cancelRuleTitle ?: ""
            // The listener captures the non-null details of this load and is replaced on each
            // reload.
            hotelCancelRuleContainer.setOnClickListener { onCancelRuleClick(refundDetails) }

            // 旅客信息
            if (refundDetails.guests != null) guestAdapter.setNewData(refundDetails.hotelGuestByRoomList)

            // 联系人信息
            val contacts = refundDetails.contacts ?: ArrayList()
            orderInfoContainer.isVisible = contacts.isNotEmpty()
            // A missing contact list is bound as empty, clearing cells from an earlier load.
            contactAdapter.setNewData(contacts)

            // 退订详情相关
            val orderInfoList: MutableList<OrderCellInfoEntity> = ArrayList()
            // The cells are added in a fixed order: time span, room count, cancel reason.
            var entity = OrderCellInfoEntity(11)
            entity.title = ResourceHelper.getAppString(CoreR.string.ChargebackTime)
            // The value joins check-in date, a dash, check-out date, a space and the nights text,
            // in that order.
            entity.value = StringUtils.concatNonEmpty(
                DateHelper.formatDateString(refundDetails.checkInDate, "MM\u6708dd\u65e5"),
                "-",
                DateHelper.formatDateString(refundDetails.checkOutDate, "MM\u6708dd\u65e5"),
                " ",
                ResourceHelper.formatResWithString(
                    CoreR.string.TotalNights_1,
                    refundDetails.nightAmount.toString()
                )
            )
            orderInfoList.add(entity)
            entity = OrderCellInfoEntity(12)
            entity.title = ResourceHelper.getAppString(CoreR.string.ChargebackRoom)
            // roomAmount goes in as a number through the Room_x format.
            entity.value = ResourceHelper.formatResWithNumber(
                CoreR.string.Room_x,
                refundDetails.roomAmount
            )
            orderInfoList.add(entity)
            entity = OrderCellInfoEntity(13)
            entity.title = ResourceHelper.getAppString(CoreR.string.CancelReason)
            // refundReason is used as it comes, even when null.
            entity.value = refundDetails.refundReason
            orderInfoList.add(entity)
            orderInfoContainer.isVisible = orderInfoList.isNotEmpty()
            orderInfoAdapter.setNewData(orderInfoList)
        }
    }

    /**
     * Copies the number from refundDetails as stored when the click happens, not as it was when
     * bound.
     */
    private fun onOrderNumberClick() =
        ClickDebouncer.checkRapidClick { copyRefundOrderNumber() }

    private fun copyRefundOrderNumber() {
        TravelUtils.copyToClipboard(refundDetails?.refundOrderNumber)
    }

    private fun onCancelRuleClick(details: HotelRefundOrderDetails) =
        ClickDebouncer.checkRapidClick { showCancelRule(details) }

    /**
     * Shows cancelRuleV2 even when the title text above fell back to empty.
     */
    private fun showCancelRule(details: HotelRefundOrderDetails) {
        HotelCancelRuleDialog(context).showRules(details.cancelRuleV2)
    }

    /**
     * 绑定酒店信息（名称、地址、房型）
     */
    private fun PActyHotelOrderDetailsRefundBinding.bindHotelInfo(info: OrderHotelInfoEntity?) {
        // isEnName is true in an English UI, or when the Chinese and English names match as
        // compared by equalsNullSafe.
        val isEn = SettingsStore.isEnglish()
        val isEnName = isEn || StringUtils.equalsNullSafe(info?.hotelName, info?.hotelNameEN)
        // When isEnName is true, the main line shows the English name.
        hotelName.text = if (isEnName) (info?.hotelNameEN ?: "") else (info?.hotelName ?: "")
        hotelNameEn.text = info?.hotelNameEN ?: ""
        // The second line shows only when the main line shows the Chinese name and the order is
        // not domestic under a Chinese setting. Example: international, Chinese UI and names that
        // differ gives visible; domestic with a Chinese UI gives hidden.
        hotelNameEn.isVisible = !(!international && SettingsStore.isChinese() || isEnName)

        // 缩略图
        if (StringUtils.isNotEmpty(info?.introductionImageUrl)) {
            // Runs only for a non-empty URL, so an empty URL leaves roomImage with whatever it
            // already showed.
            GlideImageLoader.instance()
                .withContext(context)
                .roundAllCorners(3)
                .placeholder(CoreR.mipmap.hotel_error_small)
                .loadUrl(roomImage, info?.introductionImageUrl)
        }

        // A null info leaves the address as null text.
        hotelAddress.text = info?.hotelAddress

        // 酒店详情入口
        hotelArrow.isVisible = StringUtils.isNotEmpty(info?.hotelID)
        hotelDetailsContainer.setOnClickListener { onHotelDetailsClick(info) }

        // 地址复制
        hotelAddressCopy.setOnClickListener { onHotelAddressClick(info) }

        // 房型信息
        hotelRoomName.text = StringUtils.concatNonEmpty(info?.ratePlanName)
        // The "|" marks inside roomInfo are drawn in the light grey token.
        TextSpanFactory.newBuilder(info?.roomInfo)
            .applyColorId("|", ColorTokens.getGreyLight())
            .applyTo(hotelRoomInfo)

        // 标签渲染
        flexRoomTagContainer.removeAllViews()
        val tags = info?.tags ?: ArrayList()
        if (tags.isNotEmpty()) {
            for (tag in tags) {
                val itemView = HsPriceViewFactory.createHotelTagView(context, tag)
                flexRoomTagContainer.addView(itemView)
            }
        }
    }

    private fun onHotelDetailsClick(info: OrderHotelInfoEntity?) =
        ClickDebouncer.checkRapidClick { openHotelDetails(info) }

    /**
     * The container is always clickable, but without a hotelID the tap does nothing.
     */
    private fun openHotelDetails(info: OrderHotelInfoEntity?) {
        if (StringUtils.isNotEmpty(info?.hotelID)) {
            // The international flag from the intent decides which URL is built.
            val url = TravelUtils.buildHotelDetailUrl(international, info?.hotelID, info?.cityCode)
            AppNavigator.openWebWithTitle(url, ResourceHelper.getAppString(CoreR.string.HotelDetails))
        }
    }

    private fun onHotelAddressClick(info: OrderHotelInfoEntity?) =
        ClickDebouncer.checkRapidClick { copyHotelAddress(info) }

    private fun copyHotelAddress(info: OrderHotelInfoEntity?) {
        TravelUtils.copyToClipboard(info?.hotelAddress)
    }

    /**
     * 旅客点击
     */
    private fun onGuestClick(entity: HotelGuestEntity?) {
        // The debounce runs before the null checks, so an ignored tap still counts as a click.
        if (ClickDebouncer.isRapidClick()) {
            return
        }
        // Guest taps are ignored until details have loaded.
        if (entity == null || refundDetails == null) return
        val bean = OrderPsgDetailsBean()
        bean.setOrderPsgDetails(entity)
        // Passes this page's orderType, not the type of the original order.
        PersonRouter.openOrderPassengerDetails(context, orderType, bean)
    }

    private fun createGuestAdapter(): HotelGuestOrderPAdapter =
        HotelGuestOrderPAdapter(ArrayList()) { onGuestClick(it) }.also {
            binding.guestList.run {
                layoutManager = LinearLayoutManager(this@HotelRefundOrderDetailsPActy.context)
                // Nested scrolling is disabled so the list moves with the page rather than on its
                // own.
                isNestedScrollingEnabled = false
                adapter = it
            }
        }

    override fun onClick(v: View?) {
        // Taps on cancel and on the original order share one debounce check.
        if (ClickDebouncer.isRapidClick()) return
        when (v?.id) {
            // 取消订单
            R.id.tv_cancel_order -> AlertDialog2(context, CoreR.string.AreYouSureToCancelTheOrder)
                .setLeftCallback { cancelOrder() }
                .build()
            // 查看原单
            R.id.tv_origin_order -> if (StringUtils.isNotEmpty(refundDetails?.originOrderID)) {
                // The international flag selects between the two order types passed to the order
                // center.
                val orderType = if (international) 11 else 2
                HsOrderCenter.HSP.toOrderDetails(orderType, refundDetails?.originOrderID)
            }
            else -> {}
        }
    }

    /**
     * 取消订单
     */
    private fun cancelOrder() {
        // refundOrderID can be null here if details never loaded; the outcome returns through
        // cancelOrderSuccess.
        presenter.cancelOrder(refundDetails?.refundOrderID)
    }

    /**
     * Returning true enables event bus delivery for this page, which the reload in onEventMessage
     * depends on.
     */
    override fun isEventBusEnable(): Boolean = true

    override fun createPresenter(): HotelRefundOrderDetailsNewPresenter {
        return HotelRefundOrderDetailsNewPresenter()
    }

    /**
     * Fixed value passed to the passenger details screen from onGuestClick.
     */
    override val orderType: Int
        get() {
            return 21
        }
}
