/*
 * Carries the request for one hotel's details: the hotel ID, city ID, coordinates and filter list.
 * All of these are taken from a HotelQueryDetailsEntity when the object is built, and plain
 * getters and setters allow later changes. It implements Serializable, so it can travel wherever
 * Java serialization is used.
 */
package com.base.app.core.model.params.hotel;

import com.base.app.core.model.entity.hotel.HotelFilterSearchEntity;
import com.base.app.core.model.entity.hotel.HotelQueryDetailsEntity;

import java.io.Serializable;
import java.util.List;

/**
 * Description: 酒店查询详请 请求参数
 * <p>
 */
public class HotelQueryDetailsParams implements Serializable {
    /**
     * 酒店ID
     */
    private String HotelID;

    /**
     * 城市ID
     */
    private String CityID;

    /**
     * 纬度
     */
    private String Latitude;

    /**
     * 经度
     */
    private String Longitude;

    /**
     * 筛选项集合
     */
    private List<HotelFilterSearchEntity> Filters;


    /**
     * The entity must not be null, because its getters are called without a check. Each field
     * takes whatever the entity returns, including null, and Latitude and Longitude come straight
     * from the entity with no location test.
     */
    public HotelQueryDetailsParams(HotelQueryDetailsEntity hotelQueryDetailsEntity) {
        this.HotelID = hotelQueryDetailsEntity.getHotelID();
        this.CityID = hotelQueryDetailsEntity.getCityID();
        this.Filters = hotelQueryDetailsEntity.getFilters();
        this.CityID = hotelQueryDetailsEntity.getCityID();
        this.Latitude = hotelQueryDetailsEntity.getLatitude();
        this.Longitude = hotelQueryDetailsEntity.getLongitude();
    }

    public String getHotelID() {
        return HotelID;
    }

    public void setHotelID(String hotelID) {
        HotelID = hotelID;
    }

    public String getCityID() {
        return CityID;
    }

    public void setCityID(String cityID) {
        CityID = cityID;
    }

    public String getLatitude() {
        return Latitude;
    }

    public void setLatitude(String latitude) {
        Latitude = latitude;
    }

    public String getLongitude() {
        return Longitude;
    }

    public void setLongitude(String longitude) {
        Longitude = longitude;
    }

    public List<HotelFilterSearchEntity> getFilters() {
        return Filters;
    }

    public void setFilters(List<HotelFilterSearchEntity> filters) {
        Filters = filters;
    }
}
