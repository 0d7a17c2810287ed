package app.torrotia

/**
 * Raw form input, checked by BookingPasswordFormValidator and serialised by toRequestBody.
 */
data class BookingPasswordSetFormData(
    val mobile: String,
    val mobileCountryCode: String,
    val verificationCode: String,
    val password: String,
    val confirmedPassword: String,
)
