/*
 * Walks the flight change flow from the details of the issued order F1001, through three step
 * screens, to the flight list. Each button is found by its text. Labels are read from the app's
 * string resources, so they match whatever those resources hold. Each wait polls node inside
 * runCatching until the text is present. The test has no assertion beyond its waits, and passes
 * once the list holds more than one flight.
 */
package com.module.unit.melvelin.business.home.flight.change

import android.view.View
import android.widget.TextView
import com.module.app.launch.business.login.LoginJobs.await
import com.module.app.launch.business.login.LoginJobs.click
import com.module.app.launch.business.login.LoginJobs.node
import com.module.app.launch.business.login.LoginJobs.press
import com.module.unit.melvelin.R
import com.module.unit.melvelin.UnitJobs
import com.module.unit.melvelin.business.home.flight.domestic.FlightOrderDetailsNewActivity
import com.module.unit.melvelin.business.home.flight.domestic.FlightQueryListNewActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import router.OrderNavigator

@RunWith(RobolectricTestRunner::class)
class FlightChangeStep1ActivityTest : UnitJobs() {

    /** C12: "change" on an issued order lists its flight, then its passenger and the change types, and the search lists the flights of the day. */
    @Test
    fun changingAFlightGoesOnWithItsPassenger() {
        signedIn("demo")
        OrderNavigator.openOrderDetail(1, "F1001")
        val details = opened(FlightOrderDetailsNewActivity::class.java)
        val change = details.findViewById<View>(R.id.tv_change)
        // The change button is pressed only after the state reads 已出票 and the button is shown.
        await("the issued order") { details.findViewById<TextView>(R.id.tv_order_state).text.toString() == "已出票" && change.isShown }
        press(change)
        val step1 = opened(FlightChangeStep1Activity::class.java)
        // The same NextStep label moves on from both step 1 and step 2.
        val next = step1.getString(com.base.app.core.R.string.NextStep)
        await("the order's flight") { runCatching { node(step1.window.decorView, next) }.isSuccess }
        forgetStarted()
        click(step1.window.decorView, next)
        val step2 = opened(FlightChangeStep2Activity::class.java)
        await("the passenger") { runCatching { node(step2.window.decorView, "张伟") }.isSuccess }
        // On step 2, both the passenger and the 上海 item are tapped before NextStep.
        click(step2.window.decorView, "张伟")
        click(step2.window.decorView, "上海")
        click(step2.window.decorView, next)
        val step3 = opened(FlightChangeStep3Activity::class.java)
        val search = step3.getString(com.base.app.core.R.string.SearchCanBeRescheduled)
        await("the change types") { runCatching { node(step3.window.decorView, search) }.isSuccess }
        click(step3.window.decorView, search)
        val list = opened(FlightQueryListNewActivity::class.java)
        // The list must hold more than one flight, so a single result still fails by timing out.
        await("the flights of the day") { list.flightComponent.getFlightAdapter().data.size > 1 }
    }
}
