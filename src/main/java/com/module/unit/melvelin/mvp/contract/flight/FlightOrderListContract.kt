/*
 * Contract for a paged flight order list. getFlightOrderList takes an order state, a page index, a
 * filter and an isLoadMore flag. On success the view gets the orders with the page index and the
 * flag; on failure it gets only the flag. Either way the view can tell a first load from an
 * appended page. cancelOrder answers with a Boolean.
 */
package com.module.unit.melvelin.mvp.contract.flight

import com.base.app.core.model.entity.flight.domestic.FlightOrderItemEntity
import com.base.app.core.model.entity.order.OrderFilterEntity
import com.lib.app.core.base.activity.mvp.AbsPresenter
import com.lib.app.core.base.activity.view.IBaseView

/**
 * Describe：机票订单列表界面
 */
interface FlightOrderListContract {
    /**
     * Built directly on AbsPresenter, not on a base order contract.
     */
    interface Presenter : AbsPresenter<View> {
        /**
         * 获取订单列表数据
         * @param pageIndex
         */
        fun getFlightOrderList(orderStateType: Int, pageIndex: Int, filter: OrderFilterEntity, isLoadMore: Boolean)

        /**
         * Takes a ticket source type as well as the travel id; the result arrives in
         * View.cancelOrderSuccess.
         */
        fun cancelOrder(ticketSourceType: Int, travelID: String)
    }

    /**
     * orders is a nullable MutableList, so the view must handle null as well as an empty page.
     */
    interface View : IBaseView {
        /**
         * 显示订单列表数据
         * @param orders
         * @param pageIndex
         */
        fun getFlightOrderListSuccess(orders: MutableList<FlightOrderItemEntity>?, pageIndex: Int, isLoadMore: Boolean)

        /**
         * 获取订单列表数据失败
         */
        fun getFlightOrderListFailed(isLoadMore: Boolean)

        /**
         * Reports only a Boolean outcome; no updated list is passed.
         */
        fun cancelOrderSuccess(isSuccess: Boolean)

    }
}
