/*
 * Employee or passenger record used for booking: identity, ID documents, department, cost center,
 * approval templates, per-leg passenger cards and notification switches. Field initializers give
 * non-null lists, documents, cost center, trip limits and passenger cards before the constructor
 * runs. The constructor then copies the eight notification switches from the company
 * configuration, and ContactBean later reads the name, email, phone and _Contact switches from
 * this bean.
 */
package com.zenvevan.melvelin.bean;

import com.zenvevan.melvelin.common.HSAppliction;
import com.zenvevan.melvelin.util.CommonUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 员工basic <br/>
 */

public class EmployeeBean implements Serializable {

	private static final long serialVersionUID = 1L;
	public String UID;// id
	public String UserType;// 员工类型
	public int Sex;// 性别(0女,1男)
	public String FullName;// 名称
	public String Email;// 邮箱
	public String Cellphone;// 电话
	public String Nationality;// 国籍
	public String NationalityCode;// 国籍代码
	public String Birthday;// 生日(1985-01-01 00:00)
	public String CompanyID;// 公司ID
	public String Dept;// 部门ID
	public boolean IsDeleted;// 是否删除
	public int PassengerType;// 乘机人类型
	public String EmployeeNO;// 员工编号
	public String PositionID;// 员工岗位ID
	public int FlightVettingTemplateID;// 用户机票模板ID
	public int HotelVettingTemplateID;// 用户酒店模板ID
	public boolean NeedFlightVetting;// 用户是否需要走机票审批
	public boolean NeedHotelVetting;// 用户是否需要走酒店审批
	public boolean isSelected = false;// 是否选中
	public boolean isMore = false;// 酒店：是否多选
	public List<UserIDCardBean> UserIDCard = new ArrayList<>();// 身份证列表
	public List<UserIDCardBean> IntlIDCardList = new ArrayList<>();// 护照列表
	public TripLimitationBean TripLimitationBean = new TripLimitationBean();// 用户差标

	/**
	 * Each employee starts with an ID card document of type 1 and a passport of type 2, both with
	 * an empty third argument.
	 */
	public UserIDCardBean UserIDCardBean = new UserIDCardBean(1, "身份证", "");
	public UserIDCardBean IntlIDCardBean = new UserIDCardBean(2, "护照", "");
	public String PassportTypeName = "因公";//因公 因私

	public String DeptName;// 公司部门Name
	public CostCenterBean CostCenterDto = new CostCenterBean();// 成本中心
	public String UnderCoverName;// 接待人姓名
	public String UndercoverID;// 接待人编号
	/**
	 * Each instance gets its own PassengerCardBean objects for the outbound and return legs, so no
	 * two employees share one card.
	 */
	public PassengerCardBean passengerCardBeanGo = new PassengerCardBean();// 去程使用时传当前的对象，否则默认新对象
	public PassengerCardBean passengerCardBeanReturn = new PassengerCardBean();// 返程使用时传当前的对象，否则默认新对象
	/**
	 * Set once when the object is built, from the current language: an employee created in English
	 * mode starts false and keeps that value even if the language changes later.
	 */
	public boolean isChineseName = !CommonUtils.isEnglish();// 是否是中国大陆乘机人
	public String EnglishName;
	public String FirstPinYin;// 姓
	public String TrainEnglishName;// 名
	public int roomType;

	public boolean IsSendBookSMS;//是否发送订单预定短信
	public boolean IsSendBookMail;//是否发送订单预定邮件
	public boolean IsSendTicketSMS;//是否发送订单出票短信
	public boolean IsSendTicketMail;//是否发送订单出票邮件

	public boolean IsSendBookSMS_Contact;//是否向联系人发送订单预定短信
	public boolean IsSendBookMail_Contact;//是否向联系人发送订单预定邮件
	public boolean IsSendTicketSMS_Contact;//是否向联系人发送订单出票短信
	public boolean IsSendTicketMail_Contact;//是否向联系人发送订单出票邮件

	public EmployeeBean() {
		super();
		// HSAppliction.getCompanyConfigBean() must return a non-null config before any
		// EmployeeBean is created, since its fields are read directly with no null check.
		CompanyConfigBean configBean = HSAppliction.getCompanyConfigBean();
		IsSendBookSMS = configBean.IsSendBookSMS;
		IsSendBookMail = configBean.IsSendBookMail;
		IsSendTicketSMS = configBean.IsSendTicketSMS;
		IsSendTicketMail = configBean.IsSendTicketMail;
		IsSendBookSMS_Contact = configBean.IsSendBookSMS_Contact;
		IsSendBookMail_Contact = configBean.IsSendBookMail_Contact;
		IsSendTicketSMS_Contact = configBean.IsSendTicketSMS_Contact;
		IsSendTicketMail_Contact = configBean.IsSendTicketMail_Contact;
	}
}
