/*
 * Holds one international flight order's detail as plain fields, with Gson annotations shaping how
 * the data is read. It adds a few derived checks for display: whether the trip is a mirrored round
 * trip, whether the round trip ends at a different airport, and whether to show a payment
 * reminder. initSetting must run after the fields are filled, because it reads OriginOrderID and
 * TravelType and hands them to the base class. The getters for AttachFiles, ChargeList and
 * Segments create and store an empty list when the field is null, so callers get a list and what
 * they add to it is kept.
 */
package com.base.app.core.model.entity.intlFlight;

import com.base.app.core.model.entity.flight.FlightPassengerEntity;
import com.base.app.core.model.entity.order.ButtonInfoEntity;
import com.base.app.core.model.entity.order.PayInfoEntity;
import com.base.app.core.model.entity.order.PriceDetailsEntity;
import com.base.app.core.model.entity.other.BusinessItemEntity;
import com.base.app.core.model.entity.other.FileEntity;
import com.base.app.core.model.entity.rank.OrderTravelRankEntity;
import com.base.app.core.model.entity.user.ContactEntity;
import com.base.app.core.model.entity.vetting.VettingHandleInfoEntity;
import com.base.app.core.model.entity.vetting.VettingRecordEntity;
import com.base.app.core.model.manage.setting.BaseOrderSettingEntity;
import com.base.app.core.model.manage.setting.SettingEntity;
import com.base.app.core.widget.calendar.util.DateUtils;
import com.custom.util.StrUtil;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * 国际机票 订单详情
 */
public class IntlFlightOrderDetails extends BaseOrderSettingEntity {

    /*基本信息*/
    private String ID;
    private String OrderNo;
    private int OrderStatus;
    private String OrderStatusDesc;
    private int VettingStatus;
    private String VettingStatusDesc;
    private String OrderDate;
    private int BookingSource;//来源
    private String BookingSourceDesc;
    private String TypeName;
    /*旅客*/
    private List<FlightPassengerEntity> Passengers;
    /*联系人*/
    private List<ContactEntity> Contacts;
    /*支付信息*/
    private int PayType;
    private PayInfoEntity PayInfo;
    private PayInfoEntity TravelBeanPayInfo;
    /*出差信息*/
    private String Purpose;
    /*费用明细*/
    private List<PriceDetailsEntity> ChargeList;
    /*自定义支付项*/
    private BusinessItemEntity CustomItem;

    /**
     * Overwritten by initSetting from the setting, so a value set earlier through
     * setDisplayTicketNo or the data lasts only until initSetting runs.
     */
    private boolean IsDisplayTicketNo;//是否显示机票号

    /**
     * Passed unchanged to the base initSetting, and a value of 0 is one of the two conditions in
     * isPayRemind.
     */
    private int TravelType;
    private String AuthorizationCode;

    private String SettlementType;
    /*审核记录*/
    private List<VettingRecordEntity> VettingRecordInfos;
    private double TotalPrice;

    /**
     * Gson reads either the "Segments" or the misspelled "Segements" key into this field, and
     * writes it back under "Segments" only.
     */
    @SerializedName(alternate = "Segements", value = "Segments")
    private List<OrderSegmentEntity> Segments; //航段信息（含往返程）
    private ButtonInfoEntity PageBtnInfo;		//按钮集合
    private VettingHandleInfoEntity VettingHandleInfo;//OA审批信息，可为空

    private String RuleInfo;// 温馨提示
    private String BaggageAllowance;//行李额说明

    private String ReasonCode;

    private List<FileEntity> AttachFiles;

    private OrderTravelRankEntity OrderDetailViolateRankResult;//OA违标信息

    private String PnrID;

    private boolean CanRefund;
    private boolean CanChange;

    /**
     * A non-empty value makes initSetting pass 19 to the base class instead of 6.
     */
    private String OriginOrderID;

    /*改签相关信息*/
    private int ChangeType;
    private String ChangeReason;

    /**
     * The setting must not be null, since its flag is read before anything else. Call this after
     * the order data is loaded, because both the code passed to the base class and TravelType come
     * from this object's fields.
     */
    public void initSetting(SettingEntity setting) {
        IsDisplayTicketNo = setting.isDisplayIntlFlightTicketNo();
        // For example, OriginOrderID "A1" with TravelType 1 calls super with (setting, 19, 1). A
        // null or empty OriginOrderID with the same TravelType calls super with (setting, 6, 1).
        super.initSetting(setting, StrUtil.isNotEmpty(OriginOrderID) ? 19 : 6, TravelType);
    }

    /*往返程中，去程出发机场与返程到达机场不同*/
    public boolean isDifferentAirport() {
        // Only a two-segment mirrored round trip can be true here. It compares where the first
        // segment leaves with where the second lands: first leg departs PEK and return lands at
        // PKX gives true, while both at PEK gives false. One-way orders and trips with more than
        // two segments give false.
        if (Segments != null && Segments.size() == 2 && isBackTrip())
            return StrUtil.isNotEquals(Segments.get(0).getDepartAirportCode(), Segments.get(1).getArrivalAirportCode());
        return false;
    }

    /**
     * Reads the Segments field directly, not through getSegments, so a null list stays null and
     * gives false without creating an empty list.
     */
    public boolean isBackTrip() {
        boolean isBack = false;
        if (Segments != null && Segments.size() == 2) {
            String fromCity = Segments.get(0).getDepartCityName();
            String toCity = Segments.get(0).getArrivalCityName();
            String backFromCity = Segments.get(1).getDepartCityName();
            String backToCity = Segments.get(1).getArrivalCityName();
            // The two cities must mirror exactly. Beijing to London followed by London to Beijing
            // gives true, but Beijing to London followed by Paris to Beijing gives false because
            // the return leaves from a different city.
            isBack = StrUtil.equals(fromCity, backToCity) && StrUtil.equals(toCity, backFromCity);
        }
        return isBack;
    }

    /*TravelType 为 0 且 PayType 为 2 时弹出支付提示*/
    public boolean isPayRemind() {
        // Both conditions must hold: TravelType 0 with PayType 2 gives true, and TravelType 0 with
        // PayType 1 gives false.
        return TravelType == 0 && PayType == 2;
    }

    public String getBookTimeYMDHM() {
        // Parsing of the raw OrderDate text is left to DateUtils; this only asks it for
        // year-month-day plus hours and minutes.
        return DateUtils.convertForStr(OrderDate, "yyyy-MM-dd HH:mm");
    }

    public List<FileEntity> getAttachFiles() {
        // The new list is stored in the field, not just returned, so items a caller adds stay part
        // of this order.
        if (AttachFiles == null) {
            AttachFiles = new ArrayList<>();
        }
        return AttachFiles;
    }

    public void setAttachFiles(List<FileEntity> attachFiles) {
        AttachFiles = attachFiles;
    }

    public String getID() {
        return ID;
    }

    public void setID(String ID) {
        this.ID = ID;
    }

    public String getOrderNo() {
        return OrderNo;
    }

    public void setOrderNo(String orderNo) {
        OrderNo = orderNo;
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

    public String getOrderDate() {
        return OrderDate;
    }

    public void setOrderDate(String orderDate) {
        OrderDate = orderDate;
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

    public String getTypeName() {
        return TypeName;
    }

    public void setTypeName(String typeName) {
        TypeName = typeName;
    }

    public List<FlightPassengerEntity> getPassengers() {
        return Passengers;
    }

    public void setPassengers(List<FlightPassengerEntity> passengers) {
        Passengers = passengers;
    }

    public List<ContactEntity> getContacts() {
        return Contacts;
    }

    public void setContacts(List<ContactEntity> contacts) {
        Contacts = contacts;
    }

    public int getPayType() {
        return PayType;
    }

    public void setPayType(int payType) {
        PayType = payType;
    }

    public PayInfoEntity getPayInfo() {
        return PayInfo;
    }

    public void setPayInfo(PayInfoEntity payInfo) {
        PayInfo = payInfo;
    }

    public PayInfoEntity getTravelBeanPayInfo() {
        return TravelBeanPayInfo;
    }

    public void setTravelBeanPayInfo(PayInfoEntity travelBeanPayInfo) {
        TravelBeanPayInfo = travelBeanPayInfo;
    }

    public String getPurpose() {
        return Purpose;
    }

    public void setPurpose(String purpose) {
        Purpose = purpose;
    }

    public List<PriceDetailsEntity> getChargeList() {
        // Like the other lazy getters, this never returns null once called, and it keeps the
        // created list.
        if (ChargeList == null) {
            ChargeList = new ArrayList<>();
        }
        return ChargeList;
    }

    public void setChargeList(List<PriceDetailsEntity> chargeList) {
        ChargeList = chargeList;
    }

    public BusinessItemEntity getCustomItem() {
        return CustomItem;
    }

    public void setCustomItem(BusinessItemEntity customItem) {
        CustomItem = customItem;
    }

    public boolean isDisplayTicketNo() {
        return IsDisplayTicketNo;
    }

    public void setDisplayTicketNo(boolean displayTicketNo) {
        IsDisplayTicketNo = displayTicketNo;
    }

    public int getTravelType() {
        return TravelType;
    }

    public void setTravelType(int travelType) {
        TravelType = travelType;
    }

    public String getAuthorizationCode() {
        return AuthorizationCode;
    }

    public void setAuthorizationCode(String authorizationCode) {
        AuthorizationCode = authorizationCode;
    }

    public String getSettlementType() {
        return SettlementType;
    }

    public void setSettlementType(String settlementType) {
        SettlementType = settlementType;
    }

    public List<VettingRecordEntity> getVettingRecordInfos() {
        return VettingRecordInfos;
    }

    public void setVettingRecordInfos(List<VettingRecordEntity> vettingRecordInfos) {
        VettingRecordInfos = vettingRecordInfos;
    }

    public double getTotalPrice() {
        return TotalPrice;
    }

    public void setTotalPrice(double totalPrice) {
        TotalPrice = totalPrice;
    }

    public List<OrderSegmentEntity> getSegments() {
        // isBackTrip and isDifferentAirport read the field directly, so calling this first turns
        // their null case into an empty-list case; both still give false.
        if (Segments == null) {
            Segments = new ArrayList<>();
        }
        return Segments;
    }

    public void setSegments(List<OrderSegmentEntity> segments) {
        Segments = segments;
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

    public String getRuleInfo() {
        return RuleInfo;
    }

    public void setRuleInfo(String ruleInfo) {
        RuleInfo = ruleInfo;
    }

    public String getBaggageAllowance() {
        return BaggageAllowance;
    }

    public void setBaggageAllowance(String baggageAllowance) {
        BaggageAllowance = baggageAllowance;
    }

    public String getReasonCode() {
        return ReasonCode;
    }

    public void setReasonCode(String reasonCode) {
        ReasonCode = reasonCode;
    }

    public OrderTravelRankEntity getOrderDetailViolateRankResult() {
        return OrderDetailViolateRankResult;
    }

    public void setOrderDetailViolateRankResult(OrderTravelRankEntity orderDetailViolateRankResult) {
        OrderDetailViolateRankResult = orderDetailViolateRankResult;
    }

    public String getPnrID() {
        return PnrID;
    }

    public void setPnrID(String pnrID) {
        PnrID = pnrID;
    }

    public boolean isCanRefund() {
        return CanRefund;
    }

    public void setCanRefund(boolean canRefund) {
        CanRefund = canRefund;
    }

    public boolean isCanChange() {
        return CanChange;
    }

    public void setCanChange(boolean canChange) {
        CanChange = canChange;
    }

    public String getOriginOrderID() {
        return OriginOrderID;
    }

    public void setOriginOrderID(String originOrderID) {
        OriginOrderID = originOrderID;
    }

    public int getChangeType() {
        return ChangeType;
    }

    public void setChangeType(int changeType) {
        ChangeType = changeType;
    }

    public String getChangeReason() {
        return ChangeReason;
    }

    public void setChangeReason(String changeReason) {
        ChangeReason = changeReason;
    }
}
