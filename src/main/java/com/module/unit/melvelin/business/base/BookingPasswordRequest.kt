/*
 * Amount, set-password flag and callbacks for one booking password flow.
 */
package com.module.unit.melvelin.business.base

data class BookingPasswordRequest(
    val amount: String,
    val needSetPassword: Boolean,
    val onPasswordConfirmed: (String) -> Unit,
    val onFlowCleared: () -> Unit = {},
)
