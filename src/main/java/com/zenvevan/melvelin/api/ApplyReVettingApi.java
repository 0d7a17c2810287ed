/*
 * Posts the given parameter map to start re-vetting an order. The response content is not read;
 * any object response counts as success.
 */
package com.zenvevan.melvelin.api;

import com.zenvevan.melvelin.base.BaseApi;

import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 复核订单
 */
public class ApplyReVettingApi extends BaseApi {

    public ApplyReVettingApi(Map<String, Object> params) {
        requestParams = params;
        methodName = "applyReVetting";
        requestUrl = "http://appservice.example/HotelService/applications/ReVettingStart";
        isHttpsRqeuest = false;
        isNeedToken = true;
        requestMethod = "POST";
    }

    @Override
    public void doParserObject(JSONObject jsonData) throws JSONException {
        // The response body is discarded, and an empty string marks success.
        sendSuccess("");
    }

    /**
     * Array responses produce no success callback.
     */
    @Override
    public void doParserArray(JSONArray jsonData) throws JSONException {

    }
}
