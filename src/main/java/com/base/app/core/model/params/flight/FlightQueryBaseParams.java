/*
 * Turns one query segment into the departure and arrival fields of a flight query request. It
 * looks up the two city entities from the segment, copies their code, display name and city code,
 * and marks whether each end is an airport. The departure day is formatted into a year-month-day
 * string. A null segment leaves every string field null except DepartDate, and leaves both geo
 * types at 0.
 */
package com.base.app.core.model.params.flight;

import com.base.app.core.model.db.CityEntity;
import com.base.app.core.model.entity.query.QuerySegmentBaseBean;
import com.base.app.core.widget.calendar.util.DateUtils;

public class FlightQueryBaseParams {
    private String DepartCode;
    private String DepartCityName;
    private String DepartCityCode;
    private int DepartGeoType;
    /**
     * Filled only when the departure entity is an airport; otherwise it stays null while
     * DepartCode still holds the entity's code.
     */
    private String DepartAirportCode;

    private String ArrivalCode;
    private String ArrivalCityName;
    private String ArrivalCityCode;
    private int ArrivalGeoType;
    private String ArrivalAirportCode;

    private String DepartDate;


    public FlightQueryBaseParams(QuerySegmentBaseBean query) {
        // As used here, argument 1 selects the departure entity and argument 2 selects the arrival
        // entity.
        CityEntity departCity = query == null ? null : query.getCityInfo(1);
        CityEntity arrivalCity = query == null ? null : query.getCityInfo(2);
        // A null query gives 0, which is still passed to the date formatter below, so DepartDate
        // is always assigned.
        long departDay = query == null ? 0 : query.getDepartDay();

        if (departCity != null) {
            DepartCode = departCity.getCode();
            DepartCityName = departCity.getCityNameShow();
            DepartCityCode = departCity.getCityCode();
            // The geo type is 1 for an airport and 0 otherwise. For example, an airport entity
            // gets DepartGeoType 1 and a DepartAirportCode equal to DepartCode, while a city
            // entity gets 0 and a null DepartAirportCode.
            DepartGeoType = departCity.getIsAirport() ? 1 : 0;
            if (departCity.getIsAirport()) {
                DepartAirportCode = departCity.getCode();
            }
        }

        if (arrivalCity != null) {
            // The arrival end follows the same rules as the departure end, including the arrival
            // airport code being set only for airports.
            ArrivalCode = arrivalCity.getCode();
            ArrivalCityName = arrivalCity.getCityNameShow();
            ArrivalCityCode = arrivalCity.getCityCode();
            ArrivalGeoType = arrivalCity.getIsAirport() ? 1 : 0;
            if (arrivalCity.getIsAirport()) {
                ArrivalAirportCode = arrivalCity.getCode();
            }
        }
        DepartDate = DateUtils.forYMD(departDay);
    }

    public String getDepartCode() {
        return DepartCode;
    }

    public void setDepartCode(String departCode) {
        DepartCode = departCode;
    }

    public String getDepartCityName() {
        return DepartCityName;
    }

    public void setDepartCityName(String departCityName) {
        DepartCityName = departCityName;
    }

    public String getDepartCityCode() {
        return DepartCityCode;
    }

    public void setDepartCityCode(String departCityCode) {
        DepartCityCode = departCityCode;
    }

    public int getDepartGeoType() {
        return DepartGeoType;
    }

    public void setDepartGeoType(int departGeoType) {
        DepartGeoType = departGeoType;
    }

    public String getArrivalCode() {
        return ArrivalCode;
    }

    public void setArrivalCode(String arrivalCode) {
        ArrivalCode = arrivalCode;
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

    public int getArrivalGeoType() {
        return ArrivalGeoType;
    }

    public void setArrivalGeoType(int arrivalGeoType) {
        ArrivalGeoType = arrivalGeoType;
    }

    public String getDepartDate() {
        return DepartDate;
    }

    public void setDepartDate(String departDate) {
        DepartDate = departDate;
    }

    public String getDepartAirportCode() {
        return DepartAirportCode;
    }

    public void setDepartAirportCode(String departAirportCode) {
        DepartAirportCode = departAirportCode;
    }

    public String getArrivalAirportCode() {
        return ArrivalAirportCode;
    }

    public void setArrivalAirportCode(String arrivalAirportCode) {
        ArrivalAirportCode = arrivalAirportCode;
    }
}
