/*
 * Walks a personal hotel booking from a rate to payment. The shared hotelBooking helper opens the
 * booking page. The test then adds a traveller from a dialog, picks a bed type in the
 * special-needs dialog, ticks the terms and presses next. It answers yes to the submit question,
 * and the activity then started must be the pay centre.
 */
package com.module.person.melvelin.business.home.hotel

import android.view.View
import app.dialog.AlertDialog2
import com.lib.app.core.R as LibR
import com.module.app.launch.business.login.LoginJobs.await
import com.module.app.launch.business.login.LoginJobs.awaitStarted
import com.module.app.launch.business.login.LoginJobs.press
import com.module.person.melvelin.R
import com.soldelio.melvelinLive.PayCenterActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class HotelBookPActyTest : PersonHotelJobs() {

    /** D4 personal: a rate booked in a hotel's details opens the booking; a guest, the bed type, the default contact and the terms make an order, and the saved order goes to the pay centre. */
    @Test
    fun aBookedRateMakesAnOrderToPay() {
        val book = hotelBooking("Bund Business Hotel")
        press(shown(book.findViewById(R.id.rv_guest), R.id.ll_add_guest)!!)
        var travellers: View? = null
        // Each pass lays out every shown dialog and looks for the traveller's name. If no dialog
        // has it yet, all dialogs are swiped so the list can bring more rows, and the await tries
        // again.
        await("the travellers") {
            val dialogs = ShadowDialog.getShownDialogs().map { it.window!!.decorView }
            travellers = dialogs.firstOrNull { laidOut(it); texts(it).contains("张伟(ZHANG/WEI)") }
            if (travellers == null) dialogs.forEach { swiped(it) }
            travellers != null
        }
        tapped(travellers!!, "张伟(ZHANG/WEI)")
        laidOut(travellers!!)
        tapped(travellers!!, "Confirm selected traveler 1")
        tapped(book.window.decorView, "Hotel special needs")
        var needs: View? = null
        await("the bed types") {
            needs = ShadowDialog.getShownDialogs().map { it.window!!.decorView }.firstOrNull { laidOut(it); texts(it).contains("大床") }
            needs != null
        }
        tapped(needs!!, "大床")
        press(needs!!.findViewById(R.id.tv_confirm))
        press(book.findViewById(R.id.ll_book_notice_container))
        press(book.findViewById(com.custom.widget.R.id.ll_next))
        await("the submit question") { ShadowDialog.getLatestDialog().let { it is AlertDialog2 && it.isShowing } }
        // Cleared here so awaitStarted reports the activity started by the confirm button, not one
        // from the earlier steps.
        forgetStarted()
        press(ShadowDialog.getLatestDialog().findViewById(LibR.id.tv_right))
        val pay = awaitStarted("the pay centre")
        assertEquals(PayCenterActivity::class.java.name, pay.component!!.className)
    }
}
