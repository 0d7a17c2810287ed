/*
 * Holds a hotel refund fee as a display flag and a total price, with plain accessors.
 */
package com.base.app.core.model.entity.hotel;

/**
 * class: HotelRefundFeeEntity <br>
 * description: 酒店手续费
 *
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
