/*
 * Starts from a hotel booking built by PersonHotelJobs and presses the info area of the default
 * contact's row. It then builds ContactEditDetailsPActy from the intent that press started, types
 * a longer name and saves. The edit screen's result code and intent are passed back to the booking
 * by hand through receiveResult, with the same request intent. The booking's contact list must
 * then show a row with the new name.
 */
package com.module.person.melvelin.business.common.contact

import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.module.app.launch.business.login.LoginJobs.await
import com.module.app.launch.business.login.LoginJobs.awaitStarted
import com.module.app.launch.business.login.LoginJobs.press
import com.module.person.melvelin.R
import com.module.person.melvelin.business.home.hotel.PersonHotelJobs
import com.module.person.melvelin.components.contact.ContactSelectPView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class ContactEditDetailsPActyTest : PersonHotelJobs() {

    /** I2 personal: the booking's default contact, edited in the contact page the booking opens, comes back to the booking with its new name. */
    @Test
    fun anEditedContactComesBackToTheBooking() {
        val book = hotelBooking("Bund Business Hotel")
        val contacts = book.findViewById<ContactSelectPView>(R.id.custom_contact_select).findViewById<RecyclerView>(R.id.rv_contact)
        await("the default contact") { row(contacts, "张伟") != null }
        // Called before the press so that awaitStarted below is matched against what this press
        // starts.
        forgetStarted()
        press(shown(row(contacts, "张伟")!!, R.id.ll_contact_info)!!)
        val request = awaitStarted("the contact's page")
        val edit = Robolectric.buildActivity(ContactEditDetailsPActy::class.java, request).setup().get()
        // Lays out the edit screen's views before the field is looked up through shown().
        laidOut(edit.window.decorView)
        (shown(edit.findViewById(R.id.rv_basic_info), R.id.et_value) as EditText).setText("张伟伟")
        ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS) // the field reports its text once typing has paused
        press(edit.findViewById(R.id.tv_save))
        // Saving must finish the screen; only then are its result code and intent read.
        assertEquals(true, edit.isFinishing)
        // The original request intent is passed back, so the booking treats this as the answer to
        // the contact page it opened.
        shadowOf(book).receiveResult(request, shadowOf(edit).resultCode, shadowOf(edit).resultIntent)
        await("the edited contact") { row(contacts, "张伟伟") != null }
    }
}
