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
import com.module.person.melvelin.business.home.flight.refund.FlightRefundStep2PActy
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The personal domestic flight order as a booking that needs no payment opens it (OrderRouter.navigateOrderDetails, type 1). */
@RunWith(RobolectricTestRunner::class)
class FlightOrderDetailsPActyTest : PersonJobs() {

    private fun shows(root: View, text: String) = nodes(root).any { n -> n.config.toString().contains(text) }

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

    /** C10 personal: the order's refund opens step 1 with its refundable segment, whose next step opens the passengers. */
    @Test
    fun aRefundGoesFromTheSegmentToThePassengers() {
        val details = issuedOrder()
        forgetStarted()
        press(details.findViewById(R.id.tv_refund))
        val step1 = opened(FlightRefundStep1PActy::class.java).window.decorView
        await("the refundable segment") { shows(step1, "Next step") }
        forgetStarted()
        click(step1, "Next step")
        val step2 = opened(FlightRefundStep2PActy::class.java).window.decorView
        await("the passengers") { shows(step2, "张伟") }
    }
}
