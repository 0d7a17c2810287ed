/*
 * Posts a JSON string to the hotel guarantee-rules endpoint and reports whether a guarantee rule
 * applies, along with its CancelTime, as a HotelNeedGuaranteeIBean. A null reply yields a bean
 * with its default values.
 */
package com.zenvevan.melvelin.api;

import com.zenvevan.melvelin.base.BaseApi;
import com.zenvevan.melvelin.bean.HotelNeedGuaranteeIBean;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 担保规则
 */
public class HotelGuaranteeApi extends BaseApi {

    public HotelGuaranteeApi(String params) {
        super();
        requestParams = null;
        postData = params;
        methodName = "hotelGuarantee";
        requestUrl = "http://api.travel.example/HotelService/hotel/guaranteerules";
        isHttpsRqeuest = false;
        isNeedToken = true;
        requestMethod = "POST";
    }

    @Override
    public void doParserObject(JSONObject jsonData) throws JSONException {
        HotelNeedGuaranteeIBean bean = new HotelNeedGuaranteeIBean();
        if (jsonData != null) {
            bean.IsGuaranteeRule = jsonData.optBoolean("IsGuaranteeRule", false);
            // CancelTime is read as a long and is 0 when the key is absent or cannot be read as a
            // number.
            bean.CancelTime = jsonData.optLong("CancelTime", 0);
        }
        sendSuccess(bean);
    }

    @Override
    public void doParserArray(JSONArray jsonData) throws JSONException {
    }

}
