/*
 * Posts a caller-supplied JSON string to the hotel reason-code endpoint and parses the object
 * reply into a HotelNeedReasonCodeBean. The bean holds two lists: the travellers from Customers
 * and the selectable reasons from ReasonList. Each array is walked the same way, skipping elements
 * that are not objects. The bean is passed to sendSuccess even when the reply is null.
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
 * 获取事由Data
 */
public class HotelGetReasonCodeApi extends BaseApi {

    public HotelGetReasonCodeApi(String reasonStr) {
        super();
        postData = reasonStr;
        methodName = "hotelGetReasonCode";
        requestUrl = "http://api.travel.example/HotelService/hotel/reasoncode";
        isHttpsRqeuest = false;
        isNeedToken = true;
        requestMethod = "POST";
    }

    @Override
    public void doParserObject(JSONObject jsonData) throws JSONException {
        HotelNeedReasonCodeBean bean = new HotelNeedReasonCodeBean();
        if (jsonData != null) {
            JSONArray customersArray = jsonData.optJSONArray("Customers");
            // Both lists are created before their arrays are checked, so a reply missing Customers
            // or ReasonList still yields empty lists rather than null.
            bean.Customers = new ArrayList<>();
            if (customersArray != null && customersArray.length() > 0) {
                for (int i = 0; i < customersArray.length(); i++) {
                    JSONObject customersObject = customersArray.optJSONObject(i);
                    if (customersObject != null) {
                        CustomerReason customerBean = new CustomerReason();
                        customerBean.UID = customersObject.optString("UID", "");
                        customerBean.UserName = customersObject.optString("UserName", "");
                        // PriceRange is read as a double and becomes 0 when the key is absent.
                        customerBean.PriceRange = customersObject.optDouble("PriceRange", 0);
                        bean.Customers.add(customerBean);
                    }
                }
            }
            JSONArray reasonCodeArray = jsonData.optJSONArray("ReasonList");
            bean.ReasonList = new ArrayList<>();
            if (reasonCodeArray != null && reasonCodeArray.length() > 0) {
                for (int i = 0; i < reasonCodeArray.length(); i++) {
                    JSONObject reasonCodeObject = reasonCodeArray.optJSONObject(i);
                    if (reasonCodeObject != null) {
                        HotelReasonCodeBean reasonCodeBean = new HotelReasonCodeBean();
                        // The reply keys ReasonID and ReasonDescription are stored under the
                        // differently named fields ReasonCodeID and Description.
                        reasonCodeBean.ReasonCodeID = reasonCodeObject.optString("ReasonID", "");
                        reasonCodeBean.Description = reasonCodeObject.optString("ReasonDescription", "");
                        bean.ReasonList.add(reasonCodeBean);
                    }
                }
            }
        }
        // A null reply reaches this call with a bean whose lists were never created.
        sendSuccess(bean);
    }

    @Override
    public void doParserArray(JSONArray jsonData) throws JSONException {
    }

}
