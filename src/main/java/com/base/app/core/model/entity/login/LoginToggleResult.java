/*
 * Wraps just a list of LoginTypeInfoEntity accounts, the same item type LoginResult carries. The
 * list is null until set, and the getter returns it unguarded.
 */
package com.base.app.core.model.entity.login;

import java.util.List;

public class LoginToggleResult {

    private List<LoginTypeInfoEntity> UserInfos;

    public List<LoginTypeInfoEntity> getUserInfos() {
        return UserInfos;
    }

    public void setUserInfos(List<LoginTypeInfoEntity> userInfos) {
        UserInfos = userInfos;
    }
}
