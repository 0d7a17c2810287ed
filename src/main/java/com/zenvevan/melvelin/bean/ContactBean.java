/*
 * Contact person for an order, with the switches for booking, ticketing and refund notices by SMS
 * and email. The EmployeeBean constructor fills the name, address, phone and four booking or
 * ticketing switches from an employee; the remaining switches and sortLetters are left for callers
 * to set.
 */
package com.zenvevan.melvelin.bean;

import com.zenvevan.melvelin.util.CommonUtils;

import java.io.Serializable;

public class ContactBean implements Serializable{
	public String RealName;//名字
	public String Email;//邮箱
	public String PhoneNumber;//电话
	public boolean IfSendTicketReservationSMS;//是否发送订单预定短信
	public boolean IfSendTicketOrderSMS;//是否发送订单出票短信
	public boolean IfSendTicketReservationMail;//是否发送订单预定邮件
	public boolean IfSendTicketOrderMail;//是否发送订单出票邮件
	public boolean IsSendRefundSms;//退废短信
	public boolean IsSendRefundEmail;//退废邮件
	public boolean  NeedEmailConfirm;		//是否需要确认邮件提醒订单预定
	public boolean  SendBookingEmail;		//是否发送订单预定（邮件通知）
	public boolean  NeedSMSConfirm;		//是否需要确认短信提醒订单出票
	public boolean  SendIssueEmail;		//是否发送订单出票（邮件通知）
	public boolean  SendBookingSMS;		//是否发送订单预定（短信通知）
	public boolean  SendIssueSMS;		//是否发送订单出票（短信通知）

	public ContactBean() {
	}

	/**
	 * employeeBean must be non-null; the name is EnglishName when CommonUtils.isEnglish() returns
	 * true, otherwise FullName, and only the four _Contact flags are copied, leaving the refund
	 * and Need or Send flags false.
	 */
	public ContactBean(EmployeeBean employeeBean) {
		RealName = CommonUtils.isEnglish() ? employeeBean.EnglishName: employeeBean.FullName;
		Email = employeeBean.Email;
		PhoneNumber = employeeBean.Cellphone;
		IfSendTicketReservationSMS = employeeBean.IsSendBookSMS_Contact;
		IfSendTicketOrderSMS = employeeBean.IsSendTicketSMS_Contact;
		IfSendTicketReservationMail = employeeBean.IsSendBookMail_Contact;
		IfSendTicketOrderMail = employeeBean.IsSendTicketMail_Contact;
	}

	/**
	 * No constructor sets this field, so it stays null until a caller assigns it.
	 */
	public String sortLetters;
}
