package com.module.person.melvelin.fragment

import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.base.app.core.R as CoreR
import com.module.app.launch.business.login.LoginJobs.await
import com.module.app.launch.business.login.LoginJobs.click
import com.module.app.launch.business.login.LoginJobs.press
import com.module.person.melvelin.PersonJobs
import com.module.person.melvelin.R
import com.module.person.melvelin.business.common.invoice.InvoiceListPActy
import com.module.person.melvelin.business.common.order.HsOrderListPActy
import com.module.person.melvelin.business.common.order.adapter.OrderItemAdapter
import com.module.person.melvelin.business.common.traveler.TravelerDetailsPActy
import com.module.person.melvelin.business.common.traveler.TravelerManagePActy
import com.module.person.melvelin.business.mine.lxd.LxdPActy
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/** The personal jobs that start on the mine tab, each from the program's start to its result. */
@RunWith(RobolectricTestRunner::class)
class MinePFragmentTest : PersonJobs() {

    private fun rows(list: RecyclerView, what: String) = await(what) { (list.adapter?.itemCount ?: 0) > 0 }

    /** G1 personal: the train order shortcut lists the user's personal train orders. */
    @Test
    fun orderShortcutListsPersonalOrders() {
        click(mineTab(), getString(CoreR.string.TrainTicket))
        val list = opened(HsOrderListPActy::class.java).findViewById<RecyclerView>(R.id.rv_order)
        val orders = list.adapter as OrderItemAdapter
        await("the personal orders") { orders.data.map { it.orderId } == listOf("T1002") }
    }

    /** I1 personal: the travellers menu lists the user's frequent travellers. */
    @Test
    fun travellersMenuListsTravellers() {
        click(mineTab(), getString(CoreR.string.FrequentTraveler))
        rows(opened(TravelerManagePActy::class.java).findViewById(R.id.rv_traveler), "the travellers")
    }

    /** I1 personal: a traveller's name changed and then left with "Still leave" closes the page unsaved. */
    @Test
    fun stillLeaveLeavesAnEditedTravellerUnsaved() {
        click(mineTab(), getString(CoreR.string.FrequentTraveler))
        val list = opened(TravelerManagePActy::class.java).findViewById<RecyclerView>(R.id.rv_traveler)
        await("the user as a traveller") { row(list, "张伟") != null }
        press(shown(row(list, "张伟")!!, R.id.rl_edit)!!)
        val details = opened(TravelerDetailsPActy::class.java)
        laidOut(details.window.decorView)
        (shown(details.findViewById(R.id.rv_basic_info), R.id.et_value) as EditText).setText("张伟伟")
        ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS) // the field reports its text once typing has paused
        press(details.findViewById(com.custom.widget.R.id.iv_bar_back))
        tappedInDialog(getString(CoreR.string.StillLeave))
        assertEquals(true, details.isFinishing)
    }

    /** I1 personal: a traveller's document whose removal is confirmed leaves the form. */
    @Test
    fun confirmingADocumentsRemovalRemovesIt() {
        click(mineTab(), getString(CoreR.string.FrequentTraveler))
        val list = opened(TravelerManagePActy::class.java).findViewById<RecyclerView>(R.id.rv_traveler)
        await("the user as a traveller") { row(list, "张伟") != null }
        press(shown(row(list, "张伟")!!, R.id.rl_edit)!!)
        val details = opened(TravelerDetailsPActy::class.java)
        laidOut(details.window.decorView)
        val documents = details.findViewById<RecyclerView>(R.id.rv_credential)
        assertEquals(1, documents.adapter!!.itemCount)
        press(shown(documents, R.id.fl_delete)!!)
        tappedInDialog(getString(CoreR.string.Confirm))
        assertEquals(0, documents.adapter!!.itemCount)
    }

    /** J1 personal: the invoice menu opens the invoice list. */
    @Test
    fun invoiceMenuListsInvoices() {
        click(mineTab(), getString(CoreR.string.Invoice))
        rows(opened(InvoiceListPActy::class.java).findViewById(R.id.rv_invoice), "the invoices")
    }

    /** J3 personal: the travel beans menu shows the user's bean account. */
    @Test
    fun travelBeansMenuShowsTheAccount() {
        click(mineTab(), getString(CoreR.string.Lxd))
        val beans = opened(LxdPActy::class.java)
        await("the bean balance") { texts(beans.window.decorView).any { it.startsWith("Count format 0") } }
    }

    private fun getString(id: Int) = org.robolectric.RuntimeEnvironment.getApplication().getString(id)
}
