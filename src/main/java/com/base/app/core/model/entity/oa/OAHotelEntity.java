/*
 * Holds an OA hotel record's amount, cities, check-in and check-out date strings and a book-button
 * flag, and derives display values from them. getOACityList flattens the city names. getDateRange
 * formats the two dates as MM-dd and joins them through the AToB_x_x string resource. isRange
 * parses the check-out date in the device's default time zone and compares it with the current
 * time.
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

public class OAHotelEntity {
    public double getTotalAmount() {
        return TotalAmount;
    }

    public void setTotalAmount(double totalAmount) {
        TotalAmount = totalAmount;
    }

    private double TotalAmount;
    private List<OaCityEnity> Cities;

    public List<OaCityEnity> getCities() {
        return Cities;
    }

    public void setCities(List<OaCityEnity> cities) {
        Cities = cities;
    }

    /**
     * Names are added in list order with no filtering, so null or empty names pass through; a null
     * city list gives an empty list.
     */
    public List<String> getOACityList() {
        List<String> destinations = new ArrayList<>();
        if (Cities != null) {
            for (OaCityEnity cityListBean : Cities) {
                destinations.add(cityListBean.getName());
            }
        }
        return destinations;
    }

    public String getDateRange() {
        String frameDate = "";
        String rangeDate = "";
        if (StringUtils.isNotEmpty(CheckInDate)) {
            frameDate = DateHelper.formatDateString(CheckInDate, "MM-dd");
        }

        if (StringUtils.isNotEmpty(CheckOutDate)) {
            rangeDate = DateHelper.formatDateString(CheckOutDate, "MM-dd");
        }

        String dateRange = "";
        // The dates are joined only when they differ after formatting. Check-in and check-out that
        // both format to 03-05 show just 03-05, while 03-05 and 03-07 go through AToB_x_x. With
        // only one date present that date is shown, and with none the result is an empty string.
        if (StringUtils.isNotEmpty(frameDate) && StringUtils.isNotEmpty(rangeDate)
                && StringUtils.notEqualsNullSafe(frameDate, rangeDate)) {
            dateRange = ResourceHelper.formatResWithTwoStrings(R.string.AToB_x_x, frameDate, rangeDate);
        } else {
            if (StringUtils.isNotEmpty(frameDate))
                dateRange = frameDate;
            else if (StringUtils.isNotEmpty(rangeDate))
                dateRange = rangeDate;
        }
        return dateRange;
    }

    public String getCheckInDate() {
        return CheckInDate;
    }

    public void setCheckInDate(String checkInDate) {
        CheckInDate = checkInDate;
    }

    private String CheckInDate;

    public String getCheckOutDate() {
        return CheckOutDate;
    }

    public void setCheckOutDate(String checkOutDate) {
        CheckOutDate = checkOutDate;
    }

    private String CheckOutDate;

    public boolean isDisplayBookButton() {
        return IsDisplayBookButton;
    }

    public void setDisplayBookButton(boolean displayBookButton) {
        IsDisplayBookButton = displayBookButton;
    }

    private boolean IsDisplayBookButton;

    public boolean isRange() {
        long checkOutTime = -1;
        if (StringUtils.isNotEmpty(CheckOutDate)) {
            checkOutTime = DateUtils.parseMillisInZone(CheckOutDate, TimeZone.getDefault());
        }
        // With no check-out date the result is true; otherwise it is what DateHelper.isDayAfter
        // reports for the check-out instant against the current millis.
        return checkOutTime == -1 || DateHelper.isDayAfter(checkOutTime, DateUtils.currentMillis());
    }
}
