/*
 * Like IFlightQueryListView, but refreshUI also takes an isMore flag alongside the IntlFlightInfo
 * list.
 */
package com.zenvevan.melvelin.interfaces;

import com.zenvevan.melvelin.bean.IntlFlightAllInfoBean;
import com.zenvevan.melvelin.bean.IntlFlightInfo;

import java.util.List;

/**
 * 描述：国际机票列表页接口类
 */

public interface IIntlFlightQueryListView extends BaseView {

    void refreshUI(List<IntlFlightInfo> flightInfoBeenList, boolean isMore);

    void setFlightData(IntlFlightAllInfoBean allInfoBean);
}
