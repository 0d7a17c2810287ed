/*
 * Declares the paged international flight order list, plus cancelling an order by ticket source
 * type and ID.
 */
package com.module.unit.melvelin.mvp.contract.intlFlight

import com.base.app.core.model.entity.intlFlight.IntlFlightOrderItemEntity
import com.base.app.core.model.entity.order.OrderFilterEntity
import com.lib.app.core.base.activity.mvp.AbsPresenter
import com.lib.app.core.base.activity.view.IBaseView

/**
 * 国际机票 - 订单列表
 */
interface IntlFlightOrderListContract {

    interface View : IBaseView {
        /**
         * Receives the pageIndex and isLoadMore the request was made with, so the view can tell an
         * appended page from a fresh one; the order list itself is never null.
         */
        fun getFlightOrderListSuccess(orders: List<IntlFlightOrderItemEntity>, pageIndex: Int, isLoadMore: Boolean)
        fun getFlightOrderListFailed(isLoadMore: Boolean)
        fun cancelOrderSuccess(isSuccess: Boolean)
    }

    interface Presenter : AbsPresenter<View> {
        fun getFlightOrderList(orderStateType: Int, pageIndex: Int, filter: OrderFilterEntity?, isLoadMore: Boolean)
        fun cancelOrder(ticketSourceType: Int, orderID: String)
    }

}
