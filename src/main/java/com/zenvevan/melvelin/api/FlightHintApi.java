/*
 * Fetches the warm-tip text and builds one HintBean from it: a title, key and value pairs, and a
 * list of URL keys. Any "color=" text is removed from each value before it is stored. Missing
 * arrays give empty lists, and the bean is passed to sendSuccess.
 */
package com.zenvevan.melvelin.api;

import com.zenvevan.melvelin.base.BaseApi;
import com.zenvevan.melvelin.bean.HintBean;
import com.zenvevan.melvelin.bean.HintValueBean;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * @des 请同步温馨提示
 */
public class FlightHintApi extends BaseApi {

    public FlightHintApi() {
        methodName = "flighthint";
        requestUrl = "http://appservice.example/SyncService/disclaimerinfos";
        isHttpsRqeuest = false;
        isNeedToken = true;
        requestMethod = "GET";
    }

    @Override
    public void doParserObject(JSONObject jsonObject) throws JSONException {
        HintBean hintBean=new HintBean();
        hintBean.setHintTitle(jsonObject.optString("HintTitle",""));
        //ValueBeanList
        List<HintValueBean> hintValueBeans =new ArrayList<>();
        JSONArray valueArr = jsonObject.optJSONArray("ValueBeanList");
        // isArray is true only when the array exists and has at least one entry. Combining the two
        // flags again with & does not change that.
        boolean isArray1= valueArr != null ;
        boolean isArray2= isArray1 && valueArr.length() > 0 ;
        boolean isArray=isArray1 & isArray2;
        if (isArray) {
            for (int i = 0; i < valueArr.length(); i++) {
                // getJSONObject throws JSONException for a non-object entry, aborting the parse.
                JSONObject hintValueObject = valueArr.getJSONObject(i);
                HintValueBean hintValueBean=new HintValueBean();
                hintValueBean.setKey(hintValueObject.optString("Key",""));
                String value= hintValueObject.optString("Value","");
                // Every "color=" substring is removed, so "a color=b" becomes "a b".
                value=value.replace("color=","");
                hintValueBean.setValue(value);
                hintValueBeans.add(hintValueBean);
            }
        }
        hintBean.setValueBeanList(hintValueBeans);
        //UrlKeyList
        List<String> urlkeyList=new ArrayList<>();
        JSONArray urlKeyArr = jsonObject.optJSONArray("UrlKeyList");
        if (urlKeyArr != null && urlKeyArr.length() > 0) {
            for (int i = 0; i < urlKeyArr.length(); i++) {
                // Each entry is read as a string through optString.
                String key = urlKeyArr.optString(i);
                urlkeyList.add(key);
            }
        }
        hintBean.setUrlKeyList(urlkeyList);
        // The bean is sent with lists that are empty rather than null when the response lacks the
        // arrays.
        sendSuccess(hintBean);
    }

    @Override
    public void doParserArray(JSONArray jsonArray) throws JSONException {
    }
}
