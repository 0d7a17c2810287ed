/*
 * Asks the flight service to resend booking check details by SMS or email with a token-checked
 * POST of a parameter map. An object reply is reported as success with an empty string.
 */
package com.zenvevan.melvelin.api;

import com.zenvevan.melvelin.base.BaseApi;

import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 改签申请单重新发送核对信息
 */
public class PlaceSendSmsEmailApi extends BaseApi {

    /**
     * The caller's map is sent as requestParams, and no postData body is set here.
     */
    public PlaceSendSmsEmailApi(Map<String,Object> params){
        requestParams = params;//请求参数
        methodName = "PlaceSendSmsEmail";
        requestUrl = "http://appservice.example/FlightService/flights/OrderBookingInfoSendSmsEmail";
        isHttpsRqeuest = false;
        isNeedToken = true;//true--为需要token验证
        requestMethod = "POST";
    }

    @Override
    public void doParserObject(JSONObject jsonObject) throws JSONException {
        // The reply body is ignored, so listeners learn only that the call succeeded.
        sendSuccess("");
    }

    @Override
    public void doParserArray(JSONArray jsonArray) throws JSONException {

    }

}
