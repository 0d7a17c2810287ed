/*
 * Hotel order list callbacks, with a requestCode in getOrderHotelSuccess and hideLoading. Unlike
 * the flight and train order views, it has no cancelOrder.
 */
package com.zenvevan.melvelin.interfaces;

import com.zenvevan.melvelin.bean.OrderHotelBean;

import java.util.List;

/**
 * 描述：酒店订单接口类
 */

public interface IOrderHotelView {

    void refreshUI(List<OrderHotelBean> orderHotelBeanList);

    void getOrderHotelSuccess(int requestCode, List<OrderHotelBean> orderHotelBeanList);

    void showLoading(int requestCode, String message);

    void hideLoading(int requestCode);
}
