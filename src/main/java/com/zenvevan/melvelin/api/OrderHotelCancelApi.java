/*
 * Cancels a hotel order with a token-authenticated POST and reports success with an empty string,
 * without reading the response body.
 */
package com.zenvevan.melvelin.api;

import com.zenvevan.melvelin.base.BaseApi;

import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 酒店取消
 *
 */
public class OrderHotelCancelApi extends BaseApi {

    public OrderHotelCancelApi(Map<String, Object> requestParams) {
        this.requestParams = requestParams;
        this.methodName = "orderHotelCancel";
        this.requestUrl = "http://appservice.example/OrderService/orders/hotel/cancel";
        this.isHttpsRqeuest = false;
        this.isNeedToken = true;
        this.requestMethod = "POST";
    }

    @Override
    public void doParserObject(JSONObject response) throws JSONException {
        // The response content is ignored; any object response counts as success.
        sendSuccess("");
    }

    @Override
    public void doParserArray(JSONArray response) throws JSONException {

    }
}
