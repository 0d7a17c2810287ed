/*
 * Starts a flight change approval again with a token-checked POST of the caller's parameter map.
 * Any object reply is reported to sendSuccess as an empty string, without reading its content.
 */
package com.zenvevan.melvelin.api;

import com.zenvevan.melvelin.base.BaseApi;

import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 改签申请单提交申请
 */
public class PlaceReVettingApi extends BaseApi {

    /**
     * The map is passed as requestParams, and postData is not set.
     */
    public PlaceReVettingApi(Map<String,Object> params){
        requestParams = params;//请求参数
        methodName = "PlaceReVetting";
        requestUrl = "http://appservice.example/FlightService/flights/ReVettingStart";
        isHttpsRqeuest = false;
        isNeedToken = true;//true--为需要token验证
        requestMethod = "POST";
    }

    @Override
    public void doParserObject(JSONObject jsonObject) throws JSONException {
        // Success carries no data; the reply content is not examined.
        sendSuccess("");
    }

    @Override
    public void doParserArray(JSONArray jsonArray) throws JSONException {

    }

}
