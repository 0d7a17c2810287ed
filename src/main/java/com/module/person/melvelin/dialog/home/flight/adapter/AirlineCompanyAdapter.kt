/*
 * Shows airline choices in an expandable list. Each group header is a string, and each group's
 * children are TravelCardEntity rows showing the airline name, its English name in gray and its
 * logo. groupList and childList run in parallel: the child list at index i belongs to group i, so
 * childList needs an entry for every group index. updateList swaps both lists and redraws. Both
 * row types reuse recycled views through a holder kept in the view's tag.
 */
package com.module.person.melvelin.dialog.home.flight.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseExpandableListAdapter
import android.widget.ImageView
import android.widget.TextView

import com.base.app.core.model.entity.traveler.TravelCardEntity
import com.lib.app.core.tool.glide.XGlide
import com.lib.app.core.tool.text.TextSpanUtil
import com.module.person.melvelin.R

class AirlineCompanyAdapter(
    private val context: Context,
    groupList: List<String>?,
    childList: List<List<TravelCardEntity>>?
) : BaseExpandableListAdapter() {

    /**
     * A null argument becomes an empty list, so the adapter starts with zero groups instead of
     * holding null.
     */
    private var groupList: List<String> = groupList ?: ArrayList()
    private var childList: List<List<TravelCardEntity>> = childList ?: ArrayList()

    /**
     * Both lists are replaced before notifyDataSetChanged, so the redraw reads the new groups and
     * children as one matched pair.
     */
    fun updateList(groupList: List<String>?, childList: List<List<TravelCardEntity>>?) {
        this.groupList = groupList ?: ArrayList()
        this.childList = childList ?: ArrayList()
        notifyDataSetChanged()
    }

    companion object {
        var array = arrayOf(
            "A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M", "N", "O", "P", "Q", "R", "S",
            "T", "U", "V", "W", "X", "Y", "Z", "#"
        )
    }

    override fun getGroupCount(): Int {
        return groupList.size
    }

    /**
     * Indexes childList by group position, so the list shown for group i is childList[i].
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
     * Ids are plain positions: group 2 has id 2, and child 0 has id 0 in every group.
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

    override fun getGroupView(groupPosition: Int, isExpanded: Boolean, convertView: View?, parent: ViewGroup): View {
        val holder: ViewGroupHolder
        val view: View
        // A view is inflated only when there is none to recycle. Its holder goes into the tag so a
        // reused view skips the findViewById lookups.
        if (convertView == null) {
            view = LayoutInflater.from(context).inflate(R.layout.p_adapter_airline_company_group_item, null)
            holder = ViewGroupHolder(view)
            view.tag = holder
        } else {
            view = convertView
            holder = view.tag as ViewGroupHolder
        }
        holder.tvGroupType.text = groupList[groupPosition]
        // The arrow's selected state follows isExpanded, so an expanded group and a collapsed
        // group can be styled differently.
        holder.ivOpen.isSelected = isExpanded
        return view
    }

    override fun getChildView(
        groupPosition: Int,
        childPosition: Int,
        isLastChild: Boolean,
        convertView: View?,
        parent: ViewGroup
    ): View {
        val holder: ViewChildHolder
        val view: View
        if (convertView == null) {
            view = LayoutInflater.from(context).inflate(R.layout.p_adapter_airline_company_child_item, null)
            holder = ViewChildHolder(view)
            view.tag = holder
        } else {
            view = convertView
            holder = view.tag as ViewChildHolder
        }
        val item = childList[groupPosition][childPosition]
        // Builds one text from the name, a space and the English name in gray_2. For example,
        // names "A" and "B" show as "A B" with "B" in gray.
        TextSpanUtil.create(context)
            .addSection(item.airLineName + " ")
            .addForeColorSection(item.airLineName_EN, com.custom.widget.R.color.gray_2)
            .showIn(holder.childName)
        // The logo is set on every bind, because a recycled view still holds the image from its
        // last row.
        XGlide.getDefault().with(context).show(holder.ivAir, item.airLineLogoUrl)
        return view
    }

    override fun isChildSelectable(groupPosition: Int, childPosition: Int): Boolean {
        return true
    }

    /**
     * Caches the group row's title text and expand arrow.
     */
    private class ViewGroupHolder(view: View) {
        var tvGroupType: TextView = view.findViewById(R.id.tv_group_type)
        var ivOpen: ImageView = view.findViewById(R.id.iv_open)
    }

    /**
     * Caches the child row's name text and logo image.
     */
    private class ViewChildHolder(view: View) {
        var childName: TextView = view.findViewById(R.id.tv_chile_name)
        var ivAir: ImageView = view.findViewById(R.id.iv_air)
    }
}
