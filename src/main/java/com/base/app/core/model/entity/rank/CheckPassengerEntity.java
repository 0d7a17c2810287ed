/*
 * Gives flight, refund, car and train passengers one common shape for checking, copied field by
 * field in the constructors. Two ids are kept, ID and UpID. getPsgID prefers UpID, and
 * isEqualsByPsgId accepts a match on either. PassengerStatus drives the change, refund and
 * status-text readers.
 */
package com.base.app.core.model.entity.rank;

import com.base.app.core.model.entity.car.CarPassengerEntity;
import com.base.app.core.model.entity.flight.FlightPassengerEntity;
import com.base.app.core.model.entity.flight.FlightRefundPassengerEntity;
import com.base.app.core.model.entity.train.ZalraLioTicketEntity;

import java.util.List;

import app.util.StringUtils;

public class CheckPassengerEntity {

    private String CredentialNo;
    private String ID;
    private String Name;
    private int PassengerStatus;
    private String PassengerStatusDesc;
    private String UpID;
    private int UpType;
    private int segmentIndex;

    public CheckPassengerEntity() {
    }

    /**
     * Copies the refund passenger's PsgID into ID. PassengerStatus, UpType and segmentIndex are
     * left at 0 by this and every other constructor.
     */
    public CheckPassengerEntity(FlightRefundPassengerEntity passenger) {
        ID = passenger.getPsgID();
        Name = passenger.getName();
        CredentialNo = passenger.getCredentialNo();
        UpID = passenger.getUpID();
    }

    public CheckPassengerEntity(FlightPassengerEntity passenger) {
        ID = passenger.getID();
        Name = passenger.getName();
        // A missing credential leaves CredentialNo null rather than throwing.
        CredentialNo = passenger.getCredential() != null ? passenger.getCredential().getCredentialNo() : null;
        UpID = passenger.getUpID();
    }

    /**
     * A car passenger has only its UP record id, which serves as both ids.
     */
    public CheckPassengerEntity(CarPassengerEntity passenger) {
        ID = passenger.getUpID();
        Name = passenger.getName();
        UpID = passenger.getUpID();
    }

    /**
     * A train ticket gives its traveler id as both ids.
     */
    public CheckPassengerEntity(ZalraLioTicketEntity ticket) {
        ID = ticket.getTravelerID();
        Name = ticket.getPsgName();
        CredentialNo = ticket.getCredential() != null ? ticket.getCredential().getCredentialNo() : null;
        UpID = ticket.getTravelerID();
    }

    public String getCredentialNo() {
        return CredentialNo;
    }

    public String getID() {
        return ID;
    }

    public String getName() {
        return Name;
    }

    public int getPassengerStatus() {
        return PassengerStatus;
    }

    public String getPassengerStatusDesc() {
        // Status 0 yields an empty string even when a description is stored.
        return PassengerStatus==0?"":PassengerStatusDesc;
    }

    public String getPsgID(){
        // Example: UpID "u1" and ID "p1" give "u1". When isNotEmpty rejects UpID, the result falls
        // back to ID.
        return StringUtils.isNotEmpty(UpID)?UpID:ID;
    }

    public int getSegmentIndex() {
        return segmentIndex;
    }

    public String getShowName(List<String> list) {
        // Example: Name "Li" with a two-item list gives "Li(" plus the items joined by joinList
        // with a comma, then ")". A null or empty list gives the bare name.
        return list != null && list.size() != 0 ? Name + "(" + StringUtils.joinList(",", list) + ")" :Name;
    }

    public String getUpID() {
        return UpID;
    }

    public int getUpType() {
        return UpType;
    }

    public boolean isEqualsByPsgId(String id) {

        // An id that isNotEmpty rejects never matches, even when both stored ids are also empty.
        // Otherwise a match on either UpID or ID is enough.
        return StringUtils.isNotEmpty(id)&&(StringUtils.equalsNullSafe(UpID,id)||StringUtils.equalsNullSafe(ID, id));
    }

    public boolean isHaveChange() {
        // Statuses 1 and 2 count as changed and 3 and 4 as refunded; any other value, including 0,
        // is neither.
        return PassengerStatus==1||PassengerStatus==2;
    }

    public boolean isHaveRefund() {
        return PassengerStatus==3||PassengerStatus==4;
    }

    public void setCredentialNo(String credentialNo) {
        CredentialNo = credentialNo;
    }

    public void setID(String ID) {
        this.ID = ID;
    }

    public void setName(String name) {
        Name = name;
    }

    public void setPassengerStatus(int passengerStatus) {
        PassengerStatus = passengerStatus;
    }

    public void setPassengerStatusDesc(String passengerStatusDesc) {
        PassengerStatusDesc = passengerStatusDesc;
    }

    public void setSegmentIndex(int segmentIndex) {
        this.segmentIndex = segmentIndex;
    }

    public void setUpID(String upID) {
        UpID = upID;
    }

    public void setUpType(int upType) {
        UpType = upType;
    }
}
