/*
 * Drives the hotel form on the personal home tab. Both tests wait for a visible fragment, switch
 * to the hotel tab by its label text and wait for the form. One test picks Shanghai and searches,
 * expecting a known hotel in the list. The other adds a child in the occupants dialog and changes
 * the age without confirming. It then checks that the confirmed age survives the dialog being
 * dismissed.
 */
package com.module.person.melvelin.components.query

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.util.ResourceHelper
import com.base.app.core.R as CoreR
import com.module.app.launch.business.login.LoginJobs.await
import com.module.app.launch.business.login.LoginJobs.click
import com.module.app.launch.business.login.LoginJobs.press
import com.module.person.melvelin.PersonJobs
import com.module.person.melvelin.R
import com.module.person.melvelin.business.home.hotel.HotelQueryListPActy
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class HotelQueryPViewTest : PersonJobs() {

    /** D1 personal: on the home tab's hotel form a user picks Shanghai and searches; the list shows the city's hotels (before 06:00 from last night's date). */
    @Test
    fun searchingAPickedCityListsItsHotels() {
        val main = openPersonMain()
        val decor = main.window.decorView
        await("the home tab") { main.supportFragmentManager.fragments.any { it.isVisible } }
        click(decor, RuntimeEnvironment.getApplication().getString(CoreR.string.Hotel))
        await("the hotel form") { decor.findViewById<View>(R.id.tv_check_in_city)?.isShown == true }
        pickCity(decor.findViewById<View>(R.id.tv_check_in_city), "Shanghai")
        forgetStarted()
        press(decor.findViewById<View>(R.id.tv_search_hotel))
        val hotels = opened(HotelQueryListPActy::class.java).findViewById<RecyclerView>(R.id.rv_hotels)
        await("the city's hotels") { row(hotels, "Bund Business Hotel") != null }
    }

    /** D1 personal: a child's age changed in the occupants dialog that is then closed without confirming leaves the confirmed age. */
    @Test
    fun aClosedOccupantsDialogKeepsTheConfirmedChildAge() {
        val main = openPersonMain()
        val decor = main.window.decorView
        await("the home tab") { main.supportFragmentManager.fragments.any { it.isVisible } }
        click(decor, RuntimeEnvironment.getApplication().getString(CoreR.string.Hotel))
        await("the hotel form") { decor.findViewById<View>(R.id.ll_occupants)?.isShown == true }
        fun occupants(): View {
            // Resetting the recorded dialogs first means lastOrNull finds the dialog this press
            // opens, not an older one still recorded.
            ShadowDialog.reset()
            press(decor.findViewById(R.id.ll_occupants))
            var dialog: View? = null
            await("the occupants dialog") { dialog = ShadowDialog.getShownDialogs().map { it.window!!.decorView }.lastOrNull { it.findViewById<View>(R.id.cv_child_count) != null }; dialog != null }
            laidOut(dialog!!)
            return dialog!!
        }
        // The age text as the app formats it, so rows are found by the same string the list shows.
        fun age(years: Int) = ResourceHelper.formatResWithNumber(CoreR.string.Age_x, years)
        var dialog = occupants()
        // Adds one child and confirms it, so the next occupants dialog is expected to list that
        // child with the age row for 10.
        press(dialog.findViewById<View>(R.id.cv_child_count).findViewById(com.custom.widget.R.id.rl_add))
        press(dialog.findViewById(R.id.tv_confirm))
        dialog = occupants()
        tapped(row(dialog.findViewById(R.id.rv_child_age), age(10))!!, age(10))
        var ages: View? = null
        await("the age picker") { ages = ShadowDialog.getShownDialogs().map { it.window!!.decorView }.lastOrNull { it.findViewById<View>(R.id.rv_age) != null }; ages != null }
        laidOut(ages!!)
        tapped(row(ages!!.findViewById(R.id.rv_age), age(5))!!, age(5))
        // Waits until the occupants dialog's own list shows 5, so the pick has reached it before
        // the dialog is closed.
        await("the age picked") { row(dialog.findViewById(R.id.rv_child_age), age(5)) != null }
        // Pressing the background view closes the dialog without the confirm button, so reopening
        // it must show 10 again, not 5.
        press(dialog.findViewById(R.id.v_bg))
        assertNotNull("the confirmed age", row(occupants().findViewById(R.id.rv_child_age), age(10)))
    }
}
