/*
 * Contract for a refund order's details screen, built on BaseOrderContract. The presenter loads a
 * refund order by id, cancels it, or handles its approval. The view receives the nullable details
 * or a Boolean outcome.
 */
package com.module.unit.melvelin.mvp.contract.flight

import com.base.app.core.model.entity.flight.refundChange.refund.FlightRefundOrderDetails
import com.module.unit.melvelin.mvp.contract.BaseOrderContract

/**
 * Describe：查看退票订单详情界面
 */
interface FlightRefundOrderDetailsContract {
    interface View : BaseOrderContract.View {
        /**
         * 获取退票单据
         */
        fun getRefundOrderDetailSuccess(details: FlightRefundOrderDetails?)

        /**
         * 取消订单成功
         * @param isSuccess
         */
        fun cancelOrderSuccess(isSuccess: Boolean)

        fun vettingHandleOrderSuccess(isSuccess: Boolean)
    }

    interface Presenter : BaseOrderContract.Presenter<View> {
        /**
         * 获取退票单据
         */
        fun getRefundOrderDetail(id: String)

        fun cancelOrder(id: String)

        /**
         * Takes the loaded refund details, an Int decision and a memo; vettingHandleOrderSuccess
         * receives the outcome.
         */
        fun vettingHandleOrder(details: FlightRefundOrderDetails, vettingContent: Int, vettingMemo: String)
    }
}
