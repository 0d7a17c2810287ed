package com.base.app.core.model.entity.order.price;

import java.io.Serializable;

/**
 * One charge of an order's price: title, description, amount and count with their unit type, the
 * amount's prefix and whether the amount is shown. Written from its callers (OrderChargeInfoEntity,
 * FlightRefundChargeInfoEntity, HsPriceItemEntity, HsPriceDetailItemEntity).
 */
public class OrderChargeItemEntity implements Serializable {
    private String Title;
    private String Description;
    private double Amount;
    private int Count;
    private int UnitType;
    private String PrefixForAmount;
    private boolean IsDisplayAmount;

    public String getTitle() {
        return Title;
    }

    public void setTitle(String title) {
        Title = title;
    }

    public String getDescription() {
        return Description;
    }

    public void setDescription(String description) {
        Description = description;
    }

    public double getAmount() {
        return Amount;
    }

    public void setAmount(double amount) {
        Amount = amount;
    }

    public int getCount() {
        return Count;
    }

    public void setCount(int count) {
        Count = count;
    }

    public int getUnitType() {
        return UnitType;
    }

    public void setUnitType(int unitType) {
        UnitType = unitType;
    }

    public String getPrefixForAmount() {
        return PrefixForAmount;
    }

    public void setPrefixForAmount(String prefixForAmount) {
        PrefixForAmount = prefixForAmount;
    }

    public boolean isDisplayAmount() {
        return IsDisplayAmount;
    }

    public void setDisplayAmount(boolean displayAmount) {
        IsDisplayAmount = displayAmount;
    }
}
