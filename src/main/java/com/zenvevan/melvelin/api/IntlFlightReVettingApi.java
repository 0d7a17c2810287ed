/*
 * Restarts approval for an international flight order by posting a parameter map to the
 * ReVettingStart endpoint. Any object reply is reported as success with an empty string.
 */
package com.zenvevan.melvelin.api;

import com.zenvevan.melvelin.base.BaseApi;

import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 再次进入审批
 */
public class IntlFlightReVettingApi extends BaseApi {

    public IntlFlightReVettingApi(Map<String, Object> params) {
        super();
        requestParams = params;
        methodName = "intlFlightReVetting";
        requestUrl = "http://api.travel.example/IntFlightService/IntFlights/ReVettingStart";
        isHttpsRqeuest = false;
        isNeedToken = true;
        requestMethod = "POST";
    }

    @Override
    public void doParserObject(JSONObject jsonData) throws JSONException {
        // The reply is not inspected, and an empty string is the success value.
        sendSuccess("");
    }

    @Override
    public void doParserArray(JSONArray jsonData) throws JSONException {
    }

}
