/*
 * Shows a paged, tab-filtered list of international flight orders in a pull-to-refresh
 * RecyclerView, and sends item taps to order details, cancellation or payment. Tab changes,
 * pull-to-refresh, the load-more callback and every event-bus message all end in the presenter's
 * getFlightOrderList call. Its success or failure callback then rebuilds the adapter data and sets
 * the load-more state. The fields orderStateType, pageIndex and orderFilter carry state between
 * these calls: the tab listener writes orderStateType, onRefresh resets pageIndex to 1, and the
 * success callback stores the page index the presenter reports. The inner adapter draws each order
 * card, builds one view per flight segment, and shows a booking-date header by comparing each
 * order's date with the previous row's.
 */
package com.module.person.melvelin.business.home.flight.international

import com.alibaba.android.arouter.facade.annotation.Route
import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.base.app.core.model.entity.flight.intlFlight.IntlFlightOrderItemEntity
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
import com.module.person.melvelin.databinding.PActyIntlFlightOrderListBinding
import com.module.person.melvelin.mvp.contract.flight.intlFlight.IntlFlightOrderListContract
import com.module.person.melvelin.mvp.presenter.flight.intlFlight.IntlFlightOrderListPresenter
import com.module.person.melvelin.util.view.PersonViewBuild

/**
 * ARouter resolves this screen by this exact path string, so callers that navigate by path must
 * use it unchanged.
 */
@Route(path = "/person/intlflight/order/list")
class IntlFlightOrderListPActy : BaseOrderListPActy<PActyIntlFlightOrderListBinding, IntlFlightOrderListPresenter>(R.layout.p_acty_intl_flight_order_list), IntlFlightOrderListContract.View {

    //订单列表适配器
    private val orderItemAdapter by lazy {
        // This block runs on first read of orderItemAdapter, so the RecyclerView gets its layout
        // manager and adapter only then, for example in a list callback or a tab change.
        FlightOrderItemAdapter(ArrayList()).apply {
            setEmptyView(PersonViewBuild.buildEmpltyView(this@IntlFlightOrderListPActy.context, resources.getString(com.base.app.core.R.string.NoOrder)))
            // The activity itself is the load-more listener, so reaching the list end calls
            // onLoadMore below.
            loadMoreModule.setOnLoadMoreListener(this@IntlFlightOrderListPActy)
            // The empty view stays off until a load result arrives, so the no-order view does not
            // flash while the first request is still running.
            isUseEmpty = false
            setOnItemChildClickListener { adapter, view, position ->
                if (ClickDelayUtils.isFastDoubleClick()) {
                    // A second tap inside the double-click window is dropped, so one tap cannot
                    // open two screens or two dialogs.
                    return@setOnItemChildClickListener
                }
                // A null item or one of another type does nothing.
                val item = adapter.getItem(position) as? IntlFlightOrderItemEntity
                if (item != null) {
                    // Details opens with 16 for refunded orders and 6 otherwise. Cancel calls the
                    // presenter only after the dialog is confirmed, and the result comes back in
                    // cancelOrderSuccess.
                    when (view.id) {
                        //订单详情
                        R.id.ll_container -> HsOrderCenter.HSP.toOrderDetails(if (item.isRefund) 16 else 6, item.id)
                        //取消订单
                        R.id.tv_cancel -> HsAlertDialog(this@IntlFlightOrderListPActy.context as Activity, com.base.app.core.R.string.AreYouSureToCancelTheOrder)
                                .setListener { mPresenter.cancelOrder(item.ticketSourceType, item.id) }
                                .build()
                        //支付
                        R.id.tv_pay -> skipToPay(item)
                    }
                }
            }
            binding.rvFlightOrder.layoutManager = LinearLayoutManager(this@IntlFlightOrderListPActy.context)
            binding.rvFlightOrder.adapter = this
        }
    }

    override fun createBinding() = PActyIntlFlightOrderListBinding.inflate(layoutInflater)

    override fun createPresenter() = IntlFlightOrderListPresenter()

    override fun initEvent() {
        super.initEvent()
        binding.run {
            topBarContainer.setTitle(ResUtils.getStr(com.base.app.core.R.string.IntlFlightOrder))
            //订单状态类型切换监听
            tlTabs.setTabSelected {
                // The tab position is used directly as the order state type, and reselecting the
                // current tab triggers nothing.
                val typePosition = it.position
                if (typePosition != orderStateType) {
                    orderStateType = typePosition
                    // The old tab's rows are cleared and the empty view is hidden before
                    // refetching, so the previous tab's orders never show under the new tab.
                    orderItemAdapter.isUseEmpty = false
                    orderItemAdapter.setNewData(ArrayList())
                    onRefresh()
                }
            }

            refreshLayout.apply {
                setOnRefreshListener(this@IntlFlightOrderListPActy)
                setColorSchemeResources(com.custom.widget.R.color.red_0)
                setProgressBackgroundColorSchemeResource(com.custom.widget.R.color.white)
                setSize(SwipeRefreshLayout.DEFAULT)
            }
        }
    }

    /**
     * A refresh always restarts from page 1 with isLoadMore false, so the success callback
     * replaces the list instead of appending to it.
     */
    override fun onRefresh() {
        super.onRefresh()
        //主动设置不刷新
        binding.refreshLayout.isRefreshing = false
        //第一页
        pageIndex = 1
        mPresenter.getFlightOrderList(orderStateType, pageIndex, orderFilter, false)
    }

    /**
     * The stored pageIndex is passed unchanged, and this class never increments it, so the next
     * page depends on the value the presenter hands back to getFlightOrderListSuccess.
     */
    override fun onLoadMore() {
        super.onLoadMore()
        mPresenter.getFlightOrderList(orderStateType, pageIndex, orderFilter, true)
    }

    /**
     * 获取订单列表成功
     * @param orders             订单列表
     * @param pageIndex          请求的页码
     * @param isLoadMore         是否为加载更多
     */
    override fun getFlightOrderListSuccess(orders: List<IntlFlightOrderItemEntity>?, pageIndex: Int, isLoadMore: Boolean) {
        // A null response is treated as an empty page.
        var orderList: List<IntlFlightOrderItemEntity> = orders ?: ArrayList()
        this.pageIndex = pageIndex
        val newList = ArrayList<IntlFlightOrderItemEntity>()
        // On load-more the existing rows go first and the new page is appended after them.
        if (isLoadMore) {
            newList.addAll(orderItemAdapter.data)
            //手动设置结束加载更多
            orderItemAdapter.loadMoreModule.loadMoreComplete()
        }
        newList.addAll(orderList)
        // distinctBy keeps the first row for each id, so an order returned twice keeps its earlier
        // position. For example, existing ids [1,2,3] plus page [3,4] gives [1,2,3,4].
        orderItemAdapter.setNewData(newList.distinctBy { it.id }.toMutableList())
        // A page with fewer than 20 orders counts as the last one. A page of 7 ends load-more,
        // while a full final page of 20 leads to one more request that returns fewer and then ends
        // it.
        if (orderList.size < 20) {
            //设置结束加载更多
            orderItemAdapter.loadMoreModule.loadMoreEnd()
        }
        // From now on an empty list shows the no-order view, for example after a refresh that
        // returns zero orders.
        orderItemAdapter.isUseEmpty = true
    }

    /**
     * 获取订单列表失败
     * @param isLoadMore  是否为加载更多
     */
    override fun getFlightOrderListFailed(isLoadMore: Boolean) {
        // Existing rows are kept on failure. Enabling the empty view and notifying makes the
        // no-order view appear if the list is empty.
        orderItemAdapter.isUseEmpty = true
        orderItemAdapter.notifyDataSetChanged()
        // Only a failed load-more changes the load-more footer. A failed refresh leaves it as it
        // was.
        if (isLoadMore) {
            //刷新失败状态
            orderItemAdapter.loadMoreModule.loadMoreFail()
        }
    }

    /**
     * @param isSuccess         取消结果  true：成功  false：失败
     */
    override fun cancelOrderSuccess(isSuccess: Boolean) {
        // A successful cancel reloads page 1 of the current tab, so the cancelled order shows its
        // new status.
        if (isSuccess) {
            //刷新订单状态
            onRefresh()
            ToastUtils.showShort(com.base.app.core.R.string.OrderCancelled)
        } else ToastUtils.showShort(com.base.app.core.R.string.OrderCancelFailed)
    }

    /**
     * 跳转到支付
     */
    private fun skipToPay(item: IntlFlightOrderItemEntity) {
        // Payment is opened with business type 6 and the order id.
        ARouterCenter.APP.toUnitSDKPay(6, item.id)
    }

    /**
     * Every event message, whatever its content, triggers a full refresh from page 1.
     */
    override fun onEventMessage(event: MessageEvent?) {
        super.onEventMessage(event)
        onRefresh()
    }

    /**
     * The same 6 is passed for non-refunded order details and for payment.
     */
    override fun getBusinessType() = 6

    override fun isEventBusEnable() = true

    /**
     * 机票列表item
     */
    inner class FlightOrderItemAdapter(data: MutableList<IntlFlightOrderItemEntity>) : LoadMoreAdapter<IntlFlightOrderItemEntity, BaseViewHolder>(R.layout.p_adapter_order_intl_flight_item, data) {
        init {
            // Only these view ids send taps to the child-click listener in orderItemAdapter.
            addChildClickViewIds(R.id.ll_container, R.id.tv_cancel, R.id.tv_pay)
        }

        /**
         * Orders with orderStatus 6 or 7 count as cancelled and are drawn with grey text, grey
         * backgrounds and a cancelled logo.
         */
        override fun convert(holder: BaseViewHolder, item: IntlFlightOrderItemEntity) {
            //是否为已取消
            val isCancel = item.orderStatus == 6 || item.orderStatus == 7

            holder.setImageResource(R.id.iv_intl_flight_logo, if (isCancel) com.base.app.core.R.mipmap.order_intlplane_cancel else com.base.app.core.R.mipmap.order_intlplane)
                    .setTextColor(R.id.tv_order_number, getColor(if (isCancel) com.custom.widget.R.color.gray_2 else com.custom.widget.R.color.text_default))
                    .setTextColor(R.id.tv_state, getColor(if (isCancel) com.custom.widget.R.color.gray_2 else com.custom.widget.R.color.text_default))
                    .setTextColor(R.id.tv_currency, getColor(if (isCancel) com.custom.widget.R.color.gray_2 else com.custom.widget.R.color.text_default))
                    .setTextColor(R.id.tv_total_price, getColor(if (isCancel) com.custom.widget.R.color.gray_2 else com.custom.widget.R.color.text_default))
                    .setTextColor(R.id.tv_date, getColor(if (isCancel) com.custom.widget.R.color.gray_2 else com.custom.widget.R.color.text_default))
                    .setTextColor(R.id.tv_passenger_name, getColor(if (isCancel) com.custom.widget.R.color.gray_2 else com.custom.widget.R.color.text_default))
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
                    .setGone(R.id.tv_personal_tag, false)
                    .apply {
                        //页面按钮
                        val pageBtnInfo = item.pageBtnInfo
                        // When pageBtnInfo is null, false is passed for the operation container,
                        // cancel and pay alike.
                        setGone(R.id.ll_operation_container, pageBtnInfo != null && pageBtnInfo.isOperation(6))
                                //取消
                                .setGone(R.id.tv_cancel, pageBtnInfo != null && pageBtnInfo.isAllowCancel)
                                //支付
                                .setGone(R.id.tv_pay, pageBtnInfo != null && pageBtnInfo.isAllowPay)
                    }
                    .setGone(R.id.tv_change, item.isChange)
                    .setGone(R.id.tv_refund, item.isRefund)
            //机票段信息
            val llSegmentContainer = holder.getView<LinearLayout>(R.id.ll_segment_container).apply { removeAllViews() }
            // The container was cleared just above because recycled holders still hold the
            // previous order's segment views. With null or empty segments it stays empty.
            if (item.segments != null && item.segments.size > 0) {
                // temp numbers the segments from 0, so bulidSegmentView can show price and state
                // on the first segment only.
                var temp = 0
                item.segments.forEach {
                    llSegmentContainer.addView(bulidSegmentView(temp++, item, it, isCancel))
                }
            }
            // Subtracting the header count turns the layout position into a data index. With no
            // headers, layout position 3 compares its orderDate with item 2 through
            // HsUtil.isBookDateSame.
            val adapterPosition = holder.layoutPosition - headerLayoutCount
            val prevItem = if (adapterPosition > 0) getItem(adapterPosition - 1) else null
            //首项或与上一项预订日期不同时为true
            val setGone = adapterPosition == 0 || prevItem == null || !HsUtil.isBookDateSame(item.orderDate, prevItem.orderDate)
            //是否显示日期头部
            holder.setGone(R.id.ll_book_date, setGone)
        }


        /**
         * Each call inflates a fresh segment view. Because the parent passed is null, the root's
         * layout_* attributes from XML are not applied.
         */
        private fun bulidSegmentView(index: Int, item: IntlFlightOrderItemEntity, segment: IntlFlightOrderItemEntity.IntlSegmentEntity, isCancel: Boolean): View {
            val segmentView = LayoutInflater.from(context).inflate(R.layout.p_view_intl_flight_segment_item, null)
            val llMiddleLine = segmentView.findViewById<LinearLayout>(R.id.ll_middle_line)
            val tvDepartCity = segmentView.findViewById<TextView>(R.id.tv_depart_city)
            val tvArriveCity = segmentView.findViewById<TextView>(R.id.tv_arrive_city)
            val ivAir = segmentView.findViewById<ImageView>(R.id.iv_air)
            val tvFlightNo = segmentView.findViewById<TextView>(R.id.tv_flight_info)
            val tvCabinTitle = segmentView.findViewById<TextView>(R.id.tv_depart_time_title)
            val tvCabinValue = segmentView.findViewById<TextView>(R.id.tv_depart_time_value)
            val llTotalPrice = segmentView.findViewById<LinearLayout>(R.id.ll_total_price)
            val tvCurrency = segmentView.findViewById<TextView>(R.id.tv_currency)
            val tvTotalPrice = segmentView.findViewById<TextView>(R.id.tv_total_price)
            val tvState = segmentView.findViewById<TextView>(R.id.tv_state)
            // Refunded orders hide the price unless orderStatus is 5, and non-refunded orders
            // always show it.
            val isShowPrice = (!item.isRefund || item.orderStatus == 5)
            // A refunded order with status 5 and two segments shows the price on index 0 and hides
            // it on index 1.
            llTotalPrice.visibility = if (index == 0 && isShowPrice) View.VISIBLE else View.GONE
            tvCurrency.text = SPUtil.getCurrencySymbol()
            tvTotalPrice.text = StrUtil.doubleToStr(item.totalPrice)
            //状态
            tvState.text = item.displayStatusName
            tvState.visibility = if (index == 0) View.VISIBLE else View.GONE

            // The middle line appears from the second segment on, separating it from the segment
            // above.
            llMiddleLine.visibility = if (index > 0) View.VISIBLE else View.GONE
            tvDepartCity.text = segment.getDepartCityName()
            tvArriveCity.text = segment.getArrivalCityName()
            // The airline icon is hidden for every segment.
            ivAir.visibility = View.GONE
            tvFlightNo?.text = ResUtils.subAppend(com.base.app.core.R.string.FlightNo, segment.flightNoStr)
            // tvCabinValue receives the segment's departure time string.
            tvCabinValue?.text = segment.departTimeYMDHM
            //机票取消
            val city_time_color = if (isCancel) com.custom.widget.R.color.gray_2 else com.custom.widget.R.color.text_default
            // When cancelled, every colour here is gray_2. Otherwise the title and flight number
            // use gray_0, state uses text_21, and cities, currency, price and time use
            // text_default.
            val total_price_bg = if (isCancel) com.custom.widget.R.color.gray_2 else com.custom.widget.R.color.gray_0
            val total_price_color = if (isCancel) com.custom.widget.R.color.gray_2 else com.custom.widget.R.color.text_21
            tvDepartCity?.setTextColor(getColor(city_time_color))
            tvArriveCity?.setTextColor(getColor(city_time_color))
            tvCurrency?.setTextColor(getColor(city_time_color))
            tvTotalPrice?.setTextColor(getColor(city_time_color))
            tvCabinTitle?.setTextColor(getColor(total_price_bg))
            tvCabinValue?.setTextColor(getColor(city_time_color))
            tvFlightNo?.setTextColor(getColor(total_price_bg))
            tvState?.setTextColor(getColor(total_price_color))
            return segmentView
        }
    }
}
