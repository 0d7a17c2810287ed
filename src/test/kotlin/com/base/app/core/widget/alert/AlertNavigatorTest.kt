/*
 * Checks the app-wide alert screens opened by network signals: expired login, a back-home message,
 * an overdue business, an update prompt, an install warning and a switch of login identity.
 * Signals are raised through LogTracker's calls or AlertNavigator. Each expected screen is taken
 * from the started intents and checked by class name through started. A class-wide ApiStubServer,
 * whose base URL is stored under the melvelin.api.host property before the tests and removed after
 * them, answers the sign-in, the identity switch and the update download.
 */
package com.base.app.core.widget.alert

import android.content.Intent
import android.view.View
import android.widget.TextView
import app.log.LogTracker
import app.navigation.AlertNavigator
import com.base.app.core.R
import com.base.app.core.update.AlertInstallActy
import com.base.app.core.update.AlertUpdateActy
import com.lib.app.core.tool.AppPreferences
import com.lib.app.core.tool.SettingsStore
import com.module.app.launch.business.login.LoginHsActy
import com.module.app.launch.business.login.LoginJobs.await
import com.module.app.launch.business.login.LoginJobs.awaitStarted
import com.module.app.launch.business.login.LoginJobs.nextStarted
import com.module.app.launch.business.login.LoginJobs.signIn
import com.module.app.launch.business.login.LoginJobs.startApp
import com.module.app.launch.business.login.LoginTypeActy
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import stub.server.ApiStubServer

@RunWith(RobolectricTestRunner::class)
class AlertNavigatorTest {

    /**
     * Awaits the next started intent and fails unless its component is the given class, so if a
     * different screen opens first, the test breaks at this point.
     */
    private fun started(type: Class<*>): Intent = awaitStarted(type.simpleName).also {
        assertEquals(type.name, it.component!!.className)
    }

    /** A12: a call with an expired token raises the login-expired alert; confirming clears the login and opens the login screen. */
    @Test
    fun expiredLoginAlertLeadsBackToLogin() {
        startApp()
        // The token is stored by hand before any screen is built; building the login type screen
        // with it set is what leads to the alert awaited next.
        AppPreferences.setUserToken("expired-token")
        Robolectric.buildActivity(LoginTypeActy::class.java).setup()

        val alert = Robolectric.buildActivity(AlertLoginExpiredActy::class.java, started(AlertLoginExpiredActy::class.java)).setup().get()
        alert.findViewById<View>(R.id.tv_confirm).performClick()
        started(LoginHsActy::class.java)
        // Confirming leaves the stored token as an empty string rather than null.
        assertEquals("", AppPreferences.getUserToken())
    }

    /** A12: the network layer's other signals each open their alert with what it carries. */
    @Test
    fun networkSignalsOpenTheirAlerts() {
        startApp()
        // onMessage carries the back-home text, which the alert shows unchanged in
        // tv_request_info.
        LogTracker.onMessage("系统繁忙，请返回首页")
        val home = Robolectric.buildActivity(AlertBackHomeActy::class.java, started(AlertBackHomeActy::class.java)).setup().get()
        assertEquals("系统繁忙，请返回首页", home.findViewById<TextView>(R.id.tv_request_info).text.toString())

        // onSizeChanged(3) opens the overdue alert with 3 as its businessType extra; the default
        // of 0 would be read if the extra were missing.
        LogTracker.onSizeChanged(3)
        assertEquals(3, started(AlertBeOverdueActy::class.java).getIntExtra("businessType", 0))

        // onEvent passes the version, the download address and the message. Besides opening the
        // update screen with that address and isCancel false, it stores the version as
        // LastAppVersion.
        LogTracker.onEvent("2.0.0", "http://127.0.0.1/app-2.0.apk", "新版本")
        val update = started(AlertUpdateActy::class.java)
        assertEquals("http://127.0.0.1/app-2.0.apk", update.getStringExtra("downloadUrl"))
        assertFalse(update.getBooleanExtra("isCancel", true))
        assertEquals("2.0.0", SettingsStore.get("LastAppVersion", ""))

        AlertNavigator.openInstallWarn("/storage/app-2.0.apk")
        assertEquals("/storage/app-2.0.apk", started(AlertInstallActy::class.java).getStringExtra("openApkUrl"))
    }

    /** A12: an update whose package the server answers with an error (404) ends in the failure toast, with the update button back and no install screen. */
    @Test
    fun updateDownloadAnsweredWithAnErrorFails() {
        startApp()
        LogTracker.onEvent("6.8.0", server.baseUrl() + "download/app-6.8.0.apk", "新版本")  // a path the stand-in does not serve
        val alert = Robolectric.buildActivity(AlertUpdateActy::class.java, started(AlertUpdateActy::class.java)).setup().get()
        val update = alert.findViewById<TextView>(R.id.tv_update)
        update.performClick()

        // The toast is awaited because the download fails after the click returns. The button's
        // text and enabled state show the screen went back to its ready state, and nextStarted
        // being null shows that no install screen was started.
        val failed = alert.getString(R.string.UpdateFailedTips)
        await("the failure toast") { ShadowToast.getTextOfLatestToast() == failed }
        assertEquals(alert.getString(R.string.Update), update.text.toString())
        assertTrue(update.isEnabled)
        assertNull(nextStarted())
    }

    /** A10: the switch-login alert offers the other identity and switches to it. */
    @Test
    fun switchLoginAlertSwitchesToThePersonalAccount() {
        startApp()
        signIn(server, "demo", "Demo@1234")
        // onLevelChanged(1) opens the switch-login alert. The other identity's name only becomes
        // visible once it has been loaded, hence the await before the click.
        LogTracker.onLevelChanged(1)

        val alert = Robolectric.buildActivity(AlertSwitchLoginActy::class.java, started(AlertSwitchLoginActy::class.java)).setup().get()
        await("the other identity") { alert.findViewById<View>(R.id.tv_type_name).visibility == View.VISIBLE }
        alert.findViewById<View>(R.id.tv_switch_login).performClick()
        assertEquals("com.module.person.melvelin.MainPersonActy", awaitStarted("the personal main screen").component!!.className)
        // After the switch, the stored login type is no longer the first one.
        assertFalse(SettingsStore.isLoginTypeOne())
    }

    companion object {
        private lateinit var server: ApiStubServer

        @JvmStatic
        @BeforeClass
        fun startServer() {
            server = ApiStubServer.start()
            System.setProperty("melvelin.api.host", server.baseUrl().trimEnd('/'))
        }

        @JvmStatic
        @AfterClass
        fun stopServer() {
            server.stop()
            System.clearProperty("melvelin.api.host")
        }
    }
}
