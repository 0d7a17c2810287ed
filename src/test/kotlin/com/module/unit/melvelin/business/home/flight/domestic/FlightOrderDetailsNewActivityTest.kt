package com.module.unit.melvelin.business.home.flight.domestic

import android.view.View
import android.widget.TextView
import com.module.app.launch.business.login.LoginJobs.await
import com.module.app.launch.business.login.LoginJobs.press
import com.module.unit.melvelin.R
import com.module.unit.melvelin.UnitJobs
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import router.OrderNavigator

@RunWith(RobolectricTestRunner::class)
class FlightOrderDetailsNewActivityTest : UnitJobs() {

    /** C8: an issued flight order shows its state; cancelling it (after the confirm dialog) reloads it as cancelled, with no cancel button left. */
    @Test
    fun cancellingAnIssuedOrderReloadsItCancelled() {
        signedIn("demo")
        OrderNavigator.openOrderDetail(1, "F1001")
        val details = opened(FlightOrderDetailsNewActivity::class.java)
        val state = details.findViewById<TextView>(R.id.tv_order_state)
        val cancel = details.findViewById<View>(R.id.tv_cancel_order)
        await("the issued order") { state.text.toString() == "已出票" && cancel.isShown }
        press(cancel)
        press(ShadowDialog.getLatestDialog().findViewById(com.lib.app.core.R.id.tv_right))
        await("the cancelled order") { state.text.toString() == "已取消" }
        assertFalse(cancel.isShown)
    }
}
