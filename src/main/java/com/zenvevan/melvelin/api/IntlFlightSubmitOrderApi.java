/*
 * Submits a prepared international flight order as the POST body, with a token, and parses the
 * reply into an IntlFlightResultBean that goes to sendSuccess. The bean holds a list of order ID
 * strings and a list of VettingStartInfoBean records. Both lists are created whenever a reply
 * object exists, so an absent array gives an empty list rather than null. A null reply sends the
 * bean with its fields untouched.
 */
package com.zenvevan.melvelin.api;

import com.zenvevan.melvelin.base.BaseApi;
import com.zenvevan.melvelin.bean.IntlFlightResultBean;
import com.zenvevan.melvelin.bean.VettingStartInfoBean;
import com.zenvevan.melvelin.util.StrUtil;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 提交国际机票订单
 */
public class IntlFlightSubmitOrderApi extends BaseApi {

    public IntlFlightSubmitOrderApi(String jsonOrder) {
        requestParams = null;
        // The whole order travels as the prebuilt JSON string in postData, since requestParams is
        // cleared just above.
        postData = jsonOrder;
        methodName = "intlFlightSubmitOrder";
        requestUrl = "http://appservice.travel.example/IntFlightService/IntFlights/SubmitOrder";
        isHttpsRqeuest = false;
        isNeedToken = true;
        requestMethod = "POST";
    }

    @Override
    public void doParserObject(JSONObject jsonData) throws JSONException {
        IntlFlightResultBean intlFlightResultBean = new IntlFlightResultBean();
        if (jsonData != null) {

            intlFlightResultBean.OrderID = new ArrayList<>();
            JSONArray OrderIDArr = jsonData.optJSONArray("OrderID");
            if (OrderIDArr != null && OrderIDArr.length() > 0) {
                for (int i = 0; i < OrderIDArr.length(); i++) {
                    // Missing entries come back as "" and the next check drops them, so ["A1", ""]
                    // yields a list holding only "A1".
                    String OrderID = OrderIDArr.optString(i, "");
                    if (StrUtil.isNotEmpty(OrderID)) {
                        intlFlightResultBean.OrderID.add(OrderID);
                    }
                }
            }

            intlFlightResultBean.VettingStartInfo = new ArrayList<>();
            JSONArray jsonArray = jsonData.optJSONArray("VettingStartInfo");
            if (jsonArray != null && jsonArray.length() > 0) {
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject object = jsonArray.optJSONObject(i);
                    VettingStartInfoBean vettingStartInfoDto = new VettingStartInfoBean();
                    // optString without a default yields "" for a missing key, so each
                    // VettingStartInfoBean field is non-null.
                    vettingStartInfoDto.OrderID = object.optString("OrderID");
                    vettingStartInfoDto.VettingObjTypeID = object.optString("VettingObjTypeID");
                    vettingStartInfoDto.VettingObjID = object.optString("VettingObjID");
                    vettingStartInfoDto.TemplateID = object.optString("TemplateID");
                    vettingStartInfoDto.VettingUpID = object.optString("VettingUpID");
                    vettingStartInfoDto.VettingUpName = object.optString("VettingUpName");
                    intlFlightResultBean.VettingStartInfo.add(vettingStartInfoDto);
                }
            }

        }
        // Sent even for a null reply, in which case both lists stay unset.
        sendSuccess(intlFlightResultBean);
    }

    @Override
    public void doParserArray(JSONArray jsonData) throws JSONException {

    }

}
