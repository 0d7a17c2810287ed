/*
 * Three separate flags for the contact area: a master flag, an add flag and an import flag; the
 * field notes say add and import are consulted only after the master flag.
 */
package com.base.app.core.model.manage.permissions.manage;

/**
 * 联系人管理员权限
 */
public class ContactManagePermissionEntity {

    /**
     * 是否启用或显示
     */
    private boolean IsEnable;
    /**
     * 是否启用添加联系人或显示添加联系人（需要先判断是否启用或显示）
     */
    private boolean IsEnableAdd;
    /**
     * 是否启用导入联系人或显示导入联系人（需要先判断是否启用或显示）
     */
    private boolean IsEnableImport;

    //是否显示添加头部（添加或导入按钮）
    public boolean isAddHeader() {
        // True when either add or import is on; e.g. add false and import true gives true. It
        // ignores IsEnable, so callers test the master flag first.
        return IsEnableAdd || IsEnableImport;
    }

    public boolean isEnable() {
        return IsEnable;
    }

    public boolean isEnableAdd() {
        return IsEnableAdd;
    }

    public boolean isEnableImport() {
        return IsEnableImport;
    }

    public void setEnable(boolean enable) {
        IsEnable = enable;
    }

    public void setEnableAdd(boolean enableAdd) {
        IsEnableAdd = enableAdd;
    }

    public void setEnableImport(boolean enableImport) {
        IsEnableImport = enableImport;
    }
}
