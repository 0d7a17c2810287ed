/*
 * Posts an authenticated cancel-refund-order request with the caller's parameters. Any JSON object
 * reply counts as success, and only an empty string is reported because the reply body is never
 * read.
 */
package com.zenvevan.melvelin.api;

import com.zenvevan.melvelin.base.BaseApi;

import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class OrderFlightRefundCancelApi extends BaseApi {
    
    public OrderFlightRefundCancelApi(Map<String, Object> params) {
        super();
        this.requestParams = params;
        
        this.methodName = "cancelRefundOrder";
        this.requestUrl = "http://appservice.travel-service.example/OrderService/orders/flight/CancelRefundOrder";
        this.isHttpsRqeuest = false;
        this.isNeedToken = true;
        this.requestMethod = "POST";
    }
    
    @Override
    public void doParserObject(JSONObject jsonData) throws JSONException {
        sendSuccess("");
    }
    
    /**
     * Array replies are ignored and no callback is made.
     */
    @Override
    public void doParserArray(JSONArray jsonData) throws JSONException {
        
    }
}
