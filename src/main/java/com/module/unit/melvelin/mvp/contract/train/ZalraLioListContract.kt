/*
 * Declares the MVP contract for a paged list of ZalraLio orders. The Presenter loads one page for
 * a state type and filter, or cancels an order by ID. The View receives the page, a failure or the
 * cancel result.
 */
package com.module.unit.melvelin.mvp.contract.train

import com.base.app.core.model.entity.order.OrderFilterEntity
import com.base.app.core.model.entity.train.order.ZalraLioItemEntity
import com.lib.app.core.base.activity.mvp.AbsPresenter
import com.lib.app.core.base.activity.view.IBaseView

interface ZalraLioListContract {
    interface View : IBaseView {
        /**
         * pageIndex and isLoadMore tell the View which page arrived and whether to append it.
         */
        fun getZalraLioListSuccess(orders: MutableList<ZalraLioItemEntity>, pageIndex: Int, isLoadMore: Boolean)
        fun getZalraLioListFailed(isLoadMore: Boolean)
        fun cancelOrderSuccess(isSuccess: Boolean)
    }

    interface Presenter : AbsPresenter<View> {
        fun getZalraLioList(orderStateType: Int, pageIndex: Int, filter: OrderFilterEntity, isLoadMore: Boolean)
        fun cancelOrder(orderID: String)
    }
}
