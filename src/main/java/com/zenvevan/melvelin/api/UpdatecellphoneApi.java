/*
 * Configures a token-bearing plain-HTTP POST request for the user-center phone-number update call,
 * and treats any JSON object response as success with an empty string result.
 */
package com.zenvevan.melvelin.api;

import com.zenvevan.melvelin.base.BaseApi;

import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 修改手机号码
 */
public class UpdatecellphoneApi extends BaseApi
{

    public UpdatecellphoneApi(Map<String, Object> mRequestParams)
    {
        requestParams = mRequestParams;
        methodName = "updatecellphone";
        requestUrl = "http://appservice.travelservice.example/PersonalService/usercenter/userinfo/updatecellphone";
        isHttpsRqeuest = false;
        isNeedToken = true;
        requestMethod = "POST";
    }

    @Override
    public void doParserObject(JSONObject jsonData)throws JSONException
    {
        // The response body is never read. Reaching this parser is enough to report success, so
        // callers get an empty string rather than data.
        sendSuccess("");
    }
    @Override
    public void doParserArray(JSONArray jsonData)throws JSONException
    {

    }
}
