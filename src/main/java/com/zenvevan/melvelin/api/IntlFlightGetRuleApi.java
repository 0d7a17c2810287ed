/*
 * Fetches the international fare rule for the given parameters and returns it as one string. When
 * the reply has no rule, it returns the fixed notice 以航司规定为准.
 */
package com.zenvevan.melvelin.api;

import com.zenvevan.melvelin.base.BaseApi;

import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 获取国际机票规则,无规则时返回默认提示
 */
public class IntlFlightGetRuleApi extends BaseApi {

    public IntlFlightGetRuleApi(Map<String, Object> params) {
        super();
        requestParams = params;
        methodName = "intlFlightGetRules";
        requestUrl = "http://api.travel.example/IntFlightService/IntFlights/GetIntRule";
        isHttpsRqeuest = false;
        isNeedToken = true;
        requestMethod = "POST";
    }

    @Override
    public void doParserObject(JSONObject jsonData) throws JSONException {
        // Only the first AdtRule element is used, so ["A", "B"] yields "A".
        JSONArray rulesArr = jsonData.optJSONArray("AdtRule");
        if (rulesArr != null && rulesArr.length() > 0) {
            sendSuccess(rulesArr.optString(0));
        } else {
            // The fallback notice is sent when AdtRule is absent or empty, so the caller always
            // receives a string.
            sendSuccess("以航司规定为准");
        }
    }

    @Override
    public void doParserArray(JSONArray jsonArray) throws JSONException {
    }

}
