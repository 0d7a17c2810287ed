/*
 * Asks the server, with a token-bearing GET, whether there are new records in four areas, and
 * parses the JSON object reply into one HasNewRecordBean. doParserObject copies four boolean flags
 * and then calls sendSuccess every time. doParserArray is empty.
 */
package com.zenvevan.melvelin.api;

import com.zenvevan.melvelin.base.BaseApi;
import com.zenvevan.melvelin.bean.HasNewRecordBean;

import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 是否有待处理记录
 */

public class HasnewrecordsApi extends BaseApi {
    public HasnewrecordsApi(Map<String, Object> map) {
        this.requestParams = map;
        this.methodName = "Hasnewrecords";
        this.requestUrl = "http://api.example/LoginService/user/modules/hasnewrecords";
        this.isHttpsRqeuest = false;
        this.isNeedToken = true;
        this.requestMethod = "GET";
    }

    @Override
    public void doParserObject(JSONObject jsonObject)
            throws JSONException {
        HasNewRecordBean bean = new HasNewRecordBean();
        // A null reply skips the copying, so the bean is sent with its fields at their initial
        // values.
        if (jsonObject != null) {
            // Each flag reads as false when it is missing or not a boolean.
            bean.HasNewOrderInfo = jsonObject.optBoolean("HasNewOrderInfo", false);
            bean.HasNewUserCenterInfo = jsonObject.optBoolean("HasNewUserCenterInfo", false);
            bean.HasNewApplicationInfo = jsonObject.optBoolean("HasNewApplicationInfo", false);
            bean.HasNewApprovalInfo = jsonObject.optBoolean("HasNewApprovalInfo", false);
        }
        sendSuccess(bean);
    }

    @Override
    public void doParserArray(JSONArray jsonObject) throws JSONException {
    }
}
