/*
 * Holds hotel search criteria. The constructor preloads company, city name and code, stay dates
 * and supplier type from SPUtil and starts the star-level and keyword lists empty. The caller then
 * fills in query text, filters, price range, page and sort through setters. Two setters are not
 * plain assignments. A price range labelled 不限 clears PriceRange, and a non-empty keyword filter
 * blanks InputValue, which keeps the two search modes from being sent together.
 */
package com.zenvevan.melvelin.request;

import android.content.Context;

import com.zenvevan.melvelin.bean.HotelKeywordFilterBean;
import com.zenvevan.melvelin.bean.HotelPriceRangeBean;
import com.lib.app.core.tool.SPUtil;

import java.util.ArrayList;
import java.util.List;

public class HotelQueryParams {

    private String CmpID;
    private String City;                                //城市名称
    private String CityCode;                            //城市ID
    private long CheckinDate;                           //入住时间
    private long CheckoutDate;                          //离店时间
    private List<String> HotelLevel;                    //星级
    private HotelPriceRangeBean PriceRange;             //价格区间【可不传】
    private List<HotelKeywordFilterBean> KeywordFilter; //关键字数组【KeywordFilter、InputValue只能二选一】

    private String InputValue;          //搜索项
    private String QueryType;           //搜索类型
    /**
     * PageIndex and SortType are boxed Integers that stay null until set, unlike the long dates,
     * which default to 0.
     */
    private Integer PageIndex;
    private Integer SortType;           //排序方式

    public HotelQueryParams(Context context) {

        CmpID = SPUtil.get("CMPID", "");
        City = SPUtil.get("HotelCityName", "");
        CityCode = SPUtil.get("HotelCityID", "");
        // Uses the same SPUtil keys and 0L default as HotelOrderParams, so a search and the order
        // that follows it see the same dates.
        CheckinDate = SPUtil.get("HotelCheckInDate", 0L);
        CheckoutDate = SPUtil.get("HotelCheckOutDate", 0L);
        HotelLevel = new ArrayList<>();
        KeywordFilter = new ArrayList<>();
        HotelThirdpartyInterfaceType = (int) SPUtil.get("HotelThirdpartyInterfaceType", 1);

    }

    /**
     * The field has no initializer, so the value the constructor assigns stands even though the
     * declaration comes after the constructor.
     */
    private int HotelThirdpartyInterfaceType;//供应商类型

    public String getInputValue() {
        return InputValue;
    }

    public void setInputValue(String inputValue) {
        InputValue = inputValue;
    }

    public String getCmpID() {
        return CmpID;
    }

    public void setCmpID(String cmpID) {
        CmpID = cmpID;
    }

    public String getCity() {
        return City;
    }

    public void setCity(String city) {
        City = city;
    }

    public String getCityCode() {
        return CityCode;
    }

    public void setCityCode(String cityCode) {
        CityCode = cityCode;
    }

    public long getCheckinDate() {
        return CheckinDate;
    }

    public void setCheckinDate(long checkinDate) {
        CheckinDate = checkinDate;
    }

    public long getCheckoutDate() {
        return CheckoutDate;
    }

    public void setCheckoutDate(long checkoutDate) {
        CheckoutDate = checkoutDate;
    }

    public List<String> getHotelLevel() {
        return HotelLevel;
    }

    public void setHotelLevel(List<String> hotelLevel) {
        HotelLevel = hotelLevel;
    }

    public HotelPriceRangeBean getPriceRange() {
        return PriceRange;
    }

    public void setPriceRange(HotelPriceRangeBean priceRange) {
        // No range or the "不限" entry clears PriceRange, so it is not sent.
        // A non-null bean with a null DisplayText throws NullPointerException.
        if (priceRange != null && !priceRange.DisplayText.equals("不限")) {
            PriceRange = priceRange;
        } else {
            PriceRange = null;
        }
    }

    public List<HotelKeywordFilterBean> getKeywordFilter() {
        return KeywordFilter;
    }

    /**
     * A non-empty list sets InputValue to an empty string, not null. A null or empty list leaves
     * InputValue as it was and is stored as given, so KeywordFilter can become null or empty here.
     */
    public void setKeywordFilter(List<HotelKeywordFilterBean> keywordFilter) {
        if (keywordFilter != null && keywordFilter.size() > 0) {
            InputValue = "";
        }
        KeywordFilter = keywordFilter;
    }

    public Integer getPageIndex() {
        return PageIndex;
    }

    public void setPageIndex(Integer pageIndex) {
        PageIndex = pageIndex;
    }

    public String getQueryType() {
        return QueryType;
    }

    public void setQueryType(String queryType) {
        QueryType = queryType;
    }

    public Integer getSortType() {
        return SortType;
    }

    public void setSortType(Integer sortType) {
        SortType = sortType;
    }
}
