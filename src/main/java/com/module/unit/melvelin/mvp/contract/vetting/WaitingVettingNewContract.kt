/*
 * Defines the contract for a pending-approval list. The Presenter, tied to this View through
 * AbsPresenter, fetches pages of approval orders filtered by querySource. It also checks whether
 * an order needs approval for a business type and submits an approval action. Each of these has a
 * matching View callback.
 */
package com.module.unit.melvelin.mvp.contract.vetting

import com.base.app.core.model.entity.vetting.CheckVettingPriceResult
import com.base.app.core.model.entity.vetting.VettingHandleResult
import com.base.app.core.model.entity.vetting.VettingOrderItemEntity
import com.base.app.core.model.params.VettingParams
import com.lib.app.core.base.activity.mvp.AbsPresenter
import com.lib.app.core.base.activity.view.IBaseView

/**
 * @Description: 新待审批列表-契约
 */
interface WaitingVettingNewContract {

    /**
     * The list callback takes a nullable list, so the View must handle a null page.
     * getVettingListFailed carries no isLoadMore flag, so a failed load-more cannot be told from a
     * failed first load.
     */
    interface View : IBaseView {

        /**
         * 获取待审批列表成功
         */
        fun getVettingListSuccess(orderVettings: List<VettingOrderItemEntity>?, pageIndex: Int, isLoadMore: Boolean)

        /**
         * 获取待审批列表失败
         */
        fun getVettingListFailed( )


        /**
         * 校验是否需要审批成功
         */
        fun checkVettingOrderSuccess(businessType: Int, vettingParams: VettingParams?, vettingResult: CheckVettingPriceResult?)

        /**
         * 审批处理成功
         */
        fun vettingHandleOrderSuccess(vettingResult: VettingHandleResult?)
    }


    interface Presenter : AbsPresenter<View> {
        /**
         * 获取待审批列表
         */
        fun getVettingList(querySource: Int, pageIndex: Int, isLoadMore: Boolean)

        /**
         * 校验是否需要审批
         */
        fun checkVettingOrder(businessType: Int, vettingParams:VettingParams?)


        /**
         * 审批处理
         */
        fun vettingHandleOrder(vettingParams:VettingParams?)

    }

}
