/*
 * Holds one lowest-price flight option and builds its display text. getFlightInfoStr joins flight
 * number, plane, meal and cabin, putting " | " before a field only when StrUtil.isNotEmpty reports
 * that field set. When ActualCarryFlightNo is set, it adds a new line with the localized
 * OperatedBy label. The airport-name getters append the matching terminal, so getDepartAirportName
 * does not return what setDepartAirportName stored. LowestPriceFlightBean reads these getters to
 * fill its own fields.
 */
package com.base.app.core.model.entity.flight;

import com.base.app.core.R;
import com.custom.util.ResUtils;
import com.custom.util.StrUtil;

import java.util.List;

public class LowestPriceEntity {

    /**
     * Stored and returned unchanged; nothing in this class reads it.
     */
    private int FloorTimeRange;
    private double LowestPrice;
    private String FlightNo;
    private String UnChoosedReason;
    private String DepartAirportName;
    private String ArrivalAirportName;
    private String DepartTerminal;
    private String ArrivalTerminal;
    private String DepartDate;
    private String ArrivalDate;
    private String AirLineName;
    private String AirLineLogoUrl;
    private String AirLineCode;
    /**
     * Copied as-is into LowestPriceFlightBean.AddDays by its second constructor.
     */
    private int AddDays;
    private String Meal;
    private String Plane;
    private String Cabin;
    /**
     * When set, getFlightInfoStr adds an operated-by line, and LowestPriceFlightBean counts the
     * flight as code share.
     */
    private String ActualCarryFlightNo;
    /**
     * Handed out by reference through getStopOvers, so LowestPriceFlightBean shares this same list
     * object.
     */
    private List<FlightStopInfoEntity> StopOvers;

    public String getFlightInfoStr() {
        // For example, FlightNo "CA123", Plane "737", Meal null and Cabin "Y" give "CA123 | 737 |
        // Y". A set ActualCarryFlightNo "MU55" adds a line break, the OperatedBy string, a space,
        // then "MU55". Each null field goes through orEmpty, so no "null" text appears.
        StringBuffer buffer = new StringBuffer(orEmpty(FlightNo))
                .append(StrUtil.isNotEmpty(Plane) ? " | " : "")
                .append(orEmpty(Plane))
                .append(StrUtil.isNotEmpty(Meal) ? " | " : "")
                .append(orEmpty(Meal))
                .append(StrUtil.isNotEmpty(Cabin) ? " | " : "")
                .append(orEmpty(Cabin))
                .append(StrUtil.isNotEmpty(ActualCarryFlightNo) ? "\n" + ResUtils.getStr(R.string.OperatedBy) + " " : "")
                .append(orEmpty(ActualCarryFlightNo));
        return buffer.toString();
    }

    /**
     * Only null becomes ""; an empty string passes through unchanged.
     */
    private static String orEmpty(String value) {
        return value == null ? "" : value;
    }

    public int getFloorTimeRange() {
        return FloorTimeRange;
    }

    public void setFloorTimeRange(int floorTimeRange) {
        FloorTimeRange = floorTimeRange;
    }

    public double getLowestPrice() {
        return LowestPrice;
    }

    public void setLowestPrice(double lowestPrice) {
        LowestPrice = lowestPrice;
    }

    public String getFlightNo() {
        return FlightNo;
    }

    public void setFlightNo(String flightNo) {
        FlightNo = flightNo;
    }

    public String getUnChoosedReason() {
        return UnChoosedReason;
    }

    public void setUnChoosedReason(String unChoosedReason) {
        UnChoosedReason = unChoosedReason;
    }

    public String getDepartAirportName() {
        // The terminal is appended with no separator, so "Capital" with "T3" gives "CapitalT3"; a
        // null terminal adds nothing.
        return DepartAirportName + orEmpty(DepartTerminal);
    }

    public void setDepartAirportName(String departAirportName) {
        DepartAirportName = departAirportName;
    }

    public String getArrivalAirportName() {
        // Same joining as the departure side: name directly followed by the terminal, or the name
        // alone when the terminal is null.
        return ArrivalAirportName + orEmpty(ArrivalTerminal);
    }

    public void setArrivalAirportName(String arrivalAirportName) {
        ArrivalAirportName = arrivalAirportName;
    }

    public String getDepartDate() {
        return DepartDate;
    }

    public void setDepartDate(String departDate) {
        DepartDate = departDate;
    }

    public String getArrivalDate() {
        return ArrivalDate;
    }

    public void setArrivalDate(String arrivalDate) {
        ArrivalDate = arrivalDate;
    }

    public String getAirLineName() {
        return AirLineName;
    }

    public void setAirLineName(String airLineName) {
        AirLineName = airLineName;
    }

    public String getAirLineCode() {
        return AirLineCode;
    }

    public void setAirLineCode(String airLineCode) {
        AirLineCode = airLineCode;
    }

    public String getAirLineLogoUrl() {
        return AirLineLogoUrl;
    }

    public void setAirLineLogoUrl(String airLineLogoUrl) {
        AirLineLogoUrl = airLineLogoUrl;
    }

    public int getAddDays() {
        return AddDays;
    }

    public void setAddDays(int addDays) {
        AddDays = addDays;
    }

    public String getMeal() {
        return Meal;
    }

    public void setMeal(String meal) {
        Meal = meal;
    }

    public String getActualCarryFlightNo() {
        return ActualCarryFlightNo;
    }

    public void setActualCarryFlightNo(String actualCarryFlightNo) {
        ActualCarryFlightNo = actualCarryFlightNo;
    }

    public String getDepartTerminal() {
        return DepartTerminal;
    }

    public void setDepartTerminal(String departTerminal) {
        DepartTerminal = departTerminal;
    }

    public String getArrivalTerminal() {
        return ArrivalTerminal;
    }

    public void setArrivalTerminal(String arrivalTerminal) {
        ArrivalTerminal = arrivalTerminal;
    }

    public String getPlane() {
        return Plane;
    }

    public void setPlane(String plane) {
        Plane = plane;
    }

    public List<FlightStopInfoEntity> getStopOvers() {
        return StopOvers;
    }

    public void setStopOvers(List<FlightStopInfoEntity> stopOvers) {
        StopOvers = stopOvers;
    }

    public String getCabin() {
        return Cabin;
    }

    public void setCabin(String cabin) {
        Cabin = cabin;
    }
}
