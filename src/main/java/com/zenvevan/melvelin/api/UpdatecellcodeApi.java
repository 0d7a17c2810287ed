/*
 * Sends the caller's parameter map as a tokened GET to the cell code update endpoint. Any
 * JSON-object reply is reported as success with an empty string and is not read.
 */
package com.zenvevan.melvelin.api;

import com.zenvevan.melvelin.base.BaseApi;

import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class UpdatecellcodeApi extends BaseApi {

	public UpdatecellcodeApi(Map<String,Object> params) {
		requestParams = params;
		methodName = "updatecellcode";
		requestUrl = "http://appservicev320.travel.example/PersonalService/usercenter/userinfo/updatecellcode";
		isHttpsRqeuest = false;
		isNeedToken = true;
		requestMethod = "GET";
	}

	@Override
	public void doParserObject(JSONObject jsonData) throws JSONException {

		sendSuccess("");
	}

	@Override
	public void doParserArray(JSONArray jsonData) throws JSONException {
		
	}

}
