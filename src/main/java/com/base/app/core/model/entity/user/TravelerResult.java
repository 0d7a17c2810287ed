/*
 * Wraps a traveler list response: common and employee settings, a total count, the supported
 * credential types and the frequent travelers. initSetting fills in the settings, using new
 * default objects when no SettingEntity is given. Both initFrequentTravelers overloads first make
 * sure the traveler list exists, then call initCredential on each entry with a name type.
 */
package com.base.app.core.model.entity.user;

import com.base.app.core.model.manage.setting.CommonSettingsEntity;
import com.base.app.core.model.manage.setting.EmployeeSettingsEntity;
import com.base.app.core.model.manage.setting.SettingEntity;

import java.util.ArrayList;
import java.util.List;

public class TravelerResult {
    //通用设置
    private CommonSettingsEntity commonSettings;
    //员工设置
    private EmployeeSettingsEntity employeeSettings;

    private int TotalCount;
    /**
     * 支持的证件类型集合
     */
    private List<CredentialEntity> SupportCredentialTypes;
    private List<TravelerEntity> FrequentTravelers;

    public void initSetting(SettingEntity settingEntity) {
        // With a null setting, both fields get fresh default objects; otherwise they take whatever
        // the setting holds.
        commonSettings = settingEntity != null ? settingEntity.getCommonSettings() : new CommonSettingsEntity();
        employeeSettings = settingEntity != null ? settingEntity.getEmployeeSettings() : new EmployeeSettingsEntity();
    }

    public CommonSettingsEntity getCommonSettings() {
        return commonSettings;
    }

    public EmployeeSettingsEntity getEmployeeSettings() {
        return employeeSettings;
    }

    public void initFrequentTravelers() {
        if (FrequentTravelers == null) {
            FrequentTravelers = new ArrayList<>();
        }
        for (TravelerEntity traveler : FrequentTravelers) {
            traveler.initCredential(0);
        }
    }

    public void initFrequentTravelers(TravelerLimitEntity limitEntity) {
        if (FrequentTravelers == null) {
            FrequentTravelers = new ArrayList<>();
        }
        // Falls back to 0 when no limit entity is given, the same value the no-argument overload
        // always passes.
        int nameType = (limitEntity != null) ? limitEntity.getLimitNameType() : 0;
        for (TravelerEntity traveler : FrequentTravelers) {
            traveler.initCredential(nameType);
        }
    }

    public int getTotalCount() {
        return TotalCount;
    }

    public void setTotalCount(int totalCount) {
        TotalCount = totalCount;
    }

    public void setFrequentTravelers(List<TravelerEntity> frequentTravelers) {
        FrequentTravelers = frequentTravelers;
    }

    public List<CredentialEntity> getSupportCredentialTypes() {
        // Creates the list on first access, so this getter never returns null and items added to
        // the returned list are kept.
        if (SupportCredentialTypes == null) {
            SupportCredentialTypes = new ArrayList<>();
        }
        return SupportCredentialTypes;
    }

    public void setSupportCredentialTypes(List<CredentialEntity> supportCredentialTypes) {
        SupportCredentialTypes = supportCredentialTypes;
    }

    public List<TravelerEntity> getFrequentTravelers() {
        if (FrequentTravelers == null) {
            FrequentTravelers = new ArrayList<>();
        }
        return FrequentTravelers;
    }

    // 取前5位常用旅客
    public List<TravelerEntity> getQuickTravelers() {
        // Builds a new list of at most the first five travelers: eight travelers give indices 0 to
        // 4, though the loop still walks the whole list. A null list yields an empty result and,
        // unlike in getFrequentTravelers, is not replaced with a new list.
        List<TravelerEntity> quick = new ArrayList<>();
        if (FrequentTravelers != null) {
            for (int index = 0; index < FrequentTravelers.size(); index++) {
                if (index < 5) {
                    quick.add(FrequentTravelers.get(index));
                }
            }
        }
        return quick;
    }
}
