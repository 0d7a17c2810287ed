/*
 * Declares the first refund step's contract: the Presenter asks for refund init data with an
 * isIntl flag and a nullable order ID, and the View receives a RefundTripInitResult that may be
 * null.
 */
package com.module.person.melvelin.mvp.contract.flight.refund

import com.base.app.core.model.entity.flight.refundChange.refund.RefundTripInitResult
import com.lib.app.core.base.activity.mvp.AbsPresenter
import com.lib.app.core.base.activity.view.IBaseView

interface FlightRefundStep1Contract {

    interface Presenter : AbsPresenter<View> {
        /** 获取退票选择初始化数据 */
        fun getRefundInit(isIntl: Boolean, orderID: String?)

    }

    interface View : IBaseView {

        fun getRefundInitSuccess(changeInit: RefundTripInitResult?)

    }

}
