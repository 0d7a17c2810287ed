package com.module.unit.kefu.business

import android.view.View
import android.widget.RadioButton
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.getOrNull
import androidx.recyclerview.widget.RecyclerView
import com.base.hs.net.HostUrl
import com.module.app.launch.business.login.LoginJobs.await
import com.module.app.launch.business.login.LoginJobs.nodes
import com.module.unit.kefu.R
import com.module.unit.melvelin.R as UnitR
import com.module.unit.melvelin.UnitJobs
import com.module.unit.melvelin.fragment.MineUFragment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class ChatActivityTest : UnitJobs() {

    /** Opens the main screen's mine tab for [userName] once the permissions are in, and taps its customer-service icon (the top bar's third button). */
    private fun tapService(userName: String) {
        val main = openMain(userName)
        await("the permissions") { main.findViewById<View>(UnitR.id.ftb_bottom_trip).visibility == View.VISIBLE }
        main.findViewById<RadioButton>(UnitR.id.main_rb_bottom_mine).performClick()
        var mine: View? = null
        await("the mine tab") { mine = main.supportFragmentManager.fragments.firstOrNull { it is MineUFragment }?.view; mine != null && nodes(mine!!).size > 3 }
        forgetStarted()
        val service = nodes(mine!!).filter { it.config.getOrNull(SemanticsActions.OnClick) != null }[2]   // settings, scan, service
        Thread.sleep(650)
        service.config[SemanticsActions.OnClick].action?.invoke()
        ShadowLooper.idleMainLooper()
    }

    /** K6: staff whose permissions keep the chat: the mine tab's service opens it, and it starts on the Easemob stand-in with the questions service. */
    @Test
    fun mineTabServiceOpensTheChat() {
        tapService("lina")
        val chat = opened(ChatActivity::class.java)
        val list = chat.findViewById<RecyclerView>(R.id.rv_chat)
        await("the service's first answer") { (list.adapter?.itemCount ?: 0) > 0 }
        val label = chat.findViewById<android.widget.TextView>(R.id.tv_kefu)
        await("the service label") { label.text.isNotEmpty() }
        assertEquals(chat.getString(com.base.app.core.R.string.Service_1), label.text.toString())
    }

    /** K6: where the permissions enable the web service, the same icon opens its page instead. */
    @Test
    fun webServiceWhenThePermissionsEnableIt() {
        tapService("demo")
        assertEquals(HostUrl.melvelinKefuUrl().substringBefore("&time="), webPageOpened("the service page")!!.substringBefore("&time="))
    }
}
