/*
 * Declares the MVP contract for a paged list of hotel orders, shared by domestic and international
 * stays through the isIntl flag. The Presenter loads one page for a state type and an optional
 * filter, or cancels an order.
 */
package com.module.unit.melvelin.mvp.contract.hotel

import com.base.app.core.model.entity.hotel.order.HotelOrderItemEntity
import com.base.app.core.model.entity.order.OrderFilterEntity
import com.lib.app.core.base.activity.mvp.AbsPresenter
import com.lib.app.core.base.activity.view.IBaseView

interface HotelOrderListContract {
    interface View : IBaseView {
        fun getHotelOrderListSuccess(orders: MutableList<HotelOrderItemEntity>, pageIndex: Int, isLoadMore: Boolean)
        fun getHotelOrderListFailed(isLoadMore: Boolean)
        fun cancelOrderSuccess(isSuccess: Boolean)
    }

    interface Presenter : AbsPresenter<View> {
        fun getHotelOrderList(orderStateType: Int, pageIndex: Int, filter: OrderFilterEntity?, isLoadMore: Boolean, isIntl: Boolean)
        /**
         * isRefund is passed alongside isIntl, so one cancel entry point serves several cases.
         */
        fun cancelOrder(orderID: String?, isIntl: Boolean, isRefund: Boolean)
    }
}
