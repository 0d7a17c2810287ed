/*
 * Extends VettingView, so the same view also receives the answers to approve and reject requests.
 * Every callback here except onCancelResult takes a nullable value, so an implementation must
 * handle null. onCancelResult gets only a success flag.
 */
package view

import app.remind.VettingView
import com.base.app.core.model.entity.flight.domestic.FlightConfirmationDetailsEntity
import com.base.app.core.model.entity.flight.domestic.FlightConfirmationResult
import com.base.app.core.model.entity.flight.domestic.FlightReimbursementVoucherResult
import com.base.app.core.model.entity.flight.intlFlight.IntlFlightOrderDetails

/**
 * View of the international flight order details screen: the answers of its presenter's requests.
 */
interface IntlFlightOrderDetailsView : VettingView {
    fun showOrderDetails(orderDetails: IntlFlightOrderDetails?)

    fun onCancelResult(isSuccess: Boolean)

    fun onConfirmationResult(confirmationResult: FlightConfirmationResult?)

    fun openConfirmation(confirmationResult: FlightConfirmationDetailsEntity?)

    fun showReimbursementVoucher(reimbursementVoucherResult: FlightReimbursementVoucherResult?)

    fun openDownloadUrl(downLoadUrl: String?)
}
