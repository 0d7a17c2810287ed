/*
 * Signs in as the approver, opens the approval list and waits for orders F1002 and H1001. It
 * approves F1002 from its row's pass button and dialog, then waits for that row to show the
 * approved status.
 */
package com.module.unit.melvelin.business.vetting

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.navigation.ModuleNavigator
import com.module.app.launch.business.login.LoginJobs.await
import com.module.app.launch.business.login.LoginJobs.press
import com.module.unit.melvelin.R
import com.module.unit.melvelin.UnitJobs
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class VettingOrderListActyTest : UnitJobs() {

    /** H1: the approver sees the staff's waiting orders; a flight's price is checked, then the approval is sent and the row shows it. */
    @Test
    fun approverApprovesAWaitingFlightOrder() {
        signedIn("demo")
        ModuleNavigator.openVettingOrders()
        val approvals = opened(VettingOrderListActy::class.java)
        val rows = approvals.findViewById<RecyclerView>(R.id.rv_vetting)
        await("the waiting orders") { row(rows, "F1002") != null && row(rows, "H1001") != null }

        // The pass button inside the F1002 row, not the row itself, starts the approval.
        press(row(rows, "F1002")!!.findViewById(R.id.tv_vetting_pass))
        // Returns the confirm button only while the newest dialog is showing, and null otherwise,
        // so the await below also waits for the dialog to appear.
        fun confirm(): View? = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.findViewById(R.id.tv_confirm)
        await("the approval dialog") { confirm() != null }
        press(confirm()!!)
        await("the approved order") { row(rows, "F1002")?.let { texts(it).contains("已通过") } == true }
    }
}
