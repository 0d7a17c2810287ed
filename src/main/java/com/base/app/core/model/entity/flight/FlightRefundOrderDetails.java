/*
 * Holds one refund order's details as filled by setters: ids, status codes with their
 * descriptions, prices, the passenger, contacts, itinerary, charge lines, vetting records and
 * attachments. initSetting forwards a settings entity to the base class together with this
 * record's TravelType. getBookTimeYMDHM and getSegmentAll derive display values from CreateDate
 * and OriginOrders. Some list getters create and keep an empty list on first read;
 * VettingRecordInfos and the scalar fields are returned exactly as set.
 */
package com.base.app.core.model.entity.flight;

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

public class FlightRefundOrderDetails extends BaseOrderSettingEntity {
    private String ID;
    private String RefundNo;
    private String ItktID;
    /**
     * initSetting reads this value, so it should be set before that call; it stays 0 if never set.
     */
    private int TravelType;
    private String ApplicationID;
    private int RefundResource;
    private String RefundResourceDesc;
    private String CreateBy;
    private String CreateDate;
    private String TicketNo;
    /**
     * RefundPrice, ServicePrice and TicketPrice are ints, while TotalPrice and RefundToGuestAmount
     * are doubles; nothing here computes any of them from the others.
     */
    private int RefundPrice;
    private int ServicePrice;
    private double TotalPrice;
    /**
     * A single passenger, not a list; its getter returns null when unset.
     */
    private FlightRefundPassengerEntity Passenger;
    private List<ContactEntity> Contacts;
    private String VettingStatusDesc;
    /**
     * Each status code and its Desc text are stored separately; no text is derived from a code
     * here.
     */
    private int VettingStatus;
    private String RefundStatusDesc;
    private int RefundStatus;
    private double RefundToGuestAmount;
    private int TicketPrice;
    private List<FlightOriginOrderSegmentEntity> OriginOrders;//航程列表
    private List<PriceDetailsEntity> ChargeList;//价格项
    private List<VettingRecordEntity> VettingRecordInfos;
    private VettingHandleInfoEntity VettingHandleInfo;
    private int RefundType;
    private String RefundReason;
    private String AuthorizationCode;//验证码
    /**
     * Stored apart from AttachFiles; nothing in this class reads it before files are added.
     */
    private boolean CanUploadAttachFile;
    private List<FileEntity> AttachFiles;

    /**
     * Passes the fixed value 12 together with the current TravelType to the base initSetting, so
     * TravelType must already hold its final value.
     */
    public void initSetting(SettingEntity entity) {
        super.initSetting(entity, 12, TravelType);//加载差旅信息
    }

    /**
     * Reformats CreateDate with DateUtils.convertForStr to the year-month-day hour:minute pattern
     * on each call. What a null or unparsable date yields depends on DateUtils.
     */
    public String getBookTimeYMDHM() {
        return DateUtils.convertForStr(CreateDate, "yyyy-MM-dd HH:mm");
    }

    /**
     * On the first read of a null field, an empty list is created and stored, so files added to
     * the result stay on this object.
     */
    public List<FileEntity> getAttachFiles() {
        if (AttachFiles == null) {
            AttachFiles = new ArrayList<>();
        }
        return AttachFiles;
    }

    /**
     * Returns a new list holding every origin order's segments, in order. It is empty when
     * OriginOrders is null or empty, and the field is left untouched.
     */
    public List<FlightOrderSegmentsEntity> getSegmentAll() {
        List<FlightOrderSegmentsEntity> sgg = new ArrayList<>();
        if (OriginOrders != null && OriginOrders.size() > 0) {
            for (FlightOriginOrderSegmentEntity ss : OriginOrders) {
                sgg.addAll(ss.getSegments());
            }
        }
        return sgg;
    }

    public void setAttachFiles(List<FileEntity> AttachFiles) {
        this.AttachFiles = AttachFiles;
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

    public void setRefundNo(String RefundNo) {
        this.RefundNo = RefundNo;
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

    public void setItktID(String ItktID) {
        this.ItktID = ItktID;
    }

    public String getApplicationID() {
        return ApplicationID;
    }

    public void setApplicationID(String ApplicationID) {
        this.ApplicationID = ApplicationID;
    }

    public int getRefundResource() {
        return RefundResource;
    }

    public void setRefundResource(int RefundResource) {
        this.RefundResource = RefundResource;
    }

    public String getRefundResourceDesc() {
        return RefundResourceDesc;
    }

    public void setRefundResourceDesc(String RefundResourceDesc) {
        this.RefundResourceDesc = RefundResourceDesc;
    }

    public String getCreateBy() {
        return CreateBy;
    }

    public void setCreateBy(String CreateBy) {
        this.CreateBy = CreateBy;
    }

    public String getCreateDate() {
        return CreateDate;
    }

    public void setCreateDate(String CreateDate) {
        this.CreateDate = CreateDate;
    }

    public String getTicketNo() {
        return TicketNo;
    }

    public void setTicketNo(String TicketNo) {
        this.TicketNo = TicketNo;
    }

    public int getRefundPrice() {
        return RefundPrice;
    }

    public void setRefundPrice(int RefundPrice) {
        this.RefundPrice = RefundPrice;
    }

    public int getServicePrice() {
        return ServicePrice;
    }

    public void setServicePrice(int ServicePrice) {
        this.ServicePrice = ServicePrice;
    }

    public double getTotalPrice() {
        return TotalPrice;
    }

    public void setTotalPrice(double TotalPrice) {
        this.TotalPrice = TotalPrice;
    }

    public String getVettingStatusDesc() {
        return VettingStatusDesc;
    }

    public void setVettingStatusDesc(String VettingStatusDesc) {
        this.VettingStatusDesc = VettingStatusDesc;
    }

    public int getVettingStatus() {
        return VettingStatus;
    }

    public void setVettingStatus(int VettingStatus) {
        this.VettingStatus = VettingStatus;
    }

    public String getRefundStatusDesc() {
        return RefundStatusDesc;
    }

    public void setRefundStatusDesc(String RefundStatusDesc) {
        this.RefundStatusDesc = RefundStatusDesc;
    }

    public int getRefundStatus() {
        return RefundStatus;
    }

    public void setRefundStatus(int RefundStatus) {
        this.RefundStatus = RefundStatus;
    }

    public double getRefundToGuestAmount() {
        return RefundToGuestAmount;
    }

    public void setRefundToGuestAmount(double RefundToGuestAmount) {
        this.RefundToGuestAmount = RefundToGuestAmount;
    }

    public int getTicketPrice() {
        return TicketPrice;
    }

    public void setTicketPrice(int TicketPrice) {
        this.TicketPrice = TicketPrice;
    }

    public FlightRefundPassengerEntity getPassenger() {
        return Passenger;
    }

    public void setPassenger(FlightRefundPassengerEntity Passenger) {
        this.Passenger = Passenger;
    }

    /**
     * Contacts, OriginOrders and ChargeList share this rule: a null field is replaced by a stored
     * empty list, so the getter never returns null.
     */
    public List<ContactEntity> getContacts() {
        if(Contacts == null){
            Contacts = new ArrayList<>();
        }
        return Contacts;
    }

    public void setContacts(List<ContactEntity> Contacts) {
        this.Contacts = Contacts;
    }

    public List<FlightOriginOrderSegmentEntity> getOriginOrders() {
        if (OriginOrders == null) {
            OriginOrders = new ArrayList<>();
        }
        return OriginOrders;
    }

    public void setOriginOrders(List<FlightOriginOrderSegmentEntity> OriginOrders) {
        this.OriginOrders = OriginOrders;
    }

    public List<PriceDetailsEntity> getChargeList() {
        if (ChargeList == null) {
            ChargeList = new ArrayList<>();
        }
        return ChargeList;
    }

    public void setChargeList(List<PriceDetailsEntity> ChargeList) {
        this.ChargeList = ChargeList;
    }

    /**
     * Not lazily created, so this returns null when unset.
     */
    public List<VettingRecordEntity> getVettingRecordInfos() {
        return VettingRecordInfos;
    }

    public void setVettingRecordInfos(List<VettingRecordEntity> VettingRecordInfos) {
        this.VettingRecordInfos = VettingRecordInfos;
    }

    public VettingHandleInfoEntity getVettingHandleInfo() {
        return VettingHandleInfo;
    }

    public void setVettingHandleInfo(VettingHandleInfoEntity VettingHandleInfo) {
        this.VettingHandleInfo = VettingHandleInfo;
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
