/*
 * Drives the train order detail screen under Robolectric: for a signed-in user it opens order
 * T1003, waits for the enterprise-code pay entry to be composed, taps it, and then polls the shown
 * dialogs until one renders "Pay now".
 */
package com.module.unit.melvelin.dialog.home.alipay.pay

import android.view.View
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.module.app.launch.business.login.LoginJobs.await
import com.module.app.launch.business.login.LoginJobs.click
import com.module.app.launch.business.login.LoginJobs.nodes
import com.module.unit.melvelin.UnitJobs
import com.module.unit.melvelin.business.home.train.order.ZalraLioDetailsNewActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import router.OrderNavigator

@RunWith(RobolectricTestRunner::class)
class AlipayPayDialogTest : UnitJobs() {

    /** G6: lina's unpaid train order offers the enterprise code's payment: its Alipay pay link, which stays unpaid. */
    @Test
    fun anUnpaidTrainOrderOffersTheEnterpriseCodesPayLink() {
        signedIn("lina")
        OrderNavigator.openOrderDetail(10, "T1003")
        val details = opened(ZalraLioDetailsNewActivity::class.java)
        await("the order") { composed(details).contains("Enterprise code pay") }
        click(details.window.decorView, "Enterprise code pay")
        await("the pay link") {
            // A dialog draws in its own window, so each shown dialog's decor view is searched, and
            // the first one holding the text ends the wait.
            ShadowDialog.getShownDialogs().map { it.window!!.decorView }.any { composedIn(it).contains("Pay now") }
        }
    }

    private fun composedIn(view: View): List<String> {
        laidOut(view)
        // Any failure from nodes counts as no texts, so a dialog that can't be read yet keeps the
        // wait polling rather than failing the test.
        return runCatching { nodes(view) }.getOrDefault(emptyList()).flatMap { n -> n.config.getOrNull(SemanticsProperties.Text)?.map { it.text } ?: emptyList() }
    }
}
