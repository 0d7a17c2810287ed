/*
 * Declares showLoading and hideLoading itself with BaseView's signatures instead of extending it,
 * beside refreshUI.
 */
package com.zenvevan.melvelin.interfaces;

import com.zenvevan.melvelin.bean.OrderFlightDetailBean;

/**
 * 描述：订单详情接口类
 */

public interface IOrderFlightNoteView {

    void refreshUI(OrderFlightDetailBean orderFlightDetailBean);

    void showLoading(int requestCode, String message);

    void hideLoading();
}
