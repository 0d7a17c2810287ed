package com.module.unit.melvelin.business.home.train.change

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.module.app.launch.business.login.LoginJobs.await
import com.module.app.launch.business.login.LoginJobs.click
import com.module.app.launch.business.login.LoginJobs.press
import com.module.unit.melvelin.R
import com.module.unit.melvelin.UnitJobs
import com.module.unit.melvelin.business.home.train.TrainBookNewActy
import com.module.unit.melvelin.business.home.train.TrainQueryDetailsActy
import com.module.unit.melvelin.business.home.train.TrainQueryListNewActy
import com.module.unit.melvelin.business.home.train.order.ZalraLioDetailsNewActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import router.OrderNavigator

@RunWith(RobolectricTestRunner::class)
class TrainChangeStep1ActyTest : UnitJobs() {

    /** E5: "change" on an issued order: its trip, then its passenger, a later train on the same route, and the submitted change; the new train's order opens. */
    @Test
    fun aChangedTicketBooksTheNewTrain() {
        signedIn("demo")
        OrderNavigator.openOrderDetail(10, "T1001")
        val details = opened(ZalraLioDetailsNewActivity::class.java)
        await("the order") { composed(details).contains("Endorse train") }
        forgetStarted()
        click(details.window.decorView, "Endorse train")
        val step1 = opened(TrainChangeStep1Acty::class.java)
        await("the trip") { composed(step1).contains("Next step") }
        forgetStarted()
        click(step1.window.decorView, "Next step")
        val step2 = opened(TrainChangeStep2Acty::class.java)
        await("the passengers") { composed(step2).contains("张伟") }
        click(step2.window.decorView, "张伟")
        click(step2.window.decorView, "上海虹桥")
        forgetStarted()
        click(step2.window.decorView, "Next step")
        val list = opened(TrainQueryListNewActy::class.java)
        val trains = list.findViewById<RecyclerView>(R.id.rv_trains)
        // the later train of the day stands below the first, further down the list
        await("the later train") { (row(trains, "G15") != null).also { if (!it) trains.scrollBy(0, 600) } }
        forgetStarted()
        press(row(trains, "G15")!!)
        val seats = opened(TrainQueryDetailsActy::class.java)
        val prices = seats.findViewById<RecyclerView>(R.id.rv_price)
        await("the seats") { row(prices, "二等座") != null }
        forgetStarted()
        press(row(prices, "二等座")!!.findViewById<View>(R.id.tv_book))
        val book = opened(TrainBookNewActy::class.java)
        await("the new train") { texts(book.window.decorView).any { it.startsWith("上海虹桥-北京南") && it.endsWith("15:00") } }
        await("the passenger to change") { texts(book.window.decorView).contains("张伟") }
        // the terms are agreed to before the change is sent
        press(book.findViewById(R.id.cb_book_notice))
        forgetStarted()
        // its submit button takes its word from a custom attribute, which this build's aapt can't pin (README): it is tapped as the app's listener takes it
        Thread.sleep(650)
        book.findViewById<View>(R.id.bottom_price_next_step).findViewById<View>(com.custom.widget.R.id.ll_next).performClick()
        // the booking asks to confirm the change
        await("the confirmation") { ShadowDialog.getShownDialogs().any { texts(it.window!!.decorView).contains("Confirm") } }
        tapped(ShadowDialog.getShownDialogs().last { texts(it.window!!.decorView).contains("Confirm") }.window!!.decorView, "Confirm")
        val order = opened(ZalraLioDetailsNewActivity::class.java)
        await("the new train's order") { composed(order).any { it.contains("G15") } }
    }
}
