/*
 * Holds the flight change settings: three flags that decide whether a change reason is shown,
 * required, or offered with an 'other' item, plus four message settings for contacts and
 * passengers at booking and at issue. getFieldChangeType folds the 'other' flag and a list of
 * field codes into a single code. setMessageSettings refreshes the four message settings from the
 * flight settings that a SettingEntity returns for a business type, and leaves the three flags
 * alone.
 */
package com.base.app.core.model.manage.setting.flight;

import com.base.app.core.model.manage.setting.SettingEntity;
import com.base.app.core.model.manage.setting.common.BaseSettingsEntity;
import com.base.app.core.model.manage.setting.common.SendMessageSettingsEntity;

import java.util.List;

public class FlightNormalSettings extends BaseSettingsEntity {

    private boolean IsDisplayChangeReason;//是否显示改签原因
    private boolean IsDisplayOtherItem;//是否显示其他原因
    private boolean IsRequiredChangeReason;//是否要求改签原因
    private SendMessageSettingsEntity ContactBookMessageSettings;//发送预定短信设置
    private SendMessageSettingsEntity ContactIssuedMessageSettings;//发送出票短信设置
    private SendMessageSettingsEntity PassengerBookMessageSettings;//预定短信设置
    private SendMessageSettingsEntity PassengerIssuedMessageSettings;//出票短信设置

    public SendMessageSettingsEntity getContactBookMessageSettings() {
        return ContactBookMessageSettings;
    }

    public SendMessageSettingsEntity getContactIssuedMessageSettings() {
        return ContactIssuedMessageSettings;
    }

    /**
     * Returns 2 whenever IsDisplayOtherItem is set, whatever fieldsCode holds. Otherwise it
     * returns 1 for a list with at least one entry and 0 for a null or empty list. For example,
     * with the flag false, a list of one code gives 1 and null gives 0.
     */
    public int getFieldChangeType(List<String> fieldsCode) {
        if (IsDisplayOtherItem) {
            return 2;
        } else if (fieldsCode != null && fieldsCode.size() > 0) {
            return 1;
        }

        return 0;
    }

    public SendMessageSettingsEntity getPassengerBookMessageSettings() {
        return PassengerBookMessageSettings;
    }

    public SendMessageSettingsEntity getPassengerIssuedMessageSettings() {
        return PassengerIssuedMessageSettings;
    }

    public boolean isDisplayChangeReason() {
        return IsDisplayChangeReason;
    }

    /**
     * Reads the same IsDisplayOtherItem field as isDisplayOtherItem, so the two getters always
     * agree and setDisplayOtherItem changes both.
     */
    public boolean isDisplayOtherChangeReason() {
        return IsDisplayOtherItem;
    }

    public boolean isDisplayOtherItem() {
        return IsDisplayOtherItem;
    }

    public boolean isRequiredChangeReason() {
        return IsRequiredChangeReason;
    }

    public void setContactBookMessageSettings(SendMessageSettingsEntity contactBookMessageSettings) {
        ContactBookMessageSettings = contactBookMessageSettings;
    }

    public void setContactIssuedMessageSettings(SendMessageSettingsEntity contactIssuedMessageSettings) {
        ContactIssuedMessageSettings = contactIssuedMessageSettings;
    }

    public void setDisplayChangeReason(boolean displayChangeReason) {
        IsDisplayChangeReason = displayChangeReason;
    }

    public void setDisplayOtherItem(boolean displayOtherItem) {
        IsDisplayOtherItem = displayOtherItem;
    }

    public void setPassengerBookMessageSettings(SendMessageSettingsEntity passengerBookMessageSettings) {
        PassengerBookMessageSettings = passengerBookMessageSettings;
    }

    public void setPassengerIssuedMessageSettings(SendMessageSettingsEntity passengerIssuedMessageSettings) {
        PassengerIssuedMessageSettings = passengerIssuedMessageSettings;
    }

    public void setRequiredChangeReason(boolean requiredChangeReason) {
        IsRequiredChangeReason = requiredChangeReason;
    }

    /**
     * Copies only the four message settings from the setting's flight settings of businessType, as
     * FlightRefundSettings.setMessageSettings does. Without them the message fields stay as they were.
     */
    public void setMessageSettings(int businessType, SettingEntity setting) {
        FlightNormalSettings settings = setting != null ? setting.getFlightSettings(businessType) : null;
        if (settings != null) {
            // These assignments share the source's SendMessageSettingsEntity objects rather than
            // copying them, so a later change made through either settings object shows in both.
            ContactBookMessageSettings = settings.getContactBookMessageSettings();
            ContactIssuedMessageSettings = settings.getContactIssuedMessageSettings();
            PassengerBookMessageSettings = settings.getPassengerBookMessageSettings();
            PassengerIssuedMessageSettings = settings.getPassengerIssuedMessageSettings();
        }
    }
}
