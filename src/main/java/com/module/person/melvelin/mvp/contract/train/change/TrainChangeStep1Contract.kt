/*
 * Declares the contract for the first change step. The Presenter loads change initialization data
 * for an order ID, which may be null, and the View receives a TrainOperateTripInitResult that may
 * also be null.
 */
package com.module.person.melvelin.mvp.contract.train.change

import com.base.app.core.model.entity.train.refundChange.TrainOperateTripInitResult
import com.lib.app.core.base.activity.mvp.AbsPresenter
import com.lib.app.core.base.activity.view.IBaseView

/**
 * 火车票改签第一步
 */
interface TrainChangeStep1Contract {
    interface View : IBaseView {
        fun getChangeInitSuccess(changeInit: TrainOperateTripInitResult?)
    }

    interface Presenter : AbsPresenter<View> {
        fun getChangeInit(orderId:String?)
    }
}
