/*
 * An MVP contract for the domestic flight order list. The Presenter loads a page of orders by
 * state type with an optional filter, or cancels an order, and reports back through the View
 * callbacks.
 */
package com.module.person.melvelin.mvp.contract.flight.domestic

import com.base.app.core.model.entity.flight.domestic.FlightOrderItemEntity
import com.base.app.core.model.entity.order.OrderFilterEntity
import com.lib.app.core.base.activity.mvp.AbsPresenter
import com.lib.app.core.base.activity.view.IBaseView

/**
 * 订单列表
 */
interface FlightOrderListContract {
    interface View : IBaseView {
        /**
         * orders may be null, and pageIndex and isLoadMore are reported along with the result.
         */
        fun getFlightOrderListSuccess(orders: List<FlightOrderItemEntity>?, pageIndex: Int, isLoadMore: Boolean)
        fun getFlightOrderListFailed(isLoadMore: Boolean)
        fun cancelOrderSuccess(isSuccess: Boolean)
    }

    interface Presenter : AbsPresenter<View> {
        fun getFlightOrderList(orderStateType: Int, pageIndex: Int, filter: OrderFilterEntity?, isLoadMore: Boolean)
        fun cancelOrder(ticketSourceType: Int, travelID: String?)
    }
}
