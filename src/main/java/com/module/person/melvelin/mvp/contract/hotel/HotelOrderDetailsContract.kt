/*
 * Declares the contract for hotel order details, on top of BaseOrderContract. Loading and
 * cancelling take an isIntl flag, and a separate request checks whether the order can be refunded.
 * Each request has a View callback.
 */
package com.module.person.melvelin.mvp.contract.hotel

import com.base.app.core.model.entity.hotel.order.HotelOrderDetails
import com.module.person.melvelin.mvp.contract.BaseOrderContract

interface HotelOrderDetailsContract {

    interface Presenter : BaseOrderContract.Presenter<View> {
        /** 获取订单详情 */
        fun getOrderDetail(orderID: String, isIntl: Boolean)

        /** 取消订单 */
        fun cancelOrder(orderID: String, isIntl: Boolean)

        /** 退款操作前检查 */
        fun checkOrderCanRefund(orderID: String)

    }

    interface View : BaseOrderContract.View {

        fun getOrderDetailSuccess(details: HotelOrderDetails?)

        /**
         * The outcome is a Boolean, so false must be handled too.
         */
        fun cancelOrderSuccess(isSuccess: Boolean)

        /**
         * Has no parameters, so the call itself is the whole message.
         */
        fun checkOrderCanRefundSuccess()

    }
}
