/*
 * Displays a paged list of bus orders in a RecyclerView, filtered by the selected tab, with
 * pull-to-refresh and load-more, backed by BusOrderListPresenter. A tab change, a refresh or any
 * event-bus message resets pageIndex to 1 and asks the presenter for the page for orderStateType.
 * The presenter replies through getBusOrderListSuccess or getBusOrderListFailed, which merge the
 * rows, drop duplicate ids and feed the adapter. orderStateType and pageIndex are inherited state
 * shared by all of these paths, and a successful cancellation starts a fresh refresh.
 */
package com.module.unit.melvelin.business.bus

import androidx.core.content.ContextCompat
import android.app.Activity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.base.app.core.model.entity.bus.BusOrderItemEntity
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
import com.google.android.flexbox.FlexboxLayout
import com.lib.app.core.event.MessageEvent
import com.lib.app.core.tool.SPUtil
import com.lib.app.core.tool.ToastUtils
import com.lib.app.core.tool.text.TextUtil
import com.lib.app.core.widget.AlertDialog
import com.module.unit.melvelin.R
import com.module.unit.melvelin.business.base.BaseOrderListNewActivity
import com.module.unit.melvelin.databinding.ActyBusOrderListBinding
import com.module.unit.melvelin.mvp.contract.bus.BusOrderListContract
import com.module.unit.melvelin.mvp.presenter.bus.BusOrderListPresenter
import io.reactivex.rxjava3.core.Observable

class BusOrderListActivity : BaseOrderListNewActivity<ActyBusOrderListBinding, BusOrderListPresenter>(R.layout.acty_bus_order_list),
    BusOrderListContract.View {

    /**
     * Being lazy, the adapter is attached to rvBusOrder only when it is first used. The empty view
     * stays off until a response arrives, so the list shows nothing instead of "no order" while
     * loading.
     */
    private val orderItemAdapter: BusOrderItemAdapter by lazy {
        BusOrderItemAdapter(ArrayList()).apply {
            setEmptyView(ViewBuild.buildEmpltyView(this@BusOrderListActivity.context, ResUtils.getStr(com.base.app.core.R.string.NoOrder)))
            loadMoreModule.setOnLoadMoreListener(this@BusOrderListActivity)
            isUseEmpty = false

            // Fast double taps are ignored, and rows that are not BusOrderItemEntity are skipped
            // by the safe cast.
            setOnItemChildClickListener { adapter, view, position ->
                if (ClickDelayUtils.isFastDoubleClick()) return@setOnItemChildClickListener
                (adapter.getItem(position) as? BusOrderItemEntity)?.let {
                    when (view.id) {
                        R.id.ll_container -> {
                            // orderType 0 opens details with 18, the same value getBusinessType
                            // returns; any other orderType uses -7. A null id is sent as an empty
                            // string.
                            val businessType = if (it.orderType == 0) 18 else -7
                            OrderCenter.HSU.toOrderDetails(businessType, it.id ?: "", 0)
                        }

                        R.id.tv_cancel -> {
                            // The presenter's cancelOrder runs only after the user confirms the
                            // dialog; its result comes back in cancelOrderSuccess.
                            AlertDialog(this@BusOrderListActivity.context as Activity, com.base.app.core.R.string.AreYouSureToCancelTheOrder)
                                .setListener { mPresenter.cancelOrder(it) }.build()
                        }

                        R.id.tv_pay -> {
                            // Payment is keyed by orderNo, not id, and uses the same 18.
                            ARouterCenter.APP.toUnitSDKPay(18, it.orderNo)
                        }
                    }
                }
            }
            // The adapter wires itself into the RecyclerView during lazy initialisation, so the
            // first access to orderItemAdapter also sets up the list.
            binding.rvBusOrder.layoutManager = LinearLayoutManager(this@BusOrderListActivity.context)
            binding.rvBusOrder.adapter = this
        }
    }

    override fun createBinding() = ActyBusOrderListBinding.inflate(layoutInflater)

    override fun createPresenter() = BusOrderListPresenter()

    override fun initEvent() {
        super.initEvent()
        binding.refreshLayout.setOnRefreshListener(this)
        binding.refreshLayout.setColorSchemeResources(com.custom.widget.R.color.red_0)
        binding.refreshLayout.setProgressBackgroundColorSchemeResource(com.custom.widget.R.color.white)
        binding.refreshLayout.setSize(SwipeRefreshLayout.DEFAULT)

        // Only a different tab position resets the list. The rows are cleared and the empty view
        // is suppressed before the new refresh, so the old tab's orders never show under the new
        // tab.
        binding.tlTabs.setonTabSelected {
            if (it.position != orderStateType) {
                orderStateType = it.position
                orderItemAdapter.isUseEmpty = false
                orderItemAdapter.setNewData(arrayListOf())
                onRefresh()
            }
        }
    }

    override fun onRefresh() {
        super.onRefresh()
        // The spinner is stopped at once rather than when the response arrives.
        binding.refreshLayout.isRefreshing = false
        pageIndex = 1
        mPresenter.getBusOrderList(orderStateType, pageIndex, getOrderFilter(), false)
    }

    /**
     * The pageIndex stored by the last successful response is used as-is.
     */
    override fun onLoadMore() {
        super.onLoadMore()
        mPresenter.getBusOrderList(orderStateType, pageIndex, getOrderFilter(), true)
    }

    override fun getBusOrderListSuccess(orders: List<BusOrderItemEntity>, pageIndex: Int, isLoadMore: Boolean) {
        val orderList = orders ?: arrayListOf()
        // The page index reported by the presenter replaces the local one and is used by the next
        // onLoadMore.
        this@BusOrderListActivity.pageIndex = pageIndex

        val newOrdersList: MutableList<BusOrderItemEntity> = ArrayList()
        // On load-more the existing rows go first. On a refresh only the new page is kept, so
        // stale rows are dropped.
        if (isLoadMore) {
            newOrdersList.addAll(orderItemAdapter.data)
            orderItemAdapter.loadMoreModule.loadMoreComplete()
        }
        newOrdersList.addAll(orderList)

        // Observable.fromIterable with no scheduler runs synchronously, so setNewData happens
        // before the lines below. distinct keeps the first row per id, e.g. existing ids A,B plus
        // page B,C becomes A,B,C.
        addSubscribe(Observable.fromIterable(newOrdersList)
            .distinct { it.id }.toList().subscribe { orderItemAdapter.setNewData(it) })
        // A page with fewer than 20 rows ends load-more, e.g. 13 rows stops further onLoadMore
        // calls.
        if (orderList.size < 20) orderItemAdapter.loadMoreModule.loadMoreEnd()
        // The empty view is enabled only once a response has arrived.
        orderItemAdapter.isUseEmpty = true
    }

    /**
     * A failure also enables the empty view and redraws it, so an empty list shows the "no order"
     * view.
     */
    override fun getBusOrderListFailed(isLoadMore: Boolean) {
        orderItemAdapter.isUseEmpty = true
        orderItemAdapter.notifyDataSetChanged()
        orderItemAdapter.loadMoreModule.loadMoreFail()
    }

    /**
     * On success the list is reloaded from page 1 so the row's new state and buttons appear.
     */
    override fun cancelOrderSuccess(isSuccess: Boolean) {
        if (isSuccess) {
            onRefresh()
            ToastUtils.showShort(com.base.app.core.R.string.OrderCancelled)
        } else ToastUtils.showShort(com.base.app.core.R.string.OrderCancelFailed)
    }

    /**
     * The message content is not checked: every event reloads from page 1.
     */
    override fun onEventMessage(event: MessageEvent?) {
        super.onEventMessage(event)
        onRefresh()
    }

    override fun getBusinessType() = 18

    override fun isEventBusEnable() = true

    /**
     * Each row is bound from a BusOrderItemEntity; three child views report clicks to the
     * activity's listener.
     */
    private class BusOrderItemAdapter(data: MutableList<BusOrderItemEntity>) :
        LoadMoreAdapter<BusOrderItemEntity, BaseViewHolder>(R.layout.adapter_order_bus_item, data) {

        /**
         * Only these ids reach setOnItemChildClickListener; the when branches there must match
         * this list.
         */
        init {
            addChildClickViewIds(R.id.ll_container, R.id.tv_cancel, R.id.tv_pay)
        }

        /**
         * Texts, button visibility and colours are set on every bind because holders are recycled.
         */
        override fun convert(holder: BaseViewHolder, item: BusOrderItemEntity) {
            val pageBtnInfo = item.pageBtnInfo
            holder.setText(R.id.tv_currency, SPUtil.getCurrencySymbol())
                .setText(R.id.tv_total_price, StrUtil.doubleToStr(item.totalPrice))
                .setText(R.id.tv_state, item.getDisplayStatusName())
                .setText(R.id.tv_book_date, ResUtils.subColon(com.base.app.core.R.string.OrderDate, HsUtil.getBookDateStr(item.createTime)))
                .setText(R.id.tv_date_info, DateUtils.convertForStr(item.departureTime, "yyyy-MM-dd HH:mm"))
                .setText(R.id.tv_passenger_name, ResUtils.subColon(com.base.app.core.R.string.Passenger, item.passengerName))
                .setText(R.id.tv_booker_name, ResUtils.subColon(
                    if (item.orderType == 1) com.base.app.core.R.string.ApplicantForRefund else com.base.app.core.R.string.Booker, item.bookingUserName))
                .setGone(R.id.tv_booker_name, StrUtil.isNotEmpty(item.bookingUserName))
                .setGone(R.id.tv_cancel, pageBtnInfo != null && pageBtnInfo.isAllowCancel)
                .setGone(R.id.tv_pay, pageBtnInfo != null && pageBtnInfo.isAllowPay)
                .setGone(R.id.ll_operation_container, pageBtnInfo != null && pageBtnInfo.isOperation(18))
                .setGone(R.id.tv_personal_tag, item.travelType == 1)

            // orderStatus 7 greys the row: e.g. status 7 uses gray_2 for both palettes, otherwise
            // text_default and gray_0.
            val isReturn = item.orderStatus == 7
            val labelStrColor = if (isReturn) com.custom.widget.R.color.gray_2 else com.custom.widget.R.color.text_default
            val labelStrColor2 = if (isReturn) com.custom.widget.R.color.gray_2 else com.custom.widget.R.color.gray_0

            val flexboxLayout = holder.getView<FlexboxLayout>(R.id.flex_route_name)
            // A recycled holder keeps its old route views, so they are cleared before rebuilding.
            flexboxLayout.removeAllViews()
            TextUtil.addFlexboxStr(context, flexboxLayout, item.route, labelStrColor)
            // Refund rows get an extra tag after the route, matching the refund applicant label
            // used above.
            if (item.orderType == 1) {   // 退款
                flexboxLayout.addView(TextUtil.buildTag(context, ResUtils.getStr(com.base.app.core.R.string.R)))
            }

            holder.setImageResource(R.id.iv_logo, com.base.app.core.R.mipmap.order_bus)
                .setTextColor(R.id.tv_state, ContextCompat.getColor(context, labelStrColor))
                .setTextColor(R.id.tv_currency, ContextCompat.getColor(context, labelStrColor))
                .setTextColor(R.id.tv_total_price, ContextCompat.getColor(context, labelStrColor))
                .setTextColor(R.id.tv_date_info, ContextCompat.getColor(context, labelStrColor))
                .setTextColor(R.id.tv_passenger_name, ContextCompat.getColor(context, labelStrColor2))
                .setTextColor(R.id.tv_booker_name, ContextCompat.getColor(context, labelStrColor2))

            // 隐藏相同日期
            val layoutPosition = holder.layoutPosition - headerLayoutCount
            // The index of the previous data row is found by subtracting the header count from the
            // layout position.
            val preItem = if (layoutPosition > 0) getItem(layoutPosition - 1) else null
            // showDate is true for the first row and for any row whose createTime differs from the
            // previous row's. For example, two consecutive orders on the same day give false for
            // the second.
            val showDate = layoutPosition == 0 || preItem == null || !HsUtil.isBookDateSame(item.createTime, preItem.createTime)
            holder.setGone(R.id.ll_book_date, showDate)
        }
    }
}
