/*
 * Builds the parameter set sent when a hotel booking is set up. The constructor pulls stay dates
 * and travel type from SPUtil storage and room, rate and city identifiers from the chosen hotel.
 * Callers then fill guests with setCheckGuests or setCheckIntlGuests and add vetting, coupon, pay
 * and arrival details through setters. The two guest setters share one field, so whichever runs
 * last wins. Pay type is stored twice, in PayType and SelectedPayType, which start equal and can
 * then be changed apart.
 */
package com.base.app.core.model.params.hotel;

import com.base.app.core.model.entity.hotel.HotelInfoBean;
import com.base.app.core.model.entity.intlHotel.IntlHotelGuestByRoomEntity;
import com.base.app.core.model.entity.other.BusinessItemEntity;
import com.base.app.core.model.entity.other.PayTypeEntity;
import com.base.app.core.model.entity.traveler.TravelerEntity;
import com.base.app.core.model.entity.voucher.VoucherEntity;
import com.base.app.core.model.params.CheckPersonParams;
import com.base.app.core.widget.calendar.util.DateUtils;
import com.lib.app.core.tool.SPUtil;

import java.util.ArrayList;
import java.util.List;

public class HotelBookInitParams {
    /**
     * AppointVettingPersonID, AppointVettingPersonName, AuthorizationCode and ArrivalTime have no
     * constructor source and stay null until their setters run.
     */
    private String SearchKey, CityID, HotelID, CheckInDate, CheckOutDate, RoomID, RatePlanID, AppointVettingPersonID, AppointVettingPersonName,
            AuthorizationCode, ArrivalTime;
    private BusinessItemEntity CustomItem;
    private int RoomAmount, OrderType, PayType, SelectedPayType, TravelType;
    private List<CheckPersonParams> CheckGuests;
    private List<VoucherEntity> UseCoupons;

    private boolean IsExceedStandardPay;

    public HotelBookInitParams(HotelInfoBean hotelInfo, int roomAmount, PayTypeEntity payType) {
        // A null pay-type entity maps to pay type 0 rather than failing.
        init(hotelInfo, roomAmount, payType != null ? payType.getPayType() : 0);
    }

    private void init(HotelInfoBean hotelInfo, int roomAmount, int payType) {
        this.PayType = payType;
        // Both pay-type fields start from the same value; setPayType and setSelectedPayType later
        // change only their own field.
        this.SelectedPayType = payType;
        // Dates come from longs kept under the CheckInDate and CheckOutDate keys, falling back to
        // 0L when nothing is stored, and are formatted by DateUtils.forYMD.
        this.CheckInDate = DateUtils.forYMD(SPUtil.get("CheckInDate", 0L));
        this.CheckOutDate = DateUtils.forYMD(SPUtil.get("CheckOutDate", 0L));
        this.TravelType = SPUtil.getTravelType();

        // Without hotel info the identifiers stay null and OrderType stays 0; the dates, travel
        // type, pay types and room amount are still set.
        if (hotelInfo != null) {
            this.SearchKey = hotelInfo.getSearchKey();
            this.CityID = hotelInfo.getCityID();
            this.HotelID = hotelInfo.getHotelID();
            this.RoomID = hotelInfo.getRoomID();
            this.RatePlanID = hotelInfo.getRatePlanID();
            this.OrderType = hotelInfo.getOrderType();
        }

        this.RoomAmount = roomAmount;
    }

    /**
     * 预订人信息赋值
     *
     * @param travelerList List<TravelerEntity>
     */
    public void setCheckGuests(List<TravelerEntity> travelerList) {
        // Each call replaces the whole list with a new one, so a null or empty input leaves an
        // empty list, not null, and earlier guests are dropped.
        this.CheckGuests = new ArrayList<>();
        if (travelerList != null && travelerList.size() > 0) {
            for (TravelerEntity traveler : travelerList) {
                CheckGuests.add(new CheckPersonParams(traveler));
            }
        }
    }

    /**
     * 预订人信息赋值
     *
     * @param roomGuestList List<IntlHotelGuestByRoomEntity>
     */
    public void setCheckIntlGuests(List<IntlHotelGuestByRoomEntity> roomGuestList) {
        // Same replacement rule as setCheckGuests, but travelers from every room are flattened
        // into one list in room order; for rooms holding 2 and 1 travelers the list gets 3 entries
        // and keeps no room grouping.
        this.CheckGuests = new ArrayList<>();
        if (roomGuestList != null && roomGuestList.size() > 0) {
            for (IntlHotelGuestByRoomEntity guestByRoom : roomGuestList) {
                // Rooms whose traveler list is null or empty add nothing and do not stop the loop.
                if (guestByRoom.getTravelerList() != null && guestByRoom.getTravelerList().size() > 0) {
                    for (TravelerEntity traveler : guestByRoom.getTravelerList()) {
                        this.CheckGuests.add(new CheckPersonParams(traveler));
                    }
                }
            }
        }
    }

    public String getHotelID() {
        return HotelID;
    }

    public void setHotelID(String hotelID) {
        HotelID = hotelID;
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

    public String getRoomID() {
        return RoomID;
    }

    public void setRoomID(String roomID) {
        RoomID = roomID;
    }

    public String getRatePlanID() {
        return RatePlanID;
    }

    public void setRatePlanID(String ratePlanID) {
        RatePlanID = ratePlanID;
    }

    public int getRoomAmount() {
        return RoomAmount;
    }

    public void setRoomAmount(int roomAmount) {
        RoomAmount = roomAmount;
    }

    public int getOrderType() {
        return OrderType;
    }

    public void setOrderType(int orderType) {
        OrderType = orderType;
    }

    public int getTravelType() {
        return TravelType;
    }

    public void setTravelType(int travelType) {
        TravelType = travelType;
    }

    /**
     * Null until one of the two guest setters has run.
     */
    public List<CheckPersonParams> getCheckGuests() {
        return CheckGuests;
    }

    public BusinessItemEntity getCustomItem() {
        return CustomItem;
    }

    public void setCustomItem(BusinessItemEntity customItem) {
        CustomItem = customItem;
    }

    public String getAppointVettingPersonID() {
        return AppointVettingPersonID;
    }

    public void setAppointVettingPersonID(String appointVettingPersonID) {
        AppointVettingPersonID = appointVettingPersonID;
    }

    public String getAppointVettingPersonName() {
        return AppointVettingPersonName;
    }

    public void setAppointVettingPersonName(String appointVettingPersonName) {
        AppointVettingPersonName = appointVettingPersonName;
    }

    public int getPayType() {
        return PayType;
    }

    public void setPayType(int payType) {
        PayType = payType;
    }

    public String getCityID() {
        return CityID;
    }

    public void setCityID(String cityID) {
        CityID = cityID;
    }

    public String getAuthorizationCode() {
        return AuthorizationCode;
    }

    public void setAuthorizationCode(String authorizationCode) {
        AuthorizationCode = authorizationCode;
    }

    public String getArrivalTime() {
        return ArrivalTime;
    }

    public void setArrivalTime(String arrivalTime) {
        ArrivalTime = arrivalTime;
    }

    public String getSearchKey() {
        return SearchKey;
    }

    public void setSearchKey(String searchKey) {
        SearchKey = searchKey;
    }

    public boolean isExceedStandardPay() {
        return IsExceedStandardPay;
    }

    public void setExceedStandardPay(boolean exceedStandardPay) {
        IsExceedStandardPay = exceedStandardPay;
    }

    public int getSelectedPayType() {
        return SelectedPayType;
    }

    public void setSelectedPayType(int selectedPayType) {
        SelectedPayType = selectedPayType;
    }

    /**
     * Returns the stored list itself, null unless setUseCoupons was called.
     */
    public List<VoucherEntity> getUseCoupons() {
        return UseCoupons;
    }

    public void setUseCoupons(List<VoucherEntity> useCoupons) {
        UseCoupons = useCoupons;
    }

}
