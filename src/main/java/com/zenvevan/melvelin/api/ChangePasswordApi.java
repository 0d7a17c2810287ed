/*
 * Posts the caller's password change parameters over HTTPS with a token. Success is reported with
 * an empty string, and nothing in an object response is read.
 */
package com.zenvevan.melvelin.api;

import com.zenvevan.melvelin.base.BaseApi;

import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ChangePasswordApi extends BaseApi {

    public ChangePasswordApi(Map<String, Object> map) {
        requestParams = map;
        methodName = "changePassword";
        requestUrl = "https://appservice.example/LoginService/UpdatePassword";
        isHttpsRqeuest = true;
        isNeedToken = true;
        requestMethod = "POST";
    }

    @Override
    public void doParserObject(JSONObject data) throws JSONException {
        sendSuccess("");
    }

    @Override
    public void doParserArray(JSONArray data) throws JSONException {

    }
}
