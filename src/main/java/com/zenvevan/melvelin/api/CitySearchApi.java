/*
 * Searches airport cities by keyword and type through a POST request. The response is handled as
 * one JSON object whose Result array lists cities, each with an optional AirPorts array. Cities
 * and their airports are flattened into one list of beans. Each bean gets a pinyin sort key, and
 * the list is sorted. The list and the response's Keyword are then wrapped in a CityResultBean for
 * sendSuccess. doParserArray is empty, so array-shaped responses produce nothing.
 */
package com.zenvevan.melvelin.api;

import com.zenvevan.melvelin.base.BaseApi;
import com.zenvevan.melvelin.bean.CityInfoBean;
import com.zenvevan.melvelin.bean.CityResultBean;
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
 * 搜索城市接口
 */

public class CitySearchApi extends BaseApi {
    /**
     * @param Keyword        查询条件
     * @param Type           查询类型
     */
    public CitySearchApi(String Keyword, int Type) {
        // Parameters are sent in insertion order, Keyword first and then Type.
        requestParams = new LinkedHashMap<>();
        requestParams.put("Keyword", Keyword);
        requestParams.put("Type", Type);

        methodName = "citySearchInfo";
        requestUrl = "http://appservice.example/SyncService/SearchAirPortCityCode";
        isHttpsRqeuest = false;
        isNeedToken = true;
        requestMethod = "POST";
    }

    @Override
    public void doParserObject(JSONObject jsonData) throws JSONException {
        // A CityResultBean is always sent. When jsonData is null, or Result is missing or empty,
        // its keyword and list are never set here.
        CityResultBean cityResultBean = new CityResultBean();
        if (jsonData != null) {
            ArrayList<CityInfoBean> sourceCityList = new ArrayList<>();// 最终返回集合
            JSONArray cityArr = jsonData.optJSONArray("Result");
            if (cityArr != null && cityArr.length() > 0) {
                List<CityInfoBean> flightCitys = new ArrayList<>();//机票城市及其机场
                for (int i = 0; i < cityArr.length(); i++) {
                    JSONObject cityObject = cityArr.optJSONObject(i);
                    if (cityObject != null) {
                        CityInfoBean cityBean = new CityInfoBean(1);
                        cityBean.setCityCode(cityObject.optString("CityCode", ""));//机票场站代码/酒店城市代码/高铁代码
                        cityBean.setCityName(cityObject.optString("CityName", ""));//城市名称
                        cityBean.setCode(cityObject.optString("Code", ""));//机票场站三字码
                        cityBean.setName(cityObject.optString("Name", ""));//机票场站名称
                        cityBean.setNameAbbr(cityObject.optString("SXName", ""));//机票场站简称
                        cityBean.setDisplayName(cityObject.optString("DisplayName", ""));//展示值
                        // Unlike the full city sync, PinYin and IsHot are not read, so no
                        // hot-first grouping is done and only the sort key sets the order.
                        cityBean.setIsAirport(cityObject.optInt("CodeType", 0) == 1);//是否是机场
                        flightCitys.add(cityBean);

                        // Each airport bean is added right after its city bean, so a city with two
                        // airports adds three entries. Airports are read with the same keys as
                        // cities.
                        JSONArray airPortsArr = cityObject.optJSONArray("AirPorts");
                        if (airPortsArr != null && airPortsArr.length() > 0) {
                            for (int j = 0; j < airPortsArr.length(); j++) {
                                JSONObject airPortObject = airPortsArr.optJSONObject(j);
                                if (airPortObject != null) {
                                    CityInfoBean airPort = new CityInfoBean(1);
                                    airPort.setCityCode(airPortObject.optString("CityCode", ""));//机票场站代码/酒店城市代码/高铁代码
                                    airPort.setCityName(airPortObject.optString("CityName", ""));//城市名称
                                    airPort.setCode(airPortObject.optString("Code", ""));//机票场站三字码
                                    airPort.setName(airPortObject.optString("Name", ""));//机票场站名称
                                    airPort.setNameAbbr(airPortObject.optString("SXName", ""));//机票场站简称
                                    airPort.setDisplayName(airPortObject.optString("DisplayName", ""));//展示值
                                    airPort.setIsAirport(airPortObject.optInt("CodeType", 0) == 1);//是否是机场
                                    flightCitys.add(airPort);
                                }
                            }
                        }
                    }
                }

                // Sort keys are set in this loop instead of during parsing, so cities and airports
                // get them the same way, from CityName.
                for (CityInfoBean cityBean : flightCitys) {
                    cityBean.setSortType(PinYinUtil.getInstance().getHeadCharPinYin(cityBean.getCityName()));
                    sourceCityList.add(cityBean);

                    // The sort runs inside the loop, so the list is in comparator order after each
                    // addition, and so also when the loop ends.
                    Collections.sort(sourceCityList, new PinyinComparator());
                }

                // The keyword comes from the response, not the constructor argument, so the result
                // is tied to the input the server answered. optString with no default gives an
                // empty string when the key is absent.
                cityResultBean.setKeyword(jsonData.optString("Keyword"));//最终输入的值
                cityResultBean.setCityList(sourceCityList);//结果集
            }

        }
        sendSuccess(cityResultBean);
    }

    @Override
    public void doParserArray(JSONArray jsonData) throws JSONException {
    }
}
