package com.module.unit.melvelin.business.home.flight

import android.view.View
import com.base.app.core.model.entity.flight.QueryFlightBean
import com.lib.app.core.tool.SettingsStore
import com.module.app.launch.business.login.LoginJobs.await
import com.module.app.launch.business.login.LoginJobs.press
import com.module.unit.melvelin.R
import com.module.unit.melvelin.UnitJobs
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import router.OrderNavigator

@RunWith(RobolectricTestRunner::class)
class FlightQueryNewActivityTest : UnitJobs() {

    /** C1: the one-way flight search asks for the cities first; with both picked it hands the route to the flight list. */
    @Test
    fun searchingARouteOpensItsFlightList() {
        signedIn("demo")
        OrderNavigator.openQuery(1)
        val query = opened(FlightQueryNewActivity::class.java)
        val search = query.findViewById<View>(R.id.tv_search_flight)
        press(search)
        toasted(query.getString(com.base.app.core.R.string.PleaseSelectTheDepartureCity))

        pickCity(shown(query.window.decorView, R.id.tv_depart_city)!!, "Shanghai")
        pickCity(shown(query.window.decorView, R.id.tv_arrive_city)!!, "Beijing")
        press(search)
        // the list (FlightQueryListNewActivity) is not in the build: the query it is handed is
        await("the query for the list") { SettingsStore.get<QueryFlightBean?>("FlightQueryInfoKey1", null) != null }
        val route = SettingsStore.get<QueryFlightBean?>("FlightQueryInfoKey1", null)!!.querySegmentList!![0]
        assertEquals(listOf("SHA", "BJS"), listOf(route.getCityInfo(1)!!.cityCode, route.getCityInfo(2)!!.cityCode))
    }
}
