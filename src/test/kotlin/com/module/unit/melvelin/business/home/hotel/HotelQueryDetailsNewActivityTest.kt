/*
 * Robolectric tests cover a hotel's details screen, opened from the result list through
 * hotelDetails, plus one check that hotel and room entities parsed from JSON serialize. The screen
 * tests read laid-out views: the favourite heart's tint, the header views' on-screen rectangles
 * and a room's total price text. Where rows appear only after layout, the test measures and lays
 * out the list itself at a fixed size.
 */
package com.module.unit.melvelin.business.home.hotel

import android.graphics.Rect
import android.view.View
import android.view.View.MeasureSpec
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.base.app.core.model.entity.hotel.book.HotelInfoNewEntity
import com.base.app.core.model.entity.hotel.book.HotelRoomInfoEntity
import com.lib.app.core.tool.AppPreferences
import com.lib.app.core.tool.JsonUtil
import com.module.app.launch.business.login.LoginJobs.await
import com.module.app.launch.business.login.LoginJobs.press
import com.module.unit.melvelin.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.ByteArrayOutputStream
import java.io.ObjectOutputStream

@RunWith(RobolectricTestRunner::class)
class HotelQueryDetailsNewActivityTest : HotelJobs() {

    /** D3: a hotel's details, opened from the list, show its rooms; the heart adds it to the favourites and a second tap removes it. */
    @Test
    fun theHeartAddsAndRemovesTheFavourite() {
        signedIn("demo")
        val details = hotelDetails("SHA", "上海", "Bund Business Hotel")
        val heart = details.findViewById<ImageView>(R.id.iv_hotel_collection)
        // The favourite tint is resolved from the widget library's theme color, giving the same
        // int the heart's tint list should hold.
        val favourite = ContextCompat.getColor(details, com.custom.widget.R.color.color_theme_300)
        // A non-null tint list marks the details as loaded before the first tap.
        await("the details") { heart.imageTintList != null }
        press(heart)
        await("the favourite") { heart.imageTintList?.defaultColor == favourite }
        press(heart)
        await("the removed favourite") { heart.imageTintList?.defaultColor != favourite }
    }

    /** D3: the hotel's own header reads its name, brand, score and address apart, none drawn over another. */
    @Test
    fun theHeaderReadsNameBrandScoreAndAddressApart() {
        signedIn("demo")
        val details = hotelDetails("SHA", "上海", "Hongqiao Hub Hotel")
        // The score text marks the header as filled before layout is forced.
        await("the header") { details.findViewById<TextView>(R.id.tv_hotel_score).text.toString() == "4.4" }
        laidOut(details.window.decorView)
        val header = listOf(R.id.tv_hotel_name_ch, R.id.flex_hotel_tag_container, R.id.tv_hotel_score, R.id.tv_hotel_distance)
            .map { details.findViewById<View>(it) }
        // The brand must appear among the tag container's texts, and the distance view must hold
        // the address.
        assertTrue(texts(header[1]).contains("全季") && (header[3] as TextView).text.toString() == "申虹路 88 号")
        // Each view's screen location plus its size gives a Rect; for example, a view at (40, 300)
        // sized 200 by 60 becomes Rect(40, 300, 240, 360).
        val areas = header.map { v -> IntArray(2).also { v.getLocationOnScreen(it) }.let { Rect(it[0], it[1], it[0] + v.width, it[1] + v.height) } }
        // An empty rect would mean a view has no size, which would pass the overlap check without
        // testing anything.
        assertTrue(areas.none { it.isEmpty })
        // Each unordered pair is checked once because j starts at i + 1; four views give six
        // pairs, and the message names the overlapping indices.
        for (i in areas.indices) for (j in i + 1 until areas.size) assertFalse("$i over $j", Rect.intersects(areas[i], areas[j]))
    }

    /** D3: a room's total reads its price once, after its label. */
    @Test
    fun aRoomsTotalReadsItsPriceOnce() {
        signedIn("demo")
        val details = hotelDetails("SHA", "上海", "Bund Business Hotel")
        val rooms = details.findViewById<View>(R.id.ex_hotel_view)
        var total: TextView? = null
        await("a room's total") {
            // Measured at 1080 by 6000 px, so the expandable list lays out enough rows to reach a
            // room total; this is redone on each poll as rows arrive.
            rooms.measure(MeasureSpec.makeMeasureSpec(1080, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(6000, MeasureSpec.EXACTLY))
            rooms.layout(0, 0, 1080, 6000)
            total = rooms.findViewById(R.id.tv_room_total_price)
            total?.text?.isNotEmpty() == true
        }
        // Splitting on the currency symbol gives one more part than there are symbols; for
        // example, text with one symbol splits into 2 parts, and 2 minus 1 is 1.
        assertEquals(1, total!!.text.split(AppPreferences.getCurrencySymbol()).size - 1)
    }

    /** D3: a hotel with its images, and a room whose rate plan has facility groups, confirm and cancel rules, serialize whole. */
    @Test
    fun aHotelAndItsRoomSerializeWithAllTheirParts() {
        // Only the fields the test needs are given; the !! below fails the test if parsing returns
        // null.
        val hotel = JsonUtil.fromJson3("""{"HotelID":"H1","Images":[{"ImageURL":"h.jpg"}]}""", HotelInfoNewEntity::class.java)
        val room = JsonUtil.fromJson3("""{"Images":[{"ImageURL":"r.jpg"}],"RatePlans":[{"FacilityGroups":[{"Name":"网络",
            "Facilities":[{"Name":"WiFi","IsFree":true}]}],"ConfirmRule":{"ConfirmType":1},
            "CancelRuleV2":{"CancelRulePolicy":[{"CancelFeeDesc":"免费取消"}]}}]}""", HotelRoomInfoEntity::class.java)
        // writeObject throws if any object reached from the entity, such as an image, a facility
        // or a cancel rule, is not Serializable, so no assertion is needed.
        for (entity in listOf(hotel!!, room!!)) ObjectOutputStream(ByteArrayOutputStream()).writeObject(entity)
    }
}
