/*
 * Holds a refund fee total together with a flag that is stored alongside it and read back
 * unchanged by isDisplay.
 */
package com.base.app.core.model.entity.hotel.order;

/**
 * <p>描述：酒店退款手续费实体类</p>
 */
public class HotelRefundFeeEntity {

    private boolean IsDisplay;

    private double TotalPrice;

    public boolean isDisplay() {
        return IsDisplay;
    }

    public void setDisplay(boolean display) {
        IsDisplay = display;
    }

    public double getTotalPrice() {
        return TotalPrice;
    }

    public void setTotalPrice(double totalPrice) {
        TotalPrice = totalPrice;
    }
}
