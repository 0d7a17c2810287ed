/*
 * Wraps the list of linked third-party entries; the list is stored and returned as given and is
 * null until set.
 */
package com.base.app.core.model.entity.order;

import java.util.List;

public class AuthThirdPartyResult {

    private List<AuthThirdPartItemEntity> ThirdPartUserList;//第三方关联用户信息列表

    public List<AuthThirdPartItemEntity> getThirdPartUserList() {
        return ThirdPartUserList;
    }

    public void setThirdPartUserList(List<AuthThirdPartItemEntity> thirdPartUserList) {
        ThirdPartUserList = thirdPartUserList;
    }
}
