/*
 * Over BaseView, refreshPassengers supplies OrderTrainPersonBean rows, and separate no-argument
 * callbacks report change or refund success.
 */
package com.zenvevan.melvelin.interfaces;

import com.zenvevan.melvelin.bean.OrderTrainPersonBean;

import java.util.List;

/**
 * 描述：火车票改签退票接口类
 */

public interface ITrainTicketView extends BaseView {

    void refreshPassengers(List<OrderTrainPersonBean> perList);

    void changeTicketSuccess();

    void refundTicketSuccess();
}
