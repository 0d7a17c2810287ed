/*
 * Posts a JSON string to the international flight GeneratePnr endpoint and reports success with an
 * empty string. The reply contents are not read.
 */
package com.zenvevan.melvelin.api;

import com.zenvevan.melvelin.base.BaseApi;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 生成pnr
 */

public class IntlFlightGeneratePnrApi extends BaseApi {

    /**
     * BaseApi's no-argument constructor still runs implicitly before these fields are set.
     */
    public IntlFlightGeneratePnrApi(String postData) {
        this.postData = postData;
        this.methodName = "intlFlightGeneratePnr";
        this.requestUrl = "http://api.travel.example/IntFlightService/IntFlights/GeneratePnr";
        this.isHttpsRqeuest = false;
        this.isNeedToken = true;
        this.requestMethod = "POST";
    }

    @Override
    public void doParserObject(JSONObject jsonData) throws JSONException {
        // Reaching the object parser is treated as success, and nothing from the reply is passed
        // on.
        sendSuccess("");
    }

    @Override
    public void doParserArray(JSONArray jsonData) throws JSONException {
    }

}
