/*
 * Checks how the login type stored in SettingsStore drives the AppPreferences currency and
 * MaskUtils phone masking.
 */
package com.lib.app.core.tool

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The account type stored at sign-in decides the currency and the privacy setting that apply. */
@RunWith(RobolectricTestRunner::class)
class SettingsStoreTest {

    @Test
    fun switchingToThePersonalAccountDropsTheCompanyCurrency() {
        AppPreferences.setCurrency(2, "USD", "$")
        SettingsStore.setLoginType(1)
        assertEquals("USD", AppPreferences.currencyCode)

        // Login type 2 resets the currency to 0, CNY and ￥, even though type 1 kept the USD set
        // above.
        SettingsStore.setLoginType(2)
        assertFalse(SettingsStore.isLoginTypeOne())
        assertEquals(0, AppPreferences.currencyInt)
        assertEquals("CNY", AppPreferences.currencyCode)
        assertEquals("￥", AppPreferences.currencySymbol)
    }

    @Test
    fun phoneNumbersAreMaskedByThePrivacySettingOfTheSignedInAccount() {
        SettingsStore.put("IsPrivacyProtect", true)
        SettingsStore.put("IsPersonPrivacyProtect", false)

        // The test expects type 1 to follow IsPrivacyProtect (true, so 13800000001 becomes
        // 138*****001) and type 2 to follow IsPersonPrivacyProtect (false, so the number is
        // unchanged).
        SettingsStore.setLoginType(1)
        assertEquals("138*****001", MaskUtils.maskText("13800000001"))

        SettingsStore.setLoginType(2)
        assertEquals("13800000001", MaskUtils.maskText("13800000001"))
    }
}
