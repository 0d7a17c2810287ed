/*
 * Feeds an ExpandableListView with airline companies grouped under header strings, where
 * groupList[i] titles the group whose rows are childList[i]. updateList swaps both lists together
 * and notifies the view, turning nulls into empty lists. Group rows show the header text and mark
 * their arrow as selected while expanded. Child rows show the local and English airline names and
 * load the logo through XGlide. Both row types keep their view holder in the view's tag, so
 * recycled rows skip findViewById.
 */
package com.module.unit.common.widget.dialog.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseExpandableListAdapter
import android.widget.ImageView
import android.widget.TextView

import com.base.app.core.model.entity.user.TravelCardEntity
import com.lib.app.core.tool.glide.XGlide
import com.lib.app.core.tool.text.TextSpanUtil
import com.module.unit.common.R

class AirlineCompanyAdapter(private val context: Context, groupList: List<String>?, childList: List<List<TravelCardEntity>>?) : BaseExpandableListAdapter() {

    companion object {
        /**
         * 27 index labels: the letters A to Z followed by "#".
         */
        var array: Array<String> = arrayOf("A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#")
    }

    /**
     * Null inputs become empty lists, so the group count is 0 rather than a null dereference.
     */
    private var groupList: List<String> = groupList ?: arrayListOf()
    private var childList: List<List<TravelCardEntity>> = childList ?: arrayListOf()
    /**
     * Replace both lists in one call to keep their indices aligned. notifyDataSetChanged makes the
     * list query counts and views again.
     */
    fun updateList(groupList: List<String>?, childList: List<List<TravelCardEntity>>?) {
        this.groupList = groupList ?: arrayListOf()
        this.childList = childList ?: arrayListOf()
        notifyDataSetChanged()
    }

    override fun getGroupCount(): Int {
        return groupList.size
    }

    /**
     * Throws IndexOutOfBoundsException if childList has fewer entries than groupList, so the two
     * must stay the same length.
     */
    override fun getChildrenCount(groupPosition: Int): Int {
        return childList[groupPosition].size
    }

    override fun getGroup(groupPosition: Int): Any {
        return groupList[groupPosition]
    }

    override fun getChild(groupPosition: Int, childPosition: Int): Any {
        return childList[groupPosition][childPosition]
    }

    /**
     * Ids are plain positions, so child ids repeat across groups: the first child of every group
     * has id 0.
     */
    override fun getGroupId(groupPosition: Int): Long {
        return groupPosition.toLong()
    }

    override fun getChildId(groupPosition: Int, childPosition: Int): Long {
        return childPosition.toLong()
    }

    override fun hasStableIds(): Boolean {
        return true
    }

    override fun getGroupView(groupPosition: Int, isExpanded: Boolean, convertView: View?, parent: ViewGroup): View? {
        val holder: ViewGroupHolder
        var convertNewView = convertView
        // A null convertView means there is no recycled row. Inflate one and cache its holder in
        // the tag so later reuse just casts it back.
        if (convertNewView == null) {
            convertNewView = LayoutInflater.from(context).inflate(R.layout.u_adapter_airline_company_group_item, null)
            holder = ViewGroupHolder(convertNewView)
            convertNewView.tag = holder
        } else {
            holder = convertNewView.tag as ViewGroupHolder
        }
        holder.tvGroupType.text = groupList[groupPosition]
        // The arrow's selected flag mirrors isExpanded and is set on every bind, so reused rows
        // show the right state.
        holder.ivOpen.isSelected = isExpanded
        return convertNewView
    }

    override fun getChildView(groupPosition: Int, childPosition: Int, isLastChild: Boolean, convertView: View?, parent: ViewGroup): View? {
        val holder: ViewChildHolder
        var convertNewView = convertView
        if (convertNewView == null) {
            convertNewView = LayoutInflater.from(context).inflate(R.layout.u_adapter_airline_company_child_item, null)
            holder = ViewChildHolder(convertNewView)
            convertNewView.tag = holder
        } else {
            holder = convertNewView.tag as ViewChildHolder
        }

        childList[groupPosition][childPosition].let {
            // The name is followed by a space, then the English name coloured gray_2.
            TextSpanUtil.create(context)
                .addSection(it.airLineName + " ")
                .addForeColorSection(it.airLineName_EN, com.custom.widget.R.color.gray_2)
                .showIn(holder.childName)
            // The logo is loaded on every bind, so a reused ImageView gets the current row's
            // image.
            XGlide.getDefault().with(context).show(holder.ivAir, it.airLineLogoUrl)
        }
        return convertNewView
    }

    override fun isChildSelectable(groupPosition: Int, childPosition: Int): Boolean {
        return true
    }

    private class ViewGroupHolder(convertView: View) {
        var tvGroupType: TextView = convertView.findViewById(R.id.tv_group_type)
        var ivOpen: ImageView = convertView.findViewById(R.id.iv_open)
    }

    private class ViewChildHolder(convertView: View) {
        var childName: TextView = convertView.findViewById(R.id.tv_chile_name)
        var ivAir: ImageView = convertView.findViewById(R.id.iv_air)
    }
}
