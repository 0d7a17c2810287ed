/*
 * Covers logout, password change and currency choice from the settings. Each action that asks
 * first is answered by confirm(), which presses the right-hand button of the newest dialog. The
 * login screen is checked through the intent that awaitStarted returns.
 */
package com.module.unit.melvelin.business.mine.setting

import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import app.navigation.ModuleNavigator
import com.base.app.core.R as CoreR
import com.lib.app.core.R as LibR
import com.lib.app.core.tool.AppPreferences
import com.module.app.launch.business.login.LoginHsActy
import com.module.app.launch.business.login.LoginJobs.await
import com.module.app.launch.business.login.LoginJobs.awaitStarted
import com.module.app.launch.business.login.LoginJobs.press
import com.module.app.launch.business.login.LoginJobs.signIn
import com.module.unit.melvelin.R
import com.module.unit.melvelin.UnitJobs
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class SettingActivityTest : UnitJobs() {

    /**
     * Needs a dialog to be showing; a null latest dialog, or one without tv_right, fails the test
     * here.
     */
    private fun confirm() = press(ShadowDialog.getLatestDialog().findViewById(LibR.id.tv_right))

    /**
     * Compares class names taken from the started intent's component; a started intent without a
     * component fails on the !!.
     */
    private fun assertLoginOpened() =
        assertEquals(LoginHsActy::class.java.name, awaitStarted("the login screen").component!!.className)

    /** K1: logging out, once confirmed, clears the login and opens the login screen. */
    @Test
    fun logoutClearsTheLoginAndOpensTheLoginScreen() {
        signedIn("demo")
        val settings = Robolectric.buildActivity(SettingActivity::class.java).setup().get()
        forgetStarted()
        press(settings.findViewById(R.id.tv_login_out))
        confirm()
        assertLoginOpened()
        assertEquals("", AppPreferences.getUserToken())
    }

    /** K2: a wrong current password shows the server's error; the right one changes it, and the new one signs in. */
    @Test
    fun passwordChangeNeedsTheCurrentPassword() {
        signedIn("lina")
        ModuleNavigator.openModifyPassword()
        val screen = opened(ModifyPasswordActivity::class.java)
        // The new password and its repeat always match, so the two calls differ only in the
        // current password.
        fun submit(current: String) {
            screen.findViewById<EditText>(R.id.et_old_pwd).setText(current)
            screen.findViewById<EditText>(R.id.et_new_pwd).setText("Lina@5678")
            screen.findViewById<EditText>(R.id.et_pwd_again).setText("Lina@5678")
            press(screen.findViewById<View>(R.id.tv_confirm))
            confirm()
        }
        // The wrong password must go first: after the right one the password is changed and the
        // login screen opens.
        submit("Lina@0000")
        await("the server's error") { ShadowToast.getTextOfLatestToast() == "原密码错误" }
        submit("Lina@1234")
        assertLoginOpened()
        // Signing in with the new password is what shows the change reached the server.
        signIn(server, "lina", "Lina@5678")
    }

    /** K3: a currency picked in the settings shows on its row. */
    @Test
    fun aPickedCurrencyShowsOnItsRow() {
        signedIn("demo")
        val settings = Robolectric.buildActivity(SettingActivity::class.java).setup().get()
        val menu = settings.findViewById<RecyclerView>(R.id.rv_menu)
        val currency = settings.getString(CoreR.string.Currency)
        // The row is located and tapped by the currency label read from resources.
        tapped(row(menu, currency)!!, currency)
        tappedInDialog("USD-美元")
        await("the picked currency on its row") { "美元" in texts(row(menu, currency)!!) }
    }
}
