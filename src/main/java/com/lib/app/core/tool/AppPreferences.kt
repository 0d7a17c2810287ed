/*
 * Keeps the app's token, language, currency, push flag and push id in one MMKV store that is
 * shared across processes. Typed getters and setters fetch the store by ID on each call and
 * substitute defaults for missing or invalid values. init must run first: it initializes MMKV,
 * then copies values from SettingsStore once, guarded by a stored schema version. The property
 * forms all delegate to the get functions, so validation and defaults live in one place.
 */
package com.lib.app.core.tool

import android.content.Context
import com.tencent.mmkv.MMKV

object AppPreferences {

    /** Java callers read the object through this field. */
    @JvmField
    val instance = this

    /**
     * These are the storage keys in the MMKV file; renaming one orphans any value already written
     * under the old name.
     */
    private const val KEY_USER_TOKEN = "mmkv_user_token"
    private const val KEY_LANGUAGE = "mmkv_current_language"
    private const val KEY_CURRENCY = "mmkv_current_currency"
    private const val KEY_CURRENCY_CODE = "mmkv_current_currency_code"
    private const val KEY_CURRENCY_SYMBOL = "mmkv_current_currency_symbol"
    private const val KEY_PUSH_ENABLED = "mmkv_push_enabled"
    private const val KEY_JPUSH_ID = "mmkv_jpush_id"
    private const val KEY_SCHEMA_VERSION = "mmkv_storage_schema_version"
    /**
     * migrate runs while the stored schema version is below this constant, so raising it makes
     * each install run the copy once more.
     */
    private const val STORAGE_SCHEMA_VERSION = 20260915

    fun init(context: Context) {
        // MMKV must be initialized before mmkvWithID is called, so migrate comes after it and
        // every accessor depends on init having run.
        MMKV.initialize(context)
        migrate()
    }

    // 将旧存储中的值迁移到 MMKV，已迁移过的键不覆盖
    private fun migrate() {
        val kv = getKv()
        val currentVersion = kv.decodeInt(KEY_SCHEMA_VERSION, 0)
        // A fresh install reads 0 and migrates; an install already stamped with this version skips
        // all legacy reads.
        if (currentVersion >= STORAGE_SCHEMA_VERSION) return

        if (!kv.containsKey(KEY_USER_TOKEN)) {
            // A key already present is left alone, so a value set through MMKV is never replaced
            // by the legacy one, even when the version is raised.
            val legacy = SettingsStore.get("TOKEN", "") as String
            kv.encode(KEY_USER_TOKEN, legacy)
        }
        if (!kv.containsKey(KEY_LANGUAGE)) {
            val legacy = SettingsStore.get("LanguageType", 0) as Int
            // A legacy language outside the allowed set, such as 4, is stored as 0.
            kv.encode(KEY_LANGUAGE, if (isValidLanguage(legacy)) legacy else 0)
        }
        if (!kv.containsKey(KEY_CURRENCY)) {
            val legacy = SettingsStore.get("CurrencyType", 0) as Int
            // Currency is stored as a String although the legacy store held an Int, so 2 becomes
            // "2"; getCurrencyInt parses it back.
            kv.encode(KEY_CURRENCY, legacy.toString())
        }
        if (!kv.containsKey(KEY_CURRENCY_CODE)) {
            val legacy = SettingsStore.get("CurrencyCode", "CNY") as String
            kv.encode(KEY_CURRENCY_CODE, legacy)
        }
        if (!kv.containsKey(KEY_CURRENCY_SYMBOL)) {
            val legacy = SettingsStore.get("CurrencySymbol", "￥") as String
            kv.encode(KEY_CURRENCY_SYMBOL, legacy)
        }
        if (!kv.containsKey(KEY_PUSH_ENABLED)) {
            val legacy = SettingsStore.get("IsJPUSH", true) as Boolean
            kv.encode(KEY_PUSH_ENABLED, legacy)
        }
        // The version is stamped last, so if any legacy read throws, the old version remains and
        // the whole migration is retried on the next init.
        kv.encode(KEY_SCHEMA_VERSION, STORAGE_SCHEMA_VERSION)
    }

    /**
     * Multi-process mode lets other processes of the app see the same values; each accessor looks
     * the instance up again by this ID.
     */
    private fun getKv(): MMKV = MMKV.mmkvWithID("app_shared_kv", MMKV.MULTI_PROCESS_MODE)

    /** Header values NetRetrofit reads on every request. */
    val sToken: String get() = getUserToken()

    val userLanguage: Int get() = getLanguage()

    val userCurrency: Int get() = getCurrencyInt()

    /** Property forms that Kotlin callers read. */
    val language: Int @JvmName("language") get() = getLanguage()

    val currencyInt: Int @JvmName("currencyInt") get() = getCurrencyInt()

    val currencyCode: String @JvmName("currencyCode") get() = getCurrencyCode()

    val currencySymbol: String @JvmName("currencySymbol") get() = getCurrencySymbol()

    fun getUserToken(): String = getKv().decodeString(KEY_USER_TOKEN, "") ?: ""

    fun setUserToken(value: String?): Boolean = getKv().encode(KEY_USER_TOKEN, value ?: "")

    fun clearUserToken() { getKv().removeValueForKey(KEY_USER_TOKEN) }

    fun getLanguage(): Int {
        val value = getKv().decodeInt(KEY_LANGUAGE, 0)
        // Only values in the allowed set come back; anything else gives 0.
        return value.takeIf(::isValidLanguage) ?: 0
    }

    fun setLanguage(value: Int): Boolean {
        // An invalid value returns false and leaves the stored language unchanged.
        if (!isValidLanguage(value)) return false
        return getKv().encode(KEY_LANGUAGE, value)
    }

    fun getCurrency(): String = getKv().decodeString(KEY_CURRENCY, "0") ?: ""

    /**
     * A stored "3" gives 3; a non-numeric or empty stored value gives 0.
     */
    fun getCurrencyInt(): Int = getCurrency().toIntOrNull() ?: 0

    /**
     * A missing key and a stored empty string both give "CNY".
     */
    fun getCurrencyCode(): String = getKv().decodeString(KEY_CURRENCY_CODE, "CNY")?.ifEmpty { "CNY" } ?: "CNY"

    fun getCurrencySymbol(): String = getKv().decodeString(KEY_CURRENCY_SYMBOL, "￥")?.ifEmpty { "￥" } ?: "￥"

    /**
     * The three values are written by separate encode calls, so a reader can see a new currency
     * before its code and symbol are updated. A null or empty code or symbol is stored as the
     * default.
     */
    fun setCurrency(userCurrency: Int, currencyCode: String?, currencySymbol: String?) {
        getKv().encode(KEY_CURRENCY, userCurrency.toString())
        getKv().encode(KEY_CURRENCY_CODE, currencyCode.ifNullOrEmpty("CNY"))
        getKv().encode(KEY_CURRENCY_SYMBOL, currencySymbol.ifNullOrEmpty("￥"))
    }

    fun clearCurrency() {
        // After clearing, the getters fall back to "0" or 0, "CNY" and "￥".
        getKv().removeValueForKey(KEY_CURRENCY)
        getKv().removeValueForKey(KEY_CURRENCY_CODE)
        getKv().removeValueForKey(KEY_CURRENCY_SYMBOL)
    }

    /**
     * With the symbol "￥", true gives "-￥" and false gives "￥".
     */
    fun getCurrencyDisplay(isNeg: Boolean): String {
        val symbol = getCurrencySymbol()
        return if (isNeg) "-$symbol" else symbol
    }

    /**
     * Returns true when the key was never written.
     */
    fun isPushEnabled(): Boolean = getKv().decodeBool(KEY_PUSH_ENABLED, true)

    fun setPushEnabled(value: Boolean) {
        getKv().encode(KEY_PUSH_ENABLED, value)
    }

    fun setJpushId(jpushId: String?) {
        getKv().encode(KEY_JPUSH_ID, jpushId ?: "")
    }

    private fun isValidLanguage(value: Int): Boolean = value in setOf(0, 1, 2, 3, 5)

    /**
     * null and "" both give defaultValue; any other string is returned unchanged.
     */
    private fun String?.ifNullOrEmpty(defaultValue: String): String =
        this?.takeIf(String::isNotEmpty) ?: defaultValue

    /**
     * Returns true only for the listed key names and the literal "*"; any other string gives
     * false.
     */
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
