/*
 * Wraps one BusNormalSettings object, null until set, through which callers reach the bus message
 * settings and base settings.
 */
package com.base.app.core.model.manage.setting;

import com.base.app.core.model.manage.setting.flight.BusNormalSettings;

public class BusSettingsEntity {

    /**
     * 汽车设置
     */
    private BusNormalSettings NormalSettings;

    public BusNormalSettings getNormalSettings() {
        return NormalSettings;
    }

    public void setNormalSettings(BusNormalSettings normalSettings) {
        NormalSettings = normalSettings;
    }
}
