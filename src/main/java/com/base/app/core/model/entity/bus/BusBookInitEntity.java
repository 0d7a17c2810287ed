/*
 * Extends the shared booking-init data with bus normal settings and a bus price record.
 * initSetting must run before the settings are relied on. It picks settings by trip type, derives
 * the message-notice contact configuration from them, and leaves NormalSettings non-null
 * afterwards. The price helpers read BusPriceInfo and fall back to zero or an empty charge list
 * when it is absent.
 */
package com.base.app.core.model.entity.bus;

import com.base.app.core.R;
import com.base.app.core.model.entity.order.PriceDetailsEntity;
import com.base.app.core.model.entity.order.PriceGroupEntity;
import com.base.app.core.model.entity.user.ConfigureNoticeInfo;
import com.base.app.core.model.manage.setting.BaseBookInitEntity;
import com.base.app.core.model.manage.setting.SettingEntity;
import com.base.app.core.model.manage.setting.flight.BusNormalSettings;
import com.custom.util.ResUtils;

import java.util.ArrayList;
import java.util.List;

public class BusBookInitEntity extends BaseBookInitEntity {

    private BusNormalSettings NormalSettings;
    private BusToChargeEntity BusPriceInfo;

    /**
     * Never returns null: it falls back to a new default instance that is not stored. Changes made
     * to that instance are lost while NormalSettings stays null.
     */
    public BusNormalSettings getSetting() {
        return NormalSettings == null ? new BusNormalSettings() : NormalSettings;
    }

    /**
     * When tripType is 0 and setting is not null, this copies the bus settings and hands the
     * setting to the base class. When tripType is 1, it resets to defaults and clears the base
     * settings. Any other case, such as tripType 0 with a null setting, leaves both untouched.
     */
    public void initSetting(SettingEntity setting, int tripType) {
        if (setting != null && tripType == 0) {
            NormalSettings = setting.getBusNormalSettings();
            super.setBaseBookSettings(setting);
        } else if (tripType == 1) {
            NormalSettings = new BusNormalSettings();
            super.setBaseBookSettings(null);
        }
        // The notice info is built from getSetting, so it still gets settings when NormalSettings
        // is null at this point.
        ConfigureNoticeInfo configureNoticeInfo = new ConfigureNoticeInfo();
        configureNoticeInfo.setSendMessageSettingsBus(getSetting(), false);
        setSendMessageSettingContact(configureNoticeInfo);

        // This covers a setting whose getBusNormalSettings returned null, as well as the untouched
        // branches. Later direct reads of NormalSettings, and isSuccessInitSetting, then see a
        // value.
        if (NormalSettings == null) {
            NormalSettings = new BusNormalSettings();
        }
    }

    /**
     * Returns 0 when no price record is present.
     */
    public double getBaseService() {
        return BusPriceInfo != null ? BusPriceInfo.getServicePrice() : 0;
    }

    /**
     * Without BusPriceInfo the group has an empty charge list. Otherwise it lists the full fare
     * and then the service price, each with the given count, so count 3 gives two lines that both
     * carry 3.
     */
    public PriceGroupEntity getPriceGroups(int count) {
        PriceGroupEntity item = new PriceGroupEntity("");
        List<PriceDetailsEntity> itemCharges = new ArrayList<>();
        if (BusPriceInfo != null) {
            itemCharges.add(new PriceDetailsEntity(ResUtils.getStr(R.string.BusTicket), BusPriceInfo.getFullPrice(), count));
            itemCharges.add(new PriceDetailsEntity(ResUtils.getStr(R.string.ServiceFee), BusPriceInfo.getServicePrice(), count));
        }
        item.setChargeList(itemCharges);
        return item;
    }

    public boolean isSuccessInitSetting() {
        return NormalSettings != null && isSuccessInitCommonSetting();
    }

    public BusNormalSettings getNormalSettings() {
        return NormalSettings;
    }

    public void setNormalSettings(BusNormalSettings normalSettings) {
        this.NormalSettings = normalSettings;
    }

    public BusToChargeEntity getBusPriceInfo() {
        return BusPriceInfo;
    }

    public void setBusPriceInfo(BusToChargeEntity busPriceInfo) {
        BusPriceInfo = busPriceInfo;
    }
}
