/*
 * Bundles refund booking callbacks into one value: no-argument actions, plus typed callbacks that
 * receive the chosen cell, room, guest, contact or new reason text.
 */
package app.hotel.refund3

import app.callback.VoidAction
import com.base.app.core.model.entity.hotel.order.HotelOrderGuestByRoomEntity
import com.base.app.core.model.entity.hotel.order.HotelOrderGuestEntity
import com.base.app.core.model.entity.menu.BookCellInfoEntity
import com.base.app.core.model.entity.user.ContactEntity

/**
 * Data class equality compares each callback reference, so freshly created lambdas make unequal
 * instances.
 */
data class HotelRefundBookActions(
    val onBackClick: VoidAction,
    val onTipToggleClick: VoidAction,
    val onAddressCopyClick: VoidAction,
    val onEditItemClick: (BookCellInfoEntity) -> Unit,
    val onRoomItemClick: (HotelOrderGuestByRoomEntity) -> Unit,
    val onGuestClick: (HotelOrderGuestEntity) -> Unit,
    val onContactClick: (ContactEntity) -> Unit,
    val onReasonChange: (String) -> Unit,
    val onSubmitClick: VoidAction,
)
