/*
 * Flight list callbacks over BaseView: refreshUI gets a FlightInfoBean list, and setFlightData
 * gets a single FlightAllInfoBean.
 */
package com.zenvevan.melvelin.interfaces;

import com.zenvevan.melvelin.bean.FlightAllInfoBean;
import com.zenvevan.melvelin.bean.FlightInfoBean;

import java.util.List;

/**
 * 描述：机票列表页接口类
 */

public interface IFlightQueryListView extends BaseView {

    void refreshUI(List<FlightInfoBean> flightInfoBeenList);

    void setFlightData(FlightAllInfoBean allInfoBean);
}
