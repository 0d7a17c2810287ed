/*
 * Carries one hotel's id, city, coordinates and filter list for a details query, copied from a
 * HotelQueryDetailsEntity when the object is built. Every field can be replaced later through its
 * setter. Because the class is Serializable, any HotelFilterSearchEntity placed in Filters must
 * also be serializable for the object to serialize.
 */
package com.base.app.core.model.params.hotel.domestic;

import com.base.app.core.model.entity.hotel.book.HotelQueryDetailsEntity;
import com.base.app.core.model.entity.hotel.filter.HotelFilterSearchEntity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class HotelQueryDetailsParams implements Serializable {

    private String HotelID;
    private String CityID;
    private List<HotelFilterSearchEntity> Filters;

    private String Latitude;
    private String Longitude;

    /**
     * The entity must be non-null, because its getters are called unconditionally. Filters always
     * starts as a new empty list and is never read from the entity, so callers add to it or swap
     * it with setFilters. The coordinates stay as the strings the entity supplies.
     */
    public HotelQueryDetailsParams(HotelQueryDetailsEntity entity) {
        this.HotelID = entity.getHotelID();
        this.CityID = entity.getCityID();
        this.Filters = new ArrayList<>();
        this.CityID = entity.getCityID();

        this.Latitude = entity.getLatitude();
        this.Longitude = entity.getLongitude();
    }

    public String getCityID() {
        return CityID;
    }

    public List<HotelFilterSearchEntity> getFilters() {
        return Filters;
    }

    public String getHotelID() {
        return HotelID;
    }

    public String getLatitude() {
        return Latitude;
    }

    public String getLongitude() {
        return Longitude;
    }

    public void setCityID(String cityID) {
        CityID = cityID;
    }

    public void setFilters(List<HotelFilterSearchEntity> filters) {
        Filters = filters;
    }

    public void setHotelID(String hotelID) {
        HotelID = hotelID;
    }

    public void setLatitude(String latitude) {
        Latitude = latitude;
    }

    public void setLongitude(String longitude) {
        Longitude = longitude;
    }
}
