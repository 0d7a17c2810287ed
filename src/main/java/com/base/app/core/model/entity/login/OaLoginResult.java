/*
 * Result model holding an authorization code, push settings, a numeric language, a login type and
 * a token. Every field is plain, null or 0 until set, with no derived values.
 */
package com.base.app.core.model.entity.login;

public class OaLoginResult {
    private String AuthorizationCode;
    /**
     * No fallback here, unlike JPushInfoEntity's own defaults: this stays null when the response
     * has no push info.
     */
    private JPushInfoEntity JPushInfo;
    /**
     * Kept as a raw number and not mapped to a language in this class.
     */
    private int Language;
    private int LoginType;
    private String Token;

    public String getAuthorizationCode() {
        return AuthorizationCode;
    }

    public JPushInfoEntity getJPushInfo() {
        return JPushInfo;
    }

    public int getLanguage() {
        return Language;
    }

    public int getLoginType() {
        return LoginType;
    }

    public String getToken() {
        return Token;
    }

    public void setAuthorizationCode(String authorizationCode) {
        AuthorizationCode = authorizationCode;
    }

    public void setJPushInfo(JPushInfoEntity JPushInfo) {
        this.JPushInfo = JPushInfo;
    }

    public void setLanguage(int language) {
        Language = language;
    }

    public void setLoginType(int loginType) {
        LoginType = loginType;
    }

    public void setToken(String token) {
        Token = token;
    }
}
