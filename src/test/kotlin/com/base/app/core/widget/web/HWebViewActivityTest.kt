package com.base.app.core.widget.web

import android.content.Intent
import android.net.Uri
import android.webkit.WebView
import app.navigation.AppNavigator
import com.base.app.core.R
import com.base.hs.configlayer.data.WebResultEntity
import com.base.hs.net.HostUrl
import com.module.app.launch.business.login.LoginJobs.await
import com.module.app.launch.business.login.LoginJobs.nextStarted
import com.module.unit.melvelin.UnitJobs
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class HWebViewActivityTest : UnitJobs() {

    /** B8: the web container loads the address that the server's check gives back; one the check refuses closes it with the error. */
    @Test
    fun webContainerLoadsTheCheckedAddress() {
        signedIn("demo")
        val page = server.baseUrl() + "static/notice?id=1"
        AppNavigator.openUrl(page)
        val web = opened(HWebViewActivity::class.java).findViewById<WebView>(R.id.webview)
        await("the page") { shadowOf(web).lastLoadedUrl == page }

        AppNavigator.openUrl(" ")
        val refused = opened(HWebViewActivity::class.java)
        await("the refusal") { refused.isFinishing && ShadowToast.getTextOfLatestToast() == "callbackUrl 不能为空" }
    }

    /** H3: a page's To_TravelApply_Book action opens the booking page of the application it names. */
    @Test
    fun travelApplyBookActionOpensTheApplicationsBookingPage() {
        signedIn("demo")
        WebActionHandler(null, null, {}, {}, {}, {}, {}).handleAction("To_TravelApply_Book", WebResultEntity().apply { code = "TA1001" })
        // the address ends with the time it is opened at
        assertEquals(HostUrl.getApplyBookUrl("TA1001").substringBefore("&time="), webPageOpened("the booking page")!!.substringBefore("&time="))
    }

    /** The plain web page keeps a link on the checked page's host in the page and opens one to another site in the browser, away from its bridge. */
    @Test
    fun plainWebPageOpensAnotherSitesLinkInTheBrowser() {
        signedIn("demo")
        val page = server.baseUrl() + "static/notice?id=1"
        val screen = Robolectric.buildActivity(XWebViewActivity::class.java, Intent().putExtra("url", page)).setup()
        val web = screen.get().findViewById<WebView>(R.id.webview)
        await("the page") { shadowOf(web).lastLoadedUrl == page }
        forgetStarted()
        assertFalse(web.webViewClient.shouldOverrideUrlLoading(web, server.baseUrl() + "static/notice?id=2"))
        assertTrue(web.webViewClient.shouldOverrideUrlLoading(web, "https://elsewhere.example/page"))
        assertEquals(Uri.parse("https://elsewhere.example/page"), nextStarted()?.data)
        screen.pause().stop().destroy()
    }
}
