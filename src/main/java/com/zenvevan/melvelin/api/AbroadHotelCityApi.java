/*
 * Fetches the international hotel city list with a GET request and parses the array response into
 * CityInfoBean entries of type 4. Entries are split into hot and non-hot cities. Non-hot cities
 * are given a pinyin sort key and sorted, and hot cities are appended after them. The combined
 * list replaces every type-4 row in CityTable and is then passed to sendSuccess.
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

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 国际酒店 获取城市接口
 */
public class AbroadHotelCityApi extends BaseApi {

    public AbroadHotelCityApi(){
        methodName = "abroadhotelCity";
        requestUrl = "http://appservice.example/InternationalHotelService/internationalhotel/GetCityList/keyWord=null";
        isHttpsRqeuest = false;
        isNeedToken = true;
        requestMethod = "GET";
    }

    @Override
    public void doParserObject(JSONObject jsonData) throws JSONException {

    }

    @Override
    public void doParserArray(JSONArray jsonData) throws JSONException {
        ArrayList<CityInfoBean> sourceCityList = new ArrayList<>();
        if(jsonData != null){
            ArrayList<CityInfoBean> hotelCitys  = new ArrayList<CityInfoBean>();
            ArrayList<CityInfoBean> hotCityList = new ArrayList<>();

            for (int i = 0; i < jsonData.length(); i++) {
                JSONObject obj           = jsonData.optJSONObject(i);
                // Type 4 is the same key passed to deleteAllCity and query below, so all three
                // must stay in step.
                CityInfoBean cityInfoDto = new CityInfoBean(4);
                cityInfoDto.setCityCode(obj.optString("CityCode",""));
                cityInfoDto.setCityName(obj.optString("CityNameChn",""));
                cityInfoDto.setName(cityInfoDto.getCityName());
                cityInfoDto.setCode(cityInfoDto.getCityCode());
                String CountryID  = obj.optString("CountryID","");
                String StateNameChn  = obj.optString("StateNameChn","");
                // Nation name is state name, a space, then the country ID. For example, "Bavaria"
                // and "DE" give "Bavaria DE".
                cityInfoDto.setNationName(StateNameChn+" "+CountryID);
                cityInfoDto.setCityPinYinAbbr(obj.optString("CityNameSpellShort",""));
                cityInfoDto.setCityPinYin(obj.optString("CityNameSpell",""));
                // An absent IsHot counts as false, so such a city joins the sorted group.
                cityInfoDto.setIsHot(obj.optBoolean("IsHot"));
                if(cityInfoDto.isHot()){
                    hotCityList.add(cityInfoDto);

                }else{
                    hotelCitys.add(cityInfoDto);
                }
            }
            //需要排序的城市
            for (CityInfoBean cityBean : hotelCitys) {
                String pinyin = PinYinUtil.getInstance().getHeadCharPinYin(cityBean.getCityName());
                cityBean.setSortType(pinyin);
                sourceCityList.add(cityBean);
                // The list is re-sorted after each insertion, so it is fully sorted by
                // PinyinComparator once the loop ends. Hot cities are added afterwards and keep
                // their server order at the end.
                Collections.sort(sourceCityList, new PinyinComparator());
            }
            //不需要排序的内容（热门城市）
            sourceCityList.addAll(hotCityList);

            // Delete comes before save so the table holds only this response's cities, not a mix
            // with older ones. The log line reads back the stored count.
            CityTable.deleteAllCity(4);
            CityTable.saveCitys(sourceCityList);
            Log.i("123",Thread.currentThread()+"=同步国际酒店城市成功="+CityTable.query(4).size());
        }


        // When the array is null, the table is left untouched and an empty list is sent.
        sendSuccess(sourceCityList);
    }
}
