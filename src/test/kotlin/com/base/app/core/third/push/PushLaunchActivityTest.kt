/*
 * Sends an opened-notification intent to the push receiver and checks which screens follow. The
 * receiver should start the main screen and a launch page. The launch page, once built from its
 * recorded intent, should start the flight order details and finish itself. The class extends
 * UnitJobs for signedIn and reads started intents through LoginJobs' awaitStarted and nextStarted.
 */
package com.base.app.core.third.push

import android.content.Intent
import com.lib.app.push.MyPushReceiver
import com.module.app.launch.business.login.LoginJobs.awaitStarted
import com.module.app.launch.business.login.LoginJobs.nextStarted
import com.module.unit.melvelin.MainUnitActy
import com.module.unit.melvelin.UnitJobs
import com.module.unit.melvelin.business.home.flight.domestic.FlightOrderDetailsNewActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class PushLaunchActivityTest : UnitJobs() {

    /** B9: tapping a flight order's notification opens the main screen, then that order's details above it. */
    @Test
    fun notificationOpensItsOrder() {
        signedIn("demo")
        // The Data field holds a JSON string nested inside the outer JSON, so its quotes are
        // escaped; the asserts below look for order F1001 of type 1.
        MyPushReceiver().onReceive(RuntimeEnvironment.getApplication(), Intent("cn.jpush.android.intent.NOTIFICATION_OPENED")
            .putExtra("cn.jpush.android.EXTRA", """{"Data":"{\"OrderID\":\"F1001\",\"Type\":1}"}"""))
        // the main screen opens first, the order's launch page above it (the last started comes first)
        val pushed = awaitStarted("the order's launch page")
        assertEquals(PushLaunchActivity::class.java.name, pushed.component!!.className)
        assertEquals(MainUnitActy::class.java.name, nextStarted()!!.component!!.className)
        // Building the launch page from the pushed intent is what leads to the details screen
        // awaited next, so this must come before that await.
        val launch = Robolectric.buildActivity(PushLaunchActivity::class.java, pushed).setup().get()

        val order = awaitStarted("the order's details")
        assertEquals(FlightOrderDetailsNewActivity::class.java.name, order.component!!.className)
        assertEquals("F1001", order.getStringExtra("orderID"))
        assertEquals(true, launch.isFinishing)
    }
}
