/*
 * Checks the travel policy page: it opens on the flight rules, and its hotel filter switches to
 * the hotel rules. Rules and filters are found by the text of their rows. row lays each list out
 * before it looks, so only bound rows count.
 */
package com.module.unit.melvelin.business.common.standard

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.navigation.ModuleNavigator
import com.base.app.core.R as CoreR
import com.base.app.core.model.entity.standard.StandardFilterEntity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.module.app.launch.business.login.LoginJobs.await
import com.module.app.launch.business.login.LoginJobs.press
import com.module.unit.melvelin.R
import com.module.unit.melvelin.UnitJobs
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class TravelPolicyMangeActyTest : UnitJobs() {

    /** I3: my travel policy shows my rank's flight rules; the hotel filter switches to the hotel rules. */
    @Test
    fun policyShowsTheRulesOfTheChosenProduct() {
        signedIn("demo")
        ModuleNavigator.openStandardManage()
        val policy = opened(TravelPolicyMangeActy::class.java)
        val rules = policy.findViewById<RecyclerView>(R.id.rv_travel_policy)
        // The page starts on the flight rules, and this cabin text appears only among them.
        await("the flight rules") { row(rules, "可预订舱位") != null }

        // the filters sit in one horizontal row: bring the hotel one into view first
        val filters = policy.findViewById<RecyclerView>(R.id.rv_quick_filter)
        val hotel = policy.getString(CoreR.string.DomesticHotel)
        // The hotel filter's position comes from its name in the adapter data, so the scroll
        // targets the right item whatever the order.
        val at = (filters.adapter as BaseQuickAdapter<*, *>).data.indexOfFirst { (it as StandardFilterEntity).name == hotel }
        (filters.layoutManager as LinearLayoutManager).scrollToPositionWithOffset(at, 0)
        // row lays the filter list out again, so the hotel filter scrolled into place is bound and
        // can be found and pressed.
        press(row(filters, hotel)!!)
        // Both conditions are needed. The hotel rule must show, and the cabin text must be gone,
        // which proves the flight rows were replaced and not just added to.
        await("the hotel rules") { row(rules, "每晚房价不超过") != null && row(rules, "可预订舱位") == null }
    }
}
