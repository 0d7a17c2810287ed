/*
 * Declares the contract between the international flight order list screen and its presenter. The
 * presenter takes paging, order-state and filter input for list loads and for cancel requests, and
 * it answers through the View callbacks.
 */
package com.module.person.melvelin.mvp.contract.flight.intlFlight

import com.base.app.core.model.entity.flight.intlFlight.IntlFlightOrderItemEntity
import com.base.app.core.model.entity.order.OrderFilterEntity
import com.lib.app.core.base.activity.mvp.AbsPresenter
import com.lib.app.core.base.activity.view.IBaseView

interface IntlFlightOrderListContract {
    interface View : IBaseView {
        /**
         * Receives the orders, which may be null, along with the page index and the load-more
         * flag.
         */
        fun getFlightOrderListSuccess(orders: List<IntlFlightOrderItemEntity>?, pageIndex: Int, isLoadMore: Boolean)
        fun getFlightOrderListFailed(isLoadMore: Boolean)
        fun cancelOrderSuccess(isSuccess: Boolean)
    }

    interface Presenter : AbsPresenter<View> {
        fun getFlightOrderList(orderStateType: Int, pageIndex: Int, filter: OrderFilterEntity?, isLoadMore: Boolean)
        fun cancelOrder(ticketSourceType: Int, orderID: String?)
    }
}
