/*
 * Logs out with a token-carrying POST of the given body. Any object reply counts as success: the
 * reply is not read, and an empty string goes to sendSuccess.
 */
package com.zenvevan.melvelin.api;

import com.zenvevan.melvelin.base.BaseApi;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 退出登录
 */
public class LogoutApi extends BaseApi {

    public LogoutApi(String postData) {
        requestParams = null;
        this.postData = postData;
        methodName = "logOut";
        requestUrl = "http://appservice.travel.example/PersonalService/user/logout";
        isHttpsRqeuest = false;
        isNeedToken = true;
        requestMethod = "POST";
    }

    @Override
    public void doParserObject(JSONObject jsonData) throws JSONException {
        // Even a null reply object reaches this call, so any object response counts as a completed
        // logout.
        sendSuccess("");
    }

    @Override
    public void doParserArray(JSONArray jsonData) throws JSONException {
    }
}
