/*
 * Shows a paged list of domestic flight orders, filtered by the status tab the user selects, and
 * lets them open, cancel or pay for an order. Tab changes, pull-to-refresh and incoming events
 * restart loading at page 1. Scrolling to the end asks the presenter for more. Results come back
 * through getFlightOrderListSuccess or getFlightOrderListFailed, which merge or reset the adapter
 * data. The inner adapter draws each order card and builds one row per flight segment. It also
 * shows a booking-date header whenever an order's date differs from the order above it.
 */
package com.module.unit.melvelin.business.flight

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.base.app.core.model.entity.flight.domestic.FlightOrderItemEntity
import com.base.app.core.util.HsUtil
import com.base.app.core.util.view.ViewBuild
import com.base.app.core.widget.calendar.util.DateUtils
import com.base.hs.configlayer.arouter.ARouterCenter
import com.base.hs.configlayer.arouter.OrderCenter
import com.chad.library.adapter.base.LoadMoreAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.custom.util.ClickDelayUtils
import com.custom.util.ResUtils
import com.custom.util.StrUtil
import com.lib.app.core.event.MessageEvent
import com.lib.app.core.tool.SPUtil
import com.lib.app.core.tool.ToastUtils
import com.lib.app.core.tool.glide.XGlide
import com.lib.app.core.widget.AlertDialog
import com.module.unit.melvelin.R
import com.module.unit.melvelin.business.base.BaseOrderListNewActivity
import com.module.unit.melvelin.databinding.ActyFlightOrderListBinding
import com.module.unit.melvelin.mvp.contract.flight.FlightOrderListContract
import com.module.unit.melvelin.mvp.presenter.flight.FlightOrderListPresenter

import io.reactivex.rxjava3.core.Observable

/**
 * Description:国内机票订单列表
 */
class FlightOrderListActivity : BaseOrderListNewActivity<ActyFlightOrderListBinding, FlightOrderListPresenter>(R.layout.acty_flight_order_list), FlightOrderListContract.View {

    override fun getBusinessType(): Int = 1

    override fun isEventBusEnable(): Boolean = true

    override fun createPresenter() = FlightOrderListPresenter()

    override fun createBinding() = ActyFlightOrderListBinding.inflate(layoutInflater)

    override fun initEvent() {
        super.initEvent()
        binding.run {
            // The activity itself is the refresh listener, so a swipe runs onRefresh below.
            refreshLayout.setOnRefreshListener(this@FlightOrderListActivity)
            refreshLayout.setColorSchemeResources(com.custom.widget.R.color.red_0)
            refreshLayout.setProgressBackgroundColorSchemeResource(com.custom.widget.R.color.white)
            refreshLayout.setSize(SwipeRefreshLayout.DEFAULT)
            tlTabs.setonTabSelected {
                // The tab position is used directly as the order state, so reselecting the current
                // tab sends no request.
                if (it.position != orderStateType) {
                    orderStateType = it.position
                    // The empty view is turned off while the list is cleared, so "no order" does
                    // not flash before the new tab's data arrives.
                    orderItemAdapter.isUseEmpty = false
                    orderItemAdapter.setNewData(ArrayList())
                    onRefresh()
                }
            }
        }
    }

    override fun onRefresh() {
        super.onRefresh()
        // The swipe spinner is hidden at once rather than when the response arrives.
        binding.refreshLayout.isRefreshing = false
        // The page resets to 1 and isLoadMore is false, so the success callback replaces the list
        // instead of appending.
        pageIndex = 1
        mPresenter.getFlightOrderList(orderStateType, pageIndex, getOrderFilter(), false)
    }

    override fun onLoadMore() {
        super.onLoadMore()
        // pageIndex is not changed here; it is whatever value the last success callback stored
        // from the presenter.
        mPresenter.getFlightOrderList(orderStateType, pageIndex, getOrderFilter(), true)
    }

    override fun getFlightOrderListSuccess(orders: MutableList<FlightOrderItemEntity>?, pageIndex: Int, isLoadMore: Boolean) {
        val orderList = orders ?: mutableListOf()
        // The page index reported back by the presenter is stored, and the next onLoadMore request
        // uses it.
        this.pageIndex = pageIndex
        val list = mutableListOf<FlightOrderItemEntity>()
        if (isLoadMore) {
            // On load more, the existing rows come first and the new page follows them.
            list.addAll(orderItemAdapter.data)
            orderItemAdapter.loadMoreModule.loadMoreComplete()
        }
        list.addAll(orderList)
        // Items are deduplicated by id, keeping the first occurrence. A re-delivered order keeps
        // its already shown entry. No scheduler is applied, so this runs synchronously before the
        // lines below.
        addSubscribe(Observable.fromIterable(list).distinct { it.id }.toList().subscribe { orderItemAdapter.setNewData(it) })
        // Only the size of the newly received page is checked. For example, 13 new orders is below
        // 20, so paging ends even if the merged list is long.
        if (orderList.size < 20) orderItemAdapter.loadMoreModule.loadMoreEnd()
        // The empty view is enabled only once a response has arrived.
        orderItemAdapter.isUseEmpty = true
    }

    override fun getFlightOrderListFailed(isLoadMore: Boolean) {
        orderItemAdapter.isUseEmpty = true
        // The redraw lets the empty view appear now that it is enabled. Load-more is marked failed
        // whether or not this was a load-more request.
        orderItemAdapter.notifyDataSetChanged()
        orderItemAdapter.loadMoreModule.loadMoreFail()
    }

    override fun cancelOrderSuccess(isSuccess: Boolean) {
        if (isSuccess) {
            // A successful cancel reloads from page 1 so the order shows its new state.
            onRefresh()
            ToastUtils.showShort(com.base.app.core.R.string.OrderCancelled)
        } else {
            ToastUtils.showShort(com.base.app.core.R.string.OrderCancelFailed)
        }
    }

    override fun onEventMessage(event: MessageEvent?) {
        super.onEventMessage(event)
        // Any event reaches this method and triggers a full refresh, whatever its content.
        onRefresh()
    }

    /**
     * The adapter is created on first read, and that first read also attaches it to the
     * RecyclerView, so it must not be read before the binding exists.
     */
    private val orderItemAdapter: FlightOrderItemAdapter by lazy {
        FlightOrderItemAdapter(mutableListOf()).apply {
            setEmptyView(ViewBuild.buildEmpltyView(this@FlightOrderListActivity.context, ResUtils.getStr(com.base.app.core.R.string.NoOrder)))
            loadMoreModule.setOnLoadMoreListener(this@FlightOrderListActivity)
            // The empty view stays off until the first response, matching the handling on tab
            // switches.
            isUseEmpty = false
            setOnItemChildClickListener { _, view, position ->
                if (ClickDelayUtils.isFastDoubleClick()) return@setOnItemChildClickListener
                // Clicks on positions with no item are ignored.
                getItem(position)?.run {
                    when (view.id) {
                        // The detail screen type depends on whether the order is a refund.
                        R.id.ll_container -> OrderCenter.HSU.toOrderDetails(if (isRefund) 12 else 1, id)
                        R.id.tv_cancel -> {
                            // Cancelling needs confirmation; the presenter receives the order's
                            // ticket source and id, and its result comes back through
                            // cancelOrderSuccess.
                            AlertDialog(this@FlightOrderListActivity.context as Activity, com.base.app.core.R.string.AreYouSureToCancelTheOrder).setListener {
                                mPresenter.cancelOrder(ticketSourceType, id)
                            }.build()
                        }
                        // The pay screen type depends on whether the order is a change.
                        R.id.tv_pay -> ARouterCenter.APP.toUnitSDKPay(if (isChange) 13 else 1, id)
                    }
                }
            }

            binding.rvFlightOrder.run {
                layoutManager = LinearLayoutManager(this@FlightOrderListActivity.context)
                adapter = this@apply
            }
        }
    }

    /**
     * Renders one order card per item; being an inner class, it reads colours and context from the
     * activity.
     */
    private inner class FlightOrderItemAdapter(data: MutableList<FlightOrderItemEntity>) : LoadMoreAdapter<FlightOrderItemEntity, BaseViewHolder>(R.layout.adapter_order_flight_item, data) {

        init {
            // Only these three views are routed to the child click listener; taps elsewhere on the
            // card are not delivered to it.
            addChildClickViewIds(R.id.ll_container, R.id.tv_cancel, R.id.tv_pay)
        }

        override fun convert(holder: BaseViewHolder, item: FlightOrderItemEntity) {
            val pageBtnInfo = item.pageBtnInfo
            val ticketSourceType = item.ticketSourceType
            val orderStatus = item.orderStatus
            // Orders in status 6 or 7 are drawn greyed out, with the cancel icon and grey tags.
            val isCancelled = orderStatus == 6 || item.orderStatus == 7
            val textColor = if (isCancelled) com.custom.widget.R.color.gray_2 else com.custom.widget.R.color.text_default
            holder.setImageResource(R.id.iv_flight_logo, if (isCancelled) com.base.app.core.R.mipmap.order_plane_cancel else com.base.app.core.R.mipmap.order_plane)
                .setTextColor(R.id.tv_order_number, getColor(textColor))
                .setTextColor(R.id.tv_date, getColor(textColor))
                .setTextColor(R.id.tv_passenger_name, getColor(textColor))
                .setTextColor(R.id.tv_booker_name, getColor(textColor))
                .setBackgroundResource(R.id.ll_bg_passenger, if (isCancelled) com.base.app.core.R.drawable.bg_order_cancel else com.base.app.core.R.drawable.bg_order_flight)
                .setTextColor(R.id.tv_change, getColor(if (isCancelled) com.custom.widget.R.color.white else com.custom.widget.R.color.orange_15))
                .setBackgroundResource(R.id.tv_change, if (isCancelled) com.base.app.core.R.drawable.bg_tag_gray else com.base.app.core.R.drawable.bg_orange_8_r_2)
                .setTextColor(R.id.tv_refund, getColor(if (isCancelled) com.custom.widget.R.color.white else com.custom.widget.R.color.blue_22))
                .setBackgroundResource(R.id.tv_refund, if (isCancelled) com.base.app.core.R.drawable.bg_tag_gray else com.base.app.core.R.drawable.bg_blue_8_r_2)
                .setText(R.id.tv_order_number, item.travelId)
                .setText(R.id.tv_date, DateUtils.convertForStr(item.orderDate, "yyyy-MM-dd HH:mm"))
                .setText(R.id.tv_book_date, ResUtils.subColon(com.base.app.core.R.string.OrderDate, HsUtil.getBookDateStr(item.orderDate)))
                .setText(R.id.tv_passenger_name, ResUtils.subAppend(com.base.app.core.R.string.PassengerFlight, item.passengerNames))
                .setGone(R.id.tv_passenger_name, StrUtil.isNotEmpty(item.passengerNames))
                .setText(R.id.tv_booker_name, ResUtils.subAppend(if (ticketSourceType == 99) com.base.app.core.R.string.ApplicantForRefund else com.base.app.core.R.string.Booker, item.bookerName))
                .setGone(R.id.tv_booker_name, StrUtil.isNotEmpty(item.bookerName))
                .setGone(R.id.tv_personal_tag, item.travelType == 1)
                .setGone(R.id.ll_operation_container, pageBtnInfo?.isOperation(1) == true)
                .setGone(R.id.tv_cancel, pageBtnInfo?.isAllowCancel == true)
                .setGone(R.id.tv_pay, pageBtnInfo?.isAllowPay == true)
                .setGone(R.id.tv_change, ticketSourceType == 8)
                .setGone(R.id.tv_refund, ticketSourceType == 99)
            holder.getView<LinearLayout>(R.id.ll_segment_container).run {
                // Holders are recycled, so old segment rows are cleared before new ones are added.
                removeAllViews()
                // A null or empty segment list leaves the container empty.
                item.segments?.takeIf { it.size > 0 }?.forEachIndexed { i, seg -> addView(bulidSegmentView(i, item, seg, isCancelled)) }
            }
            var showBookDate = false
            // The header count is subtracted to get the data index. For example, with one header,
            // layoutPosition 3 is data item 2, which is compared with item 1.
            val position = holder.layoutPosition - headerLayoutCount
            val lastItem = if (position > 0) getItem(position - 1) else null
            // The first order always shows its booking date. Later orders show it only when their
            // date differs from the previous order's.
            if (position == 0 || lastItem == null) {
                showBookDate = true
            } else if (!HsUtil.isBookDateSame(item.orderDate, lastItem.orderDate)) showBookDate = true
            holder.setGone(R.id.ll_book_date, showBookDate)
        }

        /**
         * Builds one segment row. The total price and status appear only on the row at index 0,
         * and the divider line appears only on rows after it.
         */
        private fun bulidSegmentView(index: Int, item: FlightOrderItemEntity, segment: FlightOrderItemEntity.DomesticSegmentEntity, isCancel: Boolean): View {
            // With a null parent, the root layout's layout params are not applied when the row is
            // added to the container.
            val convertView = LayoutInflater.from(context).inflate(com.module.unit.common.R.layout.u_view_flight_segment_item, null)
            val ll_middle_line = convertView.findViewById<LinearLayout>(com.module.unit.common.R.id.ll_middle_line)
            val tv_depart_city = convertView.findViewById<TextView>(R.id.tv_depart_city)
            val tv_arrive_city = convertView.findViewById<TextView>(R.id.tv_arrive_city)
            val iv_air = convertView.findViewById<ImageView>(R.id.iv_air)
            val tv_flight_info = convertView.findViewById<TextView>(R.id.tv_flight_info)
            val tv_depart_time_title = convertView.findViewById<TextView>(com.module.unit.common.R.id.tv_depart_time_title)
            val tv_depart_time_value = convertView.findViewById<TextView>(com.module.unit.common.R.id.tv_depart_time_value)
            // 总费用 显示第一行
            val ll_total_price = convertView.findViewById<LinearLayout>(R.id.ll_total_price)
            val tv_currency = convertView.findViewById<TextView>(R.id.tv_currency)
            val tv_total_price = convertView.findViewById<TextView>(R.id.tv_total_price)
            val tv_state = convertView.findViewById<TextView>(R.id.tv_state)

            // 票源8、99 仅在订单状态为5时显示总费用
            val isVisibleTotalPrice = (item.ticketSourceType != 8 && item.ticketSourceType != 99) || item.orderStatus == 5
            // For example, ticket source 8 with status 3 hides the price on every row, while
            // ticket source 1 shows it on row 0.
            ll_total_price.visibility = if (index == 0 && isVisibleTotalPrice) View.VISIBLE else View.GONE
            tv_currency.text = SPUtil.getCurrencySymbol()
            tv_total_price.text = StrUtil.doubleToStr(item.totalPrice)
            tv_state.text = item.displayStatusName       // 显示订单状态
            // The status text is shown once per order, on the first segment only.
            tv_state.visibility = if (index == 0) View.VISIBLE else View.GONE

            // The divider is hidden on the first segment, so it only separates consecutive
            // segments.
            ll_middle_line.visibility = if (index <= 0) View.GONE else View.VISIBLE
            tv_depart_city.text = segment.departureCity
            tv_arrive_city.text = segment.arrivalCity
            XGlide.getDefault().with(context).show(iv_air, segment.airLineLogoUrl)
            // The separator is empty when the airline is empty, so the text is just the flight
            // number with no leading bar.
            tv_flight_info?.text = StrUtil.appendTo(segment.airLine, if (StrUtil.isNotEmpty(segment.airLine)) " | " else "", segment.flight)
            tv_depart_time_value?.text = segment.departTimeYMDHM

            // Cancelled orders use grey for every text. Otherwise, labels, values and the status
            // each get their own colour.
            val textColor = if (isCancel) com.custom.widget.R.color.gray_2 else com.custom.widget.R.color.text_default
            val valueColor = if (isCancel) com.custom.widget.R.color.gray_2 else com.custom.widget.R.color.gray_0
            val flightInfoColor = if (isCancel) com.custom.widget.R.color.gray_2 else com.custom.widget.R.color.text_21
            tv_depart_city?.setTextColor(getColor(textColor))
            tv_arrive_city?.setTextColor(getColor(textColor))
            tv_currency?.setTextColor(getColor(textColor))
            tv_total_price?.setTextColor(getColor(textColor))
            tv_depart_time_title?.setTextColor(getColor(valueColor))
            tv_depart_time_value?.setTextColor(getColor(textColor))
            tv_flight_info?.setTextColor(getColor(valueColor))
            tv_state?.setTextColor(getColor(flightInfoColor))

            return convertView
        }
    }
}
