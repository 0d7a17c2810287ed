/*
 * Holds one hotel stay: its dates, room plan, name, address, phone, coordinates and night count.
 * It adds two derived views: a map position and a date-with-weekday label. Coordinates are kept as
 * strings and turned into an AMap LatLng only on request. The night count is stored as given and
 * not worked out from the dates.
 */
package com.base.app.core.model.entity.trip;

import com.amap.api.maps.model.LatLng;

import app.checkin.DateUtils;
import app.checkin.DateHelper;

import app.util.StringUtils;

public class TripHotelInfoEntity {

    //入住日期
    private String CheckInDate;
    //离店日期
    private String CheckOutDate;
    //房型名称
    private String RatePlanName;
    //酒店名称
    private String HotelName;
    //酒店地址
    private String HotelAddress;
    //酒店纬度
    private String Latitude;
    //酒店经度
    private String Longitude;
    //入住晚数
    private int NightNumber;
    private String HotelTelephone;

    public String getCheckInDate() {
        return CheckInDate;
    }

    public String getCheckOutDate() {
        return CheckOutDate;
    }

    public String getHotelAddress() {
        return HotelAddress;
    }

    public String getHotelName() {
        return HotelName;
    }

    public String getHotelTelephone() {
        return HotelTelephone;
    }

    /**
     * Returns null unless both coordinate strings are non-empty, so callers must check for null
     * before placing a marker. Otherwise each string is converted with StringUtils.parseDoubleSafe
     * into a new LatLng in latitude-then-longitude order.
     */
    public LatLng getLatLng() {
        if (StringUtils.isNotEmpty(Latitude) && StringUtils.isNotEmpty(Longitude)) {
            return new LatLng(StringUtils.parseDoubleSafe(Latitude), StringUtils.parseDoubleSafe(Longitude));
        } else
            return null;
    }

    public String getLatitude() {
        return Latitude;
    }

    public String getLongitude() {
        return Longitude;
    }

    public int getNightNumber() {
        return NightNumber;
    }

    public String getRatePlanName() {
        return RatePlanName;
    }

    /**
     * A tag of 1 formats the check-in date and any other value the check-out date, as "MM-dd" plus
     * the weekday of that same date.
     */
    public String getTimeMDE(int tag) {
        String time = tag == 1 ? CheckInDate : CheckOutDate;
        return DateHelper.formatDateString(time, "MM-dd") + " " + DateUtils.weekdayOf(time);
    }

    public void setCheckInDate(String checkInDate) {
        CheckInDate = checkInDate;
    }

    public void setCheckOutDate(String checkOutDate) {
        CheckOutDate = checkOutDate;
    }

    public void setHotelAddress(String hotelAddress) {
        HotelAddress = hotelAddress;
    }

    public void setHotelName(String hotelName) {
        HotelName = hotelName;
    }

    public void setHotelTelephone(String hotelTelephone) {
        HotelTelephone = hotelTelephone;
    }

    public void setLatitude(String latitude) {
        Latitude = latitude;
    }

    public void setLongitude(String longitude) {
        Longitude = longitude;
    }

    public void setNightNumber(int nightNumber) {
        NightNumber = nightNumber;
    }

    public void setRatePlanName(String ratePlanName) {
        RatePlanName = ratePlanName;
    }
}
