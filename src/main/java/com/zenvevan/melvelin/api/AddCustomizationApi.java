/*
 * Posts the given parameter map to add a customization item. The ID field of the response object
 * is passed to sendSuccess as a string.
 */
package com.zenvevan.melvelin.api;

import android.util.Log;

import com.zenvevan.melvelin.base.BaseApi;

import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 添加自定义项
 */
public class AddCustomizationApi extends BaseApi {

    public AddCustomizationApi(Map<String, Object> params){
        requestParams = params;
                    methodName = "AddCustomization";
        requestUrl = "http://appservice.example/SyncService/customization/AddCustomization";
        isHttpsRqeuest = false;
        isNeedToken = true;
        requestMethod = "POST";
    }

    @Override
    public void doParserObject(JSONObject jsonData) throws JSONException {
        String ID = "";
        if(jsonData != null){
            ID = jsonData.optString("ID","");
            Log.i("123","数据="+ID);
        }
        // Sends "" when the response object is null or has no ID, so an empty result does not mean
        // the request failed.
        sendSuccess(ID);
    }

    /**
     * Array responses are ignored and produce no success callback.
     */
    @Override
    public void doParserArray(JSONArray jsonData) throws JSONException {

    }
}
