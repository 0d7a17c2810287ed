package com.module.unit.melvelin.business.home.flight.international

import com.module.app.launch.business.login.LoginJobs.await
import com.module.unit.melvelin.UnitJobs
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import router.OrderNavigator

@RunWith(RobolectricTestRunner::class)
class IntlFlightOrderDetailsNewActivityTest : UnitJobs() {

    /** C9: the international flight order details ask the server for the order; a domestic order's id shows the server's error. */
    @Test
    fun aDomesticOrderIdShowsTheServersError() {
        signedIn("demo")
        OrderNavigator.openOrderDetail(6, "F1001")
        opened(IntlFlightOrderDetailsNewActivity::class.java)
        await("the server's error") { ShadowToast.getTextOfLatestToast() == "订单 F1001 不存在" }
    }
}
