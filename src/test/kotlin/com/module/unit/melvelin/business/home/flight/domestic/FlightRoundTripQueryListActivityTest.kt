/*
 * Robolectric tests walk the domestic round-trip flight search and its paired-cabin details. A
 * two-segment query goes through the business router to the list, whose go and back sections load
 * and select flights. The next step opens the cabins, and a cabin's book button opens the booking,
 * which reads the query saved in SettingsStore. forgetStarted is called before each press that
 * starts a screen, so the following opened call looks for that screen. The second test starts the
 * details screen directly with intent extras to reach its failed load and retry.
 */
package com.module.unit.melvelin.business.home.flight.domestic

import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.router.business.BusinessRouter
import com.base.app.core.model.db.CityEntity
import com.base.app.core.model.entity.flight.QueryFlightBean
import com.base.app.core.model.entity.query.QuerySegmentBaseBean
import com.lib.app.core.tool.SettingsStore
import com.module.app.launch.business.login.LoginJobs.await
import com.module.app.launch.business.login.LoginJobs.press
import com.module.unit.melvelin.R
import com.module.unit.melvelin.UnitJobs
import com.module.unit.melvelin.business.flight.domestic.FlightBookNewActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.time.LocalDate
import java.time.ZoneId

@RunWith(RobolectricTestRunner::class)
class FlightRoundTripQueryListActivityTest : UnitJobs() {

    /**
     * Sets both the code pair and the name pair of fields the entity carries to the same values.
     */
    private fun city(code: String, name: String) = CityEntity(1).apply { this.code = code; cityCode = code; this.name = name; cityName = name }

    /**
     * Epoch milliseconds at local midnight, a given number of days ahead; for example, day(2) is
     * the start of the day after tomorrow in the system zone, so the query dates are never in the
     * past.
     */
    private fun day(plus: Long) = LocalDate.now().plusDays(plus).atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli()

    /** C4: a private round-trip search (travel type 1; a business one goes leg by leg through the one-way list) lists both legs; with a flight picked for each, the next step opens their paired cabins, and booking one hands both flights to the booking. */
    @Test
    fun bothLegsPickedOpenTheirCabins() {
        signedIn("demo")
        val sha = city("SHA", "上海"); val bjs = city("BJS", "北京")
        // Segments 1 and 2 are the go leg SHA to BJS in two days and the back leg BJS to SHA two
        // days later.
        val query = QueryFlightBean(1, listOf(QuerySegmentBaseBean(1, day(2), sha, bjs), QuerySegmentBaseBean(2, day(4), bjs, sha)))
        BusinessRouter.saveFlightQueryAndOpenList(null, query)
        val list = opened(FlightRoundTripQueryListActivity::class.java)
        await("both legs' flights") { list.goSection.getFlights().isNotEmpty() && list.backSection.getFlights().isNotEmpty() }
        // No flight is tapped here: the test waits for each section to report a selected flight by
        // itself.
        await("a flight picked for each leg") { list.goSection.getSelectedFlight() != null && list.backSection.getSelectedFlight() != null }
        forgetStarted()
        press(list.findViewById<View>(com.custom.widget.R.id.ll_next))
        val details = opened(FlightRoundTripQueryDetailsActivity::class.java)
        val cabins = details.findViewById<RecyclerView>(R.id.rv_cabins)
        // itemCount falls back to 0 while no adapter is set, so the poll doesn't throw before the
        // cabins arrive.
        await("the paired cabins") { (cabins.adapter?.itemCount ?: 0) > 0 }
        forgetStarted()
        // An empty text is passed to row to take a cabin row without naming a flight; that row's
        // ll_book starts the booking.
        press(row(cabins, "")!!.findViewById<View>(R.id.ll_book))
        opened(FlightBookNewActivity::class.java)
        // The booking's query is read back from the key FlightQueryInfoKey1; the !! fails the test
        // if nothing was saved there.
        val booked = SettingsStore.get<QueryFlightBean?>("FlightQueryInfoKey1", null)!!
        // The flight numbers stored for segments 1 and 2 must equal the go and back selections, in
        // that order.
        assertEquals(listOf(list.goSection.getSelectedFlight()!!.flightNo, list.backSection.getSelectedFlight()!!.flightNo),
            listOf(booked.getSelectedFlight(1)!!.flightNo, booked.getSelectedFlight(2)!!.flightNo))
    }

    /** Paired cabins the server can't give (the search has expired) leave the empty view's retry, which asks again. */
    @Test
    fun aFailedCabinLoadCanBeRetried() {
        signedIn("demo")
        forgetStarted()
        val app = RuntimeEnvironment.getApplication()
        // FLAG_ACTIVITY_NEW_TASK is required when starting from the application context rather
        // than an activity. The extras give an empty flight selection and search keys the test
        // treats as expired.
        app.startActivity(Intent(app, FlightRoundTripQueryDetailsActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            .putExtra("flightInfoSelect", "{}").putExtra("queryCabinInfo", "{\"GoSearchKey\":\"expired\",\"BackSearchKey\":\"expired\"}"))
        val details = opened(FlightRoundTripQueryDetailsActivity::class.java)
        val retry = details.findViewById<View>(com.custom.widget.R.id.tv_try_again)
        await("the retry") { retry.isShown }
        press(retry)
        // Right after the press the loading view must show, so the retry is seen to request again
        // rather than do nothing.
        assertTrue(details.findViewById<View>(R.id.ll_loading).isShown)
        // The retry fails again, so the empty view returns with its retry shown and loading
        // hidden.
        await("the failed retry") { retry.isShown && !details.findViewById<View>(R.id.ll_loading).isShown }
    }
}
