/*
 * Converts a BusQueryBean into the flat fields of a bus search request: departure and arrival
 * city, an optional station for each, and a formatted departure date. Each endpoint fills its city
 * fields whenever it is set, and its station fields only when the endpoint entity's getIsAirport
 * flag is true. All of the work happens in the constructor.
 */
package com.base.app.core.model.params.bus;

import com.base.app.core.model.entity.bus.BusQueryBean;
import com.base.app.core.widget.calendar.util.DateUtils;

public class BusQueryBaseParams {
    // 出发城市
    private String DepartureCityName;// 出发地城市
    private String DepartureCityCode;// 出发地城市编码
    // 出发车站
    private String DepartureStationName;// 出发地车站
    private String DepartureStationCode;// 出发地车站编码
    // 到达城市
    private String ArriveCityName;// 到达地城市
    private String ArriveCityCode;// 到达地城市编码
    // 到达车站
    private String ArriveStationName;// 到达地车站
    private String ArriveStationCode;// 到达地车站编码
    private String DepartureDate;// 出发日期

    /**
     * A null bean leaves every field null; a missing departure or arrival city leaves only that
     * side's fields null.
     */
    public BusQueryBaseParams (BusQueryBean bean) {
        if (bean != null && bean.getDepartCity() != null) {
            this.DepartureCityName = bean.getDepartCity().getCityName();
            this.DepartureCityCode = bean.getDepartCity().getCityCode();
            // When the flag is set, one entity supplies both levels: getCityName and getCityCode
            // fill the city fields, getName and getCode fill the station fields. When it is not
            // set, the station fields stay null and only the city is sent.
            if (bean.getDepartCity().getIsAirport()) {
                this.DepartureStationName = bean.getDepartCity().getName();
                this.DepartureStationCode = bean.getDepartCity().getCode();
            }
        }
        if (bean != null && bean.getArriveCity() != null) {
            this.ArriveCityName = bean.getArriveCity().getCityName();
            this.ArriveCityCode = bean.getArriveCity().getCityCode();
            // Same rule as for departure, applied to the arrival entity.
            if (bean.getArriveCity().getIsAirport()) {
                this.ArriveStationName = bean.getArriveCity().getName();
                this.ArriveStationCode = bean.getArriveCity().getCode();
            }
        }
        // The date is set whenever the bean exists, whatever the city checks found.
        if (bean != null) {
            // Passed to DateUtils.forYMD as a long; getDepartureDate must be non-null, since
            // longValue is called on it.
            this.DepartureDate = DateUtils.forYMD(bean.getDepartureDate().longValue());
        }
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

    public String getDepartureStationName() {
        return DepartureStationName;
    }

    public void setDepartureStationName(String departureStationName) {
        DepartureStationName = departureStationName;
    }

    public String getDepartureStationCode() {
        return DepartureStationCode;
    }

    public void setDepartureStationCode(String departureStationCode) {
        DepartureStationCode = departureStationCode;
    }

    public String getArriveCityName() {
        return ArriveCityName;
    }

    public void setArriveCityName(String arriveCityName) {
        ArriveCityName = arriveCityName;
    }

    public String getArriveCityCode() {
        return ArriveCityCode;
    }

    public void setArriveCityCode(String arriveCityCode) {
        ArriveCityCode = arriveCityCode;
    }

    public String getArriveStationName() {
        return ArriveStationName;
    }

    public void setArriveStationName(String arriveStationName) {
        ArriveStationName = arriveStationName;
    }

    public String getArriveStationCode() {
        return ArriveStationCode;
    }

    public void setArriveStationCode(String arriveStationCode) {
        ArriveStationCode = arriveStationCode;
    }

    public String getDepartureDate() {
        return DepartureDate;
    }

    public void setDepartureDate(String departureDate) {
        DepartureDate = departureDate;
    }
}
