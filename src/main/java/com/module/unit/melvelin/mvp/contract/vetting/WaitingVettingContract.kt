/*
 * Declares the view and presenter pair for a paged list of orders awaiting vetting, with two steps
 * on a single order. A price check comes first, then the order is handled. Each presenter call has
 * a matching success callback on the view.
 */
package com.module.unit.melvelin.mvp.contract.vetting

import com.base.app.core.model.entity.vetting.CheckVettingPriceResult
import com.base.app.core.model.entity.vetting.VettingHandleResult
import com.base.app.core.model.entity.vetting.VettingOrderItemEntity
import com.base.app.core.model.params.VettingParams
import com.lib.app.core.base.activity.mvp.AbsPresenter
import com.lib.app.core.base.activity.view.IBaseView

interface WaitingVettingContract {
    interface View : IBaseView {
        fun getVettingListSuccess(orderVettingList: List<VettingOrderItemEntity>?, pageIndex: Int, isLoadMore: Boolean)
        /**
         * Unlike the success callback, failure carries no page index or load-more flag.
         */
        fun getVettingListFailed()

        /**
         * The checked params come back together with the price-check result, so the same params
         * are at hand for vettingHandleOrder.
         */
        fun checkVettingOrderSuccess(vettingParams: VettingParams?,vettingResult: CheckVettingPriceResult?)

        fun vettingHandleOrderSuccess(vettingResult: VettingHandleResult?)
    }

    interface Presenter : AbsPresenter<View> {
        fun getVettingList(vettingStatus: Int, querySource: Int, pageIndex: Int, isLoadMore: Boolean)

        fun checkVettingOrder(vettingParams: VettingParams?)

        fun vettingHandleOrder(vettingParams: VettingParams?)
    }
}
