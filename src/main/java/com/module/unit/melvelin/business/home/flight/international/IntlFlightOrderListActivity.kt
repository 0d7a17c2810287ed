/*
 * Shows a paged list of international flight orders, split by state tabs, with swipe-to-refresh
 * and load-more paging. A tab change or a refresh resets paging and asks the presenter for page 1,
 * and a load-more asks for the current pageIndex. The presenter answers through
 * getFlightOrderListSuccess or getFlightOrderListFailed, and the success path merges,
 * de-duplicates and hands rows to the inner adapter. The adapter draws each order, using grey
 * styling for orders with status 6 or 7, one inflated view per flight segment, and a booking-date
 * row. Row clicks open the order details, a cancel confirmation or payment, and a successful
 * cancel or any event-bus message triggers a fresh refresh.
 */
package com.module.unit.melvelin.business.home.flight.international

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.base.app.core.model.entity.flight.intlFlight.IntlFlightOrderItemEntity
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
import com.module.unit.melvelin.databinding.ActyIntlFlightOrderListBinding
import com.module.unit.melvelin.mvp.contract.flight.intlFlight.IntlFlightOrderListContract
import com.module.unit.melvelin.mvp.presenter.flight.intlFlight.IntlFlightOrderListPresenter

import io.reactivex.rxjava3.core.Observable

/**
 * 机票订单列表
 */
class IntlFlightOrderListActivity : BaseOrderListNewActivity<ActyIntlFlightOrderListBinding, IntlFlightOrderListPresenter>(R.layout.acty_intl_flight_order_list), IntlFlightOrderListContract.View {

    override fun createBinding(): ActyIntlFlightOrderListBinding = ActyIntlFlightOrderListBinding.inflate(layoutInflater)

    override fun createPresenter(): IntlFlightOrderListPresenter = IntlFlightOrderListPresenter()


    /**
     * Built lazily on first use, then reused as the adapter's empty view; updateState is called on
     * it after every load result.
     */
    private val nullView: NullView by lazy {
        val nullView = NullView(context)
        nullView.setup(1)
        nullView
    }

    /**
     * Creating this adapter also attaches it and a vertical LinearLayoutManager to rvFlightOrder,
     * so the list is only wired once something first reads orderItemAdapter. isUseEmpty starts
     * false so the empty view stays hidden until the first response arrives.
     */
    private val orderItemAdapter: FlightOrderItemAdapter by lazy {
        FlightOrderItemAdapter(ArrayList()).apply {
            setEmptyView(nullView)
            loadMoreModule.setOnLoadMoreListener(this@IntlFlightOrderListActivity)
            isUseEmpty = false

            // Receives clicks only for the ids registered in the adapter's init block; rapid
            // double taps are dropped before the item is read.
            setOnItemChildClickListener { adapter, view, position ->
                if (ClickDelayUtils.isFastDoubleClick()) {
                    return@setOnItemChildClickListener
                }
                val item: IntlFlightOrderItemEntity? = adapter.getItem(position) as IntlFlightOrderItemEntity?
                item?.apply {
                    when (view.id) {
                        R.id.ll_container -> {
                            // The details screen gets a type code chosen by the refund flag, for
                            // example 16 for a refund row and 6 otherwise.
                            val type = if (isRefund) 16 else 6
                            SkipOrderCenter.HSU.toOrderDetails(type, id)
                        }
                        R.id.tv_cancel -> {
                            // Cancelling needs confirmation: the presenter call runs only from the
                            // dialog listener, and its result comes back through
                            // cancelOrderSuccess.
                            HsAlertDialog(this@IntlFlightOrderListActivity.context as Activity, com.base.app.core.R.string.AreYouSureToCancelTheOrder).setListener {
                                mPresenter.cancelOrder(ticketSourceType,id)
                            }.build()
                        }
                        R.id.tv_pay -> {
                            skipToPay(this)
                        }
                    }
                }
            }
            binding.rvFlightOrder.layoutManager = LinearLayoutManager(this@IntlFlightOrderListActivity.context)
            binding.rvFlightOrder.adapter = this
        }
    }

    override fun initEvent() {
        super.initEvent()
        // orderStateType and pageIndex are inherited, not declared here. Re-selecting the current
        // tab does nothing; a new tab clears the rows and hides the empty view before refreshing,
        // so old-state orders never show under the new tab.
        binding.tlTabs.setTabSelected {
            val position = it.position
            if (position != orderStateType) {
                orderStateType = position
                orderItemAdapter.isUseEmpty = false
                orderItemAdapter.setNewData(ArrayList())
                onRefresh()
            }
        }

        binding.refreshLayout.setOnRefreshListener(this)
        binding.refreshLayout.setColorSchemeResources(com.custom.widget.R.color.red_0)
        binding.refreshLayout.setProgressBackgroundColorSchemeResource(com.custom.widget.R.color.white)
        binding.refreshLayout.setSize(SwipeRefreshLayout.DEFAULT)
    }

    override fun onRefresh() {
        super.onRefresh()
        // The spinner is stopped at once rather than when the data arrives, and pageIndex goes
        // back to 1 so the next load-more follows the first page.
        binding.refreshLayout.isRefreshing = false
        pageIndex = 1
        mPresenter.getFlightOrderList(orderStateType, pageIndex, getOrderFilter(), false)
    }

    override fun onLoadMore() {
        super.onLoadMore()
        // Requests whatever pageIndex the last successful response stored, so the presenter's
        // returned value decides which page comes next.
        mPresenter.getFlightOrderList(orderStateType, pageIndex, getOrderFilter(), true)
    }

    /**
     * Null orders are treated as an empty page. The pageIndex passed in overwrites the field and
     * is used by the next onLoadMore.
     */
    override fun getFlightOrderListSuccess(orders: MutableList<IntlFlightOrderItemEntity>?, pageIndex: Int, isLoadMore: Boolean) {
        var orders = orders
        if (orders == null) {
            orders = ArrayList()
        }
        this.pageIndex = pageIndex
        val tempList = ArrayList<IntlFlightOrderItemEntity>()
        // On load-more the existing rows come first, so the new page is appended after them; on
        // refresh the list is only the new page.
        if (isLoadMore) {
            tempList.addAll(orderItemAdapter.data)
            orderItemAdapter.loadMoreModule.loadMoreComplete()
        }
        tempList.addAll(orders)

        // distinct keeps the first row per id, so rows already shown win over repeats in the new
        // page: existing ids 1,2,3 plus a page of 3,4 gives 1,2,3,4. With no scheduler given, this
        // runs before the next line.
        addSubscribe(Observable.fromIterable(tempList)
            .distinct {
                it.id
            }
            .toList()
            .subscribe {
                orderItemAdapter.setNewData(it)
            })



        // 不满一页（20条）即视为没有更多数据
        if (orders.size < 20) {
            orderItemAdapter.loadMoreModule.loadMoreEnd()
        }

        // The empty view is allowed only once a response has arrived, so an empty first page shows
        // it and a pending load does not.
        orderItemAdapter.isUseEmpty = true
        nullView.updateState()
    }

    override fun getFlightOrderListFailed(isLoadMore: Boolean) {
        orderItemAdapter.isUseEmpty = true
        // A redraw is forced so the empty view can appear even though the data was not replaced;
        // only a failed load-more marks the footer as failed.
        orderItemAdapter.notifyDataSetChanged()
        nullView.updateState()
        if (isLoadMore) {
            orderItemAdapter.loadMoreModule.loadMoreFail()
        }
    }

    override fun cancelOrderSuccess(isSuccess: Boolean) {
        // A successful cancel reloads from page 1 so the cancelled order's new state is fetched.
        if (isSuccess) {
            onRefresh()
            ToastUtils.showShort(com.base.app.core.R.string.OrderCancelled)
        } else {
            ToastUtils.showShort(com.base.app.core.R.string.OrderCancelFailed)
        }
    }

    private fun skipToPay(item: IntlFlightOrderItemEntity) {
        // Passes a fixed type code 6 and the order id to the payment route.
        ARouterCenter.APP.toUnitSDKPay(6,item.id)
    }

    override fun onEventMessage(event: MessageEvent?) {
        super.onEventMessage(event)
        // Every event received, whatever its content, reloads the list from page 1.
        onRefresh()
    }
    override fun getBusinessType(): Int =6
    override fun isEventBusEnable(): Boolean = true



   inner class FlightOrderItemAdapter(data: MutableList<IntlFlightOrderItemEntity>) : LoadMoreAdapter<IntlFlightOrderItemEntity, BaseViewHolder>(R.layout.u_adapter_order_intl_flight_item, data) {

       init {
           // Registers the three views whose clicks reach the activity's child click listener.
           addChildClickViewIds(R.id.ll_container, R.id.tv_cancel, R.id.tv_pay)
       }

       override fun convert(
           holder: BaseViewHolder,
           item: IntlFlightOrderItemEntity
       ) {
           // 订单状态 6、7 按已取消样式显示
           val isCancel = item.orderStatus == 6 || item.orderStatus == 7

           // One colour serves most texts: gray_2 for cancelled rows and text_default otherwise;
           // the change and refund tags switch to white text on a grey tag background.
           val foreColorResId = if (isCancel) com.custom.widget.R.color.gray_2 else com.custom.widget.R.color.text_default

           holder
               .setImageResource(R.id.iv_intl_flight_logo, if (isCancel) com.base.app.core.R.mipmap.order_intlplane_cancel else com.base.app.core.R.mipmap.order_intlplane)
               .setTextColor(R.id.tv_order_number, getColor(foreColorResId))
               .setTextColor(R.id.tv_state, getColor(foreColorResId))
               .setTextColor(R.id.tv_currency, getColor(foreColorResId))
               .setTextColor(R.id.tv_total_price, getColor(foreColorResId))
               .setTextColor(R.id.tv_date, getColor(foreColorResId))
               .setTextColor(R.id.tv_passenger_name, getColor(foreColorResId))
               .setTextColor(R.id.tv_booker_name, getColor(foreColorResId))
               .setBackgroundResource(R.id.ll_bg_passenger, if (isCancel) com.base.app.core.R.drawable.bg_order_cancel else com.base.app.core.R.drawable.bg_order_flight)
               .setTextColor(R.id.tv_change, getColor(if (isCancel) com.custom.widget.R.color.white else com.custom.widget.R.color.orange_15))
               .setBackgroundResource(R.id.tv_change, if (isCancel) com.base.app.core.R.drawable.bg_tag_gray else com.base.app.core.R.drawable.bg_orange_8_r_2)
               .setTextColor(R.id.tv_refund, getColor(if (isCancel) com.custom.widget.R.color.white else com.custom.widget.R.color.blue_22))
               .setBackgroundResource(R.id.tv_refund, if (isCancel) com.base.app.core.R.drawable.bg_tag_gray else com.base.app.core.R.drawable.bg_blue_8_r_2)
               .setText(R.id.tv_order_number, item.orderNo)
               .setText(R.id.tv_date, DateTools.convertForStr(item.orderDate, "yyyy-MM-dd HH:mm"))
               .setText(R.id.tv_book_date, ResUtils.subColon(com.base.app.core.R.string.OrderDate, HsUtil.getBookDateStr(item.orderDate)))

               .setText(R.id.tv_passenger_name, ResUtils.subAppend(com.base.app.core.R.string.PassengerFlight, item.passenger))
               .setGone(R.id.tv_passenger_name, StrUtil.isNotEmpty(item.passenger))
               .setText(R.id.tv_booker_name, ResUtils.subAppend(if (item.isRefund) com.base.app.core.R.string.ApplicantForRefund else com.base.app.core.R.string.Booker, item.bookerName))
               .setGone(R.id.tv_booker_name, StrUtil.isNotEmpty(item.bookerName))
               .setGone(R.id.tv_personal_tag, item.travelType == 1)

           val pageBtnInfo = item.pageBtnInfo
           // Operation buttons are driven by pageBtnInfo; a null pageBtnInfo makes every flag here
           // false.
           holder.setGone(R.id.ll_operation_container, pageBtnInfo?.isOperation(6) == true)
               .setGone(R.id.tv_cancel, pageBtnInfo?.isAllowCancel == true)
               .setGone(R.id.tv_pay, pageBtnInfo?.isAllowPay == true)
           holder.setGone(R.id.tv_change, item.isChange)
               .setGone(R.id.tv_refund, item.isRefund)

           val llSegmentContainer = holder.getView<LinearLayout>(R.id.ll_segment_container)
           // Holders are recycled, so old segment views are cleared before adding; without this,
           // segments from earlier orders would pile up. A null segments list leaves the container
           // empty.
           llSegmentContainer.removeAllViews()
           item.segments?.also {
               var i = 0
               for (itemSegment in it) {
                   // The running index lets the first segment carry the price and status while
                   // later ones carry the divider line.
                   llSegmentContainer.addView(bulidSegmentView(i, item, itemSegment, isCancel))
                   i++
               }
           }

           // headerLayoutCount is subtracted to turn the layout position into a data index before
           // reading the previous row.
           val currentPosition = holder.layoutPosition - headerLayoutCount
           val prevItem = if (currentPosition > 0) getItem(currentPosition - 1) else null
           // The flag passed for ll_book_date is true for the first row, when there is no previous
           // row, or when HsUtil.isBookDateSame returns false for this row and the previous one.
           val isCurrentDateSame = if (currentPosition == 0 || prevItem == null) true else !HsUtil.isBookDateSame(item.orderDate, prevItem.orderDate)
           holder.setGone(R.id.ll_book_date, isCurrentDateSame)
       }

       private fun bulidSegmentView(index: Int, item: IntlFlightOrderItemEntity, segment: IntlFlightOrderItemEntity.IntlSegmentEntity, isCancel: Boolean): View {
           // Inflated with no parent, so the view is attached only when convert adds it to the
           // segment container.
           val view = LayoutInflater.from(context).inflate(R.layout.u_view_intl_flight_segment_item, null)
           val view_line = view.findViewById<LinearLayout>(R.id.ll_middle_line)
           val tvDepartCity = view.findViewById<TextView>(R.id.tv_depart_city)
           val tvArrivalCity = view.findViewById<TextView>(R.id.tv_arrive_city)
           val iv_air = view.findViewById<ImageView>(R.id.iv_air)
           val tvFlightNoStr = view.findViewById<TextView>(R.id.tv_flight_info)
           val tv_depart_time_title = view.findViewById<TextView>(R.id.tv_depart_time_title)
           val tv_depart_time_value = view.findViewById<TextView>(R.id.tv_depart_time_value)
           val ll_total_price = view.findViewById<LinearLayout>(R.id.ll_total_price)
           val tv_currency = view.findViewById<TextView>(R.id.tv_currency)
           val tv_total_price = view.findViewById<TextView>(R.id.tv_total_price)
           val tv_state = view.findViewById<TextView>(R.id.tv_state)
           //退票订单不显示总价（订单状态为5时仍显示）
           val isHideTotalPrice = !item.isRefund || item.orderStatus == 5
           // The !! calls assume the segment layout has these ids; a missing one throws here.
           ll_total_price!!.visibility = if (index == 0 && isHideTotalPrice) View.VISIBLE else View.GONE
           tv_currency!!.text = SPUtil.getCurrencySymbol()
           tv_total_price!!.text = StrUtil.doubleToStr(item.totalPrice)
           tv_state?.text = item.displayStatusName
           tv_state?.visibility = if (index == 0) View.VISIBLE else View.GONE
           // The divider appears above every segment except the first; the plane icon is hidden
           // for every segment.
           view_line.visibility = if (index > 0) View.VISIBLE else View.GONE
           tvDepartCity!!.text = segment.departCityName
           tvArrivalCity!!.text = segment.arrivalCityName
           iv_air.visibility = View.GONE
           tvFlightNoStr?.text = ResUtils.subAppend(com.base.app.core.R.string.FlightNo, segment.flightNoStr)
           tv_depart_time_value?.text = segment.getDepartTimeYMDHM()
           val foreColorResId = if (isCancel) com.custom.widget.R.color.gray_2 else com.custom.widget.R.color.text_default
           // Cancelled rows use gray_2 everywhere; otherwise the departure time title and flight
           // number use gray_0 and the status uses text_21.
           val cityTextColor = if (isCancel) com.custom.widget.R.color.gray_2 else com.custom.widget.R.color.gray_0
           val timeTextColor = if (isCancel) com.custom.widget.R.color.gray_2 else com.custom.widget.R.color.text_21
           tvDepartCity?.setTextColor(getColor(foreColorResId))
           tvArrivalCity?.setTextColor(getColor(foreColorResId))
           tv_currency?.setTextColor(getColor(foreColorResId))
           tv_total_price?.setTextColor(getColor(foreColorResId))
           tv_depart_time_title?.setTextColor(getColor(cityTextColor))
           tv_depart_time_value?.setTextColor(getColor(foreColorResId))
           tvFlightNoStr?.setTextColor(getColor(cityTextColor))
           tv_state?.setTextColor(getColor(timeTextColor))

           return view
       }
   }
}
