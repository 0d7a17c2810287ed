/*
 * Four flags saying whether new approval, application, order or message records exist. Each starts
 * false.
 */
package com.zenvevan.melvelin.bean;

public class HasNewRecordBean {
    public boolean HasNewApprovalInfo = false ;//是否有新的审批记录
    public boolean HasNewApplicationInfo = false ;//是否有新的申请记录
    public boolean HasNewOrderInfo = false ;//是否有新的订单记录
    public boolean HasNewUserCenterInfo = false ;//是否有新的消息记录
}
