/*
 * Holds the full detail of one train order: order and vetting status, payment data, prices,
 * routes, passengers, contacts, fee groups, attachments and standard-violation results. It extends
 * BaseOrderSettingEntity, and initSetting hands the parent the settings together with the order's
 * TravelType, so the travel type must already be set when initSetting runs. Most fields are plain
 * values behind getters and setters. getCompanyPayPrice and getBookTimeYMDHM derive display values
 * from TotalPrice, ExceedStandardPayPrice and CreateDate. The Routes, Passengers, Contacts,
 * FeeDetails and AttachFiles getters create and keep an empty list on first read, so callers can
 * iterate or add to them without a null check.
 */
package com.base.app.core.model.entity.train;

import com.base.app.core.model.entity.order.ButtonInfoEntity;
import com.base.app.core.model.entity.other.FileEntity;
import com.base.app.core.model.entity.price.PayInfoEntity;
import com.base.app.core.model.entity.price.PriceGroupEntity;
import com.base.app.core.model.entity.rank.OrderTravelRankEntity;
import com.base.app.core.model.entity.user.ContactEntity;
import com.base.app.core.model.entity.vetting.VettingHandleInfoEntity;
import com.base.app.core.model.entity.vetting.VettingRecordEntity;
import com.base.app.core.model.manage.setting.BaseOrderSettingEntity;
import com.base.app.core.model.manage.setting.SettingEntity;
import com.base.app.core.model.params.train.SnatchInfoParams;
import com.base.app.core.widget.calendar.util.DateTools;

import java.util.ArrayList;
import java.util.List;

public class ZalraLioDetails extends BaseOrderSettingEntity {
    /**
     * TravelBeanPayInfo, PayInfo and ExceedStandardPayInfo are three separate PayInfoEntity slots;
     * this class never copies between them, so each one is set on its own.
     */
    private PayInfoEntity TravelBeanPayInfo;
    private PayInfoEntity PayInfo;
    private ButtonInfoEntity PageBtnInfo;
    private String SelectOfficialUserName;
    private String OrderID;
    private String OrderNo;
    /**
     * OrderStatus and its text OrderStatusDesc are stored independently; no code here keeps the
     * number and the description in step, so changing one leaves the other as it was.
     */
    private int OrderStatus;
    private String OrderStatusDesc;
    /**
     * Raw creation time kept as a string; getBookTimeYMDHM reformats it on each call and never
     * changes the stored value.
     */
    private String CreateDate;
    /**
     * IsSnatch is a separate flag from SnatchInfo and the class does not tie them, so SnatchInfo
     * can be null whether or not the flag is set.
     */
    private boolean IsSnatch;
    private SnatchInfoParams SnatchInfo;
    private boolean IsAcptStanding;
    private int VettingStatus;
    private String VettingStatusDesc;
    private String DeliveryAddr;
    private int DeliveryType;
    private String Purpose;
    private String OriginOrderID;
    private ZalraLioRouteEntity OriginRoute;
    private int BookingSource;
    private String BookingSourceDesc;
    /**
     * TotalSeatPrice and TotalServiceCharge are kept as given; TotalPrice is not computed from
     * them here, so setting either one leaves TotalPrice unchanged.
     */
    private double TotalSeatPrice;
    private double TotalServiceCharge;
    /**
     * TotalPrice is the amount getCompanyPayPrice subtracts from; with ExceedStandardPayPrice left
     * at its default 0.0, the company price equals this total.
     */
    private double TotalPrice;
    private String CustomItem;
    private String ReasonCode;
    private boolean IsTransfer;
    private int TransferType;

    /**
     * 火车票发起人类型
     */
    private int TravelType;
    private String PayNo;
    /**
     * PayStatus, PayType and PayWay are plain ints that default to 0 when unset, and this class
     * gives no meaning to their values.
     */
    private int PayStatus;
    private int PayType;
    private int PayWay;
    private String PayDate;
    private String SettlementType;
    /**
     * 被代订人id
     */
    private String CurrentUserID;
    /**
     * Routes, Passengers and Contacts start as null and are replaced by a stored empty ArrayList
     * on first read through their getters.
     */
    private List<ZalraLioRouteEntity> Routes;
    private List<TrainPassengerEntity> Passengers;
    private List<ContactEntity> Contacts;
    private String AuthorizationCode;
    private VettingHandleInfoEntity VettingHandleInfo;
    /**
     * Unlike the lists above, VettingRecordInfos has no lazy default, so getVettingRecordInfos
     * returns null until it is set.
     */
    private List<VettingRecordEntity> VettingRecordInfos;
    /**
     * 订单火车费用详情
     */
    private List<PriceGroupEntity> FeeDetails;
    /**
     * 违反差标信息
     */
    private List<OrderTravelRankEntity> ViolateRankResults;
    /**
     * 差旅订单附件
     */
    private List<FileEntity> AttachFiles;
    /**
     * 是否超标支付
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
     * Passes the setting on with the constant 10 and the current TravelType. The int is copied at
     * call time, so a setTravelType call made afterwards does not change what the parent received.
     * Populate TravelType first.
     */
    public void initSetting(SettingEntity setting) {
        super.initSetting(setting, 10, TravelType);
    }

    /**
     * 需要企业支付金额（扣除超标支付金额）
     */
    public double getCompanyPayPrice() {
        // Subtracts the over-standard amount from the total. TotalPrice 500.0 with
        // ExceedStandardPayPrice 120.0 gives 380.0, and with no over-standard payment the default
        // 0.0 leaves 500.0. This is plain double arithmetic with no rounding or floor, so the
        // result goes below zero if the excess is larger than the total.
        return TotalPrice - ExceedStandardPayPrice;
    }

    public String getBookTimeYMDHM() {
        // Formats CreateDate with the pattern "yyyy-MM-dd HH:mm" through DateTools.convertForStr,
        // recomputing it on every call rather than caching it.
        return DateTools.convertForStr(CreateDate, "yyyy-MM-dd HH:mm");
    }

    public List<FileEntity> getAttachFiles() {
        // The first read replaces a null list with a new empty ArrayList stored in the field, so
        // items added to the returned list stay with this order. After setAttachFiles(null), the
        // next read makes a fresh empty list.
        if (AttachFiles == null) {
            AttachFiles = new ArrayList<>();
        }
        return AttachFiles;
    }

    /**
     * Stores the caller's list reference as is, so later changes the caller makes to that list
     * show through getAttachFiles.
     */
    public void setAttachFiles(List<FileEntity> attachFiles) {
        AttachFiles = attachFiles;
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
    public String getOrderID() {
        return OrderID;
    }
    public void setOrderID(String orderID) {
        OrderID = orderID;
    }
    public String getOrderNo() {
        return OrderNo;
    }
    public void setOrderNo(String orderNo) {
        OrderNo = orderNo;
    }
    public boolean isAcptStanding() {
        return IsAcptStanding;
    }
    public void setAcptStanding(boolean acptStanding) {
        IsAcptStanding = acptStanding;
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

    public void setVettingStatus(int vettingStatus) {
        VettingStatus = vettingStatus;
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
    public String getCreateDate() {
        return CreateDate;
    }

    public void setCreateDate(String createDate) {
        CreateDate = createDate;
    }

    public String getDeliveryAddr() {
        return DeliveryAddr;
    }

    public void setDeliveryAddr(String deliveryAddr) {
        DeliveryAddr = deliveryAddr;
    }

    public int getDeliveryType() {
        return DeliveryType;
    }

    public void setDeliveryType(int deliveryType) {
        DeliveryType = deliveryType;
    }

    public String getOriginOrderID() {
        return OriginOrderID;
    }

    public void setOriginOrderID(String originOrderID) {
        OriginOrderID = originOrderID;
    }

    public ZalraLioRouteEntity getOriginRoute() {
        return OriginRoute;
    }

    public void setOriginRoute(ZalraLioRouteEntity originRoute) {
        OriginRoute = originRoute;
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

    public double getTotalSeatPrice() {
        return TotalSeatPrice;
    }

    public void setTotalSeatPrice(double totalSeatPrice) {
        TotalSeatPrice = totalSeatPrice;
    }

    public double getTotalServiceCharge() {
        return TotalServiceCharge;
    }

    public void setTotalServiceCharge(double totalServiceCharge) {
        TotalServiceCharge = totalServiceCharge;
    }

    public double getTotalPrice() {
        return TotalPrice;
    }

    public void setTotalPrice(double totalPrice) {
        TotalPrice = totalPrice;
    }

    public String getCustomItem() {
        return CustomItem;
    }

    public void setCustomItem(String customItem) {
        CustomItem = customItem;
    }

    public String getReasonCode() {
        return ReasonCode;
    }

    public void setReasonCode(String reasonCode) {
        ReasonCode = reasonCode;
    }

    public String getPayNo() {
        return PayNo;
    }

    public void setPayNo(String payNo) {
        PayNo = payNo;
    }

    public int getPayStatus() {
        return PayStatus;
    }

    public void setPayStatus(int payStatus) {
        PayStatus = payStatus;
    }

    public int getPayWay() {
        return PayWay;
    }

    public void setPayWay(int payWay) {
        PayWay = payWay;
    }

    public String getPayDate() {
        return PayDate;
    }

    public void setPayDate(String payDate) {
        PayDate = payDate;
    }

    public String getSettlementType() {
        return SettlementType;
    }

    public void setSettlementType(String settlementType) {
        SettlementType = settlementType;
    }

    public String getCurrentUserID() {
        return CurrentUserID;
    }

    public void setCurrentUserID(String currentUserID) {
        CurrentUserID = currentUserID;
    }

    public int getTravelType() {
        return TravelType;
    }

    public void setTravelType(int travelType) {
        TravelType = travelType;
    }

    public int getPayType() {
        return PayType;
    }

    public void setPayType(int payType) {
        PayType = payType;
    }

    public List<ZalraLioRouteEntity> getRoutes() {
        // Same lazy default as getAttachFiles: a null Routes becomes a stored empty list, so
        // getRoutes never returns null, even after setRoutes(null).
        if (Routes == null) {
            Routes = new ArrayList<>();
        }
        return Routes;
    }

    public void setRoutes(List<ZalraLioRouteEntity> routes) {
        Routes = routes;
    }

    /**
     * Returns the field itself once it is non-null, so adding to the returned list changes this
     * order's passengers.
     */
    public List<TrainPassengerEntity> getPassengers() {
        if (Passengers == null) {
            Passengers = new ArrayList<>();
        }
        return Passengers;
    }

    public void setPassengers(List<TrainPassengerEntity> passengers) {
        Passengers = passengers;
    }

    public List<ContactEntity> getContacts() {
        if (Contacts == null) {
            Contacts = new ArrayList<>();
        }
        return Contacts;
    }

    public void setContacts(List<ContactEntity> contacts) {
        Contacts = contacts;
    }

    public List<VettingRecordEntity> getVettingRecordInfos() {
        // Returns the field directly with no default, so callers must handle null when no vetting
        // records were set.
        return VettingRecordInfos;
    }

    public void setVettingRecordInfos(List<VettingRecordEntity> vettingRecordInfos) {
        VettingRecordInfos = vettingRecordInfos;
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

    public List<OrderTravelRankEntity> getViolateRankResults() {
        // Like getVettingRecordInfos, this returns null when no violation results were set, unlike
        // the lazily defaulted FeeDetails.
        return ViolateRankResults;
    }

    public void setViolateRankResults(List<OrderTravelRankEntity> violateRankResults) {
        ViolateRankResults = violateRankResults;
    }

    public String getSelectOfficialUserName() {
        return SelectOfficialUserName;
    }

    public void setSelectOfficialUserName(String selectOfficialUserName) {
        SelectOfficialUserName = selectOfficialUserName;
    }

    public List<PriceGroupEntity> getFeeDetails() {
        // FeeDetails gets the same lazy empty list as Routes, so fee groups can be iterated
        // without a null check.
        if (FeeDetails == null) {
            FeeDetails = new ArrayList<>();
        }
        return FeeDetails;
    }

    public void setFeeDetails(List<PriceGroupEntity> feeDetails) {
        FeeDetails = feeDetails;
    }

    public boolean isTransfer() {
        return IsTransfer;
    }

    public void setTransfer(boolean transfer) {
        IsTransfer = transfer;
    }

    public int getTransferType() {
        return TransferType;
    }

    public void setTransferType(int transferType) {
        TransferType = transferType;
    }

    public boolean isSnatch() {
        return IsSnatch;
    }

    public void setSnatch(boolean snatch) {
        IsSnatch = snatch;
    }

    public SnatchInfoParams getSnatchInfo() {
        return SnatchInfo;
    }

    public void setSnatchInfo(SnatchInfoParams snatchInfo) {
        SnatchInfo = snatchInfo;
    }

    /**
     * This flag is stored apart from ExceedStandardPayPrice; getCompanyPayPrice subtracts the
     * price whatever the flag says.
     */
    public boolean isExceedStandardPay() {
        return IsExceedStandardPay;
    }

    public void setExceedStandardPay(boolean exceedStandardPay) {
        IsExceedStandardPay = exceedStandardPay;
    }

    public double getExceedStandardPayPrice() {
        // getCompanyPayPrice reads this value, so setting it changes the company price returned on
        // the next call.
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
}
