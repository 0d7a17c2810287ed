/*
 * Shows a paged list of hotel orders, filtered by status tab and split into domestic or
 * international by the launching intent. Tab changes, pull-to-refresh, a successful cancel and any
 * EventBus message all restart at page 1. Load-more asks for the stored pageIndex. The presenter
 * answers through getHotelOrderListSuccess or getHotelOrderListFailed, which merge pages, drop
 * repeated order IDs and allow the empty view. The inner adapter binds each order row and sends
 * clicks on the row and its buttons to the detail, cancel and pay flows.
 */
package com.module.person.melvelin.business.home.hotel

import com.alibaba.android.arouter.facade.annotation.Route
import android.app.Activity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.base.app.core.model.entity.hotel.order.HotelOrderItemEntity
import com.base.app.core.third.router.HsOrderCenter
import com.base.app.core.util.HsUtil
import com.base.app.core.widget.calendar.util.DateTools
import com.base.hs.configlayer.arouter.ARouterCenter
import com.chad.library.adapter.base.LoadMoreAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.custom.util.ClickDelayUtils
import com.custom.util.ResUtils
import com.custom.util.StrUtil
import com.custom.util.ToastUtils
import com.lib.app.core.event.MessageEvent
import com.lib.app.core.tool.SPUtil
import com.lib.app.core.widget.HsAlertDialog
import com.module.person.melvelin.R
import com.module.person.melvelin.business.base.BaseOrderListPActy
import com.module.person.melvelin.databinding.PActyHotelOrderListBinding
import com.module.person.melvelin.mvp.contract.hotel.HotelOrderListContract
import com.module.person.melvelin.mvp.presenter.hotel.HotelOrderListPresenter
import com.module.person.melvelin.util.view.PersonViewBuild

/**
 * Describe：酒店订单列表
 */
@Route(path = "/person/hotel/order/list")
class HotelOrderListPActy : BaseOrderListPActy<PActyHotelOrderListBinding, HotelOrderListPresenter>(R.layout.p_acty_hotel_order_list), HotelOrderListContract.View {
    /**
     * Read from the "isInternational" intent extra in initEvent, defaulting to false. It picks the
     * title, the detail type, the row icon, and the flag passed to every list and cancel request.
     */
    var isInternational = false

    /******************************************************************* 列表初始化 */
    private val orderItemAdapter: HotelOrderItemAdapter by lazy {
        // The lazy block also attaches the RecyclerView's layout manager and adapter, so the list
        // is wired on first access. It uses context!!, so it must not be touched before the
        // activity has a context.
        HotelOrderItemAdapter(ArrayList()).apply {
            setEmptyView(PersonViewBuild.buildEmpltyView(context!!, resources.getString(com.base.app.core.R.string.NoOrder)))
            loadMoreModule.setOnLoadMoreListener(this@HotelOrderListPActy)
            // The empty view stays off until a response arrives, so an empty list shown during
            // loading does not flash the no-order view.
            isUseEmpty = false
            setOnItemChildClickListener { adapter, view, position ->
                if (ClickDelayUtils.isFastDoubleClick()) return@setOnItemChildClickListener

                (adapter.getItem(position) as HotelOrderItemEntity?)?.let {
                    run {
                        when (view.id) {
                            // The detail type is chosen from two flags: refund and international
                            // gives 22, refund and domestic gives 21, non-refund and international
                            // gives 11, non-refund and domestic gives 2.
                            R.id.ll_container -> HsOrderCenter.HSP.toOrderDetails(if (it.isRefundOrder) if (isInternational) 22 else 21 else if (isInternational) 11 else 2, it.orderID)
                            // Cancelling only starts after the dialog is confirmed; the presenter
                            // reports the outcome through cancelOrderSuccess.
                            R.id.tv_cancel -> HsAlertDialog(context as Activity, com.base.app.core.R.string.AreYouSureToCancelTheOrder).setListener {
                                mPresenter.cancelOrder(it.orderID, isInternational, it.isRefundOrder)
                            }.build()
                            R.id.tv_pay -> ARouterCenter.APP.toUnitSDKPay(2, it.orderID)
                            R.id.tv_invoice -> HsOrderCenter.HSP.toOrderDetails(-15, it.orderID, 2)
                        }
                    }
                }
            }
            // This runs inside the lazy initializer, on the first read of orderItemAdapter.
            binding.rvHotelOrder.layoutManager = LinearLayoutManager(context!!)
            binding.rvHotelOrder.adapter = this
        }
    }

    /******************************************************************* 业务类型 */
    override fun getBusinessType(): Int = 2

    /******************************************************************* 初始化 */
    override fun createBinding() = PActyHotelOrderListBinding.inflate(layoutInflater)

    override fun createPresenter() = HotelOrderListPresenter()

    override fun isEventBusEnable() = true

    override fun initEvent() {
        super.initEvent()
        /* 标签切换 */
        binding.tlTabs.setTabSelected { tab ->
            val position = tab.position
            // Reselecting the current tab does nothing. A new tab clears the old rows at once, so
            // orders from the other status are not shown while the new page loads.
            if (position != orderStateType) {
                orderStateType = position
                orderItemAdapter.isUseEmpty = false
                orderItemAdapter.setNewData(ArrayList())
                onRefresh()
            }
        }
        binding.refreshLayout.run {
            setOnRefreshListener(this@HotelOrderListPActy)
            setColorSchemeResources(com.custom.widget.R.color.red_0)
            setProgressBackgroundColorSchemeResource(com.custom.widget.R.color.white)
            setSize(SwipeRefreshLayout.DEFAULT)
        }
        // Read after the tab and refresh listeners are set, then used straight away to choose the
        // title.
        isInternational = intent.getBooleanExtra("isInternational", false)
        binding.topBarContainer.setTitle(resources.getString(if (isInternational) com.base.app.core.R.string.InternationalHotelOrders else com.base.app.core.R.string.DomesticHotelOrders))
    }

    /******************************************************************* 刷新、加载 */
    override fun onRefresh() {
        super.onRefresh()
        /* 刷新 */
        binding.refreshLayout.isRefreshing = false
        // A refresh always restarts at page 1. The isLoadMore flag false tells the success
        // callback to replace the rows rather than append to them.
        pageIndex = 1
        mPresenter.getHotelOrderList(orderStateType, pageIndex, orderFilter, false, isInternational)
    }

    /**
     * Uses pageIndex as last stored by getHotelOrderListSuccess, and isLoadMore true so the new
     * page is appended.
     */
    override fun onLoadMore() {
        super.onLoadMore()
        /* 加载 */
        mPresenter.getHotelOrderList(orderStateType, pageIndex, orderFilter, true, isInternational)
    }

    /**
     * The pageIndex reported back is stored for the next load-more. On load-more the current rows
     * are kept and the new page is added after them; otherwise the new page replaces them.
     */
    override fun getHotelOrderListSuccess(orders: List<HotelOrderItemEntity>?, pageIndex: Int, isLoadMore: Boolean) {
        // A null result is treated as an empty page; its size 0 is below 20, so load-more is then
        // ended.
        var orderList = orders ?: ArrayList()
        /* 分页 */
        this.pageIndex = pageIndex
        /* 刷新数据 */
        val newData = ArrayList<HotelOrderItemEntity>()
        if (isLoadMore) {
            newData.addAll(orderItemAdapter.data)
            orderItemAdapter.loadMoreModule.loadMoreComplete()
        }
        // distinctBy keeps the first row for each orderID, so rows already shown win over rows
        // fetched again. For example, a first page with A, B followed by a page with B, C gives A,
        // B, C.
        newData.addAll(orderList)
        /* 去重 */
        orderItemAdapter.setNewData(newData.distinctBy { it.orderID }.toMutableList())
        /* 没有更多 */
        if (orderList.size < 20) {
            // A page with fewer than 20 orders is taken as the last one. For example, 15 orders
            // stops further load-more, while exactly 20 keeps it enabled.
            orderItemAdapter.loadMoreModule.loadMoreEnd()
        }
        orderItemAdapter.isUseEmpty = true
    }

    /**
     * The adapter is refreshed so the empty view can appear even though the data did not change;
     * only a failed load-more marks the load-more module as failed.
     */
    override fun getHotelOrderListFailed(isLoadMore: Boolean) {
        orderItemAdapter.isUseEmpty = true
        orderItemAdapter.notifyDataSetChanged()
        if (isLoadMore) {
            orderItemAdapter.loadMoreModule.loadMoreFail()
        }
    }

    /**
     * On success the list reloads from page 1; on failure the rows are left as they are and a
     * toast is shown.
     */
    override fun cancelOrderSuccess(isSuccess: Boolean) {
        if (isSuccess) {
            onRefresh()
        } else {
            ToastUtils.showShort(com.base.app.core.R.string.OrderCancelFailed)
        }
    }

    /**
     * Every message, whatever its content, triggers a reload from page 1.
     */
    override fun onEventMessage(event: MessageEvent?) {
        super.onEventMessage(event)
        onRefresh()
    }

    /**
     * Row clicks are delivered only for the four view IDs registered in init, and they are handled
     * by the listener set up in the lazy initializer.
     */
    inner class HotelOrderItemAdapter(data: MutableList<HotelOrderItemEntity>?) : LoadMoreAdapter<HotelOrderItemEntity, BaseViewHolder>(R.layout.p_adapter_order_hotel_item, data) {
        init {
            addChildClickViewIds(R.id.ll_container, R.id.tv_cancel, R.id.tv_pay, R.id.tv_invoice)
        }

        override fun convert(holder: BaseViewHolder, item: HotelOrderItemEntity) {
            // When orderStatus is 91 the row uses the gray colours, the _cancel images and the
            // cancel backgrounds. textColor1 covers the main texts, textColor2 the address and
            // room, and textColor3 the status.
            val isCancel = item.orderStatus == 91
            val textColor1 = getColor(if (isCancel) com.custom.widget.R.color.gray_2 else com.custom.widget.R.color.text_default)
            val textColor2 = getColor(if (isCancel) com.custom.widget.R.color.gray_2 else com.custom.widget.R.color.gray_0)
            val textColor3 = getColor(if (isCancel) com.custom.widget.R.color.gray_2 else com.custom.widget.R.color.text_21)
            holder.setImageResource(R.id.iv_order_hotel, if (isCancel) com.base.app.core.R.mipmap.order_hotel_cancel else com.base.app.core.R.mipmap.order_hotel)
                .setImageResource(R.id.iv_order_intl_hotel, if (isCancel) com.base.app.core.R.mipmap.order_intlhotel_cancel else com.base.app.core.R.mipmap.order_intlhotel)
                .setTextColor(R.id.tv_order_number, textColor1)
                .setTextColor(R.id.tv_date, textColor1)
                .setTextColor(R.id.tv_state, textColor3)
                .setTextColor(R.id.tv_currency, textColor1)
                .setTextColor(R.id.tv_total_price, textColor1)
                .setTextColor(R.id.tv_check_in_pay, textColor1)
                .setTextColor(R.id.tv_passenger_name, textColor1)
                .setTextColor(R.id.tv_hotel_name, textColor1)
                .setTextColor(R.id.tv_hotel_address, textColor2)
                .setTextColor(R.id.tv_room_name, textColor2)
                .setBackgroundResource(R.id.ll_bg_passenger, if (isCancel) com.base.app.core.R.drawable.bg_order_cancel else com.base.app.core.R.drawable.bg_order_hotel)
                .setTextColor(R.id.tv_refund, getColor(if (isCancel) com.custom.widget.R.color.white else com.custom.widget.R.color.blue_22))
                .setBackgroundResource(R.id.tv_refund, if (isCancel) com.base.app.core.R.drawable.bg_tag_gray else com.base.app.core.R.drawable.bg_blue_8_r_2)
                .setText(R.id.tv_order_number, item.orderNumber)
                .setText(R.id.tv_date, DateTools.convertForStr(item.bookDate, "yyyy-MM-dd HH:mm"))
                .setText(R.id.tv_book_date, ResUtils.subColon(com.base.app.core.R.string.OrderDate, HsUtil.getBookDateStr(item.bookDate)))
                .setText(R.id.tv_passenger_name, ResUtils.subAppend(com.base.app.core.R.string.Roomer, item.orderPersonName))
                .setGone(R.id.tv_passenger_name, StrUtil.isNotEmpty(item.orderPersonName))
                .setGone(R.id.tv_personal_tag, false)
                .setText(R.id.tv_currency, SPUtil.getCurrencySymbol())
                .setText(R.id.tv_total_price, StrUtil.doubleToStr(if (item.isRefundOrder) item.totalPrice else item.onlinePayTotalPrice))
                .setGone(R.id.ll_total_price, !item.isRefundOrder || item.totalPrice > 0)
                .setText(R.id.tv_state, item.getDisplayStatusName())
                .setText(R.id.tv_check_in_pay, ResUtils.getStrX(if (item.isSelfPay) com.base.app.core.R.string.PayAtTheStoreAbout_x else com.base.app.core.R.string.PayAtTheStoreTaxesFees_x, HsUtil.showPriceToStr(item.checkInPayTotalPrice)))
                .setGone(R.id.tv_check_in_pay, !item.isRefundOrder && item.checkInPayTotalPrice > 0)
                .setGone(R.id.ll_operation_container, item.pageBtnInfo?.isOperation(2) == true)
                .setGone(R.id.tv_cancel, item.pageBtnInfo?.isAllowCancel == true)
                .setGone(R.id.tv_invoice, false)
                .setGone(R.id.tv_pay, item.pageBtnInfo?.isAllowPay == true)
            val leaveTime = item.getHotelTimeMD(3)
            val backTime = item.getHotelTimeMD(4)
            // The room line is filled with five values in order: the two times from
            // getHotelTimeMD, the night count, the room count, and the room type.
            val roomName = ResUtils.getStrXXXXX(com.base.app.core.R.string.CheckInToCheckoutNightAndRoomAndRoom_x_x_x_x_x, leaveTime, backTime, item.nightAmount.toString(), item.roomAmount.toString(), item.roomType)
            holder.setGone(R.id.tv_refund, item.isRefundOrder)
                .setGone(R.id.iv_order_hotel, !isInternational)
                .setGone(R.id.iv_order_intl_hotel, isInternational)
                .setText(R.id.tv_hotel_name, item.hotelName)
                .setText(R.id.tv_hotel_address, item.hotelAddress)
                .setGone(R.id.tv_hotel_address, StrUtil.isNotEmpty(item.hotelAddress))
                .setText(R.id.tv_room_name, roomName)

            // Header rows are subtracted so that the position indexes the data list and can be
            // used to fetch the previous order.
            val position = holder.layoutPosition - headerLayoutCount
            val prePosition = position - 1
            val preItem = if (position > 0) getItem(prePosition) else null
            // The flag is true for the first row, or when the previous row's book date differs
            // from this one; it is passed to setGone for the book-date block.
            var isSame = position == 0 || preItem == null || !HsUtil.isBookDateSame(item.bookDate, preItem.bookDate)
            holder.setGone(R.id.ll_book_date, isSame)
        }
    }
}
