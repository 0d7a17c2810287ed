package ai

import app.remind.VettingView
import com.base.app.core.model.entity.flight.refundChange.refund.FlightRefundOrderDetails
import com.base.app.core.model.entity.vetting.CheckVettingPriceResult
import com.base.app.core.model.params.VettingParams

/**
 * View of the flight refund order details screen: the answers of its presenter's requests.
 */
interface RefundOrderDetailsView : VettingView {
    fun loadRefundOrderDetails(details: FlightRefundOrderDetails?)

    fun checkVettingPriceResult(vettingParams: VettingParams?, result: CheckVettingPriceResult?)

    fun cancelOrderResult(isSuccess: Boolean)

    fun uploadAttachFileError(position: Int)
}
