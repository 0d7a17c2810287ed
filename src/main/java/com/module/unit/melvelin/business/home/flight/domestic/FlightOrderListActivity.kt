/*
 * Shows the domestic flight order list: a swipe-refreshable, tab-filtered, paged RecyclerView of
 * orders whose data is requested from FlightOrderListPresenter and delivered back through the
 * FlightOrderListContract.View callbacks. Refresh, tab changes and event-bus messages all restart
 * at page 1 and replace the list. Load-more asks for the page index stored by the last success
 * callback and appends to the rows already shown. Results are merged, de-duplicated by order id
 * and pushed into the adapter, and a short page ends paging. The inner adapter binds each order,
 * builds one sub-view per flight segment and routes row taps to details, cancel or pay.
 */
package com.module.unit.melvelin.business.home.flight.domestic

import android.annotation.SuppressLint
import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.base.app.core.model.entity.flight.domestic.FlightOrderItemEntity
import com.base.app.core.model.entity.flight.domestic.FlightOrderItemEntity.DomesticSegmentEntity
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
import com.lib.app.core.tool.glide.XGlide
import com.lib.app.core.widget.HsAlertDialog
import com.module.unit.melvelin.R
import com.module.unit.melvelin.business.base.BaseOrderListNewActivity
import com.module.unit.melvelin.databinding.ActyFlightOrderListBinding
import com.module.unit.melvelin.mvp.contract.flight.domestic.FlightOrderListContract
import com.module.unit.melvelin.mvp.presenter.flight.domestic.FlightOrderListPresenter
import io.reactivex.rxjava3.core.Observable
import com.base.app.core.R as CoreR
import com.custom.widget.R as CustomR

/**
 * 功能：国内机票订单列表
 */
@SuppressLint("NonConstantResourceId", "NotifyDataSetChanged")
class FlightOrderListActivity :
    BaseOrderListNewActivity<ActyFlightOrderListBinding, FlightOrderListPresenter>(R.layout.acty_flight_order_list),
    FlightOrderListContract.View {

    /**
     * Created lazily and attached as the adapter's empty view; updateState is called after every
     * success or failure so it reflects the latest load outcome.
     */
    private val nullView: NullView by lazy {
        NullView(context).apply {
            setup(1)
        }
    }

    /**
     * The second apply block attaches the adapter and a vertical layout manager to the
     * RecyclerView, so the list is only wired up the first time something touches
     * orderItemAdapter. The empty view starts disabled so the placeholder does not show before the
     * first response.
     */
    private val orderItemAdapter: FlightOrderItemAdapter by lazy {
        FlightOrderItemAdapter(ArrayList()).apply {
            setEmptyView(nullView)
            loadMoreModule.setOnLoadMoreListener(this@FlightOrderListActivity)
            isUseEmpty = false
            // Rapid repeated taps are dropped, and getItem returning null for a stale position
            // skips the action.
            setOnItemChildClickListener { adapter, view, position ->
                if (ClickDelayUtils.isFastDoubleClick()) {
                    return@setOnItemChildClickListener
                }
                getItem(position)?.run {
                    when (view.id) {
                        R.id.ll_container -> {//订单详情
                            // Refund orders open details with type 12 and all others with type 1,
                            // always passing the order id.
                            val orderType: Int =
                                if (isRefund)
                                    12
                                else
                                    1
                            SkipOrderCenter.HSU.toOrderDetails(orderType, id)
                        }

                        R.id.tv_cancel -> {//取消订单
                            // A confirmation dialog comes first, and the presenter only cancels
                            // after the user agrees; the result comes back through
                            // cancelOrderSuccess.
                            HsAlertDialog(
                                this@FlightOrderListActivity.context as Activity,
                                CoreR.string.AreYouSureToCancelTheOrder
                            ).setListener {
                                mPresenter.cancelOrder(ticketSourceType, id)
                            }.build()
                        }

                        R.id.tv_pay -> {//去支付
                            // Change orders are paid with type 13 and all others with type 1.
                            val orderType: Int =
                                if (isChange)
                                    13
                                else
                                    1
                            ARouterCenter.APP.toUnitSDKPay(orderType, id)

                        }
                    }
                }
            }
        }.apply {
            binding.rvFlightOrder.layoutManager = LinearLayoutManager(this@FlightOrderListActivity.context)
            binding.rvFlightOrder.adapter = this
        }
    }

    override fun createBinding(): ActyFlightOrderListBinding {
        return ActyFlightOrderListBinding.inflate(layoutInflater)
    }

    override fun createPresenter(): FlightOrderListPresenter {
        return FlightOrderListPresenter()
    }

    /**
     * Fixed business type handed to the base order list class for this screen.
     */
    override fun getBusinessType(): Int {
        return 1
    }

    override fun initEvent() {
        super.initEvent()
        // This activity is the refresh listener, so a swipe calls onRefresh below.
        binding.refreshLayout.setOnRefreshListener(this)
        binding.refreshLayout.setColorSchemeResources(CustomR.color.red_0)
        binding.refreshLayout.setProgressBackgroundColorSchemeResource(CustomR.color.white)
        binding.refreshLayout.setSize(SwipeRefreshLayout.DEFAULT)
        binding.tlTabs.setTabSelected {
            // Re-selecting the current tab is ignored to avoid a duplicate request. Clearing rows
            // and disabling the empty view before refreshing keeps the old tab's orders and the
            // empty placeholder from showing while the new tab loads.
            if (it.position != orderStateType) {
                orderStateType = it.position
                orderItemAdapter.apply {
                    isUseEmpty = false
                    setNewData(ArrayList())
                }
                onRefresh()
            }
        }
    }

    override fun onRefresh() {
        super.onRefresh()
        // The spinner is hidden at once rather than when the response arrives, and the final false
        // marks the request as a replace, not an append.
        binding.refreshLayout.isRefreshing = false
        pageIndex = 1
        mPresenter.getFlightOrderList(orderStateType, pageIndex, getOrderFilter(), false)
    }

    override fun onLoadMore() {
        super.onLoadMore()
        // Reuses the pageIndex stored by the last getFlightOrderListSuccess, so whatever page
        // number the presenter reported decides which page is fetched next.
        mPresenter.getFlightOrderList(orderStateType, pageIndex, getOrderFilter(), true)
    }

    /**
     * Merges the new page with the current rows when loading more, or uses it alone on a refresh,
     * then updates paging and empty-view state.
     */
    override fun getFlightOrderListSuccess(
        orders: MutableList<FlightOrderItemEntity>,
        pageIndex: Int,
        isLoadMore: Boolean
    ) {
        val list = orders ?: ArrayList()
        this.pageIndex = pageIndex
        val tempList = ArrayList<FlightOrderItemEntity>()
        // On load-more the existing rows go first so the new page is appended after them, and
        // loadMoreComplete clears the loading footer.
        if (isLoadMore) {
            tempList.addAll(orderItemAdapter.data)
            orderItemAdapter.loadMoreModule.loadMoreComplete()
        }
        tempList.addAll(list)
        // Without a scheduler, fromIterable runs synchronously on subscribe, so the adapter holds
        // the merged data before the paging checks below. distinct keeps the first row per id:
        // existing [A, B] plus page [B, C] gives [A, B, C].
        addSubscribe(Observable.fromIterable(tempList)
            .distinct { it.id }
            .toList()
            .subscribe { data ->
                orderItemAdapter.setNewData(data)
            })
        // A page of fewer than 20 orders is taken as the last one. A page of 20 keeps load-more
        // active, while a page of 7, or an empty page, ends it.
        if (list.size < 20) {
            orderItemAdapter.loadMoreModule.loadMoreEnd()
        }
        // The empty view is enabled only once a response has arrived, so an empty result now shows
        // the placeholder.
        orderItemAdapter.isUseEmpty = true
        nullView.updateState()
    }

    override fun getFlightOrderListFailed(isLoadMore: Boolean) {
        // Enables the empty view and redraws the list so the placeholder can appear when there are
        // no rows, then marks load-more as failed.
        orderItemAdapter.isUseEmpty = true
        orderItemAdapter.notifyDataSetChanged()
        orderItemAdapter.loadMoreModule.loadMoreFail()
        nullView.updateState()
    }

    override fun cancelOrderSuccess(isSuccess: Boolean) {
        if (isSuccess) {
            // After a successful cancel the list is reloaded from page 1 so the order shows its
            // new status.
            onRefresh()
            ToastUtils.showShort(CoreR.string.OrderCancelled)
        } else {
            ToastUtils.showShort(CoreR.string.OrderCancelFailed)
        }
    }

    override fun onEventMessage(event: MessageEvent?) {
        super.onEventMessage(event)
        // Any event-bus message reloads the list whatever its content; delivery depends on
        // isEventBusEnable returning true.
        onRefresh()
    }

    override fun isEventBusEnable(): Boolean {
        return true
    }

    /**
     * Inner class so it can use the activity's getColor and context when binding rows.
     */
    inner class FlightOrderItemAdapter constructor(data: MutableList<FlightOrderItemEntity>) :
        LoadMoreAdapter<FlightOrderItemEntity, BaseViewHolder>(R.layout.u_adapter_order_flight_item, data) {
        init {
            // Only these views are routed to the item-child click listener set in
            // orderItemAdapter.
            addChildClickViewIds(
                R.id.ll_container,
                R.id.tv_cancel,
                R.id.tv_pay
            )
        }

        @SuppressLint("SetTextI18n")
        override fun convert(holder: BaseViewHolder, item: FlightOrderItemEntity) {
            // orderStatus 6 or 7 switches the row to the grey cancelled style. ticketSourceType 8
            // sets the change tag and 99 sets the refund tag. A null travelType or
            // ticketSourceType becomes 0, which matches none of these checks.
            val pageBtnInfo = item.pageBtnInfo
            val travelType = item.travelType ?: 0
            val ticketSourceType = item.ticketSourceType ?: 0
            val isCancel = item.orderStatus == 6 || item.orderStatus == 7
            val isChange = ticketSourceType == 8
            val isRefund = ticketSourceType == 99

            val textColor = if (isCancel) CustomR.color.gray_2 else CustomR.color.text_default
            val defaultIcon = if (isCancel) CoreR.mipmap.order_plane_cancel else CoreR.mipmap.order_plane
            val defaultBgItem = if (isCancel) CoreR.drawable.bg_order_cancel else CoreR.drawable.bg_order_flight
            val defaultColorRefund = if (isCancel) CustomR.color.white else CustomR.color.blue_22
            val defaultBgRefund = if (isCancel) CoreR.drawable.bg_tag_gray else CoreR.drawable.bg_blue_8_r_2
            val defaultColorChange = if (isCancel) CustomR.color.white else CustomR.color.orange_15
            val defaultBgChange = if (isCancel) CoreR.drawable.bg_tag_gray else CoreR.drawable.bg_orange_8_r_2

            holder.setImageResource(R.id.iv_flight_logo, defaultIcon)
                .setTextColor(R.id.tv_order_number, getColor(textColor))
                .setTextColor(R.id.tv_date, getColor(textColor))
                .setTextColor(R.id.tv_passenger_name, getColor(textColor))
                .setTextColor(R.id.tv_booker_name, getColor(textColor))
                .setBackgroundResource(R.id.ll_bg_passenger, defaultBgItem)
                .setTextColor(R.id.tv_change, getColor(defaultColorChange))
                .setBackgroundResource(R.id.tv_change, defaultBgChange)
                .setTextColor(R.id.tv_refund, getColor(defaultColorRefund))
                .setBackgroundResource(R.id.tv_refund, defaultBgRefund)
                .setText(R.id.tv_order_number, item.travelId)
                .setText(R.id.tv_date, DateTools.convertForStr(item.orderDate, "yyyy-MM-dd HH:mm"))
                .setText(R.id.tv_book_date, ResUtils.subColon(CoreR.string.OrderDate, HsUtil.getBookDateStr(item.orderDate)))
                .setText(
                    R.id.tv_passenger_name,
                    ResUtils.subAppend(CoreR.string.PassengerFlight, item.passengerNames)
                ).setGone(R.id.tv_passenger_name, StrUtil.isNotEmpty(item.passengerNames))
                .setText(
                    R.id.tv_booker_name,
                    ResUtils.subAppend(if (isRefund) CoreR.string.ApplicantForRefund else CoreR.string.Booker, item.bookerName)
                ).setGone(R.id.tv_booker_name, StrUtil.isNotEmpty(item.bookerName))
                .setGone(R.id.tv_personal_tag, travelType == 1)

            // The operation bar and the cancel and pay buttons are driven by the server-provided
            // pageBtnInfo; a null pageBtnInfo makes every check false.
            holder.setGone(
                R.id.ll_operation_container, pageBtnInfo?.isOperation(1) == true
            ).setGone(R.id.tv_cancel, pageBtnInfo?.isAllowCancel == true)
                .setGone(R.id.tv_pay, pageBtnInfo?.isAllowPay == true)

            holder.setGone(R.id.tv_change, isChange)
                .setGone(R.id.tv_refund, isRefund)

            val llList: LinearLayout = holder.getView(R.id.ll_segment_container)
            // Rows are recycled, so old segment views must be removed first or a reused row would
            // also show the previous order's segments.
            llList.removeAllViews()
            if (item.segments != null && item.segments.size > 0) {
                var index = 0
                item.segments.forEach { segment ->
                    llList.addView(
                        bulidSegmentView(
                            index,
                            item,
                            segment,
                            isCancel
                        )
                    )
                    index++
                }
            }
            // Subtracting the header count turns the layout position into a data index. The date
            // header's visibility is keyed on isNewBookDate, which is true for the first row or
            // when the booking date differs from the previous row's. For example, two orders
            // booked the same day at indexes 3 and 4 give true for 3 and false for 4.
            val currentPosition = holder.layoutPosition - headerLayoutCount
            val previousItem: FlightOrderItemEntity? =
                if (currentPosition > 0) getItem(currentPosition - 1) else null
            val isNewBookDate =
                currentPosition == 0 || previousItem == null || !HsUtil.isBookDateSame(
                    item.orderDate,
                    previousItem.orderDate
                )
            holder.setGone(R.id.ll_book_date, isNewBookDate)
        }

        /**
         * 行程的 segment item
         *
         * @param index 行程中的位置
         */
        @SuppressLint("SetTextI18n")
        private fun bulidSegmentView(
            index: Int,
            item: FlightOrderItemEntity,
            segment: DomesticSegmentEntity,
            isCancel: Boolean
        ): View {
            // Price is shown for ordinary tickets, and for change (8) or refund (99) tickets only
            // when orderStatus is 5. Source 99 with status 3 gives no price, while 99 with status
            // 5 shows it.
            val hasPrice = (item.ticketSourceType != 8 && item.ticketSourceType != 99) || item.orderStatus == 5
            // Inflated with no parent, so the XML root's layout params are ignored and addView
            // applies the LinearLayout defaults.
            val v: View = LayoutInflater.from(context).inflate(R.layout.u_view_flight_segment_item, null)
            val llMiddleLine: LinearLayout = v.findViewById(R.id.ll_middle_line)
            val tvDepartCity: TextView = v.findViewById(R.id.tv_depart_city)
            val tvArriveCity: TextView = v.findViewById(R.id.tv_arrive_city)
            val ivAir: ImageView = v.findViewById(R.id.iv_air)
            val tvFlightInfo: TextView = v.findViewById(R.id.tv_flight_info)
            val tvDepartTimeTitle: TextView = v.findViewById(R.id.tv_depart_time_title)
            val tvDepartTimeValue: TextView = v.findViewById(R.id.tv_depart_time_value)
            val llTotalPrice: LinearLayout = v.findViewById(R.id.ll_total_price)
            val tvCurrency: TextView = v.findViewById(R.id.tv_currency)
            val tvTotalPrice: TextView = v.findViewById(R.id.tv_total_price)
            val tvState: TextView = v.findViewById(R.id.tv_state)
            // Only the first segment carries the price and status, and the middle divider appears
            // only above the second and later segments.
            llTotalPrice.visibility = if (index == 0 && hasPrice) View.VISIBLE else View.GONE
            tvCurrency.text = SPUtil.getCurrencySymbol()
            tvTotalPrice.text = StrUtil.doubleToStr(item.totalPrice)
            tvState.text = item.displayStatusName
            tvState.visibility = if (index == 0) View.VISIBLE else View.GONE
            llMiddleLine.visibility = if (index > 0) View.VISIBLE else View.GONE
            tvDepartCity.text = segment.departureCity
            tvArriveCity.text = segment.arrivalCity
            XGlide.getDefault().with(context).show(ivAir, segment.airLineLogoUrl)
            // The " | " separator is added only when the airline text is non-empty, so a missing
            // airline leaves just the flight number.
            tvFlightInfo?.text =
                StrUtil.appendTo(segment.airLine, if (StrUtil.isNotEmpty(segment.airLine)) " | " else "", segment.flight)
            tvDepartTimeValue?.text = segment.departTimeYMDHM

            // Cancelled orders grey out every text in the segment, otherwise each text keeps its
            // own colour.
            val textColor = if (isCancel) CustomR.color.gray_2 else CustomR.color.text_default
            val subTextColor = if (isCancel) CustomR.color.gray_2 else CustomR.color.gray_0
            val titleColor = if (isCancel) CustomR.color.gray_2 else CustomR.color.text_21
            tvDepartCity?.setTextColor(getColor(textColor))
            tvArriveCity?.setTextColor(getColor(textColor))
            tvCurrency?.setTextColor(getColor(textColor))
            tvTotalPrice?.setTextColor(getColor(textColor))
            tvDepartTimeTitle?.setTextColor(getColor(subTextColor))
            tvDepartTimeValue?.setTextColor(getColor(textColor))
            tvFlightInfo?.setTextColor(getColor(subTextColor))
            tvState?.setTextColor(getColor(titleColor))
            return v
        }
    }
}
