/*
 * Sends a hotel search as a POST whose body is the prebuilt query string, with the request fields
 * inherited from BaseApi. The response object's HotelList array is turned into a list of
 * AbroadHotelBean and passed to sendSuccess.
 */
package com.zenvevan.melvelin.api;

import com.zenvevan.melvelin.base.BaseApi;
import com.zenvevan.melvelin.bean.AbroadHotelBean;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 国际酒店接口
 */
public class AbroadHotelApi extends BaseApi {

    /**
     * @param hotelQuery  查询条件
     */
    public AbroadHotelApi(String hotelQuery) {
        // No parameter map is used; the query travels only as the postData string.
        requestParams = null;
        methodName = "abroadhotel";
        postData = hotelQuery;
        requestUrl = "http://appservice.example/InternationalHotelService/internationalhotel/QueryHotels";
        isHttpsRqeuest = false;
        isNeedToken = true;
        requestMethod = "POST";
    }

    @Override
    public void doParserObject(JSONObject jsonData) throws JSONException {
        List<AbroadHotelBean> hotelList = new ArrayList<>();
        // A null response or a missing or empty HotelList still ends in sendSuccess, with an empty
        // list. Entries that are not objects are skipped.
        if(jsonData != null){
            JSONArray hotelArray = jsonData.optJSONArray("HotelList");
            if(hotelArray != null && hotelArray.length() > 0){
                for (int i = 0; i < hotelArray.length(); i++) {
                    JSONObject hotelInfoObject = hotelArray.optJSONObject(i);
                    if(hotelInfoObject != null){
                        AbroadHotelBean hotelInfoBean = new AbroadHotelBean(hotelInfoObject);
                        hotelList.add(hotelInfoBean);
                    }
                }
            }
        }
        sendSuccess(hotelList);
    }

    /**
     * Array responses are not handled, and sendSuccess is not called for them.
     */
    @Override
    public void doParserArray(JSONArray jsonData) throws JSONException {

    }
}
