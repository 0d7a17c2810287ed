/*
 * Shows a drop-down popup for choosing hotel filters, with a left list of filter groups and a
 * right sectioned grid of their options. The constructor's init block flattens each qualifying
 * group into one header entry followed by option entries in showEntities. getVisibleEntities then
 * drops the options of collapsed groups before they reach the grid. The left selection and the
 * grid scroll position are kept in step both ways. Reset, single-choice and multi-choice taps act
 * on the option items in place. Confirm passes the tax mode and the full allFilters list to the
 * listener.
 */
package com.module.person.melvelin.dialog.home.hotel

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Switch
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.callback.VoidAction
import com.base.app.core.R.drawable
import com.base.app.core.R.string
import com.base.app.core.model.entity.hotel.filter.HotelFilterEntity
import com.base.app.core.model.entity.hotel.filter.HotelFilterShowEntity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseSectionQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.custom.widget.R.color
import com.custom.widget.text.MyTextView
import com.lib.app.core.base.widget.BasePopupWindow
import com.module.person.melvelin.R.id
import com.module.person.melvelin.R.layout
import footer.FooterViews
import app.util.ResourceHelper
import app.util.StringUtils
import com.custom.util.java.StrJavaUtil

class HotelFilterPDialog constructor(context: FragmentActivity, list: MutableList<HotelFilterEntity>?, includedTaxMode: Int, listener: (Int, MutableList<HotelFilterEntity>) -> Unit) : BasePopupWindow(context) {
    private val resetView: Lazy<TextView> = bindPopupView(id.tv_reset)
    private val sureView: Lazy<TextView> = bindPopupView(id.tv_sure)
    private val menuRecycler: Lazy<RecyclerView> = bindPopupView(id.rv_menu)
    private val valueRecycler: Lazy<RecyclerView> = bindPopupView(id.rv_menu_value)
    private val includedTaxLayout: Lazy<LinearLayout> = bindPopupView(id.ll_included_tax)
    private val includedTaxSwitch: Lazy<Switch> = bindPopupView(id.sw_included_tax)

    /**
     * Flattened rows for every kept group, collapsed or not; the grid only ever shows a filtered
     * copy from getVisibleEntities.
     */
    private val showEntities: MutableList<HotelFilterShowEntity> = ArrayList()
    /**
     * Only the groups that pass the init filter, in order, so an index here equals the position
     * stored on that group's header.
     */
    private val filterEntities: MutableList<HotelFilterEntity> = ArrayList()

    /**
     * Tri-state mode: 1 leaves the switch off, any other value turns it on, and 0 is never changed
     * by the switch.
     */
    private var includedTaxMode: Int = includedTaxMode

    private var dismissListener: VoidAction? = null

    private var showIncludedTax = false

    /**
     * Index into filterEntities of the highlighted left row; OneItemAdapter compares each holder's
     * layout position against it.
     */
    private var selectedMenuPosition = 0

    /**
     * Built on first access, which also attaches it and a vertical layout manager to the left
     * RecyclerView.
     */
    private val menuAdapter: OneItemAdapter by lazy {
        val adapter = OneItemAdapter(filterEntities)
        adapter.setOnItemClickListener { _, _, position ->
            if (selectedMenuPosition != position && filterEntities.size > position) {
                val entity = filterEntities[position]
                // Scroll the value list to the first entry of the chosen group
                for ((index, showEntity) in valueAdapter.data.withIndex()) {
                    if (entity.type == showEntity.type) {
                        valueLayoutManager.scrollToPositionWithOffset(index, 0)
                        break
                    }
                }
                selectMenu(position)
            }
        }
        menuRecycler.value.layoutManager = LinearLayoutManager(fragmentActivity)
        menuRecycler.value.isNestedScrollingEnabled = false
        menuRecycler.value.adapter = adapter
        adapter
    }

    /**
     * Three columns; the header rows' span depends on the section adapter, not on this manager.
     */
    private val valueLayoutManager: GridLayoutManager by lazy {
        GridLayoutManager(fragmentActivity, 3)
    }

    /**
     * Built on first access from the visible rows, with a footer appended, and bound to the right
     * RecyclerView with the shared grid manager.
     */
    private val valueAdapter: TwoItemAdapter by lazy {
        val adapter = TwoItemAdapter(getVisibleEntities())
        adapter.addFooterView(FooterViews.createFooterView(fragmentActivity, ""))
        adapter.setOnItemClickListener { _, _, position ->
            val data = adapter.data
            // Header rows carry no item, so only option rows react to a tap.
            if (data.size > position && data[position].item != null) {
                val type = data[position].type
                val multiChoice = data[position].isMultiChoice
                val item = data[position].item
                // Multi-choice only flips this item, so a plain refresh is enough; the left
                // adapter is also refreshed so its red dot follows the selection.
                if (multiChoice) {
                    item.toggleChecked()
                    valueAdapter.notifyDataSetChanged()
                    menuAdapter.notifyDataSetChanged()
                } else {
                    // Single choice: clear the other items of the same group first
                    val select = item.isSelect
                    showEntities.forEach {
                        if (it.type == type) {
                            it.item?.toggleChecked = false
                        }
                    }
                    item.toggleChecked = !select
                    adapter.setNewData(getVisibleEntities())
                    menuAdapter.notifyDataSetChanged()
                }
            }
        }
        // Child clicks come only from the expand control on a header, registered in
        // TwoItemAdapter.
        adapter.setOnItemChildClickListener { _, _, position ->
            val data = adapter.data
            if (data.size > position) {
                val entity = data[position]
                val extend = entity.isExtend
                // All rows sharing the header's typeName get the same flag, so the header and its
                // hidden options expand or collapse together.
                showEntities.forEach {
                    if (StringUtils.equalsNullSafe(it.typeName, entity.typeName)) {
                        it.isExtend = !extend
                    }
                }
                adapter.setNewData(getVisibleEntities())
            }
        }
        valueRecycler.value.layoutManager = valueLayoutManager
        valueRecycler.value.isNestedScrollingEnabled = false
        valueRecycler.value.adapter = adapter
        adapter
    }

    private val onConfirm: (Int, MutableList<HotelFilterEntity>) -> Unit = listener
    private val allFilters: MutableList<HotelFilterEntity> = StrJavaUtil.buildList(list)

    init {
        filterEntities.clear()
        showEntities.clear()
        // Counts kept groups only; with A and C kept and B skipped between them, A's header gets 0
        // and C's gets 1.
        var per = 0
        if (allFilters.isNotEmpty()) {
            for (hotelFilterEntity in allFilters) {
                // A group is kept only when buildChildChildItemList(0) is empty and filterType is
                // 2; other groups stay in allFilters but never appear.
                if (hotelFilterEntity.buildChildChildItemList(0).size == 0 && hotelFilterEntity.filterType == 2) {
                    filterEntities.add(hotelFilterEntity)
                    val muitSelect = hotelFilterEntity.isMuitSelect
                    // Header entry for this filter group
                    val headEntity = HotelFilterShowEntity(9, hotelFilterEntity)
                    headEntity.position = per
                    headEntity.isMultiChoice = muitSelect
                    showEntities.add(headEntity)
                    // Items after the ninth are marked as beyond and hidden until the group is expanded
                    hotelFilterEntity.buildChildItemList().forEachIndexed { index, hotelFilterItemEntity ->
                        val showEntity = HotelFilterShowEntity(hotelFilterEntity, hotelFilterItemEntity, index > 8)
                        showEntity.isMultiChoice = muitSelect
                        showEntities.add(showEntity)
                    }
                    per++
                }
            }
        }
    }

    fun show(view: View, showTax: Boolean) {
        // Stored ahead of the layout call so that initData can read it.
        showIncludedTax = showTax
        setContentLayout(layout.p_dialog_hotel_filter)
        showAsDropDownOn(view)
    }

    fun getVisibleEntities(): MutableList<HotelFilterShowEntity> {
        val visibleDataList = mutableListOf<HotelFilterShowEntity>()
        showEntities.forEach {
            // Headers always stay; options stay unless they are flagged as beyond and their group
            // is collapsed.
            if (it.isHeader || !it.isBeyond || it.isExtend) {
                visibleDataList.add(it)
            }
        }
        return visibleDataList
    }

    override fun initView(parentView: View) {
        // A tap on the backdrop view closes the popup without calling the confirm listener.
        parentView.findViewById<View>(id.v_bg).setOnClickListener {
            dismiss()
        }
    }

    override fun isDimmed(): Boolean {
        return false
    }

    override fun getAnimationStyle(): Int {
        return 0
    }

    override fun getGravity(): Int {
        return Gravity.BOTTOM
    }

    override fun getPopupHeight(): Int {
        return ViewGroup.LayoutParams.WRAP_CONTENT
    }

    override fun initData() {
        includedTaxLayout.value.visibility = if (showIncludedTax) View.VISIBLE else View.GONE
        // Example: mode 1 starts the switch off, while 0 or 2 start it on.
        includedTaxSwitch.value.isChecked = includedTaxMode != 1
        includedTaxSwitch.value.setOnCheckedChangeListener { _, checked ->
            // A mode of 0 is left unchanged by the switch
            if (includedTaxMode != 0) {
                includedTaxMode = if (checked) {
                    2
                } else {
                    1
                }
            }
        }
        // Touching menuAdapter and valueAdapter here triggers their lazy setup, which binds both
        // RecyclerViews.
        menuAdapter.setNewData(filterEntities)
        valueAdapter.notifyDataSetChanged()
        if (filterEntities.size > 0) {
            for (position in 0 until filterEntities.size) {
                val entity = filterEntities[position]
                // Finds the first group with a selection, using getSelectPosition(2) as the test,
                // and opens the popup on it.
                if (entity.getSelectPosition(2) != -1) {
                    // pos is the first visible row of that group; rows before it are unchanged by
                    // expanding this group, so it remains valid after setNewData.
                    for (pos in 0 until valueAdapter.data.size) {
                        val showEntity = valueAdapter.data[pos]
                        if (entity.type != showEntity.type) {
                            continue
                        }
                        showEntities.forEach {
                            if (StringUtils.equalsNullSafe(it.typeName, showEntity.typeName)) {
                                it.isExtend = true
                            }
                        }
                        valueAdapter.setNewData(getVisibleEntities())
                        valueLayoutManager.scrollToPositionWithOffset(pos, 0)
                        break
                    }
                    selectMenu(position)
                    // Returns so the fallback below does not move the highlight back to the first
                    // group.
                    return
                }
            }
        }
        // Reached when there are no groups or none has a selection.
        selectMenu(0)
    }

    override fun initEvent() {
        resetView.value.setOnClickListener(this)
        sureView.value.setOnClickListener(this)
        valueRecycler.value.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Only a grid manager yields a position; anything else gives -1.
                val position = when (val layoutManager = recyclerView.layoutManager) {
                    is GridLayoutManager -> layoutManager.findFirstVisibleItemPosition()
                    else -> -1
                }
                // When a header is the top visible row, its stored position selects the matching
                // left group, keeping the menu in step with manual scrolling.
                if (valueAdapter.data.size > position && valueAdapter.data[position].isHeader && valueAdapter.data[position].position != selectedMenuPosition) {
                    selectMenu(valueAdapter.data[position].position)
                }
            }
        })
    }

    override fun onClick(v: View) {
        when (v.id) {
            id.tv_reset -> {
                if (filterEntities.size > 0) {
                    // Each option is selected only when its name equals the localized "All"
                    // string, and every nested child item is cleared; the tax mode and expand
                    // states are left as they are.
                    filterEntities.forEach { holder ->
                        holder.buildChildItemList().forEach { empty ->
                            empty.toggleChecked = StringUtils.equalsNullSafe(empty.name, ResourceHelper.getAppString(string.All))
                            empty.buildChildChildItemList().forEach {
                                it.toggleChecked = false
                            }
                        }
                    }
                }
                menuAdapter.notifyDataSetChanged()
                valueAdapter.notifyDataSetChanged()
            }
            id.tv_sure -> {
                // The listener receives allFilters, including groups that were never shown.
                onConfirm(includedTaxMode, allFilters)
                dismiss()
            }
        }
    }

    fun selectMenu(position: Int) {
        selectedMenuPosition = position
        menuAdapter.notifyDataSetChanged()
    }

    fun setDismissListener(listener: VoidAction): HotelFilterPDialog {
        dismissListener = listener
        return this
    }

    override fun dismiss() {
        // The dismiss listener is called after the popup is closed, including when the backdrop or
        // confirm button closes it.
        super.dismiss()
        dismissListener?.invoke()
    }

    /**
     * Inner so it can read selectedMenuPosition; a group shows the red dot when getSelectItemAll
     * returns at least one item.
     */
    inner class OneItemAdapter(data: MutableList<HotelFilterEntity>?) : BaseQuickAdapter<HotelFilterEntity, BaseViewHolder>(layout.p_adapter_filter_item_left, data) {

        override fun convert(holder: BaseViewHolder, item: HotelFilterEntity) {
            val position = holder.layoutPosition
            val isSelect = position == selectedMenuPosition

            holder
                .setVisible(id.v_dot_red, item.getSelectItemAll().size > 0)
                .setVisible(id.v_select_right, isSelect)
                .setBackgroundResource(id.ll_container, if (isSelect) color.white else color.color_hs_20)
                .apply {
                    val tv = getView<MyTextView>(id.tv_name)
                    tv.text = item.typeName
                    tv.setTextColor(ContextCompat.getColor(context, if (isSelect) color.color_theme_300 else color.color_hs_600))
                    tv.setBold(isSelect)
                }
        }
    }

    /**
     * Section adapter using one layout for header rows and another for option rows, chosen by each
     * entry's header flag.
     */
    class TwoItemAdapter(data: MutableList<HotelFilterShowEntity>?) : BaseSectionQuickAdapter<HotelFilterShowEntity, BaseViewHolder>(layout.p_adapter_hotel_filter_title_item, layout.p_adapter_hotel_filter_value_item, data) {

        init {
            addChildClickViewIds(id.ll_expend)
        }

        override fun convert(helper: BaseViewHolder, item: HotelFilterShowEntity) {
            val selectItem = item.item
            // A null item counts as unselected, and its name renders as an empty string.
            val isSelect = selectItem?.isSelect == true

            helper
                .setText(id.tv_name, selectItem?.name ?: "")
                .setTextColor(id.tv_name, ContextCompat.getColor(context, if (isSelect) color.color_theme_300 else color.color_hs_600))
                .setBackgroundResource(id.fl_item_container, if (isSelect) drawable.bg_red_304_r_4_1 else drawable.bg_b20_r_4)
                .setGone(id.fl_select, isSelect)
        }

        /**
         * The arrow is hidden unless isHistory is set, and the expand control is hidden when
         * isHistory or isBeyond is set; the label and arrow rotation, 270 or 90 degrees, follow
         * isExtend.
         */
        override fun convertHeader(helper: BaseViewHolder, item: HotelFilterShowEntity) {
            helper
                .setText(id.tv_title, item.header)
                .setText(id.tv_expend, context.getString(if (item.isExtend) string.PackUp else string.More_1))
                .setGone(id.iv_expend, !item.isHistory)
                .setGone(id.ll_expend, item.isHistory || item.isBeyond)
                .getView<ImageView>(id.iv_expend)
                .rotation = if (item.isExtend) 270f else 90f
        }
    }
}
