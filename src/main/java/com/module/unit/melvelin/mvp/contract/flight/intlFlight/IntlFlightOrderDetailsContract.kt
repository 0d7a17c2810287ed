/*
 * Declares the Presenter and View pair for one order's details. It covers loading the details,
 * cancelling, getting an insurance policy download address, vetting, and listing confirmations and
 * reimbursement vouchers. Every Presenter method takes a non-null String order ID or a non-null
 * details object, while most View callbacks accept null results. The Presenter extends
 * BaseOrderContract.Presenter bound to this View.
 */
package com.module.unit.melvelin.mvp.contract.flight.intlFlight

import com.base.app.core.model.entity.flight.domestic.FlightConfirmationDetailsEntity
import com.base.app.core.model.entity.flight.domestic.FlightConfirmationItemEntity
import com.base.app.core.model.entity.flight.domestic.FlightConfirmationResult
import com.base.app.core.model.entity.flight.domestic.FlightReimbursementVoucherResult
import com.base.app.core.model.entity.flight.intlFlight.IntlFlightOrderDetails
import com.module.unit.melvelin.mvp.contract.BaseOrderContract

interface IntlFlightOrderDetailsContract {
    interface Presenter : BaseOrderContract.Presenter<View> {
        fun getOrderDetail(orderId: String, type: Int)
        fun cancelOrder(orderId: String)
        fun getInsurancePolicyDownloadUrl(orderId: String, policyNo: String)
        /**
         * Takes the whole IntlFlightOrderDetails object instead of an ID, with vettingContent as
         * an Int and a memo that must not be null.
         */
        fun vettingHandleOrder(details: IntlFlightOrderDetails, vettingContent: Int, vettingMemo: String)
        fun getConfirmationList(orderID: String)
        fun getConfirmationDetails(orderID: String, confirmationItem: FlightConfirmationItemEntity)
        fun getReimbursementVoucherList(orderId: String)
    }

    interface View : BaseOrderContract.View {
        fun getOrderDetailSuccess(details: IntlFlightOrderDetails?)

        fun cancelOrderSuccess(isSuccess: Boolean)

        fun getInsurancePolicyDownloadUrlSuccess(downLoadUrl: String?)

        fun getConfirmationListSuccess(confirmationResult: FlightConfirmationResult?)
        fun getConfirmationDetailsSuccess(confirmationResult: FlightConfirmationDetailsEntity?)
        /**
         * Unlike the other callbacks here, this one takes a result that is not nullable.
         */
        fun getReimbursementVoucherListSuccess(reimbursementVoucherResult: FlightReimbursementVoucherResult)
    }
}
