/*
 * Requests a train's stop list with a tokened GET and expects the reply to be a JSON array,
 * building one TrainStopInfo per object element. The object parser is empty, so an object-shaped
 * reply triggers no sendSuccess from this class. The endpoint path is the same one TrainsApi uses;
 * only the caller's parameters differ.
 */
package com.zenvevan.melvelin.api;

import com.zenvevan.melvelin.base.BaseApi;
import com.zenvevan.melvelin.bean.TrainStopInfo;

import java.util.ArrayList;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TrainStopInfoApi extends BaseApi {

    public TrainStopInfoApi(Map<String, Object> params) {
        requestParams = params;
        methodName = "trainStopInfo";
        requestUrl = "http://appservicev320.travel.example/TrainService/train";
        isHttpsRqeuest = false;
        isNeedToken = true;
        requestMethod = "GET";
    }

    @Override
    public void doParserObject(JSONObject jsonData) throws JSONException {
    }

    @Override
    public void doParserArray(JSONArray jsonData) throws JSONException {

        ArrayList<TrainStopInfo> list = new ArrayList<TrainStopInfo>();
        // A null or empty array still sends an empty list. Non-object elements are skipped rather
        // than aborting the parse.
        if (jsonData != null && jsonData.length() > 0) {
            for (int i = 0; i < jsonData.length(); i++) {
                JSONObject jsonObject = jsonData.optJSONObject(i);
                if (jsonObject != null) {
                    TrainStopInfo trainStopInfo = new TrainStopInfo();
                    // Missing numbers default to 0 and missing text to empty strings, so no field
                    // is left null.
                    trainStopInfo.ArriveDays = jsonObject.optInt("ArriveDays", 0);
                    trainStopInfo.Order = jsonObject.optString("Order", "");
                    trainStopInfo.StationName = jsonObject.optString("StationName", "");
                    trainStopInfo.ArrivalTime = jsonObject.optString("ArrivalTime", "");
                    trainStopInfo.DepartureTime = jsonObject.optString("DepartureTime", "");
                    trainStopInfo.StopTime = jsonObject.optString("StopTime", "");
                    trainStopInfo.Overdue = jsonObject.optInt("Overdue", 0);
                    list.add(trainStopInfo);
                }
            }
        }

        sendSuccess(list);
    }

}
