/*
 * Sends the order JSON to the hotel place-order endpoint and reports the created order's OrderNO
 * and OrderID. They are returned as a string map passed to sendSuccess.
 */
package com.zenvevan.melvelin.api;

import com.zenvevan.melvelin.base.BaseApi;

import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 生成订单的调的服务器接口
 */
public class HotelPlaceOrderApi extends BaseApi {

    public HotelPlaceOrderApi(String orderInfo) {
        super();
        requestParams = null;
        postData = orderInfo;
        methodName = "hotelPlaceOrder";
        requestUrl = "http://api.travel.example/HotelService/hotel/placeorder";
        isHttpsRqeuest = false;
        isNeedToken = true;
        requestMethod = "POST";
    }

    @Override
    public void doParserObject(JSONObject jsonData) throws JSONException {
        HashMap<String, String> map = new HashMap<>();
        if (jsonData != null) {
            // optString without a default gives an empty string for a missing key, so a non-null
            // reply always puts both keys in the map.
            String OrderNO = jsonData.optString("OrderNO");
            map.put("OrderNO", OrderNO);
            String OrderID = jsonData.optString("OrderID");
            map.put("OrderID", OrderID);
        }
            // A null reply sends an empty map, with neither key present.
            sendSuccess(map);
    }

    @Override
    public void doParserArray(JSONArray jsonData) throws JSONException {
    }

}
