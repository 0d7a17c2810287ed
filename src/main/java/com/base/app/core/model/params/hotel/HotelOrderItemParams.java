/*
 * Builds the request body for one page of hotel orders from a page number and an optional filter,
 * set once in the constructor with no getters or setters. It follows the flight order params. It
 * replaces the departure window with a check-in window and adds hotel name and pay type, and field
 * names serve as JSON keys.
 */
package com.base.app.core.model.params.hotel;

import com.base.app.core.model.entity.order.OrderFilterBean;

/**
 * Paging and filter values for one page of hotel orders (OrderListPresenter), sent as JSON:
 * written from its caller, with the keys the hotel order list requests send.
 */
public class HotelOrderItemParams {
    private String BookerName;
    private String CheckInEndDate;
    private String CheckInStartDate;
    private String HotelName;
    private int HotelPayType;
    private String EndDate;
    private String Name;
    private boolean OnlySelf;
    private String OrderNo;
    private int PageIndex;
    private int PageSize;
    private int Sort;
    private String StartDate;
    private int Status;
    private int TravelType;

    public HotelOrderItemParams(int pageNo, OrderFilterBean filterBean) {
        this.PageIndex = pageNo;
        // Page size is fixed at 20, and pageNo is stored without a range check.
        this.PageSize = 20;
        // A null filter leaves every filter field at its default: 0 for Status, TravelType,
        // HotelPayType and Sort, false for OnlySelf, and null for strings.
        if (filterBean != null) {
            this.Status = filterBean.getStatusType();
            this.TravelType = filterBean.getTravelType();
            this.StartDate = filterBean.getBookStartDate();
            this.EndDate = filterBean.getBookEndDate();
            this.OrderNo = filterBean.getOrderNo();
            // Here the filter's order dates are read as the check-in window. The booking dates
            // above fill StartDate and EndDate.
            this.CheckInStartDate = filterBean.getOrderStartDate();
            this.CheckInEndDate = filterBean.getOrderEndDate();
            this.HotelName = filterBean.getHotelName();
            this.HotelPayType = filterBean.getHotelPayType();
            this.BookerName = filterBean.getBookerName();
            this.Name = filterBean.getPsgName();
            this.Sort = filterBean.getSort();
            this.OnlySelf = filterBean.isOnlyMel();
        }
    }
}
