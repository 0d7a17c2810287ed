/*
 * Shows a drop-down popup with up to three linked columns for one filter type: groups on the left,
 * the options of the open group in the middle, and the sub-options of the open option on the
 * right. The constructor keeps only the groups whose filterType matches. initData opens the column
 * that holds the first existing selection, and refreshSelection rebinds the middle and right
 * columns whenever the open group or option changes. Taps on leaf entries flip toggleChecked on
 * the shared entity objects, using clearCheckedExcept for groups of filterType 1 and
 * updateChildChecked for others, and the columns are then redrawn. Reset restores the "All"
 * options, while the confirm button hands the whole list to the listener and closes the popup.
 */
package com.module.unit.melvelin.dialog.home.hotel

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.base.app.core.model.entity.hotel.filter.HotelFilterEntity
import com.base.app.core.model.entity.hotel.filter.HotelFilterItemEntity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.custom.widget.text.MyTextView
import com.lib.app.core.base.widget.BasePopupWindow
import com.module.unit.melvelin.R
import app.callback.VoidAction
import app.util.DensityUtils
import app.util.ResourceHelper
import app.util.StringUtils

class HotelFilterLocationDialog(
    context: FragmentActivity,
    filterType: Int,
    list: MutableList<HotelFilterEntity>?,
    private val confirmListener: (toMap: Boolean, list: MutableList<HotelFilterEntity>) -> Unit
) : BasePopupWindow(context) {
    private val tvReset by bindPopupView<TextView>(R.id.tv_reset)
    private val tvSure by bindPopupView<TextView>(R.id.tv_sure)

    private val rvMenu by bindPopupView<RecyclerView>(R.id.rv_menu)
    private val rvMenuValue by bindPopupView<RecyclerView>(R.id.rv_menu_value)
    private val rvValueChild by bindPopupView<RecyclerView>(R.id.rv_value_child)

    private var dismissListener: VoidAction? = null

    /**
     * Groups of the requested filterType only, in their original order. This list feeds the left
     * column and is the one every click handler indexes with selectedMenuIndex.
     */
    private val entityList = mutableListOf<HotelFilterEntity>()
    /**
     * Holds every group passed in, of all filter types. entityList references these same group
     * objects, so toggles made in the columns show up in the list handed to confirmListener.
     */
    private val selectedEntities = StringUtils.copyList(list)

    /**
     * Row of the left column that is open; OneItemAdapter highlights this row.
     */
    private var selectedMenuIndex = 0
    /**
     * Row of the middle column whose sub-options fill the right column; TwoItemAdapter highlights
     * it only when that row has sub-options.
     */
    private var selectedValueIndex = 0

    /**
     * Adapter for the left column; its first access also installs it on rvMenu with a vertical
     * layout.
     */
    val oneItemAdapter by lazy {
        OneItemAdapter(arrayListOf()).apply {
            setOnItemClickListener { _, _, position ->
                if (selectedMenuIndex != position && entityList.size > selectedMenuIndex) {
                    // Opening a different group always starts on its first option, e.g. tapping
                    // row 2 calls refreshSelection(2, 0).
                    refreshSelection(position, 0)
                }
            }
            rvMenu.layoutManager = LinearLayoutManager(fragmentActivity)
            rvMenu.isNestedScrollingEnabled = false
            rvMenu.adapter = this
        }
    }

    /**
     * Adapter for the middle column, installed on rvMenuValue at first access.
     */
    val twoItemAdapter by lazy {
        TwoItemAdapter(arrayListOf()).apply {
            setOnItemClickListener { adapter, _, position ->
                if (entityList.size > selectedMenuIndex) {
                    val itemEntity = entityList.get(selectedMenuIndex)

                    if (itemEntity.buildChildItemList().size < position) {
                        return@setOnItemClickListener
                    }

                    val twoItemEntity = itemEntity.buildChildItemList().get(position)
                    // Read before refreshSelection rebinds the lists; the new checked state is the
                    // inverse of the current isSelect.
                    val isSelect = !twoItemEntity.isSelect
                    // Makes the tapped option the open one, so its sub-options, if it has any,
                    // fill the right column.
                    refreshSelection(selectedMenuIndex, position)
                    // Only options without sub-options are toggled; tapping an option that has
                    // sub-options just opens them.
                    if (twoItemEntity.buildChildChildItemList().isEmpty()) {
                        // For groups of filterType 1, choices across all groups are cleared before
                        // the tapped option is set. Other groups toggle first and then let
                        // updateChildChecked adjust the "All" entry and the siblings.
                        if (itemEntity.filterType == 1) {
                            clearCheckedExcept(itemEntity, twoItemEntity.id)
                            twoItemEntity.toggleChecked = isSelect
                        } else {
                            twoItemEntity.toggleChecked = isSelect
                            updateChildChecked(itemEntity, twoItemEntity)
                        }
                    }
                }
                // Redraws the middle and left columns so the check states and red dots follow the
                // change.
                adapter.notifyDataSetChanged()
                oneItemAdapter.notifyDataSetChanged()
            }

            rvMenuValue.layoutManager = LinearLayoutManager(fragmentActivity)
            rvMenuValue.isNestedScrollingEnabled = false
            rvMenuValue.adapter = this
        }
    }

    /**
     * Adapter for the right column, installed on rvValueChild at first access; its rows are the
     * sub-options of the option at selectedValueIndex.
     */
    val thirdItemAdapter by lazy {
        ThirdItemAdapter(arrayListOf()).apply {
            setOnItemClickListener { adapter, view, position ->
                if (entityList.size > selectedMenuIndex) {
                    // Both indices are checked against the current lists before the open option is
                    // read.
                    if (entityList[selectedMenuIndex].buildChildItemList().size > selectedValueIndex) {
                        val itemEntity = entityList[selectedMenuIndex]
                        val twoItemEntity =
                            entityList[selectedMenuIndex].buildChildItemList()[selectedValueIndex]
                        if (twoItemEntity.buildChildChildItemList().size < position) {
                            return@setOnItemClickListener
                        }
                        val thirdItemEntity =
                            twoItemEntity.buildChildChildItemList()[position]
                        val isSelect = !thirdItemEntity.isSelect

                        if (itemEntity.filterType == 1) {
                            // Passes the parent option's id, so in multi-select groups with the
                            // same typeName the sub-options under this option keep their state
                            // while others are cleared.
                            clearCheckedExcept(itemEntity, twoItemEntity.id)
                            thirdItemEntity.toggleChecked = isSelect
                        } else {
                            thirdItemEntity.toggleChecked = isSelect
                            updateChildChecked(itemEntity, thirdItemEntity)
                        }
                    }
                }
                // Redraws all three columns, since the red dots on the left and middle depend on
                // the sub-option state.
                adapter.notifyDataSetChanged()
                oneItemAdapter.notifyDataSetChanged()
                twoItemAdapter.notifyDataSetChanged()
            }

            rvValueChild.layoutManager = LinearLayoutManager(fragmentActivity)
            rvValueChild.isNestedScrollingEnabled = false
            rvValueChild.adapter = this
        }
    }

    /**
     * Keeps only the groups whose filterType matches the constructor argument. For example, with
     * filterType 2 and groups of types 1, 2, 2, entityList gets the last two.
     */
    init {
        entityList.clear()
        if (selectedEntities.isNotEmpty()) {
            for (item in selectedEntities) {
                if (item.filterType == filterType) {
                    entityList.add(item)
                }
            }
        }
    }

    /**
     * Applies the "All" and single-select rules after a leaf was toggled in a group whose
     * filterType is not 1.
     */
    private fun updateChildChecked(parent: HotelFilterEntity, rvThird: HotelFilterItemEntity) {
        val isMultiSelect = parent.isMuitSelect
        // Evaluated once before the children are changed
        val isSelectAll = parent.getSelectItemAll().isEmpty()
        // The "All" option, matched by its localized name, is checked only when the group had no
        // selected items. In multi-select groups nothing else is touched.
        for (itemEntity in parent.buildChildItemList()) {
            if (StringUtils.equalsNullSafe(itemEntity.name, ResourceHelper.getAppString(com.base.app.core.R.string.All))) {
                itemEntity.toggleChecked = isSelectAll
            } else if (!isMultiSelect) {
                itemEntity.toggleChecked =
                    if (StringUtils.equalsNullSafe(itemEntity.id, rvThird.id)) itemEntity.isSelect else false
                for (entity in itemEntity.buildChildChildItemList()) {
                    entity.toggleChecked =
                        if (StringUtils.equalsNullSafe(entity.id, rvThird.id)) entity.isSelect else false
                }
            }
        }
    }

    /**
     * Unchecks options in every group of entityList, not only in parent, before a filterType 1
     * selection is applied.
     */
    private fun clearCheckedExcept(parent: HotelFilterEntity, rvTwoId: String?) {
        for (entity in entityList) {
            // True only when parent allows several choices and this group shares its typeName;
            // such groups are partly spared.
            val isSelect =
                parent.isMuitSelect && StringUtils.equalsNullSafe(parent.typeName, entity.typeName)
            // A spared group is left untouched when the list that buildChildChildItemList(0)
            // returns for parent is empty.
            if (isSelect && parent.buildChildChildItemList(0).isEmpty()) continue
            for (item in entity.buildChildItemList()) {
                item.toggleChecked = false
                // In a spared group the options are still unchecked, but the sub-options under the
                // option with rvTwoId keep their state. For example, tapping a sub-option under
                // option B clears B itself and the sub-options of every other option.
                if (isSelect && StringUtils.equalsNullSafe(item.id, rvTwoId)) continue
                for (childItem in item.buildChildChildItemList()) {
                    childItem.toggleChecked = false
                }
            }
        }
    }

    /**
     * Rebinds the middle and right columns for a group index and an option index; an out-of-range
     * group gives empty columns.
     */
    private fun refreshSelection(menu: Int, child: Int) {
        selectedMenuIndex = menu
        selectedValueIndex = child

        val entity = if (entityList.size > menu) entityList.get(menu) else null
        // Sub-options of the chosen option, or an empty list when there is no group.
        val childToBind: MutableList<HotelFilterItemEntity> = entity?.buildChildChildItemList(child)?.toMutableList() ?: arrayListOf()
        twoItemAdapter.setNewData(entity?.buildChildItemList()?.toMutableList())
        thirdItemAdapter.setNewData(childToBind)
        // The right column is hidden when there are no sub-options.
        rvValueChild.visibility = if (childToBind.size > 0) View.VISIBLE else View.GONE
        oneItemAdapter.notifyDataSetChanged()
        // The middle column background depends on the group's isChildChild result.
        rvMenuValue.setBackgroundResource(if (entity?.isChildChild() == true) com.custom.widget.R.color.color_hs_10 else com.custom.widget.R.color.white)
        // Reassigning layoutParams makes the view lay out again. The middle column narrows to 108
        // dp while the right column is shown and fills the width otherwise.
        rvMenuValue.layoutParams = rvMenuValue.layoutParams?.apply {
            width = if (childToBind.size > 0) DensityUtils.dpToPx(108f) else ViewGroup.LayoutParams.MATCH_PARENT
        }
    }

    /**
     * Sets the content layout first and then shows the popup as a drop-down, using width as the
     * offset.
     */
    fun setLayoutAndGravity(width: Int) {
        super.setContentLayout(R.layout.u_dialog_hotel_filter_location)
        super.showAsDropDownWithOffset(width)
    }

    fun setDismissListener(listener: VoidAction?): HotelFilterLocationDialog {
        this.dismissListener = listener
        return this
    }

    /**
     * Runs the extra listener after the base dismiss, so it fires for the confirm button and for
     * the background tap alike.
     */
    override fun dismiss() {
        super.dismiss()
        dismissListener?.invoke()
    }

    /**
     * Opens the first group that already has a selection; if there is none, it opens group 0,
     * option 0.
     */
    override fun initData() {
        oneItemAdapter.setNewData(entityList)
        if (entityList.size > 0) {
            for ((index, item) in entityList.withIndex()) {
                // A value of -1 means the group has no selected option.
                val child = item.getSelectPosition(1)
                if (child != -1) {
                    refreshSelection(index, child)
                    rvMenu.scrollToPosition(index)
                    rvMenuValue.scrollToPosition(child)
                    // Scrolls the right column once for each option that reports a selection, so
                    // the last such position is the one that stays.
                    for (item in item.buildChildItemList()) {
                        val secondIndex = item.selectPosition
                        if (secondIndex != -1) rvValueChild.scrollToPosition(secondIndex)
                    }
                    // Stops at the first group found, so later groups cannot override it.
                    return
                }
            }
        }
        refreshSelection(0, 0)
    }

    override fun isDimmed(): Boolean = false

    override fun initEvent() {
        tvReset.setOnClickListener(this)
        tvSure.setOnClickListener(this)
    }

    override fun onClick(view: View) {
        when (view.id) {
            // Reset checks only the options whose name matches the localized "All" string,
            // unchecks every sub-option and keeps the popup open.
            R.id.tv_reset -> {
                if (entityList.size > 0) {
                    for (listItem in entityList) {
                        for (item in listItem.buildChildItemList()) {
                            item.toggleChecked = StringUtils.equalsNullSafe(item.name, ResourceHelper.getAppString(com.base.app.core.R.string.All))
                            for (childItem in item.buildChildChildItemList()) {
                                childItem.toggleChecked = false
                            }
                        }
                    }
                }
                oneItemAdapter.notifyDataSetChanged()
                twoItemAdapter.notifyDataSetChanged()
                thirdItemAdapter.notifyDataSetChanged()
            }

            R.id.tv_sure -> {
                // Passes toMap as false and the full list, including groups of other filter types.
                // The popup then closes, which also fires dismissListener.
                confirmListener.invoke(false, selectedEntities)
                dismiss()
            }
        }
    }

    override fun initView(view: View) {
        // Tapping the v_bg view closes the popup without calling confirmListener.
        view.findViewById<View>(R.id.v_bg).setOnClickListener { dismiss() }
    }

    override fun getPopupHeight(): Int {
        return ViewGroup.LayoutParams.WRAP_CONTENT
    }

    override fun getGravity(): Int {
        return Gravity.BOTTOM
    }

    override fun getAnimationStyle(): Int {
        return 0
    }

    inner class OneItemAdapter(data: MutableList<HotelFilterEntity>?) : BaseQuickAdapter<HotelFilterEntity, BaseViewHolder>(R.layout.u_adapter_filter_hs_item_1, data) {
        override fun convert(holder: BaseViewHolder, item: HotelFilterEntity) {
            val layoutPosition = holder.layoutPosition
            // The open group is drawn white and bold in the theme colour with its right marker
            // shown. The dot appears when the group has any selected item.
            val isSelect = layoutPosition == selectedMenuIndex
            holder.setVisible(R.id.v_dot_red, item.getSelectItemAll().size > 0)
                .setVisible(R.id.v_select_right, isSelect)
                .setBackgroundResource(R.id.ll_container, if (isSelect) com.custom.widget.R.color.white else com.custom.widget.R.color.color_hs_20)
                .getView<MyTextView>(R.id.tv_name)
                .apply {
                    text = item.typeName
                    setTextColor(ContextCompat.getColor(this@OneItemAdapter.context, if (isSelect) com.custom.widget.R.color.color_theme_300 else com.custom.widget.R.color.color_hs_600))
                    setBold(isSelect)
                }
        }
    }

    inner class TwoItemAdapter(data: MutableList<HotelFilterItemEntity>?) :
        BaseQuickAdapter<HotelFilterItemEntity, BaseViewHolder>(R.layout.u_adapter_filter_hs_item_2, data) {
        override fun convert(holder: BaseViewHolder, item: HotelFilterItemEntity) {
            // An option with sub-options is highlighted while it is the open row, and a leaf
            // option while it is selected. Rows with sub-options that are not open get the grey
            // background.
            val isChild = item.buildChildChildItemList().size > 0
            holder.setVisible(R.id.v_dot_red, item.selectItemAll.size > 0)
                .setText(R.id.tv_name, item.name)
                .setTextColor(
                    R.id.tv_name,
                    ContextCompat.getColor(
                        context,
                        if (isChild && holder.layoutPosition == selectedValueIndex || !isChild && item.isSelect)
                            com.custom.widget.R.color.color_theme_300 else com.custom.widget.R.color.color_hs_600
                    )
                )
                .setBackgroundResource(
                    R.id.ll_container,
                    if (isChild && holder.layoutPosition != selectedValueIndex) com.custom.widget.R.color.color_hs_10 else com.custom.widget.R.color.white
                )
                .setGone(R.id.iv_select, !isChild && item.isSelect)
        }
    }

    /**
     * Nested rather than inner, because it reads only the item's own state.
     */
    class ThirdItemAdapter(data: MutableList<HotelFilterItemEntity>?) : BaseQuickAdapter<HotelFilterItemEntity, BaseViewHolder>(
        R.layout.u_adapter_filter_hs_item_3, data
    ) {
        override fun convert(holder: BaseViewHolder, item: HotelFilterItemEntity) {
            holder.setText(R.id.tv_name, item.name)
                .setTextColor(
                    R.id.tv_name,
                    ContextCompat.getColor(
                        context,
                        if (item.isSelect) com.custom.widget.R.color.color_theme_300 else com.custom.widget.R.color.color_hs_600
                    )
                )
                .setGone(R.id.iv_select, item.isSelect)
        }
    }
}
