/*
 * Holds the flight refund settings: flags for showing a refund reason, requiring it and offering
 * an 'other' item, plus the refund message settings for contacts and passengers.
 * getFieldRefundType reduces the 'other' flag and a field code list to one code.
 * setMessageSettings refreshes the two message settings from the refund settings of a
 * SettingEntity.
 */
package com.base.app.core.model.manage.setting.flight;

import com.base.app.core.model.manage.setting.SettingEntity;
import com.base.app.core.model.manage.setting.common.BaseSettingsEntity;
import com.base.app.core.model.manage.setting.common.SendMessageSettingsEntity;

import java.util.List;

public class FlightRefundSettings extends BaseSettingsEntity {

    private boolean IsDisplayOtherItem;//是否显示其他原因
    private boolean IsDisplayRefundReason;//是否显示退票原因
    private boolean IsRequiredRefundReason;//是否要求退票原因
    private SendMessageSettingsEntity ContactRefundMessageSettings;//发送退票短信设置
    private SendMessageSettingsEntity PassengerRefundMessageSettings;//退票短信设置

    public SendMessageSettingsEntity getContactRefundMessageSettings() {
        return ContactRefundMessageSettings;
    }

    /**
     * Uses the same rule as the change settings' code: 2 when IsDisplayOtherItem is set, else 1
     * for a non-empty fieldsCode and 0 for null or empty. The list is only tested for size and its
     * entries are never read.
     */
    public int getFieldRefundType(List<String> fieldsCode) {
        if (IsDisplayOtherItem) {
            return 2;
        } else if (fieldsCode != null && fieldsCode.size() > 0) {
            return 1;
        }

        return 0;
    }

    public SendMessageSettingsEntity getPassengerRefundMessageSettings() {
        return PassengerRefundMessageSettings;
    }

    public boolean isDisplayOtherItem() {
        return IsDisplayOtherItem;
    }

    public boolean isDisplayRefundReason() {
        return IsDisplayRefundReason;
    }

    public boolean isRequiredRefundReason() {
        return IsRequiredRefundReason;
    }

    public void setContactRefundMessageSettings(SendMessageSettingsEntity contactRefundMessageSettings) {
        ContactRefundMessageSettings = contactRefundMessageSettings;
    }

    public void setDisplayOtherItem(boolean displayOtherItem) {
        IsDisplayOtherItem = displayOtherItem;
    }

    public void setDisplayRefundReason(boolean displayRefundReason) {
        IsDisplayRefundReason = displayRefundReason;
    }

    public void setMessageSettings(SettingEntity setting) {
        // A null setting, or one without refund settings, skips both assignments so the current
        // message settings are kept. Otherwise both fields become references to the source's
        // objects.
        FlightRefundSettings settings = setting != null ? setting.getFlightRefundSettings() : null;
        if (settings != null) {
            PassengerRefundMessageSettings = settings.getPassengerRefundMessageSettings();
            ContactRefundMessageSettings = settings.getContactRefundMessageSettings();
        }
    }

    public void setPassengerRefundMessageSettings(SendMessageSettingsEntity passengerRefundMessageSettings) {
        PassengerRefundMessageSettings = passengerRefundMessageSettings;
    }
    public void setRequiredRefundReason(boolean requiredRefundReason) {
        IsRequiredRefundReason = requiredRefundReason;
    }

}
