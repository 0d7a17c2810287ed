/*
 * Extends BaseOrderContract for a refund-order detail screen; both loading and cancelling are
 * keyed by a refundOrderID String.
 */
package com.module.unit.melvelin.mvp.contract.hotel

import com.base.app.core.model.entity.hotel.order.HotelRefundOrderDetails
import com.module.unit.melvelin.mvp.contract.BaseOrderContract

interface HotelRefundOrderDetailsNewContract {
    interface Presenter : BaseOrderContract.Presenter<View> {
        fun getHotelRefundOrderDetail(refundOrderID: String)
        fun cancelOrder(refundOrderID: String)
    }

    interface View : BaseOrderContract.View {
        fun getOrderDetailSuccess(details: HotelRefundOrderDetails)
        /**
         * Takes a Boolean outcome instead of no arguments.
         */
        fun cancelOrderSuccess(isSuccess: Boolean)
    }
}
