/*
 * Posts a caller-built string to the basic user info update endpoint with a token. Any JSON-object
 * reply is reported as success with an empty string, and its fields are ignored.
 */
package com.zenvevan.melvelin.api;

import com.zenvevan.melvelin.base.BaseApi;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 个人信息
 *
 */
public class UpdatebasicApi extends BaseApi {

    public UpdatebasicApi(String str) {

        requestParams = null;
        postData = str;
        methodName = "updatebasic";
        requestUrl = "http://appservicev320.travel.example/PersonalService/usercenter/userinfo/updatebasic";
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
