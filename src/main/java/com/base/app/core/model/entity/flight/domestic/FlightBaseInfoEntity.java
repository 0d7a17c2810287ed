/*
 * Holds the base data of one flight segment: marketing and operating airline, flight number,
 * departure and arrival airport, city, terminal and date-time, cabin, aircraft, meal, on-time rate
 * and stopovers. Besides plain accessors, it derives display text from these fields: departure or
 * arrival time in several date formats through DateHelper and DateUtils, airline with flight
 * number or a time range, and stop city text from StopOvers. The date helpers read the stored
 * DepartDateTime and ArrivalDateTime strings directly, so they reflect whatever was last set.
 * isNearDepartHour compares departure with the current time.
 */
package com.base.app.core.model.entity.flight.domestic;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import app.checkin.DateUtils;
import app.checkin.DateHelper;

import app.util.StringUtils;

public class FlightBaseInfoEntity implements Serializable {

    private String ActualCarryAirLineAbbrName;
    private String ActualCarryAirLineName;
    private String ActualCarryFlightNo;
    /**
     * 跨天
     */
    private int AddDays;
    private String AirLineAbbrName;
    private String AirLineCode;
    private String AirLineLogoUrl;
    private String AirLineName;
    private String ArrivalAirportAbbrName;
    private String ArrivalAirportCode;
    private String ArrivalCityCode;
    private String ArrivalCityName;
    private String ArrivalDateTime;
    private String ArrivalTerminal;
    private String CabinName;
    private FlightTransferInfoEntity ConnectingInfo;
    private String DepartAirportAbbrName;
    private String DepartAirportCode;
    private String DepartCityCode;
    private String DepartCityName;
    private String DepartDateTime;
    private String DepartTerminal;
    private String Duration;
    private String FlightNo;
    /**
     * Read through isCodeShare and written through setCodeShare, which are the names to use rather
     * than the field name.
     */
    private boolean IsCodeShare;
    private String MealDesc;
    private String OnTimeRate;
    private String PlaneName;
    private String PlaneType;
    private String RecommentTagDesc;

    /**
     * The stop helpers treat a null list like an empty one.
     */
    private List<FlightStopInfoEntity> StopOvers;
    private boolean HasMeal;

    public String getActualCarryAirLineAbbrName() {
        return ActualCarryAirLineAbbrName;
    }

    public String getActualCarryAirLineName() {
        return ActualCarryAirLineName;
    }

    public String getActualCarryFlightNo() {
        return ActualCarryFlightNo;
    }

    public int getAddDays() {
        return AddDays;
    }

    public String getAirLineAbbrName() {
        return AirLineAbbrName;
    }

    public String getAirLineCode() {
        return AirLineCode;
    }

    public String getAirLineLogoUrl() {
        return AirLineLogoUrl;
    }

    public String getAirLineName() {
        return AirLineName;
    }

    public String getArrivalAirportAbbrName() {
        return ArrivalAirportAbbrName;
    }

    public String getArrivalAirportCode() {
        return ArrivalAirportCode;
    }

    public String getArrivalCityCode() {
        return ArrivalCityCode;
    }

    public String getArrivalCityName() {
        return ArrivalCityName;
    }

    public String getArrivalDateTime() {
        return ArrivalDateTime;
    }


    public String getArrivalTerminal() {
        return ArrivalTerminal;
    }

    public String getCabinName() {
        return CabinName;
    }

    public FlightTransferInfoEntity getConnectingInfo() {
        return ConnectingInfo;
    }

    public String getDepartAirportAbbrName() {
        return DepartAirportAbbrName;
    }

    public String getDepartAirportCode() {
        return DepartAirportCode;
    }

    public String getDepartCityCode() {
        return DepartCityCode;
    }

    public String getDepartCityName() {
        return DepartCityName;
    }

    public String getDepartDateTime() {
        return DepartDateTime;
    }


    public String getDepartTerminal() {
        return DepartTerminal;
    }

    public String getDuration() {
        return Duration;
    }

    public String getFlightNo() {
        return FlightNo;
    }

    public String getMealDesc() {
        return MealDesc;
    }

    public String getOnTimeRate() {
        return OnTimeRate;
    }

    public String getPlaneName() {
        return PlaneName;
    }

    public String getPlaneType() {
        return PlaneType;
    }

    public String getRecommentTagDesc() {
        return RecommentTagDesc;
    }


    /**
     * Returns a city only for exactly one stopover; with none, or with two stops or more, the
     * result is "" rather than any of them. For example, a StopOvers of size 2 gives "", while
     * getStopCityInfo still lists both.
     */
    public String getStopCity() {
        if (StopOvers != null && StopOvers.size() == 1)
            return StopOvers.get(0).getStopCity();
        return "";
    }

    public List<FlightStopInfoEntity> getStopOvers() {
        return StopOvers;
    }


    /**
     * Follows the same single-stop rule as getStopCity: only a list of size 1 yields a stop time,
     * otherwise "".
     */
    public String getStopTime() {
        if (StopOvers != null && StopOvers.size() == 1)
            return StopOvers.get(0).getStopTime();
        return "";
    }

    /**
     * type 1 selects the departure time, and any other value, not just 2, selects arrival; the
     * chosen string is reformatted to hours and minutes.
     */
    public String getTimeHM(int type) {
        String d = type == 1 ? DepartDateTime : ArrivalDateTime;
        return DateHelper.formatDateString(d, "HH:mm");
    }

    /**
     * Uses the same type rule as getTimeHM, formatting month and day as MM-dd and appending, after
     * one space, the weekday that DateUtils gives for the same string.
     */
    public String getTimeMDE(int type) {
        String d = type == 1 ? DepartDateTime : ArrivalDateTime;
        String mmdd = DateHelper.formatDateString(d, "MM-dd");
        return mmdd + " " + DateUtils.weekdayOf(d);
    }

    /**
     * Formats month and day with the MM月dd日 pattern; with isWeek true the weekday follows in
     * parentheses, otherwise the date stands alone.
     */
    public String getTimeMDE(int type, boolean isWeek) {
        String d = type == 1 ? DepartDateTime : ArrivalDateTime;
        String mmdd = DateHelper.formatDateString(d, "MM月dd日");
        if (isWeek)
            return mmdd + "(" + DateUtils.weekdayOf(d) + ")";
        else
            return mmdd;
    }

    /**
     * Each part is added only when non-empty, and the flight number carries its own leading space,
     * so the parts are joined with an empty separator. With only a flight number, the list holds
     * just the space-prefixed number.
     */
    public String getTripInfoShow() {
        List<String> list = new ArrayList<>();
        if (StringUtils.isNotEmpty(AirLineAbbrName))
            list.add(AirLineAbbrName);
        if (StringUtils.isNotEmpty(FlightNo))
            list.add(" " + FlightNo);
        return StringUtils.joinNonEmpty("", list);
    }

    /**
     * Both times are formatted before the check. The time range, departure then arrival joined by
     * a hyphen, is added only when FlightNo is non-empty, even though the flight number itself
     * does not appear in the text.
     */
    public String buildRoundTripInfoShow() {
        List<String> list = new ArrayList<>();
        if (StringUtils.isNotEmpty(AirLineAbbrName))
            list.add(AirLineAbbrName);
        String timeHM1 = getTimeHM(1);
        String timeHM2 = getTimeHM(2);

        if (StringUtils.isNotEmpty(FlightNo))
            list.add(" " +timeHM1+"-"+timeHM2);
        return StringUtils.joinNonEmpty("", list);
    }

    public boolean isCodeShare() {
        return IsCodeShare;
    }

    public boolean isHasMeal() {
        return HasMeal;
    }

    /**
     * Subtracts the current time from the parsed departure time in milliseconds, turns the
     * difference into whole minutes by integer division and compares it with h hours in minutes.
     * For example, with departure 150 minutes 40 seconds away and h = 3, 150 <= 180 gives true. A
     * departure already past gives a negative difference, which is also true. h * 60L is computed
     * as a long.
     */
    public boolean isNearDepartHour(int h) {
        long f = DateUtils.parseMillis(DepartDateTime) - DateUtils.currentMillis();
        return f / 1000L / 60L <= h * 60L;
    }

    public void setActualCarryAirLineAbbrName(String ActualCarryAirLineAbbrName) {
        this.ActualCarryAirLineAbbrName = ActualCarryAirLineAbbrName;
    }

    public void setActualCarryAirLineName(String ActualCarryAirLineName) {
        this.ActualCarryAirLineName = ActualCarryAirLineName;
    }

    public void setActualCarryFlightNo(String ActualCarryFlightNo) {
        this.ActualCarryFlightNo = ActualCarryFlightNo;
    }

    public void setAddDays(int AddDays) {
        this.AddDays = AddDays;
    }

    public void setAirLineAbbrName(String AirLineAbbrName) {
        this.AirLineAbbrName = AirLineAbbrName;
    }

    public void setAirLineCode(String AirLineCode) {
        this.AirLineCode = AirLineCode;
    }

    public void setAirLineLogoUrl(String AirLineLogoUrl) {
        this.AirLineLogoUrl = AirLineLogoUrl;
    }

    public void setAirLineName(String AirLineName) {
        this.AirLineName = AirLineName;
    }

    public void setArrivalAirportAbbrName(String ArrivalAirportAbbrName) {
        this.ArrivalAirportAbbrName = ArrivalAirportAbbrName;
    }

    public void setArrivalAirportCode(String ArrivalAirportCode) {
        this.ArrivalAirportCode = ArrivalAirportCode;
    }

    public void setArrivalCityCode(String ArrivalCityCode) {
        this.ArrivalCityCode = ArrivalCityCode;
    }

    public void setArrivalCityName(String ArrivalCityName) {
        this.ArrivalCityName = ArrivalCityName;
    }

    public void setArrivalDateTime(String ArrivalDateTime) {
        this.ArrivalDateTime = ArrivalDateTime;
    }


    public void setArrivalTerminal(String ArrivalTerminal) {
        this.ArrivalTerminal = ArrivalTerminal;
    }

    public void setCabinName(String CabinName) {
        this.CabinName = CabinName;
    }

    public void setCodeShare(boolean CodeShare) {
        IsCodeShare = CodeShare;
    }

    public void setConnectingInfo(FlightTransferInfoEntity ConnectingInfo) {
        this.ConnectingInfo = ConnectingInfo;
    }

    public void setDepartAirportAbbrName(String DepartAirportAbbrName) {
        this.DepartAirportAbbrName = DepartAirportAbbrName;
    }

    public void setDepartAirportCode(String DepartAirportCode) {
        this.DepartAirportCode = DepartAirportCode;
    }

    public void setDepartCityCode(String DepartCityCode) {
        this.DepartCityCode = DepartCityCode;
    }

    public void setDepartCityName(String DepartCityName) {
        this.DepartCityName = DepartCityName;
    }

    /**
     * Every time helper parses this string, so it must be in a form DateHelper and DateUtils can
     * read.
     */
    public void setDepartDateTime(String DepartDateTime) {
        this.DepartDateTime = DepartDateTime;
    }


    public void setDepartTerminal(String DepartTerminal) {
        this.DepartTerminal = DepartTerminal;
    }

    public void setDuration(String Duration) {
        this.Duration = Duration;
    }

    public void setFlightNo(String FlightNo) {
        this.FlightNo = FlightNo;
    }

    public void setHasMeal(boolean hasMeal) {
        HasMeal = hasMeal;
    }

    public void setMealDesc(String MealDesc) {
        this.MealDesc = MealDesc;
    }

    public void setOnTimeRate(String OnTimeRate) {
        this.OnTimeRate = OnTimeRate;
    }

    public void setPlaneName(String PlaneName) {
        this.PlaneName = PlaneName;
    }

    public void setPlaneType(String PlaneType) {
        this.PlaneType = PlaneType;
    }

    public void setRecommentTagDesc(String RecommentTagDesc) {
        this.RecommentTagDesc = RecommentTagDesc;
    }

    public void setStopOvers(List<FlightStopInfoEntity> stopOvers) {
        StopOvers = stopOvers;
    }

    /**
     * Unlike getStopCity, this takes every non-null stopover, in list order, and joins their
     * cities with commas through StringUtils.joinList; a null or empty StopOvers hands it an empty
     * list.
     */
    public String getStopCityInfo() {
        List<String> list = new ArrayList<>();
        if (StopOvers != null && StopOvers.size() > 0) {
            for (FlightStopInfoEntity t : StopOvers) {
                if (t != null) {
                    list.add(t.getStopCity());
                }
            }

        }
        return StringUtils.joinList(",", list);
    }
}
