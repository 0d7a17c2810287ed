/*
 * A master enable flag plus flags for the waiting and started approval lists. Only the master flag
 * has a setter in this class, and the other two are false unless assigned by other means.
 */
package com.base.app.core.model.manage.permissions.manage;

/**
 * 审批管理员权限
 */
public class VettingManagePermissionEntity {
    /**
     * 是否启用或显示
     */
    private boolean IsEnable;
    private boolean IsEnableMyWaitVetting;
    private boolean IsEnableMyStartVetting;

    public boolean isEnableMyWaitVetting() {
        return IsEnableMyWaitVetting;
    }

    public boolean isEnableMyStartVetting() {
        return IsEnableMyStartVetting;
    }

    public boolean isEnable() {
        return IsEnable;
    }

    public void setEnable(boolean enable) {
        IsEnable = enable;
    }
}
