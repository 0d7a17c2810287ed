/*
 * Extends the shared BaseSettingsEntity with two message settings for car orders. One holds
 * confirmation messages to the contact and one holds confirmations to the passenger. Each is an
 * independent reference and stays null until set.
 */
package com.base.app.core.model.manage.setting;

import com.base.app.core.model.manage.setting.common.BaseSettingsEntity;
import com.base.app.core.model.manage.setting.common.SendMessageSettingsEntity;

public class CarSettingsEntity extends BaseSettingsEntity {

    /**
     * Kept apart from PassengerConfirmMessageSettings, so the contact and the passenger can have
     * different message settings.
     */
    private SendMessageSettingsEntity ContactConfirmMessageSettings;
    private SendMessageSettingsEntity PassengerConfirmMessageSettings;

    public SendMessageSettingsEntity getContactConfirmMessageSettings() {
        return ContactConfirmMessageSettings;
    }

    public SendMessageSettingsEntity getPassengerConfirmMessageSettings() {
        return PassengerConfirmMessageSettings;
    }

    public void setContactConfirmMessageSettings(SendMessageSettingsEntity contactConfirmMessageSettings) {
        ContactConfirmMessageSettings = contactConfirmMessageSettings;
    }

    public void setPassengerConfirmMessageSettings(SendMessageSettingsEntity passengerConfirmMessageSettings) {
        PassengerConfirmMessageSettings = passengerConfirmMessageSettings;
    }
}
