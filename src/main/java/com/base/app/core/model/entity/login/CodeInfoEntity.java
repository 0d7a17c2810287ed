/*
 * Mutable holder for the inputs of one verification-code step: a numeric code type, login name,
 * password, identity, tip text, area code, key and the wait between requests. Only the type is
 * required at construction, and defaults fill the area code and interval.
 */
package com.base.app.core.model.entity.login;

public class CodeInfoEntity {
    /**
     * 验证码类型
     */
    private int codeType;

    private String Identity;
    private String LoginName;
    private String Password;
    private String Tip;

    /**
     * 手机区号
     */
    private String MobileCode;
    /**
     * 验证码key
     */
    private String key;
    /**
     * 请求时间间隔
     */
    private int IntervalSeconds;

    /**
     * All String fields other than MobileCode start null, so callers must set login name,
     * password, identity, tip and key themselves.
     */
    public CodeInfoEntity(int codeType) {
        this.codeType = codeType;
        // Default area code, used until setMobileCode replaces it.
        MobileCode = "+86";
        // 60 seconds by default. setIntervalSeconds stores any value as given, including zero or
        // negative ones.
        IntervalSeconds = 60;
    }

    public int getCodeType() {
        return codeType;
    }

    public String getIdentity() {
        return Identity;
    }

    public int getIntervalSeconds() {
        return IntervalSeconds;
    }

    public String getKey() {
        return key;
    }

    public String getLoginName() {
        return LoginName;
    }

    public String getMobileCode() {
        return MobileCode;
    }

    public String getPassword() {
        return Password;
    }

    public String getTip() {
        return Tip;
    }

    public void setCodeType(int codeType) {
        this.codeType = codeType;
    }

    public void setIdentity(String identity) {
        Identity = identity;
    }

    public void setIntervalSeconds(int intervalSeconds) {
        IntervalSeconds = intervalSeconds;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setLoginName(String loginName) {
        LoginName = loginName;
    }

    public void setMobileCode(String mobileCode) {
        MobileCode = mobileCode;
    }

    public void setPassword(String password) {
        Password = password;
    }

    public void setTip(String tip) {
        Tip = tip;
    }
}
