/*
 * Configures a token-carrying POST for international booking info and turns the JSON object reply
 * into an IntlFlightBookInit, which is handed to sendSuccess. The bean gets adult and child rebate
 * and service-fee figures, a free-baggage list and a list of rule objects. Missing numbers default
 * to 0 and missing strings to empty. A null reply still sends an empty bean.
 */
package com.zenvevan.melvelin.api;

import com.zenvevan.melvelin.base.BaseApi;
import com.zenvevan.melvelin.bean.IntlFlightBookInit;
import com.zenvevan.melvelin.bean.IntlFlightPriceDetail;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 国际服务费查询
 */
public class IntlFlightServiceChargeApi extends BaseApi {

    public IntlFlightServiceChargeApi(String postData) {
        this.postData = postData;
        methodName = "intlFlightservicecharge";
        requestUrl = "http://appservice.travel.example/IntFlightService/IntFlights/GetBookInfo";
        isHttpsRqeuest = false;
        isNeedToken = true;
        requestMethod = "POST";
    }

    @Override
    public void doParserObject(JSONObject jsonData) throws JSONException {
        IntlFlightBookInit flightBook = new IntlFlightBookInit();
        if (jsonData != null) {
            // The price block is optional; without it setPriceDetail is never called.
            JSONObject priceObject = jsonData.optJSONObject("DictionaryPriceInfo");
            if (priceObject != null) {
                IntlFlightPriceDetail priceDetail = new IntlFlightPriceDetail();
                priceDetail.AdultRebates = priceObject.optDouble("AdultRebates", 0);
                // The reply key is "AdultServiceCharge" but the bean field is AdultServiceFee; the
                // same renaming applies to the child fee below.
                priceDetail.AdultServiceFee = priceObject.optDouble("AdultServiceCharge", 0);
                priceDetail.ChildRebates = priceObject.optDouble("ChildRebates", 0);
                priceDetail.ChildServiceFee = priceObject.optDouble("ChildServiceCharge", 0);
                flightBook.setPriceDetail(priceDetail);
            }

            //免费行李  FreeBaggageList
            JSONArray freeBaggageListArr = jsonData.optJSONArray("FreeBaggageList");
            if (freeBaggageListArr != null && freeBaggageListArr.length() > 0) {
                for (int i = 0; i < freeBaggageListArr.length(); i++) {
                    // getJSONObject throws JSONException on a non-object element, which ends
                    // parsing before sendSuccess is reached.
                    JSONObject freeBaggageObj = freeBaggageListArr.getJSONObject(i);
                    int Sort = freeBaggageObj.optInt("", 1);
                    String Name = freeBaggageObj.optString("Name", "");
                    String Info = freeBaggageObj.optString("Info", "");
                    flightBook.addFreeBaggage(Sort, Name, Info);
                }
            }

            //政策说明 IntRuleList
            JSONArray intRuleListArr = jsonData.optJSONArray("IntRuleList");
            // The list is created whenever a reply object exists, so callers get an empty list
            // rather than null when IntRuleList is absent.
            flightBook.IntRuleList = new ArrayList<>();
            if (intRuleListArr != null && intRuleListArr.length() > 0) {
                for (int i = 0; i < intRuleListArr.length(); i++) {
                    JSONObject ruleObject = intRuleListArr.getJSONObject(i);
                    flightBook.addRule(ruleObject);
                }
            }
        }
        // Runs for a null reply too, sending the bean with only its default fields.
        sendSuccess(flightBook);
    }

    @Override
    public void doParserArray(JSONArray jsonData) throws JSONException {
    }

}
