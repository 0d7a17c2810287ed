/*
 * Submits a flight booking as a POST with a pre-serialized body and parses the reply into a
 * FlightResultBean. The bean holds the travel and order IDs plus one VettingStartInfoBean per
 * entry in VettingStartInfo. The bean is always passed to sendSuccess.
 */
package com.zenvevan.melvelin.api;

import com.zenvevan.melvelin.base.BaseApi;
import com.zenvevan.melvelin.bean.FlightResultBean;
import com.zenvevan.melvelin.bean.VettingStartInfoBean;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * @Description 机票提交预定并保存
 */
public class PlaceOrderApi extends BaseApi {

    /**
     * The body string is sent as postData, and requestParams is null.
     */
    public PlaceOrderApi(String jsonOrder) {
        requestParams = null;//请求参数
        postData = jsonOrder;
        methodName = "placeorder";
        requestUrl = "http://appservice.example/FlightService/flights/placeordernew";//新版
        isHttpsRqeuest = false;
        isNeedToken = true;//true--为需要token验证
        requestMethod = "POST";
    }

    @Override
    public void doParserObject(JSONObject jsonObject) throws JSONException {
        FlightResultBean flightResultDto = new FlightResultBean();
        if (jsonObject != null) {
            // optString without a default returns an empty string for a missing key, so these IDs
            // are never null.
            flightResultDto.TravelID = jsonObject.optString("TravelID");
            flightResultDto.OrderID = jsonObject.optString("OrderID");
            // The list is created only when the reply is non-null, so a null reply sends a bean
            // whose VettingStartInfo keeps the bean default. Otherwise callers get a list, empty
            // when the array is missing.
            flightResultDto.VettingStartInfo = new ArrayList<VettingStartInfoBean>();
            JSONArray jArray = jsonObject.optJSONArray("VettingStartInfo");
            if (jArray != null && jArray.length() > 0) {
                for (int i = 0; i < jArray.length(); i++) {
                    JSONObject jsonObject2 = jArray.optJSONObject(i);
                    VettingStartInfoBean vettingStartInfoDto = new VettingStartInfoBean();
                    // Each approval start entry copies six string fields, which become "" when
                    // absent.
                    vettingStartInfoDto.OrderID = jsonObject2.optString("OrderID");
                    vettingStartInfoDto.VettingObjTypeID = jsonObject2.optString("VettingObjTypeID");
                    vettingStartInfoDto.VettingObjID = jsonObject2.optString("VettingObjID");
                    vettingStartInfoDto.TemplateID = jsonObject2.optString("TemplateID");
                    vettingStartInfoDto.VettingUpID = jsonObject2.optString("VettingUpID");
                    vettingStartInfoDto.VettingUpName = jsonObject2.optString("VettingUpName");
                    flightResultDto.VettingStartInfo.add(vettingStartInfoDto);
                }
            }
        }
        sendSuccess(flightResultDto);
    }

    @Override
    public void doParserArray(JSONArray jsonArray) throws JSONException {

    }
}
