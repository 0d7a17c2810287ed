/*
 * Holds one flight segment record as received. It has flight number, departure and arrival city,
 * airport, terminal and time, airline code, name and logo, order id and number, and a Name. No
 * field is parsed or derived here; each getter returns its field unchanged.
 * SegmentNoUseTicketResult writes the group name into Name on the first record of each group when
 * it flattens them. So in a flattened list, only that record is guaranteed to carry the group
 * name.
 */
package com.base.app.core.model.entity.flight;

public class SegmentNoUseTicketItemEntity {

    private String FlightNo;
    /**
     * Kept as the received string; no date parsing is done here.
     */
    private String DepartDateTime;
    /**
     * City code and city name are stored separately, so a screen can show the name and match on
     * the code.
     */
    private String DepartCityCode;
    private String DepartCityName;
    /**
     * Airport code, name and terminal are three separate fields; unlike LowestPriceEntity, the
     * name getter here does not append the terminal.
     */
    private String DepartAirportCode;
    private String DepartAirportName;
    private String DepartTerminal;
    /**
     * Also an unparsed string, like the departure time.
     */
    private String ArrivalDateTime;
    private String ArrivalCityCode;
    private String ArrivalCityName;
    private String ArrivalAirportCode;
    private String ArrivalAirportName;
    private String ArrivalTerminal;
    private String AirLineCode;
    private String AirLineLogoUrl;
    /**
     * OrderId and OrderNo are separate fields and are never derived from each other.
     */
    private String OrderId;
    private String OrderNo;
    /**
     * Overwritten by SegmentNoUseTicketResult for the first record of each group.
     */
    private String Name;
    private String AirLineName;

    private String getFlightInfo() {
        return FlightNo;
    }

    public String getOrderId() {
        return OrderId;
    }

    public void setOrderId(String orderId) {
        OrderId = orderId;
    }

    public String getOrderNo() {
        return OrderNo;
    }

    public void setOrderNo(String orderNo) {
        OrderNo = orderNo;
    }

    public String getFlightNo() {
        return FlightNo;
    }

    public void setFlightNo(String flightNo) {
        FlightNo = flightNo;
    }

    public String getDepartDateTime() {
        return DepartDateTime;
    }

    public void setDepartDateTime(String departDateTime) {
        DepartDateTime = departDateTime;
    }

    public String getDepartCityCode() {
        return DepartCityCode;
    }

    public void setDepartCityCode(String departCityCode) {
        DepartCityCode = departCityCode;
    }

    public String getDepartCityName() {
        return DepartCityName;
    }

    public void setDepartCityName(String departCityName) {
        DepartCityName = departCityName;
    }

    public String getDepartAirportCode() {
        return DepartAirportCode;
    }

    public void setDepartAirportCode(String departAirportCode) {
        DepartAirportCode = departAirportCode;
    }

    public String getDepartAirportName() {
        return DepartAirportName;
    }

    public void setDepartAirportName(String departAirportName) {
        DepartAirportName = departAirportName;
    }

    public String getDepartTerminal() {
        return DepartTerminal;
    }

    public void setDepartTerminal(String departTerminal) {
        DepartTerminal = departTerminal;
    }

    public String getArrivalDateTime() {
        return ArrivalDateTime;
    }

    public void setArrivalDateTime(String arrivalDateTime) {
        ArrivalDateTime = arrivalDateTime;
    }

    public String getArrivalCityCode() {
        return ArrivalCityCode;
    }

    public void setArrivalCityCode(String arrivalCityCode) {
        ArrivalCityCode = arrivalCityCode;
    }

    public String getArrivalCityName() {
        return ArrivalCityName;
    }

    public void setArrivalCityName(String arrivalCityName) {
        ArrivalCityName = arrivalCityName;
    }

    public String getArrivalAirportCode() {
        return ArrivalAirportCode;
    }

    public void setArrivalAirportCode(String arrivalAirportCode) {
        ArrivalAirportCode = arrivalAirportCode;
    }

    public String getArrivalAirportName() {
        return ArrivalAirportName;
    }

    public void setArrivalAirportName(String arrivalAirportName) {
        ArrivalAirportName = arrivalAirportName;
    }

    public String getArrivalTerminal() {
        return ArrivalTerminal;
    }

    public void setArrivalTerminal(String arrivalTerminal) {
        ArrivalTerminal = arrivalTerminal;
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

    /**
     * In a list from getSegmentNoUseTicketRecordList, holds the group name on each group's first
     * record; other records keep whatever they were given.
     */
    public String getName() {
        return Name;
    }

    public String getAirLineName() {
        return AirLineName;
    }

    public void setAirLineName(String airLineName) {
        AirLineName = airLineName;
    }

    public void setName(String name) {
        Name = name;
    }
}
