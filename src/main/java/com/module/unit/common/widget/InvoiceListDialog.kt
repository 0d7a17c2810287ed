/*
 * Shows a bottom sheet listing invoice headers of one invoice type and reports the header the user
 * taps back to the caller. `build` stores the type and shows the dialog, and `initData` starts the
 * first load through `onRefresh`. Each request goes through `queryInvoiceHeader`, and its result
 * is merged in `getinvoiceSuccess`, which keeps any preselected header at the top and drops
 * entries with repeated ids. Add and edit actions open `InvoiceHeaderDetailsActivity` for a
 * result, and the host activity must pass that result into `onActivityResult` to update the list.
 */
package com.module.unit.common.widget

import android.app.Activity
import android.content.Intent
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.base.app.core.api.NetHelper
import com.base.app.core.model.entity.invoice.InvoiceHeaderEntity
import com.base.app.core.model.entity.invoice.InvoiceHeaderResult
import com.base.app.core.util.HsUtil
import com.base.app.core.util.view.ViewBuild
import com.base.hs.configlayer.constant.HsConstant
import com.base.hs.net.base.retrofit
import com.chad.library.adapter.base.LoadMoreAdapter
import com.chad.library.adapter.base.listener.OnLoadMoreListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.custom.util.ClickDelayUtils
import com.custom.util.ResUtils
import com.custom.util.StrUtil
import com.custom.widget.bar.TitleBar
import com.lib.app.core.base.widget.BaseDialog
import com.lib.app.core.tool.IntentHelper
import com.lib.app.core.tool.JSONTools
import com.lib.app.core.tool.ToastUtils
import com.module.unit.common.R
import com.module.unit.common.business.invoice.InvoiceHeaderDetailsActivity

import io.reactivex.rxjava3.core.Observable

/**
 * 发票 弹框
 */
class InvoiceListDialog(context: Activity,selectListener: (InvoiceHeaderEntity?) -> Unit) : BaseDialog(context, com.lib.app.core.R.style.NotFloatingTheme), SwipeRefreshLayout.OnRefreshListener, OnLoadMoreListener {
    private val topBarContainer: TitleBar by bindView(R.id.top_bar_container)
    private val refreshLayout: SwipeRefreshLayout by bindView(R.id.refreshLayout)
    private val rvinvoice: RecyclerView by bindView(R.id.rv_invoice)
    private val tvConfirm: TextView by bindView(R.id.tv_confirm)
    private val llDialog: LinearLayout by bindView(R.id.ll_dialog)
    private var title: String = ""
    private var invoiceType = 0
    /**
     * Starts at 0, becomes 1 on every refresh, and is then replaced by the page number that
     * `getinvoiceSuccess` receives.
     */
    private var pageIndex = 0 //页码
    private val selectListener : (InvoiceHeaderEntity?)-> Unit = selectListener
    /**
     * 选中的发票抬头
     */
    private var selectInvoiceHeader: InvoiceHeaderEntity? = null
    private val invoiceAdapter: InvoiceAdapter by lazy {
        val adapter = InvoiceAdapter(arrayListOf())
        adapter.run {
            headerWithEmptyEnable = true
            val emptyview = ViewBuild.buildEmpltyView(context, ResUtils.getStr(com.base.app.core.R.string.NoData))
            setEmptyView(emptyview)
            // The empty view stays hidden until the first response arrives, so "no data" is not
            // shown while the list is still loading.
            isUseEmpty = false
            loadMoreModule.setOnLoadMoreListener(this@InvoiceListDialog)
            setOnItemClickListener { baseQuickAdapter, view, position ->
                hideInput()
                selectInvoiceHeader = baseQuickAdapter.getItem(position) as InvoiceHeaderEntity
                baseQuickAdapter.notifyDataSetChanged()
                confirminvoice()
            }
            setOnItemChildClickListener { baseQuickAdapter, view, position ->
                if (ClickDelayUtils.isFastDoubleClick()) {
                    return@setOnItemChildClickListener
                }
                val item = baseQuickAdapter.getItem(position) as InvoiceHeaderEntity
                val intent = Intent(getActivity(), InvoiceHeaderDetailsActivity::class.java)
                // The header travels as JSON with its row position, and `onActivityResult` later
                // uses that position to replace the edited row.
                intent.putExtra("InvoiceHeader", JSONTools.objectToJson(item))
                intent.putExtra("position", position)
                intent.putExtra("isAdd", position == -1)
                // Dialogs do not receive activity results, so this result comes back only through
                // the host activity's call to `onActivityResult`.
                getActivity().startActivityForResult(intent, HsConstant.Invoice_Header_LIST_TO_DETAILS_CODE)
            }
        }
        adapter
    }

    /**
     * This must run before anything else, because it sets the type used by every query and only
     * then inflates the layout and shows the dialog.
     */
    fun build(invoiceType: Int) {
        this.invoiceType = invoiceType
        setContentView(R.layout.u_dialog_invoice_list) // 设置dialog布局
        show()
    }

    /**
     * 设置标题
     */
    fun setTitle(title: String): InvoiceListDialog {
        this.title = title
        return this
    }

    /**
     * 需要回显的发票抬头
     */
    fun setSelectInvoiceHeader(selectInvoiceHeader: InvoiceHeaderEntity?): InvoiceListDialog {
        this.selectInvoiceHeader = selectInvoiceHeader
        return this
    }

    override fun initView() {
    }

    override fun initEvent() {
        llDialog.visibility = View.GONE
        refreshLayout.run {
            setOnRefreshListener(this@InvoiceListDialog)
            setColorSchemeResources(com.custom.widget.R.color.red_0)
            setProgressBackgroundColorSchemeResource(com.custom.widget.R.color.white)
            setSize(SwipeRefreshLayout.DEFAULT)
        }
        rvinvoice.run {
            layoutManager = LinearLayoutManager(this@InvoiceListDialog.context)
            setHasFixedSize(true)
            isNestedScrollingEnabled = false
            adapter = invoiceAdapter
        }
        topBarContainer.setRightClickListener {
            dismiss()
        }
    }

    override fun initData() {
        onRefresh()
    }

    override fun onRefresh() {
        // This clears the swipe spinner right away, and `llDialog`, set visible in
        // `queryInvoiceHeader`, shows progress instead.
        refreshLayout.isRefreshing = false
        pageIndex = 1
        queryInvoiceHeader(invoiceType,1,false)
    }
    override fun onLoadMore() {
        // `pageIndex` is the current page, and `queryInvoiceHeader` adds one to it. For example,
        // after a refresh it is 1, so the success handler records page 2.
        queryInvoiceHeader(invoiceType,pageIndex, true)
    }

    /**
     * 确定（回传选中的发票抬头）
     */
    private fun confirminvoice() {
        selectListener(selectInvoiceHeader)
        dismiss()
    }

    /**
     * The inner class lets `convert` read the dialog's `selectInvoiceHeader` directly.
     */
    inner class InvoiceAdapter(data: MutableList<InvoiceHeaderEntity>) : LoadMoreAdapter<InvoiceHeaderEntity, BaseViewHolder>(R.layout.u_adapter_invoice_item, data) {
        init {
            addChildClickViewIds(R.id.rl_edit)
        }

        override fun convert(holder: BaseViewHolder, item: InvoiceHeaderEntity) {
            // A row's checkbox is ticked only when the selection has a non-empty id equal to this
            // item's id, so a selection with an empty id never ticks any row.
            holder.setText(R.id.tv_header_name, item.headerName)
                .setText(R.id.tv_header_type, ResUtils.getStr(com.base.app.core.R.string.InvoiceHeaderType) + " " + item.headerTypeDesc)
                .setText(R.id.tv_duty_paragraph, ResUtils.getStr(com.base.app.core.R.string.DutyParagraph) + " " + item.dutyParagraph)
                .setGone(R.id.tv_duty_paragraph,StrUtil.isNotEmpty(item.dutyParagraph))
                .setGone(R.id.rl_edit, item.isEdit)
                .getView<CheckBox>(R.id.cb_select).isChecked = if (StrUtil.isNotEmpty(selectInvoiceHeader?.id)) StrUtil.equals(item.id, selectInvoiceHeader?.id) else false
        }
    }

    /**
     * 新增编辑发票 view
     */
    private fun buildViewAdd(): View {
        val addView = LayoutInflater.from(context).inflate(R.layout.u_view_add_head, null)
        addView.findViewById<LinearLayout>(R.id.ll_add).run {
            val tvAdd = addView.findViewById<TextView>(R.id.tv_add).apply {
                text = ResUtils.getStr(com.base.app.core.R.string.AddInvoiceHeader)
            }
            addView.findViewById<LinearLayout>(R.id.ll_import).visibility = View.GONE
            visibility = View.VISIBLE
            setOnClickListener {
                if (ClickDelayUtils.isFastDoubleClick()) {
                    return@setOnClickListener
                }
                // A new header is created with the dialog's invoice type, and position -1 tells
                // `onActivityResult` to insert it at the top.
                val headerEntity = InvoiceHeaderEntity().apply {
                    invoiceBelong = invoiceType
                    headerType = 2
                }
                val intent = Intent(this@InvoiceListDialog.context, InvoiceHeaderDetailsActivity::class.java)
                intent.putExtra("InvoiceHeader", JSONTools.objectToJson(headerEntity))
                intent.putExtra("position", -1)
                intent.putExtra("isAdd", true)
                getActivity().startActivityForResult(intent, HsConstant.Invoice_Header_LIST_TO_DETAILS_CODE)
            }
        }
        return addView
    }

    /**
     * 新增编辑 返回
     */
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only request code 400 is handled, and every other code is ignored.
        when (requestCode) {
            400 -> {
                val invoiceHeaderEntity =
                    IntentHelper.getJsonExtra(data, "SelectInvoiceHeader", InvoiceHeaderEntity::class.java, null)
                if (invoiceHeaderEntity != null) {
                    val position = IntentHelper.getInt(data, "position", -1)
                    val list = invoiceAdapter.data
                    // An in-range position replaces that row, and any other position inserts at
                    // the front. For example, position 2 in a list of 5 replaces the third row,
                    // while -1 inserts the new header above the rest.
                    if (position != -1 && list.size > position) {
                        list[position] = invoiceHeaderEntity
                    } else {
                        //新增，添加到首位
                        list.add(0, invoiceHeaderEntity)
                    }
                    // The adapter's own list is changed in place and then passed back, so it gets
                    // redrawn.
                    invoiceAdapter.setNewData(list)
                } else if (data?.getBooleanExtra("needBackRefresh", false) ?: false) {
                    /*
                    * 从新增编辑页面返回，需要刷新
                    * */
                    onRefresh()
                }
            }
            else ->
            {}
        }
    }

    /**
     * 查询 发票抬头接口
     */
    private fun queryInvoiceHeader(type: Int,pageIndex:Int,isLoadMore:Boolean) {
        // On refresh the given page is kept as it is, and on load more it moves up by one. The
        // request body itself sends only `InvoiceBelong`.
        val mNextPage = if (isLoadMore) pageIndex + 1 else pageIndex
        if (!isLoadMore) {
            llDialog.visibility = View.VISIBLE
        }
        retrofit<InvoiceHeaderResult> {
            api {
                val request: MutableMap<String, Any> = mutableMapOf()
                request["InvoiceBelong"] = type
                NetHelper.instance.apiInvoice().getInvoiceHeaderList(HsUtil.getRequestBody(request))
            }
            onSuccess {
                hideLoading()
                getinvoiceSuccess(it.resultData, mNextPage, isLoadMore)
            }
            onFailed { error, _ ->
                hideLoading()
                llDialog.visibility = View.GONE
                // A failed load-more is reported to the adapter, which stops its loading footer,
                // while a failed refresh leaves the current rows unchanged.
                if (isLoadMore) invoiceAdapter.loadMoreModule.loadMoreFail()
                ToastUtils.showShort(error.message)
            }
        }
    }

    /**
     * 查询 发票抬头接口  返回
     */
    internal fun getinvoiceSuccess(invoiceReslut: InvoiceHeaderResult?, pageIndex: Int, isLoadMore: Boolean) {
        // A null result or a null list is treated as an empty page, so the header view and the
        // empty state are still updated.
        val result = invoiceReslut?.invoiceHeaderList ?: arrayListOf()
        llDialog.visibility = View.GONE
        this.pageIndex = pageIndex
        val list = arrayListOf<InvoiceHeaderEntity>()
        // The preselected header goes first, so it stays at the top even when it is not in the
        // fetched page.
        if (StrUtil.isNotEmpty(selectInvoiceHeader?.id)) {
            list.add(selectInvoiceHeader!!)
        }
        if (isLoadMore) {
            list.addAll(invoiceAdapter.data)
            invoiceAdapter.loadMoreModule.loadMoreComplete()
        }
        list.addAll(result)
        // `distinct` keeps the first item with each id. With selection A and server rows [B, A,
        // C], the list shows [A, B, C]. Because `fromIterable` has no scheduler here, the
        // subscriber runs at once on this thread.
        addSubscribe(Observable.fromIterable(list).distinct { it.id } .toList().subscribe { listAll ->
            invoiceAdapter.setNewData(listAll)
            invoiceAdapter.isUseEmpty = true
        })
        // This runs after every successful response, whether it was a refresh or a load more.
        invoiceAdapter.loadMoreModule.loadMoreEnd()
        invoiceAdapter.run {
            isUseEmpty = true
            // Old headers are removed first so the add row appears at most once, and only when the
            // server allows adding.
            removeAllHeaderView()
            if (null != invoiceReslut && invoiceReslut.isAdd) {
                addHeaderView(buildViewAdd())
            }
        }
    }

    override fun setAnimation(): Int {
        return com.lib.app.core.R.style.animation_popup_bottom
    }

    override fun setCanceledOnTouchOutside(): Boolean {
        // Tapping outside does not close the dialog, so the close button or choosing a header is
        // the only way out.
        return false
    }

    override fun setHeight(): Int {
        // The sheet takes 85% of the full height and sits at the bottom.
        return fullHeight(0.85)
    }

    override fun setGravity(): Int {
        return Gravity.BOTTOM
    }
}
