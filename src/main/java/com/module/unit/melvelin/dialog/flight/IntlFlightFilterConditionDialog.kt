/*
 * Shows a two-level filter picker for international flights plus a tax toggle, and reports the
 * result to the listener when confirmed. The left list holds categories (FilterEntity), and the
 * right list shows the items of the category at selectPosition. Taps on items edit the isChecked
 * flags in intlFilterList directly. Both adapters and isCanReset then read those flags (via
 * selectItemAll) to redraw the red dots and enable Reset. Confirm passes the edited list and the
 * tax flag to the listener and closes the dialog.
 */
package com.module.unit.melvelin.dialog.flight

import android.app.Activity
import android.view.Gravity
import android.view.View
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.base.app.core.model.entity.flight.domestic.FilterEntity
import com.base.app.core.model.entity.flight.domestic.FilterItemEntity
import com.base.app.core.util.HsUtil
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.custom.util.StrUtil
import com.custom.widget.bar.TitleBar
import com.lib.app.core.base.widget.BaseDialog
import com.lib.app.core.tool.JSONTools
import com.module.unit.melvelin.R

/**
 * 内容：国际机筛选条件弹窗
 */
class IntlFlightFilterConditionDialog(
    context: Activity,
    filters: List<FilterEntity>?,
    private var includedTax: Boolean,
    private val listener: ((List<FilterEntity>, Boolean, Boolean) -> Unit)?
) : BaseDialog(context), View.OnClickListener {

    /**
     * The list every click handler edits, built from the constructor's filters in init; it is the
     * list handed back on confirm.
     */
    private var intlFilterList: MutableList<FilterEntity> = mutableListOf()
    private val tvReset by bindView<TextView>(R.id.tv_reset)
    private val tvSure by bindView<TextView>(R.id.tv_sure)
    private val rvMenu by bindView<RecyclerView>(R.id.rv_menu)
    private val rvMenuValue by bindView<RecyclerView>(R.id.rv_menu_value)

    private val llNotIncludedTax by bindView<LinearLayout>(R.id.ll_not_included_tax)
    private val cbNotIncludedTax by bindView<CheckBox>(R.id.cb_not_included_tax)

    /**
     * Index of the category whose items fill rvMenuValue; Item1Adapter paints this row white and
     * the others gray.
     */
    private var selectPosition = 0

    init {
        intlFilterList = JSONTools.copyToList(filters, Array<FilterEntity>::class.java)
    }

    /**
     * Sets the layout before showing so the bindView views exist when the lifecycle hooks run.
     */
    fun build() {
        setContentView(R.layout.dialog_intl_flight_filter_condition)
        show()
    }

    override fun initView() {
        findView<TitleBar>(R.id.top_bar_container).setRightClickListener { dismiss() }
        findView<View>(R.id.v_bg).setOnClickListener { dismiss() }
    }

    override fun initEvent() {
        tvReset.setOnClickListener(this)
        tvSure.setOnClickListener(this)

        // The checkbox means "not included", so it always shows the inverse of includedTax.
        llNotIncludedTax.setOnClickListener {
            includedTax = !includedTax
            cbNotIncludedTax.isChecked = !includedTax
        }
    }

    override fun initData() {
        // First use of each lazy adapter also sets up its RecyclerView; the right list starts with
        // the first category's items, or empty when there are no categories.
        item1Adapter.setNewData(intlFilterList)
        item2Adapter.setNewData(if (intlFilterList.size > 0) intlFilterList[0].items else mutableListOf())

        cbNotIncludedTax.isChecked = !includedTax
        isCanReset()
    }

    /**
     * 一级菜单适配器
     */
    private inner class Item1Adapter(data: MutableList<FilterEntity>) : BaseQuickAdapter<FilterEntity, BaseViewHolder>(R.layout.adapter_filter_item_1, data) {

        /**
         * The red dot marks a category that has anything in selectItemAll.
         */
        override fun convert(helper: BaseViewHolder, item: FilterEntity) {
            helper
                .setVisible(R.id.tv_dot_red, item.selectItemAll.size > 0)
                .setText(R.id.tv_name, item.name)
        }

        /**
         * For normal data rows (view type 0), binds again with the header-adjusted position,
         * because the selected-row background depends on the position, which the base convert does
         * not receive.
         */
        override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
            super.onBindViewHolder(holder, position)
            if (holder.itemViewType == 0) {
                convert(holder, getItem(position - headerLayoutCount), position - headerLayoutCount)
            }
        }

        private fun convert(helper: BaseViewHolder, item: FilterEntity?, position: Int) {
            item ?: return

            helper.setBackgroundResource(
                R.id.ll_container,
                if (position == selectPosition) com.custom.widget.R.color.white else com.custom.widget.R.color.gray_bg
            )
        }
    }

    /**
     * 二级菜单适配器
     */
    private class Item2Adapter(data: MutableList<FilterItemEntity>) : BaseQuickAdapter<FilterItemEntity, BaseViewHolder>(R.layout.adapter_filter_item_2, data) {

        override fun convert(helper: BaseViewHolder, item: FilterItemEntity) {
            helper
                .setText(R.id.tv_name, item.itemName)
                .setText(R.id.tv_price, HsUtil.showPriceToStr(item.lowestPrice))
                .setGone(R.id.tv_price, item.lowestPrice > 0)
                .getView<CheckBox>(R.id.cb_select).isChecked = item.isChecked
        }
    }

    /**
     * Tapping the category already selected does nothing; tapping another swaps the right list and
     * redraws every row so the white highlight moves.
     */
    private val item1Adapter: Item1Adapter by lazy {
        val adapter1 = Item1Adapter(intlFilterList)
        adapter1.setOnItemClickListener { adapter, view, position ->
            if (selectPosition != position) {
                selectPosition = position
                item2Adapter.setNewData(intlFilterList[selectPosition].items)
                adapter.notifyDataSetChanged()
            }
        }
        rvMenu.layoutManager = LinearLayoutManager(getActivity())
        rvMenu.isNestedScrollingEnabled = false
        rvMenu.adapter = adapter1
        adapter1
    }

    private val item2Adapter: Item2Adapter by lazy {
        val adapter2 = Item2Adapter(mutableListOf())
        // "全部" acts as the catch-all option. Example: items [全部✓, A, B], tap A: 全部 is cleared and
        // A becomes checked. Tap A again: A is cleared, and if selectItemAll is then empty, only
        // 全部 is checked again.
        adapter2.setOnItemClickListener { adapter, view, position ->
            run {
                if (intlFilterList.size > selectPosition) {
                    val type2 = intlFilterList[selectPosition]
                    if (type2.items.size < position) return@setOnItemClickListener
                    val item2 = type2.items[position]
                    if (StrUtil.equals(item2.itemValue, "全部")) {
                        type2.items.forEach { it.isChecked = false }
                    } else {
                        type2.items.forEach {
                            if (StrUtil.equals(it.itemValue, "全部")) it.isChecked = false
                        }
                    }
                    item2.isChecked = !item2.isChecked
                    if (!item2.isChecked && type2.selectItemAll.size == 0) {
                        type2.items.forEach { it.isChecked = StrUtil.equals(it.itemValue, "全部") }
                    }
                }
            }
            adapter.notifyDataSetChanged()
            // The category list is refreshed too, so its red dot follows the new selection.
            item1Adapter.notifyDataSetChanged()

            isCanReset()
        }
        rvMenuValue.layoutManager = LinearLayoutManager(getActivity())
        rvMenuValue.isNestedScrollingEnabled = false
        rvMenuValue.adapter = adapter2
        adapter2
    }

    /**
     * true: 可重置
     * false: 不可重置
     * 根据数据重置功能是否可用
     */
    private fun isCanReset(): Boolean {
        val selectData: MutableList<String> = mutableListOf()
        if (intlFilterList.isNotEmpty()) {
            intlFilterList.forEach {
                selectData.addAll(it.selectItemAll)
            }
        }
        if (selectData.size > 0) {
            tvReset.isEnabled = true
            tvReset.setTextColor(getColor(com.custom.widget.R.color.gray_0))
        } else {
            tvReset.isEnabled = false
            tvReset.setTextColor(getColor(com.custom.widget.R.color.gray_0))
        }

        return selectData.size > 0
    }

    override fun onClick(view: View) {
        when (view.id) {
            // Resets every category, not just the visible one, so that only "全部" items stay
            // checked.
            R.id.tv_reset -> {
                if (intlFilterList.isNotEmpty()) {
                    intlFilterList.forEach {
                        it.items.forEach { item -> item.isChecked = StrUtil.equals(item.itemValue, "全部") }
                    }
                }
                item1Adapter.notifyDataSetChanged()
                item2Adapter.notifyDataSetChanged()

                isCanReset()
            }
            R.id.tv_sure -> {
                val selectData: MutableList<String> = mutableListOf()
                if (intlFilterList.isNotEmpty()) {
                    intlFilterList.forEach {
                        selectData.addAll(it.selectItemAll)
                    }
                }
                // The second argument is true when anything is selected or tax is excluded. For
                // example, with no selections and includedTax false, it is still true.
                listener?.invoke(intlFilterList, selectData.size > 0 || !includedTax, includedTax)
                dismiss()
            }
        }
    }

    /**
     * Bottom sheet at 80% of the full height.
     */
    override fun setHeight(): Int {
        return fullHeight(0.8)
    }

    override fun setGravity(): Int {
        return Gravity.BOTTOM
    }
}
