/*
 * Declares the Presenter and View pair for the third refund step. getRefundTypeInit takes a
 * QueryRefundBean that may be null, the same input type as step two, and the View receives a
 * RefundTypeInfoResult that may be null.
 */
package com.module.unit.melvelin.mvp.contract.flight.refund

import com.base.app.core.model.entity.flight.QueryRefundBean
import com.base.app.core.model.entity.flight.refundChange.refund.RefundTypeInfoResult
import com.lib.app.core.base.activity.mvp.AbsPresenter
import com.lib.app.core.base.activity.view.IBaseView

interface FlightRefundStep3Contract {
    interface Presenter : AbsPresenter<View> {
        fun getRefundTypeInit(queryRefund: QueryRefundBean?)
    }

    interface View : IBaseView {
        fun getRefundTypeInitSuccess(typeInfoResult: RefundTypeInfoResult?)
    }
}
