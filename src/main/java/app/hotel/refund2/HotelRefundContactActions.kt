/*
 * Bundles the callbacks a refund contact screen fires: back navigation and toggling the switch of
 * one order cell.
 */
package app.hotel.refund2

import app.callback.VoidAction
import com.base.app.core.model.entity.traveler.CellItemOrderEntity

data class HotelRefundContactActions(
    val onBackClick: VoidAction,
    val onSwitchToggle: (item: CellItemOrderEntity, isChecked: Boolean) -> Unit
)
