/*
 * Holds the train settings for sending issue messages to contacts and to passengers, on top of
 * what BaseSettingsEntity provides. Both fields start null and change only through their setters.
 */
package com.base.app.core.model.manage.setting.train;

import com.base.app.core.model.manage.setting.common.BaseSettingsEntity;
import com.base.app.core.model.manage.setting.common.SendMessageSettingsEntity;

public class TrainNormalSettings extends BaseSettingsEntity {
    /**
     * Null until set, so callers reading either getter must allow for a missing setting.
     */
    private SendMessageSettingsEntity ContactIssuedMessageSettings;//发送出票短信设置
    private SendMessageSettingsEntity PassengerIssuedMessageSettings;//出票短信设置

    public SendMessageSettingsEntity getContactIssuedMessageSettings() {
        return ContactIssuedMessageSettings;
    }

    public SendMessageSettingsEntity getPassengerIssuedMessageSettings() {
        return PassengerIssuedMessageSettings;
    }

    public void setContactIssuedMessageSettings(SendMessageSettingsEntity contactIssuedMessageSettings) {
        ContactIssuedMessageSettings = contactIssuedMessageSettings;
    }

    public void setPassengerIssuedMessageSettings(SendMessageSettingsEntity passengerIssuedMessageSettings) {
        PassengerIssuedMessageSettings = passengerIssuedMessageSettings;
    }
}
