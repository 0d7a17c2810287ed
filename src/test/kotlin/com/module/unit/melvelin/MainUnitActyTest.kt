package com.module.unit.melvelin

import android.view.View
import com.module.app.launch.business.login.LoginJobs.await
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowChoreographer

@RunWith(RobolectricTestRunner::class)
class MainUnitActyTest : UnitJobs() {

    private fun openMain(userName: String): MainUnitActy {
        signedIn(userName)
        // frames come as the clock moves (await() moves it): Robolectric's own vsync answers at once, and the
        // home tab's endless animation would never let the looper go idle
        ShadowChoreographer.setPaused(true)
        return Robolectric.buildActivity(MainUnitActy::class.java).setup().also { opened = it }.get()
    }

    private var opened: ActivityController<MainUnitActy>? = null

    /** The main screen goes away after each test: its home tab's animation would run on into the next test's frames. */
    @After
    fun closeMain() {
        opened?.pause()?.stop()?.destroy()
    }

    /** B1: the manage tab shows once the permissions say the user manages the company. */
    @Test
    fun manageTabShowsForAManager() {
        val manage = openMain("demo").findViewById<View>(R.id.ftb_bottom_manage)
        await("the manage tab for a manager") { manage.visibility == View.VISIBLE }
    }

    /** B1: for staff the permissions arrive (the trip tab shows) and the manage tab stays hidden. */
    @Test
    fun manageTabStaysHiddenForStaff() {
        val main = openMain("lina")
        val trip = main.findViewById<View>(R.id.ftb_bottom_trip)
        await("the permissions for staff") { trip.visibility == View.VISIBLE }
        assertEquals(View.GONE, main.findViewById<View>(R.id.ftb_bottom_manage).visibility)
    }
}
