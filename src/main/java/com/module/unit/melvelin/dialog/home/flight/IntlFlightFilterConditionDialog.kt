/*
 * A bottom-anchored filter dialog for international flights with two panes: the left list shows
 * filter categories and the right list shows the options of the selected category. The dialog
 * keeps a working list built from the given filters, plus a tax flag. Taps change option check
 * states in place on that list. Reset puts every category back to its "全部" option. Confirm passes
 * the list and flag to the listener and closes. Call build() to set the layout and show the
 * dialog.
 */
package com.module.unit.melvelin.dialog.home.flight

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
 * 筛选条件
 */
class IntlFlightFilterConditionDialog(context: Activity, filters: MutableList<FilterEntity>?, includedTax: Boolean, private val listener: ((MutableList<FilterEntity>, Boolean) -> Unit)?) : BaseDialog(context) {
    private val tvReset: TextView by bindView(R.id.tv_reset)
    private val tvSure: TextView by bindView(R.id.tv_sure)
    private val rvMenu: RecyclerView by bindView(R.id.rv_menu)
    private val rvMenuValue: RecyclerView by bindView(R.id.rv_menu_value)
    private val llNotIncludedTax: LinearLayout by bindView(R.id.ll_not_included_tax)
    private val cbNotIncludedTax: CheckBox by bindView(R.id.cb_not_included_tax)

    /**
     * Index into intlFilterList of the category shown in the right pane; it starts at 0 to match
     * initData, which loads the first category's items.
     */
    private var selectPosition = 0

    private var intlFilterList: MutableList<FilterEntity> = mutableListOf()

    //是否含税
    private var includedTax: Boolean

    init {
        // The list is rebuilt from filters through JSONTools.copyToList; every later edit and the
        // confirm callback use this returned list, not the caller's reference.
        intlFilterList = JSONTools.copyToList(filters, Array<FilterEntity>::class.java)
        this.includedTax = includedTax
    }

    fun build() {
        setContentView(R.layout.u_dialog_intl_flight_filter_condition)
        show()
    }

    override fun initView() {
        // The title bar's right action and the background both close the dialog without invoking
        // the listener; only the confirm button reports a result.
        findView<TitleBar>(com.module.unit.melvelin.R.id.top_bar_container).setRightClickListener { dismiss() }
        findView<View>(R.id.v_bg).setOnClickListener { dismiss() }
    }

    override fun initEvent() {
        tvReset.setOnClickListener(this)
        tvSure.setOnClickListener(this)
        llNotIncludedTax.setOnClickListener {//是否显示不含税
            includedTax = !includedTax
            // The checkbox shows the negation of includedTax: if includedTax is true the box is
            // unchecked, and one tap makes includedTax false and checks the box.
            cbNotIncludedTax.setChecked(!includedTax)
        }
    }

    override fun initData() {
        item1Adapter.setNewData(intlFilterList)
        // An empty filter list gives the right pane an empty list, so index 0 is never read.
        item2Adapter.setNewData(if (intlFilterList.size > 0) intlFilterList[0].items else mutableListOf())
        cbNotIncludedTax.setChecked(!includedTax)//是否显示不含税
        isCanReset()
    }

    override fun onClick(view: View){
        when (view.id) {
            R.id.tv_reset -> {
                if (intlFilterList.size > 0) {
                    // Each option ends up checked only if its value equals "全部"; a category with
                    // no such option ends up with nothing checked.
                    intlFilterList.forEach {
                        it.items.forEach { i ->
                            i.isChecked = StrUtil.equals(i.itemValue, "全部")
                        }
                    }
                }
                item1Adapter.notifyDataSetChanged()
                item2Adapter.notifyDataSetChanged()

                isCanReset()
            }
            R.id.tv_sure -> {
                listener?.invoke(intlFilterList, includedTax)//是否显示不含税
                dismiss()
            }
        }
    }

    /**
     * This is created on first use, in initData. At that point it also attaches itself and a
     * layout manager to rvMenu.
     */
    private val item1Adapter: Item1Adapter by lazy {
        Item1Adapter(intlFilterList).apply {
            setOnItemClickListener { adapter, view, position -> //1级
                if (selectPosition != position) {
                    selectPosition = position
                    // The right pane receives the category's own items list, so option taps change
                    // the entries inside intlFilterList directly.
                    item2Adapter.setNewData(intlFilterList[selectPosition].items)
                    // A full refresh is needed so both the old and the new row repaint their
                    // background in convert.
                    adapter.notifyDataSetChanged()
                }
            }
            rvMenu.layoutManager = LinearLayoutManager(getActivity())
            rvMenu.isNestedScrollingEnabled = false
            rvMenu.adapter = this
        }
    }

    private inner class Item1Adapter(data: MutableList<FilterEntity>) : BaseQuickAdapter<FilterEntity, BaseViewHolder>(R.layout.u_adapter_filter_item_1, data) {
        override fun convert(holder: BaseViewHolder, item: FilterEntity) {
            // The red dot appears when the category's selectItemAll list is not empty.
            holder.setVisible(R.id.tv_dot_red, item.selectItemAll.size > 0)
                    .setText(R.id.tv_name, item.name)
        }

        override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
            super.onBindViewHolder(holder, position)
            when (holder.itemViewType) {
                0 -> {
                    // The position is shifted by headerLayoutCount so it indexes the data list,
                    // the same way selectPosition does.
                    convert(holder, getItem(position - headerLayoutCount), position - headerLayoutCount)
                }
            }
        }

        private fun convert(helper: BaseViewHolder, item: FilterEntity?, position: Int) {
            if (item == null) return
            // The selected category is drawn white and the others gray.
            helper.setBackgroundResource(R.id.ll_container, if (position == selectPosition) com.custom.widget.R.color.white else com.custom.widget.R.color.gray_bg)
        }
    }


    private val item2Adapter: Item2Adapter by lazy {
        Item2Adapter(mutableListOf()).apply {
            setOnItemClickListener { adapter, view, position -> //2级
                if (intlFilterList.size > selectPosition) {
                    val item = intlFilterList[selectPosition]
                    if(item.items.size<position)return@setOnItemClickListener
                    val itemValue = item.items[position]

                    if (StrUtil.equals(itemValue.itemValue, "全部")) {
                        item.items.forEach {
                            it.isChecked = false
                        }
                    } else {
                        item.items.forEach {
                            if (StrUtil.equals(it.itemValue, "全部")) {
                                it.isChecked = false
                            }
                        }
                    }
                    // Trace: tapping "全部" clears all options, then flips it, so it ends checked.
                    // Tapping an unchecked option X clears "全部" and checks X. Unchecking the last
                    // checked option leaves selectItemAll empty, so the next block checks "全部"
                    // again.
                    itemValue.isChecked = !itemValue.isChecked
                    if (!itemValue.isChecked && item.selectItemAll.size == 0) {
                        item.items.forEach {
                            it.isChecked = StrUtil.equals(it.itemValue, "全部")
                        }
                    }
                }

                adapter.notifyDataSetChanged()
                // The left pane is refreshed so its red dot follows the new selection.
                item1Adapter.notifyDataSetChanged()
                isCanReset()
            }
            rvMenuValue.layoutManager = LinearLayoutManager(getActivity())
            rvMenuValue.isNestedScrollingEnabled = false
            rvMenuValue.adapter = this
        }
    }

    private class Item2Adapter(data: MutableList<FilterItemEntity>) : BaseQuickAdapter<FilterItemEntity, BaseViewHolder>(R.layout.u_adapter_filter_item_2, data) {
        override fun convert(holder: BaseViewHolder, item: FilterItemEntity) {
            holder.setText(R.id.tv_name, item.itemName)
                    .setText(R.id.tv_price, HsUtil.showPriceToStr(item.lowestPrice))
                    .setGone(R.id.tv_price, item.lowestPrice > 0)
            val cbSelect = holder.getView<CheckBox>(R.id.cb_select)
            cbSelect.isChecked = item.isChecked
        }
    }

    /**
     * Gathers every category's selectItemAll into one list. For example, categories with 0 and 1
     * entries give a total of 1, so reset is enabled. A total of 0 disables it.
     */
    private fun isCanReset(): Boolean {
        val selectItemAll = mutableListOf<String>()
        if (intlFilterList.size > 0) {
            intlFilterList.forEach {
                selectItemAll.addAll(it.selectItemAll)
            }
        }
        if (selectItemAll.size > 0) {
            tvReset.isEnabled = true
            tvReset.setTextColor(getColor(com.custom.widget.R.color.gray_0))
        } else {
            tvReset.isEnabled = false
            tvReset.setTextColor(getColor(com.custom.widget.R.color.gray_0))
        }
        return selectItemAll.size > 0
    }

    override fun setHeight(): Int {
        return fullHeight(0.8)
    }

    override fun setGravity(): Int {
        // Anchors the dialog to the bottom of the screen; setHeight passes 0.8 to fullHeight.
        return Gravity.BOTTOM
    }

}
