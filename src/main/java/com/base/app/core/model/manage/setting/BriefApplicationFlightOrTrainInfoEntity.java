/*
 * Carries a brief itinerary summary (depart and arrival city lists, depart and return date
 * windows, and a segment type) and builds display strings from it. The two range methods share one
 * rule: with both ends of a window they format them into the AToB_x_x resource, with one end they
 * return that end alone, and with neither they return an empty string. All dates are reformatted
 * by DateHelper.formatDateString with the same fixed month-day pattern. getRouteName maps the
 * segment type to a localized route label.
 */
package com.base.app.core.model.manage.setting;

import com.base.app.core.R;

import java.io.Serializable;
import java.util.List;

import app.checkin.DateHelper;

import app.util.ResourceHelper;
import app.util.StringUtils;

public class BriefApplicationFlightOrTrainInfoEntity implements Serializable{
    private List<String> ArrivalCities;
    private List<String> DepartCities;
    private String DepartEndDate;
    private String DepartStartDate;
    private String ReturnEndDate;
    private String ReturnStartDate;
    /**
     * The values 1, 2 and 3 select named route labels in getRouteName. Any other value, including
     * the default 0 when never set, falls through to the Any label.
     */
    private int SegmentType;

    public List<String> getArrivalCities() {
        return ArrivalCities;
    }

    public List<String> getDepartCities() {
        return DepartCities;
    }

    public String getDepartEndDate() {
        return DepartEndDate;
    }

    public String getDepartRangeTime() {
        // With both ends present, start and end are each formatted and the end is also passed
        // through StringUtils.concatNonEmpty. Both then fill the two placeholders of AToB_x_x. The
        // both-ends test must come before the single-end tests, or one end would be dropped.
        if (StringUtils.isNotEmpty(DepartStartDate) && StringUtils.isNotEmpty(DepartEndDate)) {
            return ResourceHelper.formatResWithTwoStrings(R.string.AToB_x_x, DateHelper.formatDateString(DepartStartDate, "MM\u6708dd\u65e5"),
                    StringUtils.concatNonEmpty(DateHelper.formatDateString(DepartEndDate, "MM\u6708dd\u65e5")));
        } else if (StringUtils.isNotEmpty(DepartStartDate)) {
            return DateHelper.formatDateString(DepartStartDate, "MM\u6708dd\u65e5");
        } else if (StringUtils.isNotEmpty(DepartEndDate)) {
            return DateHelper.formatDateString(DepartEndDate, "MM\u6708dd\u65e5");
        }
        // Reached only when neither date is non-empty, so callers get an empty string rather than
        // null.
        return "";
    }

    public String getDepartStartDate() {
        return DepartStartDate;
    }

    public String getReturnEndDate() {
        return ReturnEndDate;
    }

    /**
     * Same three-way rule as getDepartRangeTime, applied to the return window's start and end
     * dates.
     */
    public String getReturnRangeTime() {
        if (StringUtils.isNotEmpty(ReturnStartDate) && StringUtils.isNotEmpty(ReturnEndDate)) {
            return ResourceHelper.formatResWithTwoStrings(R.string.AToB_x_x, DateHelper.formatDateString(ReturnStartDate, "MM\u6708dd\u65e5"),
                     StringUtils.concatNonEmpty(DateHelper.formatDateString(ReturnEndDate, "MM\u6708dd\u65e5")));
        } else if (StringUtils.isNotEmpty(ReturnStartDate)) {
            return DateHelper.formatDateString(ReturnStartDate, "MM\u6708dd\u65e5");
        } else if (StringUtils.isNotEmpty(ReturnEndDate)) {
            return DateHelper.formatDateString(ReturnEndDate, "MM\u6708dd\u65e5");
        }
        return "";
    }

    public String getReturnStartDate() {
        return ReturnStartDate;
    }

    public String getRouteName() {
        switch (SegmentType) {
            case 1:
                return ResourceHelper.getAppString(R.string.OneWay);
            case 2:
                return ResourceHelper.getAppString(R.string.RoundTrip);
            case 3:
                return ResourceHelper.getAppString(R.string.OverseasMultiCity);
            // Also covers negative values and any code not listed above.
            default:
                return ResourceHelper.getAppString(R.string.Any);
        }
    }

    public int getSegmentType() {
        return SegmentType;
    }

    public void setArrivalCities(List<String> arrivalCities) {
        ArrivalCities = arrivalCities;
    }

    public void setDepartCities(List<String> departCities) {
        DepartCities = departCities;
    }

    public void setDepartEndDate(String departEndDate) {
        DepartEndDate = departEndDate;
    }

    public void setDepartStartDate(String departStartDate) {
        DepartStartDate = departStartDate;
    }

    public void setReturnEndDate(String returnEndDate) {
        ReturnEndDate = returnEndDate;
    }

    public void setReturnStartDate(String returnStartDate) {
        ReturnStartDate = returnStartDate;
    }

    public void setSegmentType(int segmentType) {
        SegmentType = segmentType;
    }
}
