/*
 * Posts a caller-built string as the request body to the flight change-order endpoint with a
 * token. On a JSON-object reply it reports success with an empty string and ignores every field of
 * the reply.
 */
package com.zenvevan.melvelin.api;

import com.zenvevan.melvelin.base.BaseApi;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SaveFlightChangeOrderApi extends BaseApi {

    public SaveFlightChangeOrderApi(String order) {

        requestParams = null;
        postData = order;
        methodName = "saveChangeOrder";
        requestUrl = "http://appservicev320.travel.example/FlightService/flights/saveChangeOrder";
        isHttpsRqeuest = false;
        isNeedToken = true;
        requestMethod = "POST";

    }

    @Override
    public void doParserObject(JSONObject jsonData) throws JSONException {
        // The reply is never read, so callers learn only that an object arrived. A JSON-array
        // reply reaches the empty doParserArray and sends nothing.
        sendSuccess("");
    }

    @Override
    public void doParserArray(JSONArray jsonData) throws JSONException {

    }

}
