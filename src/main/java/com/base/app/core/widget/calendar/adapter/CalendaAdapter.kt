/*
 * Renders a sectioned month calendar: header items show the month title, and day items show the
 * date, price, holiday text and selection styling. The constructor and update() turn millisecond
 * timestamps into integer day keys, with −1 meaning absent. convert() compares each item's timeYMD
 * against these keys to choose colours, labels and clickability. calendarType picks the mode: 1
 * and 3 for a single or round trip, 2 for hotel check-in and check-out, and 4 to 7 for a range.
 * Taps go to the listener set through setCalendarListener, and update() replaces the keys and
 * redraws every row.
 */
package com.base.app.core.widget.calendar.adapter

import android.view.View
import android.widget.TextView
import com.base.app.core.R
import com.base.app.core.widget.calendar.model.CalendarConfig
import com.base.app.core.widget.calendar.model.CalendarEntity
import com.base.app.core.widget.calendar.util.DateTools
import com.chad.library.adapter.base.BaseSectionQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.custom.util.ResUtils
import com.custom.util.StrUtil
import com.lib.app.core.tool.SPUtil
import java.util.Calendar

/**
 * The end, going and return keys become −1 when their timestamp is 0 or negative, and the checks
 * in convert treat −1 as unset.
 */
class CalendaAdapter(//日历类型：1、3 支持往返，2 酒店入住离店，4~7 区间选择
    private val calendarType: Int,
    startDate: Long, endDate: Long,
    curDate: Long,
    leaveDate: Long,
    /**
     * 是否往返
     */
    private val isRoundTrip: Boolean,
    calendarModels: MutableList<CalendarEntity>
) : BaseSectionQuickAdapter<CalendarEntity, BaseViewHolder>(
    R.layout.hs_mn_item_calendar_head,
    R.layout.hs_mn_item_calendar_day,
    calendarModels
) {
    /**
     * 起止日期的年月日
     */
    private var startDateYMD: Int

    /**
     * 起止日期的年月日
     */
    private var endDateYMD: Int

    /**
     * 去程日期的年月日
     */
    private var curDateYMD: Int

    /**
     * 返回日的年月日
     */
    private var leaveDateYMD: Int

    /**
     * 是否同一天出发返回
     */
    private var isSameDay: Boolean

    /**
     * 是否选了返回时间
     */
    private var isSelectBack = false

    /**
     * Because isSameDay compares the raw keys, two missing dates (both −1) make it true for every
     * non-hotel type.
     */
    init {
        //默认开始时间为当前时间
        val startDateTime = if (startDate <= 0) Calendar.getInstance().timeInMillis else startDate
        startDateYMD = DateTools.convertToIntYMD(startDateTime)
        // A missing end date gives −1, which the disable check in convert skips through endDateYMD
        // > 0, so there is no upper limit.
        endDateYMD = if (endDate > 0) DateTools.convertToIntYMD(endDate) else -1

        curDateYMD = if (curDate > 0) DateTools.convertToIntYMD(curDate) else -1
        leaveDateYMD = if (leaveDate > 0) DateTools.convertToIntYMD(leaveDate) else -1

        //酒店不存在同一天入住离店
        isSameDay = calendarType != 2 && curDateYMD == leaveDateYMD
        //返程日期是往返且返程有选中时间标识
        isSelectBack = isRoundTrip && leaveDate > 0
    }

    override fun convertHeader(helper: BaseViewHolder, item: CalendarEntity) {
        // Language type 2 gets the English month name followed by the year; any other value gets
        // the year-month label.
        if (SPUtil.getLanguageType() != 2) {
            helper.setText(R.id.tv_year, "${item.year}年${item.month}月")
            return
        }
        helper.setText(
            R.id.tv_year, "${DateTools.getMonthEn(item.month)} ${item.year}"
        )
    }

    /**
     * 节日说明
     */
    private fun getHolidayName(item: CalendarEntity): String {
        // For yesterday or today with a non-empty dayDesc, the description replaces the holiday
        // name, and getDayOfMonth switches to dayDisplay under the same test, so the two labels
        // stay in step.
        if ((item.isYesterday || item.isToday) && StrUtil.isNotEmpty(item.dayDesc)) {
            return item.dayDesc
        }
        return if (StrUtil.isNotEmpty(item.holidayName)) item.holidayName else ""
    }

    /**
     * 某天的描述
     */
    private fun getDayOfMonth(item: CalendarEntity): String {
        if ((item.isYesterday || item.isToday) && StrUtil.isNotEmpty(item.dayDesc)) {
            return item.dayDisplay
        } else {
            //今天显示为“今天”，其他显示日期数字
            return if (item.isToday) {
                // Today without a dayDesc shows the localized Today string instead of its number.
                ResUtils.getStr(R.string.Today)
            } else {
                item.dayOfMonth.toString()
            }
        }

    }

    override fun convert(holder: BaseViewHolder, item: CalendarEntity) {
        // Rows with a dayOfMonth of 0 or less are hidden and skip all further styling.
        if (item.dayOfMonth <= 0) {
            holder.setVisible(R.id.ll_day_container, false)
            return
        }

        // The price is cleared when empty. Once a return date is set, only the return day keeps
        // it: with isSelectBack true, every day whose key differs from leaveDateYMD shows an empty
        // small label. setCurDate may later overwrite this label.
        val lowPrice = item.getLowPrice(calendarType)

        // Each bound row is first reset to the unselected background, because RecyclerView rows
        // are reused and later steps may have set a selected or range background.
        holder.setVisible(R.id.ll_day_container, true)
            .setBackgroundColor(R.id.ll_day_container, CalendarConfig.unSelectBackColor)
            .setGone(R.id.iv_birthday, item.isBirthday)
            .setGone(R.id.tv_day, !item.isBirthday)
            .setText(
                R.id.tv_small, when {
                    !StrUtil.isNotEmpty(lowPrice) -> ""
                    isSelectBack && item.timeYMD != leaveDateYMD -> ""
                    else -> lowPrice
                }
            )
            .setText(R.id.tv_holiday, getHolidayName(item))
            .setText(R.id.tv_rest, item.dayTypeStr)
            .setText(R.id.tv_day, getDayOfMonth(item))

        //字加粗
        holder.getView<TextView>(R.id.tv_day).paint.isFakeBoldText = true

        //设置不可点击、不能选择的日期
        if (startDateYMD <= item.timeYMD || (curDateYMD != -1 && curDateYMD <= item.timeYMD)) {
            //设置可选择日期 （周末、非周末）
            var canSelectColor = if (item.week == 1 || item.week == 7) {
                //周末
                CalendarConfig.canSelectWeekendColor
            } else {
                CalendarConfig.canSelectColor
            }

            // This branch runs when the day is on or after the start key, or on or after a set
            // going date. The second test keeps a chosen going date that is earlier than the start
            // selectable.
            holder.setTextColor(R.id.tv_day, canSelectColor)
                .setTextColor(R.id.tv_holiday, canSelectColor)
                .setTextColor(R.id.tv_small, canSelectColor)
                .setTextColor(
                    R.id.tv_rest, if (item.dayType == 2) {
                        // The rest label gets the normal colour only for dayType 2; every other
                        // type gets the weekend colour.
                        CalendarConfig.canSelectColor
                    } else
                        CalendarConfig.canSelectWeekendColor
                )
            //点击监听
            holder.getView<View>(R.id.ll_day_container)
                .setOnClickListener {
                    // The listener is read at tap time, so one set after binding still receives
                    // taps, and a null listener ignores them.
                    calendarListener?.invoke(item)
                }
        } else {
            // Days before both the start and going keys are greyed, and the empty listener
            // replaces any listener left from an earlier binding of this reused row.
            holder.setTextColor(R.id.tv_day, CalendarConfig.unSelectColor)
                .setTextColor(R.id.tv_holiday, CalendarConfig.unSelectColor)
                .setTextColor(R.id.tv_small, CalendarConfig.unSelectColor)
                .setTextColor(R.id.tv_rest, CalendarConfig.unSelectColor)

            holder.getView<View>(R.id.ll_day_container)
                .setOnClickListener {}

            // Returning here skips all mode styling, so these days never show going, return or
            // range marks.
            return
        }

        // Types outside 1 to 7 match no branch and keep only the base styling.
        when (calendarType) {
            1 -> {
                if (isRoundTrip) {
                    //往返票
                    handRoundTrip(holder, item)
                } else {
                    //单程票
                    setCurDate(holder, curDateYMD, item, "")
                }
            }
            3 -> {
                if (isRoundTrip) {
                    handRoundTrip(holder, item)
                } else {
                    //单程票
                    setCurDate(holder, curDateYMD, item, "")
                }
            }
            2 -> {
                //酒店 CIN COUT
                setCurDate(holder, curDateYMD, item, ResUtils.getStr(R.string.CI))
                // Hotel mode never sets isSameDay, so both dates are marked. If both keys fall on
                // one cell, this second call's label overwrites the first.
                setCurDate(holder, leaveDateYMD, item, ResUtils.getStr(R.string.CO))
                rangChoose(holder, item, curDateYMD, leaveDateYMD)
            }
            7, 4, 5, 6 -> {
                // Range types mark their end days with no small label, so those cells keep the
                // price text.
                handRangeTrip(holder, item)
            }
        }

        //设置禁止选中的日期
        if (startDateYMD > item.timeYMD || (endDateYMD > 0 && item.timeYMD > endDateYMD)) {
            // After the mode styling, days outside start to end are greyed and made unclickable
            // again. This overrides the text colours but keeps any background set by setCurDate or
            // rangChoose.
            setLimtDate(holder)
        }
    }

    /**
     * 处理范围选择的需求
     */
    private fun handRangeTrip(helper: BaseViewHolder, item: CalendarEntity) {
        // Both branches give the same result when the keys match; the same-day branch only avoids
        // styling one cell twice.
        if (isSameDay) {
            setCurDate(helper, curDateYMD, item, "")
        } else {
            setCurDate(helper, curDateYMD, item, "")
            setCurDate(helper, leaveDateYMD, item, "")
        }
        rangChoose(helper, item, curDateYMD, leaveDateYMD)
    }

    /**
     * 处理往返程日期需求
     */
    private fun handRoundTrip(helper: BaseViewHolder, item: CalendarEntity) {
        // On a same-day round trip, the single cell carries the combined label instead of separate
        // going and return labels.
        if (isSameDay) {
            //同一天去、返（"往返"）
            setCurDate(helper, curDateYMD, item, ResUtils.getStr(R.string.GoAndReturn))

        } else {
            //去程
            setCurDate(helper, curDateYMD, item, ResUtils.getStr(R.string.Going))
            //设置返程日期
            setCurDate(helper, leaveDateYMD, item, ResUtils.getStr(R.string.Return))
        }
        //往返的时候，将中间的日期设为区间背景
        rangChoose(helper, item, curDateYMD, leaveDateYMD)
    }

    /**
     * 选择范围内的日期
     */
    private fun rangChoose(
        helper: BaseViewHolder,
        item: CalendarEntity,
        startDateYMD: Int,
        endDateYMD: Int
    ) {
        // Only days strictly between the two keys pass: with keys 100 and 103, items 101 and 102
        // get the range background, while 100 and 103 are left to setCurDate. A missing end key
        // (−1) excludes every item.
        if (startDateYMD + 1 > item.timeYMD || item.timeYMD >= endDateYMD) {
            return
        }

        helper.setTextColor(R.id.tv_day, CalendarConfig.canSelectColor)
            .setTextColor(R.id.tv_holiday, CalendarConfig.canSelectColor)
            .setTextColor(R.id.tv_small, CalendarConfig.canSelectColor)
            .setTextColor(R.id.tv_rest, CalendarConfig.canSelectColor)

        helper.setBackgroundColor(R.id.ll_day_container, CalendarConfig.selectRangeBg)
    }

    /**
     * 设置选中的日期展示
     */
    private fun setCurDate(helper: BaseViewHolder, day: Int, item: CalendarEntity, smallText: String) {
        // This runs for every row but changes only the cell whose key equals day.
        if (day != item.timeYMD) return

        helper.setTextColor(R.id.tv_day, CalendarConfig.selectColor)
            .setTextColor(R.id.tv_holiday, CalendarConfig.selectColor)
            .setTextColor(R.id.tv_small, CalendarConfig.selectColor)
            .setTextColor(R.id.tv_rest, CalendarConfig.selectColor)
            .setBackgroundResource(R.id.ll_day_container, R.drawable.bg_date)

        // An empty label leaves the price text from convert in place, recoloured to the selected
        // colour.
        if (smallText.isNotEmpty()) {
            helper.setVisible(R.id.tv_small, true).setText(R.id.tv_small, smallText)
        }
    }

    /**
     * 设置禁止选中的日期
     */
    private fun setLimtDate(helper: BaseViewHolder) {
        helper.setTextColor(R.id.tv_day, CalendarConfig.unSelectColor)
            .setTextColor(R.id.tv_holiday, CalendarConfig.unSelectColor)
            .setTextColor(R.id.tv_small, CalendarConfig.unSelectColor)
            .setTextColor(R.id.tv_rest, CalendarConfig.unSelectColor)

        // The empty listener overrides the one convert attached earlier in the same binding, so
        // the tap is dropped.
        helper.getView<View>(R.id.ll_day_container)
            .setOnClickListener { }
    }

    /**
     * Receives the tapped day. It stays null until set, and taps then do nothing.
     */
    private var calendarListener: ((item: CalendarEntity) -> Unit)? = null

    fun setCalendarListener(listener: ((item: CalendarEntity) -> Unit)?) {
        calendarListener = listener
    }

    /**
     * 刷新显示信息
     */
    fun update(curDate: Long, leaveDate: Long, startDate: Long, endDate: Long) {

        // Recomputes every key with the same rules as init, while the calendar type and round-trip
        // flag stay as constructed.
        this.curDateYMD = if (curDate > 0) DateTools.convertToIntYMD(curDate) else -1

        this.leaveDateYMD = if (leaveDate > 0) DateTools.convertToIntYMD(leaveDate) else -1

        //酒店不存在同一天入住离店
        this.isSameDay = calendarType != 2 && curDateYMD == leaveDateYMD
        //返程日期是往返且为有选中时间
        this.isSelectBack = this.isRoundTrip && leaveDate > 0

        //默认开始时间为当前时间
        val startDateTime = if (startDate <= 0) Calendar.getInstance().timeInMillis else startDate
        this.startDateYMD = DateTools.convertToIntYMD(startDateTime)

        this.endDateYMD = if (endDate > 0) DateTools.convertToIntYMD(endDate) else -1
        // Every row is redrawn because any row's colour, label or listener can depend on the
        // changed keys.
        notifyDataSetChanged()
    }
}
