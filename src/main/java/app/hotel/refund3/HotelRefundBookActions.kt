package app.hotel.refund3

import app.callback.VoidAction

/**
 * Data class equality compares these lambdas by reference, so newly created lambdas yield unequal
 * instances.
 */
data class HotelRefundBookActions(
    val onBackClick: VoidAction,
    val onTipToggleClick: VoidAction,
    val onAddressCopyClick: VoidAction,
    val onEditItemClick: (HotelRefundBookEditItem) -> Unit,
    val onRoomItemClick: (HotelRefundBookRoomItem) -> Unit,
    val onGuestClick: (index: Int) -> Unit,
    val onContactClick: (index: Int) -> Unit,
    val onReasonChange: (HotelRefundReasonSheetItem) -> Unit,
    val onSubmitClick: VoidAction,
)
