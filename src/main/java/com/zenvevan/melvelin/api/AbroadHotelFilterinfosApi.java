/*
 * Requests international hotel filter options with a GET using the given parameter map. The
 * response object becomes one HotelFilterInfoBean holding up to three parts: a single facility
 * keyword group, a list of price ranges, and a list of star levels. In the price and star lists,
 * the entry whose text is exactly "不限" starts selected. The bean is passed to sendSuccess even
 * when the response object is null.
 */
package com.zenvevan.melvelin.api;

import com.zenvevan.melvelin.base.BaseApi;
import com.zenvevan.melvelin.bean.HotelFilterInfoBean;
import com.zenvevan.melvelin.bean.HotelKeyValueBean;
import com.zenvevan.melvelin.bean.HotelKeywordFilterBean;
import com.zenvevan.melvelin.bean.HotelPriceRangeBean;
import com.zenvevan.melvelin.bean.HotelStarLevelBean;
import com.lib.app.core.tool.MyLog;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 国际酒店条件筛选
 */
public class AbroadHotelFilterinfosApi extends BaseApi {


    public AbroadHotelFilterinfosApi(Map<String,Object> params){
        requestParams = params;
        methodName = "abroadhotelFilterinfos";
        requestUrl = "http://appservice.example/InternationalHotelService/internationalhotel/GetHotelSearchParams";
        isHttpsRqeuest = false;
        isNeedToken = true;
        requestMethod = "GET";
    }


    @Override
    public void doParserObject(JSONObject jsonData) throws JSONException {
        HotelFilterInfoBean hotelFilterInfoDto = new HotelFilterInfoBean();
        if(jsonData != null){
            //解析 基础设施
            JSONArray facilityList = jsonData.optJSONArray("FacilityList");
            // The keyword list is created whenever the data is non-null, even if there are no
            // facilities. The price and star lists are assigned only when their arrays are
            // non-empty.
            hotelFilterInfoDto.HotelKeywordFilterDto = new ArrayList<HotelKeywordFilterBean>();
            // The doubled brace only opens an extra nested block; it has no other effect.
            if(facilityList != null && facilityList.length() > 0){{

                // All facilities go into one group with Type "0" and the name "基础设施", so the list
                // holds at most one group.
                HotelKeywordFilterBean keywordFilterBean = new HotelKeywordFilterBean();
                keywordFilterBean.Type = "0";
                keywordFilterBean.Name = "基础设施";

                for (int i = 0; i < facilityList.length(); i++) {
                    JSONObject facilityObject = facilityList.optJSONObject(i);
                    if(facilityObject != null){
                        HotelKeyValueBean hotelKeyValueBean = new HotelKeyValueBean();
                        hotelKeyValueBean.Name = facilityObject.optString("NameChn","");
                        // The display name comes from NameChn and the value from FacDesc; a
                        // missing key becomes "".
                        hotelKeyValueBean.Value = facilityObject.optString("FacDesc","");
                        keywordFilterBean.Value.add(hotelKeyValueBean);
                    }
                }
                hotelFilterInfoDto.HotelKeywordFilterDto.add(keywordFilterBean);
            }
            }

            //解析 酒店价格范围
            JSONArray priceRangeArray = jsonData.optJSONArray("PriceRange");
            if(priceRangeArray != null && priceRangeArray.length() > 0){
                hotelFilterInfoDto.HotelPriceRangeDto = new ArrayList<>();
                for (int i = 0; i < priceRangeArray.length(); i++) {
                    JSONObject priceRangeObject = priceRangeArray.optJSONObject(i);
                    if(priceRangeObject != null){
                        // A missing bound defaults to 0, which the formatting below shows as
                        // "0.00".
                        double PriceFrom = priceRangeObject.optDouble("PriceFrom",0);
                        double PriceTo = priceRangeObject.optDouble("PriceTo",0);
                        HotelPriceRangeBean priceRangeBean = new HotelPriceRangeBean();
                        // Both bounds become two-decimal strings, so 300 gives "300.00" and 199.5
                        // gives "199.50".
                        priceRangeBean.PriceFrom = new DecimalFormat("0.00").format(PriceFrom);
                        priceRangeBean.PriceTo = new DecimalFormat("0.00").format(PriceTo);
                        priceRangeBean.DisplayText = priceRangeObject.optString("DisplayText","");
                        // Only an exact "不限" match starts selected, so the no-limit option is
                        // preselected and every other range is not.
                        if(priceRangeBean.DisplayText.equals("不限")){
                            priceRangeBean.isSelected = true;
                        }else{
                            priceRangeBean.isSelected = false;
                        }
                        MyLog.i("123",priceRangeBean.PriceFrom+"=价格="+priceRangeBean.PriceTo);
                        hotelFilterInfoDto.HotelPriceRangeDto.add(priceRangeBean);
                    }
                }
            }

            //解析 酒店星级
            JSONArray hotelLevelArray = jsonData.optJSONArray("StarRate");
            if (hotelLevelArray != null && hotelLevelArray.length() > 0) {
                hotelFilterInfoDto.HotelStarLevelDto = new ArrayList<>();
                for (int i = 0; i < hotelLevelArray.length(); i++) {
                    HotelStarLevelBean bean = new HotelStarLevelBean();
                    // A missing or null entry gives "", which is stored as an unselected level.
                    bean.level = hotelLevelArray.optString(i);
                    if(bean.level.equals("不限")){
                        bean.isSelected = true;
                    }else{
                        bean.isSelected = false;
                    }
                    hotelFilterInfoDto.HotelStarLevelDto.add(bean);
                }
            }
        }
        sendSuccess(hotelFilterInfoDto);
    }

    @Override
    public void doParserArray(JSONArray jsonData) throws JSONException {
        // An array response still triggers success, with an empty string instead of a bean.
        sendSuccess("");
    }
}
