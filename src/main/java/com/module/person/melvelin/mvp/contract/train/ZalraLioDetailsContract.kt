/*
 * Declares the train order details contract on top of the shared order contract. The Presenter
 * loads an order's details, its confirmation list and a single confirmation's details, and it can
 * request cancellation. Each of these requests is answered by a View callback with the matching
 * result type. getConfirmationDetails needs both the order ID and a TrainConfirmationItemEntity.
 */
package com.module.person.melvelin.mvp.contract.train

import com.base.app.core.model.entity.train.order.TrainConfirmationDetailsEntity
import com.base.app.core.model.entity.train.order.TrainConfirmationItemEntity
import com.base.app.core.model.entity.train.order.TrainConfirmationResult
import com.base.app.core.model.entity.train.order.ZalraLioDetails
import com.module.person.melvelin.mvp.contract.BaseOrderContract

/**
 * 火车票订单详情
 */
interface ZalraLioDetailsContract {

    /**
     * cancelOrderSuccess carries its outcome in its Boolean parameter rather than in a result
     * object.
     */
    interface View : BaseOrderContract.View {
        /**
         * 获取订单详情成功
         */
        fun getOrderDetailSuccess(details: ZalraLioDetails?)

        /**
         * 获取确认单列表成功
         */
        fun getConfirmationListSuccess(confirmationResult: TrainConfirmationResult?)

        /**
         * 获取确认单详情成功
         */
        fun getConfirmationDetailsSuccess(
            confirmationResult: TrainConfirmationDetailsEntity?
        )

        /**
         * 取消订单回调
         * @param isSuccess Boolean
         */
        fun cancelOrderSuccess(isSuccess: Boolean)
    }

    /**
     * getOrderDetail and cancelOrder require a non-null orderID, while both confirmation requests
     * accept null IDs and items.
     */
    interface Presenter : BaseOrderContract.Presenter<View> {
        /**
         * 获取火车票订单详情
         * @param orderID String
         */
        fun getOrderDetail(orderID: String)

        /**
         * 获取确认单列表
         * @param orderID String
         */
        fun getConfirmationList(orderID: String?)

        /**
         * 获取确认单详情
         * @param orderID String
         * @param confirmationItem TrainConfirmationItemEntity
         */
        fun getConfirmationDetails(orderID: String?, confirmationItem: TrainConfirmationItemEntity?)

        /**
         * 申请取消订单
         * @param orderID String
         */
        fun cancelOrder(orderID: String)
    }

}
