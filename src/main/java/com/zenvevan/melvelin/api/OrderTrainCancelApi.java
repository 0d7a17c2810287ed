/*
 * Sends a cancel request for a train order as a token-authenticated GET with the caller's
 * parameters. It reports success with an empty string and does not read the response body.
 */
package com.zenvevan.melvelin.api;

import com.zenvevan.melvelin.base.BaseApi;

import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class OrderTrainCancelApi extends BaseApi
{
	public OrderTrainCancelApi(Map<String, Object> requestParams)
	{
		this.requestParams = requestParams;
		methodName = "orderTrainCancel";
		requestUrl = "http://api.example/TrainService/train/cancel";
		isHttpsRqeuest = false;
		isNeedToken = true;
		requestMethod = "GET";
	}

	@Override
	public void doParserObject(JSONObject jsonData) throws JSONException
	{
		sendSuccess("");
	}

	@Override
	public void doParserArray(JSONArray jsonData) throws JSONException
	{
	}
}
