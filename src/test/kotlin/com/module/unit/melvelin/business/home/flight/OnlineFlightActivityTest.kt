/*
 * Opens the details of the issued flight order F1001 and waits until both of its conditions hold.
 * It then goes from the check-in screen's trip row to the check-in web page, whose address must
 * carry flight MU5101.
 */
package com.module.unit.melvelin.business.home.flight

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.module.app.launch.business.login.LoginJobs.await
import com.module.app.launch.business.login.LoginJobs.press
import com.module.unit.melvelin.R
import com.module.unit.melvelin.UnitJobs
import com.module.unit.melvelin.business.home.flight.domestic.FlightOrderDetailsNewActivity
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import router.OrderNavigator

@RunWith(RobolectricTestRunner::class)
class OnlineFlightActivityTest : UnitJobs() {

    /** C13: check-in from an issued order's details lists its flight; checking in on it opens the airline's check-in page for that flight. */
    @Test
    fun checkingInOpensTheFlightsCheckInPage() {
        signedIn("demo")
        OrderNavigator.openOrderDetail(1, "F1001")
        val details = opened(FlightOrderDetailsNewActivity::class.java)
        val checkInButton = details.findViewById<View>(R.id.tv_online_flight)
        // Both conditions must hold: the state must read 已出票 and the check-in button must be
        // shown. The press below goes ahead only then.
        await("the issued order") { details.findViewById<TextView>(R.id.tv_order_state).text.toString() == "已出票" && checkInButton.isShown }
        press(checkInButton)
        val checkIn = opened(OnlineFlightActivity::class.java)
        val trip = row(checkIn.findViewById<RecyclerView>(R.id.rv_trip), "")!!
        // The next step is pressed on tv_next_step inside the trip row, not on the row.
        press(trip.findViewById(R.id.tv_next_step))
        val page = webPageOpened("the check-in page")!!
        // The page address serves as the failure message, so a mismatch shows which page did open.
        assertTrue(page, page.contains("checkin?flightNo=MU5101"))
    }
}
