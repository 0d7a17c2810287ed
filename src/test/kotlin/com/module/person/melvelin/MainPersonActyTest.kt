/*
 * Opens the personal main screen through PersonJobs and checks its three tabs in order: home, then
 * messages, then mine. Each step clicks a bottom radio button and waits until the single visible
 * fragment has the expected type. The message step also needs a positive unread order count. The
 * mine step needs the user's name on the page.
 */
package com.module.person.melvelin

import android.widget.RadioButton
import com.module.app.launch.business.login.LoginJobs.await
import com.module.app.launch.business.login.LoginJobs.node
import com.module.person.melvelin.fragment.HomePFragment
import com.module.person.melvelin.fragment.MessagePFragment
import com.module.person.melvelin.fragment.MinePFragment
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MainPersonActyTest : PersonJobs() {

    /** B1 personal: after the switch to the personal workbench the main screen's three tabs show home, messages and the user's page. */
    @Test
    fun theThreeTabsShowTheirPages() {
        val main = openPersonMain()
        // Evaluated again on each call, so it follows the current tab; single throws when no
        // fragment or more than one is visible.
        fun shown() = main.supportFragmentManager.fragments.single { it.isVisible }
        await("the home tab") { shown() is HomePFragment }

        main.findViewById<RadioButton>(R.id.main_rb_bottom_msg).performClick()
        await("the message tab") { shown() is MessagePFragment }
        val messages = shown() as MessagePFragment
        val orderCount = messages.requireView().findViewById<android.widget.TextView>(R.id.tv_msg_order_count)
        // With toIntOrNull ?: 0, an empty or non-numeric count reads as 0, so "3" passes but "" or
        // "-" does not.
        await("the unread order notices") { orderCount.isShown && (orderCount.text.toString().toIntOrNull() ?: 0) > 0 }

        main.findViewById<RadioButton>(R.id.main_rb_bottom_mine).performClick()
        await("the mine tab") { shown() is MinePFragment }
        // runCatching turns node's failure to find the name into false, so a page still loading
        // counts as not yet rather than throwing.
        await("the user's name") { runCatching { node(shown().requireView(), "张伟") }.isSuccess }
    }
}
