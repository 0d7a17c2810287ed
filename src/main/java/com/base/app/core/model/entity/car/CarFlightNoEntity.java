/*
 * Holds a flight number with the codes and names of its departure and arrival cities, and builds a
 * title from the two names.
 */
package com.base.app.core.model.entity.car;

/**
 * 用车根据航班号查询(city)
 */

public class CarFlightNoEntity {

    private String FlightNo;
    /**
     * 出发地
     */
    private String DepartureCityCode;
    private String DepartureCityName;
    /**
     * 目的地
     */
    private String ArrivalCityCode;
    private String ArrivalCityName;

    /**
     * Joins the two names with a hyphen; a missing name shows as the text null, so a null arrival
     * name gives a title ending in "-null".
     */
    public String getTitle() {
        return DepartureCityName + "-" + ArrivalCityName;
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

    public String getDepartureCityCode() {
        return DepartureCityCode;
    }

    public void setDepartureCityCode(String departureCityCode) {
        DepartureCityCode = departureCityCode;
    }

    public String getArrivalCityName() {
        return ArrivalCityName;
    }

    public void setArrivalCityName(String arrivalCityName) {
        ArrivalCityName = arrivalCityName;
    }

    public String getArrivalCityCode() {
        return ArrivalCityCode;
    }

    public void setArrivalCityCode(String arrivalCityCode) {
        ArrivalCityCode = arrivalCityCode;
    }

}
