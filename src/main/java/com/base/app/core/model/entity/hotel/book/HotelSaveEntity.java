/*
 * The answer to saving a hotel order: order number and order ID, the amount to pay, an application
 * form type code and a status name for display.
 */
package com.base.app.core.model.entity.hotel.book;

public class HotelSaveEntity {
    /**
     * OrderNo and OrderID are held as two separate strings, and neither is derived from the other
     * here.
     */
    private String OrderNo;
    private String OrderID;
    private double PayPrice;
    /**
     * Kept as a plain int with no check on its range.
     */
    private int ApplicationFormType;
    private String DisplayStatusName;

    public String getOrderNo() {
        return OrderNo;
    }

    public void setOrderNo(String orderNo) {
        OrderNo = orderNo;
    }

    public String getOrderID() {
        return OrderID;
    }

    public void setOrderID(String orderID) {
        OrderID = orderID;
    }

    public double getPayPrice() {
        return PayPrice;
    }

    public void setPayPrice(double payPrice) {
        PayPrice = payPrice;
    }

    public int getApplicationFormType() {
        return ApplicationFormType;
    }

    public void setApplicationFormType(int applicationFormType) {
        ApplicationFormType = applicationFormType;
    }

    public String getDisplayStatusName() {
        return DisplayStatusName;
    }

    public void setDisplayStatusName(String displayStatusName) {
        DisplayStatusName = displayStatusName;
    }
}
