/*
 * Posts a token-authenticated cancel request for a travel application built from the caller's
 * params. The response body is never read: an object response reports success with an empty
 * string, and the array parser does nothing.
 */
package com.zenvevan.melvelin.api;

import com.zenvevan.melvelin.base.BaseApi;

import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 申请单取消
 */
public class OrderApplyCancleApi extends BaseApi {

	public OrderApplyCancleApi(Map<String, Object> params) {
		requestParams = params;
		methodName = "applyCancel";
		requestUrl = "http://appservice.example/ApplyService/applications/cancel";
		isHttpsRqeuest = false;
		isNeedToken = true;
		requestMethod = "POST";
	}

	@Override
	public void doParserObject(JSONObject jsonData) throws JSONException {

		sendSuccess("");
	}

	@Override
	public void doParserArray(JSONArray jsonArray) throws JSONException {

	}
}
