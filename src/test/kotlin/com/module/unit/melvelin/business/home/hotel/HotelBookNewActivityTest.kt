package com.module.unit.melvelin.business.home.hotel

import android.view.View
import android.widget.CheckBox
import com.module.app.launch.business.login.LoginJobs.await
import com.module.app.launch.business.login.LoginJobs.awaitStarted
import com.module.app.launch.business.login.LoginJobs.press
import com.module.unit.melvelin.R
import com.soldelio.melvelinLive.PayCenterActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class HotelBookNewActivityTest : HotelJobs() {

    /**
     * D4: booking a rate from a hotel's details opens the booking form; it wants the booking terms agreed,
     * then submits the order and hands it to the pay centre.
     */
    @Test
    fun bookingARateHandsTheOrderToThePayCentre() {
        signedIn("demo")
        val details = hotelDetails("SHA", "上海", "Bund Business Hotel")
        var book: View? = null
        await("the rates") { book = shown(details.window.decorView, R.id.ll_book_btn); book != null }
        forgetStarted()
        press(book!!)
        val form = opened(HotelBookNewActivity::class.java)
        val submit = form.getString(com.base.app.core.R.string.SubmitOrder)
        await("the booking form") { texts(form.window.decorView).contains(submit) }
        tapped(form.window.decorView, submit)
        toasted(form.getString(com.base.app.core.R.string.PleaseCheckTheBoxToAgreeAfterReadingTheRelevantTermsAndConditions))
        press(form.findViewById<CheckBox>(R.id.cb_book_notice))
        forgetStarted()
        tapped(form.window.decorView, submit)
        val pay = awaitStarted("the pay centre")
        assertEquals(PayCenterActivity::class.java.name, pay.component!!.className)
    }
}
