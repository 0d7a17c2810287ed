/*
 * Pairs a paged fetch of orders awaiting approval with a handle action on one order. View
 * callbacks report the list, a list failure and the handle result.
 */
package com.module.unit.manage.mvp.contract

import com.base.app.core.model.entity.vetting.VettingOrderItemEntity
import com.lib.app.core.base.activity.mvp.AbsPresenter
import com.lib.app.core.base.activity.view.IBaseView

interface WaitingVettingContract {
    interface Presenter : AbsPresenter<View> {
        /**
         * Takes the page index and load-more flag, which getVettingListSuccess also carries back
         * with the list.
         */
        fun getVettingList(vettingStatus: Int, querySource: Int, pageIndex: Int, isLoadMore: Boolean)

        /**
         * 1,通过 2拒绝  5加签
         *
         * @param vettingContent 审核状态（1、通过 2、拒绝 5加签）
         * @param orderItem
         * @param vettingMemo
         */
        fun vettingHandleOrder(orderItem: VettingOrderItemEntity?, vettingContent: Int, vettingMemo: String?)
    }

    interface View : IBaseView {
        fun getVettingListSuccess(
            orderVettingList: MutableList<VettingOrderItemEntity>?, pageIndex: Int, isLoadMore: Boolean
        )

        fun getVettingListFailed()
        fun vettingHandleOrderSuccess(isSuccess: Boolean)
    }
}
