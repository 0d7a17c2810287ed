/*
 * Checks that the invoice page of issued flight order F1001, opened through the order router,
 * shows the server's not-invoiced status and an apply button.
 */
package com.module.unit.melvelin.business.common.invoice

import android.widget.TextView
import com.base.app.core.R as CoreR
import com.module.app.launch.business.login.LoginJobs.await
import com.module.unit.melvelin.R
import com.module.unit.melvelin.UnitJobs
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import router.OrderNavigator

@RunWith(RobolectricTestRunner::class)
class InvoiceDetailsActivityTest : UnitJobs() {

    /** J1: an issued order's invoice page shows what the server checked (not yet invoiced) and offers to apply. */
    @Test
    fun issuedOrderOffersAnInvoice() {
        signedIn("demo")
        // The router call starts the page by itself. opened waits for that start and asserts it is
        // the invoice details screen.
        OrderNavigator.openOrderDetail(-15, "F1001", 1)
        val invoice = opened(InvoiceDetailsActivity::class.java)
        // The status is awaited rather than asserted because it comes from the server after the
        // page is set up.
        await("the invoice check") { invoice.findViewById<TextView>(R.id.tv_invoice_status).text == "未开票" }
        assertEquals(invoice.getString(CoreR.string.Application), invoice.findViewById<TextView>(R.id.tv_submit).text.toString())
    }
}
