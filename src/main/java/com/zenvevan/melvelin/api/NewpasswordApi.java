/*
 * Posts the given parameters with a token to change the password. Any object reply, null included,
 * counts as success and sends an empty string through sendSuccess without reading the reply.
 * doParserArray is empty.
 */
package com.zenvevan.melvelin.api;

import com.zenvevan.melvelin.base.BaseApi;

import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 修改密码
 */
public class NewpasswordApi extends BaseApi {

    public NewpasswordApi(Map<String, Object> values) {
        requestParams = values;
        methodName = "resetPassword";
        requestUrl = "http://appservice.travel.example/LoginService/RetrievePassWord";
        isHttpsRqeuest = false;
        isNeedToken = true;
        requestMethod = "POST";
    }

    @Override
    public void doParserObject(JSONObject jsonData) throws JSONException {
        //null的时候也会当成功
        sendSuccess("");
    }

    @Override
    public void doParserArray(JSONArray jsonData) throws JSONException {
    }

}
