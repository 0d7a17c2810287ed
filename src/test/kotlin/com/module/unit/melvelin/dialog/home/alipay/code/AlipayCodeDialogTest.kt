/*
 * Both tests open the train search as lina, pick Shanghai to Beijing and search, which brings up
 * the enterprise Alipay signing dialog. Each types an email, asks for authorization and waits for
 * the company-named link before confirming. The first test confirms with the server up and expects
 * the not-found toast; the second confirms with the server stopped and expects a network failure
 * toast. composedIn reads a dialog's composed text for all these checks.
 */
package com.module.unit.melvelin.dialog.home.alipay.code

import android.view.View
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.module.app.launch.business.login.LoginJobs.await
import com.module.app.launch.business.login.LoginJobs.click
import com.module.app.launch.business.login.LoginJobs.nodes
import com.module.app.launch.business.login.LoginJobs.press
import com.module.app.launch.business.login.LoginJobs.type
import com.module.unit.melvelin.R
import com.module.unit.melvelin.UnitJobs
import com.module.unit.melvelin.business.home.train.TrainQueryNewActy
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import router.OrderNavigator

@RunWith(RobolectricTestRunner::class)
class AlipayCodeDialogTest : UnitJobs() {

    /** G6: lina pays train tickets with the enterprise Alipay code: her search offers its signing, whose link names the company; Alipay has not signed it. */
    @Test
    fun theTrainSearchOffersTheEnterpriseCodeWhichAlipayHasNotSigned() {
        signedIn("lina")
        OrderNavigator.openQuery(10)
        val query = opened(TrainQueryNewActy::class.java)
        pickCity(shown(query.window.decorView, R.id.tv_depart_city)!!, "Shanghai")
        pickCity(shown(query.window.decorView, R.id.tv_arrive_city)!!, "Beijing")
        press(query.findViewById<View>(R.id.tv_search_train))
        var sign: View? = null
        await("the signing") {
            // Takes the last shown dialog whose composed text includes the authorization label.
            sign = ShadowDialog.getShownDialogs().map { it.window!!.decorView }.lastOrNull { v -> composedIn(v).contains("Alipay authorization") }
            sign != null
        }
        // Index 0 is the first composed field that accepts text.
        type(sign!!, 0, "lina@example.com")
        click(sign!!, "Alipay authorization")
        await("the signing link") { composedIn(sign!!).any { it.contains("Example Trading Co., Ltd.") } }
        click(sign!!, "Confirm")
        toasted("Auth result not found")
    }

    /** The manual signing check tells lina when it can't reach the server, where it said nothing. */
    @Test
    fun aManualCheckThatCantBeAnsweredSaysSo() {
        signedIn("lina")
        OrderNavigator.openQuery(10)
        val query = opened(TrainQueryNewActy::class.java)
        pickCity(shown(query.window.decorView, R.id.tv_depart_city)!!, "Shanghai")
        pickCity(shown(query.window.decorView, R.id.tv_arrive_city)!!, "Beijing")
        press(query.findViewById<View>(R.id.tv_search_train))
        var sign: View? = null
        await("the signing") {
            sign = ShadowDialog.getShownDialogs().map { it.window!!.decorView }.lastOrNull { v -> composedIn(v).contains("Alipay authorization") }
            sign != null
        }
        type(sign!!, 0, "lina@example.com")
        click(sign!!, "Alipay authorization")
        await("the signing link") { composedIn(sign!!).any { it.contains("Example Trading Co., Ltd.") } }
        // Stopped after the link is shown, so only the confirm's request fails.
        server.stop()
        try {
            // Cleared so a toast shown earlier cannot satisfy the await below.
            ShadowToast.reset()
            click(sign!!, "Confirm")
            await("the failure's toast") { ShadowToast.getTextOfLatestToast()?.startsWith("Network request") == true }
        } finally {
            // Restarted in finally, so the server is back even when the await fails.
            startServer()
        }
    }

    private fun composedIn(view: View): List<String> {
        laidOut(view)
        // If nodes throws, the list is empty and the caller's await polls again; nodes without a
        // Text property add nothing.
        return runCatching { nodes(view) }.getOrDefault(emptyList()).flatMap { n -> n.config.getOrNull(SemanticsProperties.Text)?.map { it.text } ?: emptyList() }
    }
}
