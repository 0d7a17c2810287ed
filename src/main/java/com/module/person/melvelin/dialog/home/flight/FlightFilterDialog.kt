/*
 * Shows a bottom dialog for editing a flight filter held in filterBean, which showWithFilter
 * builds from the caller's FlightFilterBean through JsonUtil before it shows the dialog. A left
 * list picks a filter group, a right list shows that group's items, and a horizontal strip shows
 * one tag per checked item. Clicking an item or a tag flips isChecked on filterBean's entities,
 * then refreshes the lists, the reset button and the tags. initData reads title and taxRowVisible,
 * so setDialogTitle and setTaxRowVisible must be called before it runs. The result reaches the
 * caller only through onConfirm when the sure button is pressed.
 */
package com.module.person.melvelin.dialog.home.flight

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
import com.custom.widget.R as WidgetR
import com.custom.widget.bar.XmlTitleBar
import com.custom.widget.text.MyTextView
import com.lib.app.core.base.widget.BaseDialog
import com.lib.app.core.tool.JsonUtil
import com.module.person.melvelin.R

class FlightFilterDialog(context: Activity, onConfirm: ((FlightFilterBean) -> Unit)?) : BaseDialog(context) {

    private val topBar: XmlTitleBar by bindView(R.id.top_bar_container)
    private val filterOnlyLayout: LinearLayout by bindView(R.id.ll_filter_only)
    private val filterOnlySwitch: Switch by bindView(R.id.sw_filter_only)
    private val notIncludedTaxLayout: LinearLayout by bindView(R.id.ll_not_included_tax)
    private val notIncludedTaxSwitch: Switch by bindView(R.id.sw_not_included_tax)
    private val menuRecycler: RecyclerView by bindView(R.id.rv_menu)
    private val menuValueRecycler: RecyclerView by bindView(R.id.rv_menu_value)
    private val filterTagRecycler: RecyclerView by bindView(R.id.rv_filter_tag)
    private val resetView: TextView by bindView(R.id.tv_reset)
    private val sureView: TextView by bindView(R.id.tv_sure)

    private var title: String? = null
    /**
     * When true, the tax row is shown and the filter-only row is hidden, even if filter-only items
     * exist.
     */
    private var taxRowVisible: Boolean = false
    /**
     * Index into filterBean.filterList of the group whose items fill the right list. It starts at
     * 0 to match the first group that initData loads.
     */
    private var selectedMenuIndex: Int = 0

    /**
     * Backs the tag strip. refreshTags rebuilds it from the checked items only when it is empty,
     * so resetAll swaps in a new empty list to force a rebuild.
     */
    private var selectedTags: MutableList<FilterTagEntity> = ArrayList()
    /**
     * The adapters are lazy, so each RecyclerView gets its layout manager and adapter on first use
     * in initData, after the views are bound.
     */
    private val menuAdapter: Item1Adapter by lazy { setupMenuAdapter() }
    private val valueAdapter: Item2Adapter by lazy { setupValueAdapter() }
    private val tagAdapter: ItemFilterAdapter by lazy { setupTagAdapter() }

    val onConfirm: ((FlightFilterBean) -> Unit)? = onConfirm
    var filterBean: FlightFilterBean? = null

    fun showWithFilter(flightFilter: FlightFilterBean){
        filterBean = JsonUtil.toObject(flightFilter,FlightFilterBean::class.java)
        setContentView(R.layout.p_dialog_flight_filter)
        show()
    }

    fun setDialogTitle(title: String?): FlightFilterDialog {
        this.title = title
        return this
    }

    fun setTaxRowVisible(taxRowVisible: Boolean?): FlightFilterDialog {
        this.taxRowVisible = taxRowVisible ?: false
        return this
    }

    override fun setGravity(): Int = Gravity.BOTTOM

    override fun setHeight(): Int = fullHeight(0.95)

    override fun initData() {
        if (StringUtils.hasText(title)) topBar.setTitle(title)
        val filterOnlyItems = filterBean?.filterOnly?.items ?: ArrayList()
        // Example: taxRowVisible false with two filter-only items shows the row. The same items
        // with taxRowVisible true hide it.
        filterOnlyLayout.visibility = if (!taxRowVisible && filterOnlyItems.size > 0) View.VISIBLE else View.GONE

        filterOnlySwitch.isChecked = filterBean?.filterOnly?.onlyDirectFlyIsChecked() == true
        filterOnlySwitch.setOnCheckedChangeListener(this::onFilterOnlyChecked)

        notIncludedTaxLayout.visibility = if (taxRowVisible) View.VISIBLE else View.GONE
        // The switch means "not included", so it is the inverse of isIncludedTax. With no
        // filterBean it stays unchecked.
        notIncludedTaxSwitch.isChecked = filterBean != null && filterBean?.isIncludedTax == false
        notIncludedTaxSwitch.setOnCheckedChangeListener(this::onIncludedTaxChecked)
        // toMutableList makes a new list, but it holds the same FilterEntity objects as
        // filterBean.filterList. Checking an item therefore changes both the adapters and
        // filterBean.
        val menuItems = filterBean?.filterList?.toMutableList() ?: ArrayList()
        menuAdapter.setNewData(menuItems)
        // Loads the first group's items to match selectedMenuIndex 0. With no groups, the right
        // list is empty.
        valueAdapter.setNewData(if (menuItems.size > 0) menuItems[0].items else ArrayList())
        refreshTags()
        refreshResetEnabled()
    }

    override fun initView() {

        topBar.setRightClickListener(this::onTopBarRightClicked)
        findView<View>(R.id.v_bg).setOnClickListener(this::onBackgroundClicked)
    }

    override fun initEvent() {

        resetView.setThrottledClickListener { onResetClicked(it) }
        sureView.setThrottledClickListener { onSureClicked(it) }
    }

    private fun onFilterOnlyChecked(buttonView: CompoundButton, isChecked: Boolean) {
        filterBean?.filterOnly?.setOnlyDirectFlyIsChecked(isChecked)
    }

    private fun onIncludedTaxChecked(buttonView: CompoundButton, isChecked: Boolean) {
        // Inverted, as in initData: checking "not included tax" stores isIncludedTax = false.
        filterBean?.isIncludedTax = !isChecked
    }

    private fun onSureClicked(it: View) {
        // With a null filterBean no callback fires, but the dialog still closes.
        filterBean?.let { onConfirm?.invoke(it) }
        dismiss()
    }

    private fun onResetClicked(view: View) {
        resetAll()
    }

    private fun onTopBarRightClicked(view: View) {
        dismiss()
    }

    private fun onBackgroundClicked(view: View) {
        dismiss()
    }

    /**
     * Called from a tag click. It unchecks the item whose group name matches the tag's title and
     * whose name matches the tag's itemName. If that group's selectItemAll is then empty, it falls
     * back to only its "全部" item being checked. Finally it drops the matching tag.
     */
    fun removeTag(item: FilterTagEntity?){

        val filterList = filterBean?.filterList ?: ArrayList()
        if (filterList.size>0){
            for (filterItem in filterList){
                if (StringUtils.isSameOrBothBlank(filterItem.name,item?.title)) {
                    for (selectItem in filterItem.items){
                        if (StringUtils.isSameOrBothBlank(selectItem.itemName,item?.itemName)){
                            selectItem.isChecked = false
                        }
                    }
                    if (filterItem.selectItemAll.isEmpty()){
                        filterItem.items.forEach {
                            it.isChecked = StringUtils.isSameOrBothBlank(it.itemValue, "全部")
                        }
                    }
                }
            }
        }

        menuAdapter.notifyDataSetChanged()
        valueAdapter.notifyDataSetChanged()
        refreshResetEnabled()

        // Stopping right after remove keeps the loop from continuing over the ArrayList it just
        // changed, which would throw ConcurrentModificationException.
        for (tag in selectedTags){
            if (StringUtils.isSameOrBothBlank(tag.title,item?.title) && StringUtils.isSameOrBothBlank(tag.itemName,item?.itemName)){
                selectedTags.remove(tag)
                break
            }
        }
        // If this removed the last tag, refreshTags rebuilds the list from the checked items.
        // Those now exclude the removed item.
        refreshTags()
    }

    /**
     * A click on the group already shown does nothing. Otherwise the whole menu is redrawn,
     * because convert compares each row with selectedMenuIndex to move the highlight.
     */
    private fun onMenuItemClicked(itemAdapter: Item1Adapter, adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        if (selectedMenuIndex != position) {
            selectedMenuIndex = position
            valueAdapter.setNewData(itemAdapter.getItem(selectedMenuIndex)?.items)
            adapter.notifyDataSetChanged()
        }
    }

    // Toggles the item; "全部" is exclusive with the other items of the same menu
    fun onItemSelected(menuItem: FilterEntity, item: FilterItemEntity) {
        // Example with items [全部 ✓, A, B]: clicking A clears 全部 and checks A. Clicking A again
        // unchecks it, and if selectItemAll is then empty, 全部 is checked again. Clicking a checked
        // 全部 clears everything and flips it off, then the fallback below checks it again.
        val itemList = menuItem.items
        if (StringUtils.isSameOrBothBlank(item.itemValue, "全部")) {
            itemList.forEach { it.isChecked = false }
        } else {
            itemList.forEach { if (StringUtils.isSameOrBothBlank(it.itemValue, "全部")) it.isChecked = false }
        }
        item.isChecked = !item.isChecked

        if (!item.isChecked && menuItem.selectItemAll.isEmpty()) {
            itemList.forEach { it.isChecked = StringUtils.isSameOrBothBlank(it.itemValue, "全部") }
        }

        menuAdapter.notifyDataSetChanged()
        valueAdapter.notifyDataSetChanged()
        refreshResetEnabled()
        // Tags are updated after the check state changes, because updateTags reads item.isChecked
        // to decide between adding and removing.
        updateTags(menuItem, item)

    }

    /**
     * A "全部" click removes every tag of that group. Any other item adds a tag when it is now
     * checked, or removes the first matching tag when it is now unchecked. Tags use the group name
     * as the title.
     */
    fun updateTags(menuItem: FilterEntity, item: FilterItemEntity) {
        if (StringUtils.isSameOrBothBlank(item.itemValue, "全部")) {
            val tagList = ArrayList<FilterTagEntity>()
            for (tag in selectedTags) {
                if (StringUtils.isSameOrBothBlank(menuItem.name, tag.title)) {
                    tagList.add(tag)
                }
            }
            // Matches are gathered first and then removed together, so selectedTags is not changed
            // while it is being looped over.
            selectedTags.removeAll(tagList)
        } else {
            val tag = FilterTagEntity(menuItem.name, item.itemName)
            if (!item.isChecked) {
                for (tag1 in selectedTags) {
                    if (StringUtils.isSameOrBothBlank(tag1.title, tag.title) && StringUtils.isSameOrBothBlank(tag1.itemName, tag.itemName)) {
                        selectedTags.remove(tag1)
                        break
                    }
                }
            } else {
                selectedTags.add(tag)
            }
        }
        refreshTags()
    }

    /**
     * Enables reset when any group reports entries in selectItemAll, and returns the same result.
     * Both branches set the same text color.
     */
    fun refreshResetEnabled(): Boolean {
        val sItems = ArrayList<String>()
        val items = filterBean?.filterList ?: ArrayList()
        if (items.size > 0) {
            items.forEach { sItems.addAll(it.selectItemAll) }
        }
        if (sItems.size > 0) {
            resetView.isEnabled = true
            resetView.setTextColor(getColor(WidgetR.color.gray_0))
        } else {
            resetView.isEnabled = false
            resetView.setTextColor(getColor(WidgetR.color.gray_0))
        }
        return sItems.size > 0
    }

    // Rebuilds the tag list from the checked items when it is empty
    fun refreshTags() {
        // Example: after resetAll the list is empty, so it is rebuilt. Only checked items other
        // than "全部" become tags, so after a reset no tags appear and the strip is hidden.
        if (selectedTags.size == 0) {
            selectedTags = ArrayList()
            val items = filterBean?.filterList ?: ArrayList()
            if (items.size > 0) {
                for (it in items) {
                    for (item in it.items) {
                        if (item.isChecked && !StringUtils.isSameOrBothBlank(item.itemValue, "全部")) {
                            selectedTags.add(FilterTagEntity(it.name, item.itemName))
                        }
                    }
                }
            }
        }
        tagAdapter.setNewData(selectedTags)
        filterTagRecycler.visibility = if (selectedTags.size > 0) View.VISIBLE else View.GONE
    }

    /**
     * Each item ends up checked only if its value is "全部", across all groups, so every group shows
     * its catch-all item.
     */
    fun resetAll() {
        val items = filterBean?.filterList ?: ArrayList()
        if (items.size > 0) {
            items.forEach {
                it.items.forEach { item ->
                    item.isChecked = StringUtils.isSameOrBothBlank(item.itemValue, "全部")
                }
            }
        }
        menuAdapter.notifyDataSetChanged()
        valueAdapter.notifyDataSetChanged()
        refreshResetEnabled()
        // A fresh empty list makes the refreshTags call below rebuild the tags from the reset
        // check states.
        selectedTags = ArrayList()
        refreshTags()
    }

    inner class Item1Adapter(data: MutableList<FilterEntity>?) : BaseQuickAdapter<FilterEntity, BaseViewHolder>(
        R.layout.p_adapter_filter_item_left, data
    ) {

        override fun convert(helper: BaseViewHolder, item: FilterEntity) {
            // Header rows are subtracted so the holder position compares with the data index held
            // in selectedMenuIndex.
            val isSelected = helper.layoutPosition - headerLayoutCount == selectedMenuIndex

            // The red dot marks groups that have entries in selectItemAll.
            helper.setVisible(R.id.v_dot_red, !item.selectItemAll.isEmpty())
                .setVisible(R.id.v_select_right, isSelected)
                .setBackgroundResource(R.id.ll_container, if (isSelected) WidgetR.color.white else WidgetR.color.color_hs_20)

            val tvName = helper.getView<MyTextView>(R.id.tv_name)
            tvName.text = item.name
            tvName.setTextColor(ContextCompat.getColor(context, if (isSelected) WidgetR.color.color_theme_300 else WidgetR.color.color_hs_600))
            tvName.setBold(isSelected)
        }
    }

    /**
     * Draws one filter item. The name and price turn the theme color when the item is checked, and
     * the checkbox mirrors isChecked.
     */
    class Item2Adapter(data: MutableList<FilterItemEntity>?) : BaseQuickAdapter<FilterItemEntity, BaseViewHolder>(
        R.layout.p_adapter_filter_item_checkbox, data
    ) {
        override fun convert(helper: BaseViewHolder, item: FilterItemEntity) {
            val color = ContextCompat.getColor(context, if (item.isChecked) WidgetR.color.color_theme_300 else WidgetR.color.color_hs_600)

            helper.setText(R.id.tv_name, item.itemName).setTextColor(R.id.tv_name, color)
                .setText(R.id.tv_price, StringUtils.formatCurrency(item.lowestPrice)).setTextColor(R.id.tv_price, color).setGone(R.id.tv_price, item.lowestPrice > 0.0)

            val checkBox = helper.getView<CheckBox>(R.id.cb_select)
            checkBox.isChecked = item.isChecked
        }
    }

    /**
     * Draws one tag in the strip, showing only its itemName.
     */
    class ItemFilterAdapter(data: MutableList<FilterTagEntity>?) : BaseQuickAdapter<FilterTagEntity, BaseViewHolder>(
        R.layout.p_adapter_filter_item_select, data
    ) {
        override fun convert(helper: BaseViewHolder, item: FilterTagEntity) {
            helper.setText(R.id.tv_name, item.itemName)
        }
    }

    private fun setupMenuAdapter(): Item1Adapter {
        // Starts with the current groups; initData then replaces them through setNewData.
        val adapter = Item1Adapter(filterBean?.filterList?.toMutableList())
        adapter.setOnItemClickListener { baseQuickAdapter, view, i ->
            onMenuItemClicked(adapter, baseQuickAdapter, view, i)
        }
        menuRecycler.layoutManager = LinearLayoutManager(getActivity())
        menuRecycler.setHasFixedSize(true)
        menuRecycler.isNestedScrollingEnabled = false
        menuRecycler.adapter = adapter
        return adapter
    }

    private fun setupValueAdapter(): Item2Adapter {
        val adapter = Item2Adapter(ArrayList())
        adapter.setOnItemClickListener { baseQuickAdapter, view, i ->
            onValueItemClicked(baseQuickAdapter, view, i)
        }
        menuValueRecycler.layoutManager = LinearLayoutManager(getActivity())
        menuValueRecycler.setHasFixedSize(true)
        menuValueRecycler.isNestedScrollingEnabled = false
        menuValueRecycler.adapter = adapter
        return adapter
    }

    /**
     * Finds the group by selectedMenuIndex in filterBean.filterList, not in the adapter. The items
     * are the same objects, so the click lands on the entity the row shows.
     */
    private fun onValueItemClicked(adapter: BaseQuickAdapter<*, *>?, view: View, position: Int) {
        val items = filterBean?.filterList ?: ArrayList()
        if (items.size > selectedMenuIndex) {
            val menuItem = items[selectedMenuIndex]
            menuItem.items.let { items ->
                if (items.size >= position) {
                    onItemSelected(menuItem, items[position])
                }
            }
        }
    }

    private fun setupTagAdapter(): ItemFilterAdapter {
        val adapter = ItemFilterAdapter(ArrayList())
        adapter.setOnItemClickListener { baseQuickAdapter, view, i ->
            onTagItemClicked(adapter, baseQuickAdapter, view, i)
        }
        // Horizontal layout manager, so the tags scroll sideways in one row.
        filterTagRecycler.layoutManager = LinearLayoutManager(getActivity()).run { orientation = LinearLayoutManager.HORIZONTAL;this }
        filterTagRecycler.setHasFixedSize(true)
        filterTagRecycler.isNestedScrollingEnabled = false
        filterTagRecycler.adapter = adapter
        return adapter
    }

    private fun onTagItemClicked(adapter: ItemFilterAdapter, baseQuickAdapter: BaseQuickAdapter<*, *>?, view: View, i: Int) {
        // Removes the clicked tag and unchecks its item through removeTag.
        removeTag(adapter.getItem(i))
    }
}
