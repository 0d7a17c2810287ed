/*
 * Posts a caller-built body to the reason-code check endpoint and packs the object reply into a
 * TrainNeedReasonCodeBean. The bean holds an isNeed flag, a list of passenger strings and a list
 * of TrainReasonCodeBean entries. The bean is sent whether or not the reply had content.
 */
package com.zenvevan.melvelin.api;

import com.zenvevan.melvelin.base.BaseApi;
import com.zenvevan.melvelin.bean.TrainNeedReasonCodeBean;
import com.zenvevan.melvelin.bean.TrainReasonCodeBean;
import com.zenvevan.melvelin.util.StrUtil;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TrainGetReasonCodeApi extends BaseApi {

    /**
     * requestParams is not cleared here, unlike the order-posting classes, so it keeps whatever
     * value BaseApi gives it.
     */
    public TrainGetReasonCodeApi(String reasonStr) {
        postData = reasonStr;
        methodName = "trainGetReasonCode";
        requestUrl = "http://appservicev320.travel.example/TrainService/train/checkreasoncode";
        isHttpsRqeuest = false;
        isNeedToken = true;
        requestMethod = "POST";
    }

    @Override
    public void doParserObject(JSONObject jsonData) throws JSONException {
        TrainNeedReasonCodeBean needReasonCodeBean = new TrainNeedReasonCodeBean();

        if (jsonData != null) {
            // isNeed falls back to false when the key is absent or not a boolean.
            needReasonCodeBean.isNeed = jsonData.optBoolean("isNeed", false);


            JSONArray customersArray = jsonData.optJSONArray("passengers");
            // Both lists are created whenever jsonData is present, so callers see empty lists
            // rather than null when the arrays are missing. If jsonData is null, both fields keep
            // the bean's own defaults.
            needReasonCodeBean.passengers = new ArrayList<String>();

            if (customersArray != null && customersArray.length() > 0) {

                for (int i = 0; i < customersArray.length(); i++) {

                    String str = customersArray.optString(i);

                    // Entries that StrUtil.isNotEmpty rejects are dropped. optString gives an
                    // empty string for a position that holds nothing.
                    if (StrUtil.isNotEmpty(str)) {
                        needReasonCodeBean.passengers.add(str);

                    }
                }
            }


            JSONArray reasonCodesArray = jsonData.optJSONArray("reasonCodes");
            needReasonCodeBean.reasonCodes = new ArrayList<TrainReasonCodeBean>();

            if (reasonCodesArray != null && reasonCodesArray.length() > 0) {

                for (int i = 0; i < reasonCodesArray.length(); i++) {

                    JSONObject jsonObject = reasonCodesArray.optJSONObject(i);

                    // Non-object entries are skipped rather than aborting the parse. The server's
                    // ReasonDescription is stored as Description, and a missing ID becomes an
                    // empty string.
                    if (jsonObject != null) {
                        TrainReasonCodeBean reasonCodeBean = new TrainReasonCodeBean();
                        reasonCodeBean.ID = jsonObject.optString("ID", "");
                        reasonCodeBean.Description = jsonObject.optString("ReasonDescription", "");
                        needReasonCodeBean.reasonCodes.add(reasonCodeBean);
                    }
                }
            }


        }

        sendSuccess(needReasonCodeBean);
    }

    @Override
    public void doParserArray(JSONArray jsonData) throws JSONException {

    }

}
