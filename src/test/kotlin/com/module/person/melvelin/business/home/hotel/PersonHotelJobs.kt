package com.module.person.melvelin.business.home.hotel

import androidx.recyclerview.widget.RecyclerView
import app.order.navigation.PersonRouter
import com.base.app.core.model.db.CityEntity
import com.base.app.core.model.entity.city.CheckInCityBean
import com.base.app.core.model.entity.hotel.HotelQueryBean
import com.module.app.launch.business.login.LoginJobs.await
import com.module.app.launch.business.login.LoginJobs.press
import com.module.person.melvelin.PersonJobs
import com.module.person.melvelin.R

/** What the personal hotel jobs' tests share: a hotel's details, opened from the result list as the home tab's search opens it. */
abstract class PersonHotelJobs : PersonJobs() {

    /** Opens [hotel]'s details from the list of Shanghai's hotels for one night from tomorrow. */
    fun hotelDetails(hotel: String): HotelQueryDetailsPActy {
        val main = openPersonMain()
        val day = 86_400_000L
        val tomorrow = (System.currentTimeMillis() / day + 1) * day
        val query = HotelQueryBean(false, tomorrow, tomorrow + day)
        query.checkInCity = CheckInCityBean(false, CityEntity().apply { cityCode = "SHA"; cityName = "上海" })
        forgetStarted()
        PersonRouter.openHotelQueryList(main, query)
        val hotels = opened(HotelQueryListPActy::class.java).findViewById<RecyclerView>(R.id.rv_hotels)
        await("the hotel in the list") { row(hotels, hotel) != null }
        forgetStarted()
        press(row(hotels, hotel)!!)
        return opened(HotelQueryDetailsPActy::class.java)
    }
}
