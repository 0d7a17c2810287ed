/*
 * Holds one hotel order as a row of an order list, with accessors for its stored properties and a
 * few helpers that build display values from them. buildPsgNames joins guest names into one
 * string, getTags builds label strings from TravelType and IsRefundOrder, and the two getHotelTime
 * methods reformat the stored check-in or check-out text. getOAOrderItem implements
 * OAOrderItemInterface by copying order fields into a new ApplyBookOrderBean. That bean's
 * description is built through getHotelTimeMD, so it reflects whatever dates and counts were set
 * beforehand. No helper writes back to a field.
 */
package com.base.app.core.model.entity.hotel.order;

import com.base.app.core.R;
import com.base.app.core.model.entity.apply.ApplyBookOrderBean;
import com.base.app.core.model.entity.order.ButtonInfoEntity;
import com.base.app.core.model.inf.OAOrderItemInterface;

import java.util.ArrayList;
import java.util.List;

import app.checkin.DateHelper;

import app.util.ResourceHelper;
import app.util.StringUtils;

public class HotelOrderItemEntity implements OAOrderItemInterface {

    private int BookingSource;

    private String BookerName;

    private String HotelAddress;

    private int NightAmount;

    private String OrderStatusDesc;

    private String BookDate;

    private int PayType;

    private double OnlinePayTotalPrice;

    /**
     * Read by getTags, where the value 1 adds the Personal tag unless the caller passes isPerson
     * as true.
     */
    private int TravelType;

    /**
     * Stored as raw text; getHotelTimeMD and getHotelTimeYMD reformat it on each read and never
     * change the stored value.
     */
    private String CheckInDate;

    private String RefundTypeDesc;

    private int RoomAmount;

    private String DisplayStatusName;

    private int PayStatus;

    private String CustID;

    /**
     * isCancel reads this field and compares it with 91 alone.
     */
    private int OrderStatus;

    private int VettingStatus;

    private String OrderID;

    private String RoomType;

    private String OrderNumber;

    private double CheckInPayTotalPrice;

    private int RefundType;

    private boolean IsSelfPay;

    private boolean IsRefundOrder;

    private String HotelName;

    private double TotalPrice;

    private String SettlementType;

    private String OrderPersonName;

    private int OrderType;

    /**
     * Has no setter or getter in this class; only buildPsgNames reads it.
     */
    private List<String> PsgNames;

    private String HotelID;

    private String CheckOutDate;

    private ButtonInfoEntity PageBtnInfo;

    private String WindowTypeDescription;

    /**
     * Copies the names into a fresh list so that joinList always gets a non-null list, even when
     * PsgNames is null or empty, and the separator passed is "、".
     */
    public String buildPsgNames() {
        List<String> names = new ArrayList<>();
        // The null check comes before size() so that a missing list is not dereferenced; in that
        // case the list handed on stays empty.
        if (PsgNames != null && PsgNames.size() > 0)
            names.addAll(PsgNames);
        return StringUtils.joinList("、", names);
    }

    /**
     * Returns a new list on each call with at most two entries, and the Personal tag always comes
     * before the RefundOrder tag when both apply.
     */
    public List<String> getTags(boolean isPerson) {
        List<String> tag = new ArrayList<>();

        // Example: isPerson false, TravelType 1 and IsRefundOrder true give [Personal,
        // RefundOrder]. With isPerson true the same order gives only [RefundOrder].
        if (!isPerson && this.TravelType == 1)
            tag.add(ResourceHelper.getResString(R.string.Personal));

        if (this.isRefundOrder())
            tag.add(ResourceHelper.getResString(R.string.RefundOrder));
        return tag;
    }

    /**
     * An unset status of 0 or any other value gives false.
     */
    public boolean isCancel() {
        return OrderStatus == 91;
    }

    /**
     * @param checkInOrOutDate 3-入住 4-离店
     */
    public String getHotelTimeMD(int checkInOrOutDate) {
        // Only the value 3 selects check-in. Every other value, not just 4, formats CheckOutDate,
        // so getHotelTimeMD(4) and getHotelTimeMD(0) give the same result.
        return DateHelper.formatDateString(checkInOrOutDate == 3 ? getCheckInDate() : getCheckOutDate(), "MM-dd");
    }

    /**
     * @param checkInOrOutDate 3-入住 4-离店
     */
    public String getHotelTimeYMD(int checkInOrOutDate) {
        // Same choice of date as getHotelTimeMD, with the year added to the output pattern.
        return DateHelper.formatDateString(checkInOrOutDate == 3 ? getCheckInDate() : getCheckOutDate(), "yyyy-MM-dd");
    }


    /**
     * Builds a new bean on each call from this order's id, number, total price, hotel name and
     * address, plus a one-line stay description.
     */
    @Override
    public ApplyBookOrderBean getOAOrderItem() {
        ApplyBookOrderBean entity = new ApplyBookOrderBean();
        // Reads the field directly rather than through getOrderID, so a null OrderID stays null in
        // the bean instead of becoming "".
        entity.setOrderID(OrderID);
        entity.setOrderNumber(getOrderNumber());
        entity.setTotalPrice(getTotalPrice());
        entity.setName(getHotelName());
        entity.setAddress(getHotelAddress());
        // Passes 3 for the check-in date and 4 for the check-out date, both in month-day form.
        String startDate = getHotelTimeMD(3);
        String endDate = getHotelTimeMD(4);
        // The four placeholders are filled in this order: start date, end date, night count, room
        // count. For example, NightAmount 2 and RoomAmount 1 pass "2" then "1".
        entity.setDesc(ResourceHelper.formatResWithFourStrings(R.string.CheckInToCheckoutNightAndRoom_x_x_x_x,
                startDate, endDate, String.valueOf(getNightAmount()), String.valueOf(getRoomAmount())));
        return entity;
    }
    public void setBookingSource(int BookingSource) {
        this.BookingSource = BookingSource;
    }

    public int getBookingSource() {
        return BookingSource;
    }

    public void setBookerName(String BookerName) {
        this.BookerName = BookerName;
    }

    public String getBookerName() {
        return BookerName;
    }

    public void setHotelAddress(String HotelAddress) {
        this.HotelAddress = HotelAddress;
    }

    public String getHotelAddress() {
        return HotelAddress;
    }

    public void setNightAmount(int NightAmount) {
        this.NightAmount = NightAmount;
    }

    public int getNightAmount() {
        return NightAmount;
    }

    public void setOrderStatusDesc(String OrderStatusDesc) {
        this.OrderStatusDesc = OrderStatusDesc;
    }

    public String getOrderStatusDesc() {
        return OrderStatusDesc;
    }

    public void setBookDate(String BookDate) {
        this.BookDate = BookDate;
    }

    public String getBookDate() {
        return BookDate;
    }

    public void setPayType(int PayType) {
        this.PayType = PayType;
    }

    public int getPayType() {
        return PayType;
    }

    public void setOnlinePayTotalPrice(double OnlinePayTotalPrice) {
        this.OnlinePayTotalPrice = OnlinePayTotalPrice;
    }

    public double getOnlinePayTotalPrice() {
        return OnlinePayTotalPrice;
    }

    public void setTravelType(int TravelType) {
        this.TravelType = TravelType;
    }

    public int getTravelType() {
        return TravelType;
    }

    public void setCheckInDate(String CheckInDate) {
        this.CheckInDate = CheckInDate;
    }

    public String getCheckInDate() {
        return CheckInDate;
    }

    public void setRefundTypeDesc(String RefundTypeDesc) {
        this.RefundTypeDesc = RefundTypeDesc;
    }

    public String getRefundTypeDesc() {
        return RefundTypeDesc;
    }

    public void setRoomAmount(int RoomAmount) {
        this.RoomAmount = RoomAmount;
    }

    public int getRoomAmount() {
        return RoomAmount;
    }

    public void setDisplayStatusName(String DisplayStatusName) {
        this.DisplayStatusName = DisplayStatusName;
    }

    public String getDisplayStatusName() {
        return DisplayStatusName;
    }

    public void setPayStatus(int PayStatus) {
        this.PayStatus = PayStatus;
    }

    public int getPayStatus() {
        return PayStatus;
    }

    public void setCustID(String CustID) {
        this.CustID = CustID;
    }

    public String getCustID() {
        return CustID;
    }

    public void setOrderStatus(int OrderStatus) {
        this.OrderStatus = OrderStatus;
    }

    public int getOrderStatus() {
        return OrderStatus;
    }

    public void setVettingStatus(int VettingStatus) {
        this.VettingStatus = VettingStatus;
    }

    public int getVettingStatus() {
        return VettingStatus;
    }

    public void setOrderID(String OrderID) {
        this.OrderID = OrderID;
    }

    /**
     * Maps a null id to "", so callers of this getter never see null.
     */
    public String getOrderID() {
        return OrderID == null ? "" : OrderID;
    }

    public void setRoomType(String RoomType) {
        this.RoomType = RoomType;
    }

    public String getRoomType() {
        return RoomType;
    }

    public void setOrderNumber(String OrderNumber) {
        this.OrderNumber = OrderNumber;
    }

    public String getOrderNumber() {
        return OrderNumber;
    }

    public void setCheckInPayTotalPrice(double CheckInPayTotalPrice) {
        this.CheckInPayTotalPrice = CheckInPayTotalPrice;
    }

    public double getCheckInPayTotalPrice() {
        return CheckInPayTotalPrice;
    }

    public void setRefundType(int RefundType) {
        this.RefundType = RefundType;
    }

    public int getRefundType() {
        return RefundType;
    }

    /**
     * The setter and getter drop the "Is" prefix of the IsSelfPay field; the same holds for
     * IsRefundOrder below.
     */
    public void setSelfPay(boolean selfPay) {
        IsSelfPay = selfPay;
    }

    public boolean isSelfPay() {
        return IsSelfPay;
    }

    public void setRefundOrder(boolean refundOrder) {
        IsRefundOrder = refundOrder;
    }

    public boolean isRefundOrder() {
        return IsRefundOrder;
    }

    public void setHotelName(String HotelName) {
        this.HotelName = HotelName;
    }

    public String getHotelName() {
        return HotelName;
    }

    public void setTotalPrice(double TotalPrice) {
        this.TotalPrice = TotalPrice;
    }

    public double getTotalPrice() {
        return TotalPrice;
    }

    public void setSettlementType(String SettlementType) {
        this.SettlementType = SettlementType;
    }

    public String getSettlementType() {
        return SettlementType;
    }

    public void setOrderPersonName(String OrderPersonName) {
        this.OrderPersonName = OrderPersonName;
    }

    public String getOrderPersonName() {
        return OrderPersonName;
    }

    public void setOrderType(int OrderType) {
        this.OrderType = OrderType;
    }

    public int getOrderType() {
        return OrderType;
    }

    public void setHotelID(String HotelID) {
        this.HotelID = HotelID;
    }

    public String getHotelID() {
        return HotelID;
    }

    public void setCheckOutDate(String CheckOutDate) {
        this.CheckOutDate = CheckOutDate;
    }

    public String getCheckOutDate() {
        return CheckOutDate;
    }

    public void setPageBtnInfo(ButtonInfoEntity pageBtnInfo) {
        this.PageBtnInfo = pageBtnInfo;
    }

    public ButtonInfoEntity getPageBtnInfo() {
        return PageBtnInfo;
    }

    public void setWindowTypeDescription(String WindowTypeDescription) {
        this.WindowTypeDescription = WindowTypeDescription;
    }

    public String getWindowTypeDescription() {
        return WindowTypeDescription;
    }

}
