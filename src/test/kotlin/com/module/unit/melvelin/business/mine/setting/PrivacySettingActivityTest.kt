/*
 * Reaches the privacy page from the settings' privacy row and turns the personalised switch off.
 * It waits for the stored push preference to follow, then opens a fresh privacy page to see the
 * choice read back.
 */
package com.module.unit.melvelin.business.mine.setting

import android.widget.Switch
import androidx.recyclerview.widget.RecyclerView
import com.base.app.core.R as CoreR
import com.lib.app.core.tool.AppPreferences
import com.module.app.launch.business.login.LoginJobs.await
import com.module.app.launch.business.login.LoginJobs.press
import com.module.unit.melvelin.R
import com.module.unit.melvelin.UnitJobs
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PrivacySettingActivityTest : UnitJobs() {

    /** K5: the settings' privacy row opens the privacy page; turning personalised push off is kept for the next visit. */
    @Test
    fun personalisedPushSwitchIsKept() {
        signedIn("demo")
        val settings = Robolectric.buildActivity(SettingActivity::class.java).setup().get()
        forgetStarted()
        val rows = settings.findViewById<RecyclerView>(R.id.rv_menu)
        press(row(rows, settings.getString(CoreR.string.AndroidSettingPrivacy))!!.findViewById(R.id.ll_item_info))
        val privacy = opened(PrivacySettingActivity::class.java).findViewById<Switch>(R.id.sw_personalized_recommendation)
        // The switch must start on; otherwise the click below would turn it on, and the later
        // checks would not test switching it off.
        assertEquals(true, privacy.isChecked)

        privacy.performClick()
        await("the stored choice") { !AppPreferences.isPushEnabled() }
        // A new activity instance carries no state from the first, so its switch can only reflect
        // the stored preference.
        val again = Robolectric.buildActivity(PrivacySettingActivity::class.java).setup().get()
        assertEquals(false, again.findViewById<Switch>(R.id.sw_personalized_recommendation).isChecked)
    }
}
