package com.module.person.melvelin.business.home.flight.domestic

import androidx.recyclerview.widget.RecyclerView
import app.order.navigation.PersonRouter
import com.base.app.core.model.db.CityEntity
import com.base.app.core.model.entity.flight.QueryFlightBean
import com.base.app.core.model.entity.query.QuerySegmentBaseBean
import com.module.app.launch.business.login.LoginJobs.await
import com.module.person.melvelin.PersonJobs
import com.module.person.melvelin.R
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.time.LocalDate
import java.time.ZoneId

/** The personal domestic one-way chain as the personal home's flight search opens it. */
@RunWith(RobolectricTestRunner::class)
class FlightBookingPChainTest : PersonJobs() {

    private fun city(code: String, name: String) = CityEntity(1).apply { this.code = code; cityCode = code; this.name = name; cityName = name }

    /** C2 personal: on the personal workbench, a Shanghai-Beijing search for the day after tomorrow, handed over as the home's search does, lists its flights. */
    @Test
    fun aSearchedRouteListsItsFlights() {
        openPersonMain()
        forgetStarted()
        val day = LocalDate.now().plusDays(2).atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli()
        PersonRouter.saveFlightQueryAndOpenList(null, QueryFlightBean(1, listOf(QuerySegmentBaseBean(1, day, city("SHA", "上海"), city("BJS", "北京")))))
        val list = opened(FlightQueryListPActy::class.java)
        await("the flights") { (list.findViewById<RecyclerView>(R.id.rv_flights).adapter?.itemCount ?: 0) > 0 }
    }
}
