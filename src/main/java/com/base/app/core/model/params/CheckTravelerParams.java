/*
 * Holds one traveler's identity, contact, credential, nation and organization items as a mutable
 * parameter object. It is filled either from a full TravelerEntity or, more sparsely, from a
 * refund/change passenger. Each constructor reads its source once through getters, and the setters
 * let any field be adjusted afterwards.
 */
package com.base.app.core.model.params;

import com.base.app.core.model.entity.flight.refundChange.RefundChangePsgEntity;
import com.base.app.core.model.entity.other.BusinessItemEntity;
import com.base.app.core.model.entity.traveler.CredentialEntity;
import com.base.app.core.model.entity.traveler.NationEntity;
import com.base.app.core.model.entity.traveler.TravelerEntity;

public class CheckTravelerParams {
    private BusinessItemEntity BusinessUnit;
    private CredentialEntity Credential;
    private BusinessItemEntity Department;
    private String Mobile;
    private String MobileCountryCode;
    private String Name;
    private NationEntity Nation;
    /**
     * Holds the traveler's getID() in the TravelerEntity constructor but the passenger's
     * getPassengerId() in the refund/change constructor, so its meaning depends on which
     * constructor built the object.
     */
    private String UpID;
    /**
     * Primitive, so it reads 0 whenever the source is null or is a refund/change passenger, since
     * neither case supplies it.
     */
    private int UpType;
    private BusinessItemEntity CostCenter;

    /**
     * A null entity leaves every reference field null and UpType at 0 instead of throwing, which
     * gives an empty holder.
     */
    public CheckTravelerParams(TravelerEntity entity) {
        if (entity != null) {
            this.UpID = entity.getID();
            this.Name = entity.getName();
            this.MobileCountryCode = entity.getMobileCountryCode();
            this.Mobile = entity.getMobile();
            this.Credential = entity.getCredential();
            this.Nation = entity.getNation();
            this.UpType = entity.getUpType();
            this.Department = entity.getDepartment();
            this.BusinessUnit = entity.getBusinessUnit();
            this.CostCenter = entity.getCostCenter();
        }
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

    public String getUpID() {
        return this.UpID;
    }

    public int getUpType() {
        return this.UpType;
    }

    public void setBusinessUnit(BusinessItemEntity businessItemEntity) {
        this.BusinessUnit = businessItemEntity;
    }

    public void setCostCenter(BusinessItemEntity businessItemEntity) {
        this.CostCenter = businessItemEntity;
    }

    public void setCredential(CredentialEntity credentialEntity) {
        this.Credential = credentialEntity;
    }

    public void setDepartment(BusinessItemEntity businessItemEntity) {
        this.Department = businessItemEntity;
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

    public void setNation(NationEntity nationEntity) {
        this.Nation = nationEntity;
    }

    public void setUpID(String upID) {
        this.UpID = upID;
    }

    public void setUpType(int upType) {
        this.UpType = upType;
    }

    /**
     * Fills only UpID, from getPassengerId(), and Name. Credential, mobile fields, nation and the
     * three business items stay null, and a null entity leaves everything empty.
     */
    public CheckTravelerParams(RefundChangePsgEntity entity) {
        if (entity != null) {
            this.UpID = entity.getPassengerId();
            this.Name = entity.getName();
        }
    }
}
