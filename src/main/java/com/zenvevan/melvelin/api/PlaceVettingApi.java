/*
 * Submits a flight change request into the approval flow as a token-checked POST with a
 * pre-serialized string body. Any object reply is treated as success and reported with an empty
 * string.
 */
package com.zenvevan.melvelin.api;

import com.zenvevan.melvelin.base.BaseApi;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * @Description  提交改签申请单到审批流
 */
public class PlaceVettingApi extends BaseApi {

    /**
     * The string goes to postData as the request body, and this constructor leaves requestParams
     * unset.
     */
    public PlaceVettingApi(String params) {
        postData = params;// 请求参数
        methodName = "placevetting";
        requestUrl = "http://appservice.example/FlightService/flights/VettingStart";
        isHttpsRqeuest = false;
        isNeedToken = true; // true--为需要token验证
        requestMethod = "POST";
    }

    @Override
    public void doParserObject(JSONObject jsonObject) throws JSONException {
        // The reply is not parsed, so callers receive only an empty-string success result.
        sendSuccess("");
    }

    @Override
    public void doParserArray(JSONArray jsonArray) throws JSONException {

    }
}
