/*
 * Contract for a refund request screen: load refund init data by order ID, and save a refund built
 * as HotelSaveRefundParams.
 */
package com.module.unit.melvelin.mvp.contract.hotel

import com.base.app.core.model.entity.hotel.order.HotelRefundInitInfo
import com.base.app.core.model.entity.hotel.order.HotelRefundResult
import com.base.app.core.model.params.hotel.domestic.HotelSaveRefundParams
import com.lib.app.core.base.activity.mvp.AbsPresenter
import com.lib.app.core.base.activity.view.IBaseView

interface HotelRefundBookContract {
    interface Presenter : AbsPresenter<View> {
        fun getHotelRefundInitInfo(orderID: String)
        fun saveHotelRefundOrder(saveRefundParams: HotelSaveRefundParams)
    }

    interface View : IBaseView {
        fun getHotelRefundInitInfoSuccess(refundInit: HotelRefundInitInfo)
        /**
         * The save result is nullable here, unlike the non-null one in HotelRefundOrderContract.
         */
        fun saveHotelRefundOrderSuccess(result: HotelRefundResult?)
    }
}
