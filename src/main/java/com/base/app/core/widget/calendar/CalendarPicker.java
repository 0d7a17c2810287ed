/*
 * Holds the shared settings for a date picker and opens one of two calendar dialogs with a
 * prebuilt list of month headers, blank padding cells and day cells. Callers take the single
 * instance from getInstance, usually reset it with initCalendar, chain the setters, then call show
 * with a calendar type. show rebuilds the cached day list through initDate when the month offset,
 * the current day or the default time zone has changed. For type 2 it also adjusts the day labels
 * and the start date, then hands everything to CalendarNewDialog or CalendarDialog. initDate and
 * setFestivalList call each other so holiday and birthday marks are applied to each rebuilt list.
 */
package com.base.app.core.widget.calendar;

import androidx.fragment.app.FragmentActivity;

import com.base.app.core.R;
import com.base.app.core.app.HsApplication;
import com.base.app.core.model.entity.other.CalendarInfoEntity;
import com.base.app.core.model.entity.query.QuerySegmentBaseBean;
import com.base.app.core.widget.calendar.listeners.OnCalendarItemSelectListener;
import com.base.app.core.widget.calendar.listeners.OnCalendarRangeChooseListener;
import com.base.app.core.widget.calendar.model.CalendarEntity;
import com.base.app.core.widget.calendar.util.DateTools;
import com.base.app.core.widget.calendar.util.HotelDateUtils;
import com.base.app.core.widget.calendar.view.CalendarDialog;
import com.base.app.core.widget.calendar.view.CalendarNewDialog;
import com.custom.util.java.ResJavaUtils;
import com.custom.util.java.StrJavaUtil;
import com.lib.app.core.tool.MyLog;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;

/**
 * Because one instance is shared, every field persists between pickers until initCalendar or a
 * setter replaces it; initCalendar does not clear the listeners, curDate, isSameDay, startMonth or
 * the cached day list.
 */
public class CalendarPicker {
    private static CalendarPicker mInstance;
    private OnCalendarItemSelectListener onCalendarItemSelectListener;            //日期按下的回调接口
    private OnCalendarRangeChooseListener onCalendarRangeChooseListener;        //日期按下的回调接口
    /**
     * Date bounds in milliseconds, where -1 means no bound is set; the Back pair bounds the second
     * segment of a round trip.
     */
    private long startDate = -1;
    private long endDate = -1;
    private long startBackDate = -1;
    private long endBackDate = -1;
    private long leaveDate = -1;
    /**
     * Selected date in milliseconds, handed to the dialog together with leaveDate.
     */
    private long curDate;
    private boolean isRoundTrip;        //往返类型
    private boolean needPrice;            //是否需要价格
    private boolean isSameDay;          //支持同一天出发返回
    /**
     * Flat list built by initDate: for each month a header, blank padding cells and one cell per
     * day; reused across show calls while still valid.
     */
    private List<CalendarEntity> calendarList;
    /**
     * Default time-zone id at the last build; a different id makes show rebuild the list.
     */
    private String timeZone;             //时区信息
    /**
     * Moment of the last build, used by isToDay to detect that the day has changed.
     */
    private Calendar calToday;
    /**
     * Last holiday list, reapplied by initDate after each rebuild.
     */
    private List<CalendarInfoEntity> festivalList;
    private boolean isIntl;            //是否国际
    private String title;
    private String tip;
    /**
     * Month offset of the cached list; initDate overwrites it with whatever offset it built.
     */
    private int startMonth;
    private String departCode;                //出发地
    private String arrivalCode;                //目的地

    /**
     * Lazily creates the shared instance; the null check is repeated inside the lock so a thread
     * that waited does not create a second one.
     */
    public static CalendarPicker getInstance() {
        if (mInstance == null) {
            synchronized (CalendarPicker.class) {
                if (mInstance == null) {
                    mInstance = new CalendarPicker();
                }
            }
        }
        return mInstance;
    }

    /**
     * 日期不早于今天时返回该日期，否则返回-1
     *
     * @param date 时间戳
     * @return 时间戳
     */
    private long isGreaterThanOrEqualToDay(long date) {
        // Example: a timestamp from yesterday, or 0, yields -1, the same unset value the other
        // date fields use.
        return (date > 0 && DateTools.isGreaterThanOrEqualToDay(date, DateTools.currentTimeMillis()))
                ? date : -1;
    }


    /**
     * Resets bounds, flags and texts to their unset values; call it before the other setters, or
     * it overwrites what they set.
     */
    public CalendarPicker initCalendar() {
        startDate = -1;
        endDate = -1;
        startBackDate = -1;
        endBackDate = -1;
        leaveDate = -1;
        isRoundTrip = false;
        needPrice = false;
        isIntl = false;
        title = "";
        tip = "";
        departCode = "";
        arrivalCode = "";
        return this;
    }

    public CalendarPicker setOnCalendarItemSelectListener(OnCalendarItemSelectListener listener) {
        this.onCalendarItemSelectListener = listener;
        return this;
    }

    public CalendarPicker setOnCalendarRangeChooseListener(OnCalendarRangeChooseListener listener) {
        this.onCalendarRangeChooseListener = listener;
        return this;
    }

    /**
     * 设置起始月份偏移
     *
     * @param startMonth 开始月份
     */
    public CalendarPicker setStartMonth(int startMonth) {
        // Also moves startDate to the date DateTools.getTimeAddMonth gives for that offset and
        // builds the list at that offset; initDate stores the list in calendarList itself, so its
        // return value is not needed here.
        this.startMonth = startMonth;
        startDate = DateTools.getTimeAddMonth(startMonth);
        initDate(startMonth);
        return this;
    }

    public CalendarPicker setStartDate(long start) {
        // Zero or negative inputs become -1, the unset value.
        startDate = (start <= 0 ? -1 : start);
        return this;
    }

    public CalendarPicker setOAStartDate(long start) {
        // Unlike setStartDate, this also turns any date before today into -1.
        startDate = isGreaterThanOrEqualToDay(start);
        return this;
    }

    /**
     * @param end endDate
     */
    public CalendarPicker setEndDate(long end) {
        endDate = end;
        return this;
    }

    public CalendarPicker setOAStartBackDate(long start) {
        startBackDate = isGreaterThanOrEqualToDay(start);
        return this;
    }

    public CalendarPicker setStartBackDate(long start) {
        startBackDate = (start <= 0 ? -1 : start);
        return this;
    }

    /**
     * @param end endBackDate
     */
    public CalendarPicker setEndBackDate(long end) {
        endBackDate = end;
        return this;
    }

    public CalendarPicker setCurDate(long date) {
        // Clears round-trip mode, so setRoundTrip(true) has to be called after this setter, not
        // before.
        this.isRoundTrip = false;
        this.curDate = date;
        return this;
    }

    public CalendarPicker setRoundTrip(boolean isRoundTrip) {
        this.isRoundTrip = isRoundTrip;
        return this;
    }

    public CalendarPicker setSupportSameDay(boolean isSameDay) {
        this.isSameDay = isSameDay;
        return this;
    }

    /**
     * 是否国际
     */
    public CalendarPicker setInternational(boolean isIntl) {
        this.isIntl = isIntl;
        return this;
    }

    /**
     * @param leaveDate 离开日期
     */
    public CalendarPicker setLeaveDate(long leaveDate) {
        this.leaveDate = leaveDate;
        return this;
    }

    /**
     * 日历标题
     */
    public CalendarPicker setTitle(String title) {
        this.title = title;
        return this;
    }

    /**
     * 仅仅显示Tip
     */
    public CalendarPicker setTip(String tip) {
        this.tip = tip;
        return this;
    }

    public CalendarPicker setNeedPrice(boolean needPrice) {
        this.needPrice = needPrice;
        return this;
    }

    /**
     * 设置出发地和目的地城市代码
     */
    public CalendarPicker setCityCode(QuerySegmentBaseBean segmentBase) {
        // A null segment leaves the previous codes in place; setNeedPrice later passes both codes
        // to the dialog.
        if (segmentBase != null) {
            departCode = segmentBase.getCityCode(1);
            arrivalCode = segmentBase.getCityCode(2);
        }
        return this;
    }

    /**
     * 显示界面
     *
     * @param ctx          Context对象
     * @param calendarType 类型
     */
    public void show(final FragmentActivity ctx, int calendarType) {
        // Types 1, 2, 3 and 6 always start at the current month; other types use the offset from
        // setStartMonth. Example: after setStartMonth(2), show(ctx, 1) rebuilds at offset 0 and
        // initDate resets startMonth to 0, so a later type 5 also starts at offset 0 unless
        // setStartMonth is called again.
        int offsetMonth = (calendarType == 1
                || calendarType == 2
                || calendarType == 6
                || calendarType == 3) ? 0 : startMonth;
        // Rebuilds when the cached list was built for another offset, is missing or empty, was
        // built on an earlier day, or was built under another default time zone; otherwise the old
        // cells are reused.
        if (startMonth != offsetMonth
                || calendarList == null
                || calendarList.size() == 0
                || !isToDay()
                || !StrJavaUtil.equals(timeZone, TimeZone.getDefault().getID())) {
            calendarList = initDate(offsetMonth);
        }

        if (calendarType == 2) {

            // Holds the day of the month despite its name; on the 1st, when isHotelLimitHours is
            // true, the list is rebuilt from one month earlier so that yesterday's cell in the
            // previous month exists.
            int currentMonth = Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
            boolean isLimitHours = HotelDateUtils.INSTANCE.isHotelLimitHours(isIntl);

            if(currentMonth == 1 && isLimitHours){
                calendarList = initDate(-1);
            }

            if (isLimitHours) {
                // A lenient Calendar turns hour -24 into yesterday at midnight, keeping the
                // current minutes and seconds; that becomes startDate unless one was already set.
                Calendar cal = Calendar.getInstance();
                cal.set(Calendar.HOUR_OF_DAY, -24);
                this.startDate = startDate == -1 ? cal.getTimeInMillis() : startDate;
            }

            int dayOfMonth = Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
            // Clears the labels of every cell up to today's; when the limit applies, yesterday's
            // and today's cells show today's day number with the EarlyThisMorning and AtNoonToday
            // strings. The loop stops at today, so later cells keep the labels they already had.
            for (CalendarEntity d : calendarList) {
                d.setDayDisplay("");
                d.setDayDesc("");
                if (d.isYesterday()) {
                    d.setDayDisplay(isLimitHours ? String.valueOf(dayOfMonth) : "");
                    d.setDayDesc(isLimitHours ? ResJavaUtils.getStr(R.string.EarlyThisMorning) : "");
                }
                if (d.isToday()) {
                    d.setDayDisplay(isLimitHours ? String.valueOf(dayOfMonth) : "");
                    d.setDayDesc(isLimitHours ? ResJavaUtils.getStr(R.string.AtNoonToday) : "");
                    break;
                }
            }
            // International type 2 pickers default their start to yesterday even when the limit is
            // not active.
            if (isIntl && startDate == -1) {
                Calendar cal = Calendar.getInstance();
                cal.set(Calendar.HOUR_OF_DAY, -24);
                this.startDate = cal.getTimeInMillis();
            }
        } else {
            // Other types clear every day label that an earlier type 2 show may have left on the
            // shared list.
            if (calendarList != null) {
                for (CalendarEntity d : calendarList) {
                    d.setDayDisplay("");
                    d.setDayDesc("");
                }
            }
        }

        // Replaces the application-wide low-price data with a new empty list before a dialog
        // opens.
        HsApplication.setLowPriceMap(new ArrayList<>());

        // Types 1, 2, 3, 5, 6 and 7 go to CalendarNewDialog; any other value uses CalendarDialog,
        // which is given no title.
        if (calendarType == 1 || calendarType == 2 || calendarType == 5 || calendarType == 3 || calendarType == 7 || calendarType == 6) {
            new CalendarNewDialog(ctx)
                    //当前选中日期
                    .setCurDate(curDate, leaveDate)
                    //是否国际
                    .setIsInternational(isIntl)
                    //是否是往返类型
                    .setIsRoundTrip(isRoundTrip)
                    .setSupportSameDay(isSameDay)
                    //最早开始&最晚结束日期
                    .setLimitStartEndDate(startDate, endDate)
                    //第二段最早开始&最晚结束日期
                    .setLimitBackStartEndDate(startBackDate, endBackDate)
                    //是否需要价格
                    .setNeedPrice(needPrice, departCode, arrivalCode)
                    //回调接口
                    .setOnCalendarItemSelectListener(onCalendarItemSelectListener)
                    //回调接口
                    .setOnCalendarRangeChooseListener(onCalendarRangeChooseListener)
                    //TIP
                    .setTip(tip)
                    //标题
                    .setTitle(title)
                    //展示
                    .build(calendarType, calendarList);
        } else {
            //其他日历
            new CalendarDialog(ctx)
                    //当前选中日期
                    .setDateRange(curDate, leaveDate)
                    //是否国际
                    .setShowTodayTip(isIntl)
                    //是否是往返类型
                    .setRangeMode(isRoundTrip)
                    //最早开始&最晚结束日期
                    .setBounds(startDate, endDate)
                    //第二段最早开始&最晚结束日期
                    .setReturnBounds(startBackDate, endBackDate)
                    //是否需要价格
                    .setBackDate(needPrice, departCode, arrivalCode)
                    //回调接口
                    .setSelectListener(onCalendarItemSelectListener)
                    //回调接口
                    .setRangeListener(onCalendarRangeChooseListener)
                    //TIP
                    .setTipText(tip)
                    //展示
                    .showCalendar(calendarType, calendarList);
        }
    }

    /**
     * 日历初始化
     *
     * @param offsetMonth 偏移量
     */
    public List<CalendarEntity> initDate(int offsetMonth) {
        MyLog.i("日期初始化");
        // Builds 12 months for offset 0 and 13 for any other offset. Example: offset -1 builds
        // months -1 through 11, ending at the same month as offset 0.
        int initMonth = offsetMonth == 0 ? 12 : 13;
        this.startMonth = offsetMonth;
        // Records the zone and the day of this build, which show compares against when deciding
        // whether to rebuild.
        timeZone = TimeZone.getDefault().getID();
        calendarList = new ArrayList<>();

        /* 今天的时间信息 */
        calToday = Calendar.getInstance();
        int todayYear = calToday.get(Calendar.YEAR);
        int todayMonth = calToday.get(Calendar.MONTH);
        int todayDate = calToday.get(Calendar.DAY_OF_MONTH);

        Calendar cal = Calendar.getInstance();
        // Lenient hour -24 moves back one day, giving the year, month and day used for each cell's
        // yesterday mark.
        cal.set(Calendar.HOUR_OF_DAY, -24);
        int yesterdayYear = cal.get(Calendar.YEAR);
        int yesterdayMonth = cal.get(Calendar.MONTH);
        int yesterdayDate = cal.get(Calendar.DAY_OF_MONTH);

        Calendar calCur = Calendar.getInstance();
        calCur.setTimeInMillis(curDate);

        for (int index = 0; index < initMonth; index++) {
            Calendar cal4Init = Calendar.getInstance();
            // Each month starts from the current date, is moved by offset plus index, then set to
            // the 1st.
            cal4Init.add(Calendar.MONTH, offsetMonth);
            cal4Init.add(Calendar.MONTH, index);
            cal4Init.set(Calendar.DAY_OF_MONTH, 1);

            /* cal.MONTH 在顯示月曆找年月標題列使用 */
            int year = cal4Init.get(Calendar.YEAR);
            int month = cal4Init.get(Calendar.MONTH);
            calendarList.add(new CalendarEntity(true, year, month));

            // DAY_OF_WEEK counts from Sunday as 1, so a month starting on a Wednesday (4) gets 3
            // padding cells with day -1 before its 1st.
            int numX = cal4Init.get(Calendar.DAY_OF_WEEK) - 1;
            for (int z = 0; z < numX; z++) {
                /* 非當月前一個月的日期顯示空字串 */
                calendarList.add(new CalendarEntity(year, month, -1));
            }

            for (int k = 0; k < DateTools.getDaysInMonth(month, year); k++) {
                // set(year, month, day) keeps the time of day from getInstance, so each cell's
                // timestamp carries the build time rather than midnight.
                cal4Init.set(year, month, k + 1);
                CalendarEntity day = new CalendarEntity(year, month, k + 1);
                day.setWeek(cal4Init.get(Calendar.DAY_OF_WEEK));
                day.setTimeInMillis(cal4Init.getTimeInMillis());
                day.setToday(todayYear, todayMonth, todayDate);
                day.setYesterday(yesterdayYear, yesterdayMonth, yesterdayDate);

                //设置到相关list中
                calendarList.add(day);
            }
        }
        // Reapplies the stored holidays; the list now holds at least 12 headers, so
        // setFestivalList does not call back into initDate.
        setFestivalList(festivalList);
        return calendarList;
    }


    /**
     * Returns false when no list has been built yet, which makes show build one.
     */
    private boolean isToDay() {
        if (calToday != null) {
            Calendar cal = Calendar.getInstance();
            int todayYear = calToday.get(Calendar.YEAR);
            int todayMonth = calToday.get(Calendar.MONTH);
            int todayDate = calToday.get(Calendar.DAY_OF_MONTH);
            return todayYear == cal.get(Calendar.YEAR) && todayMonth == cal.get(Calendar.MONTH) && todayDate == cal.get(Calendar.DAY_OF_MONTH);
        }
        return false;
    }

    /**
     * 设置假日数据
     */
    public void setFestivalList(List<CalendarInfoEntity> festivalList) {
        // A null list is stored as an empty one, so later rebuilds apply no holidays.
        festivalList = festivalList == null ? new ArrayList<>() : festivalList;
        this.festivalList = festivalList;
        Map<String, CalendarInfoEntity> map = new HashMap<>();
        String birthdayDay = "";
        // Dated entries with dayType 3 only set the birthday month-day, and if there are several
        // the last one wins. Other dated entries are keyed by the string of
        // DateTools.convertToIntYMD for their date, and a later entry with the same key replaces
        // an earlier one.
        for (CalendarInfoEntity entity : festivalList) {
            if (entity != null && StrJavaUtil.isNotEmpty(entity.getDate())) {
                if (entity.getDayType() == 3) {
                    birthdayDay = DateTools.convertForStr(entity.getDate(), "MMdd");
                } else {
                    int year = DateTools.convertToIntYMD(DateTools.convertToMillis(entity.getDate()));
                    map.put(String.valueOf(year), entity);
                }
            }
        }

        // Builds the list at the stored offset if none exists yet.
        if (calendarList == null || calendarList.size() == 0) {
            calendarList = initDate(startMonth);
        }

        if (calendarList != null && calendarList.size() > 0) {
            for (CalendarEntity entity : calendarList) {
                // Only real day cells change; headers and padding cells with day -1 are skipped.
                // Cells without a matching key get an empty name and day type 0, and the birthday
                // flag compares the cell's MMdd with the birthday month-day, so that date is
                // marked in every year shown.
                if (!entity.isHeader() && entity.getDayOfMonth() > 0) {
                    CalendarInfoEntity festivalMap = getFestivalMap(map, entity.getKey());
                    entity.setHolidayName(festivalMap != null ? festivalMap.getTitle() : "");
                    entity.setDayType(festivalMap != null ? festivalMap.getDayType() : 0);
                    entity.setBirthday(StrJavaUtil.equals(entity.getMMdd(), birthdayDay));
                }
            }
        }
    }

    private CalendarInfoEntity getFestivalMap(Map<String, CalendarInfoEntity> map, String key) {
        // A null map falls back to an empty one, so the lookup then returns null.
        if (map == null) {
            map = new HashMap<>();
        }
        return map.containsKey(key) ? map.get(key) : null;
    }
}
