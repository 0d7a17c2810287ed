package com.module.unit.melvelin.fragment.home

import com.module.app.launch.business.login.LoginJobs.await
import com.module.app.launch.business.login.LoginJobs.click
import com.module.app.launch.business.login.LoginJobs.node
import com.module.app.launch.business.login.LoginJobs.awaitStarted
import com.module.unit.melvelin.UnitJobs
import com.module.unit.melvelin.R
import com.module.unit.melvelin.business.home.flight.FlightQueryNewActivity
import com.module.unit.melvelin.business.home.flight.domestic.FlightQueryListNewActivity
import com.module.unit.melvelin.business.home.hotel.HotelOrderDetailsNewActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class HomeUFragmentTest : UnitJobs() {

    /** B2: the home tab shows the company's pinned notice from the home data, and tapping it opens the notice's page. */
    @Test
    fun homeTabShowsTheNoticesAndOpensOne() {
        val main = openMain("demo")
        val home = main.supportFragmentManager.fragments.first { it is HomeUFragment }.requireView()
        await("the pinned notice") { runCatching { node(home, "春运火车票预订提醒") }.isSuccess }
        forgetStarted()

        click(home, "春运火车票预订提醒")
        assertEquals(server.baseUrl() + "static/notice?id=N3", webPageOpened("the notice's page"))
    }

    /** B2: the approver's home tab shows the orders waiting for demo's approval as to-dos, and a to-do opens its order. */
    @Test
    fun approversToDoOpensItsOrder() {
        val main = openMain("demo")
        val home = main.supportFragmentManager.fragments.first { it is HomeUFragment }.requireView()
        await("the newest to-do") { runCatching { node(home, "李娜的订单 H1001 待审批") }.isSuccess }
        forgetStarted()

        click(home, "李娜的订单 H1001 待审批")
        assertEquals("H1001", opened(HotelOrderDetailsNewActivity::class.java).intent.getStringExtra("orderID"))
    }

    /** H3: the pending-application panel's Book loads the approved application and books its flight under its code, on one form. */
    @Test
    fun pendingApplicationBooksAFlightUnderItsCode() {
        val main = openMain("demo")
        val home = main.supportFragmentManager.fragments.first { it is HomeUFragment }.requireView()
        await("the pending application") { runCatching { node(home, "客户拜访") }.isSuccess }
        forgetStarted()

        click(home, "Book")
        tappedInDialog("Book flight")
        val query = opened(FlightQueryNewActivity::class.java)
        assertEquals("TA1001", query.intent.getStringExtra("oaAuthCode"))

        // one form: its own Search flight opens the list, and Round trip hides the multi-city segments
        val form = query.window.decorView
        await("the form") { "Search flight" in texts(form) }
        assertEquals(1, texts(form).count { it == "Search flight" })
        assertNull(shown(form, R.id.tv_history_clear))   // no history yet: its clear is hidden with it
        tapped(form, "Search flight")
        assertEquals(FlightQueryListNewActivity::class.java.name, awaitStarted("the flight list").component!!.className)
        tapped(form, "Round trip")
        assertNull(shown(form, R.id.ll_multi_segment))
        assertNull(shown(form, R.id.ll_add_segment))
    }
}
