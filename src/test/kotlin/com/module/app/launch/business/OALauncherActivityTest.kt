package com.module.app.launch.business

import android.content.Intent
import android.net.Uri
import com.base.app.core.widget.alert.AlertBackHomeActy
import com.module.app.launch.business.login.LoginJobs.awaitStarted
import com.module.app.launch.business.login.LoginJobs.startApp
import com.module.unit.melvelin.MainUnitActy
import com.module.unit.melvelin.UnitJobs
import com.module.unit.melvelin.business.home.apply.ApplyOrderListActy
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class OALauncherActivityTest : UnitJobs() {

    private fun openWithTicket(ticket: String) {
        // The application is initialised as after the consent before the link activity is built.
        startApp()
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("melvelin://oa?accesscode=$ticket"))
        Robolectric.buildActivity(OALauncherActivity::class.java, link).setup()
    }

    /** A3: an OA ticket signs in and opens the main screen with the OA jump, which opens the travel applications. */
    @Test
    fun oaTicketOpensTheMainScreenWithItsJump() {
        openWithTicket("oa-ticket-demo")
        val main = awaitStarted("the main screen")
        assertEquals(MainUnitActy::class.java.name, main.component!!.className)
        // With 0 as the default, a missing extra fails this check just as a wrong value does.
        assertEquals(1, main.getIntExtra("oaSkipType", 0))
        // Showing the main screen from this intent is what starts the jump checked next.
        showMain(main)
        assertEquals(ApplyOrderListActy::class.java.name, awaitStarted("the OA jump").component!!.className)
    }

    /** A3: a ticket the server refuses shows its message. */
    @Test
    fun refusedTicketShowsTheError() {
        openWithTicket("no-such-ticket")
        val alert = awaitStarted("the alert")
        assertEquals(AlertBackHomeActy::class.java.name, alert.component!!.className)
        // The message is the server's text for this code, compared exactly as sent.
        assertEquals("OA 授权无效", alert.getStringExtra("message"))
    }
}
