/*
 * Builds a serializable person record for a check from a traveler, a train operation passenger or
 * a train ticket. In every constructor, ID and UpID both get the same source id. Only the traveler
 * form fills the credential, nation, mobile, department, business unit, cost center, user type and
 * room number.
 */
package com.base.app.core.model.params;

import com.base.app.core.model.entity.other.BusinessItemEntity;
import com.base.app.core.model.entity.train.ZalraLioTicketEntity;
import com.base.app.core.model.entity.train.refundChange.TrainOperatePsgEntity;
import com.base.app.core.model.entity.traveler.CredentialEntity;
import com.base.app.core.model.entity.traveler.NationEntity;
import com.base.app.core.model.entity.traveler.TravelerEntity;

import java.io.Serializable;

public class CheckPersonParams implements Serializable {
    private String ID;
    private String UpID;
    private String Name;
    private int UpType;
    private CredentialEntity Credential;
    private NationEntity Nation;
    private String Mobile;
    /**
     * These three hold the same BusinessItemEntity objects the traveler holds, not copies.
     */
    private BusinessItemEntity Department;
    private BusinessItemEntity BusinessUnit;
    private BusinessItemEntity CostCenter;
    private int GuestToRoomNo;//入住人所在酒店的房号

    /**
     * The traveler must not be null, since it is read without a check.
     */
    public CheckPersonParams(TravelerEntity travelerEntity) {
        ID = travelerEntity.getID();
        UpID = travelerEntity.getID();
        Name = travelerEntity.getName();
        UpType = travelerEntity.getUpType();
        Credential = travelerEntity.getCredential();
        Nation = travelerEntity.getNation();
        Mobile = travelerEntity.getMobile();
        Department = travelerEntity.getDepartment();
        BusinessUnit = travelerEntity.getBusinessUnit();
        CostCenter = travelerEntity.getCostCenter();
        // A room number of -1 is not copied, so GuestToRoomNo stays at the int default of 0. For
        // example, -1 gives 0 while 12 gives 12.
        if(travelerEntity.getGuestToRoomNo() != -1){
            GuestToRoomNo = travelerEntity.getGuestToRoomNo();
        }
    }

    public BusinessItemEntity getBusinessUnit() {
        return BusinessUnit;
    }

    public BusinessItemEntity getCostCenter() {
        return CostCenter;
    }

    public CredentialEntity getCredential() {
        return Credential;
    }

    public BusinessItemEntity getDepartment() {
        return Department;
    }

    public int getGuestToRoomNo() {
        return GuestToRoomNo;
    }

    public String getID() {
        return ID;
    }

    public String getMobile() {
        return Mobile;
    }

    public String getName() {
        return Name;
    }

    public NationEntity getNation() {
        return Nation;
    }

    public String getUpID() {
        return UpID;
    }

    public int getUpType() {
        return UpType;
    }

    public void setBusinessUnit(BusinessItemEntity businessUnit) {
        BusinessUnit = businessUnit;
    }

    public void setCostCenter(BusinessItemEntity costCenter) {
        CostCenter = costCenter;
    }

    public void setCredential(CredentialEntity credential) {
        Credential = credential;
    }

    public void setDepartment(BusinessItemEntity department) {
        Department = department;
    }

    public void setGuestToRoomNo(int guestToRoomNo) {
        GuestToRoomNo = guestToRoomNo;
    }

    /**
     * ID and UpID are separate fields after construction, so setting one does not change the
     * other.
     */
    public void setID(String ID) {
        this.ID = ID;
    }

    public void setMobile(String mobile) {
        Mobile = mobile;
    }

    public void setName(String name) {
        Name = name;
    }

    public void setNation(NationEntity nation) {
        Nation = nation;
    }

    public void setUpID(String upID) {
        UpID = upID;
    }

    public void setUpType(int upType) {
        UpType = upType;
    }

    /**
     * Copies only the id and name; UpType and GuestToRoomNo stay 0 and the other fields stay null.
     * The argument must not be null.
     */
    public CheckPersonParams(TrainOperatePsgEntity trainOperatePsgEntity) {
        ID = trainOperatePsgEntity.getUpID();
        UpID = trainOperatePsgEntity.getUpID();
        Name = trainOperatePsgEntity.getName();
    }

    /**
     * A train ticket gives its traveler id as ID and UpID, as the train passenger form does.
     */
    public CheckPersonParams(ZalraLioTicketEntity ticket) {
        ID = ticket.getTravelerID();
        UpID = ticket.getTravelerID();
        Name = ticket.getPsgName();
    }
}
