/*
 * Robolectric tests drive the domestic flight order details screen through its real views and
 * dialogs. Each test signs in and opens an order, either through the navigator or from the
 * approvals list, then polls view state before pressing anything. Dialog controls are reached
 * through ShadowDialog.getLatestDialog, so a press on a dialog must come only after the await that
 * makes the wanted dialog the latest one. Results are judged by state text and shown buttons, and
 * in one test by what `server` recorded for the voucher address.
 */
package com.module.unit.melvelin.business.home.flight.domestic

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.navigation.ModuleNavigator
import com.module.app.launch.business.login.LoginJobs.await
import com.module.app.launch.business.login.LoginJobs.press
import com.module.unit.melvelin.R
import com.module.unit.melvelin.UnitJobs
import com.module.unit.melvelin.business.vetting.VettingOrderListActy
import com.module.unit.melvelin.dialog.home.flight.FlightReimbursementVoucherDialog
import com.module.unit.melvelin.dialog.home.order.OrderSendReimbursementVoucherDialog
import com.module.unit.melvelin.dialog.vetting.VettingDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import router.OrderNavigator

/**
 * RobolectricTestRunner gives the activities and dialogs a simulated Android environment, so the
 * JVM test can inflate and press real views.
 */
@RunWith(RobolectricTestRunner::class)
class FlightOrderDetailsNewActivityTest : UnitJobs() {

    /** C8: an issued flight order shows its state; cancelling it (after the confirm dialog) reloads it as cancelled, with no cancel button left. */
    @Test
    fun cancellingAnIssuedOrderReloadsItCancelled() {
        signedIn("demo")
        OrderNavigator.openOrderDetail(1, "F1001")
        // The views are looked up once and held, so the await conditions below read their live
        // state, including after the order reloads.
        val details = opened(FlightOrderDetailsNewActivity::class.java)
        val state = details.findViewById<TextView>(R.id.tv_order_state)
        val cancel = details.findViewById<View>(R.id.tv_cancel_order)
        // The cancel button is pressed only once the state text matches the issued order and the
        // button is shown.
        await("the issued order") { state.text.toString() == "已出票" && cancel.isShown }
        press(cancel)
        // The tv_right id comes from the core library's resources, not this module's; pressing it
        // confirms the cancel.
        press(ShadowDialog.getLatestDialog().findViewById(com.lib.app.core.R.id.tv_right))
        await("the cancelled order") { state.text.toString() == "已取消" }
        // isShown is false if the view or any ancestor is not visible, so this checks that the
        // cancelled order offers no second cancel.
        assertFalse(cancel.isShown)
    }

    /** C8: an issued order's reimbursement voucher goes to the e-mail address in the language picked in its send dialog. */
    @Test
    fun anIssuedOrdersVoucherGoesOutInEnglishWhenChosen() {
        signedIn("demo")
        OrderNavigator.openOrderDetail(1, "F1001")
        val voucher = opened(FlightOrderDetailsNewActivity::class.java).findViewById<View>(R.id.tv_reimbursement_voucher)
        await("the voucher button") { voucher.isShown }
        press(voucher)
        // The as? cast gives null while another dialog is the latest, so the condition stays false
        // until the voucher dialog itself is showing.
        await("the vouchers") { (ShadowDialog.getLatestDialog() as? FlightReimbursementVoucherDialog)?.isShowing == true }
        press(ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm))
        await("the send dialog") { (ShadowDialog.getLatestDialog() as? OrderSendReimbursementVoucherDialog)?.isShowing == true }
        // The send dialog is held once, so the language row and the confirm are pressed on the
        // same dialog.
        val send = ShadowDialog.getLatestDialog()
        press(send.findViewById(R.id.mrl_language_en))
        press(send.findViewById(R.id.tv_confirm))
        // The poll waits for any recorded language for the address; the assertion then requires
        // the value 1 after the English row was picked.
        await("the voucher sent") { server.sentVoucherLanguage("demo@example.com") != null }
        assertEquals(1, server.sentVoucherLanguage("demo@example.com"))
    }

    /** C8: the traveller's own order waiting for approval shows her no approval buttons. */
    @Test
    fun aTravellersPendingOrderShowsHerNoApprovalButtons() {
        // A different account opens the pending order F1002, so the buttons seen here differ from
        // the approver's test below.
        signedIn("lina")
        OrderNavigator.openOrderDetail(1, "F1002")
        val details = opened(FlightOrderDetailsNewActivity::class.java)
        await("the pending order") { details.findViewById<TextView>(R.id.tv_order_state).text.toString() == "待审批" }
        // Both approval buttons must be hidden for this account, checked through isShown.
        assertFalse(details.findViewById<View>(R.id.tv_vetting_pass).isShown)
        assertFalse(details.findViewById<View>(R.id.tv_vetting_reject).isShown)
    }

    /** H1: the approver opens the waiting order from the approvals list and approves it there, in the approval dialog. */
    @Test
    fun theApproverApprovesTheOrderOpenedFromTheApprovals() {
        signedIn("demo")
        // Here the order is reached from the approvals list rather than from the navigator's order
        // detail.
        ModuleNavigator.openVettingOrders()
        val rows = opened(VettingOrderListActy::class.java).findViewById<RecyclerView>(R.id.rv_vetting)
        // row looks up the list row by its text; the poll retries until F1002 has loaded, which
        // the !! on the next line relies on.
        await("the waiting order") { row(rows, "F1002") != null }
        press(row(rows, "F1002")!!.findViewById(R.id.ll_container))
        val details = opened(FlightOrderDetailsNewActivity::class.java)
        val pass = details.findViewById<View>(R.id.tv_vetting_pass)
        await("the approval buttons") { pass.isShown }
        // For the approver, both approve and reject show, in contrast with the traveller's test
        // above.
        assertTrue(details.findViewById<View>(R.id.tv_vetting_reject).isShown)
        press(pass)
        await("the approval dialog") { (ShadowDialog.getLatestDialog() as? VettingDialog)?.isShowing == true }
        press(ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm))
        // The approval counts as done once the approve button is no longer shown; no state text is
        // checked.
        await("the approved order") { !pass.isShown }
    }
}
