/*
 * Posts updated booker information as a JSON string to the employee update endpoint. Any object
 * reply is reported as success with an empty string.
 */
package com.zenvevan.melvelin.api;

import com.zenvevan.melvelin.base.BaseApi;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 修改预定人信息
 */
public class HotelUpdateCustomerInfoApi extends BaseApi {

    public HotelUpdateCustomerInfoApi(String params) {
        super();
        requestParams = null;
        postData = params;
        methodName = "hotelUpdateCustomerInfo";
        requestUrl = "http://api.travel.example/HotelService/employee/update";
        isHttpsRqeuest = false;
        isNeedToken = true;
        requestMethod = "POST";
    }

    @Override
    public void doParserObject(JSONObject jsonData) throws JSONException {
        // The reply contents are ignored; only reaching this parser matters to the caller.
        sendSuccess("");
    }

    @Override
    public void doParserArray(JSONArray jsonData) throws JSONException {
    }

}
