/*
 * Posts an authenticated request for the flight refund order list and converts the reply's Orders
 * array into AirRefundOrderFlightBean objects, each built from its own JSON object. The list is
 * passed to sendSuccess and is empty when the reply is null or the array is empty.
 */
package com.zenvevan.melvelin.api;

import com.zenvevan.melvelin.base.BaseApi;
import com.zenvevan.melvelin.bean.AirRefundOrderFlightBean;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 加载机票退票订单列表
 */
public class OrderFlightRefundApi extends BaseApi {

    public OrderFlightRefundApi(Map<String, Object> params) {
        super();
        this.requestParams = params;

        this.methodName = "orderFlightRefund";
        this.requestUrl = "http://appservice.travel-service.example/OrderService/orders/flight/GetRefundOrderList";
        this.isHttpsRqeuest = false;
        this.isNeedToken = true;
        this.requestMethod = "POST";
    }
    @Override
    public void doParserObject(JSONObject jsonData) throws JSONException {
        List<AirRefundOrderFlightBean> flightOrderList = new ArrayList<AirRefundOrderFlightBean>();

        if (jsonData != null) {
            // getJSONArray throws JSONException when Orders is missing or is not an array, so such
            // a reply fails instead of producing an empty list. A non-object element likewise
            // stops the loop.
            JSONArray tmpFlightOrders = jsonData.getJSONArray("Orders");
            if (tmpFlightOrders != null && tmpFlightOrders.length() > 0) {
                for (int i = 0; i < tmpFlightOrders.length(); i++) {
                    JSONObject orderObject = tmpFlightOrders.getJSONObject(i);
                    if (orderObject != null) {
                        flightOrderList.add(new AirRefundOrderFlightBean(orderObject));
                    }
                }
            }
        }

        sendSuccess(flightOrderList);
    }

    /**
     * Array replies produce no result and no callback.
     */
    @Override
    public void doParserArray(JSONArray jsonData) throws JSONException {
    }
}
