package com.module.unit.melvelin.business.home.hotel

import com.module.app.launch.business.login.LoginJobs.await
import com.module.app.launch.business.login.LoginJobs.click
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
        await("the city's hotels") { scrolledTo(list, "外滩商务酒店") && scrolledTo(list, "虹桥枢纽酒店") }
        assertFalse(scrolledTo(list, "国贸大酒店"))
        forgetStarted()
        scrolledTo(list, "外滩商务酒店")
        click(root, "外滩商务酒店")
        opened(HotelQueryDetailsNewActivity::class.java)
    }
}
