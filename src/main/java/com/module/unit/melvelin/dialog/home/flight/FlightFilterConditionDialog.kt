/*
 * Shows a bottom-anchored filter picker with a left list of filter groups, a right list of the
 * selected group's options, a strip of removable tags for current choices and an optional row of
 * standalone toggles. An option click goes through updateItem, which keeps each group's "全部"
 * option and its other options mutually exclusive, refreshes both lists and the reset button, then
 * hands the change to updateTag. updateTag edits tagList and redraws it through initTagsView.
 * filterList, tagList and selectPosition are shared by all these paths. Confirm passes filterList
 * and filterOnly to listener and closes the dialog, while reset leaves only "全部" checked in every
 * group.
 */
package com.module.unit.melvelin.dialog.home.flight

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

class FlightFilterConditionDialog(
        context: Activity,
        filters: List<FilterEntity>?,
        private val filterOnly: FilterEntity?,
        private val listener: ((List<FilterEntity>, FilterEntity?) -> Unit)?,
) :
    BaseDialog(context) {
    private val tvReset: TextView by bindView(R.id.tv_reset)
    private val tvSure: TextView by bindView(R.id.tv_sure)
    private val rvMenu: RecyclerView by bindView(R.id.rv_menu)
    private val rvMenuValue: RecyclerView by bindView(R.id.rv_menu_value)
    private val flexFilterOnly: FlexboxLayout by bindView(R.id.flex_filter_only)
    private val llFilterTag: LinearLayout by bindView(R.id.ll_filter_tag)
    private val flexFilterTag: FlexboxLayout by bindView(R.id.flex_filter_tag)

    /**
     * Every check mark the dialog changes is written onto the entities in this list, and this same
     * list is what the confirm button hands to listener.
     */
    private var filterList=JSONTools.copyToList(filters, Array<FilterEntity>::class.java)
    /**
     * Lazy, so the first access also wires rvMenu and installs this adapter on it. Switching
     * groups swaps the right-hand list's data and redraws the left list so the highlight follows
     * selectPosition.
     */
    private val item1Adapter by lazy {
        val adapter = Item1Adapter(filterList)
        adapter.setOnItemClickListener { adapter, view, position ->
            if (selectPosition!=position) {
                selectPosition = position
                item2Adapter.setNewData(filterList[selectPosition].items)
                adapter.notifyDataSetChanged()
            }
        }
        rvMenu.layoutManager = LinearLayoutManager(getActivity())
        rvMenu.isNestedScrollingEnabled = false
        rvMenu.adapter = adapter
        adapter
    }
    /**
     * Lazy like item1Adapter, so rvMenuValue is set up on first access. Clicks resolve the option
     * through filterList[selectPosition] and leave the toggling to updateItem.
     */
    private val item2Adapter by lazy {
        val adapter = Item2Adapter(ArrayList())
        adapter.setOnItemClickListener { adapter, view, position ->
            if (filterList.size>selectPosition){
                val item = filterList[selectPosition]
                val items = item.items
                if (items.size<position){
                    return@setOnItemClickListener
                }
                val filterItem = items[position]
                updateItem(item,filterItem)
            }
        }
        rvMenuValue.layoutManager = LinearLayoutManager(getActivity())
        rvMenuValue.isNestedScrollingEnabled = false
        rvMenuValue.adapter = adapter
        adapter
    }
    /**
     * Index of the group whose options the right list shows. It is read by Item1Adapter to
     * highlight that row and starts at the first group, matching initData.
     */
    private var selectPosition = 0
    private var tagList=ArrayList<FilterTagEntity>()
    fun build() {
        setContentView(R.layout.u_dialog_flight_filter_condition)
        show()
    }

    override fun initView() {
        val topBarContainer = findView<TitleBar>(R.id.top_bar_container)
        topBarContainer.setRightClickListener { dismiss() }
        findView<View>(R.id.v_bg).setOnClickListener { dismiss() }
        // Both optional sections start hidden and empty, and initData later decides whether to
        // show them.
        flexFilterOnly.visibility=View.GONE
        flexFilterOnly.removeAllViews()
        llFilterTag.visibility=View.GONE
        flexFilterTag.removeAllViews()
    }

    /**
     * Example: a group holds [全部 ✓, A, B]. Clicking A clears 全部 and checks A. Clicking A again
     * unchecks it. If the group's selectItemAll is then empty, the loop checks only 全部 again.
     * updateTag must run after the toggle because it reads the new isChecked.
     */
    private fun updateItem(filter: FilterEntity, item:FilterItemEntity){
        val items = filter.items
        if (StrUtil.equals(item.itemValue, "全部")){
            for (it in items) {
                it.isChecked=false
            }
        }else{
            for (it in items) {
                if (StrUtil.equals(it.itemValue, "全部")){
                    it.isChecked=false
                }
            }
        }
        item.isChecked=!item.isChecked
        if (!item.isChecked&&filter.selectItemAll.size==0){
            for (it in items) {
                it.isChecked=StrUtil.equals(it.itemValue, "全部")
            }
        }
        item1Adapter.notifyDataSetChanged()
        item2Adapter.notifyDataSetChanged()
        isCanReset()
        updateTag(filter,item)
    }

    /**
     * Both buttons route to onClick below.
     */
    override fun initEvent() {
        tvReset.setOnClickListener(this)
        tvSure.setOnClickListener(this)
    }

    override fun initData() {
        item1Adapter.setNewData(filterList)
        // The right list starts on the first group's options, or on an empty list when there are
        // no groups.
        item2Adapter.setNewData(if (filterList.size>0)filterList[0].items else ArrayList())
        initTagsView()
        isCanReset()
        // The standalone row appears only when filterOnly has at least one item.
        flexFilterOnly.visibility=if (filterOnly!=null&&filterOnly.items.size>0)View.VISIBLE else View.GONE
        flexFilterOnly.removeAllViews()
        if (filterOnly!=null&&filterOnly.items.size>0){
            for (item in filterOnly.items) {
                flexFilterOnly.addView(buildFilterOnly(item))
            }
        }
    }

    override fun onClick(view: View) {
        when (view.id) {
            // Clearing tagList before initTagsView forces that method to rebuild the tags from the
            // reset state, where only "全部" items are checked.
            R.id.tv_reset->{//重置
                if (filterList.size>0){
                    for (it in filterList) {
                        for (it in it.items) {
                            it.isChecked=StrUtil.equals(it.itemValue, "全部")
                        }
                    }
                }
                item1Adapter.notifyDataSetChanged()
                item2Adapter.notifyDataSetChanged()
                isCanReset()
                tagList=ArrayList()
                initTagsView()
            }
            R.id.tv_sure->{//确定
                // filterOnly goes back as the same object whose items buildFilterOnly toggled.
                listener?.invoke(filterList,filterOnly)
                dismiss()
            }
        }
    }

    /**
     * Rebuilds tagList from filterList only when it is empty. This happens on first load and after
     * reset. Otherwise it keeps the incrementally maintained list. It then re-inflates every tag
     * and re-applies the window size so the sheet adjusts to the tag row.
     */
    private fun initTagsView() {
        if (tagList.size==0){
            tagList=ArrayList()
            if (filterList.size>0){
                for (it in filterList) {
                    for (it2 in it.items) {
                        if (it2.isChecked&&!StrUtil.equals(it2.itemValue, "全部")){
                            tagList.add(FilterTagEntity(it.name,it2.itemName))
                        }
                    }
                }
            }
        }
        flexFilterTag.removeAllViews()
        for (item in tagList) {
            flexFilterTag.addView(buildTag(item))
        }
        llFilterTag.visibility=if (tagList.size>0)View.VISIBLE else View.GONE
        if (window != null) {
            window?.setLayout(setWidth(), setHeight())
        }
    }

    /**
     * Clicking "全部" drops every tag titled with this group's name. For another option, a checked
     * state adds one tag, and an unchecked state removes the first tag with the same group name
     * and option name.
     */
    private fun updateTag(filter: FilterEntity,item: FilterItemEntity){
        if (StrUtil.equals(item.itemValue, "全部")){
            val listDelete = ArrayList<FilterTagEntity>()
            for (it in tagList) {
                if (StrUtil.equals(filter.name, it.title)){
                    listDelete.add(it)
                }
            }
            tagList.removeAll(listDelete)
        }else{
            val filterTagEntity = FilterTagEntity(filter.name, item.itemName)
            if (!item.isChecked){
                for (it in tagList) {
                    if (StrUtil.equals(it.title, filterTagEntity.title)&&StrUtil.equals(it.itemName, filterTagEntity.itemName)){
                        // The loop breaks right after remove, so iteration does not continue over
                        // the changed list.
                        tagList.remove(it)
                        break
                    }
                }
            }else{
                tagList.add(filterTagEntity)
            }
        }
        initTagsView()
    }

    /**
     * Runs when a tag is tapped. It unchecks the group's options whose itemName matches the tag
     * and applies the same fallback to "全部" as updateItem. It then refreshes the lists and the
     * reset button, removes the first matching tag and redraws.
     */
    private fun deletaTag(it: FilterTagEntity){
        if (filterList.size>0){
            for (item in filterList) {
                if (StrUtil.equals(item.name, it.title)){
                    for (it2 in item.items) {
                        if (StrUtil.equals(it2.itemName, it.itemName)){
                            it2.isChecked=false
                        }
                    }
                    if (item.selectItemAll.size==0){
                        for (it2 in item.items) {
                            it2.isChecked=StrUtil.equals(it2.itemValue, "全部")
                        }
                    }
                }
            }
        }
        item1Adapter.notifyDataSetChanged()
        item2Adapter.notifyDataSetChanged()
        isCanReset()
        for (item in tagList) {
            if (StrUtil.equals(item.title, it.title)&&StrUtil.equals(item.itemName, it.itemName)){
                tagList.remove(item)
                break
            }
        }
        initTagsView()
    }

    /**
     * Enables reset when any group's selectItemAll is non-empty. It returns the same result it
     * applies to the button.
     */
    private fun isCanReset():Boolean{
        val selectAll=ArrayList<String>()
        if (filterList.size>0){
            for (item in filterList) {
                val selectItemAll = item.selectItemAll
                selectAll.addAll(selectItemAll)
            }
        }
        if (selectAll.size>0){
            tvReset.isEnabled=true
            tvReset.setTextColor(getColor(com.custom.widget.R.color.gray_0))
        }else{
            tvReset.isEnabled=false
            tvReset.setTextColor(getColor(com.custom.widget.R.color.gray_0))
        }
        return selectAll.size>0
    }

    /**
     * Declared inner so that convert can read selectPosition. The red dot marks groups with a
     * non-empty selectItemAll.
     */
    private inner class Item1Adapter(data: MutableList<FilterEntity>?) : BaseQuickAdapter<FilterEntity, BaseViewHolder>(
        R.layout.u_adapter_filter_item_1,
        data
    ) {
        override fun convert(holder: BaseViewHolder, item: FilterEntity) {
            // Subtracts headerLayoutCount so that the position lines up with the filterList index
            // stored in selectPosition.
            val layoutPosition = holder.layoutPosition - headerLayoutCount
            holder
                .setVisible(R.id.tv_dot_red,item.selectItemAll.size>0)
                .setText(R.id.tv_name,item.name)
                .setBackgroundResource(R.id.ll_container,if (layoutPosition==selectPosition)com.custom.widget.R.color.white else com.custom.widget.R.color.gray_bg)
        }
    }

    /**
     * The checkbox only mirrors item.isChecked. Toggling happens in the row click handler of
     * item2Adapter, not through the checkbox.
     */
    private class Item2Adapter(data: MutableList<FilterItemEntity>?) : BaseQuickAdapter<FilterItemEntity, BaseViewHolder>(
        R.layout.u_adapter_filter_item_2,
        data
    ) {
        override fun convert(holder: BaseViewHolder, item: FilterItemEntity) {
            holder
                .setText(R.id.tv_name,item.itemName)
                .setGone(R.id.tv_dot_red,false)
            val cbSelect= holder.getView<CheckBox>(R.id.cb_select)
            cbSelect.isChecked=item.isChecked
        }
    }

    /**
     * Each tag view removes its own tag through deletaTag when tapped.
     */
    private fun buildTag(tag:FilterTagEntity): View {
        val view = LayoutInflater.from(getActivity()).inflate(R.layout.u_adapter_filter_tag, null)
        val tvName = view.findViewById<TextView>(R.id.tv_name)
        tvName.text=tag.itemName
        view.setOnClickListener {
            deletaTag(tag)
        }
        return view
    }

    /**
     * These toggles change filterOnly's items directly. They are not part of filterList, so reset,
     * the tags and the reset button ignore them.
     */
    private fun buildFilterOnly(filterItem: FilterItemEntity): View {
        val view = LayoutInflater.from(getActivity()).inflate(R.layout.u_adapter_filter_only, null)
        val tvName = view.findViewById<TextView>(R.id.tv_name)
        tvName.text=filterItem.itemName
        val cbSelect= view.findViewById<CheckBox>(R.id.cb_select)
        cbSelect.isChecked=filterItem.isChecked
        view.setOnClickListener {
            filterItem.isChecked=!filterItem.isChecked
            cbSelect.isChecked=filterItem.isChecked
        }
        return view
    }

    /**
     * The sheet takes 95% of the full height and is pinned to the bottom of the screen by
     * setGravity.
     */
    override fun setHeight(): Int = fullHeight(0.95)

    override fun setGravity(): Int = Gravity.BOTTOM
}
