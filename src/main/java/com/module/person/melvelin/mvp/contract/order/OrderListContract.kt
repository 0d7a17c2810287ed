/*
 * Contract for order lists that span several business types. Every request and callback carries
 * businessType, which lets one view tell which type's list a result belongs to, and list results
 * also return the page index and isLoadMore.
 */
package com.module.person.melvelin.mvp.contract.order

import com.base.app.core.model.entity.order.OrderFilterBean
import com.base.app.core.model.entity.order.OrderItemEntity
import com.base.app.core.model.entity.train.refundChange.TrainIdentityVerifyPsgInfoEntity
import com.lib.app.core.base.activity.mvp.AbsPresenter
import com.lib.app.core.base.activity.view.IBaseView

/**
 * 机票、酒店、火车票订单列表
 */
interface OrderListContract {

    interface View : IBaseView {
        fun getOrderListSuccess(
            businessType: Int,
            orders: List<OrderItemEntity>?,
            pageIndex: Int,
            isLoadMore: Boolean,
            verifyPsgList: List<TrainIdentityVerifyPsgInfoEntity>?
        )

        fun getOrderListFailed(businessType: Int, isLoadMore: Boolean)

        /**
         * The cancel result repeats businessType and gives a success flag, not the cancelled
         * order.
         */
        fun cancelOrderSuccess(businessType: Int, isSuccess: Boolean)
    }

    interface Presenter : AbsPresenter<View> {

        //获取订单列表
        fun getOrderList(businessType: Int, pageIndex: Int, filter: OrderFilterBean?, isLoadMore: Boolean)

        //取消订单
        fun cancelOrder(businessType: Int, orderItem: OrderItemEntity?)
    }
}
