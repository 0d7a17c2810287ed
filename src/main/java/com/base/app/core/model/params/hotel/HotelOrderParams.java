/*
 * Collects everything for placing a hotel order: stay and room identifiers, guests, contacts,
 * payment, card, coupons, vetting, rank-violation details and attachments, plus the extended
 * fields held by the parent class. The three-argument constructor fills dates and travel type from
 * SPUtil storage and identifiers from the hotel info; callers then set pay-type data, guests and
 * the rest through setters. HotelCheckBookingParams copies its booking-check subset from an
 * instance of this class and shares its guest list. Guests, AttachFiles and Contacts are each
 * replaced as a whole by their list setters rather than merged.
 */
package com.base.app.core.model.params.hotel;

import com.base.app.core.model.entity.AttachFileEntity;
import com.base.app.core.model.entity.hotel.CreditCardEntity;
import com.base.app.core.model.entity.hotel.HotelGuestEntity;
import com.base.app.core.model.entity.hotel.HotelInfoBean;
import com.base.app.core.model.entity.intlHotel.IntlHotelGuestByRoomEntity;
import com.base.app.core.model.entity.other.BusinessItemEntity;
import com.base.app.core.model.entity.other.FileEntity;
import com.base.app.core.model.entity.other.PayTypeEntity;
import com.base.app.core.model.entity.user.ContactEntity;
import com.base.app.core.model.entity.traveler.TravelerEntity;
import com.base.app.core.model.entity.voucher.VoucherEntity;
import com.base.app.core.model.manage.setting.BaseExtendFieldResult;
import com.base.app.core.model.params.BaseExtendFieldOrderParams;
import com.base.app.core.widget.calendar.util.DateUtils;
import com.custom.util.StrUtil;
import com.lib.app.core.tool.SPUtil;

import java.util.ArrayList;
import java.util.List;

public class HotelOrderParams extends BaseExtendFieldOrderParams {

    private String CityID, CityName, HotelID, CheckInDate, CheckOutDate, RoomID, RatePlanID, AuthorizationCode, AppointVettingPersonID, AppointVettingPersonName,
            ViolationRankName, ViolationRankReason, ArrivalTime;
    private String SpecificRequirements, PayTypeName, PayTypeDesc, SearchKey;
    /**
     * Starts true for both constructors and only changes through setNewVettingAndPay.
     */
    private boolean IsNewVettingAndPay = true;
    private int RoomAmount, TravelType, OrderType, PayType;
    private List<HotelGuestEntity> Guests;
    private List<ContactEntity> Contacts;
    private CreditCardEntity CreditCard;
    private BusinessItemEntity CustomItem;
    private List<VoucherEntity> UseCoupons;
    private double ExceedStandardPayPrice;
    private String Purpose;

    private List<AttachFileEntity> AttachFiles;

    /**
     * Leaves every field at its default, IsNewVettingAndPay aside; no dates are read from storage.
     */
    public HotelOrderParams() {
    }

    public HotelOrderParams(BaseExtendFieldResult fieldResult, HotelInfoBean hotelInfo, int roomAmount) {
        // A null field result hands the parent an empty settings list instead of null.
        super(fieldResult != null ? fieldResult.getExtendFieldSettingsList() : new ArrayList<>());

        // Stay dates are longs stored under the CheckInDate and CheckOutDate keys, 0L when absent,
        // formatted as text by DateUtils.forYMD.
        long checkInDate = SPUtil.get("CheckInDate", 0L);
        long checkOutDate = SPUtil.get("CheckOutDate", 0L);
        CheckInDate = DateUtils.forYMD(checkInDate);
        CheckOutDate = DateUtils.forYMD(checkOutDate);
        TravelType = SPUtil.getTravelType();
        RoomAmount = roomAmount;

        // With null hotel info the identifiers and CityName stay null and OrderType stays 0.
        if (hotelInfo != null) {
            CityID = hotelInfo.getCityID();
            CityName = hotelInfo.getCityName();
            HotelID = hotelInfo.getHotelID();
            RoomID = hotelInfo.getRoomID();
            RatePlanID = hotelInfo.getRatePlanID();
            OrderType = hotelInfo.getOrderType();
        }
    }

    /**
     * result must not be null; pay type, name and description are taken together from it.
     */
    public void setPayTypeInfo(PayTypeEntity result) {
        this.PayType = result.getPayType();
        this.PayTypeName = result.getPayTypeName();
        this.PayTypeDesc = result.getPayTypeDesc();
    }

    /**
     * 是否是支付预约
     *
     * @return boolean
     */
    public boolean isPayRemind() {
        // True only when TravelType is 0 and PayType is 2 or 4: TravelType 0 with PayType 4 gives
        // true, TravelType 1 with PayType 2 gives false.
        if (TravelType == 0) {
            if (PayType == 2 || PayType == 4) {
                return true;
            }
        }
        return false;
    }

    /**
     * Lazily creates Guests so an order with no guests yields an empty list; names follow guest
     * order and a null name is added as null.
     */
    public List<String> getNameList() {
        if (Guests == null) {
            Guests = new ArrayList<>();
        }
        List<String> nameList = new ArrayList<>();
        for (HotelGuestEntity guest : Guests) {
            nameList.add(guest.getName());
        }
        return nameList;
    }

    /**
     * Only files with a non-empty URL are kept, numbered by a counter that advances only on a kept
     * file: for three files whose second URL is empty, the first and third get indexes 0 and 1. A
     * null or empty input leaves an empty list.
     */
    public void setUploadAttachFiles(List<FileEntity> fileList) {
        AttachFiles = new ArrayList<>();
        if (fileList != null && fileList.size() > 0) {
            int index = 0;
            for (FileEntity file : fileList) {
                if (StrUtil.isNotEmpty(file.getFileUrl())) {
                    AttachFiles.add(new AttachFileEntity(index, file));
                    index++;
                }
            }
        }
    }

    /**
     * Stores the new empty list when null, so callers get the live list and additions persist.
     */
    public List<AttachFileEntity> getAttachFiles() {
        if (AttachFiles == null) {
            AttachFiles = new ArrayList<>();
        }
        return AttachFiles;
    }

    public void setAttachFiles(List<AttachFileEntity> attachFiles) {
        AttachFiles = attachFiles;
    }

    public boolean isNewVettingAndPay() {
        return IsNewVettingAndPay;
    }

    public void setNewVettingAndPay(boolean newVettingAndPay) {
        IsNewVettingAndPay = newVettingAndPay;
    }

    public String getCityID() {
        return CityID;
    }

    public void setCityID(String cityID) {
        CityID = cityID;
    }

    public String getCityName() {
        return CityName;
    }

    public void setCityName(String cityName) {
        CityName = cityName;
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

    public BusinessItemEntity getCustomItem() {
        return CustomItem;
    }

    public void setCustomItem(BusinessItemEntity customItem) {
        CustomItem = customItem;
    }

    public int getPayType() {
        return PayType;
    }

    public void setPayType(int payType) {
        PayType = payType;
    }

    public String getPurpose() {
        return Purpose;
    }

    public void setPurpose(String purpose) {
        Purpose = purpose;
    }

    public String getAuthorizationCode() {
        return AuthorizationCode;
    }

    public void setAuthorizationCode(String authorizationCode) {
        AuthorizationCode = authorizationCode;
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

    public String getViolationRankName() {
        return ViolationRankName;
    }

    public void setViolationRankName(String violationRankName) {
        ViolationRankName = violationRankName;
    }

    public String getViolationRankReason() {
        return ViolationRankReason;
    }

    public void setViolationRankReason(String violationRankReason) {
        ViolationRankReason = violationRankReason;
    }

    public String getArrivalTime() {
        return ArrivalTime;
    }

    public void setArrivalTime(String arrivalTime) {
        ArrivalTime = arrivalTime;
    }

    public String getSpecificRequirements() {
        return SpecificRequirements;
    }

    public void setSpecificRequirements(String specificRequirements) {
        SpecificRequirements = specificRequirements;
    }

    public int getTravelType() {
        return TravelType;
    }

    public void setTravelType(int travelType) {
        TravelType = travelType;
    }

    public int getOrderType() {
        return OrderType;
    }

    public void setOrderType(int orderType) {
        OrderType = orderType;
    }

    /**
     * Creates and stores an empty list when null, so the returned list is the live field that
     * HotelCheckBookingParams may also hold.
     */
    public List<HotelGuestEntity> getGuests() {
        if (Guests == null) {
            Guests = new ArrayList<>();
        }
        return Guests;
    }

    /**
     * Takes travelers, not guest entities, wrapping each with false as the first constructor
     * argument; replaces any earlier guests, including those from setIntlGuests, and a null input
     * gives an empty list.
     */
    public void setGuests(List<TravelerEntity> travelerList) {
        Guests = new ArrayList<>();
        if (travelerList != null) {
            for (TravelerEntity traveler : travelerList) {
                HotelGuestEntity guest = new HotelGuestEntity(false, traveler);
                Guests.add(guest);
            }
        }
    }

    /**
     * Replaces all contacts with a one-item list; a null contact is still added as that item.
     */
    public void setContact(ContactEntity contact) {
        Contacts = new ArrayList<>();
        Contacts.add(contact);
    }

    /**
     * Flattens room-grouped guests into Guests in room order, passing isMainGuest as the first
     * constructor argument; a null guestList gives an empty list, and each room's getRoomGuestList
     * must not be null.
     */
    public void setIntlGuests(List<IntlHotelGuestByRoomEntity> guestList) {
        Guests = new ArrayList<>();
        if (guestList != null) {
            for (IntlHotelGuestByRoomEntity guestRoom : guestList) {
                for (IntlHotelGuestByRoomEntity.RoomGuestEntity roomGuest : guestRoom.getRoomGuestList()) {
                    // Entries without a guest are skipped; the others are changed in place, so the
                    // caller's guest objects keep the room number and the English-name copy.
                    if (roomGuest.getGuest() != null) {
                        roomGuest.getGuest().setGuestToRoomNo(guestRoom.getGuestToRoomNo());
                        // Name is overwritten with getNameEng, so getNameList afterwards returns
                        // those names.
                        roomGuest.getGuest().setName(roomGuest.getGuest().getNameEng());
                        HotelGuestEntity guest = new HotelGuestEntity(roomGuest.isMainGuest(), roomGuest.getGuest());
                        Guests.add(guest);
                    }
                }
            }
        }
    }

    public CreditCardEntity getCreditCard() {
        return CreditCard;
    }

    public void setCreditCard(CreditCardEntity creditCard) {
        CreditCard = creditCard;
    }

    public double getExceedStandardPayPrice() {
        return ExceedStandardPayPrice;
    }

    public void setExceedStandardPayPrice(double exceedStandardPayPrice) {
        ExceedStandardPayPrice = exceedStandardPayPrice;
    }

    public String getPayTypeName() {
        return PayTypeName;
    }

    public void setPayTypeName(String payTypeName) {
        PayTypeName = payTypeName;
    }

    public String getPayTypeDesc() {
        return PayTypeDesc;
    }

    public void setPayTypeDesc(String payTypeDesc) {
        PayTypeDesc = payTypeDesc;
    }

    /**
     * Null until setContact or setContacts has run; unlike getGuests it creates no list.
     */
    public List<ContactEntity> getContacts() {
        return Contacts;
    }

    public void setContacts(List<ContactEntity> contacts) {
        Contacts = contacts;
    }

    /**
     * Null unless setUseCoupons was called.
     */
    public List<VoucherEntity> getUseCoupons() {
        return UseCoupons;
    }

    public void setUseCoupons(List<VoucherEntity> useCoupons) {
        UseCoupons = useCoupons;
    }

    public String getSearchKey() {
        return SearchKey;
    }

    public void setSearchKey(String searchKey) {
        SearchKey = searchKey;
    }
}
