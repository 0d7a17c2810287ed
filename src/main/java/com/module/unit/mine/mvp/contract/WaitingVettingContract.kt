/*
 * Declares the view and presenter pair for orders awaiting vetting. The presenter lists orders by
 * status and source, checks an order's price, then submits a vetting decision; each step answers
 * through its own view callback, and every member has an empty default body.
 */
package com.module.unit.mine.mvp.contract

import com.base.app.core.model.entity.vetting.CheckVettingPriceResult
import com.base.app.core.model.entity.vetting.VettingOrderItemEntity
import com.base.app.core.model.params.VettingParams
import com.lib.app.core.base.activity.mvp.AbsPresenter
import com.lib.app.core.base.activity.view.IBaseView

interface WaitingVettingContract {

    interface View : IBaseView {

        fun getVettingListSuccess(orderVettingList: MutableList<VettingOrderItemEntity>, pageIndex: Int, isLoadMore: Boolean) {}

        fun getVettingListFailed() {}

        /**
         * Returns the same VettingParams that was checked, together with a nullable check result.
         */
        fun checkVettingOrderSuccess(vettingParams: VettingParams, vettingResult: CheckVettingPriceResult?){}

        fun vettingHandleOrderSuccess(isSuccess: Boolean){}
    }

    interface Presenter : AbsPresenter<View> {

        fun getVettingList(vettingStatus: Int, querySource: Int, pageIndex: Int, isLoadMore: Boolean){}

        fun checkVettingOrder(vettingParams: VettingParams){}

        fun vettingHandleOrder(vettingParams: VettingParams){}

    }

}
