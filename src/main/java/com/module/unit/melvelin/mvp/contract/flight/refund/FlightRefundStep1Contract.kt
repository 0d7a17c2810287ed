/*
 * Declares the Presenter and View pair for the first refund step. getRefundInit takes an isIntl
 * flag, a travelType Int and an order ID that may be null, and the View receives a
 * RefundTripInitResult that may be null.
 */
package com.module.unit.melvelin.mvp.contract.flight.refund

import com.base.app.core.model.entity.flight.refundChange.refund.RefundTripInitResult
import com.lib.app.core.base.activity.mvp.AbsPresenter
import com.lib.app.core.base.activity.view.IBaseView

interface FlightRefundStep1Contract {
    interface Presenter : AbsPresenter<View> {
        fun getRefundInit(isIntl: Boolean, travelType: Int, orderId: String?)
    }

    interface View : IBaseView {
        fun getRefundInitSuccess(changeInit: RefundTripInitResult?)
    }
}
