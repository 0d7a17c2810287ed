package com.base.app.core.model.params.hotel;

import com.base.app.core.model.entity.hotel.filter.HotelFilterItemEntity;
import com.base.app.core.model.entity.hotel.filter.HotelFilterSearchEntity;

import java.io.Serializable;

/**
 * One chosen hotel filter as the hotel search sends it: a filter-panel item or the search-box
 * filter. Written from its callers.
 */
public class HotelFilterParams implements Serializable {
    private String ID;
    private int Type;
    private String TypeCode;
    private String Name;

    public HotelFilterParams(HotelFilterItemEntity item) {
        this.ID = item.getId();
        this.Type = item.getType();
        this.TypeCode = item.getTypeCode();
        this.Name = item.getName();
    }

    public HotelFilterParams(HotelFilterSearchEntity searchFilter) {
        this.ID = searchFilter.getId();
        this.Type = searchFilter.getType();
        this.TypeCode = searchFilter.getTypeCode();
        this.Name = searchFilter.getName();
    }

    public String getID() {
        return ID;
    }
}
