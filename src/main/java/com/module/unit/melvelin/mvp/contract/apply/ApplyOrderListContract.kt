/*
 * Declares a paged apply-order list view/presenter pair. The Presenter fetches a page or cancels
 * an order, and the View receives pages, failures and the cancel outcome.
 */
package com.module.unit.melvelin.mvp.contract.apply

import com.base.app.core.model.entity.oa.AuthOrderItemEntity
import com.base.app.core.model.entity.order.OrderFilterBean
import com.lib.app.core.base.activity.mvp.AbsPresenter
import com.lib.app.core.base.activity.view.IBaseView

interface ApplyOrderListContract {

    interface View : IBaseView {
        /**
         * isLoadMore appears in getOrderList and in both list callbacks, so each outcome carries a
         * load-more flag.
         */
        fun getOrderListSuccess(orders: List<AuthOrderItemEntity>?, pageIndex: Int, isLoadMore: Boolean)

        fun getOrderListFailed(isLoadMore: Boolean)

        fun cancelOrderSuccess(isSuccess: Boolean)
    }

    interface Presenter : AbsPresenter<View> {
        fun getOrderList(pageIndex: Int, filter: OrderFilterBean?, isLoadMore: Boolean)

        fun cancelOrder(orderItem: AuthOrderItemEntity)
    }
}
