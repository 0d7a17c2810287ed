/*
 * Holds one member record with its ids, corp id, a linked HSUserId and HSUserName, status, update
 * time and name. Its one computed getter, getUserName, builds a display label from Name and
 * UserId.
 */
package com.base.app.core.model.entity.manage;

import com.custom.util.StrUtil;

public class WechatUserEntity {

    /**
     * Id	string	数据ID
     * UserId	string	成员UserID
     * CorpId	string	企业Id
     * OpenUserId	string	成员OpenUserId
     * HSUserId	string	绑定企业的用户帐号ID
     * HSUserName	string	绑定企业的用户帐号名称
     * UserStatus	int32	用户状态
     * UpdateTime	string	数据修改时间
     * Name	string	成员名称
     */

    private String Id;

    private String UserId;

    private String CorpId;

    private String OpenUserId;

    private String HSUserId;

    private String HSUserName;

    /**
     * Kept as the raw int from the data; this class interprets no status values.
     */
    private int UserStatus;

    private String UpdateTime;

    private String Name;

    /**
     * 用户名
     */
    public String getUserName() {
        // Gives "Name(UserId)" only when both pass StrUtil.isNotEmpty, so Name "Li" with UserId
        // "u01" gives "Li(u01)". If either is missing, Name is returned alone, which may be empty
        // or null even when UserId is set. HSUserName plays no part in this label.
        if (StrUtil.isNotEmpty(Name) && StrUtil.isNotEmpty(UserId)) {
            return Name + "(" + UserId + ")";
        } else {
            return Name;
        }
    }

    public String getId() {
        return Id;
    }

    public void setId(String id) {
        Id = id;
    }

    public String getUserId() {
        return UserId;
    }

    public void setUserId(String userId) {
        UserId = userId;
    }

    public String getCorpId() {
        return CorpId;
    }

    public void setCorpId(String corpId) {
        CorpId = corpId;
    }

    public String getOpenUserId() {
        return OpenUserId;
    }

    public void setOpenUserId(String openUserId) {
        OpenUserId = openUserId;
    }

    public String getHSUserId() {
        return HSUserId;
    }

    public void setHSUserId(String HSUserId) {
        this.HSUserId = HSUserId;
    }

    public String getHSUserName() {
        return HSUserName;
    }

    public void setHSUserName(String HSUserName) {
        this.HSUserName = HSUserName;
    }

    public int getUserStatus() {
        return UserStatus;
    }

    public void setUserStatus(int userStatus) {
        UserStatus = userStatus;
    }

    public String getUpdateTime() {
        return UpdateTime;
    }

    public void setUpdateTime(String updateTime) {
        UpdateTime = updateTime;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }
}
