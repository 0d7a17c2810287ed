/*
 * Fetches cost centers with a token-bearing GET and maps the JSON array reply to CostCenterBean
 * objects, one for each object element. Only doParserArray does any work; doParserObject is empty.
 * The resulting list, which may be empty, is passed to sendSuccess once.
 */
package com.zenvevan.melvelin.api;

import com.zenvevan.melvelin.base.BaseApi;
import com.zenvevan.melvelin.bean.CostCenterBean;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 获取成本中心列表
 */
public class GetCostCenterApi extends BaseApi {
    public GetCostCenterApi(Map<String, Object> map) {
        this.requestParams = map;
        this.methodName = "GetCostCenter";
        this.requestUrl = "http://api.example/SyncService/costcenterInfo/GetCostCenterRecursion";
        this.isHttpsRqeuest = false;
        this.isNeedToken = true;
        this.requestMethod = "GET";
    }

    @Override
    public void doParserObject(JSONObject jsonObject) throws JSONException {
    }

    @Override
    public void doParserArray(JSONArray jsonObject) throws JSONException {
        List<CostCenterBean> costCenterDtos = new ArrayList<CostCenterBean>();
        if (jsonObject != null) {
            for (int i = 0; i < jsonObject.length(); i++) {
                // optJSONObject returns null for non-object elements, and these are skipped rather
                // than aborting the parse. A reply of [{...}, 5, {...}] therefore gives two beans.
                JSONObject costCenterObject = jsonObject.optJSONObject(i);
                if (costCenterObject != null) {
                    CostCenterBean centerDto = new CostCenterBean();
                    // The reply's "ID" key fills CostCenterID.
                    centerDto.CostCenterID = costCenterObject.optString("ID", "");
                    centerDto.Name = costCenterObject.optString("Name", "");
                    centerDto.ShowName = costCenterObject.optString("ShowName", "");
                    // levels comes from "num" and defaults to 1 when that key is absent or not
                    // numeric.
                    centerDto.levels = costCenterObject.optInt("num", 1);
                    costCenterDtos.add(centerDto);
                }
            }
        }
        this.sendSuccess(costCenterDtos);
    }
}
