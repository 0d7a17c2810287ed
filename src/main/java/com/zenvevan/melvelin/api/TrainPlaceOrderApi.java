/*
 * Posts a caller-built order string to the train submit endpoint with a token. It returns the
 * order number and order ID from the reply in a HashMap keyed OrderNO and OrderID.
 */
package com.zenvevan.melvelin.api;

import com.zenvevan.melvelin.base.BaseApi;

import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TrainPlaceOrderApi extends BaseApi {

    public TrainPlaceOrderApi(String order) {

        requestParams = null;
        postData = order;
        methodName = "trainPlaceOrder";
        requestUrl = "http://appservicev320.travel.example/TrainService/train/submitorder";
        isHttpsRqeuest = false;
        isNeedToken = true;
        requestMethod = "POST";

    }

    @Override
    public void doParserObject(JSONObject jsonData) throws JSONException {

        HashMap<String,String> hashMap = new HashMap<>();

        if(jsonData != null){

            // optString without a default returns an empty string for a missing key, so both keys
            // are in the map whenever jsonData is non-null. A null jsonData sends an empty map.
            String OrderNO = jsonData.optString("OrderNO");
            hashMap.put("OrderNO",OrderNO);
            String OrderID = jsonData.optString("OrderID");
            hashMap.put("OrderID",OrderID);

        }
        sendSuccess(hashMap);
    }

    @Override
    public void doParserArray(JSONArray jsonData) throws JSONException {

    }

}
