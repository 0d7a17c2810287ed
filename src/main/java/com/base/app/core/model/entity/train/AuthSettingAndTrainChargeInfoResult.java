/*
 * Combines two response payloads, auth-code settings and train charge info, into one object so
 * both can be handed on together.
 */
package com.base.app.core.model.entity.train;

import com.base.app.core.model.manage.setting.AuthCodeSettingsResult;
import com.base.hs.net.base.BaseResp;

import java.io.Serializable;

public class AuthSettingAndTrainChargeInfoResult implements Serializable {
    private TrainChargeInfoResult chargeInfo;
    private AuthCodeSettingsResult authCodeSettings;

    /**
     * Both responses must be non-null, since getResultData is called on each, but a null result
     * inside them is stored as is. The argument order is auth first, fee second.
     */
    public AuthSettingAndTrainChargeInfoResult(BaseResp<AuthCodeSettingsResult> auth,
                                               BaseResp<TrainChargeInfoResult> fee) {
        chargeInfo = fee.getResultData();
        authCodeSettings = auth.getResultData();
    }

    public TrainChargeInfoResult getChargeInfo() {
        return chargeInfo;
    }

    public void setChargeInfo(TrainChargeInfoResult trainChargeInfo) {
        this.chargeInfo = trainChargeInfo;
    }

    public AuthCodeSettingsResult getAuthCodeSettings() {
        return authCodeSettings;
    }

    public void setAuthCodeSettings(AuthCodeSettingsResult authCodeSettings) {
        this.authCodeSettings = authCodeSettings;
    }
}
