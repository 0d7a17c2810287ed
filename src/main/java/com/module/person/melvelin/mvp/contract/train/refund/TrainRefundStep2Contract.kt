/*
 * Contract for the second refund step: the presenter takes the refund entity built from earlier
 * input, and the view gets back the edit init result, which may be null.
 */
package com.module.person.melvelin.mvp.contract.train.refund

import com.base.app.core.model.entity.train.refundChange.TrainOperateEditInitResult
import com.base.app.core.model.entity.train.refundChange.TrainRefundEntity
import com.lib.app.core.base.activity.mvp.AbsPresenter
import com.lib.app.core.base.activity.view.IBaseView

interface TrainRefundStep2Contract {

    interface View: IBaseView{

        /**
         * 获取退票相关数据
         */
        fun getRefundInitSuccess(refundInit: TrainOperateEditInitResult?)

    }

    interface Presenter: AbsPresenter<View> {

        /**
         * 获取退票相关数据
         */
        fun getRefundInit(queryRefund: TrainRefundEntity?)
    }
}
