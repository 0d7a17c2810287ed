/*
 * Checks the three ways LauncherActivity leaves on start. With no stored consent it shows
 * AlertPolicyDialog: agreeing stores IsAgreeYSAndXY and opens LoginHsActy, while declining goes to
 * the home screen without storing anything. With the consent and a token already stored, it skips
 * the dialog and opens MainUnitActy. Each test idles the main looper for a second after acting, so
 * queued work runs before the asserts. One ApiStubServer serves the whole class, and its base URL
 * reaches the app through the melvelin.api.host system property.
 */
package com.module.app.launch.business

import android.content.Intent
import android.widget.TextView
import app.policy.AlertPolicyDialog
import com.base.app.core.base.BaseApplication
import com.lib.app.core.tool.AppPreferences
import com.lib.app.core.tool.SettingsStore
import com.module.app.launch.R
import com.module.app.launch.business.login.LoginHsActy
import com.module.unit.melvelin.MainUnitActy
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.AfterClass
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import stub.server.ApiStubServer

@RunWith(RobolectricTestRunner::class)
class LauncherActivityTest {

    @Test
    fun firstStartShowsConsentAndAgreeingOpensLogin() {
        // Nothing is stored before the launcher is built, so the consent reads as absent and the
        // dialog appears.
        val launcher = Robolectric.buildActivity(LauncherActivity::class.java).setup().get()

        val dialog = ShadowDialog.getLatestDialog() as AlertPolicyDialog
        assertTrue(dialog.isShowing)
        dialog.findViewById<TextView>(R.id.confirm).performClick()
        // One second of main-looper time passes so that work the click queued runs before the
        // checks.
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS)

        assertEquals(true, SettingsStore.get("IsAgreeYSAndXY", false))
        val next = shadowOf(launcher).nextStartedActivity
        assertEquals(LoginHsActy::class.java.name, next.component!!.className)
        assertTrue(launcher.isFinishing)
    }

    @Test
    fun decliningTheConsentExitsToHomeWithoutStoringIt() {
        val launcher = Robolectric.buildActivity(LauncherActivity::class.java).setup().get()

        ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.cancel).performClick()
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS)

        // The read uses false as the default, so false here means the key was not stored as true.
        assertEquals(false, SettingsStore.get("IsAgreeYSAndXY", false))
        // Leaving to the home screen shows up as a started intent with CATEGORY_HOME, since
        // Robolectric runs no real launcher.
        assertTrue(shadowOf(launcher).nextStartedActivity.hasCategory(Intent.CATEGORY_HOME))
        assertTrue(launcher.isFinishing)
    }

    @Test
    fun laterStartWithAStoredTokenOpensTheMainScreen() {
        SettingsStore.put("IsAgreeYSAndXY", true)
        AppPreferences.setUserToken("T-1")
        // as the application's onCreate does on a start where the consent is already stored
        BaseApplication.getInstance()!!.init()

        val launcher = Robolectric.buildActivity(LauncherActivity::class.java).setup().get()
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS)

        // No dialog was shown at all, so the consent prompt is skipped when the key is already
        // true.
        assertNull(ShadowDialog.getLatestDialog())
        val next = shadowOf(launcher).nextStartedActivity
        assertEquals(MainUnitActy::class.java.name, next.component!!.className)
        assertTrue(launcher.isFinishing)
    }

    companion object {
        /**
         * Shared by every test in the class; lateinit because the BeforeClass method sets it.
         */
        private lateinit var server: ApiStubServer

        /** The app's hosts point at the API server stand-in on loopback before the app starts. */
        @JvmStatic
        @BeforeClass
        fun startServer() {
            server = ApiStubServer.start()
            // The base URL has paths appended straight after it elsewhere, so it ends in a slash;
            // trimEnd drops that slash for the property.
            System.setProperty("melvelin.api.host", server.baseUrl().trimEnd('/'))
        }

        @JvmStatic
        @AfterClass
        fun stopServer() {
            server.stop()
            // The property is cleared so it does not carry over into test classes run later in the
            // same JVM.
            System.clearProperty("melvelin.api.host")
        }
    }
}
