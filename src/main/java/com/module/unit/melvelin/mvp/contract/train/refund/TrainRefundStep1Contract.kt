/*
 * Declares the first step of a refund: the presenter loads the trip options for an order and then
 * checks a refund, and the view receives each result.
 */
package com.module.unit.melvelin.mvp.contract.train.refund

import com.base.app.core.model.entity.train.refundChange.TrainOperateRefundEditInitResult
import com.base.app.core.model.entity.train.refundChange.TrainOperateTripInitResult
import com.base.app.core.model.entity.train.refundChange.TrainRefundEntity
import com.lib.app.core.base.activity.mvp.AbsPresenter
import com.lib.app.core.base.activity.view.IBaseView

/**
 * desc   : 火车 - 退票发起接口
 */
interface TrainRefundStep1Contract {

    interface View : IBaseView {
        fun getRefundInitSuccess(changeInit: TrainOperateTripInitResult?)
        /**
         * Returns the refund entity with its edit data; the second step's getRefundInit takes this
         * same TrainRefundEntity type.
         */
        fun checkRefundSuccess(queryRefund: TrainRefundEntity?, refundInit: TrainOperateRefundEditInitResult?)
    }

    /**
     * travelType comes before orderId in the signature.
     */
    interface Presenter : AbsPresenter<View> {
        /**
         * 根据操作类型获取业务操作信息
         *
         * @param orderId           订单id
         * @param travelType        操作类型
         */
        fun getRefundInit(travelType: Int, orderId: String?)
        fun checkRefund(entity: TrainRefundEntity?)
    }
}
