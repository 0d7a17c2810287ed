/*
 * Shows a drop-down popup with three linked lists for one filter type: the groups of that type,
 * the children of the open group, and the grandchildren of the open child. Clicks either move the
 * open column through selectPosition or write checked flags straight into the shared filter
 * objects. Those writes follow the group's rules: clearing across groups for filterType 1, and
 * syncing the All entry and single-select siblings otherwise. Reset restores the default checks,
 * sure hands the whole input list to resultListener, and dismissal runs the dismiss listener.
 * showAtView sets the content layout before showing the popup.
 */
package com.module.person.melvelin.dialog.home.hotel

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.callback.VoidAction
import com.base.app.core.R as CoreR
import com.base.app.core.model.entity.hotel.filter.HotelFilterEntity
import com.base.app.core.model.entity.hotel.filter.HotelFilterItemEntity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.custom.widget.R as WidgetR
import com.custom.widget.text.MyTextView
import com.lib.app.core.base.widget.BasePopupWindow
import com.module.person.melvelin.R
import app.util.DensityUtils
import app.util.ResourceHelper
import app.util.StringUtils
import com.custom.util.java.StrJavaUtil

/**
 * Only groups whose filterType equals filterType are shown, but checks are written into the
 * objects taken from list. The sure button passes the whole list back with false as the first
 * argument.
 */
class HotelFilterLocationPDialog(
    context: FragmentActivity,
    filterType: Int,
    list: List<HotelFilterEntity>?,
    private val resultListener: (Boolean, List<HotelFilterEntity>) -> Unit,
) : BasePopupWindow(context) {

    private val resetView: TextView by bindView(R.id.tv_reset)
    private val sureView: TextView by bindView(R.id.tv_sure)
    private val menuList: RecyclerView by bindView(R.id.rv_menu)
    private val valueList: RecyclerView by bindView(R.id.rv_menu_value)
    private val childList: RecyclerView by bindView(R.id.rv_value_child)

    /**
     * Index into filterEntities of the group open in the first column; selectedChild is the index
     * of the child whose grandchildren fill the third column. Both are set only by selectPosition,
     * and the adapters read them when binding to choose highlights.
     */
    private var selectedGroup = 0 // 选中的项目
    private var selectedChild: Int = 0

    private var dismissListener: VoidAction? = null

    /**
     * Holds every entity given, of all filter types, and is what the sure button returns.
     * filterEntities holds the same objects, so checks changed through it show up here.
     */
    private val entities = StrJavaUtil.buildList(list)

    private val filterEntities = ArrayList<HotelFilterEntity>()

    /**
     * Each adapter is created on first access, and at that moment it attaches itself and a linear
     * layout manager to its RecyclerView, so it needs the content views to exist.
     */
    private val oneAdapter by lazy { createOneAdapter() }
    private val twoAdapter by lazy { createTwoAdapter() }
    private val thirdAdapter by lazy { createThirdAdapter() }

    /**
     * Keeps only the entities of the requested filterType, in input order. With no match the first
     * column stays empty, and selectPosition(0, 0) later leaves the other two without rows.
     */
    init {
        filterEntities.clear()
        entities.takeIf { it.isNotEmpty() }?.let { listAll ->
            for (entity in listAll) {
                if (entity.filterType == filterType) {
                    filterEntities.add(entity)
                }
            }
        }
    }

    private fun createOneAdapter(): OneItemAdapter {
        return OneItemAdapter(ArrayList()).apply {
            setOnItemClickListener { adapter, view, position -> onOneItemClick(adapter, view, position) }
        }.also {
            menuList.layoutManager = LinearLayoutManager(fragmentActivity)
            menuList.isNestedScrollingEnabled = false
            menuList.adapter = it
        }
    }

    /**
     * Switching to another group always opens its first child (subPosition 0); clicking the group
     * already open does nothing.
     */
    private fun onOneItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        if (selectedGroup != position) {
            if (filterEntities.size > selectedGroup) {
                selectPosition(position, 0)
            }
        }
    }

    private fun createThirdAdapter(): ThirdItemAdapter {
        return ThirdItemAdapter(ArrayList()).apply {
            setOnItemClickListener { adapter, view, position -> onThirdItemClick(adapter, view, position) }
        }.also {
            childList.layoutManager = LinearLayoutManager(fragmentActivity)
            childList.isNestedScrollingEnabled = false
            childList.adapter = it
        }
    }

    private fun onThirdItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // Works on the grandchild at position under the open group and child. When either index is
        // out of range no flag changes, but the lists are still redrawn.
        if (filterEntities.size > selectedGroup && filterEntities[selectedGroup].buildChildItemList().size > selectedChild) {
            val root = filterEntities[selectedGroup]
            val parent = root.buildChildItemList()[selectedChild]
            if (parent.buildChildChildItemList().size < position) return
            val item = parent.buildChildChildItemList()[position]
            // The new state is the opposite of the grandchild's current isSelect. It is written
            // after any clearing below, so clearOtherSelections cannot undo it.
            val select = !item.isSelect
            // filterType 1 first clears other checks through clearOtherSelections, passing this
            // child's id so its grandchildren can be kept. Other types set the flag first and then
            // let syncChildSelection adjust the All entry and, in single-select groups, the
            // siblings.
            if (root.filterType == 1) {
                clearOtherSelections(root, parent.id)
                item.toggleChecked = select
            } else {
                item.toggleChecked = select
                syncChildSelection(root, item)
            }
        }

        // All three lists are redrawn because a toggle can change the red dots in the first two
        // columns, and clearing reaches items outside the visible column.
        adapter.notifyDataSetChanged()
        oneAdapter.notifyDataSetChanged()
        twoAdapter.notifyDataSetChanged()
    }

    private fun createTwoAdapter(): TwoItemAdapter {
        return TwoItemAdapter(ArrayList()).apply {
            setOnItemClickListener { adapter, view, position -> onTwoItemClick(adapter, view, position) }
        }.also {
            valueList.layoutManager = LinearLayoutManager(fragmentActivity)
            valueList.isNestedScrollingEnabled = false
            valueList.adapter = it
        }
    }

    /**
     * A click first opens the clicked child through selectPosition, which rebinds the second and
     * third columns. Only a child without grandchildren is then toggled, so clicking a child with
     * grandchildren just changes which grandchildren are shown.
     */
    private fun onTwoItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        if (filterEntities.size > selectedGroup) {
            val root = filterEntities[selectedGroup]
            if (root.buildChildItemList().size < position) return
            val item = root.buildChildItemList()[position]
            val select = !item.isSelect

            selectPosition(selectedGroup, position)

            if (item.buildChildChildItemList().size <= 0) {
                if (root.filterType == 1) {
                    clearOtherSelections(root, item.id)
                    item.toggleChecked = select
                } else {
                    item.toggleChecked = select
                    syncChildSelection(root, item)
                }
            }
        }

        adapter.notifyDataSetChanged()
        oneAdapter.notifyDataSetChanged()
    }

    override fun initView(view: View) {
        view.findViewById<View>(R.id.v_bg).setOnClickListener { onBgClick(it) }
    }

    private fun onBgClick(view: View) {
        dismiss()
    }

    fun showAtView(view: View?) {
        setContentLayout(R.layout.p_dialog_hotel_filter_location)
        showAsDropDownOn(view)
    }

    /**
     * Runs after select has already been toggled. Example: in a single-select group with children
     * All, A and B where A was just toggled, A keeps its isSelect, and B and every grandchild
     * whose id differs from A's are unchecked. All is then checked exactly when getSelectItemAll()
     * is empty.
     */
    private fun syncChildSelection(item: HotelFilterEntity, select: HotelFilterItemEntity) {
        val multiSelect = item.isMuitSelect

        // Computed once, after the toggle and before the loop changes any flag. The All entry is
        // matched by its name against the app's All string resource.
        val isAll = item.getSelectItemAll().size == 0

        for (sub in item.buildChildItemList()) {
            // All 项目
            if (StringUtils.equalsNullSafe(sub.name, ResourceHelper.getAppString(CoreR.string.All))) {
                sub.toggleChecked = isAll
                continue
            }

            // Multi-select groups skip this block, so their siblings keep their checks and only
            // the All entry is updated.
            if (!multiSelect) {
                sub.toggleChecked = if (StringUtils.equalsNullSafe(sub.id, select.id)) sub.isSelect else false

                for (child in sub.buildChildChildItemList()) {
                    child.toggleChecked = if (StringUtils.equalsNullSafe(child.id, select.id)) child.isSelect else false
                }
            }
        }
    }

    /**
     * Unchecks children and grandchildren across every group of this filter type. When select is
     * multi-select, groups with the same typeName count as the current type. Such a group is
     * skipped entirely if select has no grandchildren under its first child. Otherwise its
     * children are all unchecked, but the grandchildren of the child whose id is selectId survive.
     */
    private fun clearOtherSelections(select: HotelFilterEntity, selectId: String?) {
        for (subRoot in filterEntities) {
            val isCurrentItem = select.isMuitSelect &&
                    StringUtils.equalsNullSafe(select.typeName, subRoot.typeName)

            // 已选择项只根据选择的类型清空选择
            if (isCurrentItem && select.buildChildChildItemList(0).size == 0) continue

            for (subParent in subRoot.buildChildItemList()) {
                subParent.toggleChecked = false

                if (isCurrentItem && StringUtils.equalsNullSafe(subParent.id, selectId)) continue

                for (subChild in subParent.buildChildChildItemList()) {
                    subChild.toggleChecked = false
                }
            }
        }
    }

    /**
     * Example: selectPosition(2, 0), where group 2 has three children and child 0 has four
     * grandchildren, shows the three children in column two at 108 dp wide and the four
     * grandchildren in column three. If child 0 had none, column three would be gone and column
     * two would take the full width. An out-of-range position passes null to column two and an
     * empty list to column three.
     */
    private fun selectPosition(position: Int, subPosition: Int) {
        selectedGroup = position
        selectedChild = subPosition
        val root = if (filterEntities.size > position) filterEntities[position] else null
        val childParent: MutableList<HotelFilterItemEntity> = root?.buildChildChildItemList(subPosition)?.toMutableList() ?: ArrayList()
        twoAdapter.setNewData(root?.buildChildItemList()?.toMutableList())
        thirdAdapter.setNewData(childParent)

        childList.visibility = if (childParent.size > 0) View.VISIBLE else View.GONE

        oneAdapter.notifyDataSetChanged()

        // Column two is tinted when the group reports isChildChild and is white otherwise.
        // layoutParams is assigned back so the new width is applied.
        valueList.setBackgroundResource(if (root?.isChildChild() == true) WidgetR.color.color_hs_10 else WidgetR.color.white)
        valueList.layoutParams = valueList.layoutParams?.apply {
            width = if (childParent.size > 0) DensityUtils.dpToPx(108f) else ViewGroup.LayoutParams.MATCH_PARENT
        }
    }

    /**
     * 点击消失
     */
    fun setDismissListener(dismissListener: VoidAction?): HotelFilterLocationPDialog {
        this.dismissListener = dismissListener
        return this
    }

    /**
     * Every dismissal through this method, whether from the background, the sure button or
     * elsewhere, calls the dismiss listener after the popup closes.
     */
    override fun dismiss() {
        super.dismiss()
        dismissListener?.invoke()
    }

    /**
     * Reopens the first group that already has a selection; getSelectPosition(1) gives that
     * group's selected child index, or -1. Example: if group 1 reports 3, selectPosition(1, 3)
     * opens it and the first two lists scroll to rows 1 and 3. If no group reports a selection,
     * the popup opens on group 0, child 0.
     */
    override fun initData() {
        oneAdapter.setNewData(filterEntities)

        if (filterEntities.size > 0) {
            for (index in filterEntities.indices) {
                val root = filterEntities[index]

                val childPosition = root.getSelectPosition(1)
                if (childPosition != -1) {
                    selectPosition(index, childPosition)

                    menuList.scrollToPosition(index) // 滚到选中的项目
                    valueList.scrollToPosition(childPosition) // 滚到选中的项目

                    // Scrolls the third list for each child whose selectPosition is not -1, so
                    // when several match, the last one sets the final position.
                    for (parent in root.buildChildItemList()) {
                        val subPosition = parent.selectPosition
                        if (subPosition != -1) {
                            childList.scrollToPosition(subPosition) // 滚到选中的项目
                        }
                    }

                    return
                }
            }
        }
        selectPosition(0, 0)
    }

    override fun initEvent() {
        resetView.setOnClickListener(this)
        sureView.setOnClickListener(this)
    }

    override fun onClick(view: View) {
        when (view.id) {
            // Reset leaves only the All child of each group checked and unchecks every grandchild.
            // It changes the shared objects at once and does not call resultListener.
            R.id.tv_reset -> {
                if (filterEntities.size > 0) {
                    for (root in filterEntities) {
                        for (parent in root.buildChildItemList()) {
                            parent.toggleChecked = StringUtils.equalsNullSafe(parent.name, ResourceHelper.getAppString(CoreR.string.All))

                            for (child in parent.buildChildChildItemList()) {
                                child.toggleChecked = false
                            }
                        }
                    }
                }

                oneAdapter.notifyDataSetChanged()
                twoAdapter.notifyDataSetChanged()
                thirdAdapter.notifyDataSetChanged()
            }

            R.id.tv_sure -> {
                // Returns the full input list, including groups of other filter types, then
                // dismisses, which also runs the dismiss listener.
                resultListener.invoke(false, entities)
                dismiss()
            }
        }
    }

    override fun isDimmed(): Boolean {
        return false
    }

    override fun getPopupHeight(): Int {
        return ViewGroup.LayoutParams.WRAP_CONTENT
    }

    override fun getAnimationStyle(): Int {
        return 0
    }

    override fun getGravity(): Int {
        return Gravity.BOTTOM
    }

    inner class OneItemAdapter(data: MutableList<HotelFilterEntity>) : BaseQuickAdapter<HotelFilterEntity, BaseViewHolder>(R.layout.p_adapter_filter_hs_item_1, data) {

        /**
         * The row at selectedGroup is drawn white, bold and in the theme colour, with the
         * right-hand marker. The red dot shows whenever the group's getSelectItemAll() is not
         * empty.
         */
        override fun convert(holder: BaseViewHolder, item: HotelFilterEntity) {

            val position = holder.layoutPosition
            val isSelect = position == selectedGroup

            holder
                .setVisible(R.id.v_dot_red, item.getSelectItemAll().size > 0)
                .setVisible(R.id.v_select_right, isSelect)
                .setBackgroundResource(R.id.ll_container, if (isSelect) WidgetR.color.white else WidgetR.color.color_hs_20)

            holder.getView<MyTextView>(R.id.tv_name).run {
                text = item.typeName
                setTextColor(ContextCompat.getColor(this@OneItemAdapter.context, if (isSelect) WidgetR.color.color_theme_300 else WidgetR.color.color_hs_600))
                setBold(isSelect)
            }
        }
    }

    inner class TwoItemAdapter(data: MutableList<HotelFilterItemEntity>) : BaseQuickAdapter<HotelFilterItemEntity, BaseViewHolder>(R.layout.p_adapter_filter_hs_item_2, data) {

        override fun convert(holder: BaseViewHolder, item: HotelFilterItemEntity) {

            // A child with grandchildren is highlighted by position when it is the open child
            // (selectedChild) and is tinted otherwise. A leaf child is highlighted by its own
            // isSelect.
            val isChild = item.buildChildChildItemList().size > 0
            val isSelectComplete = selectedChild == holder.layoutPosition

            holder
                .setVisible(R.id.v_dot_red, item.selectItemAll.size > 0)
                .setText(R.id.tv_name, item.name)
                .setTextColor(
                    R.id.tv_name, ContextCompat.getColor(
                        context, if (isChild && isSelectComplete || (!isChild && item.isSelect)) {
                            WidgetR.color.color_theme_300
                        } else {
                            WidgetR.color.color_hs_600
                        }
                    )
                )

                .setBackgroundResource(R.id.ll_container, if (isChild && !isSelectComplete) WidgetR.color.color_hs_10 else WidgetR.color.white)
                .setGone(R.id.iv_select, !isChild && item.isSelect)
        }
    }

    /**
     * Binding reads only the item, so this adapter needs no state from the popup; the text colour
     * follows isSelect.
     */
    class ThirdItemAdapter(data: MutableList<HotelFilterItemEntity>) : BaseQuickAdapter<HotelFilterItemEntity, BaseViewHolder>(R.layout.p_adapter_filter_hs_item_3, data) {

        override fun convert(holder: BaseViewHolder, item: HotelFilterItemEntity) {

            holder
                .setText(R.id.tv_name, item.name)
                .setTextColor(R.id.tv_name, ContextCompat.getColor(context, if (item.isSelect) WidgetR.color.color_theme_300 else WidgetR.color.color_hs_600))
                .setGone(R.id.iv_select, item.isSelect)
        }
    }
}
