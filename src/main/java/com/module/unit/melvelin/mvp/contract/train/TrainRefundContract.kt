package com.module.unit.melvelin.mvp.contract.train

import com.base.app.core.model.entity.train.TrainRefundInitEntity
import com.base.app.core.model.params.train.TrainChangeOrRefundParams
import com.lib.app.core.base.activity.mvp.AbsPresenter
import com.lib.app.core.base.activity.view.IBaseView

//火车票退票
interface TrainRefundContract {
    /**
     * submitTrainRefundSuccess carries a Boolean, so the view must read isSuccess rather than
     * treat the call itself as success.
     */
    interface View : IBaseView {
        /**
         * get init info success
         * @param refundInit refund info
         */
        fun getTrainRefundTicketInitInfoSuccess(refundInit: TrainRefundInitEntity?)

        /**
         * submitted successfully
         * @param isSuccess success
         */
        fun submitTrainRefundSuccess(isSuccess: Boolean)
    }

    interface Presenter : AbsPresenter<View> {
        /**
         * Refund init is keyed by train code, order id and departure station code.
         */
        fun getTrainRefundTicketInitInfo(
            trainCode: String?,
            orderID: String?,
            departStationCode: String?
        )

        /**
         * Takes the same TrainChangeOrRefundParams type that the change flow uses for its checks
         * and submission.
         */
        fun submitTrainRefund(refundParams: TrainChangeOrRefundParams?)
    }
}
