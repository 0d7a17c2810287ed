/*
 * Describes one passenger on a car order. The constructor builds it from a TravelerEntity: it
 * first passes the traveler to BaseExtendFieldOrderParams, then copies identity, contact,
 * organisation and notification data into its own fields. getDisplayMobile joins the country code
 * and the number for display. The remaining members are plain getters and setters over the copied
 * values.
 */
package com.base.app.core.model.entity.car;

import com.base.app.core.model.entity.other.BusinessItemEntity;
import com.base.app.core.model.entity.traveler.TravelerEntity;
import com.base.app.core.model.entity.user.UPRoleEntity;
import com.base.app.core.model.params.BaseExtendFieldOrderParams;
import com.custom.util.StrUtil;

/**
 * 用车乘车人
 */
public class CarPassengerEntity extends BaseExtendFieldOrderParams {

    /**
     * Optional. getDisplayMobile adds it in front of Mobile only when StrUtil.isNotEmpty accepts
     * it.
     */
    private String MobileCountryCode;       //手机号国家区号
    private String UpID;                    //User与UP记录ID
    private String Name;                    //显示名
    private String ChName;                  //中文名
    private String FirstName;               //英文名
    private String LastName;                //英文姓
    private int UpType;                     //乘车人类型
    private String PersonType;              //乘车人类型编码
    private String Email;                   //邮箱
    private String Mobile;                  //手机号码
    private BusinessItemEntity Department;  //部门
    private BusinessItemEntity CostCenter;
    private BusinessItemEntity BusinessUnit;
    /**
     * The constructor fills this from the traveler's getEmployeeNo, not from a getter with a
     * matching name.
     */
    private String UpNo; //工号
    private UPRoleEntity UPRole; //乘车人类型显示
    private boolean IsSendConfirmSms;   //是否发送确认短信
    private boolean IsSendConfirmEmail; //是否发送确认邮件
    private boolean IsSendConfirmWechat; //是否发送确认微信公众号消息
    /**
     * The constructor does not copy this flag, so it starts false and changes only through
     * setDriverContact.
     */
    private boolean IsDriverContact; //是否是司机联系人

    // 兼容User/UP
    public CarPassengerEntity(TravelerEntity travelerEntity) {
        // The traveler goes to the parent constructor first, so whatever the parent takes from it
        // is set before the fields below. A null traveler fails with a NullPointerException at the
        // getID call on the next line at the latest.
        super(travelerEntity);
        // The record ID comes from the traveler's getID, whether the traveler is a User or an UP
        // entry.
        UpID = travelerEntity.getID();
        Name = travelerEntity.getName();
        ChName = travelerEntity.getChName();
        FirstName = travelerEntity.getFirstName();
        LastName = travelerEntity.getLastName();
        UpType = travelerEntity.getUpType();
        PersonType = travelerEntity.getPersonType();
        Email = travelerEntity.getEmail();
        MobileCountryCode = travelerEntity.getMobileCountryCode();
        Mobile = travelerEntity.getMobile();
        Department = travelerEntity.getDepartment();
        CostCenter = travelerEntity.getCostCenter();
        BusinessUnit = travelerEntity.getBusinessUnit();
        // Employee number maps to UpNo here.
        UpNo = travelerEntity.getEmployeeNo();
        UPRole = travelerEntity.getUPRole();
        // The three notification flags are copied as they are, so the passenger starts with the
        // traveler's SMS, email and WeChat choices.
        IsSendConfirmSms = travelerEntity.isSendConfirmSms();
        IsSendConfirmEmail = travelerEntity.isSendConfirmEmail();
        IsSendConfirmWechat = travelerEntity.isSendConfirmWechat();
    }

    /**
     * Builds the number shown to users. For example, code "+86" and mobile "13800000000" give "+86
     * 13800000000", with one space between them. If StrUtil.isNotEmpty rejects the code, Mobile is
     * returned unchanged. A set code with a null Mobile gives "+86 null" through string
     * concatenation.
     */
    public String getDisplayMobile() {
        if(StrUtil.isNotEmpty(MobileCountryCode)) {
            return MobileCountryCode + " " + Mobile;
        }else {
            return Mobile;
        }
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

    public int getUpType() {
        return UpType;
    }

    public void setUpType(int upType) {
        UpType = upType;
    }

    public String getPersonType() {
        return PersonType;
    }

    public void setPersonType(String personType) {
        PersonType = personType;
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

    public UPRoleEntity getUPRole() {
        return UPRole;
    }

    public void setUPRole(UPRoleEntity UPRole) {
        this.UPRole = UPRole;
    }

    public boolean isSendConfirmSms() {
        return IsSendConfirmSms;
    }

    public void setSendConfirmSms(boolean sendConfirmSms) {
        IsSendConfirmSms = sendConfirmSms;
    }

    public boolean isSendConfirmEmail() {
        return IsSendConfirmEmail;
    }

    public void setSendConfirmEmail(boolean sendConfirmEmail) {
        IsSendConfirmEmail = sendConfirmEmail;
    }

    public boolean isSendConfirmWechat() {
        return IsSendConfirmWechat;
    }

    public void setSendConfirmWechat(boolean sendConfirmWechat) {
        IsSendConfirmWechat = sendConfirmWechat;
    }

    public boolean isDriverContact() {
        return IsDriverContact;
    }

    public void setDriverContact(boolean driverContact) {
        IsDriverContact = driverContact;
    }

    public String getUpNo() {
        return UpNo;
    }

    public void setUpNo(String upNo) {
        UpNo = upNo;
    }
}
