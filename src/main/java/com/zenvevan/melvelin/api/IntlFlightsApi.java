/*
 * Queries international flights with a token-carrying POST and maps the whole reply onto
 * IntlFlightAllInfoBean with fastjson, not with field-by-field reads. For a round trip the flights
 * are sorted by price and cut to one per flight number. Otherwise the full list is used as is.
 * Filter options are then built from the chosen list, and the bean goes to sendSuccess.
 */
package com.zenvevan.melvelin.api;

import com.zenvevan.melvelin.base.BaseApi;
import com.zenvevan.melvelin.bean.IntlFlightAllInfoBean;
import com.zenvevan.melvelin.bean.IntlFlightInfo;
import com.zenvevan.melvelin.util.IntlFlightUtils;
import com.zenvevan.melvelin.util.SortHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import rx.Observable;

public class IntlFlightsApi extends BaseApi {

    /**
     * Set once in the constructor; it only decides whether flights are de-duplicated in
     * doParserObject.
     */
    private boolean isRoundTrip;

    public IntlFlightsApi(String postData, boolean isRoundTrip) {
        this.postData = postData;
        methodName = "intlflights";
        requestUrl = "http://appservice.travel.example/IntFlightService/IntFlights/QueryFlight";
        isHttpsRqeuest = false;
        isNeedToken = true;
        requestMethod = "POST";
        this.isRoundTrip = isRoundTrip;
    }

    @Override
    public void doParserObject(JSONObject jsonData) throws JSONException {
        IntlFlightAllInfoBean bean = com.alibaba.fastjson.JSONObject.parseObject(jsonData.toString(), IntlFlightAllInfoBean.class);

        if (isRoundTrip) {
            // 按价格排序后，每个航班号只保留第一条
            List<IntlFlightInfo> intlFlightList = new ArrayList<IntlFlightInfo>();
            Collections.sort(bean.getAllFlightInfos(), SortHelper.sortByIntlPrice(-1));
            // distinct keeps the first flight seen for each flight number, so the sort above
            // decides which entry survives. With no scheduler, Observable.from over a list emits
            // synchronously, so intlFlightList is complete before the next line runs.
            Observable.from(bean.getAllFlightInfos()).distinct(it -> it.getSegment().getFlightNo())
                    .subscribe(flightInfo -> intlFlightList.add(flightInfo));
            bean.setIntlFlightInfos(intlFlightList);
        } else {
            //api直接这样解析
            bean.setIntlFlightInfos(bean.getAllFlightInfos());
        }
        // Filters are computed from the list actually shown, so after de-duplication they match
        // the reduced set.
        bean.setIntlFilterList(IntlFlightUtils.getFilterList(bean.getIntlFlightInfos(), false));
        sendSuccess(bean);
    }

    @Override
    public void doParserArray(JSONArray jsonData) throws JSONException {

    }

}
