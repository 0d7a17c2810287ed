package com.base.app.core.model.entity.rank;

/**
 * Holds OutOrderStatus as a code and OutOrderStatusDesc as text. The two are set independently and
 * never checked against each other.
 */
public class TraveInfoResult {

    private String OrderId;
    private int OutOrderStatus;
    private String OutOrderStatusDesc;

    public String getOrderId() {
        return OrderId;
    }

    public int getOutOrderStatus() {
        return OutOrderStatus;
    }

    public String getOutOrderStatusDesc() {
        return OutOrderStatusDesc;
    }

    public void setOrderId(String orderId) {
        OrderId = orderId;
    }

    public void setOutOrderStatus(int outOrderStatus) {
        OutOrderStatus = outOrderStatus;
    }

    public void setOutOrderStatusDesc(String outOrderStatusDesc) {
        OutOrderStatusDesc = outOrderStatusDesc;
    }
}
