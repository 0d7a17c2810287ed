/*
 * Holds one hotel order's summary for a list view. It is either built empty or copied field by
 * field from an OrderHotel database record.
 */
package com.zenvevan.melvelin.bean;

import com.zenvevan.melvelin.db.dao.OrderHotel;

public class OrderHotelBean {

    public String OrderID;
    public String OrderNumber;
    public String OrderPersonName;
    /**
     * Check-in, check-out and booking dates are Strings here, while OrderHotelDetailBean keeps its
     * check-in and check-out dates as long values.
     */
    public String CheckInDate;
    public String CheckOutDate;
    public boolean IsInternational;
    public int OrderStatus;
    public String OrderStatusShow;
    public String CmpID;
    public String CmpName;
    public String CustID;
    public String HotelID;
    public String HotelName;
    public int NightAmount;
    public int RoomAmount;
    public String RoomType;
    public String Resource;
    public int ApprovalStatus;
    public String ApprovalStatusShow;
    public int AdvanceStatus;
    public String BookDate;
    /**
     * The three prices are doubles, while the flight list beans keep TotalPrice as a String.
     */
    public double TotalPrice;
    public double ServicePrice;
    public double PrivilegePrice;
    public String SettlementPeriod;
    public String TravelOrderID;
    public String HotelPlanID;
    public int OrderType;
    public int PayType;
    public int PayStatus;
    public int GuaranteeStatus;

    /**
     * Copied from the record's getIsNew(), and false after the no-arg constructor.
     */
    public boolean IsNew;

    /**
     * Leaves every String null and every number 0 for the caller to fill.
     */
    public OrderHotelBean() {
    }

    /**
     * Copies all thirty-one fields through the record's getters, one to one. A field added to this
     * class needs its own line here, or it stays at its default.
     */
    public OrderHotelBean(OrderHotel orderHotel) {
        OrderID = orderHotel.getOrderID();
        OrderNumber = orderHotel.getOrderNumber();
        OrderPersonName = orderHotel.getOrderPersonName();
        CheckInDate = orderHotel.getCheckInDate();
        CheckOutDate = orderHotel.getCheckOutDate();
        IsInternational = orderHotel.getIsInternational();
        OrderStatus = orderHotel.getOrderStatus();
        OrderStatusShow = orderHotel.getOrderStatusShow();
        CmpID = orderHotel.getCmpID();
        CmpName = orderHotel.getCmpName();
        CustID = orderHotel.getCustID();
        HotelID = orderHotel.getHotelID();
        HotelName = orderHotel.getHotelName();
        NightAmount = orderHotel.getNightAmount();
        RoomAmount = orderHotel.getRoomAmount();
        RoomType = orderHotel.getRoomType();
        Resource = orderHotel.getResource();
        ApprovalStatus = orderHotel.getApprovalStatus();
        ApprovalStatusShow = orderHotel.getApprovalStatusShow();
        AdvanceStatus = orderHotel.getAdvanceStatus();
        BookDate = orderHotel.getBookDate();
        TotalPrice = orderHotel.getTotalPrice();
        ServicePrice = orderHotel.getServicePrice();
        PrivilegePrice = orderHotel.getPrivilegePrice();
        SettlementPeriod = orderHotel.getSettlementPeriod();
        TravelOrderID = orderHotel.getTravelOrderID();
        HotelPlanID = orderHotel.getHotelPlanID();
        OrderType = orderHotel.getOrderType();
        PayType = orderHotel.getPayType();
        PayStatus = orderHotel.getPayStatus();
        GuaranteeStatus = orderHotel.getGuaranteeStatus();
        IsNew = orderHotel.getIsNew();
    }
}
