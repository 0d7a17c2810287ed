/*
 * Holds the flight order detail data that Gson fills from JSON, where ID and TravelID also accept
 * the "Id" spelling, and derives display values from it. initSetting copies a ticket-number flag
 * from a SettingEntity and passes the base class a setting type, chosen by whether an original
 * booking ID is present, along with the travel type. The helper methods read the segment,
 * passenger and fee lists: they detect a round trip from two segments, push each segment's
 * per-passenger status onto the passengers, turn other fees into price groups and pick out a
 * change order's price difference. Several getters replace a null list with an empty one, while
 * the helpers read the fields directly and check for null themselves.
 */
package com.base.app.core.model.entity.flight;

import com.base.app.core.model.entity.order.ButtonInfoEntity;
import com.base.app.core.model.entity.order.OtherFeeEntity;
import com.base.app.core.model.entity.order.PayInfoEntity;
import com.base.app.core.model.entity.order.PriceDetailsEntity;
import com.base.app.core.model.entity.order.PriceGroupEntity;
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
 * @description 机票订单详情
 */
public class FlightOrderDetails extends BaseOrderSettingEntity {

    /**
     * 订单索引
     */
    @SerializedName(value = "ID", alternate = "Id")
    private String ID;
    /**
     * 出行单索引
     */
    @SerializedName(value = "TravelID", alternate = "TravelId")
    private String TravelID;
    /**
     * 创建时间
     */
    private String OrderDate;
    /**
     * 订单状态
     */
    private int OrderStatus;
    /**
     * 订单状态描述
     */
    private String OrderStatusDesc;
    /**
     * 预定来源
     */
    private int BookingSource;
    /**
     * 预定来源描述
     */
    private String BookingSourceDesc;
    /**
     * 支付方式
     */
    private int PayType;
    /**
     * 支付信息
     */
    private PayInfoEntity PayInfo;
    /**
     * 差旅豆支付
     */
    private PayInfoEntity TravelBeanPayInfo;
    /**
     * 分段列表
     */
    private List<FlightOrderSegmentsEntity> Segments;
    /**
     * 行程人列表
     */
    private List<FlightPassengerEntity> Passengers;
    /**
     * 联系人列表
     */
    private List<ContactEntity> Contacts;
    /**
     * 审核状态
     */
    private int VettingStatus;
    /**
     * 审核状态描述
     */
    private String VettingStatusDesc;
    /**
     * 审核记录
     */
    private List<VettingRecordEntity> VettingRecordInfos;
    /**
     * 当前审核人ID
     */
    private String CurrentUserID;
    /**
     * 预定出行目的
     */
    private String Purpose;
    /**
     * 费用明细
     */
    private List<PriceGroupEntity> FeeDetails;
    /**
     * 其他费用列表（服务费，保险等）
     */
    private List<OtherFeeEntity> OtherFeeDetails;
    /**
     * 金额汇总
     */
    private double TotalPrice;
    /**
     * 自定义内容
     */
    private BusinessItemEntity CustomItem;
    /**
     * 原订单单号
     * 存在表示为改签订单
     */
    private String OriginBookingID;
    /**
     * 改签类型
     */
    private int ChangeType;
    /**
     * 改签原因
     */
    private String ChangeReason;
    /**
     * 授权码
     */
    private String AuthorizationCode;
    /**
     * 是否显示票号
     */
    private boolean IsDisplayTicketNo;
    /**
     * 往返是否同一PNR
     */
    private boolean IsGoBackSamePnr;
    /**
     * 内页按钮展示区域
     */
    private ButtonInfoEntity PageBtnInfo;
    /**
     * 行程类型
     */
    private int TravelType;
    /**
     * 使用的结算方式
     */
    private String SettlementType;
    /**
     * 原因代码
     */
    private String ReasonCode;
    /**
     * 审核信息
     */
    private VettingHandleInfoEntity VettingHandleInfo;
    /**
     * 违反规则列表
     */
    private List<OrderTravelRankEntity> ViolateRankResults;
    /*
     * 附件列表
     */
    private List<FileEntity> AttachFiles;
    /**
     * 是否需要走超标支付
     */
    private boolean IsExceedStandardPay;
    /**
     * 超标支付金额
     */
    private double ExceedStandardPayPrice;
    /**
     * 超标支付信息
     */
    private PayInfoEntity ExceedStandardPayInfo;
    /**
     * 企业支付金额
     */
    private double CompanyPayPrice;

    /**
     * Needs OriginBookingID and TravelType to be filled before it runs, because both are read here
     * to pick the setting passed to the base class; calling it before the data is loaded would
     * always take the non-change branch with a zero travel type.
     */
    public void initSetting(SettingEntity settingEntity) {
        // Overwrites whatever ticket-number flag came in the JSON, so after this call the setting
        // decides what isDisplayTicketNo returns.
        IsDisplayTicketNo = settingEntity.isDisplayFlightTicketNo();

        // 改签订单与普通订单使用不同的设置类型
        super.initSetting(settingEntity, StrUtil.isNotEmpty(OriginBookingID) ? 13 : 1, TravelType);
    }

    /**
     * 其他费用转费用组 用于费用组件展示使用
     */
    public List<PriceGroupEntity> getOtherFeeGroupList() {
        // Builds a new list on every call, so changes to the returned groups do not touch
        // OtherFeeDetails; a null or empty OtherFeeDetails yields an empty list.
        List<PriceGroupEntity> groups = new ArrayList<>();
        if (OtherFeeDetails != null && OtherFeeDetails.size() > 0) {
            for (OtherFeeEntity entity : OtherFeeDetails) {
                PriceGroupEntity groupEntity = new PriceGroupEntity(entity.getTitle());
                // A fee entry with no per-passenger details adds no group at all, not an empty
                // one. For example, two fee entries where the first has items for two passengers
                // and the second has none give one group holding two price rows.
                if (entity.getOtherFeeDetails() != null && entity.getOtherFeeDetails().size() > 0) {
                    List<PriceDetailsEntity> details = new ArrayList<>();
                    for (OtherFeeEntity.FeeDetailsEntity item : entity.getOtherFeeDetails()) {
                        // Each row pairs a passenger name with that passenger's amount, and the
                        // amount prefix is copied over so the fee display can show it beside the
                        // number.
                        PriceDetailsEntity priceEntity = new PriceDetailsEntity(item.getPsgName(), item.getAmount());
                        priceEntity.setPrefixForAmount(item.getPrefixForAmount());
                        details.add(priceEntity);
                    }
                    groupEntity.setChargeList(details);
                    groups.add(groupEntity);
                }
            }
        }
        return groups;
    }

    /**
     * 获取改签产生的差异
     */
    public String getChangePriceDesc() {
        // Only change orders, those with a non-empty original booking ID, can have a price
        // difference; any other order gets an empty string.
        if (StrUtil.isNotEmpty(OriginBookingID)) {
            // The difference is read from the second fee group, so a FeeDetails with zero or one
            // group returns an empty string. This reads the field directly and so does not create
            // the empty list that getFeeDetails would.
            if (FeeDetails != null && FeeDetails.size() > 1) {
                PriceGroupEntity groupEntity = FeeDetails.get(1);
                // Only the first charge of that group is checked, and only when its title is empty
                // is its description taken as the difference text; a titled first charge means
                // there is no difference to show.
                if (groupEntity.getChargeList() != null && groupEntity.getChargeList().size() > 0
                        && StrUtil.isEmpty(groupEntity.getChargeList().get(0).getTitle())) {
                    return (groupEntity.getChargeList().get(0).getDescription());
                }
            }
        }
        return "";
    }

    /**
     * 是否往返不同机场进出
     */
    public boolean isDifferentAirport() {
        // Only orders that isBackTrip accepts as round trips are checked, so one-way and
        // multi-segment orders always return false.
        if (isBackTrip()) {
            if (Segments != null && Segments.size() == 2) {
                // Compares where the outbound flight departs with where the return flight lands.
                // For example, leaving from airport A and coming back into airport B of the same
                // city gives true, even though isBackTrip matched on the city name.
                return StrUtil.notEquals(Segments.get(0).getDepartAirportCode(),
                        Segments.get(1).getArrivalAirportCode());
            }
        }
        return false;
    }

    /**
     * 是否往返
     */
    public boolean isBackTrip() {
        // Requires exactly two segments; a trip with one or three segments is never treated as a
        // round trip.
        if (Segments != null && Segments.size() == 2) {
            String beginCtiy = Segments.get(0).getDepartCityName();
            String endCtiy = Segments.get(0).getArrivalCityName();
            String beginCtiy1 = Segments.get(1).getDepartCityName();
            String endCity1 = Segments.get(1).getArrivalCityName();
            // Matches on city names, not airport codes: segment one must depart from the city
            // where segment two arrives, and arrive in the city where segment two departs. For
            // example, X to Y then Y to X is true, while X to Y then Y to Z is false.
            return StrUtil.equals(beginCtiy, endCity1) && StrUtil.equals(endCtiy, beginCtiy1);
        }
        return false;
    }

    /**
     * 初始化乘机人状态
     */
    public void initPassengerStatus() {
        // Needs both the passengers and the segments loaded first; with either list null or empty,
        // no passenger status is changed.
        if (Passengers != null && Passengers.size() > 0) {
            if (Segments != null && Segments.size() > 0) {
                for (FlightPassengerEntity passenger : Passengers) {
                    // Each passenger is looked up in each segment by its UpID. With one segment,
                    // one status is set; with two segments, both statuses go to the two-argument
                    // setter.
                    if (Segments.size() == 1) {
                        passenger.setTicketStatusDesc(Segments.get(0).getPassengerStatusDesc(passenger.getUpID()));
                    } else if (Segments.size() == 2) {
                        passenger.setTicketStatusDesc(Segments.get(0).getPassengerStatusDesc(passenger.getUpID()),
                                Segments.get(1).getPassengerStatusDesc(passenger.getUpID()));
                    }
                }
            }
        }
    }

    /**
     * 显示支付看板
     */
    public boolean isPayRemind() {
        // Both conditions must hold: the travel type must be zero and the pay type must be two;
        // any other mix hides the payment reminder.
        return TravelType == 0 && PayType == 2;
    }

    public String getBookTimeYMDHM() {
        // Reformats the stored order date to year, month, day, hour and minute through DateUtils;
        // the input format is whatever that utility accepts.
        return DateUtils.convertForStr(OrderDate, "yyyy-MM-dd HH:mm");
    }

    //根据ID获取分段实体
    FlightOrderSegmentsEntity getSegmentByID(String segmentId) {
        // Package-private lookup that scans the segments in order and returns the first one whose
        // ID equals the given ID. It returns null when the list is null, empty or has no match, so
        // callers must check for null.
        if (Segments != null && Segments.size() > 0) {
            for (FlightOrderSegmentsEntity segmentsEntity : Segments) {
                if (StrUtil.equals(segmentsEntity.getID(), segmentId)) {
                    return segmentsEntity;
                }
            }
        }
        return null;
    }

    /**
     * 获取乘机人ID集合
     */
    public List<String> getPsgIdList() {
        // Returns a new list in the same order as Passengers, keeping duplicate IDs and any null
        // IDs as they are; with no passengers it returns an empty list, never null.
        List<String> ids = new ArrayList<>();
        if (Passengers != null && Passengers.size() > 0) {
            for (FlightPassengerEntity passengerEntity : Passengers) {
                ids.add(passengerEntity.getID());
            }
        }
        return ids;
    }

    public boolean isDisplayTicketNo() {
        return IsDisplayTicketNo;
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

    public PayInfoEntity getExceedStandardPayInfo() {
        return ExceedStandardPayInfo;
    }

    public void setExceedStandardPayInfo(PayInfoEntity exceedStandardPayInfo) {
        ExceedStandardPayInfo = exceedStandardPayInfo;
    }

    public String getID() {
        return ID;
    }

    public void setID(String ID) {
        this.ID = ID;
    }

    public String getTravelID() {
        return TravelID;
    }

    public void setTravelID(String travelID) {
        TravelID = travelID;
    }

    public int getOrderStatus() {
        return OrderStatus;
    }

    public void setOrderStatus(int orderStatus) {
        OrderStatus = orderStatus;
    }

    public int getVettingStatus() {
        return VettingStatus;
    }

    public String getOrderStatusDesc() {
        return OrderStatusDesc;
    }

    public void setOrderStatusDesc(String orderStatusDesc) {
        OrderStatusDesc = orderStatusDesc;
    }

    public String getVettingStatusDesc() {
        return VettingStatusDesc;
    }

    public void setVettingStatusDesc(String vettingStatusDesc) {
        VettingStatusDesc = vettingStatusDesc;
    }

    public void setVettingStatus(int vettingStatus) {
        VettingStatus = vettingStatus;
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

    public String getOrderDate() {
        return OrderDate;
    }

    public void setOrderDate(String orderDate) {
        OrderDate = orderDate;
    }

    public String getPurpose() {
        return Purpose;
    }

    public void setPurpose(String purpose) {
        Purpose = purpose;
    }

    public double getTotalPrice() {
        return TotalPrice;
    }

    public void setTotalPrice(double totalPrice) {
        TotalPrice = totalPrice;
    }

    public BusinessItemEntity getCustomItem() {
        return CustomItem;
    }

    public void setCustomItem(BusinessItemEntity customItem) {
        CustomItem = customItem;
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

    public String getAuthorizationCode() {
        return AuthorizationCode;
    }

    public void setAuthorizationCode(String authorizationCode) {
        AuthorizationCode = authorizationCode;
    }

    public boolean isGoBackSamePnr() {
        return IsGoBackSamePnr;
    }

    public void setGoBackSamePnr(boolean goBackSamePnr) {
        IsGoBackSamePnr = goBackSamePnr;
    }

    public int getTravelType() {
        return TravelType;
    }

    public void setTravelType(int travelType) {
        TravelType = travelType;
    }

    public String getSettlementType() {
        return SettlementType;
    }

    public void setSettlementType(String settlementType) {
        SettlementType = settlementType;
    }

    public String getReasonCode() {
        return ReasonCode;
    }

    public void setReasonCode(String reasonCode) {
        ReasonCode = reasonCode;
    }

    public List<FlightPassengerEntity> getPassengers() {
        // Replaces a null passenger list with an empty list stored in the field, so this getter
        // never returns null and later additions to the returned list are kept on the order.
        if (Passengers == null)
            Passengers = new ArrayList<>();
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

    public List<FlightOrderSegmentsEntity> getSegments() {
        // Like getPassengers, this stores an empty list when Segments is null; after that, the
        // round-trip and status helpers see an empty list instead of null, and both give the same
        // result.
        if (Segments == null)
            Segments = new ArrayList<>();
        return Segments;
    }

    public void setSegments(List<FlightOrderSegmentsEntity> segments) {
        Segments = segments;
    }

    public List<VettingRecordEntity> getVettingRecordInfos() {
        return VettingRecordInfos;
    }

    public void setVettingRecordInfos(List<VettingRecordEntity> vettingRecordInfos) {
        VettingRecordInfos = vettingRecordInfos;
    }

    public String getOriginBookingID() {
        return OriginBookingID;
    }

    public void setOriginBookingID(String originBookingID) {
        OriginBookingID = originBookingID;
    }

    public ButtonInfoEntity getPageBtnInfo() {
        // Creates and keeps an empty button info when none was sent, so page code can read button
        // flags without a null check.
        if (PageBtnInfo == null) {
            PageBtnInfo = new ButtonInfoEntity();
        }
        return PageBtnInfo;
    }

    public List<PriceGroupEntity> getFeeDetails() {
        // Stores an empty list when FeeDetails is null; getChangePriceDesc gives the same empty
        // result with or without this.
        if (FeeDetails == null)
            FeeDetails = new ArrayList<>();
        return FeeDetails;
    }

    public void setFeeDetails(List<PriceGroupEntity> feeDetails) {
        FeeDetails = feeDetails;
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

    public List<OrderTravelRankEntity> getViolateRankResults() {
        return ViolateRankResults;
    }

    public void setViolateRankResults(List<OrderTravelRankEntity> violateRankResults) {
        ViolateRankResults = violateRankResults;
    }

    public List<FileEntity> getAttachFiles() {
        // Stores an empty attachment list when none was sent, so callers can iterate over the
        // result or add to it directly.
        if (AttachFiles == null)
            AttachFiles = new ArrayList<>();
        return AttachFiles;
    }

    public void setAttachFiles(List<FileEntity> attachFiles) {
        AttachFiles = attachFiles;
    }

    /**
     * Unlike the other list getters, this returns the field as it is and may return null;
     * getOtherFeeGroupList checks for that itself.
     */
    public List<OtherFeeEntity> getOtherFeeDetails() {
        return OtherFeeDetails;
    }

    public void setOtherFeeDetails(List<OtherFeeEntity> otherFeeDetails) {
        OtherFeeDetails = otherFeeDetails;
    }

    public double getCompanyPayPrice() {
        return CompanyPayPrice;
    }

    public void setCompanyPayPrice(double companyPayPrice) {
        CompanyPayPrice = companyPayPrice;
    }
}
