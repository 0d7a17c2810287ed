/*
 * refreshUI receives an OrderHotelDetailBean. The loading methods repeat BaseView's signatures
 * without extending it.
 */
package com.zenvevan.melvelin.interfaces;

import com.zenvevan.melvelin.bean.OrderHotelDetailBean;

/**
 * 描述：酒店详情接口类
 */

public interface IOrderHotelNoteView {

    void refreshUI(OrderHotelDetailBean orderHotelDetailBean);

    void showLoading(int requestCode, String message);

    void hideLoading();
}
