/*
 * Shows a paged, pull-to-refresh list of invoice items that can be narrowed by tab, by a single
 * application date and by an order-type filter dialog. Every tab change, filter change, date pick
 * and incoming event message goes through onRefresh, which resets pageIndex to 1 and asks the
 * presenter for a fresh first page. The presenter answers through showList or setRefreshing.
 * showList stores the page index it is given, and onLoadMore later sends that index back.
 * tabPosition, pageIndex and invoiceFilter are the shared state that every request reads.
 */
package com.module.person.melvelin.business.common.invoice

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
import com.base.app.core.widget.calendar.model.CalendarEntity
import com.base.app.core.widget.picker.entity.SelectEntity
import com.chad.library.adapter.base.LoadMoreAdapter
import com.chad.library.adapter.base.listener.OnLoadMoreListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.custom.util.ClickDebouncer
import com.custom.widget.empty.NullView
import com.google.android.material.tabs.TabLayout
import com.lib.app.core.base.activity.BaseMvpActy
import com.module.person.melvelin.R
import com.module.person.melvelin.databinding.PActyInvoiceListBinding
import com.module.person.melvelin.dialog.home.order.InvoiceFilterDialog
import com.module.person.melvelin.mvp.presenter.invoice.InvoiceListPresenter

import app.invoice.InvoiceListView
import app.util.ResourceHelper
import app.util.StringUtils
import calendar.CalendarController
import com.base.app.core.third.router.HsOrderCenter
import event.EventMessage

import java.util.Calendar

@Route(path = "/person/invoice/list")
class InvoiceListPActy :
    BaseMvpActy<PActyInvoiceListBinding, InvoiceListPresenter>(R.layout.p_acty_invoice_list),
    InvoiceListView, SwipeRefreshLayout.OnRefreshListener, OnLoadMoreListener {

    /**
     * Index of the selected tab, sent with every request; onTabSelected compares against it to
     * skip reselection.
     */
    private var tabPosition = 0
    /**
     * Set to 1 by onRefresh and overwritten by showList; onLoadMore sends it as it stands and does
     * not increment it itself.
     */
    private var pageIndex = 0
    private var invoiceFilter: InvoiceFilterEntity? = null
    private val dateScreenView by lazyView<TextView>(R.id.tv_book_date_screen)
    private val orderScreenView by lazyView<TextView>(R.id.tv_order_screen)
    private val emptyView by lazy {
        NullView(context2)
    }
    /**
     * The first access also attaches a LinearLayoutManager and this adapter to the RecyclerView,
     * so the binding must exist by then.
     */
    private val invoiceAdapter by lazy {
        InvoiceItemAdapter(mutableListOf()).also {
            it.setEmptyView(emptyView)
            it.loadMoreModule.setOnLoadMoreListener(this)
            // The empty view stays hidden until the first result or failure arrives, so an empty
            // screen is not shown while the first page is loading.
            it.isUseEmpty = false
            it.setOnItemChildClickListener { adapter, view, position ->
                if (ClickDebouncer.isRapidClick()) {
                    return@setOnItemChildClickListener
                }
                val item = adapter.getItem(position) as InvoiceItemEntity?
                if (item == null) {
                    return@setOnItemChildClickListener
                }
                when (view.id) {
                    R.id.ll_container -> HsOrderCenter.HSP.toOrderDetails(
                        -15,
                        item.orderNo,
                        item.businessType
                    )
                }
            }
            binding.rvInvoice.layoutManager =
                LinearLayoutManager(context2)
            binding.rvInvoice.adapter = it
        }
    }

    override fun createPresenter(): InvoiceListPresenter = InvoiceListPresenter()

    override fun createBinding(): PActyInvoiceListBinding =
        PActyInvoiceListBinding.inflate(layoutInflater)

    /**
     * Handles a failed request for either refresh or load-more: the empty view with a retry state
     * becomes visible and the load-more footer is set to its failed state.
     */
    override fun setRefreshing(isLoadMore: Boolean) {
        invoiceAdapter.isUseEmpty = true
        invoiceAdapter.notifyDataSetChanged()
        invoiceAdapter.loadMoreModule.loadMoreFail()
        emptyView.showRetry()
    }

    override fun showList(invoices: List<InvoiceItemEntity>?, pageIndex: Int, isLoadMore: Boolean) {
        // A null page is treated as an empty one, so it still counts as short and ends loading
        // more.
        val invoices = invoices ?: mutableListOf()
        this.pageIndex = pageIndex
        val newList = mutableListOf<InvoiceItemEntity>()
        // On load-more the current items come first and the new page is appended after them. On
        // refresh the new page replaces the list entirely.
        if (isLoadMore) {
            newList.addAll(invoiceAdapter.data)
            invoiceAdapter.loadMoreModule.loadMoreComplete()
        }
        newList.addAll(invoices)
        // Keep only the first entry for each id
        invoiceAdapter.setNewData(newList.distinctBy {
            it.id
        }.toMutableList())
        // A short page means there is nothing more to load
        if (invoices.size < 20) {
            invoiceAdapter.loadMoreModule.loadMoreEnd()
        }
        invoiceAdapter.isUseEmpty = true
        emptyView.showRetry()
    }


    /**
     * Starts from an empty filter so the filter views show their default state before the first
     * request is sent.
     */
    override fun initData() {
        invoiceFilter = InvoiceFilterEntity()
        updateFilterViews()
        onRefresh()
    }

    override fun initEvent() {
        super.initEvent()
        binding.refreshLayout.setOnRefreshListener(this)
        binding.refreshLayout.setColorSchemeResources(com.custom.widget.R.color.red_0)
        binding.refreshLayout.setProgressBackgroundColorSchemeResource(com.custom.widget.R.color.white)
        binding.refreshLayout.setSize(SwipeRefreshLayout.DEFAULT)
        TravelUtils.setArrowDrawable(context2, dateScreenView, false)
        TravelUtils.setArrowDrawable(context2, orderScreenView, false)
        dateScreenView.setOnClickListener { showDatePicker(it) }
        orderScreenView.setOnClickListener { showOrderTypePicker(it) }
        // The tab callback runs for every selection, so onTabSelected has to filter out
        // reselection itself.
        binding.tlTabs.setTabSelected { onTabSelected(it) }
    }

    override fun onEventMessage(event: EventMessage?) {
        super.onEventMessage(event)
        // Any event message, whatever its content, reloads the first page with the current tab and
        // filter.
        onRefresh()
    }

    override fun isEventBusEnable(): Boolean {
        return true
    }

    override fun onRefresh() {
        // Runs first so that invoiceFilter is non-null and the labels match the filter about to be
        // sent.
        updateFilterViews()
        // Hides the swipe spinner at once instead of waiting for the response.
        binding.refreshLayout.isRefreshing = false
        pageIndex = 1
        presenter.getInvoiceList(tabPosition, pageIndex, invoiceFilter, false)
    }

    override fun onLoadMore() {
        updateFilterViews()
        presenter.getInvoiceList(tabPosition, pageIndex, invoiceFilter, true)
    }

    /**
     * The dialog opens with the current filter. Its callback replaces the whole filter object
     * through applyFilter, so the date range comes from whatever the dialog returns.
     */
    private fun showOrderTypePicker(v: View) {
        val title = ResourceHelper.formatResWithRes(string.PleaseSelect_x, string.OrderType)
        val select: MutableList<SelectEntity<*>> = mutableListOf()
        select.add(SelectEntity<Any>(-1, ResourceHelper.getAppString(string.All)))
        select.add(SelectEntity<Any>(1, ResourceHelper.getAppString(string.DomesticFlights)))
        select.add(SelectEntity<Any>(6, ResourceHelper.getAppString(string.IntlFlights)))
        select.add(SelectEntity<Any>(2, ResourceHelper.getAppString(string.DomesticHotel)))
        select.add(SelectEntity<Any>(11, ResourceHelper.getAppString(string.IntlHotel)))
        select.add(SelectEntity<Any>(10, ResourceHelper.getAppString(string.TrainTicket)))
        // Each option pairs a numeric id with its label, and "All" uses -1.
        InvoiceFilterDialog(context2) {
            applyFilter(it)
        }.setOptions(title, select).showWith(invoiceFilter)
    }

    private fun applyFilter(filter: InvoiceFilterEntity) {
        invoiceFilter = filter
        onRefresh()
    }

    private fun showDatePicker(v: View) {
        // Calling this first means invoiceFilter is non-null, so the later setDateRange in
        // applyDateRange reaches a real object.
        updateFilterViews()
        val filter = invoiceFilter ?: InvoiceFilterEntity()
        // The picker selects a single date, not a range. It can go back twelve months and ends at
        // the current time, with its base and maximum taken from the filter's two stored dates.
        CalendarController.getInstance()
            .reset()
            .setMonthOffset(-12)
            .setEndTime(Calendar.getInstance().timeInMillis)
            .setBaseTime(filter.getFilterDate(true))
            .setMaxTime(filter.getFilterDate(false))
            .setHint(ResourceHelper.getAppString(string.SelectDate))
            .setRangeSelect(false)
            .setHandler { startEntity, endEntity ->
                run {
                    applyDateRange(startEntity, endEntity)
                }
            }.show(this, 4)
    }

    private fun applyDateRange(startEntity: CalendarEntity?, endEntity: CalendarEntity?) {
        // Changes the current filter object in place rather than replacing it, then reloads the
        // first page.
        invoiceFilter?.setDateRange(startEntity, endEntity)
        onRefresh()
    }

    private fun onTabSelected(tab: TabLayout.Tab) {
        val position = tab.position
        // Reselecting the current tab does nothing, so no duplicate request is made.
        if (position == tabPosition) {
            return
        }
        tabPosition = position
        // Clears the old tab's items and hides the empty view, so neither shows while the new
        // tab's first page loads.
        invoiceAdapter.isUseEmpty = false
        invoiceAdapter.setNewData(mutableListOf())
        onRefresh()
    }

    /**
     * Defaults to the stored filter. A null filter is replaced with a new empty one, which the
     * next line's !! depends on.
     */
    private fun updateFilterViews(filter: InvoiceFilterEntity? = invoiceFilter) {
        invoiceFilter = filter ?: InvoiceFilterEntity()
        val isNotEmpty = invoiceFilter!!.isNotEmpty()
        // The label joins the application-date caption, a full-width colon and the filter's date
        // range.
        dateScreenView.text = StringUtils.concatNonEmpty(
            ResourceHelper.getAppString(string.ApplicationDate),
            "：", invoiceFilter?.getDateRange()
        )
        // The order-type view is highlighted in text color, background and arrow whenever the
        // filter reports itself non-empty.
        orderScreenView.setTextColor(
            ContextCompat.getColor(
                context2,
                if (isNotEmpty) com.custom.widget.R.color.red_0 else com.custom.widget.R.color.text_default
            )
        )
        orderScreenView.setBackgroundResource(if (isNotEmpty) drawable.bg_order_filter_select else drawable.bg_order_filter)
        TravelUtils.setArrowDrawable(context2, orderScreenView, isNotEmpty)
    }

    /**
     * An inner class, so it can read the activity's resources and colors directly.
     */
    inner class InvoiceItemAdapter(data: MutableList<InvoiceItemEntity>) :
        LoadMoreAdapter<InvoiceItemEntity, BaseViewHolder>(
            R.layout.p_adapter_invoice_item,
            data
        ) {
        init {
            addChildClickViewIds(R.id.ll_container)
        }

        override fun convert(holder: BaseViewHolder, item: InvoiceItemEntity) {
            // Status 6 grays out both the main and hint text, and also selects the icon variant
            // through getImageType.
            val completed = item.invoiceStatus == 6
            val textCl =
                if (completed) com.custom.widget.R.color.gray_2 else com.custom.widget.R.color.text_default
            val hintCl =
                if (completed) com.custom.widget.R.color.gray_2 else com.custom.widget.R.color.gray_0
            // Statuses 3 and 4 get their own colors; every other status uses the row's text color,
            // gray when completed.
            val statusColor = when (item.invoiceStatus) {
                3 -> com.custom.widget.R.color.green_1
                4 -> com.custom.widget.R.color.red_0
                else -> textCl
            }
            holder.setImageResource(R.id.iv_type, item.getImageType(completed))
                .setTextColor(R.id.tv_state, getColor(statusColor))
                .setTextColor(R.id.tv_order_no, getColor(textCl))
                .setTextColor(R.id.tv_apply_time, getColor(hintCl))
                .setTextColor(R.id.tv_header_name, getColor(hintCl))
                .setTextColor(R.id.tv_duty_paragraph, getColor(hintCl))
                .setGone(R.id.tv_personal_tag, false)
                .setText(R.id.tv_state, item.invoiceStatusDesc)
                .setText(
                    R.id.tv_order_no,
                    ResourceHelper.formatLabelWithRes(string.OrderNumber, item.orderNo)
                )
                .setText(
                    R.id.tv_apply_time,
                    ResourceHelper.formatLabelWithRes(string.ApplyTime, item.applyTime)
                )
                .setText(
                    R.id.tv_header_name,
                    ResourceHelper.formatLabelWithRes(string.InvoiceHeader, item.headerName)
                )
                .setGone(R.id.tv_header_name, StringUtils.isNotEmpty(item.headerName))
                .setText(
                    R.id.tv_duty_paragraph,
                    ResourceHelper.formatLabelWithRes(string.InvoiceParagraph, item.dutyParagraph)
                )
                .setGone(R.id.tv_duty_paragraph, StringUtils.isNotEmpty(item.dutyParagraph))
                .setText(
                    R.id.tv_book_date,
                    ResourceHelper.formatLabelWithRes(
                        string.ApplicationDate,
                        TravelUtils.formatBookDate(item.applyTime)
                    )
                ).setGone(R.id.tv_personal_tag, false)
            // Subtracts the header count to get the index into the data list, so the previous item
            // can be found with getItem(position - 1).
            val position = holder.layoutPosition - headerLayoutCount
            val data = if (position > 0) getItem(position - 1) else null
            // The first row, or a row whose previous item is null, gets true. Otherwise the value
            // is the negation of isSameDay on the two apply times.
            val hideDate = if (position == 0 || data == null) {
                true
            } else {
                !TravelUtils.isSameDay(item.applyTime, data.applyTime)
            }

            // hideDate is passed to setGone for the date row.
            holder.setGone(R.id.ll_book_date, hideDate)
        }
    }

}
