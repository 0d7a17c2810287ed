/*
 * Marks a hotel as a favourite on its details page and checks that it then appears in the personal
 * collection. The heart's tint turning to the theme colour is taken as the sign that the favourite
 * is saved. OrderRouter then opens the hotel search page with index 2, and its my-collection entry
 * opens the list that must hold the hotel.
 */
package com.module.person.melvelin.business.home.hotel

import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.navigation.OrderRouter
import com.module.app.launch.business.login.LoginJobs.await
import com.module.app.launch.business.login.LoginJobs.press
import com.module.person.melvelin.R
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class HotelCollectionPActyTest : PersonHotelJobs() {

    /** D5 personal: a hotel made a favourite in its details shows in the search form's "my collection". */
    @Test
    fun aFavouriteShowsInMyCollection() {
        val details = hotelDetails("Bund Business Hotel")
        val heart = details.findViewById<ImageView>(R.id.iv_hotel_collection)
        val favourite = ContextCompat.getColor(details, com.custom.widget.R.color.color_theme_300)
        await("the details") { heart.isShown }
        press(heart)
        await("the favourite") { heart.imageTintList?.defaultColor == favourite }
        forgetStarted()
        OrderRouter.INSTANCE.navigateQueryIndex(2)
        val query = opened(HotelQueryPActy::class.java)
        // Cleared again so the next opened() returns the collection page rather than the search
        // page.
        forgetStarted()
        press(query.findViewById(R.id.ll_my_collection))
        val hotels = opened(HotelCollectionPActy::class.java).findViewById<RecyclerView>(R.id.rv_hotels)
        await("the favourite in the list") { row(hotels, "Bund Business Hotel") != null }
    }
}
