/*
 * Cancels an international flight order with a token-authenticated POST and reports success with
 * an empty string, leaving the response body unread.
 */
package com.zenvevan.melvelin.api;

import com.zenvevan.melvelin.base.BaseApi;

import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 国际机票取消
 */
public class OrderIntlFlightCancelApi extends BaseApi {

    public OrderIntlFlightCancelApi(Map<String, Object> requestParams) {
        this.requestParams = requestParams;
        this.methodName = "orderIntlFlightCancel";
        this.requestUrl = "http://appservice.example/IntFlightService/IntFlights/CancelIntFlightOrder";
        this.isHttpsRqeuest = false;
        this.isNeedToken = true;
        this.requestMethod = "POST";
    }

    @Override
    public void doParserObject(JSONObject response) throws JSONException {
        // Any object response is treated as success, whatever it contains.
        sendSuccess("");
    }

    @Override
    public void doParserArray(JSONArray response) throws JSONException {

    }
}
