/*
 * Holds the starting data for a trip-application booking form: frequent travelers and the
 * application's normal settings, plus the base booking settings kept by the parent class.
 * initSetting fills both kinds of settings from one SettingEntity. getSetting never returns null,
 * so callers can read settings even if initSetting never ran. initFrequentTravelers replaces a
 * null traveler list with an empty one, then prepares each traveler's credential.
 */
package com.base.app.core.model.entity.apply;

import com.base.app.core.model.entity.traveler.TravelerEntity;
import com.base.app.core.model.manage.setting.BaseBookInitEntity;
import com.base.app.core.model.manage.setting.SettingEntity;
import com.base.app.core.model.manage.setting.apply.ApplyNormalSettings;

import java.util.ArrayList;
import java.util.List;

public class ApplyBookInit extends BaseBookInitEntity {
    /**
     * 常用出行人
     */
    private List<TravelerEntity> FrequentTravelers;
    /**
     * 常规设置
     */
    private ApplyNormalSettings NormalSettings;

    public void initSetting(SettingEntity settingEntity) {
        super.setBaseBookSettings(settingEntity);
        this.NormalSettings = settingEntity.getTripApplicationFormSettings();
    }

    public ApplyNormalSettings getSetting() {
        // Falls back to a fresh default ApplyNormalSettings without storing it, so
        // getNormalSettings can still return null.
        return NormalSettings == null ? new ApplyNormalSettings() : NormalSettings;
    }

    public List<TravelerEntity> getFrequentTravelers() {
        return FrequentTravelers;
    }

    public void setFrequentTravelers(List<TravelerEntity> frequentTravelers) {
        FrequentTravelers = frequentTravelers;
    }

    public ApplyNormalSettings getNormalSettings() {
        return NormalSettings;
    }

    public void setNormalSettings(ApplyNormalSettings normalSettings) {
        NormalSettings = normalSettings;
    }

    public void initFrequentTravelers() {
        if (this.FrequentTravelers == null) this.FrequentTravelers = new ArrayList<>();
        for (TravelerEntity item : this.FrequentTravelers)
            item.initCredential(0);
    }
}
