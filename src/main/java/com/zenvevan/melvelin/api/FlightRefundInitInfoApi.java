/*
 * Posts the caller's parameters to fetch the data needed to start a flight refund. It builds one
 * AirRefundInitBean with ticket identifiers, segments, passengers and a default contact. Segment
 * and passenger entries are parsed by their bean constructors, and the contact fields are copied
 * by hand. The bean is sent through sendSuccess even when the response is null.
 */
package com.zenvevan.melvelin.api;

import com.zenvevan.melvelin.base.BaseApi;
import com.zenvevan.melvelin.bean.AirRefundInitBean;
import com.zenvevan.melvelin.bean.AirRefundPassenger;
import com.zenvevan.melvelin.bean.AirRefundSegment;
import com.zenvevan.melvelin.bean.ContactBean;

import java.util.ArrayList;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * @des 机票退票初始化
 */
public class FlightRefundInitInfoApi extends BaseApi {

    public FlightRefundInitInfoApi(Map<String, Object> params) {
        requestParams = params;
        methodName = "getRefundInit";
        requestUrl = "http://appservice.example/OrderService/orders/flight/GetRefundInitDTO";
        isHttpsRqeuest = false;
        isNeedToken = true;
        requestMethod = "POST";
    }

    @Override
    public void doParserObject(JSONObject jsonObject) throws JSONException {
        AirRefundInitBean airRefundInitBean = new AirRefundInitBean();
        if (jsonObject != null) {
            // The identifier strings default to empty when their keys are missing.
            airRefundInitBean.ItktID = jsonObject.optString("ItktID", "");
            airRefundInitBean.PnrID = jsonObject.optString("PnrID", "");
            airRefundInitBean.RecordNumber = jsonObject.optString("RecordNumber", "");

            // Segments, Passengers and ContactPerson are given new lists whenever the response is
            // non-null, so they are empty rather than null when data is missing.
            airRefundInitBean.Segments = new ArrayList<>();
            JSONArray segmentArr = jsonObject.optJSONArray("Segments");
            if (segmentArr != null && segmentArr.length() > 0) {
                for (int i = 0; i < segmentArr.length(); i++) {
                    JSONObject segmentObj = segmentArr.getJSONObject(i);
                    // Segment entries use getJSONObject, which throws on a non-object entry.
                    airRefundInitBean.Segments.add(new AirRefundSegment(segmentObj));
                }
            }

            airRefundInitBean.Passengers = new ArrayList<>();
            JSONArray passengerArray = jsonObject.optJSONArray("Passengers");
            if (passengerArray != null && passengerArray.length() > 0) {
                for (int i = 0; i < passengerArray.length(); i++) {
                    // Passenger entries use optJSONObject, so non-object entries are skipped
                    // instead of throwing.
                    JSONObject passengerObject = passengerArray.optJSONObject(i);
                    if (passengerObject != null) {
                        airRefundInitBean.Passengers.add(new AirRefundPassenger(passengerObject));
                    }
                }
            }

            // ContactPerson holds at most one entry, taken from DefaultContact. Name is copied to
            // RealName and Mobile to PhoneNumber.
            airRefundInitBean.ContactPerson = new ArrayList<>();
            JSONObject contactPersonObject = jsonObject.optJSONObject("DefaultContact");
            if (contactPersonObject != null) {
                ContactBean contactBean = new ContactBean();
                contactBean.RealName = contactPersonObject.optString("Name", "");
                contactBean.PhoneNumber = contactPersonObject.optString("Mobile", "");
                contactBean.Email = contactPersonObject.optString("Email", "");
                airRefundInitBean.ContactPerson.add(contactBean);
            }
        }

        // With a null response the bean is sent with none of its fields assigned here.
        sendSuccess(airRefundInitBean);
    }

    @Override
    public void doParserArray(JSONArray jsonArray) throws JSONException {
    }
}
