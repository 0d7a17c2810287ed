/*
 * Posts the prebuilt booking string to check whether an international hotel booking exceeds
 * policy. The response is parsed into a HotelNeedReasonCodeBean holding the violation flag, the
 * customers involved with their price range, and the reason codes to choose from. The bean is
 * passed to sendSuccess in every case.
 */
package com.zenvevan.melvelin.api;

import com.zenvevan.melvelin.base.BaseApi;
import com.zenvevan.melvelin.bean.CustomerReason;
import com.zenvevan.melvelin.bean.HotelNeedReasonCodeBean;
import com.zenvevan.melvelin.bean.HotelReasonCodeBean;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 国际酒店超标理由
 */
public class AbroadHotelGetReasonCodeApi extends BaseApi {

    public AbroadHotelGetReasonCodeApi(String reasonStr){
        postData = reasonStr;
        methodName = "abroadhotelGetReasonCode";
        requestUrl = "http://appservice.example/InternationalHotelService/internationalhotel/CheckReasonCode";
        isHttpsRqeuest = false;
        isNeedToken = true;
        requestMethod = "POST";
    }

    @Override
    public void doParserObject(JSONObject jsonData) throws JSONException {
        HotelNeedReasonCodeBean bean = new HotelNeedReasonCodeBean();
        if(jsonData != null){
            // An absent IsViolate is read as not exceeding policy.
            bean.IsViolate = jsonData.optBoolean("IsViolate",false);//是否超标

            //解析 客户信息
            JSONArray customersArray = jsonData.optJSONArray("Customers");
            // Both lists are created whenever the data is non-null, so a missing array leaves an
            // empty list rather than none. They stay unassigned only when the whole response is
            // null.
            bean.Customers = new ArrayList<CustomerReason>();
            if(customersArray != null && customersArray.length() > 0){
                for (int i = 0; i < customersArray.length(); i++) {
                    JSONObject customersObject = customersArray.optJSONObject(i);
                    if(customersObject != null){
                        CustomerReason customerBean = new CustomerReason();
                        customerBean.UID = customersObject.optString("UID","");
                        customerBean.UserName = customersObject.optString("UserName","");
                        // A missing PriceRange becomes 0.
                        customerBean.PriceRange = customersObject.optDouble("PriceRange",0);
                        bean.Customers.add(customerBean);
                    }
                }
            }

            //解析 理由列表
            JSONArray reasonCodeArray = jsonData.optJSONArray("ReasonCodeList");
            bean.ReasonList = new ArrayList<HotelReasonCodeBean>();
            if(reasonCodeArray != null && reasonCodeArray.length() > 0){
                for (int i = 0; i < reasonCodeArray.length(); i++) {
                    JSONObject reasonCodeObject = reasonCodeArray.optJSONObject(i);
                    if(reasonCodeObject != null){
                        HotelReasonCodeBean reasonCodeBean = new HotelReasonCodeBean();
                        // The server's ID key fills ReasonCodeID and ReasonDescription fills
                        // Description. Entries that are not objects are skipped.
                        reasonCodeBean.ReasonCodeID = reasonCodeObject.optString("ID","");
                        reasonCodeBean.Description = reasonCodeObject.optString("ReasonDescription","");
                        bean.ReasonList.add(reasonCodeBean);
                    }
                }
            }
        }

        sendSuccess(bean);
    }

    /**
     * Array responses are ignored and produce no success callback.
     */
    @Override
    public void doParserArray(JSONArray jsonData) throws JSONException {

    }
}
