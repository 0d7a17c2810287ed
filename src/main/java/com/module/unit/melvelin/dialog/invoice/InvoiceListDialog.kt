/*
 * Presents a bottom sheet of invoice headers for one invoice type, fetched from the invoice API,
 * and hands the tapped header to selectListener before dismissing. showForInvoiceType stores the
 * type, sets the layout and shows the sheet. initData then calls onRefresh, which resets the page
 * to 1 and requests with the loading overlay visible. Each successful response goes through
 * updateList, which merges pages, drops duplicate ids and rebuilds the optional add header.
 * Tapping an edit area or the add header starts InvoiceHeaderDetailsActivity for a result, and the
 * host must forward that result to onResult, which reloads the list.
 */
package com.module.unit.melvelin.dialog.invoice

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.util.ResourceHelper
import app.util.StringUtils
import com.base.app.core.R.string
import com.base.app.core.api.NetHelper
import com.base.app.core.model.entity.invoice.InvoiceHeaderEntity
import com.base.app.core.model.entity.invoice.InvoiceHeaderResult
import com.base.app.core.util.TravelUtils
import com.base.hs.configlayer.constant.HsConstant
import com.base.hs.net.base.retrofit
import com.chad.library.adapter.base.LoadMoreAdapter
import com.chad.library.adapter.base.listener.OnLoadMoreListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.custom.util.ClickDebouncer
import com.custom.util.ToastUtils
import com.custom.widget.R.color
import com.custom.widget.bar.TitleBar
import com.custom.widget.empty.NullView
import com.lib.app.core.R.style
import com.lib.app.core.base.widget.BaseDialog
import com.lib.app.core.tool.JsonUtil
import com.module.unit.melvelin.R.id
import com.module.unit.melvelin.R.layout
import com.module.unit.melvelin.business.common.invoice.InvoiceHeaderDetailsActivity

@SuppressLint("NotifyDataSetChanged")
class InvoiceListDialog(context: Activity, private val selectListener: (InvoiceHeaderEntity) -> Unit) : BaseDialog(context, style.NotFloatingTheme), SwipeRefreshLayout.OnRefreshListener, OnLoadMoreListener {

    private val titleBarContainer by bindView<TitleBar>(id.top_bar_container)

    private val refreshLayout by bindView<SwipeRefreshLayout>(id.refreshLayout)
    private val recyclerView by bindView<RecyclerView>(id.rv_invoice)
    /**
     * Loading overlay, shown for first-page requests and hidden again when a response or a failure
     * arrives.
     */
    private val dialogContainer by bindView<LinearLayout>(id.ll_dialog)


    private var invoiceType = 0
    private var filter = ""

    /**
     * Last page applied to the list; only updateList writes the requested page here, so a failed
     * request leaves it unchanged.
     */
    private var pageIndex = 0

    private val emptyView: NullView by lazy {
        NullView(context)
    }

    /**
     * isUseEmpty starts false, so the empty view stays hidden until the first response or failure
     * turns it on; headerWithEmptyEnable lets the add header show alongside the empty view.
     */
    private val adapter: InvoiceAdapter by lazy {
        InvoiceAdapter(ArrayList()).apply {
            headerWithEmptyEnable = true
            setEmptyView(this@InvoiceListDialog.emptyView)
            isUseEmpty = false
            loadMoreModule.setOnLoadMoreListener(this@InvoiceListDialog)

            setOnItemClickListener { adapter, _, position ->
                hideInput()

                val item = adapter.getItem(position) as InvoiceHeaderEntity
                adapter.notifyDataSetChanged()
                selectListener(item)
                this@InvoiceListDialog.dismiss()
            }

            // Edit taps open the details screen with the header serialized as JSON plus its
            // position; whatever the user does there comes back through onResult.
            setOnItemChildClickListener { adapter, _, position ->
                if (ClickDebouncer.isRapidClick()) return@setOnItemChildClickListener
                val item = adapter.getItem(position) as InvoiceHeaderEntity
                val intent = Intent(getActivity(), InvoiceHeaderDetailsActivity::class.java).apply {
                    putExtra("InvoiceHeader", JsonUtil.toJson3(item))
                    putExtra("position", position)
                    putExtra("isAdd", position == -1)
                }
                getActivity().startActivityForResult(intent, HsConstant.Invoice_Header_LIST_TO_DETAILS_CODE)
            }
        }
    }

    /**
     * Only the request code is checked, so any return from the details screen, whatever resultCode
     * or data, reloads from page 1.
     */
    fun onResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == HsConstant.Invoice_Header_LIST_TO_DETAILS_CODE) {
            onRefresh()
        }
    }


    /**
     * With more set, the current rows are kept and the new page is appended; otherwise the new
     * page replaces them. A null result counts as an empty page.
     */
    private fun updateList(invoiceReslut: InvoiceHeaderResult?, pageIndex: Int, more: Boolean) {
        val data = invoiceReslut?.invoiceHeaderList ?: ArrayList()
        dialogContainer.visibility = View.GONE

        this.pageIndex = pageIndex
        val invoiceList = ArrayList<InvoiceHeaderEntity>()
        if (more) {
            invoiceList.addAll(adapter.data)
            // 结束更多数据
            adapter.loadMoreModule.loadMoreComplete()
        }
        invoiceList.addAll(data)

        //按id去重
        val linkedHashSet = HashSet<Any?>()
        val id = ArrayList<InvoiceHeaderEntity>()
        for (invoiceId in invoiceList) {
            if (linkedHashSet.add(invoiceId.id)) {
                id.add(invoiceId)
            }
        }
        val cloneInvoiceList = id.toMutableList()

        adapter.setNewData(cloneInvoiceList)
        adapter.isUseEmpty = true

        // loadMoreEnd runs after every successful update, which marks the list as having no
        // further pages.
        adapter.loadMoreModule.loadMoreEnd()

        adapter.isUseEmpty = true
        emptyView.showRetry()

        // Clearing the headers before adding one means repeated refreshes never stack add headers;
        // the add header appears only when the result's isAdd is true.
        adapter.removeAllHeaderView()
        invoiceReslut?.apply {
            if (isAdd) {
                adapter.addHeaderView(createAddHeaderView())
            }
        }
    }

    /**
     * The incremented page stays local until success, so after a failed load-more, onLoadMore asks
     * for the same page again. With pageIndex 1, a load-more requests 2, and only a successful
     * response moves pageIndex to 2.
     */
    private fun requestInvoiceHeaders(curInvoiceType: Int, page: Int, more: Boolean) {
        var pageIndex = page
        if (more) pageIndex++

        if (!more) {
            dialogContainer.visibility = View.VISIBLE
        }

        retrofit {
            api {
                // The request body carries only InvoiceBelong, taken from curInvoiceType.
                val paramsArr = LinkedHashMap<String, Any?>().apply {
                    put("InvoiceBelong", curInvoiceType)
                }
                NetHelper.instance.apiInvoice().getInvoiceHeaderList(TravelUtils.mapToJsonRequestBody(paramsArr))
            }
            onSuccess { data ->
                hideLoading()
                updateList(data.resultData, pageIndex, more)
            }
            // A failure clears the overlay, marks a pending load-more as failed and enables the
            // retry empty view; rows already shown stay in place.
            onFailed { e, _ ->
                hideLoading()
                dialogContainer.visibility = View.GONE
                if (more) adapter.loadMoreModule.loadMoreFail()
                ToastUtils.showText(e.message)
                adapter.isUseEmpty = true
                emptyView.showRetry()
            }
        }
    }

    private fun createAddHeaderView(): View {
        val rootContainer = LayoutInflater.from(context).inflate(layout.u_view_add_head, null)
        val addLayout = rootContainer.findViewById<LinearLayout>(id.ll_add)
        val addTitleView = rootContainer.findViewById<TextView>(id.tv_add)

        rootContainer.findViewById<LinearLayout>(id.ll_import).visibility = View.GONE
        addLayout.visibility = View.VISIBLE
        addTitleView.text = ResourceHelper.getAppString(string.AddInvoiceHeader)
        addLayout.setOnClickListener {
            if (ClickDebouncer.isRapidClick()) return@setOnClickListener
            // A blank header preset to this dialog's invoice type and header type 2. Position -1
            // and isAdd true mark it as new for the details screen, and the shared request code
            // makes onResult reload afterwards.
            val invoiceHeaderEntity = InvoiceHeaderEntity().apply {
                setInvoiceBelong(this@InvoiceListDialog.invoiceType)
                setHeaderType(2)
            }
            val intent = Intent(context, InvoiceHeaderDetailsActivity::class.java).apply {
                putExtra("InvoiceHeader", JsonUtil.toJson3(invoiceHeaderEntity))
                putExtra("position", -1)
                putExtra("isAdd", true)
            }
            getActivity().startActivityForResult(intent, HsConstant.Invoice_Header_LIST_TO_DETAILS_CODE)
        }
        return rootContainer
    }

    fun selectInvoiceHeader(selectInvoiceHeader: InvoiceHeaderEntity?) = apply {

    }

    override fun initView() {
    }

    override fun setAnimation(): Int = style.animation_popup_bottom // 动画

    override fun setGravity(): Int = Gravity.BOTTOM // 显示居中还是两边

    override fun setCanceledOnTouchOutside(): Boolean = false // 是否取消触碰外部关闭

    override fun setHeight(): Int = fullHeight(0.85)

    /**
     * Loading starts here, so invoiceType must already be set, as showForInvoiceType does before
     * showing.
     */
    override fun initData() {
        onRefresh()
    }

    override fun initEvent() {
        dialogContainer.visibility = View.GONE

        refreshLayout.setOnRefreshListener(this)
        refreshLayout.setColorSchemeResources(color.red_0)
        refreshLayout.setProgressBackgroundColorSchemeResource(color.white)
        refreshLayout.setSize(SwipeRefreshLayout.DEFAULT)

        recyclerView.run {
            layoutManager = LinearLayoutManager(this@InvoiceListDialog.context)
            setHasFixedSize(true)
            isNestedScrollingEnabled = false
            adapter = this@InvoiceListDialog.adapter
        }

        titleBarContainer.setRightClickListener {
            dismiss()
        }
    }

    fun showForInvoiceType(invoiceType: Int) {
        this.invoiceType = invoiceType

        setContentView(layout.u_dialog_invoice_list)
        show()
    }

    override fun onLoadMore() {
        requestInvoiceHeaders(invoiceType, pageIndex, true)
    }

    /**
     * The swipe spinner is stopped at once, so during the reload progress is shown only by the
     * overlay that requestInvoiceHeaders makes visible.
     */
    override fun onRefresh() {
        refreshLayout.isRefreshing = false
        pageIndex = 1

        requestInvoiceHeaders(invoiceType, pageIndex, false)
    }

    /**
     * Registering rl_edit makes taps on that view reach the dialog's child click listener.
     */
    inner class InvoiceAdapter(data: MutableList<InvoiceHeaderEntity>) :
        LoadMoreAdapter<InvoiceHeaderEntity, BaseViewHolder>(layout.u_adapter_invoice_header_item, data) {

        init {
            addChildClickViewIds(id.rl_edit)
        }

        override fun convert(holder: BaseViewHolder, item: InvoiceHeaderEntity) {
            holder.setText(id.tv_header_name, item.headerName)

                    .setText(id.tv_header_type, ResourceHelper.getAppString(string.InvoiceHeaderType)+" "+item.headerTypeDesc)

                    .setText(id.tv_duty_paragraph, ResourceHelper.getAppString(string.DutyParagraph) + " " + item.dutyParagraph)
                    .setGone(id.tv_duty_paragraph, StringUtils.isNotEmpty(item.dutyParagraph))

                    .setGone(id.rl_edit, item.isEdit)
        }
    }

}
