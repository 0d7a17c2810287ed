/*
 * Wraps a hotel filter search response: a description text plus the matching
 * HotelFilterSearchEntity entries, a list that stays null until set.
 */
package com.base.app.core.model.entity.hotel;

import java.util.List;

public class HotelFilterSearchResult {
    private String SearchDesc;//描述
    private List<HotelFilterSearchEntity> HotelSearchResultDTOs;

    public String getSearchDesc() {
        return SearchDesc;
    }

    public void setSearchDesc(String searchDesc) {
        SearchDesc = searchDesc;
    }

    public List<HotelFilterSearchEntity> getHotelSearchResultDTOs() {
        return HotelSearchResultDTOs;
    }

    public void setHotelSearchResultDTOs(List<HotelFilterSearchEntity> hotelSearchResultDTOs) {
        HotelSearchResultDTOs = hotelSearchResultDTOs;
    }
}
