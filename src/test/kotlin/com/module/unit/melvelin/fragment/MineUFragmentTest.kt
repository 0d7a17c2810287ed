package com.module.unit.melvelin.fragment

import android.view.View
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.FragmentActivity
import app.navigation.ModuleNavigator
import com.base.app.core.R as CoreR
import com.base.hs.net.HostUrl
import com.lib.app.core.tool.SettingsStore
import com.module.app.launch.business.login.LoginJobs.await
import com.module.app.launch.business.login.LoginJobs.awaitStarted
import com.module.app.launch.business.login.LoginJobs.click
import com.module.app.launch.business.login.LoginJobs.nodes
import com.module.unit.melvelin.UnitJobs
import com.module.unit.melvelin.business.common.order.HsOrderListActivity
import com.module.unit.melvelin.business.vetting.VettingOrderListActy
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MineUFragmentTest : UnitJobs() {

    private fun shows(root: View, text: String) =
        nodes(root).any { n -> n.config.getOrNull(SemanticsProperties.Text)?.any { it.text == text } == true }

    /**
     * B6, J3: the mine tab of a manager lists the tools the permissions allow; its order shortcut opens
     * that product's order list, the approvals entry the approvals and the travel-beans entry their page.
     */
    @Test
    fun mineTabOpensTheToolsThePermissionsAllow() {
        signedIn("demo")
        // the page the main screen shows as its mine tab, by its route (hosted alone: the main screen's tabs don't switch yet)
        val main = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = ModuleNavigator.getMineFragment()
        main.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        val mine = fragment.requireView()
        val approvals = main.getString(CoreR.string.Approvals_1)
        await("the approvals entry") { shows(mine, approvals) }
        forgetStarted()

        click(mine, main.getString(CoreR.string.DomesticFlights))
        val orders = awaitStarted("the order list")
        assertEquals(HsOrderListActivity::class.java.name, orders.component!!.className)
        assertEquals(1, orders.getIntExtra("orderType", 0))

        click(mine, approvals)
        assertEquals(VettingOrderListActy::class.java.name, awaitStarted("the approvals").component!!.className)

        click(mine, main.getString(CoreR.string.Lxd))
        assertEquals(HostUrl.getLxdURl(true), webPageOpened("the travel-beans page"))
    }

    /** The mine tab stores the user that the user center answers with, not the one it held before (none). */
    @Test
    fun mineTabStoresTheFetchedUser() {
        signedIn("demo")
        val main = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = ModuleNavigator.getMineFragment() as MineUFragment
        main.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        await("the user center") { fragment.getUiState().userInfo != null }
        assertEquals(fragment.getUiState().userInfo!!.userInfo!!.userID, SettingsStore.get("UserId", ""))
    }
}
