/*
 * Holds the list of stops for one train, with one StopInfoEntity per station giving its arrival,
 * departure and stop times as strings. getStopInfos never returns null, because a missing list is
 * replaced with an empty one that is kept in the field.
 */
package com.base.app.core.model.entity.train;

import java.util.ArrayList;
import java.util.List;

/**
 * @ClassName : StopInfosResult
 * @Description : 火车经停信息
 */
public class StopInfosResult {

    private List<StopInfoEntity> StopInfos;

    /**
     * Creates and stores an empty list on first need, so anything added to the returned list stays
     * in this object. A later setStopInfos(null) clears it again until the next read.
     */
    public List<StopInfoEntity> getStopInfos() {
        if (StopInfos == null)
            StopInfos = new ArrayList<>();

        return StopInfos;
    }

    public void setStopInfos(List<StopInfoEntity> stopInfos) {
        StopInfos = stopInfos;
    }

    /**
     * Every field is a string except Overdue, so stop order, days and times arrive preformatted
     * and are not parsed or validated here.
     */
    public static class StopInfoEntity {
        private String ArriveDays;
        private String Order;
        private String StationName;
        private String ArrivalTime;
        private String DepartureTime;
        private String StopTime;
        private int Overdue;

        public String getArriveDays() {
            return ArriveDays;
        }

        public void setArriveDays(String arriveDays) {
            ArriveDays = arriveDays;
        }

        public String getOrder() {
            return Order;
        }

        public void setOrder(String order) {
            Order = order;
        }

        public String getStationName() {
            return StationName;
        }

        public void setStationName(String stationName) {
            StationName = stationName;
        }

        public String getArrivalTime() {
            return ArrivalTime;
        }

        public void setArrivalTime(String arrivalTime) {
            ArrivalTime = arrivalTime;
        }

        public String getDepartureTime() {
            return DepartureTime;
        }

        public void setDepartureTime(String departureTime) {
            DepartureTime = departureTime;
        }

        public String getStopTime() {
            return StopTime;
        }

        public void setStopTime(String stopTime) {
            StopTime = stopTime;
        }

        public int getOverdue() {
            return Overdue;
        }

        public void setOverdue(int overdue) {
            Overdue = overdue;
        }
    }

}
