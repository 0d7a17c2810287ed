/*
 * Builds a train-order passenger from a traveler profile and keeps it as a mutable bean. The
 * constructor passes the traveler to the BaseExtendFieldOrderParams constructor, then copies
 * identity, contact, organisation and notification fields. With a null traveler only the
 * superclass step runs, and every field here keeps its Java default. The constructor never fills
 * EmployeeFieldSettings or IdentityVerifyStatus; only their setters do.
 * ZalraLioRouteEntity.refreshTickets reads UpID and IdentityVerifyStatus from these objects to
 * update matching tickets.
 */
package com.base.app.core.model.entity.train.order;

import com.base.app.core.model.entity.other.BusinessItemEntity;
import com.base.app.core.model.entity.traveler.CredentialEntity;
import com.base.app.core.model.entity.traveler.EmployeeFieldSettingsEntity;
import com.base.app.core.model.entity.traveler.NationEntity;
import com.base.app.core.model.entity.traveler.TravelerEntity;
import com.base.app.core.model.params.BaseExtendFieldOrderParams;

import app.util.StringUtils;

public class TrainPassengerEntity extends BaseExtendFieldOrderParams {
    /**
     * Kept as the traveler's raw string; nothing here parses or checks its format.
     */
    private String Birthday;
    private BusinessItemEntity BusinessUnit;
    private BusinessItemEntity CostCenter;
    private CredentialEntity Credential;
    private BusinessItemEntity Department;
    private String Email;
    private EmployeeFieldSettingsEntity EmployeeFieldSettings;
    private String EmployeeNo;
    private String FirstName;
    /**
     * Starts at 0 because the constructor does not copy it, so refreshTickets copies 0 onto
     * matching tickets unless a caller sets it first.
     */
    private int IdentityVerifyStatus;
    private boolean IsSendIssuedEmail;
    private boolean IsSendIssuedSms;
    private boolean IsSendIssuedWechat;
    private String LastName;
    private String Mobile;
    private String MobileCountryCode;
    private String Name;
    private NationEntity Nation;
    private int NewGender;
    /**
     * Passenger key for the order; the constructor falls back to the traveler ID when the traveler
     * has none.
     */
    private String PsgID;
    /**
     * After construction this is always the traveler's own ID, even when PsgID came from the
     * traveler's PsgID; refreshTickets matches tickets on this value.
     */
    private String UpID;
    private int UpType;

    /**
     * super(traveler) runs before the null check, so a null traveler still reaches the superclass
     * constructor.
     */
    public TrainPassengerEntity(TravelerEntity traveler) {
        super(traveler);
        if (traveler != null) {
            String psgId = traveler.getPsgID();
            // Falls back to the traveler ID when the traveler's PsgID is empty according to
            // StringUtils.isNotEmpty. PsgID "" with ID "T1" gives "T1", while PsgID "P9" with ID
            // "T1" gives "P9".
            this.PsgID = !StringUtils.isNotEmpty(psgId) ? traveler.getID() : psgId;
            this.UpID = traveler.getID();
            this.Name = traveler.getName();
            this.FirstName = traveler.getFirstName();
            this.LastName = traveler.getLastName();
            // These object values are taken exactly as the traveler's getters return them; nothing
            // here copies or validates them.
            this.Credential = traveler.getCredential();
            this.Department = traveler.getDepartment();
            this.CostCenter = traveler.getCostCenter();
            this.BusinessUnit = traveler.getBusinessUnit();
            this.EmployeeNo = traveler.getEmployeeNo();
            this.MobileCountryCode = traveler.getMobileCountryCode();
            this.Mobile = traveler.getMobile();
            this.Email = traveler.getEmail();
            this.IsSendIssuedEmail = traveler.isSendIssuedEmail();
            this.IsSendIssuedSms = traveler.isSendIssuedSms();
            this.IsSendIssuedWechat = traveler.isSendIssuedWechat();
            // UpType and NewGender are copied as plain ints; nothing here checks their range.
            this.UpType = traveler.getUpType();
            this.NewGender  = traveler.getNewGender();
            this.Birthday  =  traveler.getBirthday();
            this.Nation = traveler.getNation();
        }
    }

    public String getBirthday() {
        return this.Birthday;
    }

    public BusinessItemEntity getBusinessUnit() {
        return this.BusinessUnit;
    }

    public BusinessItemEntity getCostCenter() {
        return this.CostCenter;
    }

    public CredentialEntity getCredential() {
        return this.Credential;
    }

    public BusinessItemEntity getDepartment() {
        return this.Department;
    }

    /**
     * When MobileCountryCode is non-empty, joins code and number with one space, so "+1" and
     * "5550100" give "+1 5550100"; otherwise returns Mobile alone, unchanged.
     */
    public String getDisplayMobile() {
        if (StringUtils.isNotEmpty(this.MobileCountryCode)) {
            return this.MobileCountryCode + " " + this.Mobile;
        }
        return this.Mobile;
    }

    public String getEmail() {
        return this.Email;
    }

    public EmployeeFieldSettingsEntity getEmployeeFieldSettings() {
        return this.EmployeeFieldSettings;
    }

    public String getEmployeeNo() {
        return this.EmployeeNo;
    }

    public String getFirstName() {
        return this.FirstName;
    }

    /**
     * Returns 0 unless setIdentityVerifyStatus was called, since the constructor leaves this field
     * alone.
     */
    public int getIdentityVerifyStatus() {
        return this.IdentityVerifyStatus;
    }

    public String getLastName() {
        return this.LastName;
    }

    public String getMobile() {
        return this.Mobile;
    }

    public String getMobileCountryCode() {
        return this.MobileCountryCode;
    }

    public String getName() {
        return this.Name;
    }

    public NationEntity getNation() {
        return this.Nation;
    }

    public int getNewGender() {
        return this.NewGender;
    }

    public String getPsgID() {
        return this.PsgID;
    }

    public String getUpID() {
        return this.UpID;
    }

    public int getUpType() {
        return this.UpType;
    }

    public boolean isSendIssuedEmail() {
        return this.IsSendIssuedEmail;
    }

    public boolean isSendIssuedSms() {
        return this.IsSendIssuedSms;
    }

    public boolean isSendIssuedWechat() {
        return this.IsSendIssuedWechat;
    }

    public void setBirthday(String birthday) {
        this.Birthday = birthday;
    }

    public void setBusinessUnit(BusinessItemEntity businessUnit) {
        this.BusinessUnit = businessUnit;
    }

    public void setCostCenter(BusinessItemEntity costCenter) {
        this.CostCenter = costCenter;
    }

    public void setCredential(CredentialEntity credential) {
        this.Credential = credential;
    }

    public void setDepartment(BusinessItemEntity department) {
        this.Department = department;
    }

    public void setEmail(String email) {
        this.Email = email;
    }

    public void setEmployeeFieldSettings(EmployeeFieldSettingsEntity employeeFieldSettings) {
        this.EmployeeFieldSettings = employeeFieldSettings;
    }

    public void setEmployeeNo(String employeeNo) {
        this.EmployeeNo = employeeNo;
    }

    public void setFirstName(String firstName) {
        this.FirstName = firstName;
    }

    /**
     * refreshTickets copies this value onto each ticket whose TravelerID matches this passenger's
     * UpID.
     */
    public void setIdentityVerifyStatus(int identityVerifyStatus) {
        this.IdentityVerifyStatus = identityVerifyStatus;
    }

    public void setLastName(String lastName) {
        this.LastName = lastName;
    }

    public void setMobile(String mobile) {
        this.Mobile = mobile;
    }

    public void setMobileCountryCode(String mobileCountryCode) {
        this.MobileCountryCode = mobileCountryCode;
    }

    public void setName(String name) {
        this.Name = name;
    }

    public void setNation(NationEntity nation) {
        this.Nation = nation;
    }

    public void setNewGender(int newGender) {
        this.NewGender = newGender;
    }

    /**
     * Replaces PsgID directly; the constructor's empty-ID fallback is not applied again.
     */
    public void setPsgID(String psgID) {
        this.PsgID = psgID;
    }

    public void setSendIssuedEmail(boolean sendIssuedEmail) {
        this.IsSendIssuedEmail = sendIssuedEmail;
    }

    public void setSendIssuedSms(boolean sendIssuedSms) {
        this.IsSendIssuedSms = sendIssuedSms;
    }

    public void setSendIssuedWechat(boolean sendIssuedWechat) {
        this.IsSendIssuedWechat = sendIssuedWechat;
    }

    /**
     * Changing UpID changes which tickets refreshTickets will match to this passenger.
     */
    public void setUpID(String upID) {
        this.UpID = upID;
    }

    public void setUpType(int upType) {
        this.UpType = upType;
    }
}
