/*
 * Shows a paged list of enquiry orders with status tabs, pull-to-refresh, load-more and a per-row
 * cancel action, using a presenter for the data. A tab change, a refresh, a successful cancel or
 * any incoming message event resets the page to 1 and asks the presenter for the list; load-more
 * asks for the stored pageIndex instead. The presenter answers through getFlightOrderListSuccess
 * or getFlightOrderListFailed, which merge or keep the adapter data, settle the load-more state
 * and turn on the shared empty view. The inner adapter draws each order, with one inflated segment
 * view per trip and a creation-date row whose visibility depends on the previous row.
 */
package com.module.unit.melvelin.business.home.enquiry

import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.base.app.core.model.entity.enquiry.EnquiryOrderItemEntity
import com.base.app.core.model.entity.enquiry.EnquiryTripEntity
import com.base.app.core.third.router.SkipOrderCenter
import com.base.app.core.util.HsUtil
import com.base.app.core.widget.calendar.util.DateTools
import com.chad.library.adapter.base.LoadMoreAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.custom.util.ClickDelayUtils
import com.custom.util.ResUtils
import com.custom.util.StrUtil
import com.custom.util.ToastUtils
import com.custom.widget.empty.NullView
import com.lib.app.core.event.MessageEvent
import com.lib.app.core.tool.SPUtil
import com.module.unit.melvelin.R
import com.module.unit.melvelin.business.base.BaseOrderListNewActivity
import com.module.unit.melvelin.databinding.ActyIntlFlightEnquiryOrderListBinding
import com.module.unit.melvelin.mvp.contract.enquiry.EnquiryOrderListContract
import com.module.unit.melvelin.mvp.presenter.enquiry.EnquiryOrderListPresenter

import io.reactivex.rxjava3.core.Observable

class EnquiryOrderListActivity : BaseOrderListNewActivity<ActyIntlFlightEnquiryOrderListBinding, EnquiryOrderListPresenter>(R.layout.acty_intl_flight_enquiry_order_list), EnquiryOrderListContract.View {

    /**
     * Built lazily and set as the adapter's empty view; updateState is called after every success
     * or failure, so it reflects the latest result.
     */
    private val nullView: NullView by lazy {
        NullView(context).apply {
            setup(1, ResUtils.getStr(com.base.app.core.R.string.NoOrderEnquiry))
        }
    }

    /**
     * First access also gives the RecyclerView its layout manager and this adapter, so the list is
     * wired whenever something first touches orderItemAdapter. isUseEmpty starts false so the
     * empty view stays hidden until a response arrives.
     */
    private val orderItemAdapter: FlightOrderItemAdapter by lazy {
        FlightOrderItemAdapter(ArrayList()).apply {
            setEmptyView(nullView)
            loadMoreModule.setOnLoadMoreListener(this@EnquiryOrderListActivity)
            isUseEmpty = false
            // Fast repeated taps are dropped, and a position with no item ends the handler through
            // the nullable cast, so a stale position cannot open details or cancel.
            setOnItemChildClickListener { adapter, view, position ->
                if (ClickDelayUtils.isFastDoubleClick()) return@setOnItemChildClickListener

                val item = adapter.getItem(position) as EnquiryOrderItemEntity? ?: return@setOnItemChildClickListener
                when (view.id) {
                    R.id.ll_container -> {
                        SkipOrderCenter.HSU.toOrderDetails(getBusinessType(), item.serialNo)
                    }

                    R.id.tv_cancel -> mPresenter.cancelOrder(item.serialNo) //取消订单
                }
            }

            val linearLayoutManager = LinearLayoutManager(context)
            binding.rvFlightOrder.layoutManager = linearLayoutManager
            binding.rvFlightOrder.adapter = this
        }
    }

    /**
     * This value is passed to SkipOrderCenter when opening an order's details.
     */
    override fun getBusinessType(): Int = -13

    override fun createBinding(): ActyIntlFlightEnquiryOrderListBinding {
        return ActyIntlFlightEnquiryOrderListBinding.inflate(layoutInflater)
    }

    override fun createPresenter(): EnquiryOrderListPresenter {
        return EnquiryOrderListPresenter()
    }

    override fun initEvent() {
        super.initEvent()

        // Reselecting the current tab does nothing; a new tab clears the rows and hides the empty
        // view first, so the old tab's orders do not show while the new list loads.
        binding.tlTabs.setTabSelected { tab ->
            val index = tab.position
            if (index != orderStateType) {
                orderStateType = index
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

    /**
     * The spinner is stopped at once, not when data arrives, and isLoadMore is false, so the
     * response replaces the list instead of appending to it.
     */
    override fun onRefresh() {
        super.onRefresh()

        binding.refreshLayout.isRefreshing = false
        pageIndex = 1
        mPresenter.getFlightOrderList(orderStateType, pageIndex, getOrderFilter(), false)
    }

    override fun onLoadMore() {
        super.onLoadMore()

        // Requests the page stored in pageIndex, which the success callback overwrites with the
        // value the presenter returns; true makes the response append.
        mPresenter.getFlightOrderList(orderStateType, pageIndex, getOrderFilter(), true)
    }

    /**
     * Example of a merge: 20 rows shown and 20 returned with 2 ids already present gives 38 rows,
     * because the concatenated list is filtered by id before being set.
     */
    override fun getFlightOrderListSuccess(orders: MutableList<EnquiryOrderItemEntity>, pageIndex: Int, isLoadMore: Boolean) {
        val result = orders ?: ArrayList()

        // The page number comes from the presenter, so the next onLoadMore uses whatever page it
        // reports.
        this.pageIndex = pageIndex
        val showList = ArrayList<EnquiryOrderItemEntity>()

        if (isLoadMore) {
            showList.addAll(orderItemAdapter.data)
            orderItemAdapter.loadMoreModule.loadMoreComplete()
        }

        showList.addAll(result)
        // distinct keeps the first entity seen for each id, so rows already on screen win over
        // duplicates in the new page; without a scheduler the subscription runs before the next
        // statement.
        addSubscribe(Observable.fromIterable(showList).distinct { entity -> entity.id }.toList().subscribe { data ->
            orderItemAdapter.setNewData(data)
        })

        // A page shorter than 20 is taken as the last one, e.g. 12 results end paging; exactly 20
        // leaves load-more on, and a later empty page then ends it.
        if (result.size < 20) {
            orderItemAdapter.loadMoreModule.loadMoreEnd()
        }

        // Only now may the empty view appear, so an empty result shows the no-order message rather
        // than a blank list during loading.
        orderItemAdapter.isUseEmpty = true
        nullView.updateState()
    }

    /**
     * The current rows are kept and redrawn; load-more is marked failed only when paging, so a
     * failed refresh leaves the paging state as it was.
     */
    override fun getFlightOrderListFailed(isLoadMore: Boolean) {
        orderItemAdapter.isUseEmpty = true
        orderItemAdapter.notifyDataSetChanged()
        nullView.updateState()

        if (isLoadMore) {
            orderItemAdapter.loadMoreModule.loadMoreFail()
        }
    }

    /**
     * A successful cancel reloads from page 1 so the cancelled order's new state and buttons are
     * shown.
     */
    override fun cancelOrderSuccess(isSuccess: Boolean) {
        if (isSuccess) {
            onRefresh()
            ToastUtils.showShort(com.base.app.core.R.string.OrderCancelled)
        } else {
            ToastUtils.showShort(com.base.app.core.R.string.OrderCancelFailed)
        }
    }

    /**
     * Every message event reloads the first page, whatever its content.
     */
    override fun onEventMessage(event: MessageEvent?) {
        super.onEventMessage(event)

        onRefresh()
    }

    override fun isEventBusEnable(): Boolean {
        return true
    }

    /**
     * Declared inner so it can use the activity's context, getColor and the same item types.
     */
    private inner class FlightOrderItemAdapter(data: MutableList<EnquiryOrderItemEntity>) : LoadMoreAdapter<EnquiryOrderItemEntity, BaseViewHolder>(R.layout.u_adapter_order_intl_flight_enquiry_item, data) {

        init {
            // Registers the views whose taps reach the activity's child-click listener.
            addChildClickViewIds(R.id.ll_container, R.id.tv_cancel, R.id.tv_pay)
        }

        override fun convert(holder: BaseViewHolder, item: EnquiryOrderItemEntity) {
            // Status 5 counts as cancelled: the row and its segments switch to gray_2 text, the
            // cancel icon and the cancel background.
            val isCancel = item.status == 5
            val textColor = if (isCancel) com.custom.widget.R.color.gray_2 else com.custom.widget.R.color.text_default

            holder.setImageResource(R.id.iv_intl_flight_logo, if (isCancel) com.base.app.core.R.mipmap.order_intlplane_cancel else com.base.app.core.R.mipmap.order_intlplane)
                .setTextColor(R.id.tv_order_number, getColor(textColor)).setTextColor(R.id.tv_state, getColor(textColor))
                .setTextColor(R.id.tv_date, getColor(textColor))
                .setTextColor(R.id.tv_passenger_name, getColor(textColor))
                .setTextColor(R.id.tv_booker_name, getColor(textColor))
                .setBackgroundResource(R.id.ll_bg_passenger, if (isCancel) com.base.app.core.R.drawable.bg_order_cancel else com.base.app.core.R.drawable.bg_order_flight)
                .setText(R.id.tv_order_number, item.serialNo).setText(R.id.tv_date, DateTools.convertForStr(item.createTime, "yyyy-MM-dd HH:mm"))
                .setText(R.id.tv_book_date, ResUtils.subColon(com.base.app.core.R.string.CreationDate, HsUtil.getBookDateStr(item.createTime)))
                .setText(R.id.tv_passenger_name, ResUtils.subAppend(com.base.app.core.R.string.PassengerFlight, item.passengersStr))
                .setGone(R.id.tv_passenger_name, StrUtil.isNotEmpty(item.passengersStr))
                .setText(R.id.tv_booker_name, ResUtils.subAppend(com.base.app.core.R.string.Applicant, item.bookingUserName))
                .setGone(R.id.tv_booker_name, StrUtil.isNotEmpty(item.bookingUserName))
                .setGone(R.id.tv_personal_tag, item.travelType == 1)

                .setGone(R.id.ll_operation_container, item.isCancelBtn) //没有操作按钮则不显示
                .setGone(R.id.tv_cancel, item.isCancelBtn)

            // Segment views are built in code, one per trip, into this container.
            val llSegment = holder.getView<LinearLayout>(R.id.ll_segment_container)
            // Holders are recycled, so old segments must be cleared or they would pile up across
            // binds.
            llSegment.removeAllViews()
            if (item.trips != null && item.trips.size > 0) {
                for (baseIndex in item.trips.indices) {
                    llSegment.addView(bulidSegmentView(baseIndex, item, item.trips[baseIndex], isCancel))
                }
            }

            // layoutPosition counts header rows, so subtracting them gives the index into the data
            // list for the previous-item lookup.
            val position = holder.layoutPosition - headerLayoutCount
            val beforeItem = if (position > 0) getItem(position - 1) else null
            // The first row, a missing previous item, or a creation date different from the
            // previous row's (by HsUtil.isBookDateSame) each decide the date row's visibility,
            // grouping orders by day.
            holder.setGone(R.id.ll_book_date, position == 0 || beforeItem == null || !HsUtil.isBookDateSame(item.createTime, beforeItem.createTime))
        }

        /**
         * 构建航段视图
         *
         * @param isCancel 是否是取消状态的订单
         */
        private fun bulidSegmentView(baseIndex: Int, orderItemEntity: EnquiryOrderItemEntity, segment: EnquiryTripEntity, isCancel: Boolean): View {
            // Inflated with a null parent, so the root's layout_ attributes in the XML are not
            // applied when it is added to the container.
            val segmentView = LayoutInflater.from(context).inflate(R.layout.u_view_intl_flight_segment_item, null)

            val llMiddlesggLine = segmentView.findViewById<LinearLayout>(R.id.ll_middle_line) //中间线
            val tvDepartCity = segmentView.findViewById<TextView>(R.id.tv_depart_city)
            val tvArriveCity = segmentView.findViewById<TextView>(R.id.tv_arrive_city)
            val ivAir = segmentView.findViewById<ImageView>(R.id.iv_air) //是否显示飞机icon
            val tvFlightInfo = segmentView.findViewById<TextView>(R.id.tv_flight_info) //航班信息

            val tvDepartTimeTitle = segmentView.findViewById<TextView>(R.id.tv_depart_time_title) //时间标题
            val tvDepartTimeValue = segmentView.findViewById<TextView>(R.id.tv_depart_time_value) //时间值
            val llTotalPrice = segmentView.findViewById<LinearLayout>(R.id.ll_total_price) //价格布局
            val tvCurrency = segmentView.findViewById<TextView>(R.id.tv_currency) //货币
            val tvTotalPrice = segmentView.findViewById<TextView>(R.id.tv_total_price) //最小值/合计费用
            val tvState = segmentView.findViewById<TextView>(R.id.tv_state) //机票状态

            // The price block is hidden and left empty here; the currency symbol is still filled
            // from SPUtil.
            llTotalPrice.visibility = View.GONE
            tvCurrency.text = SPUtil.getCurrencySymbol() //币种
            tvTotalPrice.text = "" //总价
            tvState.text = orderItemEntity.statusDesc //状态
            // The order status appears only on the first segment, and the middle line only on
            // later segments, separating consecutive trips.
            tvState.visibility = if (baseIndex == 0) View.VISIBLE else View.GONE
            llMiddlesggLine.visibility = if (baseIndex > 0) View.VISIBLE else View.GONE //显示中间线

            tvDepartCity.text = segment.departCity //出发地
            tvArriveCity.text = segment.arriveCity //目的地

            // The plane icon and flight info are hidden for every segment.
            ivAir.visibility = View.GONE //不用飞机图标
            tvFlightInfo?.visibility = View.GONE //航班号

            tvDepartTimeValue?.text = segment.departDate

            // Three colour roles are used here; for a cancelled order all of them become gray_2.
            val blackTextColor = if (isCancel) com.custom.widget.R.color.gray_2 else com.custom.widget.R.color.text_default //默认黑色文字颜色
            val grayTextColor = if (isCancel) com.custom.widget.R.color.gray_2 else com.custom.widget.R.color.gray_0
            val stateColor = if (isCancel) com.custom.widget.R.color.gray_2 else com.custom.widget.R.color.text_21
            tvDepartCity?.setTextColor(getColor(blackTextColor))
            tvArriveCity?.setTextColor(getColor(blackTextColor))
            tvCurrency?.setTextColor(getColor(blackTextColor))
            tvTotalPrice?.setTextColor(getColor(blackTextColor))

            tvDepartTimeTitle?.setTextColor(getColor(grayTextColor))
            tvDepartTimeValue?.setTextColor(getColor(blackTextColor))
            tvFlightInfo?.setTextColor(getColor(grayTextColor))
            tvState?.setTextColor(getColor(stateColor)) //订单状态

            return segmentView
        }
    }
}
