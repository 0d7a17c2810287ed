/*
 * Follows a colleague picked on the select page. Robolectric does not launch a started activity on
 * its own, so the test builds the select page from the intent the follow page started. It then
 * feeds the select page's result back to the follow page by hand.
 */
package com.module.unit.melvelin.business.trip

import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.custom.widget.R as WidgetR
import com.module.app.launch.business.login.LoginJobs.await
import com.module.app.launch.business.login.LoginJobs.awaitStarted
import com.module.app.launch.business.login.LoginJobs.press
import com.module.unit.melvelin.R
import com.module.unit.melvelin.UnitJobs
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class TripBindPersonActivityTest : UnitJobs() {

    /** I5: a colleague picked on the select page is followed, and the follow list shows them once the page returns. */
    @Test
    fun pickedColleagueIsFollowed() {
        signedIn("demo")
        val follow = Robolectric.buildActivity(TripBindPersonActivity::class.java).setup().get()
        forgetStarted()
        press(follow.findViewById<View>(R.id.top_bar_container).findViewById<View>(WidgetR.id.iv_bar_right))
        val asked = awaitStarted("the select page")
        // Built from the started intent, so the select page gets whatever extras the follow page
        // put in it.
        val select = Robolectric.buildActivity(TripSelectPersonActivity::class.java, asked).setup().get()
        val colleagues = select.findViewById<RecyclerView>(R.id.rv_select_person)
        await("the colleagues") { row(colleagues, "李娜") != null }

        press(row(colleagues, "李娜")!!)
        // The same bar-right button confirms the pick on the select page.
        press(select.findViewById<View>(R.id.top_bar_container).findViewById<View>(WidgetR.id.iv_bar_right))
        await("the follow") { select.isFinishing }
        // The data Intent is empty; only the select page's result code is passed on.
        shadowOf(follow).receiveResult(asked, shadowOf(select).resultCode, Intent())
        await("the followed colleague") { row(follow.findViewById(R.id.rv_person_bind), "李娜") != null }
    }
}
