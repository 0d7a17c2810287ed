/*
 * Posts a prepared flight refund order to be saved. Whatever the response contains, it reports
 * success with a newly created, unfilled AirRefundInitBean.
 */
package com.zenvevan.melvelin.api;

import com.zenvevan.melvelin.base.BaseApi;
import com.zenvevan.melvelin.bean.AirRefundInitBean;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * @des 保存机票退票
 */
public class FlightRefundSaveApi extends BaseApi {

    public FlightRefundSaveApi(String postData) {
        this.postData = postData;
        methodName = "saveRefundOrder";
        requestUrl = "http://appservice.example/OrderService/orders/flight/SaveRefundOrder";
        isHttpsRqeuest = false;
        isNeedToken = true;
        requestMethod = "POST";
    }

    @Override
    public void doParserObject(JSONObject jsonObject) throws JSONException {
        // The response object is not read, so callers get an empty bean rather than any returned
        // data.
        AirRefundInitBean airRefundInitBean = new AirRefundInitBean();
        sendSuccess(airRefundInitBean);
    }

    @Override
    public void doParserArray(JSONArray jsonArray) throws JSONException {
    }
}
