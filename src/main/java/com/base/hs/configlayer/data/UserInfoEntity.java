/*
 * Carries one user's company, identity, contact, device and request-source details as a
 * serializable bean that other code fills through setters and reads through getters. Fields are
 * stored as given; only getName and kefuDesc compute anything, getName by falling back to EName
 * and kefuDesc by joining CmpID with kefuTcDesc.
 */
package com.base.hs.configlayer.data;

import com.custom.util.StrUtil;

import java.io.Serializable;

/**
 * 保存用户基础数据
 */
public class UserInfoEntity implements Serializable
{
    private String CompanyID; // 公司ID
    /**
     * Kept apart from CompanyID; kefuDesc prints this field, not CompanyID.
     */
    private String CmpID;// 公司编号
    private String CompanyName;// 公司名
    private String Name;// 名
    /**
     * Fallback name that getName returns when Name is empty.
     */
    private String EName;
    private String Mobile;// 手机
    private String MobileCountryCode;// mobileCountryCode
    private String Email;//邮箱

    private String UserID; // 用户ID
    private String CustID; // IBE 用户 ID
    private String UserName; // 用户名称

    private boolean Gender; // 性别 true 男 false 女

    private int RequestSource; // 手机 Android = 4, IOS = 5

    private String SoftwareVersion;

    private String DeviceInformation;

    /**
     * Read by kefuDesc, so set it through setKefuTcDesc before building that text.
     */
    private String kefuTcDesc;

    /**
     * Joins a fixed prefix, CmpID, a space and kefuTcDesc; Java concatenation prints a null field
     * as "null", so CmpID "A1" with no kefuTcDesc set gives "Android 公司编号：A1 null".
     */
    public String kefuDesc()
    {
        return "Android 公司编号：" + CmpID + " " + kefuTcDesc;
    }

    public void setKefuTcDesc(String kefuTcDesc)
    {
        this.kefuTcDesc = kefuTcDesc;
    }

    public String getKefuTcDesc()
    {
        return kefuTcDesc;
    }

    public String getCompanyID()
    {
        return CompanyID;
    }

    public void setCompanyID(String companyID)
    {
        CompanyID = companyID;
    }

    public String getCmpID()
    {
        return CmpID;
    }

    public void setCmpID(String cmpID)
    {
        CmpID = cmpID;
    }

    public String getCompanyName()
    {
        return CompanyName;
    }

    public void setCompanyName(String companyName)
    {
        CompanyName = companyName;
    }

    public String getUserID()
    {
        return UserID;
    }

    public void setUserID(String userID)
    {
        UserID = userID;
    }

    public String getUserName()
    {
        return UserName;
    }

    public void setUserName(String userName)
    {
        UserName = userName;
    }

    public String getCustID()
    {
        return CustID;
    }

    public void setCustID(String custID)
    {
        CustID = custID;
    }

    /**
     * Returns EName whenever StrUtil.isEmpty judges Name empty, so with Name "" and EName "Li" the
     * result is "Li"; getEName still returns the raw EName.
     */
    public String getName()
    {
        return StrUtil.isEmpty(Name) ? EName : Name;
    }

    public void setName(String name)
    {
        Name = name;
    }

    public String getEName() {
        return EName;
    }

    public void setEName(String EName) {
        this.EName = EName;
    }

    public String getMobile()
    {
        return Mobile;
    }

    public void setMobile(String mobile)
    {
        Mobile = mobile;
    }

    public String getEmail()
    {
        return Email;
    }

    public void setEmail(String email)
    {
        Email = email;
    }

    public boolean isGender()
    {
        return Gender;
    }

    public void setGender(boolean gender)
    {
        Gender = gender;
    }

    public int getRequestSource()
    {
        return RequestSource;
    }

    public void setRequestSource(int requestSource)
    {
        // Stores any int as given; nothing here restricts it to the 4 and 5 values noted on the
        // field.
        RequestSource = requestSource;
    }

    public String getSoftwareVersion()
    {
        return SoftwareVersion;
    }

    public void setSoftwareVersion(String softwareVersion)
    {
        SoftwareVersion = softwareVersion;
    }

    public String getDeviceInformation()
    {
        return DeviceInformation;
    }

    public void setDeviceInformation(String deviceInformation)
    {
        DeviceInformation = deviceInformation;
    }

    public String getMobileCountryCode()
    {
        return MobileCountryCode;
    }

    public void setMobileCountryCode(String mobileCountryCode)
    {
        MobileCountryCode = mobileCountryCode;
    }
}
