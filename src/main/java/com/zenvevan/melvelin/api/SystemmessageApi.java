/*
 * Fetches system messages with a tokened GET built from the caller's map and turns the object
 * reply into a list of SysMsgBean, one per entry in SysMsgs. When parsing finishes, a list is
 * sent, possibly empty, so listeners get a list rather than null from this parser.
 */
package com.zenvevan.melvelin.api;

import com.zenvevan.melvelin.base.BaseApi;
import com.zenvevan.melvelin.bean.SysMsgBean;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SystemmessageApi extends BaseApi {

    public SystemmessageApi(Map<String, Object> params) {
        requestParams = params;
        methodName = "systemmessage";
        requestUrl = "http://appservicev320.travel.example/PersonalService/usercenter/systemmessage";
        isHttpsRqeuest = false;
        isNeedToken = true;
        requestMethod = "GET";
    }

    @Override
    public void doParserObject(JSONObject jsonData) throws JSONException {
        List<SysMsgBean> sysMsgList = new ArrayList<SysMsgBean>();
        if(jsonData != null){
        long SyncDateTime = jsonData.optLong("SyncDateTime", 0);
        // SyncDateTime only gates the parse and is not stored. optLong yields 0 when it is missing
        // or not numeric, so a reply such as {"SyncDateTime":0,"SysMsgs":[...]} still produces an
        // empty list.
        if (SyncDateTime > 0) {
            JSONArray sysMsgsArray = jsonData.optJSONArray("SysMsgs");
            if (sysMsgsArray != null &&
                    sysMsgsArray.length() > 0) {
                for (int i = 0; i < sysMsgsArray.length(); i++) {
                    // getJSONObject throws JSONException on a non-object entry, which aborts the
                    // whole parse before sendSuccess instead of skipping that entry.
                    JSONObject jsonObject = sysMsgsArray.getJSONObject(i);

                    SysMsgBean sysMsgBean = new SysMsgBean();
                    // Missing text fields become empty strings and a missing Date becomes 0, so
                    // every bean has non-null strings.
                    sysMsgBean.Title = jsonObject.optString("Title", "");
                    sysMsgBean.Date = jsonObject.optLong("Date", 0);
                    sysMsgBean.Content = jsonObject.optString("Content", "");
                    sysMsgBean.LastUpdateDate = jsonObject.optString("LastUpdateDate", "");

                    sysMsgList.add(sysMsgBean);
                }
            }
        }
        }

        sendSuccess(sysMsgList);

    }


    @Override
    public void doParserArray(JSONArray jsonData) throws JSONException {

    }

}
