package com.base.app.core.model.entity.vetting;

import java.io.Serializable;

import app.checkin.DateHelper;

/**
 * The hotel of an order waiting for approval. Written from its callers (VettingOrderItemEntity,
 * the vetting item adapters, which show its name, address, room type, nights, rooms and dates).
 */
public class VettingOrderHotelEntity implements Serializable {
    private String HotelName;
    private String HotelAddress;
    private String RoomType;
    private int NightAmount;
    private int RoomAmount;
    private String CheckInDate;
    private String CheckOutDate;

    /**
     * @param checkInOrOutDate 3-入住 4-离店
     */
    public String getHotelTimeMD(int checkInOrOutDate) {
        return DateHelper.formatDateString(checkInOrOutDate == 3 ? CheckInDate : CheckOutDate, "MM-dd");
    }

    /**
     * @param checkInOrOutDate 3-入住 4-离店
     */
    public String getHotelTimeYMD(int checkInOrOutDate) {
        return DateHelper.formatDateString(checkInOrOutDate == 3 ? CheckInDate : CheckOutDate, "yyyy-MM-dd");
    }

    public String getHotelName() {
        return HotelName;
    }

    public String getHotelAddress() {
        return HotelAddress;
    }

    public String getRoomType() {
        return RoomType;
    }

    public int getNightAmount() {
        return NightAmount;
    }

    public int getRoomAmount() {
        return RoomAmount;
    }

    public String getCheckInDate() {
        return CheckInDate;
    }

    public String getCheckOutDate() {
        return CheckOutDate;
    }
}
