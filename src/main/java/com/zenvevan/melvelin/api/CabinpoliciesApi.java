/*
 * Fetches cabin policy text with a token-bearing HTTPS GET and copies the change, refund,
 * transfer, luggage and booking rules into a RefundPolicyBean, which is sent even when the
 * response is null.
 */
package com.zenvevan.melvelin.api;

import com.zenvevan.melvelin.base.BaseApi;
import com.zenvevan.melvelin.bean.RefundPolicyBean;

import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CabinpoliciesApi extends BaseApi {

	public CabinpoliciesApi(Map<String, Object> maps) {
		requestParams = maps;
		methodName = "cabinpolicies";
		requestUrl = "https://appservice.example/FlightService/cabinpolicies";
		isHttpsRqeuest = true;
		isNeedToken = true;
		requestMethod = "GET";
	}

	@Override
	public void doParserObject(JSONObject data) throws JSONException {
		RefundPolicyBean bean = new RefundPolicyBean();
		if (data != null) {
			// Only ChangePolicy has a non-empty fallback text; the other rules become empty
			// strings when their keys are absent.
			bean.ChangePolicy = data.optString("ChangePolicy", "根据相应航空公司客票规定（NFD）收取。");
			bean.RefundPolicy = data.optString("RefundPolicy", "");
			bean.TransPolicy = data.optString("TransPolicy", "");
			bean.LuggageRule = data.optString("LuggageRule", "");
			// OtherRule is filled from the BookRule key.
			bean.OtherRule = data.optString("BookRule", "");
		}
		sendSuccess(bean);
	}

	@Override
	public void doParserArray(JSONArray data) throws JSONException {
	}

}
