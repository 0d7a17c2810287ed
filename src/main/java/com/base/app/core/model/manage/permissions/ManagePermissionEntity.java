package com.base.app.core.model.manage.permissions;

import com.base.app.core.model.manage.permissions.manage.CompanyManagePermissionEntity;

import java.io.Serializable;

/**
 * Java serialization needs CompanyManagePermissionEntity to be Serializable too, or writing a
 * non-null value fails.
 */
public class ManagePermissionEntity implements Serializable {

    private CompanyManagePermissionEntity CompanyManagePermission;


    /**
     * @return 是否 可见
     */
    public boolean isEnable() {
        // A missing CompanyManagePermission counts as not visible, so callers need no null check
        // of their own.
        return CompanyManagePermission != null && CompanyManagePermission.isEnable();
    }

    public CompanyManagePermissionEntity getCompanyManagePermission() {
        return CompanyManagePermission;
    }

    public void setCompanyManagePermission(CompanyManagePermissionEntity CompanyManagePermission) {
        this.CompanyManagePermission = CompanyManagePermission;
    }
}
