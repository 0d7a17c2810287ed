package com.module.unit.melvelin.business.home.train

import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import app.router.business.BusinessRouter
import com.base.app.core.model.db.CityEntity
import com.base.app.core.model.entity.query.QuerySegmentBaseBean
import com.base.app.core.model.entity.train.QueryTrainBean
import com.base.app.core.model.entity.train.book.TrainSeatEntity
import com.base.app.core.model.entity.train.book.TrainSeatSectionEntity
import com.lib.app.core.R as LibR
import com.lib.app.core.tool.SettingsStore
import com.module.app.launch.business.login.LoginJobs.await
import com.module.app.launch.business.login.LoginJobs.press
import com.module.unit.melvelin.R
import com.module.unit.melvelin.UnitJobs
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.LocalDate
import java.time.ZoneId

/** The train booking chain as E1's search opens it: train list, seats, booking. */
@RunWith(RobolectricTestRunner::class)
class TrainBookingChainTest : UnitJobs() {

    private fun city(code: String, name: String) = CityEntity(1).apply { this.code = code; cityCode = code; this.name = name; cityName = name }

    /** Signs in and hands a Shanghai-Beijing search for the day after tomorrow to the train list as E1 does. */
    private fun trainList(): TrainQueryListNewActy {
        signedIn("demo")
        val day = LocalDate.now().plusDays(2).atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli()
        BusinessRouter.openTrainQueryList(null, QueryTrainBean(SettingsStore.getTravelType(), listOf(QuerySegmentBaseBean(1, day, city("SHA", "上海"), city("BJS", "北京")))))
        return opened(TrainQueryListNewActy::class.java)
    }

    /** Taps train [no] in the list (no empty text over it); returns the seats screen the list opens for it. */
    private fun seats(list: TrainQueryListNewActy, no: String): TrainQueryDetailsActy {
        val trains = list.findViewById<RecyclerView>(R.id.rv_trains)
        await("the trains") { row(trains, no) != null }
        assertFalse("the empty view's text over the trains", "No data content" in texts(list.window.decorView))
        assertTrue("the filter box's word", "Filter" in texts(list.window.decorView))
        val train = row(trains, no)!!
        assertTrue("the departure read before the arrival", train.findViewById<View>(R.id.tv_depart_time).top < train.findViewById<View>(R.id.tv_arrive_time).top)
        forgetStarted()
        press(row(trains, no)!!)
        return opened(TrainQueryDetailsActy::class.java)
    }

    /** E2: the searched route lists its trains, and tapping one shows its seats with their prices. */
    @Test
    fun aSearchedRouteListsItsTrainsAndShowsTheTappedOnesSeats() {
        val details = seats(trainList(), "G7")
        val prices = details.findViewById<RecyclerView>(R.id.rv_price)
        await("the seats") { row(prices, "二等座") != null }
        assertTrue(texts(row(prices, "二等座")!!).any { it.contains("553") })
    }

    /** E3: booking a seat opens the booking screen with that train selected. */
    @Test
    fun bookingASeatOpensTheBooking() {
        val details = seats(trainList(), "G7")
        val prices = details.findViewById<RecyclerView>(R.id.rv_price)
        await("the seats") { row(prices, "二等座") != null }
        forgetStarted()
        press(row(prices, "二等座")!!.findViewById<View>(R.id.tv_book))
        opened(TrainBookNewActy::class.java)
    }

    /** E3: a seat type tapped among the seats a grabbed ticket may take shows as checked. */
    @Test
    fun aTappedGrabSeatShowsChecked() {
        val details = seats(trainList(), "G7")
        val prices = details.findViewById<RecyclerView>(R.id.rv_price)
        await("the seats") { row(prices, "二等座") != null }
        forgetStarted()
        press(row(prices, "二等座")!!.findViewById<View>(R.id.tv_book))
        val seat = TrainSeatSectionEntity(TrainSeatEntity()).apply { typeName = "一等座" }
        opened(TrainBookNewActy::class.java).getSnatchTrainSeatsSuccess(mutableListOf(TrainSeatSectionEntity("G7"), seat), true)
        val list = ShadowDialog.getLatestDialog().findViewById<RecyclerView>(R.id.rv_snatch_seat)
        press(row(list, "一等座")!!)
        val icon = row(list, "一等座")!!.findViewById<ImageView>(R.id.iv_select)
        assertEquals(LibR.mipmap.check_box_hs_type_2_red, shadowOf(icon.drawable).createdFromResId)
    }
}
