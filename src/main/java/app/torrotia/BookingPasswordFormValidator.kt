/*
 * Checks the booking password form fields in a fixed order and returns the message resource of the
 * first failure, so the user sees one error at a time.
 */
package app.torrotia

import com.base.app.core.R

/**
 * 预订密码设置表单的输入校验：手机号、验证码、密码及确认密码，
 * 校验失败时返回对应错误消息的资源 ID。
 */
internal object BookingPasswordFormValidator {
    /**
     * 预订密码固定为 6 位数字。
     */
    val passwordPattern = Regex("^\\d{6}$")

    /**
     * The checks run in this order: mobile, code, password present, six-digit format, confirmation
     * present, then equality. For example, password "12345" with a blank confirmation reports the
     * format error.
     */
    fun validate(formData: BookingPasswordSetFormData): ValidationResult {
        val mobileResult = validateMobile(formData.mobile)
        if (mobileResult is ValidationResult.Invalid) return mobileResult
        if (formData.verificationCode.isBlank()) return ValidationResult.Invalid(R.string.EnterVerificationCode)
        if (formData.password.isBlank()) return ValidationResult.Invalid(R.string.InputBookingPassword)
        if (!passwordPattern.matches(formData.password))
            return ValidationResult.Invalid(R.string.TorroTiaSetPasswordFormatError)
        if (formData.confirmedPassword.isBlank()) return ValidationResult.Invalid(R.string.InputConfirmPassword)
        // This runs only once both fields are non-blank and the first is six digits.
        if (formData.password != formData.confirmedPassword)
            return ValidationResult.Invalid(R.string.InconsistentPasswordEnteredTwice)
        return ValidationResult.Valid
    }

    /**
     * 校验手机号是否已填写。
     */
    fun validateMobile(mobile: String): ValidationResult =
        if (mobile.isBlank()) ValidationResult.Invalid(R.string.PleaseFillInPhoneNumber) else ValidationResult.Valid
}
