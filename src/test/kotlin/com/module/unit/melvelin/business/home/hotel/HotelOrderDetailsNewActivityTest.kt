/*
 * One Robolectric test has the approver open a pending hotel order, approve it, and check that the
 * reloaded order shows the confirmed state text and no approval bar.
 */
package com.module.unit.melvelin.business.home.hotel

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
class HotelOrderDetailsNewActivityTest : UnitJobs() {

    /** D6: the approver opens a staff member's pending hotel order from the approvals; approving it reloads it as confirmed, with the approval bar gone. */
    @Test
    fun approvingAPendingOrderConfirmsIt() {
        signedIn("demo")
        OrderNavigator.openOrderDetail(2, "H1001", 1)
        val details = opened(HotelOrderDetailsNewActivity::class.java)
        val state = details.findViewById<TextView>(R.id.tv_order_state)
        val approve = details.findViewById<View>(R.id.tv_vetting_pass)
        // Approve is pressed only once the pending state text and the button are both shown.
        await("the pending order") { state.text.toString() == "待审批" && approve.isShown }
        press(approve)
        // The confirm goes to whichever dialog is latest right after the approve press, with no
        // await in between.
        press(ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm))
        await("the confirmed order") { state.text.toString() == "已确认" }
        // ll_vetting_btn holds the approval bar; it must be hidden once the order is confirmed.
        assertFalse(details.findViewById<View>(R.id.ll_vetting_btn).isShown)
    }
}
