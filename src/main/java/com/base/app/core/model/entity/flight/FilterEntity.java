/*
 * One filter group: a name, a numeric type and its selectable items, with a helper that collects
 * the chosen values.
 */
package com.base.app.core.model.entity.flight;

import com.base.app.core.model.entity.flight.domestic.FilterItemEntity;
import com.custom.util.StrUtil;

import java.util.ArrayList;
import java.util.List;

public class FilterEntity {
    private String Name;
    private int FilterType;
    private List<FilterItemEntity> Items;

    /**
     * Returns the values of checked items in list order. The item whose value is exactly "全部" is
     * left out even when checked, so checking only that item yields an empty list. Null or empty
     * Items also give an empty list.
     */
    public List<String> getSelectItemAll() {
        List<String> list = new ArrayList<>();
        if(Items != null && Items.size() > 0) {
            for(FilterItemEntity item : Items) {
                if(item.getIsChecked() && !StrUtil.equals(item.getItemValue(), "全部"))
                    list.add(item.getItemValue());
            }
        }
        return list;
    }

    public int getFilterType() {
        return FilterType;
    }

    public void setFilterType(int filterType) {
        FilterType = filterType;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    /**
     * Replaces a null list with an empty one and keeps it, so items added through the returned
     * list are retained.
     */
    public List<FilterItemEntity> getItems() {
        if(Items == null) {
            Items = new ArrayList<>();
        }
        return Items;
    }

    public void setItems(List<FilterItemEntity> items) {
        Items = items;
    }
}
