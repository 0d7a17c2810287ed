package com.module.unit.melvelin.business.home.hotel

import android.view.View
import android.view.View.MeasureSpec
import android.widget.ExpandableListView
import androidx.recyclerview.widget.RecyclerView
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.base.app.core.model.entity.vetting.CheckVettingResult
import com.base.app.core.model.entity.vetting.VettingTemplateEntity
import com.base.app.core.model.entity.vetting.VettingTemplateNodeEntity
import com.module.unit.melvelin.dialog.home.book.PaymentItemDialog
import com.module.unit.melvelin.dialog.home.hotel.VoucherListDialog
import com.module.unit.melvelin.dialog.vetting.VettingTemplateDialog
import com.module.app.launch.business.login.LoginJobs.await
import com.module.app.launch.business.login.LoginJobs.awaitStarted
import com.module.app.launch.business.login.LoginJobs.click
import com.module.app.launch.business.login.LoginJobs.nodes
import com.module.app.launch.business.login.LoginJobs.press
import com.module.unit.melvelin.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class HotelBookNewActivityTest : HotelJobs() {

    /** D4: a rate booked in a hotel's details opens the booking; a guest, the bed type, the default arrival time and contact, the terms and company payment make an order that opens in its details. */
    @Test
    fun aBookedRateMakesAnOrderThatOpens() {
        val book = bookedWithGuest()
        tapped(book.window.decorView, "Hotel special needs")
        var needs: View? = null
        await("the bed types") {
            needs = ShadowDialog.getShownDialogs().map { it.window!!.decorView }.firstOrNull { laidOut(it); texts(it).contains("大床") }
            needs != null
        }
        tapped(needs!!, "大床")
        press(needs!!.findViewById(R.id.tv_confirm))
        press(book.findViewById(R.id.ll_book_notice_container))
        forgetStarted()
        press(book.findViewById(com.custom.widget.R.id.ll_next))
        await("the payment choice") { ShadowDialog.getLatestDialog() is PaymentItemDialog }
        tapped(ShadowDialog.getLatestDialog().window!!.decorView, "Confirm")
        val order = awaitStarted("the saved order")
        assertEquals(HotelOrderDetailsNewActivity::class.java.name, order.component!!.className)
    }

    /** J2: once the guest's stay is priced, the booking's voucher choice shows demo's valid hotel voucher in its window (company.json Vouchers V1001, its ¥300 condition met by the ¥580 night; the list had been 0 px tall there). */
    @Test
    fun theVoucherChoiceOffersTheValidVoucher() {
        val rewards = bookedWithGuest().findViewById<View>(R.id.compose_booking_rewards)
        await("the voucher choice") { laidOut(rewards); nodes(rewards).any { n -> n.config.getOrNull(SemanticsProperties.Text)?.any { it.text == "Do not use" } == true } }
        click(rewards, "Voucher")
        await("the valid voucher") { (ShadowDialog.getLatestDialog() as? VoucherListDialog)?.window?.decorView?.let { laidOut(it); "酒店代金券 50 元" in texts(it) } == true }
    }

    /** D4: when the approval flows of the guests differ, tapping a flow's title in the approval preview opens its approvers. */
    @Test
    fun tappingAnApprovalFlowOpensItsApprovers() {
        val book = bookedWithGuest()
        fun flow(title: String) = VettingTemplateEntity().apply {
            setTitle(title)
            setNeedVetting(true)
            setProcessNodes(arrayListOf(VettingTemplateNodeEntity().apply { setNodeName(title); setProcessPersonNames(arrayListOf("李娜")) }))
        }
        book.getApprovalInitInfoSuccess(CheckVettingResult().apply { setNeedVetting(true); setApprovalFlowInfos(arrayListOf(flow("部门审批"), flow("财务审批"))) })
        await("the approval preview") { ShadowDialog.getLatestDialog() is VettingTemplateDialog }
        val rows = ShadowDialog.getLatestDialog().findViewById<RecyclerView>(R.id.rv_vetting)
        await("the flows") { laidOut(rows); rows.childCount == 2 }
        press(rows.getChildAt(1).findViewById(R.id.ll_vetting_title))
        await("the approvers of the tapped flow") { laidOut(rows); rows.getChildAt(1).findViewById<View>(R.id.ll_vetting_process).isShown }
    }

    /** demo books the first room of the Bund Business Hotel and picks himself as its guest. */
    private fun bookedWithGuest(): HotelBookNewActivity {
        signedIn("demo")
        val details = hotelDetails("SHA", "上海", "Bund Business Hotel")
        val rooms = details.findViewById<ExpandableListView>(R.id.ex_hotel_view)
        await("the rooms") { (rooms.expandableListAdapter?.groupCount ?: 0) > 0 }
        rooms.expandGroup(0)
        rooms.measure(MeasureSpec.makeMeasureSpec(1080, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(1920, MeasureSpec.EXACTLY))
        rooms.layout(0, 0, 1080, 1920)
        forgetStarted()
        Thread.sleep(650)
        press(shown(rooms, R.id.ll_book_btn)!!)
        val book = opened(HotelBookNewActivity::class.java)
        laidOut(book.window.decorView)
        Thread.sleep(650)
        press(shown(book.findViewById(R.id.rv_guest), R.id.ll_add_guest)!!)
        var travellers: View? = null
        await("the travellers") {
            val dialogs = ShadowDialog.getShownDialogs().map { it.window!!.decorView }
            travellers = dialogs.firstOrNull { laidOut(it); texts(it).contains("张伟(ZHANG/WEI)") }
            if (travellers == null) dialogs.forEach { swiped(it) }
            travellers != null
        }
        tapped(travellers!!, "张伟(ZHANG/WEI)")
        laidOut(travellers!!)
        tapped(travellers!!, "Confirm selected traveler 1")
        return book
    }
}
