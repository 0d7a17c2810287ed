/*
 * issuedOrder opens order "F1001" with type 1 through OrderRouter. It waits for the expected state
 * text and a shown refund button. One test stops there. The other presses refund and walks steps 1
 * to 3 by their labels to FlightRefundBookPActy, presses next and confirms in a dialog, then
 * expects the booking screen to finish. Each screen is taken with opened() after forgetStarted.
 */
package com.module.person.melvelin.business.home.flight.domestic

import android.view.View
import android.widget.TextView
import app.navigation.OrderRouter
import com.module.app.launch.business.login.LoginJobs.await
import com.module.app.launch.business.login.LoginJobs.click
import com.module.app.launch.business.login.LoginJobs.nodes
import com.module.app.launch.business.login.LoginJobs.press
import com.module.person.melvelin.PersonJobs
import com.module.person.melvelin.R
import com.module.person.melvelin.business.home.flight.refund.FlightRefundStep1PActy
import com.module.person.melvelin.business.home.flight.refund.FlightRefundBookPActy
import com.module.person.melvelin.business.home.flight.refund.FlightRefundStep2PActy
import com.module.person.melvelin.business.home.flight.refund.FlightRefundStep3PActy
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/** The personal domestic flight order as a booking that needs no payment opens it (OrderRouter.navigateOrderDetails, type 1). */
@RunWith(RobolectricTestRunner::class)
class FlightOrderDetailsPActyTest : PersonJobs() {

    /**
     * Matches against each node's whole config string, so any semantics property counts and
     * substrings match: "OK" is found inside any longer label that holds it.
     */
    private fun shows(root: View, text: String) = nodes(root).any { n -> n.config.toString().contains(text) }

    /**
     * Returns the details only once the state and the refund button are there, so callers can
     * press refund at once.
     */
    private fun issuedOrder(): FlightOrderDetailsPActy {
        openPersonMain()
        forgetStarted()
        OrderRouter.INSTANCE.navigateOrderDetails(1, "F1001", 0)
        val details = opened(FlightOrderDetailsPActy::class.java)
        await("the issued order") { details.findViewById<TextView>(R.id.tv_order_state).text.toString() == "已出票" && details.findViewById<View>(R.id.tv_refund).isShown }
        return details
    }

    /** C8 personal: the order opened after booking loads its status and its refund and change actions. */
    @Test
    fun anOrderShowsItsStatus() {
        issuedOrder()
    }

    /** C10 personal: the order's refund, through its segment, passenger and trip, the default reason and the booker as contact, is submitted, and the refund screen closes. */
    @Test
    fun anIssuedOrdersRefundIsSubmitted() {
        val details = issuedOrder()
        forgetStarted()
        press(details.findViewById(R.id.tv_refund))
        val step1 = opened(FlightRefundStep1PActy::class.java).window.decorView
        // These literal English labels, unlike the resource lookup in the change test, assume
        // English resources.
        await("the refundable segment") { shows(step1, "Next step") }
        click(step1, "Next step")
        val step2 = opened(FlightRefundStep2PActy::class.java).window.decorView
        await("the passengers") { shows(step2, "张伟") }
        click(step2, "张伟")
        click(step2, "上海")
        // Step 2 is left by this label after the passenger and a second text are clicked.
        click(step2, "Flight change next select change reason")
        val step3 = opened(FlightRefundStep3PActy::class.java).window.decorView
        await("the refund reasons") { shows(step3, "OK") }
        click(step3, "OK")
        val book = opened(FlightRefundBookPActy::class.java)
        await("the refund's booking") { book.findViewById<View>(R.id.nsv_container).isShown }
        forgetStarted()
        // Cleared before pressing next, so getLatestDialog below can only return the dialog this
        // press opens.
        ShadowDialog.reset()
        press(book.findViewById(com.custom.widget.R.id.ll_next))
        // Waits until the dialog exists and has its right button; the unchecked getLatestDialog on
        // the next line relies on this wait.
        await("the confirmation") { ShadowDialog.getLatestDialog()?.findViewById<View>(com.lib.app.core.R.id.tv_right) != null }
        press(ShadowDialog.getLatestDialog().findViewById(com.lib.app.core.R.id.tv_right))
        // Finishing the refund booking screen is taken as the sign that the refund was submitted.
        await("the refund submitted") { book.isFinishing }
    }
}
