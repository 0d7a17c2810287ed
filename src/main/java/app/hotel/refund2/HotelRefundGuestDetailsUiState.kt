/*
 * Wraps one hotel order guest and returns new states with the guest's refund SMS or email flag
 * set. Each change is applied to guest.copy() rather than to the held guest instance.
 */
package app.hotel.refund2

import com.base.app.core.model.entity.hotel.order.HotelOrderGuestEntity

data class HotelRefundGuestDetailsUiState(
    val guest: HotelOrderGuestEntity = HotelOrderGuestEntity()
) {
    fun withSendRefundSms(isChecked: Boolean): HotelRefundGuestDetailsUiState {
        return copy(guest = guest.copy().apply { IsSendRefundSms = isChecked })
    }

    fun withSendRefundEmail(isChecked: Boolean): HotelRefundGuestDetailsUiState {
        return copy(guest = guest.copy().apply { IsSendRefundEmail = isChecked })
    }
}
