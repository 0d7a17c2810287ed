/*
 * Holds the details of one international flight refund order, including identifiers, status codes
 * with their descriptions, prices, the passenger, contacts, original orders with their segments,
 * charges, attachments and vetting records. initSetting hands the setting to the base class
 * together with the fixed value 16 and the stored TravelType, so TravelType has to be set before
 * initSetting is called. The getters for contacts, original orders, charges and attachments create
 * and store an empty list when the field is null, so callers can iterate over or add to the list
 * without a null check. getVettingRecordInfos returns its field as stored, which may be null.
 * getSegmentAll flattens the segments of every original order into one new list.
 */
package com.base.app.core.model.entity.intlFlight;

import com.base.app.core.model.entity.flight.FlightOrderSegmentsEntity;
import com.base.app.core.model.entity.flight.FlightOriginOrderSegmentEntity;
import com.base.app.core.model.entity.flight.FlightRefundPassengerEntity;
import com.base.app.core.model.entity.order.PriceDetailsEntity;
import com.base.app.core.model.entity.other.FileEntity;
import com.base.app.core.model.entity.user.ContactEntity;
import com.base.app.core.model.entity.vetting.VettingHandleInfoEntity;
import com.base.app.core.model.entity.vetting.VettingRecordEntity;
import com.base.app.core.model.manage.setting.BaseOrderSettingEntity;
import com.base.app.core.model.manage.setting.SettingEntity;
import com.base.app.core.widget.calendar.util.DateUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * @desc 国际机票退票订单详情
 */
public class IntlFlightRefundOrderDetails extends BaseOrderSettingEntity {
    private String ID;
    /**
     * 退改 编号
     */
    private String RefundNo;
    /**
     * 授权号
     */
    private String AuthorizationCode;
    /**
     * 单号
     */
    private String ItktID;

    /**
     * 申请 编号
     */
    private String ApplicationID;
    /**
     * 退改 类型
     */
    private int RefundType;
    /**
     * 退改 来源
     */
    private int RefundResource;
    /**
     * 退改 来源描述
     */
    private String RefundResourceDesc;
    /**
     * 申请 日期
     */
    private String CreateDate;
    private String CreateBy;
    /**
     * 机票号
     */
    private String TicketNo;
    /**
     * 机票标签面价
     */
    private int TicketPrice;
    /**
     * 退改 费
     */
    private int RefundPrice;
    /**
     * 手续费
     */
    private int ServicePrice;
    /**
     * 累计 金额
     */
    private double TotalPrice;
    /**
     * 准入 状态描述
     */
    private String VettingStatusDesc;
    /**
     * 准入 状态
     */
    private int VettingStatus;
    /**
     * 退改 状态描述
     */
    private String RefundStatusDesc;
    /**
     * 退改 状态
     */
    private int RefundStatus;
    /**
     * 退票至客户金额
     */
    private double RefundToGuestAmount;

    /**
     * A single refund passenger, whereas the refund submit bean carries a list of passengers.
     */
    private FlightRefundPassengerEntity Passenger;
    /**
     * Created lazily by getContacts, so after that first call it is never null.
     */
    private List<ContactEntity> Contacts;
    //航段信息
    private List<FlightOriginOrderSegmentEntity> OriginOrders;
    /**
     * Price lines of the refund; getChargeList replaces null with a stored empty list.
     */
    private List<PriceDetailsEntity> ChargeList;
    /**
     * Replaced by a stored empty list in getAttachFiles when null, including after
     * setAttachFiles(null).
     */
    private List<FileEntity> AttachFiles;
    /**
     * Unlike the other lists, this one has no lazy creation, so its getter can return null.
     */
    private List<VettingRecordEntity> VettingRecordInfos;
    private VettingHandleInfoEntity VettingHandleInfo;
    private String RefundReason;
    private boolean CanUploadAttachFile;
    /**
     * Read by initSetting, so it must be filled in before that method runs or the base class
     * receives 0.
     */
    private int TravelType;


    /**
     * Uses the three-argument base overload, passing the constant 16 and the current TravelType
     * along with the setting.
     */
    public void initSetting(SettingEntity setting){
        super.initSetting(setting, 16, TravelType);
    }


    /**
     * Reformats the raw CreateDate string through DateUtils to minute precision in the pattern
     * year-month-day hours:minutes, leaving CreateDate itself unchanged.
     */
    public String getBookTimeYMDHM(){
        return DateUtils.convertForStr(CreateDate, "yyyy-MM-dd HH:mm");
    }


    /**
     * Storing the new list, rather than returning a temporary one, means items a caller adds stay
     * on this object.
     */
    public List<FileEntity> getAttachFiles() {
        if(AttachFiles == null){
            AttachFiles = new ArrayList<>();
        }
        return AttachFiles;
    }

    /**
     * Reads the field directly, so a null OriginOrders is left null and yields an empty list. Each
     * call builds a new list that callers may change freely. Segments keep the order of
     * OriginOrders and then the order within each one: two original orders with 1 and 2 segments
     * give 3 entries, the first order's entry first.
     */
    public List<FlightOrderSegmentsEntity> getSegmentAll() {
        List<FlightOrderSegmentsEntity> segmentsEntities = new ArrayList<>();
        if(OriginOrders != null && OriginOrders.size() > 0){
            for (FlightOriginOrderSegmentEntity oo : OriginOrders){
                segmentsEntities.addAll(oo.getSegments());
            }
        }
        return segmentsEntities;
    }

    /**
     * Null is accepted here; getAttachFiles swaps it for an empty list on the next read.
     */
    public void setAttachFiles(List<FileEntity> attachFiles) {
        AttachFiles = attachFiles;
    }

    public String getID() {
        return ID;
    }

    public void setID(String ID) {
        this.ID = ID;
    }

    public String getRefundNo() {
        return RefundNo;
    }

    public void setRefundNo(String refundNo) {
        RefundNo = refundNo;
    }

    public String getItktID() {
        return ItktID;
    }

    public int getRefundType() {
        return RefundType;
    }

    public void setRefundType(int refundType) {
        RefundType = refundType;
    }

    public void setItktID(String itktID) {
        ItktID = itktID;
    }

    public String getApplicationID() {
        return ApplicationID;
    }

    public void setApplicationID(String applicationID) {
        ApplicationID = applicationID;
    }

    public int getRefundResource() {
        return RefundResource;
    }

    public void setRefundResource(int refundResource) {
        RefundResource = refundResource;
    }

    public String getRefundResourceDesc() {
        return RefundResourceDesc;
    }

    public void setRefundResourceDesc(String refundResourceDesc) {
        RefundResourceDesc = refundResourceDesc;
    }

    public String getCreateBy() {
        return CreateBy;
    }

    public void setCreateBy(String createBy) {
        CreateBy = createBy;
    }

    public String getCreateDate() {
        return CreateDate;
    }

    public void setCreateDate(String createDate) {
        CreateDate = createDate;
    }

    public String getTicketNo() {
        return TicketNo;
    }

    public void setTicketNo(String ticketNo) {
        TicketNo = ticketNo;
    }

    public int getRefundPrice() {
        return RefundPrice;
    }

    public void setRefundPrice(int refundPrice) {
        RefundPrice = refundPrice;
    }

    public int getServicePrice() {
        return ServicePrice;
    }

    public void setServicePrice(int servicePrice) {
        ServicePrice = servicePrice;
    }

    public double getTotalPrice() {
        return TotalPrice;
    }

    public void setTotalPrice(double totalPrice) {
        TotalPrice = totalPrice;
    }

    public String getVettingStatusDesc() {
        return VettingStatusDesc;
    }

    public void setVettingStatusDesc(String vettingStatusDesc) {
        VettingStatusDesc = vettingStatusDesc;
    }

    public int getVettingStatus() {
        return VettingStatus;
    }

    public void setVettingStatus(int vettingStatus) {
        VettingStatus = vettingStatus;
    }

    public String getRefundStatusDesc() {
        return RefundStatusDesc;
    }

    public void setRefundStatusDesc(String refundStatusDesc) {
        RefundStatusDesc = refundStatusDesc;
    }

    public int getRefundStatus() {
        return RefundStatus;
    }

    public void setRefundStatus(int refundStatus) {
        RefundStatus = refundStatus;
    }

    public double getRefundToGuestAmount() {
        return RefundToGuestAmount;
    }

    public void setRefundToGuestAmount(double refundToGuestAmount) {
        RefundToGuestAmount = refundToGuestAmount;
    }

    public int getTicketPrice() {
        return TicketPrice;
    }

    public void setTicketPrice(int ticketPrice) {
        TicketPrice = ticketPrice;
    }

    public FlightRefundPassengerEntity getPassenger() {
        return Passenger;
    }

    public void setPassenger(FlightRefundPassengerEntity passenger) {
        Passenger = passenger;
    }

    /**
     * Creates and stores an empty list on first access when none was set, so later adds through
     * the returned list stick.
     */
    public List<ContactEntity> getContacts() {
        if (Contacts == null){
            Contacts = new ArrayList<>();
        }
        return Contacts;
    }

    public void setContacts(List<ContactEntity> contacts) {
        Contacts = contacts;
    }

    /**
     * Calling this before getSegmentAll turns a null field into an empty list; getSegmentAll
     * returns an empty result either way.
     */
    public List<FlightOriginOrderSegmentEntity> getOriginOrders() {
        if(OriginOrders == null){
            OriginOrders = new ArrayList<>();
        }
        return OriginOrders;
    }

    public void setOriginOrders(List<FlightOriginOrderSegmentEntity> originOrders) {
        OriginOrders = originOrders;
    }

    /**
     * Same lazy creation as the other list getters; setChargeList(null) is undone on the next
     * read.
     */
    public List<PriceDetailsEntity> getChargeList() {
        if(ChargeList == null){
            ChargeList = new ArrayList<>();
        }
        return ChargeList;
    }

    public void setChargeList(List<PriceDetailsEntity> chargeList) {
        ChargeList = chargeList;
    }

    /**
     * May return null; check before iterating.
     */
    public List<VettingRecordEntity> getVettingRecordInfos() {
        return VettingRecordInfos;
    }

    public void setVettingRecordInfos(List<VettingRecordEntity> vettingRecordInfos) {
        VettingRecordInfos = vettingRecordInfos;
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

    public void setTravelType(int travelType) {
        TravelType = travelType;
    }

    public String getRefundReason() {
        return RefundReason;
    }

    public void setRefundReason(String refundReason) {
        RefundReason = refundReason;
    }

    public String getAuthorizationCode() {
        return AuthorizationCode;
    }

    public void setAuthorizationCode(String authorizationCode) {
        AuthorizationCode = authorizationCode;
    }

    public boolean isCanUploadAttachFile() {
        return CanUploadAttachFile;
    }

    public void setCanUploadAttachFile(boolean canUploadAttachFile) {
        CanUploadAttachFile = canUploadAttachFile;
    }
}
