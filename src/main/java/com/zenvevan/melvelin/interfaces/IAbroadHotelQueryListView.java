/*
 * Adds hotel-list callbacks to BaseView: refreshHotelAllUI receives a whole list, and
 * getHoleListSuccess receives a list with a hasMore flag.
 */
package com.zenvevan.melvelin.interfaces;

import com.zenvevan.melvelin.bean.AbroadHotelBean;

import java.util.List;

/**
 * 描述：海外酒店查询接口类
 */

public interface IAbroadHotelQueryListView extends BaseView {

    void refreshHotelAllUI(List<AbroadHotelBean> hotelBeanList);

    void getHoleListSuccess(List<AbroadHotelBean> hotelBeanList, boolean hasMore);

    /**
     * Four int codes, 0 to 3, matching IHotelQueryListView.SortType value for value.
     */
    interface SortType {
        /**
         * 排序方式
         */
        public final static int Price_Default = 0;
        public final static int Star_Dsecend = 1;
        public final static int Price_Asecend = 2;
        public final static int Price_Dsecend = 3;
    }
}
