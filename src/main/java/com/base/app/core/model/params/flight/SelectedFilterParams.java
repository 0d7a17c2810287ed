/*
 * Turns a filter definition into the selection a flight list request sends: the filter type, a
 * selected type equal to it, and the values of the checked items. With a null filter every field
 * keeps its default.
 */
package com.base.app.core.model.params.flight;

import com.base.app.core.model.entity.flight.domestic.FilterEntity;
import com.base.app.core.model.entity.flight.domestic.FilterItemEntity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import app.util.StringUtils;

public class SelectedFilterParams implements Serializable {
    /**
     * 筛选类型
     */
    private int FilterType;

    /**
     * 当前选中类型
     */
    private int SelectedType;
    /**
     * 已选中值
     */
    private List<String> SelectedValues;

    public SelectedFilterParams(FilterEntity filterBean) {
        // With a null filterBean, SelectedValues stays null; otherwise it is a list, possibly
        // empty.
        if (filterBean != null) {
            FilterType = filterBean.getFilterType();
            // SelectedType is filled with the same filter type value as FilterType, not with a
            // separate source.
            SelectedType = filterBean.getFilterType();
            SelectedValues = new ArrayList<>();
            if (filterBean.getItems() != null && filterBean.getItems().size() > 0) {
                for (FilterItemEntity itemBean : filterBean.getItems()) {
                    if (itemBean.getIsChecked()) {
                        // Checked values are kept in item order, but a checked "全部" item is added
                        // and stops the scan, so later checked items are dropped. For example,
                        // checked [A, 全部, B] gives [A, 全部]. Unchecked items are never added.
                        if (StringUtils.equalsNullSafe(itemBean.getItemValue(), "全部")) {
                            SelectedValues.add(itemBean.getItemValue());
                            break;
                        } else {
                            SelectedValues.add(itemBean.getItemValue());
                        }
                    }
                }
            }
        }
    }

    public int getFilterType() {
        return FilterType;
    }

    public int getSelectedType() {
        return SelectedType;
    }

    public List<String> getSelectedValues() {
        return SelectedValues;
    }

    public void setFilterType(int filterType) {
        FilterType = filterType;
    }

    public void setSelectedType(int selectedType) {
        SelectedType = selectedType;
    }

    public void setSelectedValues(List<String> selectedValues) {
        SelectedValues = selectedValues;
    }
}
