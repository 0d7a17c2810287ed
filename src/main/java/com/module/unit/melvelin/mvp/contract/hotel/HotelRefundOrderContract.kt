/*
 * Contract for refunding an order: load the order, price the refund, and save it. The init call's
 * view callback takes HotelOrderDetails. The fee check takes the room count and the check-in and
 * check-out dates as Long values.
 */
package com.module.unit.melvelin.mvp.contract.hotel

import com.base.app.core.model.entity.hotel.order.HotelOrderDetails
import com.base.app.core.model.entity.hotel.order.HotelRefundFeeEntity
import com.base.app.core.model.entity.hotel.order.HotelRefundResult
import com.base.app.core.model.params.hotel.domestic.HotelSaveRefundParams
import com.lib.app.core.base.activity.mvp.AbsPresenter
import com.lib.app.core.base.activity.view.IBaseView

interface HotelRefundOrderContract {
    interface Presenter : AbsPresenter<View> {
        fun getHotelRefundInitInfo(orderID: String)
        /**
         * roomAmount is an Int; orderID is the same non-null String the init call takes.
         */
        fun checkHotelRefundOrderFee(orderID: String, roomAmount: Int, checkInDate: Long, checkOutDate: Long)
        fun saveHotelRefundOrder(saveRefundParams: HotelSaveRefundParams)
    }

    interface View : IBaseView {
        fun getHotelRefundInitInfoSuccess(details: HotelOrderDetails)
        fun checkHotelRefundOrderFeeSuccess(refundFee: HotelRefundFeeEntity)
        /**
         * result is non-null, unlike in HotelRefundBookContract.
         */
        fun saveHotelRefundOrderSuccess(result: HotelRefundResult)
    }
}
