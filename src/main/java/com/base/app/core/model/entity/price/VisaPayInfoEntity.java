/*
 * Holds payment fields under its own names and converts them into a PayInfoEntity through
 * buildPayInfo, so the row-building code in PayInfoEntity can display them.
 */
package com.base.app.core.model.entity.price;

/**
 * 付款信息
 */
public class VisaPayInfoEntity {
    private double PayPrice;
    private String PayNo;
    private String PayTime;
    private String PaySource;
    private String PayTitle;

    /**
     * Copies PaySource into PayWay and PayTitle into Title; PayStatus is not set and stays 0. Each
     * call returns a new object, so later changes here are not reflected in an entity already
     * built.
     */
    public PayInfoEntity buildPayInfo() {
        PayInfoEntity entity = new PayInfoEntity();
        entity.setTitle(PayTitle);
        entity.setPayWay(PaySource);
        entity.setPayTime(PayTime);
        entity.setPayNo(PayNo);
        entity.setPayPrice(PayPrice);
        return entity;
    }

    public String getPayNo() {
        return PayNo;
    }


    public double getPayPrice() {
        return PayPrice;
    }


    public String getPaySource() {
        return PaySource;
    }

    public String getPayTime() {
        return PayTime;
    }

    public String getPayTitle() {
        return PayTitle;
    }

    public void setPayNo(String payNo) {
        PayNo = payNo;
    }

    public void setPayPrice(double payPrice) {
        PayPrice = payPrice;
    }

    public void setPaySource(String paySource) {
        PaySource = paySource;
    }

    public void setPayTime(String payTime) {
        PayTime = payTime;
    }

    public void setPayTitle(String payTitle) {
        PayTitle = payTitle;
    }
}
