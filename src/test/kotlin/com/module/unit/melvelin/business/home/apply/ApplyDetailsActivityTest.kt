/*
 * Drives the app under Robolectric from a travel application's booking entry to a saved order,
 * once for a train and once for a flight, and checks that the order leads back to application
 * TA1001. Two helpers carry the shared steps. seatOf walks a train list and that train's seat
 * prices to the intent the booking starts. submitted picks the traveller, agrees to the notice and
 * submits a booking screen, then builds the order screen from the intent it starts. Each test
 * signs in, opens the entry, and waits on views between steps. Before each press that starts a
 * screen, it calls forgetStarted, and only then waits for what was started.
 */
package com.module.unit.melvelin.business.home.apply

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.CompoundButton
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.router.business.BusinessRouter
import com.base.app.core.model.db.CityEntity
import com.base.app.core.model.entity.flight.QueryFlightBean
import com.base.app.core.model.entity.query.QuerySegmentBaseBean
import com.lib.app.core.tool.SettingsStore
import com.module.app.launch.business.login.LoginJobs.await
import com.module.app.launch.business.login.LoginJobs.awaitStarted
import com.module.app.launch.business.login.LoginJobs.click
import com.module.app.launch.business.login.LoginJobs.press
import com.module.unit.melvelin.R
import com.module.unit.melvelin.UnitJobs
import com.module.unit.melvelin.business.base.BaseBookHsActivity
import com.module.unit.melvelin.business.flight.domestic.FlightBookNewActivity
import com.module.unit.melvelin.business.flight.domestic.FlightQueryDetailsNewActivity
import com.module.unit.melvelin.business.home.flight.domestic.FlightQueryListNewActivity
import com.module.unit.melvelin.business.home.train.TrainBookNewActy
import com.module.unit.melvelin.business.home.train.TrainQueryDetailsActy
import com.module.unit.melvelin.business.home.train.TrainQueryListNewActy
import com.module.unit.melvelin.business.home.train.TrainQueryNewActy
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import router.OaNavigator
import java.time.LocalDate
import java.time.ZoneId

/** Orders booked from a travel application (H3) show it in their details, and the application opens from there. */
@RunWith(RobolectricTestRunner::class)
class ApplyDetailsActivityTest : UnitJobs() {

    /**
     * Builds the activity of the given type from the intent and runs it through setup, so its
     * views exist. It is used where a test holds only the started intent and has no opened screen.
     */
    private fun <T : Activity> started(intent: Intent, type: Class<T>): T = Robolectric.buildActivity(type, intent).setup().get()

    /** Books the second-class seat of train [no] in the train list the app opened with [intent]; returns what the app opens next. */
    private fun seatOf(intent: Intent, no: String): Intent {
        // The list is built from whatever intent is passed in. The same method therefore serves
        // both the outbound list and a second list that the first booking may start.
        val trains = started(intent, TrainQueryListNewActy::class.java).findViewById<RecyclerView>(R.id.rv_trains)
        // The rows appear only once the list has loaded, so the wait polls for the row of train
        // no. The non-null assertion in the press below relies on this wait.
        await("the trains") { row(trains, no) != null }
        forgetStarted()
        press(row(trains, no)!!)
        val prices = opened(TrainQueryDetailsActy::class.java).findViewById<RecyclerView>(R.id.rv_price)
        // The seat row is matched by its second-class label. The booking starts from that row's
        // tv_book, not from the row itself.
        await("the seats") { row(prices, "二等座") != null }
        forgetStarted()
        press(row(prices, "二等座")!!.findViewById<View>(R.id.tv_book))
        // This can be the booking screen or, for a round trip, another train list. The caller
        // tells them apart by the component class.
        return awaitStarted("the booking")
    }

    /** Books for the application's traveller (its chip, or picked under "More", where none is picked yet) with the terms agreed and the first payment offered; returns the saved order's screen. */
    private fun submitted(book: BaseBookHsActivity<*, *>): Activity {
        // There are three cases. If a traveller is already selected, both branches are skipped.
        // Otherwise the traveller's chip is tapped when the selector shows it. Failing that,
        // "More" opens a dialog to pick from.
        val select = book.findViewById<View>(R.id.custom_traveler_select)
        if (book.selectedTravelers.isEmpty() && "张伟" in texts(select)) tapped(select, "张伟")
        else if (book.selectedTravelers.isEmpty()) {
            tapped(select, "More")
            var travellers: View? = null
            await("the application's travellers") {
                // Every shown dialog is laid out before its texts are read. The dialog kept is the
                // first one that lists the traveller under the full name with its romanised form.
                travellers = ShadowDialog.getShownDialogs().map { it.window!!.decorView }.firstOrNull { laidOut(it); texts(it).contains("张伟(ZHANG/WEI)") }
                travellers != null
            }
            tapped(travellers!!, "张伟(ZHANG/WEI)")
            // The dialog is laid out again after the tap. The confirm label, which counts one
            // selected traveller, is then looked up in the new layout.
            laidOut(travellers!!)
            tapped(travellers!!, "Confirm selected traveler 1")
        }
        // All three cases meet here. The wait lasts until the booking screen's own list of
        // selected travellers is non-empty.
        await("the traveller") { book.selectedTravelers.isNotEmpty() }
        // The notice container is pressed only while its box is unchecked, because pressing it
        // again would clear a box that is already checked.
        if (!book.findViewById<CompoundButton>(R.id.cb_book_notice).isChecked) press(book.findViewById(R.id.ll_book_notice_container))
        forgetStarted()
        // ll_next is an id from the custom widget library's R, not from this module's R. It is
        // looked up as a shown view anywhere in the window.
        press(shown(book.window.decorView, com.custom.widget.R.id.ll_next)!!)
        tappedInDialog("Confirm")
        val order = awaitStarted("the saved order")
        @Suppress("UNCHECKED_CAST")
        return started(order, Class.forName(order.component!!.className) as Class<Activity>)
    }

    /** H3/E4: a train booked from TA1001 shows the code in its order details; tapping it opens the application with its code, purpose, cities and the order. */
    @Test
    fun aTrainBookedFromAnApplicationOpensTheApplication() {
        signedIn("demo")
        // Starts booking under application TA1001. The next screen the app opens is the train
        // query.
        OaNavigator.bookByApply(10, "TA1001", 0)
        val query = opened(TrainQueryNewActy::class.java)
        // The arrival city comes from the application. Waiting for it makes the search run on the
        // application's route rather than on a default one.
        await("the application's route") { query.findViewById<TextView>(R.id.tv_arrive_city).text.toString() == "Beijing" }
        forgetStarted()
        press(query.findViewById(R.id.tv_search_train))
        // G7 is booked first. Its booking may open the booking screen directly, or a second list
        // for the way back.
        var next = seatOf(awaitStarted("the train list"), "G7")
        // the application's round trip: the return train is picked in a second list
        if (next.component!!.className == TrainQueryListNewActy::class.java.name) next = seatOf(next, "G8")
        val order = submitted(started(next, TrainBookNewActy::class.java))
        // composed(...) is searched here for the code, whereas the flight test matches a whole
        // text node.
        await("the order's application") { composed(order).contains("TA1001") }
        // Takes the line that starts with "Order number " and keeps only the rest. For example,
        // "Order number X" gives "X", which is then looked for among the application's segments.
        val orderNo = composed(order).first { it.startsWith("Order number ") }.removePrefix("Order number ")
        forgetStarted()
        // Tapping the code's text is what opens the application's details screen.
        click(order.window.decorView, "TA1001")
        val apply = opened(ApplyDetailsActivity::class.java)
        await("the application") { texts(apply.window.decorView).any { it.contains("TA1001") } }
        val shown = texts(apply.window.decorView)
        // The message carries every shown text, so a failure shows the whole page. All three
        // checks must hold: the purpose and both city names.
        assertTrue(shown.toString(), shown.any { it.contains("客户拜访") } && shown.any { it.contains("上海") } && shown.any { it.contains("北京") })
        // The application's segment list must hold a row with this order's number. That row links
        // the application back to the order just booked.
        assertTrue(row(apply.findViewById(R.id.rv_segment), orderNo) != null)
    }

    /**
     * Sets both code fields to code and both name fields to name. Whichever of the two pairs is
     * read, it gives the same city.
     */
    private fun city(code: String, name: String) = CityEntity(1).apply { this.code = code; cityCode = code; this.name = name; cityName = name }

    /** H3/C5: a flight booked under TA1001 shows the code in its order details, and the code opens the application's page. */
    @Test
    fun aFlightBookedFromAnApplicationShowsItsCode() {
        signedIn("demo")
        // The departure day is two days ahead, at local midnight in the system zone, given in
        // epoch milliseconds.
        val day = LocalDate.now().plusDays(2).atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli()
        // A single segment from SHA to BJS under the stored travel type.
        val query = QueryFlightBean(SettingsStore.getTravelType(), listOf(QuerySegmentBaseBean(1, day, city("SHA", "上海"), city("BJS", "北京"))))
        // oaAuthCode carries the application code on the query. The order's details are then
        // expected to show that code.
        BusinessRouter.saveFlightQueryAndOpenList(null, query.apply { oaAuthCode = "TA1001" })
        val list = opened(FlightQueryListNewActivity::class.java)
        // The wait polls the adapter's data, not the rows on screen. The first flight's number,
        // read from that data, then picks its row.
        await("the flights") { list.flightComponent.getFlightAdapter().data.isNotEmpty() }
        forgetStarted()
        press(row(list.findViewById(R.id.rv_flights), list.flightComponent.getFlightAdapter().data[0].flightNo!!)!!)
        val cabins = opened(FlightQueryDetailsNewActivity::class.java).findViewById<RecyclerView>(R.id.rv_cabins)
        await("the cabins") { (cabins.adapter?.itemCount ?: 0) > 0 }
        forgetStarted()
        press(row(cabins, "")!!.findViewById<View>(R.id.ll_book))
        val order = submitted(opened(FlightBookNewActivity::class.java))
        // The order's texts must contain exactly "TA1001" as one text.
        await("the order's application") { texts(order.window.decorView).contains("TA1001") }
        forgetStarted()
        tapped(order.window.decorView, "TA1001")
        // Here the code opens a web page, not ApplyDetailsActivity. The test only requires that
        // the page's address contain the code.
        assertTrue(webPageOpened("the application's page")!!.contains("TA1001"))
    }
}
