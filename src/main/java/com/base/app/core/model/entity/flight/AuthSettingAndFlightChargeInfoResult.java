/*
 * Combines two service responses, auth-code settings and flight service charge info, into one
 * result object.
 */
package com.base.app.core.model.entity.flight;

import com.base.app.core.model.manage.setting.AuthCodeSettingsResult;
import com.base.hs.net.base.BaseResp;

import java.io.Serializable;

public class AuthSettingAndFlightChargeInfoResult implements Serializable {
    private AuthCodeSettingsResult authCodeSettings;//授权码配置
    private FlightChargeInfoResult chargeInfo;//机票服务费

    /**
     * Keeps only each response's result data; anything else on the responses is dropped. Both
     * arguments must be non-null. Charge info is read first, so a null charge response fails
     * before the auth response is touched.
     */
    public AuthSettingAndFlightChargeInfoResult(BaseResp<AuthCodeSettingsResult> authCodeSettingsResultBaseResp, BaseResp<FlightChargeInfoResult> chargeInfoResultBaseResp) {
        chargeInfo =  chargeInfoResultBaseResp.getResultData();
        authCodeSettings = authCodeSettingsResultBaseResp.getResultData();
    }

    public FlightChargeInfoResult getChargeInfo() {
        return chargeInfo;
    }

    public void setChargeInfo(FlightChargeInfoResult chargeInfo) {
        this.chargeInfo = chargeInfo;
    }

    public AuthCodeSettingsResult getAuthCodeSettings() {
        return authCodeSettings;
    }

    public void setAuthCodeSettings(AuthCodeSettingsResult authCodeSettings) {
        this.authCodeSettings = authCodeSettings;
    }
}
