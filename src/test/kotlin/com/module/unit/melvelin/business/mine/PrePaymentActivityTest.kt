/*
 * Opens the company account's prepayment records and waits until order numbers F1001 and T1001
 * both appear among the listed rows.
 */
package com.module.unit.melvelin.business.mine

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.navigation.ModuleNavigator
import com.module.app.launch.business.login.LoginJobs.await
import com.module.unit.melvelin.R
import com.module.unit.melvelin.UnitJobs
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PrePaymentActivityTest : UnitJobs() {

    /** G4: the company account's records list the company-paid orders. */
    @Test
    fun prePaymentListsTheCompanyPaidOrders() {
        signedIn("demo")
        ModuleNavigator.openPrePayment()
        val rows = opened(PrePaymentActivity::class.java).findViewById<RecyclerView>(R.id.rv_pre_payment)
        // Reads tv_order_number from every attached child of the list; children without that view
        // or text are skipped, so only rows currently laid out are seen.
        fun orders() = row(rows, "").let { (0 until rows.childCount).mapNotNull { rows.getChildAt(it).findViewById<TextView>(R.id.tv_order_number)?.text?.toString() } }
        await("the records") { orders().containsAll(listOf("F1001", "T1001")) }
    }
}
