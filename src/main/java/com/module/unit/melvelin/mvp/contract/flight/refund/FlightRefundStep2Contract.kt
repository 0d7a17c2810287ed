/*
 * Declares the Presenter and View pair for the second refund step. getRefundInit takes a
 * QueryRefundBean that may be null, and the View gets a RefundChangeEditInitResult that may be
 * null. The method name is the same as in step one, but the input and result types differ.
 */
package com.module.unit.melvelin.mvp.contract.flight.refund

import com.base.app.core.model.entity.flight.QueryRefundBean
import com.base.app.core.model.entity.flight.refundChange.RefundChangeEditInitResult
import com.lib.app.core.base.activity.mvp.AbsPresenter
import com.lib.app.core.base.activity.view.IBaseView

interface FlightRefundStep2Contract {
    interface Presenter : AbsPresenter<View> {
        fun getRefundInit(queryRefund: QueryRefundBean?)
    }

    interface View : IBaseView {
        fun getRefundInitSuccess(refundInit: RefundChangeEditInitResult?)
    }
}
