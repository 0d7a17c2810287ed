/*
 * Checks that a personal flight refund order opens through the order centre and shows its state
 * and number. The test opens the personal main screen and sends the submitRefund request for order
 * F1001 to the test server. It then opens refund order RF1001 and polls the page until both text
 * views carry the expected values.
 */
package com.module.person.melvelin.business.home.flight.refund

import android.widget.TextView
import com.base.app.core.third.router.HsOrderCenter
import com.module.app.launch.business.login.LoginJobs.await
import com.module.person.melvelin.PersonJobs
import com.module.person.melvelin.R
import com.module.unit.melvelin.StandInOrders
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class FlightRefundOrderDetailsPActyTest : PersonJobs() {

    /** C11 personal: a refund row of the personal flight orders opens the refund order, which shows its state and number. */
    @Test
    fun aRefundOrderShowsItsState() {
        openPersonMain()
        StandInOrders.request(server, "domesticFlightv2/submitRefund", "OrderId" to "F1001")
        // Cleared so that opened() picks up the refund page and not an activity started earlier.
        forgetStarted()
        HsOrderCenter.HSP.toOrderDetails(12, "RF1001")
        val details = opened(FlightRefundOrderDetailsPActy::class.java)
        await("the refund order") {
            details.findViewById<TextView>(R.id.tv_order_state).text.toString() == "已退票" &&
                details.findViewById<TextView>(R.id.tv_order_no).text.contains("RF1001")
        }
    }
}
