package com.zenvevan.melvelin.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * Written from its callers (CitySearchApi, IntlFlightSearchCityApi and the city search pops): the
 * keyword a city search answered and the cities found for it.
 */
public class CityResultBean {
    private String keyword;
    private List<CityInfoBean> cityList = new ArrayList<>();

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public List<CityInfoBean> getCityList() {
        return cityList;
    }

    public void setCityList(List<CityInfoBean> cityList) {
        this.cityList = cityList;
    }
}
