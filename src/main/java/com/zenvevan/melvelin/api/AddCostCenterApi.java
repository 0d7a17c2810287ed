/*
 * Posts the given parameter map to add a cost center. The ID field of the response object is
 * passed to sendSuccess as a string.
 */
package com.zenvevan.melvelin.api;

import android.util.Log;

import com.zenvevan.melvelin.base.BaseApi;

import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 添加成本中心
 */
public class AddCostCenterApi extends BaseApi {

    public AddCostCenterApi(Map<String, Object> params) {
        requestParams = params;
        methodName = "AddCostCenter";
        requestUrl = "http://appservice.example/SyncService/costcenter/AddCostCenter";
        isHttpsRqeuest = false;
        isNeedToken = true;
        requestMethod = "POST";
    }

    @Override
    public void doParserObject(JSONObject jsonData) throws JSONException {
        String ID = "";
        if (jsonData != null) {
            ID = jsonData.optString("ID", "");
            Log.i("123", "数据=" + ID);
        }
        // Sends "" when the response object is null or has no ID, so callers cannot tell these
        // cases apart by the value alone.
        sendSuccess(ID);
    }

    /**
     * Array responses are ignored and produce no success callback.
     */
    @Override
    public void doParserArray(JSONArray jsonData) throws JSONException {

    }
}
