package com.module.person.melvelin.business.home.flight.domestic

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.base.app.core.third.router.HsOrderCenter
import com.module.app.launch.business.login.LoginJobs.await
import com.module.person.melvelin.PersonJobs
import com.module.person.melvelin.R
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The personal flight orders, as the flight search's orders entry and a submitted refund open them (HsOrderCenter.HSP.toOrderList(1)). */
@RunWith(RobolectricTestRunner::class)
class FlightOrderListPActyTest : PersonJobs() {

    @Test
    fun theOrdersEntryListsTheUsersFlightOrders() {
        openPersonMain()
        forgetStarted()
        HsOrderCenter.HSP.toOrderList(1)
        val list = opened(FlightOrderListPActy::class.java)
        await("the flight orders") {
            val rows = list.findViewById<RecyclerView>(R.id.rv_flight_order)
            (0 until rows.childCount).any { rows.getChildAt(it).findViewById<TextView>(R.id.tv_order_number)?.text?.toString() == "F1001" }
        }
    }
}
