/*
 * Opens the hotel result list for Shanghai directly through PersonRouter, without the search form.
 * It checks that two Shanghai hotels are listed and that a third hotel is absent.
 */
package com.module.person.melvelin.business.home.hotel

import androidx.recyclerview.widget.RecyclerView
import app.order.navigation.PersonRouter
import com.base.app.core.model.db.CityEntity
import com.base.app.core.model.entity.city.CheckInCityBean
import com.base.app.core.model.entity.hotel.HotelQueryBean
import com.module.app.launch.business.login.LoginJobs.await
import com.module.person.melvelin.PersonJobs
import com.module.person.melvelin.R
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class HotelQueryListPActyTest : PersonJobs() {

    /** D2 personal: the result list, opened as the home tab's hotel search opens it, shows the searched city's hotels only. */
    @Test
    fun theListShowsTheCitysHotels() {
        val main = openPersonMain()
        val day = 86_400_000L
        // Rounds now down to whole days and adds one. With now at 129_600_000 ms, 129_600_000 /
        // 86_400_000 = 1, plus 1 gives 2, so check-in is 172_800_000 (the next midnight UTC) and
        // check-out is one day later.
        val tomorrow = (System.currentTimeMillis() / day + 1) * day
        val query = HotelQueryBean(false, tomorrow, tomorrow + day)
        query.checkInCity = CheckInCityBean(false, CityEntity().apply { cityCode = "SHA"; cityName = "上海" })
        forgetStarted()
        PersonRouter.openHotelQueryList(main, query)
        val list = opened(HotelQueryListPActy::class.java)
        val hotels = list.findViewById<RecyclerView>(R.id.rv_hotels)
        await("the city's hotels") { row(hotels, "Bund Business Hotel") != null && row(hotels, "Hongqiao Hub Hotel") != null }
        // Checked only after the wait, once the list has its expected rows, so a missing row here
        // means the hotel was not listed rather than not loaded yet.
        assertNull(row(hotels, "CBD Grand Hotel"))
    }
}
