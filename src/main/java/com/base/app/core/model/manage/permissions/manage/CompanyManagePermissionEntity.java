package com.base.app.core.model.manage.permissions.manage;

/**
 * 公司管理员权限
 */
public class CompanyManagePermissionEntity {

    /**
     * 是否启用或显示
     */
    private boolean IsEnable;

    /**
     * This is false when never set, so the company section stays off.
     */
    public boolean isEnable() {
        return IsEnable;
    }

    public void setEnable(boolean enable) {
        IsEnable = enable;
    }
}
