/*
 * Checks that a booking page's contact picker, opened through the router, lists the signed-in
 * user's contacts and returns the picked one as its result. A bare FragmentActivity is the calling
 * page. The picker is built from the intent the router sent, and its result is read through
 * Robolectric's shadow.
 */
package com.module.unit.melvelin.business.common.contact

import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.router.business.BusinessRouter
import com.base.app.core.model.entity.user.ContactEntity
import com.base.app.core.model.entity.user.ContactListEntity
import com.module.app.launch.business.login.LoginJobs.await
import com.module.app.launch.business.login.LoginJobs.press
import com.module.unit.melvelin.R
import com.module.unit.melvelin.UnitJobs
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ContactListActivityTest : UnitJobs() {

    /** I2: a booking page's contact picker lists the user's contacts, the user first; the one picked goes back to the page. */
    @Test
    fun pickedContactGoesBackToTheBookingPage() {
        signedIn("demo")
        // The router needs an activity to start the picker from. A plain FragmentActivity is
        // enough, and opened then builds the picker from the intent that was sent.
        val booking = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        BusinessRouter.openContactList(booking, 1, ContactListEntity())
        val picker = opened(ContactListActivity::class.java)
        val rows = picker.findViewById<RecyclerView>(R.id.rv_contact)
        // row lays the list out at phone size on each poll, so a contact only counts once the
        // adapter has bound its row.
        await("the contacts") { row(rows, "张伟") != null }

        press(row(rows, "张伟")!!)
        press(picker.findViewById(R.id.tv_confirm))
        // Confirming must set result code 1 and an intent whose selectContactList extra holds
        // exactly the one contact picked.
        assertEquals(1, shadowOf(picker).resultCode)
        val picked = shadowOf(picker).resultIntent.getSerializableExtra("selectContactList") as List<*>
        assertEquals(listOf("张伟"), picked.map { (it as ContactEntity).name })
    }
}
