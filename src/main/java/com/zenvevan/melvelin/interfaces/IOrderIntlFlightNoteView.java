/*
 * refreshUI takes an OrderIntlFlightDetailBean. showLoading and hideLoading are declared here with
 * BaseView's signatures rather than inherited.
 */
package com.zenvevan.melvelin.interfaces;

import com.zenvevan.melvelin.bean.OrderIntlFlightDetailBean;

/**
 * 描述：国际机票订单详情接口类
 */

public interface IOrderIntlFlightNoteView {

    void refreshUI(OrderIntlFlightDetailBean orderFlightDetailBean);

    void showLoading(int requestCode, String message);

    void hideLoading();
}
