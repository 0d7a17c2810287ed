/*
 * Shows a paged list of train orders, filtered by the selected tab, with pull-to-refresh and
 * load-more, and lets the user open, cancel or pay an order. Tab changes, pull-down, successful
 * cancels and every event-bus message all go through onRefresh, which resets pageIndex to 1 and
 * asks the presenter for a fresh list. Load-more asks for the pageIndex stored by the last success
 * callback. The presenter callbacks merge results into the lazily built adapter, remove duplicates
 * by orderID and switch the empty view and load-more footer. The inner adapter binds each order
 * card, grays it out for cancelled statuses and builds one route row per trip segment.
 */
package com.module.unit.melvelin.business.train

import android.annotation.SuppressLint
import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.base.app.core.model.entity.train.order.ZalraLioItemEntity
import com.base.app.core.model.entity.train.order.ZalraLioRouteEntity
import com.base.app.core.util.HsUtil
import com.base.app.core.util.view.ViewBuild
import com.base.app.core.widget.calendar.util.DateTools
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
import com.lib.app.core.widget.HsAlertDialog
import com.module.unit.melvelin.R
import com.module.unit.melvelin.business.base.BaseOrderListNewActivity
import com.module.unit.melvelin.databinding.ActyZalraLioListBinding
import com.module.unit.melvelin.mvp.contract.train.ZalraLioListContract
import com.module.unit.melvelin.mvp.presenter.train.ZalraLioListPresenter
import com.module.unit.common.R as UnitR

import io.reactivex.rxjava3.core.Observable

/**
 * orderStateType and pageIndex are inherited from the base list activity, and the tab position is
 * used directly as orderStateType.
 */
class ZalraLioListActivity :
    BaseOrderListNewActivity<ActyZalraLioListBinding, ZalraLioListPresenter>(R.layout.acty_train_order_list),
    ZalraLioListContract.View {

    override fun createPresenter(): ZalraLioListPresenter = ZalraLioListPresenter()

    override fun createBinding(): ActyZalraLioListBinding = ActyZalraLioListBinding.inflate(layoutInflater)

    override fun initEvent() {
        super.initEvent()

        // Reselecting the current tab does nothing. On a real change, the list is cleared with the
        // empty view turned off, so the old tab's orders and a premature no-order view don't show
        // while the new page loads.
        binding.tlTabs.setTabSelected {
            val selectedIndex = it.position
            if (selectedIndex != orderStateType) {
                orderStateType = selectedIndex
                orderItemAdapter.isUseEmpty = false
                orderItemAdapter.setNewData(arrayListOf())
                onRefresh()
            }
        }

        //下拉刷新设置
        binding.refreshLayout.setOnRefreshListener(this)
        binding.refreshLayout.setColorSchemeResources(com.custom.widget.R.color.red_0)
        binding.refreshLayout.setProgressBackgroundColorSchemeResource(com.custom.widget.R.color.white)
        binding.refreshLayout.setSize(SwipeRefreshLayout.DEFAULT)
    }

    /**
     * Hides the spinner at once instead of waiting for the response, and resets to page 1.
     * isLoadMore false makes the success callback replace the list rather than append to it.
     */
    override fun onRefresh() {
        super.onRefresh()
        binding.refreshLayout.setRefreshing(false)
        pageIndex = 1
        mPresenter.getZalraLioList(orderStateType, pageIndex, getOrderFilter(), false)
    }

    /**
     * Requests whatever pageIndex the last success callback stored, with isLoadMore true so the
     * results are appended.
     */
    override fun onLoadMore() {
        super.onLoadMore()
        mPresenter.getZalraLioList(orderStateType, pageIndex, getOrderFilter(), true)
    }

    /**
     * A successful cancel reloads from page 1 so the changed status and buttons appear. A failure
     * only shows a toast and leaves the list as it is.
     */
    override fun cancelOrderSuccess(isSuccess: Boolean) {
        if (isSuccess) {
            onRefresh()
        } else {
            ToastUtils.showShort(com.base.app.core.R.string.OrderCancelFailed)
        }
    }

    /**
     * The presenter's pageIndex is kept for the next onLoadMore. When loading more, the existing
     * items go first, then the new ones.
     */
    override fun getZalraLioListSuccess(orders: MutableList<ZalraLioItemEntity>, pageIndex: Int, isLoadMore: Boolean) {
        val newOrders = orders ?: arrayListOf()
        this.pageIndex = pageIndex

        val values = arrayListOf<ZalraLioItemEntity>()
        if (isLoadMore) {
            val oldOrders = orderItemAdapter.data
            values.addAll(oldOrders)
            orderItemAdapter.loadMoreModule.loadMoreComplete()
        }

        // distinct keeps the first item for each orderID, so an order that shifts between pages
        // keeps its earlier slot. For example, old [A, B] plus new [B, C] gives [A, B, C] with the
        // old B.
        values.addAll(newOrders)
        //防止出现重复数据
        Observable.fromIterable(values)
            .distinct { t -> t.orderID }
            .toList()
            .subscribe { t ->
                orderItemAdapter.setNewData(t)
            }.run { addSubscribe(this) }

        // A page shorter than 20 orders is treated as the last one. For example, 13 new orders
        // ends load-more, while exactly 20 leaves it open for another request.
        if (newOrders.size < 20) {
            orderItemAdapter.loadMoreModule.loadMoreEnd(false)
        }

        // The empty view is allowed only after a response arrives, so an empty result shows the
        // no-order text instead of a blank list.
        orderItemAdapter.isUseEmpty = true
    }

    /**
     * After a failure the empty view is enabled and the adapter is redrawn, so an empty list shows
     * the no-order text. A failed load-more also marks the footer as failed.
     */
    override fun getZalraLioListFailed(isLoadMore: Boolean) {
        orderItemAdapter.isUseEmpty = true
        orderItemAdapter.notifyDataSetChanged()
        if (isLoadMore) {
            orderItemAdapter.loadMoreModule.loadMoreFail()
        }
    }

    /**
     * Built on first access, which also attaches the layout manager and adapter to the
     * RecyclerView. The empty view starts disabled until the first callback enables it.
     */
    private val orderItemAdapter: ZalraLioItemAdapter by lazy {
        val adapter = ZalraLioItemAdapter(arrayListOf())
        val emptyView = ViewBuild.buildEmpltyView(context, resources.getString(com.base.app.core.R.string.NoOrder))
        adapter.setEmptyView(emptyView)
        adapter.loadMoreModule.setOnLoadMoreListener(this@ZalraLioListActivity)
        adapter.isUseEmpty = false
        adapter.setOnItemChildClickListener { adapter1, view, i ->
            if (ClickDelayUtils.isFastDoubleClick()) return@setOnItemChildClickListener
            val item = adapter1.getItem(i) as ZalraLioItemEntity? ?: return@setOnItemChildClickListener
            when (view.id) {
                R.id.ll_container -> {
                    OrderCenter.HSU.toOrderDetails(getBusinessType(), item.orderID)
                }
                R.id.tv_cancel -> {
                    // The cancel request is sent only after the user confirms. Its result returns
                    // through cancelOrderSuccess.
                    HsAlertDialog(context as Activity, com.base.app.core.R.string.AreYouSureToCancelTheOrder)
                        .setListener {
                            mPresenter.cancelOrder(item.orderID)
                        }.build()
                }
                R.id.tv_pay -> {
                    ARouterCenter.APP.toUnitSDKPay(getBusinessType(), item.orderID)
                }
            }
        }
        binding.rvZalraLio.layoutManager = LinearLayoutManager(context)
        binding.rvZalraLio.adapter = adapter
        adapter
    }

    /**
     * This value is passed to order detail navigation and the payment route, and the adapter also
     * uses it in pageBtnInfo.isOperation.
     */
    override fun getBusinessType(): Int {
        return 10
    }

    /**
     * Every event triggers a full reload from page 1, whatever the event's content.
     */
    override fun onEventMessage(event: MessageEvent?) {
        super.onEventMessage(event)
        onRefresh()
    }

    override fun isEventBusEnable(): Boolean = true

    //region 火车票Adapter

    inner class ZalraLioItemAdapter(data: MutableList<ZalraLioItemEntity>) :
        LoadMoreAdapter<ZalraLioItemEntity, BaseViewHolder>(R.layout.adapter_order_train_item_new, data) {

        init {
            // These ids must be registered for the item-child click listener in orderItemAdapter
            // to receive their clicks.
            addChildClickViewIds(R.id.ll_container, R.id.tv_cancel, R.id.tv_pay)
        }

        override fun convert(holder: BaseViewHolder, item: ZalraLioItemEntity) {
            // Order statuses 6 and 7 select the gray cancelled styling for the card, its tags and
            // every route row built below.
            val isCancel = item.orderStatus == 6 || item.orderStatus == 7
            holder
                .setImageResource(
                    R.id.iv_train_logo,
                    if (isCancel) com.base.app.core.R.mipmap.order_train_cancel else com.base.app.core.R.mipmap.order_train
                )
                .setTextColor(
                    R.id.tv_state,

                    getColor(if (isCancel) com.custom.widget.R.color.gray_2 else com.custom.widget.R.color.text_default)
                )
                .setTextColor(
                    R.id.tv_currency,

                    getColor(if (isCancel) com.custom.widget.R.color.gray_2 else com.custom.widget.R.color.text_default)
                )
                .setTextColor(
                    R.id.tv_total_price,

                    getColor(if (isCancel) com.custom.widget.R.color.gray_2 else com.custom.widget.R.color.text_default)
                )
                .setBackgroundResource(
                    R.id.ll_bg_passenger,
                    if (isCancel) com.base.app.core.R.drawable.bg_order_cancel else com.base.app.core.R.drawable.bg_order_train
                )

                .setTextColor(
                    R.id.tv_change,
                    getColor(if (isCancel) com.custom.widget.R.color.white else com.custom.widget.R.color.orange_15)
                )
                .setBackgroundResource(
                    R.id.tv_change,
                    if (isCancel) com.base.app.core.R.drawable.bg_tag_gray else com.base.app.core.R.drawable.bg_orange_8_r_2
                )
                .setTextColor(
                    R.id.tv_refund,
                    getColor(if (isCancel) com.custom.widget.R.color.white else com.custom.widget.R.color.blue_22)
                )
                .setBackgroundResource(
                    R.id.tv_refund,
                    if (isCancel) com.base.app.core.R.drawable.bg_tag_gray else com.base.app.core.R.drawable.bg_blue_8_r_2
                )
                .setText(R.id.tv_order_number, item.orderNo)
                .setText(R.id.tv_date, DateTools.convertForStr(item.createDate, "yyyy-MM-dd HH:mm"))
                .setText(R.id.tv_state, item.displayStatusName)
                .setText(R.id.tv_book_date, ResUtils.subColon(com.base.app.core.R.string.OrderDate, HsUtil.getBookDateStr(item.createDate)))
                .setText(R.id.tv_passenger_name, ResUtils.subAppend(com.base.app.core.R.string.PassengerFlight, item.names))
                .setGone(R.id.tv_passenger_name, StrUtil.isNotEmpty(item.names))
                .setText(R.id.tv_booker_name, ResUtils.subAppend(com.base.app.core.R.string.Booker, item.bookerName))
                .setGone(R.id.tv_booker_name, StrUtil.isNotEmpty(item.bookerName))
                .setGone(R.id.tv_personal_tag, item.travelType == 1)

            // Each pageBtnInfo flag also requires a non-null pageBtnInfo, so a missing one yields
            // false for cancel, pay and the operation container. The change tag depends only on
            // originOrderID, and the refund tag is always given false.
            val pageBtnInfo = item.pageBtnInfo
            holder
                //取消
                .setGone(R.id.tv_cancel, pageBtnInfo != null && pageBtnInfo.isAllowCancel)
                //支付
                .setGone(R.id.tv_pay, pageBtnInfo != null && pageBtnInfo.isAllowPay)
                .setGone(R.id.ll_operation_container, pageBtnInfo != null && pageBtnInfo.isOperation(10))
                //改签
                .setGone(R.id.tv_change, StrUtil.isNotEmpty(item.originOrderID))
                //退票
                .setGone(R.id.tv_refund, false)

            // Holders are recycled, so old rows must be removed first. Without this, routes from a
            // previously bound order would pile up. Null or empty routes leave the container
            // empty.
            val layoutSegment = holder.getView<LinearLayout>(R.id.ll_segment_container)
            layoutSegment.removeAllViews()
            //加入行程段
            item.routes?.let {
                if (it.size > 0) {
                    for ((i, value) in it.withIndex()) {
                        layoutSegment.addView(bulidTrainRouteView(i, item, value, isCancel))
                    }
                }
            }

            //加入预定时间
            val nowIndex = holder.layoutPosition - headerLayoutCount
            // Header views are subtracted to get the data index. The date row's flag is true for
            // the first item, when there is no previous item, or when HsUtil.isBookDateSame says
            // the two createDates differ. For example, item 3 with the same booking date as item 2
            // gives false.
            val preIndex = nowIndex - 1
            val preItem = if (nowIndex > 0) getItem(preIndex) else null
            val visible = nowIndex == 0 || preItem == null || !HsUtil.isBookDateSame(item.createDate, preItem.createDate)
            holder.setGone(R.id.ll_book_date, visible)
        }

        /**
         * 构建列表中的车次信息项
         */
        @SuppressLint("RtlHardcoded")
        private fun bulidTrainRouteView(
            index: Int,
            item: ZalraLioItemEntity,
            trainRoute: ZalraLioRouteEntity,
            isCancel: Boolean
        ): View {
            // Inflated without a parent, so the row takes its layout params only when it is added
            // to the segment container.
            val rootView = LayoutInflater.from(context).inflate(UnitR.layout.u_view_train_route_item_new, null)

            val llMiddleLine = rootView.findViewById<LinearLayout>(UnitR.id.ll_middle_line)
            val tvDepartCity = rootView.findViewById<TextView>(R.id.tv_depart_city)
            val tvArriveCity = rootView.findViewById<TextView>(R.id.tv_arrive_city)
            val tvDepartTime = rootView.findViewById<TextView>(R.id.tv_depart_time)
            val llTotalPrice = rootView.findViewById<LinearLayout>(R.id.ll_total_price)
            val tvCurrency = rootView.findViewById<TextView>(R.id.tv_currency)
            val tvTotalPrice = rootView.findViewById<TextView>(R.id.tv_total_price)
            val tvState = rootView.findViewById<TextView>(R.id.tv_state)

            // Only the first route row carries the order's total price and status, and the price
            // is hidden when totalPrice equals 0.0. For example, with three routes, rows 1 and 2
            // show neither and show the middle line instead.
            llTotalPrice.visibility = if (index != 0 || item.totalPrice == 0.00) View.GONE else View.VISIBLE
            tvCurrency.text = SPUtil.getCurrencySymbol()
            tvTotalPrice.text = StrUtil.doubleToStr(item.totalPrice)
            tvState.text = item.displayStatusName
            tvState.visibility = if (index == 0) View.VISIBLE else View.GONE

            llMiddleLine.visibility = if (index > 0) View.VISIBLE else View.GONE
            tvDepartCity.text = trainRoute.departStationName
            tvArriveCity.text = trainRoute.arrivalStationName

            // Shows the departure time and train code joined by a space in one text.
            tvDepartTime?.text = StrUtil.appendTo(trainRoute.departTimeYMDHM, " ", trainRoute.trainCode)

            // Cancelled orders use gray_2 for every text. Otherwise cities and prices, the
            // departure time and the status each get their own color.
            val textColor1 = if (isCancel) com.custom.widget.R.color.gray_2 else com.custom.widget.R.color.text_default
            val textColor2 = if (isCancel) com.custom.widget.R.color.gray_2 else com.custom.widget.R.color.gray_0
            val textColor3 = if (isCancel) com.custom.widget.R.color.gray_2 else com.custom.widget.R.color.text_21

            tvDepartCity?.setTextColor(getColor(textColor1))
            tvArriveCity?.setTextColor(getColor(textColor1))
            tvCurrency?.setTextColor(getColor(textColor1))
            tvTotalPrice?.setTextColor(getColor(textColor1))
            tvDepartTime?.setTextColor(getColor(textColor2))
            tvState?.setTextColor(getColor(textColor3))

            return rootView

        }

    }

    //endregion
}
