/*
 * Shows a bottom-sheet filter picker for flight results: a left list of filter groups, a right
 * list with the checked state of the chosen group's items, a row of removable chips for every
 * checked item, and a separate row of stand-alone toggles from filterOnly. Item taps go through
 * updateItem, which keeps each group's "全部" item in step with the rest, then refreshes both lists,
 * the reset button and the chips. The chip list tagList is shared state kept in step with the
 * check flags by updateTag, deletaTag and initTagsView. Confirming hands filterList and filterOnly
 * to the listener and dismisses.
 */
package com.module.unit.melvelin.dialog.flight

import android.app.Activity
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.base.app.core.model.entity.flight.domestic.FilterEntity
import com.base.app.core.model.entity.flight.domestic.FilterItemEntity
import com.base.app.core.model.entity.flight.domestic.FilterTagEntity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.custom.util.StrUtil
import com.custom.widget.bar.TitleBar
import com.google.android.flexbox.FlexboxLayout
import com.lib.app.core.base.widget.BaseDialog
import com.lib.app.core.tool.JSONTools
import com.module.unit.melvelin.R

/**
 * describe：航班筛选
 */
class FlightFilterConditionDialog(
    context: Activity,
    filters: List<FilterEntity>?,
    private val filterOnly: FilterEntity?,
    private val listener: ((list: List<FilterEntity>, filterOnly: FilterEntity?, selectFilter: Boolean) -> Unit)?
) : BaseDialog(context) {

    private val tvReset by bindView<TextView>(R.id.tv_reset)
    private val tvSure by bindView<TextView>(R.id.tv_sure)
    private val rvMenu by bindView<RecyclerView>(R.id.rv_menu)
    private val rvMenuValue by bindView<RecyclerView>(R.id.rv_menu_value)
    private val flexFilterOnly by bindView<FlexboxLayout>(R.id.flex_filter_only)
    private val llFilterTag by bindView<LinearLayout>(R.id.ll_filter_tag)
    private val flexFilterTag by bindView<FlexboxLayout>(R.id.flex_filter_tag)

    /**
     * Index into filterList of the group shown in the right list; starts at 0 to match initData,
     * which shows the first group's items.
     */
    private var selectPosition = 0
    private var filterList = mutableListOf<FilterEntity>()
    init {
        // Every check flag edited below lives on the entries of filterList, and these are the
        // entries passed to the listener on confirm.
        filterList = JSONTools.copyToList(filters, Array<FilterEntity>::class.java)
    }

    /** 布局适配器 */
    private val item1Adapter: Item1Adapter by lazy {
        // Lazy, so the RecyclerView is only wired up on first use, in initData; the bound views
        // must exist by then.
        Item1Adapter(filterList).apply {
            setOnItemClickListener { _, _, position ->
                if (selectPosition != position) {
                    selectPosition = position
                    // Switches the right list to the tapped group's items; the full refresh
                    // redraws both the old and the new row's background.
                    item2Adapter.setNewData(filterList[selectPosition].items)
                    notifyDataSetChanged()
                }
            }

            rvMenu.layoutManager = LinearLayoutManager(getActivity())
            rvMenu.isNestedScrollingEnabled = false
            rvMenu.adapter = this
        }
    }

    private val item2Adapter: Item2Adapter by lazy {
        Item2Adapter(mutableListOf()).apply {
            setOnItemClickListener { _, _, position ->
                if (filterList.size > selectPosition) {
                    val parent = filterList[selectPosition]
                    val parentItems = parent.items
                    if (parentItems.size < position) return@setOnItemClickListener
                    updateItem(parent, parentItems[position])
                }
            }
            rvMenuValue.layoutManager = LinearLayoutManager(getActivity())
            rvMenuValue.isNestedScrollingEnabled = false
            rvMenuValue.adapter = this
        }
    }

    private var tagList = mutableListOf<FilterTagEntity>()

    fun build() {
        // The bindView fields and the lazy adapters read views from this layout, so it has to be
        // set before show.
        setContentView(R.layout.dialog_flight_filter_condition)
        show()
    }

    override fun initView() {
        findView<TitleBar>(R.id.top_bar_container).setRightClickListener {
            dismiss()
        }

        findView<View>(R.id.v_bg).setOnClickListener {
            dismiss()
        }

        // Both chip panels start hidden and empty; initData fills and shows them only when there
        // is something to show.
        flexFilterOnly.visibility = View.GONE
        flexFilterOnly.removeAllViews()
        llFilterTag.visibility = View.GONE
        flexFilterTag.removeAllViews()
    }

    /**
     * Tapping "全部" clears every item in the group; tapping any other item clears only "全部". The
     * tapped item is then toggled. If it ends unchecked and the group's selectItemAll is empty,
     * only "全部" is checked again. Example: items [全部, A], only A checked; tapping A unchecks it,
     * and with nothing selected "全部" comes back on.
     */
    private fun updateItem(parent: FilterEntity, item: FilterItemEntity) {
        val parentItems = parent.items
        // 设置全部
        if (StrUtil.equals(item.itemValue, "全部")) {
            parentItems.forEach {
                it.isChecked = false
            }
        } else {
            parentItems.forEach {
                if (StrUtil.equals(it.itemValue, "全部")) {
                    it.isChecked = false
                }
            }
        }

        item.isChecked = !item.isChecked
        // 检查是否至少有一个Item被选中
        if (!item.isChecked && parent.selectItemAll.isEmpty()) {
            // 如果没有选中Item，则选中"全部"Item
            parentItems.forEach {
                it.isChecked = StrUtil.equals(it.itemValue, "全部")
            }
        }
        // Both lists are refreshed because the left list's red dot also depends on the group's
        // selection.
        item1Adapter.notifyDataSetChanged()
        item2Adapter.notifyDataSetChanged()
        isCanReset()
        // Runs after the flags change, since updateTag reads filterItem.isChecked to decide
        // between adding and removing a chip.
        updateTag(parent, item)
    }

    override fun initEvent() {
        tvReset.setOnClickListener(this)
        tvSure.setOnClickListener(this)
    }

    override fun initData() {
        item1Adapter.setNewData(filterList)
        // An empty filterList leaves the right list empty and selectPosition at 0.
        item2Adapter.setNewData(if (filterList.size > 0) filterList[0].items else mutableListOf())
        initTagsView()
        isCanReset()

        flexFilterOnly.visibility = if (filterOnly != null && filterOnly.items.size > 0) View.VISIBLE else View.GONE
        flexFilterOnly.removeAllViews()
        if (filterOnly != null && filterOnly.items.size > 0) {
            // Each chip toggles its own FilterItemEntity in filterOnly, with no effect on the
            // reset button or the tag chips.
            filterOnly.items.forEach {
                flexFilterOnly.addView(buildFilterOnly(it))
            }
        }
    }

    override fun onClick(view: View) {
        when (view.id) {
            R.id.tv_reset -> {
                // Reset leaves only the "全部" item checked in every group.
                if (filterList.size > 0) {
                    filterList.forEach {
                        it.items.forEach { item ->
                            item.isChecked = StrUtil.equals(item.itemValue, "全部")
                        }
                    }
                }

                item1Adapter.notifyDataSetChanged()
                item2Adapter.notifyDataSetChanged()
                isCanReset()
                // Emptying tagList makes initTagsView rebuild the chips from the check flags, and
                // with only "全部" checked the result is no chips.
                tagList = mutableListOf()
                initTagsView()
            }

            R.id.tv_sure -> {
                val ids = mutableListOf<String>()
                // ids is only used for its size: the third listener argument is true when any
                // group or filterOnly has a selection.
                if (filterList.size > 0) {
                    filterList.forEach { filter ->
                        val itemAll = filter.selectItemAll
                        ids.addAll(itemAll)
                        ids.addAll(filter.selectItemAll)
                    }
                }

                if (filterOnly != null && filterOnly.items.size > 0) {
                    val itemAll = filterOnly.selectItemAll
                    ids.addAll(itemAll)
                }

                // Receives filterList together with filterOnly, whose items were edited in place
                // by the chips.
                listener?.invoke(filterList, filterOnly, ids.size > 0)
                dismiss()
            }
        }
    }

    private fun initTagsView() {
        // The list is only rebuilt from the check flags when it is empty, so an existing tagList
        // keeps its order of taps; it holds one tag per checked item that is not "全部".
        if (tagList.size == 0) {
            tagList = mutableListOf()
            if (filterList.size > 0) {
                filterList.forEach {
                    it.items.forEach { item ->
                        if (item.isChecked && !StrUtil.equals(item.itemValue, "全部")) {
                            tagList.add(FilterTagEntity(it.name, item.itemName))
                        }
                    }
                }
            }
        }

        flexFilterTag.removeAllViews()
        tagList.forEach {
            flexFilterTag.addView(buildTag(it))
        }
        // The panel is hidden when there are no chips.
        llFilterTag.visibility = if (tagList.size > 0) View.VISIBLE else View.GONE

        if (window != null) {
            // The size is applied again because the tag panel's visibility changed.
            window?.setLayout(setWidth(), setHeight())
        }
    }

    private fun updateTag(parent: FilterEntity, filterItem: FilterItemEntity) {
        // Tapping "全部" drops every chip whose title is the group's name, since the group's other
        // items were just cleared.
        if (StrUtil.equals(filterItem.itemValue, "全部")) {
            val deletaTagList = mutableListOf<FilterTagEntity>()
            tagList.forEach {
                if (StrUtil.equals(parent.name, it.title)) {
                    deletaTagList.add(it)
                }
            }
            tagList.removeAll(deletaTagList)
            initTagsView()
        } else {
            val tag = FilterTagEntity(parent.name, filterItem.itemName)
            // The item is already toggled here, so unchecked means the chip is removed and checked
            // means a chip is appended at the end.
            if (!filterItem.isChecked) {
                // 只移除第一个匹配的标签
                tagList.firstOrNull { item ->
                    StrUtil.equals(item.title, tag.title) && StrUtil.equals(item.itemName, tag.itemName)
                }?.let {
                    tagList.remove(it)
                }
                initTagsView()
            } else {
                tagList.add(tag)
                initTagsView()
            }
        }
    }

    /**
     * A chip tap unchecks every item in the group with the chip's title whose itemName matches. If
     * the group is left with an empty selectItemAll, it falls back to only "全部". Then one matching
     * chip is removed.
     */
    private fun deletaTag(item: FilterTagEntity) {
        if (filterList.size > 0) {
            filterList.forEach { parent ->
                if (StrUtil.equals(parent.name, item.title)) {
                    parent.items.forEach {
                        if (StrUtil.equals(it.itemName, item.itemName)) {
                            it.isChecked = false
                        }
                    }

                    if (parent.selectItemAll.isEmpty()) {
                        parent.items.forEach { item1 ->
                            item1.isChecked = StrUtil.equals(item1.itemValue, "全部")
                        }
                    }
                }
            }
        }

        item1Adapter.notifyDataSetChanged()
        item2Adapter.notifyDataSetChanged()
        isCanReset()
        tagList.firstOrNull {
            StrUtil.equals(it.title, item.title) && StrUtil.equals(it.itemName, item.itemName)
        }?.let {
            tagList.remove(it)
        }
        initTagsView()
    }

    /**
     * Enables reset only when some group in filterList has a selection; filterOnly is not counted.
     */
    private fun isCanReset(): Boolean {
        val ids = mutableListOf<String>()
        if (filterList.size > 0) {
            filterList.forEach {
                val itemAll = it.selectItemAll
                ids.addAll(itemAll)
            }
        }

        if (ids.size > 0) {
            tvReset.isEnabled = true
            tvReset.setTextColor(getColor(com.custom.widget.R.color.gray_0))
        } else {
            tvReset.isEnabled = false
            tvReset.setTextColor(getColor(com.custom.widget.R.color.gray_0))
        }

        return ids.size > 0
    }

    override fun setHeight(): Int {
        // 95% of the height given by fullHeight, anchored to the bottom of the screen.
        return fullHeight(0.95)
    }

    override fun setGravity(): Int {
        return Gravity.BOTTOM
    }

    /**
     * item1 全局菜单
     */
    private inner class Item1Adapter(data: MutableList<FilterEntity>) :
        BaseQuickAdapter<FilterEntity, BaseViewHolder>(R.layout.adapter_filter_item_1, data) {

        override fun convert(holder: BaseViewHolder, item: FilterEntity) {
            // Subtracting headerLayoutCount turns the holder position into an index in filterList,
            // so it can be compared with selectPosition.
            val position = holder.layoutPosition - headerLayoutCount
            // The red dot marks groups that have at least one selected item, and the selected
            // group gets a white background.
            holder.setVisible(R.id.tv_dot_red, item.selectItemAll.size > 0)
                .setText(R.id.tv_name, item.name)
                .setBackgroundResource(
                    R.id.ll_container,
                    if (position == selectPosition) com.custom.widget.R.color.white else com.custom.widget.R.color.gray_bg
                )
        }
    }

    private class Item2Adapter(data: MutableList<FilterItemEntity>) :
        BaseQuickAdapter<FilterItemEntity, BaseViewHolder>(R.layout.adapter_filter_item_2, data) {

        override fun convert(holder: BaseViewHolder, item: FilterItemEntity) {
            holder.setText(R.id.tv_name, item.itemName)
                .setGone(R.id.tv_dot_red, false)

            val cbSelect = holder.getView<CheckBox>(R.id.cb_select)
            // The checkbox only mirrors item.isChecked; taps are handled by item2Adapter's item
            // click listener.
            cbSelect.isChecked = item.isChecked
        }
    }

    private fun buildTag(item: FilterTagEntity): View {
        // Inflated with no parent and added later to flexFilterTag by initTagsView.
        val rootView = LayoutInflater.from(getActivity()).inflate(R.layout.adapter_filter_tag, null)
        val tvName = rootView.findViewById<TextView>(R.id.tv_name)

        tvName.text = item.itemName

        rootView.setOnClickListener {
            deletaTag(item)
        }

        return rootView
    }

    private fun buildFilterOnly(item: FilterItemEntity): View {
        val rootView = LayoutInflater.from(getActivity()).inflate(R.layout.adapter_filter_only, null)
        val tvName = rootView.findViewById<TextView>(R.id.tv_name)
        val cbSelect = rootView.findViewById<CheckBox>(R.id.cb_select)

        tvName.text = item.itemName
        cbSelect.isChecked = item.isChecked
        rootView.setOnClickListener {
            // The item's flag and the checkbox are flipped together, so the state is read back
            // only on confirm.
            item.isChecked = !item.isChecked
            cbSelect.isChecked = item.isChecked
        }

        return rootView
    }
}
