package com.module.person.melvelin.business.home.flight.international

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.TextView
import app.navigation.OrderRouter
import com.base.hs.configlayer.data.PayCenterInfo
import com.lib.app.core.tool.JsonUtil
import androidx.recyclerview.widget.RecyclerView
import app.order.navigation.PersonRouter
import com.base.app.core.model.db.CityEntity
import com.base.app.core.model.entity.flight.QueryIntlBean
import com.base.app.core.model.entity.query.QuerySegmentBaseBean
import com.module.app.launch.business.login.LoginJobs.await
import com.module.app.launch.business.login.LoginJobs.press
import com.module.person.melvelin.PersonJobs
import com.module.person.melvelin.R
import com.module.app.launch.business.login.LoginJobs.awaitStarted
import com.soldelio.melvelinLive.PayCenterActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowDialog
import java.time.LocalDate
import java.time.ZoneId
import java.util.concurrent.TimeUnit

/** The personal international chain as the personal flight search's international branch opens it. */
@RunWith(RobolectricTestRunner::class)
class IntlFlightBookingPChainTest : PersonJobs() {

    /** The screens the chain opened: left open, their requests (the fares' trip reminders, the booking's) run on into the next test class. */
    private val screens = mutableListOf<ActivityController<out Activity>>()

    /** As opened(), and the screen is kept to be closed after the test. */
    private fun <T : Activity> kept(type: Class<T>): T {
        val intent = awaitStarted(type.simpleName)
        assertEquals(type.name, intent.component!!.className)
        return Robolectric.buildActivity(type, intent).setup().also { screens += it }.get()
    }

    /** As PersonJobs closes the main screen: each screen goes away, which ends its requests, and the last frame runs. */
    @After
    fun closeScreens() {
        screens.reversed().forEach { it.pause().stop().destroy() }
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
    }

    private fun city(code: String, name: String) = CityEntity(1).apply { this.code = code; cityCode = code; this.name = name; cityName = name }

    /** On the personal workbench, hands a Shanghai-Tokyo one-way search for the day after tomorrow to the list as the search does. */
    private fun flightList(): IntlFlightQueryListPActy {
        openPersonMain()
        forgetStarted()
        val day = LocalDate.now().plusDays(2).atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli()
        PersonRouter.openIntlFlightQueryList(null, QueryIntlBean(mutableListOf(QuerySegmentBaseBean(1, day, city("SHA", "上海"), city("TYO", "东京")))))
        val list = kept(IntlFlightQueryListPActy::class.java)
        await("the flights") { (list.findViewById<RecyclerView>(R.id.rv_flights).adapter?.itemCount ?: 0) > 1 }
        return list
    }

    /** C6 personal: the route abroad lists the stand-in's flights of the day. */
    @Test
    fun aRouteAbroadListsItsFlights() {
        val list = flightList()
        listOf("NH968", "MU523").forEach { assertNotNull(it, row(list.findViewById(R.id.rv_flights), it)) }
    }

    /** Books MU523 from the list through its fares for the signed-in traveller, terms agreed and confirmed; returns what the app starts next. */
    private fun submittedBooking(): Intent {
        val list = flightList()
        forgetStarted()
        press(row(list.findViewById(R.id.rv_flights), "MU523")!!)
        val details = kept(IntlFlightQueryDetailsPActy::class.java)
        val fares = details.findViewById<RecyclerView>(R.id.rv_cabins)
        await("the fares") { (fares.adapter?.itemCount ?: 0) > 0 }
        forgetStarted()
        press(row(fares, "")!!.findViewById<View>(R.id.ll_book))
        val book = kept(IntlFlightBookPActy::class.java)
        val picker = book.findViewById<View>(R.id.custom_traveler_select)
        await("the traveller to pick") { texts(picker).contains("张伟") }
        tapped(picker, "张伟")
        await("the traveller's fare") { book.getSelectedTravelers().isNotEmpty() }
        press(book.findViewById(R.id.ll_book_notice_container))
        ShadowDialog.reset()
        press(book.findViewById(com.custom.widget.R.id.ll_next))
        forgetStarted()
        tappedInDialog(book.getString(com.lib.app.core.R.string.Confirm))
        return awaitStarted("the pay centre")
    }

    /** C6, C7 personal: a tapped flight opens its fares, a booked fare the booking, and the submitted booking goes to the pay centre. */
    @Test
    fun aFlightAbroadBookedFromTheListIsPaidAtThePayCentre() {
        assertEquals(PayCenterActivity::class.java.name, submittedBooking().component!!.className)
    }

    /**
     * C8 personal: the order booked abroad opens in its details, which load its number and, as it changes no order, show no
     * reschedule type; its flight, flown by its own airline, is not marked code share.
     */
    @Test
    fun theOrderBookedAbroadShowsItsDetails() {
        val paying = JsonUtil.fromJson3(submittedBooking().getStringExtra("payCenterInfo"), PayCenterInfo::class.java)
        forgetStarted()
        OrderRouter.INSTANCE.navigateOrderDetails(6, paying.orderIds[0], 0)
        val details = kept(IntlFlightOrderDetailsPActy::class.java)
        await("the order number") { details.findViewById<TextView>(R.id.tv_order_no).text.isNotEmpty() }
        assertFalse(details.findViewById<View>(R.id.rv_change_order_info).isShown)
        await("the flight's trip") { shown(details.window.decorView, R.id.tv_trip_info) != null }
        assertFalse(texts(details.window.decorView).any { it.contains(details.getString(com.base.app.core.R.string.CodeShare)) })
    }
}
