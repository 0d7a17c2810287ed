/*
 * Holds the id and number of a newly created refund order, with plain accessors.
 */
package com.base.app.core.model.entity.hotel;

/**
 * class: HotelRefundResult <br>
 * description: 退单返回结果
 *
 */
public class HotelRefundResult {
    /**
     * These values correspond to RefundOrderID and RefundOrderNumber in HotelRefundOrderDetails.
     */
    private String RefundOrderID;
    private String RefundOrderNumber;

    public String getRefundOrderID() {
        return RefundOrderID;
    }

    public void setRefundOrderID(String refundOrderID) {
        RefundOrderID = refundOrderID;
    }

    public String getRefundOrderNumber() {
        return RefundOrderNumber;
    }

    public void setRefundOrderNumber(String refundOrderNumber) {
        RefundOrderNumber = refundOrderNumber;
    }
}
