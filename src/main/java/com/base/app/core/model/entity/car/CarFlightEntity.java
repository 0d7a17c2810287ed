/*
 * Holds a flight's details for car booking and formats its times for display. Times are kept as
 * strings and passed through DateTools. getReadyTimeMD, getReadyTimeHM and getPlanTimeHM take type
 * 1 for the departure time and any other value for the arrival time, and the MD and plan variants
 * wrap their result in a localized template. getYMDHMS starts from the arrival ready time, adds a
 * positive minute offset taken from a picker selection, and returns a full timestamp string.
 */
package com.base.app.core.model.entity.car;

import com.base.app.core.R;
import com.base.app.core.widget.calendar.util.DateTools;
import com.base.app.core.widget.picker.entity.SelectEntity;
import com.custom.util.ResUtils;

import java.util.Calendar;
import java.util.TimeZone;

/**
 * 用车航班信息
 */

public class CarFlightEntity {

    private String AirCompanyName;
    private String AirCompanyIcon;
    private String FlightNo;
    private String DepartureCityName;
    private String DepartureAirportName;
    private String ArrivalCityName;
    private String ArrivalAirportName;
    /**
     * Arrival coordinates, 0 until set.
     */
    private double ArrivalLongitude;
    private double ArrivalLatitude;
    private String DepartureTerminal;
    private String ArrivalTerminal;
    private String DeparturePlanTime;
    private String ArrivalPlanTime;
    private String DepartureReadyTime;
    private String ArrivalReadyTime;

    /**
     * 出发到达
     */
    public String getReadyTimeMD(int type) {
        // Type 1 picks departure; every other value, 0 and 2 included, picks arrival.
        String time = type == 1 ? DepartureReadyTime : ArrivalReadyTime;
        // Reformats to the month-and-day pattern MM月dd日 before it is inserted into the Ready_x
        // template.
        time = DateTools.convertForStr(time, "MM月dd日");
        return ResUtils.getStrX(R.string.Ready_x, time);
    }

    public String getYMDHMS(SelectEntity selectEntity) {
        // The arrival ready time is parsed in the default time zone, and the Calendar from
        // getInstance uses that zone too, so the offset is added in local time.
        Calendar tmpTime = Calendar.getInstance();
        long millis = DateTools.convertToMillis(ArrivalReadyTime, TimeZone.getDefault());
        tmpTime.setTimeInMillis(millis);
        // The selection's type is used as a number of minutes; a null selection or a type of 0 or
        // less leaves the arrival time unchanged. Example: a type of 30 on an arrival at 10:00
        // gives 10:30:00, and a type of 90 on an arrival at 23:00 rolls over to 00:30:00 on the
        // next day.
        if (selectEntity != null && selectEntity.getType() > 0) {
            tmpTime.add(Calendar.MINUTE, selectEntity.getType());
        }
        // Formats back with seconds as yyyy-MM-dd HH:mm:ss.
        return DateTools.convertToStr(tmpTime.getTimeInMillis(), "yyyy-MM-dd HH:mm:ss");
    }

    /**
     * Unlike getPlanTimeHM, returns the bare HH:mm text without a template.
     */
    public String getReadyTimeHM(int type) {
        String time = type == 1 ? DepartureReadyTime : ArrivalReadyTime;
        return DateTools.convertForStr(time, "HH:mm");
    }

    public String getPlanTimeHM(int type) {
        // Type 1 selects the planned departure and anything else the planned arrival; the HH:mm
        // text then goes into the Plan_x template.
        String time = type == 1 ? DeparturePlanTime : ArrivalPlanTime;
        time = DateTools.convertForStr(time, "HH:mm");
        return ResUtils.getStrX(R.string.Plan_x, time);
    }

    public String getAirCompanyName() {
        return AirCompanyName;
    }

    public void setAirCompanyName(String airCompanyName) {
        AirCompanyName = airCompanyName;
    }

    public String getAirCompanyIcon() {
        return AirCompanyIcon;
    }

    public void setAirCompanyIcon(String airCompanyIcon) {
        AirCompanyIcon = airCompanyIcon;
    }

    public String getFlightNo() {
        return FlightNo;
    }

    public void setFlightNo(String flightNo) {
        FlightNo = flightNo;
    }

    public String getDepartureCityName() {
        return DepartureCityName;
    }

    public void setDepartureCityName(String departureCityName) {
        DepartureCityName = departureCityName;
    }

    public String getDepartureAirportName() {
        return DepartureAirportName;
    }

    public void setDepartureAirportName(String departureAirportName) {
        DepartureAirportName = departureAirportName;
    }

    public String getArrivalCityName() {
        return ArrivalCityName;
    }

    public void setArrivalCityName(String arrivalCityName) {
        ArrivalCityName = arrivalCityName;
    }

    public String getArrivalAirportName() {
        return ArrivalAirportName;
    }

    public void setArrivalAirportName(String arrivalAirportName) {
        ArrivalAirportName = arrivalAirportName;
    }

    public double getArrivalLongitude() {
        return ArrivalLongitude;
    }

    public void setArrivalLongitude(double arrivalLongitude) {
        ArrivalLongitude = arrivalLongitude;
    }

    public double getArrivalLatitude() {
        return ArrivalLatitude;
    }

    public void setArrivalLatitude(double arrivalLatitude) {
        ArrivalLatitude = arrivalLatitude;
    }

    public String getDepartureTerminal() {
        return DepartureTerminal;
    }

    public void setDepartureTerminal(String departureTerminal) {
        DepartureTerminal = departureTerminal;
    }

    public String getArrivalTerminal() {
        return ArrivalTerminal;
    }

    public void setArrivalTerminal(String arrivalTerminal) {
        ArrivalTerminal = arrivalTerminal;
    }

    public String getDeparturePlanTime() {
        return DeparturePlanTime;
    }

    public void setDeparturePlanTime(String departurePlanTime) {
        DeparturePlanTime = departurePlanTime;
    }

    public String getArrivalPlanTime() {
        return ArrivalPlanTime;
    }

    public void setArrivalPlanTime(String arrivalPlanTime) {
        ArrivalPlanTime = arrivalPlanTime;
    }

    public String getDepartureReadyTime() {
        return DepartureReadyTime;
    }

    public void setDepartureReadyTime(String departureReadyTime) {
        DepartureReadyTime = departureReadyTime;
    }

    public String getArrivalReadyTime() {
        return ArrivalReadyTime;
    }

    public void setArrivalReadyTime(String arrivalReadyTime) {
        ArrivalReadyTime = arrivalReadyTime;
    }
}
