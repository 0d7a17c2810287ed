/*
 * Refund list callbacks. getOrderFlightSuccess tags its list with a requestCode, and hideLoading
 * also takes a requestCode, so its loading pair differs from BaseView's.
 */
package com.zenvevan.melvelin.interfaces;

import com.zenvevan.melvelin.bean.AirRefundOrderFlightBean;

import java.util.List;

/**
 * 描述：机票退票接口类
 */

public interface IOrderFlightRefundView {

    void refreshUI(List<AirRefundOrderFlightBean> orderFlightBeanList);

    void getOrderFlightSuccess(int requestCode, List<AirRefundOrderFlightBean> orderFlightBeanList);

    void cancelOrder();

    void showLoading(int requestCode, String message);

    void hideLoading(int requestCode);
}
