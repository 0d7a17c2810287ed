package com.base.app.core.widget.web

import android.webkit.WebView
import app.navigation.AppNavigator
import com.base.app.core.R
import com.module.app.launch.business.login.LoginJobs.await
import com.module.unit.melvelin.UnitJobs
import org.junit.Test
import org.junit.runner.RunWith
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
}
