/*
 * Extends the shared order contract for an order-detail screen. Every presenter call is keyed by a
 * non-null orderID String, and most also take an isIntl flag.
 */
package com.module.unit.melvelin.mvp.contract.hotel

import com.base.app.core.model.entity.hotel.order.HotelOrderDetails
import com.module.unit.melvelin.mvp.contract.BaseOrderContract

interface HotelOrderDetailsNewContract {
    interface Presenter : BaseOrderContract.Presenter<View> {
        fun getOrderDetail(orderID: String, isIntl: Boolean)
        fun cancelOrder(orderID: String, isIntl: Boolean)
        /**
         * The only call without isIntl; its view callback takes no arguments.
         */
        fun checkOrderCanRefund(orderID: String)
        /**
         * Takes the whole HotelOrderDetails plus an Int vettingContent and a non-null memo String.
         */
        fun vettingHandleOrder(details: HotelOrderDetails, vettingContent: Int, vettingMemo: String, isIntl: Boolean)
    }

    interface View : BaseOrderContract.View {
        fun getOrderDetailSuccess(details: HotelOrderDetails)
        fun cancelOrderSuccess(isSuccess: Boolean)
        fun checkOrderCanRefundSuccess()
    }
}
