/*
 * Holds one confirmation sheet entry: an id, a passenger name and that passenger's routes.
 * getRouteDesc turns the routes into one display string by joining each route's getDescStr text
 * with "、", and each RouteInfoEntity builds its text from its departure city, arrival city and
 * date.
 */
package com.base.app.core.model.entity.train.order;

import java.util.ArrayList;
import java.util.List;

import app.checkin.DateHelper;

import app.util.StringUtils;

/**
 * 作用:签单编号详情
 */
public class TrainConfirmationItemEntity {

    private String    Id;
    private String    PassengerName;
    private List<RouteInfoEntity>  Routes;

    public String getId() {
        return Id;
    }

    public String getPassengerName() {
        return PassengerName;
    }

    /**
     * Null or empty Routes gives an empty input list to StringUtils.joinNonEmpty. Otherwise the
     * route texts are passed in their list order.
     */
    public String getRouteDesc(){
        List<String> results = new ArrayList<>();
       if(Routes != null && Routes.size() > 0){
           for(RouteInfoEntity entity: Routes){
               results.add(entity.getDescStr());
           }
       }
        return StringUtils.joinNonEmpty("、",results);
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

    public static class RouteInfoEntity{
       private String  ArrivalCity;
       private String  DepartDateTime;
       private String  DepartureCity;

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
         * Builds "departure-arrival" followed by a space and the departure time formatted with the
         * "MM-dd" pattern. For departure "A" and arrival "B", the text starts with "A-B ".
         */
        public String getDescStr(){
            return DepartureCity + "-" + ArrivalCity + " " + DateHelper.formatDateString(DepartDateTime,"MM-dd");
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
