/*
 * Fetches a train order's failure records with a token-checked GET. The reply is expected to be a
 * JSON array: doParserArray maps each element to an OrderTrianFailReason with a time, a message
 * and a name, then sends the list. An object reply is dropped by the empty doParserObject.
 */
package com.zenvevan.melvelin.api;

import com.zenvevan.melvelin.base.BaseApi;
import com.zenvevan.melvelin.bean.OrderTrianFailReason;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 火车  获取失败原因 记录
 */
public class OrderTrainGetFailApi extends BaseApi {

    public OrderTrainGetFailApi (Map<String,Object> params) {
        requestParams = params;//请求参数
        methodName = "orderTrainFail";
        requestUrl = "http://appservice.example/TrainService/train/getfailrecords";
        isHttpsRqeuest = false;
        isNeedToken = true;//true后台需要token验证
        requestMethod = "GET";
    }

    /**
     * An object reply produces no callback from this class.
     */
    @Override
    public void doParserObject(JSONObject jsonObject) throws JSONException {

    }

    @Override
    public void doParserArray(JSONArray jsonArray) throws JSONException {
        // A null or empty array still sends an empty list.
        List<OrderTrianFailReason> orderTrianFailReasonsDto = new ArrayList<OrderTrianFailReason>();
        JSONObject tempObject;
        if (jsonArray != null && jsonArray.length() > 0) {
            for (int i = 0; i < jsonArray.length(); i++) {
                OrderTrianFailReason orderTrainDto = new OrderTrianFailReason();
                // getJSONObject throws JSONException for an element that is not an object, and the
                // exception leaves this method before sendSuccess is called.
                tempObject = jsonArray.getJSONObject(i);
                orderTrainDto.DateTime = tempObject.optString("DateTime", "");
                orderTrainDto.Message=tempObject.optString("Message", "");
                orderTrainDto.Name =tempObject.optString("Name", "");
                orderTrianFailReasonsDto.add(orderTrainDto);
            }
        }
        sendSuccess(orderTrianFailReasonsDto);
    }
}
