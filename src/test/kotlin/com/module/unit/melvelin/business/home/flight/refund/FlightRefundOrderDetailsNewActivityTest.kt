/*
 * One Robolectric test checks the refund order details screen: a refund is first submitted against
 * order F1001 with a request to `server`, then refund order RF1001 is opened and its state text
 * and hidden cancel button are checked.
 */
package com.module.unit.melvelin.business.home.flight.refund

import android.view.View
import android.widget.TextView
import com.module.app.launch.business.login.LoginJobs.await
import com.module.unit.melvelin.R
import com.module.unit.melvelin.StandInOrders
import com.module.unit.melvelin.UnitJobs
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import router.OrderNavigator

@RunWith(RobolectricTestRunner::class)
class FlightRefundOrderDetailsNewActivityTest : UnitJobs() {

    /** C11: a refunded flight's refund order shows its state; a settled refund can't be cancelled. */
    @Test
    fun aRefundOrderShowsItsState() {
        signedIn("demo")
        // The refund order must exist before its details are opened, so this request runs first.
        StandInOrders.request(server, "domesticFlightv2/submitRefund", "OrderId" to "F1001")
        OrderNavigator.openOrderDetail(12, "RF1001")
        val details = opened(FlightRefundOrderDetailsNewActivity::class.java)
        await("the refund order") { details.findViewById<TextView>(R.id.tv_order_state).text.toString() == "已退票" }
        // A settled refund must show no cancel button.
        assertFalse(details.findViewById<View>(R.id.tv_cancel_order).isShown)
    }
}
