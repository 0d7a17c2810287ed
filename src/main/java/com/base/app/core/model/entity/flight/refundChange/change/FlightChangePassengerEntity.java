/*
 * Holds one passenger as sent for a flight change: identity, contact details, credential,
 * organisation units, two requirement flags, and the five extend fields inherited from
 * BaseExtendFieldOrderParams. Its one piece of logic, buildTraveler, copies these values into a
 * new TravelerEntity so that code working on travelers can handle the passenger. Everything else
 * is plain getters and setters with no checks or defaults, so any field may be null, zero or false
 * until it is set.
 */
package com.base.app.core.model.entity.flight.refundChange.change;

import com.base.app.core.model.entity.other.BusinessItemEntity;
import com.base.app.core.model.entity.traveler.CredentialEntity;
import com.base.app.core.model.entity.traveler.EmployeeFieldSettingsEntity;
import com.base.app.core.model.entity.traveler.NationEntity;
import com.base.app.core.model.entity.traveler.TravelerEntity;
import com.base.app.core.model.params.BaseExtendFieldOrderParams;

import java.util.ArrayList;
import java.util.List;

import app.util.StringUtils;

public class FlightChangePassengerEntity extends BaseExtendFieldOrderParams {
    private String BirthDay;

    private BusinessItemEntity BusinessUnit;

    private BusinessItemEntity CostCenter;

    /**
     * buildTraveler changes flags on this object in place before handing it to the traveler, so
     * the effect shows through getCredential afterwards.
     */
    private CredentialEntity Credential;

    private BusinessItemEntity Department;

    private String Email;

    private EmployeeFieldSettingsEntity EmployeeFieldSettings;

    private String EmployeeNo;

    /**
     * A boolean here; buildTraveler turns true into 1 and false into 2 for the traveler.
     */
    private boolean Gender;

    private boolean IsRequiredAuthorizationCode;

    private boolean IsRequiredUploadAttachFile;

    private String Mobile;

    private String MobileCountryCode;

    private String Name;

    private NationEntity Nation;

    /**
     * buildTraveler does not copy this; the traveler's ID comes from UpID instead.
     */
    private String PassengerId;

    private int PassengerType;

    /**
     * Becomes the built traveler's ID, and UpType becomes its UpType.
     */
    private String UpID;

    private int UpType;

    /**
     * Creates a new TravelerEntity on every call and fills it field by field from this passenger.
     * The only side effect is on Credential, which is marked default and has its expire-date
     * setting recomputed. Repeated calls set the same values again, so the result does not depend
     * on how often the method is called.
     */
    public TravelerEntity buildTraveler() {
        TravelerEntity travelerEntity = new TravelerEntity();
        // 组合一个Traveler信息
        travelerEntity.setID(UpID);
        travelerEntity.setUpType(UpType);
        travelerEntity.setName(Name);
        // The same Name string fills both setName and setChName.
        travelerEntity.setChName(Name);
        travelerEntity.setNation(Nation);
        // True gives 1. False, which is also the value when setGender was never called, gives 2.
        travelerEntity.setNewGender(Gender ? 1 : 2);
        travelerEntity.setBirthday(BirthDay);
        // Fixed at 0 for every built traveler, whatever the passenger data is.
        travelerEntity.setDefaultNameType(0);
        // The list is created even when Credential is null, so the traveler is given a non-null
        // list that is empty in that case.
        List<CredentialEntity> credentialList = new ArrayList<>();
        if (Credential != null) {
            // This mutates the passenger's own credential, not a copy.
            Credential.setDefault(true);
            String ExpiredDate = Credential.getEffectiveDate();
            // 2 when StringUtils.isNotEmpty accepts the credential's effective date string,
            // otherwise 0.
            Credential.setExpireDateSetting(StringUtils.isNotEmpty(ExpiredDate) ? 2 : 0);
            credentialList.add(Credential);
        }
        travelerEntity.setCredentials(credentialList);
        // The same credential is also set on its own. With no credential, this passes null while
        // the list above stays empty.
        travelerEntity.setCredential(Credential);
        travelerEntity.setEmail(Email);
        travelerEntity.setMobileCountryCode(MobileCountryCode);
        travelerEntity.setMobile(Mobile);
        travelerEntity.setEmployeeNo(EmployeeNo);
        travelerEntity.setDepartment(Department);
        travelerEntity.setCostCenter(CostCenter);
        travelerEntity.setBusinessUnit(BusinessUnit);
        // The five extend fields come from the getters inherited from BaseExtendFieldOrderParams.
        travelerEntity.setExtendField1(getExtendField1());
        travelerEntity.setExtendField2(getExtendField2());
        travelerEntity.setExtendField3(getExtendField3());
        travelerEntity.setExtendField4(getExtendField4());
        travelerEntity.setExtendField5(getExtendField5());
        // Booking SMS and email are both turned off for every built traveler, even when Mobile and
        // Email are filled.
        travelerEntity.setSendBookSms(false);
        travelerEntity.setSendBookEmail(false);
        travelerEntity.setRequiredAuthorizationCode(IsRequiredAuthorizationCode);
        travelerEntity.setRequiredUploadAttachFile(IsRequiredUploadAttachFile);
        travelerEntity.setEmployeeFieldSettings(EmployeeFieldSettings);
        travelerEntity.setPassengerType(PassengerType);
        return travelerEntity;
    }

    public String getBirthDay() {
        return BirthDay;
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

    public String getEmail() {
        return Email;
    }

    public EmployeeFieldSettingsEntity getEmployeeFieldSettings() {
        return EmployeeFieldSettings;
    }

    public String getEmployeeNo() {
        return EmployeeNo;
    }

    public String getMobile() {
        return Mobile;
    }

    public String getMobileCountryCode() {
        return MobileCountryCode;
    }

    public String getName() {
        return Name;
    }

    public NationEntity getNation() {
        return Nation;
    }

    public String getPassengerId() {
        return PassengerId;
    }

    public int getPassengerType() {
        return PassengerType;
    }

    public String getUpID() {
        return UpID;
    }

    public int getUpType() {
        return UpType;
    }

    public boolean isGender() {
        return Gender;
    }

    public boolean isRequiredAuthorizationCode() {
        return IsRequiredAuthorizationCode;
    }

    public boolean isRequiredUploadAttachFile() {
        return IsRequiredUploadAttachFile;
    }

    public void setBirthDay(String birthDay) {
        BirthDay = birthDay;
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

    public void setEmail(String email) {
        Email = email;
    }

    public void setEmployeeFieldSettings(EmployeeFieldSettingsEntity employeeFieldSettings) {
        EmployeeFieldSettings = employeeFieldSettings;
    }

    public void setEmployeeNo(String employeeNo) {
        EmployeeNo = employeeNo;
    }

    public void setGender(boolean gender) {
        Gender = gender;
    }

    public void setMobile(String mobile) {
        Mobile = mobile;
    }

    public void setMobileCountryCode(String mobileCountryCode) {
        MobileCountryCode = mobileCountryCode;
    }

    public void setName(String name) {
        Name = name;
    }

    public void setNation(NationEntity nation) {
        Nation = nation;
    }

    public void setPassengerId(String passengerId) {
        PassengerId = passengerId;
    }

    public void setPassengerType(int passengerType) {
        PassengerType = passengerType;
    }

    public void setRequiredAuthorizationCode(boolean requiredAuthorizationCode) {
        IsRequiredAuthorizationCode = requiredAuthorizationCode;
    }

    public void setRequiredUploadAttachFile(boolean requiredUploadAttachFile) {
        IsRequiredUploadAttachFile = requiredUploadAttachFile;
    }

    public void setUpID(String upID) {
        UpID = upID;
    }

    public void setUpType(int upType) {
        UpType = upType;
    }
}
