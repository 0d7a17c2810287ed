package com.module.unit.melvelin.fragment

import android.view.View
import android.widget.RadioButton
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.module.app.launch.business.login.LoginJobs.await
import com.module.app.launch.business.login.LoginJobs.press
import com.module.unit.homsom.business.message.MessageListActy
import com.module.unit.melvelin.R
import com.module.unit.melvelin.UnitJobs
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MessageManageUFragmentTest : UnitJobs() {

    /** The main screen's message tab, once [ready]. */
    private fun messageTab(userName: String, ready: (View) -> Boolean = { true }): View {
        val main = openMain(userName)
        main.findViewById<RadioButton>(R.id.main_rb_bottom_msg).performClick()
        var tab: View? = null
        await("the message tab") {
            tab = main.supportFragmentManager.fragments.firstOrNull { it is MessageManageUFragment }?.view
            tab?.isShown == true && ready(tab!!)
        }
        return tab!!
    }

    /** B5: the message tab counts the user's unread order notices; they open as the list of the user's order messages. */
    @Test
    fun messageTabOpensTheOrderMessages() {
        val tab = messageTab("demo")
        forgetStarted()
        press(tab.findViewById(R.id.ll_msg_order))
        val list = opened(MessageListActy::class.java)
        val rows = list.findViewById<RecyclerView>(R.id.rv_message_list)
        await("the order messages") { row(rows, "F1001") != null }
    }

    /** B5: clearing marks the order and flight messages read; the approvals still to do keep their count. */
    @Test
    fun clearingMarksTheMessagesRead() {
        val tab = messageTab("demo") { it.findViewById<TextView>(R.id.tv_msg_order_count).text.isNotEmpty() }
        val approvals = tab.findViewById<TextView>(R.id.tv_msg_vetting_count).text.toString()
        press(tab.findViewById(R.id.iv_msg_clear))
        await("the order messages read") { !tab.findViewById<View>(R.id.tv_msg_order_count).isShown }
        assertEquals(View.GONE, tab.findViewById<View>(R.id.tv_msg_flight_count).visibility)
        assertEquals(approvals, tab.findViewById<TextView>(R.id.tv_msg_vetting_count).text.toString())
    }
}
