/*
 * Groups a titled list of cities, with a hot-and-history flag and a selection flag. A copy can be
 * made whose list can be changed without touching the source list.
 */
package com.base.app.core.widget.city.entity;

import java.util.ArrayList;
import java.util.List;

public class IntlCityMultiEntity
{
    private String title;
    private boolean isHotAndHistory;
    private List<CityMultiEntity> cityList;
    private boolean isSelect;

    public IntlCityMultiEntity(IntlCityMultiEntity intlCity) {
        // A null source leaves title and cityList null and both flags false.
        if(intlCity!=null) {
            this.title = intlCity.getTitle();
            this.isHotAndHistory = intlCity.isHotAndHistory;
            // A fresh list means adding or removing cities in the copy leaves the source list
            // unchanged, but the CityMultiEntity elements themselves are shared.
            this.cityList = new ArrayList<>();
            this.cityList.addAll(intlCity.getCityList());
            isSelect=false;
        }
    }

    /**
     * The given list is kept by reference, not copied.
     */
    public IntlCityMultiEntity (String title, boolean isHotAndHistory, List<CityMultiEntity> cityList) {
        this.title = title;
        this.isHotAndHistory = isHotAndHistory;
        this.cityList = cityList;
    }

    public List<CityMultiEntity> getCityList() {
        // Lazily creates an empty list so callers, including the copy constructor, never receive
        // null.
        if(cityList == null) {
            cityList = new ArrayList<>();
        }
        return cityList;
    }

    public String getTitle() {
        return title;
    }

    public boolean isHotAndHistory() {
        return isHotAndHistory;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setCityList(List<CityMultiEntity> cityList) {
        this.cityList = cityList;
    }

    public void setHotAndHistory(boolean hotAndHistory) {
        isHotAndHistory = hotAndHistory;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
