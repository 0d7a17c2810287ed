/*
 * Holds three independent home-page bus flags: the feature as a whole, its search and its booking.
 * All start false, and no accessor links one to another.
 */
package com.base.app.core.model.manage.permissions.home;

/**
 * 首页汽车权限
 */
public class BusPermissionEntity {
    /**
     * 汽车功能启用状态
     */
    private boolean IsEnable;
    /**
     * 汽车查询功能的启用状态
     */
    private boolean IsEnableBusSearch;
    /**
     * 汽车预订功能的启用状态
     */
    private boolean IsEnableBusBook;

    /**
     * Accessor names keep the Is prefix of the field, so bean-style tools see the property as
     * isEnable rather than enable.
     */
    public boolean isIsEnable() {
        return IsEnable;
    }

    public void setIsEnable(boolean IsEnable) {
        this.IsEnable = IsEnable;
    }

    public boolean isIsEnableBusSearch() {
        return IsEnableBusSearch;
    }

    public void setIsEnableBusSearch(boolean IsEnableBusSearch) {
        this.IsEnableBusSearch = IsEnableBusSearch;
    }

    public boolean isIsEnableBusBook() {
        return IsEnableBusBook;
    }

    public void setIsEnableBusBook(boolean IsEnableBusBook) {
        this.IsEnableBusBook = IsEnableBusBook;
    }
}
