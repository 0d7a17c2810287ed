/*
 * Extends BaseSettingsEntity with two confirmation message settings for hotel orders, one for the
 * contact and one for the guest. It follows the same layout as CarSettingsEntity, whose second
 * slot is for the passenger instead of the guest.
 */
package com.base.app.core.model.manage.setting;

import com.base.app.core.model.manage.setting.common.BaseSettingsEntity;
import com.base.app.core.model.manage.setting.common.SendMessageSettingsEntity;

public class HotelSettingsEntity extends BaseSettingsEntity{
    /**
     * Stays null until set; the contact and guest settings are separate objects.
     */
    private SendMessageSettingsEntity ContactConfirmMessageSettings;
    private SendMessageSettingsEntity GuestConfirmMessageSettings;

    public SendMessageSettingsEntity getContactConfirmMessageSettings() {
        return ContactConfirmMessageSettings;
    }

    public SendMessageSettingsEntity getGuestConfirmMessageSettings() {
        return GuestConfirmMessageSettings;
    }

    public void setContactConfirmMessageSettings(SendMessageSettingsEntity contactConfirmMessageSettings) {
        ContactConfirmMessageSettings = contactConfirmMessageSettings;
    }

    public void setGuestConfirmMessageSettings(SendMessageSettingsEntity guestConfirmMessageSettings) {
        GuestConfirmMessageSettings = guestConfirmMessageSettings;
    }
}
