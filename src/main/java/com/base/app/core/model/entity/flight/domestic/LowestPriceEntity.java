/*
 * Lowest-price flight option: airline, depart and arrival dates, airports, terminals, aircraft,
 * meal, cabin, price, stopovers, and a reason text for not choosing it. Most members are plain
 * accessors. The two airport getters append the terminal to the name. getTimeHM extracts the clock
 * time from the depart or arrival date string. getTripInfoShow builds a one-line summary of
 * airline, flight number, code-share mark, aircraft, meal and cabin.
 */
package com.base.app.core.model.entity.flight.domestic;

import com.base.app.core.R;

import java.util.ArrayList;
import java.util.List;

import app.checkin.DateHelper;

import app.util.ResourceHelper;
import app.util.StringUtils;

public class LowestPriceEntity {
    private String AirLineLogoUrl;
    private String AirLineName;
    private String AirLineCode;
    private String DepartDate;
    private String ArrivalDate;
    private String DepartAirportName;
    private String ArrivalAirportName;
    private String FlightNo;
    private int FloorTimeRange;
    private int AddDays;
    private String Plane;
    private String DepartTerminal;
    private String ArrivalTerminal;
    private String Meal;
    private String Cabin;
    private String ActualCarryFlightNo;
    private double LowestPrice;
    private String UnChoosedReason;
    private List<FlightStopInfoEntity> StopOvers;

    public int getAddDays() {
        return AddDays;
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

    public String getActualCarryFlightNo() {
        return ActualCarryFlightNo;
    }

    /**
     * Appends the terminal with no separator, so name "X" and terminal "T2" give "XT2". A null
     * terminal adds nothing, but a null name gives the text "null" through Java string
     * concatenation.
     */
    public String getArrivalAirportName() {
        return ArrivalAirportName + (ArrivalTerminal != null ? ArrivalTerminal : "");
    }

    public String getArrivalDate() {
        return ArrivalDate;
    }

    public String getArrivalTerminal() {
        return ArrivalTerminal;
    }

    public String getCabin() {
        return Cabin;
    }

    /**
     * Joins DepartTerminal the same way as the arrival getter.
     */
    public String getDepartAirportName() {
        return DepartAirportName + (DepartTerminal != null ? DepartTerminal : "");
    }

    public String getDepartDate() {
        return DepartDate;
    }

    public String getDepartTerminal() {
        return DepartTerminal;
    }

    public String getFlightNo() {
        return FlightNo;
    }

    public int getFloorTimeRange() {
        return FloorTimeRange;
    }

    public double getLowestPrice() {
        return LowestPrice;
    }

    public String getMeal() {
        return Meal;
    }


    public String getPlane() {
        return Plane;
    }

    public List<FlightStopInfoEntity> getStopOvers() {
        return StopOvers;
    }

    public void setActualCarryFlightNo(String actualCarryFlightNo) {
        ActualCarryFlightNo = actualCarryFlightNo;
    }

    public void setAddDays(int addDays) {
        AddDays = addDays;
    }

    public void setAirLineCode(String airLineCode) {
        AirLineCode = airLineCode;
    }

    public void setAirLineLogoUrl(String airLineLogoUrl) {
        AirLineLogoUrl = airLineLogoUrl;
    }

    public void setAirLineName(String airLineName) {
        AirLineName = airLineName;
    }

    public void setArrivalAirportName(String arrivalAirportName) {
        ArrivalAirportName = arrivalAirportName;
    }

    public void setArrivalDate(String arrivalDate) {
        ArrivalDate = arrivalDate;
    }

    public void setArrivalTerminal(String arrivalTerminal) {
        ArrivalTerminal = arrivalTerminal;
    }

    public void setCabin(String cabin) {
        Cabin = cabin;
    }

    public void setDepartAirportName(String departAirportName) {
        DepartAirportName = departAirportName;
    }

    public void setDepartDate(String departDate) {
        DepartDate = departDate;
    }

    public void setDepartTerminal(String departTerminal) {
        DepartTerminal = departTerminal;
    }

    public void setFlightNo(String flightNo) {
        FlightNo = flightNo;
    }

    public void setFloorTimeRange(int floorTimeRange) {
        FloorTimeRange = floorTimeRange;
    }

    public void setLowestPrice(double lowestPrice) {
        LowestPrice = lowestPrice;
    }

    public void setMeal(String meal) {
        Meal = meal;
    }

    public void setPlane(String plane) {
        Plane = plane;
    }

    public void setStopOvers(List<FlightStopInfoEntity> stopOvers) {
        StopOvers = stopOvers;
    }

    public String getUnChoosedReason() {
        return UnChoosedReason;
    }

    public void setUnChoosedReason(String unChoosedReason) {
        UnChoosedReason = unChoosedReason;
    }

    /**
     * type 1 selects DepartDate, and any other value selects ArrivalDate.
     */
    public String getTimeHM( int type){
        String time = "";
        String tempTime;
        if (type==1){
            tempTime = DepartDate;
        }else {
            tempTime = ArrivalDate;
        }
        // Formats the chosen date string with the HH:mm pattern. The result for a null or
        // unparsable string depends on DateHelper.formatDateString.
        time = DateHelper.formatDateString(tempTime,"HH:mm");
        return time;
    }

    /**
     * Adds the parts in a fixed order and joins them with an empty separator, so the spaces and "
     * | " dividers are carried inside the parts. Example: airline A, flight F1, plane P, no meal
     * and cabin C give [A, " F1", " | ", P, " | ", C], which becomes "A F1 | P | C".
     */
    public String getTripInfoShow() {
        List<String> tripInfo = new ArrayList<>();
        if (StringUtils.isNotEmpty(AirLineName)) {
            tripInfo.add(AirLineName);
        }
        if (StringUtils.isNotEmpty(FlightNo)) {
            tripInfo.add(" " + FlightNo);
        }
        // Whenever an operating-carrier flight number is present, a fixed localized code-share
        // label is added; the number itself is not shown.
        if (StringUtils.isNotEmpty(ActualCarryFlightNo)) {
            tripInfo.add(" " + ResourceHelper.getAppString(R.string.CodeShare));
        }
        // Plane, meal and cabin each add their own divider only when present, so a missing field
        // leaves no empty segment. A summary with no airline or flight number but with a plane
        // starts with " | ".
        if (StringUtils.isNotEmpty(Plane)){
            tripInfo.add(" | ");
            tripInfo.add(Plane);
        }
        if (StringUtils.isNotEmpty(Meal)){
            tripInfo.add(" | ");
            tripInfo.add(Meal);
        }
        if (StringUtils.isNotEmpty(Cabin)){
            tripInfo.add(" | ");
            tripInfo.add(Cabin);
        }
        // StringUtils.joinNonEmpty receives the parts built above in order, with the empty string
        // as separator.
        return StringUtils.joinNonEmpty("", tripInfo);
    }
}
