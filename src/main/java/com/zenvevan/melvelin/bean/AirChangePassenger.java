package com.zenvevan.melvelin.bean;

import com.zenvevan.melvelin.util.StrUtil;

import java.io.Serializable;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 国内机票改签初始化信息 乘机人信息
 */
public class AirChangePassenger implements Serializable {

	/*
	 * "ID": "D8BA0E52-A298-40DC-8E11-1221F034DC33", "UpID":
	 * "00000000-0000-0000-0000-000000000000", "Name": "", "CredentialType": 1,
	 * "CredentialName": "身份证", "CredentialNo": "", "PassengerType":
	 * 2, "Email": "", "Mobile": "", "BirthDay":
	 * "1900-01-01T08:00:00", "Department": "201612260001", "BusinessUnit":
	 * "0001", "CanChange": true,
	 * "TripLimitation":{"TicketCabinsAllowed":[],"TicketMinDiscount":0.0}}
	 */

	public String ID; // 乘机人id
	public String UpID; // 上级乘机人id
	public String Name; // 名称
	public int CredentialType; // 证件类型 { Id = 1, Name = "身份证" }, { Id = 2, Name =
								// "护照" }, { Id = 3, Name = "军人证" }, { Id = 4, Name =
								// "军官证" }, { Id = 5, Name = "返乡证" }, { Id = 6, Name =
								// "港澳通行证" }, { Id = 7, Name = "台湾通行证" }, { Id = 8,
								// Name = "台湾身份证" }, { Id = 9, Name = "香港居民身份证" }, {
								// Id = 10, Name = "香港居留许可证/澳门身份证" }, { Id = 11,
								// Name = "台胞证" }, { Id = 12, Name = "其他证件" }
	public String CredentialName; // 证件名称
	public String CredentialNo; // 证件号
	public int PassengerType; // 乘机人类型 0未知 1成人 2儿童 3婴儿
	public String Email; // 邮箱
	public String Mobile; // 联系电话
	public String BirthDay; // 出生日期
	public String Department; // 部门编号
	public String BusinessUnit;// 事业部编号
	public boolean CanChange;// 是否可以改签

	/**
	 * The cost center and notification fields below are not read by the JSON constructor.
	 */
	public String CostCenterId;// 成本中心Id 客户手动填写的
	public String CostCenterName;// 成本中心Name 客户填写成本中心的名称
	public boolean IsSendBookMail;// 是否发送改签审批通过后推送到客户邮箱
	public boolean IsSendBookSMS;// 是否发送改签审批通过后推送到客户手机
	public boolean IsSendTicketMail;// 是否发送改签成功后推送到客户邮箱
	public boolean IsSendTicketSMS;// 是否发送改签成功后推送到客户手机

	/**
	 * Not part of the JSON. It is set by the UI and read by AirChangeBookInit.getPassengersSelect.
	 */
	public boolean isSelect;// UI用到，是否选中

	public TripLimitationBean TripLimitationBean; // 乘机人行程的一些限制

	public AirChangePassenger() {
	}

	public AirChangePassenger(JSONObject object) {
		ID = object.optString("ID", "");
		UpID = object.optString("UpID", "");
		Name = object.optString("Name", "");
		CredentialType = object.optInt("CredentialType", 0);
		CredentialName = object.optString("CredentialName", "");
		CredentialNo = object.optString("CredentialNo", "");
		// A missing PassengerType defaults to 1 (adult), while CredentialType defaults to 0.
		PassengerType = object.optInt("PassengerType", 1);
		Email = object.optString("Email", "");
		Mobile = object.optString("Mobile", "");
		BirthDay = object.optString("BirthDay", "");
		Department = object.optString("Department", "");
		BusinessUnit = object.optString("BusinessUnit", "");
		CanChange = object.optBoolean("CanChange", false);

		// Created even when TripLimitation is absent, so this field is never null after JSON
		// construction.
		TripLimitationBean = new TripLimitationBean();
		JSONObject TripLimitation = object.optJSONObject("TripLimitation");
		if (TripLimitation != null) {
			JSONArray TicketCabinsAllowedArray = TripLimitation.optJSONArray("TicketCabinsAllowed");
			if (TicketCabinsAllowedArray != null && TicketCabinsAllowedArray.length() > 0) {
				for (int j = 0; j < TicketCabinsAllowedArray.length(); j++) {
					String reason = TicketCabinsAllowedArray.optString(j);
					// Blank cabin entries are dropped.
					if (!StrUtil.isEmpty(reason))
						TripLimitationBean.TicketCabinsAllowed.add(reason);
				}
			}
			// Only read when TripLimitation exists. Otherwise the bean keeps its own default.
			TripLimitationBean.TicketMinDiscount = TripLimitation.optDouble("TicketMinDiscount", 0.0);
		}

	}
}
