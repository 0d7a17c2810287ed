/*
 * A holder with getters only, so the search key, city, dates and hotel list are never changed
 * through this class once it has been filled.
 */
package com.base.app.core.model.entity.hotel;

import com.base.app.core.model.entity.hotel.old.HotelInfoOldEntity;

import java.util.List;

/**
 * Recommended hotels for a city and stay dates.
 */
public class RecommendHotelResult {
    private String SearchKey;
    private String CityId;
    private String CityName;
    private String CheckInDate;
    private String CheckOutDate;
    private List<HotelInfoOldEntity> Hotels;

    public String getSearchKey() {
        return SearchKey;
    }

    public String getCityId() {
        return CityId;
    }

    public String getCityName() {
        return CityName;
    }

    public String getCheckInDate() {
        return CheckInDate;
    }

    public String getCheckOutDate() {
        return CheckOutDate;
    }

    /**
     * Returns null when no list was set, so test it before iterating.
     */
    public List<HotelInfoOldEntity> getHotels() {
        return Hotels;
    }
}
