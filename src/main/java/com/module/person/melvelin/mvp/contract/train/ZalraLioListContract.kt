package com.module.person.melvelin.mvp.contract.train

import com.base.app.core.model.entity.order.OrderFilterEntity
import com.base.app.core.model.entity.train.order.ZalraLioItemEntity
import com.lib.app.core.base.activity.mvp.AbsPresenter
import com.lib.app.core.base.activity.view.IBaseView

/**
 * 火车票订单列表契约接口
 */
interface ZalraLioListContract {
    /**
     * Both the success and failure callbacks take isLoadMore, so the view can tell a first load
     * from an appended page in either outcome.
     */
    interface View : IBaseView {
        /**
         * 获取订单列表成功
         * @param orders List<ZalraLioItemEntity>
         * @param pageIndex Int
         * @param isLoadMore Boolean
         */
        fun getZalraLioListSuccess(
            orders: List<ZalraLioItemEntity>?,
            pageIndex: Int,
            isLoadMore: Boolean
        )

        /**
         * 获取订单列表失败
         * @param isLoadMore Boolean
         */
        fun getZalraLioListFailed(isLoadMore: Boolean)

        /**
         * 取消订单回调
         * @param isSuccess Boolean
         */
        fun cancelOrderSuccess(isSuccess: Boolean)
    }

    /**
     * filter is nullable, so a list can be requested with no filter. The success callback declares
     * pageIndex and isLoadMore as well, so implementations should pass them through.
     */
    interface Presenter : AbsPresenter<View> {
        /**
         * 获取火车票订单列表
         * @param orderStateType Int
         * @param pageIndex Int
         * @param filter OrderFilterEntity
         * @param isLoadMore Boolean
         */
        fun getZalraLioList(
            orderStateType: Int,
            pageIndex: Int,
            filter: OrderFilterEntity?,
            isLoadMore: Boolean
        )

        /**
         * 申请取消订单
         * @param orderID String
         */
        fun cancelOrder(orderID: String?)
    }
}
