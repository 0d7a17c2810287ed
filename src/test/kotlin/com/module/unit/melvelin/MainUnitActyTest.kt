package com.module.unit.melvelin

import android.view.View
import android.webkit.WebView
import android.widget.RadioButton
import com.base.app.core.R as CoreR
import com.base.app.core.widget.web.HWebViewFragment
import com.module.app.launch.business.login.LoginJobs.await
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MainUnitActyTest : UnitJobs() {

    /** B1: the manage tab shows once the permissions say the user manages the company. */
    @Test
    fun manageTabShowsForAManager() {
        val manage = openMain("demo").findViewById<View>(R.id.ftb_bottom_manage)
        await("the manage tab for a manager") { manage.visibility == View.VISIBLE }
    }

    /** B1: for staff the permissions arrive (the trip tab shows) and the manage tab stays hidden. */
    @Test
    fun manageTabStaysHiddenForStaff() {
        val main = openMain("lina")
        val trip = main.findViewById<View>(R.id.ftb_bottom_trip)
        await("the permissions for staff") { trip.visibility == View.VISIBLE }
        assertEquals(View.GONE, main.findViewById<View>(R.id.ftb_bottom_manage).visibility)
    }

    /** B3, B4: the trip tab and, for a manager, the manage tab load their web pages from the web host. */
    @Test
    fun tripAndManageTabsLoadTheirPages() {
        val main = openMain("demo")
        await("the manage tab for a manager") { main.findViewById<View>(R.id.ftb_bottom_manage).visibility == View.VISIBLE }
        fun pageOf(tab: Int): String {
            main.findViewById<RadioButton>(tab).performClick()
            fun web() = main.supportFragmentManager.fragments.firstOrNull { it is HWebViewFragment && it.isVisible }
                ?.view?.findViewById<WebView>(CoreR.id.webview)
            await("the page") { web()?.let { shadowOf(it).lastLoadedUrl } != null }
            return shadowOf(web()).lastLoadedUrl
        }
        val trip = pageOf(R.id.main_rb_bottom_trip)
        assertTrue(trip, trip.startsWith(server.baseUrl() + "module/webview/trip/list?authtype=1"))
        val manage = pageOf(R.id.main_rb_bottom_manage)
        assertTrue(manage, manage.startsWith(server.baseUrl() + "module/manage?authtype=1"))
    }
}
