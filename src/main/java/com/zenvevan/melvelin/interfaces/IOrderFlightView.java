/*
 * Flight order list callbacks. hideLoading and getOrderFlightSuccess both take a requestCode, and
 * cancelOrder receives the orderGuid string.
 */
package com.zenvevan.melvelin.interfaces;

import com.zenvevan.melvelin.bean.OrderFlightBean;

import java.util.List;

/**
 * 描述：机票订单接口类
 */

public interface IOrderFlightView {

    void refreshUI(List<OrderFlightBean> orderFlightBeanList);

    void getOrderFlightSuccess(int requestCode, List<OrderFlightBean> orderFlightBeanList);

    void cancelOrder(String orderGuid);

    void showLoading(int requestCode, String message);

    void hideLoading(int requestCode);
}
