/*
 * Carries the data of one flight leg within a segment: carrier and airline codes and names, flight
 * numbers, departure and arrival airports with terminals, times as both a long and a text part,
 * cabin class, plane, meal, duration, transfer data and a list of stops. All members are plain
 * getters and setters with no checks, except getStopInfo, which puts an empty list in place of a
 * null one.
 */
package com.zenvevan.melvelin.bean;

import java.util.ArrayList;
import java.util.List;

public class IntlFlightLeg {
    /**
     * Defaults to 0 until setIndex is called, like every other numeric field here.
     */
    private int Index;
    private String AirCarrierAline;
    private String AirCarrierAlineName;
    private String AirCarrierAlineNameSX;
    private String AirCarrierFlightNo;
    private String AirLine;
    private String AirLineName;
    private String AirLineNameSX;
    private String DepartureAirPort;
    /**
     * Text form kept beside the int TransferTime; neither is derived from the other, so both must
     * be set.
     */
    private String TransferTimeShow;
    private String DepartureAirPortNameCN;
    private String DepartureAirPortNameEN;
    /**
     * Held as a raw long next to the text in DepartureTimePart; the two are set separately and
     * nothing here keeps them consistent.
     */
    private long DepartureDateLong;
    private String DepartureTimePart;
    private String DepTerm;
    private String ArriveAirPort;
    private String ArriveAirPortNameCN;
    private String ArriveAirPortNameEN;
    private String ArrTerm;
    /**
     * Same pairing as the departure time: the long and ArriveTimePart are independent values.
     */
    private long ArriveDateLong;
    private String ArriveTimePart;
    private String FlightNo;
    private String Meal;
    private String Class;                 //航班舱位
    /**
     * Numeric class code with a separate display text in ClassTypeShow; setting one does not
     * update the other.
     */
    private int ClassType;
    private String ClassTypeShow;
    /**
     * Read through isShare and written through setShare, following the bean naming for booleans.
     */
    private boolean IsShare;
    private String Duration;
    private String Plane;                 //航班机型
    private int TransferTime;             // 经停时间或转机时长 ---int
    private String TransferSort;          //经停或转机城市序号
    /**
     * Starts as an empty list, but setStopInfo can still replace it with null.
     */
    private List<IntlFlightStopInfo> StopInfo = new ArrayList<>();

    public int getIndex() {
        return Index;
    }

    public void setIndex(int index) {
        Index = index;
    }

    public String getAirCarrierAline() {
        return AirCarrierAline;
    }

    public void setAirCarrierAline(String airCarrierAline) {
        AirCarrierAline = airCarrierAline;
    }

    public String getAirCarrierAlineName() {
        return AirCarrierAlineName;
    }

    public void setAirCarrierAlineName(String airCarrierAlineName) {
        AirCarrierAlineName = airCarrierAlineName;
    }

    public String getAirCarrierAlineNameSX() {
        return AirCarrierAlineNameSX;
    }

    public void setAirCarrierAlineNameSX(String airCarrierAlineNameSX) {
        AirCarrierAlineNameSX = airCarrierAlineNameSX;
    }

    public String getAirCarrierFlightNo() {
        return AirCarrierFlightNo;
    }

    public void setAirCarrierFlightNo(String airCarrierFlightNo) {
        AirCarrierFlightNo = airCarrierFlightNo;
    }

    public String getAirLine() {
        return AirLine;
    }

    public void setAirLine(String airLine) {
        AirLine = airLine;
    }

    public String getAirLineName() {
        return AirLineName;
    }

    public void setAirLineName(String airLineName) {
        AirLineName = airLineName;
    }

    public String getAirLineNameSX() {
        return AirLineNameSX;
    }

    public void setAirLineNameSX(String airLineNameSX) {
        AirLineNameSX = airLineNameSX;
    }

    public String getDepartureAirPort() {
        return DepartureAirPort;
    }

    public void setDepartureAirPort(String departureAirPort) {
        DepartureAirPort = departureAirPort;
    }

    public String getTransferTimeShow() {
        return TransferTimeShow;
    }

    public void setTransferTimeShow(String transferTimeShow) {
        TransferTimeShow = transferTimeShow;
    }

    public String getDepartureAirPortNameCN() {
        return DepartureAirPortNameCN;
    }

    public void setDepartureAirPortNameCN(String departureAirPortNameCN) {
        DepartureAirPortNameCN = departureAirPortNameCN;
    }

    public String getDepartureAirPortNameEN() {
        return DepartureAirPortNameEN;
    }

    public void setDepartureAirPortNameEN(String departureAirPortNameEN) {
        DepartureAirPortNameEN = departureAirPortNameEN;
    }

    /**
     * Returns the long exactly as stored, 0 if it was never set.
     */
    public long getDepartureDateLong() {
        return DepartureDateLong;
    }

    public void setDepartureDateLong(long departureDateLong) {
        DepartureDateLong = departureDateLong;
    }

    public String getDepartureTimePart() {
        return DepartureTimePart;
    }

    public void setDepartureTimePart(String departureTimePart) {
        DepartureTimePart = departureTimePart;
    }

    public String getDepTerm() {
        return DepTerm;
    }

    public void setDepTerm(String depTerm) {
        DepTerm = depTerm;
    }

    public String getArriveAirPort() {
        return ArriveAirPort;
    }

    public void setArriveAirPort(String arriveAirPort) {
        ArriveAirPort = arriveAirPort;
    }

    public String getArriveAirPortNameCN() {
        return ArriveAirPortNameCN;
    }

    public void setArriveAirPortNameCN(String arriveAirPortNameCN) {
        ArriveAirPortNameCN = arriveAirPortNameCN;
    }

    public String getArriveAirPortNameEN() {
        return ArriveAirPortNameEN;
    }

    public void setArriveAirPortNameEN(String arriveAirPortNameEN) {
        ArriveAirPortNameEN = arriveAirPortNameEN;
    }

    public String getArrTerm() {
        return ArrTerm;
    }

    public void setArrTerm(String arrTerm) {
        ArrTerm = arrTerm;
    }

    /**
     * Returns the long exactly as stored, 0 if it was never set.
     */
    public long getArriveDateLong() {
        return ArriveDateLong;
    }

    public void setArriveDateLong(long arriveDateLong) {
        ArriveDateLong = arriveDateLong;
    }

    public String getArriveTimePart() {
        return ArriveTimePart;
    }

    public void setArriveTimePart(String arriveTimePart) {
        ArriveTimePart = arriveTimePart;
    }

    public String getFlightNo() {
        return FlightNo;
    }

    public void setFlightNo(String flightNo) {
        FlightNo = flightNo;
    }

    public String getMeal() {
        return Meal;
    }

    public void setMeal(String meal) {
        Meal = meal;
    }

    /**
     * Named this way because Object.getClass() is final and cannot be redeclared as a getter for
     * the Class field; the setter keeps the plain name setClass.
     */
    public String getIntlFlightClass() {
        return Class;
    }

    public void setClass(String aClass) {
        Class = aClass;
    }

    public int getClassType() {
        return ClassType;
    }

    /**
     * Stores the code only; ClassTypeShow must be set on its own.
     */
    public void setClassType(int classType) {
        ClassType = classType;
    }

    public String getClassTypeShow() {
        return ClassTypeShow;
    }

    public void setClassTypeShow(String classTypeShow) {
        ClassTypeShow = classTypeShow;
    }

    public boolean isShare() {
        return IsShare;
    }

    public void setShare(boolean share) {
        IsShare = share;
    }

    public String getDuration() {
        return Duration;
    }

    public void setDuration(String duration) {
        Duration = duration;
    }

    public String getPlane() {
        return Plane;
    }

    public void setPlane(String plane) {
        Plane = plane;
    }

    /**
     * Returns 0 when no transfer value was set, which reads the same as a zero-length transfer.
     */
    public int getTransferTime() {
        return TransferTime;
    }

    /**
     * Takes a whole number, so any fractional value must be converted by the caller.
     */
    public void setTransferTime(int transferTime) {
        TransferTime = transferTime;
    }

    public String getTransferSort() {
        return TransferSort;
    }

    public void setTransferSort(String transferSort) {
        TransferSort = transferSort;
    }

    public List<IntlFlightStopInfo> getStopInfo() {
        // Replaces a null list set through setStopInfo with a new empty one, so callers can
        // iterate or add without a null check.
        if (StopInfo == null) {
            StopInfo = new ArrayList<>();
        }
        return StopInfo;
    }

    public void setStopInfo(List<IntlFlightStopInfo> stopInfo) {
        // Stores the given reference as is, including null; the next getStopInfo call then swaps
        // in an empty list.
        StopInfo = stopInfo;
    }
}
