/*
 * Builds a domestic-ticket passenger record from an employee, mapping fields the same way as
 * FlightPassengersBean's employee constructor, except that UserEmail is never filled by a
 * constructor and there is no isSelect flag.
 */
package com.zenvevan.melvelin.bean;

import com.zenvevan.melvelin.util.StrUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 国内机票出票乘机人信息
 */

public class FlightPassengesBean implements Serializable{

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
	 * employee and employee.CostCenterDto must not be null. UserIDCard is the employee's own
	 * object, not a copy, Assurance stays null, and ActivityName is set only when
	 * customizationBean is given.
	 */
	public FlightPassengesBean(EmployeeBean employee,CustomizationBean customizationBean){
        super();
        this.UID=employee.UID;
        this.CostCenterID=StrUtil.getNotNullString(employee.CostCenterDto.CostCenterID);
        this.UserIDCard=employee.UserIDCardBean;
        if(employee.isChineseName) {
            this.UserName = StrUtil.getNotNullString(employee.FullName);
        }else{
            this.UserName = StrUtil.getNotNullString(employee.EnglishName);
        }

        this.UserPhone=StrUtil.getNotNullString(employee.Cellphone);
        this.ETickets=new ArrayList<>();

        if (customizationBean!=null)
            this.ActivityName=customizationBean.Code; //活动类型
        this.IfSendTicketReservationSMS=employee.IsSendBookSMS; //是否发短信
        this.IfSendTicketOrderSMS=employee.IsSendTicketSMS; //是否出票短信
        this.IfSendTicketReservationMail=employee.IsSendBookMail; //是否发邮件
        this.IfSendTicketOrderMail=employee.IsSendTicketMail; //是否出票邮件

	}

	/**
	 * Pre-creates Assurance, UserIDCard and ETickets so they can be filled without null checks.
	 */
	public FlightPassengesBean() {
		super();
		Assurance = new ArrayList<>();
		UserIDCard = new UserIDCardBean();
		ETickets = new ArrayList<>();
	}



}
