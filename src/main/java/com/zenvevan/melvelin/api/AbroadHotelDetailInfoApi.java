/*
 * Posts the given parameter map to request one international hotel's details. The whole response
 * object is wrapped in an AbroadHotelDetailInfoBean and passed to sendSuccess.
 */
package com.zenvevan.melvelin.api;

import com.zenvevan.melvelin.base.BaseApi;
import com.zenvevan.melvelin.bean.AbroadHotelDetailInfoBean;

import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AbroadHotelDetailInfoApi extends BaseApi {


    public AbroadHotelDetailInfoApi(Map<String,Object> params){
        requestParams = params;
        methodName = "abroadhotelDetailInfo";
        requestUrl = "http://appservice.example/InternationalHotelService/internationalhotel/QueryHotelDetail";
        isHttpsRqeuest = false;
        isNeedToken = true;
        requestMethod = "POST";
    }

    @Override
    public void doParserObject(JSONObject jsonData) throws JSONException {
        // No null check is made here; the response object goes to the bean constructor as
        // received.
        AbroadHotelDetailInfoBean hotelDetailBean = new AbroadHotelDetailInfoBean(jsonData);
        sendSuccess(hotelDetailBean);
    }

    /**
     * Array responses are ignored and produce no success callback.
     */
    @Override
    public void doParserArray(JSONArray jsonData) throws JSONException {

    }
}
