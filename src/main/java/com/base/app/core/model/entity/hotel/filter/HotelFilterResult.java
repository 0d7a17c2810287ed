/*
 * The filter groups loaded for one city, paired with that city's ID.
 */
package com.base.app.core.model.entity.hotel.filter;

import java.util.ArrayList;
import java.util.List;

public class HotelFilterResult {
    private String cityId;
    private List<HotelFilterEntity> filterList;

    public HotelFilterResult(String cityId, List<HotelFilterEntity> filterList) {
        this.cityId = cityId;
        this.filterList = filterList;
    }

    public String getCityId() {
        return cityId;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    public List<HotelFilterEntity> getFilterList() {
        // Swaps a null list for an empty one and keeps it, so callers never get null, and what
        // they add stays on this result.
        if (filterList == null) filterList = new ArrayList<>();
        return filterList;
    }

    public void setFilterList(List<HotelFilterEntity> filterList) {
        this.filterList = filterList;
    }
}
