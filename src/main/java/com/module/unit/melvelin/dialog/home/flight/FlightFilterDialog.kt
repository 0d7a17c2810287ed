/*
 * Shows a bottom-sheet dialog for editing a copy of a flight filter and hands the edited bean back
 * on confirm. The first-level menu list, the second-level checkbox list and the row of selected
 * tags all show or mutate the same FilterEntity and FilterItemEntity objects held in flightFilter.
 * Every toggle, tag removal or reset changes the items' isChecked flags, refreshes both lists and
 * the reset button, and then rebuilds or patches selectedTags. Callers set the title and the
 * international flag, then call showWithFilter; initData reads those fields, so they must be set
 * first.
 */
package com.module.unit.melvelin.dialog.home.flight

import android.app.Activity
import android.view.Gravity
import android.view.View
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.LinearLayout
import android.widget.Switch
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.base.app.core.model.entity.flight.FlightFilterBean
import com.base.app.core.model.entity.flight.domestic.FilterEntity
import com.base.app.core.model.entity.flight.domestic.FilterItemEntity
import com.base.app.core.model.entity.flight.domestic.FilterTagEntity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.custom.extensions.setThrottledClickListener
import com.custom.util.StringUtils
import com.custom.widget.R.color
import com.custom.widget.bar.XmlTitleBar
import com.custom.widget.text.MyTextView
import com.lib.app.core.base.widget.BaseDialog
import com.lib.app.core.tool.JsonUtil
import com.module.unit.melvelin.R

/**
 * 机票筛选
 */
class FlightFilterDialog(context: Activity, private val onConfirm: ((FlightFilterBean) -> Unit)?) : BaseDialog(context) {
    private val topBar by bindView<XmlTitleBar>(R.id.top_bar_container)

    private val filterOnlyLayout by bindView<LinearLayout>(R.id.ll_filter_only)
    private val filterOnlySwitch by bindView<Switch>(R.id.sw_filter_only)
    private val notIncludedTaxLayout by bindView<LinearLayout>(R.id.ll_not_included_tax)
    private val notIncludedTaxSwitch by bindView<Switch>(R.id.sw_not_included_tax)
    private val menuList by bindView<RecyclerView>(R.id.rv_menu)
    private val menuValueList by bindView<RecyclerView>(R.id.rv_menu_value)
    private val filterTagList by bindView<RecyclerView>(R.id.rv_filter_tag)

    private val resetButton by bindView<TextView>(R.id.tv_reset)
    private val sureButton by bindView<TextView>(R.id.tv_sure)

    private var title: String? = null
    private var international = false
    /**
     * Each adapter is built on first access, which also attaches it and its layout manager to its
     * RecyclerView, so the views must already be bound.
     */
    val menuAdapter by lazy { initMenuAdapter() }
    val menuValueAdapter by lazy { initMenuValueAdapter() }
    val tagAdapter by lazy { initTagAdapter() }
    /**
     * Kept in step with the checked items step by step; refreshTags rebuilds it from scratch only
     * when it is empty.
     */
    private var selectedTags: MutableList<FilterTagEntity> = ArrayList()
    /**
     * Index of the highlighted first-level menu, which decides which entity's items the second
     * list shows and which entity a checkbox tap edits.
     */
    private var selectedMenuIndex = 0
    private var flightFilter: FlightFilterBean? = null

    // 显示 筛选弹窗
    fun showWithFilter(flightFilter: FlightFilterBean) {
        // The dialog stores and edits the bean returned by JsonUtil.toObject rather than the
        // caller's reference.
        this.flightFilter = JsonUtil.toObject(flightFilter, FlightFilterBean::class.java)
        setContentView(R.layout.u_dialog_flight_filter)
        show()
    }

    override fun initData() {
        if (StringUtils.hasText(title)) {
            topBar.setTitle(title)
        }
        val filterOnlyItems = flightFilter?.filterOnly?.items ?: ArrayList()
        // The direct-only row is shown only for domestic searches that have at least one
        // filterOnly item.
        filterOnlyLayout.visibility = if (!international && filterOnlyItems.size > 0) View.VISIBLE else View.GONE
        filterOnlySwitch.isChecked = flightFilter?.filterOnly?.onlyDirectFlyIsChecked() ?: false
        filterOnlySwitch.setOnCheckedChangeListener { buttonView: CompoundButton, isChecked: Boolean ->
            onFilterOnlyChecked(buttonView, isChecked)
        }
        
        notIncludedTaxLayout.visibility = if (international) View.VISIBLE else View.GONE
        // The switch is labelled as the inverse of isIncludedTax, so a null filter shows it
        // unchecked and a filter with isIncludedTax true also shows it unchecked.
        notIncludedTaxSwitch.isChecked = if (flightFilter == null) false else !flightFilter!!.isIncludedTax
        notIncludedTaxSwitch.setOnCheckedChangeListener { buttonView: CompoundButton, isChecked: Boolean ->
            onNotIncludedTaxChecked(buttonView, isChecked)
        }
        
        // toMutableList gives a new list that holds the same FilterEntity objects, so checkbox
        // edits on those objects appear in the menu adapter too.
        val newFilterList = flightFilter?.filterList?.toMutableList() ?: ArrayList()
        menuAdapter.setNewData(newFilterList)
        // selectedMenuIndex starts at 0, so the second list opens on the first menu's items, or on
        // an empty list when there are no menus.
        menuValueAdapter.setNewData(if (newFilterList.size > 0) newFilterList[0].items else ArrayList())
        refreshTags()
        updateResetButton()
    }

    override fun initEvent() {
        resetButton.setThrottledClickListener { onResetClick(it) }
        sureButton.setThrottledClickListener { onConfirmClick(it) }
    }

    override fun initView() {
        topBar.setRightClickListener { onTopBarRightClick(it) }
        findView<View>(R.id.v_bg).setOnClickListener { onBackgroundClick(it) }
    }

    /**
     * The dialog takes 0.95 of the full height and sits at the bottom of the screen.
     */
    override fun setHeight(): Int = fullHeight(0.95)

    override fun setGravity(): Int = Gravity.BOTTOM

    fun setInternational(international: Boolean?): FlightFilterDialog {
        this.international = international ?: false
        return this
    }

    fun setDialogTitle(title: String?): FlightFilterDialog {
        this.title = title
        return this
    }

    // 一级筛选项 adapter
    inner class Item1Adapter(data: MutableList<FilterEntity>?) :
        BaseQuickAdapter<FilterEntity, BaseViewHolder>(R.layout.u_adapter_filter_item_left, data) {
        override fun convert(holder: BaseViewHolder, item: FilterEntity) {
            // layoutPosition counts header rows, so the header count is subtracted to get the data
            // index that is compared with selectedMenuIndex.
            val isSelected = holder.layoutPosition - headerLayoutCount == selectedMenuIndex
            // The red dot marks a menu whose selectItemAll is not empty.
            holder.setVisible(R.id.v_dot_red, !item.selectItemAll.isEmpty())
                .setVisible(R.id.v_select_right, isSelected)
                .setBackgroundResource(R.id.ll_container, if (isSelected) color.white else color.color_hs_20)
            val nameView = holder.getView<MyTextView>(R.id.tv_name)
            nameView.text = item.name
            nameView.setTextColor(
                ContextCompat.getColor(context, if (isSelected) color.color_theme_300 else color.color_hs_600)
            )
            nameView.setBold(isSelected)
        }
    }

    // 二级筛选项 adapter
    class Item2Adapter(data: MutableList<FilterItemEntity>?) :
        BaseQuickAdapter<FilterItemEntity, BaseViewHolder>(R.layout.u_adapter_filter_item_checkbox, data) {
        override fun convert(holder: BaseViewHolder, item: FilterItemEntity) {
            // A checked item's name and price are both drawn in the theme colour, and an unchecked
            // item's in the grey.
            val nameColor = ContextCompat.getColor(context, if (item.isChecked) color.color_theme_300 else color.color_hs_600)
            holder.setText(R.id.tv_name, item.itemName)
                .setTextColor(R.id.tv_name, nameColor)
                .setText(R.id.tv_price, StringUtils.formatCurrency(item.lowestPrice))
                .setTextColor(R.id.tv_price, nameColor)
                .setGone(R.id.tv_price, item.lowestPrice > 0.0)
            holder.getView<CheckBox>(R.id.cb_select).isChecked = item.isChecked
        }
    }

    // 已经选择了的筛选项
    class ItemFilterAdapter(data: MutableList<FilterTagEntity>?) :
        BaseQuickAdapter<FilterTagEntity, BaseViewHolder>(R.layout.u_adapter_filter_item_select, data) {
        override fun convert(holder: BaseViewHolder, item: FilterTagEntity) {
            holder.setText(R.id.tv_name, item.itemName)
        }
    }

    private fun initMenuAdapter(): Item1Adapter {
        // Built from its own list copy of filterList, but the entities in it are the same objects
        // that initData and the click handlers use.
        val adapter = Item1Adapter(flightFilter?.filterList?.toMutableList())
        adapter.setOnItemClickListener { clickedAdapter: BaseQuickAdapter<*, *>, view: View, position: Int ->
            onMenuItemClick(
                adapter,
                clickedAdapter,
                view,
                position
            )
        }
        menuList.layoutManager = LinearLayoutManager(getActivity())
        menuList.setHasFixedSize(true)
        menuList.isNestedScrollingEnabled = false
        menuList.adapter = adapter
        return adapter
    }

    // 点击 一级菜单
    private fun onMenuItemClick(menuAdapter: Item1Adapter, adapter: BaseQuickAdapter<*, *>, view: View?, position: Int) {
        // A tap on the menu that is already selected does nothing, which avoids reloading the
        // second list.
        if (selectedMenuIndex != position) {
            selectedMenuIndex = position
            val item = menuAdapter.getItem(selectedMenuIndex)
            menuValueAdapter.setNewData(item?.items)
            // The clicked adapter is the menu adapter, so this redraws every row and moves the
            // highlight, dot and bold text to the new index.
            adapter.notifyDataSetChanged()
        }
    }

    private fun initMenuValueAdapter(): Item2Adapter {
        val adapter = Item2Adapter(ArrayList())
        adapter.setOnItemClickListener { adapter: BaseQuickAdapter<*, *>, view: View, position: Int ->
            onMenuValueItemClick(
                adapter,
                view,
                position
            )
        }
        menuValueList.layoutManager = LinearLayoutManager(getActivity())
        menuValueList.setHasFixedSize(true)
        menuValueList.isNestedScrollingEnabled = false
        menuValueList.adapter = adapter
        return adapter
    }

    // 点击 二级菜单
    private fun onMenuValueItemClick(adapter: BaseQuickAdapter<*, *>, view: View?, position: Int) {
        // The item is looked up in flightFilter.filterList rather than in the adapter, so the
        // toggle changes the shared entity shown in both lists.
        val filterList = flightFilter?.filterList ?: ArrayList()
        val filterListSize = filterList.size
        if (filterListSize > selectedMenuIndex) {
            val filterEntity = filterList[selectedMenuIndex]
            val items = filterEntity.items
            if (items.size >= position) {
                val item = items[position]
                toggleItem(filterEntity, item)
            }
        }
    }

    // 刷新已经选择了的筛选项
    private fun refreshTags() {
        // With an empty list, tags are rebuilt from every checked item except the "全部" item,
        // labelled by menu name and item name; a non-empty list is shown as it is.
        if (selectedTags.size == 0) {
            selectedTags = ArrayList()
            val filterList = flightFilter?.filterList ?: ArrayList()
            if (filterList.size > 0) {
                for (menuItem in filterList) {
                    for (item in menuItem.items) {
                        if (item.isChecked && !StringUtils.isSameOrBothBlank(item.itemValue, "全部")) {
                            selectedTags.add(FilterTagEntity(menuItem.name, item.itemName))
                        }
                    }
                }
            }
        }
        tagAdapter.setNewData(selectedTags)
        // The tag row is hidden when there are no tags.
        filterTagList.visibility = if (selectedTags.size > 0) View.VISIBLE else View.GONE
    }

    private fun removeTag(filterTag: FilterTagEntity?) {
        val filterList = flightFilter?.filterList ?: ArrayList()
        if (filterList.size > 0) {
            for (menuItem in filterList) {
                // Menus and items are matched by name, so every item whose name equals the tag's
                // name is unchecked, including duplicates.
                if (StringUtils.isSameOrBothBlank(menuItem.name, filterTag?.title)) {
                    for (item in menuItem.items) {
                        if (StringUtils.isSameOrBothBlank(item.itemName, filterTag?.itemName)) {
                            item.isChecked = false
                        }
                    }
                    // When a menu is left with nothing selected, its "全部" item is checked again,
                    // so the menu returns to the all state.
                    if (menuItem.selectItemAll.isEmpty()) {
                        for (item in menuItem.items) {
                            item.isChecked = StringUtils.isSameOrBothBlank(item.itemValue, "全部")
                        }
                    }
                }
            }
        }
        menuAdapter.notifyDataSetChanged()
        menuValueAdapter.notifyDataSetChanged()
        updateResetButton()
        // Only the first tag with the same title and item name is removed; the loop breaks right
        // after the removal.
        for (tag in selectedTags) {
            if (StringUtils.isSameOrBothBlank(tag.title, filterTag?.title) && StringUtils.isSameOrBothBlank(tag.itemName, filterTag?.itemName)) {
                selectedTags.remove(tag)
                break
            }
        }
        refreshTags()
    }

    // 重置筛选项
    private fun resetFilter() {
        val filterList = flightFilter?.filterList ?: ArrayList()
        if (filterList.size > 0) {
            for (menuItem in filterList) {
                for (item in menuItem.items) {
                    // Every menu goes back to having only its "全部" item checked.
                    item.isChecked = StringUtils.isSameOrBothBlank(item.itemValue, "全部")
                }
            }
        }
        menuAdapter.notifyDataSetChanged()
        menuValueAdapter.notifyDataSetChanged()
        updateResetButton()
        // The list is cleared before refreshTags, so it is rebuilt from the checked items; after a
        // reset none of those items counts as a tag.
        selectedTags = ArrayList()
        refreshTags()
    }

    private fun initTagAdapter(): ItemFilterAdapter {
        val adapter = ItemFilterAdapter(ArrayList())
        adapter.setOnItemClickListener { adapter: BaseQuickAdapter<*, *>, view: View, position: Int ->
            onTagItemClick(
                adapter,
                view,
                position
            )
        }
        val manager = LinearLayoutManager(getActivity())
        manager.orientation = RecyclerView.HORIZONTAL
        filterTagList.layoutManager = manager
        filterTagList.setHasFixedSize(true)
        filterTagList.isNestedScrollingEnabled = false
        filterTagList.adapter = adapter
        return adapter
    }

    private fun onTagItemClick(adapter: BaseQuickAdapter<*, *>, view: View?, position: Int) {
        // The tag is taken from the tag adapter by position and removed by its title and item
        // name, not by reference.
        removeTag(tagAdapter.getItem(position))
    }

    private fun toggleItem(filterMenu: FilterEntity, filterItem: FilterItemEntity) {
        val items = filterMenu.items

        // "全部" and the specific values are exclusive: tapping "全部" clears the whole menu first,
        // and tapping any other value clears only "全部". For example, with [全部 checked, A, B],
        // tapping A unchecks 全部 and then checks A.
        if (StringUtils.isSameOrBothBlank(filterItem.itemValue, "全部")) {
            for (item in items) {
                item.isChecked = false
            }
        } else {
            for (item in items) {
                if (StringUtils.isSameOrBothBlank(item.itemValue, "全部")) {
                    item.isChecked = false
                }
            }
        }

        // The tapped item is flipped after the clearing step. "全部" was just cleared, so tapping it
        // always leaves it checked.
        filterItem.isChecked = !filterItem.isChecked

        // Unchecking the last selected value brings back "全部": with [全部, A checked, B], tapping A
        // again unchecks A, leaves selectItemAll empty and rechecks 全部.
        if (!filterItem.isChecked && filterMenu.selectItemAll.isEmpty()) {
            for (item in items) {
                item.isChecked = StringUtils.isSameOrBothBlank(item.itemValue, "全部")
            }
        }

        menuAdapter.notifyDataSetChanged()
        menuValueAdapter.notifyDataSetChanged()
        updateResetButton()

        // The tags are updated after the flags are changed, because updateTagsForItem reads the
        // tapped item's new isChecked value.
        updateTagsForItem(filterMenu, filterItem)
    }

    private fun updateTagsForItem(filterMenu: FilterEntity, filterItem: FilterItemEntity) {
        // A tap on "全部" removes every tag whose title matches this menu's name, which mirrors the
        // clearing done in toggleItem.
        if (StringUtils.isSameOrBothBlank(filterItem.itemValue, "全部")) {
            val selectedTagsRemove: MutableList<FilterTagEntity> = ArrayList()
            for (tag in selectedTags) {
                if (StringUtils.isSameOrBothBlank(filterMenu.name, tag.title)) {
                    selectedTagsRemove.add(tag)
                }
            }
            selectedTags.removeAll(selectedTagsRemove)
        } else {
            val filterTag = FilterTagEntity(filterMenu.name, filterItem.itemName)
            // A specific value adds one tag when it becomes checked, and removes the first tag
            // with the same menu name and item name when it becomes unchecked.
            if (!filterItem.isChecked) {
                val tagToRemove = selectedTags.firstOrNull {
                    StringUtils.isSameOrBothBlank(it.title, filterTag.title) && StringUtils.isSameOrBothBlank(it.itemName, filterTag.itemName)
                }
                if (tagToRemove != null) {
                    selectedTags.remove(tagToRemove)
                }
            } else {
                selectedTags.add(filterTag)
            }
        }
        refreshTags()
    }

    private fun onFilterOnlyChecked(buttonView: CompoundButton, isChecked: Boolean) {
        // The change is written straight into the edited bean; nothing is sent back until confirm.
        flightFilter?.filterOnly?.setOnlyDirectFlyIsChecked(isChecked)
    }

    private fun onNotIncludedTaxChecked(buttonView: CompoundButton, isChecked: Boolean) {
        flightFilter?.isIncludedTax = !isChecked
    }

    private fun onConfirmClick(view: View) {
        // The edited copy is passed back only on confirm and only when it is not null. The dialog
        // closes either way.
        flightFilter?.let { onConfirm?.invoke(it) }
        dismiss()
    }

    private fun onResetClick(view: View) {
        resetFilter()
    }

    private fun onTopBarRightClick(view: View) {
        dismiss()
    }

    private fun onBackgroundClick(view: View) {
        dismiss()
    }

    /**
     * Reset is enabled when any menu's selectItemAll has entries, and the same flag is returned.
     */
    private fun updateResetButton(): Boolean {
        val selectedItems = mutableListOf<String>()
        val filterList = flightFilter?.filterList ?: ArrayList()
        if (filterList.size > 0) {
            for (filterEntity in filterList) {
                selectedItems.addAll(filterEntity.selectItemAll)
            }
        }
        if (selectedItems.size > 0) {
            resetButton.isEnabled = true
            resetButton.setTextColor(getColor(color.gray_0))
        } else {
            resetButton.isEnabled = false
            resetButton.setTextColor(getColor(color.gray_0))
        }
        return selectedItems.size > 0
    }
}
