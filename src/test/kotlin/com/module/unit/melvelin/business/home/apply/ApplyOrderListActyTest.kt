/*
 * Checks, under Robolectric, that the travel application list shows TA1001 once loaded. It then
 * checks that pressing that row opens the details web page, at exactly the address that
 * HostUrl.getApplyDetailsUrl builds for that code with false.
 */
package com.module.unit.melvelin.business.home.apply

import androidx.recyclerview.widget.RecyclerView
import com.base.hs.net.HostUrl
import com.module.app.launch.business.login.LoginJobs.await
import com.module.app.launch.business.login.LoginJobs.press
import com.module.unit.melvelin.R
import com.module.unit.melvelin.UnitJobs
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import router.OaNavigator

@RunWith(RobolectricTestRunner::class)
class ApplyOrderListActyTest : UnitJobs() {

    /** H2: the user's travel application shows in the list and opens its details page. */
    @Test
    fun travelApplicationShowsAndOpensItsDetails() {
        signedIn("demo")
        OaNavigator.openApplyList()
        val list = opened(ApplyOrderListActy::class.java)
        val rows = list.findViewById<RecyclerView>(R.id.rv_order)
        await("the application") { row(rows, "TA1001") != null }

        // ll_container inside the row is pressed, not the row itself.
        press(row(rows, "TA1001")!!.findViewById(R.id.ll_container))
        // The address is compared for equality, so any extra or reordered parameter fails the
        // test.
        assertEquals(HostUrl.getApplyDetailsUrl("TA1001", false), webPageOpened("the details page"))
    }
}
