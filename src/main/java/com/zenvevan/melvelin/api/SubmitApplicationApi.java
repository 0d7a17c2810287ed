/*
 * Posts a caller-built string body to the application submit endpoint with a token. Any
 * JSON-object reply is reported as success with an empty string, and its fields are ignored.
 */
package com.zenvevan.melvelin.api;

import com.zenvevan.melvelin.base.BaseApi;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SubmitApplicationApi extends BaseApi {

    public SubmitApplicationApi(String order) {

        requestParams = null;
        postData = order;
        methodName = "submitApplication";
        requestUrl = "http://appservicev320.travel.example/ApplyService/applications/apply";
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
