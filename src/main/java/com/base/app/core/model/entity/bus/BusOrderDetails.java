/*
 * Models a bus order for its detail view: identity, order and vetting status, payment, booker,
 * trip, passengers, contacts, approval records, attachments and amounts. Several fields accept
 * alternate JSON keys through Gson's SerializedName, so one class reads differently shaped
 * responses. Order-setting initialization is delegated to the base class along with the order's
 * TravelType. The price breakdown is derived from the ticket amount, service fee and passenger
 * count rather than from TotalPrice.
 */
package com.base.app.core.model.entity.bus;

import com.base.app.core.R;
import com.base.app.core.model.entity.order.ButtonInfoEntity;
import com.base.app.core.model.entity.order.PayInfoEntity;
import com.base.app.core.model.entity.order.PriceDetailsEntity;
import com.base.app.core.model.entity.order.PriceGroupEntity;
import com.base.app.core.model.entity.other.FileEntity;
import com.base.app.core.model.entity.rank.OrderTravelRankItemEntity;
import com.base.app.core.model.entity.user.ContactEntity;
import com.base.app.core.model.entity.vetting.VettingHandleInfoEntity;
import com.base.app.core.model.entity.vetting.VettingRecordEntity;
import com.base.app.core.model.manage.setting.BaseOrderSettingEntity;
import com.base.app.core.model.manage.setting.SettingEntity;
import com.base.app.core.widget.calendar.util.DateUtils;
import com.custom.util.ResUtils;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class BusOrderDetails extends BaseOrderSettingEntity {

    private String OrderId;
    private String OrderNo;
    private String CreateDate;
    private int OrderStatus;
    private String OrderStatusDesc;
    private int VettingStatus;
    private String VettingStatusDesc;
    private int PayType;
    private String PayTypeDesc;
    /**
     * Gson writes this field as "PayInfo" and also reads it from "paymentInfo" or "PaymentInfo".
     * Renaming the Java field does not change these keys.
     */
    @SerializedName(alternate = {"paymentInfo", "PaymentInfo"}, value = "PayInfo")
    private PayInfoEntity PayInfo;
    private String AuthorizationCode;
    private String BookingUserId;
    private String BookingUserName;
    private int BookingSource;
    private String BookingSourceDesc;
    private String CustomItemName;
    private String Purpose;

    /**
     * Amounts are kept as received. getPriceDetails reads TicketAmount and ServiceFee, while
     * TotalPrice is only exposed through its accessor.
     */
    private double ServiceFee;
    private double TotalPrice;
    private double TicketAmount;
    /**
     * Read by initSetting and isPayRemind. Only the value 0 can make isPayRemind return true.
     */
    private int TravelType;

    /**
     * The size of this list is the quantity on every price line, and a null list counts as zero
     * passengers.
     */
    private List<BusPassengerEntity> Passengers;
    private BusTripInfoEntity TripInfo;
    private List<ContactEntity> Contacts;

    /**
     * Read from "PageBtnInfo" or from the alternate key "ButtonInfoVo".
     */
    @SerializedName(alternate = {"ButtonInfoVo"}, value = "PageBtnInfo")
    private ButtonInfoEntity PageBtnInfo;
    private VettingHandleInfoEntity VettingHandleInfo;
    private List<OrderTravelRankItemEntity> CheckReasons;
    /**
     * Read from "VettingRecordInfos" or the alternate "VettingRecordInfo", and either key fills
     * this same list.
     */
    @SerializedName(alternate = {"VettingRecordInfo"}, value = "VettingRecordInfos")
    private List<VettingRecordEntity> VettingRecordInfos;

    /**
     * Written as "AttachFiles" and also read from "Enclosures".
     */
    @SerializedName(alternate = {"Enclosures"}, value = "AttachFiles")
    private List<FileEntity> AttachFiles;
    private String ViolationRankReason;

    /**
     * Passes the current TravelType to the base initSetting, so it must run after the order data
     * has been loaded. If it is called earlier, TravelType still holds its default of 0.
     */
    public void initSetting(SettingEntity setting, int formId) {
        super.initSetting(setting, formId, TravelType);
    }

    /**
     * True only when TravelType is 0 and PayType is 2. The code 2 is the one that
     * CheckBookingResult's fallback pairs with the personal-payment label.
     */
    public boolean isPayRemind() {
        return TravelType == 0 && PayType == 2;
    }

    /**
     * Returns an empty string when CreateDate is null. Otherwise it reformats the date through
     * DateUtils to the pattern yyyy-MM-dd HH:mm.
     */
    public String getBookTimeYMDHM() {
        return CreateDate != null ? DateUtils.convertForStr(CreateDate, "yyyy-MM-dd HH:mm") : "";
    }

    /**
     * Always returns a list with exactly one untitled group. A ticket line is added only when
     * TicketAmount is positive, and a service line only when ServiceFee is positive, each with the
     * passenger count as its quantity. For example, TicketAmount 45, ServiceFee 0 and two
     * passengers give a single ticket line carrying 45 and 2. TotalPrice is not used here.
     */
    public List<PriceGroupEntity> getPriceDetails() {
        List<PriceGroupEntity> listGroup = new ArrayList<>();
        PriceGroupEntity item = new PriceGroupEntity("");
        List<PriceDetailsEntity> itemCharges = new ArrayList<>();
        int passengerCount = Passengers != null ? Passengers.size() : 0;
        if (TicketAmount > 0) {
            itemCharges.add(new PriceDetailsEntity(ResUtils.getStr(R.string.BusTicket), TicketAmount, passengerCount));
        }
        if (ServiceFee > 0) {
            itemCharges.add(new PriceDetailsEntity(ResUtils.getStr(R.string.ServiceFee), ServiceFee, passengerCount));
        }
        item.setChargeList(itemCharges);
        listGroup.add(item);
        return listGroup;
    }

    public String getOrderId() {
        return OrderId;
    }

    public void setOrderId(String orderId) {
        this.OrderId = orderId;
    }

    public String getOrderNo() {
        return OrderNo;
    }

    public void setOrderNo(String orderNo) {
        this.OrderNo = orderNo;
    }

    public String getCreateDate() {
        return CreateDate;
    }

    public void setCreateDate(String createDate) {
        CreateDate = createDate;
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

    public String getVettingStatusDesc() {
        return VettingStatusDesc;
    }

    public void setVettingStatusDesc(String vettingStatusDesc) {
        VettingStatusDesc = vettingStatusDesc;
    }

    public int getPayType() {
        return PayType;
    }

    public void setPayType(int payType) {
        PayType = payType;
    }

    public String getPayTypeDesc() {
        return PayTypeDesc;
    }

    public void setPayTypeDesc(String payTypeDesc) {
        PayTypeDesc = payTypeDesc;
    }

    public PayInfoEntity getPayInfo() {
        return PayInfo;
    }

    public void setPayInfo(PayInfoEntity payInfo) {
        PayInfo = payInfo;
    }

    public String getAuthorizationCode() {
        return AuthorizationCode;
    }

    public void setAuthorizationCode(String authorizationCode) {
        AuthorizationCode = authorizationCode;
    }

    public String getBookingUserId() {
        return BookingUserId;
    }

    public void setBookingUserId(String bookingUserId) {
        BookingUserId = bookingUserId;
    }

    public String getBookingUserName() {
        return BookingUserName;
    }

    public void setBookingUserName(String bookingUserName) {
        BookingUserName = bookingUserName;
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

    public String getCustomItemName() {
        return CustomItemName;
    }

    public void setCustomItemName(String customItemName) {
        CustomItemName = customItemName;
    }

    public String getPurpose() {
        return Purpose;
    }

    public void setPurpose(String purpose) {
        Purpose = purpose;
    }

    public String getViolationRankReason() {
        return ViolationRankReason;
    }

    public void setViolationRankReason(String violationRankReason) {
        ViolationRankReason = violationRankReason;
    }

    public double getTotalPrice() {
        return TotalPrice;
    }

    public void setTotalPrice(double totalPrice) {
        TotalPrice = totalPrice;
    }

    public double getServiceFee() {
        return ServiceFee;
    }

    public void setServiceFee(double serviceFee) {
        this.ServiceFee = serviceFee;
    }

    public double getTicketAmount() {
        return TicketAmount;
    }

    public void setTicketAmount(double ticketAmount) {
        this.TicketAmount = ticketAmount;
    }

    public int getTravelType() {
        return TravelType;
    }

    public void setTravelType(int travelType) {
        TravelType = travelType;
    }

    public List<BusPassengerEntity> getPassengers() {
        return Passengers;
    }

    public void setPassengers(List<BusPassengerEntity> passengers) {
        this.Passengers = passengers;
    }

    public BusTripInfoEntity getTripInfo() {
        return TripInfo;
    }

    public void setTripInfo(BusTripInfoEntity tripInfo) {
        TripInfo = tripInfo;
    }

    public List<ContactEntity> getContacts() {
        return Contacts;
    }

    public void setContacts(List<ContactEntity> contacts) {
        this.Contacts = contacts;
    }

    public ButtonInfoEntity getPageBtnInfo() {
        return PageBtnInfo;
    }

    public void setPageBtnInfo(ButtonInfoEntity pageBtnInfo) {
        PageBtnInfo = pageBtnInfo;
    }

    public VettingHandleInfoEntity getVettingHandleInfo() {
        return VettingHandleInfo;
    }

    public void setVettingHandleInfo(VettingHandleInfoEntity vettingHandleInfo) {
        VettingHandleInfo = vettingHandleInfo;
    }

    public List<OrderTravelRankItemEntity> getCheckReasons() {
        return CheckReasons;
    }

    public void setCheckReasons(List<OrderTravelRankItemEntity> checkReasons) {
        CheckReasons = checkReasons;
    }

    public List<VettingRecordEntity> getVettingRecordInfos() {
        return VettingRecordInfos;
    }

    public void setVettingRecordInfos(List<VettingRecordEntity> vettingRecordInfos) {
        VettingRecordInfos = vettingRecordInfos;
    }

    /**
     * Replaces a null list with an empty one and stores it. Callers can then add to the returned
     * list and still see the additions on later calls.
     */
    public List<FileEntity> getAttachFiles() {
        if (AttachFiles == null) AttachFiles = new ArrayList<>();
        return AttachFiles;
    }

    /**
     * Accepts null, in which case the next getAttachFiles call installs a new empty list.
     */
    public void setAttachFiles(List<FileEntity> attachFiles) {
        AttachFiles = attachFiles;
    }
}
