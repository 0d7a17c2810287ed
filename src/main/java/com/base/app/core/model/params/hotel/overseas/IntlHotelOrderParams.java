/*
 * Assembles the order submission for an international hotel booking, on top of
 * BaseExtendFieldOrderParams. The constructor copies the stay, city and hotel data from a
 * HotelBookDetailsNewEntity, hands the booking cells to the parent as extension fields, and picks
 * the custom business item and the trip purpose out of those cells. Guests, payment type, contacts
 * and attachments are then filled by converting setters that rebuild their lists from traveler,
 * pay-type and file entities. A few read helpers derive values from the stored state: the guest
 * name list, and whether a payment reminder applies.
 */
package com.base.app.core.model.params.hotel.overseas;

import com.base.app.core.model.entity.file.AttachFileEntity;
import com.base.app.core.model.entity.file.OrderFileEntity;
import com.base.app.core.model.entity.hotel.book.BookHotelInfoBean;
import com.base.app.core.model.entity.hotel.book.HotelBookDetailsNewEntity;
import com.base.app.core.model.entity.hotel.book.HotelMemberCardOrderEntity;
import com.base.app.core.model.entity.hotel.other.CreditCardEntity;
import com.base.app.core.model.entity.hotel.other.HotelGuestEntity;
import com.base.app.core.model.entity.menu.BookCellInfoEntity;
import com.base.app.core.model.entity.other.BusinessItemEntity;
import com.base.app.core.model.entity.other.PayTypeEntity;
import com.base.app.core.model.entity.traveler.TravelerEntity;
import com.base.app.core.model.entity.user.ContactEntity;
import com.base.app.core.model.entity.voucher.VoucherEntity;
import com.base.app.core.model.params.BaseExtendFieldOrderParams;
import com.lib.app.core.tool.SettingsStore;

import java.util.ArrayList;
import java.util.List;

import app.util.StringUtils;

public class IntlHotelOrderParams extends BaseExtendFieldOrderParams {

    private String SearchKey;
    private String CheckInDate;
    private String CheckOutDate;
    private int TravelType;
    private int RoomAmount;
    private String CityID;
    private String CityName;
    private String HotelID;
    private String RoomID;
    private String RatePlanID;
    /**
     * Taken from the hotel info's payment type. This is separate from PayType, which only the
     * pay-type setters fill.
     */
    private int OrderType;
    private int PayType;
    private String PayTypeName;
    private String PayTypeDesc;
    private CreditCardEntity CreditCard;
    private String ArrivalTime;
    private List<HotelGuestEntity> Guests;
    private HotelMemberCardOrderEntity HotelMemberCard;
    private String AuthorizationCode;
    private String BedID;
    /**
     * Starts true, unlike the other boolean state, and changes only through setNewVettingAndPay.
     */
    private boolean IsNewVettingAndPay = true;
    private String Purpose;
    private String ViolationRankName;
    private String ViolationRankReason;
    private String AppointVettingPersonID;
    private String AppointVettingPersonName;
    private List<VoucherEntity> UseCoupons;
    private String ReservationPassword;
    private List<ContactEntity> Contacts;
    private String SpecificRequirements;
    private List<AttachFileEntity> AttachFiles;
    /**
     * Read from SettingsStore as each instance is created, before the constructor body runs. A
     * later change to that setting does not reach an existing object, though setMapSource can
     * override the value.
     */
    private int MapSource = SettingsStore.getMapSource();
    private BusinessItemEntity CustomItem;

    /**
     * The entity must be non-null. otherList may be null or empty; in that case CustomItem and
     * Purpose stay null.
     */
    public IntlHotelOrderParams(HotelBookDetailsNewEntity entity, List<BookCellInfoEntity> otherList) {
        this.SearchKey = entity.getSearchKey();
        this.CheckInDate = entity.getCheckInDateStr();
        this.CheckOutDate = entity.getCheckOutDateStr();
        this.TravelType = entity.getTravelType();
        this.RoomAmount = entity.getRoomNumber();
        this.CityID = entity.getCityID();
        this.CityName = entity.getCityName();

        BookHotelInfoBean bookHotelInfoBean = entity.getHotelInfo();
        if (bookHotelInfoBean != null) {
            this.HotelID = bookHotelInfoBean.getHotelID();
            this.RoomID = bookHotelInfoBean.getRoomID();
            this.RatePlanID = bookHotelInfoBean.getRatePlanID();
            this.OrderType = bookHotelInfoBean.getPaymentType();
        }

        // The full cell list goes to the parent unchanged, before the type 1 and type 2 cells are
        // also read into fields below.
        super.setExtendFieldList(otherList);
        if (otherList != null && otherList.size() > 0) {
            for (BookCellInfoEntity item : otherList) {
                // Type 1 cells supply CustomItem and type 2 cells supply Purpose; cells of any
                // other type are ignored here. If several cells share a type, the last one wins.
                // Every entry must be non-null, because each one is dereferenced.
                if (item.getType() == 1) {
                    this.CustomItem = item.getBusinessItem();
                } else if (item.getType() == 2) {
                    this.Purpose = item.getValue();
                }
            }
        }
    }

    public String getAppointVettingPersonID() {
        return AppointVettingPersonID;
    }

    public String getAppointVettingPersonName() {
        return AppointVettingPersonName;
    }

    public String getArrivalTime() {
        return ArrivalTime;
    }

    /**
     * Creates and keeps an empty list when none is set, so it never returns null. It returns the
     * stored list itself, so anything a caller adds becomes part of the order.
     */
    public List<AttachFileEntity> getAttachFiles() {
        if (AttachFiles == null) {
            AttachFiles = new ArrayList<>();
        }
        return AttachFiles;
    }

    public String getAuthorizationCode() {
        return AuthorizationCode;
    }

    public String getBedID() {
        return BedID;
    }

    public String getCheckInDate() {
        return CheckInDate;
    }

    public String getCheckOutDate() {
        return CheckOutDate;
    }

    public String getCityID() {
        return CityID;
    }

    public String getCityName() {
        return CityName;
    }

    public List<ContactEntity> getContacts() {
        return Contacts;
    }

    public CreditCardEntity getCreditCard() {
        return CreditCard;
    }

    public BusinessItemEntity getCustomItem() {
        return CustomItem;
    }

    /**
     * Like getAttachFiles, it lazily stores an empty list, so callers may add guests directly
     * without calling a setter first.
     */
    public List<HotelGuestEntity> getGuests() {
        if (Guests == null) {
            Guests = new ArrayList<>();
        }
        return Guests;
    }

    public String getHotelID() {
        return HotelID;
    }

    public HotelMemberCardOrderEntity getHotelMemberCard() {
        return HotelMemberCard;
    }

    public int getMapSource() {
        return MapSource;
    }

    /**
     * Builds a new list of the guests' names, in guest order, with one entry per guest even when a
     * name is null. With no guests set, it first stores an empty Guests list and returns an empty
     * list.
     */
    public List<String> getNameList() {
        if (Guests == null) {
            Guests = new ArrayList<>();
        }
        List<String> stringList = new ArrayList<>();
        for (HotelGuestEntity item : Guests) {
            stringList.add(item.getName());
        }
        return stringList;
    }

    public int getOrderType() {
        return OrderType;
    }

    public int getPayType() {
        return PayType;
    }

    public String getPayTypeDesc() {
        return PayTypeDesc;
    }

    public String getPayTypeName() {
        return PayTypeName;
    }

    public String getPurpose() {
        return Purpose;
    }

    public String getRatePlanID() {
        return RatePlanID;
    }

    public String getReservationPassword() {
        return ReservationPassword;
    }

    public int getRoomAmount() {
        return RoomAmount;
    }

    public String getRoomID() {
        return RoomID;
    }

    public String getSearchKey() {
        return SearchKey;
    }

    public String getSpecificRequirements() {
        return SpecificRequirements;
    }

    public int getTravelType() {
        return TravelType;
    }

    public List<VoucherEntity> getUseCoupons() {
        return UseCoupons;
    }

    public String getViolationRankName() {
        return ViolationRankName;
    }

    public String getViolationRankReason() {
        return ViolationRankReason;
    }

    public boolean isNewVettingAndPay() {
        return IsNewVettingAndPay;
    }

    /**
     * True only when TravelType is 0 and PayType is 2 or 4. For example, TravelType 0 with PayType
     * 4 gives true, and TravelType 1 with PayType 2 gives false. PayType stays 0 until setPayType
     * or setPayTypeInfo runs, so a fresh object returns false.
     */
    public boolean isPayRemind() {
        if (TravelType == 0 && (PayType == 2 || PayType == 4)) {
            return true;
        }
        return false;
    }

    public void setAppointVettingPersonID(String appointVettingPersonID) {
        AppointVettingPersonID = appointVettingPersonID;
    }

    public void setAppointVettingPersonName(String appointVettingPersonName) {
        AppointVettingPersonName = appointVettingPersonName;
    }

    public void setArrivalTime(String arrivalTime) {
        ArrivalTime = arrivalTime;
    }

    public void setAttachFiles(List<AttachFileEntity> attachFiles) {
        AttachFiles = attachFiles;
    }

    public void setAuthorizationCode(String authorizationCode) {
        AuthorizationCode = authorizationCode;
    }

    public void setBedID(String bedID) {
        BedID = bedID;
    }

    public void setCheckInDate(String checkInDate) {
        CheckInDate = checkInDate;
    }

    public void setCheckOutDate(String checkOutDate) {
        CheckOutDate = checkOutDate;
    }

    public void setCityID(String cityID) {
        CityID = cityID;
    }

    public void setCityName(String cityName) {
        CityName = cityName;
    }

    /**
     * Replaces Contacts with a new single-element list. A null entity still produces a list of
     * size 1 that holds null.
     */
    public void setContact(ContactEntity entity) {
        this.Contacts = new ArrayList<>();
        this.Contacts.add(entity);
    }

    public void setContacts(List<ContactEntity> contacts) {
        Contacts = contacts;
    }

    public void setCreditCard(CreditCardEntity creditCard) {
        CreditCard = creditCard;
    }

    public void setCustomItem(BusinessItemEntity customItem) {
        CustomItem = customItem;
    }

    /**
     * Converts each traveler into a guest and keeps the traveler's main-guest flag. Unless
     * limitIdentityType is exactly 1, the credential on every built guest is cleared to null, so
     * credentials survive only for type 1. Guests is always reset, and a null traveler list leaves
     * it empty.
     */
    public void setGuests(int limitIdentityType, List<TravelerEntity> travelerList) {
        this.Guests = new ArrayList<>();
        if (travelerList != null) {
            for (TravelerEntity entity : travelerList) {
                HotelGuestEntity guest = new HotelGuestEntity(entity.isMainGuest(), entity);

                if (limitIdentityType != 1) {
                    guest.setCredential(null);
                }
                Guests.add(guest);
            }
        }
    }

    public void setHotelID(String hotelID) {
        HotelID = hotelID;
    }

    public void setHotelMemberCard(HotelMemberCardOrderEntity hotelMemberCard) {
        HotelMemberCard = hotelMemberCard;
    }

    public void setMapSource(int mapSource) {
        MapSource = mapSource;
    }

    public void setNewVettingAndPay(boolean newVettingAndPay) {
        IsNewVettingAndPay = newVettingAndPay;
    }

    public void setOrderType(int orderType) {
        OrderType = orderType;
    }

    public void setPayType(int payType) {
        PayType = payType;
    }

    public void setPayTypeDesc(String payTypeDesc) {
        PayTypeDesc = payTypeDesc;
    }

    /**
     * Sets PayType, PayTypeName and PayTypeDesc together from one non-null entity. Through
     * PayType, this also decides what isPayRemind returns.
     */
    public void setPayTypeInfo(PayTypeEntity entity) {
        this.PayType = entity.getPayType();
        this.PayTypeName = entity.getPayTypeName();
        this.PayTypeDesc = entity.getPayTypeDesc();
    }

    public void setPayTypeName(String payTypeName) {
        PayTypeName = payTypeName;
    }

    public void setPurpose(String purpose) {
        Purpose = purpose;
    }

    public void setRatePlanID(String ratePlanID) {
        RatePlanID = ratePlanID;
    }

    public void setReservationPassword(String reservationPassword) {
        ReservationPassword = reservationPassword;
    }

    public void setRoomAmount(int roomAmount) {
        RoomAmount = roomAmount;
    }

    public void setRoomID(String roomID) {
        RoomID = roomID;
    }

    public void setSearchKey(String searchKey) {
        SearchKey = searchKey;
    }

    public void setSpecificRequirements(String specificRequirements) {
        SpecificRequirements = specificRequirements;
    }

    public void setTravelType(int travelType) {
        TravelType = travelType;
    }

    /**
     * Rebuilds AttachFiles from the uploaded files. It skips any file whose URL fails
     * StringUtils.isNotEmpty and numbers the kept files from 0 with no gaps. For example, three
     * files where only the second has no URL give attachments indexed 0 and 1, built from the
     * first and third files. A null or empty input leaves an empty list.
     */
    public void setUploadAttachFiles(List<OrderFileEntity> imgList) {
        this.AttachFiles = new ArrayList<>();
        if (imgList != null && imgList.size() > 0) {
            int index = 0;
            for (OrderFileEntity item : imgList) {
                if (StringUtils.isNotEmpty(item.getFileUrl())) {
                    this.AttachFiles.add(new AttachFileEntity(index, item));
                    index++;
                }
            }
        }
    }

    public void setUseCoupons(List<VoucherEntity> useCoupons) {
        UseCoupons = useCoupons;
    }

    public void setViolationRankName(String violationRankName) {
        ViolationRankName = violationRankName;
    }

    public void setViolationRankReason(String violationRankReason) {
        ViolationRankReason = violationRankReason;
    }

    /**
     * Same conversion as the two-argument overload, but no identity type is checked, so every
     * guest keeps the credential built from its traveler. Guests is reset even when the list is
     * null.
     */
    public void setGuests(List<TravelerEntity> travelerList) {
        this.Guests = new ArrayList<>();
        if (travelerList != null) {
            for (TravelerEntity entity : travelerList) {
                Guests.add(new HotelGuestEntity(entity.isMainGuest(), entity));
            }
        }
    }
}
