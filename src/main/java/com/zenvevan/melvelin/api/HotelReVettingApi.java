/*
 * Starts a new approval round for a hotel booking by posting a parameter map to the ReVettingStart
 * endpoint. Any object reply counts as success.
 */
package com.zenvevan.melvelin.api;

import com.zenvevan.melvelin.base.BaseApi;

import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 申请重新审批
 */
public class HotelReVettingApi extends BaseApi {

    public HotelReVettingApi(Map<String, Object> params) {
        super();
        // This call sends a map of parameters, not a postData string like the other hotel calls.
        requestParams = params;
        methodName = "hotelReVetting";
        requestUrl = "http://api.travel.example/HotelService/hotel/ReVettingStart";
        isHttpsRqeuest = false;
        isNeedToken = true;
        requestMethod = "POST";
    }

    @Override
    public void doParserObject(JSONObject jsonData) throws JSONException {
        // The reply body is not read, and an empty string is the success value.
        sendSuccess("");
    }

    @Override
    public void doParserArray(JSONArray jsonData) throws JSONException {
    }

}
