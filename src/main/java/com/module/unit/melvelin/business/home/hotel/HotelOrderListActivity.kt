/*
 * Shows a paged hotel order list, domestic or international according to an intent extra, filtered
 * by the selected tab, and routes row taps to detail, payment, invoice or cancel flows. Tab
 * changes, pull-to-refresh, a successful cancel and any event-bus message all go through
 * onRefresh, which resets to page 1 and asks the presenter. Scrolling to the end calls onLoadMore
 * with the current page index. The presenter answers through getHotelOrderListSuccess or
 * getHotelOrderListFailed, which merge pages, drop repeated order IDs and enable the empty view.
 * isInternational is read by the request calls, the click handler and the row binder alike.
 */
package com.module.unit.melvelin.business.home.hotel

import android.app.Activity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.base.app.core.model.entity.hotel.order.HotelOrderItemEntity
import com.base.app.core.third.router.SkipOrderCenter
import com.base.app.core.util.HsUtil
import com.base.app.core.widget.calendar.util.DateTools
import com.base.hs.configlayer.arouter.ARouterCenter
import com.chad.library.adapter.base.LoadMoreAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.custom.util.ClickDelayUtils
import com.custom.util.ResUtils
import com.custom.util.StrUtil
import com.custom.util.ToastUtils
import com.custom.widget.empty.NullView
import com.lib.app.core.event.MessageEvent
import com.lib.app.core.tool.SPUtil
import com.lib.app.core.widget.HsAlertDialog
import com.module.unit.melvelin.R
import com.module.unit.melvelin.business.base.BaseOrderListNewActivity
import com.module.unit.melvelin.databinding.ActyHotelOrderListBinding
import com.module.unit.melvelin.mvp.contract.hotel.HotelOrderListContract
import com.module.unit.melvelin.mvp.presenter.hotel.HotelOrderListPresenter
import io.reactivex.rxjava3.core.Observable
import com.base.app.core.R as CoreR
import com.custom.widget.R as WidgetR

/**
 * description : 酒店订单列表
 */
class HotelOrderListActivity : BaseOrderListNewActivity<ActyHotelOrderListBinding, HotelOrderListPresenter>(R.layout.acty_hotel_order_list), HotelOrderListContract.View {

    /**
     * true国际酒店，false国内酒店
     */
    var isInternational=false

    /**
     * Placeholder shown by the adapter when the list is empty; its updateState is called after
     * every load result.
     */
    private val nullView: NullView by lazy {
        NullView(context).apply { setup(1) }
    }

    /**
     * Built on first access, and the also block attaches it to the RecyclerView at that moment, so
     * the binding must already exist when anything first touches this property.
     */
    private val orderItemAdapter: HotelOrderItemAdapter by lazy {
        HotelOrderItemAdapter(arrayListOf()).apply {
            setEmptyView(nullView)
            loadMoreModule.setOnLoadMoreListener(this@HotelOrderListActivity)
            // Starts false so the empty placeholder does not appear before the first response; the
            // success and failure callbacks turn it back on.
            isUseEmpty = false

            setOnItemChildClickListener { adapter, view, position ->
                if (ClickDelayUtils.isFastDoubleClick()) return@setOnItemChildClickListener
                val entity = adapter.getItem(position) as HotelOrderItemEntity?
                if (entity != null) {
                    when (view.id) {
                        R.id.ll_container -> {
                            // Refund orders use detail type 22 or 21 and other orders 11 or 2, the
                            // choice within each pair following isInternational at the moment of
                            // the tap.
                            if (entity.isRefundOrder)    //退款订单
                                SkipOrderCenter.HSU.toOrderDetails(if (isInternational) 22 else 21, entity.orderID)
                            else SkipOrderCenter.HSU.toOrderDetails(if (isInternational) 11 else 2, entity.orderID)
                        }

                        R.id.tv_cancel -> {
                            // The cancel request is sent only after the user confirms; its result
                            // comes back through cancelOrderSuccess.
                            HsAlertDialog(this@HotelOrderListActivity.context as Activity, CoreR.string.AreYouSureToCancelTheOrder).setListener {
                                mPresenter.cancelOrder(entity.orderID, isInternational,entity.isRefundOrder)
                            }.build()
                        }

                        R.id.tv_pay -> ARouterCenter.APP.toUnitSDKPay(2, entity.orderID)
                        R.id.tv_invoice -> SkipOrderCenter.HSU.toOrderDetails(-15, entity.orderID, 2)
                    }
                }
            }
        }.also {
            binding.rvHotelOrder.layoutManager = LinearLayoutManager(context)
            binding.rvHotelOrder.adapter = it
        }
    }

    override fun createBinding(): ActyHotelOrderListBinding = ActyHotelOrderListBinding.inflate(layoutInflater)

    override fun createPresenter(): HotelOrderListPresenter = HotelOrderListPresenter()

    override fun initEvent() {
        super.initEvent()

        // Only a change of tab reloads. Clearing the data and hiding the empty view first keeps
        // the previous tab's rows and the placeholder from showing while the new request runs.
        binding.tlTabs.setTabSelected {
            val tabIndex = it.position
            if (tabIndex != orderStateType) {
                orderStateType = tabIndex
                orderItemAdapter.isUseEmpty = false
                orderItemAdapter.setNewData(arrayListOf())

                onRefresh()
            }
        }

        binding.refreshLayout.setOnRefreshListener(this)
        binding.refreshLayout.setColorSchemeResources(WidgetR.color.red_0)
        binding.refreshLayout.setProgressBackgroundColorSchemeResource(WidgetR.color.white)
        binding.refreshLayout.setSize(SwipeRefreshLayout.DEFAULT)

        // Read here rather than at declaration, so the flag defaults to false until initEvent runs
        // and the title follows it.
        isInternational=intent.getBooleanExtra("isInternational",false)
        var title =if(isInternational)  resources.getString(CoreR.string.InternationalHotelOrders) else resources.getString(CoreR.string.DomesticHotelOrders)
        binding.topBarContainer.setTitle(title)
    }

    override fun onRefresh() {
        super.onRefresh()

        // The spinner is turned off straight away; the load itself is tracked by the presenter
        // callbacks, not by the swipe indicator.
        binding.refreshLayout.isRefreshing = false
        // A refresh always restarts at page 1 and passes false, so the success callback replaces
        // the list instead of appending to it.
        pageIndex = 1

        mPresenter.getHotelOrderList(orderStateType, pageIndex, getOrderFilter(), false,isInternational)
    }

    override fun onLoadMore() {
        super.onLoadMore()

        // Sends the page index last stored by getHotelOrderListSuccess, and true so the result is
        // appended.
        mPresenter.getHotelOrderList(orderStateType, pageIndex, getOrderFilter(), true,isInternational)
    }

    override fun getHotelOrderListSuccess(orders: MutableList<HotelOrderItemEntity>, pageIndex: Int, isLoadMore: Boolean) {
        var orders: MutableList<HotelOrderItemEntity>? = orders
        if (orders == null) orders = ArrayList()

        run {
            // The index the presenter reports is kept and becomes the one the next onLoadMore
            // sends.
            this.pageIndex = pageIndex

            val list = ArrayList<HotelOrderItemEntity>()
            if (isLoadMore) {
                // For a load-more the rows already shown come first, so the new page is appended
                // after them.
                list.addAll(this.orderItemAdapter.data)
                this.orderItemAdapter.loadMoreModule.loadMoreComplete()
            }
            list.addAll(orders)

            // distinct keeps the first row per orderID, so an order that reappears on a later page
            // stays in its earlier position. With no scheduler set, setNewData runs before the
            // next line.
            addSubscribe(Observable.fromIterable(list)
                    .distinct { it.orderID }
                    .toList()
                    .subscribe { this.orderItemAdapter.setNewData(it) }
            )

            // Fewer than 20 rows means the last page was reached; for example a page of 13 stops
            // further load-more calls, while a page of 20 leaves load-more enabled.
            if (orders.size < 20) this.orderItemAdapter.loadMoreModule.loadMoreEnd()

            this.orderItemAdapter.isUseEmpty = true
            this.nullView.updateState()
        }
    }

    /**
     * The empty view is enabled and the list redrawn so a failed first load shows the placeholder;
     * loadMoreFail is called only for a failed page append.
     */
    override fun getHotelOrderListFailed(isLoadMore: Boolean) {
        orderItemAdapter.isUseEmpty = true
        orderItemAdapter.notifyDataSetChanged()
        nullView.updateState()

        if (isLoadMore) orderItemAdapter.loadMoreModule.loadMoreFail()
    }

    override fun cancelOrderSuccess(isSuccess: Boolean) {
        // A successful cancel reloads from page 1 so the row shows its new state; otherwise only a
        // toast is shown.
        if (isSuccess) onRefresh()
        else ToastUtils.showShort(CoreR.string.OrderCancelFailed)
    }

    override fun onEventMessage(event: MessageEvent?) {
        super.onEventMessage(event)
        // Any received message reloads the list, whatever the event holds.
        onRefresh()
    }

    override fun getBusinessType(): Int = 2

    override fun isEventBusEnable(): Boolean = true

    inner class HotelOrderItemAdapter(data: MutableList<HotelOrderItemEntity>?) : LoadMoreAdapter<HotelOrderItemEntity, BaseViewHolder>(R.layout.u_adapter_order_hotel_item, data) {

        init {
            // Registers these views so their taps reach the setOnItemChildClickListener in the
            // lazy block above.
            addChildClickViewIds(R.id.ll_container, R.id.tv_cancel, R.id.tv_pay, R.id.tv_invoice)
        }

        override fun convert(holder: BaseViewHolder, item: HotelOrderItemEntity) {
            // Status 91 switches every color below to gray and picks the alternate icons and
            // backgrounds.
            val isCancel = item.orderStatus == 91
            val color1 = getColor(if (isCancel) WidgetR.color.gray_2 else WidgetR.color.text_default)
            val color2 = getColor(if (isCancel) WidgetR.color.gray_2 else WidgetR.color.gray_0)
            val color3 = getColor(if (isCancel) WidgetR.color.gray_2 else WidgetR.color.text_21)
            holder.setImageResource(R.id.iv_order_hotel, if (isCancel) CoreR.mipmap.order_hotel_cancel else CoreR.mipmap.order_hotel)
                    .setImageResource(R.id.iv_order_intl_hotel, if (isCancel) CoreR.mipmap.order_intlhotel_cancel else CoreR.mipmap.order_intlhotel)
                    .setTextColor(R.id.tv_order_number, color1)
                    .setTextColor(R.id.tv_date, color1)
                    .setTextColor(R.id.tv_state, color3)
                    .setTextColor(R.id.tv_currency, color1)
                    .setTextColor(R.id.tv_total_price, color1)
                    .setTextColor(R.id.tv_check_in_pay, color1)
                    .setTextColor(R.id.tv_date_info, color1)
                    .setTextColor(R.id.tv_passenger_name, color1)
                    .setTextColor(R.id.tv_booker_name, color1)
                    .setTextColor(R.id.tv_hotel_name, color1)
                    .setTextColor(R.id.tv_hotel_address, color2)
                    .setTextColor(R.id.tv_room_name, color2)
                    .setBackgroundResource(R.id.ll_bg_passenger, if (isCancel) CoreR.drawable.bg_order_cancel else CoreR.drawable.bg_order_hotel)
                    .setTextColor(R.id.tv_refund, getColor(if (isCancel) WidgetR.color.white else WidgetR.color.blue_22))
                    .setBackgroundResource(R.id.tv_refund, if (isCancel) CoreR.drawable.bg_tag_gray else CoreR.drawable.bg_blue_8_r_2)

                    .setText(R.id.tv_order_number, item.orderNumber)
                    .setText(R.id.tv_date, DateTools.convertForStr(item.bookDate, "yyyy-MM-dd HH:mm"))
                    .setText(R.id.tv_book_date, ResUtils.subColon(CoreR.string.OrderDate, HsUtil.getBookDateStr(item.bookDate)))

                    .setText(R.id.tv_passenger_name, ResUtils.subAppend(CoreR.string.Roomer, item.orderPersonName))
                    .setGone(R.id.tv_passenger_name, StrUtil.isNotEmpty(item.orderPersonName))
                    .setText(R.id.tv_booker_name, ResUtils.subAppend(if(item.isRefundOrder) CoreR.string.Applicant else CoreR.string.Booker, item.bookerName))
                    .setGone(R.id.tv_booker_name, StrUtil.isNotEmpty(item.bookerName))
                    .setGone(R.id.tv_personal_tag, item.travelType == 1)
                    .setText(R.id.tv_currency, SPUtil.getCurrencySymbol())

                    .setText(R.id.tv_total_price, StrUtil.doubleToStr(if(item.isRefundOrder) item.totalPrice else item.onlinePayTotalPrice))  //退款单只拿总金额

                    .setGone(R.id.ll_total_price, !item.isRefundOrder || item.totalPrice > 0)
                    .setText(R.id.tv_state, item.displayStatusName)

                    //退款单不展示到店支付费用
                    .setText(R.id.tv_check_in_pay, ResUtils.getStrX(if (item.isSelfPay) CoreR.string.PayAtTheStoreAbout_x else CoreR.string.PayAtTheStoreTaxesFees_x, HsUtil.showPriceToStr(item.checkInPayTotalPrice)))
                    .setGone(R.id.tv_check_in_pay, !item.isRefundOrder && item.checkInPayTotalPrice > 0)

            val info = item.pageBtnInfo
            // A null pageBtnInfo makes all three button flags false, and the invoice flag is
            // always false.
            holder.setGone(R.id.ll_operation_container, info?.isOperation(2)==true)
                    .setGone(R.id.tv_cancel, info?.isAllowCancel ?: false)
                    .setGone(R.id.tv_invoice, false)
                    .setGone(R.id.tv_pay, info?.isAllowPay ?: false)

            val t1 = item.getHotelTimeMD(3)
            val t2 = item.getHotelTimeMD(4)
            // Fills one string with the two dates from getHotelTimeMD, the night count, the room
            // count and the room type.
            val night_roomNum_roomName = ResUtils.getStrXXXXX(CoreR.string.CheckInToCheckoutNightAndRoomAndRoom_x_x_x_x_x, t1, t2, item.nightAmount.toString(), item.roomAmount.toString(), item.roomType)

            holder.setGone(R.id.tv_refund, item.isRefundOrder)
                    .setGone(R.id.iv_order_hotel, !isInternational)
                    .setGone(R.id.iv_order_intl_hotel, isInternational)
                    .setText(R.id.tv_hotel_name, item.hotelName)
                    .setText(R.id.tv_hotel_address, item.hotelAddress)
                    .setGone(R.id.tv_hotel_address, StrUtil.isNotEmpty(item.hotelAddress))
                    .setText(R.id.tv_room_name, night_roomNum_roomName)

            // Subtracts the header count so itemPosition indexes the adapter data, which is what
            // getItem expects.
            val itemPosition = holder.layoutPosition - headerLayoutCount
            var lastItem: HotelOrderItemEntity? = null
            if (itemPosition > 0) {
                lastItem = getItem(itemPosition - 1)
            }

            // True for the first row and whenever the booking date differs from the row above. For
            // dates A, A, B the flags are true, false, true, so the date header marks each new
            // date group.
            val bookDateGone = itemPosition == 0 || lastItem == null || !HsUtil.isBookDateSame(item.bookDate, lastItem.bookDate)
            holder.setGone(R.id.ll_book_date, bookDateGone)
        }
    }
}
