/*
 * Holds the purpose field settings: display and required flags plus an integer type.
 * BaseSettingsEntity's getFieldPurposeType passes a type of 1 or 2 through and turns any other
 * value, such as 3, into 0.
 */
package com.base.app.core.model.manage.setting.common;

public class PurposeSettingsEntity {

    private boolean IsDisplayPurpose;
    private boolean IsRequiredPurpose;
    private int PurposeType;

    public boolean isDisplayPurpose() {
        return IsDisplayPurpose;
    }

    public void setDisplayPurpose(boolean displayPurpose) {
        IsDisplayPurpose = displayPurpose;
    }

    public boolean isRequiredPurpose() {
        return IsRequiredPurpose;
    }

    public void setRequiredPurpose(boolean requiredPurpose) {
        IsRequiredPurpose = requiredPurpose;
    }

    public int getPurposeType() {
        return PurposeType;
    }

    public void setPurposeType(int purposeType) {
        PurposeType = purposeType;
    }
}
