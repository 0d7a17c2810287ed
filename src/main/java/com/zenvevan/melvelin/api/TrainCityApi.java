/*
 * Downloads the train city list with a tokened GET, keeps entries not flagged IsDeleted, and
 * rewrites the local city table with them before reporting the same list. Non-hot cities get a
 * pinyin sort key and are ordered with PinyinComparator; hot cities are appended after them in
 * response order. The value 3 given to each CityInfoBean is also the one passed to
 * CityTable.deleteAllCity and CityTable.query.
 */
package com.zenvevan.melvelin.api;

import android.util.Log;

import com.zenvevan.melvelin.base.BaseApi;
import com.zenvevan.melvelin.bean.CityInfoBean;
import com.zenvevan.melvelin.db.CityTable;
import com.lib.app.core.tool.MyLog;
import com.zenvevan.melvelin.util.PinYinUtil;
import com.zenvevan.melvelin.util.PinyinComparator;

import java.util.ArrayList;
import java.util.Collections;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TrainCityApi extends BaseApi {

    public TrainCityApi() {
        methodName = "trainCity";
        // LastUpdateDate is fixed at 0 in the path. The parsed reply replaces the stored rows
        // rather than being merged into them.
        requestUrl = "http://appservicev320.travel.example/SyncService/traincityinfos/LastUpdateDate=0";
        isHttpsRqeuest = false;
        isNeedToken = true;
        requestMethod = "GET";
    }

    @Override
    public void doParserObject(JSONObject jsonData) throws JSONException {

        ArrayList<CityInfoBean> citys = new ArrayList<CityInfoBean>();
        if(jsonData != null){
            ArrayList<CityInfoBean> cityList1 = new ArrayList<CityInfoBean>();
            ArrayList<CityInfoBean> hotCityList = new ArrayList<CityInfoBean>();
            JSONArray jsonArray = jsonData.optJSONArray("Cities");
            if(jsonArray != null && jsonArray.length() > 0){
                for(int i=0;i<jsonArray.length();i++){
                    JSONObject jsonObject = jsonArray.optJSONObject(i);
                    if(jsonObject != null){
                        CityInfoBean cityBean = new CityInfoBean(3);
                        cityBean.setIsDeleted(jsonObject.optBoolean("IsDeleted",false));
                        // Deleted entries are only logged and never stored. Name and Code are
                        // copied into both the city-specific fields and the generic name and code
                        // fields.
                        if(!cityBean.isDeleted()){
                            cityBean.setCityName(jsonObject.optString("Name",""));
                            cityBean.setCityCode(jsonObject.optString("Code",""));

                            cityBean.setName(cityBean.getCityName());
                            cityBean.setCode(cityBean.getCityCode());
                            cityBean.setCityPinYinAbbr(jsonObject.optString("AbbreviatedEnglishName",""));
                            cityBean.setCityPinYin(jsonObject.optString("EnglishName", ""));
                            cityBean.setIsHot(jsonObject.optBoolean("IsHot"));

                            // Hot cities never get a sort type and are kept apart, so they stay
                            // out of the pinyin ordering.
                            if (cityBean.isHot()) {
                                hotCityList.add(cityBean);
                            } else {
                                cityList1.add(cityBean);
                            }
                        }else {
                            MyLog.i("isDelete","删除火车城市="+jsonObject.optString("CityName",""));
                        }
                    }
                }
            }

            for(CityInfoBean itmeBean : cityList1){
                itmeBean.setSortType(PinYinUtil.getInstance().getHeadCharPinYin(itmeBean.getCityName()));
                citys.add(itmeBean);
                // The list is sorted again after every add, so it is fully ordered by
                // PinyinComparator once the loop ends.
                Collections.sort(citys,new PinyinComparator()); // 根据a-z进行排序源数据
            }

            // Hot cities go after the sorted block. For example, sorted non-hot A, B, C followed
            // by hot X, Y in the order the server sent them.
            citys.addAll(hotCityList);
            // Deletion runs before saving even when Cities is missing or empty. In that case
            // saveCitys gets an empty list and the table for 3 ends up empty.
            CityTable.deleteAllCity(3);
            CityTable.saveCitys(citys);
            // Reads the table back only to log the stored count together with the current thread.
            Log.i("123",Thread.currentThread()+"=同步火车城市成功="+CityTable.query(3).size());
        }

        // A null jsonData skips the table update entirely and sends an empty list.
        sendSuccess(citys);

    }

    @Override
    public void doParserArray(JSONArray jsonData) throws JSONException {

    }

}
