/*
 * Copies the fields a booking check needs out of a filled HotelOrderParams, leaving out its pay,
 * contact, coupon, vetting and attachment data. Everything is read once in the constructor, so
 * later changes to the order parameters' scalar fields are not seen here, while the guest list is
 * shared.
 */
package com.base.app.core.model.params.hotel;

import com.base.app.core.model.entity.hotel.HotelGuestEntity;

import java.util.List;

public class HotelCheckBookingParams {

    private String CityID, CityName, HotelID, CheckInDate, CheckOutDate, RoomID, RatePlanID, AuthorizationCode;
    private int TravelType, OrderType, RoomAmount;
    private List<HotelGuestEntity> CheckGuests;

    /**
     * params must not be null; every field is read from it with no check.
     */
    public HotelCheckBookingParams(HotelOrderParams params) {
        this.CityID = params.getCityID();
        this.CityName = params.getCityName();
        this.HotelID = params.getHotelID();
        this.CheckInDate = params.getCheckInDate();
        this.CheckOutDate = params.getCheckOutDate();
        this.RoomID = params.getRoomID();
        this.RatePlanID = params.getRatePlanID();
        this.RoomAmount = params.getRoomAmount();
        this.TravelType = params.getTravelType();
        this.OrderType = params.getOrderType();
        this.AuthorizationCode = params.getAuthorizationCode();
        // getGuests creates and stores an empty list when none exists, so this is never null after
        // construction and is the same list object as the order's Guests; adding or removing a
        // guest in either shows up in both until a setter replaces one of them.
        this.CheckGuests = params.getGuests();
    }

    public String getCityID() {
        return CityID;
    }

    public void setCityID(String cityID) {
        CityID = cityID;
    }

    public String getCityName() {
        return CityName;
    }

    public void setCityName(String cityName) {
        CityName = cityName;
    }

    public String getHotelID() {
        return HotelID;
    }

    public void setHotelID(String hotelID) {
        HotelID = hotelID;
    }

    public String getCheckInDate() {
        return CheckInDate;
    }

    public void setCheckInDate(String checkInDate) {
        CheckInDate = checkInDate;
    }

    public String getCheckOutDate() {
        return CheckOutDate;
    }

    public void setCheckOutDate(String checkOutDate) {
        CheckOutDate = checkOutDate;
    }

    public String getRoomID() {
        return RoomID;
    }

    public void setRoomID(String roomID) {
        RoomID = roomID;
    }

    public String getRatePlanID() {
        return RatePlanID;
    }

    public void setRatePlanID(String ratePlanID) {
        RatePlanID = ratePlanID;
    }

    public int getRoomAmount() {
        return RoomAmount;
    }

    public void setRoomAmount(int roomAmount) {
        RoomAmount = roomAmount;
    }

    public int getTravelType() {
        return TravelType;
    }

    public void setTravelType(int travelType) {
        TravelType = travelType;
    }

    public int getOrderType() {
        return OrderType;
    }

    public void setOrderType(int orderType) {
        OrderType = orderType;
    }

    public String getAuthorizationCode() {
        return AuthorizationCode;
    }

    public void setAuthorizationCode(String authorizationCode) {
        AuthorizationCode = authorizationCode;
    }

    public List<HotelGuestEntity> getCheckGuests() {
        return CheckGuests;
    }

    /**
     * Replaces only this reference; the order parameters keep their own list.
     */
    public void setCheckGuests(List<HotelGuestEntity> checkedGuests) {
        CheckGuests = checkedGuests;
    }
}
