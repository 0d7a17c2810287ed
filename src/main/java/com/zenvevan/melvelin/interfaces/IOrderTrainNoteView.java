/*
 * Train order detail callbacks: refreshUI takes the OrderTrainDetailBean, and showTrainFailReason
 * takes an ArrayList of OrderTrianFailReason. The loading methods mirror BaseView without
 * extending it.
 */
package com.zenvevan.melvelin.interfaces;

import com.zenvevan.melvelin.bean.OrderTrainDetailBean;
import com.zenvevan.melvelin.bean.OrderTrianFailReason;

import java.util.ArrayList;

/**
 * 描述：火车票订单详情接口类
 */

public interface IOrderTrainNoteView {

    void refreshUI(OrderTrainDetailBean orderFlightDetailBean);

    void showTrainFailReason(ArrayList<OrderTrianFailReason> orderTrianFailReasons);

    void showLoading(int requestCode, String message);

    void hideLoading();
}
