/*
 * Holds one employee or traveler record: a Chinese name and three English name parts, contact
 * details, links to department, cost center, business unit and role, nationality, and lists of
 * credentials and frequent-flyer cards. Two derived display strings exist: getDisplayMobile
 * prefixes the country code, and getCredentialShow scans the credential list for the default entry
 * and masks its number with CodeUtil.idCardMask. The rest are plain getters and setters that store
 * and return references as given. There is no constructor setting defaults, so every object and
 * string field is null until set.
 */
package com.base.app.core.model.entity.user;

import com.base.app.core.model.entity.other.BusinessItemEntity;
import com.custom.util.StrUtil;
import com.lib.app.core.tool.CodeUtil;

import java.util.List;

public class EmployeeEntity {

    private String ID; // 旅客ID
    private int UpType;  // 更新类型
    private boolean canImport; // 是否可导入
    private String Name; // 姓名
    private String ChName; // 中文名
    private String ENnameFirst; // 英文名（姓）
    private String ENnameMiddle; // 英文名（中）
    private String ENnameLast; // 英文名（名）
    private boolean Gender; // 性别
    private String Birthday; // 出生日期
    private String Email; // 邮箱
    private String NickName; // 昵称
    private String Mobile; // 手机号
    private String MobileCountryCode; // 手机号国家号
    private BusinessItemEntity Department; // 部门信息
    private BusinessItemEntity CostCenter; // 成本中心信息
    private BusinessItemEntity BusinessUnit; // 业务单位信息
    private UPRoleEntity UPRole; // 角色信息
    private String PersonType; // 用户类型
    private NationEntity Nation; // 旅客国籍
    private int TravelType; // 旅客类型
    /**
     * Null until setCredentials is called; getCredentialShow handles both a null list and an empty
     * one.
     */
    private List<CredentialEntity> Credentials; // 证件列表
    private List<TravelCardEntity> TravelCardList; // 常旅客卡列表
    private boolean IsDefault; // 是否为默认成员
    private int TravelerEntry;// 旅客来源

    /**
     * Uses a single space as separator: code "+86" and mobile "1234" give "+86 1234". With no
     * code, the bare Mobile is returned, which may be null.
     */
    public String getDisplayMobile() {
        if (StrUtil.isNotEmpty(MobileCountryCode)) {
            return MobileCountryCode + " " + Mobile;
        }
        return Mobile;
    }

    public String getCredentialShow() {
        // Returns the first credential in list order that is marked default and has a number. A
        // default entry without a number is skipped and the scan goes on, so a later default entry
        // with a number can win. With no match, or with a null or empty list, the result is an
        // empty string.
        if (Credentials != null && Credentials.size() > 0) {
            for (CredentialEntity credential : Credentials) {
                if (credential.isDefault() && StrUtil.isNotEmpty(credential.getCredentialNo())) {
                    // Uses the one-argument idCardMask, unlike
                    // CredentialEntity.showCredentialInfo, which passes "--". String concatenation
                    // turns a null name into the text "null".
                    return credential.getCredentialName() + " " + CodeUtil.idCardMask(credential.getCredentialNo());
                }
            }
        }
        return "";
    }

    public String getID() {
        return ID;
    }

    public void setID(String ID) {
        this.ID = ID;
    }

    public int getUpType() {
        return UpType;
    }

    public void setUpType(int upType) {
        UpType = upType;
    }

    public boolean isCanImport() {
        return canImport;
    }

    public void setCanImport(boolean canImport) {
        this.canImport = canImport;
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

    public boolean isGender() {
        return Gender;
    }

    public void setGender(boolean gender) {
        Gender = gender;
    }

    public String getBirthday() {
        return Birthday;
    }

    public void setBirthday(String birthday) {
        Birthday = birthday;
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

    public String getPersonType() {
        return PersonType;
    }

    public void setPersonType(String personType) {
        PersonType = personType;
    }

    public NationEntity getNation() {
        return Nation;
    }

    public void setNation(NationEntity nation) {
        Nation = nation;
    }

    public int getTravelType() {
        return TravelType;
    }

    public void setTravelType(int travelType) {
        TravelType = travelType;
    }

    public List<CredentialEntity> getCredentials() {
        return Credentials;
    }

    /**
     * Stores the caller's list itself, so later additions to that list change what
     * getCredentialShow finds.
     */
    public void setCredentials(List<CredentialEntity> credentials) {
        Credentials = credentials;
    }

    public List<TravelCardEntity> getTravelCardList() {
        return TravelCardList;
    }

    /**
     * Stored as given, without copying; getTravelCardList returns this same list, or null if none
     * was set.
     */
    public void setTravelCardList(List<TravelCardEntity> travelCardList) {
        TravelCardList = travelCardList;
    }

    public String getMobileCountryCode() {
        return MobileCountryCode;
    }

    public void setMobileCountryCode(String mobileCountryCode) {
        MobileCountryCode = mobileCountryCode;
    }

    public int getTravelerEntry() {
        return TravelerEntry;
    }

    public void setTravelerEntry(int travelerEntry) {
        TravelerEntry = travelerEntry;
    }

    /**
     * This member-level default flag is separate from the per-credential default that
     * getCredentialShow checks.
     */
    public boolean isDefault() {
        return IsDefault;
    }

    public void setDefault(boolean aDefault) {
        IsDefault = aDefault;
    }

    public String getNickName() {
        return NickName;
    }

    public void setNickName(String nickName) {
        NickName = nickName;
    }
}
