/*
 * Holds one hotel order as listed, mostly as plain getters and setters, and derives three display
 * values from it. getOAOrderItem copies the order id, number, price, hotel name and address into a
 * new ApplyBookOrderBean. It builds that bean's description from the check-in and check-out dates,
 * each turned to month-day by getHotelTimeMD, plus the night count. getRoomInfo joins the room
 * type, an optional window description and a localized room count into one line.
 */
package com.base.app.core.model.entity.hotel;

import com.base.app.core.R;
import com.base.app.core.model.entity.apply.ApplyBookOrderBean;
import com.base.app.core.model.entity.order.ButtonInfoEntity;
import com.base.app.core.model.inf.OAOrderItemInterface;
import com.base.app.core.widget.calendar.util.DateUtils;
import com.custom.util.ResUtils;
import com.custom.util.StrUtil;

/**
 * class: HotelOrderItemEntity <br>
 * description: 酒店订单
 *
 */
public class HotelOrderItemEntity implements OAOrderItemInterface {
    private String OrderID;
    private String OrderNumber;
    private String OrderPersonName;
    private String DisplayStatusName;
    private String CheckInDate;
    private String CheckOutDate;
    private int OrderStatus;
    private String OrderStatusDesc;
    private int OrderType;
    private String CustID;
    private String HotelID;
    private String HotelName;
    /**
     * NightAmount is the third value placed into the description that getOAOrderItem builds, as
     * plain text.
     */
    private int NightAmount;
    private int RoomAmount;
    private String RoomType;
    private int BookingSource;
    private int VettingStatus;
    private int PayStatus;
    private String BookDate;
    /**
     * TotalPrice goes into the OA bean unchanged, as a double, without any rounding or formatting
     * here.
     */
    private double TotalPrice;
    private int PayType;
    private String SettlementType;
    private ButtonInfoEntity PageBtnInfo;
    private String BookerName;
    /**
     * IsRefundOrder is read through isRefundOrder and written through setRefundOrder, not through
     * a getter and setter that mirror the field name.
     */
    private boolean IsRefundOrder;
    private int TravelType;
    private String WindowTypeDescription;
    /**
     * HotelAddress becomes the OA bean's address and is not used anywhere else in this class.
     */
    private String HotelAddress;

    /**
     * Each call builds a new bean, so editing the returned bean does not change this order. Only
     * id, number, price, name, address and description are filled; status, dates and booker stay
     * out of it.
     */
    @Override
    public ApplyBookOrderBean getOAOrderItem() {
        ApplyBookOrderBean entity = new ApplyBookOrderBean();
        entity.setOrderID(OrderID);
        entity.setOrderNumber(OrderNumber);
        entity.setTotalPrice(TotalPrice);
        entity.setName(HotelName);
        entity.setAddress(HotelAddress);
        // The resource string takes three values in order: check-in as MM-dd, check-out as MM-dd,
        // and the night count as text. With NightAmount 2, the third value is "2".
        entity.setDesc(ResUtils.getStrXXX(R.string.CheckInToCheckoutNight_x_x_x, getHotelTimeMD(3), getHotelTimeMD(4), String.valueOf(NightAmount)));

        return entity;
    }


    /*
      获取入住时间 或 离店时间
      @param type 3=入住时间，4=离店时间
      @return 12-10
     */
    public String getHotelTimeMD(int type) {
        // Only type 3 selects CheckInDate. Every other value, not just 4, falls through to
        // CheckOutDate. The chosen string is then reformatted to month-day by
        // DateUtils.convertForStr.
        String dateStr = type == 3 ? CheckInDate : CheckOutDate;
        return DateUtils.convertForStr(dateStr, "MM-dd");
    }

    public String getRoomInfo() {
        // RoomType must not be null here, because the StringBuilder(String) constructor throws
        // NullPointerException on null. A space always follows the room type.
        StringBuilder strBuild = new StringBuilder(RoomType).append(" ");
        // A missing or empty window description adds nothing, so no extra space appears. For
        // example, type "Twin", no window, RoomAmount 2 gives "Twin " followed by the Room_x text
        // filled with 2.
        if (StrUtil.isNotEmpty(WindowTypeDescription)) {
            strBuild.append(WindowTypeDescription).append(" ");
        }
        // The room count is formatted through the Room_x resource string, so its wording depends
        // on the app's strings rather than on this code.
        strBuild.append(ResUtils.getIntX(R.string.Room_x, RoomAmount));
        return strBuild.toString();
    }

    public String getOrderID() {
        // Unlike the other getters, this one returns an empty string instead of null, so callers
        // can compare or concatenate the order id without a null check.
        return OrderID == null ? "" : OrderID;
    }

    public void setOrderID(String orderID) {
        OrderID = orderID;
    }

    public String getOrderNumber() {
        return OrderNumber;
    }

    public void setOrderNumber(String orderNumber) {
        OrderNumber = orderNumber;
    }

    public String getOrderPersonName() {
        return OrderPersonName;
    }

    public void setOrderPersonName(String orderPersonName) {
        OrderPersonName = orderPersonName;
    }

    public String getDisplayStatusName() {
        return DisplayStatusName;
    }

    public void setDisplayStatusName(String displayStatusName) {
        DisplayStatusName = displayStatusName;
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

    public int getOrderType() {
        return OrderType;
    }

    public void setOrderType(int orderType) {
        OrderType = orderType;
    }

    public String getCustID() {
        return CustID;
    }

    public void setCustID(String custID) {
        CustID = custID;
    }

    public String getHotelID() {
        return HotelID;
    }

    public void setHotelID(String hotelID) {
        HotelID = hotelID;
    }

    public String getHotelName() {
        return HotelName;
    }

    public void setHotelName(String hotelName) {
        HotelName = hotelName;
    }

    public int getNightAmount() {
        return NightAmount;
    }

    public void setNightAmount(int nightAmount) {
        NightAmount = nightAmount;
    }

    public int getRoomAmount() {
        return RoomAmount;
    }

    public void setRoomAmount(int roomAmount) {
        RoomAmount = roomAmount;
    }

    public String getRoomType() {
        return RoomType;
    }

    public void setRoomType(String roomType) {
        RoomType = roomType;
    }

    public int getBookingSource() {
        return BookingSource;
    }

    public void setBookingSource(int bookingSource) {
        BookingSource = bookingSource;
    }

    public int getVettingStatus() {
        return VettingStatus;
    }

    public void setVettingStatus(int vettingStatus) {
        VettingStatus = vettingStatus;
    }

    public int getPayStatus() {
        return PayStatus;
    }

    public void setPayStatus(int payStatus) {
        PayStatus = payStatus;
    }

    public String getBookDate() {
        return BookDate;
    }

    public void setBookDate(String bookDate) {
        BookDate = bookDate;
    }

    public double getTotalPrice() {
        return TotalPrice;
    }

    public void setTotalPrice(double totalPrice) {
        TotalPrice = totalPrice;
    }

    public int getPayType() {
        return PayType;
    }

    public void setPayType(int payType) {
        PayType = payType;
    }

    public String getSettlementType() {
        return SettlementType;
    }

    public void setSettlementType(String settlementType) {
        SettlementType = settlementType;
    }

    public ButtonInfoEntity getPageBtnInfo() {
        return PageBtnInfo;
    }

    public void setPageBtnInfo(ButtonInfoEntity pageBtnInfo) {
        PageBtnInfo = pageBtnInfo;
    }

    public String getBookerName() {
        return BookerName;
    }

    public void setBookerName(String bookerName) {
        BookerName = bookerName;
    }

    public boolean isRefundOrder() {
        return IsRefundOrder;
    }

    public void setRefundOrder(boolean refundOrder) {
        IsRefundOrder = refundOrder;
    }

    public int getTravelType() {
        return TravelType;
    }

    public void setTravelType(int travelType) {
        TravelType = travelType;
    }

    public String getWindowTypeDescription() {
        return WindowTypeDescription;
    }

    public void setWindowTypeDescription(String windowTypeDescription) {
        WindowTypeDescription = windowTypeDescription;
    }

    public String getHotelAddress() {
        return HotelAddress;
    }

    public void setHotelAddress(String hotelAddress) {
        HotelAddress = hotelAddress;
    }
}
