/*
 * Shows the details of a hotel refund order and lets the user cancel it, open the original order,
 * open the hotel page or view each guest. initData reads the order id and the international flag
 * from the intent, hides the content and calls onRefresh, which asks the presenter for the refund
 * details. The result arrives in getOrderDetailSuccess, which stores it in details and fills the
 * header, hotel block, price, cancel rule, guest list and info rows. Confirming a cancel calls the
 * presenter, and a success posts a bus event that this screen also receives, so it reloads through
 * onRefresh.
 */
package com.module.unit.melvelin.business.hotel

import android.app.Activity
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.base.app.core.model.entity.OrderInfoMenuEntity
import com.base.app.core.model.entity.hotel.other.HotelTagEntity
import com.base.app.core.model.entity.hotel.order.HotelRefundOrderDetailsResult
import com.base.app.core.model.entity.hotel.order.OrderHotelInfoEntity
import com.base.app.core.model.entity.user.OrderPassengerDetailsBean
import com.base.app.core.model.entity.user.ProductTagEntity
import com.base.app.core.model.manage.SettingManage
import com.base.app.core.util.HsUtil
import com.base.app.core.util.HsViewTools
import com.base.app.core.widget.calendar.util.DateTools
import com.base.app.core.widget.dialog.ProductExplainNewDialog
import com.base.hs.configlayer.arouter.ARouterCenter
import com.base.hs.configlayer.arouter.OrderCenter
import com.custom.constants.Colors
import com.custom.util.ClickDelayUtils
import com.custom.util.ResUtils
import com.custom.util.StrUtil
import com.lib.app.core.event.MessageEvent
import com.lib.app.core.tool.IntentHelper
import com.lib.app.core.tool.SPUtil
import com.lib.app.core.tool.ToastUtils
import com.lib.app.core.tool.event.XEventBus
import com.lib.app.core.tool.glide.XGlide
import com.lib.app.core.tool.text.TextSpanTools
import com.lib.app.core.widget.HsAlertDialog
import com.module.unit.common.arouter.CRouterCenter
import com.module.unit.melvelin.R
import com.module.unit.melvelin.business.base.BaseOrderDetailsNewActivity
import com.module.unit.melvelin.business.hotel.adapter.HotelGuestOrderAdapter
import com.module.unit.melvelin.databinding.ActyHotelOrderDetailsRefundNewBinding
import com.module.unit.melvelin.mvp.contract.hotel.HotelRefundOrderDetailsNewContract
import com.module.unit.melvelin.mvp.presenter.hotel.HotelRefundOrderDetailsNewPresenter

/**
 * 退单详情
 */
class HotelRefundOrderDetailsNewActivity :
    BaseOrderDetailsNewActivity<ActyHotelOrderDetailsRefundNewBinding, HotelRefundOrderDetailsNewPresenter>(R.layout.acty_hotel_order_details_refund_new), SwipeRefreshLayout.OnRefreshListener, View.OnClickListener, HotelRefundOrderDetailsNewContract.View {
    /**
     * Read from the intent in initData and sent with every refresh; it stays empty if the extra is
     * missing.
     */
    private var orderID: String = ""
    /**
     * Latest loaded result, replaced on every load even with null; click handlers read it when
     * tapped, not when they are set.
     */
    var details: HotelRefundOrderDetailsResult? = null
    /**
     * Chooses between travel type 11 and 2 for guest and origin-order navigation, and changes how
     * the hotel name lines are shown.
     */
    var isIntl: Boolean = false

    /**
     * Created on first use, which happens in getOrderDetailSuccess, so rvGuest gets its layout
     * manager and adapter only once a load returns guests.
     */
    private val guestAdapter by lazy {
        HotelGuestOrderAdapter(ArrayList()) {
            if (ClickDelayUtils.isFastDoubleClick()) {
                return@HotelGuestOrderAdapter
            }
            // A tapped guest opens only after details has loaded; before the first successful load
            // the tap does nothing.
            if (it != null && details!=null) details?.let { de ->
                val travelType = if (isIntl) 11 else 2
                val detailsBean = OrderPassengerDetailsBean(it, SettingManage.getInstance().getDisplayConfig(de.travelType, travelType))
                CRouterCenter.toOrderPassengerDetails(context as Activity?, getBusinessType(), detailsBean)
            }
        }.apply {
            binding.rvGuest.layoutManager = LinearLayoutManager(context)
            binding.rvGuest.isNestedScrollingEnabled = false
            binding.rvGuest.setAdapter(this)
        }
    }

    override fun createBinding(): ActyHotelOrderDetailsRefundNewBinding {
        return ActyHotelOrderDetailsRefundNewBinding.inflate(layoutInflater)
    }

    override fun createPresenter(): HotelRefundOrderDetailsNewPresenter {
        return HotelRefundOrderDetailsNewPresenter()
    }

    override fun getBusinessType(): Int {
        return -4
    }

    override fun getTravelType(): Int {
        // Returns 0 until details has loaded, or after a load returned null.
        return details?.travelType?:0
    }

    override fun isEventBusEnable(): Boolean {
        return true
    }

    override fun initEvent() {
        super.initEvent()
        binding.refreshLayout.setOnRefreshListener(this)
        binding.refreshLayout.setColorSchemeResources(com.custom.widget.R.color.red_0)
        binding.refreshLayout.setProgressBackgroundColorSchemeResource(com.custom.widget.R.color.white)
        binding.refreshLayout.setSize(SwipeRefreshLayout.DEFAULT)
        binding.topBarContainer.setTitle(ResUtils.getStr(com.base.app.core.R.string.ChargebackDetails))
        binding.tvCancelOrder.setOnClickListener(this)
        binding.tvOriginOrder.setOnClickListener(this)

        //先隐藏
        binding.llPriceDetails.visibility = View.GONE
        // The copy reads details at tap time, so before a load it copies the null refund number.
        binding.llCopyOrderNo.setOnClickListener { ClickDelayUtils.isFastDoubleClick { HsUtil.copy(details?.refundOrderNumber) } }
    }

    override fun initData() {
        hideContainer()
        // Defaults to true when the extra is absent, so such orders are treated as international.
        isIntl = this.intent.getBooleanExtra("isInternational", true)
        orderID = IntentHelper.getString(intent, "orderID")
        // The first fetch goes through the same path as pull-to-refresh.
        onRefresh()
    }

    override fun onClick(v: View?) {
        if (ClickDelayUtils.isFastDoubleClick()) {
            return
        }
        // A null view maps to 0, which matches neither button id, so nothing happens.
        val id: Int = v?.id ?: 0
        // The cancel request runs only if the dialog is confirmed, and it sends refundOrderID from
        // the loaded details, not the orderID from the intent.
        if (id == R.id.tv_cancel_order) {
            //取消订单
            HsAlertDialog(context as Activity?, com.base.app.core.R.string.AreYouSureToCancelTheOrder).setListener { mPresenter.cancelOrder(details?.refundOrderID) }.build()
        } else if (id == R.id.tv_origin_order) {
            // With no originOrderID loaded, the tap is ignored.
            if (StrUtil.isNotEmpty(details?.originOrderID)) {
                val travelType = if (isIntl) 11 else 2
                OrderCenter.HSU.toOrderDetails(travelType, details?.originOrderID)
            }
        }
    }

    override fun getOrderDetailSuccess(details: HotelRefundOrderDetailsResult?) {
        this.details = details
        // On a null result nothing is reset: the first load leaves the content hidden, and a later
        // one leaves the previous values on screen.
        if (details != null) {
            showContainer()
            binding.topBarContainer.setTitle(
                HsUtil.getTravelTitle(
                    details.travelType, ResUtils.getStr(com.base.app.core.R.string.ChargebackDetails)
                )
            )
            binding.tvOrderState.text = details.displayStatusName
            binding.tvOrderNo.text = ResUtils.getStrX(com.base.app.core.R.string.ChargebackNumber_x, details.refundOrderNumber)
            binding.llCopyOrderNo.visibility = if (StrUtil.isNotEmpty(details.refundOrderNumber)) View.VISIBLE else View.GONE
            binding.tvCancelOrder.visibility = if (details.pageBtnInfo?.isAllowCancel == true) View.VISIBLE else View.GONE
            binding.tvOriginOrder.visibility = if (StrUtil.isNotEmpty(details.originOrderNumber)) View.VISIBLE else View.GONE

            initHotelInfo(details.hotelInfo)

            binding.tvTotalPrice.text = HsUtil.showPriceToStr(details.totalPrice)
            // A total of zero or less hides the price row, though the text is still set.
            binding.llPriceContainer.visibility = if (details.totalPrice > 0)View.VISIBLE else View.GONE
            binding.tvHotelCancelRule.text = details.cancelTypeDescription
            // The listener captures this result, so each successful load replaces it with one that
            // shows the newest cancel rule.
            binding.llHotelCancelRule.setOnClickListener {
                ClickDelayUtils.isFastDoubleClick {
                    ProductExplainNewDialog(context as Activity?).build(
                        ProductTagEntity(ResUtils.getStr(com.base.app.core.R.string.CancelRules), details.cancelRuleDesc)
                    )
                }
            }
            // The guest list is set only when guests is non-null; otherwise the adapter keeps its
            // previous rows and may not be created at all.
            if (details.guests != null) {
                guestAdapter.setNewData(details.hotelGuestByRoomList)
            }

            // Each row gets a fixed id: 11 is the stay dates, 12 the room count and 13 the cancel
            // reason.
            val data = mutableListOf<OrderInfoMenuEntity>()
            // Pieces are joined in order: check-in 3 May and check-out 5 May with the "MM月dd日"
            // pattern give "05月03日-05月05日", then a space and the nights text built from
            // nightAmount.
            data.add(OrderInfoMenuEntity(11).apply {
                setTitle(ResUtils.getStr(com.base.app.core.R.string.ChargebackTime))
                setValue(
                    StrUtil.appendTo(
                        DateTools.convertForStr(details.checkInDate, "MM月dd日"),
                        "-",
                        DateTools.convertForStr(details.checkOutDate, "MM月dd日"),
                        " ",
                        ResUtils.getStrX(com.base.app.core.R.string.TotalNights_1, details.nightAmount.toString())
                    )
                )
            })
            data.add(OrderInfoMenuEntity(12).apply {
                setTitle(ResUtils.getStr(com.base.app.core.R.string.ChargebackRoom))
                setValue(ResUtils.getIntX(com.base.app.core.R.string.Room_x, details.roomAmount))
            })
            data.add(OrderInfoMenuEntity(13).apply {
                setTitle(ResUtils.getStr(com.base.app.core.R.string.CancelReason))
                setValue(details.refundReason)
            })

            // With the three rows added above, the container is always shown here.
            binding.llOrderInfoContainer.visibility = if (data.size > 0) View.VISIBLE else View.GONE
            // orderInfoMenuAdapter comes from the base activity.
            orderInfoMenuAdapter.setNewData(data)
        }
    }

    private fun initHotelInfo(hotelInfo: OrderHotelInfoEntity?) {
        // isZh is true when the UI language is English or both names are equal; the English name
        // then fills the main line and the second line is hidden.
        val isZh = SPUtil.isLanguageEN() || StrUtil.equals(hotelInfo?.hotelName, hotelInfo?.hotelNameEN)
        binding.tvHotelName.text = if (isZh) hotelInfo?.hotelNameEN ?: "" else hotelInfo?.hotelName ?: ""
        binding.tvHotelNameEn.text = hotelInfo?.hotelNameEN ?: ""

        // With a Chinese UI, a domestic order with different names shows only hotelName, while an
        // international one also shows the English line.
        binding.tvHotelNameEn.visibility = if ((!isIntl && SPUtil.isLanguageCH()) || isZh) View.GONE else View.VISIBLE
        // No image URL means no load, so ivRoom keeps whatever it showed before.
        if (StrUtil.isNotEmpty(hotelInfo?.introductionImageUrl)) {
            XGlide.getDefault().with(context)
                .setRadius(3)
                .setDefaulImg(com.base.app.core.R.mipmap.hotel_error_small)
                .show(binding.ivRoom, hotelInfo?.introductionImageUrl)
        }
        binding.tvHotelAddress.text = hotelInfo?.hotelAddress
        // The arrow and the click below both depend on hotelID, so without it the block shows no
        // arrow and ignores taps.
        binding.ivHotelArrow.visibility = if (StrUtil.isNotEmpty(hotelInfo?.hotelID)) View.VISIBLE else View.GONE
        binding.llHotelDetails.setOnClickListener {
            ClickDelayUtils.isFastDoubleClick {
                if (StrUtil.isNotEmpty(hotelInfo?.hotelID)) {
                    ARouterCenter.toXWeb(
                        ResUtils.getStr(com.base.app.core.R.string.HotelDetails),
                        HsUtil.getHotelDetailsUrl(isIntl, hotelInfo?.hotelID, hotelInfo?.cityCode)
                    )
                }
            }
        }
        binding.tvHotelAddressCopy.setOnClickListener { ClickDelayUtils.isFastDoubleClick { HsUtil.copy(hotelInfo?.hotelAddress) } }

        binding.tvHotelRoomName.text = StrUtil.appendTo(hotelInfo?.ratePlanName)
        // The "|" separators in roomInfo are drawn in the line colour.
        TextSpanTools.create(hotelInfo?.roomInfo).setTextColorAll("|", Colors.color_line)
            .showIn(binding.tvHotelRoomInfo)
        // Clearing first keeps a refresh from adding the tags a second time.
        binding.flexRoomTagContainer.removeAllViews()
        for (tag in hotelInfo?.tags ?: mutableListOf<HotelTagEntity>()) {
            binding.flexRoomTagContainer.addView(HsViewTools.buildHotelTag(context as Activity?, tag))
        }
    }

    /**
     * Receives the outcome of the cancel request made from the confirmation dialog.
     */
    override fun cancelOrderSuccess(isSuccess: Boolean) {
        if (isSuccess) {
            // This activity listens on the bus itself, so a successful cancel also reloads this
            // page through onEventMessage.
            XEventBus.getDefault().post(MessageEvent())
        } else {
            ToastUtils.showShort(com.base.app.core.R.string.OrderCancelFailed)
        }
    }

    override fun onRefresh() {
        // The spinner stops right away rather than when the response arrives.
        binding.refreshLayout.setRefreshing(false)
        // The request always uses orderID from the intent, so every refresh reloads the same
        // order.
        mPresenter.getHotelRefundOrderDetail(orderID)
    }

    override fun onEventMessage(event: MessageEvent?) {
        super.onEventMessage(event)
        // Every MessageEvent on the bus reloads the page, whatever it carries and whichever screen
        // posted it.
        onRefresh()
    }
}
