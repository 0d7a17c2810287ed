/*
 * Builds the request that applies for approval of a ticket refund: the order identifiers, the
 * refund type, an optional approver and a list of CheckPassengerEntity. One constructor fills it
 * from a refund query plus the refund screen's passengers, copying each passenger's id, name and
 * credential number. The other fills it from saved refund parameters and keeps only passengers
 * marked as selected. Which identifiers get set depends on the constructor used: the first sets
 * OrderId, the second sets ItktID, PnrID and RecordNumber.
 */
package com.base.app.core.model.params.flight;

import com.base.app.core.model.entity.flight.FlightRefundPassengerEntity;
import com.base.app.core.model.entity.flight.QueryRefundBean;
import com.base.app.core.model.entity.rank.CheckPassengerEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * Describe：申请退票参数实体
 */
public class FlightRefundApprovalParams {
    private String RecordNumber;
    /**
     * 指定审批人ID
     */
    private String AppointVettingPersonID;
    /**
     * 指定审批人姓名
     */
    private String AppointVettingPersonName;
    private String ItktID;
    private String PnrID;
    /**
     * 类型
     */
    private int RefundType;
    private List<CheckPassengerEntity> Passengers;
    private String OrderId;
    private String AuthorizationCode;

    /**
     * The refund screen's form: order and refund type from the query, every listed passenger.
     */
    public FlightRefundApprovalParams(QueryRefundBean bean, List<com.base.app.core.model.entity.flight.refundChange.refund.FlightRefundPassengerEntity> list) {
        // bean must be non-null, since it is read without a check; the passenger list may be null
        // and then gives an empty Passengers list.
        this.OrderId = bean.getOrderId();
        this.RefundType = bean.getRefundType();
        Passengers = new ArrayList<>();
        if (null != list) {
            // This passenger type is written out in full because a different class with the same
            // simple name is imported and used by the other constructor.
            for (com.base.app.core.model.entity.flight.refundChange.refund.FlightRefundPassengerEntity ps : list) {
                CheckPassengerEntity passenger = new CheckPassengerEntity();
                passenger.setID(ps.getPassengerId());
                passenger.setName(ps.getName());
                passenger.setCredentialNo(ps.getCredentialNo());
                Passengers.add(passenger);
            }
        }
    }

    public String getAuthorizationCode() {
        return AuthorizationCode;
    }

    public void setAuthorizationCode(String authorizationCode) {
        AuthorizationCode = authorizationCode;
    }

    /**
     * model must be non-null; the approver ID and name are copied as given, possibly null.
     */
    public FlightRefundApprovalParams(FlightSaveRefundParams model, List<FlightRefundPassengerEntity> list) {
        this.ItktID = model.getItktID();
        this.PnrID = model.getPnrID();
        this.RecordNumber = model.getRecordNumber();
        this.RefundType = model.getRefundType();
        this.AppointVettingPersonID = model.getAppointVettingPersonID();
        this.AppointVettingPersonName = model.getAppointVettingPersonName();
        Passengers = new ArrayList<>();
        // Unselected passengers are dropped: with three passengers of which two are selected,
        // Passengers ends up with two entries.
        if (null != list && list.size() > 0) {
            for (FlightRefundPassengerEntity ps : list) {
                if (ps.isSelect()) {
                    Passengers.add(new CheckPassengerEntity(ps));
                }
            }
        }
    }

    public String getRecordNumber() {
        return RecordNumber;
    }

    public void setRecordNumber(String recordNumber) {
        RecordNumber = recordNumber;
    }

    public String getAppointVettingPersonID() {
        return AppointVettingPersonID;
    }

    public void setAppointVettingPersonID(String appointVettingPersonID) {
        AppointVettingPersonID = appointVettingPersonID;
    }

    public String getAppointVettingPersonName() {
        return AppointVettingPersonName;
    }

    public void setAppointVettingPersonName(String appointVettingPersonName) {
        AppointVettingPersonName = appointVettingPersonName;
    }

    public List<CheckPassengerEntity> getPassengers() {
        // Replaces a null list, as left by setPassengers(null), so callers can always add to the
        // returned list.
        if (null == Passengers) Passengers = new ArrayList<>();
        return Passengers;
    }

    public void setPassengers(List<CheckPassengerEntity> passengers) {
        Passengers = passengers;
    }

    public String getItktID() {
        return ItktID;
    }

    public void setItktID(String itktID) {
        ItktID = itktID;
    }

    public String getPnrID() {
        return PnrID;
    }

    public void setPnrID(String pnrID) {
        PnrID = pnrID;
    }

    public int getRefundType() {
        return RefundType;
    }

    public void setRefundType(int refundType) {
        RefundType = refundType;
    }
}
