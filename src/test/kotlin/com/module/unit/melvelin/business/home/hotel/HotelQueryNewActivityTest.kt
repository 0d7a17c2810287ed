package com.module.unit.melvelin.business.home.hotel

import android.view.View
import com.base.app.core.model.entity.hotel.HotelQueryBean
import com.lib.app.core.tool.SettingsStore
import com.module.app.launch.business.login.LoginJobs.press
import com.module.unit.melvelin.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import router.OrderNavigator

@RunWith(RobolectricTestRunner::class)
class HotelQueryNewActivityTest : HotelJobs() {

    /** D1: the hotel search asks for a destination first; with a city picked it opens the result list with that city. */
    @Test
    fun searchingWithACityOpensTheList() {
        signedIn("demo")
        OrderNavigator.openQuery(2)
        val first = opened(HotelQueryNewActivity::class.java)
        press(first.findViewById<View>(R.id.tv_search_hotel))
        toasted(first.getString(com.base.app.core.R.string.PleaseSelectADestination))

        val query = hotelSearch("Shanghai")
        forgetStarted()
        press(query.findViewById<View>(R.id.tv_search_hotel))
        opened(HotelQueryListNewActivity::class.java)
        assertEquals("SHA", SettingsStore.get<HotelQueryBean?>("HotelQueryInfoKey1", null)!!.checkInCity!!.cityId)
    }
}
