/*
 * Fetches the hotel city list with a GET request and replaces the stored cities with it. Only when
 * the response carries a positive Date, non-deleted cities become beans, regular ones ordered by
 * pinyin and hot ones appended after them. The list replaces the CityTable rows of type 2, the
 * same value used to build the beans, and is passed to sendSuccess.
 */
package com.zenvevan.melvelin.api;

import android.util.Log;

import com.zenvevan.melvelin.base.BaseApi;
import com.zenvevan.melvelin.bean.CityInfoBean;
import com.zenvevan.melvelin.db.CityTable;
import com.lib.app.core.tool.MyLog;
import com.zenvevan.melvelin.util.PinYinUtil;
import com.zenvevan.melvelin.util.PinyinComparator;
import com.lib.app.core.tool.SPUtil;

import java.util.ArrayList;
import java.util.Collections;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class HotelCityApi extends BaseApi {

    public HotelCityApi() {
        methodName = "hotelCity";
        requestUrl = "http://api.example/SyncService/hotelcityinfos/LastUpdateDate=0";
        isHttpsRqeuest = false;
        isNeedToken = true;
        requestMethod = "GET";
    }


    @Override
    public void doParserObject(JSONObject jsonData) throws JSONException {
        ArrayList<CityInfoBean> sourceCityList = new ArrayList<CityInfoBean>();
        if (jsonData != null) {
            // Stored on every non-null response before the Date check, as 1 when the key is
            // absent.
            int pagePhotoCount = jsonData.optInt("HotelThirdpartyInterfaceType", 1);
            SPUtil.put("HotelThirdpartyInterfaceType", pagePhotoCount);
            ArrayList<CityInfoBean> hotelCitys = new ArrayList<>();
            ArrayList<CityInfoBean> hotCityList = new ArrayList<>();
            Long syncDate = 0L;
            syncDate = jsonData.optLong("Date", 0);
            // With Date 0 or missing nothing is parsed and the table is left unchanged, so
            // sendSuccess receives an empty list.
            if (syncDate > 0) {
                JSONArray cities = jsonData.optJSONArray("Cities");
                if (cities != null && cities.length() > 0) {
                    for (int i = 0; i < cities.length(); i++) {
                        JSONObject obj = cities.optJSONObject(i);
                        if (obj != null) {
                            CityInfoBean bean = new CityInfoBean(2);
                            bean.setIsDeleted(obj.optBoolean("IsDeleted"));
                            // Deleted entries are only logged and reach neither list, so they
                            // vanish once the table is rewritten.
                            if(!bean.isDeleted()){
                                bean.setCityName(obj.optString("CityName", ""));
                                bean.setCityCode(obj.optString("CityID", ""));
                                bean.setName(bean.getCityName());
                                bean.setCode(bean.getCityCode());
                                bean.setCityPinYinAbbr(obj.optString("CityPinYinAbbr", ""));
                                bean.setCityPinYin(obj.optString("CityPinYin", ""));
                                bean.setIsHot(obj.optBoolean("IsHot"));
                                if (bean.isHot()) {
                                    hotCityList.add(bean);
                                } else {
                                    hotelCitys.add(bean);
                                }
                            }else{
                                MyLog.i("isDelete", "删除酒店城市=" + obj.optString("CityName", ""));
                            }
                        }
                    }

                }
                // Sort keys come from the head characters of each city name; after the loop
                // sourceCityList is in PinyinComparator order.
                for (CityInfoBean cityBean : hotelCitys) {
                    cityBean.setSortType(PinYinUtil.getInstance().getHeadCharPinYin(cityBean.getCityName()));
                    sourceCityList.add(cityBean);
                    Collections.sort(sourceCityList, new PinyinComparator());//排序
                }
                // Hot cities get no sort key and keep their response order at the end.
                sourceCityList.addAll(hotCityList);
                // Deleting first makes this a full replacement; if Cities is absent but Date is
                // positive, no type 2 cities remain.
                CityTable.deleteAllCity(2);
                CityTable.saveCitys(sourceCityList);
                Log.i("123", Thread.currentThread()+"=同步酒店城市成功=" + CityTable.query(2).size());
            }
        }
        // The list that was saved is sent, hot cities included.
        sendSuccess(sourceCityList);
    }

    @Override
    public void doParserArray(JSONArray jsonData) throws JSONException {
    }
}
