/*
 * Plain holder for one stop along a train's run: the station name, its position in the run order,
 * and the arrival, departure and stop times, all kept as the strings that were set. It also holds
 * ArriveDays as a string and Overdue as an int. No method derives or checks any value, so each
 * getter returns exactly what its setter stored.
 */
package com.base.app.core.model.entity.train.book;

public class TrainStopInfoEntity {


    private String ArrivalTime;//到达时间
    private String DepartureTime;//出发时间
    /**
     * The run order is held as text, not as a number, so any ordering done on it compares strings.
     */
    private String Order;//经过站点运行顺序

    private String ArriveDays;
    private int Overdue;

    private String StationName;//经过站点名称
    private String StopTime;//停留时间

    public String getArrivalTime() {
        return ArrivalTime;
    }

    public String getArriveDays() {
        return ArriveDays;
    }

    public String getDepartureTime() {
        return DepartureTime;
    }

    public String getOrder() {
        return Order;
    }

    public int getOverdue() {
        return Overdue;
    }

    public String getStationName() {
        return StationName;
    }

    public String getStopTime() {
        return StopTime;
    }

    public void setArrivalTime(String arrivalTime) {
        ArrivalTime = arrivalTime;
    }

    public void setArriveDays(String arriveDays) {
        ArriveDays = arriveDays;
    }

    public void setDepartureTime(String departureTime) {
        DepartureTime = departureTime;
    }

    public void setOrder(String order) {
        Order = order;
    }

    public void setOverdue(int overdue) {
        Overdue = overdue;
    }

    public void setStationName(String stationName) {
        StationName = stationName;
    }

    public void setStopTime(String stopTime) {
        StopTime = stopTime;
    }
}
