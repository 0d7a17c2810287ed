/*
 * One quick-filter option: a code, a display name and a selected flag. The HotelQueryDetailsEntity
 * constructor collects the codes of selected options into its shortcut codes.
 */
package com.base.app.core.model.entity.hotel;

/**
 * class: HotelQuickFilterEntity <br>
 * description: 快捷筛选返回实体类
 *
 */
public class HotelQuickFilterEntity {
    private String FilterCode;
    private String FilterName;
    private boolean IsSelected;

    /**
     * The no-argument setSelected flips the flag rather than setting it, so two calls restore the
     * original state. setSelected(boolean) sets it directly.
     */
    public void setSelected() {
        IsSelected = !IsSelected;
    }

    public String getFilterCode() {
        return FilterCode;
    }

    public void setFilterCode(String filterCode) {
        FilterCode = filterCode;
    }

    public String getFilterName() {
        return FilterName;
    }

    public void setFilterName(String filterName) {
        FilterName = filterName;
    }

    public boolean isSelected() {
        return IsSelected;
    }

    public void setSelected(boolean selected) {
        IsSelected = selected;
    }
}
