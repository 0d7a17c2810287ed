/*
 * Pairs a Count with a list of WechatUserEntity; getUsers returns null when no list was set, and
 * Count is not derived from its size.
 */
package com.base.app.core.model.entity.manage;

import java.util.List;

public class WechatUserResult {

    private int Count;

    private List<WechatUserEntity> Users;

    public int getCount() {
        return Count;
    }

    public void setCount(int count) {
        Count = count;
    }

    public List<WechatUserEntity> getUsers() {
        return Users;
    }

    public void setUsers(List<WechatUserEntity> users) {
        Users = users;
    }
}
