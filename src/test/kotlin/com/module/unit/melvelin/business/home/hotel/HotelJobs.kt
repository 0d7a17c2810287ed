package com.module.unit.melvelin.business.home.hotel

import android.app.Activity
import android.view.View
import app.router.business.BusinessRouter
import com.base.app.core.model.db.CityEntity
import com.base.app.core.model.entity.city.CheckInCityBean
import com.base.app.core.model.entity.hotel.HotelQueryBean
import com.module.app.launch.business.login.LoginJobs.await
import com.module.app.launch.business.login.LoginJobs.click
import com.module.app.launch.business.login.LoginJobs.node
import com.module.unit.melvelin.R
import com.module.unit.melvelin.UnitJobs
import org.robolectric.Robolectric
import router.OrderNavigator
import java.time.LocalDate

/** What the hotel jobs' tests share: the search form as the home menu opens it, and the result list and a hotel's details as the form opens them. */
abstract class HotelJobs : UnitJobs() {

    /** Opens the hotel search from the home menu and picks [city] in its city picker. */
    fun hotelSearch(city: String): HotelQueryNewActivity {
        OrderNavigator.openQuery(2)
        val query = opened(HotelQueryNewActivity::class.java)
        pickCity(query.findViewById<View>(R.id.tv_check_in_city), city)
        return query
    }

    /**
     * Opens the result list for a one-night stay in the city [code], with the query the search form hands it: the first
     * weeknight from tomorrow, as the stand-in prices Friday and Saturday nights a fifth higher.
     */
    fun hotelList(code: String, name: String): HotelQueryListNewActivity {
        val day = 86_400_000L
        var night = System.currentTimeMillis() / day + 1
        while (LocalDate.ofEpochDay(night).dayOfWeek.value in 5..6) night++
        val query = HotelQueryBean(0, false, night * day, (night + 1) * day)
        query.checkInCity = CheckInCityBean(false, CityEntity().apply { cityCode = code; cityName = name })
        forgetStarted()
        BusinessRouter.openHotelQueryList(Robolectric.buildActivity(Activity::class.java).setup().get(), query)
        return opened(HotelQueryListNewActivity::class.java)
    }

    /** Whether the result list shows [hotel], after the frame a device draws once the list's rows have changed. */
    fun lists(list: HotelQueryListNewActivity, hotel: String): Boolean {
        laidOut(list.window.decorView)
        return runCatching { node(list.window.decorView, hotel) }.isSuccess
    }

    /** Opens [hotel]'s details from the result list of its city. */
    fun hotelDetails(code: String, name: String, hotel: String): HotelQueryDetailsNewActivity {
        val list = hotelList(code, name)
        forgetStarted()
        await("the hotel in the list") { lists(list, hotel) }
        click(list.window.decorView, hotel)
        return opened(HotelQueryDetailsNewActivity::class.java)
    }
}
