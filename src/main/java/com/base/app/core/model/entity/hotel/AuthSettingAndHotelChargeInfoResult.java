/*
 * Combines the payloads of two responses, auth-code settings and hotel charge info, into one
 * serializable object so both can be passed on together.
 */
package com.base.app.core.model.entity.hotel;

import com.base.app.core.model.manage.setting.AuthCodeSettingsResult;
import com.base.hs.net.base.BaseResp;

import java.io.Serializable;

public class AuthSettingAndHotelChargeInfoResult implements Serializable {
    private HotelChargeInfoEntity chargeInfo;
    private AuthCodeSettingsResult authCodeSettings;

    /**
     * Keeps only each response's result data; both responses must be non-null or this throws
     * NullPointerException, while null result data is simply kept as null.
     */
    public AuthSettingAndHotelChargeInfoResult(BaseResp<AuthCodeSettingsResult> auth, BaseResp<HotelChargeInfoEntity> fee) {
        this.chargeInfo = fee.getResultData();
        this.authCodeSettings = auth.getResultData();
    }

    public HotelChargeInfoEntity getChargeInfo() {
        return chargeInfo;
    }

    public void setChargeInfo(HotelChargeInfoEntity chargeInfo) {
        this.chargeInfo = chargeInfo;
    }

    public AuthCodeSettingsResult getAuthCodeSettings() {
        return authCodeSettings;
    }

    public void setAuthCodeSettings(AuthCodeSettingsResult authCodeSettings) {
        this.authCodeSettings = authCodeSettings;
    }
}
