/*
 * Carries the two identifiers returned after a refund is requested: ID and the refund order's ID.
 */
package com.base.app.core.model.entity.hotel.order;

/**
 * 描述:发起退单，返回的结果
 */

public class HotelRefundResult {

    private String ID;
    private String RefundOrderID;

    public String getID() {
        return ID;
    }

    public String getRefundOrderID() {
        return RefundOrderID;
    }

    public void setID(String ID) {
        this.ID = ID;
    }

    public void setRefundOrderID(String refundOrderID) {
        RefundOrderID = refundOrderID;
    }
}
