/*
 * Defines the paged bus order list. The Presenter loads one page for an order state and an
 * optional filter, and can cancel a single order. The View gets the loaded page or a failure, and
 * both carry isLoadMore. This lets the View tell whether to append to the list or replace it.
 */
package com.module.unit.melvelin.mvp.contract.bus

import com.base.app.core.model.entity.bus.BusOrderItemEntity
import com.base.app.core.model.entity.order.OrderFilterEntity
import com.lib.app.core.base.activity.mvp.AbsPresenter
import com.lib.app.core.base.activity.view.IBaseView

/**
 * describe：汽车订单列表
 */
interface BusOrderListContract {

    interface View : IBaseView {
        //获取列表
        fun getBusOrderListSuccess(
            orders: List<BusOrderItemEntity>, pageIndex: Int, isLoadMore: Boolean,
        )

        /**
         * Has no error detail, only which kind of load failed. The View can use this to stop a
         * load-more spinner instead of a full refresh.
         */
        fun getBusOrderListFailed(isLoadMore: Boolean)

        //取消订单
        fun cancelOrderSuccess(isSuccess: Boolean)
    }

    interface Presenter : AbsPresenter<View> {
        /**
         * 获取列表
         *
         * @param orderStateType
         * @param pageIndex
         * @param filter
         * @param isLoadMore
         */
        fun getBusOrderList(
            orderStateType: Int,
            pageIndex: Int, filter: OrderFilterEntity?, isLoadMore: Boolean,
        )

        //取消订单
        fun cancelOrder(orderItem: BusOrderItemEntity)
    }
}
