/*
 * Maps an employee record onto a train-order passenger. It is either filled from an EmployeeBean
 * or left empty by the no-arg constructor for the caller to fill. The mapping dereferences
 * CostCenterDto and UserIDCardBean, so the employee must carry both.
 */
package com.zenvevan.melvelin.bean;

import com.zenvevan.melvelin.util.StrUtil;

import java.io.Serializable;

/**
 * 火车票乘客
 */
public class TrainPassengesBean implements Serializable {

    public TrainPassengesBean(EmployeeBean passengerDto) {
        this.BU = passengerDto.UnderCoverName;
        this.CostCenter = StrUtil.getNotNullString(passengerDto.CostCenterDto.Name);
        this.CredentialNo = passengerDto.UserIDCardBean.IDNumber;
        this.CredentialType = passengerDto.UserIDCardBean.IDType;
        this.Dept = passengerDto.DeptName;
        // Every passenger built here starts with no insurance and TicketType 1; CredentialTypeName
        // and isSelected are not set.
        this.IsNeedInsurance = false;
        this.TicketType = 1;
        // Chinese names use FullName as is. Other names use TrainEnglishName with slashes and
        // spaces removed, e.g. "LI/MING HUA" becomes "LIMINGHUA".
        if (passengerDto.isChineseName)
            this.Name = StrUtil.getNotNullString(passengerDto.FullName);
        else
            this.Name = StrUtil.getNotNullString(passengerDto.TrainEnglishName.replace("/","").replace(" ",""));
        this.Mobile = StrUtil.getNotNullString(passengerDto.Cellphone);
        this.Email = StrUtil.getNotNullString(passengerDto.Email);
        this.TravelerId = StrUtil.getNotNullString(passengerDto.UID);
        // VettingTplId reuses the employee's flight approval template id; no separate train
        // template field is read here.
        this.VettingTplId = passengerDto.FlightVettingTemplateID;
        this.SendIssueSms = passengerDto.IsSendBookSMS;
        // The email flag comes from IsSendBookMail, as the SMS flag comes from IsSendBookSMS.
        this.SendIssueEmail = passengerDto.IsSendBookMail;
    }

    public TrainPassengesBean() {
    }

    /**
     * 费用承担部门名称
     */
    public String BU;
    /**
     * 成本中心名称
     */
    public String CostCenter;
    /**
     * 证件名称
     */
    public String CredentialTypeName;
    /**
     * 证件号码
     */
    public String CredentialNo;
    /**
     * 证件类型
     */
    public int CredentialType;
    /**
     * 部门
     */
    public String Dept;
    /**
     * 是否需要保险
     */
    public boolean IsNeedInsurance;
    /**
     * 票类型
     */
    public int TicketType;
    /**
     * 乘客名字
     */
    public String Name;
    public String Mobile;
    public String Email;
    /**
     * 乘客ID
     */
    public String TravelerId;

    /**
     * 审批流ID
     */
    public int VettingTplId;
    public boolean isSelected;

    /**
     * 是否发手机短信
     */
    public boolean SendIssueSms;

    /**
     * 是否发电子邮件
     */
    public boolean SendIssueEmail;
}
