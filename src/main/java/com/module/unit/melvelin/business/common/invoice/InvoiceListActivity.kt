/*
 * Shows a paged list of invoice applications that can be narrowed by tab, application date and
 * order type. initData creates an empty filter, renders the filter bar and calls onRefresh, which
 * resets to page 1 and asks the presenter for data. The presenter replies through
 * getInvoiceListSuccess or getInvoiceListFailed, which merge or keep rows in the adapter and
 * switch on the empty placeholder. The shared `filter` field is re-rendered through refreshFilter
 * before every request, and any event-bus message triggers a full reload.
 */
package com.module.unit.melvelin.business.common.invoice

import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.alibaba.android.arouter.facade.annotation.Route
import com.base.app.core.R.drawable
import com.base.app.core.R.string
import com.base.app.core.model.entity.invoice.InvoiceItemEntity
import com.base.app.core.model.entity.order.InvoiceFilterEntity
import com.base.app.core.util.TravelUtils
import com.base.app.core.widget.picker.entity.SelectEntity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.LoadMoreAdapter
import com.chad.library.adapter.base.listener.OnLoadMoreListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.custom.util.ClickDebouncer
import com.custom.widget.empty.NullView
import com.custom.widget.R.color
import com.google.android.material.tabs.TabLayout
import com.lib.app.core.base.activity.BaseMvpActy
import com.module.unit.melvelin.R
import com.module.unit.melvelin.databinding.ActyInvoiceListBinding
import com.module.unit.melvelin.dialog.home.order.InvoiceFilterDialog
import com.module.unit.melvelin.mvp.presenter.invoice.InvoiceListPresenter
import app.util.ResourceHelper
import app.util.StringUtils
import calendar.CalendarController
import router.OrderNavigator
import event.EventMessage
import com.module.unit.melvelin.mvp.contract.invoice.InvoiceListContract
import java.util.Calendar

/**
 *
 * 用途描述: 发票申请列表
 *
 */
@Route(path = "/invoice/list")
class InvoiceListActivity : BaseMvpActy<ActyInvoiceListBinding, InvoiceListPresenter>(R.layout.acty_invoice_list),
    InvoiceListContract.View, SwipeRefreshLayout.OnRefreshListener, OnLoadMoreListener {

    /**
     * Created on first use inside createAdapter, so the adapter and its placeholder always share
     * this one view.
     */
    private val emptyView by lazy { createEmptyView() }
    private val tvBookDate by lazyView<TextView>(R.id.tv_book_date_screen)
    private val tvOrderScreen by lazyView<TextView>(R.id.tv_order_screen)
    /**
     * First access also sets the RecyclerView's layout manager and adapter, so it must not be
     * touched before the binding exists.
     */
    val invoiceAdapter by lazy { createAdapter() }
    private var filter: InvoiceFilterEntity? = null

    /**
     * onRefresh sets this to 1 and a successful response overwrites it with the page number the
     * presenter reports; onLoadMore sends the stored value unchanged.
     */
    private var pageIndex = 0
    /**
     * Tab position sent to the presenter with every request; compared in onTabChanged so
     * re-selecting the current tab does nothing.
     */
    private var selectedTab = 0

    override fun createBinding(): ActyInvoiceListBinding = ActyInvoiceListBinding.inflate(layoutInflater)

    override fun createPresenter(): InvoiceListPresenter = InvoiceListPresenter()

    override fun isEventBusEnable(): Boolean = true

    /**
     * The message content is not inspected: every event reloads page 1 with the current filter.
     */
    override fun onEventMessage(event: EventMessage?) {
        super.onEventMessage(event)
        onRefresh()
    }

    /**
     * Order matters: the filter must exist before the views render it and before the first request
     * reads it.
     */
    override fun initData() {
        filter = InvoiceFilterEntity()
        refreshFilter()
        onRefresh()
    }

    override fun initEvent() {
        super.initEvent()
        binding.refreshLayout.setOnRefreshListener(this)
        binding.refreshLayout.setColorSchemeResources(color.red_0)
        binding.refreshLayout.setProgressBackgroundColorSchemeResource(color.white)
        binding.refreshLayout.setSize(SwipeRefreshLayout.DEFAULT)

        // Both arrows start unselected; updateFilterViews later switches only the order-type arrow
        // to match the filter state.
        TravelUtils.setArrowDrawable(context2, tvBookDate, false)
        TravelUtils.setArrowDrawable(context2, tvOrderScreen, false)
        tvBookDate.setOnClickListener { onBookDateClick(it) }
        tvOrderScreen.setOnClickListener { onOrderTypeClick(it) }
        binding.tlTabs.setTabSelected { onTabChanged(it) }
    }

    // 日期筛选
    private fun onBookDateClick(v: View) {
        // Guarantees `filter` is non-null before its dates are read below.
        refreshFilter()

        val filter = this.filter ?: InvoiceFilterEntity()

        // The picker allows dates from 12 months back up to the current time, in single-date mode,
        // preselecting the filter's stored dates.
        CalendarController.getInstance()
            .reset()
            .setMonthOffset(-12)
            .setEndTime(Calendar.getInstance().timeInMillis)
            .setBaseTime(filter.getFilterDate(true))
            .setSelectedTime(filter.getFilterDate(false))
            .setHint(ResourceHelper.getAppString(string.SelectDate))
            .setRangeSelect(false)
            .setHandler { start, end ->
                this.filter?.setDateRange(start, end)
                // The chosen dates are written into the shared filter, then page 1 is reloaded
                // with them.
                onRefresh()
            }.show(this, 4)
    }

    // 订单类型筛选
    private fun onOrderTypeClick(v: View) {
        val title = ResourceHelper.formatResWithRes(string.PleaseSelect_x, string.OrderType)
        // Each entry pairs an order-type id with its label; -1 is the "All" entry.
        val types = arrayListOf<SelectEntity<*>>().apply {
            add(SelectEntity<Any>(-1, ResourceHelper.getAppString(string.All)))
            add(SelectEntity<Any>(1, ResourceHelper.getAppString(string.DomesticFlights)))
            add(SelectEntity<Any>(6, ResourceHelper.getAppString(string.IntlFlights)))
            add(SelectEntity<Any>(2, ResourceHelper.getAppString(string.DomesticHotel)))
            add(SelectEntity<Any>(11, ResourceHelper.getAppString(string.IntlHotel)))
            add(SelectEntity<Any>(10, ResourceHelper.getAppString(string.TrainTicket)))
        }

        // The dialog opens with the current filter and hands back a filter that replaces the
        // stored one wholesale.
        InvoiceFilterDialog(context2) { onFilterSelected(it) }.withOrderTypes(title, types)
            .showWithFilter(filter)
    }

    /**
     * A null result is allowed; the refreshFilter call inside onRefresh swaps it for a fresh empty
     * filter.
     */
    private fun onFilterSelected(filter: InvoiceFilterEntity?) {
        this.filter = filter
        onRefresh()
    }

    /**
     * Clearing the rows and hiding the placeholder keeps the old tab's rows and a false "empty"
     * state off screen until the new tab's response arrives.
     */
    private fun onTabChanged(tab: TabLayout.Tab) {
        val newTab = tab.position
        if (newTab != selectedTab) {
            selectedTab = newTab
            invoiceAdapter.isUseEmpty = false
            invoiceAdapter.setNewData(arrayListOf())
            onRefresh()
        }
    }

    /**
     * The placeholder starts disabled so nothing shows before the first response; it is enabled
     * only in the success and failure callbacks.
     */
    private fun createAdapter(): InvoiceItemAdapter {
        return InvoiceItemAdapter(arrayListOf()).apply {
            setEmptyView(emptyView)
            loadMoreModule.setOnLoadMoreListener(this@InvoiceListActivity)
            isUseEmpty = false
            setOnItemChildClickListener { adapter, view, position ->
                onItemChildClick(adapter, view, position)
            }
        }.also {
            binding.rvInvoice.layoutManager = LinearLayoutManager(context2)
            binding.rvInvoice.adapter = it
        }
    }

    /**
     * Rapid repeat taps are dropped, and only taps on the row container open the order detail for
     * that row's order number and business type.
     */
    private fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        if (ClickDebouncer.isRapidClick()) return
        val item = adapter.getItem(position) as? InvoiceItemEntity ?: return
        if (view.id == R.id.ll_container) {
            OrderNavigator.openOrderDetail(-15, item.orderNo, item.businessType)
        }
    }

    private fun createEmptyView(): NullView {
        return NullView(context2)
    }

    /**
     * A null filter becomes a fresh entity, so `filter` is non-null after any call; a non-empty
     * filter turns the order-type button red with the selected background and arrow.
     */
    private fun updateFilterViews(filter: InvoiceFilterEntity?) {
        this.filter = filter ?: InvoiceFilterEntity()
        val isFiltering = this.filter?.isNotEmpty() == true
        tvBookDate.text = StringUtils.concatNonEmpty(ResourceHelper.getAppString(string.ApplicationDate), "：", this.filter?.dateRange)
        tvOrderScreen.setTextColor(ContextCompat.getColor(context2, if (isFiltering) color.red_0 else color.text_default))
        tvOrderScreen.setBackgroundResource(if (isFiltering) drawable.bg_order_filter_select else drawable.bg_order_filter)
        TravelUtils.setArrowDrawable(context2, tvOrderScreen, isFiltering)
    }

    private fun refreshFilter(filter: InvoiceFilterEntity? = this.filter) {
        updateFilterViews(filter)
    }

    /**
     * Keeps the current tab and filter and flags the request as a load-more so the response is
     * appended.
     */
    override fun onLoadMore() {
        refreshFilter()
        presenter.getInvoiceList(selectedTab, pageIndex, filter, true)
    }

    /**
     * The swipe spinner is hidden right away rather than after the response.
     */
    override fun onRefresh() {
        refreshFilter()
        binding.refreshLayout.isRefreshing = false
        pageIndex = 1
        presenter.getInvoiceList(selectedTab, pageIndex, filter, false)
    }

    /**
     * Load-more responses are appended to the current rows; refreshes replace them.
     */
    override fun getInvoiceListSuccess(invoices: MutableList<InvoiceItemEntity>?, pageIndex: Int, isLoadMore: Boolean) {
        val items = invoices ?: arrayListOf<InvoiceItemEntity>()
        this.pageIndex = pageIndex

        val list = arrayListOf<InvoiceItemEntity>().apply {
            if (isLoadMore) {
                addAll(invoiceAdapter.data)
                // Ends the footer's loading state before the merged list is set.
                invoiceAdapter.loadMoreModule.loadMoreComplete()
            }
            addAll(items)
        }

        // distinctBy keeps the first occurrence, so existing rows win: 20 current rows plus a
        // 20-row page sharing 2 ids gives 38 rows.
        invoiceAdapter.setNewData(list.distinctBy { it.id }.toMutableList())
        // A page shorter than 20 rows, e.g. 12, marks the end so no further load-more is
        // triggered.
        if (items.size < 20) invoiceAdapter.loadMoreModule.loadMoreEnd()
        invoiceAdapter.isUseEmpty = true
        emptyView.showRetry()
    }

    /**
     * Existing rows are kept; the refresh lets the placeholder appear if the list is empty, and
     * the footer shows its failed state.
     */
    override fun getInvoiceListFailed(isLoadMore: Boolean) {
        invoiceAdapter.isUseEmpty = true
        invoiceAdapter.notifyDataSetChanged()
        invoiceAdapter.loadMoreModule.loadMoreFail()
        emptyView.showRetry()
    }

    // 适配器
    inner class InvoiceItemAdapter(data: MutableList<InvoiceItemEntity>): LoadMoreAdapter<InvoiceItemEntity, BaseViewHolder>(R.layout.u_adapter_invoice_item, data) {
        override fun convert(holder: BaseViewHolder, item: InvoiceItemEntity) {
            // Status 6 greys all text; status 3 and 4 only recolor the state label, green and red
            // respectively.
            val isCanceled = item.invoiceStatus == 6
            val textColor = if (isCanceled) color.gray_2 else color.text_default
            val textDarkColor = if (isCanceled) color.gray_2 else color.gray_0

            holder.setImageResource(R.id.iv_type, item.getImageType(isCanceled))
                .setTextColor(R.id.tv_state, getColor(if (item.invoiceStatus == 3) color.green_1 else if (item.invoiceStatus == 4) color.red_0 else textColor))
                .setTextColor(R.id.tv_order_no, getColor(textColor))
                .setTextColor(R.id.tv_apply_time, getColor(textDarkColor))
                .setTextColor(R.id.tv_header_name, getColor(textDarkColor))
                .setTextColor(R.id.tv_duty_paragraph, getColor(textDarkColor))
                .setGone(R.id.tv_personal_tag, false)
                .setText(R.id.tv_state, item.invoiceStatusDesc)
                .setText(R.id.tv_order_no, ResourceHelper.formatLabelWithRes(string.OrderNumber, item.orderNo))
                .setText(R.id.tv_apply_time, ResourceHelper.formatLabelWithRes(string.ApplyTime, item.applyTime))
                .setText(R.id.tv_header_name, ResourceHelper.formatLabelWithRes(string.InvoiceHeader, item.headerName))
                .setGone(R.id.tv_header_name, StringUtils.isNotEmpty(item.headerName))
                .setText(R.id.tv_duty_paragraph, ResourceHelper.formatLabelWithRes(string.InvoiceParagraph, item.dutyParagraph))
                .setGone(R.id.tv_duty_paragraph, StringUtils.isNotEmpty(item.dutyParagraph))
                .setText(R.id.tv_book_date, ResourceHelper.formatLabelWithRes(string.ApplicationDate, TravelUtils.formatBookDate(item.applyTime)))
                .setGone(R.id.tv_personal_tag, false)

            // Converts the holder position to an index in the data list by subtracting header
            // rows.
            val position = holder.layoutPosition - headerLayoutCount
            val beforeItem = if (position > 0) getItem(position - 1) as? InvoiceItemEntity else null
            // True for the first row, when the previous row is missing, or when its application
            // day differs; two rows applied on the same day give false for the second one.
            val isToday = position == 0 || beforeItem == null || !TravelUtils.isSameDay(item.applyTime, beforeItem.applyTime)
            holder.setGone(R.id.ll_book_date, isToday)
        }

        /**
         * Registers the row container so taps on it reach onItemChildClick.
         */
        init {
            addChildClickViewIds(R.id.ll_container)
        }
    }

}
