/*
 * Shows a bottom sheet of international flight filters as two linked lists. The left list shows
 * each filter category, and the right list shows the options of the selected category. Tapping an
 * option edits the isChecked flags in intlFilterList in place, and a "全部" entry acts as the
 * exclusive default. A row toggles the tax flag, which a checkbox shows inverted. The reset text
 * is enabled only while some category has a non-empty selectItemAll, and confirming hands the list
 * and the tax flag to the listener.
 */
package com.module.person.melvelin.dialog.home.flight

import android.annotation.SuppressLint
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
import com.module.person.melvelin.R

/**
 * Callers call build after constructing it. If listener is null, confirming only dismisses.
 */
class IntlFlightFilterConditionDialog(context: Activity,
                                      filters: List<FilterEntity>?,
                                      includedTax: Boolean,
                                      private val listener: ((List<FilterEntity>, Boolean) -> Unit)?) :
    BaseDialog(context) {

    private val tvReset: TextView by bindView(R.id.tv_reset)
    private val tvSure: TextView by bindView(R.id.tv_sure)
    private val rvMenu: RecyclerView by bindView(R.id.rv_menu)
    private val rvMenuValue: RecyclerView by bindView(R.id.rv_menu_value)
    private val llNotIncludedTax: LinearLayout by bindView(R.id.ll_not_included_tax)
    private val cbNotIncludedTax: CheckBox by bindView(R.id.cb_not_included_tax)

    /**
     * Index into intlFilterList of the category shown on the right. It starts at 0 to match
     * initData, which loads the items of category 0.
     */
    private var selectPosition = 0
    private var intlFilterList: MutableList<FilterEntity> = arrayListOf()
    private var includedTax = includedTax

    /**
     * First access also attaches it to rvMenu, so it must not be touched before the views are
     * bound. Tapping a different category swaps the right list's data and redraws every row, so
     * only the new row is white.
     */
    private val item1Adapter: Item1Adapter by lazy {
        Item1Adapter(intlFilterList).also { mAdapter ->
            mAdapter.setOnItemClickListener { _, _, position ->
                if (selectPosition != position) {
                    selectPosition = position
                    item2Adapter.setNewData(intlFilterList[selectPosition].items)
                    mAdapter.notifyDataSetChanged()
                }
            }

            rvMenu.layoutManager = LinearLayoutManager(getActivity())
            rvMenu.isNestedScrollingEnabled = false
            rvMenu.adapter = mAdapter

        }
    }

    private val item2Adapter by lazy {
        Item2Adapter(arrayListOf()).also { mAdapter ->
            mAdapter.setOnItemClickListener { _, _, position ->
                if (intlFilterList.size > selectPosition) {
                    // For example, with items [全部 checked, A, B], tapping A clears 全部 and checks
                    // A. Tapping A again unchecks it, and if selectItemAll is then empty, only 全部
                    // is checked again.
                    val item1Item = intlFilterList[selectPosition]
                    if (item1Item.items.size < position) {
                        return@setOnItemClickListener
                    }
                    val item2Item = item1Item.items[position]

                    // Clearing every option first means the toggle below always leaves 全部 as the
                    // only checked entry, even when it was already checked.
                    if (StrUtil.equals(item2Item.itemValue, "全部")) {
                        item1Item.items.forEach {
                            it.isChecked = false
                        }
                    } else {
                        item1Item.items.forEach {
                            if (StrUtil.equals(it.itemValue, "全部")) {
                                it.isChecked = false
                            }
                        }
                    }

                    item2Item.isChecked = !item2Item.isChecked

                    if (!item2Item.isChecked && item1Item.selectItemAll.isEmpty()) {
                        // 当前是全部
                        item1Item.items.forEach {
                            it.isChecked = StrUtil.equals(it.itemValue, "全部")
                        }
                    }
                }

                // Both lists redraw because the left rows' red dots depend on the options.
                mAdapter.notifyDataSetChanged()
                item1Adapter.notifyDataSetChanged()
                isCanReset()

            }

            rvMenuValue.layoutManager = LinearLayoutManager(getActivity())
            rvMenuValue.isNestedScrollingEnabled = false
            rvMenuValue.adapter = mAdapter

        }
    }

    /**
     * The listener later receives this list, not filters.
     */
    init {
        intlFilterList =
            JSONTools.copyToList(filters, Array<FilterEntity>::class.java)
    }

    /**
     * The layout is set before show so that the bound views exist.
     */
    fun build() {
        setContentView(R.layout.p_dialog_intl_flight_filter_condition)
        show()
    }

    override fun initView() {
        findView<TitleBar>(R.id.top_bar_container).setRightClickListener {
            dismiss()
        }

        findView<View>(R.id.v_bg).setOnClickListener {
            dismiss()
        }
    }

    override fun initEvent() {
        tvReset.setOnClickListener(this)
        tvSure.setOnClickListener(this)

        // The checkbox shows the opposite of includedTax, so a checked box means tax is excluded.
        // The flag reaches the caller only on confirm.
        llNotIncludedTax.setOnClickListener {
            includedTax = !includedTax
            cbNotIncludedTax.isChecked = !includedTax
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun initData() {
        // The first access here creates both adapters. The right list shows category 0, or stays
        // empty when there are no categories.
        item1Adapter.setNewData(intlFilterList)
        item2Adapter.setNewData(if (intlFilterList.size > 0) intlFilterList[0].items else arrayListOf())

        cbNotIncludedTax.isChecked = !includedTax
        isCanReset()
    }

    override fun onClick(view: View) {
        when (view.id) {
            R.id.tv_reset -> {
                // Every category goes back to only its "全部" entry being checked, and a category
                // without one ends with nothing checked. includedTax and selectPosition are left
                // unchanged.
                if (intlFilterList.size > 0) {
                    intlFilterList.forEach {
                        it.items.forEach {
                            it.isChecked = StrUtil.equals(it.itemValue, "全部")
                        }
                    }
                }
                item1Adapter.notifyDataSetChanged()
                item2Adapter.notifyDataSetChanged()
                isCanReset()
            }

            R.id.tv_sure -> {
                // Closing through the title bar or the background never invokes the listener.
                listener?.invoke(intlFilterList, includedTax)
                dismiss()
            }
        }
    }

    /**
     * Gathers every category's selectItemAll into one list and enables tvReset only when that list
     * holds a value. The returned Boolean matches that result.
     */
    private fun isCanReset(): Boolean {
        val tempValuse: MutableList<String> = mutableListOf()
        if (intlFilterList.size > 0) {
            intlFilterList.forEach {
                tempValuse.addAll(it.selectItemAll)
            }
        }

        if (tempValuse.size > 0) {
            tvReset.isEnabled = true
            tvReset.setTextColor(getColor(com.custom.widget.R.color.gray_0))
        } else {
            tvReset.isEnabled = false
            tvReset.setTextColor(getColor(com.custom.widget.R.color.gray_0))
        }

        return tempValuse.size > 0
    }

    override fun setHeight(): Int {
        return fullHeight(0.8)
    }

    override fun setGravity(): Int {
        return Gravity.BOTTOM
    }


    /**
     * It is inner so that rows can read selectPosition. The public convert draws the name and a
     * red dot when the category has selections.
     */
    private inner class Item1Adapter(data: MutableList<FilterEntity>) :
        BaseQuickAdapter<FilterEntity, BaseViewHolder>(R.layout.p_adapter_filter_item_1, data) {

        override fun convert(helper: BaseViewHolder, item: FilterEntity) {
            helper.setVisible(R.id.tv_dot_red, item.selectItemAll.size > 0)
                .setText(R.id.tv_name, item.name)
        }

        /**
         * The private overload recolors the container, using positions shifted by
         * headerLayoutCount so they match selectPosition.
         */
        override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
            super.onBindViewHolder(holder, position)
            if (holder.itemViewType == 0) {
                convert(holder, getItem(position - headerLayoutCount), position - headerLayoutCount)
            }
        }

        private fun convert(helper: BaseViewHolder, item: FilterEntity?, position: Int) {
            if (item == null) return

            helper.setBackgroundResource(
                R.id.ll_container,
                if (position == selectPosition) com.custom.widget.R.color.white else com.custom.widget.R.color.gray_bg
            )
        }

    }


    /**
     * Draws the option's name, its lowestPrice formatted by HsUtil, and a checkbox that follows
     * isChecked. Taps are handled by item2Adapter's listener.
     */
    private class Item2Adapter(data: MutableList<FilterItemEntity>) :
        BaseQuickAdapter<FilterItemEntity, BaseViewHolder>(R.layout.p_adapter_filter_item_2, data) {
        override fun convert(helper: BaseViewHolder, item: FilterItemEntity) {
            helper.setText(R.id.tv_name, item.itemName)
                .setText(R.id.tv_price, HsUtil.showPriceToStr(item.lowestPrice))
                .setGone(R.id.tv_price, item.lowestPrice.toDouble() > 0.0)

            helper.getView<CheckBox>(R.id.cb_select).isChecked = item.isChecked
        }

    }


}
