/*
 * Callback for a host to set or show a tab by position, update message counts and receive
 * management permissions.
 */
package com.module.unit.common.listener;

import com.base.app.core.model.manage.permissions.PermissionsEntity;

public interface SendCallBack {
    void setTabPage(int position);

    void showTabPage(int position);

    void setMsgCount(int count, int counter);

    void setManagePermission(PermissionsEntity entity);
}
