/*
 * One Robolectric test follows a domestic flight refund from an issued order's details through
 * three refund steps and the refund booking to its submission. Steps 1 and 2 are found and tapped
 * by text through semantics nodes, while step 3 and the booking use view ids. forgetStarted comes
 * before each press that starts a screen, so the next opened or awaitStarted call sees that start.
 * The final check reads the class of the last started activity.
 */
package com.module.unit.melvelin.business.home.flight.refund

import android.view.View
import android.widget.TextView
import com.module.app.launch.business.login.LoginJobs.await
import com.module.app.launch.business.login.LoginJobs.awaitStarted
import com.module.app.launch.business.login.LoginJobs.click
import com.module.app.launch.business.login.LoginJobs.nodes
import com.module.app.launch.business.login.LoginJobs.press
import com.module.unit.melvelin.R
import com.module.unit.melvelin.UnitJobs
import com.module.unit.melvelin.business.common.order.HsOrderListActivity
import com.module.unit.melvelin.business.flight.refund.FlightRefundStep3Activity
import com.module.unit.melvelin.business.home.flight.domestic.FlightOrderDetailsNewActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import router.OrderNavigator

@RunWith(RobolectricTestRunner::class)
class FlightRefundChainTest : UnitJobs() {

    /**
     * Matches the text anywhere in each node's configuration string, labels and other properties
     * alike, so it answers only whether the text appears under root.
     */
    private fun shows(root: View, text: String) = nodes(root).any { n -> n.config.toString().contains(text) }

    /** C10: an issued order's refund, through its segment, passenger and trip, the default reason (step 3) and the booker as contact, is submitted and opens the order list. */
    @Test
    fun anIssuedOrdersRefundIsSubmitted() {
        signedIn("demo")
        OrderNavigator.openOrderDetail(1, "F1001")
        val details = opened(FlightOrderDetailsNewActivity::class.java)
        val refund = details.findViewById<View>(R.id.tv_refund)
        // Refund is pressed only once the order shows the issued state text and the refund button
        // is visible.
        await("the issued order") { details.findViewById<TextView>(R.id.tv_order_state).text.toString() == "已出票" && refund.isShown }
        forgetStarted()
        press(refund)
        // Step 1's decor view is kept as the root for the text lookups, since its content is read
        // through nodes rather than ids.
        val step1 = opened(FlightRefundStep1Activity::class.java).window.decorView
        await("the refundable segment") { shows(step1, "Next step") }
        click(step1, "Next step")
        val step2 = opened(FlightRefundStep2Activity::class.java).window.decorView
        await("the passengers") { shows(step2, "张伟") }
        // The passenger and then the trip, picked by its city text, are chosen before moving on.
        click(step2, "张伟")
        click(step2, "上海")
        click(step2, "Next step")
        val step3 = opened(FlightRefundStep3Activity::class.java)
        val next = step3.findViewById<TextView>(R.id.tv_next_step)
        await("the refund reasons") { next.isShown }
        forgetStarted()
        press(next)
        val book = opened(FlightRefundBookNewActivity::class.java)
        // A shown nsv_container marks the refund booking as loaded before ll_next is pressed.
        await("the refund's booking") { book.findViewById<View>(R.id.nsv_container).isShown }
        forgetStarted()
        press(book.findViewById(com.custom.widget.R.id.ll_next))
        // The ?. gives null while no dialog exists yet, so the poll continues until a dialog
        // holding tv_right appears.
        await("the confirmation") { ShadowDialog.getLatestDialog()?.findViewById<View>(com.lib.app.core.R.id.tv_right) != null }
        press(ShadowDialog.getLatestDialog().findViewById(com.lib.app.core.R.id.tv_right))
        // awaitStarted gives the started intent; its component must name the order list class.
        assertEquals(HsOrderListActivity::class.java.name, awaitStarted("the refund orders").component!!.className)
    }
}
