package app.torrotia

import androidx.annotation.StringRes

/**
 * Outcome of checking the booking-password form: valid, or invalid with the message to show.
 */
sealed class ValidationResult {
    object Valid : ValidationResult()

    data class Invalid(@StringRes val message: Int) : ValidationResult()
}
