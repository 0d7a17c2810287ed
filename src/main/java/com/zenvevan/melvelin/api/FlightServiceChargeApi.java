/*
 * Sets up a POST call that fetches flight service charges and turns the JSON reply into a list of
 * FlightServiceCharge objects. The constructor fixes the endpoint, method and token requirement.
 * doParserObject reads the "result" array and hands the finished list to sendSuccess.
 * doParserArray has an empty body, so an array-shaped reply produces no sendSuccess call from this
 * class.
 */
package com.zenvevan.melvelin.api;

import com.zenvevan.melvelin.base.BaseApi;
import com.zenvevan.melvelin.bean.FlightServiceCharge;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 机票
 * 获取服务费
 */
public class FlightServiceChargeApi extends BaseApi {

    public FlightServiceChargeApi(Map<String, Object> map) {
        this.requestParams = map;
        this.methodName = "flightservicecharge";
        this.requestUrl = "http://api.example/FlightService/flights/GetServiceCharge";
        this.isHttpsRqeuest = false;
        this.isNeedToken = true;
        this.requestMethod = "POST";
    }

    @Override
    public void doParserObject(JSONObject jsonObject) throws JSONException {
        List<FlightServiceCharge> serviceChargeList = new ArrayList<FlightServiceCharge>();
        // A missing or non-array "result" leaves the list empty, and that empty list is still
        // sent.
        JSONArray commissionInfo = jsonObject.optJSONArray("result");
        if (commissionInfo != null && commissionInfo.length() > 0) {
            for (int i = 0; i < commissionInfo.length(); i++) {
                // getJSONObject throws JSONException when an element is not an object; the
                // exception leaves the method before sendSuccess is reached.
                JSONObject commissionObject = commissionInfo.getJSONObject(i);
                FlightServiceCharge serviceCharge = new FlightServiceCharge();
                serviceCharge.CommissionId = commissionObject.optString("CommissionId", "");
                serviceCharge.ServiceCharge = commissionObject.optDouble("ServiceCharge", 0);
                // With no default given, org.json returns 0 when ServiceChargeType is absent or
                // not numeric.
                serviceCharge.ServiceChargeType = commissionObject.optInt("ServiceChargeType");
                serviceChargeList.add(serviceCharge);
            }
        }
        this.sendSuccess(serviceChargeList);
    }

    @Override
    public void doParserArray(JSONArray jsonObject) throws JSONException {
    }
}
