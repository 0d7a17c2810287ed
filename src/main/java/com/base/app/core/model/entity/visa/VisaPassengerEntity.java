/*
 * Holds one traveler on a visa order: identity, contact, organisation and visa-result fields, plus
 * employee field settings, added on top of the BaseExtendFieldOrderParams it extends. Every member
 * here is a plain getter or setter with no checks or conversion, so values come back exactly as
 * they were stored. Integer codes such as gender, employee type and result status default to 0
 * until set, and string and object fields default to null. VisaOrderDetails and
 * VisaOrderItemEntity hold these objects in their Traveler lists.
 */
package com.base.app.core.model.entity.visa;

import com.base.app.core.model.entity.traveler.EmployeeFieldSettingsEntity;
import com.base.app.core.model.params.BaseExtendFieldOrderParams;

public class VisaPassengerEntity extends BaseExtendFieldOrderParams {
    /** 员工编号 */
    private String EmployeeNo;
    /** 姓名 */
    private String Name;
    /** 员工类型 */
    private int EmployeeType;
    /** 邮箱 */
    private String Email;
    /** 手机 */
    private String Mobile;
    /** 性别 */
    private int Gender;
    /** BU */
    private String Bu;
    /** 部门 */
    private String Department;
    /** 成本中心 */
    private String CostCenter;
    /** 签证结果状态 */
    private int ResultStatus;
    /** 签证结果描述 */
    private String ResultStatusDesc;
    /** 预计签证日期 */
    private String EstimateSignDate;
    /** 定制字段信息 */
    private EmployeeFieldSettingsEntity EmployeeFieldSettings;

    public String getBu() {
        return Bu;
    }

    public String getCostCenter() {
        return CostCenter;
    }

    public String getDepartment() {
        return Department;
    }

    public String getEmail() {
        return Email;
    }

    /**
     * Returns null until setEmployeeFieldSettings is called; the settings object is stored by
     * reference, not copied.
     */
    public EmployeeFieldSettingsEntity getEmployeeFieldSettings() {
        return EmployeeFieldSettings;
    }

    /**
     * Kept as a string and never parsed here, so its format is whatever the setter was given.
     */
    public String getEstimateSignDate() {
        return EstimateSignDate;
    }

    /**
     * Raw integer code, 0 if never set; this class does not interpret its values.
     */
    public int getEmployeeType() {
        return EmployeeType;
    }

    public String getEmployeeNo() {
        return EmployeeNo;
    }

    /**
     * Raw integer code with no mapping here, defaulting to 0 when unset.
     */
    public int getGender() {
        return Gender;
    }

    public String getMobile() {
        return Mobile;
    }

    public String getName() {
        return Name;
    }

    /**
     * Returned as the stored integer; reading it as a status label is left to ResultStatusDesc or
     * to callers.
     */
    public int getResultStatus() {
        return ResultStatus;
    }

    public String getResultStatusDesc() {
        return ResultStatusDesc;
    }

    public void setBu(String bu) {
        Bu = bu;
    }

    public void setCostCenter(String costCenter) {
        CostCenter = costCenter;
    }

    public void setDepartment(String department) {
        Department = department;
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

    public void setEmployeeType(int employeeType) {
        EmployeeType = employeeType;
    }

    public void setEstimateSignDate(String estimateSignDate) {
        EstimateSignDate = estimateSignDate;
    }

    public void setGender(int gender) {
        Gender = gender;
    }

    public void setMobile(String mobile) {
        Mobile = mobile;
    }

    public void setName(String name) {
        Name = name;
    }

    public void setResultStatus(int resultStatus) {
        ResultStatus = resultStatus;
    }

    public void setResultStatusDesc(String resultStatusDesc) {
        ResultStatusDesc = resultStatusDesc;
    }
}
