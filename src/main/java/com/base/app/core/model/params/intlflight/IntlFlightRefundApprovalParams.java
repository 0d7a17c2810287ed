/*
 * Builds the approval request for refunding an international flight ticket. It copies the record,
 * ticket and PNR identifiers, the refund type and the vetting person from
 * IntlFlightSaveRefundParams. It keeps only the passengers marked as selected, each converted to a
 * CheckPassengerEntity.
 */
package com.base.app.core.model.params.intlflight;

import com.base.app.core.model.entity.flight.FlightRefundPassengerEntity;
import com.base.app.core.model.entity.rank.CheckPassengerEntity;

import java.util.ArrayList;
import java.util.List;

public class IntlFlightRefundApprovalParams {

    private String RecordNumber;
    private String AppointVettingPersonID;
    private String AppointVettingPersonName;
    private List<CheckPassengerEntity> Passengers;
    private String ItktID;
    private String PnrID;
    private int RefundType;

    /**
     * intlFlightSaveRefundParams must not be null; passengerList may be null or empty, which gives
     * an empty Passengers list.
     */
    public IntlFlightRefundApprovalParams(IntlFlightSaveRefundParams intlFlightSaveRefundParams, List<FlightRefundPassengerEntity> passengerList) {
        ItktID = intlFlightSaveRefundParams.getItktID();
        PnrID = intlFlightSaveRefundParams.getPnrID();
        RecordNumber = intlFlightSaveRefundParams.getRecordNumber();
        RefundType = intlFlightSaveRefundParams.getRefundType();
        AppointVettingPersonID = intlFlightSaveRefundParams.getAppointVettingPersonID();
        AppointVettingPersonName = intlFlightSaveRefundParams.getAppointVettingPersonName();
        Passengers = new ArrayList<>();
        if (passengerList != null && passengerList.size() > 0){
            for (FlightRefundPassengerEntity item : passengerList) {
                // Selection is read from each entry, so passengers P1 (selected), P2 (not
                // selected), P3 (selected) give [P1, P3] in input order.
                if (item.isSelect()) Passengers.add(new CheckPassengerEntity(item));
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
        // Never returns null, even after setPassengers(null), because an empty list is created and
        // kept.
        if (Passengers == null) Passengers = new ArrayList<>();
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
