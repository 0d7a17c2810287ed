/*
 * Declares the first step of changing a train ticket: the presenter loads the trip options for an
 * order, then checks the chosen route, and the view receives each result.
 */
package com.module.unit.melvelin.mvp.contract.train.change

import com.base.app.core.model.entity.train.refundChange.TrainOperateChangeEditInitResult
import com.base.app.core.model.entity.train.refundChange.TrainOperateTripInitResult
import com.lib.app.core.base.activity.mvp.AbsPresenter
import com.lib.app.core.base.activity.view.IBaseView

/**
 * desc   : 火车 - 改签发起接口
 */
interface TrainChangeStep1Contract {

    interface View : IBaseView {
        fun getChangeInitSuccess(changeInit: TrainOperateTripInitResult?)
        /**
         * Returns routeId together with the edit data, for the second step's getChangeInit.
         */
        fun checkChangeSuccess(routeId: String?, changeInit: TrainOperateChangeEditInitResult?)
    }

    interface Presenter : AbsPresenter<View> {
        /**
         * 获取业务操作信息
         *
         * @param orderId           订单id
         * @param travelType        操作类型
         */
        fun getChangeInit(travelType: Int, orderId: String?)
        /**
         * orderId and routeId may be null here, while the second step's getChangeInit requires
         * both non-null.
         */
        fun checkChange(orderId: String?, routeId: String?)
    }
}
