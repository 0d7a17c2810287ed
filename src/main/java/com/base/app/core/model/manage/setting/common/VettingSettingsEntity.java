/*
 * Pairs an enable flag with an integer vetting type; the type is kept even when vetting is
 * disabled and defaults to 0.
 */
package com.base.app.core.model.manage.setting.common;

public class VettingSettingsEntity {

    private boolean IsEnableVetting;
    private int VettingType;

    public boolean isEnableVetting() {
        return IsEnableVetting;
    }

    public void setEnableVetting(boolean enableVetting) {
        IsEnableVetting = enableVetting;
    }

    public int getVettingType() {
        return VettingType;
    }

    public void setVettingType(int vettingType) {
        VettingType = vettingType;
    }
}
