/*
 * Carries the request parameters for one overseas hotel's detail query, filled once from a
 * HotelQueryDetailsEntity plus the app-wide map source setting. The constructor reads every field
 * from the entity at construction time, and the getters and setters afterwards only read or
 * replace single fields.
 */
package com.base.app.core.model.params.hotel.overseas;

import com.base.app.core.model.entity.hotel.book.HotelQueryDetailsEntity;
import com.base.app.core.model.params.hotel.HotelFilterParams;
import com.lib.app.core.tool.SettingsStore;

import java.io.Serializable;
import java.util.List;

public class IntlHotelQueryDetailsParams implements Serializable {
    private int MapSource;
    private String SearchKey;
    //酒店ID
    private String HotelID;
    //城市ID
    private String CityID;
    //国际酒店查询条件
    private java.util.List<HotelFilterParams> Filters;
    //纬度
    private String Latitude;
    //经度
    private String Longitude;

    public IntlHotelQueryDetailsParams(HotelQueryDetailsEntity queryHotel) {
        // The map source comes from the global settings store, not from the entity, so it reflects
        // the setting at the moment this object is built.
        MapSource = SettingsStore.getMapSource();
        SearchKey = queryHotel.getSearchKey();
        HotelID = queryHotel.getHotelID();
        CityID = queryHotel.getCityID();
        // Filters is taken from the entity's search filter only when one exists; with no search
        // filter it stays null rather than an empty list, unlike the list query class.
        if(queryHotel.getSearchFilter() != null)
            Filters = queryHotel.getSearchFilter().getFilters();
        CityID = queryHotel.getCityID();
        Latitude = queryHotel.getLatitude();
        Longitude = queryHotel.getLongitude();
    }

    public String getCityID() {
        return CityID;
    }

    public java.util.List<HotelFilterParams> getFilters() {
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

    public int getMapSource() {
        return MapSource;
    }

    public String getSearchKey() {
        return SearchKey;
    }

    public void setCityID(String cityID) {
        CityID = cityID;
    }

    public void setFilters(java.util.List<HotelFilterParams> filters) {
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

    public void setMapSource(int mapSource) {
        MapSource = mapSource;
    }

    public void setSearchKey(String searchKey) {
        SearchKey = searchKey;
    }
}
