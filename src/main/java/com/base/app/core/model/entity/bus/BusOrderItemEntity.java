/*
 * Represents one bus order row in an order list: identifiers, route and city names, times, people
 * and supplier names, several status codes and texts, order and travel types, and page button
 * data. The only derived value is the route text. It prefers a supplied Route and otherwise joins
 * the departure and arrival city names. Two fields read JSON keys that differ from their field
 * names through Gson's SerializedName, and the rest are stored and returned unchanged.
 */
package com.base.app.core.model.entity.bus;

import com.base.app.core.model.entity.order.ButtonInfoEntity;
import com.custom.util.StrUtil;
import com.google.gson.annotations.SerializedName;

public class BusOrderItemEntity {

    private String Id;
    private String OrderNo;
    private String Route;
    /**
     * Written under "TotalAmount" and also read from "OrderAmount". A key literally named
     * "TotalPrice" is not read, because the annotation replaces the field name.
     */
    @SerializedName(alternate = {"OrderAmount"}, value = "TotalAmount")
    private double TotalPrice;
    /**
     * AppOrderStatus and OrderStatus are separate codes, and OrderStatusDesc and DisplayStatusName
     * are separate texts. Nothing here derives one from another, so each must come from the data.
     */
    private int AppOrderStatus;
    private int OrderStatus;
    private String CreateTime;
    private String BusNumber;
    private String DepartureTime;
    private String ArriveTime;
    private String DepartureCityName;
    private String ArriveCityName;
    private String PassengerName;
    private String SupplierName;
    private String BookingUserName;
    private String OrderStatusDesc;
    private String DisplayStatusName;
    private int OrderType;
    /**
     * Only stored and returned here; unlike in BusOrderDetails, no behavior in this class depends
     * on it.
     */
    private int TravelType;
    /**
     * Read from "PageBtnInfo" or "ButtonInfoVo", the same keys BusOrderDetails accepts.
     */
    @SerializedName(alternate = {"ButtonInfoVo"}, value = "PageBtnInfo")
    private ButtonInfoEntity PageBtnInfo;

    /**
     * Returns Route when StrUtil.isNotEmpty accepts it. Otherwise it joins the two city names with
     * " - ", so departure "A" and arrival "B" give "A - B".
     */
    public String getRoute() {
        if (StrUtil.isNotEmpty(Route)) return Route;
        return DepartureCityName + " - " + ArriveCityName;
    }

    /**
     * Setting Route to an empty value makes getRoute fall back to the city names instead of
     * returning it.
     */
    public void setRoute(String route) {
        Route = route;
    }

    public String getOrderStatusDesc() {
        return OrderStatusDesc;
    }

    public void setOrderStatusDesc(String orderStatusDesc) {
        OrderStatusDesc = orderStatusDesc;
    }

    public int getTravelType() {
        return TravelType;
    }

    public void setTravelType(int travelType) {
        TravelType = travelType;
    }

    public ButtonInfoEntity getPageBtnInfo() {
        return PageBtnInfo;
    }

    public void setPageBtnInfo(ButtonInfoEntity pageBtnInfo) {
        PageBtnInfo = pageBtnInfo;
    }

    public int getOrderType() {
        return OrderType;
    }

    public void setOrderType(int orderType) {
        OrderType = orderType;
    }


    public String getId() {
        return Id;
    }

    public void setId(String id) {
        this.Id = id;
    }

    public String getOrderNo() {
        return OrderNo;
    }

    public void setOrderNo(String orderNo) {
        this.OrderNo = orderNo;
    }

    public double getTotalPrice() {
        return TotalPrice;
    }

    public void setTotalPrice(double totalPrice) {
        TotalPrice = totalPrice;
    }

    public int getAppOrderStatus() {
        return AppOrderStatus;
    }

    public void setAppOrderStatus(int appOrderStatus) {
        AppOrderStatus = appOrderStatus;
    }

    public int getOrderStatus() {
        return OrderStatus;
    }

    public void setOrderStatus(int orderStatus) {
        OrderStatus = orderStatus;
    }

    public String getCreateTime() {
        return CreateTime;
    }

    public void setCreateTime(String createTime) {
        this.CreateTime = createTime;
    }

    public String getBusNumber() {
        return BusNumber;
    }

    public void setBusNumber(String busNumber) {
        BusNumber = busNumber;
    }

    public String getDepartureTime() {
        return DepartureTime;
    }

    public void setDepartureTime(String departureTime) {
        DepartureTime = departureTime;
    }

    public String getArriveTime() {
        return ArriveTime;
    }

    public void setArriveTime(String arriveTime) {
        ArriveTime = arriveTime;
    }

    public String getDepartureCityName() {
        return DepartureCityName;
    }

    public void setDepartureCityName(String departureCityName) {
        DepartureCityName = departureCityName;
    }

    public String getArriveCityName() {
        return ArriveCityName;
    }

    public void setArriveCityName(String arriveCityName) {
        ArriveCityName = arriveCityName;
    }

    public String getPassengerName() {
        return PassengerName;
    }

    public void setPassengerName(String passengerName) {
        PassengerName = passengerName;
    }

    public String getSupplierName() {
        return SupplierName;
    }

    public void setSupplierName(String supplierName) {
        SupplierName = supplierName;
    }

    public String getBookingUserName() {
        return BookingUserName;
    }

    public void setBookingUserName(String bookingUserName) {
        BookingUserName = bookingUserName;
    }

    public String getDisplayStatusName() {
        return DisplayStatusName;
    }

    public void setDisplayStatusName(String displayStatusName) {
        DisplayStatusName = displayStatusName;
    }
}
