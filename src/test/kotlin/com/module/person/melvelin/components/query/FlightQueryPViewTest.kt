package com.module.person.melvelin.components.query

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.base.app.core.R as CoreR
import com.module.app.launch.business.login.LoginJobs.await
import com.module.app.launch.business.login.LoginJobs.press
import com.module.person.melvelin.PersonJobs
import com.module.person.melvelin.R
import com.module.person.melvelin.business.home.flight.domestic.FlightQueryListPActy
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import java.time.LocalDate

/** C1 personal: the home tab's flight search as a user fills it in. */
@RunWith(RobolectricTestRunner::class)
class FlightQueryPViewTest : PersonJobs() {

    private fun form(view: View): FlightQueryPView? = when (view) {
        is FlightQueryPView -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { form(view.getChildAt(it)) }
        else -> null
    }

    /** The personal home tab's flight form, once it shows. */
    private fun homeForm(): FlightQueryPView {
        val main = openPersonMain()
        var shown: FlightQueryPView? = null
        await("the flight form") { laidOut(main.window.decorView); shown = form(main.window.decorView); shown?.isShown == true }
        forgetStarted()
        return shown!!
    }

    /** Picks [day] on the calendar that the form's departure date opens; the calendar closes on the pick. */
    private fun pickDay(form: FlightQueryPView, day: LocalDate) {
        ShadowDialog.reset()
        press(form.findViewById(R.id.ll_go_date_container))
        var calendar: View? = null
        await("the calendar") { calendar = ShadowDialog.getShownDialogs().map { it.window!!.decorView }.lastOrNull { it.findViewById<View>(CoreR.id.tv_bottom_confirm) != null }; calendar != null }
        await("the day picked") {
            laidOut(calendar!!)
            val cells = dayCells(calendar!!, day.dayOfMonth.toString()).filter { it.isShown }
            if (cells.isEmpty()) swiped(calendar!!) else cells.forEach { it.performClick() }
            !ShadowDialog.getLatestDialog().isShowing
        }
    }

    /** The calendar's cells of the days numbered [day]: the container that holds each day's number. */
    private fun dayCells(view: View, day: String): List<View> = when {
        view is ViewGroup && view.findViewById<TextView>(CoreR.id.tv_day)?.takeIf { it.parent === view }?.text.toString() == day -> listOfNotNull(view.findViewById(CoreR.id.ll_day_container))
        view is ViewGroup -> (0 until view.childCount).flatMap { dayCells(view.getChildAt(it), day) }
        else -> emptyList()
    }

    /** Shanghai to Beijing picked in the form, a day, then its search button, lists the route's flights. */
    @Test
    fun aOneWaySearchListsTheRoutesFlights() {
        val form = homeForm()
        pickCity(form.findViewById(R.id.tv_depart_city), "Shanghai")
        pickCity(form.findViewById(R.id.tv_arrive_city), "Beijing")
        pickDay(form, LocalDate.now().plusDays(3))
        tapped(form, "Search flight")
        val list = opened(FlightQueryListPActy::class.java)
        await("the flights") { (list.findViewById<RecyclerView>(R.id.rv_flights).adapter?.itemCount ?: 0) > 1 }
    }
}
