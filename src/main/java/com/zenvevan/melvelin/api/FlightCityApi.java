/*
 * Downloads the flight city list and replaces the locally stored flight cities with it. Live
 * cities are collected, each is given a pinyin initial as its sort key, and the list is ordered
 * with PinyinComparator. CityTable is then cleared for type 1 and refilled. The sorted list is
 * also passed to sendSuccess, and a response without a positive Date leaves the table untouched
 * and sends an empty list.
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
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * @des 同步城市
 */
public class FlightCityApi extends BaseApi {

    /**
     * The request takes no parameters; it is a GET that needs a token.
     */
    public FlightCityApi() {
        methodName = "updateCityInfo";
        requestUrl = "http://appservice.example/SyncService/cityinfos/LastUpdateDate=0";
        isHttpsRqeuest = false;
        isNeedToken = true;
        requestMethod = "GET";
    }

    @Override
    public void doParserObject(JSONObject jsonObject) throws JSONException {
        ArrayList<CityInfoBean> sourceDateList = new ArrayList<CityInfoBean>();
        if (jsonObject != null) {
            List<CityInfoBean> flightCitys = new ArrayList<>();
            Long syncDate = jsonObject.optLong("Date", 0);
            // The delete-and-save below happens only inside this check, so a missing or zero Date
            // never clears stored cities.
            if (syncDate > 0) {
                JSONArray citysArr = jsonObject.optJSONArray("Cities");
                if (citysArr != null && citysArr.length() > 0) {
                    for (int i = 0; i < citysArr.length(); i++) {
                        // optJSONObject returns null for non-object entries, so they are skipped
                        // instead of throwing.
                        JSONObject cityObj = citysArr.optJSONObject(i);
                        if (cityObj != null) {
                            // Type 1 matches the 1 passed to deleteAllCity and query below, so
                            // only cities of that type are replaced.
                            CityInfoBean city = new CityInfoBean(1);
                            city.setIsDeleted(cityObj.optBoolean("IsDeleted"));
                            if (!city.isDeleted()) {
                                city.setCityName(cityObj.optString("CityName", ""));
                                city.setCityCode(cityObj.optString("CityIATACode", ""));
                                city.setCityPinYin(cityObj.optString("CityPinYin", ""));
                                city.setCityPinYinAbbr(cityObj.optString("CityPinYinAbbr", ""));
                                // optBoolean defaults to false for a missing IsHot, as it does for
                                // IsDeleted above.
                                city.setIsHot(cityObj.optBoolean("IsHot"));
                                flightCitys.add(city);
                            } else {
                                MyLog.i("isDelete", "删除航班城市=" + cityObj.optString("CityName", ""));
                            }
                        }
                    }
                }
                for (CityInfoBean cityInfoBean : flightCitys) {
                    // The sort key is the pinyin head character of the city name. The list is
                    // re-sorted after every add, so it ends ordered by PinyinComparator.
                    cityInfoBean.setSortType(PinYinUtil.getInstance().getHeadCharPinYin(cityInfoBean.getCityName()));
                    sourceDateList.add(cityInfoBean);
                    Collections.sort(sourceDateList, new PinyinComparator());
                }
                // All type 1 cities are deleted before saving, so a positive Date with an empty
                // Cities array empties the stored list.
                CityTable.deleteAllCity(1);
                CityTable.saveCitys(sourceDateList);
                Log.i("123", Thread.currentThread() + "=同步航班城市成功=" + CityTable.query(1).size());
            }
        }
        // Sends the sorted list that was saved, or an empty list when Date was not positive.
        sendSuccess(sourceDateList);
    }

    @Override
    public void doParserArray(JSONArray jsonArray) throws JSONException {
    }
}
