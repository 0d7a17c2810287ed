/*
 * Describes one ticket on a train order: passenger and credential, issue and refund status codes,
 * times, prices and refund amounts, train and seat details, and any add-on orders. Each member is
 * a plain field with a getter and setter. Only getAdditionOrders does more, creating and storing
 * an empty list when none is set.
 */
package com.base.app.core.model.entity.train;

import com.base.app.core.model.entity.traveler.CredentialEntity;

import java.util.ArrayList;
import java.util.List;

public class ZalraLioTicketEntity {
    private String TicketID;
    private String PsgName;
    private CredentialEntity Credential;
    /**
     * IssueStatus is a raw code and IssueStatusDesc holds its text. The two are set separately and
     * never checked against each other here.
     */
    private int IssueStatus;
    /**
     * Times and dates are kept as strings exactly as set; nothing in this class parses or compares
     * them.
     */
    private String DepartTime;
    private String OriginDepartTime;
    private String ChangeTime;
    /**
     * Price and service charge are stored as given; no total or fee is computed here.
     */
    private double Price;
    private double ServiceCharge;
    private String TrainCode;
    private String DepartStationName;
    private String ArrivalStationName;
    private String SeatTypeName;
    private String SeatPosition;
    /**
     * Refunds and RefundPrice are two separate amounts, each set on its own. This class derives
     * neither of them from the prices above.
     */
    private double Refunds;
    private double RefundPrice;
    private String OutOrderNo;
    private boolean IsChangeUnHandled;//判断改签是否已处理
    private int RefundStatus;//退票状态
    private String RefundDate;//退票时间
    private String IssueStatusDesc;
    /**
     * A selection flag with its own accessors; no other member here reads or sets it.
     */
    private boolean isSelect;

    private List<AdditionProductEntity> AdditionOrders;

    private String TravelerID;   //出行人ID



    public String getTicketID() {
        return TicketID;
    }

    public void setTicketID(String ticketID) {
        TicketID = ticketID;
    }

    public String getPsgName() {
        return PsgName;
    }

    public void setPsgName(String psgName) {
        PsgName = psgName;
    }

    public CredentialEntity getCredential() {
        return Credential;
    }

    public void setCredential(CredentialEntity credential) {
        Credential = credential;
    }

    public int getIssueStatus() {
        return IssueStatus;
    }

    public void setIssueStatus(int issueStatus) {
        IssueStatus = issueStatus;
    }

    public String getDepartTime() {
        return DepartTime;
    }

    public void setDepartTime(String departTime) {
        DepartTime = departTime;
    }

    public String getOriginDepartTime() {
        return OriginDepartTime;
    }

    public void setOriginDepartTime(String originDepartTime) {
        OriginDepartTime = originDepartTime;
    }

    public String getChangeTime() {
        return ChangeTime;
    }

    public void setChangeTime(String changeTime) {
        ChangeTime = changeTime;
    }

    public double getPrice() {
        return Price;
    }

    public void setPrice(double price) {
        Price = price;
    }

    public double getServiceCharge() {
        return ServiceCharge;
    }

    public void setServiceCharge(double serviceCharge) {
        ServiceCharge = serviceCharge;
    }

    public String getTrainCode() {
        return TrainCode;
    }

    public void setTrainCode(String trainCode) {
        TrainCode = trainCode;
    }

    public String getDepartStationName() {
        return DepartStationName;
    }

    public void setDepartStationName(String departStationName) {
        DepartStationName = departStationName;
    }

    public String getArrivalStationName() {
        return ArrivalStationName;
    }

    public void setArrivalStationName(String arrivalStationName) {
        ArrivalStationName = arrivalStationName;
    }

    public String getSeatTypeName() {
        return SeatTypeName;
    }

    public void setSeatTypeName(String seatTypeName) {
        SeatTypeName = seatTypeName;
    }

    public String getSeatPosition() {
        return SeatPosition;
    }

    public void setSeatPosition(String seatPosition) {
        SeatPosition = seatPosition;
    }

    public double getRefunds() {
        return Refunds;
    }

    public void setRefunds(double refunds) {
        Refunds = refunds;
    }

    public double getRefundPrice() {
        return RefundPrice;
    }

    public void setRefundPrice(double refundPrice) {
        RefundPrice = refundPrice;
    }

    public String getOutOrderNo() {
        return OutOrderNo;
    }

    public void setOutOrderNo(String outOrderNo) {
        OutOrderNo = outOrderNo;
    }

    public boolean isChangeUnHandled() {
        return IsChangeUnHandled;
    }

    public void setChangeUnHandled(boolean changeUnHandled) {
        IsChangeUnHandled = changeUnHandled;
    }

    public int getRefundStatus() {
        return RefundStatus;
    }

    public void setRefundStatus(int refundStatus) {
        RefundStatus = refundStatus;
    }

    public String getRefundDate() {
        return RefundDate;
    }

    public void setRefundDate(String refundDate) {
        RefundDate = refundDate;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public String getIssueStatusDesc() {
        return IssueStatusDesc;
    }

    public void setIssueStatusDesc(String issueStatusDesc) {
        IssueStatusDesc = issueStatusDesc;
    }

    /**
     * Creates and stores an empty list on first access when none is set, so callers can add to the
     * returned list. After setAdditionOrders(null), the next call creates a fresh empty list.
     */
    public List<AdditionProductEntity> getAdditionOrders() {
        if(AdditionOrders == null){
            AdditionOrders = new ArrayList<>();
        }
        return AdditionOrders;
    }

    public String getTravelerID() {
        return TravelerID;
    }

    public void setTravelerID(String travelerID) {
        TravelerID = travelerID;
    }

    /**
     * Replaces the list reference. Passing null is allowed, since the getter then restores an
     * empty list.
     */
    public void setAdditionOrders(List<AdditionProductEntity> additionOrders) {
        AdditionOrders = additionOrders;
    }
}
