package com.module.person.melvelin.business.home.hotel

import android.widget.TextView
import app.navigation.OrderRouter
import com.module.app.launch.business.login.LoginJobs.await
import com.module.person.melvelin.R
import com.module.unit.melvelin.StandInOrders
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class HotelRefundOrderDetailsPActyTest : PersonHotelJobs() {

    /** D8 personal: a hotel order's refund order, opened as the order pages open it (OrderRouter, type 21), shows its state and its hotel. */
    @Test
    fun aRefundOrderShowsItsStateAndHotel() {
        confirmedHotelOrder()
        StandInOrders.request(server, "personalapi_hotel/refund/saveRefundOrder", "OriginOrderID" to "H1001")
        forgetStarted()
        OrderRouter.INSTANCE.navigateOrderDetails(21, "RH1001", 0)
        val details = opened(HotelRefundOrderDetailsPActy::class.java)
        await("the refund order") {
            details.findViewById<TextView>(R.id.tv_order_state).text.toString() == "已退订" && details.findViewById<TextView>(R.id.tv_hotel_name).text.isNotEmpty()
        }
    }
}
