package com.module.unit.melvelin.business.home.flight.international

import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import app.router.business.BusinessRouter
import com.base.app.core.model.db.CityEntity
import com.base.app.core.model.entity.flight.QueryIntlBean
import com.base.app.core.model.entity.flight.intlFlight.StopInfoEntity
import com.base.app.core.model.entity.flight.intlFlight.TransferInfoEntity
import com.base.app.core.model.entity.query.QuerySegmentBaseBean
import com.lib.app.core.tool.SettingsStore
import com.module.app.launch.business.login.LoginJobs.await
import com.module.app.launch.business.login.LoginJobs.awaitStarted
import com.module.app.launch.business.login.LoginJobs.press
import com.module.unit.melvelin.dialog.home.book.PaymentItemDialog
import com.module.unit.melvelin.R
import com.module.unit.melvelin.UnitJobs
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import java.time.LocalDate
import java.time.ZoneId

/** The international booking chain as the flight search opens it for a route abroad: flight list, fares, booking. */
@RunWith(RobolectricTestRunner::class)
class IntlFlightBookingChainTest : UnitJobs() {

    private fun city(code: String, name: String) = CityEntity(1).apply { this.code = code; cityCode = code; this.name = name; cityName = name }

    /** Signs in and hands a Shanghai-Tokyo one-way search for the day after tomorrow to the list as the search does. */
    private fun flightList(): IntlFlightQueryListNewActivity {
        signedIn("demo")
        val day = LocalDate.now().plusDays(2).atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli()
        BusinessRouter.openIntlFlightQueryList(null, QueryIntlBean(SettingsStore.getTravelType(), listOf(QuerySegmentBaseBean(1, day, city("SHA", "上海"), city("TYO", "东京")))))
        val list = opened(IntlFlightQueryListNewActivity::class.java)
        await("the flights") { list.flightAdapter.data.isNotEmpty() }
        return list
    }

    /** Taps the list's flight [flightNo] and returns the fares screen it opens. */
    private fun fares(list: IntlFlightQueryListNewActivity, flightNo: String): IntlFlightQueryDetailsNewActivity {
        forgetStarted()
        press(row(list.findViewById(R.id.rv_flights), flightNo)!!)
        return opened(IntlFlightQueryDetailsNewActivity::class.java)
    }

    /** Books the fares screen's first fare; returns the booking screen it opens. */
    private fun booking(details: IntlFlightQueryDetailsNewActivity): IntlFlightBookNewActivity {
        val fares = details.findViewById<RecyclerView>(R.id.rv_cabins)
        await("the fares") { (fares.adapter?.itemCount ?: 0) > 0 }
        forgetStarted()
        press(row(fares, "")!!.findViewById<View>(R.id.ll_book))
        return opened(IntlFlightBookNewActivity::class.java)
    }

    /** C6: the route abroad lists the stand-in's flights of the day, and a tapped flight opens its fares. */
    @Test
    fun aRouteAbroadListsItsFlightsAndOpensTheTappedOnesFares() {
        val list = flightList()
        assertTrue(listOf("NH968", "MU523").all { row(list.findViewById(R.id.rv_flights), it) != null })
        val details = fares(list, "NH968")
        await("the fares") { texts(details.window.decorView).any { it.contains("NH968") } }
    }

    /** A flight with a stop and a transfer shares the middle of its row between the two. */
    @Test
    fun aStopAndATransferShareTheMiddleOfTheRow() {
        val list = flightList()
        list.flightAdapter.data.first { it.flightNos == "NH968" }.apply {
            stopInfos = mutableListOf(StopInfoEntity().apply { airportName = "仁川"; duration = "1h" })
            trainsferInfos = mutableListOf(TransferInfoEntity().apply { name = "首尔"; transferTime = "2h"; connectingDesc = "" })
        }
        list.flightAdapter.notifyDataSetChanged()
        val row = row(list.findViewById(R.id.rv_flights), "NH968")!!
        val middle = row.findViewById<View>(R.id.rl_middle_container).layoutParams.width
        val strip = row.findViewById<LinearLayout>(R.id.ll_transfer_container)
        assertEquals(listOf(middle / 2, middle / 2), (0 until strip.childCount).map { strip.getChildAt(it).findViewById<View>(R.id.ll_transfer).layoutParams.width })
    }

    /** C7: the fare booked for the signed-in traveller (passport on file), with the booker as contact, the terms agreed and company payment, opens the saved order. */
    @Test
    fun aSubmittedBookingAbroadOpensItsOrder() {
        val book = booking(fares(flightList(), "MU523"))
        val travelers = book.findViewById<View>(R.id.custom_traveler_select)
        await("the frequent travellers") { texts(travelers).contains("张伟") }
        tapped(travelers, "张伟")
        await("the traveller") { book.selectedTravelers.isNotEmpty() }
        press(book.findViewById(R.id.ll_book_notice_container))
        forgetStarted()
        press(book.findViewById(com.custom.widget.R.id.ll_next))
        await("the payment choice") { ShadowDialog.getLatestDialog() is PaymentItemDialog }
        tapped(ShadowDialog.getLatestDialog().window!!.decorView, "Confirm")
        assertEquals(IntlFlightOrderDetailsNewActivity::class.java.name, awaitStarted("the saved order").component!!.className)
    }
}
