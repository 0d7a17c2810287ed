/*
 * Draws a sectioned month calendar: header rows get a month title, and day rows get the day
 * number, a price or holiday label, and colours showing whether the day can be picked, is
 * selected, or lies inside a selected range. The constructor and update() turn millisecond
 * timestamps into integer day keys kept in fields, and convert() compares each item's timeYMD
 * against those keys. calendarType picks how the selected dates are marked. Taps are only
 * forwarded to the listener from setCalendarListener, and a new selection shows only after
 * update() stores the new dates and redraws.
 */
package com.base.app.core.widget.calendar.adapter

import android.annotation.SuppressLint
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.checkin.DateHelper
import app.checkin.DateUtils
import com.base.app.core.R
import com.base.app.core.widget.calendar.model.CalendarConfig
import com.base.app.core.widget.calendar.model.CalendarEntity
import com.chad.library.adapter.base.BaseSectionQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import app.util.StringUtils
import com.custom.util.UiUtils
import com.lib.app.core.tool.AppPreferences
import java.util.Calendar

/**
 * The header layout is passed first and the day layout second; the section adapter calls
 * convertHeader for header entities and convert for the rest.
 */
class CalendaNewAdapter(
    private val calendarType: Int,
    startDate: Long,
    endDate: Long,
    curDate: Long,
    leaveDate: Long,
    private val isRoundTrip: Boolean,
    private val calendarModels: MutableList<CalendarEntity>
) : BaseSectionQuickAdapter<CalendarEntity, BaseViewHolder>(R.layout.hs_mn_item_calendar_new_head, R.layout.hs_mn_item_calendar_new_day, calendarModels) {
    private var startDateYMD: Int
    private var endDateYMD: Int
    private var curDateYMD: Int
    private var leaveDateYMD: Int
    /**
     * Invoked with the tapped day's entity; when null, taps on selectable days do nothing.
     */
    private var calendarListener: ((CalendarEntity) -> Unit)? = null
    /**
     * True when the two selected keys are equal, including when both are -1, but never for
     * calendarType 2; the range and round-trip handlers then mark only one date.
     */
    private var isSameDay: Boolean
    /**
     * When set, prices are shown only on the leave date's cell, not on every day.
     */
    private var isSelectBack: Boolean
    private var languageType: Int

    init {
        val listDate = startDate
        languageType = AppPreferences.language
        // A start date of zero or less falls back to the current time, so days before today cannot
        // be picked; the other dates use -1 to mean unset.
        startDateYMD = DateHelper.dayKey(if (listDate <= 0) Calendar.getInstance().timeInMillis else listDate)
        endDateYMD = if (endDate <= 0) -1 else DateHelper.dayKey(endDate)
        curDateYMD = if (curDate <= 0) -1 else DateHelper.dayKey(curDate)
        leaveDateYMD = if (leaveDate <= 0) -1 else DateHelper.dayKey(leaveDate)
        isSameDay = calendarType != 2 && curDateYMD == leaveDateYMD
        isSelectBack = isRoundTrip && leaveDate > 0
    }

    /**
     * For yesterday or today with a non-empty dayDesc, the cell shows dayDisplay instead of the
     * plain day number.
     */
    private fun getDayOfMonth(item: CalendarEntity): String {
        return if ((item.isYesterday || item.isToday) && StringUtils.isNotEmpty(item.dayDesc)) item.dayDisplay else
            item.dayOfMonth.toString()
    }

    /**
     * Order of precedence: dayDesc for yesterday or today, then the Today string, then the holiday
     * name, else empty; convert() falls back to dayTypeStr when this is empty.
     */
    private fun getHolidayName(item: CalendarEntity): String {
        return if ((item.isYesterday || item.isToday) && StringUtils.isNotEmpty(item.dayDesc)) {
            item.dayDesc
        } else {
            if (item.isToday) {
                UiUtils.getStringOrEmpty(R.string.Today)
            } else {
                if (StringUtils.isNotEmpty(item.holidayName)) item.holidayName else ""
            }
        }
    }

    /**
     * Marks the two dates of a range and shades the days between them; the Start and End labels
     * appear only when isShowText is true.
     */
    private fun handRangeTrip(
        holder: BaseViewHolder, item: CalendarEntity, isShowText: Boolean = false
    ) {
        if (isSameDay) {
            setCurDate(holder, curDateYMD, item, "")
        } else {
            setCurDate(
                holder,
                curDateYMD,
                item,
                if (isShowText) UiUtils.getStringOrEmpty(R.string.Start) else ""
            )
            setCurDate(
                holder,
                leaveDateYMD,
                item,
                if (isShowText) UiUtils.getStringOrEmpty(R.string.End) else ""
            )
        }
        rangChoose(holder, item, curDateYMD, leaveDateYMD)
    }

    /**
     * Same as handRangeTrip, but the labels are always set: one combined label when both dates are
     * equal, otherwise Going and Return.
     */
    private fun handRoundTrip(helper: BaseViewHolder, item: CalendarEntity) {
        if (isSameDay) {
            this.setCurDate(
                helper,
                this.curDateYMD,
                item,
                UiUtils.getStringOrEmpty(R.string.GoAndReturn)
            )
        } else {
            this.setCurDate(
                helper,
                curDateYMD,
                item,
                UiUtils.getStringOrEmpty(R.string.Going)
            )
            this.setCurDate(
                helper,
                leaveDateYMD,
                item,
                UiUtils.getStringOrEmpty(R.string.Return)
            )
        }
        this.rangChoose(helper, item, curDateYMD, leaveDateYMD)
    }

    private fun rangChoose(
        holder: BaseViewHolder, item: CalendarEntity, startDateYMD: Int, endDateYMD: Int
    ) {
        val timeYMD: Int = item.timeYMD
        // Days strictly after the start key and strictly before the end key get the range
        // background, while the end dates keep the selected look from setCurDate. For example,
        // with keys 10 and 13 only 11 and 12 are shaded. With an end of -1 no day matches.
        if (startDateYMD + 1 <= timeYMD && timeYMD < endDateYMD) {
            refreshCanSelectView(holder, item)
            holder.setBackgroundColor(R.id.ll_day_container, CalendarConfig.selectRangeBg)
        }
    }

    private fun refreshCanSelectView(holder: BaseViewHolder, item: CalendarEntity) {
        // dayType 2 always uses the normal colour; otherwise Saturdays, Sundays and dayType 1 use
        // the weekend colour.
        val colorId: Int =
            if (item.dayType != 2 && (item.week == Calendar.SUNDAY || item.week == Calendar.SATURDAY || item.dayType == 1)
            ) CalendarConfig.canSelectWeekendColor else CalendarConfig.canSelectColor
        holder.setTextColor(R.id.tv_day, colorId).setTextColor(R.id.tv_small, colorId)
            .setTextColor(R.id.tv_rest, colorId)
    }

    private fun refreshSelectView(helper: BaseViewHolder) {
        val colorId: Int = CalendarConfig.selectColor
        helper.setTextColor(R.id.tv_day, colorId).setTextColor(R.id.tv_small, colorId)
            .setTextColor(R.id.tv_rest, colorId)
    }

    private fun refreshUnSelectView(helper: BaseViewHolder) {
        val colorId: Int = CalendarConfig.unSelectColor
        helper.setTextColor(R.id.tv_day, colorId).setTextColor(R.id.tv_small, colorId)
            .setTextColor(R.id.tv_rest, colorId)
    }

    private fun setCurDate(
        helper: BaseViewHolder, timeYMD: Int, item: CalendarEntity, smallText: String
    ) {
        // Only the cell whose key equals timeYMD changes. Calendar types 1 and 3 put the label in
        // tv_rest, replacing the holiday text. The other types put it in tv_small, replacing the
        // price, and only for languageType 1 or 3.
        if (timeYMD == item.timeYMD) {
            refreshSelectView(helper)
            helper.setBackgroundResource(R.id.ll_day_container, R.drawable.bg_date)
            if (StringUtils.isNotEmpty(smallText)) {
                if (calendarType == 1 || calendarType == 3) {
                    helper.setText(R.id.tv_rest, smallText)
                } else {
                    if (languageType == 1 || languageType == 3) helper.setText(
                        R.id.tv_small, smallText
                    )
                }
            }
        }
    }

    /**
     * 设置不可点击的日期UI
     */
    private fun setLimtDate(helper: BaseViewHolder) {
        refreshUnSelectView(helper)
        // An empty listener replaces the one a recycled holder may still hold from an earlier
        // bind.
        helper.getView<View>(R.id.ll_day_container).setOnClickListener { }
    }


    /**
     * Widened to public; it only delegates to the base adapter.
     */
    public override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        return super.onCreateDefViewHolder(parent, viewType)
    }

    fun setCalendarListener(calendarListener: ((CalendarEntity) -> Unit)?) {
        this.calendarListener = calendarListener
    }

    @SuppressLint("NotifyDataSetChanged")
    fun update(curDate: Long, leaveDate: Long, startDate: Long, endDate: Long) {
        curDateYMD = if (curDate <= 0) -1 else DateHelper.dayKey(curDate)
        leaveDateYMD = if (leaveDate <= 0) -1 else DateHelper.dayKey(leaveDate)
        isSameDay = calendarType != 2 && curDateYMD == leaveDateYMD
        isSelectBack = isRoundTrip && leaveDate > 0
        startDateYMD = DateHelper.dayKey(if (startDate <= 0) Calendar.getInstance().timeInMillis else startDate)
        endDateYMD = if (endDate <= 0) -1 else DateHelper.dayKey(endDate)
        notifyDataSetChanged()
    }

    override fun convert(holder: BaseViewHolder, item: CalendarEntity) {
        // Cells with a day of zero or less are placeholders and are hidden.
        if (item.dayOfMonth > 0) {
            val lowPrice = item.getLowPrice(calendarType)
            val holidayName: String = getHolidayName(item)
            holder.setVisible(R.id.ll_day_container, true)
                .setBackgroundColor(R.id.ll_day_container, CalendarConfig.unSelectBackColor)
                .setGone(R.id.iv_birthday, item.isBirthday)
                .setGone(R.id.tv_day, !item.isBirthday)
                .setText(
                    R.id.tv_small,
                    if (StringUtils.isNotEmpty(lowPrice) && (!isSelectBack || item.timeYMD == leaveDateYMD)) lowPrice else ""
                )
                .setText(
                    R.id.tv_rest,
                    if (!StringUtils.isNotEmpty(holidayName)) item.dayTypeStr else holidayName
                ).setText(R.id.tv_day, getDayOfMonth(item))
            val rb = holder.getView<TextView>(R.id.tv_day)
            rb.paint.isFakeBoldText = true
            // A day before the start is greyed out and stops here unless it is on or after the
            // current selection. For example, with start 20, selection 18 and day 19, it
            // continues, gets selection styling, and is greyed again at the end.
            if (startDateYMD > item.timeYMD) {
                if (curDateYMD == -1 || curDateYMD > item.timeYMD) {
                    refreshUnSelectView(holder)
                    holder.getView<View>(R.id.ll_day_container).setOnClickListener { }
                    return
                }
            }
            refreshCanSelectView(holder, item)
            // Set on every bind so a recycled holder does not keep the empty listener from a
            // disabled day.
            holder.getView<View>(R.id.ll_day_container).setOnClickListener {
                calendarListener?.invoke(item)
            }
            // Types 1 and 3 take the same branch; types not listed get only the selectable
            // colours.
            when (calendarType) {
                1 -> {
                    if (isRoundTrip) {
                        handRoundTrip(holder, item)
                    } else {
                        setCurDate(holder, curDateYMD, item, "")
                    }
                }

                3 -> {
                    if (isRoundTrip) {
                        handRoundTrip(holder, item)
                    } else {
                        setCurDate(holder, curDateYMD, item, "")
                    }
                }

                2 -> {
                    setCurDate(
                        holder,
                        curDateYMD,
                        item,
                        UiUtils.getStringOrEmpty(R.string.CheckIn)
                    )
                    setCurDate(
                        holder,
                        leaveDateYMD,
                        item,
                        UiUtils.getStringOrEmpty(R.string.CheckOut)
                    )
                    rangChoose(holder, item, curDateYMD, leaveDateYMD)
                }

                6 -> {
                    setCurDate(holder, curDateYMD, item, "")
                }

                5, 7, 4 -> {
                    // Labels are shown only for types 5 and 7; type 4 marks the range without
                    // text.
                    handRangeTrip(holder, item, calendarType == 7 || calendarType == 5)
                }
            }
            // Runs last so days outside the start to end window lose their click and text colours
            // after any selection styling; the selected background stays. An end key of -1 sets no
            // upper limit.
            if (startDateYMD > item.timeYMD || (endDateYMD > 0 && item.timeYMD > endDateYMD)) setLimtDate(
                holder
            )
        } else holder.setVisible(R.id.ll_day_container, false)
    }

    override fun convertHeader(helper: BaseViewHolder, item: CalendarEntity) {
        // Any language other than 2 gets the year followed by the month, each with its character
        // suffix; language 2 gets the abbreviated month followed by the year.
        if (languageType != 2) {
            helper.setText(R.id.tv_year, item.year.toString() + "年" + item.month + "月")
        } else {
            helper.setText(
                R.id.tv_year,
                DateUtils.monthAbbrev(item.month) + " " + item.year
            )
        }
    }
}
