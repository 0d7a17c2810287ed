package com.module.person.melvelin.business.home.hotel

import android.view.View.MeasureSpec
import android.widget.ExpandableListView
import androidx.recyclerview.widget.RecyclerView
import app.order.navigation.PersonRouter
import com.base.app.core.model.db.CityEntity
import com.base.app.core.model.entity.city.CheckInCityBean
import com.base.app.core.model.entity.hotel.HotelQueryBean
import com.module.app.launch.business.login.LoginJobs.await
import com.module.app.launch.business.login.LoginJobs.press
import com.module.app.launch.business.login.LoginJobs.signIn
import com.module.unit.melvelin.StandInOrders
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

    /** Opens the booking of [hotel]'s first rate, booked in its details. */
    fun hotelBooking(hotel: String): HotelBookPActy {
        val rooms = hotelDetails(hotel).findViewById<ExpandableListView>(R.id.ex_hotel_view)
        await("the rooms") { (rooms.expandableListAdapter?.groupCount ?: 0) > 0 }
        rooms.expandGroup(0)
        rooms.measure(MeasureSpec.makeMeasureSpec(1080, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(1920, MeasureSpec.EXACTLY))
        rooms.layout(0, 0, 1080, 1920)
        forgetStarted()
        press(shown(rooms, R.id.ll_book_btn)!!)
        return opened(HotelBookPActy::class.java).also { laidOut(it.window.decorView) }
    }

    /** Opens the personal workbench with lina signed in, her hotel order H1001 confirmed by demo, its approver. */
    fun confirmedHotelOrder() {
        openPersonMain()
        StandInOrders.request(server, "vetting/vettingHandleOrderV1", "OrderID" to "H1001", "VettingContent" to "1")
        signIn(server, "lina", "Lina@1234")
    }
}
