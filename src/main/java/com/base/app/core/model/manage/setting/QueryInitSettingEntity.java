/*
 * Derives, from a SettingEntity, the per-booking settings a query screen needs: the configure
 * info, domestic and international notice info, and flags for choosing travelers in advance and
 * showing child and infant fares. initSetting is the single place that fills these from settings;
 * its type argument gates the configure info and every flag, and its bookType argument picks which
 * business section is read. Callers then read results through getNoticeInfo(boolean) and
 * isBeforeTraveler(boolean), which pick the domestic or international field.
 */
package com.base.app.core.model.manage.setting;

import com.base.app.core.model.entity.user.ConfigureNoticeInfo;
import com.base.app.core.model.manage.setting.common.BaseSettingsEntity;
import com.base.app.core.model.manage.setting.flight.FlightNormalSettings;
import com.base.app.core.model.manage.setting.train.TrainNormalSettings;

public class QueryInitSettingEntity {
    private ConfigureEntity configureInfo;//普通预定时的配置相关信息
    private boolean isBeforeTraveler;//是否需要提前选出行人信息
    private boolean isBeforeIntlTraveler;//是否需要提前选出行人信息 国际
    private boolean isDisplayFlightChildAndInfantPrice;//是否显示婴儿和儿童机票价格

    private ConfigureNoticeInfo noticeInfo;
    private ConfigureNoticeInfo noticeInfoIntl;

    public ConfigureEntity getConfigureInfo() {
        return configureInfo;
    }

    /**
     * Creates both notice objects on demand, so this overload never returns null even before
     * initSetting runs, unlike the no-argument getNoticeInfo.
     */
    public ConfigureNoticeInfo getNoticeInfo(boolean intl) {
        if (noticeInfo == null) noticeInfo = new ConfigureNoticeInfo();
        if (noticeInfoIntl == null) noticeInfoIntl = new ConfigureNoticeInfo();
        if (intl) {
            return noticeInfoIntl;
        }
        return noticeInfo;
    }

    /**
     * A null settingEntity leaves every field unchanged. Only type 0 builds configureInfo and can
     * yield true flags; any other type makes each flag assigned in the chosen branch false, while
     * fields that branch skips keep earlier values. A bookType matching no branch still resets
     * both notice objects.
     */
    public void initSetting(int type, SettingEntity settingEntity, int bookType) {
        if (settingEntity != null) {
            boolean annual = type == 0;
            if (annual) {
                configureInfo = new ConfigureEntity(settingEntity.getCommonSettings()
                        , settingEntity.getEmployeeSettings());
            }

            // Both notice objects are replaced on every call with non-null settings, so the hotel
            // and train branches start from empty ones and the 10006 branch leaves both empty.
            noticeInfo = new ConfigureNoticeInfo();
            noticeInfoIntl = new ConfigureNoticeInfo();

            BaseSettingsEntity baseSettings;
            if (bookType == 1
                    || bookType == 6) {//机票
                // The literals 1 and 6 are passed to getFlightSettings, which compares them with
                // BusinessOptions constants and returns null for a code it does not match, which
                // turns the flags below false.
                FlightNormalSettings flightSettings = settingEntity.getFlightSettings(1);
                noticeInfo.setSendMessageSettingsFlightForDomestic(flightSettings, true);
                isBeforeTraveler = annual && flightSettings != null && flightSettings.isBeforeTraveler();
                isDisplayFlightChildAndInfantPrice = annual && flightSettings != null && flightSettings.isDisplayFlightChildAndInfantPrice();
                FlightNormalSettings flightSettingsIntl = settingEntity.getFlightSettings(6);
                noticeInfoIntl.setSendMessageSettingsFlightForIntl(flightSettingsIntl, true);
                isBeforeIntlTraveler = annual && flightSettingsIntl != null && flightSettingsIntl.isBeforeTraveler();
            } else if (bookType == 10006) {//国际机票
                baseSettings = settingEntity.getFlightSettings(10006);
                isBeforeIntlTraveler = annual && baseSettings != null && baseSettings.isBeforeTraveler();
            } else if (bookType == 2
                    || bookType == 11) {//酒店
                HotelSettingsEntity hotleSettings = settingEntity.getHotleSettings(2);
                noticeInfo.setSendMessageSettingsHotel(hotleSettings, true);
                // Example: with type 0, when getHotleSettings(2) returns settings whose
                // isBeforeTraveler is true and getHotleSettings(11) returns null, isBeforeTraveler
                // becomes true and isBeforeIntlTraveler false.
                isBeforeTraveler = annual && hotleSettings != null && hotleSettings.isBeforeTraveler();
                HotelSettingsEntity hotleSettingsIntl = settingEntity.getHotleSettings(11);
                noticeInfoIntl.setSendMessageSettingsHotel(hotleSettingsIntl, true);
                isBeforeIntlTraveler = annual && hotleSettingsIntl != null && hotleSettingsIntl.isBeforeTraveler();
            } else if (bookType == 10) {//火车
                // Train has no international counterpart here, so isBeforeIntlTraveler keeps its
                // earlier value and noticeInfoIntl stays as freshly emptied above.
                TrainNormalSettings trainSettings = settingEntity.getTrainNormalSettings();
                noticeInfo.setSendMessageSettingsTrain(trainSettings, true);
                isBeforeTraveler = annual && trainSettings != null && trainSettings.isBeforeTraveler();
            }

        }
    }

    public boolean isBeforeTraveler(boolean intl) {
        if (intl) {
            return isBeforeIntlTraveler;
        }
        return isBeforeTraveler;
    }

    public boolean isDisplayFlightChildAndInfantPrice() {
        return isDisplayFlightChildAndInfantPrice;
    }

    public void setBeforeTraveler(boolean beforeTraveler) {
        isBeforeTraveler = beforeTraveler;
    }

    public void setConfigureInfo(ConfigureEntity configureInfo) {
        this.configureInfo = configureInfo;
    }

    public void setDisplayFlightChildAndInfantPrice(boolean displayFlightChildAndInfantPrice) {
        isDisplayFlightChildAndInfantPrice = displayFlightChildAndInfantPrice;
    }

    /**
     * Replaces only the domestic notice object; the international one is set only through
     * initSetting or getNoticeInfo(true).
     */
    public void setNoticeInfo(ConfigureNoticeInfo noticeInfo) {
        this.noticeInfo = noticeInfo;
    }

    public ConfigureNoticeInfo getNoticeInfo() {
        return noticeInfo;
    }
}
