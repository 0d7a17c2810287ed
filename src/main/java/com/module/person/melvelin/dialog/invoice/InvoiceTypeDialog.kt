/*
 * Shows a bottom sheet of invoice types, marks the current choice and reports the tapped one
 * through selectListener. Callers set the current choice with selectInvoiceType, then call
 * showWithItems, which copies the items, inflates the layout and shows the dialog; initData then
 * fills the adapter. A tap records the item as selected, calls the listener and dismisses the
 * sheet.
 */
package com.module.person.melvelin.dialog.invoice

import android.app.Activity
import android.view.Gravity
import android.view.View
import android.widget.CheckBox
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.base.app.core.model.entity.invoice.InvoiceTypeEntity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.custom.widget.bar.XmlTitleBar
import com.lib.app.core.R.style
import com.lib.app.core.base.widget.BaseDialog
import com.module.person.melvelin.R
import app.util.StringUtils
import com.custom.util.java.StrJavaUtil

class InvoiceTypeDialog(
    context: Activity,
    private val selectListener: ((InvoiceTypeEntity?) -> Unit)?
) : BaseDialog(context) {
    private val topBar by bindView<XmlTitleBar>(R.id.top_bar_container)
    private val menuView by bindView<RecyclerView>(R.id.rv_menu)
    /**
     * showWithItems fills this list and initData hands it to the adapter.
     */
    val invoiceTypes = mutableListOf<InvoiceTypeEntity>()
    private var selected: InvoiceTypeEntity? = null
    private val adapter by lazy { createAdapter() }

    inner class SelectAdapter(data: MutableList<InvoiceTypeEntity>?) :
        BaseQuickAdapter<InvoiceTypeEntity, BaseViewHolder>(
            R.layout.p_adapter_invoice_type,
            data
        ) {

        override fun convert(
            holder: BaseViewHolder,
            item: InvoiceTypeEntity
        ) {
            // A row is checked when its voucherClass equals the selected entity's, so types
            // sharing a voucherClass are all checked; with no selection every box is unchecked.
            val selected = this@InvoiceTypeDialog.selected
            val isSelect = selected != null && item.voucherClass == selected.voucherClass
            holder.setText(R.id.tv_item, item.invoiceTypeTitle)
                .setText(R.id.tv_desc, item.invoiceTypeDesc)
                .setGone(R.id.tv_desc, StringUtils.isNotEmpty(item.invoiceTypeDesc))
            val cb = holder.getView<CheckBox>(R.id.cb_select)
            cb.isChecked = isSelect
        }
    }

    override fun setGravity(): Int {
        return Gravity.BOTTOM
    }

    override fun setHeight(): Int {
        return fullHeight(0.8)
    }

    override fun setAnimation(): Int {
        return style.animation_popup_bottom
    }

    override fun initView() {

    }

    override fun initData() {
        adapter.setNewData(invoiceTypes)
    }

    override fun initEvent() {
        topBar.setRightClickListener { view: View ->
            dismiss()
        }
        // Tapping the background view also closes the dialog.
        findView<View>(R.id.v_bg).setOnClickListener { dismiss() }
    }


    /**
     * Replaces the stored items before inflating the layout, so initData passes the new list to
     * the adapter.
     */
    fun showWithItems(invoiceTypes: List<InvoiceTypeEntity>?) {
        this.invoiceTypes.clear()
        this.invoiceTypes.addAll(StrJavaUtil.buildList(invoiceTypes))
        setContentView(R.layout.p_dialog_invoice_type)
        show()
    }

    fun selectInvoiceType(selected: InvoiceTypeEntity?): InvoiceTypeDialog {
        this.selected = selected
        return this
    }

    /**
     * Also sets up the RecyclerView; the lazy adapter is first read in initData, which runs after
     * setContentView.
     */
    private fun createAdapter(): SelectAdapter {
        val adapter = SelectAdapter(mutableListOf())
        adapter.setOnItemClickListener { clickedAdapter, view, i: Int ->
            onItemSelected(adapter, clickedAdapter, view, i)
        }
        menuView.layoutManager = LinearLayoutManager(getActivity())
        menuView.setHasFixedSize(true)
        menuView.isNestedScrollingEnabled = false
        menuView.adapter = adapter
        return adapter
    }

    private fun onItemSelected(
        adapter: SelectAdapter,
        clickedAdapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ) {
        // The selection is stored before the listener, which may be null, runs.
        val item = adapter.getItem(position)
        selected = item
        selectListener?.invoke(item)
        dismiss()
    }
}
