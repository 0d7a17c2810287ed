/*
 * Sends an authenticated GET request for one flight order's details and turns the JSON object
 * reply into an OrderFlightDetailBean. doParserObject walks the reply from top to bottom: order
 * header fields, then each flight segment with its aircraft label and optional rule model, then
 * passengers with their insurance, ID card and e-tickets, then contacts, delivery and price
 * fields, and finally the approval flow. Missing keys become empty strings, zero or false, so the
 * bean is still filled from a sparse reply. The finished bean, or an unfilled one when the reply
 * is null, is passed to sendSuccess, and array replies are not handled.
 */
package com.zenvevan.melvelin.api;

import com.zenvevan.melvelin.base.BaseApi;
import com.zenvevan.melvelin.bean.AssuranceBoughtBean;
import com.zenvevan.melvelin.bean.ContactBean;
import com.zenvevan.melvelin.bean.ETicketBean;
import com.zenvevan.melvelin.bean.FlightPassengersBean;
import com.zenvevan.melvelin.bean.OrderFlightDetailBean;
import com.zenvevan.melvelin.bean.OrderFlightDetailInfoBean;
import com.zenvevan.melvelin.bean.RefundPolicyBean;
import com.zenvevan.melvelin.bean.UserIDCardBean;
import com.zenvevan.melvelin.util.StrUtil;

import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 根据订单ID返回订单详情
 *
 */
public class OrderFlightDetailApi extends BaseApi {

    /**
     * Stores the caller's parameter map itself and sets the request fields inherited from BaseApi:
     * method name, endpoint, HTTPS flag, token requirement and the GET verb.
     */
    public OrderFlightDetailApi(Map<String, Object> params) {
        super();
        this.requestParams = params;

        this.methodName = "orderFlightDetail";
        this.requestUrl = "https://appservice.travel-service.example/OrderService/orders/flight/detail";
        this.isHttpsRqeuest = true;
        this.isNeedToken = true;
        this.requestMethod = "GET";
    }

    @Override
    public void doParserObject(JSONObject jsonData) throws JSONException {
        // Created before the null check, so a null reply still results in an unfilled bean being
        // sent.
        OrderFlightDetailBean fObj = new OrderFlightDetailBean();

        if (jsonData != null) {
            fObj.OrderID = jsonData.optString("OrderID", "");
            fObj.ApplicationNO = jsonData.optString("ApplicationNO", "");
            fObj.ApplyUser = jsonData.optString("ApplyUser", "");
            fObj.Dept = jsonData.optString("Dept", "");
            fObj.ApplicationStatusDisplayName = jsonData.optString("ApplicationStatusDisplayName", "");

            JSONArray tmpflightInfos = jsonData.optJSONArray("FlightInfos");
            if (tmpflightInfos != null && tmpflightInfos.length() > 0) {
                for (int i = 0; i < tmpflightInfos.length(); i++) {
                    OrderFlightDetailInfoBean bean = new OrderFlightDetailInfoBean();
                    // Unlike the optJSONObject used for passengers and contacts, getJSONObject
                    // throws JSONException when an element is not an object, which ends parsing
                    // before sendSuccess is reached.
                    JSONObject tmpInfo = tmpflightInfos.getJSONObject(i);
                    bean.TakeoffCity = tmpInfo.optString("TakeoffCity", "");
                    bean.TakeoffTerminal = tmpInfo.optString("TakeoffTerminal", "");
                    bean.TakeoffAirport = tmpInfo.optString("TakeoffAirport", "");
                    bean.LandingCity = tmpInfo.optString("LandingCity", "");
                    bean.LandingTernimal = tmpInfo.optString("LandingTernimal", "");
                    bean.LandingAirport = tmpInfo.optString("LandingAirport", "");
                    // Dates are kept as raw longs and become 0 when absent or not numeric.
                    bean.TakeoffDate = tmpInfo.optLong("TakeoffDate", 0);
                    bean.LandingDate = tmpInfo.optLong("LandingDate", 0);
                    bean.TotalPrice = tmpInfo.optDouble("TotalPrice", 0);
                    bean.IsRoundTrip = tmpInfo.optBoolean("IsRoundTrip", false);
                    bean.CanChange = tmpInfo.optBoolean("CanChange", false);
                    bean.CanRefund = tmpInfo.optBoolean("CanRefund", false);
                    bean.PnrID = tmpInfo.optString("PnrID", "");
                    bean.ID = tmpInfo.optString("ID", "");


                    // A missing AircraftModel is replaced by an empty object, so both lookups fall
                    // back to "" and the aircraft label ends up empty.
                    StringBuffer sbAircraftType = new StringBuffer();
                    JSONObject airmodelObject = tmpInfo.optJSONObject("AircraftModel");
                    if (airmodelObject == null) {
                        airmodelObject = new JSONObject();
                    }
                    sbAircraftType.append(airmodelObject.optString("Name", ""));
                    String Description = airmodelObject.optString("Description", "");
                    // The description is appended in parentheses only when StrUtil.isNotEmpty
                    // accepts it; for example, Name "X1" and Description "narrow body" give
                    // "X1(narrow body)", while an empty description leaves just "X1".
                    if (StrUtil.isNotEmpty(Description)) {
                        sbAircraftType.append("(" + Description + ")");
                    }

                    bean.AircraftType = sbAircraftType.toString();

                    bean.FlightNo = tmpInfo.optString("FlightNo", "");
                    bean.AirlineCompanyName = tmpInfo.optString("AirlineCompanyName", "");
                    bean.Price = tmpInfo.optDouble("Price", 0);
                    bean.ConstructionCharge = tmpInfo.optDouble("ConstructionCharge", 0);
                    bean.FuelCharge = tmpInfo.optDouble("FuelCharge", 0);
                    // The airline code is the first two characters of the flight number, so
                    // "AB1234" gives "AB". A number shorter than two characters, including the
                    // empty default, gives "" so that substring is never called out of range.
                    bean.AirlineCode = bean.FlightNo.length() >= 2 ? bean.FlightNo.substring(0, 2) : "";
                    bean.Cabin = tmpInfo.optString("Cabin", "");
                    //是否存在额外费用（担保、服务费等说明）
                    bean.IsCommision = tmpInfo.optString("IsCommision", "");
                    //目的地三字码
                    bean.DestinationCode = tmpInfo.optString("DestinationCode", "");
                    //始发地三字码
                    bean.OriginCode = tmpInfo.optString("OriginCode", "");
                    // 是否共享航班
                    bean.IsCodeShare = tmpInfo.optBoolean("IsCodeShare", false);
                    // 承运航班
                    bean.ActualCarryFlightNo = tmpInfo.optString("ActualCarryFlightNo", "");
                    //是否提供餐食
                    bean.MealDesc = tmpInfo.optString("MealDesc", "");

                    // RuleModel is left unassigned on the segment when the reply has no RuleModel
                    // object. When it is present, each policy falls back to "" except
                    // ChangePolicy, which falls back to a fixed notice text.
                    JSONObject jsonObject = tmpInfo.optJSONObject("RuleModel");
                    if(jsonObject != null) {
                        RefundPolicyBean ruleModel = new RefundPolicyBean();
                        //改签规定
                        ruleModel.ChangePolicy = jsonObject.optString("ChangePolicy", "根据相应航空公司客票规定（NFD）收取。");
                        //退票规定
                        ruleModel.RefundPolicy = jsonObject.optString("RefundPolicy", "");
                        //签转规定
                        ruleModel.TransPolicy = jsonObject.optString("TransPolicy", "");
                        //行李规定
                        ruleModel.LuggageRule = jsonObject.optString("LuggageRule", "");
                        // The reply's BookRule value is stored in the bean's OtherRule field.
                        ruleModel.OtherRule = jsonObject.optString("BookRule", "");

                        bean.RuleModel = ruleModel;
                    }

                    // Segments are added in reply order, so an index into FlightInfos matches the
                    // position in the reply array.
                    fObj.FlightInfos.add(bean);
                }
            }

            // PayTypeName, read here, has to be set before the approval override at the end of the
            // method checks it.
            fObj.OrderDate = jsonData.optLong("OrderDate", 0);
            fObj.OrderNO = jsonData.optString("OrderNO", "");
            fObj.OrderType = jsonData.optString("OrderType", "");
            fObj.OrderStatusDisplayName = jsonData.optString("OrderStatusDisplayName", "");
            fObj.ApprovalStatusDisplayName = jsonData.optString("ApprovalStatusDisplayName", "");
            fObj.PayTypeName = jsonData.optString("PayTypeName", "");
            fObj.PayStatusDisplayName = jsonData.optString("PayStatusDisplayName", "");

            JSONArray tmpPassengers = jsonData.optJSONArray("Passengers");

            // Passenger entries that are not JSON objects are skipped instead of failing the whole
            // parse.
            if (tmpPassengers != null && tmpPassengers.length() > 0) {
                for (int i = 0; i < tmpPassengers.length(); i++) {
                    JSONObject tmpPassen = tmpPassengers.optJSONObject(i);
                    if (tmpPassen != null) {
                        FlightPassengersBean bean = new FlightPassengersBean();
                        bean.UID = tmpPassen.optString("UID", "");
                        bean.UserName = tmpPassen.optString("UserName", "");
                        bean.UserPhone = tmpPassen.optString("UserPhone", "");
                        bean.UserEmail = tmpPassen.optString("UserEmail", "");

                        JSONArray assurances = tmpPassen.optJSONArray("Assurance");
                        if (assurances != null && assurances.length() > 0) {
                            for (int j = 0; j < assurances.length(); j++) {
                                // A bean is created for every entry but is added only when the
                                // entry is an object, so non-object entries leave no trace in
                                // Assurance.
                                AssuranceBoughtBean assuranceModel = new AssuranceBoughtBean();
                                JSONObject assuranceJsonObject = assurances.optJSONObject(j);
                                if (assuranceJsonObject != null) {
                                    assuranceModel.AssuranceName = assuranceJsonObject.optString("AssuranceName", "");
                                    // Purchased and Classification are kept as plain ints, 0 when
                                    // absent, and Classification is stored under InsuranceType.
                                    assuranceModel.Purchased = assuranceJsonObject.optInt("Purchased", 0);
                                    assuranceModel.InsuranceType = assuranceJsonObject.optInt("Classification", 0);
                                    assuranceModel.Price = assuranceJsonObject.optDouble("Price", 0);

                                    bean.Assurance.add(assuranceModel);
                                }
                            }
                        }

                        bean.IfSendTicketOrderSMS = tmpPassen.optBoolean("IfSendTicketOrderSMS", false);
                        bean.IfSendTicketReservationSMS = tmpPassen.optBoolean("IfSendTicketReservationSMS", false);
                        bean.IfSendTicketOrderMail = tmpPassen.optBoolean("IfSendTicketOrderMail", false);
                        bean.IfSendTicketReservationMail = tmpPassen.optBoolean("IfSendTicketReservationMail", false);
                        bean.CostCenterID = tmpPassen.optString("CostCenterID", "");
                        bean.ActivityName = tmpPassen.optString("ActivityName", "");

                        // The card bean is attached only when a UserIDCard object is present;
                        // otherwise the passenger's UserIDCard is not assigned here.
                        UserIDCardBean cardBean = new UserIDCardBean();
                        JSONObject userIdCardObject = tmpPassen.optJSONObject("UserIDCard");
                        if (userIdCardObject != null) {

                            cardBean.IDType = userIdCardObject.optInt("IDType", 0);
                            cardBean.IDName = userIdCardObject.optString("IDName", "");
                            cardBean.IDNumber = userIdCardObject.optString("IDNumber", "");

                            bean.UserIDCard = cardBean;
                        }

                        // Each e-ticket keeps its own Order value from the reply, and entries are
                        // added in array order without sorting.
                        JSONArray eTickets = tmpPassen.optJSONArray("ETickets");
                        if (eTickets != null && eTickets.length() > 0) {
                            for(int j = 0; j < eTickets.length(); j++) {
                                JSONObject eTicketsObject = eTickets.optJSONObject(j);
                                if(eTicketsObject != null) {
                                    ETicketBean ticketBean = new ETicketBean();
                                    ticketBean.ETicketNumber = eTicketsObject.optString("ETicketNumber", "");
                                    ticketBean.Order = eTicketsObject.optInt("Order", 0);

                                    bean.ETickets.add(ticketBean);
                                }
                            }
                        }


                        fObj.Passengers.add(bean);
                    }
                }
            }

            // Contacts are parsed in the same tolerant way as passengers: non-object entries are
            // skipped and missing notification flags default to false.
            JSONArray contactPerson = jsonData.optJSONArray("ContactPerson");
            if (contactPerson != null && contactPerson.length() > 0) {

                for(int i = 0; i < contactPerson.length(); i++) {
                    JSONObject tmpContact = contactPerson.optJSONObject(i);

                    if (tmpContact != null) {
                        ContactBean beanContact = new ContactBean();
                        beanContact.RealName = tmpContact.optString("RealName", "");
                        beanContact.PhoneNumber = tmpContact.optString("PhoneNumber", "");
                        beanContact.Email = tmpContact.optString("Email", "");
                        beanContact.IfSendTicketReservationSMS = tmpContact.optBoolean("IfSendTicketReservationSMS", false);
                        beanContact.IfSendTicketOrderSMS = tmpContact.optBoolean("IfSendTicketOrderSMS", false);
                        beanContact.IfSendTicketReservationMail = tmpContact.optBoolean("IfSendTicketReservationMail", false);
                        beanContact.IfSendTicketOrderMail = tmpContact.optBoolean("IfSendTicketOrderMail", false);

                        fObj.ContactPerson.add(beanContact);
                    }
                }
            }

            fObj.DeliveryType = jsonData.optString("DeliveryType", "");
            fObj.AddressToDelivery = jsonData.optString("AddressToDelivery", "");
            // Prices are doubles defaulting to 0, and Status defaults to 0 when absent or not
            // numeric.
            fObj.SalesPrice = jsonData.optDouble("SalesPrice", 0);
            fObj.Status = jsonData.optInt("Status", 0);
            fObj.ServiceCharge = jsonData.optDouble("ServiceCharge", 0);
            fObj.Purpose = jsonData.optString("Purpose", "");
            fObj.AuthorizationCode = jsonData.optString("AuthorizationCode","");

            // The approval flow is built by parserVettingFlows from the same reply object.
            fObj.approvalLevelDto = parserVettingFlows(jsonData);
            // When the payment type is the personal-payment label, the approval status text read
            // earlier is replaced with a fixed no-approval label. PayTypeName cannot be null here,
            // because optString supplied "" as its default.
            if(fObj.PayTypeName.equals("个人支付")) {
                fObj.ApprovalStatusDisplayName = "无需审批";
            }
        }

        // Also runs when jsonData is null, so the caller then receives a bean holding only its
        // initial values.
        sendSuccess(fObj);
    }

    /**
     * Array replies are ignored: nothing is parsed and sendSuccess is not called from here.
     */
    @Override
    public void doParserArray(JSONArray jsonData) throws JSONException {

    }

}
