/*
 * Posts a caller-supplied JSON string to the travel preservation endpoint with a token. Any
 * JSON-object reply is reported as success with an empty string, and its contents are not read.
 */
package com.zenvevan.melvelin.api;

import com.zenvevan.melvelin.base.BaseApi;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TourismTravelPostApi extends BaseApi {

    public TourismTravelPostApi(String jsonString) {

        requestParams = null;
        postData = jsonString;
        methodName = "tourismTravelPostApi";
        requestUrl = "http://appservicev320.travel.example/CustomService/preservation/travel";
        isHttpsRqeuest = false;
        isNeedToken = true;
        requestMethod = "POST";

    }

    @Override
    public void doParserObject(JSONObject jsonData) throws JSONException {
        sendSuccess("");
    }

    @Override
    public void doParserArray(JSONArray jsonData) throws JSONException {
        
    }
    
}
