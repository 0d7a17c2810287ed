package account

import com.lib.app.core.tool.SettingsStore

/**
 * The Alipay account entered for enterprise-code signing, kept in the app's settings: the account
 * of the signing under way and the last account entered. Written from its caller (AlipayCodeDialog).
 */
object AlipayAccountHelper {
    fun setAccount(account: String?) {
        SettingsStore.put("AlipayCodeAccount", account ?: "")
    }

    fun setLastAccount(account: String?) {
        SettingsStore.put("AlipayCodeLastAccount", account ?: "")
    }
}
