/*
 * BaseView loading plus refreshUI, which receives one HotelDetailInfoBean.
 */
package com.zenvevan.melvelin.interfaces;

import com.zenvevan.melvelin.bean.HotelDetailInfoBean;

/**
 * 描述：酒店详情接口类
 */

public interface IHotelDetailInfoView extends BaseView {

    void refreshUI(HotelDetailInfoBean newData);
}
