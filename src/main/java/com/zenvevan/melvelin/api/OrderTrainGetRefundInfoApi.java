/*
 * Asks, with a token-checked GET, for a train order's latest refund status and returns a list of
 * OrderTrainPersonBean, one per passenger in orderInfo.passengers. It mirrors the change status
 * API but reads price and seat fields instead of IsChangeUnHandled. The list is then handed to
 * sendSuccess.
 */
package com.zenvevan.melvelin.api;

import com.zenvevan.melvelin.base.BaseApi;
import com.zenvevan.melvelin.bean.OrderTrainPersonBean;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Description:获取当前火车票单最新退款状态.
 */

public class OrderTrainGetRefundInfoApi extends BaseApi {

    public OrderTrainGetRefundInfoApi (Map<String,Object> params) {
        requestParams = params;//请求参数
        methodName = "orderTrainGetRefundInfo";
        requestUrl = "http://appservice.example/TrainService/train/refunddata";
        isHttpsRqeuest = false;
        isNeedToken = true;//true--为需要token验证
        requestMethod = "GET";
    }
    @Override
    public void doParserObject(JSONObject jsonObject) throws JSONException {
        // The list starts empty, so a null reply or a missing or empty passengers array still
        // sends an empty list.
        List<OrderTrainPersonBean> flightPassengesDtoList = new ArrayList<OrderTrainPersonBean>();
        if (jsonObject != null) {

            JSONObject obj = jsonObject.optJSONObject("orderInfo");
            obj.optJSONObject("route");
            JSONArray passengers = obj.optJSONArray("passengers");
            if(passengers != null && passengers.length()>0){
                for(int i=0;i<passengers.length();i++) {
                    JSONObject obj2=passengers.optJSONObject(i);
                    OrderTrainPersonBean flightPassengesDto = new OrderTrainPersonBean();

                    flightPassengesDto.Id = obj2.optString("Id","");
                    flightPassengesDto.PsgName = obj2.optString("PsgName","");
                    flightPassengesDto.CredentialTypeName = obj2.optString("CredentialTypeName","");
                    flightPassengesDto.CredentialNo = obj2.optString("CredentialNo","");

                    // A missing IssueStatus reads as 0, and a missing Price reads as 0.0.
                    flightPassengesDto.IssueStatus = obj2.optInt("IssueStatus",0);
                    flightPassengesDto.IssueStatusName = obj2.optString("IssueStatusName","");
                    flightPassengesDto.Price = obj2.optDouble("Price",0);
                    // Seat type and position are read here but not by the change status parser.
                    flightPassengesDto.SeatTypeName = obj2.optString("SeatTypeName","");
                    flightPassengesDto.SeatPosition = obj2.optString("SeatPosition","");

                    // Index i equals the list size at each step, so this appends in array order.
                    flightPassengesDtoList.add(i,flightPassengesDto);
                }
            }
        }
        sendSuccess(flightPassengesDtoList);
    }
    @Override
    public void doParserArray(JSONArray jsonArray) throws JSONException {

    }
}
