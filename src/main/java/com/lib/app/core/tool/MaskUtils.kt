package com.lib.app.core.tool

import com.custom.util.StringUtils
import app.validation.RegexValidator

/**
 * Centralized helpers for masking sensitive data before displaying.
 */
object MaskUtils {
    /** Callers read the object through instance. */
    @JvmField
    val instance = this

    /**
     * Masks [value] if it has text, returns [defautValue] when it is blank, otherwise the value itself.
     *
     * @param value original string value
     * @param defautValue returned when [value] is blank
     */
    fun maskWithDefault(value: String?, defautValue: String): String {
        // Blank input returns defautValue rather than the masked or raw text.
        return if (StringUtils.hasText(value)) {
            maskText(value)
        } else if (StringUtils.isBlankOrNull(value)) {
            defautValue
        } else {
            value.orEmpty()
        }
    }

    /**
     * Masks [value] if it has text, otherwise returns the value or an empty string.
     *
     * @param value original string value
     */
    fun maskOrBlank(value: String?): String {
        return if (StringUtils.hasText(value)) {
            maskText(value)
        } else {
            value.orEmpty()
        }
    }

    /**
     * Masks [value] when it has text, using an empty string as the default for blank values.
     *
     * @param value original string value
     */
    fun maskOrRaw(value: String?): String? = maskOrRawWithDefault(value, "")

    /**
     * Masks [value] with an optional default.
     *
     * @param value original string value
     * @param defaultValue returned when [value] is blank
     */
    fun maskOrRawWithDefault(value: String?, defaultValue: String?): String? {
        val source = value.orEmpty()
        return if (StringUtils.hasText(source)) {
            maskText(source)
        } else if (StringUtils.isBlankOrNull(source)) {
            defaultValue
        } else {
            source
        }
    }

    /**
     * Masks [value] when it has text, otherwise returns [defaultValue].
     *
     * @param value original string value
     * @param defaultValue text returned when masking is not possible
     */
    fun maskOrDefault(value: String?, defaultValue: String): String {
        return if (StringUtils.hasText(value)) {
            maskText(value)
        } else defaultValue
    }

    /**
     * Joins a functional prefix and sensitive [raw] value into a displayable string.
     */
    fun joinMasked(prefix: String?, raw: String?): String? {
        // An empty default means blank raw gives "".
        return joinMaskedWithDefault(prefix, raw, "")
    }

    /**
     * Joins [prefix] and masked [raw] using [defautValue] when [raw] is blank.
     */
    fun joinMaskedWithDefault(prefix: String?, raw: String?, defautValue: String): String? {
        // The prefix and a space are added only when both prefix and raw have text. Otherwise the
        // result is just the masked raw value or the default.
        return if (StringUtils.hasText(prefix) && StringUtils.hasText(raw)) {
            "$prefix ${maskOrRawWithDefault(raw, defautValue)}"
        } else {
            maskOrRawWithDefault(raw, defautValue)
        }
    }

    /**
     * Masks sensitive text when privacy protection is enabled.
     *
     * @param text source text
     * @param isPrivate optional override for current privacy mode
     */
    fun maskText(text: String?, isPrivate: Boolean = false): String {
        var maskRes = ""
        // Masking happens when either isPrivate is passed or the stored privacy setting is on.
        // With both off, text is returned unchanged.
        val privacyMode = (isPrivate || SettingsStore.isPrivacyProtected())
        val fullText: String = text ?: ""
        if (StringUtils.isBlankOrNull(fullText)) {
            return ""
        } else if (!privacyMode) {
            return text.orEmpty()
        } else if (fullText.contains("*")) {
            return text.orEmpty()
        } else {
            val sb = StringBuilder(fullText)
            val length = sb.length
            // The examples "12345678" → "123**678", "1234567" → "123*567", "123456" → "12**56",
            // "12345" → "1***5", "1234" → "1**4", "123" → "1**", "12" → "1*" and "1" → "*" show
            // the kept head and tail per length.
            val maskStart = when {
                length > 6 -> 3
                length == 6 -> 2
                length > 3 -> 1
                length == 3 -> {
                    maskRes = sb.replace(1, 3, "**").toString()
                    0
                }
                length == 2 -> {
                    maskRes = sb.replace(1, 2, "*").toString()
                    0
                }
                length == 1 -> {
                    maskRes = "*"
                    0
                }
                else -> 0
            }
            if (maskStart > 0) {
                val maskEnd = length - maskStart
                for (i in maskStart until maskEnd) {
                    maskRes = sb.replace(i, i + 1, "*").toString()
                }
            }
            return maskRes
        }
    }

    /**
     * Masks the local part of [email] and keeps the domain part unchanged.
     */
    fun maskEmail(email: String?): String {
        return maskEmailWithFallback(email, "")
    }

    /**
     * Masks the local part of [email] and keeps the domain part unchanged, falling back to [defautValue].
     */
    fun maskEmailWithFallback(email: String?, defautValue: String): String {
        val fullEmail: String = email ?: ""
        // A non-blank address that fails validation is returned unmasked.
        return if (StringUtils.hasText(fullEmail) && RegexValidator.isValidEmail(fullEmail)) {
            val index = fullEmail.lastIndexOf("@")
            val domain = fullEmail.substring(index)
            val prefix = fullEmail.substring(0, index)
            "${maskText(prefix)}$domain"
        } else if (StringUtils.isBlankOrNull(fullEmail)) {
            defautValue
        } else {
            fullEmail
        }
    }
}
