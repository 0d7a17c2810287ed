/*
 * Models the company administrator section as one master enable flag plus five nested permission
 * objects: staff information, company information, approval information, and two link-menu entries
 * for the data analysis report and the account. Nothing here ties the nested objects to IsEnable,
 * so callers check both.
 */
package com.base.app.core.model.manage.permissions.manage;

import com.base.app.core.model.manage.permissions.LinkMenuPermissionEntity;

/**
 * 公司管理员权限
 */
public class CompanyManagePermissionEntity {

    /**
     * 是否启用或显示
     */
    private boolean IsEnable;
    /**
     * Only IsEnable is writable through this class; these five references default to null, and
     * their getters return them as they are.
     */
    private CompanyStaffPermissionEntity UnitPersonInfoPermission;
    private CompanyInfoPermissionEntity CompanyInfoPermission;
    private CompanyApprovalInfoPermissionEntity ApprovalInfoPermission;
    private LinkMenuPermissionEntity DataAnalysisReportPermission;
    private LinkMenuPermissionEntity AccountPermission;

    public CompanyStaffPermissionEntity getUnitPersonInfoPermission() {
        return UnitPersonInfoPermission;
    }

    public CompanyInfoPermissionEntity getCompanyInfoPermission() {
        return CompanyInfoPermission;
    }

    public CompanyApprovalInfoPermissionEntity getApprovalInfoPermission() {
        return ApprovalInfoPermission;
    }

    public LinkMenuPermissionEntity getDataAnalysisReportPermission() {
        return DataAnalysisReportPermission;
    }

    public LinkMenuPermissionEntity getAccountPermission() {
        return AccountPermission;
    }

    public boolean isEnable() {
        return IsEnable;
    }

    public void setEnable(boolean enable) {
        IsEnable = enable;
    }
}
