/*
 * Keeps a rail account's id, name and password together with the order context it is validated
 * for: the order type, order id, the passenger whose ticket is changed or refunded and whether
 * that ticket is the user's own. The three-argument constructor fills only the account fields; the
 * order fields stay at 0, null and false until their setters run.
 */
package com.base.app.core.model.entity.train.account;

/**
 * The rail account that the account screens log in with and hand on to each
 * other as JSON under "EvnoFenInfo": its id, name and password, plus the order it is checked for.
 */
public class EvnoFenEntity {
    private String AccountId;
    private String AccountName;
    private String AccountPwd;
    /**
     * An int code read and written only through its getter and setter here; it is 0 when never
     * set.
     */
    private int ValidateOrderType;
    private String OrderId;
    private String ChangeOrRefundPassengerId;
    private boolean IsMyselfTicketChangeOrRefund;

    public EvnoFenEntity() {
    }

    public EvnoFenEntity(String accountId, String accountName, String accountPwd) {
        this.AccountId = accountId;
        this.AccountName = accountName;
        this.AccountPwd = accountPwd;
    }

    public String getAccountId() {
        return AccountId;
    }

    public void setAccountId(String accountId) {
        AccountId = accountId;
    }

    public String getAccountName() {
        return AccountName;
    }

    public void setAccountName(String accountName) {
        AccountName = accountName;
    }

    public String getAccountPwd() {
        return AccountPwd;
    }

    public void setAccountPwd(String accountPwd) {
        AccountPwd = accountPwd;
    }

    public int getValidateOrderType() {
        return ValidateOrderType;
    }

    public void setValidateOrderType(int validateOrderType) {
        ValidateOrderType = validateOrderType;
    }

    public String getOrderId() {
        return OrderId;
    }

    public void setOrderId(String orderId) {
        OrderId = orderId;
    }

    public String getChangeOrRefundPassengerId() {
        return ChangeOrRefundPassengerId;
    }

    public void setChangeOrRefundPassengerId(String changeOrRefundPassengerId) {
        ChangeOrRefundPassengerId = changeOrRefundPassengerId;
    }

    public boolean isMyselfTicketChangeOrRefund() {
        return IsMyselfTicketChangeOrRefund;
    }

    public void setMyselfTicketChangeOrRefund(boolean myselfTicketChangeOrRefund) {
        IsMyselfTicketChangeOrRefund = myselfTicketChangeOrRefund;
    }
}
