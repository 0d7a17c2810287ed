/*
 * Holds a favourite-hotels result: a total count plus a hotel list and a city list. The count is
 * set separately from the lists, so it need not equal the hotel list's size; both list getters
 * create and store an empty list when the field is null.
 */
package com.base.app.core.model.entity.hotel;

import com.base.app.core.model.entity.hotel.old.HotelInfoOldEntity;
import com.base.app.core.model.entity.hotel.other.HotelCityEntity;
import java.util.ArrayList;
import java.util.List;

public class FavoritesHotelResult {

    private int TotalCount;
    private List<HotelInfoOldEntity> Hotels;
    private List<HotelCityEntity> Cities;

    public int getTotalCount() {
        return TotalCount;
    }

    public void setTotalCount(int totalCount) {
        TotalCount = totalCount;
    }

    public List<HotelInfoOldEntity> getHotels() {
        if (Hotels == null) Hotels = new ArrayList<>();
        return Hotels;
    }

    public void setHotels(List<HotelInfoOldEntity> hotels) {
        Hotels = hotels;
    }

    public List<HotelCityEntity> getCities() {
        if (Cities == null) Cities = new ArrayList<>();
        return Cities;
    }

    public void setCities(List<HotelCityEntity> cities) {
        Cities = cities;
    }
}
