/*
 * Builds a passenger record for a bus order from a traveler and maps it back into the shared
 * credential and organisation types. The constructor hands the traveler to the base class, then
 * copies identity, contact, credential, business unit, department, cost center and the four
 * notification flags into flat fields. Because the fields are flat, the same object reads and
 * writes a flat JSON shape. The getters rebuild the grouped objects from those fields on demand,
 * so nothing outside the fields is cached between calls.
 */
package com.base.app.core.model.entity.bus;

import com.base.app.core.model.entity.other.BusinessItemEntity;
import com.base.app.core.model.entity.traveler.CredentialEntity;
import com.base.app.core.model.entity.traveler.TravelerEntity;
import com.base.app.core.model.params.BaseExtendFieldOrderParams;
import com.custom.util.StrUtil;
import com.google.gson.annotations.SerializedName;

public class BusPassengerEntity extends BaseExtendFieldOrderParams
{
    /**
     * The base constructor runs first with the same traveler. Each grouped part (credential,
     * business unit, department, cost center) is copied only when the traveler returns it
     * non-null. A missing part leaves its String fields null and CertificateType at 0.
     */
    public BusPassengerEntity(TravelerEntity traveler)
    {
        super(traveler);
        this.PassengerId = traveler.getID();
        this.PassengerName = traveler.getName();
        this.UpType = traveler.getUpType();
        this.EmployeeNo = traveler.getEmployeeNo();
        this.Email = traveler.getEmail();
        this.MobileCountryCode = traveler.getMobileCountryCode();
        this.Mobile = traveler.getMobile();
        // The null check guards the three credential reads below it. Without it, a traveler
        // without a credential would throw while building the passenger.
        if (traveler.getCredential() != null)
        {
            this.CertificateType = traveler.getCredential().getCredentialType();
            this.CertificateName = traveler.getCredential().getCredentialName();
            this.CertificateNo = traveler.getCredential().getCredentialNo();
        }

        if (traveler.getBusinessUnit() != null)
        {
            this.BuId = traveler.getBusinessUnit().getID();
            this.BuName = traveler.getBusinessUnit().getName();
        }

        if (traveler.getDepartment() != null)
        {
            this.DeptId = traveler.getDepartment().getID();
            this.DeptName = traveler.getDepartment().getName();
        }

        if (traveler.getCostCenter() != null)
        {
            this.CostCenterId = traveler.getCostCenter().getID();
            this.CostCenterName = traveler.getCostCenter().getName();
        }

        // The flags are copied as given. The constructor applies no default or rule to them.
        this.IsSendBookSms = traveler.isSendBookSms();
        this.IsSendBookEmail = traveler.isSendBookEmail();
        this.IsSendIssuedSms = traveler.isSendIssuedSms();
        this.IsSendIssuedEmail = traveler.isSendIssuedEmail();
    }

    /**
     * The field names double as JSON keys unless an annotation says otherwise, so renaming a field
     * changes the wire format.
     */
    private String PassengerId;
    private String PassengerName;
    private int UpType;
    private String EmployeeNo;
    private String Email;
    private String MobileCountryCode;
    private String Mobile;
    /**
     * This is 0 when the traveler had no credential, because an int field cannot be null.
     */
    private int CertificateType;
    /**
     * Gson writes this field under "CertificateName" but reads it from either "CertificateName" or
     * "CertificateTypeDesc".
     */
    @SerializedName(alternate = "CertificateTypeDesc", value = "CertificateName")
    private String CertificateName;
    private String CertificateNo;
    private String BuId;
    private String BuName;
    private String DeptId;
    private String DeptName;
    private String CostCenterId;
    private String CostCenterName;

    //短信和邮件
    private boolean IsSendBookSms;
    private boolean IsSendBookEmail;
    private boolean IsSendIssuedSms;
    private boolean IsSendIssuedEmail;

    /**
     * With a country code "1" and mobile "5550100" this returns "1 5550100". With a null or empty
     * code it returns Mobile alone, which may itself be null.
     */
    public String getDisplayMobile()
    {
        return StrUtil.isNotEmpty(MobileCountryCode) ? MobileCountryCode + " " + Mobile : Mobile;
    }

    /**
     * Only a non-empty CertificateNo produces a credential. A type or name without a number still
     * yields null. Each call builds a new object, so changes to the returned credential do not
     * reach this passenger.
     */
    public CredentialEntity getCredential()
    {
        if (StrUtil.isNotEmpty(CertificateNo))
        {
            CredentialEntity credential = new CredentialEntity(CertificateType, CertificateName);
            credential.setCredentialNo(CertificateNo);
            return credential;
        }

        return null;
    }

    /**
     * This always returns a new wrapper, even when both id and name are null. Unlike getCredential
     * it never returns null.
     */
    public BusinessItemEntity getDepartment()
    {
        return new BusinessItemEntity<>(DeptId, DeptName);
    }

    /**
     * This builds the same kind of wrapper as getDepartment, but from the cost center fields.
     */
    public BusinessItemEntity getCostCenter()
    {
        return new BusinessItemEntity<>(CostCenterId, CostCenterName);
    }

    /**
     * This builds the same kind of wrapper as getDepartment, but from the business unit fields.
     */
    public BusinessItemEntity getBusinessUnit()
    {
        return new BusinessItemEntity<>(BuId, BuName);
    }

    public String getPassengerId()
    {
        return PassengerId;
    }

    public void setPassengerId(String passengerId)
    {
        PassengerId = passengerId;
    }

    public String getPassengerName()
    {
        return PassengerName;
    }

    public void setPassengerName(String passengerName)
    {
        PassengerName = passengerName;
    }

    public String getBuId()
    {
        return BuId;
    }

    public void setBuId(String buId)
    {
        BuId = buId;
    }

    public String getBuName()
    {
        return BuName;
    }

    public void setBuName(String buName)
    {
        BuName = buName;
    }

    public String getCertificateNo()
    {
        return CertificateNo;
    }

    public void setCertificateNo(String certificateNo)
    {
        CertificateNo = certificateNo;
    }

    public int getCertificateType()
    {
        return CertificateType;
    }

    public void setCertificateType(int certificateType)
    {
        CertificateType = certificateType;
    }

    public String getCostCenterId()
    {
        return CostCenterId;
    }

    public void setCostCenterId(String costCenterId)
    {
        CostCenterId = costCenterId;
    }

    public String getCostCenterName()
    {
        return CostCenterName;
    }

    public void setCostCenterName(String costCenterName)
    {
        CostCenterName = costCenterName;
    }

    public String getDeptId()
    {
        return DeptId;
    }

    public void setDeptId(String deptId)
    {
        DeptId = deptId;
    }

    public String getDeptName()
    {
        return DeptName;
    }

    public void setDeptName(String deptName)
    {
        DeptName = deptName;
    }

    public String getEmail()
    {
        return Email;
    }

    public void setEmail(String email)
    {
        Email = email;
    }

    public String getMobile()
    {
        return Mobile;
    }

    public void setMobile(String mobile)
    {
        Mobile = mobile;
    }

    public int getUpType()
    {
        return UpType;
    }

    public void setUpType(int upType)
    {
        UpType = upType;
    }

    public String getEmployeeNo()
    {
        return EmployeeNo;
    }

    public void setEmployeeNo(String employeeNo)
    {
        EmployeeNo = employeeNo;
    }

    public boolean isSendBookSms()
    {
        return IsSendBookSms;
    }

    public void setSendBookSms(boolean sendBookSms)
    {
        IsSendBookSms = sendBookSms;
    }

    public boolean isSendBookEmail()
    {
        return IsSendBookEmail;
    }

    public void setSendBookEmail(boolean sendBookEmail)
    {
        IsSendBookEmail = sendBookEmail;
    }

    public boolean isSendIssuedSms()
    {
        return IsSendIssuedSms;
    }

    public void setSendIssuedSms(boolean sendIssuedSms)
    {
        IsSendIssuedSms = sendIssuedSms;
    }

    public boolean isSendIssuedEmail()
    {
        return IsSendIssuedEmail;
    }

    public void setSendIssuedEmail(boolean sendIssuedEmail)
    {
        IsSendIssuedEmail = sendIssuedEmail;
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
