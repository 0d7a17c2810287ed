/*
 * Order-side snapshot of one hotel guest. The constructor copies identity, contact, organisation,
 * notification and document fields from a TravelerEntity, and setters can adjust them afterwards.
 * The room number becomes a string for sorting with compareByGuestToRoomNo. GuestType records
 * whether the guest is the main guest of its room, and the traveler is also handed to the
 * BaseExtendFieldOrderParams base.
 */
package com.base.app.core.model.entity.hotel.other;

import com.base.app.core.model.entity.other.BusinessItemEntity;
import com.base.app.core.model.entity.traveler.CredentialEntity;
import com.base.app.core.model.entity.traveler.EmployeeFieldSettingsEntity;
import com.base.app.core.model.entity.traveler.NationEntity;
import com.base.app.core.model.entity.traveler.TravelerEntity;
import com.base.app.core.model.entity.user.UPRoleEntity;
import com.base.app.core.model.params.BaseExtendFieldOrderParams;

import app.util.StringUtils;

public class HotelGuestEntity extends BaseExtendFieldOrderParams {

    /**
     * ID and UpID both start as the traveler's ID and only diverge through setID or setUpID.
     */
    private String ID;
    private String UpID;
    private String Name;
    private String ChName;
    private String ENnameFirst;
    private String ENnameLast;
    private int UpType;
    private String PersonType;
    private String Email;
    private String MobileCountryCode;
    private String Mobile;
    /**
     * Not filled by the constructor; stays null until setOrderPersonID.
     */
    private String OrderPersonID;
    private BusinessItemEntity Department;
    private BusinessItemEntity CostCenter;
    private BusinessItemEntity BusinessUnit;
    private String EmployeeNo;
    private UPRoleEntity UPRole;
    private boolean IsSendConfirmSms;
    private boolean IsSendConfirmEmail;
    private boolean IsSendConfirmWechat;
    /**
     * The refund flags are not copied from the traveler, so they start false.
     */
    private boolean IsSendRefundEmail;
    private boolean IsSendRefundSms;
    /**
     * 1 for a main guest, 0 otherwise, taken from the constructor's isMainGuest.
     */
    private int GuestType;
    /**
     * Selection state; setSelect() flips it, setSelect(boolean) sets it outright.
     */
    private boolean isSelect;
    /**
     * Traveler's room number as text; null when the traveler's number was -1.
     */
    private String GuestToRoomNo;

    private NationEntity Nation;
    private CredentialEntity Credential;
    /**
     * Not filled by the constructor; stays null until its setter is called.
     */
    private EmployeeFieldSettingsEntity EmployeeFieldSettings;

    /**
     * traveler must be non-null, since every copied field is read from it.
     */
    public HotelGuestEntity(boolean isMainGuest, TravelerEntity traveler) {
        super(traveler);
        ID = traveler.getID();
        UpID = traveler.getID();
        Name = traveler.getName();
        ChName = traveler.getChName();
        ENnameFirst = traveler.getFirstName();
        ENnameLast = traveler.getLastName();
        UpType = traveler.getUpType();
        PersonType = traveler.getPersonType();
        Email = traveler.getEmail();
        MobileCountryCode = traveler.getMobileCountryCode();
        Mobile = traveler.getMobile();
        Department = traveler.getDepartment();
        CostCenter = traveler.getCostCenter();
        BusinessUnit = traveler.getBusinessUnit();
        EmployeeNo = traveler.getEmployeeNo();
        UPRole = traveler.getUPRole();
        IsSendConfirmSms = traveler.isSendConfirmSms();
        IsSendConfirmEmail = traveler.isSendConfirmEmail();
        IsSendConfirmWechat = traveler.isSendConfirmWechat();
        GuestType = isMainGuest ? 1 : 0;
        // -1 is treated as no room, so GuestToRoomNo stays null; a traveler in room 3 gives "3".
        if (traveler.getGuestToRoomNo() != -1) {
            GuestToRoomNo = String.valueOf(traveler.getGuestToRoomNo());
        }
        Nation = traveler.getNation();
        Credential = traveler.getCredential();
    }

    /**
     * Compares room numbers as strings, so the order is lexicographic: "10" sorts before "2". Both
     * guests need a non-null room number, set either through the constructor or through
     * setGuestToRoomNo. Fits Comparator as HotelGuestEntity::compareByGuestToRoomNo.
     */
    public static int compareByGuestToRoomNo(HotelGuestEntity o1, HotelGuestEntity o2) {
        return o1.getGuestToRoomNo().compareTo(o2.getGuestToRoomNo());
    }

    public BusinessItemEntity getBusinessUnit() {
        return BusinessUnit;
    }

    public String getChName() {
        return ChName;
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
     * Prefixes the country code when present: code "+1" and mobile "5550100" give "+1 5550100";
     * otherwise the bare Mobile, which may be null.
     */
    public String getDisplayMobile() {
        if (StringUtils.isNotEmpty(MobileCountryCode)) {
            return MobileCountryCode + " " + Mobile;
        }
        return Mobile;
    }

    public String getENnameFirst() {
        return ENnameFirst;
    }

    public String getENnameLast() {
        return ENnameLast;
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

    public String getGuestToRoomNo() {
        return GuestToRoomNo;
    }

    public int getGuestType() {
        return GuestType;
    }

    public String getID() {
        return ID;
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

    public String getOrderPersonID() {
        return OrderPersonID;
    }

    public String getPersonType() {
        return PersonType;
    }

    public UPRoleEntity getUPRole() {
        return UPRole;
    }

    public String getUpID() {
        return UpID;
    }

    public int getUpType() {
        return UpType;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public boolean isSendConfirmEmail() {
        return IsSendConfirmEmail;
    }

    public boolean isSendConfirmSms() {
        return IsSendConfirmSms;
    }

    public boolean isSendConfirmWechat() {
        return IsSendConfirmWechat;
    }

    public boolean isSendRefundEmail() {
        return IsSendRefundEmail;
    }

    public boolean isSendRefundSms() {
        return IsSendRefundSms;
    }

    public void setBusinessUnit(BusinessItemEntity businessUnit) {
        BusinessUnit = businessUnit;
    }

    public void setChName(String chName) {
        ChName = chName;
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

    public void setGuestToRoomNo(String guestToRoomNo) {
        GuestToRoomNo = guestToRoomNo;
    }

    public void setGuestType(int guestType) {
        GuestType = guestType;
    }

    public void setID(String ID) {
        this.ID = ID;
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

    public void setOrderPersonID(String orderPersonID) {
        OrderPersonID = orderPersonID;
    }

    public void setPersonType(String personType) {
        PersonType = personType;
    }

    /**
     * Flips the current state rather than setting it; call setSelect(boolean) to set a known
     * value.
     */
    public void setSelect() {
        this.isSelect = !isSelect;
    }

    public void setSendConfirmEmail(boolean sendConfirmEmail) {
        IsSendConfirmEmail = sendConfirmEmail;
    }

    public void setSendConfirmSms(boolean sendConfirmSms) {
        IsSendConfirmSms = sendConfirmSms;
    }

    public void setSendConfirmWechat(boolean sendConfirmWechat) {
        IsSendConfirmWechat = sendConfirmWechat;
    }

    public void setSendRefundEmail(boolean sendRefundEmail) {
        IsSendRefundEmail = sendRefundEmail;
    }

    public void setSendRefundSms(boolean sendRefundSms) {
        IsSendRefundSms = sendRefundSms;
    }

    public void setUPRole(UPRoleEntity UPRole) {
        this.UPRole = UPRole;
    }

    public void setUpID(String upID) {
        UpID = upID;
    }

    public void setUpType(int upType) {
        UpType = upType;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }
}
