/*
 * Declares the refund edit step's single request, which turns a nullable TrainRefundEntity into
 * refund edit init data delivered to the view.
 */
package com.module.unit.melvelin.mvp.contract.train.refund

import com.base.app.core.model.entity.train.refundChange.TrainOperateRefundEditInitResult
import com.base.app.core.model.entity.train.refundChange.TrainRefundEntity
import com.lib.app.core.base.activity.mvp.AbsPresenter
import com.lib.app.core.base.activity.view.IBaseView

/**
 * desc   : 火车 - 退票填写信息接口
 */
interface TrainRefundStep2Contract {

    interface View : IBaseView {
        /**
         * The result is nullable, so the view must handle a missing one.
         */
        fun getRefundInitSuccess(refundInit: TrainOperateRefundEditInitResult?)
    }

    interface Presenter : AbsPresenter<View> {
        /**
         * 获取退票初始化
         *
         * @param queryRefund
         */
        fun getRefundInit(queryRefund: TrainRefundEntity?)
    }
}
