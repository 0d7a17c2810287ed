/*
 * Posts a delay application built from the caller's parameter map. Whatever the server returns,
 * doParserObject passes an empty string to sendSuccess and doParserArray does nothing.
 */
package com.zenvevan.melvelin.api;

import com.zenvevan.melvelin.base.BaseApi;

import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 延期申请
 */

public class DelayApi extends BaseApi {

    public DelayApi(Map<String, Object> params) {
        requestParams = params;

        methodName = "delay";
        requestUrl = "http://appservice.example/ApplyService/applications/delay";
        isHttpsRqeuest = false;
        isNeedToken = true;
        requestMethod = "POST";
    }

    @Override
    public void doParserObject(JSONObject jsonData) throws JSONException {
        // The response body is not read, so success carries no data.
        sendSuccess("");
    }

    @Override
    public void doParserArray(JSONArray jsonData) throws JSONException {

    }
}
