/*
 * Builds a flight passenger record from a traveler. It copies identity, contact, organisation and
 * notification flags, then adds insurance, a passenger type and the travel cards chosen for order
 * submission. Both constructors pass the traveler to the superclass and then call init, which
 * copies the shared fields. They differ after that: the first sets an empty insurance list and
 * passenger type 1, while the second takes the given insurances, asks the traveler for its type
 * and filters the traveler's travel cards. Ticket number, change status, order-detail cards,
 * status list and field settings are not set by either constructor and are filled only through
 * setters.
 */
package com.base.app.core.model.entity.flight.domestic;

import com.base.app.core.model.entity.other.BusinessItemEntity;
import com.base.app.core.model.entity.rank.CheckPassengerEntity;
import com.base.app.core.model.entity.traveler.CredentialEntity;
import com.base.app.core.model.entity.traveler.EmployeeFieldSettingsEntity;
import com.base.app.core.model.entity.traveler.NationEntity;
import com.base.app.core.model.entity.traveler.TravelerEntity;
import com.base.app.core.model.entity.traveler.TravelerLimitEntity;
import com.base.app.core.model.entity.user.InsurancesEntity;
import com.base.app.core.model.params.BaseExtendFieldOrderParams;

import java.util.ArrayList;
import java.util.List;

import app.util.StringUtils;

/**
 * 航班 乘客
 */
public class FlightPassengerEntity extends BaseExtendFieldOrderParams {
    /**
     * Both IDs start as the traveler's ID in init and only differ after setID or setUpID is
     * called.
     */
    private String ID, UpID;//用户ID
    private String Name;
    private int NewGender;
    private String ChName;
    private String ENnameFirst;
    private String ENnameLast;
    private NationEntity Nation;
    private String BirthDay;
    /**
     * Always set to 1 by init, whatever the traveler's credential is; only setPassportType changes
     * it afterwards.
     */
    private int PassportType;
    private CredentialEntity Credential;
    private String MobileCountryCode;
    private String Mobile;
    private String Email;
    private String PersonType;
    private String EmployeeNo;
    private int UpType;
    private String TicketNo;
    /**
     * CanChange, CannotChangeDesc and ChangeableStatus are left at false, null and 0 by both
     * constructors until their setters run.
     */
    private boolean CanChange;
    private String CannotChangeDesc;
    private int ChangeableStatus;//乘机人是否可修改与删除
    /**
     * The single order-detail card and the order-detail card list are both read by
     * getPassengerTravelCards, which merges them; neither is filled by a constructor.
     */
    private OrderTravelCardInfoEntity OrderDetailPassengerTravelCard;
    private List<OrderTravelCardInfoEntity> OrderDetailPassengerTravelCards;
    private BusinessItemEntity CostCenter;
    private BusinessItemEntity Department;
    private BusinessItemEntity BusinessUnit;

    private boolean IsSendBookSms;//订单生成后发短信给乘机人
    private boolean IsSendBookEmail;//订单生成后发电子邮件给乘机人
    private boolean IsSendIssuedSms;//机票出票成功后发短信给乘机人
    private boolean IsSendIssuedEmail;//机票出票成功后发电子邮件给乘机人
    private boolean IsSendBookWechat;//订单生成后发送微信给乘机人
    private boolean IsSendIssuedWechat;//机票出票成功后微信给乘机人
    /**
     * Non-null after the first constructor; after the second it is whatever list the caller
     * passed, which may be null.
     */
    private List<InsurancesEntity> Insurances;
    /**
     * 1 from the first constructor; from the second, whatever the traveler reports for the
     * business type and limit condition.
     */
    private int PassengerType;
    private List<CheckPassengerEntity> statusList;


    /**
     * The primary submit card is the first entry of SubmitOrderTravelCards when the second
     * constructor finds any usable card. The first constructor leaves both the card and the list
     * null. The setters let the card and the list be changed independently of each other.
     */
    private OrderTravelCardInfoEntity SubmitOrderTravelCard;
    private List<OrderTravelCardInfoEntity> SubmitOrderTravelCards;

    private EmployeeFieldSettingsEntity EmployeeFieldSettings;

    /**
     * A fresh empty insurance list is assigned after init, so getInsurances is non-null for
     * objects built this way, and no submit cards are prepared.
     */
    public FlightPassengerEntity(TravelerEntity traveler) {
        super(traveler);
        init(traveler);
        this.Insurances = new ArrayList<>();
        this.PassengerType = 1;
    }

    /**
     * Copies the fields shared by both constructors straight from the traveler without checks, so
     * traveler must be non-null. Notification flags are copied as-is, so the passenger starts with
     * the traveler's own SMS, email and WeChat preferences.
     */
    private void init(TravelerEntity traveler) {
        this.ID = traveler.getID();
        this.UpID = traveler.getID();
        this.Name = traveler.getName();
        this.ChName = traveler.getChName();
        this.ENnameFirst = traveler.getFirstName();
        this.ENnameLast = traveler.getLastName();
        this.BirthDay = traveler.getBirthday();
        this.NewGender = traveler.getNewGender();
        this.Nation = traveler.getNation();
        // Fixed to 1 here rather than read from the traveler or its credential.
        this.PassportType = 1;
        this.Credential = traveler.getCredential();
        this.Email = traveler.getEmail();
        this.MobileCountryCode = traveler.getMobileCountryCode();
        this.Mobile = traveler.getMobile();
        this.EmployeeNo = traveler.getEmployeeNo();
        this.UpType = traveler.getUpType();
        this.PersonType = traveler.getPersonType();
        this.Department = traveler.getDepartment();
        this.CostCenter = traveler.getCostCenter();
        this.BusinessUnit = traveler.getBusinessUnit();

        this.IsSendBookSms = traveler.isSendBookSms();
        this.IsSendBookEmail = traveler.isSendBookEmail();
        this.IsSendIssuedSms = traveler.isSendIssuedSms();
        this.IsSendIssuedEmail = traveler.isSendIssuedEmail();
        this.IsSendBookWechat = traveler.isSendBookWechat();
        this.IsSendIssuedWechat = traveler.isSendIssuedWechat();
    }

    /**
     * The passenger type depends on businessType and limitCondition through the traveler. The
     * insurances list is stored by reference, so later changes to the caller's list show through
     * getInsurances.
     */
    public FlightPassengerEntity(int businessType, TravelerEntity traveler, List<InsurancesEntity> insurances, TravelerLimitEntity limitCondition) {
        super(traveler);
        init(traveler);
        this.Insurances = insurances;
        this.PassengerType = traveler.getPassengerType(businessType, limitCondition);
        // Created before the card checks so getSubmitOrderTravelCards returns a list, possibly
        // empty, for every object built by this constructor.
        SubmitOrderTravelCards = new ArrayList<>();
        // Cards are looked at only when the traveler has travel-card use switched on and has at
        // least one card; otherwise the list stays empty.
        if (traveler.isUseTravelCard() && traveler.getUserTravelCards() != null && traveler.getUserTravelCards().size() > 0) {
            for (FlightToTravelCardInfoEntity cardInfo : traveler.getUserTravelCards()) {
                // A card is kept only if it is usable, has a selected card and that card's number
                // is non-empty, and kept cards stay in the traveler's order. For example, with
                // three usable cards whose numbers are "A", "" and "C", two entries are added: A,
                // then C.
                if (cardInfo.isCanUseTravelCard() && cardInfo.getUseTravelCard() != null && StringUtils.isNotEmpty(cardInfo.getUseTravelCard().getCardNo())) {
                    SubmitOrderTravelCards.add(new OrderTravelCardInfoEntity(cardInfo));
                }
            }
        }
        // The first kept card becomes the primary submit card; with no kept cards
        // SubmitOrderTravelCard stays null.
        if (SubmitOrderTravelCards.size() > 0) {
            SubmitOrderTravelCard = SubmitOrderTravelCards.get(0);
        }
    }

    public String getBirthDay() {
        return BirthDay;
    }

    public BusinessItemEntity getBusinessUnit() {
        return BusinessUnit;
    }

    public String getCannotChangeDesc() {
        return CannotChangeDesc;
    }

    public String getChName() {
        return ChName;
    }

    public int getChangeableStatus() {
        return ChangeableStatus;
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

    /**
     * @return 返回 地区代码+手机号
     */
    public String getDisplayMobile() {
        // A non-empty country code is joined to the number with one space, so code "+1" and mobile
        // "5550100" give "+1 5550100". A null or empty code returns Mobile alone, which may itself
        // be null.
        if (StringUtils.isNotEmpty(this.MobileCountryCode)) {
            return this.MobileCountryCode + " " + this.Mobile;
        }
        return this.Mobile;
    }

    public String getENnameFirst() {
        return ENnameFirst;
    }

    public String getENnameLast() {
        return ENnameLast;
    }

    /**
     * @Description 证件有效期
     */
    public String getEffectiveDate() {
        // The credential's effective date is returned only when a credential exists and its type
        // is not 1. A missing credential or type 1 gives an empty string, never null from this
        // branch.
        if (Credential != null && Credential.getCredentialType() != 1) {
            return Credential.getEffectiveDate();
        }
        return "";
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

    public String getID() {
        return ID;
    }

    public List<InsurancesEntity> getInsurances() {
        return Insurances;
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

    public int getNewGender() {
        return NewGender;
    }

    public OrderTravelCardInfoEntity getOrderDetailPassengerTravelCard() {
        return OrderDetailPassengerTravelCard;
    }

    public List<OrderTravelCardInfoEntity> getOrderDetailPassengerTravelCards() {
        return OrderDetailPassengerTravelCards;
    }

    /**
     * Builds a new list on each call, so changing the result does not affect this passenger.
     * Entries from the order-detail card list come first in their order, and the single
     * order-detail card is appended last. Null entries and cards with an empty number are skipped.
     * Nothing checks for duplicates, so a card present both in the list and as the single card
     * appears twice.
     */
    public List<OrderTravelCardInfoEntity> getPassengerTravelCards() {
        List<OrderTravelCardInfoEntity> list = new ArrayList<>();
        if (getOrderDetailPassengerTravelCards() != null && getOrderDetailPassengerTravelCards().size() > 0) {
            for (OrderTravelCardInfoEntity orderCard : getOrderDetailPassengerTravelCards()) {
                if (orderCard != null && StringUtils.isNotEmpty(orderCard.getTravelCardNo())) {
                    list.add(orderCard);
                }
            }
        }

        if (OrderDetailPassengerTravelCard != null && StringUtils.isNotEmpty(OrderDetailPassengerTravelCard.getTravelCardNo())) {
            list.add(OrderDetailPassengerTravelCard);
        }

        return list;
    }

    public int getPassengerType() {
        return PassengerType;
    }

    public int getPassportType() {
        return PassportType;
    }

    public String getPersonType() {
        return PersonType;
    }

    public List<CheckPassengerEntity> getStatusList() {
        return statusList;
    }

    public OrderTravelCardInfoEntity getSubmitOrderTravelCard() {
        return SubmitOrderTravelCard;
    }

    public List<OrderTravelCardInfoEntity> getSubmitOrderTravelCards() {
        return SubmitOrderTravelCards;
    }

    public String getTicketNo() {
        return TicketNo;
    }

    public String getUpID() {
        return UpID;
    }

    public int getUpType() {
        return UpType;
    }

    public boolean isCanChange() {
        return CanChange;
    }

    public boolean isPolicyNos() {
        // Returns true at the first insurance whose policy number list is non-empty. A null or
        // empty insurance list, or insurances without policy numbers, gives false.
        if (Insurances != null && Insurances.size() > 0) {
            for (InsurancesEntity entity : Insurances) {
                if (entity.getPolicyNos() != null && entity.getPolicyNos().size() > 0) {
                    return true;
                }
            }
        }
        return false;
    }

    public boolean isSendBookEmail() {
        return IsSendBookEmail;
    }

    public boolean isSendBookSms() {
        return IsSendBookSms;
    }

    public boolean isSendBookWechat() {
        return IsSendBookWechat;
    }

    public boolean isSendIssuedEmail() {
        return IsSendIssuedEmail;
    }

    public boolean isSendIssuedSms() {
        return IsSendIssuedSms;
    }

    public boolean isSendIssuedWechat() {
        return IsSendIssuedWechat;
    }

    public void setBirthDay(String birthDay) {
        BirthDay = birthDay;
    }

    public void setBusinessUnit(BusinessItemEntity businessUnit) {
        BusinessUnit = businessUnit;
    }

    public void setCanChange(boolean canChange) {
        CanChange = canChange;
    }

    public void setCannotChangeDesc(String cannotChangeDesc) {
        CannotChangeDesc = cannotChangeDesc;
    }

    public void setChName(String chName) {
        ChName = chName;
    }

    public void setChangeableStatus(int changeableStatus) {
        ChangeableStatus = changeableStatus;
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

    public void setENnameFirst(String ENnameFirst) {
        this.ENnameFirst = ENnameFirst;
    }

    public void setENnameLast(String ENnameLast) {
        this.ENnameLast = ENnameLast;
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

    public void setID(String ID) {
        this.ID = ID;
    }

    public void setInsurances(List<InsurancesEntity> insurances) {
        Insurances = insurances;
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

    public void setNewGender(int newGender) {
        NewGender = newGender;
    }

    public void setOrderDetailPassengerTravelCard(OrderTravelCardInfoEntity orderDetailPassengerTravelCard) {
        OrderDetailPassengerTravelCard = orderDetailPassengerTravelCard;
    }

    public void setOrderDetailPassengerTravelCards(List<OrderTravelCardInfoEntity> orderDetailPassengerTravelCards) {
        OrderDetailPassengerTravelCards = orderDetailPassengerTravelCards;
    }

    public void setPassengerType(int passengerType) {
        PassengerType = passengerType;
    }

    public void setPassportType(int passportType) {
        PassportType = passportType;
    }

    public void setPersonType(String personType) {
        PersonType = personType;
    }

    public void setSendBookEmail(boolean sendBookEmail) {
        IsSendBookEmail = sendBookEmail;
    }

    public void setSendBookSms(boolean sendBookSms) {
        IsSendBookSms = sendBookSms;
    }

    public void setSendBookWechat(boolean sendBookWechat) {
        IsSendBookWechat = sendBookWechat;
    }

    public void setSendIssuedEmail(boolean sendIssuedEmail) {
        IsSendIssuedEmail = sendIssuedEmail;
    }

    public void setSendIssuedSms(boolean sendIssuedSms) {
        IsSendIssuedSms = sendIssuedSms;
    }

    public void setSendIssuedWechat(boolean sendIssuedWechat) {
        IsSendIssuedWechat = sendIssuedWechat;
    }

    public void setStatusList(List<CheckPassengerEntity> statusList) {
        this.statusList = statusList;
    }

    public void setSubmitOrderTravelCard(OrderTravelCardInfoEntity submitOrderTravelCard) {
        SubmitOrderTravelCard = submitOrderTravelCard;
    }

    public void setSubmitOrderTravelCards(List<OrderTravelCardInfoEntity> submitOrderTravelCards) {
        SubmitOrderTravelCards = submitOrderTravelCards;
    }

    public void setTicketNo(String ticketNo) {
        TicketNo = ticketNo;
    }

    public void setUpID(String upID) {
        UpID = upID;
    }

    public void setUpType(int upType) {
        UpType = upType;
    }

}
