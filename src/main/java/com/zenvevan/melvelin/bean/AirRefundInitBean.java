/*
 * Holds the data for starting a ticket refund: the PNR record number and IDs, flight segments,
 * refundable passengers and contact persons. The constructor creates all three lists empty, and
 * getSelectPassenger returns the passengers marked with isSelect.
 */
package com.zenvevan.melvelin.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * 机票退票初始化信息
 */
public class AirRefundInitBean {

	/*
	 * {"ContactPerson":[{"Name":"","Mobile":"","Email":
	 * "","IsSendRefundSms":false,"
	 * IsSendRefundEmail":false}],
	 * "RecordNumber":"20170427150334-77FB","PnrID":
	 * "8C53C501-26BD-47D6-BF08-2169693BE3ED"
	 * ,"ItktID":"33884e35-8c20-4b9a-8d14-e9ae3ee431d6","Passsengers":[{
	 * "CanRefund"
	 * :true,"CredentialType":1,"CredentialName":"身份证","CredentialNo"
	 * :""
	 * ,"Email":"","Mobile":"","Name":"","PassengerType"
	 * :1,"RefundPrice":0,"IsSendRefundSms":false,"IsSendRefundEmail"
	 * :false,"OriginTicketNo":"8812138125341"
	 * ,"PsgID":"BF360DDD-4E25-40EB-A31E-8D0ABD016DFD"
	 * }],"Segments":[{"DepartTime":"2017-04-30T19:45:00",
	 * "AirCompanyLogo":""
	 * ,"DepartTerminal":"T3","ArrivalCityName":"上海","IsCanNoRefund":true,
	 * "AirCompany":"","AirCompanyName":"吉祥航空"
	 * ,"Arrival":"SHA","ArrivalName":"浦东国际机场","HaveMeal":false,"DepartDate"
	 * :1493510400000
	 * ,"Mileage":0,"DepartureSorCode":"SHA","ArrivalTerminal":"T1","ID":
	 * 0,"FlightNumber":"DZ6682","ArrivalTime":"2017-04-30T21:45:00",
	 * "Departure":"PVG","DepartureName":"浦东国际机场","ArrivalSorCode":"SHA"
	 * ,"IsStop":false,"DepartureCityName":"上海"}]}
	 */

	public String RecordNumber; // PNR
	public String PnrID; // PNR的ID
	public String ItktID; // 电子票ID
	public List<AirRefundSegment> Segments; // 航段信息
	public List<AirRefundPassenger> Passengers; // 可以退票的乘机人信息
	public List<ContactBean> ContactPerson; // 联系人信息

	public AirRefundInitBean() {
		Segments = new ArrayList<>();
		Passengers = new ArrayList<>();
		ContactPerson = new ArrayList<>();
	}

	/**
	 * 获取选中的乘机人
	 */
	public List<AirRefundPassenger> getSelectPassenger() {
		// A fresh list is built on each call, keeping the order of Passengers. A null or empty
		// Passengers gives an empty list rather than null, so callers can check its size directly.
		List<AirRefundPassenger> passengers = new ArrayList<>();
		if (Passengers != null && Passengers.size() > 0) {
			for (AirRefundPassenger refundPassenger : Passengers) {
				if (refundPassenger.isSelect) {
					passengers.add(refundPassenger);
				}
			}
		}
		return passengers;
	}
}
