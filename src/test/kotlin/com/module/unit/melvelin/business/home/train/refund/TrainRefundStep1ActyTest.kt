package com.module.unit.melvelin.business.home.train.refund

import android.view.KeyEvent
import android.view.View
import com.module.app.launch.business.login.LoginJobs.await
import com.module.app.launch.business.login.LoginJobs.click
import com.module.unit.melvelin.UnitJobs
import com.module.unit.melvelin.business.home.train.order.ZalraLioDetailsNewActivity
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import router.OrderNavigator

@RunWith(RobolectricTestRunner::class)
class TrainRefundStep1ActyTest : UnitJobs() {

    /** E6: "refund" on an issued order: the trip, then its passenger and route, then the refund booking; the submitted refund shows on the order. */
    @Test
    fun aRefundedTicketShowsOnTheOrder() {
        signedIn("demo")
        OrderNavigator.openOrderDetail(10, "T1001")
        val details = opened(ZalraLioDetailsNewActivity::class.java)
        await("the order") { composed(details).contains("Refund ticket") }
        forgetStarted()
        click(details.window.decorView, "Refund ticket")
        val step1 = opened(TrainRefundStep1Acty::class.java)
        await("the trip") { composed(step1).contains("Next step") }
        forgetStarted()
        click(step1.window.decorView, "Next step")
        val step2 = opened(TrainRefundStep2Acty::class.java)
        await("the passengers") { composed(step2).contains("张伟") }
        click(step2.window.decorView, "张伟")
        click(step2.window.decorView, "上海虹桥")
        forgetStarted()
        click(step2.window.decorView, "Next step")
        val book = opened(TrainRefundBookActy::class.java)
        // its "next" button takes its word from a custom attribute, whose id this build's aapt can't pin (README): it stays
        // hidden here, and is tapped as the app's listener takes it
        val next = book.findViewById<View>(com.module.unit.melvelin.R.id.bottom_price_next_step).findViewById<View>(com.custom.widget.R.id.ll_next)
        await("the refund's passengers") { texts(book.window.decorView).any { it.contains("张伟") } }
        forgetStarted()
        Thread.sleep(650)
        next.performClick()
        tapped(ShadowDialog.getLatestDialog().window!!.decorView, "Confirm")
        // within 48 hours of departure the server reminds of the fee first
        var fee: View? = null
        await("the fee reminder") {
            fee = ShadowDialog.getShownDialogs().map { it.window!!.decorView }.lastOrNull { texts(it).any { t -> t.contains("退票费") } }
            fee != null
        }
        tapped(fee!!, "Confirm")
        val order = opened(ZalraLioDetailsNewActivity::class.java)
        await("the refunded order") { composed(order).contains("已退票") }
    }

    /** Back on the refund booking, with the price panel closed, asks first; "Confirm departure" leaves the screen. */
    @Test
    fun backFromTheRefundBookingAsksAndLeaves() {
        // the class's stand-in may have refunded T1001 already: a fresh one has it issued
        stopServer()
        startServer()
        signedIn("demo")
        OrderNavigator.openOrderDetail(10, "T1001")
        val details = opened(ZalraLioDetailsNewActivity::class.java)
        await("the order") { composed(details).contains("Refund ticket") }
        forgetStarted()
        click(details.window.decorView, "Refund ticket")
        val step1 = opened(TrainRefundStep1Acty::class.java)
        await("the trip") { composed(step1).contains("Next step") }
        forgetStarted()
        click(step1.window.decorView, "Next step")
        val step2 = opened(TrainRefundStep2Acty::class.java)
        await("the passengers") { composed(step2).contains("张伟") }
        click(step2.window.decorView, "张伟")
        click(step2.window.decorView, "上海虹桥")
        forgetStarted()
        click(step2.window.decorView, "Next step")
        val book = opened(TrainRefundBookActy::class.java)
        await("the refund's passengers") { texts(book.window.decorView).any { it.contains("张伟") } }
        book.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))
        await("the question") { ShadowDialog.getLatestDialog()?.let { it.isShowing && "Your order has not been filled out" in texts(it.window!!.decorView) } == true }
        tappedInDialog("Confirm departure")
        assertTrue(book.isFinishing)
    }
}
