/*
 * Feeds an ExpandableListView with airlines grouped under string headers: header i in groupList
 * owns the child list childList[i], and both lists are always replaced together, through the
 * constructor or updateList. Group and child rows are inflated once and then reused through a
 * holder stored in the view's tag. Each child row shows the airline's name, its English name and a
 * logo loaded with XGlide.
 */
package com.module.unit.melvelin.dialog.home.flight.adapter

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
import com.module.unit.melvelin.R

class AirlineCompanyAdapter : BaseExpandableListAdapter {
    /**
     * groupList and childList run in parallel, so index i of childList holds the children of
     * header groupList[i]; null inputs become empty lists so the counts never read null.
     */
    private var groupList: List<String> = ArrayList()
    private var childList: List<List<TravelCardEntity>> = ArrayList()
    private val context: Context

    constructor(
        context: Context,
        groupList: List<String>?,
        childList: List<List<TravelCardEntity>>?
    ) {
        this.context = context
        this.groupList = groupList ?: ArrayList()
        this.childList = childList ?: ArrayList()
    }

    /**
     * Swaps both lists at once, then notifyDataSetChanged makes the list view ask again for counts
     * and rows; passing null for either one empties it.
     */
    fun updateList(groupList: List<String>?, childList: List<List<TravelCardEntity>>?) {
        this.groupList = groupList ?: ArrayList()
        this.childList = childList ?: ArrayList()
        notifyDataSetChanged()
    }

    override fun getGroupCount(): Int {
        return groupList.size
    }

    /**
     * Indexes childList by the group position, so childList needs at least as many entries as
     * groupList; a shorter list throws IndexOutOfBoundsException when the view asks for the
     * missing group.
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
     * Ids are plain positions: group 2 has id 2, and the third child of any group has id 2 as
     * well.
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

    override fun getGroupView(
        groupPosition: Int,
        isExpanded: Boolean,
        convertView: View?,
        parent: ViewGroup
    ): View? {
        // Reuses a recycled row when one is offered; otherwise it inflates the layout and keeps a
        // holder in the tag so later calls skip findViewById.
        var convertView = convertView
        val viewHolder: ViewGroupHolder
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.u_adapter_airline_company_group_item, null)
            viewHolder = ViewGroupHolder(convertView)
            convertView.tag = viewHolder
        } else {
            viewHolder = convertView.tag as ViewGroupHolder
        }
        viewHolder.tvGroupType.text = groupList[groupPosition]
        // The arrow's selected state follows isExpanded, so a state-based drawable can show the
        // group as open or closed.
        viewHolder.ivOpen.isSelected = isExpanded
        return convertView
    }

    override fun getChildView(
        groupPosition: Int,
        childPosition: Int,
        isLastChild: Boolean,
        convertView: View?,
        parent: ViewGroup
    ): View? {
        var convertView = convertView
        val viewHolder: ViewChildHolder
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.u_adapter_airline_company_child_item, null)
            viewHolder = ViewChildHolder(convertView)
            convertView.tag = viewHolder
        } else {
            viewHolder = convertView.tag as ViewChildHolder
        }
        val entity = childList[groupPosition][childPosition]
        // Builds spans: the airline name plus a space, then airLineName_EN in gray_2; for example
        // "X" and "Y" give "X Y" with "Y" grey.
        TextSpanUtil.create(context).addSection(entity.airLineName + " ").addForeColorSection(entity.airLineName_EN,
                com.custom.widget.R.color.gray_2).showIn(viewHolder.childName)
        XGlide.getDefault().with(context).show(viewHolder.ivAir, entity.airLineLogoUrl)
        return convertView
    }

    private class ViewChildHolder(convertView: View) {
        var childName: TextView = convertView.findViewById<View>(R.id.tv_chile_name) as TextView
        var ivAir = convertView.findViewById<View>(R.id.iv_air) as ImageView
    }

    override fun isChildSelectable(groupPosition: Int, childPosition: Int): Boolean {
        return true
    }

    private class ViewGroupHolder(convertView: View) {
        var tvGroupType: TextView = convertView.findViewById<View>(R.id.tv_group_type) as TextView
        var ivOpen: ImageView = convertView.findViewById<View>(R.id.iv_open) as ImageView
    }

    companion object {
        /******** 索引列表 */
        var array = arrayOf("A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#")
    }
}
