/*
 * Builds the departure and arrival part of a flight query from a QuerySegmentBaseBean: for each
 * end it records the place code, display name, city code, whether the place is an airport, and the
 * airport code when it is one, then formats the departure time as a date string. All values are
 * set in the constructor; the getters and setters only expose them.
 */
package com.base.app.core.model.params.flight.domestic;

import com.base.app.core.model.db.CityEntity;
import com.base.app.core.model.entity.query.QuerySegmentBaseBean;

import app.checkin.DateHelper;

public class FlightQueryBaseParams {
    private String ArrivalAirportCode;
    private String ArrivalCityCode;
    private String ArrivalCityName;
    private String ArrivalCode;
    private int ArrivalGeoType;
    private String DepartAirportCode;
    private String DepartCityCode;
    private String DepartCityName;
    private String DepartCode;
    private String DepartDate;
    private int DepartGeoType;

    public String getArrivalAirportCode() {
        return ArrivalAirportCode;
    }

    public String getArrivalCityCode() {
        return ArrivalCityCode;
    }

    public String getArrivalCityName() {
        return ArrivalCityName;
    }

    public String getArrivalCode() {
        return ArrivalCode;
    }

    public int getArrivalGeoType() {
        return ArrivalGeoType;
    }

    public String getDepartAirportCode() {
        return DepartAirportCode;
    }

    public String getDepartCityCode() {
        return DepartCityCode;
    }

    public String getDepartCityName() {
        return DepartCityName;
    }

    public String getDepartCode() {
        return DepartCode;
    }

    public String getDepartDate() {
        return DepartDate;
    }

    public int getDepartGeoType() {
        return DepartGeoType;
    }

    public void setArrivalAirportCode(String arrivalAirportCode) {
        ArrivalAirportCode = arrivalAirportCode;
    }

    public void setArrivalCityCode(String arrivalCityCode) {
        ArrivalCityCode = arrivalCityCode;
    }

    public void setArrivalCityName(String arrivalCityName) {
        ArrivalCityName = arrivalCityName;
    }

    public void setArrivalCode(String arrivalCode) {
        ArrivalCode = arrivalCode;
    }

    public void setArrivalGeoType(int arrivalGeoType) {
        ArrivalGeoType = arrivalGeoType;
    }

    public void setDepartAirportCode(String departAirportCode) {
        DepartAirportCode = departAirportCode;
    }

    public void setDepartCityCode(String departCityCode) {
        DepartCityCode = departCityCode;
    }

    public void setDepartCityName(String departCityName) {
        DepartCityName = departCityName;
    }

    public void setDepartCode(String departCode) {
        DepartCode = departCode;
    }

    public void setDepartDate(String departDate) {
        DepartDate = departDate;
    }

    public void setDepartGeoType(int departGeoType) {
        DepartGeoType = departGeoType;
    }

    /**
     * getCityInfo(1) supplies the departure place and getCityInfo(2) the arrival place. A null
     * paramsData leaves both places null and the time at 0, so only DepartDate is filled, from
     * DateHelper.formatMillis(0).
     */
    public FlightQueryBaseParams(QuerySegmentBaseBean paramsData) {
        CityEntity departCity = null;
        CityEntity arrivalCity = null;
        if (paramsData != null) {
            departCity = paramsData.getCityInfo(1);
        }
        if (paramsData != null) {
            arrivalCity = paramsData.getCityInfo(2);
        }
        long date = 0;
        if (paramsData != null) {
            date = paramsData.getDepartDay();
        }

        if (departCity != null) {
            this.DepartCode = departCity.getCode();
            DepartCityName = departCity.getCityNameShow();
            DepartCityCode = departCity.getCityCode();
            // GeoType is 1 for an airport and 0 otherwise. The airport code is filled only for an
            // airport, so a city selection leaves DepartAirportCode null while DepartCode still
            // holds the place code; an airport selection puts the same code in both.
            DepartGeoType = departCity.getIsAirport() ? 1 : 0;
            if (departCity.getIsAirport()) {
                DepartAirportCode = departCity.getCode();
            }
        }

        if (arrivalCity != null) {
            this.ArrivalCode = arrivalCity.getCode();
            ArrivalCityName = arrivalCity.getCityNameShow();
            ArrivalCityCode = arrivalCity.getCityCode();
            // Same rule as the departure side: 1 with ArrivalAirportCode copied from the code for
            // an airport, 0 with ArrivalAirportCode left null for a city.
            ArrivalGeoType = arrivalCity.getIsAirport() ? 1 : 0;
            if (arrivalCity.getIsAirport()) {
                ArrivalAirportCode = arrivalCity.getCode();
            }
        }

        // Runs whether or not any place was found, so the constructor always assigns DepartDate.
        this.DepartDate = DateHelper.formatMillis(date);
    }
}
