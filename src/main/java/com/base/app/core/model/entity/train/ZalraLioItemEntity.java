/*
 * Represents one train order as a row of an order list, with IDs, statuses, BookerName and Names
 * text, creation time, total price and routes. Through OAOrderItemInterface, getOAOrderItem turns
 * the row into a new ApplyBookOrderBean carrying the order ID, order number, total price and one
 * segment per route. getRoutes and getPageBtnInfo never return null, because they create and store
 * defaults on first read. getOrderID turns a null ID into an empty string.
 */
package com.base.app.core.model.entity.train;

import com.base.app.core.model.entity.apply.ApplyBookOrderBean;
import com.base.app.core.model.entity.order.ButtonInfoEntity;
import com.base.app.core.model.inf.OAOrderItemInterface;

import java.util.ArrayList;
import java.util.List;

/**
 * 火车列表实体
 */

public class ZalraLioItemEntity implements OAOrderItemInterface {
    private String OrderID;
    private String OrderNo;
    private int OrderStatus;
    private String OrderStatusDesc;
    private int VettingStatus;
    private int BookingSource;
    private String OriginOrderID;
    private int PayStatus;
    private int TravelType;//出差方式
    private String BookerName;
    private String DisplayStatusName;
    private String Names;
    private String CreateDate;
    private String SettlementType;
    private double TotalPrice;
    private List<ZalraLioRouteEntity> Routes;
    private ButtonInfoEntity PageBtnInfo;//页面上的按钮的状态

    @Override
    public ApplyBookOrderBean getOAOrderItem() {
        // Builds a fresh bean on every call with nothing cached, so changes made to this row after
        // the call do not reach a bean already returned.
        ApplyBookOrderBean oaOrderItemInterface = new ApplyBookOrderBean();
        // Uses the raw OrderID field, so a missing ID stays null in the bean, whereas getOrderID
        // would give an empty string.
        oaOrderItemInterface.setOrderID(OrderID);
        oaOrderItemInterface.setOrderNumber(OrderNo);
        oaOrderItemInterface.setTotalPrice(TotalPrice);
        // The segment list is always created, so the bean gets an empty list rather than null when
        // there are no routes.
        List<ApplyBookOrderBean.OAOrderSegmentEntity> segments = new ArrayList<>();
        // Reads the Routes field rather than getRoutes, so converting a row without routes does
        // not leave an empty list stored on it.
        if (Routes != null && Routes.size() > 0) {
            for (ZalraLioRouteEntity hotelOrderSegmentEntity : Routes) {
                ApplyBookOrderBean.OAOrderSegmentEntity routesEntity = new ApplyBookOrderBean.OAOrderSegmentEntity();
                // Each route maps its station names to the bean's city fields and its DepartDate
                // to the depart time, keeping route order. For two routes A-B then B-C, the bean
                // gets two segments in that same order.
                routesEntity.setDepartureCity(hotelOrderSegmentEntity.getDepartStationName());
                routesEntity.setArrivalCity(hotelOrderSegmentEntity.getArrivalStationName());
                routesEntity.setDepartTime(hotelOrderSegmentEntity.getDepartDate());
                segments.add(routesEntity);
            }
        }
        oaOrderItemInterface.setSegments(segments);

        return oaOrderItemInterface;
    }

    public String getOrderID() {
        // Null becomes "", so callers comparing or joining IDs need no null check; getOrderNo has
        // no such fallback.
        return OrderID != null ? OrderID : "";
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

    public String getCreateDate() {
        return CreateDate;
    }

    public void setCreateDate(String createDate) {
        CreateDate = createDate;
    }

    public String getNames() {
        return Names;
    }

    public void setNames(String names) {
        Names = names;
    }

    public double getTotalPrice() {
        return TotalPrice;
    }

    public void setTotalPrice(double totalPrice) {
        TotalPrice = totalPrice;
    }

    public int getOrderStatus() {
        return OrderStatus;
    }

    public void setOrderStatus(int orderStatus) {
        OrderStatus = orderStatus;
    }

    public String getOrderStatusDesc() {
        return OrderStatusDesc;
    }

    public void setOrderStatusDesc(String orderStatusDesc) {
        OrderStatusDesc = orderStatusDesc;
    }

    public int getVettingStatus() {
        return VettingStatus;
    }

    public void setVettingStatus(int vettingStatus) {
        VettingStatus = vettingStatus;
    }

    public String getBookerName() {
        return BookerName;
    }

    public void setBookerName(String bookerName) {
        BookerName = bookerName;
    }

    public int getBookingSource() {
        return BookingSource;
    }

    public void setBookingSource(int bookingSource) {
        BookingSource = bookingSource;
    }

    public String getOriginOrderID() {
        return OriginOrderID;
    }

    public void setOriginOrderID(String originOrderID) {
        OriginOrderID = originOrderID;
    }

    public int getPayStatus() {
        return PayStatus;
    }

    public void setPayStatus(int payStatus) {
        PayStatus = payStatus;
    }

    public String getSettlementType() {
        return SettlementType;
    }

    public void setSettlementType(String settlementType) {
        SettlementType = settlementType;
    }

    public List<ZalraLioRouteEntity> getRoutes() {
        // The first read stores an empty list in place of null, so callers can iterate without a
        // check and additions stay on this row.
        if (Routes == null) {
            Routes = new ArrayList<>();
        }
        return Routes;
    }

    public void setRoutes(List<ZalraLioRouteEntity> routes) {
        Routes = routes;
    }

    public ButtonInfoEntity getPageBtnInfo() {
        // Creates and keeps a default ButtonInfoEntity on first read, so rows without button data
        // still return an object.
        if (PageBtnInfo == null) {
            PageBtnInfo = new ButtonInfoEntity();
        }
        return PageBtnInfo;
    }

    public void setPageBtnInfo(ButtonInfoEntity pageBtnInfo) {
        PageBtnInfo = pageBtnInfo;
    }

    public int getTravelType() {
        return TravelType;
    }

    public void setTravelType(int travelType) {
        TravelType = travelType;
    }

    public String getDisplayStatusName() {
        return DisplayStatusName;
    }

    public void setDisplayStatusName(String displayStatusName) {
        DisplayStatusName = displayStatusName;
    }
}
