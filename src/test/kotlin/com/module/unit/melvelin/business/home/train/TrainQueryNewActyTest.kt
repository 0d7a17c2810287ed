/*
 * Drives the train search screen, opened through OrderNavigator.openQuery(10) or through
 * OaNavigator.bookByApply(10, "TA1001", 0). The first test searches before any station is picked
 * and checks the toast, then picks both cities and checks the route saved under TrainQueryKey1.
 * The second test waits for the application's route to fill in before checking that its code is
 * shown.
 */
package com.module.unit.melvelin.business.home.train

import com.module.app.launch.business.login.LoginJobs.await
import com.base.app.core.model.entity.train.QueryTrainBean
import com.lib.app.core.tool.SettingsStore
import com.module.unit.melvelin.R
import com.module.unit.melvelin.UnitJobs
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import android.widget.TextView
import org.junit.Assert.assertTrue
import router.OaNavigator
import router.OrderNavigator

@RunWith(RobolectricTestRunner::class)
class TrainQueryNewActyTest : UnitJobs() {

    /** E1: the train search asks for the stations first; with both picked it hands the route to the train list. */
    @Test
    fun searchingARouteOpensTheTrainList() {
        signedIn("demo")
        OrderNavigator.openQuery(10)
        val query = opened(TrainQueryNewActy::class.java)
        // Searching with no station picked should only toast PleaseSelectTheDepartureCity.
        tapped(query.window.decorView, "Search train")
        toasted(query.getString(com.base.app.core.R.string.PleaseSelectTheDepartureCity))

        // The !! fails the test at once if the city field isn't shown.
        pickCity(shown(query.window.decorView, R.id.tv_depart_city)!!, "Shanghai")
        pickCity(shown(query.window.decorView, R.id.tv_arrive_city)!!, "Beijing")
        forgetStarted()
        tapped(query.window.decorView, "Search train")
        opened(TrainQueryListNewActy::class.java)
        // Segment 0 is the route that was searched. getCityInfo(1) is its departure and
        // getCityInfo(2) its arrival. The cities were picked by their English names, but the
        // stored names are compared in Chinese.
        val route = SettingsStore.get<QueryTrainBean?>("TrainQueryKey1", null)!!.querySegmentList!![0]
        assertEquals(listOf("上海", "北京"), listOf(route.getCityInfo(1)!!.cityName, route.getCityInfo(2)!!.cityName))
    }

    /** H3: the train booked from an approved application opens on the application's route, under its code. */
    @Test
    fun applicationsTrainOpensOnItsRoute() {
        signedIn("demo")
        OaNavigator.bookByApply(10, "TA1001", 0)
        val query = opened(TrainQueryNewActy::class.java)
        fun city(id: Int) = query.findViewById<TextView>(id).text.toString()
        // Both cities are filled in after loading, so they are polled together.
        await("the application's route") { city(R.id.tv_depart_city) == "Shanghai" && city(R.id.tv_arrive_city) == "Beijing" }
        assertTrue(texts(query.findViewById(R.id.custom_query_apply_code)).contains("TA1001"))
    }
}
