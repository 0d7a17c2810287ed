/*
 * Same method set as IOrderFlightView, but with OrderIntlFlightBean lists. A requestCode
 * accompanies results and hideLoading, and cancelOrder takes an orderGuid.
 */
package com.zenvevan.melvelin.interfaces;

import com.zenvevan.melvelin.bean.OrderIntlFlightBean;

import java.util.List;

/**
 * 描述：国际机票订单接口类
 */

public interface IOrderIntlFlightView {

    void refreshUI(List<OrderIntlFlightBean> orderFlightBeanList);

    void getOrderFlightSuccess(int requestCode, List<OrderIntlFlightBean> orderFlightBeanList);

    void cancelOrder(String orderGuid);

    void showLoading(int requestCode, String message);

    void hideLoading(int requestCode);
}
