/*
 * Holds the allowed date window for the outbound and return legs as strings and turns them into
 * epoch-millisecond bounds. The end bounds are parsed in the device's default time zone, and -1
 * means there is no upper limit. Under DefaultSegmentType 1, a one-way trip borrows the return end
 * date as its upper bound. The maxBookDay overloads cap the upper bound at a booking horizon
 * counted from now. The isContains checks test a chosen day against these bounds only when
 * dateLevel is 1.
 */
package com.base.app.core.model.entity.oa;

import java.util.Calendar;
import java.util.TimeZone;

import app.checkin.DateUtils;
import app.checkin.DateHelper;

import lombok.Getter;
import lombok.Setter;

import app.util.StringUtils;

@Getter
@Setter
public class DateRangeEntity {
    /**
     * 行程日期默认类型
     * 0：去程默认  1：往返默认
     */
    private int DefaultSegmentType;

    /**
     * 城市间行程最小日期
     */
    private String StartDate;

    /**
     * 城市间行程最大日期
     */
    private String EndDate;

    /**
     * 回程最小日期
     */
    private String ReturnStartDate;

    /**
     * 回程最大日期
     */
    private String ReturnEndDate;

    public DateRangeEntity() {
    }

    public DateRangeEntity(int defaultSegmentType, String startDate, String endDate, String returnStartDate,
            String returnEndDate) {
        DefaultSegmentType = defaultSegmentType;
        StartDate = startDate;
        EndDate = endDate;
        ReturnStartDate = returnStartDate;
        ReturnEndDate = returnEndDate;
    }

    public long getLimitStartDate() {
        return DateHelper.parseFutureMillis(StartDate);
    }

    /**
     * The one-way case under type 1 takes the return end date when one is given. Otherwise EndDate
     * is used, or -1 when it is empty.
     */
    public long getLimitEndDate(boolean isRoundTrip) {
        if (DefaultSegmentType == 1 && !isRoundTrip && StringUtils.isNotEmpty(ReturnEndDate)) {
            return getLimitReturnEndDate();
        }
        return StringUtils.isNotEmpty(EndDate) ? DateUtils.parseMillisInZone(EndDate, TimeZone.getDefault()) : -1;
    }

    public long getLimitEndDate(boolean isRoundTrip, int maxBookDay) {
        if (DefaultSegmentType == 1 && !isRoundTrip && StringUtils.isNotEmpty(ReturnEndDate)) {
            return getLimitReturnEndDate(maxBookDay);
        } else {
            // The horizon is now plus maxBookDay minus one whole days; for example, 30 gives now
            // plus 29 days, and 1 gives now itself. The long literal keeps the multiplication in
            // long.
            long canMaxDayTime = Calendar.getInstance().getTimeInMillis() + (maxBookDay - 1) * 86400000L;
            long interMaxTime = StringUtils.isNotEmpty(EndDate) ? DateUtils.parseMillisInZone(EndDate, TimeZone.getDefault()) : -1;

            // EndDate is used only when it is present and the isDayAfter check against the horizon
            // passes; otherwise the horizon is returned. Because of this, the overload never
            // yields -1 even when EndDate is empty.
            if (interMaxTime != -1 && DateHelper.isDayAfter(canMaxDayTime, interMaxTime)) {
                return interMaxTime;
            } else {
                return canMaxDayTime;
            }
        }
    }

    public long getLimitReturnStartDate() {
        return DateHelper.parseFutureMillis(ReturnStartDate);
    }

    public long getLimitReturnEndDate() {
        return StringUtils.isNotEmpty(ReturnEndDate) ? DateUtils.parseMillisInZone(ReturnEndDate, TimeZone.getDefault()) : -1;
    }

    /**
     * Mirrors the capped outbound bound but reads ReturnEndDate, so a missing return end also
     * falls back to the horizon.
     */
    public long getLimitReturnEndDate(int maxBookDay) {
        long canMaxDayTime = Calendar.getInstance().getTimeInMillis() + (maxBookDay - 1) * 86400000L;
        long interMaxTime = StringUtils.isNotEmpty(ReturnEndDate) ? DateUtils.parseMillisInZone(ReturnEndDate, TimeZone.getDefault()) : -1;

        if (interMaxTime != -1 && DateHelper.isDayAfter(canMaxDayTime, interMaxTime)) {
            return interMaxTime;
        } else {
            return canMaxDayTime;
        }
    }

    /**
     * Any dateLevel other than 1 accepts every day. At level 1 the day must not fall before the
     * start bound, and an end bound of -1 leaves the upper side open.
     */
    public boolean isContainsDate(boolean isRoundTrip, int dateLevel, long startDay) {
        if (dateLevel != 1) {
            return true;
        }
        return DateHelper.isDayNotBefore(startDay, getLimitStartDate()) &&
                (getLimitEndDate(isRoundTrip) == -1 || DateHelper.isDayNotBefore(getLimitEndDate(isRoundTrip), startDay));
    }

    /**
     * Works like isContainsDate for the return leg, with no round-trip switch, because the return
     * bounds never borrow from the outbound ones.
     */
    public boolean isContainsReturnDate(int dateLevel, long startDay) {
        if (dateLevel != 1) {
            return true;
        }
        return DateHelper.isDayNotBefore(startDay, getLimitReturnStartDate()) &&
                (getLimitReturnEndDate() == -1 || DateHelper.isDayNotBefore(getLimitReturnEndDate(), startDay));
    }

}
