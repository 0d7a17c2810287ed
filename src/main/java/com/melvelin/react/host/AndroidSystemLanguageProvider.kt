/*
 * Reports the device's system language as a numeric type plus an i18n code. The primary system
 * locale is reduced to a language-country tag and matched against four supported tags. Anything
 * unmatched falls back to simplified Chinese, and the code is then derived from the type.
 */
package com.melvelin.react.host

import android.app.LocaleManager
import android.content.Context
import android.content.res.Resources
import android.os.Build
import android.os.LocaleList
import java.util.Locale

object AndroidSystemLanguageProvider {

    fun getSystemLanguage(context: Context): Map<String, Any> {
        val languageType = getSystemLanguageType(context)
        return mapOf(
            "languageType" to languageType,
            "language" to toI18nLanguage(languageType),
        )
    }

    private fun getSystemLanguageType(context: Context): Int {
        val systemLocale = getSystemLocale(context)
        val languageTag = "${systemLocale.language}-${systemLocale.country}"
        // Region matters here: "en-GB" or "fr-FR" fall to LANGUAGE_ZH_CN, while both "zh-HK" and
        // "zh-TW" map to LANGUAGE_ZH_TW.
        return when (languageTag) {
            "en-US" -> LANGUAGE_EN_US
            "zh-HK", "zh-TW" -> LANGUAGE_ZH_TW
            "ja-JP" -> LANGUAGE_JAPAN
            else -> LANGUAGE_ZH_CN
        }
    }

    private fun getSystemLocale(context: Context): Locale {
        // From API 33 the locale comes from LocaleManager; a missing service or an empty list
        // falls through to the Resources configuration.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            context.getSystemService(LocaleManager::class.java)
                ?.systemLocales
                ?.takeIf { !it.isEmpty }
                ?.get(0)
                ?.let { return it }
        }

        val locales: LocaleList = Resources.getSystem().configuration.locales
        // An empty list gives zh-CN, which is the same result as the default branch.
        return if (locales.isEmpty) Locale.SIMPLIFIED_CHINESE else locales[0]
    }

    private fun toI18nLanguage(languageType: Int): String {
        return when (languageType) {
            LANGUAGE_EN_US -> "en"
            LANGUAGE_ZH_TW -> "zh-TW"
            LANGUAGE_JAPAN -> "ja"
            else -> "zh-CN"
        }
    }

    private const val LANGUAGE_ZH_CN = 1
    private const val LANGUAGE_EN_US = 2
    private const val LANGUAGE_ZH_TW = 3
    private const val LANGUAGE_JAPAN = 5
}
