/*
 * Pairs a permissions object with a settings object so both travel in one result; each getter
 * returns null until its setter is called.
 */
package com.base.app.core.model.manage.setting;

import com.base.app.core.model.manage.permissions.PermissionsEntity;

public class SettingAndPermissionResult {
    private PermissionsEntity Permission;
    private SettingEntity Settings;

    public PermissionsEntity getPermission() {
        return Permission;
    }

    public SettingEntity getSettings() {
        return Settings;
    }

    public void setPermission(PermissionsEntity permission) {
        Permission = permission;
    }

    public void setSettings(SettingEntity settings) {
        Settings = settings;
    }
}
