/*
 * Holds the details of one international flight segment. These cover the marketing and operating
 * carrier, flight number, departure and arrival airports, cities, terminals, dates and times,
 * duration, cabin, meal, aircraft, stops, transfer information and a logo URL. Every member is a
 * plain field with a getter and a setter. No method derives or checks a value, so keeping related
 * fields consistent, such as date, time and combined date-time, is up to whoever fills the object.
 */
package com.base.app.core.model.entity.flight.intlFlight;

import java.util.List;

/**
 * Desc : 国际航班 - 航段
 */

public class IntlFlightLegEntity extends ChildEntity {
    /**
     * Stored independently of the IsCodeShare flag, so setting one never updates the other.
     */
    private String ActualCarryAirLineName;

    private String ActualCarryFlightNo;

    /**
     * AirLine, AirLineAbbrName and AirLineName are three separate strings, and setting one leaves
     * the others unchanged.
     */
    private String AirLine;

    private String AirLineAbbrName;

    private String AirLineName;

    /**
     * Arrival airport data comes in abbreviated, code and full-name forms, each set on its own.
     */
    private String ArrivalAirportAbbrName;

    private String ArrivalAirportCode;

    private String ArrivalAirportName;

    private String ArrivalCityCode;
    /**
     * ArrivalDate, ArrivalDateTime, ArrivalDayOfWeek and ArrivalTime are plain strings that
     * nothing here parses or keeps in agreement. A caller changing the date must update the others
     * as well.
     */
    private String ArrivalDate;

    private String ArrivalDateTime;

    private String ArrivalDayOfWeek;

    private String ArrivalTerminal;
    private String ArrivalTime;

    private String CabinName;

    /**
     * The departure fields mirror the arrival ones one for one. As on the arrival side, nothing
     * cross-checks date, time, date-time and day of week.
     */
    private String DepartAirportAbbrName;

    private String DepartAirportCode;

    private String DepartAirportName;

    private String DepartCityCode;

    private String DepartCityName;

    private String DepartDate;

    private String DepartDateTime;

    private String DepartDayOfWeek;

    private String DepartTerminal;

    private String DepartTime;

    /**
     * Duration is stored as text, not computed from the departure and arrival times.
     */
    private String Duration;

    private String FlightNo;

    /**
     * The accessors for IsCodeShare and IsHasMeal drop the Is prefix: isCodeShare and
     * setCodeShare, isHasMeal and setHasMeal.
     */
    private boolean IsCodeShare;

    private boolean IsHasMeal;

    /**
     * MealDesc is independent of IsHasMeal, so a description can be set while the flag stays
     * false.
     */
    private String MealDesc;

    private String ArrivalCityName;

    private String Plane;

    /**
     * StopInfos is null until set. Its getter returns the stored list reference itself, so callers
     * can change it in place.
     */
    private List<StopInfoEntity> StopInfos;

    /**
     * TransferInfo is a single object rather than a list, and it stays null until set.
     */
    private TransferInfoEntity TransferInfo;

    /**
     * Only the URL string is stored; nothing here loads or validates it.
     */
    private String AirLineLogoUrl;

    public String getActualCarryAirLineName() {
        return ActualCarryAirLineName;
    }

    public String getActualCarryFlightNo() {
        return ActualCarryFlightNo;
    }

    public String getAirLine() {
        return AirLine;
    }

    public String getAirLineAbbrName() {
        return AirLineAbbrName;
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

    public String getArrivalAirportName() {
        return ArrivalAirportName;
    }

    public String getArrivalCityCode() {
        return ArrivalCityCode;
    }

    public String getArrivalCityName() {
        return ArrivalCityName;
    }

    public String getArrivalDate() {
        return ArrivalDate;
    }

    public String getArrivalDateTime() {
        return ArrivalDateTime;
    }

    public String getArrivalDayOfWeek() {
        return ArrivalDayOfWeek;
    }

    public String getArrivalTerminal() {
        return ArrivalTerminal;
    }

    public String getArrivalTime() {
        return ArrivalTime;
    }

    public String getCabinName() {
        return CabinName;
    }

    public String getDepartAirportAbbrName() {
        return DepartAirportAbbrName;
    }

    public String getDepartAirportCode() {
        return DepartAirportCode;
    }

    public String getDepartAirportName() {
        return DepartAirportName;
    }

    public String getDepartCityCode() {
        return DepartCityCode;
    }

    public String getDepartCityName() {
        return DepartCityName;
    }

    public String getDepartDate() {
        return DepartDate;
    }

    public String getDepartDateTime() {
        return DepartDateTime;
    }

    public String getDepartDayOfWeek() {
        return DepartDayOfWeek;
    }

    public String getDepartTerminal() {
        return DepartTerminal;
    }

    public String getDepartTime() {
        return DepartTime;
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

    public String getPlane() {
        return Plane;
    }

    public List<StopInfoEntity> getStopInfos() {
        return StopInfos;
    }

    public TransferInfoEntity getTransferInfo() {
        return TransferInfo;
    }

    public boolean isCodeShare() {
        return IsCodeShare;
    }

    public boolean isHasMeal() {
        return IsHasMeal;
    }

    public void setActualCarryAirLineName(String actualCarryAirLineName) {
        ActualCarryAirLineName = actualCarryAirLineName;
    }

    public void setActualCarryFlightNo(String actualCarryFlightNo) {
        ActualCarryFlightNo = actualCarryFlightNo;
    }

    /**
     * The parameter name differs from the other setters, but it is the same plain store into
     * AirLine.
     */
    public void setAirLine(String mAirLine) {
        AirLine = mAirLine;
    }

    /**
     * Here the parameter shadows the field, so the assignment needs this. to reach
     * AirLineAbbrName. Without it, the parameter would be assigned to itself and the field would
     * stay unchanged.
     */
    public void setAirLineAbbrName(String AirLineAbbrName) {
        this.AirLineAbbrName = AirLineAbbrName;
    }

    public void setAirLineLogoUrl(String airLineLogoUrl) {
        AirLineLogoUrl = airLineLogoUrl;
    }

    public void setAirLineName(String airLineName) {
        AirLineName = airLineName;
    }

    public void setArrivalAirportAbbrName(String arrivalAirportAbbrName) {
        ArrivalAirportAbbrName = arrivalAirportAbbrName;
    }

    public void setArrivalAirportCode(String arrivalAirportCode) {
        ArrivalAirportCode = arrivalAirportCode;
    }

    public void setArrivalAirportName(String arrivalAirportName) {
        ArrivalAirportName = arrivalAirportName;
    }

    public void setArrivalCityCode(String arrivalCityCode) {
        ArrivalCityCode = arrivalCityCode;
    }

    public void setArrivalCityName(String arrivalCityName) {
        ArrivalCityName = arrivalCityName;
    }

    public void setArrivalDate(String arrivalDate) {
        ArrivalDate = arrivalDate;
    }

    public void setArrivalDateTime(String arrivalDateTime) {
        ArrivalDateTime = arrivalDateTime;
    }

    public void setArrivalDayOfWeek(String arrivalDayOfWeek) {
        ArrivalDayOfWeek = arrivalDayOfWeek;
    }

    public void setArrivalTerminal(String arrivalTerminal) {
        ArrivalTerminal = arrivalTerminal;
    }

    public void setArrivalTime(String arrivalTime) {
        ArrivalTime = arrivalTime;
    }

    public void setCabinName(String cabinName) {
        CabinName = cabinName;
    }

    public void setCodeShare(boolean codeShare) {
        IsCodeShare = codeShare;
    }

    public void setDepartAirportAbbrName(String departAirportAbbrName) {
        DepartAirportAbbrName = departAirportAbbrName;
    }

    public void setDepartAirportCode(String departAirportCode) {
        DepartAirportCode = departAirportCode;
    }

    public void setDepartAirportName(String departAirportName) {
        DepartAirportName = departAirportName;
    }

    public void setDepartCityCode(String departCityCode) {
        DepartCityCode = departCityCode;
    }

    public void setDepartCityName(String departCityName) {
        DepartCityName = departCityName;
    }

    public void setDepartDate(String departDate) {
        DepartDate = departDate;
    }

    public void setDepartDateTime(String departDateTime) {
        DepartDateTime = departDateTime;
    }

    public void setDepartDayOfWeek(String departDayOfWeek) {
        DepartDayOfWeek = departDayOfWeek;
    }

    public void setDepartTerminal(String departTerminal) {
        DepartTerminal = departTerminal;
    }

    public void setDepartTime(String departTime) {
        DepartTime = departTime;
    }

    public void setDuration(String duration) {
        Duration = duration;
    }

    public void setFlightNo(String flightNo) {
        FlightNo = flightNo;
    }

    public void setHasMeal(boolean hasMeal) {
        IsHasMeal = hasMeal;
    }

    public void setMealDesc(String mealDesc) {
        MealDesc = mealDesc;
    }

    public void setPlane(String plane) {
        Plane = plane;
    }

    /**
     * The given list is stored without copying, so later changes by the caller are visible through
     * getStopInfos.
     */
    public void setStopInfos(List<StopInfoEntity> stopInfos) {
        StopInfos = stopInfos;
    }

    /**
     * Passing null clears the transfer information.
     */
    public void setTransferInfo(TransferInfoEntity transferInfo) {
        TransferInfo = transferInfo;
    }
}
