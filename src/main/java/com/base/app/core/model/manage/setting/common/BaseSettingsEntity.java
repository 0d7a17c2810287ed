/*
 * Gathers five optional nested settings objects and exposes flat, null-safe accessors over them,
 * so callers need not check each object first. When the matching object is null, each boolean
 * wrapper over it returns false, each name wrapper returns an empty string and getPurposeType
 * returns 0. refreshData lets the parent class refresh its own part and then replaces all five
 * references with those of another instance. getOrderExtendFields hands back this same object,
 * typed as its parent.
 */
package com.base.app.core.model.manage.setting.common;

import com.base.app.core.model.manage.PermissionsManage;
import com.base.app.core.model.manage.setting.BaseExtendFieldResult;
import com.base.app.core.model.manage.setting.UploadAttachFileSettingsEntity;
import com.base.app.core.model.manage.setting.flight.SearchSettingsEntity;

public class BaseSettingsEntity extends BaseExtendFieldResult {

    private AuthCodeSettingsEntity AuthorizationCodeSettings;
    private PurposeSettingsEntity PurposeSettings;
    private CustomItemSettingsEntity CustomItemSettings;
    private SearchSettingsEntity SearchSettings;
    private UploadAttachFileSettingsEntity UploadAttachFileSettings;

    public boolean isDisplayPurpose() {
        if (PurposeSettings == null) return false;
        return PurposeSettings.isDisplayPurpose();
    }

    public boolean isRequiredPurpose() {
        if (PurposeSettings == null) return false;
        return PurposeSettings.isRequiredPurpose();
    }

    /**
     * Returns 0 both when PurposeSettings is missing and when it holds 0, so the two cases look
     * the same to callers.
     */
    public int getPurposeType() {
        if (PurposeSettings == null) return 0;
        return PurposeSettings.getPurposeType();
    }

    /**
     * Narrows the purpose type to 1, 2 or 0: for example a stored 2 stays 2, while 3 or -1 becomes
     * 0, as does a missing PurposeSettings.
     */
    public int getFieldPurposeType() {
        int purposeType = getPurposeType();
        if (purposeType == 1) {
            return 1;
        }
        if (purposeType == 2) {
            return 2;
        }
        return 0;
    }

    public boolean isDisplayAuthorizationCode() {
        return AuthorizationCodeSettings != null && AuthorizationCodeSettings.isDisplayAuthorizationCode();
    }

    public boolean isRequiredAuthorizationCode() {
        return AuthorizationCodeSettings != null && AuthorizationCodeSettings.isRequiredAuthorizationCode();
    }

    public boolean isDisplayCustomItem() {
        return CustomItemSettings != null && CustomItemSettings.isDisplayCustomItem();
    }

    public boolean isRequiredCustomItem() {
        return CustomItemSettings != null && CustomItemSettings.isRequiredCustomItem();
    }

    /**
     * Reads the PermissionsManage singleton rather than any field here, so refreshData has no
     * effect on its answer.
     */
    public boolean isAllowAddCustomItem() {
        return PermissionsManage.getInstance().isAllowAddCustomItem();
    }

    /**
     * True only when a search settings object exists and its search order equals 1; any other
     * order, or no search settings at all, gives false.
     */
    public boolean isBeforeTraveler() {
        return SearchSettings != null && SearchSettings.getSearchOrder() == 1;
    }

    public boolean isDisplayFlightChildAndInfantPrice() {
        return SearchSettings != null && SearchSettings.isDisplayFlightChildAndInfantPrice();
    }

    public boolean isDisplayUploadAttachFile() {
        return UploadAttachFileSettings != null
                && UploadAttachFileSettings.isDisplayUploadAttachFile();
    }

    public boolean isRequiredUploadAttachFile() {
        return UploadAttachFileSettings != null
                && UploadAttachFileSettings.isRequiredUploadAttachFile();
    }

    public AuthCodeSettingsEntity getAuthorizationCodeSettings() {
        return AuthorizationCodeSettings;
    }

    public void setAuthorizationCodeSettings(AuthCodeSettingsEntity authorizationCodeSettings) {
        AuthorizationCodeSettings = authorizationCodeSettings;
    }

    public CustomItemSettingsEntity getCustomItemSettings() {
        return CustomItemSettings;
    }

    public void setCustomItemSettings(CustomItemSettingsEntity customItemSettings) {
        CustomItemSettings = customItemSettings;
    }

    public PurposeSettingsEntity getPurposeSettings() {
        return PurposeSettings;
    }

    public void setPurposeSettings(PurposeSettingsEntity purposeSettings) {
        PurposeSettings = purposeSettings;
    }

    public SearchSettingsEntity getSearchSettings() {
        return SearchSettings;
    }

    public void setSearchSettings(SearchSettingsEntity searchSettings) {
        SearchSettings = searchSettings;
    }

    public UploadAttachFileSettingsEntity getUploadAttachFileSettings() {
        return UploadAttachFileSettings;
    }

    public void setUploadAttachFileSettings(UploadAttachFileSettingsEntity uploadAttachFileSettings) {
        UploadAttachFileSettings = uploadAttachFileSettings;
    }

    /**
     * Returns the same attachment name as getUploadAttachFileName, or an empty string when no
     * attachment settings exist.
     */
    public String getUploadAttachFileTitle() {
        return UploadAttachFileSettings != null ? UploadAttachFileSettings.getName() : "";
    }

    public String getUploadAttachFileName() {
        return UploadAttachFileSettings != null ? UploadAttachFileSettings.getName() : "";
    }

    /**
     * Same value as getCustomItemName; empty when CustomItemSettings is null.
     */
    public String getCustomItemTitle() {
        return CustomItemSettings != null ? CustomItemSettings.getCustomItemName() : "";
    }

    public String getCustomItemName() {
        return CustomItemSettings != null ? CustomItemSettings.getCustomItemName() : "";
    }

    /**
     * super.refreshData runs first, even for a null response, so the parent deals with null on its
     * own; the early return then leaves all five fields here unchanged.
     */
    public void refreshData(BaseSettingsEntity response) {
        super.refreshData(response);
        if (response == null) return;
        // References are assigned, not copied, so afterwards both instances share the same nested
        // objects and a change made through one shows in the other. A null field in the response
        // clears the matching field here.
        this.AuthorizationCodeSettings = response.AuthorizationCodeSettings;
        this.PurposeSettings = response.getPurposeSettings();
        this.CustomItemSettings = response.getCustomItemSettings();
        this.SearchSettings = response.getSearchSettings();
        this.UploadAttachFileSettings = response.getUploadAttachFileSettings();
    }

    /**
     * Returns this instance itself, so extend-field changes made through the result alter this
     * settings object.
     */
    public BaseExtendFieldResult getOrderExtendFields() {
        return this;
    }
}
