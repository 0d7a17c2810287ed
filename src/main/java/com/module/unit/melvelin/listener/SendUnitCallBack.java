/*
 * Extends SendCallBack with two callbacks: one passes a theme entity, the other sets
 * management-side permissions.
 */
package com.module.unit.melvelin.listener;

import com.base.app.core.listener.SendCallBack;
import com.base.app.core.model.ThemeEntity;
import com.base.app.core.model.manage.permissions.PermissionsEntity;

public interface SendUnitCallBack extends SendCallBack {
    void refreshTheme(ThemeEntity themeEntity);

    /**
     * 设置管理端权限
     */
    void setManagePermission(PermissionsEntity permissionsEntity);
}
