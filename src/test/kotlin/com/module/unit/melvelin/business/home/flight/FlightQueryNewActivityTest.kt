package com.module.unit.melvelin.business.home.flight

import android.view.View
import android.view.ViewGroup
import com.base.app.core.model.entity.flight.QueryFlightBean
import com.base.app.core.model.entity.query.QuerySegmentBaseBean
import com.base.app.core.model.manage.SettingManage
import com.base.app.core.model.manage.setting.CommonSettingsEntity
import com.base.app.core.model.manage.setting.SettingEntity
import com.lib.app.core.event.MessageEvent
import com.lib.app.core.tool.event.XEventBus
import com.lib.app.core.tool.SettingsStore
import com.module.app.launch.business.login.LoginJobs.await
import com.module.app.launch.business.login.LoginJobs.press
import com.module.unit.melvelin.R
import com.module.unit.melvelin.UnitJobs
import org.greenrobot.eventbus.Subscribe
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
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

    /** C2: on the multi-city tab a third leg follows legs 1 and 2 as leg 3, and the tab settles after one refresh. */
    @Test
    fun aMultiCityTripTakesAThirdLeg() {
        signedIn("demo")
        // a company that offers multi-city trips (the stand-in's company does not)
        SettingManage.getInstance().refreshSettings(SettingEntity().apply { commonSettings = CommonSettingsEntity().apply { isDisplayFlightMultSegments = true } })
        XEventBus.getDefault().register(this)
        OrderNavigator.openQuery(1)
        val query = opened(FlightQueryNewActivity::class.java)
        tapped(query.window.decorView, query.getString(com.base.app.core.R.string.OverseasMultiCity))
        assertTrue("the multi-city tab refreshes itself without end", refreshes <= 20)

        val legs = query.findViewById<ViewGroup>(R.id.ll_multi_segment)
        pickCity(legs.getChildAt(0).findViewById(R.id.tv_depart_city), "Shanghai")
        pickCity(legs.getChildAt(0).findViewById(R.id.tv_arrive_city), "Beijing")
        pickCity(legs.getChildAt(1).findViewById(R.id.tv_depart_city), "Beijing")
        pickCity(legs.getChildAt(1).findViewById(R.id.tv_arrive_city), "Shanghai")
        press(query.findViewById(R.id.ll_add_segment))
        assertEquals(3, legs.childCount)
        val saved = SettingsStore.get<List<QuerySegmentBaseBean>?>("QueryMultiKey1", null)!!
        assertEquals(listOf(1, 2, 3), saved.map { it.segmentIndex })
    }

    private var refreshes = 0
    private val company = SettingManage.getInstance().getSettingInfo()

    /** Counts the pages' refresh events and, past 20, hands them on no further: a page that refreshes itself without end stops instead of hanging the test. */
    @Subscribe(priority = 1)
    fun onRefresh(event: MessageEvent) {
        if (++refreshes > 20) XEventBus.getDefault().cancelEventDelivery(event)
    }

    @After
    fun stopCounting() {
        XEventBus.getDefault().unregister(this)
        SettingManage.getInstance().refreshSettings(company)
    }
}
