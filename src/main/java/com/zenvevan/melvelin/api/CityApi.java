/*
 * Downloads the full city list for one city type and rebuilds the locally stored list from it. The
 * constructor fills the request fields inherited from BaseApi, and the response is handled as a
 * JSON array, so doParserArray does all the work while doParserObject does nothing. Entries that
 * are objects become beans and are split into hot and other cities. The others are sorted by
 * pinyin and appended after the hot ones. The combined list replaces the CityTable rows and is
 * passed to sendSuccess.
 */
package com.zenvevan.melvelin.api;

import android.util.Log;

import com.zenvevan.melvelin.base.BaseApi;
import com.zenvevan.melvelin.bean.CityInfoBean;
import com.zenvevan.melvelin.db.CityTable;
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
 * 同步城市接口
 */

public class CityApi extends BaseApi {
    /**
     * @param Type 城市类型
     */
    public CityApi(int Type) {
        // LinkedHashMap keeps the parameters in insertion order; Type is the only parameter sent.
        requestParams = new LinkedHashMap<>();
        requestParams.put("Type", Type);

        methodName = "cityInfo";
        requestUrl = "http://appservice.example/SyncService/GetCities";
        isHttpsRqeuest = false;
        isNeedToken = true;
        requestMethod = "POST";
    }

    @Override
    public void doParserObject(JSONObject jsonData) throws JSONException {

    }

    @Override
    public void doParserArray(JSONArray jsonData) throws JSONException {
        // The final order is hot cities in server order, then the others in pinyin order. For
        // example, server order [X hot, B, Y hot, A] gives [X, Y, A, B] when A sorts before B.
        ArrayList<CityInfoBean> sourceCityList = new ArrayList<>();// 最终返回集合
        List<CityInfoBean> flightCitys = new ArrayList<>();//机票城市（排除热门机票城市）
        if (jsonData != null && jsonData.length() > 0) {
            for (int i = 0; i < jsonData.length(); i++) {
                JSONObject cityObject = jsonData.optJSONObject(i);
                // Array slots that are not JSON objects are skipped, so no bean is built for them.
                if (cityObject != null) {
                    CityInfoBean cityBean = new CityInfoBean(1);
                    cityBean.setCityCode(cityObject.optString("CityCode", ""));//机票场站代码/酒店城市代码/高铁代码
                    cityBean.setCityName(cityObject.optString("CityName", ""));//城市名称
                    cityBean.setCode(cityObject.optString("Code", ""));//机票场站三字码
                    cityBean.setName(cityObject.optString("Name", ""));//机票场站名称
                    cityBean.setNameAbbr(cityObject.optString("SXName", ""));//机票场站简称
                    cityBean.setDisplayName(cityObject.optString("DisplayName", ""));//展示值
                    cityBean.setPinYin(cityObject.optString("PinYin", ""));//城市拼音
                    cityBean.setIsAirport(cityObject.optInt("CodeType", 0) == 1);//是否是机场
                    cityBean.setIsHot(cityObject.optBoolean("IsHot", false));//是否是热门城市

                    // The sort key comes from the city name, not the PinYin field read above, and
                    // PinyinComparator uses it below.
                    cityBean.setSortType(PinYinUtil.getInstance().getHeadCharPinYin(cityBean.getCityName()));

                    if (cityBean.isHot()) {
                        //热门城市放在最前
                        sourceCityList.add(cityBean);
                    } else {
                        //非热门城市，操作按字符排序
                        flightCitys.add(cityBean);
                    }
                }
            }
            Collections.sort(flightCitys, new PinyinComparator());

            sourceCityList.addAll(flightCitys);

            // The delete and save run only when the array has at least one element. A null or
            // empty response leaves the stored rows untouched. The table is cleared before the
            // save so the stored rows for 1 match this response.
            CityTable.deleteAllCity(1);//先清空
            CityTable.saveCitys(sourceCityList);//保存
            // Reading back with query(1) logs the row count now stored, not the size of the parsed
            // list.
            Log.i("123", Thread.currentThread() + "=同步航班城市成功=" + CityTable.query(1).size());
        }
        // This is also reached for a null or empty array, and the list is then empty.
        sendSuccess(sourceCityList);
    }
}
