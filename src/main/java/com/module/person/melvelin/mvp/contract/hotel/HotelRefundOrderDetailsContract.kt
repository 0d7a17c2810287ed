/*
 * Pairs a refund order details view with a presenter that loads a refund order by ID and cancels
 * it. Both extend the shared base order contract, so the view also carries that contract's
 * members.
 */
package com.module.person.melvelin.mvp.contract.hotel

import com.base.app.core.model.entity.hotel.order.HotelRefundOrderDetails
import com.module.person.melvelin.mvp.contract.BaseOrderContract

/**
 * 退票-订单详情
 */
interface HotelRefundOrderDetailsContract {

    interface View : BaseOrderContract.View {
        fun getOrderDetailSuccess(details: HotelRefundOrderDetails?)

        fun cancelOrderSuccess(isSuccess: Boolean)
    }

    interface Presenter : BaseOrderContract.Presenter<HotelRefundOrderDetailsContract.View> {
        /**
         * Both presenter methods take a nullable refund order ID, so implementations decide what a
         * null ID does.
         */
        fun getHotelRefundOrderDetail(refundOrderID: String?)

        fun cancelOrder(refundOrderID: String?)
    }
}
