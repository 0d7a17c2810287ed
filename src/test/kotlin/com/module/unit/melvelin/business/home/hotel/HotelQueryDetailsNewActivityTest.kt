package com.module.unit.melvelin.business.home.hotel

import android.widget.ImageView
import androidx.core.content.ContextCompat
import com.module.app.launch.business.login.LoginJobs.await
import com.module.app.launch.business.login.LoginJobs.press
import com.module.unit.melvelin.R
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class HotelQueryDetailsNewActivityTest : HotelJobs() {

    /** D3: a hotel's details, opened from the list, show its rooms; the heart adds it to the favourites and a second tap removes it. */
    @Test
    fun theHeartAddsAndRemovesTheFavourite() {
        signedIn("demo")
        val details = hotelDetails("SHA", "上海", "Bund Business Hotel")
        val heart = details.findViewById<ImageView>(R.id.iv_hotel_collection)
        val favourite = ContextCompat.getColor(details, com.custom.widget.R.color.color_theme_300)
        await("the details") { heart.imageTintList != null }
        press(heart)
        await("the favourite") { heart.imageTintList?.defaultColor == favourite }
        press(heart)
        await("the removed favourite") { heart.imageTintList?.defaultColor != favourite }
    }
}
