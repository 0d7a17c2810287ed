/*
 * refreshUI takes one AirRefundOrderFlightDetail. The loading methods match BaseView's signatures
 * but are declared here without extending it.
 */
package com.zenvevan.melvelin.interfaces;

import com.zenvevan.melvelin.bean.AirRefundOrderFlightDetail;

/**
 * 描述：机票退票详情接口类
 */

public interface IOrderFlightRefundNoteView {

    void refreshUI(AirRefundOrderFlightDetail orderFlightBean);

    void showLoading(int requestCode, String message);

    void hideLoading();
}
