/*
 * Checks that the assistant's flight quote action, passed to WebActionHandler with operate type
 * 1001, opens the cabin page of flight MU5101. A bare activity hosts the handler. The quote is a
 * JSON string dated two days ahead, and the cabin page is taken with opened.
 */
package com.module.unit.melvelin.business.flight.domestic

import android.app.Activity
import androidx.recyclerview.widget.RecyclerView
import com.base.app.core.widget.web.WebActionHandler
import com.base.hs.configlayer.data.WebResultEntity
import com.module.app.launch.business.login.LoginJobs.await
import com.module.unit.melvelin.R
import com.module.unit.melvelin.UnitJobs
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import java.time.LocalDate

@RunWith(RobolectricTestRunner::class)
class AiFlightQuoteTest : UnitJobs() {

    /** K7: the assistant page's flight quote (To_AI_Operate 1001, a flight by its number) opens that flight's cabins. */
    @Test
    fun theAssistantsFlightQuoteOpensTheFlightsCabins() {
        signedIn("demo")
        val page = Robolectric.buildActivity(Activity::class.java).setup().get()
        // The depart date is built from today on each run, so the quote always names a day after
        // today.
        val quote = """{"TravelType":0,"FlightNo":"MU5101","DepartObject":{"CityCode":"SHA","CityName_CN":"上海"},
            "ArrivalObject":{"CityCode":"BJS","CityName_CN":"北京"},"filterInfo":{"DepartDate":"${LocalDate.now().plusDays(2)}"}}"""
        // Only operateType and dFlightOrder are filled in on the result entity. The five callbacks
        // are passed as empty lambdas.
        WebActionHandler(page, null, {}, {}, {}, {}, {}).handleAction("To_AI_Operate", WebResultEntity().apply { operateType = 1001; dFlightOrder = quote })
        val details = opened(FlightQueryDetailsNewActivity::class.java)
        val cabins = details.findViewById<RecyclerView>(R.id.rv_cabins)
        await("the cabins") { (cabins.adapter?.itemCount ?: 0) > 0 }
        // Once cabins are listed, the flight number is checked among the shown texts, which ties
        // the page to the quoted flight.
        assertTrue(texts(details.window.decorView).any { it.contains("MU5101") })
    }
}
