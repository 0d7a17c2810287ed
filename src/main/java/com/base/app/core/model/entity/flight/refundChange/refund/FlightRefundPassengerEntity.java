/*
 * Holds one passenger's data for a flight refund request: identity and credential details, contact
 * info, organisational fields, travel cards, the original ticket number, and per-passenger flags
 * for refund notices and required extras. Most members are plain accessors, and three methods
 * derive or merge values. getDisplayMobile joins the country code and the number for display.
 * getPassengerTravelCards merges the single card and the card list into one new list, and
 * setNotice pulls the two notice flags from a ConfigureNoticeInfo. copy produces a second instance
 * that shares the same object references.
 */
package com.base.app.core.model.entity.flight.refundChange.refund;

import com.base.app.core.model.entity.flight.domestic.OrderTravelCardInfoEntity;
import com.base.app.core.model.entity.traveler.EmployeeFieldSettingsEntity;
import com.base.app.core.model.entity.user.ConfigureNoticeInfo;
import com.base.app.core.model.params.BaseExtendFieldOrderParams;

import java.util.ArrayList;
import java.util.List;

import app.util.StringUtils;

public class FlightRefundPassengerEntity extends BaseExtendFieldOrderParams {

    private String PassengerId;
    private String Name;
    private int PassengerType;
    private int CredentialType;
    private String CredentialName;
    private String Birthday;
    private String CredentialNo;
    private String Email;
    private String MobileCountryCode;
    private String Mobile;
    /**
     * A passenger may carry one card here, a list in OrderDetailPassengerTravelCards, or both;
     * getPassengerTravelCards merges them into one list.
     */
    private OrderTravelCardInfoEntity OrderDetailPassengerTravelCard;
    private List<OrderTravelCardInfoEntity> OrderDetailPassengerTravelCards;
    private String Department;
    private String Costcenter;
    private String BusinessUnit;
    private String OriginTicketNo;
    /**
     * Set on its own by setSendRefundSms or together with IsSendRefundEmail by setNotice;
     * whichever call runs last decides the value.
     */
    private boolean IsSendRefundSms;
    private boolean IsSendRefundEmail;
    /**
     * Both required flags are only stored and returned here; apart from their accessors, copy is
     * the only method that touches them.
     */
    private boolean IsRequiredAuthorizationCode;
    private boolean IsRequiredUploadAttachFile;
    private EmployeeFieldSettingsEntity EmployeeFieldSettings;

    public String getBirthday() {
        return Birthday;
    }

    public String getBusinessUnit() {
        return BusinessUnit;
    }

    public String getCostcenter() {
        return Costcenter;
    }

    public String getCredentialName() {
        return CredentialName;
    }

    public String getCredentialNo() {
        return CredentialNo;
    }

    public int getCredentialType() {
        return CredentialType;
    }

    public String getDepartment() {
        return Department;
    }

    /**
     * Prefixes the country code and a space when the code is non-empty, so code 44 and mobile 7700
     * give "44 7700"; with a null or empty code only Mobile is returned.
     */
    public String getDisplayMobile() {
        if (StringUtils.isNotEmpty(MobileCountryCode)) {
            return MobileCountryCode + " " + Mobile;
        } else {
            return Mobile;
        }
    }

    public String getEmail() {
        return Email;
    }

    public EmployeeFieldSettingsEntity getEmployeeFieldSettings() {
        return EmployeeFieldSettings;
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

    public OrderTravelCardInfoEntity getOrderDetailPassengerTravelCard() {
        return OrderDetailPassengerTravelCard;
    }

    public List<OrderTravelCardInfoEntity> getOrderDetailPassengerTravelCards() {
        return OrderDetailPassengerTravelCards;
    }

    public String getOriginTicketNo() {
        return OriginTicketNo;
    }

    public String getPassengerId() {
        return PassengerId;
    }

    /**
     * Builds a fresh list on each call, so adding to it never changes this entity. List cards come
     * first and the single card is appended last. A null source is skipped and nothing is
     * deduplicated, so two list cards plus a single card give three entries, even if the single
     * card is also in the list.
     */
    public List<OrderTravelCardInfoEntity> getPassengerTravelCards() {
        List<OrderTravelCardInfoEntity> data = new ArrayList<>();
        if (OrderDetailPassengerTravelCards != null) {
            data.addAll(OrderDetailPassengerTravelCards);
        }
        if (OrderDetailPassengerTravelCard != null) {
            data.add(OrderDetailPassengerTravelCard);
        }
        return data;
    }

    public int getPassengerType() {
        return PassengerType;
    }

    public boolean isRequiredAuthorizationCode() {
        return IsRequiredAuthorizationCode;
    }

    public boolean isRequiredUploadAttachFile() {
        return IsRequiredUploadAttachFile;
    }

    public boolean isSendRefundEmail() {
        return IsSendRefundEmail;
    }

    public boolean isSendRefundSms() {
        return IsSendRefundSms;
    }

    public void setBirthday(String birthday) {
        Birthday = birthday;
    }

    public void setBusinessUnit(String businessUnit) {
        BusinessUnit = businessUnit;
    }

    public void setCostcenter(String costcenter) {
        Costcenter = costcenter;
    }

    public void setCredentialName(String credentialName) {
        CredentialName = credentialName;
    }

    public void setCredentialNo(String credentialNo) {
        CredentialNo = credentialNo;
    }

    public void setCredentialType(int credentialType) {
        CredentialType = credentialType;
    }

    public void setDepartment(String department) {
        Department = department;
    }

    public void setEmail(String email) {
        Email = email;
    }

    public void setEmployeeFieldSettings(EmployeeFieldSettingsEntity employeeFieldSettings) {
        EmployeeFieldSettings = employeeFieldSettings;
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

    /**
     * A null notice leaves both flags as they were. Otherwise both are overwritten, replacing the
     * values from any earlier setSendRefundSms or setSendRefundEmail call.
     */
    public void setNotice(ConfigureNoticeInfo notice) {
        if (notice != null) {
            IsSendRefundSms = notice.isSendRefundSms();
            IsSendRefundEmail = notice.isSendRefundEmail();
        }
    }

    public void setOrderDetailPassengerTravelCard(OrderTravelCardInfoEntity orderDetailPassengerTravelCard) {
        OrderDetailPassengerTravelCard = orderDetailPassengerTravelCard;
    }

    public void setOrderDetailPassengerTravelCards(List<OrderTravelCardInfoEntity> orderDetailPassengerTravelCards) {
        OrderDetailPassengerTravelCards = orderDetailPassengerTravelCards;
    }

    public void setOriginTicketNo(String originTicketNo) {
        OriginTicketNo = originTicketNo;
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

    public void setSendRefundEmail(boolean sendRefundEmail) {
        IsSendRefundEmail = sendRefundEmail;
    }

    public void setSendRefundSms(boolean sendRefundSms) {
        IsSendRefundSms = sendRefundSms;
    }

    /**
     * Copies each field declared in this class by assignment, so the travel card list, the single
     * card and EmployeeFieldSettings are shared objects: changing the list through one instance
     * shows in the other. Fields inherited from BaseExtendFieldOrderParams are not assigned and
     * keep the new instance's defaults.
     */
    public FlightRefundPassengerEntity copy() {
        FlightRefundPassengerEntity data = new FlightRefundPassengerEntity();
        data.PassengerId = PassengerId;
        data.Name = Name;
        data.CredentialType = CredentialType;
        data.CredentialName = CredentialName;
        data.CredentialNo = CredentialNo;
        data.Email = Email;
        data.MobileCountryCode = MobileCountryCode;
        data.Mobile = Mobile;
        data.Birthday = Birthday;
        data.PassengerType = PassengerType;
        data.OrderDetailPassengerTravelCards = OrderDetailPassengerTravelCards;
        data.OrderDetailPassengerTravelCard = OrderDetailPassengerTravelCard;
        data.Department = Department;
        data.Costcenter = Costcenter;
        data.BusinessUnit = BusinessUnit;
        data.OriginTicketNo = OriginTicketNo;
        data.IsSendRefundSms = IsSendRefundSms;
        data.IsSendRefundEmail = IsSendRefundEmail;
        data.IsRequiredAuthorizationCode = IsRequiredAuthorizationCode;
        data.IsRequiredUploadAttachFile = IsRequiredUploadAttachFile;
        data.EmployeeFieldSettings = EmployeeFieldSettings;
        return data;
    }
}
