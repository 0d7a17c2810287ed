/*
 * Single-method callback interface that receives a UserManageInitEntity from whoever holds it.
 */
package com.module.unit.manage.listener;

import com.base.app.core.model.entity.company.UserManageInitEntity;

public interface ManageCallBack {
    void setUserManageInit(UserManageInitEntity userManageInitEntity);
}
