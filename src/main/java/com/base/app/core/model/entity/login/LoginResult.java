/*
 * Response model for a login request: user type, key, message, status flags, password status, push
 * settings, response text and the accounts the user may enter. Besides plain accessors it derives
 * two values from LoginUserType: a two-way login type and a switch flag.
 */
package com.base.app.core.model.entity.login;

import java.util.List;

public class LoginResult {
    private int LoginUserType;
    private String Key;
    private String Message;

    /**
     * 是否已登录
     */
    private boolean Islogin;

    /**
     * 是否绑定
     */
    private boolean IsBinding;

    /**
     * 是否需要验证码
     */
    private boolean NeedVerifyCode;

    /**
     * 密码状态
     */
    private int PasswordStatus;
    private String ThirdPartCode;

    private String ShowTips;
    private String UserName;

    private JPushInfoEntity JPushInfo;
    private String ResponseData;

    /**
     * 员工、企业、商旅列表
     */
    private List<LoginTypeInfoEntity> UserInfos;

    /**
     * Null unless set. Unlike JPushInfoEntity's own fields, no empty default is made here.
     */
    public JPushInfoEntity getJPushInfo() {
        return JPushInfo;
    }

    public String getKey() {
        return Key;
    }

    /**
     * Collapses the user type to two values: 0 maps to 1, and any other value, including a
     * negative one, maps to 2. For example, 3 gives 2. LoginTypeInfoEntity.getLoginType applies
     * the same rule to UserType.
     */
    public int getLoginType() {
        return LoginUserType == 0 ? 1 : 2;
    }

    public int getLoginUserType() {
        return LoginUserType;
    }

    public String getMessage() {
        return Message;
    }

    public int getPasswordStatus() {
        return PasswordStatus;
    }

    public String getResponseData() {
        return ResponseData;
    }

    public String getShowTips() {
        return ShowTips;
    }

    public String getThirdPartCode() {
        return ThirdPartCode;
    }

    /**
     * Returned as held, so it is null when the response had no list. The LoginInfoEntity
     * constructor shares this same reference.
     */
    public List<LoginTypeInfoEntity> getUserInfos() {
        return UserInfos;
    }

    public String getUserName() {
        return UserName;
    }

    /**
     * The accessor names drop the Is prefix here but keep it in isIslogin, and the setters follow
     * the same pattern.
     */
    public boolean isBinding() {
        return IsBinding;
    }

    public boolean isIslogin() {
        return Islogin;
    }

    public boolean isNeedVerifyCode() {
        return NeedVerifyCode;
    }

    /**
     * True only for types 2 and 3. Type 1 gives login type 2 in getLoginType but false here, and
     * type 0 gives false.
     */
    public boolean isSwitch() {
        return LoginUserType == 2 || LoginUserType == 3;
    }

    public void setBinding(boolean binding) {
        IsBinding = binding;
    }

    public void setIslogin(boolean islogin) {
        Islogin = islogin;
    }

    public void setJPushInfo(JPushInfoEntity JPushInfo) {
        this.JPushInfo = JPushInfo;
    }

    public void setKey(String key) {
        Key = key;
    }

    public void setLoginUserType(int loginUserType) {
        LoginUserType = loginUserType;
    }

    public void setMessage(String message) {
        Message = message;
    }

    public void setNeedVerifyCode(boolean needVerifyCode) {
        NeedVerifyCode = needVerifyCode;
    }

    public void setPasswordStatus(int passwordStatus) {
        PasswordStatus = passwordStatus;
    }

    public void setResponseData(String responseData) {
        ResponseData = responseData;
    }

    public void setShowTips(String showTips) {
        ShowTips = showTips;
    }

    public void setThirdPartCode(String thirdPartCode) {
        ThirdPartCode = thirdPartCode;
    }

    public void setUserInfos(List<LoginTypeInfoEntity> userInfos) {
        UserInfos = userInfos;
    }

    public void setUserName(String userName) {
        UserName = userName;
    }
}
