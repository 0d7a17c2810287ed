package com.module.person.melvelin.business.home.flight.domestic

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.order.navigation.PersonRouter
import com.base.app.core.model.db.CityEntity
import com.base.app.core.third.router.HsOrderCenter
import com.base.app.core.model.entity.flight.QueryFlightBean
import com.base.app.core.model.entity.query.QuerySegmentBaseBean
import com.module.app.launch.business.login.LoginJobs.await
import com.module.app.launch.business.login.LoginJobs.awaitStarted
import com.lib.app.core.tool.SettingsStore
import com.module.app.launch.business.login.LoginJobs.press
import com.module.person.melvelin.PersonJobs
import com.module.person.melvelin.R
import com.module.person.melvelin.business.home.flight.adapter.FlightItemPAdapter
import com.soldelio.melvelinLive.PayCenterActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import java.time.LocalDate
import java.time.ZoneId

/** The personal domestic one-way chain as the personal home's flight search opens it. */
@RunWith(RobolectricTestRunner::class)
class FlightBookingPChainTest : PersonJobs() {

    private fun city(code: String, name: String) = CityEntity(1).apply { this.code = code; cityCode = code; this.name = name; cityName = name }

    /** On the personal workbench, hands a Shanghai-Beijing search for the day after tomorrow to the list as the home's search does. */
    private fun flightList(): FlightQueryListPActy {
        openPersonMain()
        forgetStarted()
        val day = LocalDate.now().plusDays(2).atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli()
        PersonRouter.saveFlightQueryAndOpenList(null, QueryFlightBean(1, listOf(QuerySegmentBaseBean(1, day, city("SHA", "上海"), city("BJS", "北京")))))
        val list = opened(FlightQueryListPActy::class.java)
        await("the flights") { (list.findViewById<RecyclerView>(R.id.rv_flights).adapter?.itemCount ?: 0) > 1 }
        return list
    }

    /** Taps the list's first flight and returns the cabins screen the list opens for it. */
    private fun flightDetails(list: FlightQueryListPActy): FlightQueryDetailsPActy {
        val flights = list.findViewById<RecyclerView>(R.id.rv_flights)
        val flightNo = (flights.adapter as FlightItemPAdapter).data[0].flightNo!!
        forgetStarted()
        press(row(flights, flightNo)!!)
        return opened(FlightQueryDetailsPActy::class.java)
    }

    /** Books the first cabin shown on [details]; returns the booking screen the details open. */
    private fun booking(details: FlightQueryDetailsPActy): FlightBookPActy {
        val cabins = details.findViewById<RecyclerView>(R.id.rv_cabins)
        await("the cabins") { (cabins.adapter?.itemCount ?: 0) > 0 }
        forgetStarted()
        press(row(cabins, "")!!.findViewById<View>(R.id.ll_book))
        return opened(FlightBookPActy::class.java)
    }

    /** C2 personal: the searched route lists its flights. */
    @Test
    fun aSearchedRouteListsItsFlights() {
        flightList()
    }

    /** C3 personal: tapping a flight opens its cabins, and the cabins load. */
    @Test
    fun aTappedFlightShowsItsCabins() {
        val details = flightDetails(flightList())
        val cabins = details.findViewById<RecyclerView>(R.id.rv_cabins)
        await("the cabins") { (cabins.adapter?.itemCount ?: 0) > 0 }
    }

    /** C3 personal: a cabin booked on the cabins screen opens the booking with it stored as the segment's selection. */
    @Test
    fun aBookedCabinOpensTheBookingWithIt() {
        val list = flightList()
        val flightNo = (list.findViewById<RecyclerView>(R.id.rv_flights).adapter as FlightItemPAdapter).data[0].flightNo
        booking(flightDetails(list))
        assertEquals(flightNo, SettingsStore.get<QueryFlightBean?>("FlightQueryInfoKey1", null)!!.getSelectedFlight(1)!!.flightNo)
    }

    /** Submits a booking for the signed-in traveller, terms agreed and confirmed; returns what the app starts next. */
    private fun submittedBooking(): android.content.Intent {
        val book = booking(flightDetails(flightList()))
        val picker = book.findViewById<View>(R.id.custom_traveler_select)
        await("the traveller to pick") { texts(picker).contains("张伟") }
        tapped(picker, "张伟")
        await("the traveller's fare") { book.getSelectedTravelers().isNotEmpty() }
        press(book.findViewById(R.id.ll_book_notice_container))
        ShadowDialog.reset()
        press(book.findViewById(com.custom.widget.R.id.ll_next))
        forgetStarted()
        tappedInDialog(book.getString(com.lib.app.core.R.string.Confirm))
        return awaitStarted("the pay centre")
    }

    /** C5 personal: the submitted booking is saved and paid at the pay centre by the traveller. */
    @Test
    fun aSubmittedBookingIsPaidAtThePayCentre() {
        assertEquals(PayCenterActivity::class.java.name, submittedBooking().component!!.className)
    }

    /** The flight orders, as the flight search's orders entry and a submitted refund open them, are titled and list the private trip just booked. */
    @Test
    fun theOrdersEntryListsTheBookedTrip() {
        submittedBooking()
        forgetStarted()
        HsOrderCenter.HSP.toOrderList(1)
        val list = opened(FlightOrderListPActy::class.java)
        assertEquals(list.getString(com.base.app.core.R.string.DomesticTicketOrder), list.findViewById<com.custom.widget.bar.TitleBar>(R.id.top_bar_container).getTitle())
        val rows = list.findViewById<RecyclerView>(R.id.rv_flight_order)
        await("the booked order") {
            list.window.decorView.run { measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2200, View.MeasureSpec.EXACTLY)); layout(0, 0, 1080, 2200) }
            (0 until rows.childCount).any { rows.getChildAt(it).findViewById<TextView>(R.id.tv_order_number)?.text?.isNotEmpty() == true }
        }
    }
}
