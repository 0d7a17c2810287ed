package com.zenvevan.melvelin.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 机票退票明细
 */
public class AirRefundOrderFlightDetail implements Serializable {

	/*"Segments":[{"DepartTime":"2017-05-25T06:00:00",
			"AirCompanyLogo":"",
			"DepartTerminal":"T1","IsCanNoRefund":false,"AirCompany":"",
			"AirCompanyName":"海南航空","Arrival":"SHA","ArrivalName":"上海虹桥国际机",
			"HaveMeal":false,"DepartDate":1493510400000,"Mileage":0,"DepartureSorCode":"CTU",
			"ArrivalTerminal":"T2","ID":9420870,"FlightNumber":"HU7421","DepartureCityName":"成都",
			"ArrivalTime":"2017-05-25T08:20:00","Departure":"CTU","DepartureName":"双流国际机场",
			"ArrivalSorCode":"SHA","IsStop":false,"ArrivalCityName":"上海"}],
	"RefundOrderContactPersonDTOList":[{"Email":"","CreateStamp":1495861330000,
			"RefundOrderScid":14679,"Scid":53,
			"Telphone":"","Name":"EYEYE"}],
	"CreateBy":"",
	"RefundOrderPassengerDTOList":[{"SerialNo":0,"PassengerName":"EYEYE/123",
			"RefundOrderScid":14679,"Scid":55,
			"RefundStatusDesc":"等待支付完成","PassengerType":1,
			"CertificateNumber":"11111","Remark":"",
			"RefundPrice":0.0000,"VettingStatus":-1,"RefundCost":0.0000}],
			"ItktID":"c37b7396-ec17-416f-b360-3c5b45640255",
			"VettingStatus":-1,"RefundPrice":0.0,
			"IsForceRefund":false,
			"RefundOrderScid":14679,
			"Scid":14679,"CreateDate":1495861328033,
			"ServicePrice":0.0,
			"TotalPrice":0.0,"RefundResource":0,"OrderScid":14671,
			"RefundNo":"RF0000001469",
			"RefundResourceDesc":"取消",
			"RefundStatusDesc":"等待支付完成",
			"RefundToGuestAmount":0,"RecordNumber":"20170527120021-681E",
			"TicketNo":"1001","ApplicationID":"D989DFEA-9BD3-420B-983C-F24C3DDCBDEF"}
*/
	
	public List<AirRefundSegment> Segments;
	public List<FlightPassengersBean> Passengers; // 退票人信息
	public List<ContactBean> ContactPerson; // 联系人信息
	public String CreateBy; // 创建人
	public long CreateDate; // 创建时间
	public int ID; // 行程订单的ID
	public String ItktID;// 电子票ID
	public int VettingStatus; // 审核状态
	public double RefundPrice; // 退票费
	public String RefundNo; // 退票单号
	public String RefundResourceDesc; // 退票来源描述
	public String RefundStatusDesc; // 退票状态描述

	public double TotalPrice; // 总费用
	public int RefundToGuestAmount; // 返还给客人的金额
	public String TicketNo; // 电子票号
	public String ApplicationID; // 申请编号

	public double ServicePrice; // 服务费
	public int RefundResource; // 退票来源

	/**
	 * The lists start empty. No constructor sets the other fields, so they keep Java defaults
	 * until they are assigned.
	 */
	public AirRefundOrderFlightDetail() {
		Segments = new ArrayList<>();
		Passengers = new ArrayList<>();
		ContactPerson = new ArrayList<>();
	}
}
