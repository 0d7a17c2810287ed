/*
 * Opens the main screen for the user lina and works on the home fragment's view. The Car tile must
 * open a web page on the car query path. The running ride's "View order" must start
 * CarWebViewActivity with a url extra built on the test server's base address. The last step
 * builds that activity from the captured intent.
 */
package com.module.unit.melvelin.business.home.car

import com.lib.app.core.tool.IntentHelper
import com.module.app.launch.business.login.LoginJobs.await
import com.module.app.launch.business.login.LoginJobs.awaitStarted
import com.module.app.launch.business.login.LoginJobs.click
import com.module.app.launch.business.login.LoginJobs.node
import com.module.unit.melvelin.UnitJobs
import com.module.unit.melvelin.fragment.home.HomeUFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CarWebViewActivityTest : UnitJobs() {

    /** F1: the home menu's car tile opens the car page; lina's running ride on the home tab opens its trip, at the address the server gives, in the car web page. */
    @Test
    fun theCarTileAndARunningRideOpenTheirPages() {
        val main = openMain("lina")
        // The home fragment is found among the main activity's fragments by its type, and its view
        // is searched for texts.
        val home = main.supportFragmentManager.fragments.first { it is HomeUFragment }.requireView()
        // node is wrapped in runCatching, so a lookup that fails counts as not yet found, and the
        // wait polls again.
        await("the car tile") { runCatching { node(home, "Car") }.isSuccess }
        forgetStarted()
        click(home, "Car")
        assertTrue(webPageOpened("the car page")!!.contains("/module/car/car/query?"))

        await("the running ride") { runCatching { node(home, "View order") }.isSuccess }
        click(home, "View order")
        val trip = awaitStarted("the ride's trip")
        assertEquals(CarWebViewActivity::class.java.name, trip.component!!.className)
        // The url extra must equal the server's base address followed by the orderSuccess path,
        // with OrderNo C1001 and operationType=1 in that order.
        assertEquals(server.baseUrl() + "module/car/car/orderSuccess?OrderNo=C1001&operationType=1", IntentHelper.getString(trip, "url"))
        // There is no assertion here; the test fails only if building the activity from that
        // intent throws.
        Robolectric.buildActivity(CarWebViewActivity::class.java, trip).setup()
    }
}
