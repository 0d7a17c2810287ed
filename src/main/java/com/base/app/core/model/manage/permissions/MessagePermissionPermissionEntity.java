/*
 * Holds three message permission flags, an overall switch plus one for flight dynamics and one for
 * approval information, each defaulting to false.
 */
package com.base.app.core.model.manage.permissions;

public class MessagePermissionPermissionEntity {

    private boolean IsEnableFlightDynamics;
    private boolean IsEnableApprovalInformation;
    /**
     * isEnable() returns only this flag and does not combine it with the other two, so a caller
     * that needs a specific message kind must also check that kind's flag.
     */
    private boolean IsEnable;

    public boolean isEnable() {
        return IsEnable;
    }

    public boolean isEnableApprovalInformation() {
        return IsEnableApprovalInformation;
    }

    public boolean isEnableFlightDynamics() {
        return IsEnableFlightDynamics;
    }

    public void setEnable(boolean enable) {
        IsEnable = enable;
    }

    public void setEnableApprovalInformation(boolean enableApprovalInformation) {
        IsEnableApprovalInformation = enableApprovalInformation;
    }

    public void setEnableFlightDynamics(boolean enableFlightDynamics) {
        IsEnableFlightDynamics = enableFlightDynamics;
    }
}
