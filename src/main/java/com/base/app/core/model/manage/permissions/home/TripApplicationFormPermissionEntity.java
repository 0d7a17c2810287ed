/*
 * Single enable flag, read by BusinessPermissionEntity.isEnableTripApplication.
 */
package com.base.app.core.model.manage.permissions.home;

public class TripApplicationFormPermissionEntity {

    private boolean IsEnable;

    public boolean isEnable() {
        return IsEnable;
    }

    public void setEnable(boolean enable) {
        IsEnable = enable;
    }
}
