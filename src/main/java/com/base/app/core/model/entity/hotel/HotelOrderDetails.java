/*
 * Holds the details of one hotel order and derives display values from them. The fields cover
 * order, guest, approval and payment data. getPriceGroupsList builds a two-group price breakdown:
 * the first group has one line per nightly price, and the second has an optional voucher, the
 * service fee and an optional tax note. getHotelTotalPrice picks the room price or the full price
 * depending on IsSelfPay. initSetting hands the order's TravelType to the base class, so
 * TravelType must be filled in before it is called. getHotelInfo, getGuests,
 * getEveryDayNightPrices and getAttachFiles create and store an empty value when the field is
 * null; the other getters can return null.
 */
package com.base.app.core.model.entity.hotel;

import com.base.app.core.model.entity.hotel.other.PricePerNightEntity;
import com.base.app.core.model.entity.hotel.other.HotelImportantNoticeEntity;
import com.base.app.core.R;
import com.base.app.core.model.entity.intlHotel.HotelTaxesEntity;
import com.base.app.core.model.entity.order.ButtonInfoEntity;
import com.base.app.core.model.entity.order.PayInfoEntity;
import com.base.app.core.model.entity.order.PriceDetailsEntity;
import com.base.app.core.model.entity.order.PriceGroupEntity;
import com.base.app.core.model.entity.other.FileEntity;
import com.base.app.core.model.entity.rank.OrderTravelRankEntity;
import com.base.app.core.model.entity.remind.RemindEntity;
import com.base.app.core.model.entity.user.ContactEntity;
import com.base.app.core.model.entity.vetting.VettingHandleInfoEntity;
import com.base.app.core.model.entity.vetting.VettingRecordEntity;
import com.base.app.core.model.manage.setting.BaseOrderSettingEntity;
import com.base.app.core.model.manage.setting.SettingEntity;
import com.base.app.core.util.HsUtil;
import com.base.app.core.widget.calendar.util.DateUtils;
import com.custom.util.ResUtils;
import com.custom.util.StrUtil;

import java.util.ArrayList;
import java.util.List;

public class HotelOrderDetails extends BaseOrderSettingEntity {
    private String OrderID;
    private String OrderNumber;
    private int OrderStatus;
    private String CheckInDate;
    private String CheckOutDate;
    private int NightAmount;
    private int RoomAmount;
    private HotelOrderInfoEntity HotelInfo;
    /**
     * TotalRoomPrice and TotalPrice are the two candidates for getHotelTotalPrice; ServicePrice is
     * shown as its own line in the second price group.
     */
    private double TotalRoomPrice;
    private double ServicePrice;
    private double PrivilegePrice;
    private double TotalPrice;
    private String BookDate;
    private String OrderStatusDesc;
    private String VettingStatusDesc;
    private int OrderType;
    private int VettingStatus;
    private String ArrivalTime;
    private int PayType;
    private PayInfoEntity PayInfo;
    private String SpecificRequirements;
    private List<VettingRecordEntity> VettingRecordInfos;
    private String Purpose;
    private int BookingSource;
    private String CurrentUserID;
    private String ReasonCode;
    private String SettlementType;
    private String CancelRuleDesc;
    private String CustomItem;
    private List<HotelGuestEntity> Guests;
    private List<ContactEntity> Contacts;
    /**
     * Each entry becomes one line in the first price group. getPriceGroupsList reads this field
     * directly, so it checks for null itself instead of relying on the getter.
     */
    private List<PricePerNightEntity> EveryDayNightPrices;
    private String BookingSourceDesc;
    private String AuthorizationCode;
    private ButtonInfoEntity PageBtnInfo;
    private VettingHandleInfoEntity VettingHandleInfo;
    private int TravelType;
    private CreditCardEntity CreditCard;
    /**
     * Selects TotalRoomPrice rather than TotalPrice in getHotelTotalPrice.
     */
    private boolean IsSelfPay;
    private String RefundOrderID;
    private String RefundOrderNumber;
    private PayInfoEntity TravelBeanPayInfo;
    private List<FileEntity> AttachFiles;
    private boolean IsExceedStandardPay;//是否为超标订单
    private double ExceedStandardPayPrice;
    private double CompanyPayPrice;
    private PayInfoEntity ExceedStandardPayInfo;
    private OrderTravelRankEntity OrderDetailViolateRankResult;
    private String HotelConfirmNumber;//酒店确认号
    private List<HotelImportantNoticeEntity> ImportantNotice;//重要提示

    private List<RemindEntity> TravelTip;

    /**
     * Shown as a negated voucher line only when it is not exactly zero.
     */
    private double CashCouponPrice;

    /**
     * When null or not marked for display, both the tax-name suffix on the hotel price title and
     * the tax description line are left out.
     */
    private HotelTaxesEntity HotelTaxes;

    private HotelInvoiceTagEntity InvoiceDesc;

    /**
     * Passes this order's TravelType as the third argument. If TravelType has not been set yet,
     * the int default 0 is passed.
     */
    public void initSetting(SettingEntity entity, int hotelSettingCMD) {
        super.initSetting(entity, hotelSettingCMD, TravelType);
    }

    public String getHotelTotalPrice() {
        // For example, with IsSelfPay true, TotalRoomPrice 500 and TotalPrice 530, the string is
        // built from 500. With IsSelfPay false it is built from 530. Formatting is left to
        // HsUtil.showPriceToStr.
        return HsUtil.showPriceToStr(IsSelfPay ? TotalRoomPrice : TotalPrice);
    }

    public List<PriceGroupEntity> getPriceGroupsList() {
        List<PriceGroupEntity> list = new ArrayList<>();
        String priceStr = ResUtils.getStr(R.string.PriceHotel);

        // Appends the tax name in parentheses to the localized hotel price label, giving label +
        // "(" + name + ")". The same display check gates the tax description further down.
        if (HotelTaxes != null && HotelTaxes.isShowHotelTaxes()) {
            priceStr += "(" + HotelTaxes.getTaxesName() + ")";
        }

        // The same RoomAmount and the same constant 2 go into the group and into every nightly
        // line built below.
        PriceGroupEntity group = new PriceGroupEntity(priceStr, RoomAmount, 2);

        List<PriceDetailsEntity> cost = new ArrayList<>();
        // With a null or empty list the group keeps an empty charge list, but it is still added,
        // so the result always has two groups.
        if (EveryDayNightPrices != null && EveryDayNightPrices.size() > 0) {
            for (PricePerNightEntity item : EveryDayNightPrices) {
                // Each nightly line is titled by the entry's getHotelTimeCMD() and carries that
                // night's price.
                cost.add(new PriceDetailsEntity(item.getHotelTimeCMD(), item.getPrice(), RoomAmount, 2));
            }
        }
        group.setChargeList(cost);
        list.add(group);

        // Reuses the variable for a second group with an empty title that holds the non-room
        // charges.
        group = new PriceGroupEntity("");

        List<PriceDetailsEntity> otherList = new ArrayList<>();

        // The voucher is added as a negative amount, so 50 appears as -50. This call passes a raw
        // double, while the service fee line below passes a pre-formatted string.
        if (CashCouponPrice != 0) {
            otherList.add(new PriceDetailsEntity(ResUtils.getStr(R.string.Voucher), -CashCouponPrice));
        }

        // The service fee line is always present, even when ServicePrice is 0.
        otherList.add(new PriceDetailsEntity(ResUtils.getStr(R.string.ServiceFee), HsUtil.showPriceToStr(ServicePrice)));

        // The tax description goes in as a title-only line with an empty value. It is added only
        // when taxes are shown and the description is not empty.
        if (HotelTaxes != null && HotelTaxes.isShowHotelTaxes() && StrUtil.isNotEmpty(HotelTaxes.getTaxesDesc())) {
            PriceDetailsEntity desc = new PriceDetailsEntity(HotelTaxes.getTaxesDesc(), "");
            // Marks the title with colour code 1 so the description stands apart from the price
            // lines.
            desc.setTitleColor(1);
            otherList.add(desc);
        }

        group.setChargeList(otherList);
        list.add(group);
        // Always holds exactly two groups: hotel price first, then other charges.
        return list;
    }

    public String getBookTimeYMDHM() {
        // Reformats the BookDate string to the "yyyy-MM-dd HH:mm" pattern through
        // DateUtils.convertForStr. The input format it accepts depends on that method.
        return DateUtils.convertForStr(BookDate, "yyyy-MM-dd HH:mm");
    }

    public List<FileEntity> getAttachFiles() {
        // Creates and stores an empty list, so items a caller adds to the returned list stay on
        // this order.
        if (AttachFiles == null) {
            AttachFiles = new ArrayList<>();
        }

        return AttachFiles;
    }

    public PayInfoEntity getTravelBeanPayInfo() {
        return TravelBeanPayInfo;
    }

    public void setTravelBeanPayInfo(PayInfoEntity travelBeanPayInfo) {
        TravelBeanPayInfo = travelBeanPayInfo;
    }

    public void setAttachFiles(List<FileEntity> attachFiles) {
        AttachFiles = attachFiles;
    }

    public String getOrderID() {
        return OrderID;
    }

    public void setOrderID(String orderID) {
        this.OrderID = orderID;
    }

    public String getOrderNumber() {
        return OrderNumber;
    }

    public void setOrderNumber(String orderNumber) {
        this.OrderNumber = orderNumber;
    }

    public int getOrderStatus() {
        return OrderStatus;
    }

    public void setOrderStatus(int orderStatus) {
        this.OrderStatus = orderStatus;
    }

    public String getCheckInDate() {
        return CheckInDate;
    }

    public void setCheckInDate(String checkInDate) {
        this.CheckInDate = checkInDate;
    }

    public String getCheckOutDate() {
        return CheckOutDate;
    }

    public void setCheckOutDate(String checkOutDate) {
        this.CheckOutDate = checkOutDate;
    }

    public int getNightAmount() {
        return NightAmount;
    }

    public void setNightAmount(int nightAmount) {
        this.NightAmount = nightAmount;
    }

    public int getRoomAmount() {
        return RoomAmount;
    }

    public void setRoomAmount(int roomAmount) {
        this.RoomAmount = roomAmount;
    }

    public HotelOrderInfoEntity getHotelInfo() {
        // Stores the created empty entity, so repeated calls return the same instance and values
        // set on it persist.
        if (HotelInfo == null) {
            HotelInfo = new HotelOrderInfoEntity();
        }

        return HotelInfo;
    }

    public void setHotelInfo(HotelOrderInfoEntity hotelInfo) {
        HotelInfo = hotelInfo;
    }

    public double getTotalRoomPrice() {
        return TotalRoomPrice;
    }

    public void setTotalRoomPrice(double totalRoomPrice) {
        this.TotalRoomPrice = totalRoomPrice;
    }

    public double getServicePrice() {
        return ServicePrice;
    }

    public void setServicePrice(double servicePrice) {
        this.ServicePrice = servicePrice;
    }

    public double getPrivilegePrice() {
        return PrivilegePrice;
    }

    public void setPrivilegePrice(double privilegePrice) {
        this.PrivilegePrice = privilegePrice;
    }

    public double getTotalPrice() {
        return TotalPrice;
    }

    public void setTotalPrice(double totalPrice) {
        this.TotalPrice = totalPrice;
    }

    public String getBookDate() {
        return BookDate;
    }

    public void setBookDate(String bookDate) {
        this.BookDate = bookDate;
    }

    public String getOrderStatusDesc() {
        return OrderStatusDesc;
    }

    public void setOrderStatusDesc(String orderStatusDesc) {
        this.OrderStatusDesc = orderStatusDesc;
    }

    public String getVettingStatusDesc() {
        return VettingStatusDesc;
    }

    public void setVettingStatusDesc(String vettingStatusDesc) {
        this.VettingStatusDesc = vettingStatusDesc;
    }

    public int getOrderType() {
        return OrderType;
    }

    public void setOrderType(int orderType) {
        this.OrderType = orderType;
    }

    public int getVettingStatus() {
        return VettingStatus;
    }

    public void setVettingStatus(int vettingStatus) {
        this.VettingStatus = vettingStatus;
    }

    public String getArrivalTime() {
        return ArrivalTime;
    }

    public void setArrivalTime(String arrivalTime) {
        this.ArrivalTime = arrivalTime;
    }

    public int getPayType() {
        return PayType;
    }

    public void setPayType(int payType) {
        this.PayType = payType;
    }

    public PayInfoEntity getPayInfo() {
        return PayInfo;
    }

    public void setPayInfo(PayInfoEntity payInfo) {
        this.PayInfo = payInfo;
    }

    public String getSpecificRequirements() {
        return SpecificRequirements;
    }

    public void setSpecificRequirements(String specificRequirements) {
        this.SpecificRequirements = specificRequirements;
    }

    /**
     * Unlike getGuests, this returns null when no records were set.
     */
    public List<VettingRecordEntity> getVettingRecordInfos() {
        return VettingRecordInfos;
    }

    public void setVettingRecordInfos(List<VettingRecordEntity> vettingRecordInfos) {
        this.VettingRecordInfos = vettingRecordInfos;
    }

    public String getPurpose() {
        return Purpose;
    }

    public void setPurpose(String purpose) {
        Purpose = purpose;
    }

    public int getBookingSource() {
        return BookingSource;
    }

    public void setBookingSource(int bookingSource) {
        this.BookingSource = bookingSource;
    }

    public String getCurrentUserID() {
        return CurrentUserID;
    }

    public void setCurrentUserID(String currentUserID) {
        CurrentUserID = currentUserID;
    }

    public String getReasonCode() {
        return ReasonCode;
    }

    public void setReasonCode(String reasonCode) {
        ReasonCode = reasonCode;
    }

    public String getSettlementType() {
        return SettlementType;
    }

    public void setSettlementType(String settlementType) {
        SettlementType = settlementType;
    }

    public String getCancelRuleDesc() {
        return CancelRuleDesc;
    }

    public void setCancelRuleDesc(String cancelRuleDesc) {
        CancelRuleDesc = cancelRuleDesc;
    }

    public String getCustomItem() {
        return CustomItem;
    }

    public void setCustomItem(String customItem) {
        CustomItem = customItem;
    }

    public List<HotelGuestEntity> getGuests() {
        // Stores an empty list when none is set, so callers can iterate or add without a null
        // check.
        if (Guests == null) {
            Guests = new ArrayList<>();
        }

        return Guests;
    }

    public void setGuests(List<HotelGuestEntity> guests) {
        Guests = guests;
    }

    /**
     * Returns null when unset; no empty list is created here.
     */
    public List<ContactEntity> getContacts() {
        return Contacts;
    }

    public void setContacts(List<ContactEntity> contacts) {
        Contacts = contacts;
    }

    public List<PricePerNightEntity> getEveryDayNightPrices() {
        // Unlike getPriceGroupsList, which reads the field directly, this getter replaces null
        // with a stored empty list.
        if (EveryDayNightPrices == null) {
            EveryDayNightPrices = new ArrayList<>();
        }

        return EveryDayNightPrices;
    }

    public void setEveryDayNightPrices(List<PricePerNightEntity> everyDayNightPrices) {
        EveryDayNightPrices = everyDayNightPrices;
    }

    public String getBookingSourceDesc() {
        return BookingSourceDesc;
    }

    public void setBookingSourceDesc(String bookingSourceDesc) {
        BookingSourceDesc = bookingSourceDesc;
    }

    public String getAuthorizationCode() {
        return AuthorizationCode;
    }

    public void setAuthorizationCode(String authorizationCode) {
        AuthorizationCode = authorizationCode;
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

    public int getTravelType() {
        return TravelType;
    }

    /**
     * Read by initSetting, so it should be set before that call.
     */
    public void setTravelType(int travelType) {
        TravelType = travelType;
    }

    public CreditCardEntity getCreditCard() {
        return CreditCard;
    }

    public void setCreditCard(CreditCardEntity creditCard) {
        CreditCard = creditCard;
    }

    /**
     * Drives which price getHotelTotalPrice formats.
     */
    public boolean isSelfPay() {
        return IsSelfPay;
    }

    public void setSelfPay(boolean selfPay) {
        IsSelfPay = selfPay;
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

    public boolean isExceedStandardPay() {
        return IsExceedStandardPay;
    }

    public void setExceedStandardPay(boolean exceedStandardPay) {
        IsExceedStandardPay = exceedStandardPay;
    }

    public double getExceedStandardPayPrice() {
        return ExceedStandardPayPrice;
    }

    public void setExceedStandardPayPrice(double exceedStandardPayPrice) {
        ExceedStandardPayPrice = exceedStandardPayPrice;
    }

    public double getCompanyPayPrice() {
        return CompanyPayPrice;
    }

    public void setCompanyPayPrice(double companyPayPrice) {
        CompanyPayPrice = companyPayPrice;
    }

    public PayInfoEntity getExceedStandardPayInfo() {
        return ExceedStandardPayInfo;
    }

    public void setExceedStandardPayInfo(PayInfoEntity exceedStandardPayInfo) {
        ExceedStandardPayInfo = exceedStandardPayInfo;
    }

    public OrderTravelRankEntity getOrderDetailViolateRankResult() {
        return OrderDetailViolateRankResult;
    }

    public void setOrderDetailViolateRankResult(OrderTravelRankEntity orderDetailViolateRankResult) {
        OrderDetailViolateRankResult = orderDetailViolateRankResult;
    }

    public String getHotelConfirmNumber() {
        return HotelConfirmNumber;
    }

    public void setHotelConfirmNumber(String hotelConfirmNumber) {
        HotelConfirmNumber = hotelConfirmNumber;
    }

    /**
     * May return null; callers must check before iterating.
     */
    public List<HotelImportantNoticeEntity> getImportantNotice() {
        return ImportantNotice;
    }

    public void setImportantNotice(List<HotelImportantNoticeEntity> importantNotice) {
        ImportantNotice = importantNotice;
    }

    public List<RemindEntity> getTravelTip() {
        return TravelTip;
    }

    public void setTravelTip(List<RemindEntity> travelTip) {
        TravelTip = travelTip;
    }

    public double getCashCouponPrice() {
        return CashCouponPrice;
    }

    public void setCashCouponPrice(double cashCouponPrice) {
        CashCouponPrice = cashCouponPrice;
    }

    /**
     * May return null; getPriceGroupsList checks for null before using it.
     */
    public HotelTaxesEntity getHotelTaxes() {
        return HotelTaxes;
    }

    public void setHotelTaxes(HotelTaxesEntity hotelTaxes) {
        HotelTaxes = hotelTaxes;
    }

    public HotelInvoiceTagEntity getInvoiceDesc() {
        return InvoiceDesc;
    }

    public void setInvoiceDesc(HotelInvoiceTagEntity invoiceDesc) {
        InvoiceDesc = invoiceDesc;
    }
}
