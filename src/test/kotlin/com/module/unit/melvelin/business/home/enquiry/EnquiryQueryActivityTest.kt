package com.module.unit.melvelin.business.home.enquiry

import android.app.Dialog
import android.view.View
import android.view.ViewGroup
import com.custom.widget.bottom.BottomNextStepView
import com.custom.widget.tab.MyTabLayout
import com.module.app.launch.business.login.LoginJobs.await
import com.module.app.launch.business.login.LoginJobs.press
import com.module.unit.melvelin.R
import com.module.unit.melvelin.UnitJobs
import com.module.unit.melvelin.business.common.order.HsOrderListActivity
import com.module.unit.melvelin.business.home.flight.FlightQueryNewActivity
import com.module.unit.melvelin.components.traveler.TravelerSelectOldView
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import router.OrderNavigator

/** The international flight enquiry (RFQ) as the flight search's enquiry entry opens it, and the order it makes. */
@RunWith(RobolectricTestRunner::class)
class EnquiryQueryActivityTest : UnitJobs() {

    /** The first view of [type] under [view]. */
    private fun <T : View> find(view: View, type: Class<T>): T? = when {
        type.isInstance(view) -> type.cast(view)
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it), type) }
        else -> null
    }

    /** Whether a loading dialog is still shown. */
    private fun loading() = ShadowDialog.getShownDialogs().any { it.isShowing && it.javaClass.simpleName == "ProgressDialog" }

    /** Signs in, opens the enquiry form from the flight search and fills a one-way Shanghai-Tokyo trip for 张伟; returns the form. */
    private fun filledEnquiry(): EnquiryQueryActivity {
        signedIn("demo")
        OrderNavigator.openQuery(1)
        val query = opened(FlightQueryNewActivity::class.java)
        forgetStarted()
        press(query.findViewById(R.id.ll_intl_flight_enquiry))
        val enquiry = opened(EnquiryQueryActivity::class.java)
        val root = enquiry.window.decorView
        val travellers = find(root, TravelerSelectOldView::class.java)!!
        await("the frequent travellers") { travellers.quickTravelerList.isNotEmpty() && !loading() }
        pickCity(shown(root, R.id.tv_depart_city)!!, "Shanghai")
        // Tokyo is on the picker's second (international) tab
        ShadowDialog.reset()
        press(shown(root, R.id.tv_arrive_city)!!)
        var picker: Dialog? = null
        await("the city picker") { ShadowDialog.getShownDialogs().firstOrNull { find(it.window!!.decorView, MyTabLayout::class.java) != null }.also { picker = it } != null }
        find(picker!!.window!!.decorView, MyTabLayout::class.java)!!.getTabAt(1)!!.view.performClick()
        val cities = picker!!.window!!.decorView
        await("the cities abroad") { laidOut(cities); texts(cities).contains("D") }
        tapped(cities, "D")
        await("Tokyo") { laidOut(cities); swiped(cities); texts(cities).contains("Tokyo") }
        tapped(cities, "Tokyo")
        await("the route's checks") { !loading() }
        tapped(root, "张伟")
        await("the traveller") { travellers.selectTravelerList.isNotEmpty() && !loading() }
        return enquiry
    }

    /** Sends the filled enquiry; returns the list of enquiries that the app opens then, showing it. */
    private fun sentEnquiry(): HsOrderListActivity {
        val enquiry = filledEnquiry()
        forgetStarted()
        Thread.sleep(650)
        press(enquiry.findViewById(R.id.tv_search))
        val orders = opened(HsOrderListActivity::class.java)
        await("the enquiry") { row(orders.findViewById(R.id.rv_order), "E100") != null }
        return orders
    }

    /** C14: the flight search's enquiry entry opens the enquiry form; a route abroad, its day and a traveller make an enquiry, listed with the enquiries. */
    @Test
    fun anEnquiryWithRouteAndTravellerIsSent() {
        val row = row(sentEnquiry().findViewById(R.id.rv_order), "E100")!!
        assertTrue(texts(row).containsAll(listOf("SHA", "TYO")))
    }

    /** C15: the enquiry's order shows the stand-in's quotes; the first quote is booked for its traveller, submitted and confirmed, and the booking's success page opens. */
    @Test
    fun aQuotedPlanIsBookedAndSubmitted() {
        val orders = sentEnquiry()
        forgetStarted()
        press(row(orders.findViewById(R.id.rv_order), "E100")!!.findViewById(R.id.ll_container))
        val details = opened(EnquiryOrderDetailsActivity::class.java)
        val schemes = details.findViewById<ViewGroup>(R.id.ll_enquiry_scheme_container)
        await("the quotes") { schemes.childCount == 2 }
        assertTrue(texts(schemes).containsAll(listOf("MU523", "NH968")))
        // the first quote's booking button (its trip rows, inflated into it, hold views of that id too)
        val quote = schemes.getChildAt(0) as ViewGroup
        forgetStarted()
        press((0 until quote.childCount).map { quote.getChildAt(it) }.first { it.id == R.id.tv_confirm })
        val book = opened(EnquiryBookActivity::class.java)
        await("the booking") { book.bookInit != null && !loading() }
        forgetStarted()
        press(book.findViewById<BottomNextStepView>(R.id.bottom_price_next_step).nextButton)
        val submit = opened(EnquirySubmitActivity::class.java)
        await("the order to confirm") { !loading() }
        forgetStarted()
        press(submit.findViewById<BottomNextStepView>(R.id.bottom_price_next_step).nextButton)
        tappedInDialog("Confirm")
        val success = opened(SuccessRecommendActy::class.java)
        assertTrue(texts(success.window.decorView).any { it.contains("MU523") })
    }
}
