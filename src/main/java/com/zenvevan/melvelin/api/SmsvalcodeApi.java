/*
 * Sends the caller's parameter map as a tokened POST and reports a ResetPasswordBean when the
 * reply is a JSON object.
 */
package com.zenvevan.melvelin.api;

import com.zenvevan.melvelin.base.BaseApi;
import com.zenvevan.melvelin.bean.ResetPasswordBean;

import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 忘记密码获取验证码
 *
 */
public class SmsvalcodeApi extends BaseApi {

    public SmsvalcodeApi(Map<String, Object> params) {
        requestParams = params;
        methodName = "forgetPassword";
        requestUrl = "http://appservicev320.travel.example/LoginService/user/smsvalcode";
        isHttpsRqeuest = false;
        isNeedToken = true;
        requestMethod = "POST";
    }

    @Override
    public void doParserObject(JSONObject jsonData) throws JSONException {
        // No field of jsonData is read, so the bean handed to sendSuccess carries only what its
        // constructor sets, whatever the server put in the reply.
        ResetPasswordBean resetPassword = new ResetPasswordBean();
        sendSuccess(resetPassword);
    }

    @Override
    public void doParserArray(JSONArray jsonData) throws JSONException {

    }

}
