/*
 * Summarises one refund order for display. The refund number, status, amounts and passenger name
 * are read from JSON as strings, and the route and dates come from the first two flight segments.
 */
package com.zenvevan.melvelin.bean;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 机票退票明细
 */
public class AirRefundOrderFlightBean {

	public AirRefundOrderFlightBean() {
	}

	/*
	 * {"Segments":[{"DepartTime":"2017-05-25T06:00:00",
	 * "AirCompanyLogo":""
	 * ,"DepartTerminal":"T1","IsCanNoRefund":false,
	 * "AirCompany":"","AirCompanyName"
	 * :"海南航空","Arrival":"SHA","ArrivalName":"上海虹桥国际机","HaveMeal"
	 * :false,"DepartDate":1493510400000,
	 * "Mileage":0,"DepartureSorCode":"CTU","ArrivalTerminal"
	 * :"T2","ID":9420870,"FlightNumber":"HU7421","DepartureCityName"
	 * :"成都","ArrivalTime":"2017-05-25T08:20:00","Departure":"CTU","DepartureName"
	 * :"双流国际机场","ArrivalSorCode"
	 * :"SHA","IsStop":false,"ArrivalCityName":"上海"}],"ID"
	 * :14676,"PassengerName":"EYEYE/123",
	 * "ReFundcreateTime":"2017-05-27T12:01:29","ReFundNO":"RF0000001469",
	 * "RefundStatus"
	 * :"等待支付完成","Totalprice":"0.0","TicketNo":"1001","RefundToGuestAmount":
	 * "0.0"}
	 */

	public int ID; // 退票id
	public String PassengerName; // 乘机人姓名
	public String ReFundNO; // 退票单号
	public String RefundStatus; // 退票状态
	public String Totalprice; // 退票费合计
	public String TicketNo; // 电子票号

	public String RefundToGuestAmount; // 返还给客户的金额

	public String DepartureCityName; // 起初机场城市名
	public String ArrivalCityName; // 目的地机场城市名

	public long DepartDateGo; // 去程起飞日期

	/**
	 * The JSON constructor does not read IsNew, so it stays false after parsing.
	 */
	public boolean IsNew; // 本地标记是否新增订单
	public boolean IsRoundTrip; // 是否往返
	public long DepartDateBack; // 返程起飞日期

	public AirRefundOrderFlightBean(JSONObject object) {
		// ID is -1 when the key is missing, and the string fields fall back to "".
		ID = object.optInt("ID", -1);
		PassengerName = object.optString("PassengerName", "");
		ReFundNO = object.optString("ReFundNO", "");
		RefundStatus = object.optString("RefundStatus", "");
		Totalprice = object.optString("Totalprice", "");
		TicketNo = object.optString("TicketNo", "");
		RefundToGuestAmount = object.optString("RefundToGuestAmount", "");

		JSONArray segmentArr = object.optJSONArray("Segments");
		if (segmentArr != null && segmentArr.length() > 0) {
			for (int i = 0; i < segmentArr.length(); i++) {
				JSONObject segmentObj = segmentArr.optJSONObject(i);
				if (segmentObj != null) {
					// Segment 0 supplies both city names and the outbound date, and any object at
					// index 1 marks the order as a round trip and supplies the return date.
					// Segments after the second are ignored. For example, CTU→SHA then SHA→CTU
					// gives DepartureCityName from the first segment, IsRoundTrip true, and
					// DepartDateBack from the second. If index 0 is not an object, the cities stay
					// null, but an object at index 1 still sets IsRoundTrip.
					if (i == 0) {
						ArrivalCityName = segmentObj.optString("ArrivalCityName", "");
						DepartureCityName = segmentObj.optString("DepartureCityName", "");
						DepartDateGo = segmentObj.optLong("DepartDate", 0);
					}else if (i == 1) {
						IsRoundTrip = true;
						DepartDateBack = segmentObj.optLong("DepartDate", 0);
					}
				}
			}
		}
	}
}
