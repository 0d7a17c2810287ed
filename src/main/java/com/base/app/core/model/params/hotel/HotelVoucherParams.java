/*
 * Builds the voucher-list request for a hotel booking from its price summary and booking details.
 * The booking fields are fixed at construction. PageIndex and PageSize start at 0 and are left to
 * their setters, so a caller must set them to ask for a real page.
 */
package com.base.app.core.model.params.hotel;

import com.base.app.core.model.entity.hotel.book.BookHotelInfoBean;
import com.base.app.core.model.entity.hotel.book.HotelBookDetailsNewEntity;
import com.base.app.core.model.entity.hotel.price.HotelChargeInfoEntity;

/**
 * One page of the vouchers usable for a hotel booking (VoucherListDialog), sent as JSON: written
 * from its callers; the booking keys are the ones the booking-init request sends.
 */
public class HotelVoucherParams {
    private int PageIndex;
    private int PageSize;
    private double OrderAmount;
    private int TravelType;
    private String CityID;
    private String HotelID;
    private String CheckInDate;
    private String CheckOutDate;

    public HotelVoucherParams(HotelChargeInfoEntity chargeInfo, HotelBookDetailsNewEntity bookDetails) {
        // A missing price summary sends an order amount of 0 rather than failing.
        this.OrderAmount = chargeInfo != null ? chargeInfo.getTotalPrice() : 0;
        // Unlike chargeInfo, bookDetails is dereferenced without a null check, so a null one
        // throws NullPointerException here.
        this.TravelType = bookDetails.getTravelType();
        this.CityID = bookDetails.getCityID();
        this.CheckInDate = bookDetails.getCheckInDateStr();
        this.CheckOutDate = bookDetails.getCheckOutDateStr();
        BookHotelInfoBean hotelInfo = bookDetails.getHotelInfo();
        // Without hotel info, HotelID stays null in the request.
        if (hotelInfo != null) {
            this.HotelID = hotelInfo.getHotelID();
        }
    }

    public int getPageIndex() {
        return PageIndex;
    }

    public void setPageIndex(int pageIndex) {
        PageIndex = pageIndex;
    }

    public int getPageSize() {
        return PageSize;
    }

    public void setPageSize(int pageSize) {
        PageSize = pageSize;
    }

    public double getOrderAmount() {
        return OrderAmount;
    }
}
