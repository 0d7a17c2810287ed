/*
 * Makes a hotel a favourite from its details screen, then opens the hotel search, goes to its
 * collection list and deletes that hotel there. The heart's tint colour is the only signal the
 * test reads for the favourite state, so both the loaded check and the favourite check go through
 * imageTintList.
 */
package com.module.unit.melvelin.business.hotel

import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.module.app.launch.business.login.LoginJobs.await
import com.module.app.launch.business.login.LoginJobs.press
import com.module.unit.melvelin.R
import com.module.unit.melvelin.business.home.hotel.HotelJobs
import com.module.unit.melvelin.business.home.hotel.HotelQueryNewActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import router.OrderNavigator

@RunWith(RobolectricTestRunner::class)
class HotelCollectionActityTest : HotelJobs() {

    /** D5: a hotel made a favourite in its details shows in the search's "my collection", and deleting it there takes it off the list. */
    @Test
    fun aFavouriteShowsAndARemovedOneGoes() {
        signedIn("demo")
        val details = hotelDetails("SHA", "上海", "Bund Business Hotel")
        val heart = details.findViewById<ImageView>(R.id.iv_hotel_collection)
        // Resolved against the details activity's theme, so it can be compared with the heart's
        // tint after the press.
        val favourite = ContextCompat.getColor(details, com.custom.widget.R.color.color_theme_300)
        await("the details") { heart.imageTintList != null }
        press(heart)
        await("the favourite") { heart.imageTintList?.defaultColor == favourite }
        OrderNavigator.openQuery(2)
        val query = opened(HotelQueryNewActivity::class.java)
        forgetStarted()
        press(query.findViewById(R.id.ll_my_collection))
        val collection = opened(HotelCollectionActity::class.java)
        val hotels = collection.findViewById<RecyclerView>(R.id.rv_hotels)
        await("the favourite in the list") { row(hotels, "Bund Business Hotel") != null }
        // shown finds the row's delete view; the !! fails the test at once if shown returns null
        // for this row.
        press(shown(row(hotels, "Bund Business Hotel")!!, R.id.tv_delete)!!)
        await("the removed favourite gone") { row(hotels, "Bund Business Hotel") == null }
    }
}
