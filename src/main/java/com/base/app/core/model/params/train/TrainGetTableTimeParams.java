/*
 * Collects the identity of one train and the stations and date of one ride on it, forming the
 * request for that train's timetable. Each of the five constructors copies the same seven values
 * from a different route type, and they differ only in which getters supply them. A null source
 * leaves every field null. The date is copied as the source gives it, with no formatting, and
 * setters let a caller replace any value after construction.
 */
package com.base.app.core.model.params.train;

import com.base.app.core.model.entity.train.TrainRouteBean;
import com.base.app.core.model.entity.train.TrainRouteEntity;
import com.base.app.core.model.entity.train.book.TrainBaseRouteEntity;
import com.base.app.core.model.entity.train.order.ZalraLioRouteEntity;
import com.base.app.core.model.entity.trip.TripTrainInfoEntity;

public class TrainGetTableTimeParams {
    private String TrainNo;//	列车唯一标识
    private String TrainCode;//	车次
    private String DepartStationCode;//	出发车站Code
    private String DepartStationName;//	出发车站
    private String ArrivalStationCode;//	到达车站Code
    private String ArrivalStationName;//	到达车站
    private String DepartDate;//	出发日期


    /**
     * Built from a booking-flow base route. DepartDate takes the departure date-time string
     * unchanged, so its format is whatever the route holds.
     */
    public TrainGetTableTimeParams(TrainBaseRouteEntity trainBaseRoute) {
        if (trainBaseRoute != null) {
            this.TrainNo = trainBaseRoute.getTrainNo();
            this.TrainCode = trainBaseRoute.getTrainCode();
            this.DepartStationCode = trainBaseRoute.getDepartStationCode();
            this.DepartStationName = trainBaseRoute.getDepartStationName();
            this.ArrivalStationCode = trainBaseRoute.getArrivalStationCode();
            this.ArrivalStationName = trainBaseRoute.getArrivalStationName();
            this.DepartDate = trainBaseRoute.getDepartureDateTime();
        }
    }

    /**
     * The older query screens' route; the same fields as from a base route.
     */
    public TrainGetTableTimeParams(TrainRouteBean route) {
        // Maps field for field like the base-route constructor. A caller that needs the date in
        // another form has to overwrite DepartDate afterwards, because it is copied as is.
        if (route != null) {
            this.TrainNo = route.getTrainNo();
            this.TrainCode = route.getTrainCode();
            this.DepartStationCode = route.getDepartStationCode();
            this.DepartStationName = route.getDepartStationName();
            this.ArrivalStationCode = route.getArrivalStationCode();
            this.ArrivalStationName = route.getArrivalStationName();
            this.DepartDate = route.getDepartureDateTime();
        }
    }

    /**
     * Same mapping for a TrainRouteEntity, including the departure date-time copied without
     * reformatting.
     */
    public TrainGetTableTimeParams(TrainRouteEntity route) {
        if (route != null) {
            this.TrainNo = route.getTrainNo();
            this.TrainCode = route.getTrainCode();
            this.DepartStationCode = route.getDepartStationCode();
            this.DepartStationName = route.getDepartStationName();
            this.ArrivalStationCode = route.getArrivalStationCode();
            this.ArrivalStationName = route.getArrivalStationName();
            this.DepartDate = route.getDepartureDateTime();
        }
    }

    /**
     * Plain accessors with no checks, so a null or empty code set here goes into the request as it
     * is.
     */
    public String getArrivalStationCode() {
        return ArrivalStationCode;
    }

    public void setArrivalStationCode(String arrivalStationCode) {
        ArrivalStationCode = arrivalStationCode;
    }

    public String getArrivalStationName() {
        return ArrivalStationName;
    }

    public void setArrivalStationName(String arrivalStationName) {
        ArrivalStationName = arrivalStationName;
    }

    public String getDepartDate() {
        return DepartDate;
    }

    public void setDepartDate(String departDate) {
        DepartDate = departDate;
    }

    public String getDepartStationCode() {
        return DepartStationCode;
    }

    public void setDepartStationCode(String departStationCode) {
        DepartStationCode = departStationCode;
    }

    public String getDepartStationName() {
        return DepartStationName;
    }

    public void setDepartStationName(String departStationName) {
        DepartStationName = departStationName;
    }

    public String getTrainCode() {
        return TrainCode;
    }

    public void setTrainCode(String trainCode) {
        TrainCode = trainCode;
    }

    public String getTrainNo() {
        return TrainNo;
    }

    public void setTrainNo(String trainNo) {
        TrainNo = trainNo;
    }


    /**
     * For an order route the date comes from getDepartDate, not from getDepartureDateTime as in
     * the three route constructors above.
     */
    public TrainGetTableTimeParams(ZalraLioRouteEntity routeInfo) {
        if (routeInfo != null) {
            this.TrainNo = routeInfo.getTrainNo();
            this.TrainCode = routeInfo.getTrainCode();
            this.DepartStationCode = routeInfo.getDepartStationCode();
            this.DepartStationName = routeInfo.getDepartStationName();
            this.ArrivalStationCode = routeInfo.getArrivalStationCode();
            this.ArrivalStationName = routeInfo.getArrivalStationName();
            this.DepartDate = routeInfo.getDepartDate();
        }
    }

    /**
     * A trip's train info names its stations through the DepartStat and ArriveStat getters and its
     * date through getDepartTime. These map onto the same four station fields and DepartDate.
     */
    public TrainGetTableTimeParams(TripTrainInfoEntity routeInfo) {
        if (routeInfo != null) {
            this.TrainNo = routeInfo.getTrainNo();
            this.TrainCode = routeInfo.getTrainCode();
            this.DepartStationCode = routeInfo.getDepartStatCode();
            this.DepartStationName = routeInfo.getDepartStatName();
            this.ArrivalStationCode = routeInfo.getArriveStatCode();
            this.ArrivalStationName = routeInfo.getArriveStatName();
            this.DepartDate = routeInfo.getDepartTime();
        }
    }
}
