/*
 * Contract for the first refund step: the presenter takes a possibly null order ID, and the view
 * receives the trip init result, which may also be null.
 */
package com.module.person.melvelin.mvp.contract.train.refund

import com.base.app.core.model.entity.train.refundChange.TrainOperateTripInitResult
import com.lib.app.core.base.activity.mvp.AbsPresenter
import com.lib.app.core.base.activity.view.IBaseView

interface TrainRefundStep1Contract {

    interface View: IBaseView{

        /**
         * 获取退票初始化数据
         */
        fun getRefundInitSuccess(changeInit: TrainOperateTripInitResult?)

    }

    interface Presenter: AbsPresenter<View> {

        /**
         * 获取退票初始化数据
         */
        fun getRefundInit(orderId: String?)
    }
}
