package com.base.app.core.model.entity.hotel.price;

import java.io.Serializable;

/**
 * One fee paid at the hotel: name, price and explanation. Written from its callers
 * (HotelCheckInPayTaxInfoEntity.FeeItems, HotelCheckInPayInfoEntity).
 */
public class HotelFeeItemEntity implements Serializable {
    private String Name;
    private double Price;
    private String Desc;

    public String getName() {
        return Name;
    }

    public double getPrice() {
        return Price;
    }

    public String getDesc() {
        return Desc;
    }
}
