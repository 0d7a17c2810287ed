/*
 * Defines the contract for the refund order details screen. The Presenter loads details and
 * cancels a refund, both keyed by refundId. The View gets the details or a Boolean cancel result.
 */
package com.module.unit.melvelin.mvp.contract.bus

import com.base.app.core.model.entity.bus.BusRefundOrderDetails
import com.module.unit.melvelin.mvp.contract.BaseOrderContract

/**
 * describe：汽车退单详情
 */
interface BusRefundOrderDetailsContract {

    interface View : BaseOrderContract.View {
        //查询订单详情
        fun getOrderDetailSuccess(details: BusRefundOrderDetails?)

        //取消退单
        fun cancelOrderSuccess(isSuccess: Boolean)
    }

    interface Presenter : BaseOrderContract.Presenter<View> {
        //查询订单详情
        fun getOrderDetail(refundId: String)

        //取消退单
        fun cancelOrder(refundId: String)
    }
}
