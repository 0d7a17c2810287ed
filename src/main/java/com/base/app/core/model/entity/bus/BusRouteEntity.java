/*
 * Carries one bus route: departure and arrival city and station, times, bus number and type,
 * duration, mileage, full price and remaining seats. Most members are plain getters and setters.
 * Three of them derive display text: a formatted departure time, and departure and arrival
 * addresses that prefer the station name and fall back to the city name. It implements
 * Serializable, so a route can be passed through Java serialization as long as its fields stay
 * serializable.
 */
package com.base.app.core.model.entity.bus;

import com.base.app.core.R;
import com.base.app.core.widget.calendar.util.DateUtils;
import com.custom.util.ResUtils;
import com.custom.util.StrUtil;

import java.io.Serializable;

public class BusRouteEntity implements Serializable {

    private String DepartureCityCode;
    private String DepartureCityName;
    private String DepartureStationCode;
    private String DepartureStationName;
    private String ArriveCityCode;
    private String ArriveCityName;
    private String ArriveStationCode;
    private String ArriveStationName;
    /**
     * Held as a string and parsed by DateUtils in the time getters, so its format has to be one
     * that DateUtils.convertForStr and getWeekForStr can read.
     */
    private String DepartureTime;
    private String ArriveTime;
    private String BusNumber;
    private String BusType;
    private String TimeConsume;
    private String Mileage;
    private double FullPrice;
    /**
     * Boxed Integer, so it can be null when no seat count was set; unboxing it to int at the
     * caller would then throw.
     */
    private Integer RemainSeats;

    /**
     * Joins four parts with single spaces: month and day formatted with the pattern "MM月dd日", the
     * weekday from DateUtils.getWeekForStr, the time as "HH:mm", and the localized
     * R.string.Departure text. All four depend on DepartureTime being parseable.
     */
    public String getTimeMDEHM() {
        return DateUtils.convertForStr(DepartureTime, "MM月dd日")+" "+ DateUtils.getWeekForStr(DepartureTime)+" "+DateUtils.convertForStr(DepartureTime,"HH:mm")+" "+ResUtils.getStr(R.string.Departure);
    }

    /**
     * Gives only the hour and minute part of the departure time, in 24-hour two-digit form.
     */
    public String getTimeHM() {
        return DateUtils.convertForStr(DepartureTime, "HH:mm");
    }

    /**
     * Returns the station name when StrUtil.isNotEmpty accepts it, and otherwise the city name.
     * For example, an empty station name with city "X" gives "X". If both are unset, the city name
     * field's value is returned as is.
     */
    public String getDepartAddress(){
        if(StrUtil.isNotEmpty(DepartureStationName)){
            return DepartureStationName;
        }
        return DepartureCityName;
    }

    /**
     * Uses the same station-then-city fallback as getDepartAddress, applied to the arrival fields.
     */
    public String getArriveAddress(){
        if(StrUtil.isNotEmpty(ArriveStationName)){
            return ArriveStationName;
        }
        return ArriveCityName;
    }

    public String getBusNumber() {
        return BusNumber;
    }

    public void setBusNumber(String busNumber) {
        BusNumber = busNumber;
    }

    public String getBusType() {
        return BusType;
    }

    public void setBusType(String busType) {
        BusType = busType;
    }

    public String getTimeConsume() {
        return TimeConsume;
    }

    public void setTimeConsume(String timeConsume) {
        TimeConsume = timeConsume;
    }

    public double getFullPrice() {
        return FullPrice;
    }

    public void setFullPrice(double fullPrice) {
        FullPrice = fullPrice;
    }

    public String getDepartureCityCode() {
        return DepartureCityCode;
    }

    public void setDepartureCityCode(String departureCityCode) {
        DepartureCityCode = departureCityCode;
    }

    public String getDepartureCityName() {
        return DepartureCityName;
    }

    public void setDepartureCityName(String departureCityName) {
        DepartureCityName = departureCityName;
    }

    public String getDepartureStationCode() {
        return DepartureStationCode;
    }

    public void setDepartureStationCode(String departureStationCode) {
        DepartureStationCode = departureStationCode;
    }

    public String getDepartureStationName() {
        return DepartureStationName;
    }

    public void setDepartureStationName(String departureStationName) {
        DepartureStationName = departureStationName;
    }

    public String getArriveCityCode() {
        return ArriveCityCode;
    }

    public void setArriveCityCode(String arriveCityCode) {
        ArriveCityCode = arriveCityCode;
    }

    public String getArriveCityName() {
        return ArriveCityName;
    }

    public void setArriveCityName(String arriveCityName) {
        ArriveCityName = arriveCityName;
    }

    public Object getArriveStationCode() {
        return ArriveStationCode;
    }

    public void setArriveStationCode(String arriveStationCode) {
        ArriveStationCode = arriveStationCode;
    }

    public String getArriveStationName() {
        return ArriveStationName;
    }

    public void setArriveStationName(String arriveStationName) {
        ArriveStationName = arriveStationName;
    }

    public String getDepartureTime() {
        return DepartureTime;
    }

    public void setDepartureTime(String departureTime) {
        DepartureTime = departureTime;
    }

    public String getArriveTime() {
        return ArriveTime;
    }

    public void setArriveTime(String arriveTime) {
        ArriveTime = arriveTime;
    }

    public String getMileage() {
        return Mileage;
    }

    public void setMileage(String mileage) {
        Mileage = mileage;
    }

    public Integer getRemainSeats() {
        return RemainSeats;
    }

    public void setRemainSeats(Integer remainSeats) {
        RemainSeats = remainSeats;
    }
}
