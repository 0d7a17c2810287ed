/*
 * Models one hotel guest on a booking. The constructor passes a TravelerEntity to the
 * BaseExtendFieldOrderParams constructor, then copies the traveler's identity, contact,
 * organisation, nationality, credential and notification fields. It also records whether the guest
 * is the main occupant and, when the traveler has one, the assigned room number as text.
 * compareByGuestToRoomNo sorts guests by that room number, getDisplayMobile formats the phone for
 * display, and a selection flag can be toggled or set by list screens. Every other field is read
 * and replaced through plain getters and setters.
 */
package com.base.app.core.model.entity.hotel;

import com.base.app.core.model.entity.other.BusinessItemEntity;
import com.base.app.core.model.entity.traveler.CredentialEntity;
import com.base.app.core.model.entity.traveler.NationEntity;
import com.base.app.core.model.entity.traveler.TravelerEntity;
import com.base.app.core.model.entity.user.UPRoleEntity;
import com.base.app.core.model.params.BaseExtendFieldOrderParams;
import com.custom.util.StrUtil;

/**
 * ENnameMiddle and OrderPersonID are not filled by the constructor and stay null until their
 * setters are called; every other string field starts as whatever the traveler returned.
 */
public class HotelGuestEntity extends BaseExtendFieldOrderParams {
    //     以下为新建人
    private String UpID, Name, ChName, ENnameFirst, ENnameLast, ENnameMiddle, OrderPersonID;
    private int UpType; //证件人类型
    private String PersonType;  //入住人类型
    private String Email, Mobile;  //邮箱、手机号
    private String MobileCountryCode;   //电话 国家区号
    private BusinessItemEntity Department, CostCenter, BusinessUnit;
    private UPRoleEntity UPRole;
    /**
     * The three confirmation flags are copied unchanged from the traveler's matching flags and are
     * only read back through the getters below.
     */
    private boolean IsSendConfirmSms, IsSendConfirmEmail, IsSendConfirmWechat;

    /**
     * Hotel入住人数据 特有字段
     */
    private String GuestType;   //入住人类型 0-陪同人 1-主要入住人
    /**
     * Kept as text rather than a number. It is null when the traveler's room number was -1, and
     * compareByGuestToRoomNo relies on it being set.
     */
    private String GuestToRoomNo;   //入住房间号

    /**
     * The traveler must not be null, because it is read directly right after the superclass call.
     * The guest type is stored as a string code: "1" when isMainGuest is true and "0" otherwise,
     * matching the field comment above.
     */
    public HotelGuestEntity(boolean isMainGuest, TravelerEntity traveler) {
        super(traveler);
        this.UpID = traveler.getID();
        this.Name = traveler.getName();
        this.ChName = traveler.getChName();
        this.ENnameFirst = traveler.getFirstName();
        this.ENnameLast = traveler.getLastName();
        this.UpType = traveler.getUpType();
        this.PersonType = traveler.getPersonType();
        this.Email = traveler.getEmail();
        this.MobileCountryCode = traveler.getMobileCountryCode();
        this.Mobile = traveler.getMobile();
        this.Department = traveler.getDepartment();
        this.CostCenter = traveler.getCostCenter();
        this.BusinessUnit = traveler.getBusinessUnit();
        this.UPRole = traveler.getUPRole();
        this.IsSendConfirmSms = traveler.isSendConfirmSms();
        this.IsSendConfirmEmail = traveler.isSendConfirmEmail();
        this.IsSendConfirmWechat = traveler.isSendConfirmWechat();

        //宾馆新增字段
        this.GuestType = isMainGuest ? "1" : "0";
        // A room number of -1 means none was assigned, so GuestToRoomNo stays null; any other
        // value is stored as its decimal text, e.g. 3 becomes "3".
        if (traveler.getGuestToRoomNo() != -1) {
            this.GuestToRoomNo = String.valueOf(traveler.getGuestToRoomNo());
        }
        this.Nation = traveler.getNation();
        this.Credential = traveler.getCredential();
    }

    /**
     * Compares room numbers as strings, so the order is lexicographic: "10" sorts before "2". Both
     * guests need a non-null GuestToRoomNo, since String.compareTo throws a NullPointerException
     * for a null on either side. The signature fits use as a Comparator through a method
     * reference.
     */
    public static int compareByGuestToRoomNo(HotelGuestEntity p1, HotelGuestEntity p2) {
        return p1.getGuestToRoomNo().compareTo(p2.getGuestToRoomNo());
    }

    /**
     * A non-empty country code is put in front with one space, e.g. "+86" and "12345678" give "+86
     * 12345678". Otherwise the bare mobile is returned, which may itself be null.
     */
    public String getDisplayMobile() {
        if (StrUtil.isNotEmpty(MobileCountryCode)) {
            return MobileCountryCode + " " + Mobile;
        }
        return Mobile;
    }

    /**
     * Both are copied from the traveler in the constructor; the credential is carried for display.
     */
    private NationEntity Nation;//国籍
    private CredentialEntity Credential;    //证件信息 用于显示
    /**
     * Flips the current selection, unlike setSelect(boolean) further down, which overwrites it.
     */
    public void setSelect() {
        isSelect = !isSelect;
    }
    private boolean isSelect;

    public String getOrderPersonID() {
        return OrderPersonID;
    }

    public void setOrderPersonID(String orderPersonID) {
        this.OrderPersonID = orderPersonID;
    }

    public String getUpID() {
        return UpID;
    }

    public void setUpID(String upID) {
        this.UpID = upID;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        this.Name = name;
    }

    public String getChName() {
        return ChName;
    }

    public void setChName(String chName) {
        this.ChName = chName;
    }

    public String getENnameFirst() {
        return ENnameFirst;
    }

    public void setENnameFirst(String ENnameFirst) {
        this.ENnameFirst = ENnameFirst;
    }

    public String getENnameMiddle() {
        return ENnameMiddle;
    }

    public void setENnameMiddle(String ENnameMiddle) {
        this.ENnameMiddle = ENnameMiddle;
    }

    public String getENnameLast() {
        return ENnameLast;
    }

    public void setENnameLast(String ENnameLast) {
        this.ENnameLast = ENnameLast;
    }

    public int getUpType() {
        return UpType;
    }

    public void setUpType(int upType) {
        this.UpType = upType;
    }

    public String getPersonType() {
        return PersonType;
    }

    public void setPersonType(String personType) {
        this.PersonType = personType;
    }

    public String getEmail() {
        return Email;
    }

    public void setEmail(String email) {
        this.Email = email;
    }

    public String getMobile() {
        return Mobile;
    }

    public void setMobile(String mobile) {
        this.Mobile = mobile;
    }

    public BusinessItemEntity getDepartment() {
        return Department;
    }

    public void setDepartment(BusinessItemEntity department) {
        this.Department = department;
    }

    public BusinessItemEntity getCostCenter() {
        return CostCenter;
    }

    public void setCostCenter(BusinessItemEntity costCenter) {
        this.CostCenter = costCenter;
    }

    public BusinessItemEntity getBusinessUnit() {
        return BusinessUnit;
    }

    public void setBusinessUnit(BusinessItemEntity businessUnit) {
        this.BusinessUnit = businessUnit;
    }

    public UPRoleEntity getUPRole() {
        return UPRole;
    }

    public void setUPRole(UPRoleEntity UPRole) {
        this.UPRole = UPRole;
    }

    public String getGuestType() {
        return GuestType;
    }

    public void setGuestType(String guestType) {
        this.GuestType = guestType;
    }

    public String getGuestToRoomNo() {
        return GuestToRoomNo;
    }

    public void setGuestToRoomNo(String guestToRoomNo) {
        this.GuestToRoomNo = guestToRoomNo;
    }

    public boolean isSendConfirmSms() {
        return IsSendConfirmSms;
    }

    public void setSendConfirmSms(boolean sendConfirmSms) {
        this.IsSendConfirmSms = sendConfirmSms;
    }

    public boolean isSendConfirmEmail() {
        return IsSendConfirmEmail;
    }

    public void setSendConfirmEmail(boolean sendConfirmEmail) {
        this.IsSendConfirmEmail = sendConfirmEmail;
    }

    public boolean isSendConfirmWechat() {
        return IsSendConfirmWechat;
    }

    public void setSendConfirmWechat(boolean sendConfirmWechat) {
        this.IsSendConfirmWechat = sendConfirmWechat;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        this.isSelect = select;
    }

    public NationEntity getNation() {
        return Nation;
    }

    public void setNation(NationEntity nation) {
        this.Nation = nation;
    }

    public CredentialEntity getCredential() {
        return Credential;
    }

    public void setCredential(CredentialEntity credential) {
        this.Credential = credential;
    }

    public String getMobileCountryCode() {
        return MobileCountryCode;
    }

    public void setMobileCountryCode(String mobileCountryCode) {
        this.MobileCountryCode = mobileCountryCode;
    }
}
