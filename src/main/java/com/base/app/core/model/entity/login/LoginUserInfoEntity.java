package com.base.app.core.model.entity.login;

/**
 * The signed-in user's details (LoginApiService/CoreApiService getLoginUserDetail): written from
 * its callers; the pay centre names the user in its pay-on-behalf share.
 */
public class LoginUserInfoEntity {
    private String Name;

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }
}
