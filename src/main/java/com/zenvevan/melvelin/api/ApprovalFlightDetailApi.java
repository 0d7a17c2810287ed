/*
 * Turns the approval service's reply for one flight order into an OrderFlightDetailBean and hands
 * it to sendSuccess. The constructor sets the endpoint, the GET method and the token requirement
 * on inherited BaseApi fields. doParserObject then reads the order header fields, each flight with
 * its aircraft text and optional rule model, each passenger with insurance and ID card, and each
 * contact, with missing scalar keys falling back to empty strings, zero or false. Last, it runs
 * parserVettingFlows and checks the returned approval persons against the logged-in UID to decide
 * whether the current user can vet this order, and on which instance and node.
 */
package com.zenvevan.melvelin.api;

import com.zenvevan.melvelin.base.BaseApi;
import com.zenvevan.melvelin.bean.ApprovalPersonBean;
import com.zenvevan.melvelin.bean.AssuranceBoughtBean;
import com.zenvevan.melvelin.bean.ContactBean;
import com.zenvevan.melvelin.bean.FlightPassengersBean;
import com.zenvevan.melvelin.bean.OrderFlightDetailBean;
import com.zenvevan.melvelin.bean.OrderFlightDetailInfoBean;
import com.zenvevan.melvelin.bean.RefundPolicyBean;
import com.zenvevan.melvelin.bean.UserIDCardBean;
import com.zenvevan.melvelin.common.HSAppliction;
import com.zenvevan.melvelin.util.StrUtil;

import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * @description 审批机票详情接口
 */

public class ApprovalFlightDetailApi extends BaseApi {

    /**
     * Only assigns inherited request fields from the caller's map and fixed values; no request is
     * made here.
     */
    public ApprovalFlightDetailApi(Map<String, Object> requestParams)
    {
        this.requestParams = requestParams;
        this.methodName = "approvalFlightDetail";
        this.requestUrl = "https://appservice.example/ApprovalService/flights/order";
        this.isHttpsRqeuest = true;
        this.isNeedToken = true;
        this.requestMethod = "GET";

    }

    @Override
    public void doParserArray(JSONArray jsonArray) throws JSONException
    {

    }
    /**
     * Builds the bean field by field in document order. Only the top-level object and the arrays
     * may be absent: a FlightInfos entry without an AircraftModel object, or any array element
     * that is not an object, makes a getJSONObject call throw JSONException out of this method
     * before sendSuccess is reached.
     */
    @Override
    public void doParserObject(JSONObject jsonData) throws JSONException
    {
        OrderFlightDetailBean result = new OrderFlightDetailBean();
        // A null body still produces a success callback, carrying a bean with only its initial
        // field values.
        if (jsonData == null)
        {
            sendSuccess(result);
            return;
        }

        result.OrderID = jsonData.optString("OrderID","");
        result.ApplicationNO = jsonData.optString("ApplicationNO","");
        result.ApplyUser = jsonData.optString("ApplyUser","");

        result.Dept = jsonData.optString("Dept","");
        result.ApplicationStatusDisplayName = jsonData.optString("ApplicationStatusDisplayName","");

        // optJSONArray returns null when the key is missing or not an array, so both cases skip
        // the loop and leave FlightInfos as the bean's initial list.
        JSONArray jFlightInfos = jsonData.optJSONArray("FlightInfos");

        if (jFlightInfos != null && jFlightInfos.length() > 0) {

            for (int i = 0; i < jFlightInfos.length(); i++) {
                OrderFlightDetailInfoBean flight = new OrderFlightDetailInfoBean();

                JSONObject jFlightInfo = jFlightInfos.getJSONObject(i);
                flight.TakeoffCity = jFlightInfo.optString("TakeoffCity", "");
                flight.TakeoffTerminal = jFlightInfo.optString("TakeoffTerminal", "");
                flight.TakeoffAirport = jFlightInfo.optString("TakeoffAirport", "");
                flight.LandingCity = jFlightInfo.optString("LandingCity", "");
                flight.LandingTernimal = jFlightInfo.optString("LandingTernimal", "");
                flight.LandingAirport = jFlightInfo.optString("LandingAirport", "");
                // Takeoff and landing dates are read as longs and become 0 when absent or not
                // numeric.
                flight.TakeoffDate = jFlightInfo.optLong("TakeoffDate", 0);
                flight.LandingDate = jFlightInfo.optLong("LandingDate", 0);
                flight.TotalPrice = jFlightInfo.optDouble("TotalPrice",0);
                flight.IsRoundTrip = jFlightInfo.optBoolean("IsRoundTrip",false);

                // Combines the model name with a bracketed description, e.g. Name "A320" and
                // Description "wide" give "A320(wide)"; an empty description gives just "A320".
                StringBuffer AircraftType = new StringBuffer();
                JSONObject jAircraftModel = jFlightInfo.getJSONObject("AircraftModel");
                AircraftType.append(jAircraftModel.optString("Name",""));
                String Description =jAircraftModel.optString("Description", "");

                if(StrUtil.isNotEmpty(Description))
                {
                    AircraftType.append("(" + Description + ")");
                }

                flight.AircraftType = AircraftType.toString();
                flight.FlightNo = jFlightInfo.optString("FlightNo", "");
                flight.AirlineCompanyName = jFlightInfo.optString("AirlineCompanyName", "");
                flight.Price = jFlightInfo.optDouble("Price", 0);
                flight.ConstructionCharge = jFlightInfo.optDouble("ConstructionCharge", 0);
                flight.FuelCharge = jFlightInfo.optDouble("FuelCharge", 0);
                flight.Cabin = jFlightInfo.optString("Cabin", "");
                // IsCommision is kept as a string and defaults to "0", not to an empty string.
                flight.IsCommision = jFlightInfo.optString("IsCommision", "0");
                flight.DestinationCode = jFlightInfo.optString("DestinationCode", "");
                flight.OriginCode = jFlightInfo.optString("OriginCode", "");
                flight.IsCodeShare = jFlightInfo.optBoolean("IsCodeShare",false);
                flight.ActualCarryFlightNo =  jFlightInfo.optString("ActualCarryFlightNo", "");
                flight.MealDesc = jFlightInfo.optString("MealDesc", "");

                // The refund and change rules are optional; when RuleModel is missing,
                // flight.RuleModel keeps the value the bean was created with.
                JSONObject jRuleModel = jFlightInfo.optJSONObject("RuleModel");

                if (jRuleModel != null)
                {
                    RefundPolicyBean ruleModel = new RefundPolicyBean();
                    // ChangePolicy falls back to a fixed Chinese notice rather than an empty
                    // string, while OtherRule is filled from the "BookRule" key.
                    ruleModel.ChangePolicy = jRuleModel.optString("ChangePolicy","根据相应航空公司客票规定（NFD）收取。");
                    ruleModel.RefundPolicy  = jRuleModel.optString("RefundPolicy","");
                    ruleModel.TransPolicy  = jRuleModel.optString("TransPolicy","");
                    ruleModel.LuggageRule  = jRuleModel.optString("LuggageRule","");
                    ruleModel.OtherRule  = jRuleModel.optString("BookRule","");

                    flight.RuleModel = ruleModel;
                }
                result.FlightInfos.add(flight);
            }
        }

        result.OrderDate = jsonData.optLong("OrderDate",0);
        result.OrderNO = jsonData.optString("OrderNO","");
        result.OrderType = jsonData.optString("OrderType","");
        result.OrderStatusDisplayName = jsonData.optString("OrderStatusDisplayName","");
        result.ApprovalStatusDisplayName = jsonData.optString("ApprovalStatusDisplayName","");
        result.PayTypeName = jsonData.optString("PayTypeName","");
        result.PayStatusDisplayName = jsonData.optString("PayStatusDisplayName","");
        // Passengers follow the same pattern: a missing or empty array leaves result.Passengers
        // untouched.
        JSONArray jFlightPassenger = jsonData.optJSONArray("Passengers");

        if (jFlightPassenger != null && jFlightPassenger.length() > 0)
        {
            for(int i = 0; i < jFlightPassenger.length(); i++){
                JSONObject jRecord = jFlightPassenger.getJSONObject(i);
                FlightPassengersBean flightPassengersBean = new FlightPassengersBean();

                flightPassengersBean.UID = jRecord.optString("UID","");
                flightPassengersBean.UserName = jRecord.optString("UserName","");
                flightPassengersBean.UserPhone = jRecord.optString("UserPhone", "");
                flightPassengersBean.UserEmail = jRecord.optString("UserEmail","");

                // Each passenger's insurance entries are appended in array order, and the server's
                // "Classification" value is stored as InsuranceType.
                JSONArray jAssurance = jRecord.optJSONArray("Assurance");

                if(jAssurance != null && jAssurance.length()>0)
                {
                    for(int j = 0; j < jAssurance.length(); j++) {
                        AssuranceBoughtBean assuranceBoughtBean = new AssuranceBoughtBean();
                        JSONObject jAssuranceRecord = jAssurance.getJSONObject(j);

                        assuranceBoughtBean.AssuranceName = jAssuranceRecord.optString("AssuranceName", "");
                        assuranceBoughtBean.Purchased = jAssuranceRecord.optInt("Purchased", 0);
                        assuranceBoughtBean.InsuranceType = jAssuranceRecord.optInt("Classification",0);
                        assuranceBoughtBean.Price = jAssuranceRecord.optDouble("Price", 0);

                        flightPassengersBean.Assurance.add(assuranceBoughtBean);
                    }
                }

                flightPassengersBean.IfSendTicketOrderSMS = jRecord.optBoolean("IfSendTicketOrderSMS",false);
                flightPassengersBean.IfSendTicketReservationSMS = jRecord.optBoolean("IfSendTicketReservationSMS",false);
                flightPassengersBean.IfSendTicketOrderMail = jRecord.optBoolean("IfSendTicketOrderMail",false);
                flightPassengersBean.IfSendTicketReservationMail = jRecord.optBoolean("IfSendTicketReservationMail",false);
                flightPassengersBean.CostCenterID = jRecord.optString("CostCenterID","");
                flightPassengersBean.ActivityName = jRecord.optString("ActivityName","");

                // The ID card bean is attached only when a UserIDCard object is present; otherwise
                // flightPassengersBean.UserIDCard keeps its initial value.
                UserIDCardBean userIDCard = new UserIDCardBean();
                JSONObject juserIDCard = jRecord.optJSONObject("UserIDCard");

                if(juserIDCard != null) {
                    userIDCard.IDType = juserIDCard.optInt("IDType", 0);
                    userIDCard.IDName = juserIDCard.optString("IDName", "");
                    userIDCard.IDNumber = juserIDCard.optString("IDNumber", "");

                    flightPassengersBean.UserIDCard = userIDCard;
                }

                result.Passengers.add(flightPassengersBean);

            }
        }

        // Contacts carry the same four SMS and mail notification flags as passengers, each
        // defaulting to false.
        JSONArray jContact = jsonData.optJSONArray("ContactPerson");

        if(jContact != null && jContact.length() > 0)
        {
            for(int i = 0; i < jContact.length(); i++)
            {
                JSONObject jContactRecord = jContact.getJSONObject(i);
                ContactBean contactBean = new ContactBean();
                contactBean.RealName = jContactRecord.optString("RealName","");
                contactBean.PhoneNumber = jContactRecord.optString("PhoneNumber","");
                contactBean.Email = jContactRecord.optString("Email","");
                contactBean.IfSendTicketReservationSMS =  jContactRecord.optBoolean("IfSendTicketReservationSMS",false);
                contactBean.IfSendTicketOrderSMS = jContactRecord.optBoolean("IfSendTicketOrderSMS",false);
                contactBean.IfSendTicketReservationMail = jContactRecord.optBoolean("IfSendTicketReservationMail",false);
                contactBean.IfSendTicketOrderMail = jContactRecord.optBoolean("IfSendTicketOrderMail",false);
                result.ContactPerson.add(contactBean);
            }
        }

        result.DeliveryType = jsonData.optString("DeliveryType","");
        result.AddressToDelivery = jsonData.optString("AddressToDelivery","");
        result.SalesPrice = jsonData.optDouble("SalesPrice", 0);
        result.Status = jsonData.optInt("Status", 0);
        result.ServiceCharge = jsonData.optDouble("ServiceCharge",0);
        result.Purpose = jsonData.optString("Purpose","");
        result.AuthorizationCode =  jsonData.optString("AuthorizationCode","");
        // parserVettingFlows, inherited from BaseApi, reads the approval flow from the same JSON;
        // its result drives the vetting check below.
        result.approvalLevelDto = parserVettingFlows(jsonData);

        // The current user may vet when an in-progress node is assigned to them or their standby
        if (result.approvalLevelDto != null) {
            // Each node's assigned person and standby are both compared to this UID, ignoring
            // case.
            String UID = HSAppliction.getLoginResult().UID;
            // Persons are checked in list order and the loop stops at the first match, so that
            // node's InstanceID and TemplateNodeID are the ones stored; with no match canVetting
            // keeps its initial value.
            for (ApprovalPersonBean person : result.approvalLevelDto.personPersons) {
                // A node whose NodeInfoStatus is anything other than "进行中" (in progress) is
                // skipped, even when it is assigned to the current user.
                if (person.NodeInfoStatus.equals("进行中")) {
                    if (StrUtil.ignoreCaseEquals(person.ProcessPerson, UID) ||
                            StrUtil.ignoreCaseEquals(person.ProcessPerson_Standby, UID)) {
                        result.canVetting = true;
                        result.InstanceID = person.InstanceID;
                        result.TemplateNodeID = person.TemplateNodeID;
                        break;
                    }
                }
            }
        }

        // The result is sent only after all parsing and the vetting check have finished.
        sendSuccess(result);

        }
}
