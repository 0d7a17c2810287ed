/*
 * Describes one unused ticket segment: departure and arrival cities, airports and terminals, their
 * date-time strings, the airline, flight number, order identifiers and a passenger name. Apart
 * from getSegmentInfo, every method only reads or writes one field. When SegmentNoUseTicketResult
 * flattens a passenger's records, it sets the passenger name only on the first record of that
 * passenger's list. Later records keep whatever name they already had, which may be null.
 */
package com.base.app.core.model.entity.flight.domestic;

import app.checkin.DateHelper;

public class SegmentNoUseTicketItemEntity {
    /**
     * 出发日期
     */
    private String DepartDateTime;
    /**
     * 出发城市三字码
     */
    private String DepartCityCode;

    /**
     * 出发城市名称
     */
    private String DepartCityName;

    /**
     * 到达城市三字码
     */
    private String ArrivalCityCode;

    /**
     * 到达城市名称
     */
    private String ArrivalCityName;

    /**
     * 出发机场三字码
     */
    private String DepartAirportCode;

    /**
     * 出发机场名称
     */
    private String DepartAirportName;

    /**
     * 到达机场三字码
     */
    private String ArrivalAirportCode;

    /**
     * 到达机场名称
     */
    private String ArrivalAirportName;

    /**
     * 到达日期
     */
    private String ArrivalDateTime;

    /**
     * 航空公司代码
     */
    private String AirLineCode;
    /**
     * 航空公司名称
     */
    private String AirLineName;

    /**
     * 航班号
     */
    private String FlightNo;

    /**
     * 预定机票信息订单编号
     */
    private String OrderId;

    /**
     * 预定机票信息订单号
     */
    private String OrderNo;

    /**
     * 旅客姓名
     */
    private String Name;

    /**
     * 航空公司logo
     */
    private String AirLineLogoUrl;
    /**
     * 出发航厦
     */
    private String DepartTerminal;
    /**
     * 到达航厦
     */
    private String ArrivalTerminal;

    public String getAirLineCode() {
        return AirLineCode;
    }

    /**
     * Returned exactly as stored; nothing here checks its form.
     */
    public String getAirLineLogoUrl() {
        return AirLineLogoUrl;
    }

    public String getAirLineName() {
        return AirLineName;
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

    public String getArrivalDateTime() {
        return ArrivalDateTime;
    }

    /**
     * Terminals are stored apart from the airport names, and getSegmentInfo uses neither terminals
     * nor airports, only the city names.
     */
    public String getArrivalTerminal() {
        return ArrivalTerminal;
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

    /**
     * Returns the raw date-time string unchanged; only getSegmentInfo reformats it for display.
     */
    public String getDepartDateTime() {
        return DepartDateTime;
    }

    public String getDepartTerminal() {
        return DepartTerminal;
    }

    public String getFlightNo() {
        return FlightNo;
    }

    /**
     * For the first record of each passenger group, SegmentNoUseTicketResult overwrites this with
     * the group's name; other records keep their own value.
     */
    public String getName() {
        return Name;
    }

    /**
     * OrderId and OrderNo are separate fields, each returned as stored; neither is derived from
     * the other.
     */
    public String getOrderId() {
        return OrderId;
    }

    public String getOrderNo() {
        return OrderNo;
    }

    /**
     * 获取当前未使用的行程信息
     *
     * @return
     */
    public String getSegmentInfo() {
        // Builds the city pair, a space, then the departure time. For example, cities A and B give
        // 'A-B ' followed by the month-day and hour-minute of DepartDateTime.
        // DateHelper.formatDateString decides which input formats it accepts.
        return DepartCityName + "-" + ArrivalCityName + " " + DateHelper.formatDateString(DepartDateTime, "MM-dd HH:mm");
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

    public void setArrivalDateTime(String arrivalDateTime) {
        ArrivalDateTime = arrivalDateTime;
    }

    public void setArrivalTerminal(String arrivalTerminal) {
        ArrivalTerminal = arrivalTerminal;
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

    public void setDepartDateTime(String departDateTime) {
        DepartDateTime = departDateTime;
    }

    public void setDepartTerminal(String departTerminal) {
        DepartTerminal = departTerminal;
    }

    public void setFlightNo(String flightNo) {
        FlightNo = flightNo;
    }

    public void setName(String name) {
        Name = name;
    }

    public void setOrderId(String orderId) {
        OrderId = orderId;
    }

    public void setOrderNo(String orderNo) {
        OrderNo = orderNo;
    }
}
