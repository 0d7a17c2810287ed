/*
 * Covers TravelUtils' rules for trip types, dates, the update prompt, recent cities, prices and
 * booking dates, each with fixed inputs built in the test. The date tests measure from
 * System.currentTimeMillis with a day fixed at 86,400,000 ms, so they check the same day or exact
 * offsets rather than clock values. The update, history and currency tests write to SettingsStore
 * or AppPreferences before reading, so each sets the stored value it depends on.
 */
package com.base.app.core.util

import app.checkin.DateHelper
import com.base.app.core.model.db.CityEntity
import com.base.app.core.model.entity.query.QuerySegmentBaseBean
import com.lib.app.core.entity.VersionEntity
import com.lib.app.core.tool.AppPreferences
import com.lib.app.core.tool.SettingsStore
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.Calendar

/** The travel rules that the query, city, update and price screens call. */
@RunWith(RobolectricTestRunner::class)
class TravelUtilsTest {

    private val day = 86_400_000L

    /**
     * A leg with the given order index, a departure time of 0, and cities that carry only their
     * codes; between the legs built here, only those codes differ.
     */
    private fun segment(index: Int, from: String, to: String) =
        QuerySegmentBaseBean(index, 0L, CityEntity().apply { cityCode = from }, CityEntity().apply { cityCode = to })

    @Test
    fun aTripIsARoundTripOnlyWhenTheSecondLegComesBack() {
        // One leg gives 0. Two legs where the second returns to the first leg's origin give 1. Two
        // legs that end elsewhere give 2.
        assertEquals(0, TravelUtils.getTripType(listOf(segment(1, "SHA", "PEK"))))
        assertEquals(1, TravelUtils.getTripType(listOf(segment(1, "SHA", "PEK"), segment(2, "PEK", "SHA"))))
        assertEquals(2, TravelUtils.getTripType(listOf(segment(1, "SHA", "PEK"), segment(2, "PEK", "CAN"))))
    }

    @Test
    fun stalePastDatesMoveToTomorrowAndOnToConsecutiveDays() {
        val now = System.currentTimeMillis()
        // A date three days in the past moves to tomorrow, checked by day rather than by
        // millisecond; a date five days ahead comes back unchanged.
        val tomorrow = TravelUtils.getTodayOrTomorrow(now - 3 * day)
        assertTrue(DateHelper.isSameDay(now + day, tomorrow))
        assertEquals(now + 5 * day, TravelUtils.getTodayOrTomorrow(now + 5 * day))

        // the second and third legs of a re-dated multi-city trip
        assertEquals(tomorrow + day, TravelUtils.addDaysMillis(1, tomorrow))
        // Days are added as whole spans of 86,400,000 ms, so two days on from tomorrow is tomorrow
        // plus 172,800,000.
        assertEquals(tomorrow + 2 * day, TravelUtils.addDaysMillis(2, tomorrow))
    }

    @Test
    fun aReturnDateBeforeTheDepartureMovesToTheDayAfterIt() {
        val depart = System.currentTimeMillis() + 10 * day
        // A return date two days before the departure becomes the departure plus one day; a return
        // date three days after it is kept as it is.
        assertEquals(depart + day, TravelUtils.getNextValidDate(depart, depart - 2 * day))
        assertEquals(depart + 3 * day, TravelUtils.getNextValidDate(depart, depart + 3 * day))
    }

    @Test
    fun theUpdatePromptAtStartComesOnceForANewerRemindedVersion() {
        val newer = VersionEntity().apply { versionNumber = "1.0.1"; isRemind = true }
        // With LastAppVersion at 1.0.0, the reminded 1.0.1 is due at start. Once 1.0.1 is stored,
        // it is no longer due at start, but the check with false still offers it.
        SettingsStore.put("LastAppVersion", "1.0.0")
        assertTrue(TravelUtils.isNeedUpdate(newer, true))

        SettingsStore.put("LastAppVersion", "1.0.1")
        assertFalse(TravelUtils.isNeedUpdate(newer, true))
        // the settings screen's own check still offers it
        assertTrue(TravelUtils.isNeedUpdate(newer, false))

        // A newer version with isRemind false is not offered at start, and an older version is not
        // offered from the settings check either.
        assertFalse(TravelUtils.isNeedUpdate(VersionEntity().apply { versionNumber = "1.0.2"; isRemind = false }, true))
        assertFalse(TravelUtils.isNeedUpdate(VersionEntity().apply { versionNumber = "0.9.9"; isRemind = true }, false))
    }

    @Test
    fun recentCitiesAreKeptApartForDomesticAndInternationalSearches() {
        // The same type with the last flag false and then true writes two separate lists, so
        // neither write overwrites the other.
        TravelUtils.saveHistoryCitys(2, listOf("上海"), false)
        TravelUtils.saveHistoryCitys(2, listOf("东京"), true)

        assertEquals(listOf("上海"), TravelUtils.getHistoryList(2, false))
        assertEquals(listOf("东京"), TravelUtils.getHistoryList(2, true))
        // the international hotel picker (type 11) reads the same list
        assertEquals(listOf("东京"), TravelUtils.getHistoryList(11, false))
        // An unknown type gives an empty list rather than null or an exception.
        assertTrue(TravelUtils.getHistoryList(99, false).isEmpty())
    }

    @Test
    fun pricesShowTheStoredCurrencySymbolWithTheSignInFront() {
        // Currency type 2 with symbol $: thousands are grouped with commas, a .0 fraction is
        // dropped, and a minus sign goes before the symbol.
        AppPreferences.setCurrency(2, "USD", "$")
        assertEquals("$1,280", TravelUtils.formatPrice(1280.0))
        assertEquals("-$1,234,567.5", TravelUtils.formatPrice(-1234567.5))
    }

    @Test
    fun bookingDatesOfThisYearLeaveTheYearOut() {
        val year = Calendar.getInstance().get(Calendar.YEAR)
        // A date in the current year keeps only month and day, while last year's keeps its year;
        // the time part is dropped in both cases.
        assertEquals("03-09", TravelUtils.formatBookDate("$year-03-09 10:20"))
        assertEquals("${year - 1}-03-09", TravelUtils.formatBookDate("${year - 1}-03-09 10:20"))
    }
}
