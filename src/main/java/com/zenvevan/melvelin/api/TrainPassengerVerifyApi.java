/*
 * Posts a caller-built body to the passenger verification endpoint with a token. Any JSON-object
 * reply is reported as success with a null payload.
 */
package com.zenvevan.melvelin.api;

import com.zenvevan.melvelin.base.BaseApi;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TrainPassengerVerifyApi extends BaseApi {

    public TrainPassengerVerifyApi(String reasonStr) {
        postData = reasonStr;
        methodName = "trainPassengerVerify";
        requestUrl = "http://appservicev320.travel.example/TrainService/train/passengerverify";
        isHttpsRqeuest = false;
        isNeedToken = true;
        requestMethod = "POST";
    }

    @Override
    public void doParserObject(JSONObject jsonData) throws JSONException {

        // Success carries null, so listeners must not read a result from it.
        sendSuccess(null);
    }

    @Override
    public void doParserArray(JSONArray jsonData) throws JSONException {

    }

}
