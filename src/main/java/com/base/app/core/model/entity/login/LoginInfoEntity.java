/*
 * Bundles the mobile number and code a user entered with the user type and account list copied
 * from a LoginResult. Everything else is plain getters and setters.
 */
package com.base.app.core.model.entity.login;

import java.util.List;

public class LoginInfoEntity {
    private String Code;
    /**
     * 登录用户类型
     */
    private int LoginUserType;

    private String Mobile;

    /**
     * 员工、企业、商旅列表
     */
    private List<LoginTypeInfoEntity> UserInfos;

    /**
     * With a null loginResult, LoginUserType stays 0 and UserInfos stays null.
     */
    public LoginInfoEntity(String mobile, String code, LoginResult loginResult) {
        Mobile = mobile;
        Code = code;
        if (loginResult != null) {
            LoginUserType = loginResult.getLoginUserType();
            // The list reference is shared with the LoginResult, so changes made through either
            // object are seen by both.
            UserInfos = loginResult.getUserInfos();
        }
    }

    public String getCode() {
        return Code;
    }

    public int getLoginUserType() {
        return LoginUserType;
    }

    public String getMobile() {
        return Mobile;
    }

    public List<LoginTypeInfoEntity> getUserInfos() {
        return UserInfos;
    }

    public void setCode(String code) {
        Code = code;
    }

    public void setLoginUserType(int loginUserType) {
        LoginUserType = loginUserType;
    }

    public void setMobile(String mobile) {
        Mobile = mobile;
    }

    public void setUserInfos(List<LoginTypeInfoEntity> userInfos) {
        UserInfos = userInfos;
    }
}
