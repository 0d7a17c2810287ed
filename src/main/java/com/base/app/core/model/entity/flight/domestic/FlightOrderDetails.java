/*
 * Holds the details of one domestic flight order and derives display data from its passenger and
 * segment lists. getRouteType reads the first two segments' cities to classify the trip, and
 * refreshPassengerStatus uses that result. For each passenger it gathers that passenger's status
 * from every segment, then buildStatusArr either collapses the statuses or labels them by segment.
 * buildPayInfos picks the charge records to show: under one login type it returns the PayInfos
 * list as given, otherwise it collects the single PayInfo, ExceedStandardPayInfo and
 * TravelBeanPayInfo records. Passengers and Segments must be set before refreshPassengerStatus is
 * called, because it returns early and does nothing while either is null or empty.
 */
package com.base.app.core.model.entity.flight.domestic;

import com.base.app.core.model.entity.file.OrderFileEntity;
import com.base.app.core.model.entity.flight.price.FlightOrderChargeInfoEntity;
import com.base.app.core.model.entity.order.ButtonInfoEntity;
import com.base.app.core.model.entity.other.BusinessItemEntity;
import com.base.app.core.model.entity.price.PayInfoEntity;
import com.base.app.core.model.entity.rank.CheckPassengerEntity;
import com.base.app.core.model.entity.rank.OrderTravelRankEntity;
import com.base.app.core.model.entity.user.ContactEntity;
import com.base.app.core.model.entity.vetting.VettingFlowNodeEntity;
import com.base.app.core.model.entity.vetting.VettingHandleInfoEntity;
import com.base.app.core.model.params.BaseExtendFieldOrderParams;
import com.base.app.core.util.TravelUtils;
import com.lib.app.core.tool.SettingsStore;

import java.util.ArrayList;
import java.util.List;

import app.util.ResourceHelper;
import app.util.StringUtils;

/**
 * The getters for Passengers, Segments, AttachFiles and PageBtnInfo create, store and return an
 * empty value when the field is null; every other getter returns its field as is, so it can yield
 * null.
 */
public class FlightOrderDetails extends BaseExtendFieldOrderParams {
    /**
     * 订单ID
     */
    private String ID;
    /**
     * 出差类型
     */
    private int TravelType;
    /**
     * 行程（差旅申请）ID
     */
    private String TravelID;
    /**
     * 订单日期
     */
    private String OrderDate;
    /**
     * 公司支付金额
     */
    private double CompanyPayPrice;
    /**
     * 预定来源
     */
    private int BookingSource;
    /**
     * 预订来源描述
     */
    private String BookingSourceDesc;
    /**
     * 当前使用者
     */
    private String CurrentUserID;
    /**
     * 变更类型
     */
    private int ChangeType;
    /**
     * 变更原因
     */
    private String ChangeReason;
    /**
     * 支付方式
     */
    private int PayType;
    /**
     * 预定出差事由
     */
    private String Purpose;
    /**
     * 授权码
     */
    private String AuthorizationCode;
    /**
     * 订单状态值
     */
    private int DisplayStatusValue;
    /**
     * 订单状态名
     */
    private String DisplayStatusName;
    /**
     * 订单状态描述
     */
    private String DisplayStatusDesc;
    /**
     * 订单审批状态
     */
    private int VettingStatus;
    /**
     * 审批状态描述
     */
    private String VettingStatusDesc;
    /**
     * 申请单类型
     */
    private int ApplicationFormType;
    /**
     * 是否超标支付
     */
    private boolean IsExceedStandardPay;
    /**
     * 是否允许跳转行程申请单
     */
    private boolean IsAllowJumpTripApplicationForm;
    /**
     * 乘机人
     */
    private List<FlightPassengerEntity> Passengers;
    /**
     * 航段信息
     */
    private List<FlightOrderSegmentEntity> Segments;
    /**
     * 联系人信息
     */
    private List<ContactEntity> Contacts;
    /**
     * 舱位说明(舱位政策）
     */
    private FlightCabinRuleResult CabinRuleInfo;
    /**
     * 订票提醒
     */
    private FlightRemindEntity BookRemind;
    /**
     * 机票审批信息
     */
    private VettingHandleInfoEntity VettingHandleInfo;

    /**
     * 超标支付金额合计
     */
    private double ExceedStandardPayPrice;
    /**
     * 差标违反项
     */
    private List<OrderTravelRankEntity> ViolateRankResults;
    /**
     * 订单附件集合
     */
    private List<OrderFileEntity> AttachFiles;
    /**
     * 订单原始订单id
     */
    private String OriginBookingID;
    /**
     * 自定义项
     */
    private BusinessItemEntity CustomItem;

    /**
     * 费用信息
     */
    private FlightOrderChargeInfoEntity ChargeInfo;
    /**
     * 页面按钮信息
     */
    private ButtonInfoEntity PageBtnInfo;

    private List<VettingFlowNodeEntity> OrderApprovalFlowNodeInfos;
    /**
     * 超标扣款详情
     */
    private PayInfoEntity ExceedStandardPayInfo;
    /**
     * 旅比扣款详情
     */
    private PayInfoEntity TravelBeanPayInfo;
    /**
     * 支付信息
     */
    private PayInfoEntity PayInfo;

    /**
     * 支付信息集合
     */
    private List<PayInfoEntity> PayInfos;
    /**
     * 原因code
     */
    private String ReasonCode;

    /**
     * 构造乘机人状态数据
     */
    public void refreshPassengerStatus() {
        // With no passengers or no segments there is nothing to match, so each passenger's
        // existing status list is left unchanged rather than cleared.
        if (Passengers == null || Passengers.size() <= 0
                || Segments == null || Segments.size() <= 0) return;

        // The route type depends only on Segments, so it is computed once and shared by every
        // passenger in the loop below.
        int routeStyleType = getRouteType();
        CheckPassengerEntity originPassengerStatus;//原始航段数据
        List<CheckPassengerEntity> tempPassengerStatusLi;

        for (FlightPassengerEntity item : Passengers) {
            // A fresh list per passenger keeps one passenger's statuses from leaking into the next
            // passenger's status list.
            tempPassengerStatusLi = new ArrayList<>();
            for (int i = 0; i < Segments.size(); i++) {
                FlightOrderSegmentEntity segment = Segments.get(i);
                // The segment is asked first by the passenger's upgrade ID; the line after falls
                // back to the plain ID.
                originPassengerStatus = segment.getPassengerStatusDesc(item.getUpID());
                //如果以升舱ID找不到，再以自己原生ID找一次
                if (originPassengerStatus == null) {
                    originPassengerStatus = segment.getPassengerStatusDesc(item.getID());
                }
                // Segments with no status entry, or with an empty description, are skipped, so the
                // list can be shorter than Segments. The stored index is the 1-based segment
                // position, not the list position. With three segments and statuses only on the
                // first and third, the entries carry indices 1 and 3, so their labels still name
                // the right segments.
                if (originPassengerStatus != null && StringUtils.isNotEmpty(originPassengerStatus.getPassengerStatusDesc())) {
                    // This sets the index on the entity that the segment returned, not on a copy
                    // made here.
                    originPassengerStatus.setSegmentIndex(i + 1);
                    tempPassengerStatusLi.add(originPassengerStatus);
                }
            }
            // Replaces the passenger's whole status list with the collapsed or labeled result.
            item.setStatusList(buildStatusArr(routeStyleType, tempPassengerStatusLi));
        }
    }

    /**
     * Turns one passenger's raw per-segment statuses into the list shown. A null or empty input
     * gives an empty list.
     */
    private List<CheckPassengerEntity> buildStatusArr(int routeStyleType, List<CheckPassengerEntity> originPassengerStatusLi) {
        List<CheckPassengerEntity> passengerStatusLi = new ArrayList<>();

        //获取相同状态描述不显示多段
        if (Segments != null && Segments.size() == 2
                && originPassengerStatusLi != null && originPassengerStatusLi.size() == 2
                && StringUtils.equalsNullSafe(originPassengerStatusLi.get(0).getPassengerStatusDesc(), originPassengerStatusLi.get(1).getPassengerStatusDesc())) {
            // With exactly two segments and two statuses whose descriptions match, only the first
            // entry is kept, and it gets no segment label. This check does not look at the route
            // type, so a two-segment connecting trip collapses the same way. Example: both legs
            // "Ticketed" shows a single "Ticketed".
            passengerStatusLi.add(originPassengerStatusLi.get(0));
            return passengerStatusLi;
        }

        if (originPassengerStatusLi != null && originPassengerStatusLi.size() > 0) {
            // On a one-way route (type 0) the statuses are passed through without labels.
            if (routeStyleType == 0) {
                passengerStatusLi.addAll(originPassengerStatusLi);
            } else {
                String type;
                for (CheckPassengerEntity item : originPassengerStatusLi) {
                    // The label text comes from the route type and the entry's 1-based segment
                    // index; the third argument is passed as false.
                    type = TravelUtils.getSegmentTypeText(routeStyleType, item.getSegmentIndex(), false);
                    // Rewrites the entity's description in place by appending the label in
                    // brackets, so the labeled text replaces what the entity held.
                    item.setPassengerStatusDesc(ResourceHelper.appendBracketed(item.getPassengerStatusDesc(), type));
                    passengerStatusLi.add(item);
                }
            }
        }
        return passengerStatusLi;
    }


    /**
     * 是否往返
     */
    public boolean isBackTrip() {
        // True only for exactly two segments where each leg's departure city equals the other
        // leg's arrival city. This is the same test getRouteType uses for its round-trip result.
        if (Segments != null && Segments.size() == 2 && StringUtils.equalsNullSafe(Segments.get(0).getDepartCityName(), Segments.get(1).getArrivalCityName())
                && StringUtils.equalsNullSafe(Segments.get(0).getArrivalCityName(), Segments.get(1).getDepartCityName())) {
            return true;
        }
        return false;
    }


    /**
     * 获取行程方式
     * 0 单程
     * 1 往返
     * 2 联程
     */
    public int getRouteType() {
        // Only a two-segment order can count as a round trip. For A to B then B to A the method
        // returns 1.
        if (Segments != null && Segments.size() == 2) {
            String dep1 = Segments.get(0).getDepartCityName();
            String arr1 = Segments.get(0).getArrivalCityName();
            String dep2 = Segments.get(1).getDepartCityName();
            String arr2 = Segments.get(1).getArrivalCityName();
            // Both cross-checks must hold: A to B then B to C fails the first check, so the order
            // falls through to the connecting-trip result.
            if (StringUtils.equalsNullSafe(dep1, arr2) && StringUtils.equalsNullSafe(arr1, dep2)) return 1;
        }

        // More than one segment that is not a round trip gives 2, including three-segment trips
        // that return to the start. One segment, an empty list or a null list gives 0.
        return ((Segments != null && Segments.size() > 1) ? 2 : 0);
    }

    /**
     * 创建扣款信息
     */
    public List<PayInfoEntity> buildPayInfos() {
        // Under this login type the PayInfos list is returned as stored, without a copy, and it
        // can be null.
        if (SettingsStore.isLoginTypeOne()) return PayInfos;

        // Otherwise a new list is built on each call, in the order payment, over-standard charge,
        // travel-bean charge; null records are skipped, so it holds zero to three entries.
        List<PayInfoEntity> payLi = new ArrayList<>();
        if (PayInfo != null) payLi.add(PayInfo);
        if (ExceedStandardPayInfo != null) payLi.add(ExceedStandardPayInfo);
        if (TravelBeanPayInfo != null) payLi.add(TravelBeanPayInfo);

        return payLi;
    }

    public boolean isPayInfo() {
        // The null check is needed because the login-type branch of buildPayInfos can return a
        // null PayInfos list.
        List<PayInfoEntity> payLi = buildPayInfos();
        return payLi != null && payLi.size() > 0;
    }

    /**
     * 获取乘机人名
     */
    public List<String> buildPsgNameList() {
        // Collects names in passenger order, one per passenger, so a passenger without a name adds
        // a null entry. No passengers gives an empty list, never null.
        List<String> nameLi = new ArrayList<>();

        if (Passengers != null && Passengers.size() > 0) {
            for (FlightPassengerEntity item : Passengers) {
                nameLi.add(item.getName());
            }
        }

        return nameLi;
    }

    /**
     * 获取乘机人ID
     */
    public List<String> getPsgNameIdList() {
        // Despite the method name, this collects each passenger's getID value, not the upgrade ID,
        // in passenger order. An empty list is returned when there are no passengers.
        List<String> psgNameIdLi = new ArrayList<>();

        if (Passengers != null && Passengers.size() > 0) {
            for (FlightPassengerEntity item : Passengers) {
                psgNameIdLi.add(item.getID());
            }
        }

        return psgNameIdLi;
    }

    public String getID() {
        return ID;
    }

    public void setID(String ID) {
        this.ID = ID;
    }

    public int getTravelType() {
        return TravelType;
    }

    public void setTravelType(int travelType) {
        TravelType = travelType;
    }

    public String getTravelID() {
        return TravelID;
    }

    public void setTravelID(String travelID) {
        TravelID = travelID;
    }

    public String getOrderDate() {
        return OrderDate;
    }

    public void setOrderDate(String orderDate) {
        OrderDate = orderDate;
    }

    public double getCompanyPayPrice() {
        return CompanyPayPrice;
    }

    public void setCompanyPayPrice(double companyPayPrice) {
        CompanyPayPrice = companyPayPrice;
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

    public String getCurrentUserID() {
        return CurrentUserID;
    }

    public void setCurrentUserID(String currentUserID) {
        CurrentUserID = currentUserID;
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

    public int getDisplayStatusValue() {
        return DisplayStatusValue;
    }

    public void setDisplayStatusValue(int displayStatusValue) {
        DisplayStatusValue = displayStatusValue;
    }

    public String getDisplayStatusName() {
        return DisplayStatusName;
    }

    public void setDisplayStatusName(String displayStatusName) {
        DisplayStatusName = displayStatusName;
    }

    public String getDisplayStatusDesc() {
        return DisplayStatusDesc;
    }

    public void setDisplayStatusDesc(String displayStatusDesc) {
        DisplayStatusDesc = displayStatusDesc;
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

    public int getApplicationFormType() {
        return ApplicationFormType;
    }

    public void setApplicationFormType(int applicationFormType) {
        ApplicationFormType = applicationFormType;
    }

    public boolean isExceedStandardPay() {
        return IsExceedStandardPay;
    }

    public void setExceedStandardPay(boolean exceedStandardPay) {
        IsExceedStandardPay = exceedStandardPay;
    }

    public boolean isAllowJumpTripApplicationForm() {
        return IsAllowJumpTripApplicationForm;
    }

    public void setAllowJumpTripApplicationForm(boolean allowJumpTripApplicationForm) {
        IsAllowJumpTripApplicationForm = allowJumpTripApplicationForm;
    }

    public List<FlightPassengerEntity> getPassengers() {
        // Storing the new list means items a caller adds through this getter stay on the order.
        if (Passengers == null) Passengers = new ArrayList<>();
        return Passengers;
    }

    public void setPassengers(List<FlightPassengerEntity> passengers) {
        Passengers = passengers;
    }

    public List<FlightOrderSegmentEntity> getSegments() {
        // The created list is stored, so later reads and refreshPassengerStatus see the same
        // instance, which stays empty until segments are added or set.
        if (Segments == null) Segments = new ArrayList<>();
        return Segments;
    }

    public void setSegments(List<FlightOrderSegmentEntity> segments) {
        Segments = segments;
    }

    public List<ContactEntity> getContacts() {
        return Contacts;
    }

    public void setContacts(List<ContactEntity> contacts) {
        Contacts = contacts;
    }

    public FlightCabinRuleResult getCabinRuleInfo() {
        return CabinRuleInfo;
    }

    public void setCabinRuleInfo(FlightCabinRuleResult cabinRuleInfo) {
        CabinRuleInfo = cabinRuleInfo;
    }

    public FlightRemindEntity getBookRemind() {
        return BookRemind;
    }

    public void setBookRemind(FlightRemindEntity bookRemind) {
        BookRemind = bookRemind;
    }

    public VettingHandleInfoEntity getVettingHandleInfo() {
        return VettingHandleInfo;
    }

    public void setVettingHandleInfo(VettingHandleInfoEntity vettingHandleInfo) {
        VettingHandleInfo = vettingHandleInfo;
    }

    public double getExceedStandardPayPrice() {
        return ExceedStandardPayPrice;
    }

    public void setExceedStandardPayPrice(double exceedStandardPayPrice) {
        ExceedStandardPayPrice = exceedStandardPayPrice;
    }

    public List<OrderTravelRankEntity> getViolateRankResults() {
        return ViolateRankResults;
    }

    public void setViolateRankResults(List<OrderTravelRankEntity> violateRankResults) {
        ViolateRankResults = violateRankResults;
    }

    public List<OrderFileEntity> getAttachFiles() {
        // Callers get an empty list, stored on the order, rather than null when the order has no
        // attachments.
        if (AttachFiles == null) AttachFiles = new ArrayList<>();
        return AttachFiles;
    }

    public void setAttachFiles(List<OrderFileEntity> attachFiles) {
        AttachFiles = attachFiles;
    }

    public String getOriginBookingID() {
        return OriginBookingID;
    }

    public void setOriginBookingID(String originBookingID) {
        OriginBookingID = originBookingID;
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

    public ButtonInfoEntity getPageBtnInfo() {
        // A default ButtonInfoEntity is created and kept when none was supplied, so page code
        // always has a non-null object to read.
        if (PageBtnInfo == null) PageBtnInfo = new ButtonInfoEntity();
        return PageBtnInfo;
    }

    public void setPageBtnInfo(ButtonInfoEntity pageBtnInfo) {
        PageBtnInfo = pageBtnInfo;
    }

    public List<VettingFlowNodeEntity> getOrderApprovalFlowNodeInfos() {
        return OrderApprovalFlowNodeInfos;
    }

    public void setOrderApprovalFlowNodeInfos(List<VettingFlowNodeEntity> orderApprovalFlowNodeInfos) {
        OrderApprovalFlowNodeInfos = orderApprovalFlowNodeInfos;
    }

    public PayInfoEntity getExceedStandardPayInfo() {
        return ExceedStandardPayInfo;
    }

    public void setExceedStandardPayInfo(PayInfoEntity exceedStandardPayInfo) {
        ExceedStandardPayInfo = exceedStandardPayInfo;
    }

    public PayInfoEntity getTravelBeanPayInfo() {
        return TravelBeanPayInfo;
    }

    public void setTravelBeanPayInfo(PayInfoEntity travelBeanPayInfo) {
        TravelBeanPayInfo = travelBeanPayInfo;
    }

    public PayInfoEntity getPayInfo() {
        return PayInfo;
    }

    public void setPayInfo(PayInfoEntity payInfo) {
        PayInfo = payInfo;
    }

    /**
     * Unlike the list getters above, this one creates no empty list, which is why buildPayInfos
     * can pass a null straight through.
     */
    public List<PayInfoEntity> getPayInfos() {
        return PayInfos;
    }

    public void setPayInfos(List<PayInfoEntity> payInfos) {
        PayInfos = payInfos;
    }

    public String getReasonCode() {
        return ReasonCode;
    }

    public void setReasonCode(String reasonCode) {
        ReasonCode = reasonCode;
    }

}
