package com.lib.app.core.tool

import android.content.Context
import com.tencent.mmkv.MMKV

object AppPreferences {

    private const val KEY_USER_TOKEN = "mmkv_user_token"
    private const val KEY_LANGUAGE = "mmkv_current_language"
    private const val KEY_CURRENCY = "mmkv_current_currency"
    private const val KEY_CURRENCY_CODE = "mmkv_current_currency_code"
    private const val KEY_CURRENCY_SYMBOL = "mmkv_current_currency_symbol"
    private const val KEY_PUSH_ENABLED = "mmkv_push_enabled"
    private const val KEY_JPUSH_ID = "mmkv_jpush_id"
    private const val KEY_SCHEMA_VERSION = "mmkv_storage_schema_version"
    /**
     * Raising this value makes migrate run again on the next init.
     */
    private const val STORAGE_SCHEMA_VERSION = 20260915

    /**
     * Must run before any getter or setter, because getKv needs MMKV initialized.
     */
    fun init(context: Context) {
        MMKV.initialize(context)
        migrate()
    }

    // 将旧存储中的值迁移到 MMKV，已迁移过的键不覆盖
    private fun migrate() {
        val kv = getKv()
        val currentVersion = kv.e(KEY_SCHEMA_VERSION, 0)
        // The version is written only after every key is handled, so a run that is cut short
        // repeats on the next start.
        if (currentVersion >= STORAGE_SCHEMA_VERSION) return

        if (!kv.b(KEY_USER_TOKEN)) {
            val legacy = SettingsStore.get("TOKEN", "") as String
            kv.n(KEY_USER_TOKEN, legacy)
        }
        if (!kv.b(KEY_LANGUAGE)) {
            val legacy = SettingsStore.get("LanguageType", 0) as Int
            // A legacy value outside the allowed set is stored as 0.
            kv.l(KEY_LANGUAGE, if (isValidLanguage(legacy)) legacy else 0)
        }
        if (!kv.b(KEY_CURRENCY)) {
            val legacy = SettingsStore.get("CurrencyType", 0) as Int
            // Currency is stored as text, so legacy 2 becomes "2", and getCurrencyInt reads it
            // back.
            kv.n(KEY_CURRENCY, legacy.toString())
        }
        if (!kv.b(KEY_CURRENCY_CODE)) {
            val legacy = SettingsStore.get("CurrencyCode", "CNY") as String
            kv.n(KEY_CURRENCY_CODE, legacy)
        }
        if (!kv.b(KEY_CURRENCY_SYMBOL)) {
            val legacy = SettingsStore.get("CurrencySymbol", "￥") as String
            kv.n(KEY_CURRENCY_SYMBOL, legacy)
        }
        if (!kv.b(KEY_PUSH_ENABLED)) {
            val legacy = SettingsStore.get("IsJPUSH", true) as Boolean
            kv.p(KEY_PUSH_ENABLED, legacy)
        }
        kv.m(KEY_SCHEMA_VERSION, STORAGE_SCHEMA_VERSION)
    }

    /**
     * Every process opens the same store by this id in multi-process mode. Changing the id or the
     * mode leaves the stored values behind.
     */
    private fun getKv(): MMKV = MMKV.mmkvWithID("app_shared_kv", MMKV.MULTI_PROCESS_MODE)

    fun getUserToken(): String = getKv().f(KEY_USER_TOKEN, "") ?: ""

    fun setUserToken(value: String?): Boolean = getKv().n(KEY_USER_TOKEN, value ?: "")

    fun clearUserToken() { getKv().A(KEY_USER_TOKEN) }

    fun getLanguage(): Int {
        val value = getKv().d(KEY_LANGUAGE, 0.0)
        // Only whole numbers in the allowed set come back. 2.0 gives 2, while 2.5 or 4.0 gives 0.
        return value?.takeIf { it % 1 == 0.0 }?.toInt()?.takeIf(::isValidLanguage) ?: 0
    }

    fun setLanguage(value: Int): Boolean {
        // An invalid value is rejected with false, and nothing is written.
        if (!isValidLanguage(value)) return false
        return getKv().l(KEY_LANGUAGE, value)
    }

    fun getCurrency(): String = getKv().f(KEY_CURRENCY, "0") ?: ""

    /**
     * Text that is not a number reads as 0, so "abc" gives 0.
     */
    fun getCurrencyInt(): Int = getCurrency().toIntOrNull() ?: 0

    /**
     * An empty stored value also falls back to "CNY", just like a missing one.
     */
    fun getCurrencyCode(): String = getKv().f(KEY_CURRENCY_CODE, "CNY")?.ifEmpty { "CNY" } ?: "CNY"

    fun getCurrencySymbol(): String = getKv().f(KEY_CURRENCY_SYMBOL, "￥")?.ifEmpty { "￥" } ?: "￥"

    fun setCurrency(userCurrency: Int, currencyCode: String?, currencySymbol: String?) {
        getKv().n(KEY_CURRENCY, userCurrency.toString())
        // Null or empty input is replaced by the defaults, matching what the getters fall back to.
        getKv().n(KEY_CURRENCY_CODE, currencyCode.ifNullOrEmpty("CNY"))
        getKv().n(KEY_CURRENCY_SYMBOL, currencySymbol.ifNullOrEmpty("￥"))
    }

    fun clearCurrency() {
        getKv().A(KEY_CURRENCY)
        getKv().A(KEY_CURRENCY_CODE)
        getKv().A(KEY_CURRENCY_SYMBOL)
    }

    fun getCurrencyDisplay(isNeg: Boolean): String {
        val symbol = getCurrencySymbol()
        return if (isNeg) "-$symbol" else symbol
    }

    fun isPushEnabled(): Boolean = getKv().c(KEY_PUSH_ENABLED, true)

    fun setPushEnabled(value: Boolean) {
        getKv().p(KEY_PUSH_ENABLED, value)
    }

    fun setJpushId(jpushId: String?) {
        getKv().n(KEY_JPUSH_ID, jpushId ?: "")
    }

    /**
     * 4 is not an accepted value.
     */
    private fun isValidLanguage(value: Int): Boolean = value in setOf(0, 1, 2, 3, 5)

    private fun String?.ifNullOrEmpty(defaultValue: String): String =
        this?.takeIf(String::isNotEmpty) ?: defaultValue

    fun isKnownKey(key: String): Boolean = key in setOf(
        KEY_USER_TOKEN,
        KEY_LANGUAGE,
        KEY_CURRENCY,
        KEY_CURRENCY_CODE,
        KEY_CURRENCY_SYMBOL,
        KEY_PUSH_ENABLED,
        KEY_JPUSH_ID,
        "*"
    )
}
