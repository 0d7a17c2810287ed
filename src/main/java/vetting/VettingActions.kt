package vetting

import com.base.app.core.model.entity.flight.intlFlight.IntlFlightOrderDetails

/**
 * The approve/reject request of the international flight order details screen.
 */
interface VettingActions {
    fun vettingHandleOrder(entity: IntlFlightOrderDetails?, vettingContent: Int, vettingMemo: String?)
}
