/*
 * Declares the contract between the hotel order list screen and its presenter. List loads and
 * cancels each take an isIntl flag, and results come back through the View callbacks.
 */
package com.module.person.melvelin.mvp.contract.hotel

import com.base.app.core.model.entity.hotel.order.HotelOrderItemEntity
import com.base.app.core.model.entity.order.OrderFilterEntity
import com.lib.app.core.base.activity.mvp.AbsPresenter
import com.lib.app.core.base.activity.view.IBaseView

interface HotelOrderListContract {
    interface View : IBaseView {
        fun getHotelOrderListSuccess(orders: List<HotelOrderItemEntity>?, pageIndex: Int, isLoadMore: Boolean)
        fun getHotelOrderListFailed(isLoadMore: Boolean)
        fun cancelOrderSuccess(isSuccess: Boolean)
    }

    interface Presenter : AbsPresenter<View> {
        fun getHotelOrderList(orderStateType: Int, pageIndex: Int, filter: OrderFilterEntity?, isLoadMore: Boolean, isIntl: Boolean)
        /**
         * Unlike the international flight contract, the order ID here is non-null, and an isRefund
         * flag is passed with it.
         */
        fun cancelOrder(orderID: String, isIntl: Boolean, isRefund: Boolean)
    }
}
