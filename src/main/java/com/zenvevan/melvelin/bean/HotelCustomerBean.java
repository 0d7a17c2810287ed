/*
 * Describes a hotel guest or frequent traveller. Two constructors copy an employee's profile; the
 * first also records guest type and room number, which the second leaves at zero. An optional
 * customization supplies the activity ID and code, and clone gives a field-by-field copy.
 */
package com.zenvevan.melvelin.bean;

import java.io.Serializable;

/**
 * **********************************************************************************************
 *
 * @说明：常旅客信息或入住客人信息
 * <p/>
 * *********************************************************************************************
 */
public class HotelCustomerBean implements Serializable,Cloneable {
	private static final long serialVersionUID = 1L;
	
	/**
	 * 入住人类型。主、2、3、4
	 */
	public int GuestType;
	
	/**
	 * 房间数
	 */
	public int GuestToRoomNo;
	
	/**
	 * 入住客人信息
	 */
	public String UID;
	public String UserName;
	public String UserType;
	public int Sex;
	public String UserPhone;
	public String FirstPinYin;
	public String UserEmail;
	public String CostCenterID;
	public String CostCenterName;
	public String Dept;
	public String DeptName;
	public String EmployeeNO;
	public String VettingTemplateID;
	public String VettingTemplateIDNew;
	public String VettingUPID;
	public String PositionID;
	public String Nationality;
	public boolean IsDeleted;
	public boolean NeedSMSConfirm;
	public boolean NeedEmailConfirm;

	public String ActivityID;
	public String ActivityName;
	
	/**
	 * 证件类型
	 */
	public int CredentialType;
	
	/**
	 * 证件号码
	 */
	public String CredentialNO;

	/**
	 * 是否选择
	 */
	public boolean isSelected;

	/**
	 * 是否已经展开
	 */
	public boolean isMore = false;

	public String VettingName;
	public String PositionName;
	public String OrderLevel;

	public HotelCustomerBean(){
		
	}
	
	/**
	 * customerBean and its CostCenterDto are dereferenced directly, so neither may be null.
	 * customizationDto may be null.
	 */
	public HotelCustomerBean(EmployeeBean customerBean, int GuestType, int GuestToRoomNo,CustomizationBean customizationDto){
		this.GuestToRoomNo = GuestToRoomNo;
		this.GuestType = GuestType;
		
		this.UID = customerBean.UID;
		// UserName is the full name when isChineseName is set and the English name otherwise.
		if (customerBean.isChineseName) {
			this.UserName = customerBean.FullName;
		} else {
			this.UserName = customerBean.EnglishName;
		}
		this.UserType = customerBean.UserType;
		this.Sex = customerBean.Sex;
		this.UserPhone = customerBean.Cellphone;
		this.FirstPinYin = customerBean.FirstPinYin;
		this.UserEmail = customerBean.Email;
		this.CostCenterID = customerBean.CostCenterDto.CostCenterID;
		this.CostCenterName = customerBean.CostCenterDto.Name;
		this.Dept = customerBean.Dept;
		this.DeptName = customerBean.DeptName;
		this.EmployeeNO = customerBean.EmployeeNO;
		// Both vetting fields get the hotel vetting template ID as text; for example, 12 becomes
		// "12". VettingTemplateIDNew is not set by either constructor.
		this.VettingTemplateID = String.valueOf(customerBean.HotelVettingTemplateID);
		this.VettingUPID = customerBean.HotelVettingTemplateID + "";
		this.PositionID = customerBean.PositionID;
		this.Nationality = customerBean.Nationality;
		this.IsDeleted = customerBean.IsDeleted;
		this.NeedSMSConfirm = customerBean.IsSendBookSMS;
		this.NeedEmailConfirm = customerBean.IsSendBookMail;

		// Without a customization, ActivityID and ActivityName stay null.
		if (customizationDto != null){
			this.ActivityID = customizationDto.ID;
			this.ActivityName = customizationDto.Code;
		}
	}
	
	/**
	 * Copies the same profile fields as the constructor above but leaves GuestType and
	 * GuestToRoomNo at zero. The same non-null rules for customerBean and its CostCenterDto apply.
	 */
	public HotelCustomerBean(EmployeeBean customerBean, CustomizationBean customizationDto){
		this.UID = customerBean.UID;
		if (customerBean.isChineseName) {
			this.UserName = customerBean.FullName;
		} else {
			this.UserName = customerBean.EnglishName;
		}
		this.UserType = customerBean.UserType;
		this.Sex = customerBean.Sex;
		this.UserPhone = customerBean.Cellphone;
		this.FirstPinYin = customerBean.FirstPinYin;
		this.UserEmail = customerBean.Email;
		this.CostCenterID = customerBean.CostCenterDto.CostCenterID;
		this.CostCenterName = customerBean.CostCenterDto.Name;
		this.Dept = customerBean.Dept;
		this.DeptName = customerBean.DeptName;
		this.EmployeeNO = customerBean.EmployeeNO;
		this.VettingTemplateID = String.valueOf(customerBean.HotelVettingTemplateID);
		this.VettingUPID = customerBean.HotelVettingTemplateID + "";
		this.PositionID = customerBean.PositionID;
		this.Nationality = customerBean.Nationality;
		this.IsDeleted = customerBean.IsDeleted;
		this.NeedSMSConfirm = customerBean.IsSendBookSMS;
		this.NeedEmailConfirm = customerBean.IsSendBookMail;

		if (customizationDto != null){
			this.ActivityID = customizationDto.ID;
			this.ActivityName = customizationDto.Code;
		}
	}
	
	/**
	 * Object.clone makes a shallow copy. Because the class implements Cloneable, the declared
	 * CloneNotSupportedException is not raised here. All fields are primitives or strings, so the
	 * copy can be edited on its own.
	 */
	@Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }
	
}
