package com.module.unit.melvelin.business.home.train.account

import android.app.Activity
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import app.router.business.BusinessRouter
import com.base.app.core.model.entity.train.account.EvnoFenEntity
import com.lib.app.core.tool.IntentExtras
import com.module.app.launch.business.login.LoginJobs.await
import com.module.app.launch.business.login.LoginJobs.press
import com.module.unit.melvelin.R
import com.module.unit.melvelin.UnitJobs
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class EvnoFenLoginActyTest : UnitJobs() {

    /**
     * E7: signing in to the railway account as the train booking's account view opens it: the privacy terms
     * are asked for first, the server's refusal shows, a good password binds the account and hands it back,
     * and the login screen then lists it.
     */
    @Test
    fun signingInBindsTheAccountAndListsIt() {
        signedIn("demo")
        // the train booking's account view opens it from its screen (here a plain host), for a result
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        BusinessRouter.openEvnoFenLogin(host, EvnoFenEntity("", "", ""), 0, false)
        val login = opened(EvnoFenLoginActy::class.java)
        login.findViewById<EditText>(R.id.et_account_name).setText("zhang12306")
        login.findViewById<EditText>(R.id.et_account_pwd).setText("12345")
        press(login.findViewById(R.id.tv_login))
        tapped(ShadowDialog.getLatestDialog().window!!.decorView, login.getString(com.base.app.core.R.string.AgreeAndContinue))
        await("the refusal") { ShadowToast.getTextOfLatestToast() == "12306 密码至少 6 位" }

        login.findViewById<EditText>(R.id.et_account_pwd).setText("abc12345")
        press(login.findViewById(R.id.tv_login))
        await("the bound account") { login.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(login).resultCode)
        assertEquals("zhang12306", IntentExtras.getObject(shadowOf(login).resultIntent, "EvnoFenInfo", EvnoFenEntity::class.java, null)!!.accountName)

        BusinessRouter.openEvnoFenLogin(host, EvnoFenEntity("", "", ""), 0, false)
        val again = opened(EvnoFenLoginActy::class.java)
        await("the account list") { row(again.findViewById<RecyclerView>(R.id.rv_account), "zhang12306") != null }
    }
}
