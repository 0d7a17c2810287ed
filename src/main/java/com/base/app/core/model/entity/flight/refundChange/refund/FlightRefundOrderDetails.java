/*
 * Holds the details of one flight refund order as shown to the user: identifiers, statuses with
 * their names and descriptions, prices, the refunding passenger, original orders, contacts,
 * attachments, approval flow nodes and vetting info, plus the inherited extend fields. It stores a
 * single Passenger, but getPassengers and buildPsgNameList wrap it in new lists so that list-based
 * code can use it. Several list getters replace a null field with a new empty list and store it.
 * After their first call the field is non-null, and items added through the returned list stay on
 * this object. The other members are plain accessors with no checks.
 */
package com.base.app.core.model.entity.flight.refundChange.refund;

import com.base.app.core.model.entity.file.OrderFileEntity;
import com.base.app.core.model.entity.flight.domestic.FlightRemindEntity;
import com.base.app.core.model.entity.flight.price.FlightRefundOrderChargeInfoEntity;
import com.base.app.core.model.entity.flight.refundChange.FlightOriginOrderTripEntity;
import com.base.app.core.model.entity.user.ContactEntity;
import com.base.app.core.model.entity.vetting.VettingFlowNodeEntity;
import com.base.app.core.model.entity.vetting.VettingHandleInfoEntity;
import com.base.app.core.model.params.BaseExtendFieldOrderParams;

import java.util.ArrayList;
import java.util.List;

import app.checkin.DateHelper;

public class FlightRefundOrderDetails extends BaseExtendFieldOrderParams {
    private int ApplicationFormType;

    private String ApplicationID;

    private List<OrderFileEntity> AttachFiles;

    private String AuthorizationCode;// 授权码

    private FlightRemindEntity BookRemind;

    private boolean CanUploadAttachFile;// 是否可以上传附件

    private FlightRefundOrderChargeInfoEntity ChargeInfo;

    private List<ContactEntity> Contacts;

    private String CreateBy;

    /**
     * Kept as a raw string; getBookTimeYMDHM reformats it for display.
     */
    private String CreateDate;

    private String DisplayStatusDesc;

    private String DisplayStatusName;

    private int DisplayStatusValue;

    private String ID;

    private boolean IsAllowJumpTripApplicationForm;

    private List<VettingFlowNodeEntity> OrderApprovalFlowNodeInfos;

    /**
     * getOriginOrder exposes only the first element of this list.
     */
    private List<FlightOriginOrderTripEntity> OriginOrders;

    /**
     * The single passenger of this refund; getPassengers and buildPsgNameList both read from it.
     */
    private FlightRefundPassengerEntity Passenger;

    private String RefundNo;

    /**
     * RefundPrice, ServicePrice and TicketPrice are ints, while TotalPrice and RefundToGuestAmount
     * are doubles. Only the latter two can hold fractional amounts.
     */
    private int RefundPrice;

    private String RefundReason;

    private int RefundStatus;

    private String RefundStatusDesc;

    private double RefundToGuestAmount;

    private int RefundType;

    private int ServicePrice;

    private int TicketPrice;

    private double TotalPrice;

    private int TravelType;

    private VettingHandleInfoEntity VettingHandleInfo;

    private int VettingStatus;

    private String VettingStatusDesc;

    /**
     * Returns a new list each time. It is empty when Passenger is null; otherwise it holds exactly
     * one entry, the passenger's name, added even if that name is null.
     */
    public List<String> buildPsgNameList() {
        List<String> strings = new ArrayList<>();
        if (Passenger != null) strings.add(Passenger.getName());
        return strings;
    }

    public int getApplicationFormType() {
        return ApplicationFormType;
    }

    public String getApplicationID() {
        return ApplicationID;
    }

    public List<OrderFileEntity> getAttachFiles() {
        // Creates and stores an empty list when none is set, so files added to the returned list
        // are still there on later calls. Calling setAttachFiles(null) makes the next call create
        // a fresh empty list.
        if (AttachFiles == null) {
            AttachFiles = new ArrayList<>();
        }
        return AttachFiles;
    }

    public String getAuthorizationCode() {
        return AuthorizationCode;
    }

    public FlightRemindEntity getBookRemind() {
        return BookRemind;
    }

    public String getBookTimeYMDHM() {
        // Hands CreateDate to DateHelper.formatDateString with a pattern of four-digit year, month
        // and day joined by dashes, followed by 24-hour hour and minute.
        return DateHelper.formatDateString(CreateDate, "yyyy-MM-dd HH:mm");
    }

    public FlightRefundOrderChargeInfoEntity getChargeInfo() {
        return ChargeInfo;
    }

    public List<ContactEntity> getContacts() {
        // Uses the same lazy creation as getAttachFiles, so the returned list is stored and shared
        // with later calls.
        if (Contacts == null) {
            Contacts = new ArrayList<>();
        }
        return Contacts;
    }

    public String getCreateBy() {
        return CreateBy;
    }

    public String getCreateDate() {
        return CreateDate;
    }

    public String getDisplayStatusDesc() {
        return DisplayStatusDesc;
    }

    public String getDisplayStatusName() {
        return DisplayStatusName;
    }

    public int getDisplayStatusValue() {
        return DisplayStatusValue;
    }

    public String getID() {
        return ID;
    }

    public List<VettingFlowNodeEntity> getOrderApprovalFlowNodeInfos() {
        return OrderApprovalFlowNodeInfos;
    }

    public FlightOriginOrderTripEntity getOriginOrder() {
        // Returns only the first original order, or null when the list is null or empty. Unlike
        // getOriginOrders, it never creates the list.
        if (OriginOrders != null && OriginOrders.size() > 0) {
            return OriginOrders.get(0);
        }
        return null;
    }

    public List<FlightOriginOrderTripEntity> getOriginOrders() {
        // Creates and stores an empty list when none is set. After that, getOriginOrder sees an
        // empty list and still returns null until orders are added.
        if (OriginOrders == null) {
            OriginOrders = new ArrayList<>();
        }
        return OriginOrders;
    }

    public FlightRefundPassengerEntity getPassenger() {
        return Passenger;
    }

    public List<FlightRefundPassengerEntity> getPassengers() {
        // Builds a new list on each call, so adding to or removing from it never changes
        // Passenger. It is empty when Passenger is null; otherwise it holds exactly that one
        // passenger.
        List<FlightRefundPassengerEntity> passengers = new ArrayList<>();
        if (Passenger != null) {
            passengers.add(Passenger);
        }
        return passengers;
    }

    public String getRefundNo() {
        return RefundNo;
    }

    public int getRefundPrice() {
        return RefundPrice;
    }

    public String getRefundReason() {
        return RefundReason;
    }

    public int getRefundStatus() {
        return RefundStatus;
    }

    public String getRefundStatusDesc() {
        return RefundStatusDesc;
    }

    public double getRefundToGuestAmount() {
        return RefundToGuestAmount;
    }

    public int getRefundType() {
        return RefundType;
    }

    public int getServicePrice() {
        return ServicePrice;
    }

    public int getTicketPrice() {
        return TicketPrice;
    }

    public double getTotalPrice() {
        return TotalPrice;
    }

    public int getTravelType() {
        return TravelType;
    }

    public VettingHandleInfoEntity getVettingHandleInfo() {
        return VettingHandleInfo;
    }

    public int getVettingStatus() {
        return VettingStatus;
    }

    public String getVettingStatusDesc() {
        return VettingStatusDesc;
    }

    public boolean isAllowJumpTripApplicationForm() {
        return IsAllowJumpTripApplicationForm;
    }

    public boolean isCanUploadAttachFile() {
        return CanUploadAttachFile;
    }

    public void setAllowJumpTripApplicationForm(boolean allowJumpTripApplicationForm) {
        IsAllowJumpTripApplicationForm = allowJumpTripApplicationForm;
    }

    public void setApplicationFormType(int applicationFormType) {
        ApplicationFormType = applicationFormType;
    }

    public void setApplicationID(String applicationID) {
        ApplicationID = applicationID;
    }

    public void setAttachFiles(List<OrderFileEntity> attachFiles) {
        AttachFiles = attachFiles;
    }

    public void setAuthorizationCode(String authorizationCode) {
        AuthorizationCode = authorizationCode;
    }

    public void setBookRemind(FlightRemindEntity bookRemind) {
        BookRemind = bookRemind;
    }

    public void setCanUploadAttachFile(boolean canUploadAttachFile) {
        CanUploadAttachFile = canUploadAttachFile;
    }

    public void setChargeInfo(FlightRefundOrderChargeInfoEntity chargeInfo) {
        ChargeInfo = chargeInfo;
    }

    public void setContacts(List<ContactEntity> contacts) {
        Contacts = contacts;
    }

    public void setCreateBy(String createBy) {
        CreateBy = createBy;
    }

    public void setCreateDate(String createDate) {
        CreateDate = createDate;
    }

    public void setDisplayStatusDesc(String displayStatusDesc) {
        DisplayStatusDesc = displayStatusDesc;
    }

    public void setDisplayStatusName(String displayStatusName) {
        DisplayStatusName = displayStatusName;
    }

    public void setDisplayStatusValue(int displayStatusValue) {
        DisplayStatusValue = displayStatusValue;
    }

    public void setID(String ID) {
        // Needs this.ID because the parameter has the same name as the field. In the other setters
        // the parameter name differs in case, so they can assign directly.
        this.ID = ID;
    }

    public void setOrderApprovalFlowNodeInfos(List<VettingFlowNodeEntity> orderApprovalFlowNodeInfos) {
        OrderApprovalFlowNodeInfos = orderApprovalFlowNodeInfos;
    }

    /**
     * Passing null is allowed; getOriginOrders then recreates an empty list on its next call,
     * while getOriginOrder returns null.
     */
    public void setOriginOrders(List<FlightOriginOrderTripEntity> originOrders) {
        OriginOrders = originOrders;
    }

    public void setPassenger(FlightRefundPassengerEntity passenger) {
        Passenger = passenger;
    }

    public void setRefundNo(String refundNo) {
        RefundNo = refundNo;
    }

    public void setRefundPrice(int refundPrice) {
        RefundPrice = refundPrice;
    }

    public void setRefundReason(String refundReason) {
        RefundReason = refundReason;
    }

    public void setRefundStatus(int refundStatus) {
        RefundStatus = refundStatus;
    }

    public void setRefundStatusDesc(String refundStatusDesc) {
        RefundStatusDesc = refundStatusDesc;
    }

    public void setRefundToGuestAmount(double refundToGuestAmount) {
        RefundToGuestAmount = refundToGuestAmount;
    }

    public void setRefundType(int refundType) {
        RefundType = refundType;
    }

    public void setServicePrice(int servicePrice) {
        ServicePrice = servicePrice;
    }

    public void setTicketPrice(int ticketPrice) {
        TicketPrice = ticketPrice;
    }

    public void setTotalPrice(double totalPrice) {
        TotalPrice = totalPrice;
    }

    public void setTravelType(int travelType) {
        TravelType = travelType;
    }

    public void setVettingHandleInfo(VettingHandleInfoEntity vettingHandleInfo) {
        VettingHandleInfo = vettingHandleInfo;
    }

    public void setVettingStatus(int vettingStatus) {
        VettingStatus = vettingStatus;
    }

    public void setVettingStatusDesc(String vettingStatusDesc) {
        VettingStatusDesc = vettingStatusDesc;
    }
}
