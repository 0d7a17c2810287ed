/*
 * Bottom dialog for editing flight filters. Categories are listed on the left and the selected
 * category's options on the right, and chosen options also appear as removable tag chips above the
 * lists. Every tap changes isChecked flags on the objects in filterList and then keeps three
 * things in step: both adapters, the reset button state and tagList. Call build() to set the
 * layout and show the dialog. Pressing sure hands filterList and filterOnly to the listener and
 * closes the dialog.
 */
package com.module.person.melvelin.dialog.home.flight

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
import com.module.person.melvelin.R

/**
 * 航班筛选条件
 */
class FlightFilterConditionDialog(
    context: Activity,
    filters: List<FilterEntity>,
    private val filterOnly: FilterEntity?,
    private val listener: ((List<FilterEntity>, FilterEntity?) -> Unit)?
) : BaseDialog(context) {
    private val tvReset: TextView by bindView(R.id.tv_reset)

    private val tvSure: TextView by bindView(R.id.tv_sure)

    /**
     * Left list of categories. It is wired to item1Adapter when that lazy property is first read.
     */
    private val rvMenu: RecyclerView by bindView(R.id.rv_menu)

    /**
     * Right list of options for the category at selectPosition. It is wired to item2Adapter when
     * that property is first read.
     */
    private val rvMenuValue: RecyclerView by bindView(R.id.rv_menu_value)

    //仅看
    private val flexFilterOnly: FlexboxLayout by bindView(R.id.flex_filter_only)

    //标签
    private val llFilterTag: LinearLayout by bindView(R.id.ll_filter_tag)

    private val flexFilterTag: FlexboxLayout by bindView(R.id.flex_filter_tag)

    //选中的下标
    private var selectPosition = 0

    /**
     * Built in init from the constructor's filters. Every later check or uncheck edits the
     * entities in this list.
     */
    private var filterList: MutableList<FilterEntity> = ArrayList()

    /**
     * Chips currently shown. updateTag and deletaTag edit it step by step, and initTagsView
     * rebuilds it from the checked flags only when it is empty.
     */
    private var tagList: MutableList<FilterTagEntity> = ArrayList()

    /**
     * Reading this lazily creates the adapter and also attaches it to rvMenu, so the first access
     * must happen after the content view is set.
     */
    private val item1Adapter: Item1Adapter by lazy {
        Item1Adapter(filterList).apply {
            setOnItemClickListener { _, _, position ->
                if (selectPosition != position) {
                    selectPosition = position;
                    // Switching category swaps the right list to that category's options, and the
                    // full refresh redraws the left list's white highlight on the new row.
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
        Item2Adapter(ArrayList()).apply {
            setOnItemClickListener { _, _, position ->
                if (filterList.size > selectPosition) {
                    // Taps on the right list always refer to the category currently highlighted on
                    // the left.
                    val entity = filterList[selectPosition]
                    val items = entity.items
                    if (items.size < position) {
                        return@setOnItemClickListener
                    }
                    updateItem(entity, items[position])
                }
            }
            rvMenuValue.layoutManager = LinearLayoutManager(getActivity())
            rvMenuValue.isNestedScrollingEnabled = false
            rvMenuValue.adapter = this
        }
    }

    init {
        // The dialog keeps only the list returned by JSONTools.copyToList; filterOnly is kept as
        // passed in.
        filterList = JSONTools.copyToList(filters, Array<FilterEntity>::class.java)
    }

    fun build() {
        // The layout must be set before show(), because the bound views and lazy adapters look up
        // their views in it.
        setContentView(R.layout.p_dialog_flight_filter_condition)
        show()
    }

    override fun initView() {
        findView<TitleBar>(R.id.top_bar_container).setRightClickListener { dismiss() }
        findView<View>(R.id.v_bg).setOnClickListener {
            dismiss()
        }

        // The filter-only and tag rows start hidden and empty; initData fills them and shows them
        // when there is content.
        flexFilterOnly.visibility = View.GONE
        flexFilterOnly.removeAllViews()
        llFilterTag.visibility = View.GONE
        flexFilterTag.removeAllViews()

    }

    /**
     * 更新item
     * @param filter 筛选项
     * @param item   选择项
     */
    private fun updateItem(filter: FilterEntity, item: FilterItemEntity) {
        // Rules for a tap: the "全部" option and specific options exclude each other. Example with
        // options 全部, A and B, where A is checked: tapping 全部 clears all three and then toggles 全部
        // on, so 全部 always ends up checked. Tapping B unchecks 全部 and checks B.
        val items = filter.items
        if (StrUtil.equals(item.itemValue, "全部")) {
            for (itemEntity in items) {
                itemEntity.isChecked = false
            }
        } else {
            for (itemEntity in items) {
                if (StrUtil.equals(itemEntity.itemValue, "全部")) {
                    itemEntity.isChecked = false
                }
            }
        }

        item.isChecked = !item.isChecked
        // When an uncheck leaves the category's selectItemAll empty, the category falls back to
        // having only "全部" checked.
        if (!item.isChecked && filter.selectItemAll.size == 0) {
            for (itemEntity in items) {
                itemEntity.isChecked = StrUtil.equals(itemEntity.itemValue, "全部")
            }
        }
        item1Adapter.notifyDataSetChanged()
        item2Adapter.notifyDataSetChanged()
        isCanReset()
        // Runs after the flags change, because updateTag reads item.isChecked to decide whether to
        // add or drop the chip.
        updateTag(filter, item)
    }


    override fun initEvent() {
        tvReset.setOnClickListener(this)
        tvSure.setOnClickListener(this)
    }


    override fun initData() {
        item1Adapter.setNewData(filterList)
        // The right list starts on the first category, matching the initial selectPosition of 0.
        // An empty filterList gives an empty right list.
        item2Adapter.setNewData(if (filterList.size > 0) filterList[0].items else ArrayList())
        //标签
        initTagsView()
        //重置
        isCanReset()
        //过滤状态
        flexFilterOnly.visibility =
            if (filterOnly == null || filterOnly.items.size <= 0) View.GONE else View.VISIBLE
        flexFilterOnly.removeAllViews()
        // The filter-only row gets one checkbox view per item of filterOnly, and stays hidden when
        // filterOnly is null or has no items.
        if (filterOnly != null && filterOnly.items.size > 0) {
            for (filterItem in filterOnly.items) {
                flexFilterOnly.addView(buildFilterOnly(filterItem))
            }
        }
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.tv_reset -> {
                if (filterList.size > 0) {
                    for (filter in filterList) {
                        for (itemEntity in filter.items) {
                            // Reset leaves only "全部" checked in every category. The filterOnly
                            // items keep their state.
                            itemEntity.isChecked = StrUtil.equals(itemEntity.itemValue, "全部")
                        }
                    }
                }

                item1Adapter.notifyDataSetChanged()
                item2Adapter.notifyDataSetChanged()
                isCanReset()
                // Emptying tagList makes initTagsView rebuild it from the flags just reset, which
                // yields no chips.
                tagList = ArrayList()
                initTagsView()
            }
            R.id.tv_sure -> {
                listener?.invoke(filterList, filterOnly)
                dismiss()
            }
        }
    }

    /**
     * 初始化标签
     */
    private fun initTagsView() {
        // A non-empty tagList is shown as it is. Only an empty one is rebuilt from every checked
        // option other than "全部", in category order.
        if (tagList.size == 0) {
            tagList = ArrayList()
            if (filterList.size > 0) {
                for (filter in filterList) {
                    for (itemEntity in filter.items) {
                        if (itemEntity.isChecked && !StrUtil.equals(itemEntity.itemValue, "全部")) {
                            tagList.add(FilterTagEntity(filter.name, itemEntity.itemName))
                        }
                    }
                }
            }
        }
        flexFilterTag.removeAllViews()
        for (filterTagEntity in tagList) {
            flexFilterTag.addView(buildTag(filterTagEntity))
        }
        llFilterTag.visibility = if (tagList.size > 0) View.VISIBLE else View.GONE
        // The tag row's visibility can change the content height, so the window layout is applied
        // again.
        window?.setLayout(setWidth(), setHeight())
    }

    /**
     * 更新tag的显示
     *
     * @param filter 选择对象
     * @param item   选择项
     */
    private fun updateTag(filter: FilterEntity, item: FilterItemEntity) {
        // Tapping "全部" removes every chip whose title is this category's name. Any other option
        // adds its chip when it became checked, or drops the first chip with the same title and
        // item name.
        if (StrUtil.equals(item.itemValue, "全部")) {
            var removeList: MutableList<FilterTagEntity> = ArrayList()
            for (tagEntity in tagList) {
                if (StrUtil.equals(filter.name, tagEntity.title)) {
                    removeList.add(tagEntity)
                }
            }

            tagList.removeAll(removeList)
        } else {
            val select = FilterTagEntity(filter.name, item.itemName)
            if (!item.isChecked) {
                var entity: FilterTagEntity? = null
                for (tagEntity in tagList) {
                    if (StrUtil.equals(tagEntity.title, select.title)
                        && StrUtil.equals(tagEntity.itemName, select.itemName)
                    ) {
                        entity = tagEntity
                        break
                    }
                }

                tagList.remove(entity)
            } else {
                tagList.add(select)
            }
        }
        initTagsView()
    }

    /**
     * 删除标签
     * @param tag 选中标签
     */
    private fun deletaTag(tag: FilterTagEntity) {
        //更新item的数据
        if (filterList.size > 0) {
            for (filter in filterList) {
                if (StrUtil.equals(filter.name, tag.title)) {
                    for (itemEntity in filter.items) {
                        if (StrUtil.equals(itemEntity.itemName, tag.itemName)) {
                            itemEntity.isChecked = false
                        }
                    }

                    // Same fallback as in updateItem: a category whose selectItemAll is empty
                    // returns to "全部" alone.
                    if (filter.selectItemAll.size == 0) {
                        for (itemEntity in filter.items) {
                            itemEntity.isChecked = StrUtil.equals(itemEntity.itemValue, "全部")
                        }
                    }
                }
            }
        }
        item1Adapter.notifyDataSetChanged()
        item2Adapter.notifyDataSetChanged()
        isCanReset()
        //更新tag的数据
        for (filterTagEntity in tagList) {
            if (StrUtil.equals(filterTagEntity.title, tag.title) && StrUtil.equals(
                    filterTagEntity.itemName,
                    tag.itemName
                )
            ) {
                // Only the first matching chip is removed, and the loop stops right away, because
                // removing from an ArrayList while iterating over it with for-each would throw on
                // the next step.
                tagList.remove(filterTagEntity)
                break
            }
        }
        initTagsView()
    }


    /**
     * 是否能重置
     * @return 是否有选中项
     */
    private fun isCanReset(): Boolean {
        // Gathers the selectItemAll entries of all categories. The reset button is enabled only
        // when at least one entry exists.
        val selectItemName: MutableList<String> = ArrayList()
        if (filterList.size > 0) {
            for (filter in filterList) {
                val filterItems = filter.selectItemAll
                selectItemName.addAll(filterItems)
            }
        }

        if (selectItemName.size > 0) {
            tvReset.isEnabled = true
            tvReset.setTextColor(getColor(com.custom.widget.R.color.gray_0))
        } else {
            tvReset.isEnabled = false
            tvReset.setTextColor(getColor(com.custom.widget.R.color.gray_0))
        }
        return selectItemName.size > 0
    }

    /**
     * 构建标签view
     * @param tag 标签数据
     * @return view
     */
    private fun buildTag(tag: FilterTagEntity): View {
        val tvTag =
            LayoutInflater.from(getActivity()).inflate(R.layout.p_adapter_filter_tag, null)
        val tvName: TextView = tvTag.findViewById(R.id.tv_name)
        tvName.text = tag.itemName
        // Tapping a chip unchecks the matching option through deletaTag.
        tvTag.setOnClickListener { deletaTag(tag) }
        return tvTag
    }


    /**
     * 构建仅看view
     * @param filterItem 标签数据
     * @return view
     */
    private fun buildFilterOnly(filterItem: FilterItemEntity): View {
        val tvTag = LayoutInflater.from(getActivity()).inflate(R.layout.p_adapter_filter_only, null)
        val tvName: TextView = tvTag.findViewById(R.id.tv_name)
        tvName.text = filterItem.itemName
        val cbSelect: CheckBox = tvTag.findViewById(R.id.cb_select)
        cbSelect.isChecked = filterItem.isChecked
        // Toggles the flag on the filterOnly item passed into the dialog, so the change is already
        // visible on that object even if the dialog is closed without pressing sure.
        tvTag.setOnClickListener {
            filterItem.isChecked = !filterItem.isChecked
            cbSelect.isChecked = filterItem.isChecked
        }
        return tvTag
    }

    /**
     * 设置高度
     *
     * @return 高度
     */
    override fun setHeight(): Int {
        // Asks fullHeight for 0.95 of the full height. initTagsView reuses this value when it
        // applies the window layout again.
        return fullHeight(0.95)
    }

    /**
     * 显示的定位方式
     * @return 底部
     */
    override fun setGravity(): Int {
        return Gravity.BOTTOM
    }

    /**
     * An inner class, so it can read the dialog's selectPosition to mark the current category.
     */
    private inner class Item1Adapter(data: MutableList<FilterEntity>) :
        BaseQuickAdapter<FilterEntity, BaseViewHolder>(R.layout.p_adapter_filter_item_1, data) {
        override fun convert(holder: BaseViewHolder, item: FilterEntity) {
            // Subtracts any header rows so that pos matches an index into filterList. A red dot
            // marks categories with a non-empty selectItemAll.
            val pos = holder.layoutPosition - headerLayoutCount
            holder.setVisible(R.id.tv_dot_red, item.selectItemAll.size > 0)
                .setText(R.id.tv_name, item.name)
                .setBackgroundResource(
                    R.id.ll_container,
                    if (pos == selectPosition) com.custom.widget.R.color.white else com.custom.widget.R.color.gray_bg
                )

        }
    }

    /**
     * Each option row's checkbox only reflects isChecked. Tap handling lives in item2Adapter's
     * click listener, which routes through updateItem.
     */
    private class Item2Adapter(data: MutableList<FilterItemEntity>) :
        BaseQuickAdapter<FilterItemEntity, BaseViewHolder>(R.layout.p_adapter_filter_item_2, data) {
        override fun convert(holder: BaseViewHolder, item: FilterItemEntity) {
            holder.setText(R.id.tv_name, item.itemName)
                .setGone(R.id.tv_dot_red, false)

            val cbSelect: CheckBox = holder.getView(R.id.cb_select)
            cbSelect.isChecked = item.isChecked
        }
    }
}
