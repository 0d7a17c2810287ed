/*
 * Opens the third-party accounts page from the account security menu and waits for its "微信" and
 * "钉钉" rows. It then taps the first of these and expects the install hint as a toast.
 */
package com.module.unit.melvelin.business.mine.setting

import androidx.recyclerview.widget.RecyclerView
import com.base.app.core.R as CoreR
import com.module.app.launch.business.login.LoginJobs.await
import com.module.app.launch.business.login.LoginJobs.press
import com.module.unit.melvelin.R
import com.module.unit.melvelin.UnitJobs
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class ThirdPartyManageActyTest : UnitJobs() {

    /** K3: the account page's third-party row lists the accounts; binding WeChat without the app asks for it. */
    @Test
    fun thirdPartyAccountsAreListed() {
        signedIn("demo")
        val security = Robolectric.buildActivity(AccountSecurityActy::class.java).setup().get()
        val menu = security.findViewById<RecyclerView>(R.id.rv_menu)
        val relation = security.getString(CoreR.string.ThirdPartyRelation)
        await("the account rows") { row(menu, relation) != null }
        forgetStarted()
        press(row(menu, relation)!!.findViewById(R.id.ll_item_info))

        val third = opened(ThirdPartyManageActy::class.java)
        val list = third.findViewById<RecyclerView>(R.id.rv_bind_list)
        // Both rows are awaited, so the list is known to be filled before the tap.
        await("the accounts") { row(list, "微信") != null && row(list, "钉钉") != null }
        press(row(list, "微信")!!)
        // The expected text comes from the app's string resource rather than a literal, so the
        // check holds in any locale.
        await("the install hint") { ShadowToast.getTextOfLatestToast() == third.getString(CoreR.string.PleaseInstallWechat) }
    }
}
