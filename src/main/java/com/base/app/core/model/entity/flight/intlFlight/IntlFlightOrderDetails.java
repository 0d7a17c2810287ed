/*
 * Holds one international flight order's detail as received and derives display values from it.
 * Gson fills the fields, and the annotation on Segments lets it accept either spelling of that
 * key. buildPayInfos chooses, by SettingsStore login type, between the PayInfos list and a list
 * made from up to three single payment entries, and isPayInfo tests that result. isBackTrip,
 * getRouteType and isDifferentAirport classify the route by comparing the first two segments' city
 * names and airport codes. The getters for Segments and AttachFiles replace a null field with an
 * empty list and store it, so later reads of the field see that list.
 */
package com.base.app.core.model.entity.flight.intlFlight;

import com.base.app.core.model.entity.file.OrderFileEntity;
import com.base.app.core.model.entity.flight.domestic.FlightCabinRuleResult;
import com.base.app.core.model.entity.flight.domestic.FlightPassengerEntity;
import com.base.app.core.model.entity.flight.domestic.FlightRemindEntity;
import com.base.app.core.model.entity.flight.price.FlightOrderChargeInfoEntity;
import com.base.app.core.model.entity.order.ButtonInfoEntity;
import com.base.app.core.model.entity.other.BusinessItemEntity;
import com.base.app.core.model.entity.price.PayInfoEntity;
import com.base.app.core.model.entity.rank.OrderTravelRankEntity;
import com.base.app.core.model.entity.user.ContactEntity;
import com.base.app.core.model.entity.vetting.VettingFlowNodeEntity;
import com.base.app.core.model.entity.vetting.VettingHandleInfoEntity;
import com.base.app.core.model.params.BaseExtendFieldOrderParams;
import com.google.gson.annotations.SerializedName;
import com.lib.app.core.tool.SettingsStore;

import java.util.ArrayList;
import java.util.List;

import app.checkin.DateHelper;

import app.util.StringUtils;

/**
 * Description: 国际机票订单详情
 */
public class IntlFlightOrderDetails extends BaseExtendFieldOrderParams {

    /**
     * 提醒
     */
    private FlightRemindEntity BookRemind;
    /**
     * 订单号
     */
    private String OrderNo;
    private String ID;
    /**
     * 开票方式
     */
    private int PayType;
    /**
     * 出差类型
     */
    private int TravelType;
    /**
     * 订单状态
     */
    private int OrderStatus;
    /**
     * 审核流程
     */
    private List<VettingFlowNodeEntity> OrderApprovalFlowNodeInfos;
    /**
     * 管控状态
     */
    private int VettingStatus;
    /**
     * No setter exists for this value, so it is only filled reflectively, as Gson does, or stays
     * null.
     */
    private String VettingStatusDesc;
    /**
     * 审批信息
     */
    private VettingHandleInfoEntity VettingHandleInfo;
    /**
     * 预定来源
     */
    private int BookingSource;
    /**
     * 出行人集合
     */
    private List<FlightPassengerEntity> Passengers;
    /**
     * 预定人集合
     */
    private List<ContactEntity> Contacts;
    /**
     * 订单状态描述
     */
    private String OrderStatusDesc;
    /**
     * 购票理由描述
     */
    private String Purpose;

    /**
     * 订单日期
     */
    private String OrderDate;
    /**
     * 授权码
     */
    private String AuthorizationCode;
    /**
     * 是否超标支付
     */
    private boolean IsExceedStandardPay;
    /**
     * 超标原因Code
     */
    private String ReasonCode;
    /**
     * PNR
     */
    private String PnrID;
    /**
     * Segements
     */
    @SerializedName(value = "Segments", alternate = "Segements")
    private List<IntlFlightOrderSegmentEntity> Segments;
    /**
     * 支付信息
     */
    private List<PayInfoEntity> PayInfos;

    /**
     * 支付信息
     */
    private PayInfoEntity PayInfo;
    /**
     * 因超标(自行承担)产生的费用
     */
    private PayInfoEntity ExceedStandardPayInfo;
    /**
     * 订单详情违标信息
     */
    private OrderTravelRankEntity OrderDetailViolateRankResult;
    /**
     * 舱位规则信息
     */
    private FlightCabinRuleResult CabinRuleInfo;
    /**
     * 企业自定义字段
     */
    private BusinessItemEntity CustomItem;
    /**
     * 费用信息
     */
    private FlightOrderChargeInfoEntity ChargeInfo;
    /**
     * 超标金额
     */
    private double ExceedStandardPayPrice;
    /**
     * 超标公司支付金额
     */
    private double CompanyPayPrice;
    /**
     * 是否可以改签
     */
    private boolean CanChange;
    /**
     * 是否可以退票
     */
    private boolean CanRefund;

    /**
     * The three display status fields are plain carriers with no logic in this class that reads or
     * combines them.
     */
    private String DisplayStatusName;
    private int DisplayStatusValue;
    private String DisplayStatusDesc;
    /**
     * Third and last candidate entry in the list that buildPayInfos assembles outside login type
     * one.
     */
    private PayInfoEntity TravelBeanPayInfo;

    /**
     * 原始订单ID
     */
    private String OriginOrderID;

    //是否显示跳转意见单
    private boolean IsAllowJumpTripApplicationForm;
    //申请单（意见单）类型
    private int ApplicationFormType;
    //附件
    private List<OrderFileEntity> AttachFiles;
    //最低价
    private LowestPriceFlightInfoEntity LowestPriceFlight;
    //业务按钮
    private ButtonInfoEntity PageBtnInfo;
    //预定渠道
    private String BookingSourceDesc;
    //改签类型
    private int ChangeType;
    //改签理由
    private String ChangeReason;

    /**
     * In login type one, returns the PayInfos field itself, which may be null, and changes to it
     * alter this order. Otherwise returns a new list.
     */
    public List<PayInfoEntity> buildPayInfos() {
        if (SettingsStore.isLoginTypeOne()){
            return PayInfos;
        }
        // The order is PayInfo, then ExceedStandardPayInfo, then TravelBeanPayInfo, and null
        // entries are skipped. For example, with only PayInfo and TravelBeanPayInfo set, the
        // result is [PayInfo, TravelBeanPayInfo]. With none set it is an empty list, never null in
        // this branch.
        List<PayInfoEntity> payInfos = new ArrayList<>();
        if (PayInfo != null){
            payInfos.add(PayInfo);
        }
        if (ExceedStandardPayInfo != null) {
            payInfos.add(ExceedStandardPayInfo);
        }
        if (TravelBeanPayInfo != null) {
            payInfos.add(TravelBeanPayInfo);
        }
        return payInfos;
    }


    /**
     * Builds a fresh list on each call, with one name per passenger in list order. A null or empty
     * Passengers gives an empty list. A null element inside Passengers would throw
     * NullPointerException at getName.
     */
    public List<String> buildPsgNameList() {
        List<String> passengerNameList = new ArrayList<>();
        // Reads the field directly, so a null Passengers is handled here rather than replaced.
        if (Passengers != null && Passengers.size() > 0) {
            for (FlightPassengerEntity passenger : Passengers) {
                passengerNameList.add(passenger.getName());
            }
        }
        return passengerNameList;
    }

    /**
     * True only for exactly two segments whose endpoints mirror each other. For example, A→B then
     * B→A gives true, and A→B then B→C gives false. Three or more segments give false even if the
     * trip returns home.
     */
    public boolean isBackTrip(){
        // Uses the Segments field, not getSegments, so a null list is tested here and is not
        // replaced with an empty one.
        if (Segments != null && Segments.size() == 2 ) {
            // By the local variable names, index 1 of getCityName is the departure city and index
            // 2 the arrival city; the same indices are used in getRouteType.
            String firstDepCity = Segments.get(0).getCityName(1);
            String firstArrCity = Segments.get(0).getCityName(2);
            String secondDepCity = Segments.get(1).getCityName(1);
            String secondArrCity = Segments.get(1).getCityName(2);
            // Both comparisons use equalsNullSafe, so missing city names take part in the match
            // instead of throwing.
            if (StringUtils.equalsNullSafe(firstDepCity,secondArrCity)
                    && StringUtils.equalsNullSafe(firstArrCity,secondDepCity)) {
                return true;
            }
        }
        return  false;
    }

    /**
     * Returns 1 for a two-segment mirrored route, 2 for any other list of more than one segment,
     * and 0 for a null, empty or single-segment list. For example, A→B, B→A gives 1, and A→B, B→C
     * gives 2. A→B, B→A, A→C also gives 2, because only the two-segment case is tested for
     * mirroring.
     */
    public int getRouteType(){
        // Repeats the test in isBackTrip inline, so a change to one must be made to the other to
        // keep the route type and isBackTrip in agreement.
        if (Segments != null && Segments.size() == 2 ) {
            String firstDepCity = Segments.get(0).getCityName(1);
            String firstArrCity = Segments.get(0).getCityName(2);
            String secondDepCity = Segments.get(1).getCityName(1);
            String secondArrCity = Segments.get(1).getCityName(2);
            if (StringUtils.equalsNullSafe(firstDepCity,secondArrCity)
                    && StringUtils.equalsNullSafe(firstArrCity,secondDepCity)) {
                return 1;
            }
        }
        // Reached only when the first test did not return 1, so a two-segment non-mirrored route
        // lands here with 2.
        if (Segments != null && Segments.size() > 1) {
            return 2;
        }
        return 0;
    }
    /**
     * Returns false unless the order is a two-segment round trip as judged by isBackTrip. For a
     * round trip, it returns StringUtils.isNotEqualOrBothEmpty applied to the first segment's
     * index-1 airport code and the second segment's index-2 airport code.
     */
    public boolean isDifferentAirport(){
        if (Segments != null && Segments.size() == 2 ) {
            if (isBackTrip()) {
                // Compares the outbound segment's index-1 code with the return segment's index-2
                // code, the same index pairing that isBackTrip uses for the matching city names.
                return StringUtils.isNotEqualOrBothEmpty(Segments.get(0).getAirPortcode(1), Segments.get(1).getAirPortcode(2));
            }
        }
        return false;
    }

    /**
     * True only for the exact pair TravelType 0 and PayType 2; any other combination gives false.
     */
    public boolean isPayRemind() {
        return TravelType == 0 && PayType == 2;
    }
    /**
     * Rebuilds the list through buildPayInfos on every call rather than caching it, so it reflects
     * the current login type and payment fields.
     */
    public boolean isPayInfo() {
        List<PayInfoEntity> payInfos = buildPayInfos();
        // The null check is needed because, in login type one, buildPayInfos returns the PayInfos
        // field unchanged, and that field can be null.
        return payInfos != null && payInfos.size() > 0;
    }

    public FlightRemindEntity getBookRemind() {
        return BookRemind;
    }

    public void setBookRemind(FlightRemindEntity bookRemind) {
        BookRemind = bookRemind;
    }

    public String getOrderNo() {
        return OrderNo;
    }

    public void setOrderNo(String orderNo) {
        OrderNo = orderNo;
    }

    public String getID() {
        return ID;
    }

    public void setID(String ID) {
        this.ID = ID;
    }

    public int getPayType() {
        return PayType;
    }

    public void setPayType(int payType) {
        PayType = payType;
    }

    public int getTravelType() {
        return TravelType;
    }

    public void setTravelType(int travelType) {
        TravelType = travelType;
    }

    public int getOrderStatus() {
        return OrderStatus;
    }

    public void setOrderStatus(int orderStatus) {
        OrderStatus = orderStatus;
    }

    public List<VettingFlowNodeEntity> getOrderApprovalFlowNodeInfos() {
        return OrderApprovalFlowNodeInfos;
    }

    public void setOrderApprovalFlowNodeInfos(List<VettingFlowNodeEntity> orderApprovalFlowNodeInfos) {
        OrderApprovalFlowNodeInfos = orderApprovalFlowNodeInfos;
    }

    public int getVettingStatus() {
        return VettingStatus;
    }

    public String getVettingStatusDesc() {
        return VettingStatusDesc;
    }

    public void setVettingStatus(int vettingStatus) {
        VettingStatus = vettingStatus;
    }

    public VettingHandleInfoEntity getVettingHandleInfo() {
        return VettingHandleInfo;
    }

    public void setVettingHandleInfo(VettingHandleInfoEntity vettingHandleInfo) {
        VettingHandleInfo = vettingHandleInfo;
    }

    public int getBookingSource() {
        return BookingSource;
    }

    public void setBookingSource(int bookingSource) {
        BookingSource = bookingSource;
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

    public String getOrderStatusDesc() {
        return OrderStatusDesc;
    }

    public void setOrderStatusDesc(String orderStatusDesc) {
        OrderStatusDesc = orderStatusDesc;
    }

    public String getPurpose() {
        return Purpose;
    }

    public void setPurpose(String purpose) {
        Purpose = purpose;
    }

    public String getOrderDate() {
        return OrderDate;
    }

    public void setOrderDate(String orderDate) {
        OrderDate = orderDate;
    }

    /**
     * Passes the raw OrderDate to DateHelper with the pattern "yyyy-MM-dd HH:mm". Which input
     * format is accepted, and what a null or unparsable date yields, is left to DateHelper.
     */
    public String getBookTimeYMDHM() {
        return DateHelper.formatDateString(OrderDate, "yyyy-MM-dd HH:mm");
    }

    public String getAuthorizationCode() {
        return AuthorizationCode;
    }

    public void setAuthorizationCode(String authorizationCode) {
        AuthorizationCode = authorizationCode;
    }

    /**
     * Reads the Gson-filled IsExceedStandardPay field; the is-prefixed name makes this getter drop
     * the field's own Is.
     */
    public boolean isExceedStandardPay() {
        return IsExceedStandardPay;
    }

    public void setExceedStandardPay(boolean exceedStandardPay) {
        IsExceedStandardPay = exceedStandardPay;
    }

    public String getReasonCode() {
        return ReasonCode;
    }

    public void setReasonCode(String reasonCode) {
        ReasonCode = reasonCode;
    }

    public String getPnrID() {
        return PnrID;
    }

    public void setPnrID(String pnrID) {
        PnrID = pnrID;
    }

    /**
     * Stores an empty list in the field when it is null, so after this call the route helpers that
     * read the field see an empty list rather than null. Callers get the live list, and adding to
     * it changes this order's segments.
     */
    public List<IntlFlightOrderSegmentEntity> getSegments() {
        if (Segments == null) Segments = new ArrayList<>();
        return Segments;
    }

    /**
     * Passing null clears the field again, and the next getSegments call replaces it with a new
     * empty list.
     */
    public void setSegments(List<IntlFlightOrderSegmentEntity> segments) {
        Segments = segments;
    }

    /**
     * Returns the raw field, which may be null, unlike buildPayInfos, which assembles a list
     * outside login type one.
     */
    public List<PayInfoEntity> getPayInfos() {
        return PayInfos;
    }

    public void setPayInfos(List<PayInfoEntity> payInfos) {
        PayInfos = payInfos;
    }

    public PayInfoEntity getPayInfo() {
        return PayInfo;
    }

    public void setPayInfo(PayInfoEntity payInfo) {
        PayInfo = payInfo;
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

    public FlightCabinRuleResult getCabinRuleInfo() {
        return CabinRuleInfo;
    }

    public void setCabinRuleInfo(FlightCabinRuleResult cabinRuleInfo) {
        CabinRuleInfo = cabinRuleInfo;
    }

    public BusinessItemEntity getCustomItem() {
        return CustomItem;
    }

    public void setCustomItem(BusinessItemEntity customItem) {
        CustomItem = customItem;
    }

    public FlightOrderChargeInfoEntity getChargeInfo() {
        return ChargeInfo;
    }


    public void setChargeInfo(FlightOrderChargeInfoEntity chargeInfo) {
        ChargeInfo = chargeInfo;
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

    public boolean isCanChange() {
        return CanChange;
    }

    public void setCanChange(boolean canChange) {
        CanChange = canChange;
    }

    public boolean isCanRefund() {
        return CanRefund;
    }

    public void setCanRefund(boolean canRefund) {
        CanRefund = canRefund;
    }

    public String getDisplayStatusName() {
        return DisplayStatusName;
    }

    public void setDisplayStatusName(String displayStatusName) {
        DisplayStatusName = displayStatusName;
    }

    public int getDisplayStatusValue() {
        return DisplayStatusValue;
    }

    public void setDisplayStatusValue(int displayStatusValue) {
        DisplayStatusValue = displayStatusValue;
    }

    public String getDisplayStatusDesc() {
        return DisplayStatusDesc;
    }

    public void setDisplayStatusDesc(String displayStatusDesc) {
        DisplayStatusDesc = displayStatusDesc;
    }

    public PayInfoEntity getTravelBeanPayInfo() {
        return TravelBeanPayInfo;
    }

    public void setTravelBeanPayInfo(PayInfoEntity travelBeanPayInfo) {
        TravelBeanPayInfo = travelBeanPayInfo;
    }

    public String getOriginOrderID() {
        return OriginOrderID;
    }

    public void setOriginOrderID(String originOrderID) {
        OriginOrderID = originOrderID;
    }

    /**
     * The getter and setter drop the Is prefix of the field name, so bean-style naming maps them
     * to allowJumpTripApplicationForm.
     */
    public boolean isAllowJumpTripApplicationForm() {
        return IsAllowJumpTripApplicationForm;
    }

    public void setAllowJumpTripApplicationForm(boolean allowJumpTripApplicationForm) {
        IsAllowJumpTripApplicationForm = allowJumpTripApplicationForm;
    }

    public int getApplicationFormType() {
        return ApplicationFormType;
    }

    public void setApplicationFormType(int applicationFormType) {
        ApplicationFormType = applicationFormType;
    }

    /**
     * Stores an empty list in the field when it is null, so callers can iterate or add attachments
     * without a null check. Edits to the returned list change this order's attachments.
     */
    public List<OrderFileEntity> getAttachFiles() {
        if (AttachFiles == null) AttachFiles = new ArrayList<>();
        return AttachFiles;
    }

    /**
     * A null argument is accepted and later replaced by an empty list on the next getAttachFiles
     * call.
     */
    public void setAttachFiles(List<OrderFileEntity> attachFiles) {
        AttachFiles = attachFiles;
    }

    public LowestPriceFlightInfoEntity getLowestPriceFlight() {
        return LowestPriceFlight;
    }

    public void setLowestPriceFlight(LowestPriceFlightInfoEntity lowestPriceFlight) {
        LowestPriceFlight = lowestPriceFlight;
    }

    public ButtonInfoEntity getPageBtnInfo() {
        return PageBtnInfo;
    }

    public void setPageBtnInfo(ButtonInfoEntity pageBtnInfo) {
        PageBtnInfo = pageBtnInfo;
    }

    public String getBookingSourceDesc() {
        return BookingSourceDesc;
    }

    public void setBookingSourceDesc(String bookingSourceDesc) {
        BookingSourceDesc = bookingSourceDesc;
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
