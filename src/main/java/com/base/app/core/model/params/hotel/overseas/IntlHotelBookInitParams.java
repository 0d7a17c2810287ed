/*
 * Assembles the request that starts an international hotel booking. The constructor copies the
 * search key, stay dates, travel type, room count and city from a HotelBookDetailsNewEntity. When
 * the entity has hotel info, it also copies the hotel, room, rate plan and payment type. Guests
 * are filled afterwards in one of three ways: setCheckGuests from a flat traveler list,
 * setCheckGuestByRooms from per-room traveler groups, or setGuests with a ready list. Each of
 * these replaces the previous guests. Coupons, arrival time, vetting person and custom item are
 * set only through their setters.
 */
package com.base.app.core.model.params.hotel.overseas;

import com.base.app.core.model.entity.hotel.book.BookHotelInfoBean;
import com.base.app.core.model.entity.hotel.book.HotelBookDetailsNewEntity;
import com.base.app.core.model.entity.hotel.other.HotelGuestByRoomEntity;
import com.base.app.core.model.entity.other.BusinessItemEntity;
import com.base.app.core.model.entity.traveler.TravelerEntity;
import com.base.app.core.model.entity.voucher.VoucherEntity;
import com.base.app.core.model.params.CheckPersonParams;

import java.util.ArrayList;
import java.util.List;

public class IntlHotelBookInitParams {

    private String SearchKey;
    private String CheckInDate;
    private String CheckOutDate;
    private int TravelType;
    private int RoomAmount;
    private String CityID;
    /**
     * Rebuilt from scratch by each guest setter, so only the most recent call's guests survive.
     */
    private List<CheckPersonParams> Guests;
    private String AuthorizationCode;
    /**
     * False until setReturnItineraryConflictInfo is called. The accessor pair drops the Is prefix
     * of the field name.
     */
    private boolean IsReturnItineraryConflictInfo;
    private String HotelID;
    private String RoomID;
    private String RatePlanID;
    /**
     * Taken from the hotel info's payment type, so it stays 0 when the entity has no hotel info.
     */
    private int OrderType;
    private String AppointVettingPersonID;
    private String AppointVettingPersonName;
    private List<VoucherEntity> UseCoupons;
    private String ArrivalTime;
    private BusinessItemEntity CustomItem;

    /**
     * The entity must be non-null, because its getters are called before any check. The dates come
     * from the string forms getCheckInDateStr and getCheckOutDateStr, and RoomAmount comes from
     * getRoomNumber.
     */
    public IntlHotelBookInitParams(HotelBookDetailsNewEntity entity) {
        this.SearchKey = entity.getSearchKey();
        this.CheckInDate = entity.getCheckInDateStr();
        this.CheckOutDate = entity.getCheckOutDateStr();
        this.TravelType = entity.getTravelType();
        this.RoomAmount = entity.getRoomNumber();
        this.CityID = entity.getCityID();

        BookHotelInfoBean bookHotelInfoBean = entity.getHotelInfo();
        // Without hotel info, the request is still built, but HotelID, RoomID and RatePlanID stay
        // null and OrderType stays 0.
        if (bookHotelInfoBean != null) {
            this.HotelID = bookHotelInfoBean.getHotelID();
            this.RoomID = bookHotelInfoBean.getRoomID();
            this.RatePlanID = bookHotelInfoBean.getRatePlanID();
            this.OrderType = bookHotelInfoBean.getPaymentType();
        }
    }

    public String getAppointVettingPersonID() {
        return AppointVettingPersonID;
    }

    public String getAppointVettingPersonName() {
        return AppointVettingPersonName;
    }

    public String getArrivalTime() {
        return ArrivalTime;
    }

    public String getAuthorizationCode() {
        return AuthorizationCode;
    }

    public String getCheckInDate() {
        return CheckInDate;
    }

    public String getCheckOutDate() {
        return CheckOutDate;
    }

    public String getCityID() {
        return CityID;
    }

    public BusinessItemEntity getCustomItem() {
        return CustomItem;
    }

    public List<CheckPersonParams> getGuests() {
        return Guests;
    }

    public String getHotelID() {
        return HotelID;
    }

    public int getOrderType() {
        return OrderType;
    }

    public String getRatePlanID() {
        return RatePlanID;
    }

    public int getRoomAmount() {
        return RoomAmount;
    }

    public String getRoomID() {
        return RoomID;
    }

    public String getSearchKey() {
        return SearchKey;
    }

    public int getTravelType() {
        return TravelType;
    }

    public List<VoucherEntity> getUseCoupons() {
        return UseCoupons;
    }

    public boolean isReturnItineraryConflictInfo() {
        return IsReturnItineraryConflictInfo;
    }

    public void setAppointVettingPersonID(String appointVettingPersonID) {
        AppointVettingPersonID = appointVettingPersonID;
    }

    public void setAppointVettingPersonName(String appointVettingPersonName) {
        AppointVettingPersonName = appointVettingPersonName;
    }

    public void setArrivalTime(String arrivalTime) {
        ArrivalTime = arrivalTime;
    }

    public void setAuthorizationCode(String authorizationCode) {
        AuthorizationCode = authorizationCode;
    }

    /**
     * Flattens the per-room traveler groups into one guest list, in room order and then traveler
     * order, so the grouping by room is lost. For example, rooms holding [A, B] and [C] give
     * Guests [A, B, C]. Guests is replaced first, so a null or empty room list, or rooms whose
     * traveler lists are null or empty, leave an empty list rather than the earlier guests.
     */
    public void setCheckGuestByRooms(List<HotelGuestByRoomEntity> guestByRoomList) {
        this.Guests = new ArrayList<>();
        if (guestByRoomList != null && guestByRoomList.size() > 0) {
            for (HotelGuestByRoomEntity item : guestByRoomList) {
                List<TravelerEntity> travelerList = item.getTravelerList();
                if (travelerList != null && travelerList.size() > 0) {
                    for (TravelerEntity entity : travelerList) {
                        // Each traveler becomes a CheckPersonParams, the same conversion
                        // setCheckGuests uses.
                        Guests.add(new CheckPersonParams(entity));
                    }
                }
            }
        }
    }

    /**
     * Converts a flat traveler list in its given order. It resets Guests first, so a null or empty
     * list yields an empty guest list, and calling it after setCheckGuestByRooms discards that
     * result.
     */
    public void setCheckGuests(List<TravelerEntity> travelerList) {
        this.Guests = new ArrayList<>();
        if (travelerList != null && travelerList.size() > 0) {
            for (TravelerEntity entity : travelerList) {
                Guests.add(new CheckPersonParams(entity));
            }
        }
    }

    public void setCheckInDate(String checkInDate) {
        CheckInDate = checkInDate;
    }

    public void setCheckOutDate(String checkOutDate) {
        CheckOutDate = checkOutDate;
    }

    public void setCityID(String cityID) {
        CityID = cityID;
    }

    public void setCustomItem(BusinessItemEntity customItem) {
        CustomItem = customItem;
    }

    /**
     * Stores the given list as it is, null included, and replaces anything the converting setters
     * built.
     */
    public void setGuests(List<CheckPersonParams> guests) {
        Guests = guests;
    }

    public void setHotelID(String hotelID) {
        HotelID = hotelID;
    }

    public void setOrderType(int orderType) {
        OrderType = orderType;
    }

    public void setRatePlanID(String ratePlanID) {
        RatePlanID = ratePlanID;
    }

    public void setReturnItineraryConflictInfo(boolean returnItineraryConflictInfo) {
        IsReturnItineraryConflictInfo = returnItineraryConflictInfo;
    }

    public void setRoomAmount(int roomAmount) {
        RoomAmount = roomAmount;
    }

    public void setRoomID(String roomID) {
        RoomID = roomID;
    }

    public void setSearchKey(String searchKey) {
        SearchKey = searchKey;
    }

    public void setTravelType(int travelType) {
        TravelType = travelType;
    }

    public void setUseCoupons(List<VoucherEntity> useCoupons) {
        UseCoupons = useCoupons;
    }
}
