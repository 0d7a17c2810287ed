/*
 * Keeps one shared set of calendar dialog settings and a cached list of day cells, then opens a
 * dialog from them. Settings go in through chained setters that return this, and take effect in
 * show, which rebuilds the list when the month offset, date or default time zone has changed,
 * rewrites day labels and opens a CalendarNewDialog or CalendarDialog chosen by the source code.
 * buildDays lays out each month as a header, blank padding cells and one cell per day, and
 * fillHolidays then marks holidays and a birthday on them. State lives in public fields that
 * persist between calls until reset or a setter changes it.
 */
package calendar;

import androidx.fragment.app.FragmentActivity;

import com.base.app.core.R;
import com.base.app.core.app.HsApplication;
import com.base.app.core.model.entity.other.CalendarInfoEntity;
import com.base.app.core.model.entity.query.QuerySegmentBaseBean;
import com.base.app.core.widget.calendar.listeners.OnCalendarItemSelectListener;
import com.base.app.core.widget.calendar.listeners.OnCalendarRangeChooseListener;
import com.base.app.core.widget.calendar.model.CalendarEntity;
import com.base.app.core.widget.calendar.view.CalendarDialog;
import com.base.app.core.widget.calendar.view.CalendarNewDialog;
import com.lib.app.core.tool.LogUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;

import app.checkin.CheckInTimes;
import app.checkin.DateHelper;
import app.checkin.DateUtils;
import app.util.ResourceHelper;
import app.util.StringUtils;

public class CalendarController {
    public static CalendarController instance;

    /**
     * Creates the instance lazily on the first call, checking again inside the class lock so that
     * two threads cannot both construct it.
     */
    public static CalendarController getInstance() {
        if (instance == null) {
            synchronized (CalendarController.class) {
                if (instance == null) {
                    instance = new CalendarController();
                }
            }
        }
        return instance;
    }

    /*--------------------------------------------------------------------------------------------*/
    public OnCalendarItemSelectListener callback; // 回调
    public OnCalendarRangeChooseListener handler; // 连续点击

    public String tag;
    public String hint;
    public String startCityCode; // 始发城市三字码
    public String endCityCode; // 目的城市三字码
    public int monthOffset;// 位移
    public boolean showMore; // 日历展示更多
    public boolean singleChoice; // 是否为单选日期
    public boolean singleDay; // 是否为单日选择
    public boolean allowRange; // 是否允许回程

    public List holidays; // 节假日
    public List days;
    /**
     * Time fields use -1 as "no limit"; setStartTime and setMinTime turn non-positive input into
     * -1, while setEndTime and setMaxTime store values as given.
     */
    public long startTime = -1L; // 默认表示选择日期范围内都行
    public long endTime = -1L; // 默认表示选择日期范围内都行
    public long minTime = -1L;// 表示无约束
    public long maxTime = -1L;
    /**
     * Passed to both dialogs as the current date, together with selectedTime.
     */
    public long baseTime;// 当前日期
    public long selectedTime = -1L;

    /**
     * 传入的日期早于当前日期时返回-1
     */
    public final long checkTime(long time) {
        // Keeps time only when it is positive and its day is not before today, as judged by
        // DateHelper.isDayNotBefore; zero, negative or yesterday's millis all give -1.
        if (time > 0 && DateHelper.isDayNotBefore(time, DateUtils.currentMillis())) {
            return time;
        }
        return -1;
    }

    /*--------------------------------------------------------------------------------------------*/
    public Calendar calendar;
    /**
     * Set together with calendar in buildDays; show compares it with the current default zone and
     * rebuilds the day list after a time zone change.
     */
    public String timeZoneId;


    /**
     * 获取假期日期
     */
    public final CalendarInfoEntity getHolidayInfo(Map holidayMap, String date) {

        // A null map is treated as empty, so the result is null both for a null map and for a date
        // with no entry; keys come from DateHelper.dayKey in fillHolidays and are looked up by
        // CalendarEntity.getKey, so both must give the same string.
        if (holidayMap == null) {
            holidayMap = new HashMap();
        }
        return holidayMap.containsKey(date) ? (CalendarInfoEntity) holidayMap.get(date) : null;
    }

    /*--------------------------------------------------------------------------------------------*/


    public CalendarController reset() {
        // Clears bounds, selection, modes, texts, city codes and listeners, but not baseTime,
        // monthOffset, showMore, holidays or the cached days, so those carry over to the next
        // show.
        this.startTime = -1;
        this.endTime = -1;
        this.minTime = -1;
        this.maxTime = -1;
        this.selectedTime = -1;
        this.singleChoice = false;
        this.allowRange = false;
        this.singleDay = false;
        this.hint = "";
        this.tag = "";
        this.startCityCode = "";
        this.endCityCode = "";
        this.callback = null;
        this.handler = null;
        return this;
    }

    /**
     * 设置日期数据
     */
    public List buildDays(int offset) {
        LogUtils.logInfo( "日期初始化");

        // Offset 0 lays out 12 months from the current one, and any other offset lays out 13; for
        // example, buildDays(-1) covers last month, the current month and the 11 months after it.
        int offsetMonth = (offset == 0) ? 12 : 13;
        this.monthOffset = offset;
        // Recording the zone and the build-time calendar lets show detect a zone change or a date
        // rollover through isCalendarToday, and rebuild.
        timeZoneId = TimeZone.getDefault().getID();
        days = new ArrayList();

        calendar = Calendar.getInstance();
        int curYear = calendar.get(Calendar.YEAR);
        int curMonth = calendar.get(Calendar.MONTH);
        int curDay = calendar.get(Calendar.DAY_OF_MONTH);

        Calendar cal1 = Calendar.getInstance();
        // A lenient Calendar moves hour -24 of today back to yesterday, which gives yesterday's
        // year, month and day.
        cal1.set(Calendar.HOUR_OF_DAY, -24);
        int yestYear = cal1.get(Calendar.YEAR);
        int yestMonth = cal1.get(Calendar.MONTH);
        int yestDay = cal1.get(Calendar.DAY_OF_MONTH);

        Calendar cal2 = Calendar.getInstance();
        cal2.setTimeInMillis(baseTime);
        for (int i = 0; i < offsetMonth; i++) {
            Calendar cal = Calendar.getInstance();
            cal.add(Calendar.MONTH, offset);
            // Both months are added before the day is forced to 1, so add can clamp a late day
            // first: on 31 January with i of 1 the calendar lands on the last day of February,
            // then moves to 1 February.
            cal.add(Calendar.MONTH, i);//循环添加月份（12个月或13个月）
            cal.set(Calendar.DAY_OF_MONTH, 1);
            int year = cal.get(Calendar.YEAR);
            int month = cal.get(Calendar.MONTH);
            CalendarEntity dayHeader = new CalendarEntity(true, year, month);
            days.add(dayHeader);
            int week = cal.get(Calendar.DAY_OF_WEEK);//该月1号是星期几

            // DAY_OF_WEEK counts Sunday as 1, so week - 1 is the number of padding cells in a
            // Sunday-first grid; padding cells carry day -1.
            int dayWeekOfMonthFirst = week - 1;
            int dayOfMonth = DateUtils.daysInMonth(month, year);//该月有多少天
            for (int ii = 0; ii < dayWeekOfMonthFirst; ii++)//补齐前面的空位，如果周三是1号，那么这里会填充周日到周二3个空位
                days.add(new CalendarEntity(year, month, -1));
            for (int ii = 0; ii < dayOfMonth; ii++) {
                // The calendar keeps the clock time from getInstance, so each cell's millis is
                // that date at the current time of day, not at midnight.
                cal.set(year, month, ii + 1);
                CalendarEntity entity = new CalendarEntity(year, month, ii + 1);
                entity.setWeek(cal.get(Calendar.DAY_OF_WEEK));
                entity.setTimeInMillis(cal.getTimeInMillis());
                entity.setToday(curYear, curMonth, curDay);// 日历标记今日
                entity.setYesterday(yestYear, yestMonth, yestDay);// 日历标记昨日
                days.add(entity);
            }
        }

        // days already holds at least 12 headers at this point, so fillHolidays skips its own
        // rebuild branch and does not call back into buildDays.
        fillHolidays(this.holidays);
        return days;
    }

    /**
     * Compares the date captured at the last buildDays with the current date; it is false when
     * nothing has been built yet, which makes show rebuild.
     */
    public final boolean isCalendarToday() {
        if (calendar == null) {
            return false;
        }
        Calendar calendar1 = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        return year == calendar1.get(Calendar.YEAR) && month == calendar1.get(Calendar.MONTH) && day == calendar1.get(Calendar.DAY_OF_MONTH);
    }

    /**
     * 节假日处理
     */
    public void fillHolidays(List holidays) {

        // Null becomes an empty list and is stored, so later buildDays calls reuse the same
        // holiday list.
        this.holidays = holidays == null ? new ArrayList() : holidays;
        // 构建日期信息的 map，并取出 MMdd 格式的生日
        Map holidayMap = new HashMap();
        String birth = "";
        for (Object o : this.holidays) {
            CalendarInfoEntity entity = (CalendarInfoEntity) o;
            if (entity != null && StringUtils.isNotEmpty(entity.getDate())) {
                // Entries with dayType 3 stay out of the map and only supply an MMdd birthday; if
                // several exist the last one wins, and it matches that month and day in every
                // displayed year.
                if (entity.getDayType() == 3)
                    birth = DateHelper.formatDateString(entity.getDate(), "MMdd");
                else
                    holidayMap.put(DateHelper.dayKey(DateUtils.parseMillis(entity.getDate())) + "", entity);
            }
        }

        // With no cached list this builds one; buildDays already applies this.holidays, and the
        // loop below then writes the same values again.
        if (this.days == null || this.days.size() == 0) {
            this.days = buildDays(this.monthOffset);
        }

        if (this.days == null || this.days.size() <= 0) return;
        for (Object item : this.days) {
            CalendarEntity day = (CalendarEntity) item;
            // Headers and padding cells are skipped, and every real day is overwritten, so a day
            // with no entry loses any earlier holiday name and gets type 0.
            if (!day.isHeader() && day.getDayOfMonth() > 0) {
                // 节假日
                CalendarInfoEntity ce = getHolidayInfo(holidayMap, day.getKey());
                day.setHolidayName(ce != null ? ce.getTitle() : "");
                day.setDayType(ce != null ? ce.getDayType() : 0);
                day.setBirthday(StringUtils.equalsNullSafe(day.getMMdd(), birth));
            }
        }
    }

    /**
     * 设置单日模式
     */
    public CalendarController setSingleDay(boolean singleDay) {
        this.singleDay = singleDay;
        return this;
    }

    public CalendarController setSelectedTime(long selectedTime) {
        this.selectedTime = selectedTime;
        return this;
    }

    /**
     * @param allowRange 是否允许回程
     */
    public CalendarController setRangeSelect(boolean allowRange) {
        this.allowRange = allowRange;
        return this;
    }

    /**
     * 过滤时间早于该时间段的日历 -1表示无限制
     */
    public CalendarController setMinTimeValid(long minTime) {
        // Unlike setMinTime, past days are rejected through checkTime and stored as -1.
        this.minTime = checkTime(minTime);
        return this;
    }

    /**
     * 过滤时间早于该时间段的日历 -1表示无限制
     */
    public CalendarController setStartTimeValid(long startTime) {
        // Uses the same past-day rule as setMinTimeValid, while setStartTime accepts any positive
        // value.
        this.startTime = checkTime(startTime);
        return this;
    }


    public CalendarController setCallback(OnCalendarItemSelectListener callback) {
        this.callback = callback;
        return this;
    }

    public CalendarController setHandler(OnCalendarRangeChooseListener handler) {
        this.handler = handler;
        return this;
    }

    public CalendarController setSingleChoice(boolean singleChoice) {
        this.singleChoice = singleChoice;
        return this;
    }

    /**
     * 过滤时间早于该时间段的日历 0表示无限制
     */
    public CalendarController setMinTime(long minTime) {
        this.minTime = minTime > 0 ? minTime : -1L;
        return this;
    }

    /**
     * 过滤时间早于该时间段的日历 0表示无限制
     */
    public CalendarController setStartTime(long startTime) {
        this.startTime = startTime > 0 ? startTime : -1L;
        return this;
    }

    public CalendarController setMonthOffset(int monthOffset) {
        this.monthOffset = monthOffset;
        // Also moves startTime to DateHelper.monthsFromNowMillis of the offset and rebuilds the
        // day list at once; show may still replace the offset with 0 for some sources.
        startTime = DateHelper.monthsFromNowMillis(monthOffset);
        buildDays(monthOffset);
        return this;
    }

    public CalendarController setMaxTime(long maxTime) {
        this.maxTime = maxTime;
        return this;
    }

    /**
     * @param baseTime 当前选中日期
     */
    public CalendarController setBaseTime(long baseTime) {
        // Clears singleChoice, so setSingleChoice must be called after setBaseTime to take effect.
        this.singleChoice = false;
        this.baseTime = baseTime;
        return this;
    }

    public CalendarController setTag(String tag) {
        this.tag = tag;
        return this;
    }

    public CalendarController setHint(String hint) {
        this.hint = hint;
        return this;
    }

    /**
     * @param endTime 返程日期
     */
    public CalendarController setEndTime(long endTime) {
        this.endTime = endTime;
        return this;
    }

    /**
     * 设置始发和目的的三字码
     */
    public CalendarController setCityCodes(QuerySegmentBaseBean beanBase) {
        if (beanBase != null) {
            // Codes 1 and 2 are read as the start and end city; a null bean leaves the earlier
            // codes in place.
            this.startCityCode = beanBase.getCityCode(1);
            this.endCityCode = beanBase.getCityCode(2);
        }
        return this;
    }

    /**
     * @param from 来源
     */
    public void show(FragmentActivity activity, int from) {
        // Sources 1, 2, 3 and 6 always show from the current month; for example, from 3 with
        // monthOffset 1 gives offset 0, the check below sees 1 != 0 and rebuilds, and buildDays
        // stores 0 as the new monthOffset.
        int offset = (from == 1 || from == 2 || from == 6 || from == 3) ? 0 : monthOffset;

        // Rebuilds when the offset differs, the list is empty, the date has changed since the last
        // build or the default time zone has changed.
        if (this.monthOffset != offset || this.days == null || this.days.size() == 0 || !isCalendarToday() || !StringUtils.equalsNullSafe(timeZoneId, TimeZone.getDefault().getID())) {
            this.days = buildDays(offset);
        }

        if (from == 2) { // 凌晨时段将昨日标记为可选
// 首先获取当前日期
            int curDay = Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
            // CheckInTimes decides whether now is before the start hour for this mode; when it is,
            // yesterday is treated as still selectable.
            boolean earlyToday = CheckInTimes.INSTANCE.isBeforeStartHour(singleDay);
// 跨月
            if (curDay == 1 && earlyToday)
                this.days = buildDays(-1);
// 设置数据
            if (earlyToday) {
                Calendar cal = Calendar.getInstance();
                cal.set(Calendar.HOUR_OF_DAY, -24);
                // Defaults the lower bound to yesterday so the yesterday cell can be chosen; a
                // bound that is already set is kept.
                startTime = startTime == -1L ? cal.getTimeInMillis() : startTime;
            }

            curDay = Calendar.getInstance().get(Calendar.DAY_OF_MONTH);

            // Clears labels in list order and stops at today's cell, so cells after today keep
            // whatever labels they already had; before the start hour, yesterday and today both
            // show today's day number with their own descriptions.
            for (Object o : days) {
                ((CalendarEntity) o).setDayDisplay("");
                ((CalendarEntity) o).setDayDesc("");
                if (((CalendarEntity) o).isYesterday()) {
                    ((CalendarEntity) o).setDayDisplay(earlyToday ? curDay + "" : "");
                    ((CalendarEntity) o).setDayDesc(earlyToday ? ResourceHelper.getAppString(R.string.EarlyThisMorning) : "");
                }
                if (((CalendarEntity) o).isToday()) {
                    ((CalendarEntity) o).setDayDisplay(earlyToday ? curDay + "" : "");
                    ((CalendarEntity) o).setDayDesc(earlyToday ? ResourceHelper.getAppString(R.string.AtNoonToday) : "");
                    break;
                }
            }
            // A single-day picker with no bound also gets yesterday as its lower bound, even
            // outside the early hours.
            if (singleDay && startTime == -1L) {
                Calendar cal = Calendar.getInstance();
                cal.set(Calendar.HOUR_OF_DAY, -24);
                startTime = cal.getTimeInMillis();
            }

        } else if (days != null) {
            // Every other source clears the labels on all cells, so labels set for source 2 do not
            // carry over.
            for (Object o : days) {
                ((CalendarEntity) o).setDayDisplay("");
                ((CalendarEntity) o).setDayDesc("");
            }
        }
        HsApplication.setLowPriceMap(new ArrayList());

        // Sources 1, 2, 3, 5, 6 and 7 get CalendarNewDialog and all others get CalendarDialog;
        // both receive the same fields through differently named setters (singleDay to
        // setIsInternational or setShowTodayTip, singleChoice to setIsRoundTrip or setRangeMode,
        // allowRange to setNeedPrice or setBackDate), and both are handed this.days itself.
        if (from == 7 || from == 1 || from == 5 || from == 3 || from == 2 || from == 6) {
            new CalendarNewDialog(activity)
                    .setCurDate(baseTime, selectedTime)
                    .setIsInternational(singleDay)
                    .setIsRoundTrip(singleChoice)
                    .setSupportSameDay(showMore) // 展示更多
                    .setLimitStartEndDate(startTime, endTime)
                    .setLimitBackStartEndDate(minTime, maxTime)
                    .setNeedPrice(allowRange, startCityCode, endCityCode)
                    .setOnCalendarItemSelectListener(callback)
                    .setOnCalendarRangeChooseListener(handler)
                    .setTip(tag)
                    .setTitle(hint)
                    .build(from, this.days);
        } else
            new CalendarDialog(activity)
                    .setDateRange(baseTime, selectedTime)
                    .setShowTodayTip(singleDay)
                    .setRangeMode(singleChoice)
                    .setBounds(startTime, endTime)
                    .setReturnBounds(minTime, maxTime)
                    .setBackDate(allowRange, startCityCode, endCityCode)
                    .setSelectListener(callback)
                    .setRangeListener(handler)
                    .setTipText(tag)
                    .showCalendar(from, this.days);
    }
}
