/*
 * Describes one passenger's line on a flight confirmation: an id, the passenger name and the
 * routes flown. getRouteDesc builds one summary string by asking each nested RouteInfoEntity for
 * its own description and joining the results with "、". Each route's description combines its
 * cities with its departure date reduced to month and day.
 */
package com.base.app.core.model.entity.flight.domestic;

import java.util.ArrayList;
import java.util.List;

import app.checkin.DateHelper;

import app.util.StringUtils;

public class FlightConfirmationItemEntity {
    private String Id;
    private String PassengerName;
    private List<RouteInfoEntity> Routes;

    public String getId() {
        return Id;
    }

    public String getPassengerName() {
        return PassengerName;
    }

    /**
     * Collects getDescStr of every route in list order, so two routes give "A-B MM-dd、B-C MM-dd".
     * A null or empty Routes passes an empty list to StringUtils.joinNonEmpty.
     */
    public String getRouteDesc() {
        List<String> strings = new ArrayList<>();
        if(Routes != null && Routes.size() > 0) {
            for(RouteInfoEntity route : Routes) {
                strings.add(route.getDescStr());
            }
        }
        return StringUtils.joinNonEmpty("、", strings);
    }

    public List<RouteInfoEntity> getRoutes() {
        return Routes;
    }

    public void setId(String id) {
        Id = id;
    }

    public void setPassengerName(String passengerName) {
        PassengerName = passengerName;
    }

    public void setRoutes(List<RouteInfoEntity> routes) {
        Routes = routes;
    }

    /**
     * One leg of a confirmation, with city names and a departure date-time kept as raw strings.
     */
    public static class RouteInfoEntity {
        private String ArrivalCity;
        private String DepartDateTime;
        private String DepartureCity;

        public String getArrivalCity() {
            return ArrivalCity;
        }

        public String getDepartDateTime() {
            return DepartDateTime;
        }

        public String getDepartureCity() {
            return DepartureCity;
        }

        /**
         * Joins departure and arrival cities with "-", then a space and the date reformatted by
         * DateHelper to the "MM-dd" pattern. A null city is concatenated as the text "null".
         */
        public String getDescStr() {
            return DepartureCity + "-" + ArrivalCity + " " + DateHelper.formatDateString(DepartDateTime, "MM-dd");
        }

        public void setArrivalCity(String arrivalCity) {
            ArrivalCity = arrivalCity;
        }

        public void setDepartDateTime(String departDateTime) {
            DepartDateTime = departDateTime;
        }

        public void setDepartureCity(String departureCity) {
            DepartureCity = departureCity;
        }
    }
}
