/*
 * Renders a sectioned month calendar. Header rows show the month title. Day rows show the day
 * number, holiday text, a day-type label and an optional low price, styled by selection state. The
 * constructor and update() turn the supplied millisecond dates into integer day keys through
 * DateHelper.dayKey, and convert() compares each item's timeYMD with those keys to choose colors,
 * backgrounds, labels and whether a tap reaches the listener. calendarType picks the selection
 * style: single date, round trip, check-in/check-out, or an unlabeled range. A host sets the
 * listener, then calls update() after each pick so every cell is restyled.
 */
package com.base.app.core.widget.calendar.adapter

import android.annotation.SuppressLint
import android.view.View
import android.widget.TextView

import com.base.app.core.R
import com.base.app.core.widget.calendar.model.CalendarConfig
import com.base.app.core.widget.calendar.model.CalendarEntity
import com.chad.library.adapter.base.BaseSectionQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lib.app.core.tool.AppPreferences

import app.checkin.DateHelper
import app.checkin.DateUtils

import app.util.ResourceHelper
import app.util.StringUtils

import java.util.Calendar

/**
 * calendarType and isRoundTrip are fixed for the adapter's life; only the four dates can change
 * later, through update().
 */
class CalendaOldAdapter(
    private val calendarType: Int,
    startDate: Long,
    endDate: Long,
    curDate: Long,
    leaveDate: Long,
    private val isRoundTrip: Boolean,
    calendarModels: MutableList<CalendarEntity>,
) : BaseSectionQuickAdapter<CalendarEntity, BaseViewHolder>(R.layout.hs_mn_item_calendar_head, R.layout.hs_mn_item_calendar_day, calendarModels) {

    /**
     * True when a return leg is being picked, meaning a round trip with a leave date already set;
     * convert() then hides prices on every day except the leave date.
     */
    private var isSelectBack = false
    private var calendarListener: ((CalendarEntity) -> Unit)? = null
    /**
     * For types other than 2, this is true when both keys match, including when both are -1
     * because neither date was given; type 2 always keeps it false.
     */
    private var isSameDay = false
    private var curDateYMD = 0
    private var leaveDateYMD = 0
    private var startDateYMD = 0
    private var endDateYMD = 0

    init {
        val calendar = Calendar.getInstance()
        // A missing start date falls back to the current time, so earlier days count as before the
        // start.
        val curDateTime = if (startDate <= 0) calendar.timeInMillis else startDate

        startDateYMD = DateHelper.dayKey(curDateTime)
        endDateYMD = if (endDate > 0) DateHelper.dayKey(endDate) else -1
        curDateYMD = if (curDate > 0) DateHelper.dayKey(curDate) else -1
        leaveDateYMD = if (leaveDate > 0) DateHelper.dayKey(leaveDate) else -1
        isSameDay = if (calendarType != 2) curDateYMD == leaveDateYMD else false
        isSelectBack = isRoundTrip && leaveDate > 0
    }

    /**
     * Yesterday and today show dayDisplay when a dayDesc exists; otherwise today shows the
     * localized Today string and any other day its number, e.g. dayOfMonth 7 gives "7".
     */
    private fun getDayOfMonth(program: CalendarEntity): String {
        return if ((program.isYesterday || program.isToday) && StringUtils.isNotEmpty(program.dayDesc)) {
            program.dayDisplay
        } else {
            if (program.isToday) {
                ResourceHelper.getAppString(R.string.Today)
            } else {
                program.dayOfMonth.toString()
            }
        }
    }

    /**
     * Pairs with getDayOfMonth: the same yesterday/today case that swaps the number for dayDisplay
     * puts dayDesc in the holiday line, ahead of any holidayName.
     */
    private fun getHolidayName(program: CalendarEntity): String {
        return if ((program.isYesterday || program.isToday) && StringUtils.isNotEmpty(program.dayDesc)) {
            program.dayDesc
        } else if (StringUtils.isNotEmpty(program.holidayName)) {
            program.holidayName
        } else {
            ""
        }
    }

    /**
     * Marks both endpoints without labels, or one endpoint when they fall on the same day, then
     * tints the days between them.
     */
    private fun handRangeTrip(helper: BaseViewHolder, program: CalendarEntity) {
        if (isSameDay) {
            setCurDate(helper, curDateYMD, program, "")
        } else {
            setCurDate(helper, curDateYMD, program, "")
            setCurDate(helper, leaveDateYMD, program, "")
        }
        // 高亮中间部分
        rangChoose(helper, program, curDateYMD, leaveDateYMD)
    }

    /**
     * Works like handRangeTrip but labels the endpoints; a same-day trip gets one combined label,
     * since two calls on one cell would leave only the later label.
     */
    private fun handRoundTrip(helper: BaseViewHolder, program: CalendarEntity) {
        if (isSameDay) {
            setCurDate(helper, curDateYMD, program, ResourceHelper.getAppString(R.string.GoAndReturn))
        } else {
            setCurDate(helper, curDateYMD, program, ResourceHelper.getAppString(R.string.Going))
            setCurDate(helper, leaveDateYMD, program, ResourceHelper.getAppString(R.string.Return))
        }
        // 高亮中间部分
        rangChoose(helper, program, curDateYMD, leaveDateYMD)
    }

    /**
     * Tints only keys strictly between the two bounds, compared as plain integers, so the
     * endpoints keep setCurDate's styling; with cur 100 and leave 103 the keys 101 and 102 are
     * tinted.
     */
    private fun rangChoose(helper: BaseViewHolder, program: CalendarEntity, curDateYMD: Int, leaveDateYMD: Int) {
        if (curDateYMD + 1 <= program.timeYMD && program.timeYMD < leaveDateYMD) {
            helper.setTextColor(R.id.tv_day, CalendarConfig.canSelectColor)
                .setTextColor(R.id.tv_holiday, CalendarConfig.canSelectColor)
                .setTextColor(R.id.tv_small, CalendarConfig.canSelectColor)
                .setTextColor(R.id.tv_rest, CalendarConfig.canSelectColor)
            helper.setBackgroundColor(R.id.ll_day_container, CalendarConfig.selectRangeBg)
        }
    }

    /**
     * Styles a cell as selected only when its key equals timeYMD; when two calls hit the same
     * cell, the later call's colors and label win.
     */
    private fun setCurDate(helper: BaseViewHolder, timeYMD: Int, program: CalendarEntity, smsStr: String) {
        if (timeYMD == program.timeYMD) {
            helper.setTextColor(R.id.tv_day, CalendarConfig.selectColor)
                .setTextColor(R.id.tv_holiday, CalendarConfig.selectColor)
                .setTextColor(R.id.tv_small, CalendarConfig.selectColor)
                .setTextColor(R.id.tv_rest, CalendarConfig.selectColor)
                .setBackgroundResource(R.id.ll_day_container, R.drawable.bg_date)
            // An empty label leaves tv_small as convert() set it, so an unlabeled selected day
            // still shows its price.
            if (StringUtils.isNotEmpty(smsStr)) {
                helper.setVisible(R.id.tv_small, true).setText(R.id.tv_small, smsStr)
            }
        }
    }

    /**
     * Greys the text and swallows taps but leaves the background alone, so a selected day outside
     * the allowed range keeps its selected background.
     */
    private fun setLimtDate(helper: BaseViewHolder) {
        helper.setTextColor(R.id.tv_day, CalendarConfig.unSelectColor)
            .setTextColor(R.id.tv_holiday, CalendarConfig.unSelectColor)
            .setTextColor(R.id.tv_small, CalendarConfig.unSelectColor)
            .setTextColor(R.id.tv_rest, CalendarConfig.unSelectColor)

        // An empty listener replaces one left on a recycled holder, so a disabled day ignores taps
        // instead of firing an earlier item's callback.
        helper.getView<View>(R.id.ll_day_container).setOnClickListener { }
    }

    fun setCalendarListener(calendarListener: ((CalendarEntity) -> Unit)?) {
        this.calendarListener = calendarListener
    }

    /**
     * Recomputes every key the same way init does, deriving isSameDay only after the new cur and
     * leave keys are stored, then redraws all items because any cell's look can change with a new
     * selection.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun update(curDate: Long, leaveDate: Long, startDate: Long, endDate: Long) {
        this.curDateYMD = if (curDate > 0) DateHelper.dayKey(curDate) else -1
        this.leaveDateYMD = if (leaveDate > 0) DateHelper.dayKey(leaveDate) else -1
        this.isSameDay = if (calendarType != 2) curDateYMD == leaveDateYMD else false
        this.isSelectBack = isRoundTrip && leaveDate > 0

        val calendar = Calendar.getInstance()
        val startDateTime = if (startDate <= 0) calendar.timeInMillis else startDate
        this.startDateYMD = DateHelper.dayKey(startDateTime)
        this.endDateYMD = if (endDate > 0) DateHelper.dayKey(endDate) else -1
        notifyDataSetChanged()
    }

    /**
     * Items with dayOfMonth 0 or less are padding cells and are hidden. Real days are first reset
     * to default styling, since holders are reused, and then overlaid in order with selection,
     * range and out-of-range styles.
     */
    override fun convert(holder: BaseViewHolder, item: CalendarEntity) {
        if (item.dayOfMonth > 0) {
            val et = item.getLowPrice(calendarType)
            // The price goes in tv_small unless a return leg is being picked and this is not the
            // leave date; e.g. with isSelectBack true, only the cell whose timeYMD equals
            // leaveDateYMD keeps its price.
            holder.setVisible(R.id.ll_day_container, true)
                .setBackgroundColor(R.id.ll_day_container, CalendarConfig.unSelectBackColor)
                .setGone(R.id.iv_birthday, item.isBirthday)
                .setGone(R.id.tv_day, !item.isBirthday)
                .setText(R.id.tv_small, if (StringUtils.isNotEmpty(et) && !(isSelectBack && item.timeYMD != leaveDateYMD)) et else "")
                .setText(R.id.tv_holiday, getHolidayName(item))
                .setText(R.id.tv_rest, item.dayTypeStr)
                .setText(R.id.tv_day, getDayOfMonth(item))
            holder.getView<TextView>(R.id.tv_day).paint.isFakeBoldText = true
            // Days before the start still take the active path if they are on or after the current
            // selection; the range check below then greys them and blocks taps, leaving only their
            // selected background. With no selection (-1), every day before the start is disabled
            // here.
            if (startDateYMD > item.timeYMD && (curDateYMD == -1 || curDateYMD > item.timeYMD)) {
                holder.setTextColor(R.id.tv_day, CalendarConfig.unSelectColor)
                    .setTextColor(R.id.tv_holiday, CalendarConfig.unSelectColor)
                    .setTextColor(R.id.tv_small, CalendarConfig.unSelectColor)
                    .setTextColor(R.id.tv_rest, CalendarConfig.unSelectColor)
                holder.getView<View>(R.id.ll_day_container).setOnClickListener { }
            } else {
                // Day text uses the weekend color for week values 1 and 7; the rest label uses the
                // plain color only for dayType 2.
                val color = if (item.week != 1 && item.week != 7) CalendarConfig.canSelectColor else CalendarConfig.canSelectWeekendColor
                holder.setTextColor(R.id.tv_day, color)
                    .setTextColor(R.id.tv_holiday, color)
                    .setTextColor(R.id.tv_small, color)
                    .setTextColor(R.id.tv_rest, if (item.dayType == 2) CalendarConfig.canSelectColor else CalendarConfig.canSelectWeekendColor)
                // The listener field is read at tap time, so a listener set after binding still
                // receives taps.
                holder.getView<View>(R.id.ll_day_container).setOnClickListener { calendarListener?.invoke(item) }
                // Types 1 and 3 are handled the same way; any type not listed below gets no
                // selection marks.
                if (this.calendarType == 1) {
                    if (isRoundTrip) {
                        handRoundTrip(holder, item)
                    } else {
                        setCurDate(holder, curDateYMD, item, "")
                    }
                } else if (this.calendarType == 3) {
                    if (isRoundTrip) {
                        handRoundTrip(holder, item)
                    } else {
                        setCurDate(holder, curDateYMD, item, "")
                    }
                } else if (this.calendarType == 2) {
                    // Check-in and check-out are applied separately even on the same day, so the
                    // later CheckOut call overwrites the CheckIn label.
                    setCurDate(holder, curDateYMD, item, ResourceHelper.getAppString(R.string.CheckIn))
                    setCurDate(holder, leaveDateYMD, item, ResourceHelper.getAppString(R.string.CheckOut))
                    // 高亮中间部分
                    rangChoose(holder, item, curDateYMD, leaveDateYMD)
                } else if (calendarType == 6) {
                    setCurDate(holder, curDateYMD, item, "")
                } else if (this.calendarType == 4) {
                    handRangeTrip(holder, item)
                }
                // Runs after selection styling so out-of-range days end up greyed and untappable;
                // an endDateYMD of -1 means there is no upper limit.
                if (startDateYMD > item.timeYMD || (endDateYMD > 0 && item.timeYMD > endDateYMD)) {
                    setLimtDate(holder)
                }
            }
        } else {
            holder.setVisible(R.id.ll_day_container, false)
        }
    }

    /**
     * Language setting 2 gets an abbreviated month name before the year; any other value gets the
     * year, 年, the month number and 月, e.g. month 3 of year Y gives Y年3月.
     */
    override fun convertHeader(helper: BaseViewHolder, item: CalendarEntity) {
        if (AppPreferences.instance.getLanguage() != 2) {
            helper.setText(R.id.tv_year, item.year.toString() + "年" + item.month + "月")
        } else {
            helper.setText(R.id.tv_year, "${DateUtils.monthAbbrev(item.month)} ${item.year}")
        }
    }
}
