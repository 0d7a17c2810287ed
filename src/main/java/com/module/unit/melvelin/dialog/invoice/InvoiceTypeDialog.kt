/*
 * Shows a bottom sheet that lists invoice types and reports the one the user taps. A caller can
 * first mark the current choice with setSelectedEntity, then calls showItems, which loads the
 * list, sets the layout and shows the dialog. initData hands that list to the lazily built
 * adapter, whose rows tick the checkbox whose voucherClass matches the marked entity. Tapping a
 * row records it, calls onSelect and closes the dialog.
 */
package com.module.unit.melvelin.dialog.invoice

import android.app.Activity
import android.view.Gravity
import android.view.View
import android.widget.CheckBox
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.util.StringUtils
import com.custom.util.StrUtil
import com.base.app.core.model.entity.invoice.InvoiceTypeEntity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.custom.widget.bar.XmlTitleBar
import com.lib.app.core.base.widget.BaseDialog
import com.module.unit.melvelin.R

class InvoiceTypeDialog(
    context: Activity,
    private val onSelect: ((InvoiceTypeEntity) -> Unit)?
) : BaseDialog(context) {

    private val topBarContainer by bindView<XmlTitleBar>(R.id.top_bar_container)
    private val rvMenu by bindView<RecyclerView>(R.id.rv_menu)

    /**
     * SelectAdapter.convert reads this while rows bind, so it must be set before showItems for the
     * matching row to appear checked. Passing null to setSelectedEntity clears it.
     */
    private var selectedEntity: InvoiceTypeEntity? = null

    private val items = mutableListOf<InvoiceTypeEntity>()

    /**
     * Built on first access, which also attaches it and a vertical LinearLayoutManager to rvMenu.
     * The first access is in initData, so it relies on the layout that showItems sets before
     * show().
     */
    val adapter by lazy {
        SelectAdapter(mutableListOf()).apply {
            setOnItemClickListener { _, _, position ->
                val item = getItem(position)
                // The tapped item is stored before the callback, so showing this same dialog again
                // marks it as checked.
                selectedEntity = item
                onSelect?.invoke(item)
                dismiss()
            }
            rvMenu.layoutManager = LinearLayoutManager(getActivity())
            rvMenu.setHasFixedSize(true)
            rvMenu.isNestedScrollingEnabled = false
            rvMenu.adapter = this
        }
    }

    override fun initView() {

    }

    /**
     * Returns this so it can be chained straight into showItems.
     */
    fun setSelectedEntity(entity: InvoiceTypeEntity?): InvoiceTypeDialog {
        selectedEntity = entity
        return this
    }

    override fun initData() {
        adapter.setNewData(items)
    }

    override fun initEvent() {
        topBarContainer.setRightClickListener {
            dismiss()
        }

        findView<View>(R.id.v_bg).setOnClickListener {
            dismiss()
        }
    }

    override fun setGravity(): Int {
        return Gravity.BOTTOM
    }

    override fun setAnimation(): Int {
        return com.lib.app.core.R.style.animation_popup_bottom
    }

    override fun setHeight(): Int {
        return fullHeight(0.8)
    }

    /**
     * Clears items first, so a second call replaces the earlier list instead of appending to it.
     */
    fun showItems(list: List<InvoiceTypeEntity>?) {
        this.items.clear()
        val temp = StrUtil.buildList(list)
        this.items.addAll(temp)
        setContentView(R.layout.u_dialog_invoice_type)
        show()
    }

    inner class SelectAdapter(data: MutableList<InvoiceTypeEntity>?) :
        BaseQuickAdapter<InvoiceTypeEntity, BaseViewHolder>(R.layout.u_adapter_invoice_type, data) {
        override fun convert(holder: BaseViewHolder, item: InvoiceTypeEntity) {

            // Copied to a local because a mutable property cannot be smart-cast after a null
            // check.
            val selected = selectedEntity
            // Rows match by voucherClass, not by identity, so an entity from another list with the
            // same voucherClass still shows as checked. With no selection, no row is checked.
            val isSelect = selected != null && item.voucherClass == selected.voucherClass

            holder.setText(R.id.tv_item, item.invoiceTypeTitle)
                .setText(R.id.tv_desc, item.invoiceTypeDesc)
                .setGone(R.id.tv_desc, StringUtils.isNotEmpty(item.invoiceTypeDesc))
                .getView<CheckBox>(R.id.cb_select).isChecked = isSelect
        }
    }

}
