/*
 * Feeds an expandable list with letter groups and their cities. One group position indexes both
 * lists, so group i's title is groupList[i] and its cities are childCityList[i]. The two lists
 * must have the same length, or looking up the children of a group past the end of childCityList
 * throws.
 */
package com.zenvevan.melvelin.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import com.zenvevan.melvelin.bean.CityInfoBean;
import com.soldelio.melvelinLive.R;

import java.util.List;

/**
 * Written from its callers (CityPopupWindow, CitySearchPop, CityIntFlightSearchPop): all cities
 * grouped by their sort letter. groupList holds the group titles and childCityList, index-aligned
 * with it, the cities of each group; a city row is the one ChooseCitySearchAdapter uses.
 */
public class ChooseCityAdapter extends BaseExpandableListAdapter {
    private List<List<CityInfoBean>> childCityList;
    private List<String> groupList;
    private Context context;

    public ChooseCityAdapter(List<List<CityInfoBean>> childCityList, List<String> groupList, Context context) {
        this.childCityList = childCityList;
        this.groupList = groupList;
        this.context = context;
    }

    @Override
    public int getGroupCount() {
        return groupList.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return childCityList.get(groupPosition).size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return groupList.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return childCityList.get(groupPosition).get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Child ids restart at zero in each group, so they are unique only within a group.
        // hasStableIds returning false tells the list not to rely on ids across data changes.
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Group headers use the platform's one-line expandable item, whose single TextView is
            // android.R.id.text1.
            convertView = LayoutInflater.from(context).inflate(android.R.layout.simple_expandable_list_item_1, parent, false);
        }
        ((TextView) convertView.findViewById(android.R.id.text1)).setText(groupList.get(groupPosition));
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // A city row is inflated once and then reused. Its name view is looked up on every
            // bind because no holder is kept.
            convertView = LayoutInflater.from(context).inflate(R.layout.adapter_city_child_item, null);
        }
        CityInfoBean cityBean = childCityList.get(groupPosition).get(childPosition);
        ((TextView) convertView.findViewById(R.id.tv_childe_city_name)).setText(cityBean.getCityName());
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Returning true lets each city row take a child click from the expandable list.
        return true;
    }
}
