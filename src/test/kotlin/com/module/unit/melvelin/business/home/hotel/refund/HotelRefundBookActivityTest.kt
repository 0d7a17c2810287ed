/*
 * Brings order H1001 to a confirmed state and opens its details as lina. From there it follows the
 * refund button into HotelRefundBookActivity and submits with nothing chosen. The test expects a
 * toast and no dialog as the result.
 */
package com.module.unit.melvelin.business.home.hotel.refund

import android.view.View
import com.module.app.launch.business.login.LoginJobs.await
import com.module.app.launch.business.login.LoginJobs.signIn
import com.module.app.launch.business.login.LoginJobs.click
import com.module.app.launch.business.login.LoginJobs.node
import com.module.app.launch.business.login.LoginJobs.press
import com.module.unit.melvelin.R
import com.module.unit.melvelin.StandInOrders
import com.module.unit.melvelin.UnitJobs
import com.module.unit.melvelin.business.home.hotel.HotelOrderDetailsNewActivity
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import router.OrderNavigator

@RunWith(RobolectricTestRunner::class)
class HotelRefundBookActivityTest : UnitJobs() {

    /**
     * D7: the guest of a confirmed hotel order asks for a refund from its details: the refund form shows the
     * order's hotel and won't submit before the refund's time and rooms are chosen.
     */
    @Test
    fun theRefundFormWantsItsChoicesFirst() {
        signedIn("demo")
        // The vetting request is sent as demo before lina signs in. The details opened below must
        // show the order as confirmed.
        StandInOrders.request(server, "vetting/vettingHandleOrderV1", "OrderID" to "H1001", "VettingContent" to "1")
        signIn(server, "lina", "Lina@1234")
        OrderNavigator.openOrderDetail(2, "H1001")
        val details = opened(HotelOrderDetailsNewActivity::class.java)
        val refund = details.findViewById<View>(R.id.tv_refund_order)
        val state = details.findViewById<android.widget.TextView>(R.id.tv_order_state)
        // isShown is true only when the button and all of its ancestors are visible, so the await
        // waits for the whole layout and not just the state text.
        await("the confirmed order") { state.text.toString() == "已确认" && refund.isShown }
        press(refund)
        val form = opened(HotelRefundBookActivity::class.java)
        val root = form.window.decorView
        // A failed node lookup is turned into false by runCatching, which keeps the await polling
        // instead of failing at once.
        await("the order's hotel") { runCatching { node(root, "CBD Grand Hotel") }.isSuccess }
        // Both shadows are reset so the checks below see only what the submit press produced.
        ShadowToast.reset()
        ShadowDialog.reset()
        click(root, form.getString(com.base.app.core.R.string.ApplyRefundOrder))
        await("the missing refund time") { ShadowToast.getTextOfLatestToast() != null }
        // No dialog means the submission stopped at the toast and never reached a confirmation.
        assertNull(ShadowDialog.getLatestDialog())
    }
}
