/*
 * Checks the flight order list opened by the router. It first shows only order F1001, then its
 * second tab asks again and ends empty with no toast shown.
 */
package com.module.unit.melvelin.business.common.order

import com.custom.widget.tab.MyTabLayout
import com.module.app.launch.business.login.LoginJobs.await
import com.module.unit.melvelin.R
import com.module.unit.melvelin.UnitJobs
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import router.OrderNavigator

@RunWith(RobolectricTestRunner::class)
class HsOrderListActivityTest : UnitJobs() {

    /** G1: the user's flight order shows in the flight order list; the pending tab asks again and finds none. */
    @Test
    fun flightOrdersShowAndFilterByStatus() {
        signedIn("demo")
        OrderNavigator.openOrderList(1)
        val list = opened(HsOrderListActivity::class.java)
        await("the flight order") { list.adapter.data.map { it.orderId } == listOf("F1001") }

        // Selecting the tab at index 1 makes the list load again with that tab's filter.
        list.findViewById<MyTabLayout>(R.id.tl_tabs).getTabAt(1)!!.select()
        // isUseEmpty turning true marks the reload as finished with no rows. The toast check then
        // confirms the empty result came with no message shown.
        await("the pending orders") { list.adapter.isUseEmpty }
        assertTrue(list.adapter.data.isEmpty())
        assertNull(ShadowToast.getTextOfLatestToast())
    }
}
