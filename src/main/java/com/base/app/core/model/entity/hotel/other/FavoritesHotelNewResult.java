/*
 * Holds one page of favourite hotels, with the cities available as filters, the search key, the
 * price display mode and the total count. getCities and getHotels create and store empty lists
 * when none are set, so callers never get null. getDefaultCitieInfo looks for the selected city in
 * the list.
 */
package com.base.app.core.model.entity.hotel.other;

import com.base.app.core.model.entity.hotel.book.HotelInfoNewEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述:收藏的酒店
 */

public class FavoritesHotelNewResult {

    private List<HotelCityEntity> Cities;
    private List<HotelInfoNewEntity> Hotels;
    private String SearchKey;
    private int ShowPriceType;
    private int TotalCount;

    public List<HotelCityEntity> getCities() {
        if (null == Cities) {
            Cities = new ArrayList<>();
        }
        return Cities;
    }

    /**
     * Returns the first city marked as selected, or null when none is selected or the list is
     * absent. It reads the field directly and does not create the list.
     */
    public HotelCityEntity getDefaultCitieInfo() {
        if (Cities != null && Cities.size() > 0) {
            for (HotelCityEntity entity : Cities) {
                if (entity.isSelected()) {
                    return entity;
                }
            }
        }
        return null;
    }

    public List<HotelInfoNewEntity> getHotels() {
        if (null == Hotels) {
            Hotels = new ArrayList<>();
        }
        return Hotels;
    }

    public String getSearchKey() {
        return SearchKey;
    }

    public int getShowPriceType() {
        return ShowPriceType;
    }

    public int getTotalCount() {
        return TotalCount;
    }

    public void setCities(List<HotelCityEntity> cities) {
        Cities = cities;
    }

    public void setHotels(List<HotelInfoNewEntity> hotels) {
        Hotels = hotels;
    }

    public void setSearchKey(String searchKey) {
        SearchKey = searchKey;
    }

    public void setShowPriceType(int showPriceType) {
        ShowPriceType = showPriceType;
    }

    public void setTotalCount(int totalCount) {
        TotalCount = totalCount;
    }
}
