/*
 * Holds password-dialog callbacks; each defaults to a no-op, so callers pass only those they
 * handle.
 */
package com.module.unit.melvelin.dialog.home.book

import app.callback.VoidAction

data class BookingPasswordActions(
    val onCloseClick: VoidAction = VoidAction {},
    val onPasswordComplete: (String) -> Unit = {},
    val onPasswordChanged: VoidAction = VoidAction {},
    val onForgotPasswordClick: VoidAction = VoidAction {}
)
