/*
 * Opens an unpaid train order's details as the demo user and checks the composed text for its
 * train, passenger row and price. It then cancels the order through the details' button and the
 * confirmation dialog, and waits for the cancelled status.
 */
package com.module.unit.melvelin.business.home.train.order

import app.alert.HsAlertComposeDialog
import com.module.app.launch.business.login.LoginJobs.await
import com.module.app.launch.business.login.LoginJobs.click
import com.module.unit.melvelin.UnitJobs
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import router.OrderNavigator

@RunWith(RobolectricTestRunner::class)
class ZalraLioDetailsNewActivityTest : UnitJobs() {

    /** E4: an unpaid train order opens with its train, passenger, seat, price and status; cancelling it leaves it cancelled. */
    @Test
    fun anUnpaidOrderShowsItsTripAndCancels() {
        signedIn("demo")
        OrderNavigator.openOrderDetail(10, "T1002")
        val details = opened(ZalraLioDetailsNewActivity::class.java)
        await("the order") { composed(details).any { it.contains("G7502") } }
        assertTrue(composed(details).containsAll(listOf("Order number T1002", "张伟  一等座   待支付", "￥117")))
        click(details.window.decorView, "Cancel order")
        // last picks the newest shown dialog of that type and throws if there is none, so the tap
        // on "Cancel order" must have opened it.
        click(ShadowDialog.getShownDialogs().last { it is HsAlertComposeDialog }.window!!.decorView, "Confirm")
        await("the cancelled order") { composed(details).contains("已取消") }
    }
}
