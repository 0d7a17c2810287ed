/*
 * Posts a caller-built string body to the employee update endpoint with a token. Any JSON-object
 * reply is reported as success with an empty string and is not read.
 */
package com.zenvevan.melvelin.api;

import com.zenvevan.melvelin.base.BaseApi;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class UpdateApi extends BaseApi {

	public UpdateApi(String changePassword) {

		requestParams = null;
		postData = changePassword;
		methodName = "update";
		requestUrl = "http://appservicev320.travel.example/FlightService/employee/update";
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
