/*
 * Describes an OA segment by its departure and arrival city lists, a departure date window, an
 * amount and two button flags, and derives display values from them. getCitieList reads city names
 * for one side, and getOACityList merges both sides. getDateRange formats the window as MM-dd
 * text. isRange parses the window's end date in the default time zone and checks it against the
 * current time.
 */
package com.base.app.core.model.entity.oa;

import com.base.app.core.R;

import java.util.ArrayList;
import java.util.List;
import java.util.TimeZone;

import app.checkin.DateHelper;
import app.checkin.DateUtils;

import app.util.ResourceHelper;
import app.util.StringUtils;

public class OASegmentEntity {
    public List<OaCityEnity> getDepartCities() {
        return DepartCities;
    }

    public void setDepartCities(List<OaCityEnity> departCities) {
        DepartCities = departCities;
    }

    public List<OaCityEnity> getArrivalCities() {
        return ArrivalCities;
    }

    public void setArrivalCities(List<OaCityEnity> arrivalCities) {
        ArrivalCities = arrivalCities;
    }

    private List<OaCityEnity> DepartCities;
    private List<OaCityEnity> ArrivalCities;

    /**
     * Type 1 reads DepartCities and type 2 reads ArrivalCities; any other type gives an empty
     * list. Empty or null names are skipped, and a null list for the requested side also yields an
     * empty list.
     */
    public List<String> getCitieList(int type) {
        List<String> cities = new ArrayList<>();
        if (type == 1) {
            if (DepartCities != null) {
                for (OaCityEnity obj : DepartCities) {
                    if (StringUtils.isNotEmpty(obj.getName())) {
                        cities.add(obj.getName());
                    }
                }
            } else {
                return cities;
            }
        }
        if (type == 2) {
            if (ArrivalCities != null) {
                for (OaCityEnity obj : ArrivalCities) {
                    if (StringUtils.isNotEmpty(obj.getName())) {
                        cities.add(obj.getName());
                    }
                }
            }
        }
        return cities;
    }

    public String getDateRange() {
        String frameDate = "";
        String rangeDate = "";
        if (StringUtils.isNotEmpty(DepartStartDate)) {
            frameDate = DateHelper.formatDateString(DepartStartDate, "MM-dd");
        }

        if (StringUtils.isNotEmpty(DepartEndDate)) {
            rangeDate = DateHelper.formatDateString(DepartEndDate, "MM-dd");
        }

        String dateRange = "";
        // Unlike the hotel date range, both ends are joined even when they format to the same day,
        // so 03-05 and 03-05 go through AToB_x_x with 03-05 twice. With one end only that end is
        // shown, and with neither the result is an empty string.
        if (StringUtils.isNotEmpty(frameDate) && StringUtils.isNotEmpty(rangeDate)) {
            dateRange = ResourceHelper.formatResWithTwoStrings(R.string.AToB_x_x, frameDate, rangeDate);
        } else {
            if (StringUtils.isNotEmpty(frameDate))
                dateRange = frameDate;
            else if (StringUtils.isNotEmpty(rangeDate))
                dateRange = rangeDate;
        }
        return dateRange;
    }

    public String getDepartStartDate() {
        return DepartStartDate;
    }

    public void setDepartStartDate(String departStartDate) {
        DepartStartDate = departStartDate;
    }

    private String DepartStartDate;

    public String getDepartEndDate() {
        return DepartEndDate;
    }

    public void setDepartEndDate(String departEndDate) {
        DepartEndDate = departEndDate;
    }

    private String DepartEndDate;

    public double getTotalAmount() {
        return TotalAmount;
    }

    public void setTotalAmount(double totalAmount) {
        TotalAmount = totalAmount;
    }

    private double TotalAmount;

    public boolean isDisplayBookButton() {
        return IsDisplayBookButton;
    }

    public void setDisplayBookButton(boolean displayBookButton) {
        IsDisplayBookButton = displayBookButton;
    }

    private boolean IsDisplayBookButton;

    public boolean isDisplayEnquiryButton() {
        return IsDisplayEnquiryButton;
    }

    public void setDisplayEnquiryButton(boolean displayEnquiryButton) {
        IsDisplayEnquiryButton = displayEnquiryButton;
    }

    private boolean IsDisplayEnquiryButton;

    public List<String> getOACityList() {
        List<String> cities = new ArrayList<>();
        if (DepartCities != null) {
            for (OaCityEnity obj : DepartCities) {
                if (StringUtils.isNotEmpty(obj.getName())) {
                    cities.add(obj.getName());
                }
            }
        }
        if (ArrivalCities != null) {
            for (OaCityEnity obj : ArrivalCities) {
                if (StringUtils.isNotEmpty(obj.getName())) {
                    cities.add(obj.getName());
                }
            }
        }

        // Departure names come first and arrival names after them, with empty names dropped before
        // the combined list is passed through StringUtils.distinctList.
        cities = StringUtils.distinctList(cities);
        return cities;
    }

    public boolean isRange() {
        long lastRangeTime = -1;
        if (StringUtils.isNotEmpty(DepartEndDate)) {
            lastRangeTime = DateUtils.parseMillisInZone(DepartEndDate, TimeZone.getDefault());
        }
        // A segment with no end date counts as in range; otherwise the result is
        // DateHelper.isDayNotBefore for the end instant against now, which is a different check
        // from the hotel's isDayAfter.
        return lastRangeTime == -1 || DateHelper.isDayNotBefore(lastRangeTime, DateUtils.currentMillis());
    }
}
