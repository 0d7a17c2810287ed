/*
 * Posts a prepared request asking whether a flight can be booked. Whatever the response contains,
 * it reports success with a newly created, unfilled RefundPolicyBean.
 */
package com.zenvevan.melvelin.api;

import com.zenvevan.melvelin.base.BaseApi;
import com.zenvevan.melvelin.bean.RefundPolicyBean;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * @des 是否可以预订-航班
 */
public class FlightIsCanBookApi extends BaseApi {

    public FlightIsCanBookApi(String postData) {
        this.postData = postData;
        methodName = "flightIsCanBook";
        requestUrl = "http://appservice.example/FlightService/flights/IsCanBook";
        isHttpsRqeuest = false;
        isNeedToken = true;
        requestMethod = "POST";
    }

    @Override
    public void doParserObject(JSONObject jsonObject) throws JSONException {
        // The response object is not read, so the bean carries none of its data.
        RefundPolicyBean refundPolicyBean = new RefundPolicyBean();
        sendSuccess(refundPolicyBean);
    }

    @Override
    public void doParserArray(JSONArray jsonArray) throws JSONException {
    }
}
