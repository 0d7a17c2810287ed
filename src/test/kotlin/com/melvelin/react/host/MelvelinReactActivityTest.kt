/*
 * Drives a React Native page end to end under Robolectric. The main screen opens, the React host
 * comes up, and RnPageLauncher opens the RN host activity. JSON messages sent to the NativeBridge
 * module must then start a native approvals screen and another RN page. The waits run the main
 * looper until their condition holds.
 */
package com.melvelin.react.host

import app.navigation.RnPageLauncher
import com.facebook.react.bridge.Promise
import com.module.app.launch.business.login.LoginJobs.await
import com.module.app.launch.business.login.LoginJobs.awaitStarted
import com.module.unit.melvelin.UnitJobs
import com.module.unit.melvelin.business.vetting.VettingOrderListActy
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MelvelinReactActivityTest : UnitJobs() {

    /** B7: an RN page opened from the app reaches its native host, and the page's bridge messages open the screens they name. */
    @Test
    fun rnPageReachesItsHostAndItsBridgeOpensNativeScreens() {
        val main = openMain("demo")
        val host = MelvelinReactHostProvider.getReactHost()!!
        await("the React host started after the main screen") { host.currentReactContext != null }
        forgetStarted()
        RnPageLauncher.openHome(main)
        val page = opened(MelvelinReactActivity::class.java)
        assertEquals(page, host.currentReactContext!!.currentActivity)

        // what the RN page sends through its NativeBridge module
        val bridge = host.currentReactContext!!.getNativeModule(MelvelinNativeBridgeModule::class.java)!!
        val answers = mutableListOf<Any?>()
        // The promise records resolved values and rejection messages alike, so the final count of
        // success answers also covers rejections.
        val promise = object : Promise {
            override fun resolve(value: Any?) { answers.add(value) }
            override fun reject(code: String?, message: String?, throwable: Throwable?) { answers.add(message) }
        }
        bridge.requestMessageToNative("""{"requestId":"1","action":"navigation.openNative","payload":{"page":"MyApproval","data":{"isKeep":true}}}""", promise)
        // awaitStarted runs the main looper until the app starts an activity and returns its
        // intent; the MyApproval page is expected to open VettingOrderListActy.
        assertEquals(VettingOrderListActy::class.java.name, awaitStarted("the approvals").component!!.className)
        bridge.requestMessageToNative("""{"requestId":"2","action":"navigation.openRnPage","payload":{"page":"settings"}}""", promise)
        val next = awaitStarted("the settings RN page")
        assertEquals("settings", next.getBundleExtra("initialProps")!!.getString("page"))
        // Both requests, "1" and "2", must resolve with an answer containing "success":true.
        assertEquals(2, answers.count { it.toString().contains("\"success\":true") })
    }
}
