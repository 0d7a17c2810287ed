/*
 * Immutable request for saving a reservation password, its confirmation and mobile details; only
 * the captcha may be null.
 */
package com.base.app.core.model.params.torrotia

data class BookingPasswordSaveRequest(
    val Mobile: String,
    val MobileCountryCode: String,
    val Captcha: String?,
    val ReservationPassword: String,
    val ConfirmReservationPassword: String
)
