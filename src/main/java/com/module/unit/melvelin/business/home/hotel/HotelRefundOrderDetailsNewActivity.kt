/*
 * Shows the details of a hotel refund (chargeback) application. initData reads the order ID and
 * international flag from the launching intent, then onRefresh asks the presenter to load the
 * details, and the presenter reports back through onOrderDetailsResult, which fills the screen.
 * The stored orderDetails is shared state: click handlers, the guest adapter and getOrderNo read
 * it when they run, so they act on the most recently loaded details. Cancelling goes through a
 * confirmation dialog to the presenter, a successful cancel posts an EventMessage, and every event
 * received in onEventMessage triggers a reload.
 */
package com.module.unit.melvelin.business.home.hotel

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.checkin.DateHelper
import app.dialog.AlertDialog2
import app.image.GlideImageLoader
import app.navigation.AppNavigator
import app.richtext.TextSpanFactory
import app.router.business.BusinessRouter
import app.theme.ColorTokens
import app.util.ResourceHelper
import app.util.StringUtils
import hotelview.HotelRefundOrderDetailsView
import com.alibaba.android.arouter.facade.annotation.Route
import com.base.app.core.R as CoreR
import com.base.app.core.model.entity.hotel.order.HotelRefundOrderDetails
import com.base.app.core.model.entity.hotel.order.OrderHotelInfoEntity
import com.base.app.core.model.entity.hotel.other.HotelTagEntity
import com.base.app.core.model.entity.menu.OrderCellInfoEntity
import com.base.app.core.model.entity.traveler.OrderPsgDetailsBean
import com.base.app.core.model.manage.SettingManage
import com.base.app.core.util.HsPriceViewFactory
import com.base.app.core.util.TravelUtils
import com.custom.util.ClickDebouncer
import com.custom.util.ToastUtils
import com.custom.widget.R as WidgetR
import com.lib.app.core.tool.SettingsStore
import com.lib.app.core.tool.getString
import com.module.unit.melvelin.business.base.BaseOrderDetailsActivity
import com.module.unit.melvelin.business.home.hotel.adapter.HotelGuestOrderAdapter
import com.module.unit.melvelin.databinding.ActyHotelOrderDetailsRefundNewBinding
import com.module.unit.melvelin.dialog.home.hotel.CancelRuleDialog
import com.module.unit.melvelin.mvp.presenter.hotel.HotelRefundOrderDetailsNewPresenter
import router.OrderNavigator
import event.EventMessage
import com.lib.app.core.tool.event.XEventBus

/**
 * 酒店退票申请单详情 - New
 */
@Route(path = "/hotel/orderrefunddetails")
class HotelRefundOrderDetailsNewActivity : BaseOrderDetailsActivity<ActyHotelOrderDetailsRefundNewBinding, HotelRefundOrderDetailsNewPresenter>(com.module.unit.melvelin.R.layout.acty_hotel_order_details_refund_new),//退票详情
    SwipeRefreshLayout.OnRefreshListener, View.OnClickListener, HotelRefundOrderDetailsView {

    //订单ID标识符
    private var orderId: String = ""

    //是否为国际订单
    private var isInternational: Boolean = false

    //订单详情数据
    private var orderDetails: HotelRefundOrderDetails? = null

    //旅客适配器
    private val guestAdapter by lazy { initGuestAdapter() }

    //出行类型，无详情时为 0
    val travelType: Int
        get() = orderDetails?.travelType ?: 0

    /**
     * Fixed order type for this screen; the guest adapter also passes it to the display-config
     * lookup and to passenger-details routing.
     */
    override fun getOrderType(): Int =
        21

    /**
     * Returns the refund order ID, not the refund order number shown on screen, and an empty
     * string until the details load.
     */
    override fun getOrderNo(): String = orderDetails?.refundOrderID ?: ""

    override fun initData() {
        super.showContainer()
        intent.apply {
            // When the extra is absent, the order is treated as international, which affects the
            // English hotel-name line, the hotel-details URL and which origin-order type is
            // opened.
            isInternational = getBooleanExtra("isInternational", true)
            orderId = getString("orderID")
        }
        // Starts the first load; the screen stays unfilled until the presenter calls back.
        onRefresh()
    }

    override fun initEvent() {
        super.initEvent()
        binding.apply {
            refreshLayout.setOnRefreshListener(this@HotelRefundOrderDetailsNewActivity)
            refreshLayout.setColorSchemeResources(WidgetR.color.red_0)
            refreshLayout.setProgressBackgroundColorSchemeResource(WidgetR.color.white)
            refreshLayout.setSize(SwipeRefreshLayout.DEFAULT)
            topBarContainer.setTitle(ResourceHelper.getAppString(CoreR.string.ChargebackDetails))
            tvCancelOrder.setOnClickListener(this@HotelRefundOrderDetailsNewActivity)
            tvOriginOrder.setOnClickListener(this@HotelRefundOrderDetailsNewActivity)
            // The price-details section is hidden here and never shown again anywhere in this
            // class.
            llPriceDetails.visibility = View.GONE
            llCopyOrderNo.setOnClickListener {
                ClickDebouncer.checkRapidClick {
                    // The number is read when the click happens, so it copies the latest loaded
                    // value, or null if nothing has loaded yet.
                    TravelUtils.copyToClipboard(orderDetails?.refundOrderNumber)
                }
            }
        }

    }

    //订单变更后刷新
    override fun onEventMessage(event: EventMessage?) {
        super.onEventMessage(event)
        // Reloads for every event, whatever its content, including a null event.
        onRefresh()
    }

    override fun onClick(view: View?) {
        // Rapid repeat clicks are dropped before either branch runs.
        if (ClickDebouncer.isRapidClick()) return
        when (view?.id) {
            //取消订单
            com.module.unit.melvelin.R.id.tv_cancel_order -> {
                AlertDialog2(context, CoreR.string.AreYouSureToCancelTheOrder).setLeftCallback {
                    // Uses the refund order ID, which is an empty string when no details have
                    // loaded.
                    presenter.cancelOrder(orderDetails?.refundOrderID ?: "")
                }.build()
            }
            //原始订单
            com.module.unit.melvelin.R.id.tv_origin_order -> {
                if (StringUtils.isNotEmpty(orderDetails?.originOrderID)) {
                    // Type 11 is used for international orders and 2 otherwise. Nothing opens when
                    // originOrderID is empty, even if the button is visible, because visibility is
                    // decided by originOrderNumber.
                    val orderType = if (isInternational) 11 else 2
                    OrderNavigator.openOrderDetail(orderType, orderDetails?.originOrderID)
                }
            }
        }
    }

    override fun onRefresh() {
        // Clears the swipe spinner at once instead of keeping it until the response arrives.
        binding.refreshLayout.isRefreshing = false
        presenter.getHotelRefundOrderDetail(orderId)
    }

    override fun onCancelResult(isSuccess: Boolean) {
        if (isSuccess) {
            // Success only broadcasts an event; the reload happens when onEventMessage receives
            // it.
            XEventBus.getDefault().post(EventMessage())
        } else {
            ToastUtils.showResource(CoreR.string.OrderCancelFailed)
        }
    }

    //订单详情回调
    override fun onOrderDetailsResult(orderDetails: HotelRefundOrderDetails?) {
        // The field is stored even when the result is null, so later clicks fall back to their
        // null defaults. The screen itself is left as it was, because the binding below runs only
        // for non-null details.
        this.orderDetails = orderDetails
        orderDetails?.apply {
            //标题信息
            binding.topBarContainer.setTitle(TravelUtils.getTripTypeWithName(travelType, ResourceHelper.getAppString(CoreR.string.ChargebackDetails)))
            binding.tvOrderState.text = displayStatusName
            binding.tvOrderNo.text = ResourceHelper.formatResWithString(CoreR.string.ChargebackNumber_x, refundOrderNumber)
            binding.llCopyOrderNo.apply {
                setVisibility(if (StringUtils.isNotEmpty(orderDetails.refundOrderNumber)) View.VISIBLE else View.GONE)
            }
            binding.tvCancelOrder.apply {
                setVisibility(
                    if (orderDetails.pageBtnInfo?.isAllowCancel == true)
                        View.VISIBLE else View.GONE
                )
            }
            binding.tvOriginOrder.apply {
                setVisibility(
                    if (StringUtils.isNotEmpty(orderDetails.originOrderNumber))
                        View.VISIBLE else View.GONE
                )
            }

            //酒店信息
            bindHotelInfo(orderDetails.hotelInfo)

            //费用信息
            binding.tvTotalPrice.text = TravelUtils.formatPrice(orderDetails.totalPrice)
            binding.llPriceContainer.apply {
                // Only a strictly positive total shows the price block, so a total of 0.0 keeps it
                // hidden even though its text is set.
                setVisibility(if (orderDetails.totalPrice > 0.0) View.VISIBLE else View.GONE)
            }

            //退改规则
            if (StringUtils.isNotEmpty(orderDetails.moreThanCancelTimeApplyRefundRemind)) {
                binding.tvHotelCancelRule.text = orderDetails.moreThanCancelTimeApplyRefundRemind ?: ""
            } else {
                binding.tvHotelCancelRule.text = orderDetails.cancelRuleV2?.cancelRuleTitle ?: ""
            }
            binding.llHotelCancelRule.setOnClickListener {
                ClickDebouncer.checkRapidClick {
                    // cancelRuleV2 may be null here and is passed to the dialog unchanged.
                    CancelRuleDialog(context).showCancelRule(orderDetails.cancelRuleV2)
                }
            }

            //旅客信息
            if (orderDetails.guests != null) {
                // This runs only when guests is non-null, yet it feeds the adapter
                // hotelGuestByRoomList. Otherwise the adapter keeps the rows it already had. The
                // first access here creates the adapter and attaches it to rvGuest.
                guestAdapter.setNewData(orderDetails.hotelGuestByRoomList)
            }

            //联系人
            val contacts = orderDetails.contacts ?: mutableListOf()
            binding.llOrderInfoContainer.apply {
                // A null contact list is treated as empty. This visibility is set again a few
                // lines below from the order-info list.
                setVisibility(if (contacts.size > 0) View.VISIBLE else View.GONE)
            }
            contactAdapter.setNewData(contacts)

            //订单信息
            val orderInfoList = mutableListOf<OrderCellInfoEntity>()
            OrderCellInfoEntity(11).apply {
                title = ResourceHelper.getAppString(CoreR.string.ChargebackTime)
                // Joins the formatted check-in date, "-", the formatted check-out date, a space
                // and the night-count text.
                value = StringUtils.concatNonEmpty(
                    DateHelper.formatDateString(orderDetails.checkInDate, "MM月dd日"),
                    "-",
                    DateHelper.formatDateString(orderDetails.checkOutDate, "MM月dd日"),
                    " ",
                    ResourceHelper.formatResWithString(CoreR.string.TotalNights_1, orderDetails.nightAmount.toString())
                )
            }.also { orderInfoList.add(it) }
            OrderCellInfoEntity(12).apply {
                title = ResourceHelper.getAppString(CoreR.string.ChargebackRoom)
                value = ResourceHelper.formatResWithNumber(CoreR.string.Room_x, orderDetails.roomAmount)
            }.also { orderInfoList.add(it) }
            OrderCellInfoEntity(13).apply {
                title = ResourceHelper.getAppString(CoreR.string.CancelReason)
                value = orderDetails.refundReason
            }.also { orderInfoList.add(it) }
            // The list always holds the three cells built above, so the container ends up visible
            // whatever the contact count was.
            binding.llOrderInfoContainer.setVisibility(if (orderInfoList.size > 0) View.VISIBLE else View.GONE)
            orderInfoAdapter.setNewData(orderInfoList)
        }
    }

    //region 内部方法

    //绑定酒店信息
    private fun bindHotelInfo(hotelInfo: OrderHotelInfoEntity?) {
        // True when the app language is English, or when the Chinese and English names are equal
        // (compared null-safely). In that case the English name becomes the main title and the
        // separate English line is hidden.
        val isOverseas = SettingsStore.isEnglish() || StringUtils.equalsNullSafe(hotelInfo?.hotelName, hotelInfo?.hotelNameEN)
        //酒店名称
        binding.tvHotelName.text = if (isOverseas) hotelInfo?.hotelNameEN ?: "" else hotelInfo?.hotelName ?: ""
        binding.tvHotelNameEn.text = hotelInfo?.hotelNameEN ?: ""
        binding.tvHotelNameEn.apply {
            // The English line shows only when isOverseas is false and the order is international
            // or the language isn't Chinese. Example: an international order in Chinese with
            // different names shows both lines, while the same order marked domestic shows only
            // the Chinese name.
            setVisibility(if ((!isInternational && SettingsStore.isChinese()) || isOverseas) View.GONE else View.VISIBLE)
        }
        //酒店图片
        if (StringUtils.isNotEmpty(hotelInfo?.introductionImageUrl)) {
            // Runs only for a non-empty URL, so without one the ImageView keeps whatever it
            // already showed.
            GlideImageLoader.getInstance().withContext(context).roundAllCorners(3).placeholder(CoreR.mipmap.hotel_error_small).loadUrl(binding.ivRoom, hotelInfo?.introductionImageUrl)
        }

        //酒店地址
        binding.tvHotelAddress.text = hotelInfo?.hotelAddress
        binding.ivHotelArrow.apply {
            // The arrow is shown under the same hotelID condition that the details click checks
            // below.
            setVisibility(if (StringUtils.isNotEmpty(hotelInfo?.hotelID)) View.VISIBLE else View.GONE)
        }

        //酒店详情
        binding.llHotelDetails.setOnClickListener {
            ClickDebouncer.checkRapidClick {
                if (StringUtils.isNotEmpty(hotelInfo?.hotelID)) {
                    // The URL is built from the international flag, the hotel ID and the city
                    // code; the result opens in a web page titled with the hotel-details string.
                    val detailsUrl = TravelUtils.buildHotelDetailUrl(isInternational, hotelInfo?.hotelID, hotelInfo?.cityCode)
                    AppNavigator.openWebWithTitle(detailsUrl, ResourceHelper.getAppString(CoreR.string.HotelDetails))
                }
            }
        }

        //地址点击
        binding.tvHotelAddressCopy.setOnClickListener {
            ClickDebouncer.checkRapidClick {
                TravelUtils.copyToClipboard(hotelInfo?.hotelAddress)
            }
        }

        //房型名称
        binding.tvHotelRoomName.text = StringUtils.concatNonEmpty(hotelInfo?.ratePlanName)
        // Colours each "|" separator in the room info grey.
        TextSpanFactory.newBuilder(hotelInfo?.roomInfo).applyColorId("|", ColorTokens.getGreyLight()).applyTo(binding.tvHotelRoomInfo)
        //房间标签
        binding.flexRoomTagContainer.removeAllViews()
        (hotelInfo?.tags ?: mutableListOf<HotelTagEntity>()).apply {
            if (size > 0) {
                forEach { binding.flexRoomTagContainer.addView(HsPriceViewFactory.createHotelTagView(context, it)) }
            }
        }
    }

    //旅客适配器
    private fun initGuestAdapter() = HotelGuestOrderAdapter(mutableListOf()) { entity ->
        if (ClickDebouncer.isRapidClick()) return@HotelGuestOrderAdapter
        if (entity != null && orderDetails != null) {
            OrderPsgDetailsBean().apply {
                // The qualified names pick the activity's travelType, which is 0 without details,
                // over the bean's own property.
                travelType = this@HotelRefundOrderDetailsNewActivity.travelType
                displayConfig = SettingManage.getInstance().getDisplayConfig(this@HotelRefundOrderDetailsNewActivity.travelType, getOrderType())
                setOrderPsgDetails(entity)
            }.also {
                BusinessRouter.openOrderPassengerDetails(context, getOrderType(), it)
            }
        }
    }.apply {
        binding.rvGuest.layoutManager = LinearLayoutManager(context)
        // The list sits inside the scrolling page, so its own nested scrolling is turned off.
        binding.rvGuest.isNestedScrollingEnabled = false //关闭嵌套滚动
        binding.rvGuest.adapter = this
    }

    /**
     * The loading text reuses the screen title.
     */
    override fun getLoadingText(): String = ResourceHelper.getAppString(CoreR.string.ChargebackDetails)

    /**
     * Enables event delivery, which the reload in onEventMessage depends on.
     */
    override fun isEventBusEnable(): Boolean = true

    override fun createBinding(): ActyHotelOrderDetailsRefundNewBinding = ActyHotelOrderDetailsRefundNewBinding.inflate(layoutInflater)

    override fun createPresenter(): HotelRefundOrderDetailsNewPresenter = HotelRefundOrderDetailsNewPresenter()
}
