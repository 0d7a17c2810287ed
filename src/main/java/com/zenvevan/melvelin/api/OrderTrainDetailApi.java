/*
 * Fetches one train order's details with a token-checked GET and turns the JSON reply into a
 * single OrderTrainDetailBean. The constructor sets the request settings inherited from BaseApi.
 * doParserObject then walks the orderInfo object in a fixed order: scalar order fields, outbound
 * and return routes, current tickets, the original route and tickets, passengers and contacts.
 * Last, it attaches the approval flow parsed from the top-level reply. The bean goes to
 * sendSuccess even when the reply carried no data, and an array reply is dropped by the empty
 * doParserArray.
 */
package com.zenvevan.melvelin.api;

import com.zenvevan.melvelin.base.BaseApi;
import com.zenvevan.melvelin.bean.ContactBean;
import com.zenvevan.melvelin.bean.OrderTrainDetailBean;
import com.zenvevan.melvelin.bean.OrderTrainDetailTicketBean;
import com.zenvevan.melvelin.bean.OrderTrainPassengersBean;
import com.zenvevan.melvelin.bean.OrderTrainPersonBean;

import java.util.ArrayList;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * @Description 获取火车单详情
 */
public class OrderTrainDetailApi extends BaseApi {

	/**
	 * The caller's map becomes the request parameters as given, so the caller must supply every
	 * key the detail query needs. The other fields fix the method name, endpoint, plain HTTP, the
	 * token requirement and the GET verb.
	 */
	public OrderTrainDetailApi(Map<String, Object> params) {
		requestParams = params;// 请求参数
		methodName = "orderTrainDetail";
		requestUrl = "http://appservice.example/TrainService/train/detail";
		isHttpsRqeuest = false;
		isNeedToken = true; // true--为需要token验证
		requestMethod = "GET";
	}

	@Override
	public void doParserObject(JSONObject jsonObject) throws JSONException {
		// The bean is created before any null check, so a null reply still yields an empty bean
		// rather than no callback.
		OrderTrainDetailBean orderTrainDetailDto = new OrderTrainDetailBean();

		if (jsonObject != null) {
			// If orderInfo is absent, every order field keeps its bean default, but
			// approvalLevelDto is still parsed from the top-level object below.
			JSONObject familyOrderJson = jsonObject.optJSONObject("orderInfo");

            if (familyOrderJson != null) {


				// Each optString call has an empty-string default, so a missing key gives ""
				// rather than null. Later string comparisons such as the delivery check cannot
				// throw on these fields.
				orderTrainDetailDto.OrderID = familyOrderJson.optString("Id", "");
				orderTrainDetailDto.OrderNO = familyOrderJson.optString("OrderNo", "");
				orderTrainDetailDto.CompanyID = familyOrderJson.optString("CompanyId", "");
				orderTrainDetailDto.ApplicantId = familyOrderJson.optString("ApplicantId", "");
				orderTrainDetailDto.ZalraLioNo = familyOrderJson.optString("ZalraLioNo", "");

				// Status codes read with a default of 0, so a missing or non-numeric value looks
				// the same as a real 0.
				orderTrainDetailDto.OnlineStatus = familyOrderJson.optInt("OnlineStatus",0);
				orderTrainDetailDto.OnlineStatusName = familyOrderJson.optString("OnlineStatusName", "");
				orderTrainDetailDto.VettingStatus = familyOrderJson.optInt("VettingStatus",0);
                orderTrainDetailDto.VettingStatusName = familyOrderJson.optString("VettingStatusName", "");

                orderTrainDetailDto.CreateDate = familyOrderJson.optLong("CreateDate", 0);
				orderTrainDetailDto.DeliveryType = familyOrderJson.optString("DeliveryType", "");
				orderTrainDetailDto.DeliveryTypeName = familyOrderJson.optString("DeliveryTypeName", "");
				// The address is read only when the delivery type name differs from the "no
				// delivery needed" label. For that label DeliveryAddr keeps its bean default, and
				// a missing type name ("") still reads the address.
				if(!orderTrainDetailDto.DeliveryTypeName.equals("无需配送")){
					orderTrainDetailDto.DeliveryAddr = familyOrderJson.optString("DeliveryAddr", "");
				}

				orderTrainDetailDto.Purpose = familyOrderJson.optString("Purpose", "");

				orderTrainDetailDto.Price = familyOrderJson.optDouble("Price", 0);
				orderTrainDetailDto.ServiceCharge = familyOrderJson.optDouble("ServiceCharge", 0);;
				orderTrainDetailDto.CustomItem = familyOrderJson.optString("CustomItem", "");
                orderTrainDetailDto.OriginOrderId = familyOrderJson.optString("OriginOrderId", "");
				// The bean's OrderType is filled from the BookingSource key, not from a key named
				// OrderType.
				orderTrainDetailDto.OrderType = familyOrderJson.optString("BookingSource", "");

				// Only the first two routes are kept: index 0 becomes TrainRouteGo and index 1
				// becomes TrainRouteBack. With three routes, the third is built and then
				// discarded. With none, both fields keep their defaults.
				JSONArray trainRouteJson = familyOrderJson.optJSONArray("RoutesList");//往返数组
				JSONObject tempObject;// 车票信息
				if (trainRouteJson != null && trainRouteJson.length() > 0) {
					for (int i = 0; i < trainRouteJson.length(); i++) {
						tempObject = trainRouteJson.optJSONObject(i);
						OrderTrainDetailTicketBean fStatus = new OrderTrainDetailTicketBean();
						fStatus.Days = tempObject.optInt("Days", 0);
						fStatus.TrainCode = tempObject.optString("TrainCode", "");
						fStatus.RunTime = tempObject.optString("RunTime", "");
						fStatus.DepDate = tempObject.optLong("DepDate", 0);
						fStatus.DepStatCode = tempObject.optString("DepStatCode", "");
						fStatus.ArrStatCode = tempObject.optString("ArrStatCode", "");
						fStatus.DepStatName = tempObject.optString("DepStatName", "");
						fStatus.ArrStatName = tempObject.optString("ArrStatName", "");
						fStatus.StopOverTime = tempObject.optString("StopOverTime", "");
						fStatus.DepartureTime = tempObject.optString("DepartureTime", "");
						fStatus.ArrivalTime = tempObject.optString("ArrivalTime", "");
						fStatus.SeatTypeName = tempObject.optString("SeatTypeName", "");
						fStatus.Price = tempObject.optDouble("Price",0);
						// On routes ServiceCharge is read as a string, while the order-level and
						// ticket-level ServiceCharge values are read as doubles.
						fStatus.ServiceCharge = tempObject.optString("ServiceCharge", "");
						fStatus.TrainTypeName = tempObject.optString("TrainTypeName", "");
                        fStatus.ZalraLioNo = tempObject.optString("ZalraLioNo", "");
						// ArrDate comes from the key ArrivalDate, while DepDate uses DepDate.
						fStatus.ArrDate = tempObject.optLong("ArrivalDate", 0);

							if (i == 0) {
								orderTrainDetailDto.TrainRouteGo = fStatus;
							} else if (i == 1) {
								orderTrainDetailDto.TrainRouteBack = fStatus;
							}
					}
				}

				// The list is created before the array is checked, so callers get an empty list,
				// not null, when TicketsList is missing or empty.
				orderTrainDetailDto.TicketsList = new ArrayList<OrderTrainPersonBean>();
				JSONArray ticketsListJson = familyOrderJson.optJSONArray("TicketsList");

				if (ticketsListJson != null && ticketsListJson.length() > 0) {
					for (int i = 0; i < ticketsListJson.length(); i++) {

						tempObject = ticketsListJson.optJSONObject(i);
						OrderTrainPersonBean  fStatus= new OrderTrainPersonBean();

						fStatus.Id = tempObject.optString("Id", "");
						fStatus.PsgName = tempObject.optString("PsgName", "");
						fStatus.CredentialTypeName = tempObject.optString("CredentialTypeName", "");
						fStatus.CredentialNo = tempObject.optString("CredentialNo", "");

						// A missing IssueStatus reads as -1 here. The change and refund status
						// APIs use 0 instead.
						fStatus.IssueStatus = tempObject.optInt("IssueStatus", -1);
						fStatus.IssueStatusName = tempObject.optString("IssueStatusName", "");
						fStatus.OriDepTime = tempObject.optLong("OriDepTime", 0);
						fStatus.DepTime = tempObject.optLong("DepTime", 0);

						fStatus.Price = tempObject.optDouble("Price", 0);
						fStatus.Refunds = tempObject.optDouble("Refunds", 0);
						fStatus.ServiceCharge = tempObject.optDouble("ServiceCharge", 0);
						fStatus.SeatTypeName = tempObject.optString("SeatTypeName", "");
						fStatus.SeatPosition = tempObject.optString("SeatPosition", "");
						fStatus.TrainCode = tempObject.optString("TrainCode", "");

						orderTrainDetailDto.TicketsList.add(fStatus);
					}
				}

				// OriginRoute is a single object, not an array, and is mapped with the same keys
				// as each RoutesList entry. When it is absent, OriginRoute keeps its bean default.
				JSONObject originRouteJson = familyOrderJson.optJSONObject("OriginRoute");
				if (originRouteJson != null) {
					OrderTrainDetailTicketBean fStatus = new OrderTrainDetailTicketBean();
					fStatus.Days = originRouteJson.optInt("Days", 0);
					fStatus.TrainCode = originRouteJson.optString("TrainCode", "");
					fStatus.RunTime = originRouteJson.optString("RunTime", "");
					fStatus.DepDate = originRouteJson.optLong("DepDate", 0);
					fStatus.DepStatCode = originRouteJson.optString("DepStatCode", "");
					fStatus.ArrStatCode = originRouteJson.optString("ArrStatCode", "");
					fStatus.DepStatName = originRouteJson.optString("DepStatName", "");
					fStatus.ArrStatName = originRouteJson.optString("ArrStatName", "");
					fStatus.StopOverTime = originRouteJson.optString("StopOverTime", "");
					fStatus.DepartureTime = originRouteJson.optString("DepartureTime", "");
					fStatus.ArrivalTime = originRouteJson.optString("ArrivalTime", "");
					fStatus.SeatTypeName = originRouteJson.optString("SeatTypeName", "");
					fStatus.Price = originRouteJson.optDouble("Price", 0);
					fStatus.ServiceCharge = originRouteJson.optString("ServiceCharge", "");
					fStatus.TrainTypeName = originRouteJson.optString("TrainTypeName", "");
					fStatus.ZalraLioNo = originRouteJson.optString("ZalraLioNo", "");
					fStatus.ArrDate = originRouteJson.optLong("ArrivalDate", 0);
					orderTrainDetailDto.OriginRoute = fStatus;
				}
				// OriginTickets uses exactly the same per-ticket mapping as TicketsList, so a new
				// ticket field must be added in both loops.
				orderTrainDetailDto.OriginTickets = new ArrayList<OrderTrainPersonBean>();
				JSONArray changeticketsListJson = familyOrderJson.optJSONArray("OriginTickets");

				if (changeticketsListJson != null && changeticketsListJson.length() > 0) {
					for (int i = 0; i < changeticketsListJson.length(); i++) {

						tempObject = changeticketsListJson.optJSONObject(i);
						OrderTrainPersonBean  fStatus= new OrderTrainPersonBean();

						fStatus.Id = tempObject.optString("Id", "");
						fStatus.PsgName = tempObject.optString("PsgName", "");
						fStatus.CredentialTypeName = tempObject.optString("CredentialTypeName", "");
						fStatus.CredentialNo = tempObject.optString("CredentialNo", "");

						fStatus.IssueStatus = tempObject.optInt("IssueStatus", -1);
						fStatus.IssueStatusName = tempObject.optString("IssueStatusName", "");
						fStatus.OriDepTime = tempObject.optLong("OriDepTime", 0);
						fStatus.DepTime = tempObject.optLong("DepTime", 0);

						fStatus.Price = tempObject.optDouble("Price", 0);
						fStatus.Refunds = tempObject.optDouble("Refunds", 0);
						fStatus.ServiceCharge = tempObject.optDouble("ServiceCharge", 0);
						fStatus.SeatTypeName = tempObject.optString("SeatTypeName", "");
						fStatus.SeatPosition = tempObject.optString("SeatPosition", "");
						fStatus.TrainCode = tempObject.optString("TrainCode", "");

						orderTrainDetailDto.OriginTickets.add(fStatus);
					}
				}

				// Passengers is always a non-null list once orderInfo exists, and it keeps the
				// array's order.
				orderTrainDetailDto.Passengers = new ArrayList<>();
				JSONArray passengersJson = familyOrderJson.optJSONArray("PassengersList");
				JSONObject passengersTemp;
				if (passengersJson != null && passengersJson.length() > 0) {
					for (int i = 0; i < passengersJson.length(); i++) {
						passengersTemp = passengersJson.optJSONObject(i);
						OrderTrainPassengersBean trainPassengesDto = new OrderTrainPassengersBean();
						trainPassengesDto.BU = passengersTemp.optString("BU", "");
						trainPassengesDto.CostCenter = passengersTemp.optString("CostCenter", "");
						trainPassengesDto.CredentialNo = passengersTemp.optString("CredentialNo", "");
						trainPassengesDto.CredentialTypeName = passengersTemp.optString("CredentialTypeName", "");
						trainPassengesDto.DptName = passengersTemp.optString("DptName","");
						trainPassengesDto.Name = passengersTemp.optString("Name", "");
						trainPassengesDto.Id = passengersTemp.optString("Id", "");
						trainPassengesDto.Tel = passengersTemp.optString("Tel", "");
						trainPassengesDto.Email = passengersTemp.optString("Email", "");
						// The notification flags default to false when the keys are absent.
						trainPassengesDto.SendSMS = passengersTemp.optBoolean("SendSMS", false);
						trainPassengesDto.SendEmail = passengersTemp.optBoolean("SendEmail", false);

						orderTrainDetailDto.Passengers.add(trainPassengesDto);
					}
				}

				// Contact keys are renamed on the way in: Name fills RealName and Mobile fills
				// PhoneNumber.
				orderTrainDetailDto.ContactPerson = new ArrayList<>();
				JSONArray contactJson = familyOrderJson.optJSONArray("ContactsList");
				JSONObject contactJsonTemp;
				if (contactJson != null && contactJson.length() > 0) {
					for (int i = 0; i < contactJson.length(); i++) {
						contactJsonTemp = contactJson.optJSONObject(i);
						ContactBean contactDto = new ContactBean();
						contactDto.RealName = contactJsonTemp.optString("Name", "");
						contactDto.PhoneNumber = contactJsonTemp.optString("Mobile", "");
						contactDto.Email = contactJsonTemp.optString("Email", "");
						orderTrainDetailDto.ContactPerson.add(contactDto);
					}
				}
            }


			// This runs on the whole reply rather than on orderInfo, so the approval data comes
			// from the top level. It runs whenever the reply is non-null.
			orderTrainDetailDto.approvalLevelDto = parserVettingFlows(jsonObject);

		}
		// This is reached on every path, including a null reply.
		sendSuccess(orderTrainDetailDto);
	}
	/**
	 * An array reply yields no bean and no sendSuccess call from this class.
	 */
	@Override
	public void doParserArray(JSONArray jsonArray) throws JSONException {

	}

}
