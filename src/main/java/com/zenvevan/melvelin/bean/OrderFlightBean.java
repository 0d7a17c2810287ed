/*
 * Holds one flight order's summary for a list view. It is either built empty or copied field by
 * field from an OrderFlight database record, with prices and dates kept as Strings and statuses as
 * int ids paired with display names.
 */
package com.zenvevan.melvelin.bean;

import com.zenvevan.melvelin.db.dao.OrderFlight;

import java.util.ArrayList;
import java.util.List;

public class OrderFlightBean {

    public String OrderID;
    public String TravelId;
    public String Route;
    public String Name;
    public String ContName;
    public String ContMobile;
    public String ContEmail;
    public String SettlTypeName;
    public String TotalPrice;
    public int StatusId;
    public String StatusName;
    public int VettingStatusId;
    public String VettingStatusName;
    public int PayType;
    public int PayStatus;
    public String OrderDate;
    public int TicketSourceType;
    /**
     * The no-arg constructor starts this as an empty list.
     */
    public List<String> DepartureDates;

    public boolean IsNew;

    public OrderFlightBean() {
        this.DepartureDates = new ArrayList<>();
    }

    /**
     * Copies each field through the record's getters. DepartureDates is taken straight from
     * getDepartureDates(), so its content and nullness come from the record.
     */
    public OrderFlightBean(OrderFlight orderFlight) {
        OrderID = orderFlight.getOrderID();
        TravelId = orderFlight.getTravelId();
        Route = orderFlight.getRoute();
        Name = orderFlight.getName();
        ContName = orderFlight.getContName();
        ContMobile = orderFlight.getContMobile();
        ContEmail = orderFlight.getContEmail();
        DepartureDates = orderFlight.getDepartureDates();
        SettlTypeName = orderFlight.getSettlTypeName();
        TotalPrice = orderFlight.getTotalPrice();
        StatusId = orderFlight.getStatusId();
        StatusName = orderFlight.getStatusName();
        VettingStatusId = orderFlight.getVettingStatusId();
        VettingStatusName = orderFlight.getVettingStatusName();
        PayType = orderFlight.getPayType();
        PayStatus = orderFlight.getPayStatus();
        OrderDate = orderFlight.getOrderDate();
        TicketSourceType = orderFlight.getTicketSourceType();
        IsNew = orderFlight.getIsNew();
    }
}
