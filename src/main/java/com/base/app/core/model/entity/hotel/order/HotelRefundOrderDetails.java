/*
 * Holds the details of one hotel refund order and derives three display values from them.
 * getHotelGuestByRoomList sorts the guest list with HotelGuestEntity.compareByGuestToRoomNo and
 * groups the guests by room number into HotelGuestByRoomOrderEntity objects. getDateRoomNight
 * formats the check-in and check-out dates and joins them with the room and night counts into one
 * line. getTipList turns each important notice into a RemindEntity. The other members only store
 * and return values, and none of the helpers writes a field except the sort, which reorders
 * Guests.
 */
package com.base.app.core.model.entity.hotel.order;

import com.base.app.core.R;
import com.base.app.core.model.entity.hotel.book.HotelCancelRulePolicyEntity;
import com.base.app.core.model.entity.hotel.other.HotelGuestByRoomOrderEntity;
import com.base.app.core.model.entity.hotel.other.HotelGuestEntity;
import com.base.app.core.model.entity.hotel.other.HotelImportantNoticeEntity;
import com.base.app.core.model.entity.order.ButtonInfoEntity;
import com.base.app.core.model.entity.remind.RemindEntity;
import com.base.app.core.model.entity.user.ContactEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import app.checkin.DateHelper;

import app.util.ResourceHelper;

public class HotelRefundOrderDetails {

    private String OriginOrderNumber;

    /**
     * Used as the room count in getDateRoomNight, alongside NightAmount.
     */
    private int RoomAmount;

    private String OriginOrderID;

    private int TravelType;

    private String RefundOrderNumber;

    private String ConfirmTypeName;

    private String DisplayStatusName;

    private String RefundOrderID;

    private String RefundReason;

    private String RefundDate;

    /**
     * Returned as stored here, with no fallback to CancelRuleV2, unlike getApplyRefundRemind in
     * HotelRefundInitInfo.
     */
    private String MoreThanCancelTimeApplyRefundRemind;

    private List<ContactEntity> Contacts;

    /**
     * getTipList reads this list, and each notice becomes one RemindEntity.
     */
    private List<HotelImportantNoticeEntity> ImportantNotice;

    /**
     * Formatted as the end date in getDateRoomNight.
     */
    private String CheckOutDate;

    private ButtonInfoEntity PageBtnInfo;

    /**
     * getHotelGuestByRoomList sorts this list in place, so its order can change after that method
     * runs.
     */
    private List<HotelGuestEntity> Guests;

    public ButtonInfoEntity getPageBtnInfo() {
        return PageBtnInfo;
    }

    public void setPageBtnInfo(ButtonInfoEntity pageBtnInfo) {
        PageBtnInfo = pageBtnInfo;
    }

    public List<HotelGuestEntity> getGuests() {
        return Guests;
    }

    public void setGuests(List<HotelGuestEntity> guests) {
        Guests = guests;
    }

    private boolean IsAllowJumpTripApplicationForm;

    private int OrderType;

    private String OrderStatusDesc;

    private OrderHotelInfoEntity HotelInfo;

    private double TotalPrice;

    /**
     * Formatted as the start date in getDateRoomNight.
     */
    private String CheckInDate;

    private String ConfirmRuleDesc;

    private int BookingSource;

    private int ApplicationFormType;

    private boolean IsSelfPay;

    /**
     * Used as the night count in getDateRoomNight, placed after RoomAmount.
     */
    private int NightAmount;

    private int OrderStatus;

    private String BookingSourceDesc;

    private String DisplayStatusDesc;

    /**
     * Only stored and returned here; no method in this class reads the cancel rule description.
     */
    private HotelCancelRulePolicyEntity CancelRuleV2;

    public String getOriginOrderNumber() {
        return OriginOrderNumber;
    }

    public void setOriginOrderNumber(String OriginOrderNumber) {
        this.OriginOrderNumber = OriginOrderNumber;
    }

    public int getRoomAmount() {
        return RoomAmount;
    }

    public void setRoomAmount(int RoomAmount) {
        this.RoomAmount = RoomAmount;
    }

    public String getOriginOrderID() {
        return OriginOrderID;
    }

    public void setOriginOrderID(String OriginOrderID) {
        this.OriginOrderID = OriginOrderID;
    }

    public int getTravelType() {
        return TravelType;
    }

    public void setTravelType(int TravelType) {
        this.TravelType = TravelType;
    }

    public String getRefundOrderNumber() {
        return RefundOrderNumber;
    }

    public void setRefundOrderNumber(String RefundOrderNumber) {
        this.RefundOrderNumber = RefundOrderNumber;
    }

    public String getConfirmTypeName() {
        return ConfirmTypeName;
    }

    public void setConfirmTypeName(String ConfirmTypeName) {
        this.ConfirmTypeName = ConfirmTypeName;
    }

    public String getDisplayStatusName() {
        return DisplayStatusName;
    }

    public void setDisplayStatusName(String DisplayStatusName) {
        this.DisplayStatusName = DisplayStatusName;
    }

    public String getRefundOrderID() {
        return RefundOrderID;
    }

    public void setRefundOrderID(String RefundOrderID) {
        this.RefundOrderID = RefundOrderID;
    }

    public String getRefundReason() {
        return RefundReason;
    }

    public void setRefundReason(String RefundReason) {
        this.RefundReason = RefundReason;
    }

    public String getRefundDate() {
        return RefundDate;
    }

    public void setRefundDate(String RefundDate) {
        this.RefundDate = RefundDate;
    }

    public String getMoreThanCancelTimeApplyRefundRemind() {
        return MoreThanCancelTimeApplyRefundRemind;
    }

    public void setMoreThanCancelTimeApplyRefundRemind(String MoreThanCancelTimeApplyRefundRemind) {
        this.MoreThanCancelTimeApplyRefundRemind = MoreThanCancelTimeApplyRefundRemind;
    }

    public List<ContactEntity> getContacts() {
        return Contacts;
    }

    public void setContacts(List<ContactEntity> Contacts) {
        this.Contacts = Contacts;
    }

    public String getCheckOutDate() {
        return CheckOutDate;
    }

    public void setCheckOutDate(String CheckOutDate) {
        this.CheckOutDate = CheckOutDate;
    }

    public boolean isAllowJumpTripApplicationForm() {
        return IsAllowJumpTripApplicationForm;
    }

    public void setAllowJumpTripApplicationForm(boolean allowJumpTripApplicationForm) {
        IsAllowJumpTripApplicationForm = allowJumpTripApplicationForm;
    }

    public int getOrderType() {
        return OrderType;
    }

    public void setOrderType(int OrderType) {
        this.OrderType = OrderType;
    }

    public String getOrderStatusDesc() {
        return OrderStatusDesc;
    }

    public void setOrderStatusDesc(String OrderStatusDesc) {
        this.OrderStatusDesc = OrderStatusDesc;
    }

    public OrderHotelInfoEntity getHotelInfo() {
        return HotelInfo;
    }

    public void setHotelInfo(OrderHotelInfoEntity HotelInfo) {
        this.HotelInfo = HotelInfo;
    }

    public double getTotalPrice() {
        return TotalPrice;
    }

    public void setTotalPrice(double TotalPrice) {
        this.TotalPrice = TotalPrice;
    }

    public String getCheckInDate() {
        return CheckInDate;
    }

    public void setCheckInDate(String CheckInDate) {
        this.CheckInDate = CheckInDate;
    }

    public String getConfirmRuleDesc() {
        return ConfirmRuleDesc;
    }

    public void setConfirmRuleDesc(String ConfirmRuleDesc) {
        this.ConfirmRuleDesc = ConfirmRuleDesc;
    }

    public int getBookingSource() {
        return BookingSource;
    }

    public void setBookingSource(int BookingSource) {
        this.BookingSource = BookingSource;
    }

    public int getApplicationFormType() {
        return ApplicationFormType;
    }

    public void setApplicationFormType(int ApplicationFormType) {
        this.ApplicationFormType = ApplicationFormType;
    }

    public boolean isSelfPay() {
        return IsSelfPay;
    }

    public void setSelfPay(boolean SelfPay) {
        IsSelfPay = SelfPay;
    }

    public int getNightAmount() {
        return NightAmount;
    }

    public void setNightAmount(int NightAmount) {
        this.NightAmount = NightAmount;
    }

    public int getOrderStatus() {
        return OrderStatus;
    }

    public void setOrderStatus(int OrderStatus) {
        this.OrderStatus = OrderStatus;
    }

    public String getBookingSourceDesc() {
        return BookingSourceDesc;
    }

    public void setBookingSourceDesc(String BookingSourceDesc) {
        this.BookingSourceDesc = BookingSourceDesc;
    }

    public String getDisplayStatusDesc() {
        return DisplayStatusDesc;
    }

    public void setDisplayStatusDesc(String DisplayStatusDesc) {
        this.DisplayStatusDesc = DisplayStatusDesc;
    }

    public HotelCancelRulePolicyEntity getCancelRuleV2() {
        return CancelRuleV2;
    }

    public void setCancelRuleV2(HotelCancelRulePolicyEntity CancelRuleV2) {
        this.CancelRuleV2 = CancelRuleV2;
    }

    public List<HotelImportantNoticeEntity> getImportantNotice() {
        return ImportantNotice;
    }

    public void setImportantNotice(List<HotelImportantNoticeEntity> importantNotice) {
        ImportantNotice = importantNotice;
    }

    // 按房间号分组入住人
    public List<HotelGuestByRoomOrderEntity> getHotelGuestByRoomList() {
        List<HotelGuestByRoomOrderEntity> result = new ArrayList<>();

        if (Guests != null && Guests.size() > 0) {
            // Sorts the stored Guests list itself, not a copy, so any caller holding that list
            // sees the new order.
            Collections.sort(Guests, HotelGuestEntity::compareByGuestToRoomNo);

            // Groups come out in first-appearance order. The sort above fixes order both within
            // each group and between rooms.
            Map<String, List<HotelGuestEntity>> groupedPersons = new LinkedHashMap<>();

            // Each guest is appended to the list for its room number, and a new list is created
            // the first time that number is seen.
            for (HotelGuestEntity person : Guests) {
                // A null room number is allowed as a LinkedHashMap key, so all guests without a
                // room number fall into a single group.
                String roomNo = person.getGuestToRoomNo();
                List<HotelGuestEntity> personsInRoom = groupedPersons.get(roomNo);

                if (personsInRoom == null) {
                    personsInRoom = new ArrayList<>();
                    groupedPersons.put(roomNo, personsInRoom);
                }

                personsInRoom.add(person);
            }

            // Builds one grouped entity per map entry, passing the room number and that room's
            // guests in their sorted order.
            for (Map.Entry<String, List<HotelGuestEntity>> entry : groupedPersons.entrySet()) {
                result.add(new HotelGuestByRoomOrderEntity(entry.getKey(), entry.getValue()));
            }
        }
        return result;
    }

    /**
     * Builds the date span with each date in "MM月dd日" form and a "-" between them, then a space,
     * then the room and night text.
     */
    public String getDateRoomNight() {
        // The resource string gets the room count first and the night count second. For example,
        // RoomAmount 2 and NightAmount 3 pass "2" then "3".
        return DateHelper.formatDateString(CheckInDate, "MM月dd日") + "-" + DateHelper.formatDateString(CheckOutDate, "MM月dd日") +
                " " + ResourceHelper.formatResWithTwoStrings(R.string.RoomAndNight_x_x, String.valueOf(RoomAmount), String.valueOf(NightAmount));
    }


    /**
     * Builds a new list on each call, with one reminder per notice in the notices' original order.
     * A null or empty ImportantNotice gives an empty list.
     */
    public List<RemindEntity> getTipList(){
        List<RemindEntity> tipList = new ArrayList<>();
        if (ImportantNotice != null && ImportantNotice.size() > 0) {
            for (HotelImportantNoticeEntity entity : ImportantNotice) {
                // Only the category and text of each notice are carried over to the reminder.
                tipList.add(new RemindEntity(entity.getCategory(), entity.getText()));
            }
        }
        return tipList;
    }
}
