/*
 * Carries the callbacks for back navigation and the refund SMS and email switches.
 */
package app.hotel.refund2

import app.callback.VoidAction

data class HotelRefundGuestDetailsActions(
    val onBackClick: VoidAction,
    val onSmsToggle: (Boolean) -> Unit,
    val onEmailToggle: (Boolean) -> Unit
)
