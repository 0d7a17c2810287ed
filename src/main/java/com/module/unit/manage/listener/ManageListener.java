/*
 * Contract for registering personal and company ManageCallBack instances and requesting
 * user-management init data.
 */
package com.module.unit.manage.listener;

public interface ManageListener {
    void setPersonalCallBack(ManageCallBack manageCallBack);//设置-用户信息回调

    void setCompanyCallBack(ManageCallBack manageCallBack); // 设置-公司信息回调

    void getUserManageInit();
}
