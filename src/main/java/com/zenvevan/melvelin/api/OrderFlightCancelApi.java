/*
 * Posts a token-authenticated cancellation for a flight order built from the caller's params. An
 * object response is not read and success is reported with an empty string, while the array parser
 * does nothing.
 */
package com.zenvevan.melvelin.api;

import com.zenvevan.melvelin.base.BaseApi;

import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 机票订单取消
 */
public class OrderFlightCancelApi extends BaseApi {

	public OrderFlightCancelApi(Map<String, Object> params) {
		requestParams = params;
		methodName = "orderCancel";
		requestUrl = "http://appservice.example/OrderService/orders/flight/cancel";
		isHttpsRqeuest = false;
		isNeedToken = true;
		requestMethod = "POST";
	}

	@Override
	public void doParserObject(JSONObject jsonData) throws JSONException {

		sendSuccess("");
	}

	@Override
	public void doParserArray(JSONArray jsonData) throws JSONException {

	}
}
