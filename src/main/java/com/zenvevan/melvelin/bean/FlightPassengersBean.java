/*
 * Builds a flight passenger record either from a change-request passenger or from an employee,
 * copying identity, contact, cost center and notification flags. The optional CustomizationBean
 * only supplies ActivityName. The no-argument constructor pre-creates Assurance, UserIDCard and
 * ETickets, while the other two leave Assurance null.
 */
package com.zenvevan.melvelin.bean;

import com.zenvevan.melvelin.util.StrUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 航班出票乘机人信息 新
 */

public class FlightPassengersBean implements Serializable{

	public String UID; //乘机人Id
    public String CostCenterID; //成本中心
    public String UserName;//保留字段 用户名称 即乘机人
    public UserIDCardBean UserIDCard;//证件信息
    public String UserPhone; //电话号码
    public String UserEmail;

    public String ActivityName; //活动类型
    public boolean IfSendTicketReservationSMS; //是否发短信
    public boolean IfSendTicketOrderSMS; //是否出票短信
    public boolean IfSendTicketReservationMail; //是否发邮件
    public boolean IfSendTicketOrderMail; //是否出票邮件


    public List<ETicketBean> ETickets; //票号
	public List<AssuranceBoughtBean> Assurance;
    /**
     * No constructor sets it, so it starts false.
     */
    public boolean isSelect; //变更使用

	/**
	 * changePassenger must not be null. A new UserIDCardBean is built from the credential name,
	 * number and type, so the card is not shared with changePassenger.
	 */
	public FlightPassengersBean(AirChangePassenger changePassenger, CustomizationBean customizationBean) {
        super();
        this.UID=changePassenger.UpID;
        this.CostCenterID=changePassenger.CostCenterId;

        this.UserIDCard=new UserIDCardBean();
        UserIDCard.IDName=changePassenger.CredentialName;
        UserIDCard.IDNumber=changePassenger.CredentialNo;
        UserIDCard.IDType=changePassenger.CredentialType;


        // Name and Mobile go through StrUtil.getNotNullString, while Email is assigned as is.
        this.UserName=StrUtil.getNotNullString(changePassenger.Name);
        this.UserPhone=StrUtil.getNotNullString(changePassenger.Mobile);
        this.UserEmail=changePassenger.Email;

        this.ETickets=new ArrayList<>();
        // Without a customizationBean, ActivityName stays null.
        if (customizationBean!=null)
            this.ActivityName=customizationBean.Code; //活动类型
        this.IfSendTicketReservationSMS=changePassenger.IsSendBookSMS; //是否发短信
        this.IfSendTicketOrderSMS=changePassenger.IsSendTicketSMS; //是否出票短信
        this.IfSendTicketReservationMail=changePassenger.IsSendBookMail; //是否发邮件
        this.IfSendTicketOrderMail=changePassenger.IsSendTicketMail; //是否出票邮件
    }

	/**
	 * employee and employee.CostCenterDto must not be null. Unlike the change-passenger
	 * constructor, UserIDCard here is the employee's own UserIDCardBean object, so edits to one
	 * show in the other.
	 */
	public FlightPassengersBean(EmployeeBean employee,CustomizationBean customizationBean){
        super();
        this.UID=employee.UID;
        this.CostCenterID=StrUtil.getNotNullString(employee.CostCenterDto.CostCenterID);
        this.UserIDCard=employee.UserIDCardBean;
        // Only one name is kept: FullName when isChineseName is true, EnglishName otherwise.
        if(employee.isChineseName) {
            this.UserName = StrUtil.getNotNullString(employee.FullName);
        }else{
            this.UserName = StrUtil.getNotNullString(employee.EnglishName);
        }
        this.UserEmail = employee.Email;
        this.UserPhone=StrUtil.getNotNullString(employee.Cellphone);
        this.ETickets=new ArrayList<>();

        if (customizationBean!=null)
            this.ActivityName=customizationBean.Code; //活动类型
        this.IfSendTicketReservationSMS=employee.IsSendBookSMS; //是否发短信
        this.IfSendTicketOrderSMS=employee.IsSendTicketSMS; //是否出票短信
        this.IfSendTicketReservationMail=employee.IsSendBookMail; //是否发邮件
        this.IfSendTicketOrderMail=employee.IsSendTicketMail; //是否出票邮件

	}

	public FlightPassengersBean() {
		super();
		Assurance = new ArrayList<>();
		UserIDCard = new UserIDCardBean();
		ETickets = new ArrayList<>();
	}



}
