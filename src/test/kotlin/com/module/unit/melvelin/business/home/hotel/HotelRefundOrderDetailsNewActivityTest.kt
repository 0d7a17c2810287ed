/*
 * Prepares a refund order through server requests, switching sign-in in between, then opens its
 * details screen and waits for its state text. The request order matters: the vetting call on
 * H1001 goes first, then lina signs in and saves the refund.
 */
package com.module.unit.melvelin.business.home.hotel

import android.widget.TextView
import com.module.app.launch.business.login.LoginJobs.await
import com.module.app.launch.business.login.LoginJobs.signIn
import com.module.unit.melvelin.R
import com.module.unit.melvelin.StandInOrders
import com.module.unit.melvelin.UnitJobs
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import router.OrderNavigator

@RunWith(RobolectricTestRunner::class)
class HotelRefundOrderDetailsNewActivityTest : UnitJobs() {

    /** D8: a refunded hotel order's refund order shows its state. */
    @Test
    fun aRefundOrderShowsItsState() {
        signedIn("demo")
        // Sent while still signed in as demo, before the switch to lina below.
        StandInOrders.request(server, "vetting/vettingHandleOrderV1", "OrderID" to "H1001", "VettingContent" to "1")
        signIn(server, "lina", "Lina@1234")
        StandInOrders.request(server, "hotelRefundOrder/saveRefundOrder", "OrderID" to "H1001")
        // 21 is the refund order's type and RH1001 its id. The state label loads asynchronously,
        // so it is polled.
        OrderNavigator.openOrderDetail(21, "RH1001")
        val details = opened(HotelRefundOrderDetailsNewActivity::class.java)
        await("the refund order") { details.findViewById<TextView>(R.id.tv_order_state).text.toString() == "已退订" }
    }
}
