/*
 * Submits a train ticket change by POSTing a prebuilt request body, then reports success with null
 * without reading the response content.
 */
package com.zenvevan.melvelin.api;

import com.zenvevan.melvelin.base.BaseApi;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class OrderTrainChangesTicketApi extends BaseApi
{
	public OrderTrainChangesTicketApi(String postData)
	{
		// Parameters are null because the whole request body travels in postData.
		this.requestParams = null;
		this.postData = postData;
		methodName = "orderTrainChangesTicket";
		requestUrl = "http://api.example/TrainService/train/changesubmit";
		isHttpsRqeuest = false;
		isNeedToken = true;
		requestMethod = "POST";
	}

	@Override
	public void doParserObject(JSONObject jsonData) throws JSONException
	{
		sendSuccess(null);
	}

	@Override
	public void doParserArray(JSONArray jsonData) throws JSONException
	{
	}
}
