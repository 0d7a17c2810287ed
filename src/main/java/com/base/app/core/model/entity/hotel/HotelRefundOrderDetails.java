/*
 * Holds the details of a hotel refund order: refund and original order identifiers, status, stay
 * dates, room and night counts, hotel info, guests, price, refund date and reason, booking source,
 * cancel rule and page buttons. It extends BaseOrderSettingEntity. initSetting passes the settings
 * and business type to the parent together with this order's TravelType, so TravelType must be
 * filled before that call. getRefundDateYMDHM reformats the raw refund date for display.
 */
package com.base.app.core.model.entity.hotel;

import com.base.app.core.model.entity.order.ButtonInfoEntity;
import com.base.app.core.model.manage.setting.BaseOrderSettingEntity;
import com.base.app.core.model.manage.setting.SettingEntity;
import com.base.app.core.widget.calendar.util.DateUtils;

import java.util.List;

/**
 * class: HotelRefundOrderDetails <br>
 * description: 酒店退单详情
 *
 */
public class HotelRefundOrderDetails extends BaseOrderSettingEntity {
    /**
     * The refund order's own id and number are kept apart from OriginOrderID and
     * OriginOrderNumber, which point back to the order being refunded.
     */
    private String RefundOrderID;
    private String RefundOrderNumber;
    private String OriginOrderID;
    private String OriginOrderNumber;
    private int OrderStatus;
    private String OrderStatusDesc;
    /**
     * The stay dates are kept as strings here and are not reformatted by any method of this class.
     */
    private String CheckInDate;
    private String CheckOutDate;
    private int NightAmount;
    private int RoomAmount;
    private HotelOrderInfoEntity HotelInfo;
    private double TotalPrice;
    /**
     * RefundDate is the raw string that getRefundDateYMDHM parses; getRefundDate returns it
     * unchanged.
     */
    private String RefundDate;
    private String RefundReason;
    private int OrderType;
    /**
     * IsSelfPay is read through isSelfPay and written through setSelfPay.
     */
    private boolean IsSelfPay;
    private List<HotelGuestEntity> Guests;
    private int BookingSource;
    private String BookingSourceDesc;
    private String CancelRuleDesc;
    private int TravelType;
    /**
     * PageBtnInfo is passed through unchanged.
     */
    private ButtonInfoEntity PageBtnInfo;

    /**
     * 初始化设置
     *
     * @param eSetting 设置
     * @param opType   业务类型
     */
    public void initSetting(SettingEntity eSetting, int opType) {
        // TravelType is read at the moment of this call, so changing it afterwards does not re-run
        // the parent setup. Call initSetting again if it changes.
        super.initSetting(eSetting, opType, TravelType);
    }

    /**
     * 获取退单日期，年-月-日 时:分
     *
     * @return 2015-10-16 19:20
     */
    public String getRefundDateYMDHM() {
        // DateUtils.convertForStr parses RefundDate and returns it in the "yyyy-MM-dd HH:mm"
        // pattern, to the minute. The accepted input form and what a null or unparsable date
        // yields are decided inside DateUtils.
        return DateUtils.convertForStr(RefundDate, "yyyy-MM-dd HH:mm");
    }

    public String getRefundOrderID() {
        return RefundOrderID;
    }

    public void setRefundOrderID(String refundOrderID) {
        RefundOrderID = refundOrderID;
    }

    public String getRefundOrderNumber() {
        return RefundOrderNumber;
    }

    public void setRefundOrderNumber(String refundOrderNumber) {
        RefundOrderNumber = refundOrderNumber;
    }

    public String getOriginOrderID() {
        return OriginOrderID;
    }

    public void setOriginOrderID(String originOrderID) {
        OriginOrderID = originOrderID;
    }

    public String getOriginOrderNumber() {
        return OriginOrderNumber;
    }

    public void setOriginOrderNumber(String originOrderNumber) {
        OriginOrderNumber = originOrderNumber;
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

    public HotelOrderInfoEntity getHotelInfo() {
        return HotelInfo;
    }

    public void setHotelInfo(HotelOrderInfoEntity hotelInfo) {
        HotelInfo = hotelInfo;
    }

    public double getTotalPrice() {
        return TotalPrice;
    }

    public void setTotalPrice(double totalPrice) {
        TotalPrice = totalPrice;
    }

    public String getRefundDate() {
        return RefundDate;
    }

    public void setRefundDate(String refundDate) {
        RefundDate = refundDate;
    }

    public String getRefundReason() {
        return RefundReason;
    }

    public void setRefundReason(String refundReason) {
        RefundReason = refundReason;
    }

    public int getOrderType() {
        return OrderType;
    }

    public void setOrderType(int orderType) {
        OrderType = orderType;
    }

    public boolean isSelfPay() {
        return IsSelfPay;
    }

    public void setSelfPay(boolean selfPay) {
        IsSelfPay = selfPay;
    }

    public List<HotelGuestEntity> getGuests() {
        // Guests is returned as stored and may be null, unlike list getters elsewhere in this
        // package that create an empty list.
        return Guests;
    }

    public void setGuests(List<HotelGuestEntity> guests) {
        Guests = guests;
    }

    public int getBookingSource() {
        return BookingSource;
    }

    public void setBookingSource(int bookingSource) {
        BookingSource = bookingSource;
    }

    public String getBookingSourceDesc() {
        return BookingSourceDesc;
    }

    public void setBookingSourceDesc(String bookingSourceDesc) {
        BookingSourceDesc = bookingSourceDesc;
    }

    public String getCancelRuleDesc() {
        return CancelRuleDesc;
    }

    public void setCancelRuleDesc(String cancelRuleDesc) {
        CancelRuleDesc = cancelRuleDesc;
    }

    public int getTravelType() {
        // This is the same TravelType value that initSetting passes to the parent.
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
}
