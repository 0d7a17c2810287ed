/*
 * Declares the view and presenter pair for one flight refund order: loading its details by ID,
 * cancelling it and handling its vetting, with cancel and vetting results reported as a Boolean
 * flag.
 */
package com.module.unit.melvelin.mvp.contract.intlFlight

import com.base.app.core.model.entity.flight.refundChange.refund.FlightRefundOrderDetails
import com.module.unit.melvelin.mvp.contract.BaseOrderContract

interface IntlFlightRefundOrderDetailsContract {

    interface View : BaseOrderContract.View {
        fun getRefundOrderDetailSuccess(details: FlightRefundOrderDetails?)
        fun vettingHandleOrderSuccess(isSuccess: Boolean)
        fun cancelOrderSuccess(isSuccess: Boolean)
    }

    interface Presenter : BaseOrderContract.Presenter<View> {
        fun getRefundOrderDetail(id: String)
        fun cancelOrder(id: String)
        fun vettingHandleOrder(details: FlightRefundOrderDetails, vettingContent: Int, vettingMemo: String)
    }

}
