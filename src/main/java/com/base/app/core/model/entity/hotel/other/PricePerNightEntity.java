package com.base.app.core.model.entity.hotel.other;

import java.io.Serializable;

import app.checkin.DateHelper;

/**
 * The price of one night of a room rate. Written from its caller, RoomRateInfoEntity, which lists
 * each night as its date ("MM月dd日") and price.
 */
public class PricePerNightEntity implements Serializable {
    private String Date;
    private double Price;

    public String getHotelTimeCMD() {
        return DateHelper.formatDateString(Date, "MM月dd日");
    }

    public double getPrice() {
        return Price;
    }
}
