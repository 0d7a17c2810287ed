/*
 * Parses the hotel filter options response into a HotelFilterInfoBean holding keyword groups,
 * price ranges and star levels, then passes it to sendSuccess. Each list is only created when its
 * JSON array is present and non-empty, and price-range and star-level entries whose text is "不限"
 * start out selected.
 */
package com.zenvevan.melvelin.api;

import com.zenvevan.melvelin.base.BaseApi;
import com.zenvevan.melvelin.bean.HotelFilterInfoBean;
import com.zenvevan.melvelin.bean.HotelKeyValueBean;
import com.zenvevan.melvelin.bean.HotelKeywordFilterBean;
import com.zenvevan.melvelin.bean.HotelPriceRangeBean;
import com.zenvevan.melvelin.bean.HotelStarLevelBean;
import com.lib.app.core.tool.MyLog;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class HotelFilterinfosApi extends BaseApi {

	/**
	 * Configures a token-authenticated HTTPS GET to the filter info endpoint with the caller's
	 * params; there is no extra state.
	 */
	public HotelFilterinfosApi(Map<String, Object> params) {
		this.requestParams = params;
		methodName = "hotelFilterinfos";
		// 请求的方法地址
		requestUrl = "https://appservice.example/HotelService/hotel/filterinfos";
		isHttpsRqeuest = true;
		isNeedToken = true;
		requestMethod = "GET";
	}

	@Override
	public void doParserObject(JSONObject jsonData) throws JSONException {
		HotelFilterInfoBean hotelFilterInfoDto = new HotelFilterInfoBean();
		if (jsonData != null) {
			JSONArray keywordFilterArray = jsonData
					.optJSONArray("KeywordFilter");
			if (keywordFilterArray != null && keywordFilterArray.length() > 0) {
				hotelFilterInfoDto.HotelKeywordFilterDto = new ArrayList<HotelKeywordFilterBean>();
				for (int i = 0; i < keywordFilterArray.length(); i++) {
					JSONObject keywordFilterObject = keywordFilterArray
							.optJSONObject(i);
					if (keywordFilterObject != null) {
						HotelKeywordFilterBean keywordFilterBean = new HotelKeywordFilterBean();
						keywordFilterBean.Type = keywordFilterObject
								.optString("Type", "");
						keywordFilterBean.Name = keywordFilterObject.optString(
								"Name", "");
						JSONArray keywordFilterValueArray = keywordFilterObject
								.optJSONArray("Value");
						if (keywordFilterValueArray != null
								&& keywordFilterValueArray.length() > 0) {
							keywordFilterBean.Value = new ArrayList<HotelKeyValueBean>();
							for (int j = 0; j < keywordFilterValueArray
									.length(); j++) {
								JSONObject keywordObject = keywordFilterValueArray
										.optJSONObject(j);
								if (keywordObject != null) {
									HotelKeyValueBean bean = new HotelKeyValueBean();
									bean.Name = keywordObject.optString("Name",
											"");
									bean.Value = keywordObject
											.optString("Value", "");
									keywordFilterBean.Value.add(bean);
								}
							}
						}
						// Keyword groups with no valid name/value pairs are dropped, so
						// HotelKeywordFilterDto may be an empty list.
						if (keywordFilterBean.Value != null
								&& keywordFilterBean.Value.size() > 0) {
							hotelFilterInfoDto.HotelKeywordFilterDto
									.add(keywordFilterBean);
						}
					}
				}
			}

			JSONArray priceRangeArray = jsonData.optJSONArray("PriceRange");
			if (priceRangeArray != null && priceRangeArray.length() > 0) {
				hotelFilterInfoDto.HotelPriceRangeDto = new ArrayList<HotelPriceRangeBean>();
				for (int i = 0; i < priceRangeArray.length(); i++) {
					JSONObject priceRangeObject = priceRangeArray
							.optJSONObject(i);
					if (priceRangeObject != null) {
						// Missing bounds default to 0 and are then formatted with two decimals
						// using the default locale's symbols, e.g. 150 becomes "150.00" and a
						// missing PriceTo becomes "0.00", so the bean holds strings rather than
						// numbers.
						double priceFrom = priceRangeObject.optDouble(
								"PriceFrom", 0);
						double priceTo = priceRangeObject
								.optDouble("PriceTo", 0);
						HotelPriceRangeBean priceRangeBean = new HotelPriceRangeBean();
						priceRangeBean.PriceFrom = new DecimalFormat("0.00")
								.format(priceFrom);
						priceRangeBean.PriceTo = new DecimalFormat("0.00")
								.format(priceTo);
						priceRangeBean.DisplayText = priceRangeObject
								.optString("DisplayText", "");
						// Only a range whose DisplayText is exactly "不限" is preselected; the
						// others start unselected.
						if (priceRangeBean.DisplayText.equals("不限")) {
							priceRangeBean.isSelected = true;
						} else {
							priceRangeBean.isSelected = false;
						}
						// Logs the formatted bounds under the tag "123"; it has no effect on the
						// result.
						MyLog.i("123", priceRangeBean.PriceFrom + "=价格="
								+ priceRangeBean.PriceTo);
						hotelFilterInfoDto.HotelPriceRangeDto
								.add(priceRangeBean);
					}
				}
			}
			JSONArray hotelLevelArray = jsonData.optJSONArray("HotelLevel");
			if (hotelLevelArray != null && hotelLevelArray.length() > 0) {
				hotelFilterInfoDto.HotelStarLevelDto = new ArrayList<HotelStarLevelBean>();
				for (int i = 0; i < hotelLevelArray.length(); i++) {
					HotelStarLevelBean bean = new HotelStarLevelBean();
					// Levels are plain strings from the array; the same "不限" match marks the
					// preselected entry.
					bean.level = hotelLevelArray.optString(i);
					if (bean.level.equals("不限")) {
						bean.isSelected = true;
					} else {
						bean.isSelected = false;
					}
					hotelFilterInfoDto.HotelStarLevelDto.add(bean);
				}
			}
		}
		// Sent even when jsonData is null, giving an empty bean.
		sendSuccess(hotelFilterInfoDto);
	}

	@Override
	public void doParserArray(JSONArray jsonData) throws JSONException {
		// An array-shaped response still counts as success, but the callback gets an empty string
		// instead of a bean.
		sendSuccess("");
	}
}
