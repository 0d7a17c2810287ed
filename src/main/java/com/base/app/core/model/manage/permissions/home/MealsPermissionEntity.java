/*
 * Carries a single flag, false until set, for the home-page meal lookup switch.
 */
package com.base.app.core.model.manage.permissions.home;

public class MealsPermissionEntity {
    /**
     * 商旅查餐功能启用状态 true:是 false:否
     */
    private boolean IsEnable;

    public boolean isEnable() {
        return IsEnable;
    }

    public void setEnable(boolean enable) {
        IsEnable = enable;
    }
}
