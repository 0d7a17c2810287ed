/*
 * Stores one saved favourite address as a type code, city name and code, district, short and
 * detailed text, and coordinates. It is filled from a MapAddressEntity, and FavoriteAddressResult
 * turns it back into one.
 */
package com.base.app.core.model.entity.car;

import com.base.app.core.third.map.entity.MapAddressEntity;

public class FavoriteAddress {

    ///收藏地址Model
    private int AddressType; //收藏地址类型

    private String DistrictName; //区县名称
    private double Longitude; //经度
    private double Latitude; //纬度

    private String CityCode;//城市编码
    private String CityName;//城市名称
    private String ShortAddress;//短地址
    private String DetailAddress;//详细地址



    /**
     * Copies the city name and code, district, address text and coordinates from the map address.
     * DistrictName comes from getDistrictCityName, ShortAddress from getAddress and DetailAddress
     * from getAddressDetail. With a null address nothing is set, not even the type, so the object
     * keeps type 0, null text and 0.0 coordinates.
     */
    public FavoriteAddress(int type, MapAddressEntity address) {
        if (address != null) {
            AddressType = type;
            CityName = address.getCityName();
            CityCode = address.getCityCode();
            DistrictName = address.getDistrictCityName();
            ShortAddress = address.getAddress();
            DetailAddress = address.getAddressDetail();

            Longitude = address.getLongitude();
            Latitude = address.getLatitude();
        }
    }

    public int getAddressType() {
        return AddressType;
    }

    public void setAddressType(int addressType) {
        AddressType = addressType;
    }

    public String getDistrictName() {
        return DistrictName;
    }

    public void setDistrictName(String districtName) {
        DistrictName = districtName;
    }

    public String getCityName() {
        return CityName;
    }

    public String getCityCode() {
        return CityCode;
    }

    public void setCityCode(String cityCode) {
        CityCode = cityCode;
    }

    public void setCityName(String cityName) {
        CityName = cityName;
    }

    public String getShortAddress() {
        return ShortAddress;
    }

    public void setShortAddress(String shortAddress) {
        ShortAddress = shortAddress;
    }

    public String getDetailAddress() {
        return DetailAddress;
    }

    public void setDetailAddress(String detailAddress) {
        DetailAddress = detailAddress;
    }

    public double getLongitude() {
        return Longitude;
    }

    public void setLongitude(double longitude) {
        Longitude = longitude;
    }

    public double getLatitude() {
        return Latitude;
    }

    public void setLatitude(double latitude) {
        Latitude = latitude;
    }

}
