/*
 * From the personal main screen, opens hotel order "H1001" through OrderRouter with type 2. It
 * waits until both the guest list and the contact list hold the same person. Tapping the guest row
 * must open OrderPsgDetailsPActy showing that person. Pressing the contact row must open
 * DordeRiaPActy, whose composed texts hold the name and an email.
 */
package com.module.person.melvelin.business.common.order

import androidx.recyclerview.widget.RecyclerView
import app.navigation.OrderRouter
import com.module.app.launch.business.login.LoginJobs.await
import com.module.app.launch.business.login.LoginJobs.press
import com.module.person.melvelin.PersonJobs
import com.module.person.melvelin.R
import com.module.person.melvelin.business.home.hotel.HotelOrderDetailsPActy
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class OrderPsgDetailsPActyTest : PersonJobs() {

    /** G2 personal: a hotel order's guest and contact open from its details and show that person. */
    @Test
    fun orderDetailsOpenTheirPeople() {
        openPersonMain()
        // Cleared before each navigation, so the following opened() picks up the screen this step
        // starts.
        forgetStarted()
        OrderRouter.INSTANCE.navigateOrderDetails(2, "H1001", 0)
        val details = opened(HotelOrderDetailsPActy::class.java)
        val guests = details.findViewById<RecyclerView>(R.id.rv_guest)
        val contacts = details.findViewById<RecyclerView>(R.id.rv_contact)
        // Both rows are awaited together, since the two lists may fill at different times.
        await("the order's people") { row(guests, "李娜") != null && row(contacts, "李娜") != null }
        forgetStarted()
        tapped(guests, "李娜")
        val guest = opened(OrderPsgDetailsPActy::class.java).window.decorView
        laidOut(guest)
        // The page's full text list is the assertion message, so a failure shows what the page
        // held.
        assertTrue(texts(guest).toString(), texts(guest).contains("李娜"))
        press(row(contacts, "李娜")!!)
        val contact = composed(opened(DordeRiaPActy::class.java))
        assertTrue(contact.toString(), contact.containsAll(listOf("李娜", "lina@example.com")))
    }
}
