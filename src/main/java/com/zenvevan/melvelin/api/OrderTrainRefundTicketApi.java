/*
 * Submits a train ticket refund as a POST whose body is a string the caller has already built. The
 * reply's content is ignored: doParserObject reports success with a null result.
 */
package com.zenvevan.melvelin.api;

import com.zenvevan.melvelin.base.BaseApi;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * @Description 火车票单退票接口
 */
public class OrderTrainRefundTicketApi extends BaseApi {


    /**
     * requestParams is set to null because the body travels in postData. The caller must therefore
     * pass the fully serialized request.
     */
    public OrderTrainRefundTicketApi(String params){
        requestParams = null;//请求参数
        postData = params;
        methodName = "orderTrainRefundTicket";
        requestUrl = "http://appservice.example/TrainService/train/refundsubmit";
        isHttpsRqeuest = false;
        isNeedToken = true;//true--为需要token验证
        requestMethod = "POST";


    }

    @Override
    public void doParserObject(JSONObject jsonObject) throws JSONException {
        // Listeners receive null rather than parsed data, so only the fact of success is reported.
        sendSuccess(null);
    }
    @Override
    public void doParserArray(JSONArray jsonArray) throws JSONException {

    }

}
