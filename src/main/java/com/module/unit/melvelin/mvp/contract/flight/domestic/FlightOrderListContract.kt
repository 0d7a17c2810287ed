/*
 * Declares the MVP contract for a paged list of domestic flight orders. The Presenter loads one
 * page for a state type and filter, or cancels an order. The View receives the page, a load
 * failure or the cancel result.
 */
package com.module.unit.melvelin.mvp.contract.flight.domestic

import com.base.app.core.model.entity.flight.domestic.FlightOrderItemEntity
import com.base.app.core.model.entity.order.OrderFilterEntity
import com.lib.app.core.base.activity.mvp.AbsPresenter
import com.lib.app.core.base.activity.view.IBaseView

interface FlightOrderListContract {
    interface View : IBaseView {
        fun getFlightOrderListSuccess(orders: MutableList<FlightOrderItemEntity>, pageIndex: Int, isLoadMore: Boolean)
        fun getFlightOrderListFailed(isLoadMore: Boolean)
        fun cancelOrderSuccess(isSuccess: Boolean)
    }

    interface Presenter : AbsPresenter<View> {
        fun getFlightOrderList(orderStateType: Int, pageIndex: Int, filter: OrderFilterEntity, isLoadMore: Boolean)
        /**
         * Cancelling needs both the ticket source type and the travel ID, not an order ID alone.
         */
        fun cancelOrder(ticketSourceType: Int,travelID: String)
    }
}
