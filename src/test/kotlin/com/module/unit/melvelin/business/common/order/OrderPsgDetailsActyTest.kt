/*
 * Walks from one flight order's details to three pages it opens: a passenger's details, a
 * contact's Compose page and the confirmation letter. The details screen stays built, and it is
 * pressed again for each page. Each page is then taken with opened, which waits for the intent the
 * press sent and checks its class.
 */
package com.module.unit.melvelin.business.common.order

import android.webkit.WebView
import androidx.recyclerview.widget.RecyclerView
import com.module.app.launch.business.login.LoginJobs.await
import com.module.app.launch.business.login.LoginJobs.press
import com.module.unit.melvelin.R
import com.module.unit.melvelin.UnitJobs
import com.module.unit.melvelin.business.home.flight.domestic.FlightOrderDetailsNewActivity
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import router.OrderNavigator

@RunWith(RobolectricTestRunner::class)
class OrderPsgDetailsActyTest : UnitJobs() {

    /** G2: an issued flight order's passenger, contact and confirmation letter open from its details and show that order's data. */
    @Test
    fun orderDetailsOpenTheirSubPages() {
        signedIn("demo")
        OrderNavigator.openOrderDetail(1, "F1001")
        val details = opened(FlightOrderDetailsNewActivity::class.java)
        val passengers = details.findViewById<RecyclerView>(R.id.rv_passenger)
        await("the order's passengers") { (passengers.adapter?.itemCount ?: 0) > 0 }
        // Drops the starts recorded so far. Otherwise opened could pick up an earlier intent and
        // fail its class check.
        forgetStarted()
        press(row(passengers, "张伟")!!.findViewById(R.id.ll_container))
        // texts reads only shown views, so the passenger's name, phone and email must all be
        // visible on the new page.
        val passenger = texts(opened(OrderPsgDetailsActy::class.java).window.decorView)
        assertTrue(passenger.toString(), passenger.containsAll(listOf("张伟", "+86 13800000001", "demo@example.com")))

        val contacts = details.findViewById<RecyclerView>(R.id.rv_contact)
        await("the order's contacts") { (contacts.adapter?.itemCount ?: 0) > 0 }
        press(row(contacts, "张伟")!!)
        // This page is drawn with Compose, so its texts come from semantics nodes through composed
        // rather than from TextViews.
        val contact = composed(opened(DordeRiaActivity::class.java))
        assertTrue(contact.toString(), contact.containsAll(listOf("张伟", "demo@example.com")))

        press(details.findViewById(R.id.tv_confirmNumber))
        val letter = opened(OrderConfirmActivity::class.java).findViewById<WebView>(R.id.webview)
        // The letter's address carries the file path URL-encoded, so the check looks for %2F where
        // the slash would be.
        assertTrue(shadowOf(letter).lastLoadedUrl, shadowOf(letter).lastLoadedUrl.contains("confirmation%2FF1001-1.pdf"))
    }
}
