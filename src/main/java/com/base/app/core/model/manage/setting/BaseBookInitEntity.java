/*
 * Holds booking setup data: common and employee settings, a default contact, approvers, allowed
 * pay type codes, the application form type and vetting flags. setBaseBookSettings fills the
 * settings and apply-code title from a SettingEntity, falling back to new empty settings objects
 * and an empty title when it is null; the other fields come through setters. The derived methods
 * build on these fields: pay type codes become labelled PayTypeEntity items, and the vetting
 * checks rest on EnableVetting together with VettingType 3.
 */
package com.base.app.core.model.manage.setting;

import com.base.app.core.R;
import com.base.app.core.model.entity.other.PayTypeEntity;
import com.base.app.core.model.entity.user.ApproversEntity;
import com.base.app.core.model.entity.user.ConfigureNoticeInfo;
import com.base.app.core.model.entity.user.ContactEntity;
import com.custom.util.ResUtils;

import java.util.ArrayList;
import java.util.List;

public class BaseBookInitEntity {

    //基础设置数据
    private CommonSettingsEntity CommonSettings;//常规设置
    private EmployeeSettingsEntity EmployeeSettings;//员工设置
    private ContactEntity DefaultContact;//默认联系人

    //初始化数据
    private List<ApproversEntity> Approvers;
    private List<Integer> PayTypes;
    private int ApplicationFormType;
    private boolean EnableVetting;
    private int VettingType;
    private String applyCodeTitle;

    public void setBaseBookSettings(SettingEntity entity) {
        this.applyCodeTitle =entity != null? entity.getApplyCodeTitle():"";
        this.CommonSettings = entity != null ? entity.getCommonSettings() : new CommonSettingsEntity();
        this.EmployeeSettings = entity != null ? entity.getEmployeeSettings() : new EmployeeSettingsEntity();
    }

    //设置默认的接收短信邮件人员
    protected void setSendMessageSettingContact(ConfigureNoticeInfo notice) {
        // Does nothing while no default contact is set, so it only takes effect after
        // setDefaultContact.
        if (null != DefaultContact) DefaultContact.setNotice(notice);
    }

    /**
     * Travel type 0 takes the first configured code, or 0 if there is none, and any other travel
     * type always gets 2. For example, PayTypes [3, 1] gives 3 for travel type 0 and 2 for travel
     * type 1.
     */
    public Integer getDefaultPayType(int travelType) {
        return travelType == 0 ? (PayTypes != null && PayTypes.size() > 0 ? PayTypes.get(0) : 0) : 2;
    }


    /**
     * Keeps list order and duplicates. Codes 1 to 4 get their localized labels and any other code
     * is skipped, so [2, 5, 1] gives personal payment, then company payment.
     */
    public List<PayTypeEntity> getPaymentInfos() {
        List<PayTypeEntity> payTypeEntities = new ArrayList<>();
        if (PayTypes != null && PayTypes.size() > 0) {
            for (int payType : PayTypes) {
                if (payType == 1) payTypeEntities.add(new PayTypeEntity(1, ResUtils.getStr(R.string.CompanyPayment)));
                if (payType == 3) payTypeEntities.add(new PayTypeEntity(3, ResUtils.getStr(R.string.CompanyPaymentPrepay)));
                if (payType == 2) payTypeEntities.add(new PayTypeEntity(2, ResUtils.getStr(R.string.PersonalPayment)));
                if (payType == 4) payTypeEntities.add(new PayTypeEntity(4, ResUtils.getStr(R.string.MixedPayment)));
            }
        }
        return payTypeEntities;
    }

    public boolean isEnableVetting() {
        return EnableVetting;
    }

    public int getVettingType() {
        return VettingType;
    }

    //是否是指定人加签
    public boolean isDesignatorVetting() {
        return EnableVetting && VettingType == 3;
    }

    //预定是否需要加签
    public boolean isBookNeedDesignatorVetting() {
        // Application form type 1 never needs designated vetting at booking, whatever the vetting
        // settings are.
        return ApplicationFormType != 1 && isDesignatorVetting();
    }

    //是否需要加签
    public boolean canSelectVetting(List<ApproversEntity> approvers) {
        // Checks the approvers passed in, not the stored Approvers, and needs at least one.
        return isDesignatorVetting() && approvers != null && approvers.size() > 0;
    }

    public List<ApproversEntity> getApprovers() {
        if (null == Approvers) Approvers = new ArrayList<>();
        return Approvers;
    }

    protected boolean isSuccessInitCommonSetting() {
        // True whenever CommonSettings is non-null, including the empty fallback object that
        // setBaseBookSettings stores for a null entity.
        return getCommonSettings() != null;
    }

    public CommonSettingsEntity getCommonSettings() {
        return CommonSettings;
    }

    public EmployeeSettingsEntity getEmployeeSettings() {
        return EmployeeSettings;
    }

    public void setCommonSettings(CommonSettingsEntity commonSettings) {
        CommonSettings = commonSettings;
    }

    public void setEmployeeSettings(EmployeeSettingsEntity employeeSettings) {
        EmployeeSettings = employeeSettings;
    }

    public ContactEntity getDefaultContact() {
        return DefaultContact;
    }

    public void setDefaultContact(ContactEntity defaultContact) {
        DefaultContact = defaultContact;
    }

    public void setApprovers(List<ApproversEntity> approvers) {
        Approvers = approvers;
    }

    public List<Integer> getPayTypes() {
        // Never returns null, and the created list is stored, so items added through the returned
        // list are kept.
        if (PayTypes == null) PayTypes = new ArrayList<>();
        return PayTypes;
    }

    public void setPayTypes(List<Integer> payTypes) {
        PayTypes = payTypes;
    }

    public int getApplicationFormType() {
        return ApplicationFormType;
    }

    public void setApplicationFormType(int applicationFormType) {
        ApplicationFormType = applicationFormType;
    }


    public void setEnableVetting(boolean enableVetting) {
        EnableVetting = enableVetting;
    }

    public void setVettingType(int vettingType) {
        VettingType = vettingType;
    }

    public String getApplyCodeTitle() {
        return applyCodeTitle;
    }

    public void setApplyCodeTitle(String applyCodeTitle) {
        this.applyCodeTitle = applyCodeTitle;
    }
}
