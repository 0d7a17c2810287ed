/*
 * Groups nine user-action callbacks into one value that can be passed as a single parameter.
 */
package app.hotel.refund

import app.callback.VoidAction

/**
 * Data class equality compares each lambda by reference, so newly created lambdas make otherwise
 * identical instances unequal.
 */
data class HotelRefundBookActions(
    val onBackClick: VoidAction,
    val onTipToggleClick: VoidAction,
    val onAddressCopyClick: VoidAction,
    val onEditItemClick: (Any?) -> Unit,
    val onRoomItemClick: (Any?) -> Unit,
    val onGuestClick: (Any?) -> Unit,
    val onContactClick: (Any?) -> Unit,
    val onReasonChange: (Any?) -> Unit,
    val onSubmitClick: VoidAction,
)
