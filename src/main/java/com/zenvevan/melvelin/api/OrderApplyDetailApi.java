/*
 * Fetches one travel application's detail with a token-authenticated GET and builds an
 * OrderApplicationDetailBean from it. Travellers, flight plans and hotel plans are read first.
 * Flight orders are then attached to the flight plans that share their TravelPlansId. After the
 * scalar fields are read, the approval flow from parserVettingFlows decides whether the logged-in
 * user may vet the application now, and if so records that approver's instance and node ids. A
 * null response yields an empty bean, which is still passed to sendSuccess.
 */
package com.zenvevan.melvelin.api;

import com.zenvevan.melvelin.base.BaseApi;
import com.zenvevan.melvelin.bean.ApprovalPersonBean;
import com.zenvevan.melvelin.bean.EmployeeBean;
import com.zenvevan.melvelin.bean.FlightPlanBean;
import com.zenvevan.melvelin.bean.HotelPlanBean;
import com.zenvevan.melvelin.bean.OrderApplicationDetailBean;
import com.zenvevan.melvelin.bean.UserIDCardBean;
import com.zenvevan.melvelin.common.HSAppliction;
import com.zenvevan.melvelin.util.StrUtil;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 获取申请单明细
 */
public class OrderApplyDetailApi extends BaseApi {

	public OrderApplyDetailApi(Map<String, Object> params) {
		requestParams = params;
		methodName = "applicationDetail";
		requestUrl = "http://appservice.example/ApplyService/applications/view";
		isHttpsRqeuest = false;
		isNeedToken = true;
		requestMethod = "GET";
	}

	@Override
	public void doParserObject(JSONObject jsonData) throws JSONException {

		OrderApplicationDetailBean bean = new OrderApplicationDetailBean();

		if (jsonData != null) {
			bean.ApplicationID = jsonData.optString("ApplicationID", "");
			bean.ApplicationNO = jsonData.optString("ApplicationNO", "");
			bean.Applicant = jsonData.optString("Applicant", "");
			bean.ApplicantDept = jsonData.optString("ApplicantDept", "");
			bean.ApplicantEmployeeNO = jsonData.optString("ApplicantEmployeeNO", "");

			JSONArray peopleArray = jsonData.optJSONArray("PeopleCompany");
			if (peopleArray != null && peopleArray.length() > 0) {
				// PeopleCompany is given a fresh list only when the array has entries. Otherwise
				// it is left as the bean was created.
				bean.PeopleCompany = new ArrayList<>();

				for (int i = 0; i < peopleArray.length(); i++) {
					JSONObject peopleObject = peopleArray.optJSONObject(i);
					EmployeeBean employeeDto = new EmployeeBean();
					employeeDto.FullName = peopleObject.optString("Name", "");
					// Each traveller gets its own UserIDCardBean to hold the ID number. Sex
					// defaults to 0 when it is absent.
					employeeDto.UserIDCardBean = new UserIDCardBean();
					employeeDto.UserIDCardBean.IDNumber = peopleObject.optString("IdNum", "");
					employeeDto.Cellphone = peopleObject.optString("Mobile", "");
					employeeDto.Sex = peopleObject.optInt("Sex", 0);
					bean.PeopleCompany.add(employeeDto);
				}
			}

			/*****************************************************************************************
			 * 机票信息
			 *****************************************************************************************/
			bean.FlightPlan = new ArrayList<>();
			// FlightPlan always starts as an empty list, so the size check below sees 0 when the
			// response has no FlightPlan array.
			JSONArray flightPlanArray = jsonData.optJSONArray("FlightPlan");
			if (flightPlanArray != null && flightPlanArray.length() > 0) {
				for (int i = 0; i < flightPlanArray.length(); i++) {
					JSONObject flightPlanJsonObject = flightPlanArray.getJSONObject(i);
					FlightPlanBean flightPlanBean = new FlightPlanBean();
					flightPlanBean.TravelPlansId = flightPlanJsonObject.optString("TravelPlansId", "");
					flightPlanBean.TakeoffCity = flightPlanJsonObject.optString("TakeoffCity", "");
					flightPlanBean.TakeoffCityCode = flightPlanJsonObject.optString("TakeoffCityCode", "");
					// Takeoff and landing dates are read as numbers defaulting to 0, whereas the
					// list API parses date text.
					flightPlanBean.TakeoffDate = flightPlanJsonObject.optLong("TakeoffDate", 0);
					flightPlanBean.LandingCity = flightPlanJsonObject.optString("LandingCity", "");
					flightPlanBean.LandingCityCode = flightPlanJsonObject.optString("LandingCityCode", "");
					flightPlanBean.LandingDate = flightPlanJsonObject.optLong("LandingDate", 0);
					flightPlanBean.WorkActivity = flightPlanJsonObject.optString("WorkActivity", "");

					bean.FlightPlan.add(flightPlanBean);
				}
			}//机票计划

			if (bean.FlightPlan.size() > 0) {//有计划才解析订单
				JSONArray flightOrderArray = jsonData.optJSONArray("FlightOrderList");
				if (flightOrderArray != null && flightOrderArray.length() > 0) {
					for (int i = 0; i < flightOrderArray.length(); i++) {
						JSONObject orderFlightObject = flightOrderArray.getJSONObject(i);
						// An order is bound to the first plan whose TravelPlansId equals its own,
						// and an order matching no plan is dropped. A missing id becomes "", which
						// matches only a plan whose id is also empty.
						String TravelPlansId = orderFlightObject.optString("TravelPlansId", "");

						for (FlightPlanBean planBean : bean.FlightPlan) {
							if (planBean.TravelPlansId.equals(TravelPlansId)) {
								planBean.isBindPlan = true;
								planBean.OrderID = orderFlightObject.optString("OrderID", "");
								planBean.TotalPrice = orderFlightObject.optString("TotalPrice", "");
								planBean.Status = orderFlightObject.optInt("Status", 0);

								// Only the first segment supplies the arrival, departure and
								// flight number shown on the plan.
								JSONArray setsArray = orderFlightObject.optJSONArray("Segs");
								if (setsArray != null && setsArray.length() > 0) {
									JSONObject setObject = setsArray.getJSONObject(0);
									planBean.ArrName = setObject.optString("ArrName", "");
									planBean.DeptName = setObject.optString("DeptName", "");
									planBean.FlightNo = setObject.optString("FlightNo", "");
									// The logo file name is the first two characters of the flight
									// number in lower case, so "CA1234" gives "ca.png". Flight
									// numbers shorter than two characters leave the logo unset.
									if (planBean.FlightNo.length() >= 2) {
										planBean.AirlineCompanyLogo = "http://cdn.example/res/airline/" + planBean.FlightNo.substring(0, 2).toLowerCase() + ".png";
									}
								}

								// Stops at the first match, so one order fills at most one plan.
								break;
							}
						}
					}
				}
			}

			/*****************************************************************************************
			 * 酒店信息
			 *****************************************************************************************/
			JSONArray hotelArray = jsonData.optJSONArray("HotelPlan");
			if (hotelArray != null && hotelArray.length() > 0) {
				for (int i = 0; i < hotelArray.length(); i++) {
					HotelPlanBean hotelPlanBean = new HotelPlanBean();
					JSONObject hotelObject = hotelArray.getJSONObject(i);
					hotelPlanBean.City = hotelObject.optString("City", "");
					// Check-in and check-out are numeric values that default to 0 when absent.
					hotelPlanBean.CheckinDate = hotelObject.optLong("CheckinDate", 0);
					hotelPlanBean.CheckoutDate = hotelObject.optLong("CheckoutDate", 0);
					hotelPlanBean.WorkActivity = hotelObject.optString("WorkActivity", "");

					bean.HotelPlan.add(hotelPlanBean);
				}
			}

			bean.ApplicationCloseDate = jsonData.optLong("ApplicationCloseDate", 0);
			bean.TravelReason = jsonData.optString("TravelReason", "");
			// When the server omits them, Status defaults to -1 and the delay fields to false, 0
			// and empty text.
			bean.Status = jsonData.optInt("Status", -1);
			bean.StatusDisplayName = jsonData.optString("StatusDisplayName", "");
			bean.IsDelay = jsonData.optBoolean("IsDelay", false);
			bean.DelayToDate = jsonData.optLong("DelayToDate", 0);
			bean.DelayReason = jsonData.optString("DelayReason", "");
			bean.CreateDate = jsonData.optLong("CreateDate", 0);

			// The approval flow must be parsed before the vetting check below, which walks its
			// personPersons list.
			bean.approvalLevelDto = parserVettingFlows(jsonData);
			/*****************************************************************************************
			 * 该审核人才能审核
			 *****************************************************************************************/
			if (bean.approvalLevelDto != null) {
				// The user id comes from the stored login result. The first approver whose
				// NodeInfoStatus is "进行中" and whose ProcessPerson or ProcessPerson_Standby matches
				// that id under StrUtil.ignoreCaseEquals enables vetting. Without such a match,
				// canVetting, InstanceID and TemplateNodeID stay as the bean was created.
				String UID = HSAppliction.getLoginResult().UID;
				Iterator<ApprovalPersonBean> iterator = bean.approvalLevelDto.personPersons.iterator();
				while (iterator.hasNext()) {
					ApprovalPersonBean personBean = iterator.next();
					if (personBean.NodeInfoStatus.equals("进行中") &&
							(StrUtil.ignoreCaseEquals(personBean.ProcessPerson, UID) ||
									StrUtil.ignoreCaseEquals(personBean.ProcessPerson_Standby, UID))) {
						bean.canVetting = true;
						bean.InstanceID = personBean.InstanceID;
						bean.TemplateNodeID = personBean.TemplateNodeID;
						break;
					}
				}
			}
		}

		sendSuccess(bean);
	}

	@Override
	public void doParserArray(JSONArray jsonArray) throws JSONException {

	}
}
