/*
 * Posts the caller's parameters to fetch the flight segments available for a change and returns
 * them as a list of AirRefundSegment through sendSuccess. Each segment object is parsed by the
 * AirRefundSegment constructor. A null response or a missing or empty Segments array yields an
 * empty list.
 */
package com.zenvevan.melvelin.api;

import com.zenvevan.melvelin.base.BaseApi;
import com.zenvevan.melvelin.bean.AirRefundSegment;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * @des 机票改签产品信息
 */
public class FlightChangeInitInfoApi extends BaseApi {

    /**
     * The params map becomes the request parameters of a POST call.
     */
    public FlightChangeInitInfoApi(Map<String, Object> params) {
        requestParams = params;
        methodName = "getChangeSelectInitInfo";
        requestUrl = "http://appservice.example/FlightService/flights/GetChangeSelectInitInfo";
        isHttpsRqeuest = false;
        isNeedToken = true;
        requestMethod = "POST";
    }

    @Override
    public void doParserObject(JSONObject jsonObject) throws JSONException {
        List<AirRefundSegment> airRefundSegments = new ArrayList<>();
        if (jsonObject != null) {
            JSONArray segmentArr = jsonObject.optJSONArray("Segments");
            if (segmentArr != null && segmentArr.length() > 0) {
                for (int i = 0; i < segmentArr.length(); i++) {
                    // getJSONObject throws JSONException on a non-object entry, which aborts the
                    // whole parse.
                    JSONObject segmentObj = segmentArr.getJSONObject(i);
                    airRefundSegments.add(new AirRefundSegment(segmentObj));
                }
            }
        }
        sendSuccess(airRefundSegments);
    }

    /**
     * Array responses produce no result here.
     */
    @Override
    public void doParserArray(JSONArray jsonArray) throws JSONException {
    }
}
