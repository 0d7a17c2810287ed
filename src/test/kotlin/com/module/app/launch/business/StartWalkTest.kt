/*
 * Walks from a first start through the consent, the login, the main screen's tabs and three
 * message lists on a 360 x 740 dp xhdpi screen with native graphics. At each screen it asks
 * ScreenProbe for controls that are zero-sized, off the screen or covered. Taps go through
 * ScreenProbe.touch as real touch events, so a covered control stops the walk where performClick
 * would not. Network answers are awaited before each check, so the probe sees the filled screen.
 */
package com.module.app.launch.business

import android.view.View
import android.widget.RadioButton
import androidx.recyclerview.widget.RecyclerView
import com.base.app.core.R as CoreR
import com.lib.app.core.tool.SettingsStore
import com.module.app.launch.R as LaunchR
import com.module.app.launch.business.login.LoginHsActy
import com.module.app.launch.business.login.LoginJobs.await
import com.module.app.launch.business.login.LoginJobs.signIn
import com.module.app.launch.business.login.LoginJobs.startApp
import com.module.unit.homsom.business.message.MessageFlightActy
import com.module.unit.homsom.business.message.MessageListActy
import com.module.unit.melvelin.R
import com.module.unit.melvelin.UnitJobs
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog

/** The ways in from the start, by touch, on a phone of 360 x 740 dp: each screen shows its controls whole and in reach. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp-xhdpi")
class StartWalkTest : UnitJobs() {

    private fun assertWhole(root: View, screen: String) {
        // The layout is redone first so the sizes and positions the probe reads are current.
        laidOut(root)
        // Comparing with an empty list makes a failure print every fault found.
        assertEquals("what a user of $screen can't read or reach", emptyList<String>(), ScreenProbe.faults(root))
    }

    private fun touch(root: View, id: Int) {
        // The guard reads real time, so a sleep is needed rather than looper idling; 650 ms clears
        // a 600 ms guard.
        Thread.sleep(650)   // the app's double-tap guard, in wall-clock time
        ScreenProbe.touch(root, root.findViewById(id))
    }

    @Test
    fun eachScreenFromTheStartShowsItsControlsInReach() {
        startApp()   // the app's state made afresh as the tests do, and the consent not given yet: a first start
        // This is set to false after startApp, which stores true, so the launcher shows the
        // consent as on a first start.
        SettingsStore.put("IsAgreeYSAndXY", false)
        Robolectric.buildActivity(LauncherActivity::class.java).setup()
        // The dialog's decor view is its root, so the probe judges the dialog within its own area.
        val consent = ShadowDialog.getLatestDialog().window!!.decorView
        assertWhole(consent, "the consent")
        touch(consent, LaunchR.id.confirm)
        assertWhole(opened(LoginHsActy::class.java).window.decorView, "the login")

        // signIn posts straight to the server and stores the token, skipping the login form.
        signIn(server, "demo", "Demo@1234")
        val main = showMain(null)
        val root = main.window.decorView
        await("the home tab") { main.getString(CoreR.string.ApplyTravel) in composed(main) }
        assertWhole(root, "the home tab")
        for ((tab, name) in listOf(R.id.main_rb_bottom_trip to "trip", R.id.main_rb_bottom_manage to "manage",
                                   R.id.main_rb_bottom_mine to "mine", R.id.main_rb_bottom_msg to "message")) {
            touch(root, tab)
            assertTrue(root.findViewById<RadioButton>(tab).isChecked)
            // The message counts arrive later, and the layout is redone on each try so shown can
            // find the count view once it is placed.
            if (name == "message") await("the message counts") { laidOut(root); shown(root, R.id.tv_msg_order_count) != null }
            assertWhole(root, "the $name tab")
        }

        forgetStarted()
        for ((entry, screen) in listOf(R.id.ll_msg_flight to MessageFlightActy::class.java,
                                       R.id.ll_msg_order to MessageListActy::class.java, R.id.ll_msg_vetting to MessageListActy::class.java)) {
            touch(root, entry)
            val page = opened(screen).window.decorView
            val messages = page.findViewById<RecyclerView>(R.id.rv_message_list)
            // A child count above 1 means at least two rows are on screen.
            await("the messages") { laidOut(page); messages.childCount > 1 }
            assertWhole(page, screen.simpleName)
            // the type tags in a row: each one shown, for a touch to reach it
            page.findViewById<RecyclerView?>(R.id.rv_tag)?.let { assertEquals("the type tags shown", it.adapter!!.itemCount, it.childCount) }
        }
    }
}
