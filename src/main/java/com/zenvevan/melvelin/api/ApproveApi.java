/*
 * Sends an approval action as a token-bearing HTTPS POST of the caller's parameters to the
 * VettingHandleBySys endpoint. The content of an object response is ignored, and success is
 * reported with an empty string.
 */
package com.zenvevan.melvelin.api;

import com.zenvevan.melvelin.base.BaseApi;

import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ApproveApi extends BaseApi {

	public ApproveApi(Map<String, Object> maps) {
		requestParams = maps;
		methodName = "approve";
		requestUrl = "https://appservice.example/ApprovalService/applications/approve/VettingHandleBySys";
		isHttpsRqeuest = true;
		isNeedToken = true;
		requestMethod = "POST";
	}

	@Override
	public void doParserObject(JSONObject data) throws JSONException {
		sendSuccess("");
	}

	/**
	 * Left empty, so an array-shaped response produces no success report.
	 */
	@Override
	public void doParserArray(JSONArray data) throws JSONException {

	}
}
