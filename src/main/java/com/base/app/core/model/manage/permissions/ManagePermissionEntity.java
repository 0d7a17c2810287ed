/*
 * Groups company and person management permissions and answers whether either section is visible,
 * treating a missing section as not visible.
 */
package com.base.app.core.model.manage.permissions;

import com.base.app.core.model.manage.permissions.manage.CompanyManagePermissionEntity;
import com.base.app.core.model.manage.permissions.manage.PersonManagePermissionEntity;

import java.io.Serializable;

public class ManagePermissionEntity implements Serializable {

    private CompanyManagePermissionEntity CompanyManagePermission;
    private PersonManagePermissionEntity PersonManagePermission;

    /**
     * @param type 0 the company section, 1 the person section
     */
    public boolean isEnable(int type) {
        // Only type 1 checks the person section; 0 and every other value, such as 2 or -1, fall
        // through to the company check.
        if (type == 1) return PersonManagePermission != null && PersonManagePermission.isEnable();
        return isEnable();
    }

    public PersonManagePermissionEntity getPersonManagePermission() {
        return PersonManagePermission;
    }


    /**
     * @return 是否 可见
     */
    public boolean isEnable() {
        // A null company permission returns false instead of throwing.
        return CompanyManagePermission != null && CompanyManagePermission.isEnable();
    }

    public CompanyManagePermissionEntity getCompanyManagePermission() {
        return CompanyManagePermission;
    }

    public void setCompanyManagePermission(CompanyManagePermissionEntity CompanyManagePermission) {
        this.CompanyManagePermission = CompanyManagePermission;
    }
}
