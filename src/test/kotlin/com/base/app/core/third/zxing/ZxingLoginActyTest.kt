/*
 * Takes a scanned login code through the capture screen, the confirm screen and a second scan,
 * against an ApiStubServer shared by the whole class. The server is started once before the tests,
 * and its base URL, trailing slash removed, is stored under the melvelin.api.host system property.
 * Both the server and the property are undone after the class. Order matters in the test: the app
 * is started and signed in before the capture screen is built, and the same code is scanned twice,
 * so the second scan meets a code that was already confirmed.
 */
package com.base.app.core.third.zxing

import android.app.Activity
import android.view.View
import com.base.app.core.R
import com.module.app.launch.business.login.LoginJobs.await
import com.module.app.launch.business.login.LoginJobs.awaitStarted
import com.module.app.launch.business.login.LoginJobs.signIn
import com.module.app.launch.business.login.LoginJobs.startApp
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import stub.server.ApiStubServer

@RunWith(RobolectricTestRunner::class)
class ZxingLoginActyTest {

    /** A11: a scanned login code is checked, confirmed on the next screen, and refused when scanned again. */
    @Test
    fun scannedLoginCodeIsConfirmed() {
        startApp()
        signIn(server, "demo", "Demo@1234")
        val capture = Robolectric.buildActivity(ZxingCaptureActy::class.java).setup().get()
        // The same string is passed again after the confirmation, where the expected outcome is a
        // refusal dialog instead of a confirm screen.
        val scanned = "https://127.0.0.1/qrlogin?code=Q-81d2"
        // what the camera stand-in hands on for a decoded code
        capture.checkZixingLogin(scanned)

        val next = awaitStarted("the confirm screen")
        assertEquals(ZxingLoginActy::class.java.name, next.component!!.className)
        val confirm = Robolectric.buildActivity(ZxingLoginActy::class.java, next).setup().get()
        confirm.findViewById<View>(R.id.tv_login_zxing).performClick()
        await("the confirmation") { confirm.isFinishing }
        // A confirmed code ends the confirm screen with RESULT_OK set for whatever started it.
        assertEquals(Activity.RESULT_OK, shadowOf(confirm).resultCode)

        capture.checkZixingLogin(scanned)
        // The dialog is awaited rather than checked at once, because the refusal comes back from
        // the server after the call returns.
        await("the refusal") { ShadowDialog.getLatestDialog()?.isShowing == true }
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
