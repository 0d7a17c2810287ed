/*
 * Declares the contract for flight refund order details, on top of BaseOrderContract, covering
 * loading and cancelling a refund order. Both requests take an isIntl flag. cancelOrder accepts a
 * null order ID, but getRefundOrderDetail does not.
 */
package com.module.person.melvelin.mvp.contract.flight.refund

import com.base.app.core.model.entity.flight.refundChange.refund.FlightRefundOrderDetails
import com.module.person.melvelin.mvp.contract.BaseOrderContract

interface FlightRefundOrderDetailsContract {

    interface Presenter : BaseOrderContract.Presenter<View> {
        /** 获取订单详情 */
        fun getRefundOrderDetail(isIntl: Boolean, orderID: String)

        /** 取消订单 */
        fun cancelOrder(isIntl: Boolean, orderID: String?)

    }

    interface View : BaseOrderContract.View {

        fun getRefundOrderDetailSuccess(details: FlightRefundOrderDetails?)

        /**
         * The outcome is a Boolean, so the view must handle false as well as true.
         */
        fun cancelOrderSuccess(isSuccess: Boolean)

    }
}
