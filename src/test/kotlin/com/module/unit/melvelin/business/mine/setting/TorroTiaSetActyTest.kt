/*
 * Sets the booking password from the account security page, where the row first shows not set. A
 * code is requested on the set screen and read back from the test server. The code and the new
 * password are typed into composed fields and confirmed, and the row is read again to show it set.
 */
package com.module.unit.melvelin.business.mine.setting

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.getOrNull
import androidx.recyclerview.widget.RecyclerView
import com.base.app.core.R as CoreR
import com.module.app.launch.business.login.LoginJobs.await
import com.module.app.launch.business.login.LoginJobs.click
import com.module.app.launch.business.login.LoginJobs.nodes
import com.module.app.launch.business.login.LoginJobs.press
import com.module.app.launch.business.login.LoginJobs.type
import com.module.unit.melvelin.R
import com.module.unit.melvelin.UnitJobs
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class TorroTiaSetActyTest : UnitJobs() {

    /** K4: the booking password is set with the code sent to the bound mobile, and the account page then shows it set. */
    @Test
    fun bookingPasswordIsSetWithTheMobileCode() {
        signedIn("demo")
        val security = Robolectric.buildActivity(AccountSecurityActy::class.java).setup().get()
        val menu = security.findViewById<RecyclerView>(R.id.rv_menu)
        val setPassword = security.getString(CoreR.string.SetBookingPwd)
        // True when the row exists and one of its texts equals the given state string; a missing
        // row gives false, so await keeps polling.
        fun shows(state: Int) = row(menu, setPassword)?.let { texts(it).contains(security.getString(state)) } == true
        await("the booking password row") { shows(CoreR.string.NotSet) }
        forgetStarted()
        press(row(menu, setPassword)!!.findViewById(R.id.ll_item_info))

        val screen = opened(TorroTiaSetActy::class.java)
        val root = screen.window.decorView
        click(root, screen.getString(CoreR.string.VerificationCodeGet))
        var code: String? = null
        // Reads the code sent to the mobile number held in the screen's own intent extra.
        await("the code sent") { code = server.sentCode(screen.intent.getStringExtra("mobile")); code != null }
        // Counts every composed node that accepts text, so the three typed below are picked from
        // the end: with 5 such fields they would be indices 2, 3 and 4.
        val fields = nodes(root).count { it.config.getOrNull(SemanticsActions.SetText) != null }
        type(root, fields - 3, code!!)
        type(root, fields - 2, "246810")
        type(root, fields - 1, "246810")
        click(root, screen.getString(CoreR.string.Confirm))
        await("the confirmation") { ShadowToast.showedToast(screen.getString(CoreR.string.SetSuccessfully)) }
        await("the row set") { shows(CoreR.string.AlreadySetting) }
    }
}
