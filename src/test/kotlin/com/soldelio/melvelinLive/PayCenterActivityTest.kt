package com.soldelio.melvelinLive

import android.view.View
import app.navigation.AppNavigator
import com.base.app.core.R
import com.module.app.launch.business.login.LoginJobs.await
import com.module.app.launch.business.login.LoginJobs.press
import com.module.unit.melvelin.UnitJobs
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class PayCenterActivityTest : UnitJobs() {

    /**
     * G3: an order the traveller pays gets its pay ways, and paying shows the server's unpaid answer (the
     * stand-in never takes money); an order the company settles can't be paid.
     */
    @Test
    fun payingAPersonalOrderShowsTheUnpaidAnswer() {
        signedIn("demo")
        AppNavigator.openPayCenterWithOrder(10, "T1002")
        val confirm = opened(PayCenterActivity::class.java).findViewById<View>(R.id.tv_confirm)
        await("the pay ways") { confirm.isShown }
        press(confirm)
        await("the unpaid answer") { ShadowToast.getTextOfLatestToast() == "本地替身不收款，订单仍未支付" }

        AppNavigator.openPayCenterWithOrder(1, "F1001")
        val settled = opened(PayCenterActivity::class.java)
        await("the refusal") { ShadowToast.getTextOfLatestToast() == "订单由公司统一结算，无需个人支付" }
        assertFalse(settled.findViewById<View>(R.id.tv_confirm).isShown)
    }
}
