package com.base.app.core.model.entity.order;

/**
 * One saved order of a booking (EnquiryApiService's save, and the OrderResults rows of the
 * flight/train save results): written from its callers, which read the order's id and number,
 * whether it still has to be paid and the status to show.
 */
public class SaveOrderResult {
    private String OrderID;
    private String OrderNo;
    private boolean NeedPay;
    private String DisplayStatusName;

    public String getOrderID() {
        return OrderID;
    }

    public void setOrderID(String orderID) {
        OrderID = orderID;
    }

    public String getOrderNo() {
        return OrderNo;
    }

    public void setOrderNo(String orderNo) {
        OrderNo = orderNo;
    }

    public boolean isNeedPay() {
        return NeedPay;
    }

    public void setNeedPay(boolean needPay) {
        NeedPay = needPay;
    }

    public String getDisplayStatusName() {
        return DisplayStatusName;
    }

    public void setDisplayStatusName(String displayStatusName) {
        DisplayStatusName = displayStatusName;
    }
}
