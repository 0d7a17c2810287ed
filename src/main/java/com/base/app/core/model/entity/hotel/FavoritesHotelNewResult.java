/*
 * Carries a favourite-hotel result: a total count, hotels, cities, a search key and a price
 * display type. Its list getters never return null.
 */
package com.base.app.core.model.entity.hotel;

import com.base.app.core.model.entity.hotel.other.HotelCityEntity;
import com.base.app.core.model.entity.hotel.book.HotelInfoNewEntity;

import java.util.ArrayList;
import java.util.List;

public class FavoritesHotelNewResult {

    private int TotalCount;
    private List<HotelInfoNewEntity> Hotels;
    private List<HotelCityEntity> Cities;
    private String SearchKey;
    private int ShowPriceType;

    public int getTotalCount() {
        return TotalCount;
    }

    public void setTotalCount(int totalCount) {
        TotalCount = totalCount;
    }

    /**
     * Replaces a null list with an empty ArrayList and stores it, so items a caller adds to the
     * returned list stay in this object.
     */
    public List<HotelInfoNewEntity> getHotels() {
        if (Hotels == null) Hotels = new ArrayList<>();
        return Hotels;
    }

    public void setHotels(List<HotelInfoNewEntity> hotels) {
        Hotels = hotels;
    }

    /**
     * Applies the same lazy replacement to Cities.
     */
    public List<HotelCityEntity> getCities() {
        if (Cities == null) Cities = new ArrayList<>();
        return Cities;
    }

    public void setCities(List<HotelCityEntity> cities) {
        Cities = cities;
    }

    public String getSearchKey() {
        return SearchKey;
    }

    public void setSearchKey(String searchKey) {
        SearchKey = searchKey;
    }

    public int getShowPriceType() {
        return ShowPriceType;
    }

    public void setShowPriceType(int showPriceType) {
        ShowPriceType = showPriceType;
    }
}
