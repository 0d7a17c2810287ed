package com.module.unit.melvelin.business.flight.domestic

import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.router.business.BusinessRouter
import com.base.app.core.model.db.CityEntity
import com.base.app.core.model.entity.flight.QueryFlightBean
import com.base.app.core.model.entity.query.QuerySegmentBaseBean
import com.lib.app.core.tool.SettingsStore
import com.module.app.launch.business.login.LoginJobs.await
import com.module.app.launch.business.login.LoginJobs.awaitStarted
import com.module.app.launch.business.login.LoginJobs.press
import com.module.unit.common.widget.dialog.book.PaymentItemDialog
import com.module.unit.melvelin.R
import com.module.unit.melvelin.UnitJobs
import com.module.unit.melvelin.business.common.order.HsOrderListActivity
import com.module.unit.melvelin.business.home.flight.domestic.FlightOrderDetailsNewActivity
import com.module.unit.melvelin.business.home.flight.domestic.FlightQueryListNewActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import java.time.LocalDate
import java.time.ZoneId

/** The domestic one-way booking chain as C1's search opens it: flight list, cabins, booking, submitting. */
@RunWith(RobolectricTestRunner::class)
class FlightBookingChainTest : UnitJobs() {

    private fun city(code: String, name: String) = CityEntity(1).apply { this.code = code; cityCode = code; this.name = name; cityName = name }

    /** The start of the day [plus] days from today, in epoch millis, as a search's date. */
    private fun day(plus: Long) = LocalDate.now().plusDays(plus).atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli()

    /** Signs in and hands a Shanghai-Beijing one-way search for the day after tomorrow to the list as C1 does. */
    private fun flightList(): FlightQueryListNewActivity {
        signedIn("demo")
        val query = QueryFlightBean(SettingsStore.getTravelType(), listOf(QuerySegmentBaseBean(1, day(2), city("SHA", "上海"), city("BJS", "北京"))))
        BusinessRouter.saveFlightQueryAndOpenList(null, query)
        val list = opened(FlightQueryListNewActivity::class.java)
        await("the flights") { list.flightComponent.getFlightAdapter().data.isNotEmpty() }
        return list
    }

    /** Taps the list's first flight; returns its number with the details screen the list opens for it. */
    private fun flightDetails(list: FlightQueryListNewActivity): Pair<String, FlightQueryDetailsNewActivity> {
        val flightNo = list.flightComponent.getFlightAdapter().data[0].flightNo!!
        forgetStarted()
        press(row(list.findViewById(R.id.rv_flights), flightNo)!!)
        val intent = awaitStarted("the flight's cabins")
        assertEquals(FlightQueryDetailsNewActivity::class.java.name, intent.component!!.className)
        return flightNo to Robolectric.buildActivity(FlightQueryDetailsNewActivity::class.java, intent).setup().get()
    }

    /** Presses the book button of the first cabin the details show, once they show one. */
    private fun bookFirstCabin(details: FlightQueryDetailsNewActivity) {
        val cabins = details.findViewById<RecyclerView>(R.id.rv_cabins)
        await("the cabins") { (cabins.adapter?.itemCount ?: 0) > 0 }
        forgetStarted()
        press(row(cabins, "")!!.findViewById<View>(R.id.ll_book))
    }

    /** Books the first cabin shown; returns the booking screen the details open. */
    private fun booking(details: FlightQueryDetailsNewActivity): FlightBookNewActivity {
        bookFirstCabin(details)
        return opened(FlightBookNewActivity::class.java)
    }

    /** The clickable view that shows [text] (or holds the text that shows it). */
    private fun clickable(root: View, text: String): View {
        fun find(v: View): View? = when {
            v is TextView && v.text.toString() == text && v.isShown -> v
            v is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { find(v.getChildAt(it)) }
            else -> null
        }
        var v: View = find(root) ?: error("no \"$text\" on screen")
        while (!v.isClickable) v = v.parent as View
        return v
    }

    /** C2: the searched route lists its flights, and tapping one opens its cabins, with no empty-state view over them. */
    @Test
    fun aSearchedRouteListsItsFlightsAndOpensTheTappedOne() {
        val (flightNo, details) = flightDetails(flightList())
        assertTrue(texts(details.window.decorView).any { it.contains(flightNo) })
        val cabins = details.findViewById<RecyclerView>(R.id.rv_cabins)
        await("the cabins") { (cabins.adapter?.itemCount ?: 0) > 0 }
        assertFalse(details.findViewById<View>(R.id.null_view).isShown)
    }

    /** C3: a cabin booked on the details screen is stored with its flight as the booking's selection. */
    @Test
    fun aBookedCabinOpensTheBookingWithIt() {
        val (flightNo, details) = flightDetails(flightList())
        booking(details)
        val selected = SettingsStore.get<QueryFlightBean?>("FlightQueryInfoKey1", null)!!.getSelectedFlight(1)!!
        assertEquals(flightNo, selected.flightNo)
    }

    /** C5: the signed-in traveller picked for the booking shows in its traveller list with the "self" tag. */
    @Test
    fun theSignedInTravellerIsTaggedSelf() {
        val book = booking(flightDetails(flightList()).second)
        press(clickable(book.findViewById(R.id.custom_traveler_select), "张伟"))
        await("the traveller's fare") { book.selectedTravelers.isNotEmpty() }
        val traveller = row(book.findViewById(R.id.rv_traveler), "张伟")!!
        assertTrue(traveller.findViewById<View>(R.id.tv_self).isShown)
    }

    /** C5: the booking submitted for the signed-in traveller, with the booker as contact, the terms agreed and company payment, opens the saved order. */
    @Test
    fun aSubmittedBookingOpensItsOrder() {
        val book = booking(flightDetails(flightList()).second)
        press(clickable(book.findViewById(R.id.custom_traveler_select), "张伟"))
        await("the traveller's fare") { book.selectedTravelers.isNotEmpty() }
        press(book.findViewById(R.id.ll_book_notice_container))
        forgetStarted()
        press(book.findViewById(com.custom.widget.R.id.ll_next))
        await("the payment choice") { ShadowDialog.getLatestDialog() is PaymentItemDialog }
        press(clickable(ShadowDialog.getLatestDialog().window!!.decorView, "Confirm"))
        val order = awaitStarted("the saved order")
        assertEquals(FlightOrderDetailsNewActivity::class.java.name, order.component!!.className)
    }

    /** C4/C5: lina's round trip from TA1002 (Shanghai-Guangzhou on CZ3524, back on CZ3523), submitted for approval, opens the flight order list with both orders. */
    @Test
    fun aSubmittedRoundTripOpensTheFlightOrderListWithBothOrders() {
        signedIn("lina")
        val (sha, can) = city("SHA", "上海") to city("CAN", "广州")
        val query = QueryFlightBean(0, listOf(QuerySegmentBaseBean(1, day(5), sha, can), QuerySegmentBaseBean(2, day(8), can, sha)))
        BusinessRouter.saveFlightQueryAndOpenList(null, query.apply { oaAuthCode = "TA1002" })
        for (flightNo in listOf("CZ3524", "CZ3523")) {
            val list = opened(FlightQueryListNewActivity::class.java)
            await(flightNo) { row(list.findViewById(R.id.rv_flights), flightNo) != null }
            forgetStarted()
            press(row(list.findViewById(R.id.rv_flights), flightNo)!!)
            bookFirstCabin(opened(FlightQueryDetailsNewActivity::class.java))
        }
        val book = opened(FlightBookNewActivity::class.java)
        press(clickable(book.findViewById(R.id.custom_traveler_select), "李娜"))
        await("the traveller") { book.selectedTravelers.isNotEmpty() }
        if (!book.findViewById<CompoundButton>(R.id.cb_book_notice).isChecked) press(book.findViewById(R.id.ll_book_notice_container))
        forgetStarted()
        Thread.sleep(650) // past the app's double-tap guard
        press(shown(book.window.decorView, com.custom.widget.R.id.ll_next)!!)
        tappedInDialog("Submit vetting")
        val orders = opened(HsOrderListActivity::class.java)
        await("both orders") { orders.adapter.data.size > 1 }
        // each order shows its flight in its row, the list scrolled down to it as a user does
        val rows = orders.findViewById<RecyclerView>(R.id.rv_order)
        assertEquals(listOf("CZ3524", "CZ3523"), listOf("CZ3524", "CZ3523").filter { no -> orders.adapter.data.indices.any { rows.scrollToPosition(it); row(rows, no) != null } })
    }
}
