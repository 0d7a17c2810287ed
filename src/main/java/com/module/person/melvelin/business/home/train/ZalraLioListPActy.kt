/*
 * Shows a tabbed, paged list of orders for business type 10, letting the user open, cancel or pay
 * for each one. The selected tab's position becomes orderStateType, and it is sent with pageIndex
 * and the base class's filter to the presenter, which answers through getZalraLioListSuccess or
 * getZalraLioListFailed. Successful pages are merged with the rows already shown, deduplicated by
 * orderID and pushed into the inner adapter. Swipe-to-refresh, tab changes, a successful cancel
 * and any event-bus message all restart loading from page 1.
 */
package com.module.person.melvelin.business.home.train

import android.app.Activity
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
import com.lib.app.core.event.MessageEvent
import com.lib.app.core.tool.SPUtil
import com.lib.app.core.widget.HsAlertDialog
import com.module.person.melvelin.R
import com.module.person.melvelin.business.base.BaseOrderListNewActivity
import com.module.person.melvelin.databinding.PActyZalraLioListBinding
import com.module.person.melvelin.mvp.contract.train.ZalraLioListContract
import com.module.person.melvelin.mvp.presenter.train.ZalraLioListPresenter
import com.module.person.melvelin.util.view.PersonViewBuild
import com.base.app.core.R as CoreR
import com.custom.widget.R as WidgetR

import io.reactivex.rxjava3.core.Observable

class ZalraLioListPActy :
    BaseOrderListNewActivity<PActyZalraLioListBinding, ZalraLioListPresenter>(
        R.layout.p_acty_train_order_list
    ),
    ZalraLioListContract.View {

    /**
     * Built lazily, so the first access to orderItemAdapter is also what wires the empty view, the
     * load-more listener, the child-click handling and the rvZalraLio layout manager and adapter.
     */
    private val orderItemAdapter: ZalraLioItemAdapter by lazy {
        ZalraLioItemAdapter(ArrayList()).apply {
            val emptyView = PersonViewBuild.buildEmpltyView(
                this@ZalraLioListPActy.context,
                resources.getString(CoreR.string.NoOrder)
            )

            setEmptyView(emptyView)
            loadMoreModule.setOnLoadMoreListener(this@ZalraLioListPActy)
            // Keeps the empty view hidden until a response arrives, so an empty list is not
            // reported as "no orders" while the first request is still running.
            isUseEmpty = false

            // ClickDelayUtils filters rapid repeat taps before the row's orderID is used. The cast
            // is nullable, so a position with no item is ignored.
            setOnItemChildClickListener { adapter, view, position ->
                if (ClickDelayUtils.isFastDoubleClick()) return@setOnItemChildClickListener
                (adapter.getItem(position) as ZalraLioItemEntity?)?.let { item ->
                    when (view.id) {
                        R.id.ll_container -> {
                            // Opens the order detail screen with the same business code 10 that
                            // businessType declares.
                            SkipOrderCenter.HSP.toOrderDetails(
                                10,
                                item.orderID
                            )
                        }

                        R.id.tv_cancel -> {
                            // Cancelling needs confirmation: the presenter is called only from the
                            // dialog's listener, and the outcome comes back in cancelOrderSuccess.
                            HsAlertDialog(
                                this@ZalraLioListPActy.context as Activity,
                                CoreR.string.AreYouSureToCancelTheOrder
                            )
                                .setListener {
                                    mPresenter.cancelOrder(item.orderID)
                                }.build()
                        }

                        R.id.tv_pay -> {
                            ARouterCenter.APP.toUnitSDKPay(10, item.orderID)
                        }
                    }
                }
            }

            binding.rvZalraLio.layoutManager = LinearLayoutManager(this@ZalraLioListPActy.context)
            binding.rvZalraLio.adapter = this
        }
    }

    override fun createBinding() = PActyZalraLioListBinding.inflate(layoutInflater)

    override fun createPresenter() = ZalraLioListPresenter()

    /**
     * Tab changes reload only when the position differs from the current orderStateType, so
     * reselecting the active tab does nothing.
     */
    override fun initEvent() {
        super.initEvent()
        binding.tlTabs.setTabSelected {
            val state = it.position
            if (state != orderStateType) {
                orderStateType = state
                // Clears the previous tab's rows and hides the empty view before refetching, so
                // old orders and a premature empty view do not show while the new tab loads.
                orderItemAdapter.isUseEmpty = false
                orderItemAdapter.setNewData(ArrayList())
                onRefresh()
            }
        }
        binding.refreshLayout.setOnRefreshListener(this)
        binding.refreshLayout.setColorSchemeResources(WidgetR.color.red_0)
        binding.refreshLayout.setProgressBackgroundColorSchemeResource(WidgetR.color.white)
        binding.refreshLayout.setSize(SwipeRefreshLayout.DEFAULT)
    }

    override fun onRefresh() {
        super.onRefresh()
        // The spinner is dismissed at once; it does not track the request, so no later callback
        // has to stop it.
        binding.refreshLayout.isRefreshing = false
        // A refresh always asks for page 1 with isLoadMore false, so getZalraLioListSuccess
        // replaces the list instead of appending to it.
        pageIndex = 1
        mPresenter.getZalraLioList(orderStateType, pageIndex, getOrderFilter(), false)
    }

    override fun onLoadMore() {
        super.onLoadMore()
        // Sends pageIndex unchanged, i.e. the value last stored by getZalraLioListSuccess, with
        // isLoadMore true.
        mPresenter.getZalraLioList(orderStateType, pageIndex, getOrderFilter(), true)
    }

    override fun cancelOrderSuccess(isSuccess: Boolean) {
        if (isSuccess) {
            // A successful cancel reloads from page 1 so the row's new state and buttons are
            // shown. A failure only shows a toast.
            onRefresh()
        } else ToastUtils.showShort(CoreR.string.OrderCancelFailed)
    }

    override fun getZalraLioListSuccess(
        orders: List<ZalraLioItemEntity>?,
        pageIndex: Int,
        isLoadMore: Boolean
    ) {
        // A null result counts as an empty page, so it still reaches the end-of-data check below.
        val newOrders = orders ?: ArrayList()
        // Stores the page index reported by the presenter, which the next onLoadMore sends back as
        // it is.
        this@ZalraLioListPActy.pageIndex = pageIndex
        val list = ArrayList<ZalraLioItemEntity>()
        if (isLoadMore) {
            // On load-more the rows already shown come first, so new orders are appended. On
            // refresh they are dropped.
            list.addAll(orderItemAdapter.data)
            orderItemAdapter.loadMoreModule.loadMoreComplete()
        }
        list.addAll(newOrders)
        // distinct keeps the first row for each orderID. For example, shown A,B plus loaded B,C
        // gives A,B,C. With no scheduler, fromIterable runs this synchronously, so setNewData
        // happens before the lines below.
        addSubscribe(
            Observable.fromIterable(list)
                .distinct {
                    return@distinct it.orderID
                }
                .toList()
                .subscribe {
                    orderItemAdapter.setNewData(it)
                })
        // Uses the raw count returned, before deduplication. A page of 12 orders ends load-more,
        // and a page of 20 leaves it open.
        if (newOrders.size < 20) orderItemAdapter.loadMoreModule.loadMoreEnd()

        orderItemAdapter.isUseEmpty = true

    }

    override fun getZalraLioListFailed(isLoadMore: Boolean) {
        // Allows the empty view again and redraws, so a failed first load can show the empty
        // state. Only a load-more failure also updates the load-more footer.
        orderItemAdapter.isUseEmpty = true
        orderItemAdapter.notifyDataSetChanged()
        if (isLoadMore) {
            orderItemAdapter.loadMoreModule.loadMoreFail()
        }
    }

    override fun onEventMessage(event: MessageEvent?) {
        super.onEventMessage(event)

        // Every event-bus message, whatever its content, triggers a full reload from page 1.
        onRefresh()
    }

    override fun isEventBusEnable() = true

    /**
     * The same code 10 is passed to the detail and pay routers and to pageBtnInfo.isOperation in
     * the adapter.
     */
    override val businessType = 10

    /**
     * Inner so that convert can read the activity's businessType. Each row shows order header
     * fields, buttons chosen by pageBtnInfo, one sub-view per route, and a booking-date header
     * that depends on the previous row.
     */
    inner class ZalraLioItemAdapter(data: MutableList<ZalraLioItemEntity>?) :
        LoadMoreAdapter<ZalraLioItemEntity, BaseViewHolder>(
            R.layout.p_adapter_order_train_item_new,
            data
        ) {
        init {
            // Only these three ids reach the activity's setOnItemChildClickListener; taps
            // elsewhere in the row are not dispatched.
            addChildClickViewIds(
                R.id.ll_container,
                R.id.tv_cancel,
                R.id.tv_pay
            )
        }

        override fun convert(helper: BaseViewHolder, item: ZalraLioItemEntity) {

            // Status 6 or 7 switches the row to the gray variant of every color, icon and tag
            // background below. All other statuses use the normal colors.
            val isCancel =
                item.orderStatus == 6 || item.orderStatus == 7
            val textColor =
                getColor(if (isCancel) WidgetR.color.gray_2 else WidgetR.color.text_default)

            helper.setImageResource(
                R.id.iv_train_logo,
                if (isCancel) CoreR.mipmap.order_train_cancel else CoreR.mipmap.order_train
            )
                .setTextColor(R.id.tv_state, textColor)
                .setTextColor(R.id.tv_currency, textColor)
                .setTextColor(R.id.tv_total_price, textColor)
                .setBackgroundResource(
                    R.id.ll_bg_passenger,
                    if (isCancel) CoreR.drawable.bg_order_cancel else CoreR.drawable.bg_order_train
                )
                .setTextColor(
                    R.id.tv_change,
                    getColor(if (isCancel) WidgetR.color.white else WidgetR.color.orange_15)
                )
                .setBackgroundResource(
                    R.id.tv_change,
                    if (isCancel) CoreR.drawable.bg_tag_gray else CoreR.drawable.bg_orange_8_r_2
                )
                .setTextColor(
                    R.id.tv_refund,
                    getColor(if (isCancel) WidgetR.color.white else WidgetR.color.blue_22)
                )
                .setBackgroundResource(
                    R.id.tv_refund,
                    if (isCancel) CoreR.drawable.bg_tag_gray else CoreR.drawable.bg_blue_8_r_2
                )

                //头部信息
                .setText(R.id.tv_order_number, item.orderNo)
                .setText(
                    R.id.tv_date,
                    DateTools.convertForStr(
                        item.createDate,
                        "yyyy-MM-dd HH:mm"
                    )
                )
                .setText(R.id.tv_state, item.displayStatusName)
                .setText(
                    R.id.tv_book_date, ResUtils.subColon(
                        CoreR.string.OrderDate,
                        HsUtil.getBookDateStr(item.createDate)
                    )
                )
                .setText(
                    R.id.tv_passenger_name,
                    ResUtils.subAppend(CoreR.string.PassengerFlight, item.names)
                )
                .setGone(R.id.tv_passenger_name, StrUtil.isNotEmpty(item.names))
                .setText(
                    R.id.tv_booker_name,
                    ResUtils.subAppend(CoreR.string.Booker, item.bookerName)
                )
                .setGone(R.id.tv_booker_name, StrUtil.isNotEmpty(item.bookerName))

                .setGone(R.id.tv_personal_tag, item.travelType == 1)

            //按钮信息
            item.pageBtnInfo.let { pageBtnInfo ->
                helper.setGone(
                    R.id.tv_cancel,
                    pageBtnInfo != null && pageBtnInfo.isAllowCancel
                )
                    .setGone(
                        R.id.tv_pay,
                        pageBtnInfo != null && pageBtnInfo.isAllowPay
                    )
                    .setGone(
                        R.id.ll_operation_container,
                        pageBtnInfo != null && pageBtnInfo.isOperation(businessType)
                    )
            }
            //改签 退票
            helper.setGone(R.id.tv_change, StrUtil.isNotEmpty(item.originOrderID))
                .setGone(R.id.tv_refund, false)

            //行程列表
            val routesLayout: LinearLayout = helper.getView(R.id.ll_segment_container)
            // Holders are recycled, so route views from the previously bound order must be removed
            // first, or rows would pile up.
            routesLayout.removeAllViews()
            if (item.routes != null && item.routes.size > 0) {
                // index counts routes from 0, which bulidTrainRouteView uses to put price and
                // state only on the first route.
                var index = 0
                item.routes.forEach { route ->
                    routesLayout.addView(bulidTrainRouteView(index++, item, route, isCancel))
                }
            }

            //订票日期
            val prevPosition: Int = helper.layoutPosition - headerLayoutCount
            val prev = if (prevPosition > 0) getItem(prevPosition - 1) else null
            // isShowDate is true for the first data row, when there is no previous item, or when
            // HsUtil finds the booking dates differ. Rows booked on the same date as the row above
            // therefore get the opposite value.
            val isShowDate = prevPosition == 0
                    || prev == null || !HsUtil.isBookDateSame(
                item.createDate,
                prev.createDate
            )
            helper.setGone(R.id.ll_book_date, isShowDate)
        }

        /**
         * Builds one route row. The order's total price and status are attached to the first route
         * only, and the middle line appears from the second route on.
         */
        private fun bulidTrainRouteView(
            index: Int,
            item: ZalraLioItemEntity,
            route: ZalraLioRouteEntity,
            isCancel: Boolean
        ): View {
            val view =
                LayoutInflater.from(context).inflate(R.layout.p_view_train_route_item_new, null)
            val inPickLayout = view.findViewById<LinearLayout>(R.id.ll_middle_line)
            val nameTextView = view.findViewById<TextView>(R.id.tv_depart_city)
            val outPickTextView = view.findViewById<TextView>(R.id.tv_arrive_city)
            val dateTextView = view.findViewById<TextView>(R.id.tv_depart_time)
            val totalPriceLayout = view.findViewById<LinearLayout>(R.id.ll_total_price)
            var currencyTextView: TextView? = view.findViewById(R.id.tv_currency)
            val priceTextView = view.findViewById<TextView>(R.id.tv_total_price)
            val stateTextView = view.findViewById<TextView>(R.id.tv_state)

            // Total price is shown only on route index 0, and only when it is not exactly 0.0. A
            // two-route order priced 0.0 shows no price on either row.
            totalPriceLayout.visibility =
                if (index == 0 && item.totalPrice != 0.toDouble()) View.VISIBLE else View.GONE
            //币种
            currencyTextView?.text = SPUtil.getCurrencySymbol()
            //价格
            priceTextView.text = StrUtil.doubleToStr(item.totalPrice)

            //状态
            stateTextView.text = item.displayStatusName
            // The status label appears only once per order, on its first route row.
            stateTextView.visibility = if (index == 0) View.VISIBLE else View.GONE

            inPickLayout.visibility = if (index > 0) View.VISIBLE else View.GONE
            nameTextView.text = route.departStationName
            outPickTextView.text = route.arrivalStationName
            // Only dateTextView is null-checked before its text is set; the other views are
            // written directly.
            if (dateTextView != null) {
                dateTextView.text =
                    StrUtil.appendTo(route.departTimeYMDHM, " ", route.trainCode)
            }

            // Each color pair collapses to gray_2 for cancelled orders, so cancelled rows have a
            // single text color whatever the field.
            val textColor = if (isCancel) WidgetR.color.gray_2 else WidgetR.color.text_default
            val textColor2 = if (isCancel) WidgetR.color.gray_2 else WidgetR.color.gray_0
            val textColor3 = if (isCancel) WidgetR.color.gray_2 else WidgetR.color.text_21
            nameTextView?.apply {
                setTextColor(getColor(textColor))
            }
            outPickTextView?.apply {
                setTextColor(getColor(textColor))
            }
            currencyTextView?.apply {
                setTextColor(getColor(textColor))
            }
            priceTextView.apply {
                setTextColor(getColor(if (isCancel) WidgetR.color.gray_2 else WidgetR.color.text_default))
            }
            dateTextView?.apply {
                setTextColor(getColor(textColor2))
            }
            stateTextView?.apply {
                setTextColor(getColor(textColor3))
            }
            return view
        }
    }


}
