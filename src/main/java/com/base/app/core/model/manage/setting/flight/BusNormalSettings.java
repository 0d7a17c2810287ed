/*
 * Extends the shared base settings with four SMS settings for bus orders, split two ways: by
 * recipient (the traveller or the person who booked) and by event (booking or ticket issue). Each
 * field is its own SendMessageSettingsEntity, null until its setter runs, and nothing here falls
 * back to another field when one is missing.
 */
package com.base.app.core.model.manage.setting.flight;

import com.base.app.core.model.manage.setting.common.BaseSettingsEntity;
import com.base.app.core.model.manage.setting.common.SendMessageSettingsEntity;

public class BusNormalSettings extends BaseSettingsEntity {
    /**
     * 出行人预订汽车短信设置
     */
    private SendMessageSettingsEntity PassengerBookMessageSettings;
    /**
     * 出行人出票汽车短信设置
     */
    private SendMessageSettingsEntity PassengerIssuedMessageSettings;
    /**
     * 订票人预订汽车短信设置
     */
    private SendMessageSettingsEntity ContactBookMessageSettings;
    /**
     * 订票人出票汽车短信设置
     */
    private SendMessageSettingsEntity ContactIssuedMessageSettings;

    /**
     * Each getter returns the stored object itself, so a change made through it alters these
     * settings directly. A caller must check for null before reading one.
     */
    public SendMessageSettingsEntity getPassengerBookMessageSettings() {
        return PassengerBookMessageSettings;
    }

    public void setPassengerBookMessageSettings(SendMessageSettingsEntity passengerBookMessageSettings) {
        PassengerBookMessageSettings = passengerBookMessageSettings;
    }

    public SendMessageSettingsEntity getPassengerIssuedMessageSettings() {
        return PassengerIssuedMessageSettings;
    }

    public void setPassengerIssuedMessageSettings(SendMessageSettingsEntity passengerIssuedMessageSettings) {
        PassengerIssuedMessageSettings = passengerIssuedMessageSettings;
    }

    public SendMessageSettingsEntity getContactBookMessageSettings() {
        return ContactBookMessageSettings;
    }

    public void setContactBookMessageSettings(SendMessageSettingsEntity contactBookMessageSettings) {
        ContactBookMessageSettings = contactBookMessageSettings;
    }

    public SendMessageSettingsEntity getContactIssuedMessageSettings() {
        return ContactIssuedMessageSettings;
    }

    public void setContactIssuedMessageSettings(SendMessageSettingsEntity contactIssuedMessageSettings) {
        ContactIssuedMessageSettings = contactIssuedMessageSettings;
    }
}
