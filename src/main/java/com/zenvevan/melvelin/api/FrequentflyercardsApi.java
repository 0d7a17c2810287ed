/*
 * Fetches a list of passenger cards with a token-bearing GET and turns the JSON array reply into
 * PassengerCardBean objects. Only doParserArray does any work. doParserObject is empty, so an
 * object-shaped reply produces no result from this class. Fields are copied with "" defaults, and
 * the whole list goes to sendSuccess once.
 */
package com.zenvevan.melvelin.api;

import com.zenvevan.melvelin.base.BaseApi;
import com.zenvevan.melvelin.bean.PassengerCardBean;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/*
 * 飞机常用旅客证件卡
 */
public class FrequentflyercardsApi extends BaseApi
{
	public FrequentflyercardsApi(Map<String, Object> map)
	{
		this.requestParams = map;
		this.methodName = "frequentflyercards";
		this.requestUrl = "http://api.example/FlightService/user/frequentflyercards";
		this.isHttpsRqeuest = false;
		this.isNeedToken = true;
		this.requestMethod = "GET";
	}

	@Override
	public void doParserObject(JSONObject jsonObject) throws JSONException
	{
	}

	@Override
	public void doParserArray(JSONArray jsonObject) throws JSONException
	{
		List<PassengerCardBean> frequentFlyerCardList = new ArrayList<PassengerCardBean>();
		// A null or empty array still sends an empty list.
		if (jsonObject != null && jsonObject.length() > 0)
		{
			for (int i = 0; i < jsonObject.length(); i++)
			{
				// A non-object element throws JSONException, which stops the parse before
				// sendSuccess.
				JSONObject frequentflyercardsObject = jsonObject.getJSONObject(i);
				PassengerCardBean frequentFlyerCard = new PassengerCardBean();
				frequentFlyerCard.UID = frequentflyercardsObject.optString("UID", "");
				frequentFlyerCard.CardName = frequentflyercardsObject.optString("CardName", "");
				frequentFlyerCard.CardType = frequentflyercardsObject.optString("CardType", "");
				frequentFlyerCard.CardNO = frequentflyercardsObject.optString("CardNO", "");
				// GowayOrBackway falls back to -1, not 0, when it is absent or not numeric.
				frequentFlyerCard.GowayOrBackway = frequentflyercardsObject.optInt("GowayOrBackway", -1);
				frequentFlyerCardList.add(frequentFlyerCard);
			}
		}
		this.sendSuccess(frequentFlyerCardList);
	}
}
