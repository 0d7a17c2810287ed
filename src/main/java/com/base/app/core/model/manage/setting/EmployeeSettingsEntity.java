package com.base.app.core.model.manage.setting;

/**
 * Employee settings carry only the five extension field slots of BaseExtendFieldResult.
 */
public class EmployeeSettingsEntity extends BaseExtendFieldResult {
    /**
     * True when at least one extension field slot is set to show.
     */
    public boolean isDisplayExtendField() {
        return !getExtendFieldSettingsList().isEmpty();
    }
}
