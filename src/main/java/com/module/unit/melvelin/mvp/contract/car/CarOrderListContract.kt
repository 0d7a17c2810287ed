/*
 * Defines the view–presenter pair for the paged car order list. The view receives pages, load
 * failures, cancellation results and per-order H5 URLs.
 */
package com.module.unit.melvelin.mvp.contract.car

import com.base.app.core.model.entity.car.CarCancelResult
import com.base.app.core.model.entity.car.CarOrderItemEntity
import com.base.app.core.model.entity.order.OrderFilterEntity
import com.lib.app.core.base.activity.mvp.AbsPresenter
import com.lib.app.core.base.activity.view.IBaseView

interface CarOrderListContract {
    interface View : IBaseView {
        /**
         * The page index and isLoadMore are returned with the orders, so the view can decide
         * whether to append the page or replace the list.
         */
        fun getCarOrderListSuccess(orders: List<CarOrderItemEntity>?, pageIndex: Int, isLoadMore: Boolean)
        /**
         * Failure also returns isLoadMore, so the view can tell a failed first load from a failed
         * extra page.
         */
        fun getCarOrderListFailed(isLoadMore: Boolean)
        /**
         * Unlike the other callbacks, this one takes a non-null result.
         */
        fun cancelOrderSuccess(cancelResult: CarCancelResult)
        fun skipCarWebUrlSuccess(orderId: String?, h5Url: String?)
    }

    interface Presenter : AbsPresenter<View> {
        fun getCarOrderList(orderStateType: Int, pageIndex: Int, filter: OrderFilterEntity?, isLoadMore: Boolean)
        fun cancelOrder(orderID: String?, cancelReason: String?)
        fun getOperationUrl(orderId: String?, operationType: Int)
    }
}
