package com.module.person.melvelin.business.home.hotel

import android.widget.TextView
import app.navigation.OrderRouter
import com.module.app.launch.business.login.LoginJobs.await
import com.module.person.melvelin.PersonJobs
import com.module.person.melvelin.R
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class HotelOrderDetailsPActyTest : PersonJobs() {

    /** D6 personal: a hotel order opened as the booking opens it (OrderRouter, type 2) loads its status and its hotel. */
    @Test
    fun anOrderShowsItsStatusAndHotel() {
        openPersonMain()
        forgetStarted()
        OrderRouter.INSTANCE.navigateOrderDetails(2, "H1001", 0)
        val details = opened(HotelOrderDetailsPActy::class.java)
        await("the order") {
            details.findViewById<TextView>(R.id.tv_order_state).text.isNotEmpty() && details.findViewById<TextView>(R.id.tv_hotel_name).text.isNotEmpty()
        }
    }
}
