/*
 * Declares the MVP contract for a paged list of international flight orders. The Presenter loads
 * one page for a state type and an optional filter, or cancels an order. The View receives the
 * page, a failure or the cancel result.
 */
package com.module.unit.melvelin.mvp.contract.flight.intlFlight

import com.base.app.core.model.entity.flight.intlFlight.IntlFlightOrderItemEntity
import com.base.app.core.model.entity.order.OrderFilterEntity
import com.lib.app.core.base.activity.mvp.AbsPresenter
import com.lib.app.core.base.activity.view.IBaseView

interface IntlFlightOrderListContract {
    interface View : IBaseView {
        /**
         * orders is nullable here, so a success call may arrive with no list at all.
         */
        fun getFlightOrderListSuccess(orders: MutableList<IntlFlightOrderItemEntity>?, pageIndex: Int, isLoadMore: Boolean)
        fun getFlightOrderListFailed(isLoadMore: Boolean)
        fun cancelOrderSuccess(isSuccess: Boolean)
    }

    interface Presenter : AbsPresenter<View> {
        fun getFlightOrderList(orderStateType: Int, pageIndex: Int, filter: OrderFilterEntity?, isLoadMore: Boolean)
        fun cancelOrder(ticketSourceType: Int, orderID: String?)
    }
}
