/*
 * Holds the full detail of one hotel order: guests, contacts, nightly rates, extra services,
 * payment and guarantee state, approval data, and a flag for whether approval is allowed.
 */
package com.zenvevan.melvelin.bean;

import java.util.ArrayList;
import java.util.List;

public class OrderHotelDetailBean {


	public String OrderID;
	public String InstanceID;
	public String TemplateNodeID;
	public String OrderNO;
	public int OrderStatus;
	public String OrderStatusDisplayName;
	public String HotelName;
	public String ApplyUser;
	public String OrderTypeName;
	public int OrderType;
	public int GuaranteeStatus;
	public String GuaranteeStatusName;
	/**
	 * This list and the other list fields start empty, so they are non-null unless something
	 * assigns null.
	 */
	public List<HotelCustomerBean> CustomerInfos = new ArrayList<>();
	public int Rooms;
	public String ArrivalTime;
	public List<ContactBean> ContactPerson = new ArrayList<>();
	public String ApprovalStatusDisplayName;
	public int ApprovalStatus;
	public String PayStatusDisplayName;
	public String PayTypeName;
	public String BreadFast;
	public List<HotelValueAddBean> AdditionalServices = new ArrayList<>();
	public String AdditionalServicesMemo;
	public List<String> SpecialServices = new ArrayList<>();
	public String ApplicationStatusDisplayName;
	public int PayStatus;
	public List<HotelNightlyRatesBean> NightlyRates = new ArrayList<>();
	public long OrderDate;
	public String PreservedRoomName;
	public double TotalPrice;
	public double ServicePrice;
	public HotelCreditCardInfoBean CreditCardInfo;
	/**
	 * Check-in and check-out are long values here, unlike the String dates in OrderHotelBean.
	 */
	public long CheckinDate;
	public long CheckoutDate;
	public int DaysStay;
	public int PreservedRoomNum;
	public ApprovalLevelBean approvalLevelDto;
	public double PrivilegePrice;
	public boolean canVetting = false; // 是否允许审批
	/**
	 * Leaves everything except the lists and canVetting at default values.
	 */
	public OrderHotelDetailBean() {
	}

}
