/*
 * Shows the train order list, split into order-state tabs, with pull-to-refresh, load-more, cancel
 * and pay actions. A tab change, a swipe refresh, an event-bus message or a successful cancel all
 * lead to onRefresh, which resets pageIndex to 1 and asks the presenter for the first page, while
 * onLoadMore asks for the current pageIndex. The presenter answers through getZalraLioListSuccess
 * or getZalraLioListFailed, which merge pages, drop duplicate orderIDs and switch on the empty
 * view and the load-more end state. The inner adapter binds each order, adds one route row per
 * route, and ties the booking-date header to whether the previous order has a different booking
 * date.
 */
package com.module.unit.melvelin.business.home.train

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.base.app.core.model.entity.train.order.ZalraLioItemEntity
import com.base.app.core.model.entity.train.order.ZalraLioRouteEntity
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
import com.module.unit.melvelin.databinding.ActyZalraLioListBinding
import com.module.unit.melvelin.mvp.contract.train.ZalraLioListContract
import com.module.unit.melvelin.mvp.presenter.train.ZalraLioListPresenter
import com.base.app.core.R as CoreR
import com.custom.widget.R as WidgetR

import io.reactivex.rxjava3.core.Observable

/**
 * desc   : 火车票-订单列表
 */
class ZalraLioListActivity : BaseOrderListNewActivity<ActyZalraLioListBinding, ZalraLioListPresenter>(R.layout.acty_train_order_list), ZalraLioListContract.View {

    /**
     * Used as the adapter's empty view, and its state is refreshed after every load result,
     * whether it succeeds or fails.
     */
    private val nullView: NullView by lazy { NullView(context).apply { setup(1) } }
    /**
     * The first access to this lazy property is what sets the layout manager and attaches the
     * adapter to rvZalraLio, so the list is wired up only once something reads orderItemAdapter.
     */
    private val orderItemAdapter: ZalraLioItemAdapter by lazy {
        ZalraLioItemAdapter(ArrayList()).also {
            it.setEmptyView(nullView)
            //上拉加载
            it.loadMoreModule.setOnLoadMoreListener(this@ZalraLioListActivity)
            // Keeps the empty view hidden until a load result arrives, so it does not appear while
            // the first page is still being fetched.
            it.isUseEmpty = false
            it.setOnItemChildClickListener { adapter, view, position ->
                if (ClickDelayUtils.isFastDoubleClick()) return@setOnItemChildClickListener
                // The item is read as nullable and a null item ends the handler without any
                // action.
                val item = adapter.getItem(position) as ZalraLioItemEntity?
                if (item != null) {
                    when (view.id) {
                        R.id.ll_container -> (SkipOrderCenter.HSU.toOrderDetails(getBusinessType(), item.orderID))
                        // Cancelling happens only after the user confirms the dialog, and the
                        // presenter reports the outcome through cancelOrderSuccess.
                        R.id.tv_cancel -> HsAlertDialog(context, CoreR.string.AreYouSureToCancelTheOrder).setListener { mPresenter.cancelOrder(item.orderID) }.build()
                        R.id.tv_pay -> ARouterCenter.APP.toUnitSDKPay(getBusinessType(), item.orderID)
                    }
                }
            }

            binding.rvZalraLio.layoutManager = LinearLayoutManager(context)
            binding.rvZalraLio.adapter = it
        }
    }

    override fun createBinding(): ActyZalraLioListBinding {
        return ActyZalraLioListBinding.inflate(layoutInflater)
    }

    override fun createPresenter(): ZalraLioListPresenter {
        return ZalraLioListPresenter()
    }

    override fun initEvent() {
        super.initEvent()
        // Tapping the tab that is already selected does nothing; any other tab clears the list and
        // hides the empty view before page 1 is requested, so orders from the old tab are not
        // shown under the new one.
        binding.tlTabs.setTabSelected {
            when (it.position) {
                orderStateType -> {}
                else -> {
                    orderStateType = it.position
                    orderItemAdapter.isUseEmpty = false
                    orderItemAdapter.setNewData(ArrayList())
                    onRefresh()
                }
            }
        }

        //下拉刷新、加载数据
        binding.refreshLayout.setOnRefreshListener(this)
        //设置下拉刷新控件样式
        binding.refreshLayout.setColorSchemeResources(WidgetR.color.red_0)
        binding.refreshLayout.setProgressBackgroundColorSchemeResource(WidgetR.color.white)
        binding.refreshLayout.setSize(SwipeRefreshLayout.DEFAULT)
    }

    override fun onRefresh() {
        super.onRefresh()
        // The spinner is stopped at once instead of staying visible until the response arrives.
        binding.refreshLayout.isRefreshing = false
        // A refresh always starts again from page 1, and the presenter call below passes false so
        // the result replaces the list rather than adding to it.
        pageIndex = 1
        mPresenter.getZalraLioList(orderStateType, pageIndex, getOrderFilter(), false)
    }

    override fun onLoadMore() {
        super.onLoadMore()
        // pageIndex is not incremented here; the value used is the one last stored by
        // getZalraLioListSuccess from the presenter's callback.
        mPresenter.getZalraLioList(orderStateType, pageIndex, getOrderFilter(), true)
    }

    override fun cancelOrderSuccess(isSuccess: Boolean) {
        if (isSuccess) {
            onRefresh()
        } else {
            ToastUtils.showShort(CoreR.string.OrderCancelFailed)
        }
    }

    override fun getZalraLioListSuccess(orders: MutableList<ZalraLioItemEntity>, pageIndex: Int, isLoadMore: Boolean) {
        val orderList = orders ?: ArrayList()
        // The presenter's page number replaces the activity's pageIndex, and onLoadMore uses it
        // for the next request.
        this.pageIndex = pageIndex
        val list = ArrayList<ZalraLioItemEntity>()
        // When loading more, the rows already shown are placed first so the new page is added
        // after them; on a refresh the list is built from the new orders alone.
        if (isLoadMore) {
            list.addAll(orderItemAdapter.data)
            orderItemAdapter.loadMoreModule.loadMoreComplete()
        }
        list.addAll(orderList)
        //去掉重复数据
        addSubscribe(Observable.fromIterable(list).distinct { it.orderID }
                .toList().subscribe {
                    // distinct keeps the first row for each orderID, so an order returned again on
                    // a later page stays at its earlier position, e.g. shown [A,B] plus new [B,C]
                    // gives [A,B,C].
                    orderItemAdapter.setNewData(it)
                })
        // A page with fewer than 20 orders is treated as the last one, e.g. 12 orders ends
        // load-more, while exactly 20 leaves it enabled.
        if (orderList.size < 20) {
            orderItemAdapter.loadMoreModule.loadMoreEnd()
        }
        // The empty view is allowed from now on, so an empty first page shows nullView.
        orderItemAdapter.isUseEmpty = true
        nullView.updateState()
    }

    override fun getZalraLioListFailed(isLoadMore: Boolean) {
        // After a failure the empty view is enabled too, and the notify redraws the list so it can
        // appear when no rows are present.
        orderItemAdapter.isUseEmpty = true
        orderItemAdapter.notifyDataSetChanged()
        nullView.updateState()
        if (isLoadMore) {
            // Only a failed load-more marks the load-more footer as failed; a failed refresh
            // leaves the footer as it was.
            orderItemAdapter.loadMoreModule.loadMoreFail()
        }
    }

    override fun onEventMessage(event: MessageEvent?) {
        super.onEventMessage(event)
        // Every event-bus message triggers a full refresh to page 1, whatever the event contains.
        onRefresh()
    }

    override fun getBusinessType(): Int {
        // This value is passed to the order-detail and pay routes and to pageBtnInfo.isOperation.
        return 10
    }

    override fun isEventBusEnable(): Boolean {
        return true
    }

    /**
     * Declared inner so it can call the activity's getBusinessType when binding buttons and
     * routing clicks.
     */
    inner class ZalraLioItemAdapter(data: MutableList<ZalraLioItemEntity>?) :
        LoadMoreAdapter<ZalraLioItemEntity, BaseViewHolder>(R.layout.u_adapter_order_train_item, data) {

        init {
            // Only these three views report child clicks, which the activity's
            // setOnItemChildClickListener then handles.
            addChildClickViewIds(R.id.ll_container, R.id.tv_cancel, R.id.tv_pay)
        }

        override fun convert(holder: BaseViewHolder, item: ZalraLioItemEntity) {
            //取消状态改变UI
            val isCancel = item.orderStatus == 6 || item.orderStatus == 7
            val stateColorId = if (isCancel) WidgetR.color.gray_2 else WidgetR.color.text_default
            // Orders with status 6 or 7 count as cancelled and get the cancelled logo, a gray card
            // background and gray tags; all other orders get the normal train styling.
            holder.setImageResource(R.id.iv_train_logo, if (isCancel) CoreR.mipmap.order_train_cancel else CoreR.mipmap.order_train)
                    .setTextColor(R.id.tv_state, getColor(stateColorId))
                    .setTextColor(R.id.tv_currency, getColor(stateColorId))
                    .setTextColor(R.id.tv_total_price, getColor(stateColorId))
                    .setBackgroundResource(R.id.ll_bg_passenger, if (isCancel) CoreR.drawable.bg_order_cancel else CoreR.drawable.bg_order_train)
                    .setTextColor(R.id.tv_change, getColor(if (isCancel) WidgetR.color.white else WidgetR.color.orange_15))
                    .setBackgroundResource(R.id.tv_change, if (isCancel) CoreR.drawable.bg_tag_gray else CoreR.drawable.bg_orange_8_r_2)
                    .setTextColor(R.id.tv_refund, getColor(if (isCancel) WidgetR.color.white else WidgetR.color.blue_22))
                    .setBackgroundResource(R.id.tv_refund, if (isCancel) CoreR.drawable.bg_tag_gray else CoreR.drawable.bg_blue_8_r_2)

            holder.setText(R.id.tv_order_number, item.orderNo)
                    .setText(R.id.tv_date, DateTools.convertForStr(item.createDate, "yyyy-MM-dd HH:mm"))
                    .setText(R.id.tv_state, item.displayStatusName)
                    .setText(R.id.tv_book_date, ResUtils.subColon(CoreR.string.OrderDate, HsUtil.getBookDateStr(item.createDate)))
                    .setText(R.id.tv_passenger_name, ResUtils.subAppend(CoreR.string.PassengerVehicle, item.names))
                    .setGone(R.id.tv_passenger_name, StrUtil.isNotEmpty(item.names))
                    .setText(R.id.tv_booker_name, ResUtils.subAppend(CoreR.string.Booker, item.bookerName))
                    .setGone(R.id.tv_booker_name, StrUtil.isNotEmpty(item.bookerName))
                    .setGone(R.id.tv_personal_tag, item.travelType == 1)
            //操作按钮显示状态
            val pageBtnInfo = item.pageBtnInfo
            // Visibility of cancel, pay and the whole operation row follows the flags in
            // pageBtnInfo, and a null pageBtnInfo passes false for all three.
            holder.setGone(R.id.tv_cancel, pageBtnInfo != null && pageBtnInfo.isAllowCancel)
                    .setGone(R.id.tv_pay, pageBtnInfo != null && pageBtnInfo.isAllowPay)
                    .setGone(R.id.ll_operation_container, pageBtnInfo != null && pageBtnInfo.isOperation(getBusinessType()))

            // The change tag depends on originOrderID being non-empty, and the refund tag is
            // always passed false.
            holder.setGone(R.id.tv_change, StrUtil.isNotEmpty(item.originOrderID))
                    .setGone(R.id.tv_refund, false)
            val llSegmentContainer = holder.getView<LinearLayout>(R.id.ll_segment_container)
            // View holders are reused, so rows left from the order bound before must be cleared
            // first or they would build up.
            llSegmentContainer.removeAllViews()

            //订单行程
            item.routes?.let {
                if (it.isNotEmpty()) {
                    // The counter gives the first route index 0, which bulidTrainRouteView uses to
                    // show price and state on that row only.
                    var inIndex = 0
                    it.forEach { route ->
                        llSegmentContainer.addView(bulidTrainRouteView(inIndex++, item, route, isCancel))
                    }
                }
            }

            // Subtracting the header count turns the layout position into an index into data, and
            // preOrder is the order just above this one.
            val position = holder.layoutPosition - headerLayoutCount
            val preOrder = if (position > 0) getItem(position - 1) else null
            // The flag is true for the first order and whenever the previous order was booked on a
            // different date, e.g. two orders from the same day give false for the second.
            holder.setGone(R.id.ll_book_date, position == 0 || preOrder == null || !HsUtil.isBookDateSame(item.createDate, preOrder.createDate))
        }

        /**
         * 火车行程信息
         * */
        @SuppressLint("CutPasteId")
        private fun bulidTrainRouteView(index: Int, item: ZalraLioItemEntity, route: ZalraLioRouteEntity, isCancel: Boolean): View {
            // The row is inflated without a parent because the caller adds it to
            // llSegmentContainer itself.
            val view = LayoutInflater.from(context).inflate(R.layout.u_view_train_route_item_new, null)
            val llMiddleLine = view.findViewById<LinearLayout>(R.id.ll_middle_line)
            val tvDepartCity = view.findViewById<TextView>(R.id.tv_depart_city)
            val tvArriveCity = view.findViewById<TextView>(R.id.tv_arrive_city)
            val tvDepartTime = view.findViewById<TextView>(R.id.tv_depart_time)
            val llTotalPrice = view.findViewById<LinearLayout>(R.id.ll_total_price)
            val tvCurrency = view.findViewById<TextView>(R.id.tv_currency)
            val tvTotalPrice = view.findViewById<TextView>(R.id.tv_total_price)
            // The price block set below is shown only on route index 0 and only for a non-zero
            // totalPrice, so a 0.0 total hides it.
            val tvState = view.findViewById<TextView>(R.id.tv_state)

            //列表右上角显示一个状态
            llTotalPrice.visibility = if ((index == 0 && item.totalPrice != 0.0)) View.VISIBLE else View.GONE
            tvCurrency.text = SPUtil.getCurrencySymbol()
            tvTotalPrice.text = StrUtil.doubleToStr(item.totalPrice)
            tvState.text = item.displayStatusName
            // The status text appears only on the first route, and the middle divider only from
            // the second route onward.
            tvState.visibility = if (index == 0) View.VISIBLE else View.GONE
            llMiddleLine.visibility = if (index > 0) View.VISIBLE else View.GONE
            //行程
            tvDepartCity.text = route.departStationName
            tvArriveCity.text = route.arrivalStationName
            // Departure time and train code are joined with a single space.
            tvDepartTime?.text = StrUtil.appendTo(route.departTimeYMDHM, " ", route.trainCode)
            //取消状态改变UI
            val contentColor = if (isCancel) WidgetR.color.gray_2 else WidgetR.color.text_default
            // Cancelled orders draw every text in gray_2; otherwise content, time and state each
            // use their own color.
            val timeColor = if (isCancel) WidgetR.color.gray_2 else WidgetR.color.gray_0
            val stateColor = if (isCancel) WidgetR.color.gray_2 else WidgetR.color.text_21
            tvDepartCity?.setTextColor(getColor(contentColor))
            tvArriveCity?.setTextColor(getColor(contentColor))
            tvCurrency?.setTextColor(getColor(contentColor))
            tvTotalPrice?.setTextColor(getColor(contentColor))
            tvDepartTime?.setTextColor(getColor(timeColor))
            tvState?.setTextColor(getColor(stateColor))
            return view
        }
    }
}
