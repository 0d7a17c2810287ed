/*
 * A bottom-sheet train filter dialog with a category list on the left, that category's values on
 * the right, a strip of removable tags and an "only has seats" switch. showWithFilter keeps the
 * TrainFilterBean returned by JsonUtil.toObject for the passed bean, and all edits write into that
 * object: the switch sets isOnlyHasSeats, and value taps flip isChecked on items inside
 * filterList. selectedTags mirrors the checked values as (category name, value) pairs. Every
 * change notifies both list adapters, refreshes the reset button and rebuilds the tag strip. The
 * sure button hands the edited bean to onConfirm.
 */
package com.module.unit.melvelin.dialog.home.train

import android.app.Activity
import android.view.Gravity
import android.view.View
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.Switch
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.base.app.core.model.entity.flight.domestic.FilterTagEntity
import com.base.app.core.model.entity.train.TrainFilterBean
import com.base.app.core.model.entity.train.filter.TrainFilterEntity
import com.base.app.core.model.entity.train.filter.TrainFilterItemEntity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.custom.extensions.setThrottledClickListener
import com.custom.util.StringUtils
import com.custom.widget.bar.XmlTitleBar
import com.custom.widget.text.MyTextView
import com.lib.app.core.base.widget.BaseDialog
import com.lib.app.core.tool.JsonUtil
import com.module.unit.melvelin.R

class TrainFilterNewDialog(
    context: Activity,
    private val onConfirm: ((TrainFilterBean) -> Unit)?
) : BaseDialog(context) {

    /**
     * When true, initData hides the switch row and shows the switch unchecked; the bean's own flag
     * is left as it is.
     */
    private var hideOnlyHasSeats: Boolean = false
    /**
     * Applied to the top bar only when it has text.
     */
    private var title: String? = null
    private var filterBean: TrainFilterBean? = null
    /**
     * Position of the highlighted category in the left list; it starts at 0 to match initData,
     * which loads the first category's values.
     */
    private var selectedMenuIndex = 0
    private val topBar by bindView<XmlTitleBar>(R.id.top_bar_container)
    val onlySeatsContainer by bindView<LinearLayout>(R.id.ll_only_has_seats)
    val onlySeatsSwitch by bindView<Switch>(R.id.sw_only_has_seats)
    private val menuRecycler by bindView<RecyclerView>(R.id.rv_menu)
    private val valueRecycler by bindView<RecyclerView>(R.id.rv_menu_value)
    private val tagRecycler by bindView<RecyclerView>(R.id.rv_filter_tag)
    private val resetButton by bindView<TextView>(R.id.tv_reset)
    private val sureButton by bindView<TextView>(R.id.tv_sure)

    val menuAdapter by lazy { createMenuAdapter() }
    val valueAdapter by lazy { createValueAdapter() }
    /**
     * Tags for checked values, kept in the order they were checked; refreshTags rebuilds it from
     * the bean's flags whenever it is empty.
     */
    private var selectedTags: MutableList<FilterTagEntity> = arrayListOf()
    val tagAdapter by lazy { createTagAdapter() }

    /**
     * Returns this for chaining; null is treated as false.
     */
    fun setHideOnlyHasSeats(hide: Boolean?): TrainFilterNewDialog = apply {
        this.hideOnlyHasSeats = hide ?: false
    }

    fun showWithFilter(flightFilter: TrainFilterBean) {
        filterBean = JsonUtil.toObject(flightFilter, TrainFilterBean::class.java)
        setContentView(R.layout.u_dialog_train_filter)
        show()
    }

    override fun setHeight(): Int = fullHeight(0.95)

    override fun setGravity(): Int = Gravity.BOTTOM

    override fun initView() {
        topBar.setRightClickListener { dismiss() }
        findView<View>(R.id.v_bg).setOnClickListener { dismiss() }
    }

    /**
     * 设置数据
     */
    override fun initData() {
        // 标题
        if (StringUtils.hasText(title)) {
            topBar.setTitle(title!!)
        }
        // 仅显示有票
        onlySeatsContainer.visibility = (if (hideOnlyHasSeats) View.GONE else View.VISIBLE)
        // A null bean or a null flag gives false, and a hidden row always gives false.
        onlySeatsSwitch.isChecked = !hideOnlyHasSeats && filterBean?.isOnlyHasSeats ?: false
        // The listener is attached after the initial state is set, so that assignment does not
        // write back into the bean.
        onlySeatsSwitch.setOnCheckedChangeListener { _, isChecked ->
            filterBean?.let {
                it.isOnlyHasSeats = isChecked
            }
        }

        //选择器
        val menuData = filterBean?.filterList ?: arrayListOf()
        menuAdapter.setNewData(menuData)
        // The right list starts with the first category's values, or stays empty when there are no
        // categories.
        valueAdapter.setNewData(if (menuData.size > 0) menuData[0].items else arrayListOf())

        //标签
        refreshTags()
        updateResetButton()
    }

    override fun initEvent() {
        resetButton.setThrottledClickListener {
            resetAll()
        }

        sureButton.setThrottledClickListener {
            // The callback runs only when a bean exists, but the dialog closes either way.
            filterBean?.let {
                onConfirm?.invoke(it)
            }
            dismiss()
        }
    }

    private fun createMenuAdapter(): Item1Adapter {
        // These are only the initial rows; initData replaces them through setNewData.
        val data = filterBean?.filterList
        val adapter = Item1Adapter(data)
        adapter.setOnItemClickListener { adapter2, _, position ->
            if (selectedMenuIndex == position) {
                return@setOnItemClickListener
            }
            selectedMenuIndex = position
            // The left list is redrawn so the highlight moves, because Item1Adapter compares each
            // row with selectedMenuIndex.
            valueAdapter.setNewData(adapter.getItem(selectedMenuIndex)?.items)
            adapter2.notifyDataSetChanged()
        }
        menuRecycler.layoutManager = LinearLayoutManager(getActivity())
        menuRecycler.setHasFixedSize(true)
        menuRecycler.isNestedScrollingEnabled = false
        menuRecycler.adapter = adapter
        return adapter
    }

    private fun createValueAdapter(): Item2Adapter {
        val data = arrayListOf<TrainFilterItemEntity>()
        val adapter = Item2Adapter(data)
        adapter.setOnItemClickListener { _, _, position ->
            val filterBean = filterBean
            val filterList = filterBean?.filterList ?: arrayListOf()
            // Guards against an index past the end of the category list.
            if (filterList.size > selectedMenuIndex) {
                val filterMenuItem = filterList[selectedMenuIndex]
                val items = filterMenuItem.items
                if (items.size >= position) {
                    val filterValueItem = items[position]
                    toggleItem(filterMenuItem, filterValueItem)
                }
            }
        }
        valueRecycler.layoutManager = LinearLayoutManager(getActivity())
        valueRecycler.setHasFixedSize(true)
        valueRecycler.isNestedScrollingEnabled = false
        valueRecycler.adapter = adapter
        return adapter
    }

    /**
     * After the flip, the left list is redrawn so its red dot follows haveSelect, then the right
     * list, the reset button and the tags are updated in that order.
     */
    fun toggleItem(filterMenuItem: TrainFilterEntity, filterValueItem: TrainFilterItemEntity) {
        filterValueItem.isChecked = !filterValueItem.isChecked
        menuAdapter.notifyDataSetChanged()
        valueAdapter.notifyDataSetChanged()
        updateResetButton()
        updateTags(filterMenuItem, filterValueItem)
    }

    /**
     * A tag is identified by its category name and value, compared with isSameOrBothBlank;
     * unchecking removes only the first matching tag.
     */
    fun updateTags(filterMenuItem: TrainFilterEntity, filterValueItem: TrainFilterItemEntity) {
        val tagBean = FilterTagEntity(filterMenuItem.name, filterValueItem.value)
        if (filterValueItem.isChecked) {
            selectedTags.add(tagBean)
        } else {
            for (item in selectedTags) {
                if (StringUtils.isSameOrBothBlank(
                        item.title,
                        tagBean.title
                    ) && StringUtils.isSameOrBothBlank(item.itemName, tagBean.itemName)
                ) {
                    selectedTags.remove(item)
                    // Stopping right after the removal ends the loop before it steps over the
                    // changed list.
                    break
                }
            }
        }
        refreshTags()
    }

    /**
     * Unchecks every value whose category name and value match the tapped tag, not just the first
     * one, and then drops the first matching tag.
     */
    private fun removeTag(tagBean: FilterTagEntity?) {
        val filterBean = filterBean
        val filterList = filterBean?.filterList ?: arrayListOf()
        if (filterList.size > 0) {
            for (item in filterList) {
                if (StringUtils.isSameOrBothBlank(
                        item.name,
                        tagBean?.title
                    )
                ) {
                    val valueItems = item.items
                    for (valueItem in valueItems) {
                        if (StringUtils.isSameOrBothBlank(
                                valueItem.value,
                                tagBean?.itemName
                            )
                        ) {
                            valueItem.isChecked = false
                        }
                    }
                }
            }
        }
        menuAdapter.notifyDataSetChanged()
        valueAdapter.notifyDataSetChanged()
        updateResetButton()

        // Same first-match removal as in updateTags, which also stops right after removing.
        for (item in selectedTags) {
            if (StringUtils.isSameOrBothBlank(item.title, tagBean?.title) && StringUtils.isSameOrBothBlank(item.itemName, tagBean?.itemName)) {
                selectedTags.remove(item)
                break
            }
        }
        refreshTags()
    }

    /**
     * Clears every checked flag in every category, then redraws the lists and updates the reset
     * button.
     */
    private fun resetAll() {
        val filterBean = filterBean
        val filterList = filterBean?.filterList ?: arrayListOf()
        if (filterList.size > 0) {
            for (filterMenu in filterList) {
                val valueItems = filterMenu.items
                for (valueItem in valueItems) {
                    valueItem.isChecked = false
                }
            }
        }
        menuAdapter.notifyDataSetChanged()
        valueAdapter.notifyDataSetChanged()
        updateResetButton()
        // With a new empty list, refreshTags rebuilds from the flags, which are now all false, so
        // the strip ends up empty and hidden.
        selectedTags = arrayListOf()
        refreshTags()
    }

    /**
     * The button is enabled as soon as any category reports a selection through haveSelect;
     * otherwise it is disabled.
     */
    private fun updateResetButton(): Boolean {
        val filterBean = filterBean
        val filterList = filterBean?.filterList ?: arrayListOf()
        for (item in filterList) {
            if (item.haveSelect()) {
                resetButton.isEnabled = true
                resetButton.setTextColor(getColor(com.custom.widget.R.color.gray_0))
                return false
            }
        }
        resetButton.isEnabled = false
        resetButton.setTextColor(getColor(com.custom.widget.R.color.gray_0))
        return false
    }

    private fun refreshTags() {
        // Only an empty list is rebuilt from the flags. This is how an incoming bean's checked
        // values show up as tags: for example, two checked values under one category give two tags
        // on the first initData call. A non-empty list is kept as it is.
        if (selectedTags.size == 0) {
            selectedTags = arrayListOf()
            val filterBean = filterBean
            val filterList = filterBean?.filterList ?: arrayListOf()
            if (filterList.size > 0) {
                for (filterMenuItem in filterList) {
                    val items = filterMenuItem.items
                    for (filterValueItem in items) {
                        if (filterValueItem.isChecked) {
                            val tagBean = FilterTagEntity(filterMenuItem.name, filterValueItem.value)
                            selectedTags.add(tagBean)
                        }
                    }
                }
            }
        }
        // The adapter is handed selectedTags itself.
        tagAdapter.setNewData(selectedTags)
        // The strip is hidden whenever there are no tags.
        tagRecycler.visibility = if (selectedTags.size > 0) View.VISIBLE else View.GONE
    }

    private fun createTagAdapter(): ItemFilterAdapter {
        val data = arrayListOf<FilterTagEntity>()
        val adapter = ItemFilterAdapter(data)
        adapter.setOnItemClickListener { _, _, position ->
            removeTag(adapter.getItem(position))
        }
        // The tags scroll horizontally in a single row.
        tagRecycler.layoutManager = LinearLayoutManager(getActivity()).apply { orientation = LinearLayoutManager.HORIZONTAL }
        tagRecycler.setHasFixedSize(true)
        tagRecycler.isNestedScrollingEnabled = false
        tagRecycler.adapter = adapter
        return adapter
    }

    inner class Item1Adapter(data: List<TrainFilterEntity>?) :
        BaseQuickAdapter<TrainFilterEntity, BaseViewHolder>(R.layout.u_adapter_filter_item_left, data?.toMutableList()) {

        override fun convert(holder: BaseViewHolder, item: TrainFilterEntity) {
            // The position is reduced by the header count before it is compared with
            // selectedMenuIndex; clickable is true only for the highlighted category.
            val clickable = holder.layoutPosition - headerLayoutCount == selectedMenuIndex
            // The red dot marks any category with at least one checked value.
            holder.setVisible(R.id.v_dot_red, item.haveSelect())
                .setVisible(R.id.v_select_right, clickable)
                .setBackgroundResource(R.id.ll_container, if (clickable) com.custom.widget.R.color.white else com.custom.widget.R.color.color_hs_20)

            val tv = holder.getView<MyTextView>(R.id.tv_name)
            tv.text = item.name
            tv.setTextColor(ContextCompat.getColor(context, if (clickable) com.custom.widget.R.color.color_theme_300 else com.custom.widget.R.color.color_hs_600))
            tv.setBold(clickable)
        }
    }

    /**
     * A nested class rather than an inner one, so each row is drawn from the item's own isChecked
     * alone.
     */
    class Item2Adapter(data: List<TrainFilterItemEntity>?) :
        BaseQuickAdapter<TrainFilterItemEntity, BaseViewHolder>(R.layout.u_adapter_filter_item_checkbox, data?.toMutableList()) {

        override fun convert(holder: BaseViewHolder, item: TrainFilterItemEntity) {
            // Checked values use the theme color, others the gray.
            val color = ContextCompat.getColor(context, if (item.isChecked) com.custom.widget.R.color.color_theme_300 else com.custom.widget.R.color.color_hs_600)
            holder.setText(R.id.tv_name, item.value)
                .setTextColor(R.id.tv_name, color)
                .setGone(R.id.tv_price, false)

            holder.getView<CheckBox>(R.id.cb_select).isChecked = item.isChecked
        }
    }

    class ItemFilterAdapter(data: List<FilterTagEntity>?) :
        BaseQuickAdapter<FilterTagEntity, BaseViewHolder>(R.layout.u_adapter_filter_item_select, data?.toMutableList()) {

        override fun convert(holder: BaseViewHolder, item: FilterTagEntity) {
            // Only the value is shown; the category name stored in title is not displayed.
            holder.setText(R.id.tv_name, item.itemName)
        }
    }
}
