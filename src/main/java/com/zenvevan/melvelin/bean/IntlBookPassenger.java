/*
 * Holds one passenger for an international booking. It can be built from a JSON object, or from an
 * EmployeeBean together with a list of bought assurance entries. The JSON constructor reads keyed
 * values with defaults, turns a gender label and a passenger-type label into a boolean and a
 * numeric type, and rebuilds the insurance list from an Insurances array. The employee constructor
 * copies profile, cost-centre and ID-card data, reads the company name through SPUtil, and keeps
 * only the assurances whose Purchased value is above zero. The fields are public and also have
 * getters and setters, and getInsurances creates the list when it is still null.
 */
package com.zenvevan.melvelin.bean;

import com.lib.app.core.tool.SPUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Because the fields are public, callers can bypass the accessors; neither constructor sets
 * TravelId, ConsumerId or UpType, so only setters or direct writes change them.
 */
public class IntlBookPassenger
{
    /**
     * 差旅ID
     */
    public String TravelId;
    /**
     * 差旅ConsumerId
     */
    public String ConsumerId;
    /**
     * 差旅UpType
     */
    public String UpType;
    /**
     * 乘机人姓名
     */
    public String Name;
    /**
     * 生日
     */
    public String Birthday;
    /**
     * Filled from the employee's Nationality, the same source as CredentialNationName; the JSON
     * constructor leaves it null.
     */
    public String BirthPlace;
    /**
     * Read from the Phone JSON key, or from the employee's Cellphone.
     */
    public String Phone;
    /**
     * 乘机人公司
     */
    public String CompanyName;
    /**
     * Department name; the JSON key read for it is DepName, not DptName.
     */
    public String DptName;
    /**
     * 乘机人部门代码
     */
    public String DptId;
    /**
     * 乘机人事业部
     */
    public String BUName;
    /**
     * 乘机人事业部代码
     */
    public String BUId;
    /**
     * 乘机人成本中心
     */
    public String CostCenter;
    /**
     * 乘机人成本中心代码
     */
    public String CostCenterId;
    /**
     * 1:成人,2:儿童,3:婴儿
     */
    public int PassengerType;
    /**
     * 乘机人邮箱
     */
    public String Email;
    /**
     * 乘机人性别,true:男,false:女
     */
    public boolean Gender;
    /**
     * 证件TYPEID
     */
    public int CredentialType;
    /**
     * Text name of the credential type. Only the employee constructor also sets the numeric
     * CredentialType, which therefore stays 0 after JSON construction.
     */
    public String CredentialTypeName;
    /**
     * 证件号码
     */
    public String CredentialNo;
    /**
     * 证件有效期
     */
    public String CredentialExpireLong;
    /**
     * Copied from the employee only when the ID card's IDName is the passport label; otherwise it
     * is set to an empty string. JSON construction leaves it null.
     */
    public String PassportTypeName;
    /**
     * Read from the NationalName and NationalCode JSON keys, or from the employee's Nationality
     * and NationalityCode.
     */
    public String CredentialNationName;
    public String CredentialNationCode;
    /**
     * 是否发订单短信
     */
    public boolean SendBookingSMS;
    /**
     * 是否发订单邮件
     */
    public boolean SendBookingEmail;
    /**
     * 出票后是否发送短信
     */
    public boolean SendIssueSMS;
    /**
     * Set from the SendIssueEmail JSON key (false when absent) or from the employee's
     * IsSendTicketMail.
     */
    public boolean SendIssueEmail;
    /**
     * 审批模板Id
     */
    public int VettingTplId;

    /**
     * Null after the no-arg constructor or a null JSON object; both filling constructors start it
     * as an empty list, and getInsurances replaces null with an empty list.
     */
    public List<IntlInsurance> Insurances;
    /**
     * Set from the employee's UID; the JSON constructor leaves it null.
     */
    public String TravelerId;
    /**
     * Set only by the JSON constructor, from the TypeName key, which then decides PassengerType.
     */
    public String PassengerTypeName;

    /**
     * Leaves every field at its Java default, so Insurances stays null until getInsurances or
     * setInsurances is called.
     */
    public IntlBookPassenger()
    {
    }

    /**
     * A null object leaves every field at its default. Otherwise each string read here gets "" and
     * each flag gets false when its key is absent.
     */
    public IntlBookPassenger(JSONObject passengerObj)
    {
        if (passengerObj != null)
        {
            CostCenter = passengerObj.optString("CostCenter", "");
            Name = passengerObj.optString("Name", "");
            CredentialTypeName = passengerObj.optString("CredentialTypeName", "");
            CredentialNo = passengerObj.optString("CredentialNo", "");
            // Gender is true only when the text equals the male label. A missing key falls back to
            // that same label, so it also gives true, while any other text, an empty string
            // included, gives false.
            Gender = passengerObj.optString("Gender", "男").equals("男");
            CredentialNationName = passengerObj.optString("NationalName", "");
            CredentialNationCode = passengerObj.optString("NationalCode", "");
            Birthday = passengerObj.optString("Birthday", "");
            DptName = passengerObj.optString("DepName", "");
            Email = passengerObj.optString("Email", "");
            Phone = passengerObj.optString("Phone", "");
            // An absent TypeName gives "", which reaches the final branch and sets type 1; only
            // the exact child and infant labels give 2 and 3.
            PassengerTypeName = passengerObj.optString("TypeName", "");
            if (PassengerTypeName.equals("儿童"))
                PassengerType = 2;
            else if (PassengerTypeName.equals("婴儿"))
                PassengerType = 3;
            else
                PassengerType = 1;
            SendBookingSMS = passengerObj.optBoolean("SendBookingSMS", false);
            SendBookingEmail = passengerObj.optBoolean("SendBookingEmail", false);
            SendIssueSMS = passengerObj.optBoolean("SendIssueSMS", false);
            SendIssueEmail = passengerObj.optBoolean("SendIssueEmail", false);

            // The list is created before the array check, so a missing or empty Insurances array
            // still leaves an empty, non-null list.
            Insurances = new ArrayList<>();
            JSONArray insuranceArr = passengerObj.optJSONArray("Insurances");
            if (insuranceArr != null && insuranceArr.length() > 0)
            {
                for (int i = 0; i < insuranceArr.length(); i++)
                {
                    // Each array element must be a JSON object, since its values are read with no
                    // null check on insuranceObj.
                    JSONObject insuranceObj = insuranceArr.optJSONObject(i);
                    IntlInsurance insurance = new IntlInsurance();
                    // When keys are absent the defaults are Sort 1, Count 0, amounts and prices 0,
                    // ProductId 0 and an empty Name. The Amount key fills InsAmount and the
                    // ProductId key fills InsuranceId.
                    insurance.Sort = insuranceObj.optInt("Sort", 1);
                    insurance.Count = insuranceObj.optInt("Count", 0);
                    insurance.InsAmount = insuranceObj.optDouble("Amount", 0);
                    insurance.InsuranceId = insuranceObj.optInt("ProductId", 0);
                    insurance.Price = insuranceObj.optDouble("Price", 0);
                    insurance.Name = insuranceObj.optString("Name", "");
                    Insurances.add(insurance);
                }
            }
        }
    }

    /**
     * employeeBean must be non-null. Cost-centre and ID-card values are copied only when their
     * nested objects exist; otherwise those fields stay null or 0.
     */
    public IntlBookPassenger(EmployeeBean employeeBean, List<AssuranceBoughtBean> assuranceLists)
    {
        // The passenger name is taken from the employee's EnglishName field.
        Name = employeeBean.EnglishName;
        Birthday = employeeBean.Birthday;
        BirthPlace = employeeBean.Nationality;
        Phone = employeeBean.Cellphone;
        // Read through SPUtil under the key CompanyName, with "" passed as the default.
        CompanyName = SPUtil.get("CompanyName", "");
        DptName = employeeBean.DeptName;
        DptId = employeeBean.Dept;
        BUName = employeeBean.UnderCoverName;
        BUId = employeeBean.UndercoverID;
        CostCenterBean costCenterBean = employeeBean.CostCenterDto;
        if (costCenterBean != null)
        {
            CostCenter = costCenterBean.Name;
            CostCenterId = costCenterBean.CostCenterID;
        }
        PassengerType = employeeBean.PassengerType;
        Email = employeeBean.Email;
        // Any Sex value other than 0 gives true, so 1 and 2 both become true and only 0 becomes
        // false.
        Gender = employeeBean.Sex != 0;

        UserIDCardBean userIDCard = employeeBean.IntlIDCardBean;
        if (userIDCard != null)
        {
            CredentialType = userIDCard.IDType;
            CredentialTypeName = userIDCard.IDName;
            CredentialNo = userIDCard.IDNumber;
            CredentialExpireLong = userIDCard.EffectiveDate;
        }

        // The null test is repeated so that a missing ID card gives an empty PassportTypeName
        // rather than null.
        if (userIDCard != null && "护照".equals(userIDCard.IDName))
            PassportTypeName = employeeBean.PassportTypeName;
        else
            PassportTypeName = "";
        CredentialNationName = employeeBean.Nationality;
        CredentialNationCode = employeeBean.NationalityCode;

        // Booking notifications are always off for a passenger built from an employee; only the
        // two issue flags follow the employee's settings.
        SendBookingSMS = false;
        SendBookingEmail = false;
        SendIssueSMS = employeeBean.IsSendTicketSMS;
        SendIssueEmail = employeeBean.IsSendTicketMail;
        VettingTplId = employeeBean.FlightVettingTemplateID;
        Insurances = new ArrayList<>();
        TravelerId = employeeBean.UID;

        SPUtil.get("IntlIsRoundTrip", false).booleanValue();

        // A null list leaves Insurances empty. Each entry with Purchased above zero is added once,
        // so entries with values 0, 1 and 3 add two insurances, not four.
        if (assuranceLists != null)
        {
            for (AssuranceBoughtBean assuranceBean : assuranceLists)
            {
                if (assuranceBean.Purchased > 0)
                    Insurances.add(new IntlInsurance(assuranceBean, 1));
            }

        }
    }

    /**
     * These accessors read and write the public fields directly, with no copying or validation.
     */
    public String getName()
    {
        return Name;
    }

    public void setName(String name)
    {
        Name = name;
    }

    public String getBirthday()
    {
        return Birthday;
    }

    public void setBirthday(String birthday)
    {
        Birthday = birthday;
    }

    public String getBirthPlace()
    {
        return BirthPlace;
    }

    public void setBirthPlace(String birthPlace)
    {
        BirthPlace = birthPlace;
    }

    public String getPhone()
    {
        return Phone;
    }

    public void setPhone(String phone)
    {
        Phone = phone;
    }

    public String getCompanyName()
    {
        return CompanyName;
    }

    public void setCompanyName(String companyName)
    {
        CompanyName = companyName;
    }

    public String getDptName()
    {
        return DptName;
    }

    public void setDptName(String dptName)
    {
        DptName = dptName;
    }

    public String getDptId()
    {
        return DptId;
    }

    public void setDptId(String dptId)
    {
        DptId = dptId;
    }

    public String getBUName()
    {
        return BUName;
    }

    public void setBUName(String BUName)
    {
        this.BUName = BUName;
    }

    public String getBUId()
    {
        return BUId;
    }

    public void setBUId(String BUId)
    {
        this.BUId = BUId;
    }

    public String getCostCenter()
    {
        return CostCenter;
    }

    public void setCostCenter(String costCenter)
    {
        CostCenter = costCenter;
    }

    public String getCostCenterId()
    {
        return CostCenterId;
    }

    public void setCostCenterId(String costCenterId)
    {
        CostCenterId = costCenterId;
    }

    public int getPassengerType()
    {
        return PassengerType;
    }

    public void setPassengerType(int passengerType)
    {
        PassengerType = passengerType;
    }

    public String getEmail()
    {
        return Email;
    }

    public void setEmail(String email)
    {
        Email = email;
    }

    public String getTravelId()
    {
        return TravelId;
    }

    public void setTravelId(String travelId)
    {
        TravelId = travelId;
    }

    public String getTravelerId()
    {
        return TravelerId;
    }

    public void setTravelerId(String travelerId)
    {
        TravelerId = travelerId;
    }

    public String getConsumerId()
    {
        return ConsumerId;
    }

    public void setConsumerId(String consumerId)
    {
        ConsumerId = consumerId;
    }

    public String getUpType()
    {
        return UpType;
    }

    public void setUpType(String upType)
    {
        UpType = upType;
    }

    public boolean isGender()
    {
        return Gender;
    }

    public void setGender(boolean gender)
    {
        Gender = gender;
    }

    public int getCredentialType()
    {
        return CredentialType;
    }

    public void setCredentialType(int credentialType)
    {
        CredentialType = credentialType;
    }

    public String getCredentialNo()
    {
        return CredentialNo;
    }

    public void setCredentialNo(String credentialNo)
    {
        CredentialNo = credentialNo;
    }

    /**
     * getCredentialExpire and setCredentialExpire use the same CredentialExpireLong field as the
     * ...Long pair below, so each pair sees the other's writes.
     */
    public String getCredentialExpire()
    {
        return CredentialExpireLong;
    }

    public void setCredentialExpire(String credentialExpire)
    {
        CredentialExpireLong = credentialExpire;
    }

    public String getCredentialNationName()
    {
        return CredentialNationName;
    }

    public void setCredentialNationName(String credentialNationName)
    {
        CredentialNationName = credentialNationName;
    }

    public String getCredentialNationCode()
    {
        return CredentialNationCode;
    }

    public void setCredentialNationCode(String credentialNationCode)
    {
        CredentialNationCode = credentialNationCode;
    }

    public String getPassportTypeName()
    {
        return PassportTypeName;
    }

    public void setPassportTypeName(String passportTypeName)
    {
        PassportTypeName = passportTypeName;
    }

    public boolean isSendBookingSMS()
    {
        return SendBookingSMS;
    }

    public void setSendBookingSMS(boolean sendBookingSMS)
    {
        SendBookingSMS = sendBookingSMS;
    }

    public boolean isSendBookingEmail()
    {
        return SendBookingEmail;
    }

    public void setSendBookingEmail(boolean sendBookingEmail)
    {
        SendBookingEmail = sendBookingEmail;
    }

    public String getCredentialTypeName()
    {
        return CredentialTypeName;
    }

    public void setCredentialTypeName(String credentialTypeName)
    {
        CredentialTypeName = credentialTypeName;
    }

    public String getCredentialExpireLong()
    {
        return CredentialExpireLong;
    }

    public void setCredentialExpireLong(String credentialExpireLong)
    {
        CredentialExpireLong = credentialExpireLong;
    }

    public boolean isSendIssueSMS()
    {
        return SendIssueSMS;
    }

    public void setSendIssueSMS(boolean sendIssueSMS)
    {
        SendIssueSMS = sendIssueSMS;
    }

    public boolean isSendIssueEmail()
    {
        return SendIssueEmail;
    }

    public void setSendIssueEmail(boolean sendIssueEmail)
    {
        SendIssueEmail = sendIssueEmail;
    }

    public int getVettingTplId()
    {
        return VettingTplId;
    }

    public void setVettingTplId(int vettingTplId)
    {
        VettingTplId = vettingTplId;
    }

    /**
     * Stores a new empty list when the field is null, so items added to the returned list stay on
     * this passenger; calling setInsurances(null) and then this method also gives an empty list.
     */
    public List<IntlInsurance> getInsurances()
    {
        if (Insurances == null)
            Insurances = new ArrayList<>();
        return Insurances;
    }

    public void setInsurances(List<IntlInsurance> insurances)
    {
        Insurances = insurances;
    }
}
