/*
 * Holds the train refund settings: message settings for contacts and passengers plus the vetting
 * settings. Unlike the other settings classes here it does not extend BaseSettingsEntity, so it
 * carries only these three fields, each null until its setter is called.
 */
package com.base.app.core.model.manage.setting.train;

import com.base.app.core.model.manage.setting.common.SendMessageSettingsEntity;
import com.base.app.core.model.manage.setting.common.VettingSettingsEntity;

public class TrainRefundSettings {
    private SendMessageSettingsEntity ContactRefundMessageSettings;//发送退票短信设置
    private SendMessageSettingsEntity PassengerRefundMessageSettings;//退票短信设置
    /**
     * Kept here as a direct field because nothing is inherited; a refund with no vetting
     * configured leaves it null.
     */
    private VettingSettingsEntity VettingSettings;//审核流设置

    public SendMessageSettingsEntity getContactRefundMessageSettings() {
        return ContactRefundMessageSettings;
    }

    public SendMessageSettingsEntity getPassengerRefundMessageSettings() {
        return PassengerRefundMessageSettings;
    }

    public VettingSettingsEntity getVettingSettings() {
        return VettingSettings;
    }

    public void setContactRefundMessageSettings(SendMessageSettingsEntity contactRefundMessageSettings) {
        ContactRefundMessageSettings = contactRefundMessageSettings;
    }

    public void setPassengerRefundMessageSettings(SendMessageSettingsEntity passengerRefundMessageSettings) {
        PassengerRefundMessageSettings = passengerRefundMessageSettings;
    }

    public void setVettingSettings(VettingSettingsEntity vettingSettings) {
        VettingSettings = vettingSettings;
    }
}
