/*
 * Walks the loyalty programme list through binding a card and back. Robolectric records started
 * activities without launching them, so the bind screen is built by hand from the intent the list
 * started. Its result is then fed back into the list with receiveResult. The order matters:
 * forgetStarted before each press lets awaitStarted pick up the intent of that press.
 */
package com.module.unit.melvelin.business.home.hotel.vip

import android.app.Activity
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import app.router.business.BusinessRouter
import com.module.app.launch.business.login.LoginJobs.await
import com.module.app.launch.business.login.LoginJobs.awaitStarted
import com.module.app.launch.business.login.LoginJobs.press
import com.module.unit.melvelin.R
import com.module.unit.melvelin.UnitJobs
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class HotelVipListActyTest : UnitJobs() {

    /**
     * D9: the loyalty list shows the programmes; tapping an unbound group card opens its bind screen, which
     * refuses an empty or malformed number, binds a valid one and hands RESULT_OK back; the list reloads and
     * the bound card now opens its details.
     */
    @Test
    fun bindingAGroupCardMakesItOpenItsDetails() {
        signedIn("demo")
        BusinessRouter.openHotelVipList(1)
        val list = opened(HotelVipListActy::class.java)
        val rows = list.findViewById<RecyclerView>(R.id.rv_bind_list)
        await("the programmes") { row(rows, "锦江会员卡") != null }
        forgetStarted()
        press(row(rows, "锦江会员卡")!!)
        val request = awaitStarted("the bind screen")
        // The bind screen is created from the exact request intent, so it sees the extras the list
        // passed.
        val bind = Robolectric.buildActivity(HotelVipBindActy::class.java, request).setup().get()
        val confirm = bind.findViewById<android.view.View>(R.id.tv_confirm)
        press(confirm)
        // An empty number is refused with the EnterMembershipNumber toast.
        toasted(bind.getString(com.base.app.core.R.string.EnterMembershipNumber))
        // "12" is refused by the server with its own toast text, polled below. "JJ123456" is then
        // accepted.
        bind.findViewById<EditText>(R.id.et_car_number).setText("12")
        press(confirm)
        await("the number's refusal") { ShadowToast.getTextOfLatestToast() == "会员卡号格式不正确" }
        bind.findViewById<EditText>(R.id.et_car_number).setText("JJ123456")
        press(confirm)
        // isFinishing signals that the bind is done; its result code is checked next.
        await("the bind") { bind.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(bind).resultCode)

        // The list receives the original request together with the bind screen's own result
        // intent, as it would in onActivityResult.
        shadowOf(list).receiveResult(request, Activity.RESULT_OK, shadowOf(bind).resultIntent)
        forgetStarted()
        // The row's rl_go view turning visible after the reload marks the card as bound.
        await("the reloaded list") { row(rows, "锦江会员卡")?.findViewById<android.view.View>(R.id.rl_go)?.visibility == android.view.View.VISIBLE }
        press(row(rows, "锦江会员卡")!!)
        assertEquals(HotelVipDetailsActy::class.java.name, awaitStarted("the details").component!!.className)
    }
}
