/*
 * Holds one flight leg of an enquiry: airline, flight number, cabin, the departure and arrival
 * city, airport and terminal, the times and the stop details. It has no constructor logic, so
 * every field starts null until its setter is called. The only derived values are two airport
 * labels, which pick the airport code or the airport name by a language flag passed in by the
 * caller.
 */
package com.base.app.core.model.entity.enquiry;

/**
 * Title: EnquiryTripLegEntity
 * Description: 报价申请航班
 */
public class EnquiryTripLegEntity {


    /**
     * Fields are stored and returned as given; nothing here checks their format or links related
     * fields.
     */
    private String AirLineCode;
    private String FlightNo;
    private String CabinClass;
    private String Cabin;
    private String AirLineName;

    /**
     * Departure group: time, city, city name, airport code, airport name and terminal, each set on
     * its own.
     */
    private String DepartureTime;
    private String DepartureCity;
    /**
     * DepartureCityName is kept apart from DepartureCity, and nothing here keeps the two
     * consistent.
     */
    private String DepartureCityName;
    private String DepartureAirPortCode;
    private String DepartureAirPortName;
    private String DepartureAirPortTerminal;

    /**
     * The arrival group mirrors the departure group field for field.
     */
    private String ArrivalTime;
    private String ArrivalCity;
    /**
     * ArrivalCityName is likewise separate from ArrivalCity and can drift from it if only one is
     * set.
     */
    private String ArrivalCityName;
    private String ArrivalAirPortCode;
    private String ArrivalAirPortName;
    private String ArrivalAirPortTerminal;

    /**
     * Stop details are kept as a single string with no parsing here.
     */
    private String StopInfo;


    public String getAirLineCode() {
        return AirLineCode;
    }

    public String getFlightNo() {
        return FlightNo;
    }

    public String getCabinClass() {
        return CabinClass;
    }

    public String getCabin() {
        return Cabin;
    }

    public String getAirLineName() {
        return AirLineName;
    }

    public String getDepartureTime() {
        return DepartureTime;
    }

    public String getDepartureCity() {
        return DepartureCity;
    }

    public String getDepartureCityName() {
        return DepartureCityName;
    }

    public String getDepartureAirPortCode() {
        return DepartureAirPortCode;
    }

    public String getDepartureAirPortName() {
        return DepartureAirPortName;
    }

    public String getArrivalTime() {
        return ArrivalTime;
    }

    public String getArrivalCity() {
        return ArrivalCity;
    }

    public String getArrivalCityName() {
        return ArrivalCityName;
    }

    public String getArrivalAirPortCode() {
        return ArrivalAirPortCode;
    }

    public String getArrivalAirPortName() {
        return ArrivalAirPortName;
    }


    public String getDepartureAirPortTerminal() {
        return DepartureAirPortTerminal;
    }

    public String getArrivalAirPortTerminal() {
        return ArrivalAirPortTerminal;
    }

    /**
     * With isLanguageEN true it gives the airport code, a space and the terminal; otherwise it
     * gives the airport name in the same pattern. For example, code "ABC" and terminal "T2" give
     * "ABC T2". A null terminal or name shows as the text "null".
     */
    public String getDepartureAirPortInfo(boolean isLanguageEN) {
        return isLanguageEN ? DepartureAirPortCode + " " + DepartureAirPortTerminal : DepartureAirPortName + " " + DepartureAirPortTerminal;
    }

    /**
     * Same rule for the arrival side: the code when isLanguageEN is true, otherwise the name, then
     * a space and the arrival terminal.
     */
    public String getArrivalAirPortInfo(boolean isLanguageEN) {
        return isLanguageEN ? ArrivalAirPortCode + " " + ArrivalAirPortTerminal : ArrivalAirPortName + " " + ArrivalAirPortTerminal;
    }

    public String getStopInfo() {
        return StopInfo;
    }

    public void setAirLineCode(String airLineCode) {
        AirLineCode = airLineCode;
    }

    public void setFlightNo(String flightNo) {
        FlightNo = flightNo;
    }

    public void setCabinClass(String cabinClass) {
        CabinClass = cabinClass;
    }

    public void setCabin(String cabin) {
        Cabin = cabin;
    }

    public void setAirLineName(String airLineName) {
        AirLineName = airLineName;
    }

    public void setDepartureTime(String departureTime) {
        DepartureTime = departureTime;
    }

    public void setDepartureCity(String departureCity) {
        DepartureCity = departureCity;
    }

    public void setDepartureCityName(String departureCityName) {
        DepartureCityName = departureCityName;
    }

    public void setDepartureAirPortCode(String departureAirPortCode) {
        DepartureAirPortCode = departureAirPortCode;
    }

    public void setDepartureAirPortName(String departureAirPortName) {
        DepartureAirPortName = departureAirPortName;
    }

    public void setDepartureAirPortTerminal(String departureAirPortTerminal) {
        DepartureAirPortTerminal = departureAirPortTerminal;
    }

    public void setArrivalTime(String arrivalTime) {
        ArrivalTime = arrivalTime;
    }

    public void setArrivalCity(String arrivalCity) {
        ArrivalCity = arrivalCity;
    }

    public void setArrivalCityName(String arrivalCityName) {
        ArrivalCityName = arrivalCityName;
    }

    public void setArrivalAirPortCode(String arrivalAirPortCode) {
        ArrivalAirPortCode = arrivalAirPortCode;
    }

    public void setArrivalAirPortName(String arrivalAirPortName) {
        ArrivalAirPortName = arrivalAirPortName;
    }

    public void setArrivalAirPortTerminal(String arrivalAirPortTerminal) {
        ArrivalAirPortTerminal = arrivalAirPortTerminal;
    }

    public void setStopInfo(String stopInfo) {
        StopInfo = stopInfo;
    }
}
