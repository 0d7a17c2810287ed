package com.module.unit.melvelin.business.home.hotel

import com.module.app.launch.business.login.LoginJobs.await
import com.module.app.launch.business.login.LoginJobs.click
import com.module.app.launch.business.login.LoginJobs.awaitStarted
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class HotelQueryListNewActivityTest : HotelJobs() {

    /** D2: the result list, opened as the search form opens it, shows the hotels of the searched city only, and a hotel opens its details. */
    @Test
    fun theListShowsTheCitysHotelsAndOpensOne() {
        signedIn("demo")
        val list = hotelList("SHA", "上海")
        val root = list.window.decorView
        await("the city's hotels") { lists(list, "Bund Business Hotel") && lists(list, "Hongqiao Hub Hotel") }
        assertFalse(lists(list, "CBD Grand Hotel"))
        forgetStarted()
        click(root, "Bund Business Hotel")
        assertEquals(HotelQueryDetailsNewActivity::class.java.name, awaitStarted("the hotel's details").component!!.className)
    }
}
