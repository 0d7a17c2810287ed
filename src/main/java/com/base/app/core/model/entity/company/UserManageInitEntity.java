/*
 * Bundles company, user and TC info with two vetting-count records and two names read from
 * settings. initSetting copies the custom item name and business unit name out of a
 * SettingEntity's common settings. The two count getters unwrap the nested VettingCountInfo
 * records so callers get a plain int, returning 0 when a record is absent.
 */
package com.base.app.core.model.entity.company;

import com.base.app.core.model.manage.setting.SettingEntity;
import com.base.hs.configlayer.data.UserInfoEntity;

public class UserManageInitEntity {

    private CompanyInfoEntity CompanyInfo;
    private UserInfoEntity UserInfo;
    private TcInfoEntity TcInfo;
    private VettingCountInfo MeProcessVettingCountInfo;
    private VettingCountInfo MeStartVettingCountInfo;
    private String customItemName;
    private String businessUnitName;

    /**
     * The two names have no setters, so this is the only way to fill them; until it runs both
     * getters return null. If the settings or their common settings are null, the fields keep
     * whatever they already held.
     */
    public void initSetting(SettingEntity settings) {
        if (settings != null && settings.getCommonSettings() != null) {
            customItemName = settings.getCommonSettings().getCustomItemName();
            businessUnitName = settings.getCommonSettings().getBusinessUnitName();
        }
    }

    /**
     * For example, a null record gives 0 and a record holding 3 gives 3; getMeStartVettingCount
     * below follows the same rule for the started-by-me record.
     */
    public int getMeProcessVettingCount() {
        return MeProcessVettingCountInfo != null ? MeProcessVettingCountInfo.getUnHandleVettingCount() : 0;
    }

    public int getMeStartVettingCount() {
        return MeStartVettingCountInfo != null ? MeStartVettingCountInfo.getUnHandleVettingCount() : 0;
    }

    public String getCustomItemName() {
        return customItemName;
    }

    public String getBusinessUnitName() {
        return businessUnitName;
    }

    public CompanyInfoEntity getCompanyInfo() {
        return CompanyInfo;
    }

    public void setCompanyInfo(CompanyInfoEntity companyInfo) {
        CompanyInfo = companyInfo;
    }

    public UserInfoEntity getUserInfo() {
        return UserInfo;
    }

    public void setUserInfo(UserInfoEntity userInfo) {
        UserInfo = userInfo;
    }

    public TcInfoEntity getTcInfo() {
        return TcInfo;
    }

    public void setTcInfo(TcInfoEntity tcInfo) {
        TcInfo = tcInfo;
    }

    public VettingCountInfo getMeProcessVettingCountInfo() {
        return MeProcessVettingCountInfo;
    }

    public void setMeProcessVettingCountInfo(VettingCountInfo meProcessVettingCountInfo) {
        MeProcessVettingCountInfo = meProcessVettingCountInfo;
    }

    public VettingCountInfo getMeStartVettingCountInfo() {
        return MeStartVettingCountInfo;
    }

    public void setMeStartVettingCountInfo(VettingCountInfo meStartVettingCountInfo) {
        MeStartVettingCountInfo = meStartVettingCountInfo;
    }

    /**
     * Holds a single unhandled count, which stays 0 until the setter is called.
     */
    public static class VettingCountInfo {
        private int UnHandleVettingCount;

        public int getUnHandleVettingCount() {
            return UnHandleVettingCount;
        }

        public void setUnHandleVettingCount(int unHandleVettingCount) {
            UnHandleVettingCount = unHandleVettingCount;
        }
    }
}
