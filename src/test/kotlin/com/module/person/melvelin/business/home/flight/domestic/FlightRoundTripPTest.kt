package com.module.person.melvelin.business.home.flight.domestic

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.loadmore.LoadMoreStatus
import app.order.navigation.PersonRouter
import com.base.app.core.model.db.CityEntity
import com.base.app.core.model.entity.flight.QueryFlightBean
import com.base.app.core.model.entity.flight.domestic.FlightRoundTripQueryResult
import com.base.app.core.model.entity.query.QuerySegmentBaseBean
import com.module.app.launch.business.login.LoginJobs.await
import com.module.app.launch.business.login.LoginJobs.awaitStarted
import com.module.person.melvelin.PersonJobs
import com.module.person.melvelin.R
import com.module.person.melvelin.business.home.flight.adapter.FlightRoundTripItemAdapter
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.time.LocalDate
import java.time.ZoneId

/** C4 personal: the round trip as the personal home's flight search opens it. */
@RunWith(RobolectricTestRunner::class)
class FlightRoundTripPTest : PersonJobs() {

    private fun city(code: String, name: String) = CityEntity(1).apply { this.code = code; cityCode = code; this.name = name; cityName = name }

    private fun day(plus: Long) = LocalDate.now().plusDays(plus).atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli()

    /** On the personal workbench, hands a Shanghai-Beijing search with a return date to the list as the home's search does. */
    private fun roundTripList(): FlightRoundTripQueryListPActy {
        openPersonMain()
        forgetStarted()
        val sha = city("SHA", "上海")
        val bjs = city("BJS", "北京")
        PersonRouter.saveFlightQueryAndOpenList(null, QueryFlightBean(1, listOf(QuerySegmentBaseBean(1, day(2), sha, bjs), QuerySegmentBaseBean(2, day(4), bjs, sha))))
        return opened(FlightRoundTripQueryListPActy::class.java)
    }

    /** A full page of return flights (the 20 a page asks for), as the presenter hands it on, leaves the list's next page to load. */
    @Test
    fun aFullPageOfFlightsLeavesMoreToLoad() {
        val list = roundTripList()
        val back = list.findViewById<View>(R.id.trip_view_back).findViewById<RecyclerView>(R.id.rv_flights)
        await("the return flights") { (back.adapter?.itemCount ?: 0) > 0 }
        val flights = list.backComponent.getAdapterData().toList()
        list.getFlightsSuccess(false, 2, null, FlightRoundTripQueryResult().apply { Flights = MutableList(20) { flights[it % flights.size] } }, 1)
        assertEquals(LoadMoreStatus.Complete, (back.adapter as FlightRoundTripItemAdapter).loadMoreModule.loadMoreStatus)
    }

    /** A Shanghai-Beijing search with a return date opens the round-trip list, which shows the outbound flights and then the return ones, the pair's total priced;
     *  the next step opens the pair's cabins, and a cabin's booking button goes on to the booking. */
    @Test
    fun aSearchWithAReturnDateListsBothLegs() {
        val list = roundTripList()
        fun flights(leg: Int) = list.findViewById<View>(leg).findViewById<RecyclerView>(R.id.rv_flights).adapter?.itemCount ?: 0
        await("the outbound flights") { flights(R.id.trip_view_go) > 0 }
        await("the return flights") { flights(R.id.trip_view_back) > 0 }
        val total = list.findViewById<View>(R.id.bottom_price_next_step).findViewById<TextView>(com.custom.widget.R.id.tv_price_total)
        await("the pair's total") { total.text.matches(Regex("[1-9][0-9,]*(\\.[0-9]+)?")) }
        forgetStarted()
        Thread.sleep(650)
        list.findViewById<View>(com.custom.widget.R.id.ll_next).performClick()
        val cabins = opened(FlightRoundTripQueryDetailsPActy::class.java).findViewById<RecyclerView>(R.id.rv_cabins)
        await("the cabins") { (cabins.adapter?.itemCount ?: 0) > 0 }
        tapped(row(cabins, "Booking")!!, "Booking")
        assertEquals(FlightBookPActy::class.java.name, awaitStarted("the booking").component!!.className)
    }
}
