package com.zenvevan.melvelin.bean;

import java.io.Serializable;

import org.json.JSONObject;

/**
 * 机票退票初始化信息 乘机人信息
 */
public class AirRefundPassenger implements Serializable {

	/*
	 * "CredentialName": "身份证", "CredentialNo": "", "Email":
	 * "", "IsSendRefundEmail": false, "IsSendRefundSms": false, "Mobile": "",
	 * "Name": "", "OriginTicketNo": "8812131564856", "PassengerType": 1,
	 * "PsgID": "500A9692-37E2-43E4-9F25-1D10B0F83C17", "RefundPrice": 0.0,
	 * "CanRefund": false
	 */

	public String PsgID; // 乘机人ID
	public String Name; // 乘机人姓名
	public int CredentialType;// 证件类型
	public String CredentialName; // 证件类型名称
	public String CredentialNo; // 证件号
	public int PassengerType; // 乘机人类型(0未知 1成人 2儿童 3婴儿)
	public String Email; // 邮箱
	public String Mobile; // 联系电话
	public String OriginTicketNo; // 原票号

	public boolean IsSendRefundEmail; // 是否发送邮件
	public boolean IsSendRefundSms; // 是否发送信息
	public double RefundPrice; // 退票费

	/**
	 * isSelect and isShow are UI state and are never read from JSON. The constructor does not
	 * parse the IsSendRefund flags either.
	 */
	public boolean isSelect; // ui选中信息
	public boolean isShow; // ui界面展示其他信息信息
	public boolean CanRefund; //是否可以退票

	public AirRefundPassenger() {
	}

	public AirRefundPassenger(JSONObject object) {
		PsgID = object.optString("PsgID", "");
		Name = object.optString("Name", "");
		CredentialType = object.optInt("CredentialType", 0);
		CredentialName = object.optString("CredentialName", "");
		CredentialNo = object.optString("CredentialNo", "");
		// PassengerType defaults to 1 (adult) when absent, while CredentialType defaults to 0.
		PassengerType = object.optInt("PassengerType", 1);
		Email = object.optString("Email", "");
		Mobile = object.optString("Mobile", "");
		OriginTicketNo = object.optString("OriginTicketNo", "");

		RefundPrice = object.optDouble("RefundPrice", 0.0);
		// CanRefund defaults to false, so a passenger without the key is treated as not
		// refundable.
		CanRefund = object.optBoolean("CanRefund", false);

	}

}
