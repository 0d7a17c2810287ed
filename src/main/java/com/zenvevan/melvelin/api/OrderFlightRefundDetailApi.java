/*
 * Posts an authenticated request for one flight refund order and maps the JSON object reply into
 * an AirRefundOrderFlightDetail. Scalar fields are read first, then the Segments array, a single
 * Passenger object and the Contacts array, each into a newly created list. Missing scalars fall
 * back to "", 0, or -1 for the ID. The detail object is handed to sendSuccess even when the reply
 * is null.
 */
package com.zenvevan.melvelin.api;

import com.zenvevan.melvelin.base.BaseApi;
import com.zenvevan.melvelin.bean.AirRefundOrderFlightDetail;
import com.zenvevan.melvelin.bean.AirRefundSegment;
import com.zenvevan.melvelin.bean.ContactBean;
import com.zenvevan.melvelin.bean.FlightPassengersBean;
import com.zenvevan.melvelin.bean.UserIDCardBean;

import java.util.ArrayList;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class OrderFlightRefundDetailApi  extends BaseApi {

    public OrderFlightRefundDetailApi(Map<String, Object> params) {
        super();
        this.requestParams = params;

        this.methodName = "getRefundOrderDetail";
        this.requestUrl = "http://appservice.travel-service.example/OrderService/orders/flight/GetRefundOrderDetail";
        this.isHttpsRqeuest = false;
        this.isNeedToken = true;
        this.requestMethod = "POST";
    }

    @Override
    public void doParserObject(JSONObject jsonData) throws JSONException {

        // When jsonData is null nothing is filled, and the Segments, Passengers and ContactPerson
        // lists are not assigned here.
        AirRefundOrderFlightDetail details = new AirRefundOrderFlightDetail();
        if(jsonData != null) {
            //退票单编号
            details.ID = jsonData.optInt("ID", -1);
            details.RefundNo = jsonData.optString("RefundNo", "");
            details.ItktID = jsonData.optString("ItktID", "");
            details.ApplicationID = jsonData.optString("ApplicationID", "");
            //退款来源
            details.RefundResource = jsonData.optInt("RefundResource", 0);
            //退款来源描述
            details.RefundResourceDesc = jsonData.optString("RefundResourceDesc", "");
            details.CreateBy = jsonData.optString("CreateBy", "");
            details.CreateDate = jsonData.optLong("CreateDate", 0);
            //票号
            details.TicketNo = jsonData.optString("TicketNo", "");
            details.RefundPrice = jsonData.optDouble("RefundPrice", 0);
            //航季费代理费
            details.ServicePrice = jsonData.optDouble("ServicePrice", 0);
            details.TotalPrice = jsonData.optDouble("TotalPrice", 0);
            details.VettingStatus = jsonData.optInt("VettingStatus", 0);
            //退款状态描述
            details.RefundStatusDesc = jsonData.optString("RefundStatusDesc", "");
            //是否退给客人金额（服务费）
            details.RefundToGuestAmount = jsonData.optInt("RefundToGuestAmount", 0);

            // Each list is replaced with a new one before it is filled, so no entries are carried
            // over from an earlier value of the field.
            details.Segments = new ArrayList<AirRefundSegment>();
            JSONArray segments = jsonData.optJSONArray("Segments");
            if(segments != null && segments.length() > 0) {
                for(int i = 0; i < segments.length(); i++) {
                    // A non-object element makes getJSONObject throw JSONException, which ends the
                    // parse before sendSuccess.
                    JSONObject segmentObj = segments.getJSONObject(i);
                    if(segmentObj != null) {
                        details.Segments.add(new AirRefundSegment(segmentObj));
                    }
                }
            }

            // The reply carries a single Passenger object, so Passengers holds at most one entry.
            // Its Name, Mobile and Email keys map onto UserName, UserPhone and UserEmail.
            details.Passengers = new ArrayList<FlightPassengersBean>();
            JSONObject passengerObject = jsonData.optJSONObject("Passenger");
            if(passengerObject != null) {
                FlightPassengersBean passengersBean = new FlightPassengersBean();
                passengersBean.UserName = passengerObject.optString("Name", "");
                passengersBean.UserPhone = passengerObject.optString("Mobile", "");
                passengersBean.UserEmail = passengerObject.optString("Email", "");

                // Only the credential name and number are copied, and IDType is not set from this
                // reply.
                passengersBean.UserIDCard = new UserIDCardBean();
                passengersBean.UserIDCard.IDName = passengerObject.optString("CredentialName", "");
                passengersBean.UserIDCard.IDNumber = passengerObject.optString("CredentialNo", "");

                details.Passengers.add(passengersBean);
            }

            details.ContactPerson = new ArrayList<ContactBean>();
            // Contact entries map Name, Mobile and Email onto RealName, PhoneNumber and Email.
            // Unlike the order detail reply, no notification flags are read here.
            JSONArray contactPersonArray = jsonData.optJSONArray("Contacts");
            if(contactPersonArray != null && contactPersonArray.length() > 0) {
                for(int i = 0; i < contactPersonArray.length(); i++) {
                    // Every element has to be an object, because getJSONObject throws
                    // JSONException on anything else.
                    JSONObject contactPersonObject = contactPersonArray.getJSONObject(i);
                    ContactBean contactBean = new ContactBean();
                    contactBean.RealName = contactPersonObject.optString("Name", "");
                    contactBean.PhoneNumber = contactPersonObject.optString("Mobile", "");
                    contactBean.Email = contactPersonObject.optString("Email", "");
                    details.ContactPerson.add(contactBean);
                }
            }

        }

        sendSuccess(details);
    }

    /**
     * Array replies are ignored and no callback is made.
     */
    @Override
    public void doParserArray(JSONArray jsonArray) throws JSONException {

    }
}
