/*
 * Presents a bottom sheet of invoice headers for one invoice-belong value and hands the tapped
 * header back through selectListener. showDialog stores that value and inflates the layout.
 * onRefresh resets to page 1 and calls queryInvoiceHeader, whose success path feeds
 * updateInvoiceList; onRefresh runs from initData, from pull-down refresh and from matching
 * activity results. Load-more goes through the same query with the page advanced, and
 * updateInvoiceList merges those rows with the ones already shown. Adding and editing open
 * InvoiceHeaderDetailsPActy for a result, so the host activity must forward its onActivityResult
 * here for the list to reload.
 */
package com.module.person.melvelin.dialog.invoice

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
import app.api.ApiServices
import com.base.app.core.R.string
import com.base.app.core.model.entity.invoice.InvoiceHeaderEntity
import com.base.app.core.model.entity.invoice.InvoiceHeaderResult
import com.base.app.core.util.TravelUtils
import com.base.hs.configlayer.constant.HsConstant
import com.base.hs.net.HSThrowable
import com.base.hs.net.base.retrofit
import com.chad.library.adapter.base.LoadMoreAdapter
import com.chad.library.adapter.base.listener.OnLoadMoreListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.custom.util.ClickDebouncer
import com.custom.util.ToastUtils
import com.custom.widget.bar.TitleBar
import com.lib.app.core.R.style
import com.lib.app.core.base.widget.BaseDialog
import com.lib.app.core.tool.JsonUtil
import com.module.person.melvelin.R
import com.module.person.melvelin.business.common.invoice.InvoiceHeaderDetailsPActy
import com.module.person.melvelin.util.view.PersonViewBuild
import app.util.ResourceHelper
import app.util.StringUtils

@SuppressLint("NotifyDataSetChanged")
class InvoiceListDialog(
    context: Activity,
    private val selectListener: (InvoiceHeaderEntity) -> Unit
) : BaseDialog(context, style.NotFloatingTheme), SwipeRefreshLayout.OnRefreshListener,
    OnLoadMoreListener {

    private val topBar by bindView<TitleBar>(R.id.top_bar_container)
    private val refreshLayout by bindView<SwipeRefreshLayout>(R.id.refreshLayout)
    private val recyclerView by bindView<RecyclerView>(R.id.rv_invoice)
    private val dialogLayout by bindView<LinearLayout>(R.id.ll_dialog)

    /**
     * Sent as InvoiceBelong in every query and copied into new headers; showDialog sets it before
     * the dialog is shown.
     */
    private var invoiceBelong = 0
    /**
     * Last page that loaded successfully. onRefresh sets it to 1, and updateInvoiceList stores the
     * page a successful query used, so a failed load-more leaves it unchanged.
     */
    private var pageIndex = 0
    private var text: String = ""
    private val adapter by lazy { createAdapter(context) }

    /**
     * Builds the header row offering to add a new invoice header, with the import entry hidden;
     * updateInvoiceList attaches it only when the result's isAdd flag is true.
     */
    private fun createAddHeaderView(): View {
        val view = LayoutInflater.from(context).inflate(R.layout.p_view_add_head, null)
        val llAdd = view.findViewById<LinearLayout>(R.id.ll_add)
        val tvAdd = view.findViewById<TextView>(R.id.tv_add)
        val llImport = view.findViewById<LinearLayout>(R.id.ll_import)
        llImport.visibility = View.GONE
        llAdd.visibility = View.VISIBLE
        tvAdd.text = ResourceHelper.getAppString(string.AddInvoiceHeader)
        llAdd.setOnClickListener { onAddClick(it) }
        return view
    }

    @SuppressLint("CheckResult")
    private fun onAddClick(view: View) {
        if (ClickDebouncer.isRapidClick()) {
            return
        }
        // The template carries the current invoiceBelong and headerType 2, and position -1 with
        // isAdd true marks it as new. Its request code is the one onActivityResult checks, so
        // coming back reloads the list.
        val newHeader = InvoiceHeaderEntity()
        newHeader.invoiceBelong = invoiceBelong
        newHeader.headerType = 2
        Intent(context, InvoiceHeaderDetailsPActy::class.java).apply {
            putExtra("InvoiceHeader", JsonUtil.toJson3(newHeader))
            putExtra("position", -1)
            putExtra("isAdd", true)
            getActivity().startActivityForResult(this, HsConstant.Invoice_Header_LIST_TO_DETAILS_CODE)
        }
    }

    /**
     * Starts with the empty view disabled, so it cannot appear before the first response;
     * headerWithEmptyEnable lets the add header show together with the empty view.
     */
    private fun createAdapter(activity: Activity): InvoiceAdapter {
        val adapter = InvoiceAdapter(mutableListOf())
        adapter.headerWithEmptyEnable = true
        val emptyView = PersonViewBuild.buildEmpltyView(activity, ResourceHelper.getAppString(string.NoData))
        adapter.setEmptyView(emptyView)
        adapter.isUseEmpty = false
        adapter.loadMoreModule.setOnLoadMoreListener(this)
        // Tapping a row hides input, hands the row to selectListener and closes the dialog.
        adapter.setOnItemClickListener { adapter, _, position ->
            this.hideInput()
            val item = adapter.getItem(position) as InvoiceHeaderEntity
            adapter.notifyDataSetChanged()
            this.selectListener(item)
            this.dismiss()
        }
        // Tapping the edit view opens the details screen for that header, passing its row index
        // and request code 400.
        adapter.setOnItemChildClickListener { adapter, _, position ->
            if (ClickDebouncer.isRapidClick()) {
                return@setOnItemChildClickListener
            }
            val item = adapter.getItem(position) as InvoiceHeaderEntity
            Intent(
                this@InvoiceListDialog.getActivity(),
                InvoiceHeaderDetailsPActy::class.java
            ).apply {
                putExtra(
                    "InvoiceHeader",
                    JsonUtil.toJson3(item)
                )
                putExtra(
                    "position",
                    position
                )
                putExtra(
                    "isAdd",
                    position == -1
                )
                this@InvoiceListDialog.getActivity()
                    .startActivityForResult(
                        this,
                        400
                    )
            }
        }
        return adapter
    }

    /**
     * The request body carries only InvoiceBelong. pageIndex is the last page loaded, so load-more
     * advances it locally (1 becomes 2), and that value reaches updateInvoiceList only on success.
     */
    @SuppressLint("CheckResult")
    private fun queryInvoiceHeader(invoiceType: Int, pageIndex: Int, isLoadMore: Boolean) {
        var pageIndex = pageIndex
        if (isLoadMore) {
            pageIndex++
        }
        // A first-page load shows dialogLayout until the response arrives; both callbacks hide it
        // again.
        if (!isLoadMore) {
            dialogLayout.visibility = View.VISIBLE
        }
        retrofit {
            api {
                val params = mutableMapOf<String, Any?>()
                params["InvoiceBelong"] = invoiceType
                ApiServices.instance.invoiceService
                    .getInvoiceHeaderList(TravelUtils.mapToJsonRequestBody(params))
            }
            onSuccess {
                hideLoading()
                updateInvoiceList(it.resultData, pageIndex, isLoadMore)
            }
            onFailed { e: HSThrowable, isParseError: Boolean ->
                hideLoading()
                dialogLayout.visibility = View.GONE
                // Only a load-more is marked failed; the stored page stays as it was, so a retry
                // asks for the same page.
                if (isLoadMore) adapter.loadMoreModule.loadMoreFail()
                ToastUtils.showText(e.message)
            }
        }
    }

    override fun setGravity(): Int {
        return Gravity.BOTTOM
    }

    override fun setHeight(): Int {
        return fullHeight(0.85)
    }

    override fun setAnimation(): Int {
        return style.animation_popup_bottom
    }

    override fun initView() {

    }

    /**
     * Outside touches do not close the sheet; it closes through the title bar's right button or a
     * selection.
     */
    override fun setCanceledOnTouchOutside(): Boolean {
        return false
    }

    override fun initData() {
        onRefresh()
    }

    override fun initEvent() {
        dialogLayout.visibility = View.GONE
        refreshLayout.setOnRefreshListener(this)
        refreshLayout.setColorSchemeResources(
            com.custom.widget.R.color.red_0
        )
        refreshLayout.setProgressBackgroundColorSchemeResource(
            com.custom.widget.R.color.white
        )
        refreshLayout.setSize(SwipeRefreshLayout.DEFAULT)
        recyclerView.layoutManager = LinearLayoutManager(context)
        recyclerView.setHasFixedSize(true)
        recyclerView.isNestedScrollingEnabled = false
        recyclerView.adapter = adapter
        topBar.setRightClickListener { v: View ->
            dismiss()
        }
    }


    /**
     * The swipe spinner is switched off at once, and dialogLayout shows the reload instead.
     */
    override fun onRefresh() {
        refreshLayout.isRefreshing = false
        pageIndex = 1
        queryInvoiceHeader(invoiceBelong, pageIndex, false)
    }

    @SuppressLint("NotifyDataSetChanged")
    fun updateInvoiceList(invoiceReslut: InvoiceHeaderResult?, pageIndex: Int, isLoadMore: Boolean) {
        var invoiceHeaderList = invoiceReslut?.invoiceHeaderList ?: mutableListOf()
        dialogLayout.visibility = View.GONE
        this.pageIndex = pageIndex
        val myList = mutableListOf<InvoiceHeaderEntity>()
        if (isLoadMore) {
            myList.addAll(adapter.data)
            adapter.loadMoreModule.loadMoreComplete()
        }
        myList.addAll(invoiceHeaderList)

        val uniqueList = myList.distinctBy { it.id }  // distinctBy 返回一个包含不重复元素的列表

        adapter.setNewData(uniqueList.toMutableList())

        // The empty view is enabled only once a response has arrived, and load-more is marked
        // ended after every update.
        adapter.isUseEmpty = true
        adapter.loadMoreModule.loadMoreEnd()
        adapter.isUseEmpty = true
        // The add header is removed and rebuilt on each update, so it appears at most once and
        // only while the response says isAdd.
        adapter.removeAllHeaderView()
        if (invoiceReslut?.isAdd == true) {
            adapter.addHeaderView(createAddHeaderView())
        }
    }

    override fun onLoadMore() {
        queryInvoiceHeader(invoiceBelong, pageIndex, true)
    }

    fun showDialog(invoiceType: Int) {
        invoiceBelong = invoiceType
        setContentView(R.layout.p_dialog_invoice_list)
        show()
    }

    fun selectInvoiceHeader(selectInvoiceHeader: InvoiceHeaderEntity?): InvoiceListDialog {
        return this
    }

    /**
     * The host activity must forward its results here; only Invoice_Header_LIST_TO_DETAILS_CODE
     * triggers a page-1 reload.
     */
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == HsConstant.Invoice_Header_LIST_TO_DETAILS_CODE) {
            onRefresh()
        }
    }

    inner class InvoiceAdapter(data: MutableList<InvoiceHeaderEntity>) :
        LoadMoreAdapter<InvoiceHeaderEntity, BaseViewHolder>(
            R.layout.p_adapter_invoice_header,
            data
        ) {

        /**
         * Registering rl_edit as a child-click target routes taps on it to the child-click
         * listener set in createAdapter.
         */
        init {
            addChildClickViewIds(com.module.person.melvelin.R.id.rl_edit)
        }

        override fun convert(holder: BaseViewHolder, item: InvoiceHeaderEntity) {
            holder.setText(com.module.person.melvelin.R.id.tv_header_name, item.headerName)
                .setText(
                    com.module.person.melvelin.R.id.tv_header_type,
                    ResourceHelper.getAppString(string.InvoiceHeaderType) + " " + item.headerTypeDesc
                )
                .setText(
                    com.module.person.melvelin.R.id.tv_duty_paragraph,
                    ResourceHelper.getAppString(string.DutyParagraph) + " " + item.dutyParagraph
                )
                .setGone(
                    com.module.person.melvelin.R.id.tv_duty_paragraph, StringUtils.isNotEmpty(
                        item.dutyParagraph
                    )
                )
                .setGone(com.module.person.melvelin.R.id.rl_edit, item.isEdit)
        }
    }
}
