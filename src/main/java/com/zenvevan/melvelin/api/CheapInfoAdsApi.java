/*
 * Loads the ad list with a token-bearing HTTPS GET. An array response is mapped element by element
 * into Adbean objects, while an object-shaped response always yields an empty list, so only the
 * array form can carry ads.
 */
package com.zenvevan.melvelin.api;

import com.zenvevan.melvelin.base.BaseApi;
import com.zenvevan.melvelin.bean.Adbean;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 广告列表
 */
public class CheapInfoAdsApi extends BaseApi {

	public CheapInfoAdsApi(Map<String, Object> maps) {
		requestParams = maps;
		methodName = "CheapAds";
		requestUrl = "https://appservice.example/LoginService/user/ads/all";
		isHttpsRqeuest = true;
		isNeedToken = true;
		requestMethod = "GET";
	}

	@Override
	public void doParserObject(JSONObject data) throws JSONException {
		List<Adbean> list = new ArrayList<>();
		sendSuccess(list);
	}

	@Override
	public void doParserArray(JSONArray data) throws JSONException {
		List<Adbean> list = new ArrayList<>();
		if (data != null) {
			if (data != null && data.length() > 0) {
				for (int i = 0; i < data.length(); i++) {
					// getJSONObject throws when an element is not an object, so one malformed
					// entry aborts the whole list instead of being skipped.
					JSONObject object = data.getJSONObject(i);
					Adbean bean = new Adbean();
					bean.PicURL = object.optString("PicURL", "");
					bean.Literal = object.optString("Literal", "");
					bean.LinkURL = object.optString("LinkURL", "");
					bean.IsMain = object.optBoolean("IsMain", false);
					bean.LastUpdateDate = object.optString("LastUpdateDate", "");
					// BasicPrice defaults to 0 and IsMain defaults to false when missing.
					bean.BasicPrice = object.optDouble("BasicPrice", 0);
					list.add(bean);
				}
			}
		}
		sendSuccess(list);
	}

}
