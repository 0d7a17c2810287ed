package com.base.app.core.model.entity.hotel.price;

import java.io.Serializable;

/**
 * One tax of a room rate: name, amount and explanation. Written from its callers
 * (HotelTaxesEntity.TaxItems, RoomRateInfoEntity).
 */
public class HoteTaxItemEntity implements Serializable {
    private String Name;
    private double Tax;
    private String Desc;

    public String getName() {
        return Name;
    }

    public double getTax() {
        return Tax;
    }

    public String getDesc() {
        return Desc;
    }
}
