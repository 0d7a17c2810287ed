/*
 * Holds an international flight option: departure date, flight number, route, a reason text, and a
 * list of IntlSegmentEntity segments. Apart from getDepartTimeYMDHM, which reformats DepartDate
 * for display, every member is a plain getter or setter.
 */
package com.base.app.core.model.entity.vetting;

import java.util.List;

import app.checkin.DateHelper;

public class VettingOrderIntlFlightEntity {
    private String DepartDate;
    private String FlightNo;
    private String Route;
    /**
     * Each entry describes one segment with its own cities, times, cabin class and flight. The
     * outer FlightNo and Route are separate fields and are not derived from this list here.
     */
    private List<IntlSegmentEntity> Segments;
    private String UnChoosedReason;

    public String getDepartDate() {
        return DepartDate;
    }

    /**
     * Formats DepartDate as year-month-day hour:minute. Unlike VettingFlowBean.getSubmitTimeYMDHM,
     * it passes the value to the formatter with no emptiness check.
     */
    public String getDepartTimeYMDHM() {
        return DateHelper.formatDateString(DepartDate, "yyyy-MM-dd HH:mm");
    }

    public String getFlightNo() {
        return FlightNo;
    }

    public String getRoute() {
        return Route;
    }

    public List<IntlSegmentEntity> getSegments() {
        return Segments;
    }

    public String getUnChoosedReason() {
        return UnChoosedReason;
    }

    public void setDepartDate(String departDate) {
        DepartDate = departDate;
    }

    public void setFlightNo(String flightNo) {
        FlightNo = flightNo;
    }

    public void setRoute(String route) {
        Route = route;
    }

    public void setSegments(List<IntlSegmentEntity> segments) {
        Segments = segments;
    }

    public void setUnChoosedReason(String unChoosedReason) {
        UnChoosedReason = unChoosedReason;
    }

    /**
     * Plain holder for one segment: departure and arrival city and time, cabin class and flight.
     * All values are kept as strings, with no parsing or formatting here.
     */
    public static class IntlSegmentEntity {
        private String ArrivalCity;
        private String ArrivalTime;
        private String CabinClass;
        private String DepartTime;
        private String DepartureCity;
        private String Flight;

        public String getArrivalCity() {
            return ArrivalCity;
        }

        public String getArrivalTime() {
            return ArrivalTime;
        }

        public String getCabinClass() {
            return CabinClass;
        }

        public String getDepartTime() {
            return DepartTime;
        }

        public String getDepartureCity() {
            return DepartureCity;
        }

        public String getFlight() {
            return Flight;
        }

        public void setArrivalCity(String arrivalCity) {
            ArrivalCity = arrivalCity;
        }

        public void setArrivalTime(String arrivalTime) {
            ArrivalTime = arrivalTime;
        }

        public void setCabinClass(String cabinClass) {
            CabinClass = cabinClass;
        }

        public void setDepartTime(String departTime) {
            DepartTime = departTime;
        }

        public void setDepartureCity(String departureCity) {
            DepartureCity = departureCity;
        }

        public void setFlight(String flight) {
            Flight = flight;
        }
    }
}
