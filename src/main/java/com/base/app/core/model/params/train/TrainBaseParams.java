/*
 * Carries the identity of one chosen train leg and seat, built from either a selected-route bean
 * or a train-route bean. The two constructors differ in where the route id and seat come from, and
 * neither fills ChooseSeats.
 */
package com.base.app.core.model.params.train;

import com.base.app.core.model.entity.train.TrainRouteBean;
import com.base.app.core.model.entity.train.query.SelectedRouteBean;

public class TrainBaseParams {

    /**
     * 火车搜索Key
     */
    private String SearchKey;
    /**
     * 列车代号
     */
    private String TrainCode;
    /**
     * 车次区间Id
     */
    private String RouteID;
    /**
     * 出发日期
     */
    private String DepartDate;
    /**
     * 出发站代码
     */
    private String DepartStationCode;
    /**
     * 到达站代码
     */
    private String ArrivalStationCode;
    /**
     * 坐席Id
     */
    private String SeatID;
    /**
     * 坐席类型
     */
    private String SeatTypeCode;
    /**
     * 坐席座位号
     */
    private String ChooseSeats;

    /**
     * A null route leaves all fields null. RouteID is filled only here, and the seat id and type
     * come from the nested seat info, staying null when it is absent.
     */
    public TrainBaseParams(SelectedRouteBean selectedRoute) {
        if (selectedRoute != null) {
            this.SearchKey = selectedRoute.getSearchKey();
            this.TrainCode = selectedRoute.getTrainCode();
            this.RouteID = selectedRoute.getRouteID();
            // DepartDate receives the departure date-time string unchanged, because no date part
            // is cut out here.
            this.DepartDate = selectedRoute.getDepartureDateTime();
            this.DepartStationCode = selectedRoute.getDepartStationCode();
            this.ArrivalStationCode = selectedRoute.getArrivalStationCode();
            if (selectedRoute.getSelectSeatInfo() != null) {
                this.SeatID = selectedRoute.getSelectSeatInfo().getSeatID();
                this.SeatTypeCode = selectedRoute.getSelectSeatInfo().getTypeCode();
            }
        }
    }

    /**
     * The same from the older route bean, which carries its seat itself and has no route id. A null
     * route leaves every field null.
     */
    public TrainBaseParams(TrainRouteBean route) {
        if (route != null) {
            this.SearchKey = route.getSearchKey();
            this.TrainCode = route.getTrainCode();
            this.DepartDate = route.getDepartureDateTime();
            this.DepartStationCode = route.getDepartStationCode();
            this.ArrivalStationCode = route.getArrivalStationCode();
            // Here the seat id and type are read straight from the route, with no nested seat
            // object to check.
            this.SeatID = route.getSeatID();
            this.SeatTypeCode = route.getSeatTypeCode();
        }
    }

    public String getArrivalStationCode() {
        return ArrivalStationCode;
    }

    public String getChooseSeats() {
        return ChooseSeats;
    }

    public String getDepartDate() {
        return DepartDate;
    }

    public String getDepartStationCode() {
        return DepartStationCode;
    }

    public String getRouteID() {
        return RouteID;
    }

    public String getSearchKey() {
        return SearchKey;
    }

    public String getSeatID() {
        return SeatID;
    }

    public String getSeatTypeCode() {
        return SeatTypeCode;
    }

    public String getTrainCode() {
        return TrainCode;
    }

    public void setArrivalStationCode(String arrivalStationCode) {
        ArrivalStationCode = arrivalStationCode;
    }

    /**
     * ChooseSeats is the only field that no constructor fills, so it must be set here when seat
     * numbers are wanted.
     */
    public void setChooseSeats(String chooseSeats) {
        ChooseSeats = chooseSeats;
    }

    public void setDepartDate(String departDate) {
        DepartDate = departDate;
    }

    public void setDepartStationCode(String departStationCode) {
        DepartStationCode = departStationCode;
    }

    public void setRouteID(String routeID) {
        RouteID = routeID;
    }

    public void setSearchKey(String searchKey) {
        SearchKey = searchKey;
    }

    public void setSeatID(String seatID) {
        SeatID = seatID;
    }

    public void setSeatTypeCode(String seatTypeCode) {
        SeatTypeCode = seatTypeCode;
    }

    public void setTrainCode(String trainCode) {
        TrainCode = trainCode;
    }
}
