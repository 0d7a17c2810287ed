/*
 * Checks that a splash ad stored during one run is shown by LauncherActivity at the next start. It
 * also checks that tapping the ad opens its web page under the test server's base URL.
 */
package com.module.app.launch.business

import com.base.app.core.model.entity.other.RecommendAdEntity
import com.lib.app.core.tool.SettingsStore
import com.module.app.launch.R
import com.module.app.launch.business.login.LoginJobs.await
import com.module.app.launch.business.login.LoginJobs.press
import com.module.unit.melvelin.UnitJobs
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AdActivityTest : UnitJobs() {

    /** A2: the splash ad that the home page brought shows at the next start; tapping it opens the ad's page. */
    @Test
    fun nextStartShowsTheSplashAdAndItsPage() {
        openMain("demo")
        // The wait ends only once the home page's data has put a RecommendAdEntity under
        // RecommendAd, which the next start reads.
        await("the stored splash ad") { SettingsStore.get<RecommendAdEntity?>("RecommendAd", null) != null }
        forgetStarted()

        Robolectric.buildActivity(LauncherActivity::class.java).setup()
        val ad = opened(AdActivity::class.java)
        // press waits out the app's 600 ms double-tap guard before clicking.
        press(ad.findViewById(R.id.iv_advertising))
        assertEquals(server.baseUrl() + "module/webview/trip/week", webPageOpened("the ad's page"))
    }
}
