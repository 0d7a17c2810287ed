/*
 * Configures a token-bearing plain-HTTP POST request for the login service's message validation
 * call, and answers any JSON object response with a new, unfilled ResetPasswordBean.
 */
package com.zenvevan.melvelin.api;

import com.zenvevan.melvelin.base.BaseApi;
import com.zenvevan.melvelin.bean.ResetPasswordBean;

import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 重置密码，校验验证码
 */
public class   ValidMessageApi extends BaseApi
{

    public ValidMessageApi(Map<String, Object> mRequestParams)
    {
        requestParams = mRequestParams;
        methodName = "validMessage";
        requestUrl = "http://appservice.travelservice.example/LoginService/ValidMessage";
        isHttpsRqeuest = false;
        isNeedToken = true;
        requestMethod = "POST";
    }

    @Override
    public void doParserObject(JSONObject jsonData)throws JSONException
    {
        // No field of the response is copied into the bean, so callers receive a default
        // ResetPasswordBean whose only meaning is that the call succeeded.
        ResetPasswordBean bean = new ResetPasswordBean();
        sendSuccess(bean);
    }

    @Override
    public void doParserArray(JSONArray jsonData)throws JSONException
    {

    }
}
