/*
 * Holds one international flight order's summary as public fields, with a getter and setter for
 * most of them. It has no constructor that copies from a database record, unlike the other order
 * list beans. Dates and the total price are Strings, and statuses are int ids paired with display
 * names.
 */
package com.zenvevan.melvelin.bean;

public class OrderIntlFlightBean {

    public String PNR;
    public String Route;
    public String DepartureDate;
    public String AirLineFlightNo;
    public String StatusName;
    public String OrderDate;
    public String Passenger;
    public String OrderID;
    public String OrderNo;
    public String PayTypeName;
    /**
     * Starts at 1, so an order whose pay type is never set reads as 1 rather than 0.
     */
    public int PayType = 1;
    public String CmpId;
    public String Applicant;
    public String TotalPrice;
    public String VettingStatusName;
    public int VettingStatusId;
    public int StatusId;

    /**
     * Exposed as the bean property "new" through isNew and setNew rather than getIsNew.
     */
    public boolean IsNew;

    /**
     * Each accessor reads or writes the same public field, so direct field access and accessor
     * calls always see the same value.
     */
    public String getOrderID() {
        return OrderID;
    }

    public void setOrderID(String orderID) {
        OrderID = orderID;
    }

    public String getOrderNo() {
        return OrderNo;
    }

    public void setOrderNo(String orderNo) {
        OrderNo = orderNo;
    }

    public String getCmpId() {
        return CmpId;
    }

    public void setCmpId(String cmpId) {
        CmpId = cmpId;
    }

    public String getApplicant() {
        return Applicant;
    }

    public void setApplicant(String applicant) {
        Applicant = applicant;
    }

    public String getRoute() {
        return Route;
    }

    public void setRoute(String route) {
        Route = route;
    }

    public String getPassenger() {
        return Passenger;
    }

    public void setPassenger(String passenger) {
        Passenger = passenger;
    }

    public String getDepartureDate() {
        return DepartureDate;
    }

    public void setDepartureDate(String departureDate) {
        DepartureDate = departureDate;
    }

    public String getPayTypeName() {
        return PayTypeName;
    }

    public void setPayTypeName(String payTypeName) {
        PayTypeName = payTypeName;
    }

    public String getTotalPrice() {
        return TotalPrice;
    }

    public void setTotalPrice(String totalPrice) {
        TotalPrice = totalPrice;
    }

    public int getStatusId() {
        return StatusId;
    }

    public void setStatusId(int statusId) {
        StatusId = statusId;
    }

    public String getStatusName() {
        return StatusName;
    }

    public void setStatusName(String statusName) {
        StatusName = statusName;
    }

    public int getVettingStatusId() {
        return VettingStatusId;
    }

    public void setVettingStatusId(int vettingStatusId) {
        VettingStatusId = vettingStatusId;
    }

    public String getVettingStatusName() {
        return VettingStatusName;
    }

    public void setVettingStatusName(String vettingStatusName) {
        VettingStatusName = vettingStatusName;
    }

    public String getOrderDate() {
        return OrderDate;
    }

    public void setOrderDate(String orderDate) {
        OrderDate = orderDate;
    }

    public String getPNR() {
        return PNR;
    }

    /**
     * The parameter shadows the field, so "this." is needed to assign the field.
     */
    public void setPNR(String PNR) {
        this.PNR = PNR;
    }

    public String getAirLineFlightNo() {
        return AirLineFlightNo;
    }

    public void setAirLineFlightNo(String airLineFlightNo) {
        AirLineFlightNo = airLineFlightNo;
    }


    /**
     * PayType keeps its default of 1 until setPayType or a direct assignment changes it.
     */
    public int getPayType() {
        return PayType;
    }

    public void setPayType(int payType) {
        PayType = payType;
    }

    /**
     * Returns the IsNew field, which is false unless set.
     */
    public boolean isNew() {
        return IsNew;
    }

    /**
     * The parameter is named aNew because "new" is a Java keyword.
     */
    public void setNew(boolean aNew) {
        IsNew = aNew;
    }
}
