/*
 * Turns a TravelerEntity into a passenger record for a train booking. The constructor copies
 * identity, contact, organisation and notification fields once, and plain getters and setters
 * expose them afterwards. The superclass constructor gets the same traveler before any field here
 * is set. The only derived value is getDisplayMobile, which joins the dial code and number for
 * display; every other accessor returns or replaces one field with no checks.
 */
package com.base.app.core.model.entity.train;

import com.base.app.core.model.entity.other.BusinessItemEntity;
import com.base.app.core.model.entity.traveler.CredentialEntity;
import com.base.app.core.model.entity.traveler.NationEntity;
import com.base.app.core.model.entity.traveler.TravelerEntity;
import com.base.app.core.model.params.BaseExtendFieldOrderParams;
import com.custom.util.StrUtil;

public class TrainPassengerEntity extends BaseExtendFieldOrderParams {
    /**
     * The constructor gives both PsgID and UpID the traveler's ID; after that they are independent
     * and change only through their own setters.
     */
    private String PsgID; //出行人ID
    private String UpID; //出行人ID
    private String Name;
    private String FirstName;
    private String LastName;
    private CredentialEntity Credential;
    private BusinessItemEntity Department;
    private BusinessItemEntity CostCenter;
    private BusinessItemEntity BusinessUnit;
    private String MobileCountryCode; //手机号国际区号
    private String Mobile;            //手机号
    private String Email;            //邮箱
    /**
     * The three send flags are copied as-is from the traveler and are never derived or reconciled
     * in this class.
     */
    private boolean IsSendIssuedEmail;//是否发送邮件
    private boolean IsSendIssuedSms;//是否发送短信
    private boolean IsSendIssuedWechat;//是否发送微信
    /**
     * UpType and NewGender are stored as raw ints, and no range or meaning is checked here.
     */
    private int UpType;
    private int NewGender;
    private String Birthday;//出行人生日（出生日期）
    private NationEntity Nation;

    /**
     * The traveler must not be null, because its getters are called directly. Any null field on it
     * is carried over unchanged, since nothing here substitutes defaults.
     */
    public TrainPassengerEntity(TravelerEntity item) {
        // Java requires the superclass call first, so the superclass receives the traveler before
        // any passenger field below is assigned.
        super(item);
        PsgID = item.getID();
        UpID = item.getID();
        Name = item.getName();
        FirstName = item.getFirstName();
        LastName = item.getLastName();
        Credential = item.getCredential();
        Department = item.getDepartment();
        CostCenter = item.getCostCenter();
        BusinessUnit = item.getBusinessUnit();
        MobileCountryCode = item.getMobileCountryCode();
        Mobile = item.getMobile();
        Email = item.getEmail();
        IsSendIssuedEmail = item.isSendIssuedEmail();
        IsSendIssuedSms = item.isSendIssuedSms();
        IsSendIssuedWechat = item.isSendIssuedWechat();
        UpType = item.getUpType();
        NewGender = item.getNewGender();
        Birthday = item.getBirthday();
        Nation = item.getNation();
    }

    /**
     * When StrUtil.isNotEmpty accepts the code, returns the number prefixed by its dial code and
     * one space, e.g. code "+86" and mobile "1234" give "+86 1234". Otherwise Mobile is returned
     * unchanged, so the result may itself be null.
     */
    public String getDisplayMobile(){
        if(StrUtil.isNotEmpty(MobileCountryCode)){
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

    public String getPsgID() {
        return PsgID;
    }

    public void setPsgID(String psgID) {
        PsgID = psgID;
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

    public CredentialEntity getCredential() {
        return Credential;
    }

    public void setCredential(CredentialEntity credential) {
        Credential = credential;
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

    public String getMobile() {
        return Mobile;
    }

    public void setMobile(String mobile) {
        Mobile = mobile;
    }

    public String getEmail() {
        return Email;
    }

    public void setEmail(String email) {
        Email = email;
    }

    /**
     * The boolean accessors follow the JavaBean is/set pattern, so the field IsSendIssuedEmail is
     * read with isSendIssuedEmail and written with setSendIssuedEmail; the SMS and WeChat flags
     * work the same way.
     */
    public boolean isSendIssuedEmail() {
        return IsSendIssuedEmail;
    }

    public void setSendIssuedEmail(boolean sendIssuedEmail) {
        IsSendIssuedEmail = sendIssuedEmail;
    }

    public boolean isSendIssuedSms() {
        return IsSendIssuedSms;
    }

    public void setSendIssuedSms(boolean sendIssuedSms) {
        IsSendIssuedSms = sendIssuedSms;
    }

    public boolean isSendIssuedWechat() {
        return IsSendIssuedWechat;
    }

    public void setSendIssuedWechat(boolean sendIssuedWechat) {
        IsSendIssuedWechat = sendIssuedWechat;
    }

    public int getUpType() {
        return UpType;
    }

    public void setUpType(int upType) {
        UpType = upType;
    }

    public int getNewGender() {
        return NewGender;
    }

    public void setNewGender(int newGender) {
        NewGender = newGender;
    }

    public String getBirthday() {
        return Birthday;
    }

    public void setBirthday(String birthday) {
        Birthday = birthday;
    }

    public NationEntity getNation() {
        return Nation;
    }

    public void setNation(NationEntity nation) {
        Nation = nation;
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


}
