/*
 * Does not extend BaseView. refreshUI takes title strings, grouped CityInfoBean lists and a size
 * count; setCurrentCity takes no data.
 */
package com.zenvevan.melvelin.interfaces;

import com.zenvevan.melvelin.bean.CityInfoBean;

import java.util.List;

/**
 * 描述：城市选择接口类
 */

public interface ICityChoose{

    void refreshUI(List<String> nativeCityTitle, List<List<CityInfoBean>> hotCityList, int nativeHotCitySize);

    /**
     * 设置默认城市
     */
    void setCurrentCity();
}
