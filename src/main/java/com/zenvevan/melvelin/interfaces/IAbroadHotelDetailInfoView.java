/*
 * Adds refreshUI, which receives the loaded AbroadHotelDetailInfoBean, to BaseView's loading
 * callbacks.
 */
package com.zenvevan.melvelin.interfaces;

import com.zenvevan.melvelin.bean.AbroadHotelDetailInfoBean;

/**
 * 描述：海外酒店详情接口类
 */

public interface IAbroadHotelDetailInfoView extends BaseView {

    void refreshUI(AbroadHotelDetailInfoBean hotelDetailInfoBeen);
}
