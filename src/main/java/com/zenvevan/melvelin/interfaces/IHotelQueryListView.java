/*
 * Hotel search callbacks over BaseView. There are separate refreshes for two HotelBriefInfoBean
 * lists, getHoleList and loadHoleList take String-to-Object maps, and loadFaile takes no
 * arguments.
 */
package com.zenvevan.melvelin.interfaces;

import com.zenvevan.melvelin.bean.HotelBriefInfoBean;

import java.util.HashMap;
import java.util.List;

/**
 * 描述：酒店查询接口类
 */

public interface IHotelQueryListView extends BaseView {

    void refreshXieyiHotelUI(List<HotelBriefInfoBean> hotelBriefInfoBeanList);
    void refreshHotelAllUI(List<HotelBriefInfoBean> hotelBriefInfoBeanList);

    void getHoleList(HashMap<String, Object> objectHashMap);

    void loadHoleList(HashMap<String, Object> objectHashMap);

    void loadFaile();

    /**
     * Same four codes, 0 to 3, as IAbroadHotelQueryListView.SortType, kept as separate constants.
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
