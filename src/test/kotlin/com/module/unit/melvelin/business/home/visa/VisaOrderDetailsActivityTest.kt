package com.module.unit.melvelin.business.home.visa

import com.module.app.launch.business.login.LoginJobs.await
import com.module.unit.melvelin.UnitJobs
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import router.OrderNavigator

@RunWith(RobolectricTestRunner::class)
class VisaOrderDetailsActivityTest : UnitJobs() {

    /** F2: the visa order details ask the server for the order; one that isn't a visa order shows the server's error. */
    @Test
    fun unknownVisaOrderShowsTheServersError() {
        signedIn("demo")
        OrderNavigator.openOrderDetail(20, "F1001")
        opened(VisaOrderDetailsActivity::class.java)
        await("the server's error") { ShadowToast.getTextOfLatestToast() == "订单 F1001 不存在" }
    }
}
