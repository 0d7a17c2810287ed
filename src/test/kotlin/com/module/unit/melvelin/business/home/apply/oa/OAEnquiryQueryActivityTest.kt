package com.module.unit.melvelin.business.home.apply.oa

import android.view.View
import com.google.gson.JsonObject
import com.lib.app.core.tool.AppPreferences
import com.module.app.launch.business.login.LoginJobs
import com.module.app.launch.business.login.LoginJobs.await
import com.module.app.launch.business.login.LoginJobs.awaitStarted
import com.module.app.launch.business.login.LoginJobs.press
import com.module.unit.melvelin.R
import com.module.unit.melvelin.UnitJobs
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import router.OaNavigator

@RunWith(RobolectricTestRunner::class)
class OAEnquiryQueryActivityTest : UnitJobs() {

    /** C16: the enquiry booked from an approved application opens on its route and sends the enquiry, which opens the enquiry orders. */
    @Test
    fun applicationsEnquiryIsSentOnItsRoute() {
        signedIn("demo")
        OaNavigator.bookByApply(10006, "TA1003", 0)
        val query = opened(OAEnquiryQueryActivity::class.java)
        await("the application's route") { query.findViewById<View>(R.id.ll_search).isShown }
        // the cabin classes come after the travellers, under a loading dialog, as a user waits for them
        await("the cabin class") { query.findViewById<android.widget.TextView>(R.id.tv_cabin_intl).text.isNotEmpty() }
        forgetStarted()

        press(query.findViewById(R.id.tv_search))
        assertEquals(10006, awaitStarted("the enquiry orders").getIntExtra("orderType", 0))
        val sent = LoginJobs.post(server, "api/v1/queryAppList", JsonObject(), AppPreferences.getUserToken())
        assertTrue(sent.toString(), sent.toString().contains("SIN"))
    }
}
