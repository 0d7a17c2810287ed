/*
 * Describes one diner on a meal order, built by copying the contact, name and organisation data of
 * a TravelerEntity. The parent constructor handles the traveler's extended order fields first.
 * Besides accessors, the class offers a display form of the mobile number that prefixes the
 * country code when one is present.
 */
package com.base.app.core.model.entity.meals;

import com.base.app.core.model.entity.other.BusinessItemEntity;
import com.base.app.core.model.entity.traveler.TravelerEntity;
import com.base.app.core.model.params.BaseExtendFieldOrderParams;
import com.custom.util.StrUtil;

public class MealsPassengerEntity extends BaseExtendFieldOrderParams {
    private String UpID;
    private String Name;
    private int UpType;
    private String ChName;
    private String FirstName;
    private String LastName;
    private String Email;
    private String MobileCountryCode;
    private String Mobile;
    private BusinessItemEntity Department;
    private BusinessItemEntity CostCenter;
    private BusinessItemEntity BusinessUnit;

    /**
     * This is the only constructor, so the class has no no-argument constructor. p must be
     * non-null, since its getters are called directly. The parent call comes first, as Java
     * requires, before the traveler's fields are copied one by one through the setters.
     */
    public MealsPassengerEntity(TravelerEntity p) {
        super(p);
        // The traveler's ID is stored as UpID.
        setUpID(p.getID());
        setName(p.getName());
        setChName(p.getChName());
        setFirstName(p.getFirstName());
        setLastName(p.getLastName());
        setUpType(p.getUpType());
        setEmail(p.getEmail());
        setMobileCountryCode(p.getMobileCountryCode());
        setMobile(p.getMobile());
        setDepartment(p.getDepartment());
        setCostCenter(p.getCostCenter());
        setBusinessUnit(p.getBusinessUnit());
    }

    /**
     * Joins country code and number with one space when StrUtil.isNotEmpty accepts the code; for
     * example, code +1 and mobile 5550100 give "+1 5550100". Otherwise the bare Mobile is
     * returned.
     */
    public String getDisplayMobile() {
        if (StrUtil.isNotEmpty(MobileCountryCode)) {
            return MobileCountryCode + " " + Mobile;
        }
        return Mobile;
    }

    public String getMobileCountryCode() {
        return MobileCountryCode;
    }

    public void setMobileCountryCode(String mobileCountryCode) {
        MobileCountryCode = mobileCountryCode;
    }

    public String getUpID() {
        return UpID;
    }

    public void setUpID(String upID) {
        UpID = upID;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public int getUpType() {
        return UpType;
    }

    public void setUpType(int upType) {
        UpType = upType;
    }

    public String getChName() {
        return ChName;
    }

    public void setChName(String chName) {
        ChName = chName;
    }

    public String getFirstName() {
        return FirstName;
    }

    public void setFirstName(String firstName) {
        FirstName = firstName;
    }

    public String getLastName() {
        return LastName;
    }

    public void setLastName(String lastName) {
        LastName = lastName;
    }

    public String getEmail() {
        return Email;
    }

    public void setEmail(String email) {
        Email = email;
    }

    public String getMobile() {
        return Mobile;
    }

    public void setMobile(String mobile) {
        Mobile = mobile;
    }

    public BusinessItemEntity getDepartment() {
        return Department;
    }

    public void setDepartment(BusinessItemEntity department) {
        Department = department;
    }

    public BusinessItemEntity getCostCenter() {
        return CostCenter;
    }

    public void setCostCenter(BusinessItemEntity costCenter) {
        CostCenter = costCenter;
    }

    public BusinessItemEntity getBusinessUnit() {
        return BusinessUnit;
    }

    public void setBusinessUnit(BusinessItemEntity businessUnit) {
        BusinessUnit = businessUnit;
    }
}
