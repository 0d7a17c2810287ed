/*
 * Declares the MVP contract for a paged list of enquiry orders. The Presenter loads one page for a
 * state type and filter, or cancels an order by serial number. The View receives the page, a load
 * failure or the cancel result.
 */
package com.module.unit.melvelin.mvp.contract.enquiry

import com.base.app.core.model.entity.enquiry.EnquiryOrderItemEntity
import com.base.app.core.model.entity.order.OrderFilterEntity
import com.lib.app.core.base.activity.mvp.AbsPresenter
import com.lib.app.core.base.activity.view.IBaseView

interface EnquiryOrderListContract {
    interface View : IBaseView {
        /**
         * isLoadMore comes with both success and failure, so the View can tell an appended page
         * from a fresh load.
         */
        fun getFlightOrderListSuccess(orders: MutableList<EnquiryOrderItemEntity>, pageIndex: Int, isLoadMore: Boolean)
        fun getFlightOrderListFailed(isLoadMore: Boolean)
        fun cancelOrderSuccess(isSuccess: Boolean)
    }

    interface Presenter : AbsPresenter<View> {
        fun getFlightOrderList(orderStateType: Int, pageIndex: Int, filter: OrderFilterEntity, isLoadMore: Boolean)
        fun cancelOrder(serialNo: String)
    }
}
