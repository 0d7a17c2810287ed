package com.module.person.melvelin.components.query

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.base.app.core.R as CoreR
import com.module.app.launch.business.login.LoginJobs.await
import com.module.app.launch.business.login.LoginJobs.click
import com.module.app.launch.business.login.LoginJobs.press
import com.module.person.melvelin.PersonJobs
import com.module.person.melvelin.R
import com.module.person.melvelin.business.home.hotel.HotelQueryListPActy
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class HotelQueryPViewTest : PersonJobs() {

    /** D1 personal: on the home tab's hotel form a user picks Shanghai and searches; the list shows the city's hotels (before 06:00 from last night's date). */
    @Test
    fun searchingAPickedCityListsItsHotels() {
        val main = openPersonMain()
        val decor = main.window.decorView
        await("the home tab") { main.supportFragmentManager.fragments.any { it.isVisible } }
        click(decor, RuntimeEnvironment.getApplication().getString(CoreR.string.Hotel))
        await("the hotel form") { decor.findViewById<View>(R.id.tv_check_in_city)?.isShown == true }
        pickCity(decor.findViewById<View>(R.id.tv_check_in_city), "Shanghai")
        forgetStarted()
        press(decor.findViewById<View>(R.id.tv_search_hotel))
        val hotels = opened(HotelQueryListPActy::class.java).findViewById<RecyclerView>(R.id.rv_hotels)
        await("the city's hotels") { row(hotels, "Bund Business Hotel") != null }
    }
}
