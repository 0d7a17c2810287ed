/*
 * Shows the details of one hotel refund order and lets the user cancel it or call the hotel.
 * initData reads orderID and isInternational from the intent, hides the content and calls
 * onRefresh, which asks the presenter for the details. The loaded details arrive in
 * getOrderDetailSuccess, which stores them in the details field and fills the header, guest list,
 * stay cells, hotel block and price footer. The cancel button, phone icon and guest taps all read
 * that shared details field, so they do nothing until a load has stored it. A successful cancel
 * posts a MessageEvent, and onEventMessage reloads the screen.
 */
package com.module.unit.melvelin.business.hotel

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.base.app.core.model.entity.hotel.HotelGuestEntity
import com.base.app.core.model.entity.hotel.HotelOrderInfoEntity
import com.base.app.core.model.entity.hotel.HotelRefundOrderDetails
import com.base.app.core.model.entity.hotel.other.HotelGuestEntity as GuestEntity
import com.base.app.core.model.entity.user.OrderPassengerDetailsBean
import com.base.app.core.util.HsUtil
import com.base.app.core.util.HsViewBuild
import com.base.app.core.widget.calendar.util.DateUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.custom.util.ResUtils
import com.custom.util.StrUtil
import com.lib.app.core.event.MessageEvent
import com.lib.app.core.tool.IntentHelper
import com.lib.app.core.tool.JSONTools
import com.lib.app.core.tool.ToastUtils
import com.lib.app.core.tool.event.XEventBus
import com.lib.app.core.widget.AlertDialog
import com.module.unit.melvelin.R
import com.module.unit.melvelin.arouter.RouterCenter
import com.module.unit.melvelin.business.base.BaseOrderDetailsNewActivity
import com.module.unit.melvelin.business.hotel.adapter.GuestAdapter
import com.module.unit.melvelin.databinding.ActyHotelOrderDetailsRefundBinding
import com.module.unit.melvelin.mvp.contract.hotel.HotelRefundOrderDetailsContract
import com.module.unit.melvelin.mvp.presenter.hotel.HotelRefundOrderDetailsPresenter

/**
 * Description:酒店退款单详情
 *
 */
class HotelRefundOrderDetailsActivity : BaseOrderDetailsNewActivity<ActyHotelOrderDetailsRefundBinding, HotelRefundOrderDetailsPresenter>(R.layout.acty_hotel_order_details_refund), SwipeRefreshLayout.OnRefreshListener, View.OnClickListener, HotelRefundOrderDetailsContract.View {

    /**
     * These views are not reached through the binding and are looked up by id through bindView;
     * tvPriceDesc uses the widget library's R class rather than this module's.
     */
    private val tvPassengerTitle: TextView by bindView(R.id.tv_passenger_title)
    private val rvPassenger: RecyclerView by bindView(R.id.rv_passenger)

    private val llRemindContainer: LinearLayout by bindView(R.id.ll_remid_container)
    private val tvHotelName: TextView by bindView(R.id.tv_hotel_name)
    private val tvHotelType: TextView by bindView(R.id.tv_hotel_type)
    private val tvHotelDate: TextView by bindView(R.id.tv_hotel_date)
    private val tvHotelRoomInfo: TextView by bindView(R.id.tv_hotel_room_info)
    private val llHotelCancelRule: LinearLayout by bindView(R.id.ll_hotel_cancel_rule)
    private val tvHotelCancelRule: TextView by bindView(R.id.tv_hotel_cancel_rule)
    private val tvHotelAddress: TextView by bindView(R.id.tv_hotel_address)
    private val ivAddress: ImageView by bindView(R.id.iv_address)
    private val llMobileContainer: LinearLayout by bindView(R.id.ll_mobile_container)
    private val tvHotelMobile: TextView by bindView(R.id.tv_hotel_mobile)
    private val ivCallMobile: ImageView by bindView(R.id.iv_call_mobile)

    private val tvPriceTitle: TextView by bindView(R.id.tv_price_title)
    private val tvPriceDesc: TextView by bindView(com.custom.widget.R.id.tv_price_desc)
    private val tvTotalPrice: TextView by bindView(R.id.tv_total_price)
    private val ivBottomPrice: ImageView by bindView(R.id.iv_bottom_price)
    private val llBottomPrice: LinearLayout by bindView(R.id.ll_bottom_price)

    /**
     * The lazy block runs on first access, which happens only in getOrderDetailSuccess when guests
     * is non-null. That same access sets the passenger title, layout manager and adapter, so if
     * guests stays null the list is never set up.
     */
    private val guestAdapter: GuestAdapter by lazy {
        val adapter = GuestAdapter(ArrayList())
        adapter.setOnItemClickListener { adapter: BaseQuickAdapter<*, *>, view: View, position: Int ->
            if (com.custom.util.ClickDelayUtils.isFastDoubleClick()) {
                return@setOnItemClickListener
            }

            // A null item ends the tap, and so does a missing details value, because the passenger
            // page needs details.displayConfig.
            val entity = adapter.getItem(position) as HotelGuestEntity? ?: return@setOnItemClickListener
            if (details == null) return@setOnItemClickListener

            // The guest is turned into JSON and read back as the other HotelGuestEntity class, so
            // fields carry over only where their JSON names match.
            val orderPassengerDetailsBean = OrderPassengerDetailsBean(JSONTools.jsonToBean(JSONTools.objectToJson(entity), GuestEntity::class.java), details!!.displayConfig)
            RouterCenter.toOrderPassengerDetails(context as Activity, -4, orderPassengerDetailsBean)
        }
        tvPassengerTitle.text = ResUtils.getStr(com.base.app.core.R.string.Roomer)
        rvPassenger.layoutManager = LinearLayoutManager(context)
        rvPassenger.isNestedScrollingEnabled = false
        rvPassenger.adapter = adapter
        adapter
    }
    /**
     * Null until a load succeeds. It is also overwritten with null when a null result arrives,
     * which turns off the phone call and guest taps again.
     */
    private var details: HotelRefundOrderDetails? = null

    /**
     * Empty until initData reads it from the intent; every reload sends this same ID.
     */
    private var orderID: String = ""
    private var isInternational: Boolean = false
    override fun createBinding(): ActyHotelOrderDetailsRefundBinding {
        return ActyHotelOrderDetailsRefundBinding.inflate(layoutInflater)
    }

    //国际酒店 11，国内酒店 2
    override fun getBusinessType(): Int = if (isInternational) 11 else 2

    /**
     * Returns 0 before any details have loaded.
     */
    override fun getTravelType(): Int = details?.travelType ?: 0

    override fun createPresenter(): HotelRefundOrderDetailsPresenter {
        return HotelRefundOrderDetailsPresenter()
    }

    /**
     * Sets up the refresh layout and click targets, and hides the top bar's right text, the bottom
     * price arrow and the remind container until they are needed.
     */
    override fun initEvent() {
        super.initEvent()
        binding.tvCancelOrder.setOnClickListener(this)

        binding.refreshLayout.setScrollUpChild(binding.bottomPriceDetails)
        binding.refreshLayout.setOnRefreshListener(this)
        binding.refreshLayout.setColorSchemeResources(com.custom.widget.R.color.red_0)
        binding.refreshLayout.setProgressBackgroundColorSchemeResource(com.custom.widget.R.color.white)
        binding.refreshLayout.setSize(SwipeRefreshLayout.DEFAULT)
        ivCallMobile.setOnClickListener(this)

        binding.topBarContainer.setRightTextVisibility(View.GONE)
        ivBottomPrice.visibility = View.GONE
        binding.bottomPriceDetails.setIvBottomDetails(ivBottomPrice)
        // An empty listener makes the row clickable, so taps stop there and do nothing.
        llBottomPrice.setOnClickListener { }

        llRemindContainer.visibility = View.GONE
        llRemindContainer.removeAllViews()
    }

    override fun initData() {
        // The content stays hidden until getOrderDetailSuccess gets non-null details and calls
        // showContainer.
        super.hideContainer()
        intent.also {
            orderID = IntentHelper.getString(it, "orderID")
            isInternational = IntentHelper.getBoolean(it, "isInternational", false)
        }
        onRefresh()
    }

    override fun onClick(view: View) {
        if (com.custom.util.ClickDelayUtils.isFastDoubleClick()) {
            return
        }

        when (view.id) {
            R.id.tv_cancel_order -> {
                // The cancel request is sent only from the dialog's listener; if details is still
                // null it is sent with an empty refund order ID.
                AlertDialog(context as Activity, com.base.app.core.R.string.AreYouSureToCancelTheOrder)
                    .setListener {
                        mPresenter?.cancelOrder(details?.refundOrderID ?: "")
                    }.build()
            }
            R.id.iv_call_mobile -> {
                // Calling is skipped until details have loaded.
                if (details != null) {
                    val phoneNumber = details!!.hotelInfo.telephone
                    HsUtil.callPhone(context, phoneNumber)
                }
            }
        }

    }

    /**
     * Stores the result first, so even a null result replaces earlier details before the early
     * return.
     */
    override fun getOrderDetailSuccess(details: HotelRefundOrderDetails?) {
        this.details = details
        if (details == null) return
        super.showContainer()

        binding.topBarContainer.setTitle(HsUtil.getTravelTitle(details.travelType, ResUtils.getStr(com.base.app.core.R.string.ChargebackDetails)))
        // Visibility follows originOrderNumber, but a tap opens HotelOrderDetailsActivity only
        // when originOrderID is non-empty.
        binding.topBarContainer.setRightTextVisibility(if (StrUtil.isNotEmpty(details.originOrderNumber)) View.VISIBLE else View.GONE)
        binding.topBarContainer.setRightClickListener {
            if (StrUtil.isNotEmpty(details.originOrderID)) {
                kotlin.run {
                    val intent = Intent(context, HotelOrderDetailsActivity::class.java)
                    intent.putExtra("orderID", details.originOrderID)
                    startActivity(intent)
                }
            }
        }

        binding.tvOrderState.text = details.displayStatusName
        binding.tvOrderCancelReason.visibility = View.GONE

        binding.tvOrderNo.text = ResUtils.subColon(com.base.app.core.R.string.ChargebackNumber, details.refundOrderNumber)
        binding.tvOrderDate.text = ResUtils.subColon(com.base.app.core.R.string.ChargebackDateTime, details.getRefundDateYMDHM())
        // The date text is still set, but the row is hidden when refundDate is empty.
        binding.tvOrderDate.visibility = if (StrUtil.isNotEmpty(details.refundDate)) View.VISIBLE else View.GONE

        // The cancel button shows only when pageBtnInfo exists and allows cancelling.
        binding.tvCancelOrder.visibility = if (details.pageBtnInfo != null && details.pageBtnInfo.isAllowCancel) View.VISIBLE else View.GONE

        // A null guest list leaves whatever the adapter held before.
        if (details.guests != null) {
            guestAdapter.setNewData(details.guests)
        }

        // Both dates are turned into milliseconds and formatted as month and day. For example,
        // with nightAmount 2 the template gets the two formatted dates and "2".
        val inDate = DateUtils.convertToMillis(details.checkInDate)
        val outDate = DateUtils.convertToMillis(details.checkOutDate)
        val dateStr = ResUtils.getStrXXX(com.base.app.core.R.string.CheckInToCheckoutNight_x_x_x,
                DateUtils.convertToStr(inDate, "MM月dd日"), DateUtils.convertToStr(outDate, "MM月dd日"), details.nightAmount.toString())
        binding.cellSmallRefundTime.setValue(dateStr)
        binding.cellSmallRefundRoom.setValue(ResUtils.getIntX(com.base.app.core.R.string.Room_x, details.roomAmount))
        binding.cellSmallRefundReason.setValue(details.refundReason)

        val hotelInfo = details.hotelInfo
        initHotelInfo(hotelInfo)

        displayPriceDetails(details)
    }

    /**
     * The cancel rule text comes from details, not hotelInfo, and is empty when details is null.
     * The hotel date line is always hidden here.
     */
    private fun initHotelInfo(hotelInfo: HotelOrderInfoEntity) {
        tvHotelName.text = hotelInfo.hotelName
        tvHotelType.text = hotelInfo.roomType
        tvHotelRoomInfo.text = hotelInfo.roomInfo
        tvHotelDate.visibility = View.GONE
        val cancelRule = details?.cancelRuleDesc ?: ""
        tvHotelCancelRule.text = cancelRule

        tvHotelAddress.text = hotelInfo.hotelAddress
        tvHotelMobile.text = StrUtil.appendTo(ResUtils.getStr(com.base.app.core.R.string.ContactHotel), "：", hotelInfo.telephone)
        // The phone row, and with it the call icon, is hidden when the hotel has no telephone.
        llMobileContainer.visibility = if (StrUtil.isEmpty(hotelInfo.telephone)) View.GONE else View.VISIBLE
    }

    /**
     * Rebuilds the expandable price panel: it clears its views and adds a title view with empty
     * text. The footer total is hidden only when totalPrice is exactly 0.0, so 0.0 hides it and
     * 120.5 shows the formatted amount. refreshLayout is called after the contents change.
     */
    fun displayPriceDetails(details: HotelRefundOrderDetails) {
        val llContainer = binding.bottomPriceDetails.getShowContainer()
        llContainer.removeAllViews()
        llContainer.addView(HsViewBuild.buildPriceTitleView(context, ""))

        tvTotalPrice.text = HsUtil.showPriceToStr(details.totalPrice)
        tvTotalPrice.visibility = if (details.totalPrice == 0.0) View.GONE else View.VISIBLE

        tvPriceTitle.text = ResUtils.getStr(com.base.app.core.R.string.RefundAmount)
        binding.bottomPriceDetails.refreshLayout()
    }

    override fun cancelOrderSuccess(isSuccess: Boolean) {
        if (isSuccess) {
            // Posting here also reaches this screen, since isEventBusEnable returns true and
            // onEventMessage reloads, so a successful cancel refreshes the shown status.
            XEventBus.getDefault().post(MessageEvent())
        } else {
            ToastUtils.showShort(com.base.app.core.R.string.OrderCancelFailed)
        }
    }

    /**
     * The spinner is cleared at once instead of when the request returns. initData, the pull
     * gesture and onEventMessage all reload through here.
     */
    override fun onRefresh() {
        binding.refreshLayout.isRefreshing = false
        mPresenter?.getHotelRefundOrderDetail(orderID)
    }

    /**
     * Any MessageEvent reloads, whoever posted it.
     */
    override fun onEventMessage(event: MessageEvent?) {
        super.onEventMessage(event)
        onRefresh()
    }

    override fun isEventBusEnable(): Boolean {
        return true
    }

}
