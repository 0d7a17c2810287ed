/*
 * Every method returns Unit, so an implementation must deliver its results some other way. Only
 * getOrderDetail and cancelOrder take non-null ids; the other methods accept nullable inputs.
 */
package app.remind

import com.base.app.core.model.entity.flight.domestic.FlightConfirmationItemEntity
import com.base.app.core.model.params.VettingParams

/**
 * Requests of the domestic flight order details screen.
 */
interface OrderDetailsActions {
    fun getOrderDetail(orderId: String, type: Int)

    fun cancelOrder(travelId: String)

    fun checkVettingOrder(params: VettingParams?)

    fun getConfirmationList(orderId: String?)

    fun getConfirmationDetails(orderId: String?, confirmationItem: FlightConfirmationItemEntity?)

    fun getInsurancePolicyDownloadUrl(orderId: String?, policyNo: String?)

    fun getReimbursementVoucherList(orderId: String?)
}
