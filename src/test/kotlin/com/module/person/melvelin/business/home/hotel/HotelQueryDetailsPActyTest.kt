/*
 * Opens a hotel's details through the shared result-list path and waits until the room list has at
 * least one group. An adapter not yet set counts as zero groups, so the wait keeps polling instead
 * of failing.
 */
package com.module.person.melvelin.business.home.hotel

import android.widget.ExpandableListView
import com.module.app.launch.business.login.LoginJobs.await
import com.module.person.melvelin.R
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class HotelQueryDetailsPActyTest : PersonHotelJobs() {

    /** D3 personal: a hotel's details, opened from the result list, list its rooms. */
    @Test
    fun theDetailsListTheRooms() {
        val details = hotelDetails("Bund Business Hotel")
        val rooms = details.findViewById<ExpandableListView>(R.id.ex_hotel_view)
        await("the rooms") { (rooms.expandableListAdapter?.groupCount ?: 0) > 0 }
    }
}
