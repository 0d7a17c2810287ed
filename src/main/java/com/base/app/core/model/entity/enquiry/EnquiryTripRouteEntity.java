/*
 * Holds one route of an enquiry trip as plain mutable properties: city route text in two forms,
 * departure date, flight time, baggage allowance, stop city names, a cross-day flag, a sort number
 * and the list of legs that make up the route. Each getter returns the field as it was last set,
 * and each setter stores its argument without checking or conversion. Unset strings and the leg
 * list therefore read back as null, and unset ints as 0.
 */
package com.base.app.core.model.entity.enquiry;

import java.util.List;

public class EnquiryTripRouteEntity {


    /**
     * 行李额信息
     */
    private String BaggageAllowance;

    /**
     * 城市路线
     */
    private String CityRoute;

    /**
     * 城市路线英文信息
     */
    private String CityRouteEn;

    /**
     * 是否跨天
     */
    private int CrossDay;

    /**
     * 出発日期
     */
    private String DepartureDate;

    /**
     * 飞行时间
     */

    private String FlightTime;


    /**
     * 航段信息
     */

    private List<EnquiryTripLegEntity> Legs;


    /**
     * 行程路线
     */
    private String Route;

    /**
     * 航线代码
     */
    private String RouteCode;


    /**
     * 行程ID
     */

    private String SchemeTripId;

    /**
     * 路线名称
     */
    private String SegementName;

    /**
     * 经停城市名称
     */
    private String StopCityNames;

    /**
     * 排序号
     */

    private int TripSort;

    public String getBaggageAllowance() {
        return BaggageAllowance;
    }

    public String getCityRoute() {
        return CityRoute;
    }

    public String getCityRouteEn() {
        return CityRouteEn;
    }

    /**
     * CrossDay is kept as an int rather than a boolean, so callers test it against a number;
     * nothing here limits it to 0 or 1.
     */
    public int getCrossDay() {
        return CrossDay;
    }

    public String getDepartureDate() {
        return DepartureDate;
    }

    public String getFlightTime() {
        return FlightTime;
    }

    /**
     * Returns the stored list itself, so changes a caller makes to it show up in this entity; it
     * is null until setLegs is called.
     */
    public List<EnquiryTripLegEntity> getLegs() {
        return Legs;
    }

    public String getRoute() {
        return Route;
    }

    public String getRouteCode() {
        return RouteCode;
    }

    public String getSchemeTripId() {
        return SchemeTripId;
    }

    public String getSegementName() {
        return SegementName;
    }

    public String getStopCityNames() {
        return StopCityNames;
    }

    /**
     * TripSort is only stored; nothing in this class orders routes by it.
     */
    public int getTripSort() {
        return TripSort;
    }

    public void setBaggageAllowance(String baggageAllowance) {
        BaggageAllowance = baggageAllowance;
    }

    public void setCityRoute(String cityRoute) {
        CityRoute = cityRoute;
    }

    public void setCityRouteEn(String cityRouteEn) {
        CityRouteEn = cityRouteEn;
    }

    public void setCrossDay(int crossDay) {
        CrossDay = crossDay;
    }

    public void setDepartureDate(String departureDate) {
        DepartureDate = departureDate;
    }

    public void setFlightTime(String flightTime) {
        FlightTime = flightTime;
    }

    /**
     * The caller's list reference is kept as is, and null is accepted.
     */
    public void setLegs(List<EnquiryTripLegEntity> legs) {
        Legs = legs;
    }

    public void setRoute(String route) {
        Route = route;
    }

    public void setRouteCode(String routeCode) {
        RouteCode = routeCode;
    }

    public void setSchemeTripId(String schemeTripId) {
        SchemeTripId = schemeTripId;
    }

    public void setSegementName(String segementName) {
        SegementName = segementName;
    }

    public void setStopCityNames(String stopCityNames) {
        StopCityNames = stopCityNames;
    }

    public void setTripSort(int tripSort) {
        TripSort = tripSort;
    }

}
