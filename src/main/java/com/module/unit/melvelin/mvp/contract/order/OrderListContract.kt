/*
 * Defines an order list shared by several business types. Every View callback and Presenter call
 * carries businessType, so one View can route results from different order lists. The Presenter
 * pages orders with an OrderFilterBean, cancels an order, checks an enquiry order by serial number
 * and fetches an operation URL for an order.
 */
package com.module.unit.melvelin.mvp.contract.order

import com.base.app.core.model.entity.order.OrderFilterBean
import com.base.app.core.model.entity.order.OrderItemEntity
import com.base.app.core.model.entity.train.refundChange.TrainIdentityVerifyPsgInfoEntity
import com.lib.app.core.base.activity.mvp.AbsPresenter
import com.lib.app.core.base.activity.view.IBaseView

interface OrderListContract {

    interface View : IBaseView {
        /**
         * verifyPsgList arrives with the order page as train identity-verify passenger info. Both
         * lists may be null.
         */
        fun getOrderListSuccess(businessType: Int, orders: MutableList<OrderItemEntity>?, pageIndex: Int, isLoadMore: Boolean, verifyPsgList: MutableList<TrainIdentityVerifyPsgInfoEntity>?)
        fun getOrderListFailed(businessType: Int, isLoadMore: Boolean)
        fun cancelOrderSuccess(businessType: Int, isSuccess: Boolean)
        /**
         * h5Url is non-null while orderId may be null.
         */
        fun skipCarWebUrlSuccess(businessType: Int, orderId: String?, h5Url: String)
    }

    interface Presenter : AbsPresenter<View> {
        fun getOrderList(businessType: Int, pageIndex: Int, filter: OrderFilterBean, isLoadMore: Boolean)
        fun cancelOrder(businessType: Int, orderItem: OrderItemEntity)
        /**
         * checkEnquiryOrder has no View callback named for it in this contract.
         */
        fun checkEnquiryOrder(businessType: Int, serialNo: String)
        fun getOperationUrl(businessType: Int, orderId: String, operationType: Int)
    }
}
