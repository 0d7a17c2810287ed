/*
 * Holds one staff member's profile as read from and written to JSON through Gson: identity,
 * contact details, organisational assignments, rank items for each travel type, notification
 * flags, credential and card lists, and six free-form extension fields. The computed getters build
 * display text from the stored fields. getFullName combines ChName with getNameEng, and
 * getNationName and getDisplayMobile cope with a missing nation or country code. The three list
 * getters create and keep an empty list on first access, so callers can append to what they get
 * back. Extension fields 1 to 5 can be reached by index through setExtendField and getExtendField
 * as well as through their own accessors.
 */
package com.base.app.core.model.entity.manage;

import com.base.app.core.model.entity.other.BusinessItemEntity;
import com.base.app.core.model.entity.user.CredentialEntity;
import com.base.app.core.model.entity.user.HotelGroupCardEntity;
import com.base.app.core.model.entity.user.NationEntity;
import com.base.app.core.model.entity.user.TravelCardEntity;
import com.custom.util.StrUtil;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * When Gson reads JSON, a field annotated with an alternate name accepts either key: both "ID" and
 * "id" fill ID, and both "ChName" and "nameCn" fill ChName. Writing always uses the primary name.
 * InviterName is read and written only under "inviterName". Being Serializable, an instance can go
 * through Java serialization only if its nested entity and list contents are serializable too.
 */
public class StaffEntity implements Serializable {

    /**
     * 用户id
     */
    @SerializedName(value = "ID", alternate = "id")
    private String ID;

    /**
     * 用户账号
     */
    private String UserName;

    /**
     * 中文名
     */
    @SerializedName(value = "ChName" ,alternate = "nameCn")
    private String ChName;

    /**
     * 英文名
     */
    @SerializedName(value = "FirstName" ,alternate = "firstNameEn")
    private String FirstName;

    /**
     * 英文姓
     */
    @SerializedName(value = "LastName" ,alternate = "lastNameEn")
    private String LastName;

    /**
     * 国籍
     */
    private NationEntity Nation;

    /**
     * 生日
     */
    private String Birthday;

    /**
     * 手机区号
     */
    private String MobileCountryCode;

    /**
     * 性别
     */
    private int NewGender;

    /**
     * 手机号
     */
    @SerializedName(value = "Mobile" ,alternate = "phoneNumber")
    private String Mobile;

    /**
     * 邮箱
     */
    @SerializedName(value = "Email" ,alternate = "email")
    private String Email;

    /**
     * 工号
     */
    private String EmployeeNo;

    /**
     * 部门
     */
    private BusinessItemEntity Department;

    /**
     * 成本中心
     */
    private BusinessItemEntity CostCenter;

    /**
     * 业务单元
     */
    private BusinessItemEntity BusinessUnit;

    /**
     * 其他附属信息
     */
    private String Remarks;

    /**
     * 角色，权限
     */
    private BusinessItemEntity UPRole;

    /**
     * 企业支付信息
     */
    private BusinessItemEntity UpPayAuth;

    /**
     * 国内机票等级信息
     */
    private BusinessItemEntity FlightRank;

    /**
     * 国际机票等级信息
     */
    private BusinessItemEntity IntlFlightRank;

    /**
     * 国内酒店等级信息
     */
    private BusinessItemEntity HotelRank;

    /**
     * 国际酒店等级信息
     */
    private BusinessItemEntity IntlHotelRank;

    /**
     * 用车等级
     */
    private BusinessItemEntity CarRank;

    /**
     * 用餐等级
     */
    private BusinessItemEntity DiningRank;

    /**
     * 火车等级信息
     */
    private BusinessItemEntity TrainRank;

    /**
     * 汽车等级信息
     */
    private BusinessItemEntity BusRank;

    /**
     * 邀请人
     */
    @SerializedName("inviterName")
    private String InviterName;

    /**
     * 通知模板语言
     */
    private int NoticeTemplateLanguage;

    /**微信公众号*/
    private boolean WechatVetting;
    /**
     * Email notification flag, read with isEmailVetting; like every boolean field it stays false
     * until set or filled from JSON.
     */
    private boolean EmailVetting;
    /**
     * SMS notification flag, read with isSmsVetting; false until set or filled from JSON.
     */
    private boolean SmsVetting;

    /**用户证件*/
    private List<CredentialEntity> Credentials;

    /**差旅卡*/
    private List<TravelCardEntity> TravelCardList;

    /**集团酒店卡 => 商旅会员*/
    private List<HotelGroupCardEntity> HotelGroupCardList;

    /**扩展字段*/
    private String ExtendField1;
    /**
     * ExtendField2 to ExtendField5 answer to indices 2 to 5 in setExtendField and getExtendField.
     */
    private String ExtendField2;
    private String ExtendField3;
    private String ExtendField4;
    private String ExtendField5;
    /**
     * ExtendField6 has no index in setExtendField or getExtendField; it is reachable only through
     * getExtendField6 and setExtendField6.
     */
    private String ExtendField6;

    private String NickName;

    /**
     * Returns an empty string when no NationEntity is attached, so callers can show the result
     * without first checking Nation for null.
     */
    public String getNationName(){
        if (Nation != null){
            return Nation.getName();
        } else {
            return "";
        }
    }

    /**
     * Puts the Chinese name first, followed by a space, then the English name from getNameEng
     * unless StrUtil.notEquals finds the two equal. With ChName "张三", LastName "Zhang" and
     * FirstName "San" the result is "张三 Zhang/San"; with no ChName it is just "Zhang/San".
     */
    public String getFullName(){
        // A missing ChName becomes an empty string, so the check and the comparison below work on
        // a non-null value.
        String chName = StrUtil.isNotEmpty(ChName) ? ChName : "";
        String engName = getNameEng();

        StringBuilder sb = new StringBuilder();
        if (StrUtil.isNotEmpty(chName)){
            sb.append(chName);
            sb.append(" ");
        }

        // Comparing against chName keeps the same text from being printed twice when the English
        // form equals the Chinese one.
        if (StrUtil.notEquals(chName,engName)){
            sb.append(engName);
        }

        return sb.toString();
    }

    /**
     * Joins LastName and FirstName with the slash added only when LastName is present. LastName
     * "Zhang" with FirstName "San" gives "Zhang/San", FirstName alone gives "San", LastName alone
     * gives "Zhang/", and neither gives an empty string.
     */
    public String getNameEng(){
        // The local firstName holds LastName and latestName holds FirstName, which fixes the order
        // in the joined result.
        String firstName = StrUtil.isNotEmpty(LastName) ? LastName : "";
        String latestName = StrUtil.isNotEmpty(FirstName) ? FirstName : "";
        //英文名字段：姓,名用/分隔
        return firstName + (StrUtil.isNotEmpty(firstName) ? "/" : "") + latestName;
    }

    /**
     * 设置指定扩展信息
     * @param index 索引：1-5
     * @param content 内容
     */
    public void setExtendField(int index,String content){
        // Index 1 to 5 writes content, null included, to the matching ExtendField; any other
        // index, such as 0, 6 or a negative number, changes nothing.
        if (index == 1) {
            ExtendField1 = content;
        }
        else if (index == 2) {
            ExtendField2 = content;
        }
        else if (index == 3) {
            ExtendField3 = content;
        }
        else if (index == 4) {
            ExtendField4 = content;
        }
        else if (index == 5) {
            ExtendField5 = content;
        }
    }

    /**
     * 获取指定扩展字段内容
     */
    public String getExtendField(int index){
        // Starting from an empty string makes an index outside 1 to 5 return "" rather than null.
        // For a valid index the stored field is returned as is and may still be null.
        String result = "";
        if (index == 1) {
            result = ExtendField1;
        }
        else if (index == 2) {
            result = ExtendField2;
        }
        else if (index == 3) {
            result = ExtendField3;
        }
        else if (index == 4) {
            result = ExtendField4;
        }
        else if (index == 5) {
            result = ExtendField5;
        }
        return result;
    }

    /**
     * Prefixes the country code and a space when one is set, so MobileCountryCode "+86" with
     * Mobile "1234" gives "+86 1234". Without a code, Mobile is returned unchanged, null included.
     */
    public String getDisplayMobile() {
        if (StrUtil.isNotEmpty(MobileCountryCode)) {
            return MobileCountryCode + " " + Mobile;
        }
        return Mobile;
    }

    /**
     * Replaces Credentials with a new list that holds new CredentialEntity(item) for each item
     * whose credential number passes StrUtil.isNotEmpty, and drops the rest. Unlike
     * setCredentials, the caller's list is never kept. A null credentialList makes the loop throw
     * NullPointerException, and so does a null element at item.getCredentialNo().
     */
    public void setCredentialList(List<CredentialEntity> credentialList) {
        Credentials = new ArrayList<>();
        for (CredentialEntity item : credentialList) {
            if (StrUtil.isNotEmpty(item.getCredentialNo())) {
                Credentials.add(new CredentialEntity(item));
            }
        }
    }

    public String getExtendField1() {
        return ExtendField1;
    }

    public void setExtendField1(String extendField1) {
        ExtendField1 = extendField1;
    }

    public String getExtendField2() {
        return ExtendField2;
    }

    public void setExtendField2(String extendField2) {
        ExtendField2 = extendField2;
    }

    public String getExtendField3() {
        return ExtendField3;
    }

    public void setExtendField3(String extendField3) {
        ExtendField3 = extendField3;
    }

    public String getExtendField4() {
        return ExtendField4;
    }

    public void setExtendField4(String extendField4) {
        ExtendField4 = extendField4;
    }

    public String getExtendField5() {
        return ExtendField5;
    }

    public void setExtendField5(String extendField5) {
        ExtendField5 = extendField5;
    }

    public String getExtendField6() {
        return ExtendField6;
    }

    public void setExtendField6(String extendField6) {
        ExtendField6 = extendField6;
    }

    public String getID() {
        return ID;
    }

    public void setID(String ID) {
        this.ID = ID;
    }

    public String getUserName() {
        return UserName;
    }

    public void setUserName(String userName) {
        UserName = userName;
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

    public NationEntity getNation() {
        return Nation;
    }

    public void setNation(NationEntity nation) {
        Nation = nation;
    }

    public String getBirthday() {
        return Birthday;
    }

    public void setBirthday(String birthday) {
        Birthday = birthday;
    }

    public String getMobileCountryCode() {
        return MobileCountryCode;
    }

    public void setMobileCountryCode(String mobileCountryCode) {
        MobileCountryCode = mobileCountryCode;
    }

    public int getNewGender() {
        return NewGender;
    }

    public void setNewGender(int newGender) {
        NewGender = newGender;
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

    public String getEmployeeNo() {
        return EmployeeNo;
    }

    public void setEmployeeNo(String employeeNo) {
        EmployeeNo = employeeNo;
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

    public String getRemarks() {
        return Remarks;
    }

    public void setRemarks(String remarks) {
        Remarks = remarks;
    }

    public BusinessItemEntity getUPRole() {
        return UPRole;
    }

    public void setUPRole(BusinessItemEntity UPRole) {
        this.UPRole = UPRole;
    }

    public BusinessItemEntity getUpPayAuth() {
        return UpPayAuth;
    }

    public void setUpPayAuth(BusinessItemEntity upPayAuth) {
        UpPayAuth = upPayAuth;
    }

    public BusinessItemEntity getFlightRank() {
        return FlightRank;
    }

    public void setFlightRank(BusinessItemEntity flightRank) {
        FlightRank = flightRank;
    }

    public BusinessItemEntity getHotelRank() {
        return HotelRank;
    }

    public void setHotelRank(BusinessItemEntity hotelRank) {
        HotelRank = hotelRank;
    }

    public BusinessItemEntity getTrainRank() {
        return TrainRank;
    }

    public void setTrainRank(BusinessItemEntity trainRank) {
        TrainRank = trainRank;
    }

    public BusinessItemEntity getBusRank() {
        return BusRank;
    }

    public void setBusRank(BusinessItemEntity busRank) {
        BusRank = busRank;
    }

    public int getNoticeTemplateLanguage() {
        return NoticeTemplateLanguage;
    }

    public void setNoticeTemplateLanguage(int noticeTemplateLanguage) {
        NoticeTemplateLanguage = noticeTemplateLanguage;
    }

    public boolean isSmsVetting() {
        return SmsVetting;
    }

    public void setSmsVetting(boolean smsVetting) {
        SmsVetting = smsVetting;
    }

    public boolean isEmailVetting() {
        return EmailVetting;
    }

    public void setEmailVetting(boolean emailVetting) {
        EmailVetting = emailVetting;
    }

    public boolean isWechatVetting() {
        return WechatVetting;
    }

    public void setWechatVetting(boolean wechatVetting) {
        WechatVetting = wechatVetting;
    }

    /**
     * Creates and keeps an empty list when none is set, so this never returns null and anything
     * added to the result stays in the entity.
     */
    public List<CredentialEntity> getCredentials() {
        if (Credentials == null) {
            Credentials = new ArrayList<>();
        }
        return Credentials;
    }

    /**
     * Stores the given list itself, without the filtering done by setCredentialList; a null stored
     * here becomes an empty list on the next getCredentials call.
     */
    public void setCredentials(List<CredentialEntity> credentials) {
        Credentials = credentials;
    }

    /**
     * Same lazy creation as getCredentials, so the result is never null.
     */
    public List<TravelCardEntity> getTravelCardList() {
        if (TravelCardList == null) {
            TravelCardList = new ArrayList<>();
        }
        return TravelCardList;
    }

    public void setTravelCardList(List<TravelCardEntity> travelCardList) {
        TravelCardList = travelCardList;
    }

    /**
     * Same lazy creation as getCredentials, so the result is never null.
     */
    public List<HotelGroupCardEntity> getHotelGroupCardList() {
        if (HotelGroupCardList == null) {
            HotelGroupCardList = new ArrayList<>();
        }
        return HotelGroupCardList;
    }

    public void setHotelGroupCardList(List<HotelGroupCardEntity> hotelGroupCardList) {
        HotelGroupCardList = hotelGroupCardList;
    }

    public BusinessItemEntity getIntlHotelRank() {
        return IntlHotelRank;
    }

    public void setIntlHotelRank(BusinessItemEntity intlHotelRank) {
        IntlHotelRank = intlHotelRank;
    }

    public BusinessItemEntity getCarRank() {
        return CarRank;
    }

    public void setCarRank(BusinessItemEntity carRank) {
        CarRank = carRank;
    }

    public String getInviterName() {
        return InviterName;
    }

    public void setInviterName(String inviterName) {
        InviterName = inviterName;
    }

    public BusinessItemEntity getIntlFlightRank() {
        return IntlFlightRank;
    }

    public void setIntlFlightRank(BusinessItemEntity intlFlightRank) {
        IntlFlightRank = intlFlightRank;
    }

    public BusinessItemEntity getDiningRank() {
        return DiningRank;
    }

    public void setDiningRank(BusinessItemEntity diningRank) {
        DiningRank = diningRank;
    }

    public String getNickName() {
        return NickName;
    }

    public void setNickName(String nickName) {
        NickName = nickName;
    }
}
