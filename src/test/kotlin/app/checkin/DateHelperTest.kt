/*
 * Checks DateUtils and DateHelper together: parsing server strings, counting calendar days,
 * limiting picks to today onward, and formatting in the stored app language. Expected values are
 * built with parseMillis itself.
 */
package app.checkin

import com.lib.app.core.tool.AppPreferences
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The date rules behind nights, date pickers and the dates shown on orders. */
@RunWith(RobolectricTestRunner::class)
class DateHelperTest {

    private val day = 86_400_000L

    @Test
    fun serverDatesParseByTheirLengthWithDashesOrSlashes() {
        assertEquals(DateUtils.parseMillis("2025-05-20"), DateUtils.parseMillis("2025/05/20"))
        assertEquals(
            DateUtils.parseMillis("2025-05-20") + (8 * 60 + 30) * 60_000L,
            DateUtils.parseMillis("2025-05-20 08:30")
        )
        assertEquals(DateUtils.parseMillis("2025-05-20 08:30"), DateUtils.parseMillis("2025-05-20 08:30:00"))
        // An empty string parses to 0L rather than throwing.
        assertEquals(0L, DateUtils.parseMillis(""))
    }

    @Test
    fun daysBetweenCountsCalendarDaysAcrossLeapYears() {
        val endOf2023 = DateUtils.parseMillis("2023-12-31 23:00")
        val startOf2025 = DateUtils.parseMillis("2025-01-01 01:00")
        assertEquals(367, DateUtils.daysBetween(endOf2023, startOf2025))
        assertEquals(-367, DateUtils.daysBetween(startOf2025, endOf2023))
        // 2024 is a leap year, so 28 February to 1 March spans two days. In daysInMonth the month
        // is zero-based (1 is February): 2000 is divisible by 400 and gets 29 days, while 2100 is
        // divisible by 100 but not 400 and gets 28.
        assertEquals(2, DateUtils.daysBetween(DateUtils.parseMillis("2024-02-28"), DateUtils.parseMillis("2024-03-01")))
        assertEquals(0, DateUtils.absDaysBetween(0L, startOf2025))
        assertEquals(29, DateUtils.daysInMonth(1, 2000))
        assertEquals(28, DateUtils.daysInMonth(1, 2100))
    }

    @Test
    fun aChosenDateCountsOnlyFromTodayOn() {
        val today = DateHelper.today()
        assertEquals(DateUtils.parseMillis(today), DateHelper.parseFutureMillis(today))
        // Yesterday maps to -1L, while today maps to its ordinary parsed millis.
        assertEquals(-1L, DateHelper.parseFutureMillis(DateHelper.daysFromNow(-1)))
        // an unset date never counts as before another
        assertEquals(true, DateHelper.isDayNotBefore(System.currentTimeMillis() - day, 0L))
    }

    @Test
    fun datesShowInTheAppLanguage() {
        // Language 2 turns the given pattern into a month-name form, for example "May 20, 2025".
        // Language 1 applies the pattern as given. An empty input formats to "".
        AppPreferences.setLanguage(2)
        assertEquals("May 20, 2025", DateHelper.formatDateString("2025-05-20", "yyyy-MM-dd"))
        assertEquals("May 20 08:30", DateHelper.formatDateString("2025-05-20 08:30", "MM-dd HH:mm"))

        AppPreferences.setLanguage(1)
        assertEquals("2025-05-20", DateHelper.formatDateString("2025-05-20", "yyyy-MM-dd"))
        assertEquals("", DateHelper.formatDateString("", "yyyy-MM-dd"))
    }
}
