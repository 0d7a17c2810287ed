/*
 * Downloads the whole international flight city and airport list and flattens it into CityInfoBean
 * rows. It stores them in CityTable under group 5 and passes the same list to sendSuccess. Each
 * city row is followed by one child row per airport, and each child copies its parent's city,
 * nation and sort fields. Hot cities go first in server order, and all other rows follow sorted by
 * PinyinComparator. The table is rewritten only when CityList has entries. Otherwise nothing is
 * stored and an empty list is sent.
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
import java.util.LinkedHashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 获取最新国际航班城市与同步
 */
public class IntlFlightCityApi extends BaseApi {

    public IntlFlightCityApi() {
        super();
        methodName = "intlFlightCityInfo";
        requestUrl = "http://api.travel.example/IntFlightService/IntFlights/GetCityAirportByCode";
        requestParams = new LinkedHashMap<>();
        // The keyword is left empty here, while IntlFlightSearchCityApi sends this same request
        // with a caller's keyword.
        requestParams.put("Keyword", "");
        requestParams.put("IsNewVersion", "True");
        isHttpsRqeuest = false;
        isNeedToken = true;
        requestMethod = "POST";
    }

    @Override
    public void doParserObject(JSONObject jsonData) throws JSONException {
        ArrayList<CityInfoBean> sourceCityList = new ArrayList<>();
        if (jsonData != null) {
            List<CityInfoBean> intlFlightCitys = new ArrayList<CityInfoBean>();
            ArrayList<CityInfoBean> hotCityList = new ArrayList<CityInfoBean>();
            JSONArray cityListArr = jsonData.optJSONArray("CityList");
            if (cityListArr != null && cityListArr.length() > 0) {
                for (int i = 0; i < cityListArr.length(); i++) {
                    JSONObject obj = cityListArr.optJSONObject(i);
                    if (obj != null) {
                        // The argument 5 matches the value later passed to CityTable.deleteAllCity
                        // and CityTable.query, so every row built here belongs to that group.
                        CityInfoBean city = new CityInfoBean(5);
                        city.setCityCode(obj.optString("Code", ""));
                        city.setCityName(obj.optString("Name", ""));
                        // A city row uses the same Code and Name both as its city identity and as
                        // its own entry code and name.
                        city.setCode(obj.optString("Code", ""));
                        city.setName(obj.optString("Name", ""));
                        city.setNationName(obj.optString("NationName", ""));
                        city.setNationType(obj.optInt("CountryType", 1));
                        city.setIsHot(obj.optBoolean("IsHot", false));
                        // Only Type 1 marks an airport, and a missing Type defaults to 2, so the
                        // row is then treated as not an airport.
                        city.setIsAirport(obj.optInt("Type", 2) == 1);
                        // The sort key comes from the head-character pinyin of the city name, and
                        // airport rows copy it so they sort next to their city.
                        city.setSortType(PinYinUtil.getInstance().getHeadCharPinYin(city.getCityName()));
                        // Hot cities are collected apart and never sorted, but their airport rows
                        // still go into the general list and sort there.
                        if (city.isHot()) {
                            hotCityList.add(city);
                            MyLog.i("123",city.getCityName()+"=城市国际类型="+ city.getNationType());
                        } else {
                            intlFlightCitys.add(city);
                        }
                        JSONArray airports = obj.optJSONArray("Airport");
                        if (airports != null && airports.length() > 0) {
                            for (int j = 0; j < airports.length(); j++) {
                                JSONObject airport = airports.optJSONObject(j);
                                if (airport != null) {
                                    CityInfoBean childCity = new CityInfoBean(5);
                                    childCity.setCode(airport.optString("Code", ""));
                                    childCity.setName(airport.optString("Name", ""));
                                    childCity.setIsAirport(airport.optInt("Type", 2) == 1);
                                    // Airport rows carry no fields of their own beyond code, name
                                    // and airport flag, and everything else is inherited from the
                                    // parent city.
                                    childCity.setCityCode(city.getCityCode());
                                    childCity.setCityName(city.getCityName());
                                    childCity.setNationName(city.getNationName());
                                    childCity.setNationType(city.getNationType());
                                    childCity.setSortType(city.getSortType());
                                    intlFlightCitys.add(childCity);
                                }
                            }
                        }
                    }
                }
                // Only the non-hot rows are sorted, and hotCityList is then placed ahead of them
                // unchanged.
                Collections.sort(intlFlightCitys, new PinyinComparator());
                sourceCityList.addAll(hotCityList);
                sourceCityList.addAll(intlFlightCitys);
                // Deleting group 5 before saving replaces the stored list rather than adding the
                // new rows beside the old ones.
                CityTable.deleteAllCity(5);
                CityTable.saveCitys(sourceCityList);
                Log.i("123", Thread.currentThread() + "=同步航班城市成功=" + CityTable.query(5).size());
            }
        }
        // When the reply is null or CityList is empty, this sends an empty list and CityTable is
        // left as it was.
        sendSuccess(sourceCityList);
    }

    @Override
    public void doParserArray(JSONArray jsonData) throws JSONException {
    }
}
