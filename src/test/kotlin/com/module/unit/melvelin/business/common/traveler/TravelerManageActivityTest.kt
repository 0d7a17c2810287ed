/*
 * Checks the traveler list opened by the navigator. Both staff names show, and typing one name in
 * the search field narrows the rows to that person.
 */
package com.module.unit.melvelin.business.common.traveler

import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import app.navigation.ModuleNavigator
import com.module.app.launch.business.login.LoginJobs.await
import com.module.unit.melvelin.R
import com.module.unit.melvelin.UnitJobs
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class TravelerManageActivityTest : UnitJobs() {

    /** I1: the company's staff are listed as travelers, and a name typed in the search narrows the list to them. */
    @Test
    fun staffAreListedAndFoundByName() {
        signedIn("demo")
        ModuleNavigator.openTravelerManage()
        val travelers = opened(TravelerManageActivity::class.java)
        val rows = travelers.findViewById<RecyclerView>(R.id.rv_traveler)
        await("the staff") { row(rows, "张伟") != null && row(rows, "李娜") != null }

        // Only the text is set and no button is pressed, so the list must filter when the field's
        // text changes.
        travelers.findViewById<EditText>(R.id.et_name).setText("李娜")
        // The narrowed list is awaited because it arrives after the text change. row lays the list
        // out again on each poll.
        await("the found traveler") { row(rows, "张伟") == null && row(rows, "李娜") != null }
    }
}
