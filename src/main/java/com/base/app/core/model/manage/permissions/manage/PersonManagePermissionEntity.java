/*
 * Groups the personal-area permissions into one master flag and four nested objects, for contacts,
 * frequent travellers, approvals and tools, each with a getter and a setter. The nested objects
 * are plain references held as given. The class neither combines them with IsEnable nor checks
 * them for null, so code that reads a section should test the master flag and that the nested
 * object is present.
 */
package com.base.app.core.model.manage.permissions.manage;

/**
 * 个人管理员权限
 */
public class PersonManagePermissionEntity {
    /**
     * 是否启用或显示
     */
    private boolean IsEnable;
    /**
     * 联系人权限
     */
    private ContactManagePermissionEntity ContactManagePermission;
    /**
     * 常旅客权限
     */
    private TravelerManagePermissionEntity TravelerManagePermission;
    /**
     * 审批管理权限
     */
    private VettingManagePermissionEntity VettingManagePermission;
    /**
     * 工具权限
     */
    private ToolManagePermissionEntity ToolManagePermission;

    public ContactManagePermissionEntity getContactManagePermission() {
        return ContactManagePermission;
    }

    public ToolManagePermissionEntity getToolManagePermission() {
        return ToolManagePermission;
    }

    public TravelerManagePermissionEntity getTravelerManagePermission() {
        return TravelerManagePermission;
    }

    public VettingManagePermissionEntity getVettingManagePermission() {
        return VettingManagePermission;
    }

    public boolean isEnable() {
        return IsEnable;
    }

    /**
     * Each setter here stores the reference it receives; passing null leaves that section unset,
     * and its getter then returns null.
     */
    public void setContactManagePermission(ContactManagePermissionEntity contactManagePermission) {
        ContactManagePermission = contactManagePermission;
    }

    public void setEnable(boolean enable) {
        IsEnable = enable;
    }

    public void setToolManagePermission(ToolManagePermissionEntity toolManagePermission) {
        ToolManagePermission = toolManagePermission;
    }

    public void setTravelerManagePermission(TravelerManagePermissionEntity travelerManagePermission) {
        TravelerManagePermission = travelerManagePermission;
    }

    public void setVettingManagePermission(VettingManagePermissionEntity vettingManagePermission) {
        VettingManagePermission = vettingManagePermission;
    }
}
