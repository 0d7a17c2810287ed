package com.module.person.melvelin.business.home.hotel

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.navigation.OrderRouter
import com.base.app.core.R as CoreR
import com.lib.app.core.R as LibR
import com.module.app.launch.business.login.LoginJobs.await
import com.module.app.launch.business.login.LoginJobs.awaitStarted
import com.module.app.launch.business.login.LoginJobs.press
import com.module.person.melvelin.R
import com.module.unit.melvelin.StandInOrders
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import java.time.LocalDate

@RunWith(RobolectricTestRunner::class)
class HotelRefundBookPActyTest : PersonHotelJobs() {

    /** D7 personal: a confirmed order's refund, its stay and rooms chosen in the form, is submitted; the stand-in holds the refund order the app then opens. */
    @Test
    fun aRefundIsSubmitted() {
        confirmedHotelOrder()
        forgetStarted()
        OrderRouter.INSTANCE.navigateOrderDetails(2, "H1001", 0)
        val details = opened(HotelOrderDetailsPActy::class.java)
        val refund = details.findViewById<View>(R.id.tv_refund_order)
        // the button shows before the details come; its tap reads the order they bring
        await("the order's refund button") { details.orderDetails != null && refund.isShown }
        forgetStarted()
        press(refund)
        val form = opened(HotelRefundBookPActy::class.java)
        val cells = form.findViewById<RecyclerView>(R.id.rv_other_info)
        await("the refund's choices") { form.findViewById<TextView>(R.id.tv_hotel_name).text.isNotEmpty() && row(cells, form.getString(CoreR.string.ChargebackRoom)) != null }
        press(cells.getChildAt(0).findViewById(R.id.ll_cell_info))
        val calendar = shownDialog(CoreR.id.tv_bottom_confirm)
        val checkIn = LocalDate.now().plusDays(5)
        val confirm = calendar.findViewById<View>(CoreR.id.tv_bottom_confirm)
        await("the stay picked") {
            laidOut(calendar)
            listOf(checkIn, checkIn.plusDays(2)).forEach { day -> dayCells(calendar, day.dayOfMonth.toString()).forEach { it.performClick() } }
            if (!confirm.isEnabled) swiped(calendar)
            confirm.isEnabled
        }
        press(confirm)
        press(cells.getChildAt(1).findViewById(R.id.ll_cell_info))
        press(shownDialog(CoreR.id.tv_confirm).findViewById(CoreR.id.tv_confirm))
        press(form.findViewById(R.id.tv_next_step))
        await("the submit question") { ShadowDialog.getLatestDialog().isShowing && ShadowDialog.getLatestDialog().findViewById<View>(LibR.id.tv_right) != null }
        forgetStarted()
        press(ShadowDialog.getLatestDialog().findViewById(LibR.id.tv_right))
        assertEquals(HotelRefundOrderDetailsPActy::class.java.name, awaitStarted("the refund order").component!!.className)
        StandInOrders.request(server, "personalapi_hotel/refund/getHotelRefundOrderDetail", "RefundOrderID" to "RH1001")
    }

    /** The window of the dialog shown with the view [id], once it shows. */
    private fun shownDialog(id: Int): View {
        var shown: View? = null
        await("the dialog") { shown = ShadowDialog.getShownDialogs().map { it.window!!.decorView }.lastOrNull { it.findViewById<View>(id) != null }; shown != null }
        return shown!!
    }

    /** The calendar's cells of the days numbered [day] (one in each month shown; only the one within the stay takes a tap): the container that holds each day's number. */
    private fun dayCells(view: View, day: String): List<View> = when {
        view is ViewGroup && view.findViewById<TextView>(CoreR.id.tv_day)?.takeIf { it.parent === view }?.text.toString() == day -> listOfNotNull(view.findViewById(CoreR.id.ll_day_container))
        view is ViewGroup -> (0 until view.childCount).flatMap { dayCells(view.getChildAt(it), day) }
        else -> emptyList()
    }
}
