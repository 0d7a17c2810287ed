/*
 * Sends a token-checked POST built from a parameter map to a flight PNR-generation endpoint. Any
 * object reply is treated as success and answered with an empty string.
 */
package com.zenvevan.melvelin.api;

import com.zenvevan.melvelin.base.BaseApi;

import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 改签申请书
 */

public class PlaceGeneratePnrApi extends BaseApi {

    /**
     * Parameters go through requestParams rather than postData, unlike the string-body POST APIs.
     */
    public PlaceGeneratePnrApi (Map<String,Object> params) {
        requestParams = params;//请求参数
        methodName = "placesubmit";
        requestUrl = "http://appservice.example/FlightService/flights/GeneratePnr";
        isHttpsRqeuest = false;
        isNeedToken = true;//true--为需要token验证
        requestMethod = "POST";
    }

    @Override
    public void doParserObject(JSONObject jsonObject) throws JSONException {
        // The reply body is not read, so an empty string is the only result a listener receives.
        sendSuccess("");
    }

    @Override
    public void doParserArray(JSONArray jsonArray) throws JSONException {

    }
}
