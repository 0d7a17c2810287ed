/*
 * Holds the full detail of one flight order: passengers, contacts, flight segments, prices,
 * approval state, and a flag for whether approval is allowed.
 */
package com.zenvevan.melvelin.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class OrderFlightDetailBean implements Serializable{
	/**
	 * This list and the other two lists start empty, so they are non-null unless something assigns
	 * null.
	 */
	public List<FlightPassengersBean> Passengers = new ArrayList<>();
	public List<ContactBean> ContactPerson= new ArrayList<>();
	public String AddressToDelivery;
	public String OrderID;
	public String OrderNO;
	public String OrderType;
	public String DeliveryType;
	public int Status;
	/**
	 * The order date is a long here, while OrderFlightBean keeps OrderDate as a String.
	 */
	public long OrderDate;
	public double SalesPrice;
	public double ServiceCharge;
	public String ApprovalStatusDisplayName;
	public String PayStatusDisplayName;
	public String OrderStatusDisplayName;
	public String ApplyUser;
	public String AuthorizationCode;
	public String PayTypeName;
	public String Dept;
	public String Purpose;
	public String ApplicationNO;
	public String ApplicationStatusDisplayName;
	public String TemplateNodeID;
	public String InstanceID;
	public ApprovalLevelBean approvalLevelDto;
	public List<OrderFlightDetailInfoBean> FlightInfos = new ArrayList<>();
	public boolean canVetting = false; // 是否允许审批
}
