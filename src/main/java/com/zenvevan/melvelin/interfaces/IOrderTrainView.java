/*
 * Train order list callbacks shaped like IOrderFlightView. A requestCode accompanies
 * getOrderTrainSuccess and hideLoading, and cancelOrder takes an orderGuid.
 */
package com.zenvevan.melvelin.interfaces;

import com.zenvevan.melvelin.bean.OrderTrainBean;

import java.util.List;

/**
 * 描述：火车票订单接口类
 */

public interface IOrderTrainView {

    void refreshUI(List<OrderTrainBean> orderFlightBeanList);

    void getOrderTrainSuccess(int requestCode, List<OrderTrainBean> orderFlightBeanList);

    void cancelOrder(String orderGuid);

    void showLoading(int requestCode, String message);

    void hideLoading(int requestCode);
}
