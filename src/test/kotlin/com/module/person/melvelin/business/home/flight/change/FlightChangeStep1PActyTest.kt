/*
 * Walks the change flow of issued order "F1001" (type 1) from its details screen. It goes through
 * FlightChangeStep1PActy, FlightChangeStep2PActy and FlightChangeStep3PActy to the day's flight
 * list, then on to a cabin and the booking screen. Each screen is taken with opened() after
 * forgetStarted, so every step reads the screen the previous press started. Text-labelled buttons
 * are found and clicked through node and click on the window's decor view. The test ends when the
 * booking shows its change block and holds a traveller.
 */
package com.module.person.melvelin.business.home.flight.change

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.navigation.OrderRouter
import com.module.app.launch.business.login.LoginJobs.await
import com.module.app.launch.business.login.LoginJobs.click
import com.module.app.launch.business.login.LoginJobs.node
import com.module.app.launch.business.login.LoginJobs.press
import com.module.person.melvelin.PersonJobs
import com.module.person.melvelin.R
import com.module.person.melvelin.business.home.flight.adapter.FlightItemPAdapter
import com.module.person.melvelin.business.home.flight.domestic.FlightBookPActy
import com.module.person.melvelin.business.home.flight.domestic.FlightOrderDetailsPActy
import com.module.person.melvelin.business.home.flight.domestic.FlightQueryDetailsPActy
import com.module.person.melvelin.business.home.flight.domestic.FlightQueryListPActy
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class FlightChangeStep1PActyTest : PersonJobs() {

    /**
     * runCatching turns node's not-found failure into false, so await conditions can test for a
     * text without throwing.
     */
    private fun shows(root: View, text: String) = runCatching { node(root, text) }.isSuccess

    /** C12 personal: "change" on an issued order goes through its flight, passenger and change type to the flights of the day, and a cabin opens the change booking. */
    @Test
    fun changingAFlightReachesTheChangeBooking() {
        openPersonMain()
        forgetStarted()
        OrderRouter.INSTANCE.navigateOrderDetails(1, "F1001", 0)
        val details = opened(FlightOrderDetailsPActy::class.java)
        val change = details.findViewById<View>(R.id.tv_change)
        // Waits for the expected state text and a shown change button; pressing earlier could hit
        // a view not yet visible.
        await("the issued order") { details.findViewById<TextView>(R.id.tv_order_state).text.toString() == "已出票" && change.isShown }
        forgetStarted()
        press(change)
        val step1 = opened(FlightChangeStep1PActy::class.java)
        // The label is read from resources, so it matches the running locale; it is used again on
        // step 2.
        val next = step1.getString(com.base.app.core.R.string.NextStep)
        await("the order's flight") { shows(step1.window.decorView, next) }
        click(step1.window.decorView, next)
        val step2 = opened(FlightChangeStep2PActy::class.java).window.decorView
        await("the passenger") { shows(step2, "张伟") }
        click(step2, "张伟")
        // A second text on step 2 is clicked after the passenger and before Next.
        click(step2, "上海")
        click(step2, next)
        val step3 = opened(FlightChangeStep3PActy::class.java)
        val search = step3.getString(com.base.app.core.R.string.SearchCanBeRescheduled)
        await("the change types") { shows(step3.window.decorView, search) }
        click(step3.window.decorView, search)
        val list = opened(FlightQueryListPActy::class.java)
        val flights = list.findViewById<RecyclerView>(R.id.rv_flights)
        // More than one item is required, not just any result.
        await("the flights of the day") { (flights.adapter?.itemCount ?: 0) > 1 }
        forgetStarted()
        // The row is found by the adapter's first flight number, so the test does not depend on
        // which flights the data holds; !! fails if that row has no view yet.
        press(row(flights, (flights.adapter as FlightItemPAdapter).data[0].flightNo!!)!!)
        val cabins = opened(FlightQueryDetailsPActy::class.java).findViewById<RecyclerView>(R.id.rv_cabins)
        await("the cabins") { (cabins.adapter?.itemCount ?: 0) > 0 }
        forgetStarted()
        // The press goes to the ll_book view inside the cabin row, not to the row itself.
        press(row(cabins, "")!!.findViewById<View>(R.id.ll_book))
        val book = opened(FlightBookPActy::class.java)
        // A shown change block marks this booking as a change, and a non-empty traveller list
        // shows the order's passenger was carried over.
        await("the change booking with the order's passenger") { book.findViewById<View>(R.id.ll_change_info_container).isShown && book.getSelectedTravelers().isNotEmpty() }
    }
}
