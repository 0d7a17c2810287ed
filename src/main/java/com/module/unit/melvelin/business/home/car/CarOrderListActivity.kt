/*
 * Shows a paged list of car orders for one order-state tab, with pull-to-refresh and load-more.
 * `onRefresh` and `onLoadMore` ask the presenter for a page using the shared `orderStateType` and
 * `pageIndex` (held in the base class). The presenter's callbacks then merge the page into the
 * adapter, removing duplicates by order Id. Row taps go to map tracking, order details, cancel, or
 * pay. Some actions instead ask the presenter for an H5 address, which comes back through
 * `skipCarWebUrlSuccess`. Any event-bus message reloads the first page.
 */
package com.module.unit.melvelin.business.home.car

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.base.app.core.model.entity.car.CarCancelResult
import com.base.app.core.model.entity.car.CarOrderItemEntity
import com.base.app.core.util.HsUtil
import com.base.app.core.util.view.ViewBuild
import com.base.app.core.widget.calendar.util.DateTools
import com.base.hs.configlayer.arouter.ARouterCenter
import com.base.hs.configlayer.arouter.OrderCenter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.LoadMoreAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.custom.util.ClickDelayUtils
import com.custom.util.ResUtils
import com.custom.util.StrUtil
import com.google.android.material.tabs.TabLayout
import com.lib.app.core.event.MessageEvent
import com.lib.app.core.tool.SPUtil
import com.lib.app.core.tool.ToastUtils
import com.lib.app.core.widget.HsAlertDialog
import com.module.unit.melvelin.R
import com.module.unit.melvelin.arouter.RouterCenter
import com.module.unit.melvelin.business.base.BaseOrderListNewActivity
import com.module.unit.melvelin.databinding.ActyCarOrderListBinding
import com.module.unit.melvelin.mvp.contract.car.CarOrderListContract
import com.module.unit.melvelin.mvp.presenter.car.CarOrderListPresenter
import io.reactivex.rxjava3.core.Observable
import com.base.app.core.R as CoreR
import com.custom.widget.R as WidgetR

/**
 * 接送机订单列表
 */
class CarOrderListActivity : BaseOrderListNewActivity<ActyCarOrderListBinding, CarOrderListPresenter>(R.layout.acty_car_order_list), CarOrderListContract.View {
    /**
     * Built on first access, which also attaches it to the RecyclerView. That first access must
     * therefore come after `binding` is set, or the `binding!!` calls below throw.
     */
    private val orderItemAdapter  //接送机订单列表适配器
            by lazy {
        val adapter = CarOrderItemAdapter(ArrayList())
        val emptyView = ViewBuild.buildEmpltyView(this, ResUtils.getStr(CoreR.string.NoOrder))
        adapter.setEmptyView(emptyView)
        adapter.loadMoreModule.setOnLoadMoreListener(this)
        // The empty view stays hidden until a load finishes, so "no orders" does not flash before
        // the first result arrives.
        adapter.isUseEmpty = (false)
        adapter.setOnItemChildClickListener { adapter1: BaseQuickAdapter<*, *>, view: View, position: Int ->
            if (ClickDelayUtils.isFastDoubleClick()) return@setOnItemChildClickListener
            // The item is read as nullable and null is skipped, so a position with no item does
            // nothing.
            val data = adapter1.getItem(position) as CarOrderItemEntity?
            if (data != null) {
                if (view.id == R.id.ll_container) { //订单详情
                    val orderType = data.OrderType //订单类型
                    val statusID = data.OrderStatus //订单状态
                    val jumpType = data.OrderJumpType //跳转类型
                    //追踪车辆位置
                    if ((orderType == 1 && statusID == 2 || statusID == 3) && jumpType == 1) {
                        RouterCenter.toMapDrive(this, data.Id)
                        return@setOnItemChildClickListener
                    }
                    OrderCenter.HSU.toOrderDetails(getBusinessType(), data.Id)
                } else if (view.id == R.id.tv_cancel) { //取消订单
                    // Only an explicit 0 takes the H5 path (operation 2). A null `PageBtnInfo`
                    // compares unequal to 0, so it gets the native confirm dialog, which cancels
                    // with an empty reason.
                    if (data.PageBtnInfo?.cancelOperationType == 0) {
                        mPresenter.getOperationUrl(data.Id, 2) //走H5用车(相等于接送机取消订单)
                    } else {
                        HsAlertDialog(this, CoreR.string.AreYouSureToCancelTheOrder)
                            .setListener { mPresenter.cancelOrder(data.Id, "") }
                            .build()
                    }
                } else if (view.id == R.id.tv_pay) { //支付订单
                    // Same rule as cancel: only 0 goes to H5 with operation 3. Any other value, or
                    // a null `PageBtnInfo`, opens the SDK payment screen.
                    if (data.PageBtnInfo?.payOperationType == 0) {
                        mPresenter.getOperationUrl(data.Id, 3) //走H5用车(相等于接送机支付订单)
                    } else {
                        ARouterCenter.APP.toUnitSDKPay(getBusinessType(), data.Id)
                    }
                }
            }
        }
        binding!!.rvCarOrder.layoutManager = LinearLayoutManager(this)
        binding!!.rvCarOrder.adapter = adapter
        adapter
    }

    override fun createBinding(): ActyCarOrderListBinding {
        return ActyCarOrderListBinding.inflate(layoutInflater)
    }

    override fun createPresenter(): CarOrderListPresenter {
        return CarOrderListPresenter()
    }

    ///注册事件通知
    override fun isEventBusEnable(): Boolean {
        return true
    }

    /**
     * 事件通知
     */
    override fun onEventMessage(event: MessageEvent?) {
        super.onEventMessage(event)
        // Every message triggers a first-page reload, whatever the event is and even if it is
        // null.
        onRefresh()
    }

    override fun initEvent() {
        super.initEvent()
        binding!!.refreshLayout.setOnRefreshListener(this)
        binding!!.refreshLayout.setColorSchemeResources(WidgetR.color.red_0)
        binding!!.refreshLayout.setProgressBackgroundColorSchemeResource(WidgetR.color.white)
        binding!!.refreshLayout.setSize(SwipeRefreshLayout.DEFAULT)
        // Selecting the tab that is already active does nothing. A different tab clears the rows
        // and hides the empty view before reloading, so the old tab's rows or empty state are not
        // shown under the new tab.
        binding!!.tlTabs.setTabSelected { tab: TabLayout.Tab ->
            val position = tab.position
            if (position != orderStateType) {
                orderStateType = position
                orderItemAdapter!!.isUseEmpty = false
                orderItemAdapter!!.setNewData(ArrayList())
                onRefresh()
            }
        }
    }

    /**
     * 组建业务类型
     */
    override fun getBusinessType(): Int {
        // Passed to the detail and payment routes so they open the car business.
        return 14
    }

    override fun onRefresh() {
        super.onRefresh()
        // Stops the spinner at once, before the request returns. The page is reset to 1, so the
        // result replaces the list instead of appending.
        binding!!.refreshLayout.isRefreshing = false
        pageIndex = 1
        mPresenter.getCarOrderList(orderStateType, pageIndex, getOrderFilter(), false)
    }

    override fun onLoadMore() {
        super.onLoadMore()
        // Uses the `pageIndex` last stored by `getCarOrderListSuccess`, i.e. the value the
        // presenter reported back.
        mPresenter.getCarOrderList(orderStateType, pageIndex, getOrderFilter(), true)
    }

    /**
     * 获取接送机订单列表成功
     */
    override fun getCarOrderListSuccess(orders: List<CarOrderItemEntity>?, pageIndex: Int, isLoadMore: Boolean) {
        var orders = orders
        // A null page is treated as an empty one, so the end-of-data check below still runs.
        if (orders == null) orders = ArrayList()
        this.pageIndex = pageIndex
        val orderList: MutableList<CarOrderItemEntity> = ArrayList()
        if (isLoadMore) {
            // On load-more the existing rows come first and the new page is appended after them.
            orderList.addAll(orderItemAdapter!!.data)
            orderItemAdapter!!.loadMoreModule.loadMoreComplete()
        }
        orderList.addAll(orders)
        // 按订单ID去重后刷新列表
        addSubscribe(Observable.fromIterable(orderList).distinct { item: CarOrderItemEntity -> item.Id.orEmpty() }.toList().subscribe { newOrderList: MutableList<CarOrderItemEntity> -> orderItemAdapter!!.setNewData(newOrderList) })
        // The page size is assumed to be 20 and the raw page is counted, not the de-duplicated
        // list. A page of 12 rows ends load-more; a page of exactly 20 leaves it open.
        if (orders.size < 20) { //数据全部加载完毕
            orderItemAdapter!!.loadMoreModule.loadMoreEnd()
        }
        orderItemAdapter!!.isUseEmpty = true
    }

    /**
     * Runs for both refresh and load-more failures. It lets the empty view appear if the list is
     * empty, and marks load-more as failed so the footer can be retried.
     */
    override fun getCarOrderListFailed(isLoadMore: Boolean) {
        orderItemAdapter!!.isUseEmpty = true
        orderItemAdapter!!.notifyDataSetChanged()
        orderItemAdapter!!.loadMoreModule.loadMoreFail()
    }

    /**
     * 取消订单成功
     */
    override fun cancelOrderSuccess(cancelResult: CarCancelResult) {
        if (cancelResult != null) {
            // Reloading the first page picks up the order's new status.
            onRefresh()
            ToastUtils.showShort(CoreR.string.OrderCancelled)
        } else {
            ToastUtils.showShort(CoreR.string.OrderCancelFailed)
        }
    }

    override fun skipCarWebUrlSuccess(orderId: String?, h5Url: String?) {
        // Reuses this activity's own launch intent, so any extras it already carries are passed on
        // to the web page together with these.
        intent.setClass(this, CarWebViewActivity::class.java)
        intent.putExtra("title", "")
        intent.putExtra("url", h5Url)
        intent.putExtra("fromType", 0)
        intent.putExtra("orderID", orderId)
        startActivity(intent)
    }

    /**
     * 接送机订单列表适配器
     */
    internal inner class CarOrderItemAdapter(data: MutableList<CarOrderItemEntity>) : LoadMoreAdapter<CarOrderItemEntity, BaseViewHolder>(R.layout.u_adapter_order_car_item, data) {
        override fun convert(holder: BaseViewHolder, data: CarOrderItemEntity) {
            // Rows with `OrderStatus` 5 use gray text, the cancel-style icon and the cancel
            // background. Every other status uses the normal colors.
            val UI = data.OrderStatus == 5
            val tx_color = if (UI) WidgetR.color.gray_2 else WidgetR.color.text_default
            val tv_color = if (UI) WidgetR.color.gray_2 else WidgetR.color.gray_0
            val tv_state_color = if (UI) WidgetR.color.gray_2 else WidgetR.color.text_21
            holder.setImageResource(R.id.iv_car_logo, if (UI) CoreR.mipmap.order_car_cancel else CoreR.mipmap.order_car)
                .setTextColor(R.id.tv_order_number, getColor(tx_color))
                .setTextColor(R.id.tv_date, getColor(tx_color))
                .setTextColor(R.id.tv_car_scene, getColor(tv_color))
                .setTextColor(R.id.tv_state, getColor(tv_state_color))
                .setTextColor(R.id.tv_currency, getColor(tx_color))
                .setTextColor(R.id.tv_total_price, getColor(tx_color))
                .setTextColor(R.id.tv_date_info, getColor(tx_color))
                .setTextColor(R.id.tv_car_name, getColor(tx_color))
                .setTextColor(R.id.tv_passenger_name, getColor(tx_color))
                .setTextColor(R.id.tv_booker_name, getColor(tx_color))
                .setBackgroundResource(R.id.ll_bg_passenger, if (UI) CoreR.drawable.bg_order_cancel else CoreR.drawable.bg_order_car)
                .setText(R.id.tv_order_number, data.OrderNo)
                .setText(R.id.tv_date, DateTools.convertForStr(data.OrderDate, "yyyy-MM-dd HH:mm"))
                .setText(R.id.tv_book_date, ResUtils.subColon(CoreR.string.OrderDate, HsUtil.getBookDateStr(data.OrderDate.orEmpty())))
                .setText(R.id.tv_passenger_name, ResUtils.subColon(CoreR.string.PassengerVehicle, data.Passenger))
                .setText(R.id.tv_booker_name, ResUtils.subColon(CoreR.string.Booker, data.BookerName))
                .setGone(R.id.tv_booker_name, StrUtil.isNotEmpty(data.BookerName))
                .setGone(R.id.tv_personal_tag, data.TravelType == 1)

                //费用
                .setText(R.id.tv_currency, SPUtil.getCurrencySymbol())
                .setText(R.id.tv_total_price, StrUtil.doubleToStr(data.TotalPrice))
                .setGone(R.id.ll_total_price, data.TotalPrice > 0)

                //操作
                .setText(R.id.tv_state, data.DisplayStatusName)
                .setGone(R.id.tv_cancel, data.PageBtnInfo?.isShowCancel == true) //是否操作取消按钮
                .setGone(R.id.tv_pay, data.PageBtnInfo?.isShowPay == true) //是否显示支付按钮
                .setGone(R.id.ll_operation_container, data.PageBtnInfo?.isOperation == true) //是否显示操作容器
                .setText(R.id.tv_car_name, data.Route)
                .setText(R.id.tv_car_scene, ResUtils.subColon(CoreR.string.CarScene, data.SceneName))
                .setGone(R.id.tv_car_scene, StrUtil.isNotEmpty(data.SceneName))
            //是否显示日期
            val position = holder.layoutPosition - headerLayoutCount
            var temp: CarOrderItemEntity? = null
            if (position > 0) {
                temp = getItem(position - 1)
            }
            // The date row is driven by a flag that is true for the first row, when there is no
            // previous item, or when the previous row's booking date differs. Example: three
            // consecutive orders on the same day give true, false, false.
            holder.setGone(R.id.ll_book_date, position == 0 || temp == null || !HsUtil.isBookDateSame(data.OrderDate.orEmpty(), temp.OrderDate.orEmpty()))
        }

        init {
            // Only these ids reach the child-click listener set up in `orderItemAdapter`. Other
            // views in the row do not trigger it.
            addChildClickViewIds(R.id.ll_container, R.id.tv_cancel, R.id.tv_pay)
        }
    }
}
