/*
 * Holds the authorization-code field settings: a name and three flags for checking, displaying and
 * requiring the code. BaseSettingsEntity reads the display and required flags through null-safe
 * wrappers; the name and the check flag have no wrapper there and are read from this object
 * directly.
 */
package com.base.app.core.model.manage.setting.common;

public class AuthCodeSettingsEntity  {

    /**
     * Stays null when never set; no default name is supplied.
     */
    private String AuthorizationCodeName;
    private boolean IsCheckAuthorizationCode;
    private boolean IsDisplayAuthorizationCode;
    private boolean IsRequiredAuthorizationCode;

    public String getAuthorizationCodeName() {
        return AuthorizationCodeName;
    }

    public void setAuthorizationCodeName(String authorizationCodeName) {
        AuthorizationCodeName = authorizationCodeName;
    }

    public boolean isCheckAuthorizationCode() {
        return IsCheckAuthorizationCode;
    }

    public void setCheckAuthorizationCode(boolean checkAuthorizationCode) {
        IsCheckAuthorizationCode = checkAuthorizationCode;
    }

    public boolean isDisplayAuthorizationCode() {
        return IsDisplayAuthorizationCode;
    }

    public void setDisplayAuthorizationCode(boolean displayAuthorizationCode) {
        IsDisplayAuthorizationCode = displayAuthorizationCode;
    }

    public boolean isRequiredAuthorizationCode() {
        return IsRequiredAuthorizationCode;
    }

    public void setRequiredAuthorizationCode(boolean requiredAuthorizationCode) {
        IsRequiredAuthorizationCode = requiredAuthorizationCode;
    }
}
