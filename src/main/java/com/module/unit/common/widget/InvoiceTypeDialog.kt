/*
 * Shows a bottom sheet dialog listing invoice types and reports the one the user taps. Callers may
 * chain setDefault to mark the current choice, then call build with the list, which loads the
 * entries, sets the layout and shows the dialog. In initData the lazily built adapter is attached
 * to the list and given the entries. Tapping a row stores it as the selection, passes it to the
 * listener and closes the dialog.
 */
package com.module.unit.common.widget

import android.app.Activity
import android.view.Gravity
import android.view.View
import android.widget.CheckBox
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.base.app.core.model.entity.invoice.InvoiceTypeEntity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.custom.util.StrUtil
import com.custom.widget.bar.HsTitleBar
import com.lib.app.core.base.widget.BaseDialog
import com.module.unit.common.R

/**
 * 发票类型
 */
class InvoiceTypeDialog(context: Activity, private val listener: ((invoiceType: InvoiceTypeEntity?) -> Unit)?) : BaseDialog(context) {

    private val topBar: HsTitleBar by bindView(this, R.id.top_bar_container)
    private val rvMenu: RecyclerView by bindView(this, R.id.rv_menu)

    private val selectList: MutableList<InvoiceTypeEntity> = ArrayList()
    private var selectInvoiceType: InvoiceTypeEntity? = null

    fun build(selectList: List<InvoiceTypeEntity> = ArrayList()) {
        // Clearing first means a second build call replaces the earlier entries instead of adding
        // to them.
        this.selectList.clear()
        this.selectList.addAll(StrUtil.buildList(selectList))
        setContentView(R.layout.u_dialog_invoice_type)
        show()
    }

    /**
     * 设置默认值
     */
    fun setDefault(invoiceType: InvoiceTypeEntity?): InvoiceTypeDialog {
        // Call before build so the first binding of the rows already sees this value.
        this.selectInvoiceType = invoiceType
        return this
    }

    override fun initView() {}

    override fun initEvent() {
        topBar.setRightClickListener {
            dismiss()
        }
        // Closing through the background or the title bar never calls the listener, so the caller
        // keeps its old value.
        findView<View>(R.id.v_bg).setOnClickListener {
            dismiss()
        }
    }

    override fun initData() {
        selectAdapter.setNewData(selectList)
    }

    /**
     * The first access to the adapter also wires rvMenu, so it must come after the content view is
     * set.
     */
    private val selectAdapter: SelectAdapter by lazy {
        SelectAdapter(ArrayList()).also {
            it.setOnItemClickListener { _, _, position ->
                selectInvoiceType = it.getItem(position)
                listener?.invoke(selectInvoiceType)
                dismiss()
            }
            rvMenu.layoutManager = LinearLayoutManager(getActivity())
            rvMenu.setHasFixedSize(true)
            rvMenu.isNestedScrollingEnabled = false
            rvMenu.adapter = it
        }
    }

    override fun setAnimation(): Int {
        return com.lib.app.core.R.style.animation_popup_bottom
    }

    override fun setGravity(): Int {
        return Gravity.BOTTOM
    }

    override fun setHeight(): Int {
        return fullHeight(0.8)
    }

    inner class SelectAdapter(data: MutableList<InvoiceTypeEntity>) : BaseQuickAdapter<InvoiceTypeEntity, BaseViewHolder>(R.layout.u_adapter_invoice_type, data) {
        override fun convert(holder: BaseViewHolder, item: InvoiceTypeEntity) {
            // Rows match the default by voucherClass, not by instance, so an equal copy is still
            // checked; a null default checks no row.
            val selected = selectInvoiceType != null && item.voucherClass == selectInvoiceType!!.voucherClass
            holder.setText(R.id.tv_item, item.invoiceTypeTitle).setText(R.id.tv_desc, item.invoiceTypeDesc).setGone(R.id.tv_desc, StrUtil.isNotEmpty(item.invoiceTypeDesc))
            holder.getView<CheckBox>(R.id.cb_select).isChecked = selected
        }
    }
}
