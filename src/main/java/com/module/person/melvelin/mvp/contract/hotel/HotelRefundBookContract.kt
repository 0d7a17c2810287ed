/*
 * Declares the view and presenter pair for a hotel refund booking screen. The presenter loads
 * refund setup data for an order ID and submits a refund, and the view receives each result.
 */
package com.module.person.melvelin.mvp.contract.hotel

import com.base.app.core.model.entity.hotel.order.HotelRefundInitInfo
import com.base.app.core.model.entity.hotel.order.HotelRefundResult
import com.base.app.core.model.params.hotel.domestic.HotelSaveRefundParams
import com.lib.app.core.base.activity.mvp.AbsPresenter
import com.lib.app.core.base.activity.view.IBaseView

/**
 * 退票接口
 */
interface HotelRefundBookContract {

    interface View : IBaseView {
        /**
         * The argument is nullable, so implementations must cope with a null init info.
         */
        fun getHotelRefundInitInfoSuccess(refundInit: HotelRefundInitInfo?)

        fun saveHotelRefundOrderSuccess(result: HotelRefundResult?)
    }

    interface Presenter : AbsPresenter<View> {
        fun getHotelRefundInitInfo(orderID: String)

        /**
         * A save takes a whole params object rather than separate fields.
         */
        fun saveHotelRefundOrder(saveRefundParams: HotelSaveRefundParams)
    }
}
