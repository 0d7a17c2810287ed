package com.module.unit.melvelin.business.home.flight.international

import app.router.business.BusinessRouter
import com.base.app.core.model.db.CityEntity
import com.base.app.core.model.entity.flight.QueryIntlBean
import com.base.app.core.model.entity.query.QuerySegmentBaseBean
import com.lib.app.core.tool.SettingsStore
import com.module.app.launch.business.login.LoginJobs.await
import com.module.app.launch.business.login.LoginJobs.press
import com.module.unit.melvelin.R
import com.module.unit.melvelin.UnitJobs
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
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

    /** C6: the route abroad lists the stand-in's flights of the day, and a tapped flight opens its fares. */
    @Test
    fun aRouteAbroadListsItsFlightsAndOpensTheTappedOnesFares() {
        val list = flightList()
        assertTrue(listOf("NH968", "MU523").all { row(list.findViewById(R.id.rv_flights), it) != null })
        val details = fares(list, "NH968")
        await("the fares") { texts(details.window.decorView).any { it.contains("NH968") } }
    }
}
