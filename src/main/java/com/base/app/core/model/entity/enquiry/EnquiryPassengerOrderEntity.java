/*
 * Builds the passenger record sent with an enquiry (quote request) order from a TravelerEntity.
 * The constructor passes the traveler to the base class and copies identity, credential,
 * organisation, contact and notification fields. It adds one insurance entry per selected product
 * for every route, and keeps at most one travel card. Nothing else in the class derives data. The
 * getters and setters read and replace the copied values, and getEffectiveDate and
 * getDisplayMobile give derived views for display.
 */
package com.base.app.core.model.entity.enquiry;

import com.base.app.core.model.entity.flight.domestic.FlightToTravelCardInfoEntity;
import com.base.app.core.model.entity.flight.domestic.InsuranceProductEntity;
import com.base.app.core.model.entity.flight.domestic.OrderTravelCardInfoEntity;
import com.base.app.core.model.entity.other.BusinessItemEntity;
import com.base.app.core.model.entity.traveler.CredentialEntity;
import com.base.app.core.model.entity.traveler.EmployeeFieldSettingsEntity;
import com.base.app.core.model.entity.traveler.NationEntity;
import com.base.app.core.model.entity.traveler.TravelerEntity;
import com.base.app.core.model.entity.user.InsurancesEntity;
import com.base.app.core.model.params.BaseExtendFieldOrderParams;

import java.util.ArrayList;
import java.util.List;

import app.util.StringUtils;

/**
 * Title: EnquiryPassengerOrderEntity
 * Description:报价申请提交乘机人
 */
public class EnquiryPassengerOrderEntity extends BaseExtendFieldOrderParams {

    /**
     * The constructor never sets this, so it stays null until setEmployeeFieldSettings is called.
     */
    private EmployeeFieldSettingsEntity EmployeeFieldSettings;
    private String ID;
    private String Name;
    private String UserName;
    private String ChName;
    private String FirstName;
    private String LastName;
    private String Birthday;
    private int NewGender;
    private int UpType;
    private String PersonType;
    private CredentialEntity Credential; //证件
    private BusinessItemEntity Department; //部门信息
    private BusinessItemEntity CostCenter; //成本中心
    private BusinessItemEntity BusinessUnit; //公司
    private String Email;
    private String MobileCountryCode;
    private String Mobile;
    private boolean SendBookingSMS;
    private boolean SendBookingEmail;
    private boolean SendIssueSMS;
    private boolean SendIssueEmail;
    private int PassengerType;
    /**
     * Filled by the constructor with one entry for each selected product on each route, in route
     * order.
     */
    private List<InsurancesEntity> Insurances;
    private NationEntity Nation;
    private String EmployeeNo;

    /**
     * Stays null unless the traveler opted to use a travel card and one of its cards has a
     * non-empty card number.
     */
    private OrderTravelCardInfoEntity SubmitOrderTravelCard; //机票卡

    /**
     * The traveler is dereferenced at once, so it must not be null. insuranceList may be null or
     * empty. A routeCount of zero or less produces an empty insurance list, not a null one.
     */
    public EnquiryPassengerOrderEntity(TravelerEntity traveler, List<InsuranceProductEntity> insuranceList, int routeCount) {
        super(traveler);
        this.ID = traveler.getID();
        this.Name = traveler.getName();
        // UserName is seeded from the traveler's name, the same value as Name; the two can only
        // differ after a setter changes one of them.
        this.UserName = traveler.getName();
        this.ChName = traveler.getChName();
        this.FirstName = traveler.getFirstName();
        this.LastName = traveler.getLastName();
        this.Birthday = traveler.getBirthday();
        this.NewGender = traveler.getNewGender();
        this.UpType = traveler.getUpType();
        this.PersonType = traveler.getPersonType();
        this.Credential = traveler.getCredential();
        this.Department = traveler.getDepartment();
        this.CostCenter = traveler.getCostCenter();
        this.BusinessUnit = traveler.getBusinessUnit();
        this.Email = traveler.getEmail();
        this.MobileCountryCode = traveler.getMobileCountryCode();
        this.Mobile = traveler.getMobile();
        // The traveler's flags have different names (BookSms, IssuedSms and so on); each maps
        // one-to-one onto the booking and issue SMS and email flags.
        this.SendBookingSMS = traveler.isSendBookSms();
        this.SendBookingEmail = traveler.isSendBookEmail();
        this.SendIssueSMS = traveler.isSendIssuedSms();
        this.SendIssueEmail = traveler.isSendIssuedEmail();
        // PassengerType is taken from the traveler's type field.
        this.PassengerType = traveler.getTravelerType();
        //保险
        this.Insurances = new ArrayList<>();
        // Route numbers run from 1 through routeCount inclusive. For example, two selected
        // products and routeCount 3 give six entries: both products tagged 1, then both tagged 2,
        // then both tagged 3.
        for (int i = 1; i <= routeCount; i++) {
            // This check is repeated for every route. A null or empty list just leaves Insurances
            // empty.
            if (insuranceList != null && insuranceList.size() > 0) {
                for (InsuranceProductEntity entity : insuranceList) {
                    // Unselected products are skipped on every route.
                    if (entity.isSelect()) {
                        Insurances.add(new InsurancesEntity(entity, i));
                    }
                }
            }
        }
        this.Nation = traveler.getNation();
        this.EmployeeNo = traveler.getEmployeeNo();

        //机票卡
        if (traveler.isUseTravelCard()) {
            // A flag without any card list leaves SubmitOrderTravelCard null.
            if (traveler.getUserTravelCards() != null && traveler.getUserTravelCards().size() > 0) {
                for (FlightToTravelCardInfoEntity entity : traveler.getUserTravelCards()) {
                    // A card must both be usable and carry a non-empty card number.
                    if (entity.isCanUseTravelCard()) {
                        if (entity.getUseTravelCard() != null && StringUtils.isNotEmpty(entity.getUseTravelCard().getCardNo())) {
                            this.SubmitOrderTravelCard = new OrderTravelCardInfoEntity(entity);
                            // The break keeps the first card that qualifies, so any later
                            // qualifying cards are ignored.
                            break;
                        }
                    }
                }
            }
        }
    }




    /**
     * Returns "" when there is no credential or when the credential type is 1. Otherwise it
     * returns the credential's own effective date, which may itself be null or empty.
     */
    public String getEffectiveDate() {
        return (Credential != null && Credential.getCredentialType() != 1) ? Credential.getEffectiveDate() : "";
    }

    public String getChName() {
        return ChName;
    }

    public String getFirstName() {
        return FirstName;
    }

    public String getLastName() {
        return LastName;
    }

    public String getName() {
        return Name;
    }

    public String getUserName() {
        return UserName;
    }

    public boolean isSendBookingEmail() {
        return SendBookingEmail;
    }

    public boolean isSendBookingSMS() {
        return SendBookingSMS;
    }

    public boolean isSendIssueEmail() {
        return SendIssueEmail;
    }

    public boolean isSendIssueSMS() {
        return SendIssueSMS;
    }

    public String getEmail() {
        return Email;
    }

    public int getNewGender() {
        return NewGender;
    }

    public int getPassengerType() {
        return PassengerType;
    }

    public String getPersonType() {
        return PersonType;
    }

    public String getMobile() {
        return Mobile;
    }

    public String getBirthday() {
        return Birthday;
    }

    public String getMobileCountryCode() {
        return MobileCountryCode;
    }

    public int getUpType() {
        return UpType;
    }

    public String getID() {
        return ID;
    }

    public CredentialEntity getCredential() {
        return Credential;
    }

    public BusinessItemEntity getDepartment() {
        return Department;
    }

    public BusinessItemEntity getCostCenter() {
        return CostCenter;
    }

    public BusinessItemEntity getBusinessUnit() {
        return BusinessUnit;
    }

    /**
     * Returns the stored list itself, so adding or removing entries changes this passenger. It is
     * null only if setInsurances was given null.
     */
    public List<InsurancesEntity> getInsurances() {
        return Insurances;
    }

    public NationEntity getNation() {
        return Nation;
    }

    public String getEmployeeNo() {
        return EmployeeNo;
    }

    public OrderTravelCardInfoEntity getSubmitOrderTravelCard() {
        return SubmitOrderTravelCard;
    }

    public EmployeeFieldSettingsEntity getEmployeeFieldSettings() {
        return EmployeeFieldSettings;
    }

    /**
     * Prefixes the country code and a space only when the code is non-empty. For example, code
     * "44" and mobile "7000" give "44 7000", while an empty code gives just "7000". Mobile may be
     * null.
     */
    public String getDisplayMobile() {
        return StringUtils.isNotEmpty(MobileCountryCode) ? MobileCountryCode + " " + Mobile : Mobile;
    }

    public void setID(String ID) {
        this.ID = ID;
    }

    public void setChName(String chName) {
        ChName = chName;
    }

    public void setBirthday(String birthday) {
        Birthday = birthday;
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

    public void setFirstName(String firstName) {
        FirstName = firstName;
    }

    public void setLastName(String lastName) {
        LastName = lastName;
    }

    public void setName(String name) {
        Name = name;
    }

    public void setUserName(String userName) {
        UserName = userName;
    }

    public void setMobile(String mobile) {
        Mobile = mobile;
    }

    public void setMobileCountryCode(String mobileCountryCode) {
        MobileCountryCode = mobileCountryCode;
    }

    public void setNewGender(int newGender) {
        NewGender = newGender;
    }

    public void setPassengerType(int passengerType) {
        PassengerType = passengerType;
    }

    public void setPersonType(String personType) {
        PersonType = personType;
    }

    public void setUpType(int upType) {
        UpType = upType;
    }

    public void setSendBookingEmail(boolean sendBookingEmail) {
        SendBookingEmail = sendBookingEmail;
    }

    public void setSendBookingSMS(boolean sendBookingSMS) {
        SendBookingSMS = sendBookingSMS;
    }

    public void setSendIssueEmail(boolean sendIssueEmail) {
        SendIssueEmail = sendIssueEmail;
    }

    public void setSendIssueSMS(boolean sendIssueSMS) {
        SendIssueSMS = sendIssueSMS;
    }

    public void setInsurances(List<InsurancesEntity> insurances) {
        Insurances = insurances;
    }

    public void setNation(NationEntity nation) {
        Nation = nation;
    }

    public void setEmployeeNo(String employeeNo) {
        EmployeeNo = employeeNo;
    }

    public void setEmployeeFieldSettings(EmployeeFieldSettingsEntity employeeFieldSettings) {
        EmployeeFieldSettings = employeeFieldSettings;
    }

    public void setSubmitOrderTravelCard(OrderTravelCardInfoEntity submitOrderTravelCard) {
        SubmitOrderTravelCard = submitOrderTravelCard;
    }
}
