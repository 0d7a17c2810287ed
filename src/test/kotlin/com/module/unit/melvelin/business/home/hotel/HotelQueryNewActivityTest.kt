/*
 * Drives the hotel search screen under Robolectric, signing in as demo first in each test. The
 * screen is opened either through OrderNavigator.openQuery(2) or through
 * OaNavigator.bookByApply(2, "TA1001", 0). Views are pressed and fields edited directly, and
 * anything that loads later is polled with await rather than asserted at once. Tests that check a
 * dialog call ShadowDialog.reset() before the press that opens it, so the latest dialog is the one
 * that press produced.
 */
package com.module.unit.melvelin.business.home.hotel

import android.app.Dialog
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import app.util.ResourceHelper
import com.base.app.core.model.entity.hotel.HotelQueryBean
import com.lib.app.core.tool.SettingsStore
import com.module.app.launch.business.login.LoginJobs.press
import com.module.unit.melvelin.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import android.widget.TextView
import com.module.app.launch.business.login.LoginJobs.await
import router.OaNavigator
import router.OrderNavigator

@RunWith(RobolectricTestRunner::class)
class HotelQueryNewActivityTest : HotelJobs() {

    /** D1: the hotel search asks for a destination first; with a city picked it opens the result list with that city. */
    @Test
    fun searchingWithACityOpensTheList() {
        signedIn("demo")
        OrderNavigator.openQuery(2)
        val first = opened(HotelQueryNewActivity::class.java)
        press(first.findViewById<View>(R.id.tv_search_hotel))
        // No destination has been chosen yet, so this first press should end in the
        // PleaseSelectADestination toast.
        toasted(first.getString(com.base.app.core.R.string.PleaseSelectADestination))

        val query = hotelSearch("Shanghai")
        // Called right before the press whose started activity the next line checks.
        forgetStarted()
        press(query.findViewById<View>(R.id.tv_search_hotel))
        opened(HotelQueryListNewActivity::class.java)
        // The picked city is read back from SettingsStore under HotelQueryInfoKey1: it was chosen
        // by the name "Shanghai" but is stored with the id "SHA". Each !! turns a missing query or
        // city into a test failure.
        assertEquals("SHA", SettingsStore.get<HotelQueryBean?>("HotelQueryInfoKey1", null)!!.checkInCity!!.cityId)
    }

    /** H3: the hotel booked from an approved application opens at the application's destination, under its code. */
    @Test
    fun applicationsHotelOpensAtItsDestination() {
        signedIn("demo")
        OaNavigator.bookByApply(2, "TA1001", 0)
        val query = opened(HotelQueryNewActivity::class.java)
        // The application's city is filled in only after the screen loads, so it is polled here.
        await("the application's city") { query.findViewById<TextView>(R.id.tv_check_in_city).text.toString() == "Beijing" }
        assertTrue(texts(query.findViewById(R.id.custom_query_apply_code)).contains("TA1001"))
    }

    /** D1: a room count typed over the old one in the occupants dialog (an IME's replace, through the field's range filter) is the count the search shows. */
    @Test
    fun roomCountTypedOverTheOldOneIsShown() {
        signedIn("demo")
        OrderNavigator.openQuery(2)
        val query = opened(HotelQueryNewActivity::class.java)
        // Clears earlier dialogs so the await below can only see one opened by this press.
        ShadowDialog.reset()
        press(query.findViewById<View>(R.id.ll_occupants))
        await("the occupants dialog") { ShadowDialog.getLatestDialog()?.isShowing == true }
        // The count field sits inside the cv_room_count widget, so it is found in two steps, the
        // second using the custom widget library's et_count id.
        val rooms = ShadowDialog.getLatestDialog().findViewById<View>(R.id.cv_room_count).findViewById<EditText>(com.custom.widget.R.id.et_count)
        // Starting at 1 makes the replace below a real change from 1 to 2.
        assertEquals("1", rooms.text.toString())
        rooms.requestFocus()
        // The whole Editable range is replaced in place instead of calling setText, so the text
        // passes through the field's filters as an IME's replace does.
        rooms.text.replace(0, rooms.text.length, "2")
        tappedInDialog(query.getString(com.base.app.core.R.string.Confirm))
        // Both placeholders of RoomAdult_x_x are "2", and the occupants line must match that text
        // exactly.
        val shown = ResourceHelper.formatResWithTwoStrings(com.base.app.core.R.string.RoomAdult_x_x, "2", "2")
        assertEquals(shown, query.findViewById<TextView>(R.id.tv_occupants).text.toString())
    }

    /** H3: one of the application's travellers picked for a search of two rooms is offered one room, not none. */
    @Test
    fun oneTravellerPickedForTwoRoomsIsOfferedOneRoom() {
        signedIn("demo")
        OaNavigator.bookByApply(2, "TA1001", 0)
        val query = opened(HotelQueryNewActivity::class.java)
        await("the application's city") { query.findViewById<TextView>(R.id.tv_check_in_city).text.toString() == "Beijing" }
        ShadowDialog.reset()
        press(query.findViewById<View>(R.id.ll_occupants))
        await("the occupants dialog") { ShadowDialog.getLatestDialog()?.isShowing == true }
        val rooms = ShadowDialog.getLatestDialog().findViewById<View>(R.id.cv_room_count).findViewById<EditText>(com.custom.widget.R.id.et_count)
        rooms.requestFocus()
        rooms.text.replace(0, rooms.text.length, "2")
        tappedInDialog(query.getString(com.base.app.core.R.string.Confirm))
        press(query.findViewById<View>(R.id.tv_search_hotel))
        // Kept outside the lambda so the dialog and row found by the last successful poll can be
        // used after the await.
        var picker: Dialog? = null
        var traveller: View? = null
        await("the application's traveller") {
            picker = ShadowDialog.getLatestDialog()
            // While there is no dialog, list or matching row, this safe-call chain yields null and
            // the await keeps polling.
            traveller = picker?.findViewById<RecyclerView>(R.id.rv_traveler)?.let { row(it, "张伟") }
            traveller != null
        }
        press(traveller!!.findViewById(R.id.ll_item_view))
        press(picker!!.findViewById(R.id.tv_confirm))
        // With one traveller picked for a two-room search, both placeholders of the expected offer
        // are "1".
        val offer = ResourceHelper.formatResWithTwoStrings(com.base.app.core.R.string.ChangeTheNumberOfRoomsAndPeople_x_x, "1", "1")
        // The identity check !== picker makes sure the offer comes from a new dialog and not from
        // the traveller picker still on top.
        await("the offer of one room") { ShadowDialog.getLatestDialog().let { it !== picker && it.isShowing && offer in texts(it.window!!.decorView) } }
    }
}
