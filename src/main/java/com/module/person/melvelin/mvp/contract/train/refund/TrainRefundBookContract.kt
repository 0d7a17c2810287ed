/*
 * Defines the MVP contract for the train refund booking screen. The presenter runs three requests
 * on the same nullable TrainRefundEntity: load refund data, check the booking, and submit the
 * refund. Each request reports back through the matching View callback, and the init and check
 * results may arrive as null.
 */
package com.module.person.melvelin.mvp.contract.train.refund

import com.base.app.core.model.entity.train.refundChange.TrainRefundBookInit
import com.base.app.core.model.entity.train.refundChange.TrainRefundCheckBookingResult
import com.base.app.core.model.entity.train.refundChange.TrainRefundEntity
import com.lib.app.core.base.activity.mvp.AbsPresenter
import com.lib.app.core.base.activity.view.IBaseView

interface TrainRefundBookContract {

    interface View: IBaseView{

        /**
         * 获取退票数据成功
         */
        fun getTrainRefundInitInfoSuccess(refundInit: TrainRefundBookInit?)

        /**
         * 校验成功
         */
        fun checkRefundBookingSuccess(checkResult: TrainRefundCheckBookingResult?)

        /**
         * 退票成功
         */
        fun submitRefundOrderSuccess(isSuccess: Boolean)
    }

    /**
     * The three methods share one parameter type, so one entity filled in by the screen can be
     * passed to each request in turn.
     */
    interface Presenter: AbsPresenter<View> {

        /**
         * 获取退票数据
         */
        fun getTrainRefundInitInfo(bookEditingInfo: TrainRefundEntity?)

        /**
         * 校验
         */
        fun checkRefundBooking(bookEditingInfo: TrainRefundEntity?)

        /**
         * 退票
         */
        fun submitRefundOrder(bookEditingInfo: TrainRefundEntity?)
    }
}
