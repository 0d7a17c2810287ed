/*
 * Checks that AppPreferences stores the language and the user token and reads them back.
 */
package com.lib.app.core.tool

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The stored settings that the launcher and the network headers read back (the app's onCreate inits the store). */
@RunWith(RobolectricTestRunner::class)
class AppPreferencesTest {

    @Test
    fun languageReadsBackWhatWasStoredAndRefusesUnknownValues() {
        assertTrue(AppPreferences.setLanguage(2))
        assertEquals(2, AppPreferences.getLanguage())

        // 4 is refused: the setter returns false and the stored 2 stays.
        assertFalse(AppPreferences.setLanguage(4))
        assertEquals(2, AppPreferences.getLanguage())
    }

    @Test
    fun userTokenIsKeptUntilCleared() {
        // An empty string is expected before any token is set and again after clearUserToken;
        // setUserToken also updates sToken.
        assertEquals("", AppPreferences.getUserToken())
        AppPreferences.setUserToken("T-1")
        assertEquals("T-1", AppPreferences.sToken)
        AppPreferences.clearUserToken()
        assertEquals("", AppPreferences.getUserToken())
    }
}
