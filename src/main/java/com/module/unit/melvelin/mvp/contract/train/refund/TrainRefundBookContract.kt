/*
 * Declares the final refund booking flow: the same TrainRefundEntity type is passed to load init
 * data, to check whether a refund is allowed and to submit, each with a matching view callback.
 */
package com.module.unit.melvelin.mvp.contract.train.refund

import com.base.app.core.model.entity.train.refundChange.TrainRefundBookInit
import com.base.app.core.model.entity.train.refundChange.TrainRefundCheckBookingResult
import com.base.app.core.model.entity.train.refundChange.TrainRefundEntity
import com.lib.app.core.base.activity.mvp.AbsPresenter
import com.lib.app.core.base.activity.view.IBaseView

/**
 * desc   : 火车 - 退票预订接口
 */
interface TrainRefundBookContract {

    interface View : IBaseView {
        fun getTrainRefundInitInfoSuccess(refundInit: TrainRefundBookInit?)
        fun checkRefundBookingSuccess(checkResult: TrainRefundCheckBookingResult?)
        /**
         * Submission reports only a Boolean, not a result object.
         */
        fun submitRefundOrderSuccess(isSuccess: Boolean)
    }

    /**
     * Every request takes a non-null TrainRefundEntity, so callers must resolve null before
     * calling.
     */
    interface Presenter : AbsPresenter<View> {
        /**
         * 获取退票初始化信息
         */
        fun getTrainRefundInitInfo(bookEditingInfo: TrainRefundEntity)


        /**
         * 验证能否进行退票
         */
        fun checkRefundBooking(bookEditingInfo: TrainRefundEntity)


        /**
         * 提交火车退票申请
         */
        fun submitRefundOrder(bookEditingInfo: TrainRefundEntity)
    }
}
