/*
 * Shows a paged, tab-filtered list of invoices with pull-to-refresh and load-more, and opens an
 * order's details when a row is tapped. Tab changes, swipes and incoming event-bus messages all
 * end in onRefresh, which asks the presenter for page 1. Load-more asks for the stored pageIndex.
 * The presenter answers through getInvoiceListSuccess or getInvoiceListFailed. The success path
 * merges pages, removes duplicate ids and decides whether more pages remain. The adapter's empty
 * view stays off until a response arrives.
 */
package com.module.unit.melvelin.business.invoice

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.base.app.core.model.entity.invoice.InvoiceItemEntity
import com.base.app.core.util.HsUtil
import com.base.app.core.util.view.ViewBuild
import com.base.hs.configlayer.arouter.OrderCenter
import com.chad.library.adapter.base.LoadMoreAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.custom.util.ClickDelayUtils
import com.custom.util.ResUtils
import com.custom.util.StrUtil
import com.lib.app.core.event.MessageEvent
import com.module.unit.melvelin.R
import com.module.unit.melvelin.business.base.BaseOrderListNewActivity
import com.module.unit.melvelin.databinding.ActyInvoiceListBinding
import com.module.unit.melvelin.mvp.contract.invoice.InvoiceListContract
import com.module.unit.melvelin.mvp.presenter.invoice.InvoiceListPresenter
import io.reactivex.rxjava3.core.Observable

/**
 * 发票列表
 */
class InvoiceListActivity : BaseOrderListNewActivity<ActyInvoiceListBinding, InvoiceListPresenter>(R.layout.acty_invoice_list), InvoiceListContract.View {
    /**
     * Built on first access, which also attaches it to rvInvoice, so binding must already be
     * inflated by then. isUseEmpty starts false so the empty view is not shown before any data has
     * loaded.
     */
    private val invoiceItemAdapter: InvoiceItemAdapter by lazy {
        val adapter = InvoiceItemAdapter(arrayListOf())
        adapter.setEmptyView(ViewBuild.buildEmpltyView(context, ResUtils.getStr(com.base.app.core.R.string.NoOrder)))
        adapter.loadMoreModule.setOnLoadMoreListener(this)
        adapter.isUseEmpty = false
        // Fast repeated taps are dropped. Only taps on ll_container open details, passing this
        // screen's businessType plus the item's order number and its own businessType.
        adapter.setOnItemChildClickListener { adapter, view, position ->
            if (ClickDelayUtils.isFastDoubleClick()) return@setOnItemChildClickListener
            (adapter.getItem(position) as? InvoiceItemEntity)?.let {
                if (view.id == R.id.ll_container) {
                    OrderCenter.HSU.toOrderDetails(businessType, it.orderNo, it.businessType)
                }
            }
        }
        binding.rvInvoice.layoutManager = LinearLayoutManager(context)
        binding.rvInvoice.adapter = adapter
        adapter
    }

    override fun createBinding(): ActyInvoiceListBinding {
        return ActyInvoiceListBinding.inflate(layoutInflater)
    }

    override fun createPresenter(): InvoiceListPresenter {
        return InvoiceListPresenter()
    }

    /**
     * A fixed business type that is passed along when opening order details.
     */
    override fun getBusinessType(): Int {
        return -15
    }

    override fun initEvent() {
        super.initEvent()
        binding.refreshLayout.setOnRefreshListener(this)
        binding.refreshLayout.setColorSchemeResources(com.custom.widget.R.color.red_0)
        binding.refreshLayout.setProgressBackgroundColorSchemeResource(com.custom.widget.R.color.white)
        binding.refreshLayout.setSize(SwipeRefreshLayout.DEFAULT)
        // Reselecting the current tab does nothing. A different tab clears the list, hides the
        // empty view while loading and reloads from page 1.
        binding.tlTabs.setTabSelected {
            it.apply {
                if (position != orderStateType) {
                    orderStateType = position
                    invoiceItemAdapter.isUseEmpty = false
                    invoiceItemAdapter.setNewData(arrayListOf())
                    onRefresh()
                }
            }
        }
    }

    override fun onRefresh() {
        super.onRefresh()
        // The spinner is turned off at once rather than after the response.
        binding.refreshLayout.isRefreshing = false
        pageIndex = 1
        mPresenter.getInvoiceList(orderStateType, pageIndex, orderFilter, false)
    }

    override fun onLoadMore() {
        super.onLoadMore()
        // Uses the pageIndex last stored by getInvoiceListSuccess, so the page counting lives in
        // the presenter.
        mPresenter.getInvoiceList(orderStateType, pageIndex, orderFilter, true)
    }

    override fun getInvoiceListSuccess(invoices: List<InvoiceItemEntity>?, pageIndex: Int, isLoadMore: Boolean) {
        // The local name shadows the parameter so that a null list is treated as an empty page.
        val invoices = invoices ?: arrayListOf()
        this.pageIndex = pageIndex
        val sources = arrayListOf<InvoiceItemEntity>()
        // On load-more, the rows already shown are kept in front of the new page. On refresh, the
        // new page replaces them.
        if (isLoadMore) {
            sources.addAll(invoiceItemAdapter.data)
            invoiceItemAdapter.loadMoreModule.loadMoreComplete()
        }
        sources.addAll(invoices)
        // distinct keeps the first item for each id, so a row repeated across pages stays in its
        // earlier place. For example, old ids [1,2,3] plus new [3,4] give [1,2,3,4].
        addSubscribe(Observable.fromIterable(sources).distinct { invoice -> invoice.id }.toList()
                .subscribe { responses ->
                    invoiceItemAdapter.setNewData(responses)
                })
        // A page with fewer than 20 items, for example 12, marks the end, and no further load-more
        // is fired.
        if (invoices.size < 20) {
            invoiceItemAdapter.loadMoreModule.loadMoreEnd()
        }
        // Turned on only after data arrives, so an empty result now shows the NoOrder view.
        invoiceItemAdapter.isUseEmpty = true
    }

    override fun getInvoiceListFailed(isLoadMore: Boolean) {
        invoiceItemAdapter.apply {
            // Re-enables the empty view and redraws so a failed first load shows it, then flags
            // the load-more footer as failed.
            isUseEmpty = true
            notifyDataSetChanged()
            loadMoreModule.loadMoreFail()
        }
    }

    override fun isEventBusEnable(): Boolean {
        return true
    }

    override fun onEventMessage(event: MessageEvent?) {
        super.onEventMessage(event)
        // Any message received reloads the list from page 1, whatever the event holds.
        onRefresh()
    }

    private inner class InvoiceItemAdapter(data: MutableList<InvoiceItemEntity>) : LoadMoreAdapter<InvoiceItemEntity, BaseViewHolder>(R.layout.adapter_invoice_item, data) {

        init {
            addChildClickViewIds(R.id.ll_container)
        }

        /**
         * An item with invoiceStatus 6 is drawn in grey. The state text is green for status 3, red
         * for status 4, and otherwise takes the row's text colour.
         */
        override fun convert(holder: BaseViewHolder, item: InvoiceItemEntity) {
            val isItemGrey = item.invoiceStatus == 6
            val textColor = if (isItemGrey) com.custom.widget.R.color.gray_2 else com.custom.widget.R.color.text_default
            val statusColor = if (isItemGrey) com.custom.widget.R.color.gray_2 else com.custom.widget.R.color.gray_0
            holder.setImageResource(R.id.iv_type, item.getImageType(isItemGrey))
                .setTextColor(R.id.tv_state, getColor(when (item.invoiceStatus) {
                    3 -> com.custom.widget.R.color.green_1
                    4 -> com.custom.widget.R.color.red_0
                    else -> textColor
                }))
                .setTextColor(R.id.tv_order_no, getColor(textColor))
                .setTextColor(R.id.tv_apply_time, getColor(statusColor))
                .setTextColor(R.id.tv_header_name, getColor(statusColor))
                .setTextColor(R.id.tv_duty_paragraph, getColor(statusColor))
                .setGone(R.id.tv_personal_tag, false)
                .setText(R.id.tv_state, item.invoiceStatusDesc)
                .setText(R.id.tv_order_no, ResUtils.subColon(com.base.app.core.R.string.OrderNumber, item.orderNo))
                .setText(R.id.tv_apply_time, ResUtils.subColon(com.base.app.core.R.string.ApplyTime, item.applyTime))
                .setText(R.id.tv_header_name, ResUtils.subColon(com.base.app.core.R.string.InvoiceHeader, item.headerName))
                .setGone(R.id.tv_header_name, StrUtil.isNotEmpty(item.headerName))
                .setText(R.id.tv_duty_paragraph, ResUtils.subColon(com.base.app.core.R.string.InvoiceParagraph, item.dutyParagraph))
                .setGone(R.id.tv_duty_paragraph, StrUtil.isNotEmpty(item.dutyParagraph))
                .setText(com.module.unit.common.R.id.tv_book_date, ResUtils.subColon(com.base.app.core.R.string.ApplicationDate, HsUtil.getBookDateStr(item.applyTime)))
                .setGone(R.id.tv_personal_tag, false)
            // Subtracting headerLayoutCount turns the holder position into an index into data, so
            // the previous item can be fetched.
            val position = holder.layoutPosition - headerLayoutCount
            var lastItem: InvoiceItemEntity? = null
            if (position > 0) lastItem = getItem(position - 1)
            // The book-date row's visibility depends on whether this is the first item and on
            // whether its applyTime matches the previous item's by HsUtil.isBookDateSame.
            holder.setGone(R.id.ll_book_date, position == 0 || lastItem == null || !HsUtil.isBookDateSame(item.applyTime, lastItem.applyTime))
        }
    }
}
