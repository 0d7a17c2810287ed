/*
 * Bundles two results into one object: the meal charge information and the authorization code
 * settings. The constructor takes the two wrapped responses and keeps only their result data. Both
 * parts can also be replaced afterwards through setters.
 */
package com.base.app.core.model.entity.meals;

import com.base.app.core.model.manage.setting.AuthCodeSettingsResult;
import com.base.hs.net.base.BaseResp;

import java.io.Serializable;

public class AuthSettingAndMealsChargeInfoResult implements Serializable {
    private MealsChargeInfoEntity chargeInfo;
    private AuthCodeSettingsResult authCodeSettings;

    /**
     * The arguments come in the order auth settings first, charge second. Each response object
     * must be non-null, because getResultData is called on it directly. A null result inside a
     * response is simply stored as null.
     */
    public AuthSettingAndMealsChargeInfoResult(BaseResp<AuthCodeSettingsResult> authCodeSettingsResultBaseResp, BaseResp<MealsChargeInfoEntity> getChargeResultData) {
        this.chargeInfo = getChargeResultData.getResultData();
        this.authCodeSettings = authCodeSettingsResultBaseResp.getResultData();
    }

    public MealsChargeInfoEntity getChargeInfo() {
        return chargeInfo;
    }

    public void setChargeInfo(MealsChargeInfoEntity chargeInfo) {
        this.chargeInfo = chargeInfo;
    }

    public AuthCodeSettingsResult getAuthCodeSettings() {
        return authCodeSettings;
    }

    public void setAuthCodeSettings(AuthCodeSettingsResult authCodeSettings) {
        this.authCodeSettings = authCodeSettings;
    }
}
