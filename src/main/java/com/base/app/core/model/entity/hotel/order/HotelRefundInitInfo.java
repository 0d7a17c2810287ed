/*
 * Holds the data used to start a hotel refund: stay dates and counts, order ids, hotel info,
 * contacts, the cancel rule, guests grouped by room, and a remind text. Two methods derive values
 * rather than just return fields. getApplyRefundRemind picks which reminder text to show, and
 * getGuestIDs flattens the per-room guest id lists into one list. Both handle missing inputs by
 * returning "" or an empty list instead of null.
 */
package com.base.app.core.model.entity.hotel.order;

import com.base.app.core.model.entity.hotel.book.HotelCancelRulePolicyEntity;
import com.base.app.core.model.entity.user.ContactEntity;

import java.util.ArrayList;
import java.util.List;

import app.util.StringUtils;

public class HotelRefundInitInfo {
    private String CheckInDate;
    private String CheckOutDate;
    private int NightAmount;
    private int RoomAmount;
    private String OrderID;
    private String OrderNumber;
    private OrderHotelInfoEntity HotelInfo;
    private List<ContactEntity> Contacts;
    private HotelCancelRulePolicyEntity CancelRuleV2;
    private List<HotelOrderGuestByRoomEntity> Rooms;
    private String MoreThanCancelTimeApplyRefundRemind;
    private int RefundType;

    /**
     * MoreThanCancelTimeApplyRefundRemind wins whenever it is non-empty. Only if it is empty is
     * the cancel rule's description used, and only when CancelRuleV2 exists and its description is
     * non-empty.
     */
    public String getApplyRefundRemind() {
        if (StringUtils.isNotEmpty(MoreThanCancelTimeApplyRefundRemind))
            return MoreThanCancelTimeApplyRefundRemind;
        else if (CancelRuleV2 != null && StringUtils.isNotEmpty(CancelRuleV2.getCancelRuleDesc()))
            return CancelRuleV2.getCancelRuleDesc();
        // Neither source had text, so the result is "" rather than null.
        return "";
    }

    public String getCheckInDate() {
        return CheckInDate;
    }

    public void setCheckInDate(String CheckInDate) {
        this.CheckInDate = CheckInDate;
    }

    public String getCheckOutDate() {
        return CheckOutDate;
    }

    public void setCheckOutDate(String CheckOutDate) {
        this.CheckOutDate = CheckOutDate;
    }

    public int getNightAmount() {
        return NightAmount;
    }

    public void setNightAmount(int NightAmount) {
        this.NightAmount = NightAmount;
    }

    public int getRoomAmount() {
        return RoomAmount;
    }

    public void setRoomAmount(int RoomAmount) {
        this.RoomAmount = RoomAmount;
    }

    public String getOrderID() {
        return OrderID;
    }

    public void setOrderID(String OrderID) {
        this.OrderID = OrderID;
    }

    public String getOrderNumber() {
        return OrderNumber;
    }

    public void setOrderNumber(String OrderNumber) {
        this.OrderNumber = OrderNumber;
    }

    public OrderHotelInfoEntity getHotelInfo() {
        return HotelInfo;
    }

    public void setHotelInfo(OrderHotelInfoEntity HotelInfo) {
        this.HotelInfo = HotelInfo;
    }

    public List<ContactEntity> getContacts() {
        return Contacts;
    }

    public void setContacts(List<ContactEntity> Contacts) {
        this.Contacts = Contacts;
    }

    public HotelCancelRulePolicyEntity getCancelRuleV2() {
        return CancelRuleV2;
    }

    public void setCancelRuleV2(HotelCancelRulePolicyEntity CancelRuleV2) {
        this.CancelRuleV2 = CancelRuleV2;
    }

    /**
     * Builds a new list on each call by appending each room's ids in the order the rooms appear. A
     * null or empty Rooms gives an empty list.
     */
    public List<String> getGuestIDs() {
        List<String> guestIds = new ArrayList<>();
        if (getRooms() != null && getRooms().size() > 0)
            for (HotelOrderGuestByRoomEntity entity : getRooms()) {
                guestIds.addAll(entity.getGuestIDs());
            }
        return guestIds;
    }

    /**
     * May return null, since it returns the field as set; getGuestIDs checks for that before
     * iterating.
     */
    public List<HotelOrderGuestByRoomEntity> getRooms() {
        return Rooms;
    }

    public void setRooms(List<HotelOrderGuestByRoomEntity> Rooms) {
        this.Rooms = Rooms;
    }

    public String getMoreThanCancelTimeApplyRefundRemind() {
        return MoreThanCancelTimeApplyRefundRemind;
    }

    public void setMoreThanCancelTimeApplyRefundRemind(String MoreThanCancelTimeApplyRefundRemind) {
        this.MoreThanCancelTimeApplyRefundRemind = MoreThanCancelTimeApplyRefundRemind;
    }

    public int getRefundType() {
        return RefundType;
    }

    public void setRefundType(int RefundType) {
        this.RefundType = RefundType;
    }
}
