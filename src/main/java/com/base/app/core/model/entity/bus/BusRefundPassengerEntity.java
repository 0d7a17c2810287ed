/*
 * Describes one passenger in a bus refund, together with the fees charged on that passenger's
 * refund. It keeps credential and organisation data as flat fields and rebuilds them into shared
 * types on request. It also carries two view-state flags, expanded and selected. Each flag has a
 * setter that assigns it and a no-argument form that flips it.
 */
package com.base.app.core.model.entity.bus;

import com.base.app.core.model.entity.other.BusinessItemEntity;
import com.base.app.core.model.entity.user.CredentialEntity;
import com.base.app.core.model.params.BaseExtendFieldOrderParams;
import com.custom.util.StrUtil;
import com.google.gson.annotations.SerializedName;

public class BusRefundPassengerEntity extends BaseExtendFieldOrderParams
{
    /**
     * Gson reads and writes this only under "PId", because no alternate key is given.
     */
    @SerializedName(value = "PId")
    private String PsgID;
    /**
     * In JSON this appears as "PassengerName", not "Name".
     */
    @SerializedName(value = "PassengerName")
    private String Name;
    private int CertificateType;
    /**
     * Gson reads this from "CredentialName" or "CertificateTypeDesc". The number field below
     * likewise accepts "CertificateNo".
     */
    @SerializedName(alternate = "CertificateTypeDesc", value = "CredentialName")
    private String CredentialName;
    @SerializedName(alternate = "CertificateNo", value = "CredentialNo")
    private String CredentialNo;
    private int PassengerType;
    private String Birthday;

    private int UpType;
    private String BuId;
    private String BuName;
    private String DeptId;
    private String DeptName;
    private String CostCenterId;
    private String CostCenterName;
    private String Mobile;
    private String MobileCountryCode;
    private String Email;
    /**
     * These two amounts apply to this passenger alone. BusRefundOrderDetails holds the order-wide
     * totals.
     */
    private double RefundFee;
    private double RefundServiceFee;
    /**
     * Neither flag is marked transient, so Gson includes them in JSON under the keys "isExpend"
     * and "isSelect".
     */
    private boolean isExpend;
    private boolean isSelect;

    /**
     * This follows the same rule as BusPassengerEntity.getDisplayMobile, where an empty or null
     * code leaves only Mobile.
     */
    public String getDisplayMobile()
    {
        return StrUtil.isNotEmpty(MobileCountryCode) ? MobileCountryCode + " " + Mobile : Mobile;
    }

    /**
     * Unlike BusPassengerEntity.getCredential, this always returns a credential, even when
     * CredentialNo is null or empty. It builds a new object on every call.
     */
    public CredentialEntity getCredential()
    {
        CredentialEntity credential = new CredentialEntity(CertificateType, CredentialName);
        credential.setCredentialNo(CredentialNo);

        return credential;
    }

    /**
     * This always returns a new wrapper, and never null, even when both fields are null.
     */
    public BusinessItemEntity getDepartment()
    {
        return new BusinessItemEntity<>(DeptId, DeptName);
    }

    public BusinessItemEntity getCostCenter()
    {
        return new BusinessItemEntity<>(CostCenterId, CostCenterName);
    }

    public BusinessItemEntity getBusinessUnit()
    {
        return new BusinessItemEntity<>(BuId, BuName);
    }

    public int getCertificateType()
    {
        return CertificateType;
    }

    public void setCertificateType(int certificateType)
    {
        CertificateType = certificateType;
    }

    public String getName()
    {
        return Name;
    }

    public void setName(String name)
    {
        Name = name;
    }

    public String getCredentialName()
    {
        return CredentialName;
    }

    public void setCredentialName(String credentialName)
    {
        CredentialName = credentialName;
    }

    public String getCredentialNo()
    {
        return CredentialNo;
    }

    public void setCredentialNo(String credentialNo)
    {
        CredentialNo = credentialNo;
    }

    public int getPassengerType()
    {
        return PassengerType;
    }

    public void setPassengerType(int passengerType)
    {
        PassengerType = passengerType;
    }

    public String getBirthday()
    {
        return Birthday;
    }

    public void setBirthday(String birthday)
    {
        Birthday = birthday;
    }

    public int getUpType()
    {
        return UpType;
    }

    public void setUpType(int upType)
    {
        UpType = upType;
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

    public String getPsgID()
    {
        return PsgID;
    }

    public void setPsgID(String psgID)
    {
        PsgID = psgID;
    }

    /**
     * This assigns the flag directly. The no-argument setExpend below flips it instead.
     */
    public void setExpend(boolean expend)
    {
        isExpend = expend;
    }

    public void setSelect(boolean select)
    {
        isSelect = select;
    }

    public boolean isExpend()
    {
        return isExpend;
    }

    public double getRefundFee()
    {
        return RefundFee;
    }

    public void setRefundFee(double refundFee)
    {
        RefundFee = refundFee;
    }

    public double getRefundServiceFee()
    {
        return RefundServiceFee;
    }

    public void setRefundServiceFee(double refundServiceFee)
    {
        RefundServiceFee = refundServiceFee;
    }

    public String getMobileCountryCode()
    {
        return MobileCountryCode;
    }

    public void setMobileCountryCode(String mobileCountryCode)
    {
        MobileCountryCode = mobileCountryCode;
    }

    /**
     * This flips the flag. Starting from false, two calls give true and then false.
     */
    public void setExpend()
    {
        isExpend = !isExpend;
    }

    public boolean isSelect()
    {
        return isSelect;
    }

    /**
     * This flips the selection in the same way as setExpend(). Use setSelect(boolean) to assign a
     * known value.
     */
    public void setSelect()
    {
        this.isSelect = !isSelect;
    }
}
