/*
 * Company-wide booking configuration: notice rules, which booking form fields are shown, required
 * or editable, approval strategies and approver lists per product, default insurance, cost
 * centers, receivers, customizations, and order notification switches. Every list field starts as
 * an empty ArrayList, IsCooperativeStatus and IsFlightVetting start true, and all other booleans
 * and numbers start false or 0. EmployeeBean's no-arg constructor copies the eight notification
 * switches from this bean as each employee's defaults.
 */
package com.zenvevan.melvelin.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class CompanyConfigBean implements Serializable {
	public String 										NoticeInfo;									// 规则
	public String 										IntFlightNoticeInfo;						// 国际机票规则
	public int 											CheapestFlightRange;						// 查找最低价格天数
	public boolean 										MustBeLowestPrice;							// 是否必须是最低
	public boolean 										RequiredAuthorizationCode;					// 是否必填授权码
	public boolean 										DisplayAuthorizationCode;					// 是否显示授权码
	public int 											ShowFlightNDays;							// 起飞时间前几天可申请退改签
	public boolean 										EnableEditUndercover;						// 是否允许修改接待人
	public boolean 										IsRequireUndercover;						// 是否接待人为必填项
	public boolean 										IsDisplayUndercover;						// 是否显示接待人
	public boolean 										IsAllowAddCostCenter;						// 是否允许新增成本中心
	public String 										NameRule;									// 接待人规则
	public boolean 										PurposeIsRequired;							// 是否需要出差目的
	public boolean 										PurposeIsVisible;							// 是否需要显示出差目的
	public boolean 										EnableEditDepartment;						// 是否允许修改部门
	public boolean 										EnableEditCostCenter;						// 是否允许修改成本中心
	public boolean 										EnableSharedFlight;							// 组机票成功后是否可以与另外的乘机人拼机票
	public boolean 										IsAllowAddCustomization;					// 是否允许新增用户定制化
	public String 										CustomizationName;							// 用户定制化名称
	public String 										DefaultDeliveryAddress;						// 差旅类别____邮寄地址
	public double 										RailwayServiceCharge;						// 集团铁路服务费
	public int 											TrainQueryDays;								// 预定火车提前天数
	/**
	 * Defaults to true, so a config whose value is never set reads as cooperating.
	 */
	public boolean 										IsCooperativeStatus = true;					// 是否合作
	public int 											HotelVettingType;							// 酒店审批策略
	public int 											FlightVettingType;							// 机票审批策略
	public int 											TrainVettingType;							// 火车票审批策略
	public int 											DeliveryType;								// 差旅类别____取票方式
	/**
	 * These lists start empty but have no null-guarding getters, unlike ApprovalLevelBean, so a
	 * null assigned later reaches readers unchanged.
	 */
	public List<AssuranceBoughtBean> 					Assurance 			= new ArrayList<>();	// 国内默认保险配置
	public List<AssuranceBoughtBean> 					IntAssurance 		= new ArrayList<>();	// 国际默认保险配置
	public List<CostCenterBean> 						CostCenter 			= new ArrayList<>();	// 成本中心配置
	public List<UndercoverBean> 						UndercoverList 		= new ArrayList<>();	// 接待人配置
	public List<CustomizationBean> 						Customizations 		= new ArrayList<>();	// 用户定制化配置
	/**
	 * Defaults to true, so a config that never sets this flag requires flight approval.
	 */
	public boolean 										IsFlightVetting 	= true;						// 机票是否需要审批
	public List<ReasonCodeBean> 						ReasonCode 			= new ArrayList<>();	// 差旅原因配置
	public List<String> 								TravelReason 		= new ArrayList<>();	// 出差原因
	public List<VettingInfoBean>		 				FlightVettingList 	= new ArrayList<>();	// 机票审批人策略配置
	public List<VettingInfoBean> 						HotelVettingList 	= new ArrayList<>();	// 酒店审批人策略配置
	public List<VettingInfoBean> 						TrainVettingList 	= new ArrayList<>();	// 火车审批人策略配置
	public String 										BindAccidentInsurance;						// 国内航意险绑定ID
	public String 										IntBindAccidentInsurance;					// 国际航意险绑定ID
	public boolean 										IsActivityDisplay;							// 显示活动信息
	public boolean 										IsActivityMandatory;						// 活动信息必填
	public boolean 										IsDeptDisplay;								// 显示部门
	public boolean 										IsDeptMandatory;							// 部门必填
	public boolean 										IsCostCenterDisplay;						// 显示成本中心
	public boolean 										IsCostCenterMandatory;						// 成本中心必填
	/**
	 * These four passenger flags and the four _Contact flags below are the values EmployeeBean
	 * copies into each new employee; ContactBean in turn takes the _Contact ones from an
	 * EmployeeBean.
	 */
	public boolean 										IsSendTicketMail;							// 是否通知乘机人。订单出票邮件
	public boolean 										IsSendTicketSMS;							// 是否通知乘机人。 订单出票短信
	public boolean 										IsSendBookMail;								// 是否通知乘机人。 订单预定邮件
	public boolean 										IsSendBookSMS;								// 是否通知乘机人。 订单预定短信

	public boolean										IsSendTicketMail_Contact;					// 是否通知联系人。订单出票邮件
	public boolean 										IsSendTicketSMS_Contact;					// 是否通知联系人。 订单出票短信
	public boolean 										IsSendBookMail_Contact;						// 是否通知联系人。 订单预定邮件
	public boolean 										IsSendBookSMS_Contact;						// 是否通知联系人。 订单预定短信

}
