/*
 * Prepares the display settings one order form needs. An initSetting overload builds DisplayConfig
 * from system settings or from booking-init data, and the delegating getters then read it,
 * returning empty text, false or an empty list while it is still null. Extend-field settings go
 * through the inherited setExtendField(type, value), one call per entry. Call initSetting before
 * setBudgetSetting or the reason setters, since those need DisplayConfig to exist.
 */
package com.base.app.core.model.manage.setting;

import com.base.app.core.model.entity.DisplayConfigEntity;
import com.base.app.core.model.manage.SettingManage;
import com.base.app.core.model.manage.setting.apply.ApplyNormalSettings;
import com.base.app.core.model.manage.setting.common.BaseSettingsEntity;
import com.base.app.core.model.params.BaseExtendFieldOrderParams;

import java.util.ArrayList;
import java.util.List;

public class BaseOrderSettingEntity extends BaseExtendFieldOrderParams {
    //申请单类型
    private int ApplicationFormType;
    //显示配置
    private DisplayConfigEntity DisplayConfig;
    //是否允许跳过申请单
    private boolean IsAllowJumpTripApplicationForm;
    //状态名称
    private String DisplayStatusName;
    //状态描述
    private String DisplayStatusDesc;

    /**
     * Always replaces DisplayConfig, even for a null setting. Budget flags are copied only when
     * serviceType is 0 and trip application form settings exist; for serviceType 1, say, they stay
     * as the DisplayConfig constructor left them.
     */
    public void initSetting(SettingEntity setting, int businessType, int serviceType) {
        DisplayConfig = new DisplayConfigEntity(serviceType, setting, businessType);
        //相关申请单设置
        if (serviceType == 0) {
            if (setting != null && setting.getTripApplicationFormSettings() != null)
                setBudgetSetting(setting.getTripApplicationFormSettings());
        }
    }

    /**
     * 设置相关申请单预算设置项
     */
    public void setBudgetSetting(ApplyNormalSettings normalSettings) {
        // A null argument leaves both flags alone. Otherwise each flag becomes true only if its
        // sub-settings object exists and asks for display, so a missing sub-settings object turns
        // an earlier true into false. DisplayConfig is dereferenced directly and must already
        // exist.
        if (normalSettings != null) {
            DisplayConfig.setDisplayTotalBudget(normalSettings.getTotalBudgetSettings() != null && normalSettings.getTotalBudgetSettings().isDisplayTotalBudget());
            DisplayConfig.setDisplayBusinessBudget(normalSettings.getBusinessBudgetSettings() != null && normalSettings.getBusinessBudgetSettings().isDisplayBusinessBudget());
        }
    }

    /**
     * 根据基础设置和预订初始化信息初始化设置
     */
    public void initSetting(BaseSettingsEntity setting, BaseBookInitEntity bookInit) {
        // Both arguments are dereferenced directly, so neither may be null. ApplicationFormType
        // and DisplayConfig come from bookInit; extend fields come from setting.
        ApplicationFormType = bookInit.getApplicationFormType();
        DisplayConfig = new DisplayConfigEntity(setting, bookInit);
        setExtendField(setting.getExtendFieldSettingsList());
    }

    /**
     * The same for a new-form booking init, which holds no common settings: they are SettingManage's.
     */
    public void initSetting(BaseSettingsEntity setting, BaseBookInitNewEntity bookInit) {
        ApplicationFormType = bookInit.getApplicationFormType();
        DisplayConfig = new DisplayConfigEntity(setting, SettingManage.getInstance().getCommonSettings());
        setExtendField(setting.getExtendFieldSettingsList());
    }

    /**
     * Each setting's value goes to the field its type (1 to 5) names, as setExtendField(type, value)
     * does. A null list changes nothing.
     */
    public void setExtendField(List<ExtendFieldSettingsEntity> extendFieldSettingsList) {
        if (extendFieldSettingsList != null) {
            for (ExtendFieldSettingsEntity setting : extendFieldSettingsList) {
                setExtendField(setting.getType(), setting.getValue());
            }
        }
    }

    public String getCustomItemTitle() {
        return DisplayConfig != null ? DisplayConfig.getCustomItemTitle() : "";
    }

    /**
     * These delegating reads work before initSetting: titles fall back to an empty string and
     * flags to false.
     */
    public boolean isDisplayCustomItem() {
        return DisplayConfig != null && DisplayConfig.isDisplayCustomItem();
    }

    public String getUploadAttachFileTitle() {
        return DisplayConfig != null ? DisplayConfig.getUploadAttachFileTitle() : "";
    }

    public boolean isDisplayChangeReason() {
        return DisplayConfig != null && DisplayConfig.isDisplayChangeReason();
    }

    /**
     * Before DisplayConfig exists the value is dropped rather than stored, so setting it first and
     * calling initSetting later loses it.
     */
    public void setDisplayChangeReason(boolean displayChangeReason) {
        if (DisplayConfig != null) DisplayConfig.setDisplayChangeReason(displayChangeReason);
    }

    public boolean isDisplayRefundReason() {
        return DisplayConfig != null && DisplayConfig.isDisplayRefundReason();
    }

    public void setDisplayRefundReason(boolean displayRefundReason) {
        if (DisplayConfig != null) DisplayConfig.setDisplayRefundReason(displayRefundReason);
    }

    public boolean isDisplayPurpose() {
        return DisplayConfig != null && DisplayConfig.isDisplayPurpose();
    }

    public boolean isDisplayAuthorizationCode() {
        return DisplayConfig != null && DisplayConfig.isDisplayAuthorizationCode();
    }

    /**
     * Reads the list held by DisplayConfig's order extend fields, not the one last passed to
     * setExtendField. When any level is missing, the fresh empty list it returns is not attached
     * to anything, so items added to it are lost.
     */
    public List<ExtendFieldSettingsEntity> getExtendFieldSettingsList() {
        //取订单动态字段配置，没有时返回空列表
        return DisplayConfig != null && DisplayConfig.getOrderExtendFields() != null && DisplayConfig.getOrderExtendFields().getExtendFieldSettingsList() != null ? DisplayConfig.getOrderExtendFields().getExtendFieldSettingsList() : new ArrayList<>();
    }

    /**
     * Filled by the booking-init overloads of initSetting; the SettingEntity overload leaves it as
     * it was.
     */
    public int getApplicationFormType() {
        return ApplicationFormType;
    }

    public void setApplicationFormType(int applicationFormType) {
        ApplicationFormType = applicationFormType;
    }

    public DisplayConfigEntity getDisplayConfig() {
        return DisplayConfig;
    }

    /**
     * No initSetting overload touches this flag, so it is false until its setter runs; likewise
     * DisplayStatusName and DisplayStatusDesc stay null until theirs run.
     */
    public boolean isAllowJumpTripApplicationForm() {
        return IsAllowJumpTripApplicationForm;
    }

    public void setAllowJumpTripApplicationForm(boolean allowJumpTripApplicationForm) {
        IsAllowJumpTripApplicationForm = allowJumpTripApplicationForm;
    }

    /**
     * Replacing the config changes what every delegating getter above returns.
     */
    public void setDisplayConfig(DisplayConfigEntity displayConfig) {
        DisplayConfig = displayConfig;
    }

    public String getDisplayStatusName() {
        return DisplayStatusName;
    }

    public void setDisplayStatusName(String displayStatusName) {
        DisplayStatusName = displayStatusName;
    }

    public String getDisplayStatusDesc() {
        return DisplayStatusDesc;
    }

    public void setDisplayStatusDesc(String displayStatusDesc) {
        DisplayStatusDesc = displayStatusDesc;
    }
}
