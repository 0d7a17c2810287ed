/*
 * Declares the callbacks through which the domestic flight order details presenter returns each
 * request's outcome to the view. It extends VettingView, and every result parameter is nullable,
 * so the view must handle missing answers.
 */
package flight

import app.remind.VettingView
import com.base.app.core.model.entity.flight.domestic.FlightConfirmationDetailsEntity
import com.base.app.core.model.entity.flight.domestic.FlightConfirmationResult
import com.base.app.core.model.entity.flight.domestic.FlightOrderDetails
import com.base.app.core.model.entity.flight.domestic.FlightReimbursementVoucherResult
import com.base.app.core.model.entity.vetting.CheckVettingPriceResult
import com.base.app.core.model.params.VettingParams

/**
 * View of the domestic flight order details screen: the answers of its presenter's requests.
 */
interface FlightConfirmationCallback : VettingView {
    fun onOrderDetails(details: FlightOrderDetails?)

    fun onLoadingChanged(isSuccess: Boolean)

    /**
     * The vetting parameters and the check result arrive in one call, and either may be null.
     */
    fun onVettingPriceChecked(vettingParams: VettingParams?, vettingResult: CheckVettingPriceResult?)

    fun onConfirmationResult(confirmationResult: FlightConfirmationResult?)

    fun onConfirmationDetails(confirmationResult: FlightConfirmationDetailsEntity?)

    fun onReimbursementVoucher(reimbursementVoucherResult: FlightReimbursementVoucherResult?)

    /**
     * Takes only a nullable String, named downLoadUrl.
     */
    fun showErrorMessage(downLoadUrl: String?)
}
