/*
 * Declares the third refund step's contract: the Presenter requests refund type data from a
 * nullable QueryRefundBean, and the View receives a RefundTypeInfoResult that may be null, so both
 * implementations must handle null.
 */
package com.module.person.melvelin.mvp.contract.flight.refund

import com.base.app.core.model.entity.flight.QueryRefundBean
import com.base.app.core.model.entity.flight.refundChange.refund.RefundTypeInfoResult
import com.lib.app.core.base.activity.mvp.AbsPresenter
import com.lib.app.core.base.activity.view.IBaseView

interface FlightRefundStep3Contract {

    interface Presenter : AbsPresenter<View> {
        /** 获取退票类型初始化数据 */
        fun getRefundTypeInit(queryRefund: QueryRefundBean?)
    }

    interface View : IBaseView {

        fun getRefundTypeInitSuccess(typeInfoResult: RefundTypeInfoResult?)

    }

}
