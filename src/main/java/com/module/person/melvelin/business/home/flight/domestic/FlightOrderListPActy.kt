/*
 * Shows the current user's domestic flight orders as a paged list filtered by tab, and lets each
 * row open details, cancel, or pay. Tab changes, pull-to-refresh, cancel results and any received
 * event all call onRefresh, which asks the presenter for page 1. Scrolling to the end calls
 * onLoadMore with the stored pageIndex. The presenter answers through getFlightOrderListSuccess or
 * getFlightOrderListFailed, which merge or replace the adapter data and drive its load-more state.
 * orderStateType, pageIndex and orderFilter come from BaseOrderListPActy and are shared between
 * the request and callback paths.
 */
package com.module.person.melvelin.business.home.flight.domestic

import com.alibaba.android.arouter.facade.annotation.Route
import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.base.app.core.model.entity.flight.domestic.FlightOrderItemEntity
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
import com.lib.app.core.tool.glide.XGlide
import com.lib.app.core.widget.HsAlertDialog
import com.module.person.melvelin.R
import com.module.person.melvelin.business.base.BaseOrderListPActy
import com.module.person.melvelin.databinding.PActyFlightOrderListBinding
import com.module.person.melvelin.mvp.contract.flight.domestic.FlightOrderListContract
import com.module.person.melvelin.mvp.presenter.flight.domestic.FlightOrderListPresenter
import com.module.person.melvelin.util.view.FlightViewTools
import com.module.person.melvelin.util.view.PersonViewBuild
import com.base.app.core.R as BaseR
import com.custom.widget.R as CR

//机票订单列表
@Route(path = "/person/flight/order/list")
class FlightOrderListPActy : BaseOrderListPActy<PActyFlightOrderListBinding, FlightOrderListPresenter>(
    R.layout.p_acty_flight_order_list), FlightOrderListContract.View {
    /**
     * The adapter is built on first read, and that first read is also what gives the RecyclerView
     * its layout manager and adapter, so the list stays unattached until some code touches this
     * property. The activity itself is the load-more listener, which routes to onLoadMore below.
     */
    private val orderItemAdapter by lazy { FlightOrderItemAdapter(ArrayList()).apply {
        val empty = PersonViewBuild.buildEmpltyView(this@FlightOrderListPActy.context, ResUtils.getStr(BaseR.string.NoOrder))
        setEmptyView(empty)
        loadMoreModule.setOnLoadMoreListener(this@FlightOrderListPActy)
        // The empty view starts disabled so it cannot show before any response; both callbacks
        // turn it on once a result or failure arrives.
        isUseEmpty = false
        // Only the three ids registered in the adapter's init block reach this listener; a
        // position whose item is not a FlightOrderItemEntity is ignored.
        setOnItemChildClickListener { adapter, v, position ->
            // 防止重复点击
            if (ClickDelayUtils.isFastDoubleClick()) return@setOnItemChildClickListener
            val item = adapter.getItem(position) as? FlightOrderItemEntity? ?: return@setOnItemChildClickListener
            when (v.id) {
                R.id.ll_container -> { //详情
                    // The first argument is chosen from isRefund, 12 for refund orders and 1
                    // otherwise, and is passed together with the order id.
                    HsOrderCenter.HSP.toOrderDetails(if (item.isRefund) 12 else 1, item.id)
                }
                R.id.tv_cancel -> { //取消
                    // Nothing is sent until the user confirms; the outcome comes back through
                    // cancelOrderSuccess, which refreshes the list on success.
                    HsAlertDialog(this@FlightOrderListPActy.context as Activity, BaseR.string.AreYouSureToCancelTheOrder)
                        .setListener {
                            mPresenter.cancelOrder(item.ticketSourceType, item.id)
                        }
                        .build()
                }
                R.id.tv_pay-> { //付款
                    // Passes 13 when isChange is set and 1 otherwise, along with the order id.
                    ARouterCenter.APP.toUnitSDKPay(if (item.isChange) 13 else 1, item.id)
                }
                else -> {
                }
            }
        }
        binding.rvFlightOrder.layoutManager = LinearLayoutManager(this@FlightOrderListPActy.context)
        binding.rvFlightOrder.adapter = this
    } }

    override fun createBinding(): PActyFlightOrderListBinding = PActyFlightOrderListBinding.inflate(layoutInflater)

    override fun createPresenter(): FlightOrderListPresenter = FlightOrderListPresenter()
    override fun getBusinessType(): Int = 1

    /**
     * Needed for onEventMessage to receive events; each event reloads the list.
     */
    override fun isEventBusEnable(): Boolean = true

    override fun initEvent() {
        super.initEvent()
        binding.apply {
            topBarContainer.setTitle(ResUtils.getStr(BaseR.string.DomesticTicketOrder))
            //刷新
            refreshLayout.setOnRefreshListener(this@FlightOrderListPActy)
            refreshLayout.setColorSchemeResources(CR.color.red_0)
            refreshLayout.setProgressBackgroundColorSchemeResource(CR.color.white)
            refreshLayout.setSize(SwipeRefreshLayout.DEFAULT) //刷新的圈圈大小
            //选项卡
            tlTabs.setTabSelected {
                // Reselecting the current tab does nothing; a new tab stores its index as
                // orderStateType, clears the rows with the empty view off so no empty page
                // flashes, and reloads from page 1.
                if (it.position != orderStateType) {
                    orderStateType = it.position
                    orderItemAdapter.isUseEmpty = false
                    orderItemAdapter.setNewData(ArrayList())
                    onRefresh()
                }
            }
        }
    }

    override fun onRefresh() {
        super.onRefresh()
        // The spinner is dismissed immediately rather than when the response arrives.
        binding.refreshLayout.isRefreshing = false
        // Resetting to 1 before the request means later load-more calls continue from the
        // pageIndex returned by this fresh response.
        pageIndex = 1
        mPresenter.getFlightOrderList(orderStateType, pageIndex, orderFilter, false)
    }

    override fun onLoadMore() {
        super.onLoadMore()
        // Uses pageIndex as last written by getFlightOrderListSuccess; this method does not
        // advance it itself.
        mPresenter.getFlightOrderList(orderStateType, pageIndex, orderFilter, true)
    }

    //机票订单列表-回调
    override fun getFlightOrderListSuccess(orders: List<FlightOrderItemEntity>?, pageIndex: Int, isLoadMore: Boolean) {
        val listData = orders ?: ArrayList()
        // The presenter's pageIndex replaces the stored one, so the next onLoadMore request uses
        // whatever the presenter returned here.
        this.pageIndex = pageIndex
        //依据isLoadMore 增减数据
        val data = ArrayList<FlightOrderItemEntity>()
        // For load-more the current rows are copied first so new orders append; for a refresh the
        // list starts empty and the new page replaces everything.
        if (isLoadMore) {
            data.addAll(orderItemAdapter.data)
            orderItemAdapter.loadMoreModule.loadMoreComplete()
        }
        // distinctBy keeps the first occurrence, so an existing row wins over a repeated id in the
        // new page. Example: 20 rows are loaded and 15 arrive, 2 of them with repeated ids, giving
        // 33 rows.
        data.addAll(listData) // 添加新机票订单列表
        // 按订单id去重
        orderItemAdapter.setNewData(data.distinctBy { it.id }.toMutableList())
        //是否结束加载更多
        if (listData.size < 20) {
            // A page with fewer than 20 orders, including an empty or null one, ends paging; in
            // the example above 15 < 20, so no further load-more is triggered.
            orderItemAdapter.loadMoreModule.loadMoreEnd()
        }
        orderItemAdapter.isUseEmpty = true
    }

    //机票订单列表-异常回调
    override fun getFlightOrderListFailed(isLoadMore: Boolean) {
        // Applies the same steps whether the failed request was a refresh or a load-more;
        // notifyDataSetChanged lets the now-enabled empty view appear if no rows exist.
        orderItemAdapter.isUseEmpty = true
        orderItemAdapter.notifyDataSetChanged()
        orderItemAdapter.loadMoreModule.loadMoreFail()
    }

    //取消订单-回调
    override fun cancelOrderSuccess(isSuccess: Boolean) {
        // A successful cancel reloads page 1 so the row shows its new state and buttons.
        if (isSuccess) {
            onRefresh()
            ToastUtils.showShort(BaseR.string.OrderCancelled)
        } else {
            ToastUtils.showShort(BaseR.string.OrderCancelFailed)
        }
    }

    override fun onEventMessage(event: MessageEvent?) {
        super.onEventMessage(event)
        //刷新
        onRefresh()
    }

    //订单列表适配器
    inner class FlightOrderItemAdapter(data: MutableList<FlightOrderItemEntity>) : LoadMoreAdapter<FlightOrderItemEntity, BaseViewHolder>(R.layout.p_adapter_order_flight_item, data) {
        init {
            // Registers the views whose clicks go to the child-click listener set on the adapter
            // above; clicks on other views in the row are not reported.
            addChildClickViewIds(R.id.ll_container, R.id.tv_cancel, R.id.tv_pay)
        }

        override fun convert(holder: BaseViewHolder, item: FlightOrderItemEntity) {
            val btnData = item.pageBtnInfo
            val ticketSourceType = item.ticketSourceType
            // orderStatus 6 or 7 switches the row and its segment views to gray colors and
            // backgrounds; every other status uses the normal ones.
            val isCanel = when(item.orderStatus) {
                6, 7 -> true
                else -> false
            }
            holder.setImageResource(R.id.iv_flight_logo,
                if (isCanel) BaseR.mipmap.order_plane_cancel
                else BaseR.mipmap.order_plane)
                .setTextColor(R.id.tv_order_number, getColor(if (isCanel) CR.color.gray_2 else CR.color.text_default))
                .setTextColor(R.id.tv_date, getColor(if (isCanel) CR.color.gray_2 else CR.color.text_default))
                .setTextColor(R.id.tv_passenger_name, getColor(if (isCanel) CR.color.gray_2 else CR.color.text_default))
                .setBackgroundResource(R.id.ll_bg_passenger,
                    if (isCanel) BaseR.drawable.bg_order_cancel
                    else BaseR.drawable.bg_order_flight)
                .setTextColor(R.id.tv_change,
                    getColor(if (isCanel) CR.color.white else CR.color.orange_15))
                .setBackgroundResource(R.id.tv_change,
                    if (isCanel) BaseR.drawable.bg_tag_gray
                    else BaseR.drawable.bg_orange_8_r_2)
                .setTextColor(R.id.tv_refund,
                    getColor(if (isCanel) CR.color.white else CR.color.blue_22))
                .setBackgroundResource(R.id.tv_refund,
                    if (isCanel) BaseR.drawable.bg_tag_gray
                    else BaseR.drawable.bg_blue_8_r_2)
                .setText(R.id.tv_order_number, item.travelId)
                .setText(R.id.tv_date, DateTools.convertForStr(item.orderDate, "yyyy-MM-dd HH:mm"))
                .setText(R.id.tv_book_date, ResUtils.subColon(BaseR.string.OrderDate, HsUtil.getBookDateStr(item.orderDate)))
                .setText(R.id.tv_passenger_name, ResUtils.subAppend(BaseR.string.PassengerFlight, item.passengerNames))
                .setGone(R.id.tv_passenger_name, StrUtil.isNotEmpty(item.passengerNames))
                .setGone(R.id.tv_personal_tag, false) //个人订单
                // 操作
                .setGone(R.id.ll_operation_container, btnData?.isOperation(1) ?: false)
                .setGone(R.id.tv_cancel, btnData?.isAllowCancel ?: false)
                .setGone(R.id.tv_pay, btnData?.isAllowPay ?: false)
                .setGone(R.id.tv_change, (ticketSourceType == 8))
                .setGone(R.id.tv_refund, (ticketSourceType == 99))

            // View holders are recycled, so segment views from a previous binding must be removed
            // before this order's segments are added; an empty or null segment list leaves the
            // container empty.
            val llSegmentContainer = holder.getView<LinearLayout>(R.id.ll_segment_container)
                .apply { removeAllViews() }
            //航段信息
            item.segments?.takeIf { it.size > 0 }?.forEachIndexed { index, segmentsBean ->
                llSegmentContainer.addView(bulidSegmentView(index, item, segmentsBean, isCanel))
            }
            //预定日期
            val position = holder.layoutPosition - headerLayoutCount
            // headerLayoutCount is subtracted so position indexes the data list rather than the
            // adapter.
            val preItem: FlightOrderItemEntity? = if (position > 0) getItem(position - 1) else null
            // isShowBookDate is true for the first row and whenever HsUtil.isBookDateSame says the
            // previous row's booking date differs; for example, with three orders on the same day
            // it is true only for the first.
            val isShowBookDate: Boolean = position == 0 || preItem == null || !HsUtil.isBookDateSame(item.orderDate, preItem.orderDate)
            holder.setGone(R.id.ll_book_date, isShowBookDate)
        }

        //调增航段信息-view
        private fun bulidSegmentView(segmentPosition: Int, item: FlightOrderItemEntity, data: FlightOrderItemEntity.DomesticSegmentEntity, isCancel: Boolean): View {
            val view = LayoutInflater.from(context).inflate(R.layout.p_view_flight_segment_item, null)
            //中间连接线
            val llMiddleLine = view.findViewById<LinearLayout>(R.id.ll_middle_line)
            //起飞地
            val tvDepartCity = view.findViewById<TextView>(R.id.tv_depart_city)
            //到达地
            val tvArriveCity = view.findViewById<TextView>(R.id.tv_arrive_city)
            //航空公司logo
            val ivAirLineLogo = view.findViewById<ImageView>(R.id.iv_air)
            //航空公司+航班号
            val tvFlightInfo = view.findViewById<TextView>(R.id.tv_flight_info)
            //起飞时间title
            val tvDepartTimeTitle = view.findViewById<TextView>(R.id.tv_depart_time_title)
            //起飞时间value
            val tvDepartTimeValue = view.findViewById<TextView>(R.id.tv_depart_time_value)
            //订单总价
            val llTotalPrice = view.findViewById<LinearLayout>(R.id.ll_total_price)
            //币种符号
            val tvCurrency = view.findViewById<TextView>(R.id.tv_currency)
            //订单总价value
            val tvTotalPrice = view.findViewById<TextView>(R.id.tv_total_price)
            //订单状态
            val tvStatus = view.findViewById<TextView>(R.id.tv_state)
            //线上值机容器
            val llOnlineCheckInView = view.findViewById<LinearLayout>(R.id.ll_online_check_in_view)


            // The price is hidden only when ticketSourceType is 8 or 99 and orderStatus is not 5.
            // For example, type 8 with status 5 shows it, type 99 with status 3 hides it, and type
            // 1 always shows it. Even then, only the first segment of an order shows it.
            val isShowPirce = !(((item.ticketSourceType == 8)
					|| (item.ticketSourceType == 99))
					&& item.orderStatus != 5)
            //订单总价容器
            llTotalPrice.visibility = if (segmentPosition == 0 && isShowPirce) View.VISIBLE else View.GONE
            tvCurrency.text = SPUtil.getCurrencySymbol()
            tvTotalPrice.text = StrUtil.doubleToStr(item.totalPrice)
            //状态
            tvStatus.text = item.displayStatusName
            // Status and total price appear once per order, on its first segment; later segments
            // show the middle connecting line instead.
            tvStatus.visibility = if(segmentPosition == 0) View.VISIBLE else View.GONE
            //航段航班号
            llMiddleLine.visibility = if (segmentPosition > 0) View.VISIBLE else View.GONE //中间线
            tvDepartCity.text = data.departureCity //起飞城市
            tvArriveCity.text = data.arrivalCity //到达城市
            val airLoader = XGlide.getDefault().with(context)
            airLoader.show(ivAirLineLogo, data.airLineLogoUrl) //航空公司logo
            // The " | " separator is added only when airLine is non-empty, so an order with just a
            // flight number shows the number alone.
            tvFlightInfo?.text = StrUtil.appendTo(data.airLine, if (StrUtil.isNotEmpty(data.airLine)) " | " else "", data.flight) //航空公司名称 + 航班号
            tvDepartTimeValue?.text = data.departTimeYMDHM //起飞时间
            // Gray replaces all three text colors when isCancel is set, matching the row styling
            // in convert.
            val tvColor = getColor(if (isCancel) CR.color.gray_2 else CR.color.text_default)
            val titleTvColor = getColor(if (isCancel) CR.color.gray_2 else CR.color.gray_0)
            val statusTvColor = getColor(if (isCancel) CR.color.gray_2 else CR.color.text_21)
            tvDepartCity?.setTextColor(tvColor)
            tvArriveCity?.setTextColor(tvColor)
            tvCurrency?.setTextColor(tvColor)
            tvTotalPrice?.setTextColor(tvColor)
            tvDepartTimeTitle?.setTextColor(titleTvColor)
            tvDepartTimeValue?.setTextColor(tvColor)
            tvFlightInfo?.setTextColor(titleTvColor)
            tvStatus?.setTextColor(statusTvColor)

            //线上值机
            llOnlineCheckInView.visibility = if (data.flightExtendInfo != null) View.VISIBLE else View.GONE
            // The check-in container is cleared on each build and refilled from flightExtendInfo;
            // it is visible only when that value is non-null.
            llOnlineCheckInView.removeAllViews()
            llOnlineCheckInView.addView(FlightViewTools.buildOrderExtendInfoView(context, data.flightExtendInfo))

            return view
        }
    }
}
