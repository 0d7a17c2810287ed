/*
 * Bundles an error message with the context of the running app: the user token, app version,
 * device and system details, language code and currency code. The constructor reads that context
 * from app-wide preferences and globals at the moment it runs, and the setters can replace any
 * value afterwards.
 */
package com.base.app.core.model.params.log;

import com.custom.util.AppGlobals;
import com.lib.app.core.tool.AppPreferences;
import com.lib.app.core.tool.LocaleUtil;

public class SlogInfoEntity {

    private String Token;
    private String SoftwareVersion;
    private String DeviceInformation;
    private String SystemVersion;
    private int LanguageType;
    private int CurrencyType;
    private String ErrMsg;

    /**
     * Each context field holds what its source returned at construction, so a later login or
     * currency change does not reach an entity that is already built.
     */
    public SlogInfoEntity(String errMsg) {
        AppPreferences preferences = AppPreferences.INSTANCE;
        Token = preferences.getUserToken();
        SoftwareVersion = AppGlobals.APP_VERSION_NAME;
        DeviceInformation = AppGlobals.deviceInformation;
        SystemVersion = AppGlobals.systemVersion;
        // The language is stored as LocaleUtil's int code, not as a locale string.
        LanguageType = LocaleUtil.getLanguageCode();
        CurrencyType = preferences.getCurrencyInt();
        // The message is kept exactly as passed, null included.
        ErrMsg = errMsg;
    }

    public int getCurrencyType() {
        return CurrencyType;
    }

    public String getDeviceInformation() {
        return DeviceInformation;
    }

    public String getErrMsg() {
        return ErrMsg;
    }

    public int getLanguageType() {
        return LanguageType;
    }

    public String getSoftwareVersion() {
        return SoftwareVersion;
    }

    public String getSystemVersion() {
        return SystemVersion;
    }

    public String getToken() {
        return Token;
    }

    public void setCurrencyType(int currencyType) {
        CurrencyType = currencyType;
    }

    public void setDeviceInformation(String deviceInformation) {
        DeviceInformation = deviceInformation;
    }

    public void setErrMsg(String errMsg) {
        ErrMsg = errMsg;
    }

    public void setLanguageType(int languageType) {
        LanguageType = languageType;
    }

    public void setSoftwareVersion(String softwareVersion) {
        SoftwareVersion = softwareVersion;
    }

    public void setSystemVersion(String systemVersion) {
        SystemVersion = systemVersion;
    }

    public void setToken(String token) {
        Token = token;
    }
}
