/*
 * Drives the points mall under Robolectric as a signed-in user. One test exchanges an e-card,
 * going from the goods list through the details, the exchange dialog, the booking form and the
 * order, and then asks the server for the points left. The other opens a sold-out item and checks
 * its button. Each test starts AloneMallActivity before waiting for the mall screen, and uses
 * await to run the main looper until network answers have filled the views.
 */
package com.module.app.integral.business

import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonObject
import com.lib.app.core.tool.AppPreferences
import com.module.app.integral.R
import com.module.app.launch.business.login.LoginJobs.await
import com.module.app.launch.business.login.LoginJobs.post
import com.module.app.runAlone.AloneMallActivity
import com.module.unit.melvelin.UnitJobs
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class IntegralQueryActyTest : UnitJobs() {

    /** Points mall: the mall lists its goods and the user's points; an e-card is exchanged, its order opens and the points are spent. */
    @Test
    fun goodsAreExchangedForPoints() {
        // The user is signed in first, so the mall's points field has a user whose points it shows
        // (1850 below).
        signedIn("demo")
        Robolectric.buildActivity(AloneMallActivity::class.java).setup()
        val mall = opened(IntegralQueryActy::class.java)
        val goods = mall.findViewById<RecyclerView>(R.id.rv_product)
        // The goods row and the points text are both filled by network answers, so the wait covers
        // both before any tap.
        await("the goods and points") { row(goods, "Coffee e-card") != null && mall.findViewById<TextView>(R.id.tv_integral).text == "1850" }

        tapped(row(goods, "Coffee e-card")!!, "Coffee e-card")
        val details = opened(IntegralDetailsActy::class.java)
        await("the exchange button") { details.findViewById<TextView>(R.id.tv_book).isEnabled }
        // Clearing the recorded dialogs makes getLatestDialog on the next line return the dialog
        // this click opens rather than an earlier one.
        ShadowDialog.reset()
        details.findViewById<TextView>(R.id.tv_book).performClick()
        // The dialog's confirm button also uses the id tv_book, so this lookup finds that button
        // inside the dialog, not the one on the details screen.
        ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.tv_book).performClick()

        val book = opened(IntegralBookActy::class.java)
        book.findViewById<EditText>(R.id.et_email).setText("demo@example.com")
        book.findViewById<TextView>(R.id.tv_next).performClick()
        val order = opened(IntegralOrderDetailsActy::class.java)
        await("the order") { texts(order.window.decorView).contains("Coffee e-card") }
        // The balance is read from the server directly with the stored token, so the check covers
        // what the server recorded rather than what a screen shows.
        val left = post(server, "integralapi/front/integral/queryuserintinfodetail", JsonObject(), AppPreferences.getUserToken())
        // 1850 before and 1550 after means the exchange spent 300 points.
        assertEquals(1550, left.getAsJsonObject("ResultData").get("TotalIntegral").asInt)
    }

    /** Goods that have run out can't be exchanged: their details say sold out, whatever the user's points. */
    @Test
    fun soldOutGoodsCannotBeExchanged() {
        signedIn("demo")
        Robolectric.buildActivity(AloneMallActivity::class.java).setup()
        val mall = opened(IntegralQueryActy::class.java)
        val goods = mall.findViewById<RecyclerView>(R.id.rv_product)
        await("the goods") { row(goods, "Luggage tag") != null }

        tapped(row(goods, "Luggage tag")!!, "Luggage tag")
        val details = opened(IntegralDetailsActy::class.java)
        val book = details.findViewById<TextView>(R.id.tv_book)
        // The text is compared with the app's own SoldOut string, so the check follows whatever
        // the resources give.
        await("the sold-out button") { book.text == details.getString(com.base.app.core.R.string.SoldOut) }
        assertFalse(book.isEnabled)
    }
}
